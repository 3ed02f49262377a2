/*
 * Holds the same kinds of millisecond limits as BaseRulesCA, on top of BaseRulesUS. Its caps are
 * higher: 15h daily driving, 18h daily duty, 20h duty for driving and 80h per 7 days. The
 * sleeper-berth limit is 8h. init copies the 7- or 14-day reset rest and weekly duty cap into the
 * shared fields.
 */
package com.zenvirio.eld.violation.rules.ca

import com.zenvirio.eld.violation.rules.us.BaseRulesUS

open class BaseRulesCANorthSingle(weekDays: Int) : BaseRulesUS() {

    val h14DAYS = 14L * 24 * 60 * 60 * 1000

    var minRestForDayReset = 8L * 60 * 60 * 1000

    var minRestFor7DayWeekReset = 36L * 60 * 60 * 1000

    var minRestFor14DayWeekReset = 72L * 60 * 60 * 1000

    // Set to the 7- or 14-day value in init
    var minRestForWeekReset: Long

    //Day
    var minRestForDay = 10 * 60 * 60 * 1000L

    var minRestForTwoDays = 20L * 60 * 60 * 1000
    var maxDrivingForTwoDays = 26L * 60 * 60 * 1000
    var maxDrivingHoursInADay = 15L * 60 * 60 * 1000
    var maxDutyHoursInADay = 18L * 60 * 60 * 1000
    /**
     * This field holds 16h while maxDutyHoursForDriving holds 20h, so the two names give different
     * values.
     */
    @Deprecated("")
    var maxDutyHoursforDriving = 16L * 60 * 60 * 1000
    var maxDutyHoursForDriving = 20L * 60 * 60 * 1000

    //Week
    var maxDutyHoursIn7DayWeek = 80 * 60 * 60 * 1000L
    var maxDutyHoursIn14DayWeek = 120L * 60 * 60 * 1000

    // Set to the 7- or 14-day value in init
    var maxDutyHoursInWeek: Long

    var maxDutyHoursWeekMid = 80L * 60 * 60 * 1000

    var minContinuousRestIn14Days = 24L * 60 * 60 * 1000
    var minContinuousRestAfter70HoursAccumulation = 24L * 60 * 60 * 1000

    var consecutiveSleeperBerthTimelimit = 8L * 60 * 60 * 1000

    var direction: String? = ""

    var type: String? = ""

    /**
     * init runs after the initializers above, so the copied values are already set. Any weekDays
     * other than 7 yields the 72h reset and the 120h cap, which is 432,000,000 ms.
     */
    init {

        if (weekDays == 7) {
            this.weekDays = 7
            minRestForWeekReset = minRestFor7DayWeekReset
            maxDutyHoursInWeek = maxDutyHoursIn7DayWeek
        } else {
            this.weekDays = 14
            minRestForWeekReset = minRestFor14DayWeekReset
            maxDutyHoursInWeek = maxDutyHoursIn14DayWeek
        }
        // This sets the inherited BaseRulesUS field to 30 minutes, or 1,800,000 ms.
        minRestCountedForDailyOffDuty = 30L * 60 * 1000
    }
}
