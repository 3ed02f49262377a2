/*
 * Code DriverRuleUSOilRig matches against ruleTypeVal to choose OilRigIntrastate.
 */
package com.zenvirio.eld.violation.rules.us.oilrig

object OilRigRules {
    const val INTRASTATE = 1
}
