/*
 * Builds on CACommon with lower daily driving and duty limits. It sets
 * minRestCountedForDailyOffDuty to 0 and minWeekReset to -1.
 */
package com.zenvirio.eld.violation.rules.us.ca

open class CAIntrastatePassenger : CACommon() {
    init {
        minDayReset = 28800000
        maxDriverPerDay = 36000000
        maxDutyPerDay = 54000000
        minRestCountedForDailyOffDuty = 0
        minWeekReset = -1
    }
}
