package com.zenvirio.eld.violation.rules.us.wi

import com.zenvirio.eld.violation.rules.us.BaseRulesUS

class WIIntrastate(weekDays: Int) : BaseRulesUS(weekDays) {

    init{
        // In milliseconds: 10 h, 12 h, 16 h per day, and 70 h and 80 h per week.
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
