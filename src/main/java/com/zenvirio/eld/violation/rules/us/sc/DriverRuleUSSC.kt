/*
 * Chooses the South Carolina rule set for ruleTypeVal, passing weekDays through, and hands it to
 * updateRuleData; other codes leave ruleType null when it is passed.
 */
package com.zenvirio.eld.violation.rules.us.sc

import com.zenvirio.eld.violation.rules.us.BaseRulesUS
import com.zenvirio.eld.violation.rules.us.DriverRuleUS

/**
 * Driver Rules for South Carolina State
 */
class DriverRuleUSSC(ruleTypeVal: Int, weekDays: Int) : DriverRuleUS() {

    private var ruleType: BaseRulesUS? = null

    init {
        violations[0] = arrayOf()

        when (ruleTypeVal) {
            SCRules.INTRASTATE -> {
                ruleType = SCIntrastate(weekDays)
            }
        }

        updateRuleData(ruleType)
    }
}
