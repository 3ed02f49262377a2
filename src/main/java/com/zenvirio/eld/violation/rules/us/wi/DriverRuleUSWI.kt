/*
 * Empties violations slot 0, picks WIIntrastate only for WIRules.INTRASTATE, and hands it, or null
 * for any other type, to updateRuleData.
 */
package com.zenvirio.eld.violation.rules.us.wi

import com.zenvirio.eld.violation.rules.us.BaseRulesUS
import com.zenvirio.eld.violation.rules.us.DriverRuleUS

class DriverRuleUSWI(ruleTypeVal: Int, weekDays: Int) : DriverRuleUS() {

    private var ruleType: BaseRulesUS? = null

    init {
        violations[0] = arrayOf()

        when (ruleTypeVal) {
            WIRules.INTRASTATE -> {
                ruleType = WIIntrastate(weekDays)
            }
        }
        updateRuleData(ruleType)
    }
}
