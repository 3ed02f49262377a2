/*
 * Sets the NC intrastate limits; maxDriverPerDay and both weekly duty caps exceed the MI passenger
 * values, and the last three fields get -1.
 */
package com.zenvirio.eld.violation.rules.us.nc

import com.zenvirio.eld.violation.rules.us.BaseRulesUS

class NCIntrastate(weekDays: Int) : BaseRulesUS(weekDays) {

    init {
        minDayReset = 28800000
        maxDriverPerDay = 43200000
        maxDutyPerDay = 57600000
        maxDutyPerWeek7 = 252000000
        maxDutyPerWeek8 = 288000000
        minWeekReset = -1.toLong()
        minContDrivingBreak = -1.toLong()
        maxContDrivingPerDay = -1.toLong()
    }
}
