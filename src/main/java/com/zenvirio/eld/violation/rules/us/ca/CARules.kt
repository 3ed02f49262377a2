/*
 * Defines the four codes that DriverRuleUSCA's when expression selects between.
 */
package com.zenvirio.eld.violation.rules.us.ca

object CARules {
    const val INTRASTATE = 1
    const val INTRASTATE_PROPERTY = 2
    const val INTRASTATE_PASSENGER = 3
    const val SCHOOL_FLV_TRANSPORTATION = 4
}
