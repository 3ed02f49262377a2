/*
 * Sets Oregon intrastate limits in milliseconds; daily and weekly caps are higher than New York's,
 * while the break and reset values are the same.
 */
package com.zenvirio.eld.violation.rules.us.or

import com.zenvirio.eld.violation.rules.us.BaseRulesUS

class ORIntrastate(weekDays: Int) : BaseRulesUS(weekDays) {

    init {
        // Data is provided in Milliseconds
        minDayReset = 10 * 60 * 60 * 1000L
        // 12 h = 43,200,000 ms; the 16 h duty day below = 57,600,000 ms.
        maxDriverPerDay = 12 * 60 * 60 * 1000L
        maxDutyPerDay = 16 * 60 * 60 * 1000L
        maxDutyPerWeek7 = 70 * 60 * 60 * 1000L
        maxDutyPerWeek8 = 80 * 60 * 60 * 1000L
        minContDrivingBreak = 30 * 60 * 1000L
        maxContDrivingPerDay = 8 * 60 * 60 * 1000L
        minWeekReset = 34 * 60 * 60 * 1000L
    }
}
