/*
 * Passenger preset: 10 h driving, 15 h duty and an 8 h daily reset.
 */
package com.zenvirio.eld.violation.rules.us

class USPassenger(weekDays: Int) : BaseRulesUS(weekDays) {
    init {
        maxDriverPerDay = 36000000 //10hr

        maxDutyPerDay = 54000000 //15hr

        minDayReset = 28800000 //8hr

        minRestCountedForDailyOffDuty = 0

        // -1 switches off the continuous-driving limit and its break.
        minContDrivingBreak = -1
        maxContDrivingPerDay = -1
       exceptionsAvailable = arrayOf("100 Air-mile Radius Exception - Interstate (395.1(e)(1))")
    }
}
