/*
 * Gives each inherited BaseRulesUS limit a fixed MO passenger value during init, overriding
 * whatever the parent constructor set.
 */
package com.zenvirio.eld.violation.rules.us.mo

import com.zenvirio.eld.violation.rules.us.BaseRulesUS

/**
 * .List of US-MO rules for INTRA_STATE_PASSENGER
 */
class MOIntrastatePassenger(weekDays: Int) : BaseRulesUS(weekDays) {

    init {
        minDayReset = 28800000
        maxDriverPerDay = 36000000
        maxDutyPerDay = 54000000
        maxDutyPerWeek7 = 216000000
        maxDutyPerWeek8 = 252000000
        // These three get -1 while the property set uses positive values; the weekly duty caps
        // match it (216000000 and 252000000).
        minWeekReset = -1.toLong()
        minContDrivingBreak = -1.toLong()
        maxContDrivingPerDay = -1.toLong()
    }
}
