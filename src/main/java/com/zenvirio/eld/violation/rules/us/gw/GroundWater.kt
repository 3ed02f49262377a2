/*
 * Limit set for GWRules.INTRASTATE that overwrites BaseRulesUS values after its constructor.
 */
package com.zenvirio.eld.violation.rules.us.gw

import com.zenvirio.eld.violation.rules.us.BaseRulesUS

class GroundWater(weekDays: Int) : BaseRulesUS(weekDays) {
    // Overriding requirements
    init {
        minDayReset = 36000000
        maxDriverPerDay = 39600000
        maxDutyPerDay = 50400000
        maxDutyPerWeek7 = 216000000
        maxDutyPerWeek8 = 252000000
        // Unlike the passenger sets, both continuous-driving limits get positive values.
        minContDrivingBreak = 1800000
        maxContDrivingPerDay = 28800000
        minWeekReset = 86400000
    }
}
