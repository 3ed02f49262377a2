/*
 * Sets the inherited BaseRulesUS limits to New York intrastate values in milliseconds, while
 * weekDays goes unchanged to the base constructor.
 */
package com.zenvirio.eld.violation.rules.us.ny

import com.zenvirio.eld.violation.rules.us.BaseRulesUS

/**
 * Intrastate rules for New York State
 */
class NYIntrastate(weekDays: Int) : BaseRulesUS(weekDays) {

    init {
        // Data is provided in Milliseconds
        minDayReset = 10 * 60 * 60 * 1000L
        // Each limit is hours × 60 × 60 × 1000, so 11 h = 39,600,000 ms.
        maxDriverPerDay = 11 * 60 * 60 * 1000L
        maxDutyPerDay = 14 * 60 * 60 * 1000L
        maxDutyPerWeek7 = 60 * 60 * 60 * 1000L
        maxDutyPerWeek8 = 70 * 60 * 60 * 1000L
        minContDrivingBreak = 30 * 60 * 1000L
        maxContDrivingPerDay = 8 * 60 * 60 * 1000L
        minWeekReset = 34 * 60 * 60 * 1000L
    }
}
