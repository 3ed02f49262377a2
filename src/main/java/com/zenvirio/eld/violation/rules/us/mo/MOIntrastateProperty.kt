/*
 * Gives the inherited limits fixed MO property values, with a positive week reset,
 * continuous-driving break and continuous-driving cap that the passenger set lacks.
 */
package com.zenvirio.eld.violation.rules.us.mo

import com.zenvirio.eld.violation.rules.us.BaseRulesUS

/**
 * .List of US-MO rules for INTRA_STATE_PROPERTY
 */
class MOIntrastateProperty(weekDays: Int) : BaseRulesUS(weekDays) {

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
