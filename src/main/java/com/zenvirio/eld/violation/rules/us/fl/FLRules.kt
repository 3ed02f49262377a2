/*
 * Rule-type code that DriverRuleUSFL compares against to pick FLIntrastate.
 */
package com.zenvirio.eld.violation.rules.us.fl

import androidx.annotation.Keep

@Keep
object FLRules {
    const val INTRASTATE = 1
}
