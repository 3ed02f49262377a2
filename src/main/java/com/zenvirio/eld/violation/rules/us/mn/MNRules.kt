package com.zenvirio.eld.violation.rules.us.mn

/**
 * List of rules in US-MN.
 */
object MNRules {

    /**
     * These values are the ruleTypeVal codes that DriverRuleUSMN matches.
     */
    const val INTRASTATE_PROPERTY = 1

    const val INTRASTATE_PASSENGER = 2
}
