/*
 * Wraps a Double code that names a driving or duty-time rule: US codes run from 1.1 to 1.6,
 * Canadian codes from 2.1 to 2.19, and BreakHours is 0.0, all kept as companion constants. Each
 * instance member passes its code to a companion lookup, and those lookups match it by exact
 * Double equality to give a display description, the constant's own name, violation and warning
 * texts and a state letter. Equality and hashing use the code alone, and ordering compares codes
 * scaled by 100. Only 1.6 yields a warning text and the 'W' state, and every other code, unknown
 * ones included, reads as violated.
 */
package com.zenvirio.eld.violation

import kotlin.math.roundToInt

/**
 * No member of the class reassigns the code, so equality, hash and order stay stable once an
 * instance is built.
 */
open class ViolationTypeEnum(private var vType: Double) : Comparable<ViolationTypeEnum> {

    /**
     * Empty for every code except 1.6, where it warns that a violation follows within minutes
     * unless the split sleeper-berth provision is taken.
     */
    open val warningMessage: String
        get() = getSWarningMessage(vType)

    /**
     * For 1.6 the sentence goes on with the off-duty or split sleeper-berth condition, and every
     * other code gets the plain sentence ending in a period.
     */
    open val violationMessage: String
        get() = getSViolatedMessage(vType)

    /**
     * Returns 'W' for 1.6 and 'V' for all other codes, including unknown ones.
     */
    open fun getViolationState(): Char {
        return getState(vType)
    }

    fun getViolationType(): Double {
        return vType
    }

    /**
     * Falls back to an empty string for codes with no mapped text, such as BreakHours.
     */
    open val violationDescription: String
        get() = getDescription(vType)

    /**
     * Requires the exact same runtime class, so a subclass instance never equals a base instance
     * holding the same code.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other == null || javaClass != other.javaClass)
            return false
        // The cast cannot fail once the class check above has passed.
        val vte = other as ViolationTypeEnum
        return vType == vte.vType
    }

    /**
     * Derived from the code alone, in line with equals.
     */
    override fun hashCode(): Int {
        return java.lang.Double.valueOf(vType).hashCode()
    }

    /**
     * Prints the description, so an unmapped code prints as an empty string.
     */
    override fun toString(): String {
        return violationDescription
    }

    /**
     * Scales both codes by 100 and rounds the difference, so order is numeric. For example, 2.11
     * against 2.2 gives 211 − 220 = −9, which places 2.11 through 2.19 between 2.1 and 2.2, and
     * codes closer than 0.005 compare equal.
     */
    override fun compareTo(other: ViolationTypeEnum): Int {
        return (this.vType * 100 - other.getViolationType() * 100).roundToInt()
    }

    companion object {

        /**
         * Has no description or variable name, so both lookups return an empty string for it.
         */
        const val BreakHours = 0.0

        //US
        const val ContinuousDriving = 1.1
        /**
         * DrivingPerDay and DrivingPerDayCA share the description "Driving per Day" although their
         * codes differ.
         */
        const val DrivingPerDay = 1.2
        const val DutyHoursForDriving = 1.3
        const val WeekDuty = 1.4
        /**
         * 1.5 and 1.6 split the per-day duty rule by whether the split sleeper-berth provision
         * applies, and 1.6 alone produces the warning text and the 'W' state.
         */
        const val DutyHoursForDrivingWithSB = 1.5
        const val DutyHoursForDrivingWithoutSB = 1.6

        //CANADA
        const val DrivingPerDayCA = 2.1
        const val DutyHoursForDrivingCA = 2.2
        const val WeekDutyCA = 2.3
        const val WeekMidBreak = 2.4
        const val DutyHoursPerDay = 2.5
        const val OffDutyPerDay = 2.6
        const val OffDutyForTwoDays = 2.7
        /**
         * 2.8 and 2.12 map to the same description text, so only getVariableName tells them apart.
         */
        const val ConsecutiveSleeperBerthTotalForSingle = 2.8
        const val DrivingForTwoDays = 2.9
        /**
         * The sequence skips 2.10, which as a Double equals 2.1, the code of DrivingPerDayCA.
         */
        const val FullDayBreakIn14Days = 2.11
        const val ConsecutiveSleeperBerthTotalForSouthSingle = 2.12
        const val ConsecutiveSleeperBerthTotalForNorthSingle = 2.13
        const val ConsecutiveSleeperBerthTotalForTeam = 2.14
        /**
         * Its description ends in a trailing space.
         */
        const val OffDutyPerDay2 = 2.15
        const val SevenDayPeriod = 2.16
        const val FourteenDayPeriod = 2.17 // 14 Day Period
        const val SevenDayCycleReset = 2.18 //7 Day cycle reset
        const val FourteenDayCycleReset = 2.19 // 14 Day cycle reset


        /**
         * Example: 1.6 gives "You are in violation unless you immediately move to Off-Duty…",
         * while 2.5 gives "You are in violation.".
         */
        fun getSViolatedMessage(violationType: Double): String {
            return "You are in violation" + if (violationType == 1.6) " unless you immediately move to Off-Duty or you are intended to take the Split Sleeper-berth provision soon." else "."
        }

        fun getSWarningMessage(violationType: Double): String {
            return if (violationType == 1.6) "If you are not taking the Split Sleeper-berth provision, you will be in violation in the next few minutes." else ""
        }

        /**
         * Each branch compares with ==, so a computed value must land on exactly the same Double
         * as the constant; 1.4 and 2.3 share the text "% Day Period".
         */
        fun getDescription(violationType: Double): String {
            var modificationHours: String
            if (violationType == 1.1) {//ContinuousDriving
                modificationHours = "Continuous Driving"
            } else if (violationType == 1.2) {//DrivingPerDay
                modificationHours = "Driving per Day"
            } else if (violationType == 1.3) {//DutyHoursForDriving
                modificationHours = "Duty per Day"
            } else if (violationType == 1.5) {//DutyHoursForDrivingWithSB
                modificationHours = "Duty per Day with Split SB provision"
            } else if (violationType == 1.6) {//DutyHoursForDrivingWithoutSB
                modificationHours = "Duty per Day without Split SB provision"
            } else if (violationType == 1.4) {//WeekDuty
                modificationHours = "% Day Period"
            } else if (violationType == 2.1) {
                modificationHours = "Driving per Day"
            } else if (violationType == 2.2) {
                modificationHours = "Duty Hours for driving"
            } else if (violationType == 2.3) {
                modificationHours = "% Day Period"
            } else if (violationType == 2.4) {
                modificationHours = "14 Day Period Mid Break"
            } else if (violationType == 2.5) {
                modificationHours = "Duty Hours per Day"
            } else if (violationType == 2.6) {
                modificationHours = "Off Duty per Day"
            } else if (violationType == 2.7) {
                modificationHours = "Off Duty For 2 days"
            } else if (violationType == 2.8) {
                modificationHours = "Consecutive 2 SB (Single) Should >= 10Hrs"
            } else if (violationType == 2.9) {
                modificationHours = "Driving For Two Days"
            } else if (violationType == 2.11) {
                modificationHours = "Full Day Break in 14 days"
            } else if (violationType == 2.12) {
                modificationHours = "Consecutive 2 SB (Single) Should >= 10Hrs"
            } else if (violationType == 2.13) {
                modificationHours = "Consecutive 2 SB (Single) Should >= 8Hrs"
            } else if (violationType == 2.14) {
                modificationHours = "Consecutive 2 SB (Team) Should >= 8Hrs"
            } else if (violationType == 2.15) {
                modificationHours = "Off Duty Violation "
            } else if (violationType == 2.16) {
                modificationHours = "7 Day Period Week Duty"
            } else if (violationType == 2.17) {
                modificationHours = "14 Day Period Week Duty"
            } else if (violationType == 2.18) {
                modificationHours = "7 day Period Cycle Reset"
            } else if (violationType == 2.19) {
                modificationHours = "14 day Period Cycle Reset"
            } else {
                // Unmapped codes, BreakHours included, end up here.
                modificationHours = ""
            }

            return modificationHours
        }

        /**
         * Returns the identifier of the matching companion constant as text, for example 2.13
         * gives "ConsecutiveSleeperBerthTotalForNorthSingle"; unlike descriptions, each mapped
         * code gets a distinct string.
         */
        fun getVariableName(violationType: Double): String {
            var modificationHours: String
            if (violationType == 1.1) {//ContinuousDriving
                modificationHours = "ContinuousDriving"
            } else if (violationType == 1.2) {//DrivingPerDay
                modificationHours = "DrivingPerDay"
            } else if (violationType == 1.3) {//DutyHoursForDriving
                modificationHours = "DutyHoursForDriving"
            } else if (violationType == 1.5) {//DutyHoursForDrivingWithSB
                modificationHours = "DutyHoursForDrivingWithSB"
            } else if (violationType == 1.6) {//DutyHoursForDrivingWithoutSB
                modificationHours = "DutyHoursForDrivingWithoutSB"
            } else if (violationType == 1.4) {//WeekDuty
                modificationHours = "WeekDuty"
            } else if (violationType == 2.1) {
                modificationHours = "DrivingPerDayCA"
            } else if (violationType == 2.2) {
                modificationHours = "DutyHoursForDrivingCA"
            } else if (violationType == 2.3) {
                modificationHours = "WeekDutyCA"
            } else if (violationType == 2.4) {
                modificationHours = "WeekMidBreak"
            } else if (violationType == 2.5) {
                modificationHours = "DutyHoursPerDay"
            } else if (violationType == 2.6) {
                modificationHours = "OffDutyPerDay"
            } else if (violationType == 2.7) {
                modificationHours = "OffDutyForTwoDays"
            } else if (violationType == 2.8) {
                modificationHours = "ConsecutiveSleeperBerthTotalForSingle"
            } else if (violationType == 2.9) {
                modificationHours = "DrivingForTwoDays"
            } else if (violationType == 2.11) {
                modificationHours = "FullDayBreakIn14Days"
            } else if (violationType == 2.12) {
                modificationHours = "ConsecutiveSleeperBerthTotalForSouthSingle"
            } else if (violationType == 2.13) {
                modificationHours = "ConsecutiveSleeperBerthTotalForNorthSingle"
            } else if (violationType == 2.14) {
                modificationHours = "ConsecutiveSleeperBerthTotalForTeam"
            } else if (violationType == 2.15) {
                modificationHours = "OffDutyPerDay2"
            } else if (violationType == 2.16) {
                modificationHours = "SevenDayPeriod"
            } else if (violationType == 2.17) {
                modificationHours = "FourteenDayPeriod"
            } else if (violationType == 2.18) {
                modificationHours = "SevenDayCycleReset"
            } else if (violationType == 2.19) {
                modificationHours = "FourteenDayCycleReset"
            } else {
                // Unmapped codes, BreakHours included, get an empty string.
                modificationHours = ""
            }

            return modificationHours
        }

        /**
         * Shared by getViolationState, where 'W' marks the warning-only case.
         */
        fun getState(violationType: Double): Char {
            return if (violationType == 1.6) 'W' else 'V'
        }
    }

}
