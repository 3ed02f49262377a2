/*
 * Codes DriverRuleUSOH matches against ruleTypeVal; each picks one Ohio rule set.
 */
package com.zenvirio.eld.violation.rules.us.oh

object OHRules {
    const val INTRASTATE_PROPERTY = 1
    const val INTRASTATE_PASSENGER = 2
}
