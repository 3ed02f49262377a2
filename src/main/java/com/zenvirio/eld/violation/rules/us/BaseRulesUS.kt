/*
 * Default US duty and driving limits in milliseconds, which subclasses overwrite in init blocks
 * and DriverRuleUS copies field by field; -1 marks a limit that does not apply.
 */
package com.zenvirio.eld.violation.rules.us

open class BaseRulesUS constructor() {
    var minRestCountedForDailyOffDuty: Long = 0
    var maxContDrivingPerDay = 28800000L // 8 hr
    var minContDrivingBreak = 1800000L // 30 mins
    var maxDriverPerDay = 39600000L //11hr
    var maxDutyPerDay = 50400000L // 14hr
    var minDayReset = 36000000L // 10hr
    var maxDutyPerWeek7 = 216000000L //60 hr
    var maxDutyPerWeek8 = 252000000L //70 hr
    var minWeekReset = 122400000L //34 hr
    var exceptionsAvailable: Array<String>? = null
    var splitBerthCombo = arrayOf(longArrayOf(28800000, 7200000))
    var exceptionEnabled = -1
    var weekDays = 0

    constructor(weekDays: Int) : this() {
        this.weekDays = weekDays
    }

    /**
     * Picks the weekly cap for weekDays 7 or 8 and returns 0 if both caps are -1; otherwise
     * returns -1, for example for weekDays 0 from the no-arg constructor.
     */
    fun getMaxDutyPerWeek(): Long {
        if (maxDutyPerWeek7 == -1L && maxDutyPerWeek8 == -1L)
            return 0

        if (weekDays == 7 && maxDutyPerWeek7 > 1) {
            return maxDutyPerWeek7
        } else if (weekDays == 8 && maxDutyPerWeek8 > 1) {
            return maxDutyPerWeek8
        }
        return -1
    }
}
