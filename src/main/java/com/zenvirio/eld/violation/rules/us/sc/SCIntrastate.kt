/*
 * Sets South Carolina intrastate limits in milliseconds, with Oregon's daily and weekly caps but
 * an 8 h day reset.
 */
package com.zenvirio.eld.violation.rules.us.sc

import com.zenvirio.eld.violation.rules.us.BaseRulesUS

class SCIntrastate(weekDays: Int) : BaseRulesUS(weekDays) {

    init {
        // Data is provided in Milliseconds
        minDayReset = 8 * 60 * 60 * 1000L
        maxDriverPerDay = 12 * 60 * 60 * 1000L
        maxDutyPerDay = 16 * 60 * 60 * 1000L
        maxDutyPerWeek7 = 70 * 60 * 60 * 1000L
        maxDutyPerWeek8 = 80 * 60 * 60 * 1000L
        // The week reset and both driving-break fields take -1.
        minWeekReset = -1L
        minContDrivingBreak = -1L
        maxContDrivingPerDay = -1L
    }
}
