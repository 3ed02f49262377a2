/*
 * Holds the rule type code that DriverRuleUSWI matches to create WIIntrastate.
 */
package com.zenvirio.eld.violation.rules.us.wi

object WIRules {
    /** Rule Type**/
    const val INTRASTATE = 1
}
