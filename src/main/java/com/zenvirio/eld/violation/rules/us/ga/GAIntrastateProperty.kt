package com.zenvirio.eld.violation.rules.us.ga

import com.zenvirio.eld.violation.rules.us.BaseRulesUS

class GAIntrastateProperty(weekDays: Int) : BaseRulesUS(weekDays) {
    // Overriding requirements
    init {
        // Values are in milliseconds: 10 h rest, 11 h driving, 14 h duty, and 60 h or 70 h over 7
        // or 8 days.
        setMinDayReset(36000000)
        setMaxDriverPerDay(39600000)
        setMaxDutyPerDay(50400000)
        setMaxDutyPerWeek7(216000000)
        setMaxDutyPerWeek8(252000000)
        // 122400000 ms is 34 h. The continuous-driving limits below are -1.
        setMinWeekReset(122400000)
        setMinContDrivingBreak(-1)
        setMaxContDrivingPerDay(-1)
    }
}
