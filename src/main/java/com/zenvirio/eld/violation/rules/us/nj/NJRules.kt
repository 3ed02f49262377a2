package com.zenvirio.eld.violation.rules.us.nj

/**
 * List of rules in US-NJ.
 */
object NJRules {

    /**
     * These values are the ruleTypeVal codes that DriverRuleUSNJ matches.
     */
    const val INTRASTATE_PROPERTY = 1

    const val INTRASTATE_PASSENGER = 2
}
