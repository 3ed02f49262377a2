package com.zenvirio.eld.violation.rules.us.mi

/**
 * List of rules in US-MI.
 */
object MIRules {

    /**
     * These values are the ruleTypeVal codes that DriverRuleUSMI matches.
     */
    const val INTRASTATE_PROPERTY = 1

    const val INTRASTATE_PASSENGER = 2
}
