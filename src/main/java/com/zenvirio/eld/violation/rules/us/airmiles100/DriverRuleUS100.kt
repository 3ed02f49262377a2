/*
 * Turns a rule-type code into an AirMiles100 rule set and hands it to the inherited updateRuleData
 * while the object is built.
 */
package com.zenvirio.eld.violation.rules.us.airmiles100

import com.zenvirio.eld.violation.rules.us.BaseRulesUS
import com.zenvirio.eld.violation.rules.us.DriverRuleUS

class DriverRuleUS100(ruleTypeVal: Int) : DriverRuleUS() {
    private var ruleType: BaseRulesUS? =  null
    init {
        violations[0]= emptyArray()

        if (ruleTypeVal == AirMiles100Rules.INTRASTATE) {
            ruleType = AirMiles100()
        }
        // Any code other than INTRASTATE leaves ruleType null, and that null is still passed on.
        updateRuleData(ruleType)
    }

}
