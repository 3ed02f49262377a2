/*
 * Builds a driver rule with GroundWater limits when ruleTypeVal equals GWRules.INTRASTATE;
 * otherwise it passes null to updateRuleData.
 */
package com.zenvirio.eld.violation.rules.us.gw

import androidx.annotation.Keep
import com.zenvirio.eld.violation.rules.us.BaseRulesUS
import com.zenvirio.eld.violation.rules.us.DriverRuleUS

@Keep
class DriverRuleUSGW(ruleTypeVal: Int, weekDays: Int) : DriverRuleUS() {
    /**
     * Initialized before init runs, so the assignment below is kept.
     */
    private var ruleType: BaseRulesUS? = null
    init {
        violations[0] = arrayOf()
        if(ruleTypeVal == GWRules.INTRASTATE) {
            ruleType = GroundWater(weekDays)
        }
        updateRuleData(ruleType)
    }
}
