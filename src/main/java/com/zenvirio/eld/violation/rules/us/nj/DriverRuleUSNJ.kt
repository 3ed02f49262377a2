/*
 * Chooses between the NJ property and passenger rule sets by ruleTypeVal and passes the chosen one
 * to updateRuleData at construction.
 */
package com.zenvirio.eld.violation.rules.us.nj

import com.zenvirio.eld.violation.rules.us.BaseRulesUS
import com.zenvirio.eld.violation.rules.us.DriverRuleUS

class DriverRuleUSNJ(ruleTypeVal: Int, weekDays: Int) :
    DriverRuleUS() {
    private var ruleType: BaseRulesUS? = null

    /**
     * non valid violation type
     */
    init {
        violations[0] = arrayOf()
        if (ruleTypeVal == NJRules.INTRASTATE_PROPERTY) {
            ruleType = NJIntrastateProperty(weekDays)
        }
        if (ruleTypeVal == NJRules.INTRASTATE_PASSENGER) {
            ruleType = NJIntrastatePassenger(weekDays)
        }
        // Null reaches updateRuleData when ruleTypeVal is neither NJRules constant.
        updateRuleData(ruleType)
    }

}
