package com.zenvirio.eld.violation.rules.us.va

import com.zenvirio.eld.violation.rules.us.BaseRulesUS

class VAIntrastate(weekDays: Int) : BaseRulesUS(weekDays) {

    init{
        // Read as milliseconds: 36,000,000 is 10 h, 43,200,000 is 12 h, 57,600,000 is 16 h,
        // 252,000,000 is 70 h and 288,000,000 is 80 h.
        setMinDayReset(36_000_000)
        setMaxDriverPerDay(43_200_000)
        setMaxDutyPerDay(57_600_000)
        setMaxDutyPerWeek7(252_000_000)
        setMaxDutyPerWeek8(288_000_000)
        // These three limits are set to -1 rather than left at their base values.
        setMinWeekReset(-1)
        setMinContDrivingBreak(-1)
        setMaxContDrivingPerDay(-1)
    }
}
