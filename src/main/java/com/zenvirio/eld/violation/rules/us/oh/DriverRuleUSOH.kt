/*
 * Maps ruleTypeVal to one of two Ohio rule sets, property or passenger, builds it with weekDays,
 * then hands the choice to updateRuleData.
 */
package com.zenvirio.eld.violation.rules.us.oh

import com.zenvirio.eld.violation.rules.us.BaseRulesUS
import com.zenvirio.eld.violation.rules.us.DriverRuleUS

/**
 * Driver Rules for Ohio State
 */
class DriverRuleUSOH(ruleTypeVal: Int, weekDays: Int) : DriverRuleUS() {

    private var ruleType: BaseRulesUS? = null

    init {
        violations[0] = arrayOf()

        when (ruleTypeVal) {
            OHRules.INTRASTATE_PROPERTY -> {
                ruleType = OHIntrastateProperty(weekDays)
            }

            OHRules.INTRASTATE_PASSENGER -> {
                ruleType = OHIntrastatePassenger(weekDays)
            }
        }

        // For any other ruleTypeVal no branch runs, so null is passed here.
        updateRuleData(ruleType)
    }
}
