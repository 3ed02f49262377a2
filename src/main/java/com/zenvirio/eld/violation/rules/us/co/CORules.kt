/*
 * Holds the code that DriverRuleUSCO matches to build COIntrastate.
 */
package com.zenvirio.eld.violation.rules.us.co

object CORules {
    const val INTRASTATE = 1
}
