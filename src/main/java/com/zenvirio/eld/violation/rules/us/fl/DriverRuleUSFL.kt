/*
 * Builds an FL driver rule by mapping the rule-type code to an FLIntrastate limit set and handing
 * it to updateRuleData.
 */
package com.zenvirio.eld.violation.rules.us.fl

import androidx.annotation.Keep
import com.zenvirio.eld.violation.rules.us.BaseRulesUS
import com.zenvirio.eld.violation.rules.us.DriverRuleUS

@Keep
class DriverRuleUSFL(ruleTypeVal: Int, weekDays: Int) : DriverRuleUS() {
    private var ruleType: BaseRulesUS? = null
    init {
        violations[0] = arrayOf()
        if(ruleTypeVal == FLRules.INTRASTATE) {
            ruleType = FLIntrastate(weekDays)
        }
        // Receives null when ruleTypeVal is anything other than FLRules.INTRASTATE.
        updateRuleData(ruleType)
    }
}
