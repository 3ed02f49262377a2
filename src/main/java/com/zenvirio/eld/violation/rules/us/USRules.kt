/*
 * Rule type codes taken by the DriverRuleUS(ruleType) constructor.
 */
package com.zenvirio.eld.violation.rules.us

object USRules {
    const val WEEK_DAY_7 = 1
    const val WEEK_DAY_8 = 2
    const val PASSENGER_7 = 3
    const val PASSENGER_8 = 4
}
