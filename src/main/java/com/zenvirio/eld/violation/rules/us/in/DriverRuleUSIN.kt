/*
 * Builds an IN driver rule from the rule-type code, picking property or passenger limits and
 * sending the choice to updateRuleData.
 */
package com.zenvirio.eld.violation.rules.us.`in`

import androidx.annotation.Keep
import com.zenvirio.eld.violation.rules.us.BaseRulesUS
import com.zenvirio.eld.violation.rules.us.DriverRuleUS

@Keep
class DriverRuleUSIN(ruleTypeVal: Int, weekDays: Int) : DriverRuleUS() {
    private var ruleType: BaseRulesUS? = null
    init {
        violations[0] = arrayOf()
        // Codes that match neither constant leave ruleType null, and that null is still passed on.
        if (ruleTypeVal == INRules.INTRASTATE_PROPERTY) {
            ruleType = INIntrastateProperty(weekDays)
        }
        if(ruleTypeVal == INRules.INTRASTATE_PASSENGER) {
            ruleType = INIntrastatePassenger(weekDays)
        }
        updateRuleData(ruleType)
    }
}
