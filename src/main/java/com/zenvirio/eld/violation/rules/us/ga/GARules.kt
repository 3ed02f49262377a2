/*
 * Rule-type codes that DriverRuleUSGA checks; they must remain distinct.
 */
package com.zenvirio.eld.violation.rules.us.ga

import androidx.annotation.Keep

@Keep
object GARules {
    const val INTRASTATE_PROPERTY = 1
    const val INTRASTATE_PASSENGER = 2
}
