/*
 * Builds the MI rule set chosen by ruleTypeVal and passes it to the inherited updateRuleData while
 * the object is constructed.
 */
package com.zenvirio.eld.violation.rules.us.mi

import com.zenvirio.eld.violation.rules.us.BaseRulesUS
import com.zenvirio.eld.violation.rules.us.DriverRuleUS

class DriverRuleUSMI(ruleTypeVal: Int, weekDays: Int) :
    DriverRuleUS() {
    private var ruleType: BaseRulesUS? = null

    /**
     * non valid violation type
     */
    init {
        violations[0] = arrayOf()
        if (ruleTypeVal == MIRules.INTRASTATE_PROPERTY) {
            ruleType = MIIntrastateProperty(weekDays)
        }
        if (ruleTypeVal == MIRules.INTRASTATE_PASSENGER) {
            ruleType = MIIntrastatePassenger(weekDays)
        }
        // If ruleTypeVal matches neither MIRules constant, ruleType is still null and null is what
        // gets passed.
        updateRuleData(ruleType)
    }

}
