/*
 * Clears violations[0] and builds ConstructionMaterial with the caller's weekDays when the code is
 * INTRASTATE, then calls updateRuleData.
 */
package com.zenvirio.eld.violation.rules.us.cm

import com.zenvirio.eld.violation.rules.us.BaseRulesUS
import com.zenvirio.eld.violation.rules.us.DriverRuleUS

class DriverRuleUSCM(ruleTypeVal: Int, weekDays: Int) : DriverRuleUS() {
    private var ruleType: BaseRulesUS? = null

    init {
        violations[0] = emptyArray()

        if (ruleTypeVal == CMRules.INTRASTATE) {
            ruleType = ConstructionMaterial(weekDays)
        }
        // Any other code passes null here.
        updateRuleData(ruleType)
    }
}
