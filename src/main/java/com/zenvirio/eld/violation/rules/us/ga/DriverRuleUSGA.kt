/*
 * Builds a GA driver rule by choosing the property or passenger limit set from the rule-type code
 * and handing it to updateRuleData.
 */
package com.zenvirio.eld.violation.rules.us.ga

import androidx.annotation.Keep
import com.zenvirio.eld.violation.rules.us.BaseRulesUS
import com.zenvirio.eld.violation.rules.us.DriverRuleUS

@Keep
class DriverRuleUSGA(ruleTypeVal: Int, weekDays: Int) : DriverRuleUS() {
    private var ruleType: BaseRulesUS? = null
    init {
        violations[0] = arrayOf()
        // The codes differ, so at most one branch assigns, and any other code leaves null.
        if(ruleTypeVal == GARules.INTRASTATE_PROPERTY) {
            ruleType = GAIntrastateProperty(weekDays)
        }
        if(ruleTypeVal == GARules.INTRASTATE_PASSENGER) {
            ruleType =  GAIntrastatePassenger(weekDays)
        }
        updateRuleData(ruleType)
    }
}
