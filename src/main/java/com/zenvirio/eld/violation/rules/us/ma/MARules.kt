/*
 * Rule-type codes that DriverRuleUSMA compares; their values must remain distinct.
 */
package com.zenvirio.eld.violation.rules.us.ma

import androidx.annotation.Keep

@Keep
object MARules {
    const val INTRASTATE_PROPERTY = 1
    const val INTRASTATE_PASSENGER = 2
}
