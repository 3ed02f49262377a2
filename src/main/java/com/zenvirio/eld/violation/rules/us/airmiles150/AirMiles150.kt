/*
 * Sets the limits for AirMiles150 through the no-argument BaseRulesUS constructor. Unlike
 * AirMiles100, it gives a week reset and a driving break, and only the two weekly totals stay -1.
 */
package com.zenvirio.eld.violation.rules.us.airmiles150

import com.zenvirio.eld.violation.rules.us.BaseRulesUS

class AirMiles150 : BaseRulesUS() {
    init {
        minDayReset = 36000000
        maxDriverPerDay = 39600000
        maxDutyPerDay = 50400000
        maxDutyPerWeek7 = -1
        maxDutyPerWeek8 = -1
        minWeekReset = 122400000
        minContDrivingBreak = 1800000
        maxContDrivingPerDay = 50400000
    }
}
