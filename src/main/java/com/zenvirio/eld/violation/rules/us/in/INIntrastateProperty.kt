package com.zenvirio.eld.violation.rules.us.`in`

import com.zenvirio.eld.violation.rules.us.BaseRulesUS

class INIntrastateProperty(weekDays: Int) : BaseRulesUS(weekDays) {
    // Overriding requirements
    init {
        // Values are in milliseconds: 10 h rest, 11 h driving, 14 h duty, and 60 h or 70 h over 7
        // or 8 days.
        setMinDayReset(36000000)
        setMaxDriverPerDay(39600000)
        setMaxDutyPerDay(50400000)
        setMaxDutyPerWeek7(216000000)
        setMaxDutyPerWeek8(252000000)
        // The weekly reset is 34 h, with a 30 min break required after 8 h of continuous driving.
        setMinWeekReset(122400000)
        setMinContDrivingBreak(1800000)
        setMaxContDrivingPerDay(28800000)
    }
}
