/*
 * Holds the internal code that DriverRuleUSAZ matches to build AZIntrastate.
 */
package com.zenvirio.eld.violation.rules.us.az

object AZRules {
    internal const val INTRASTATE = 1
}
