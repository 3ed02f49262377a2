/*
 * Rule-type codes that DriverRuleUSIN tests; each must stay distinct.
 */
package com.zenvirio.eld.violation.rules.us.`in`

import androidx.annotation.Keep

@Keep
object INRules {
    const val INTRASTATE_PROPERTY = 1
    const val INTRASTATE_PASSENGER = 2
}
