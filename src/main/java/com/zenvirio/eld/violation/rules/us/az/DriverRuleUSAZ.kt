/*
 * Forwards weekDays into AZIntrastate when the code is INTRASTATE, then hands the rule set to
 * updateRuleData.
 */
package com.zenvirio.eld.violation.rules.us.az

import com.zenvirio.eld.violation.rules.us.BaseRulesUS
import com.zenvirio.eld.violation.rules.us.DriverRuleUS

class DriverRuleUSAZ(ruleTypeVal: Int, weekDays: Int) : DriverRuleUS() {
    private var ruleType: BaseRulesUS? = null
    init {
        violations[0] = emptyArray()

        if (ruleTypeVal == AZRules.INTRASTATE) {
            ruleType = AZIntrastate(weekDays)
        }
        // A mismatched code leaves ruleType null, and weekDays is then unused.
        updateRuleData(ruleType)
    }

}
