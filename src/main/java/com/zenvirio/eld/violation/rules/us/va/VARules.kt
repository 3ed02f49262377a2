/*
 * Holds the rule type code that DriverRuleUSVA matches to create VAIntrastate.
 */
package com.zenvirio.eld.violation.rules.us.va

object VARules {
    /** Rule Type**/
    const val INTRASTATE = 1
}
