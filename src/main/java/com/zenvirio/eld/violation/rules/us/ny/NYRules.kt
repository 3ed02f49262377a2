/*
 * Code that DriverRuleUSNY matches against ruleTypeVal to choose NYIntrastate.
 */
package com.zenvirio.eld.violation.rules.us.ny

object NYRules {
    const val INTRASTATE = 1
}
