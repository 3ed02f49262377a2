/*
 * Holds the rule type code that DriverRuleUSWA matches to create WAIntrastate.
 */
package com.zenvirio.eld.violation.rules.us.wa

object WARules {
    /** Rule Type**/
    const val INTRASTATE = 1
}
