/*
 * Shared California limits, with the week length fixed at 8 through the base constructor and one
 * exception name. Subclass init blocks run after this one, so their assignments override these
 * values.
 */
package com.zenvirio.eld.violation.rules.us.ca

import com.zenvirio.eld.violation.rules.us.BaseRulesUS

open class CACommon : BaseRulesUS(8) {
    init {
        maxDriverPerDay = 43200000
        maxDutyPerDay = 57600000
        maxDutyPerWeek8 = 288000000
        maxDutyPerWeek7 = -1
        minContDrivingBreak = -1
        maxContDrivingPerDay = -1
        exceptionsAvailable = arrayOf("150 Air-mile Radius Exception")
    }
}
