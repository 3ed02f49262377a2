/*
 * Builds NCIntrastate when ruleTypeVal equals NCRules.INTRASTATE and passes the result to the
 * inherited updateRuleData during construction.
 */
package com.zenvirio.eld.violation.rules.us.nc

import com.zenvirio.eld.violation.rules.us.BaseRulesUS
import com.zenvirio.eld.violation.rules.us.DriverRuleUS

class DriverRuleUSNC(ruleTypeVal: Int, weekDays: Int) :
    DriverRuleUS() {
    private var ruleType: BaseRulesUS? = null

    /**
     * non valid violation type
     */
    init {
        violations[0] = arrayOf()
        if (ruleTypeVal == NCRules.INTRASTATE) {
            ruleType = NCIntrastate(weekDays)
        }
        // NCRules defines one constant, so every other ruleTypeVal leaves ruleType null here.
        updateRuleData(ruleType)
    }

}
