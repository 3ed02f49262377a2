package com.zenvirio.eld.violation.rules.us.gw

import com.zenvirio.eld.violation.rules.us.BaseRulesUS

class GroundWater(weekDays: Int) : BaseRulesUS(weekDays) {
    // Overriding requirements
    init {
        // Values are in milliseconds: 10 h rest, 11 h driving, 14 h duty, and 60 h or 70 h over 7
        // or 8 days.
        setMinDayReset(36000000)
        setMaxDriverPerDay(39600000)
        setMaxDutyPerDay(50400000)
        setMaxDutyPerWeek7(216000000)
        setMaxDutyPerWeek8(252000000)
        // A 30 min break (1800000 ms) is set against 8 h (28800000 ms) of continuous driving. The
        // weekly reset is 24 h.
        setMinContDrivingBreak(1800000)
        setMaxContDrivingPerDay(28800000)
        setMinWeekReset(86400000)
    }
}
