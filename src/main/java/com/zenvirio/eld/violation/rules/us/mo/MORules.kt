package com.zenvirio.eld.violation.rules.us.mo

/**
 * List of rules in US-MO.
 */
object MORules {

    /**
     * These values are the ruleTypeVal codes that DriverRuleUSMO matches.
     */
    const val INTRASTATE_PROPERTY = 1

    const val INTRASTATE_PASSENGER = 2
}
