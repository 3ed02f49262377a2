/*
 * Code DriverRuleUSOR matches against ruleTypeVal to choose ORIntrastate.
 */
package com.zenvirio.eld.violation.rules.us.or

object ORRules {
    const val INTRASTATE = 1
}
