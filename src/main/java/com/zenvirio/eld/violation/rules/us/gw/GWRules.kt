/*
 * The single rule-type code DriverRuleUSGW tests to select GroundWater limits.
 */
package com.zenvirio.eld.violation.rules.us.gw

import androidx.annotation.Keep

@Keep
object GWRules {
    const val INTRASTATE = 1
}
