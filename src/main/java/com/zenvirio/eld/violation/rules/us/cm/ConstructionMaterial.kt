/*
 * Sets the same limits as AZIntrastate and also passes weekDays to the base constructor. The only
 * difference is that minWeekReset is 86400000 instead of 122400000.
 */
package com.zenvirio.eld.violation.rules.us.cm

import com.zenvirio.eld.violation.rules.us.BaseRulesUS

internal class ConstructionMaterial(weekDays: Int) : BaseRulesUS(weekDays) {
    init {
        minDayReset = 36000000
        maxDriverPerDay = 39600000
        maxDutyPerDay = 50400000
        maxDutyPerWeek7 = 216000000
        maxDutyPerWeek8 = 252000000
        minContDrivingBreak = 1800000
        maxContDrivingPerDay = 28800000
        minWeekReset = 86400000
    }
}
