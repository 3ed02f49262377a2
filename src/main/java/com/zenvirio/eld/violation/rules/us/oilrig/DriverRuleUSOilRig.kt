/*
 * Selects the oil rig rule set for ruleTypeVal and hands it to updateRuleData; unlike the state
 * classes it takes no weekDays, and other codes pass null.
 */
package com.zenvirio.eld.violation.rules.us.oilrig

import com.zenvirio.eld.violation.rules.us.BaseRulesUS
import com.zenvirio.eld.violation.rules.us.DriverRuleUS

/**
 * Driver Rules for Oil Rigs
 */
class DriverRuleUSOilRig(ruleTypeVal: Int) : DriverRuleUS() {

    private var ruleType: BaseRulesUS? = null

    init {
        violations[0] = arrayOf()

        when (ruleTypeVal) {
            OilRigRules.INTRASTATE -> {
                ruleType = OilRigIntrastate()
            }
        }

        updateRuleData(ruleType)
    }
}
