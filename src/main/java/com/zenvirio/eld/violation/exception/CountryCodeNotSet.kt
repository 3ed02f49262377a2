/*
 * Signals that a required country code was never set.
 */
package com.zenvirio.eld.violation.exception

class CountryCodeNotSet : Exception()
