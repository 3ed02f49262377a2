/*
 * Sets the Virginia intrastate limits over the BaseRulesUS defaults when constructed; the weekly
 * reset, continuous driving break and continuous driving limits are set to -1.
 */
package com.zenvirio.eld.violation.rules.us.va

import com.zenvirio.eld.violation.rules.us.BaseRulesUS

class VAIntrastate(weekDays: Int) : BaseRulesUS(weekDays) {

    init{
        minDayReset = 36_000_000
        maxDriverPerDay = 43_200_000
        maxDutyPerDay = 57_600_000
        maxDutyPerWeek7 = 252_000_000
        maxDutyPerWeek8 = 288_000_000
        minWeekReset = -1
        minContDrivingBreak = -1
        maxContDrivingPerDay = -1
    }
}
