/*
 * Carries a caller-supplied message for a failure with no specific type.
 */
package com.zenvirio.eld.violation.exception

class UnknownException(exception: String) : Exception(exception)
