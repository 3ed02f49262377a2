/*
 * Builds a Canadian hours-of-service rule set on top of the inherited DriverRuleUS state by
 * filling the violation tables and copying limit values from a rule object chosen at construction.
 * The init block first applies the CAWeekDay defaults, then, when the direction string is exactly
 * "South" or "North", overwrites both the tables and the limits with the single- or team-driver
 * variant for that direction. The four private updateRuleData overloads do the copying; the static
 * type of the argument picks the overload. All values are fixed once the constructor returns,
 * unless a caller uses the public setters afterwards.
 */
package com.zenvirio.eld.violation

import com.zenvirio.eld.violation.rules.ca.BaseRulesCA
import com.zenvirio.eld.violation.rules.ca.BaseRulesCANorthSingle
import com.zenvirio.eld.violation.rules.ca.BaseRulesCANorthTeam
import com.zenvirio.eld.violation.rules.ca.BaseRulesCASouthSingle
import com.zenvirio.eld.violation.rules.ca.BaseRulesCASouthTeam
import com.zenvirio.eld.violation.rules.ca.CAWeekDay
import com.zenvirio.eld.violation.rules.us.DriverRuleUS

/**
 * The constructor parameters weekDays and direction are not properties; they are read only inside
 * init, where direction shadows the property of the same name. The parameter singleStatus chooses
 * the Single rule class when true and the Team class when false.
 */
class DriverRuleCANADA(weekDays: Int, direction:String,val dutyStartTimeOfDay: Long = 0,val singleStatus : Boolean)
    : DriverRuleUS() {

    /**
     * Backing value for the direction property; stays "" unless a three-argument updateRuleData
     * runs, so any direction other than "South" or "North" leaves it empty.
     */
    var directionType =""
    /**
     * Set only through setWeeKDays, so it stays 0 unless one of the direction branches in init
     * runs; it holds the constructor argument, not the rule object's weekDays.
     */
    var ruleDays : Int? = 0
    var maxDutyHoursInADay: Long = 0
    var mMinRestForDay: Long=0
    /**
     * These fields sit above init, so their initializers run first; moving them below init would
     * reset the copied values to 0 after construction.
     */
    override var mMaxDrivingHoursInADay: Long=0
    var mMaxDrivingForTwoDays: Long=0
    var mMinRestForTwoDays: Long=0
    /**
     * Only the three-argument overloads write this, so it stays 0 when direction matches neither
     * branch.
     */
    var consecutiveSleeperBerthTimelimit : Long=0
    var maxDutyHoursWeekMid : Long=0
    var minContinuousRestIn14Days :Long=0
    var minContinuousRestAfter70HoursAccumulation : Long=0

    /**
     * minRestForDay, minRestForTwoDays and maxDrivingForTwoDays are pass-through properties over
     * the m-prefixed fields; reading or writing either name reaches the same stored value.
     */
    var minRestForDay : Long
        get() = mMinRestForDay
        set(minRestForDay) {
            mMinRestForDay = minRestForDay
        }

    var minRestForTwoDays : Long
        get() = mMinRestForTwoDays
        set(minRestForTwoDays) {
            mMinRestForTwoDays = minRestForTwoDays
        }

    var maxDrivingForTwoDays : Long
        get() = mMaxDrivingForTwoDays
        set(maxDrivingForTwoDays) {
            mMaxDrivingForTwoDays = maxDrivingForTwoDays
        }

    /**
     * Reads and writes directionType, so setting this property changes the stored direction but
     * does not rebuild the violation tables or limits.
     */
    var direction : String
        get() = directionType
        set(direction) {
            directionType =direction
        }

    // Getter and setter differ in nullability, so they are plain functions.
    fun getWeeKDays() : Int? {
        return ruleDays
    }

    /**
     * Takes a non-null Int, so ruleDays becomes non-null once a direction branch has run.
     */
    fun setWeeKDays(weekDays : Int) {
        ruleDays =weekDays
    }

    /**
     * Runs in two stages: defaults from CAWeekDay, then an optional direction-specific overwrite.
     * Example: weekDays 14, direction "North", singleStatus false gives index 0 ending in 2.14,
     * two entries at index 3, limits from BaseRulesCANorthTeam(14), direction "North" and ruleDays
     * 14.
     */
    init {
        // Declared as BaseRulesCA so the call below resolves to the single-argument overload.
        val wd : BaseRulesCA = CAWeekDay(weekDays)

        // Indexes 0 to 2 are assigned for every input; each direction branch later replaces them
        // with arrays that differ from these only in the fourth entry of index 0.
        violations[0] = arrayOf(
            ViolationTypeEnum(2.6),
            ViolationTypeEnum(2.7),
            ViolationTypeEnum(2.9),
            ViolationTypeEnum(2.8)
        )
        violations[1] = arrayOf(
            ViolationTypeEnum(1.2)

        )
        violations[2] = arrayOf(
            ViolationTypeEnum(1.3),
            ViolationTypeEnum(2.5)

        )
        // Only 7 and 14 are matched; for any other weekDays, index 3 is not assigned here and
        // keeps whatever the parent constructor placed there.
        when(weekDays) {
            7 -> {
                violations[3] = arrayOf(
                    ViolationTypeEnum(1.4)
                )
            }
            14 -> {
                violations[3] = arrayOf(
                    ViolationTypeEnum(1.4),
                    ViolationTypeEnum(2.4)
                )
            }
        }
        // These copied limits survive only when direction is neither "South" nor "North"; each
        // branch below writes the same fields again.
        updateRuleData(wd)

        // Compares the constructor parameter, not the property, by exact case-sensitive equality;
        // "south" or "SOUTH" falls through to the defaults.
        if(direction == "South") {

            if(singleStatus) {
                val wd2 : BaseRulesCASouthSingle = BaseRulesCASouthSingle(weekDays)
                // Same tables as the defaults except that the fourth entry of index 0 is
                // ViolationTypeEnum(2.12).
                violations[0] = arrayOf(
                    ViolationTypeEnum(2.6),
                    ViolationTypeEnum(2.7),
                    ViolationTypeEnum(2.9),
                    ViolationTypeEnum(2.12)
                )
                violations[1] = arrayOf(
                    ViolationTypeEnum(1.2)
                )
                violations[2] = arrayOf(
                    ViolationTypeEnum(1.3),
                    ViolationTypeEnum(2.5)

                )
                when(weekDays) {
                    7 -> {
                        violations[3] = arrayOf(
                            ViolationTypeEnum(1.4)
                        )
                    }
                    14 -> {
                        violations[3] = arrayOf(
                            ViolationTypeEnum(1.4),
                            ViolationTypeEnum(2.4)
                        )
                    }
                }
                // The declared type BaseRulesCASouthSingle of wd2 selects the matching
                // three-argument overload.
                updateRuleData(wd2,direction, weekDays)
            }else {
                val wd2 : BaseRulesCASouthTeam = BaseRulesCASouthTeam(weekDays)
                // The team variant ends index 0 with 2.14, the same value the North team branch
                // uses.
                violations[0] = arrayOf(
                    ViolationTypeEnum(2.6),
                    ViolationTypeEnum(2.7),
                    ViolationTypeEnum(2.9),
                    ViolationTypeEnum(2.14)
                )
                violations[1] = arrayOf(
                    ViolationTypeEnum(1.2)
                )
                violations[2] = arrayOf(
                    ViolationTypeEnum(1.3),
                    ViolationTypeEnum(2.5)
                )
                when(weekDays) {
                    7 -> {
                        violations[3] = arrayOf(
                            ViolationTypeEnum(1.4)
                        )
                    }
                    14 -> {
                        violations[3] = arrayOf(
                            ViolationTypeEnum(1.4),
                            ViolationTypeEnum(2.4)
                        )
                    }
                }
                // Resolves to the BaseRulesCASouthTeam overload through the declared type of wd2.
                updateRuleData(wd2,direction, weekDays)
            }

        }else if(direction == "North") {

            // Reached only when direction is exactly "North"; singleStatus again picks single over
            // team.
            if(singleStatus) {
                val wd3 : BaseRulesCANorthSingle = BaseRulesCANorthSingle(weekDays)
                // Differs from the South single table only in its fourth entry, 2.13 instead of
                // 2.12.
                violations[0] = arrayOf(
                    ViolationTypeEnum(2.6),
                    ViolationTypeEnum(2.7),
                    ViolationTypeEnum(2.9),
                    ViolationTypeEnum(2.13)
                )
                violations[1] = arrayOf(
                    ViolationTypeEnum(1.2)
                )
                violations[2] = arrayOf(
                    ViolationTypeEnum(1.3),
                    ViolationTypeEnum(2.5)

                )
                when(weekDays) {
                    7 -> {
                        violations[3] = arrayOf(
                            ViolationTypeEnum(1.4)
                        )
                    }
                    14 -> {
                        violations[3] = arrayOf(
                            ViolationTypeEnum(1.4),
                            ViolationTypeEnum(2.4)
                        )
                    }
                }
                // Resolves to the BaseRulesCANorthSingle overload through the declared type of
                // wd3.
                updateRuleData(wd3,direction, weekDays)
            }else {
                val wd3 : BaseRulesCANorthTeam = BaseRulesCANorthTeam(weekDays)
                // Identical to the South team tables; only the rule object passed below differs.
                violations[0] = arrayOf(
                    ViolationTypeEnum(2.6),
                    ViolationTypeEnum(2.7),
                    ViolationTypeEnum(2.9),
                    ViolationTypeEnum(2.14)
                )
                violations[1] = arrayOf(
                    ViolationTypeEnum(1.2)
                )
                violations[2] = arrayOf(
                    ViolationTypeEnum(1.3),
                    ViolationTypeEnum(2.5)
                )
                when(weekDays) {
                    7 -> {
                        violations[3] = arrayOf(
                            ViolationTypeEnum(1.4)
                        )
                    }
                    14 -> {
                        violations[3] = arrayOf(
                            ViolationTypeEnum(1.4),
                            ViolationTypeEnum(2.4)
                        )
                    }
                }
                // Resolves to the BaseRulesCANorthTeam overload, which also stores direction and
                // weekDays.
                updateRuleData(wd3,direction, weekDays)
            }
        }

    }

    /**
     * Copies limit values from the CAWeekDay defaults onto this object; a null argument leaves
     * every field unchanged. Unlike the other overloads it does not set
     * consecutiveSleeperBerthTimelimit, direction or ruleDays.
     */
    private fun updateRuleData(baseRulesCA: BaseRulesCA?) {
        if(baseRulesCA!=null){
            this.minRestForTwoDays = (baseRulesCA.minRestForTwoDays)
            this.maxDrivingForTwoDays = (baseRulesCA.maxDrivingForTwoDays)
            this.minRestForDayReset = (baseRulesCA.minRestForDayReset)
            this.minRestCountedForDailyOffDuty = (baseRulesCA.minRestCountedForDailyOffDuty)
            this.minRestForWeekReset = (baseRulesCA.minRestForWeekReset)
            this.minRestForDay = (baseRulesCA.minRestForDay)
            this.weekDays = (baseRulesCA.weekDays)
            this.maxDrivingHoursInADay = (baseRulesCA.maxDrivingHoursInADay)
            // maxDutyHoursInADay and maxDutyHoursWeekMid land in the fields declared in this
            // class, while names such as maxDutyHoursInWeek are written to members inherited from
            // DriverRuleUS.
            this.maxDutyHoursInADay = baseRulesCA.maxDutyHoursInADay
            this.maxDutyHoursForDriving = baseRulesCA.maxDutyHoursForDriving
            this.maxDutyHoursInWeek = baseRulesCA.maxDutyHoursInWeek
            this.maxDutyHoursWeekMid = baseRulesCA.maxDutyHoursWeekMid
            this.minContinuousRestIn14Days =baseRulesCA.minContinuousRestIn14Days
            this.minContinuousRestAfter70HoursAccumulation= baseRulesCA.minContinuousRestAfter70HoursAccumulation
            this.minRestCountedForDailyOffDuty =baseRulesCA.minRestCountedForDailyOffDuty


        }
    }

    /**
     * Copies the same fields as the single-argument overload, plus the sleeper-berth limit, and
     * records direction and weekDays from the constructor arguments.
     */
    private fun updateRuleData(baseRulesCA: BaseRulesCASouthSingle?, direction: String,weekDays: Int) {
        if(baseRulesCA!=null){
            this.minRestForTwoDays = (baseRulesCA.minRestForTwoDays)
            this.maxDrivingForTwoDays = (baseRulesCA.maxDrivingForTwoDays)
            this.minRestForDayReset = (baseRulesCA.minRestForDayReset)
            this.minRestCountedForDailyOffDuty = (baseRulesCA.minRestCountedForDailyOffDuty)
            this.minRestForWeekReset = (baseRulesCA.minRestForWeekReset)
            this.minRestForDay = (baseRulesCA.minRestForDay)
            // this.weekDays comes from the rule object, while ruleDays is set from the constructor
            // argument at the end; the two are stored separately.
            this.weekDays = (baseRulesCA.weekDays)
            this.maxDrivingHoursInADay = (baseRulesCA.maxDrivingHoursInADay)
            this.maxDutyHoursInADay = baseRulesCA.maxDutyHoursInADay
            this.maxDutyHoursForDriving = baseRulesCA.maxDutyHoursForDriving
            this.maxDutyHoursInWeek = baseRulesCA.maxDutyHoursInWeek
            this.maxDutyHoursWeekMid = baseRulesCA.maxDutyHoursWeekMid
            this.minContinuousRestIn14Days =baseRulesCA.minContinuousRestIn14Days
            this.minContinuousRestAfter70HoursAccumulation= baseRulesCA.minContinuousRestAfter70HoursAccumulation
            this.minRestCountedForDailyOffDuty =baseRulesCA.minRestCountedForDailyOffDuty
            this.consecutiveSleeperBerthTimelimit = baseRulesCA.consecutiveSleeperBerthTimelimit
            // Goes through the direction property setter, so directionType takes this value.
            this.direction  = direction
            setWeeKDays(weekDays)
        }
    }

    /**
     * Same copy sequence as the South single overload but reads from the team rule object.
     */
    private fun updateRuleData(baseRulesCA: BaseRulesCASouthTeam?, direction: String,weekDays: Int) {
        if(baseRulesCA!=null){
            this.minRestForTwoDays = (baseRulesCA.minRestForTwoDays)
            this.maxDrivingForTwoDays = (baseRulesCA.maxDrivingForTwoDays)
            this.minRestForDayReset = (baseRulesCA.minRestForDayReset)
            this.minRestCountedForDailyOffDuty = (baseRulesCA.minRestCountedForDailyOffDuty)
            this.minRestForWeekReset = (baseRulesCA.minRestForWeekReset)
            this.minRestForDay = (baseRulesCA.minRestForDay)
            this.weekDays = (baseRulesCA.weekDays)
            this.maxDrivingHoursInADay = (baseRulesCA.maxDrivingHoursInADay)
            this.maxDutyHoursInADay = baseRulesCA.maxDutyHoursInADay
            this.maxDutyHoursForDriving = baseRulesCA.maxDutyHoursForDriving
            this.maxDutyHoursInWeek = baseRulesCA.maxDutyHoursInWeek
            this.maxDutyHoursWeekMid = baseRulesCA.maxDutyHoursWeekMid
            this.minContinuousRestIn14Days =baseRulesCA.minContinuousRestIn14Days
            this.minContinuousRestAfter70HoursAccumulation= baseRulesCA.minContinuousRestAfter70HoursAccumulation
            this.minRestCountedForDailyOffDuty =baseRulesCA.minRestCountedForDailyOffDuty
            this.consecutiveSleeperBerthTimelimit = baseRulesCA.consecutiveSleeperBerthTimelimit
            this.direction  = direction
            setWeeKDays(weekDays)
        }
    }

    /**
     * Same copy sequence, reading from the North single rule object; a null argument changes
     * nothing.
     */
    private fun updateRuleData(baseNorthRule: BaseRulesCANorthSingle?, direction: String,weekDays: Int) {
        if(baseNorthRule!=null){
            this.minRestForTwoDays = (baseNorthRule.minRestForTwoDays)
            this.maxDrivingForTwoDays = (baseNorthRule.maxDrivingForTwoDays)
            this.minRestForDayReset = (baseNorthRule.minRestForDayReset)
            this.minRestCountedForDailyOffDuty = (baseNorthRule.minRestCountedForDailyOffDuty)
            this.minRestForWeekReset = (baseNorthRule.minRestForWeekReset)
            this.minRestForDay = (baseNorthRule.minRestForDay)
            this.weekDays = (baseNorthRule.weekDays)
            this.maxDrivingHoursInADay = (baseNorthRule.maxDrivingHoursInADay)
            this.maxDutyHoursInADay = baseNorthRule.maxDutyHoursInADay
            this.maxDutyHoursForDriving = baseNorthRule.maxDutyHoursForDriving
            this.maxDutyHoursInWeek = baseNorthRule.maxDutyHoursInWeek
            this.maxDutyHoursWeekMid = baseNorthRule.maxDutyHoursWeekMid
            this.minContinuousRestIn14Days =baseNorthRule.minContinuousRestIn14Days
            this.minContinuousRestAfter70HoursAccumulation= baseNorthRule.minContinuousRestAfter70HoursAccumulation
            this.minRestCountedForDailyOffDuty =baseNorthRule.minRestCountedForDailyOffDuty
            this.consecutiveSleeperBerthTimelimit = baseNorthRule.consecutiveSleeperBerthTimelimit
            this.direction  = direction
            setWeeKDays(weekDays)
        }
    }

    /**
     * Same copy sequence, reading from the North team rule object; it is the last write in init
     * for that branch.
     */
    private fun updateRuleData(baseNorthRule: BaseRulesCANorthTeam?, direction: String,weekDays: Int) {
        if(baseNorthRule!=null){
            this.minRestForTwoDays = (baseNorthRule.minRestForTwoDays)
            this.maxDrivingForTwoDays = (baseNorthRule.maxDrivingForTwoDays)
            this.minRestForDayReset = (baseNorthRule.minRestForDayReset)
            this.minRestCountedForDailyOffDuty = (baseNorthRule.minRestCountedForDailyOffDuty)
            this.minRestForWeekReset = (baseNorthRule.minRestForWeekReset)
            this.minRestForDay = (baseNorthRule.minRestForDay)
            this.weekDays = (baseNorthRule.weekDays)
            this.maxDrivingHoursInADay = (baseNorthRule.maxDrivingHoursInADay)
            this.maxDutyHoursInADay = baseNorthRule.maxDutyHoursInADay
            this.maxDutyHoursForDriving = baseNorthRule.maxDutyHoursForDriving
            this.maxDutyHoursInWeek = baseNorthRule.maxDutyHoursInWeek
            this.maxDutyHoursWeekMid = baseNorthRule.maxDutyHoursWeekMid
            this.minContinuousRestIn14Days =baseNorthRule.minContinuousRestIn14Days
            this.minContinuousRestAfter70HoursAccumulation= baseNorthRule.minContinuousRestAfter70HoursAccumulation
            this.minRestCountedForDailyOffDuty =baseNorthRule.minRestCountedForDailyOffDuty
            this.consecutiveSleeperBerthTimelimit = baseNorthRule.consecutiveSleeperBerthTimelimit
            this.direction  = direction
            setWeeKDays(weekDays)
        }
    }

}
