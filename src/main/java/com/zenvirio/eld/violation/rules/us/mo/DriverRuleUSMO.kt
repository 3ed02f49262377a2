/*
 * Maps ruleTypeVal onto one of two MO rule sets and hands the result to updateRuleData before
 * construction finishes.
 */
package com.zenvirio.eld.violation.rules.us.mo

import com.zenvirio.eld.violation.rules.us.BaseRulesUS
import com.zenvirio.eld.violation.rules.us.DriverRuleUS

/**
 * List of US-MO rules
 */
class DriverRuleUSMO(ruleTypeVal: Int, weekDays: Int) :
    DriverRuleUS() {
    private var ruleType: BaseRulesUS? = null

    /**
     * non valid violation type
     */
    init {
        violations[0] = arrayOf()
        if (ruleTypeVal == MORules.INTRASTATE_PROPERTY) {
            ruleType = MOIntrastateProperty(weekDays)
        }
        if (ruleTypeVal == MORules.INTRASTATE_PASSENGER) {
            ruleType = MOIntrastatePassenger(weekDays)
        }
        // With a ruleTypeVal other than 1 or 2, neither branch runs and ruleType reaches
        // updateRuleData as null.
        updateRuleData(ruleType)
    }

}
