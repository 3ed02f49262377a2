/*
 * Defines day, two-day and weekly rest and duty limits on top of BaseRulesUS, all held as
 * millisecond durations. The constructor argument is read only in init, which copies either the
 * 7-day or the 14-day values into minRestForWeekReset and maxDutyHoursInWeek.
 */
package com.zenvirio.eld.violation.rules.ca

import com.zenvirio.eld.violation.rules.us.BaseRulesUS

open class BaseRulesCA(weekDays: Int) : BaseRulesUS() {

    val h14DAYS = 14L * 24 * 60 * 60 * 1000 //2 weeks

    var minRestForDayReset = 8L * 60 * 60 * 1000
    var minRestFor7DayWeekReset = 36L * 60 * 60 * 1000
    var minRestFor14DayWeekReset = 72L * 60 * 60 * 1000 //72hrs

    // Set to the 7- or 14-day value in init
    var minRestForWeekReset: Long

    //Day
    var minRestForDay = 10 * 60 * 60 * 1000L //10hrs
    var minRestForTwoDays = 20L * 60 * 60 * 1000
    var maxDrivingForTwoDays = 26L * 60 * 60 * 1000
    var maxDrivingHoursInADay = 13L * 60 * 60 * 1000
    var maxDutyHoursInADay = 14L * 60 * 60 * 1000

    @Deprecated("")
    var maxDutyHoursforDriving = 16L * 60 * 60 * 1000

    var maxDutyHoursForDriving = 16L * 60 * 60 * 1000

    //Week
    var maxDutyHoursIn7DayWeek = 70 * 60 * 60 * 1000L
    var maxDutyHoursIn14DayWeek = 120L * 60 * 60 * 1000

    // Set to the 7- or 14-day value in init
    var maxDutyHoursInWeek: Long

    var maxDutyHoursWeekMid = 70L * 60 * 60 * 1000

    var minContinuousRestIn14Days = 24L * 60 * 60 * 1000
    var minContinuousRestAfter70HoursAccumulation = 24L * 60 * 60 * 1000

    var consecutiveSleeperBerthTimelimit = 10L * 60 * 60 * 1000

    var direction: String? = null

    var type: String? = null

    /**
     * init runs after the property initializers above it, so the 7- and 14-day values already hold
     * their numbers when copied. Any weekDays other than 7, such as 0 or 10, takes the 14-day
     * branch.
     */
    init {

        if (weekDays == 7) {
            this.weekDays = 7
            // With weekDays 7, minRestForWeekReset becomes 36h = 129,600,000 ms and
            // maxDutyHoursInWeek becomes 70h = 252,000,000 ms.
            minRestForWeekReset = minRestFor7DayWeekReset
            maxDutyHoursInWeek = maxDutyHoursIn7DayWeek
        } else {
            this.weekDays = 14
            minRestForWeekReset = minRestFor14DayWeekReset
            maxDutyHoursInWeek = maxDutyHoursIn14DayWeek
        }
        // This field is inherited from BaseRulesUS and is set here to 30 minutes, or 1,800,000 ms.
        minRestCountedForDailyOffDuty = 30L * 60 * 1000
    }
}
