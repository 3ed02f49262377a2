/*
 * Code DriverRuleUSSC matches against ruleTypeVal to choose SCIntrastate.
 */
package com.zenvirio.eld.violation.rules.us.sc

object SCRules {
    const val INTRASTATE = 1
}
