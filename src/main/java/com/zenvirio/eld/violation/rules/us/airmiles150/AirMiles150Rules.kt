/*
 * Holds the code that DriverRuleUS150 compares its constructor argument against.
 */
package com.zenvirio.eld.violation.rules.us.airmiles150

object AirMiles150Rules {
    const val INTRASTATE = 1
}
