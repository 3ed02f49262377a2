/*
 * GA intrastate property limits that overwrite BaseRulesUS values once its constructor has run.
 */
package com.zenvirio.eld.violation.rules.us.ga

import com.zenvirio.eld.violation.rules.us.BaseRulesUS

class GAIntrastateProperty(weekDays: Int) : BaseRulesUS(weekDays) {
    // Overriding requirements
    init {
        minDayReset = 36000000
        maxDriverPerDay = 39600000
        maxDutyPerDay = 50400000
        maxDutyPerWeek7 = 216000000
        maxDutyPerWeek8 = 252000000
        // This is the only GA set that gives minWeekReset a positive value.
        minWeekReset = 122400000
        minContDrivingBreak = -1
        maxContDrivingPerDay = -1
    }
}
