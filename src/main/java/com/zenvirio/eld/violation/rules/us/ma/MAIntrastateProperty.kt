/*
 * MA intrastate property limits, written over BaseRulesUS values once its constructor has run.
 */
package com.zenvirio.eld.violation.rules.us.ma

import com.zenvirio.eld.violation.rules.us.BaseRulesUS

class MAIntrastateProperty(weekDays: Int) : BaseRulesUS(weekDays) {
    // Overriding requirements
    init {
        minDayReset = 36000000
        maxDriverPerDay = 39600000
        maxDutyPerDay = 50400000
        maxDutyPerWeek7 = 216000000
        // maxDutyPerWeek8 exceeds maxDutyPerWeek7 here, as it does in every set in these packages.
        maxDutyPerWeek8 = 252000000
        minWeekReset = 122400000
        minContDrivingBreak = 1800000
        maxContDrivingPerDay = 28800000
    }
}
