/*
 * FL intrastate limit set; its init runs after the BaseRulesUS constructor, so these assignments
 * replace the inherited values.
 */
package com.zenvirio.eld.violation.rules.us.fl

import com.zenvirio.eld.violation.rules.us.BaseRulesUS

class FLIntrastate(weekDays: Int) : BaseRulesUS(weekDays) {
    // Overriding requirements
    init {
        minDayReset = 36000000
        maxDriverPerDay = 43200000
        maxDutyPerDay = 57600000
        maxDutyPerWeek7 = 252000000
        maxDutyPerWeek8 = 288000000
        minContDrivingBreak = -1
        maxContDrivingPerDay = -1
        // The only limit set here that assigns exceptionsAvailable, with a single entry.
        exceptionsAvailable = arrayOf("150 Air-mile Radius Exception")
    }
}
