/*
 * Holds single-driver hours-of-service limits as millisecond durations on top of BaseRulesUS.
 * Property initializers run first, in declaration order, so init can copy the chosen cycle's reset
 * rest and duty cap into minRestForWeekReset and maxDutyHoursInWeek; those copies do not track
 * later edits to the 7-day or 14-day fields.
 */
package com.zenvirio.eld.violation.rules.ca

import com.zenvirio.eld.violation.rules.us.BaseRulesUS

// All durations are in milliseconds.
open class BaseRulesCASouthSingle(weekDays: Int) : BaseRulesUS() {

    val h14DAYS = 14L * 86400000L
    var minRestForDayReset:Long = 8L * 3600000L
    var minRestFor7DayWeekReset = 36L * 3600000L
    var minRestFor14DayWeekReset = 72L * 3600000L
    var minRestForDay = 10L * 3600000L
    var minRestForTwoDays = 20L * 3600000L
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
    var consecutiveSleeperBerthTimelimit = 10L*3600000L
    var direction: String = ""
    var type : String = ""
    var minRestForWeekReset = 0L
    var maxDutyHoursInWeek = 0L

    init {
        // Only exactly 7 picks the 7-day cycle (36 h reset, 70 h cap); any other value gives 14
        // days (72 h, 120 h).
        if (weekDays==7) {
            this.weekDays = 7;
            minRestForWeekReset = minRestFor7DayWeekReset;
            maxDutyHoursInWeek = maxDutyHoursIn7DayWeek;
        } else {
            this.weekDays = 14;
            minRestForWeekReset = minRestFor14DayWeekReset;
            maxDutyHoursInWeek = maxDutyHoursIn14DayWeek;
        }
        // Inherited field; 3600000 / 2 = 1,800,000 ms, which is 30 minutes.
        minRestCountedForDailyOffDuty = 3600000L/2;
    }
}
