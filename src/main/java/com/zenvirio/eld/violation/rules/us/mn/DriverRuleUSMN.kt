/*
 * Selects MNIntrastateProperty or MNIntrastatePassenger from ruleTypeVal, keeps it in ruleType and
 * feeds it to updateRuleData inside init.
 */
package com.zenvirio.eld.violation.rules.us.mn

import com.zenvirio.eld.violation.rules.us.BaseRulesUS
import com.zenvirio.eld.violation.rules.us.DriverRuleUS

class DriverRuleUSMN(ruleTypeVal: Int, weekDays: Int) :
    DriverRuleUS() {
    private var ruleType: BaseRulesUS? = null

    /**
     * non valid violation type
     */
    init {
        violations[0] = arrayOf()
        if (ruleTypeVal == MNRules.INTRASTATE_PROPERTY) {
            ruleType = MNIntrastateProperty(weekDays)
        }
        if (ruleTypeVal == MNRules.INTRASTATE_PASSENGER) {
            ruleType = MNIntrastatePassenger(weekDays)
        }
        // The two checks use distinct constants, so at most one assigns; an unmatched ruleTypeVal
        // sends null.
        updateRuleData(ruleType)
    }

}
