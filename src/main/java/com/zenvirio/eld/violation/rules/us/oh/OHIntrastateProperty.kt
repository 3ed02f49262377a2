/*
 * Sets Ohio intrastate property limits in milliseconds; the daily and weekly caps match
 * NYIntrastate, but both driving-break fields get -1.
 */
package com.zenvirio.eld.violation.rules.us.oh

import com.zenvirio.eld.violation.rules.us.BaseRulesUS

class OHIntrastateProperty(weekDays: Int) : BaseRulesUS(weekDays) {

    init {
        // Data is provided in Milliseconds
        minDayReset = 10 * 60 * 60 * 1000L
        maxDriverPerDay = 11 * 60 * 60 * 1000L
        maxDutyPerDay = 14 * 60 * 60 * 1000L
        maxDutyPerWeek7 = 60 * 60 * 60 * 1000L
        maxDutyPerWeek8 = 70 * 60 * 60 * 1000L
        // 34 h = 122,400,000 ms.
        minWeekReset = 34 * 60 * 60 * 1000L
        minContDrivingBreak = -1L
        maxContDrivingPerDay = -1L
    }
}
