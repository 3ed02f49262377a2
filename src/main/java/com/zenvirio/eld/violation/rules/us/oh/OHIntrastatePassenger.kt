/*
 * Sets Ohio intrastate passenger limits in milliseconds, with shorter daily driving and day reset
 * times and a longer duty day than the property set.
 */
package com.zenvirio.eld.violation.rules.us.oh

import com.zenvirio.eld.violation.rules.us.BaseRulesUS

class OHIntrastatePassenger(weekDays: Int) : BaseRulesUS(weekDays) {

    init {
        // Data is provided in Milliseconds
        minDayReset = 8 * 60 * 60 * 1000L
        maxDriverPerDay = 10 * 60 * 60 * 1000L
        maxDutyPerDay = 15 * 60 * 60 * 1000L
        maxDutyPerWeek7 = 60 * 60 * 60 * 1000L
        maxDutyPerWeek8 = 70 * 60 * 60 * 1000L
        // These three take -1 instead of a duration.
        minWeekReset = -1L
        minContDrivingBreak = -1L
        maxContDrivingPerDay = -1L
    }
}
