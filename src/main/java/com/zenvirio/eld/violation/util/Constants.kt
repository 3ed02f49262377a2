/*
 * Shared millisecond durations and mutable settings. tz is the offset that Calculations.sameDay
 * reads. It starts as the default table's UTC entry, and loading this object throws if that entry
 * is missing.
 */
package com.zenvirio.eld.violation.util

import com.soywiz.klock.TimeSpan
import com.soywiz.klock.TimezoneNames

object Constants {


    private const val ONE_SECOND = 1000L
    const val ONE_DAY = ONE_SECOND * 60 * 60 * 24
    const val ONE_MINUTE = ONE_SECOND * 60
    const val ONE_HOUR = ONE_MINUTE * 60

    var VERSION: String = "3.3.3"
    var AFTER_ANALYSIS_LOG: Boolean = false

    var tz: TimeSpan = TimezoneNames.DEFAULT.namesToOffsets["UTC"] ?: error("")

    var RELEASE_NOTE: String = "General Bug fixes."


}
