/*
 * Selects the Texas rule set for ruleTypeVal and hands it to updateRuleData; it takes no weekDays
 * because TXIntrastate sets it to 7, and other codes pass null.
 */
package com.zenvirio.eld.violation.rules.us.tx

import com.zenvirio.eld.violation.rules.us.BaseRulesUS
import com.zenvirio.eld.violation.rules.us.DriverRuleUS

/**
 * Driver Rules for Texas State
 */
class DriverRuleUSTX(ruleTypeVal: Int) : DriverRuleUS() {

    private var ruleType: BaseRulesUS? = null

    init {
        violations[0] = arrayOf()

        when (ruleTypeVal) {
            TXRules.INTRASTATE -> {
                ruleType = TXIntrastate()
            }
        }

        updateRuleData(ruleType)
    }
}
