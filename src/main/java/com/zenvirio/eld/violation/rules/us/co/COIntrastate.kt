/*
 * Shares the daily and weekly limits of AZIntrastate, with the same weekDays hand-off, but sets
 * the week reset and both continuous-driving fields to -1.
 */
package com.zenvirio.eld.violation.rules.us.co

import com.zenvirio.eld.violation.rules.us.BaseRulesUS

class COIntrastate(weekDays: Int) : BaseRulesUS(weekDays) {

    init {
        minDayReset = 36000000
        maxDriverPerDay = 39600000
        maxDutyPerDay = 50400000
        maxDutyPerWeek7 = 216000000
        maxDutyPerWeek8 = 252000000
        minWeekReset = -1
        minContDrivingBreak = -1
        maxContDrivingPerDay = -1
    }
}
