/*
 * Chooses the Oregon rule set for ruleTypeVal, passing weekDays through, and gives it to
 * updateRuleData; other codes leave ruleType null when it is passed.
 */
package com.zenvirio.eld.violation.rules.us.or

import com.zenvirio.eld.violation.rules.us.BaseRulesUS
import com.zenvirio.eld.violation.rules.us.DriverRuleUS

/**
 * Driver Rules for Oregon State
 */
class DriverRuleUSOR(ruleTypeVal: Int, weekDays: Int) : DriverRuleUS() {

    private var ruleType: BaseRulesUS? = null

    init {
        violations[0] = arrayOf()

        when (ruleTypeVal) {
            ORRules.INTRASTATE -> {
                ruleType = ORIntrastate(weekDays)
            }
        }

        updateRuleData(ruleType)
    }
}
