/*
 * Holds the active US hours-of-service limits for one driver, all in milliseconds, copied from a
 * BaseRulesUS preset chosen by a rule type code. The int constructor builds the preset and passes
 * it to updateRuleData, and later setters can override single limits. Each setter appends a "Name
 * Set: value|" entry to metaData, so the order of configuration changes can be read back. The
 * adverseDriving and drivingWindow16HoursEx flags are applied by the driving and duty getters at
 * read time and are never written into the stored limits.
 */
package com.zenvirio.eld.violation.rules.us

import com.zenvirio.eld.violation.ViolationTypeEnum

open class DriverRuleUS constructor() {

    /**
     * Each constructor and setter call appends here, so the string grows with every assignment.
     */
    internal var metaData = ""
    internal var adverseDriving: Boolean = false
    internal var drivingWindow16HoursEx: Boolean = false
    /**
     * Stored and reported only; no limit in this class reads it.
     */
    internal var is16HoursExTakenInDutyWeek: Boolean = false

    protected var mMinRestForDayReset: Long = 0

    fun getMetaData(): String {
        return metaData
    }

    protected var mMinRestForWeekReset: Long = 0

    protected var mMinRestForContinuousDrivingReset: Long = 0

    protected var mWeekDays = 0

    protected open var mMaxDrivingHoursInADay: Long = 0

    protected var mMaxContinuousDriving: Long = 0

    protected var mMaxDutyHoursForDriving: Long = 0

    protected var mMaxDutyHoursInWeek: Long = 0

    protected var mMinRestCountedForDailyOffDuty: Long = 0

    var ruleID = ""

    /**
     * Four violation groups of one entry each, codes 1.1 to 1.4; getViolations hands out this same
     * array, not a copy.
     */
    internal var violations = arrayOf(
        arrayOf(ViolationTypeEnum(1.1)),
        arrayOf(ViolationTypeEnum(1.2)),
        arrayOf(ViolationTypeEnum(1.3)),
        arrayOf(ViolationTypeEnum(1.4)),
    )

    fun getViolations(): Array<Array<ViolationTypeEnum>> {
        return violations
    }

    constructor(ruleType: Int) : this() {
        // Codes 1 to 4 match USRules. Any other code leaves rule null, so updateRuleData changes
        // nothing, every limit stays 0 and metaData records "Rule Set: null".
        var rule: BaseRulesUS? = null
        if (ruleType == 1) {
            rule = USWeekDay(7)
        } else if (ruleType == 2) {
            rule = USWeekDay(8)
        } else if (ruleType == 3) {
            rule = USPassenger(7)
        } else if (ruleType == 4) {
            rule = USPassenger(8)
        }
        metaData += "Rule Sent: " + ruleType + "|"
        metaData += "Rule Set: " + (rule?.toString()) + "|"
        updateRuleData(rule)
    }

    /**
     * The limit properties below read the backing field, adjusted only for driving and duty, and
     * log every write to metaData before storing it.
     */
    var minRestForDayReset: Long
        get() = mMinRestForDayReset
        set(minRestForDayReset) {
            metaData += "MinRestForDayReset Set: " + (minRestForDayReset) + "|"
            mMinRestForDayReset = minRestForDayReset
        }

    var minRestForWeekReset: Long
        get() = mMinRestForWeekReset
        set(minRestForWeekReset) {
            metaData += "MinRestForWeekReset Set: " + (minRestForWeekReset) + "|"
            this.mMinRestForWeekReset = minRestForWeekReset
        }

    var weekDays: Int
        get() = mWeekDays
        set(weekDays) {
            metaData += "WeekDays Set: " + (weekDays) + "|"
            mWeekDays = weekDays
        }

    var maxDrivingHoursInADay: Long
        get() {
            // Adverse driving adds 2 hours, so an 11 h limit of 39,600,000 ms reads as 46,800,000
            // ms while the stored value stays the same.
            return mMaxDrivingHoursInADay + (if (adverseDriving) 120 * 60 * 1000 else 0)
        }
        set(maxDrivingHoursInADay) {
            metaData += "MaxDrivingHoursInADay Set: " + (maxDrivingHoursInADay) + "|"
            mMaxDrivingHoursInADay = maxDrivingHoursInADay
        }

    var maxContinuousDriving: Long
        get() = mMaxContinuousDriving
        set(maxContinuousDriving) {
            metaData += "MaxContinuousDriving Set: " + (maxContinuousDriving) + "|"
            mMaxContinuousDriving = maxContinuousDriving
        }

    @Deprecated("", ReplaceWith("getMaxDutyHoursForDriving()"))
    fun getMaxDutyHoursforDriving(): Long {
        return maxDutyHoursForDriving
    }

    @Deprecated("")
    fun setMaxDutyHoursforDriving(maxDutyHoursForDriving: Long) {
        metaData += "MaxDutyHoursForDriving Set: " + (maxDutyHoursForDriving) + "|"
        this.mMaxDutyHoursForDriving = maxDutyHoursForDriving
    }


    /**
     * With either flag set, a 14 h base of 50,400,000 ms reads as 57,600,000 ms (16 h); writes
     * store the base only.
     */
    var maxDutyHoursForDriving: Long
        get() = mMaxDutyHoursForDriving + exceptionIncrementInDuty()
        set(maxDutyHoursForDriving) {
            metaData += "MaxDutyHoursForDriving Set: " + (maxDutyHoursForDriving) + "|"
            this.mMaxDutyHoursForDriving = maxDutyHoursForDriving
        }

    var maxDutyHoursInWeek: Long
        get() = mMaxDutyHoursInWeek
        set(maxDutyHoursInWeek) {
            metaData += "MaxDutyHoursInWeek Set: " + (maxDutyHoursInWeek) + "|"
            this.mMaxDutyHoursInWeek = maxDutyHoursInWeek
        }

    var minRestForContinuousDrivingReset: Long
        get() = mMinRestForContinuousDrivingReset
        set(minRestForContinuousDrivingReset) {
            metaData += "MinRestForContinuousDrivingReset Set: " + (minRestForContinuousDrivingReset) + "|"
            mMinRestForContinuousDrivingReset = minRestForContinuousDrivingReset
        }

    var minRestCountedForDailyOffDuty: Long
        get() = mMinRestCountedForDailyOffDuty
        set(minRestCountedForDailyOffDuty) {
            metaData += "MinRestCountedForDailyOffDuty Set: " + (minRestCountedForDailyOffDuty) + "|"
            mMinRestCountedForDailyOffDuty = minRestCountedForDailyOffDuty
        }

    /**
     * Copies every limit from the preset without logging to metaData, and a null preset leaves all
     * fields as they were. From USPassenger, the continuous-driving limit and its break arrive as
     * -1.
     */
    protected fun updateRuleData(rule: BaseRulesUS?) {
        if (rule != null) {
            mMaxContinuousDriving = rule.maxContDrivingPerDay
            mMaxDrivingHoursInADay = rule.maxDriverPerDay
            mMinRestForContinuousDrivingReset = rule.minContDrivingBreak

            mMaxDutyHoursForDriving = rule.maxDutyPerDay
            mMinRestForDayReset = rule.minDayReset

            mMinRestForWeekReset = rule.minWeekReset
            mWeekDays = rule.weekDays
            // Can be 0 or -1 rather than a duration; see getMaxDutyPerWeek.
            mMaxDutyHoursInWeek = rule.getMaxDutyPerWeek()

            mMinRestCountedForDailyOffDuty = rule.minRestCountedForDailyOffDuty
        }
    }
    
    fun hasAdverseDrivingInDutyDay(): Boolean{
        return adverseDriving
    }

    /**
     * Flag writes are not logged to metaData; they change what the driving and duty getters return
     * from the next read.
     */
    fun updateAdverseDriving(adverseDriving: Boolean){
        this.adverseDriving = adverseDriving
    }

    fun hasDrivingWindow16HoursExInDutyDay(): Boolean{
        return drivingWindow16HoursEx
    }

    fun updateDrivingWindow16HoursEx(drivingWindow16HoursEx: Boolean){
        this.drivingWindow16HoursEx = drivingWindow16HoursEx
    }

    fun has16HoursExTakenInDutyWeek(): Boolean{
        return is16HoursExTakenInDutyWeek
    }

    fun update16HoursExTakenInDutyWeek(is16HoursExTakenInDutyWeek: Boolean){
        this.is16HoursExTakenInDutyWeek = is16HoursExTakenInDutyWeek
    }

    // Either exception extends the duty window by 2 hours; they do not stack
    private fun exceptionIncrementInDuty(): Long{
        return if (!adverseDriving && !drivingWindow16HoursEx) 0L else 120 * 60 * 1000L
    }

    /**
     * Prints the raw backing fields, so neither exception adjustment nor
     * minRestCountedForDailyOffDuty appears.
     */
    override fun toString(): String {
        return "DriverRuleUS [minRestForDayReset=" + mMinRestForDayReset +
        ", minRestForWeekReset=" + mMinRestForWeekReset + ", minRestForContinuousDrivingReset=" +
        mMinRestForContinuousDrivingReset + ", weekDays=" + mWeekDays +
        ", maxDrivingHoursInADay=" + mMaxDrivingHoursInADay + ", maxContinuousDriving=" +
        mMaxContinuousDriving + ", maxDutyHoursForDriving=" + mMaxDutyHoursForDriving +
        ", maxDutyHoursInWeek=" + mMaxDutyHoursInWeek + "]"
    }

}
