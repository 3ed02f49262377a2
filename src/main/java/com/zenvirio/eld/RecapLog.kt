/*
 * Holds a recap's cycle, worked and recapped hour totals, each both as a number and as text, with
 * -1 meaning no first log time.
 */
package com.zenvirio.eld

data class RecapLog(
    var cycleHoursAtDayStartMillis: Long = 0,
    var cycleHoursAtDayStart: String = "",
    var hoursDayFirstLogTime: Long = -1,
    var hoursWorked: String = "00:00",
    var hoursWorkedMillis: Long = 0,
    var hoursRecapped: String = "00:00",
    var hoursRecappedMillis: Long = 0
)
