/*
 * Clears violations[0], builds an AirMiles150 for code INTRASTATE and passes the result to
 * updateRuleData.
 */
package com.zenvirio.eld.violation.rules.us.airmiles150

import com.zenvirio.eld.violation.rules.us.BaseRulesUS
import com.zenvirio.eld.violation.rules.us.DriverRuleUS

class DriverRuleUS150(ruleTypeVal: Int) : DriverRuleUS() {
    private var ruleType: BaseRulesUS? =  null
    init {
        violations[0]= emptyArray()

        if (ruleTypeVal == AirMiles150Rules.INTRASTATE) {
            ruleType = AirMiles150()
        }
        // For any other code ruleType stays null, and null reaches updateRuleData.
        updateRuleData(ruleType)
    }

}
