/*
 * Code DriverRuleUSPA matches against ruleTypeVal to choose PAIntrastate.
 */
package com.zenvirio.eld.violation.rules.us.pa

object PARules {
    const val INTRASTATE = 1
}
