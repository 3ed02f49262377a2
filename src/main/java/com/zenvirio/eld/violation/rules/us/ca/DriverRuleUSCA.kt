/*
 * Maps a California rule-type code to one of four rule sets and passes it to updateRuleData.
 */
package com.zenvirio.eld.violation.rules.us.ca

import com.zenvirio.eld.violation.rules.us.BaseRulesUS
import com.zenvirio.eld.violation.rules.us.DriverRuleUS

class DriverRuleUSCA(ruleTypeVal: Int) : DriverRuleUS() {
    private var ruleType: BaseRulesUS? = null

    init {
        // A code outside 1 to 4 matches no branch, so ruleType stays null.
        when (ruleTypeVal) {
            CARules.INTRASTATE -> {
                // Only this branch clears violations[0]. The other three leave it as the parent
                // constructor set it.
                violations[0] = emptyArray()
                ruleType = CAIntrastate()
            }
            CARules.INTRASTATE_PROPERTY ->
                ruleType = CAIntrastateProperty()
            CARules.INTRASTATE_PASSENGER ->
                ruleType = CAIntrastatePassenger()
            CARules.SCHOOL_FLV_TRANSPORTATION ->
                ruleType = CASchoolFLVTransportation()
        }
        updateRuleData(ruleType)
    }
}
