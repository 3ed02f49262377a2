/*
 * Assigns fixed MI property values to the inherited limit fields; the 8-day duty cap is 36000000
 * above the 7-day one (252000000 − 216000000).
 */
package com.zenvirio.eld.violation.rules.us.mi

import com.zenvirio.eld.violation.rules.us.BaseRulesUS

class MIIntrastateProperty(weekDays: Int) : BaseRulesUS(weekDays) {

    init {
        minDayReset = 36000000
        maxDriverPerDay = 39600000
        maxDutyPerDay = 50400000
        maxDutyPerWeek7 = 216000000
        maxDutyPerWeek8 = 252000000
        minContDrivingBreak = 1800000
        maxContDrivingPerDay = 28800000
        minWeekReset = 122400000
    }
}
