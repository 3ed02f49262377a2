/*
 * Sets only the daily reset and daily driving limits; other limits keep whatever BaseRulesUS sets.
 */
package com.zenvirio.eld.violation.rules.us.wa

import com.zenvirio.eld.violation.rules.us.BaseRulesUS

class WAIntrastate(weekDays: Int) : BaseRulesUS(weekDays) {

    init {
        minDayReset = 36_000_000
        maxDriverPerDay = 43_200_000
    }
}
