/*
 * Chooses the Pennsylvania rule set for ruleTypeVal, passing weekDays through, and hands it to
 * updateRuleData; other codes leave ruleType null when it is passed.
 */
package com.zenvirio.eld.violation.rules.us.pa

import com.zenvirio.eld.violation.rules.us.BaseRulesUS
import com.zenvirio.eld.violation.rules.us.DriverRuleUS

/**
 * Driver Rules for Pennsylvania State
 */
class DriverRuleUSPA(ruleTypeVal: Int, weekDays: Int) : DriverRuleUS() {

    private var ruleType: BaseRulesUS? = null

    init {
        violations[0] = arrayOf()

        when (ruleTypeVal) {
            PARules.INTRASTATE -> {
                ruleType = PAIntrastate(weekDays)
            }
        }

        updateRuleData(ruleType)
    }
}
