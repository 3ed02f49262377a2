/*
 * The sole rule-type code that DriverRuleUSIL checks to select ILIntrastate.
 */
package com.zenvirio.eld.violation.rules.us.il

import androidx.annotation.Keep

@Keep
object ILRules {
    const val INTRASTATE = 1
}
