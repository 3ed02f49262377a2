package com.zenvirio.eld.util

object Configurations {
    /**
     * MINUTES compares against VIOLATION_WARNING_LIMIT; PERCENT uses a percentage instead.
     */
    var VIOLATION_WARNING_UNIT=ViolationWarningUnit.MINUTES //That is to show violationWarning as a percentage or as minutes.
    /**
     * 1800000 ms is 30 minutes.
     */
    var VIOLATION_WARNING_LIMIT=1800000L //That is the warning limit in milliseconds, in case VIOLATION_WARNING_UNIT is set to MINUTES.
}
