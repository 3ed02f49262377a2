/*
 * Sets Pennsylvania intrastate limits in milliseconds; every value matches NYIntrastate.
 */
package com.zenvirio.eld.violation.rules.us.pa

import com.zenvirio.eld.violation.rules.us.BaseRulesUS

class PAIntrastate(weekDays: Int) : BaseRulesUS(weekDays) {

    init {
        // Data is provided in Milliseconds
        minDayReset = 10 * 60 * 60 * 1000L
        maxDriverPerDay = 11 * 60 * 60 * 1000L
        // 14 h duty day = 50,400,000 ms.
        maxDutyPerDay = 14 * 60 * 60 * 1000L
        maxDutyPerWeek7 = 60 * 60 * 60 * 1000L
        maxDutyPerWeek8 = 70 * 60 * 60 * 1000L
        // 30 min break = 1,800,000 ms; 8 h continuous driving = 28,800,000 ms.
        minContDrivingBreak = 30 * 60 * 1000L
        maxContDrivingPerDay = 8 * 60 * 60 * 1000L
        minWeekReset = 34 * 60 * 60 * 1000L
    }
}
