/*
 * Signals that a result was requested before the analysis step ran.
 */
package com.zenvirio.eld.violation.exception

class AnalysisNotCalled : Exception()
