/*
 * Chooses the New York rule set for ruleTypeVal, passing weekDays through, and hands it to
 * updateRuleData; any code other than NYRules.INTRASTATE leaves ruleType null when it is passed.
 */
package com.zenvirio.eld.violation.rules.us.ny

import com.zenvirio.eld.violation.rules.us.BaseRulesUS
import com.zenvirio.eld.violation.rules.us.DriverRuleUS

/**
 * Driver Rules for New York State
 */
class DriverRuleUSNY(ruleTypeVal: Int, weekDays: Int) : DriverRuleUS() {

    private var ruleType: BaseRulesUS? = null

    init {
        violations[0] = arrayOf()

        when (ruleTypeVal) {
            NYRules.INTRASTATE -> {
                ruleType = NYIntrastate(weekDays)
            }
        }

        updateRuleData(ruleType)
    }
}
