/*
 * Holds team hours-of-service limits in milliseconds on top of BaseRulesUS. The values match
 * BaseRulesCASouthSingle except consecutiveSleeperBerthTimelimit, which is 8 h here instead of 10
 * h. Initializers run before init, which copies the chosen cycle's reset rest and duty cap into
 * minRestForWeekReset and maxDutyHoursInWeek; later edits to the source fields are not reflected.
 */
package com.zenvirio.eld.violation.rules.ca

import com.zenvirio.eld.violation.rules.us.BaseRulesUS

// All durations are in milliseconds.
open class BaseRulesCASouthTeam(weekDays: Int) : BaseRulesUS() {

    val h14DAYS = 14L * 86400000L
    var minRestForDayReset:Long = 8L * 3600000L
    var minRestFor7DayWeekReset = 36L * 3600000L
    var minRestFor14DayWeekReset = 72L * 3600000L
    var minRestForDay = 10L * 3600000L
    var minRestForTwoDays = 20L * 3600000L
    /**
     * 2 × 13 h = 26 h over two days.
     */
    var maxDrivingForTwoDays =( 13L *2L )* 3600000L
    var maxDrivingHoursInADay = 13L * 3600000L
    var maxDutyHoursInADay = 14L * 3600000L
    @Deprecated("")
    var maxDutyHoursforDriving = 16L * 3600000L
    var maxDutyHoursForDriving = 16L * 3600000L
    var maxDutyHoursIn7DayWeek = 70L * 3600000L
    var maxDutyHoursIn14DayWeek = 120L * 3600000L
    var maxDutyHoursWeekMid = 70L * 3600000L
    var minContinuousRestIn14Days = 24L * 3600000L
    var minContinuousRestAfter70HoursAccumulation = 24L * 3600000L
    var consecutiveSleeperBerthTimelimit = 8L*3600000L
    var direction: String = ""
    var type : String = ""
    var minRestForWeekReset = 0L
    var maxDutyHoursInWeek = 0L

    init {
        // Any value other than 7 falls to the 14-day cycle: 72 h reset, 120 h cap.
        if (weekDays==7) {
            this.weekDays = 7;
            minRestForWeekReset = minRestFor7DayWeekReset;
            maxDutyHoursInWeek = maxDutyHoursIn7DayWeek;
        } else {
            this.weekDays = 14;
            minRestForWeekReset = minRestFor14DayWeekReset;
            maxDutyHoursInWeek = maxDutyHoursIn14DayWeek;
        }
        minRestCountedForDailyOffDuty = 3600000L/2;
    }
}
