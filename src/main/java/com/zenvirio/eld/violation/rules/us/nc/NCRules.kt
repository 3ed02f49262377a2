package com.zenvirio.eld.violation.rules.us.nc

/**
 * List of rules in US-NC.
 */
object NCRules {

    /**
     * This is the only ruleTypeVal code that DriverRuleUSNC matches.
     */
    const val INTRASTATE = 1

}
