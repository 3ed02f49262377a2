/*
 * Code DriverRuleUSTX matches against ruleTypeVal to choose TXIntrastate.
 */
package com.zenvirio.eld.violation.rules.us.tx

object TXRules {
    const val INTRASTATE = 1
}
