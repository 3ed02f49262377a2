/*
 * Carries a caller-supplied message describing mismatched times.
 */
package com.zenvirio.eld.violation.exception

class TimeMisMatchException(exception: String) : Exception(exception)
