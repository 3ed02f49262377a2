package com.zenvirio.eld.violation.rules.us.fl

import com.zenvirio.eld.violation.rules.us.BaseRulesUS

class FLIntrastate(weekDays: Int) : BaseRulesUS(weekDays) {
    // Overriding requirements
    init {
        // Durations are in milliseconds: 36000000 ms is 10 h of rest, 43200000 is 12 h of driving,
        // and 57600000 is 16 h of duty.
        setMinDayReset(36000000)
        setMaxDriverPerDay(43200000)
        setMaxDutyPerDay(57600000)
        // 252000000 ms is 70 h over 7 days, and 288000000 ms is 80 h over 8 days.
        setMaxDutyPerWeek7(252000000)
        setMaxDutyPerWeek8(288000000)
        // These take -1 in place of a millisecond duration.
        setMinContDrivingBreak(-1)
        setMaxContDrivingPerDay(-1)
        setExceptionsAvailable(arrayOf("150 Air-mile Radius Exception"))
    }
}
