/*
 * Sets fixed limits on the inherited BaseRulesUS fields. DriverRuleUS100 builds it and passes it
 * to updateRuleData. maxDriverPerDay, maxDutyPerDay and maxContDrivingPerDay share one value, and
 * the weekly, reset and break fields get -1.
 */
package com.zenvirio.eld.violation.rules.us.airmiles100

import com.zenvirio.eld.violation.rules.us.BaseRulesUS

class AirMiles100 : BaseRulesUS() {
    init {
        minDayReset = 28800000
        maxDriverPerDay = 43200000
        maxDutyPerDay = 43200000
        maxDutyPerWeek7 = -1
        maxDutyPerWeek8 = -1
        minWeekReset = -1
        minContDrivingBreak = -1
        maxContDrivingPerDay = 43200000
    }
}
