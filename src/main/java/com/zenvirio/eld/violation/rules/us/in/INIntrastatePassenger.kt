/*
 * IN intrastate passenger limits that overwrite BaseRulesUS values after its constructor runs.
 */
package com.zenvirio.eld.violation.rules.us.`in`

import com.zenvirio.eld.violation.rules.us.BaseRulesUS

class INIntrastatePassenger(weekDays: Int) : BaseRulesUS(weekDays) {
    // Overriding requirements
    init {
        minDayReset = 28800000
        maxDriverPerDay = 36000000
        maxDutyPerDay = 54000000
        maxDutyPerWeek7 = 216000000
        maxDutyPerWeek8 = 252000000
        // Same values as the GA and MA passenger sets, including -1 for these three fields.
        minWeekReset = -1
        minContDrivingBreak = -1
        maxContDrivingPerDay = -1
    }
}
