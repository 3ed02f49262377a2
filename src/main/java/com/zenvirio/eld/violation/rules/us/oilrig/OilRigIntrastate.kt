/*
 * Sets oil rig intrastate limits in milliseconds through the no-argument BaseRulesUS constructor,
 * so weekDays keeps whatever that constructor gives.
 */
package com.zenvirio.eld.violation.rules.us.oilrig

import com.zenvirio.eld.violation.rules.us.BaseRulesUS

class OilRigIntrastate : BaseRulesUS() {

    init {
        // Data is provided in Milliseconds
        minDayReset = 10 * 60 * 60 * 1000L
        maxDriverPerDay = 11 * 60 * 60 * 1000L
        maxDutyPerDay = 14 * 60 * 60 * 1000L
        // Only the 8-day duty cap gets a value; the 7-day one is -1.
        maxDutyPerWeek7 = -1L
        maxDutyPerWeek8 = 70 * 60 * 60 * 1000L
        minWeekReset = 34 * 60 * 60 * 1000L
        minContDrivingBreak = 30 * 60 * 1000L
        maxContDrivingPerDay = 8 * 60 * 60 * 1000L
    }
}
