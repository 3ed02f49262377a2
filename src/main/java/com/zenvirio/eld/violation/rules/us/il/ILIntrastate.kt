/*
 * IL intrastate limits that overwrite BaseRulesUS values after its constructor runs.
 */
package com.zenvirio.eld.violation.rules.us.il

import com.zenvirio.eld.violation.rules.us.BaseRulesUS

class ILIntrastate(weekDays: Int) : BaseRulesUS(weekDays) {
    // Overriding requirements
    init {
        // Combines the passenger-style minDayReset and daily caps with the property-style break
        // and weekly-reset values.
        minDayReset = 28800000
        maxDriverPerDay = 36000000
        maxDutyPerDay = 54000000
        maxDutyPerWeek7 = 216000000
        maxDutyPerWeek8 = 252000000
        minContDrivingBreak = 1800000
        maxContDrivingPerDay = 28800000
        minWeekReset = 122400000
    }
}
