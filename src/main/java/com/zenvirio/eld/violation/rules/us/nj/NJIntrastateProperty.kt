/*
 * Sets fixed NJ property limits; unlike the MI, MN and MO property sets, the week reset stays -1
 * while the continuous-driving break and cap are positive.
 */
package com.zenvirio.eld.violation.rules.us.nj

import com.zenvirio.eld.violation.rules.us.BaseRulesUS

class NJIntrastateProperty(weekDays: Int) : BaseRulesUS(weekDays) {

    init {
        minDayReset = 36000000
        maxDriverPerDay = 43200000
        maxDutyPerDay = 57600000
        maxDutyPerWeek7 = 252000000
        maxDutyPerWeek8 = 288000000
        minContDrivingBreak = 1800000
        maxContDrivingPerDay = 28800000
        minWeekReset = -1.toLong()
    }
}
