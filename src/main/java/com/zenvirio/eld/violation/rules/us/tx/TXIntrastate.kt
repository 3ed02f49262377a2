/*
 * Sets Texas intrastate limits in milliseconds, fixes weekDays at 7 and offers one exception text.
 */
package com.zenvirio.eld.violation.rules.us.tx

import com.zenvirio.eld.violation.rules.us.BaseRulesUS

class TXIntrastate() : BaseRulesUS() {

    init {
        // Data is provided in Milliseconds
        minDayReset = 8 * 60 * 60 * 1000L
        maxDriverPerDay = 12 * 60 * 60 * 1000L
        maxDutyPerDay = 15 * 60 * 60 * 1000L
        maxDutyPerWeek7 = 70 * 60 * 60 * 1000L
        // Only the 7-day duty cap gets a value; minWeekReset is not assigned and keeps its
        // BaseRulesUS value.
        maxDutyPerWeek8 = -1L
        weekDays = 7
        minContDrivingBreak = -1L
        maxContDrivingPerDay = -1L
        exceptionsAvailable = arrayOf("150 Air-mile Radius Exception - Intrastate Texas (37 TAC 4.12(a)(4) & (b)(3))")
    }
}
