/*
 * Holds the code that DriverRuleUS100 compares its constructor argument against.
 */
package com.zenvirio.eld.violation.rules.us.airmiles100

object AirMiles100Rules {
    const val INTRASTATE = 1
}
