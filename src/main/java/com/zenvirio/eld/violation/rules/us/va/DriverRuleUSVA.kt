/*
 * Empties violations slot 0, picks VAIntrastate only for VARules.INTRASTATE, and hands it, or null
 * for any other type, to updateRuleData.
 */
package com.zenvirio.eld.violation.rules.us.va

import com.zenvirio.eld.violation.rules.us.BaseRulesUS
import com.zenvirio.eld.violation.rules.us.DriverRuleUS

class DriverRuleUSVA(ruleTypeVal: Int, weekDays: Int) : DriverRuleUS() {

    private var ruleType: BaseRulesUS? = null

    init {
        violations[0] = arrayOf()
        when (ruleTypeVal) {
            VARules.INTRASTATE -> {
                ruleType = VAIntrastate(weekDays)
            }
        }
        updateRuleData(ruleType)
    }
}
