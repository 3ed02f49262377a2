/*
 * Passes the caller's weekDays to the BaseRulesUS constructor and then sets every limit. Both
 * weekly totals are positive here: maxDutyPerWeek8 exceeds maxDutyPerWeek7 by 36000000.
 */
package com.zenvirio.eld.violation.rules.us.az

import com.zenvirio.eld.violation.rules.us.BaseRulesUS

internal class AZIntrastate(weekDays: Int) : BaseRulesUS(weekDays) {
    init {
        minDayReset = 36000000
        maxDriverPerDay = 39600000
        maxDutyPerDay = 50400000
        maxDutyPerWeek7 = 216000000
        maxDutyPerWeek8 = 252000000
        minWeekReset = 122400000
        minContDrivingBreak = 1800000
        maxContDrivingPerDay = 28800000
    }
}
