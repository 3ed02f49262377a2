/*
 * Holds the code that DriverRuleUSCM matches to build ConstructionMaterial.
 */
package com.zenvirio.eld.violation.rules.us.cm

object CMRules {
    const val INTRASTATE = 1
}
