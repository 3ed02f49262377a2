/*
 * Walks a driver's linked list of duty logs in time order, applies the US hours-of-service limits
 * held in a DriverRuleUS, and attaches DutyViolation entries to the logs where a limit is crossed.
 * analyzeUSRules first normalises the list with splitLogByDate, which inserts nodes at skipped
 * midnights and at most one time-zone change, and indexes each calendar day's first event node by
 * day of month. It then visits each analysed node and adds its duration to running day, week,
 * break, sleeper berth and continuous-driving totals, resetting them after rests that are long
 * enough. Split sleeper berth rests are tracked through previousSBDayStart and latestSBDayStart,
 * and sumHoursBetweenNodes recomputes driving or duty from such a start. For each node the pass
 * also fills a daily recap table and an eight-slot snapshot; every total lives in fields shared by
 * these methods, so the values only hold during or after one analyzeUSRules pass.
 */
package com.zenvirio.eld.violation

import com.soywiz.klock.DateTime
import com.zenvirio.eld.RecapLog
import com.zenvirio.eld.util.Calculations
import com.zenvirio.eld.util.Constants
import com.zenvirio.eld.violation.DutyLogList.DutyLog
import com.zenvirio.eld.violation.rules.us.DriverRuleUS

/**
 * Running totals are plain fields, so one instance carries the state of one analysis pass;
 * subclasses can change how totals are reported or reset through the open getters and the open
 * hooks updateSnapshot, resetDayTotals, mergeLastNode, resetContBreakHours and addContBreakHours.
 */
open class DriverLogAnalysis {
    /**
     * Indexed by day of month, so slots 1 to 31 are used and slot 0 stays empty; splitLogByDate
     * rebuilds it, and getWeekTotal reads it to find where a rolling week window begins.
     */
    var dayStartNodes = arrayOfNulls<DutyLog>(32)
    /**
     * For each day of month, the node that starts the following day and so closes that day; filled
     * in the same pass as dayStartNodes.
     */
    internal var previousDayEndNodes = arrayOfNulls<DutyLog>(32)

    /**
     * Sum of the durations of every analysed log whatever its status, including off duty and
     * sleeper berth; only resetWeek clears it.
     */
    protected var tHoursOnDuty: Long = 0

    protected lateinit var driverLogs: DutyLogList

    protected var violationMarkStart: Long = 0
    /**
     * markViolation drops any violation whose computed UTC time is later than violationMarkEnd
     * plus one minute.
     */
    protected var violationMarkEnd: Long = 0
    /**
     * Driving time since the last day reset.
     */
    protected var tDrivingTotal: Long = 0
    /**
     * Driving plus on-duty-not-driving time since the last week reset, fed by addWeekDutyHours.
     */
    protected var tWeekTotal: Long = 0
    /**
     * Starts growing at the first driving log, then takes every later log's duration, breaks
     * included, until resetContinuousDriving sets it back to 0.
     */
    protected var tContinuousDrivingTotal: Long = 0
    /**
     * Driving and on-duty time since the day reset, plus any rest time that addDutyHours folds in
     * when the rest is too short to reset or split the day.
     */
    protected var tDutyTotal: Long = 0
    /**
     * Grows only through addDutyHoursWithoutSB, which also receives some 2h-plus rests directly;
     * analyzeUSRules compares it with tDutyTotal to choose the duty violation codes.
     */
    protected var tDutyTotalWithoutSB: Long = 0
    /**
     * Off duty plus sleeper berth time since the last duty log; each addDutyHours call clears it.
     */
    protected var tBreakTotal: Long = 0
    /**
     * Off duty, sleeper berth and on-duty-not-driving time since the last driving log, compared
     * with minRestForContinuousDrivingReset.
     */
    protected var tContBreakTotal: Long = 0
    private var tODNDTotal: Long = 0
    /**
     * When a split pair is promoted, this node and secondarySBDuration are used before the latest
     * ones, and both are then cleared.
     */
    protected var secondarySBDayStart: DutyLog? = null
    protected var secondarySBDuration: Long = 0
    /**
     * Length of the current sleeper berth run; an off-duty log or any break reset sets it back to
     * 0.
     */
    protected var tSleeperBerthTotal: Long = 0
    /**
     * Set once a short rest has been recorded as one half of a split; while it is set, a further
     * qualifying short rest is folded into duty instead of starting a new pair.
     */
    protected var shorterSBPresent = true
    /**
     * Set when a rest reaches the week reset length; calculateRecap clears it at the next day
     * close, which restarts the cycle figures.
     */
    private var isMidweekResetDay = false

    //Recap
    private val recapDataLogs = ArrayList<RecapLog?>()
    /**
     * Duty time accumulated for the recap day that is still open.
     */
    private var dutyTotal24Hours: Long = 0
    /**
     * Row of recapDataLogs that the open recap day writes to; it moves up by one each time a day
     * closes.
     */
    private var dutyTotal24HoursIndex: Int = 0

    /**
     * Limits are in milliseconds, and a limit of -1 disables the matching check or reset.
     */
    protected lateinit var driverUsRules: DriverRuleUS

    /**
     * First node of the current duty day; it is set by resetDay, or by the first duty log while it
     * is null.
     */
    protected var mDayStart: DutyLog? = null
    protected var mWeekStart: DutyLog? = null
    private var mContinuousDrivingStart: DutyLog? = null
    /**
     * First node of the current unbroken off-duty or sleeper berth run.
     */
    protected var mOffDutyStartTime: DutyLog? = null
    /**
     * Node from which the most recent getWeekTotal call counted.
     */
    protected var mWeekStartAnalysis: DutyLog? = null
    protected var analysis: Analysis? = null

    /**
     * Set once a sleeper berth run of 7h up to the day reset length is seen since the last break
     * reset; together with previousSBDayStart it switches day totals to sums counted from that
     * node.
     */
    protected var sleeperBerthPresent = false
    /**
     * previousSBDayStart is the day start taken from the earlier half of a completed split, and
     * latestSBDayStart is the node after the most recent qualifying rest.
     */
    protected var previousSBDayStart: DutyLog? = null
    protected var latestSBDayStart: DutyLog? = null
    /**
     * Length of the current unbroken off-duty or sleeper berth run; any duty log sets it back to
     * 0.
     */
    protected var offDutyDuration = 0L
    protected open var previousSBDuration: Long = 0
    protected open var latestSBDuration: Long = 0
    /**
     * Calendar-day totals stored in each snapshot; resetDayTotals clears them when the next log
     * falls on another day. dayDutyTotal only counts on-duty-not-driving time.
     */
    protected var dayDrivingTotal: Long = 0
    protected var dayWeekTotal: Long = 0
    protected var dayDutyTotal: Long = 0
    protected var dayOffDutyTotal: Long = 0
    protected var daySleeperBerthTotal: Long = 0

    /**
     * Leaves the lateinit driverLogs and driverUsRules unassigned; any analysis method that reads
     * them before a subclass sets them throws UninitializedPropertyAccessException.
     */
    constructor()

    /**
     * Takes the list and the rules from the Analysis; the marking window runs from the head's
     * start to the tail's start, or is 0 for an empty list.
     */
    constructor(analysis: Analysis) {
        this.analysis = analysis
        driverUsRules = analysis.driverRuleUS
        driverLogs = analysis.dutyLogList
        violationMarkStart = driverLogs.head?.startTimeUTC ?: 0
        violationMarkEnd = driverLogs.tail?.startTimeUTC ?: 0
    }


    /**
     * Uses the caller's marking window; analysis stays null and the start pointers stay null until
     * the first duty log.
     */
    constructor(
        dutyLogList: DutyLogList, violationStart: Long,
        violationEnd: Long, driverRuleUS: DriverRuleUS
    ) {
        driverLogs = dutyLogList
        violationMarkStart = violationStart
        violationMarkEnd = violationEnd
        driverUsRules = driverRuleUS
    }

    /**
     * Runs the Analysis constructor first, then replaces the list and the rules and points the
     * day, week, continuous-driving and off-duty starts at the head, so the "set if null" branches
     * in addDutyHours and addDrivingHours do not fire.
     */
    constructor(analysis: Analysis, pDriverLogs: DutyLogList, driverRuleUS: DriverRuleUS) :
            this(analysis) {
        driverUsRules = driverRuleUS
        driverLogs = pDriverLogs
        mDayStart = driverLogs.head
        mWeekStart = driverLogs.head
        mContinuousDrivingStart = driverLogs.head
        mOffDutyStartTime = driverLogs.head
        violationMarkStart = driverLogs.head?.startTimeUTC ?: 0
        violationMarkEnd = driverLogs.tail?.startTimeUTC ?: 0
    }

    /**
     * These getters return raw field values; getDayStart and the driving and duty AfterAnalysis
     * methods switch to split sleeper sums.
     */
    open val continuousDrivingStart: DutyLog?
        get() = mContinuousDrivingStart
    open val breakHours: Long
        get() = tBreakTotal
    open val oDNDHours: Long
        get() = tODNDTotal
    open val offDutyStart: DutyLog?
        get() = mOffDutyStartTime

    /**
     * Returns the same list object that calculateRecap writes to, so it reflects later passes too.
     */
    val recapHoursTable: ArrayList<RecapLog?>
        get() = recapDataLogs

    /**
     * Computes the rolling week total that ends at curLog. It steps back weekDays-1 days from
     * curLog's UTC start, clamps to the current week start, applies the zone offset and looks up
     * that day's start node. If the node is usable, the driving and on-duty hours from it to
     * curLog are summed; otherwise the running tWeekTotal is returned. Example: weekDays 8 and
     * curLog on the 10th opens the window at the start node of the 3rd. Either way the node
     * counted from is kept in mWeekStartAnalysis.
     */
    private fun getWeekTotal(curLog: DutyLog): Long {
        var preDate = dateTimeFromUnix(curLog.startTimeUTC - (driverUsRules.weekDays - 1) * 86400000L)
        // With no week start known, the total is 0 and mWeekStartAnalysis is left unchanged.
        val weekStart = getWeekStart() ?: return 0

        //*** Get Right Week Start with offset     ***
        if (preDate.unixMillisLong < weekStart.startTimeUTC) {
            preDate = dateTimeFromUnix(weekStart.startTimeUTC)
        }

        //*** Start Date of Cur Day with offset    ***
        val curDate = dateTimeFromUnix(preDate.unixMillisLong + getOffSet(preDate.unixMillisLong))

        //*** Corresponding Day Start Node         ***
        val dayOfMonth = curDate.dayOfMonth
        val preDayLastNode: DutyLog? = dayStartNodes[dayOfMonth]
        // Sum from the day start node when it belongs to that day, otherwise use the running week total
        return if (preDayLastNode != null && preDayLastNode != curLog && preDayLastNode.startTimeUTC >= getDayStartTimeInMillis(curDate.unixMillisLong)) {
            // The sum stops before its end node, so curLog's own duty time is added separately.
            val result = sumHoursBetweenNodes(dayStartNodes[dayOfMonth], curLog, true, true, false) +
                    if (curLog.eventCode == 3 || curLog.eventCode == 4) curLog.duration else 0L
            mWeekStartAnalysis = preDayLastNode
            result
        } else {
            val result = tWeekTotal
            mWeekStartAnalysis = weekStart
            result
        }
    }

    open val weekTotal: Long
        get() = tWeekTotal
    open val drivingTotal: Long
        get() = tDrivingTotal
    open val dutyTotal: Long
        get() = tDutyTotal
    open val dutyTotalWithoutSb: Long
        get() = tDutyTotalWithoutSB
    open val continuousDrivingTotal: Long
        get() = tContinuousDrivingTotal
    open val breakTotal: Long
        get() = tBreakTotal
    open val totalHoursOnDuty: Long
        get() = tHoursOnDuty
    open val sleeperBerthTotal: Long
        get() = tSleeperBerthTotal

    /**
     * While a split is active, the day start moves forward to previousSBDayStart whenever that
     * node is later than mDayStart.
     */
    open fun getDayStart(): DutyLog? {
        return if (sleeperBerthPresent && previousSBDayStart?.startTimeUTC != null && (previousSBDayStart?.startTimeUTC
                ?: 0) > (mDayStart?.startTimeUTC ?: 0)
        ) {
            previousSBDayStart
        } else mDayStart
    }

    open fun getWeekStart(): DutyLog? {
        return mWeekStart
    }

    open val weekStartAnalysis: DutyLog?
        get() = mWeekStartAnalysis

    open fun getWeekTotalAfterAnalysis(): Long {
        return weekTotal
    }

    fun getContinuousDrivingStartAfterAnalysis(): DutyLog? {
        return continuousDrivingStart
    }

    fun getContinuousDrivingTotalAfterAnalysis(): Long {
        return continuousDrivingTotal
    }

    fun getDayStartAfterAnalysis(): DutyLog? {
        return getDayStart()
    }

    fun getWeekStartAfterAnalysis(): DutyLog? {
        return weekStartAnalysis
    }

    fun getBreakTotalAfterAnalysis(): Long {
        return breakTotal
    }

    fun getODNDHoursAfterAnalysis(): Long {
        return oDNDHours
    }

    protected open val contBreakHours: Long
        get() = tContBreakTotal

    private fun getWeekTotalAfterAnalysis(curLog: DutyLog): Long {
        return getWeekTotal(curLog)
    }

    /**
     * With a split active, driving is recomputed from previousSBDayStart to the tail instead of
     * using the running total.
     */
    open fun getDrivingTotalAfterAnalysis(): Long {
        return if (sleeperBerthPresent && previousSBDayStart != null) {
            sumHoursBetweenNodes(previousSBDayStart, driverLogs.tail, true, false, false)
        } else drivingTotal
    }

    /**
     * With a split active, the sum also includes on-duty-not-driving time and the rests before
     * duty that sumHoursBetweenNodes counts.
     */
    open fun getDutyTotalAfterAnalysis(): Long {
        return if (sleeperBerthPresent && previousSBDayStart != null) {
            sumHoursBetweenNodes(previousSBDayStart, driverLogs.tail, true, true, true)
        } else dutyTotal
    }

    /**
     * Starts a new cycle at log by clearing the week, day, on-duty and on-duty-not-driving totals
     * and both 16-hour exception flags. If no break has been counted, tBreakTotal is seeded with
     * minRestForWeekReset first; the seed only survives when resetBreak is false, because
     * otherwise resetDay clears it.
     */
    private fun resetWeek(log: DutyLog, resetBreak: Boolean) {
        if (tBreakTotal == 0L) tBreakTotal = driverUsRules.minRestForWeekReset
        tWeekTotal = 0
        mWeekStart = log
        resetDay(log, resetBreak)
        resetTotalHoursOnDuty()
        driverUsRules.updateDrivingWindow16HoursEx(false)
        driverUsRules.update16HoursExTakenInDutyWeek(false)
        resetODNDHours()
    }

    private fun resetTotalHoursOnDuty() {
        tHoursOnDuty = 0
    }

    // start new day > reset duty total hours, reset dd > new mDayStart
    private fun resetDay(log: DutyLog, resetBreak: Boolean) {
        tDutyTotal = 0
        tDutyTotalWithoutSB = 0
        tDrivingTotal = 0
        mDayStart = log
        // The adverse driving flag only lasts for one duty day.
        driverUsRules.updateAdverseDriving(false)
        resetContinuousDriving(log)
        resetODNDHours()
        resetContBreakHours()
        // resetBreak is true only when the rest is followed by duty; when it is false the rest
        // carries on into the next log, so break totals and split state are kept and keep
        // accumulating.
        if (resetBreak) {
            sleeperBerthPresent = false
            previousSBDayStart = null
            latestSBDayStart = null
            resetBreakHours()
            shorterSBPresent = false
            driverUsRules.updateDrivingWindow16HoursEx(false)
        }
    }

    protected fun resetContinuousDriving(log: DutyLog) {
        mContinuousDrivingStart = log
        tContinuousDrivingTotal = 0
    }

    // reset break hours total, including sleeper berth hours
    protected fun resetBreakHours() {
        tBreakTotal = 0
        resetSleeperBerthHours()
    }

    protected open fun resetContBreakHours() {
        tContBreakTotal = 0
    }

    protected fun resetSleeperBerthHours() {
        tSleeperBerthTotal = 0
    }

    protected fun resetODNDHours() {
        tODNDTotal = 0
    }

    // add to total hours on duty
    private fun addDutyHours(
        curLog: DutyLog, duration: Long, nextLog: DutyLog? = null,
        addRecap: Boolean = false
    ) {
        // Rest logs count only when the duration reaches minRestCountedForDailyOffDuty; through
        // this check, rest that cannot reset the day is folded into the duty total.
        if (curLog.eventCode == 3 || curLog.eventCode == 4 || duration >= driverUsRules.minRestCountedForDailyOffDuty) {

            // OnDuty (Driving, Interm Movement)
            tDutyTotal += duration
            // Only the driving and on-duty-not-driving branches pass true, so folded-in rest time
            // never reaches the recap.
            if (addRecap) {
                calculateRecap(curLog, duration, nextLog)
            }

            // Current Day Start Time
            if (getDayStart() == null) {
                mDayStart = curLog
            }

            addDutyHoursWithoutSB(curLog, duration)
        }
        // Runs on every call, even when nothing was added, so the next rest starts counting from
        // zero.
        resetBreakHours()
    }

    /**
     * Builds one RecapLog row per calendar day. Duty durations add to dutyTotal24Hours while the
     * next log is on the same day. When the day changes, or curLog is the last log, the row
     * closes: worked hours are stored, hours leaving the rolling week are recapped, and the cycle
     * hours available at day start are carried over from the previous row. Off-duty and sleeper
     * berth logs call it with duration 0, so days without duty still close.
     */
    private fun calculateRecap(curLog: DutyLog, duration: Long, nextLog: DutyLog? = null) {

        // day Start of 24 Hours
        if (recapDataLogs[dutyTotal24HoursIndex] == null) {
            // Rows are created the first time a day writes to them.
            recapDataLogs[dutyTotal24HoursIndex] = RecapLog()
        }
        // -1 marks an unset first-log time, so only the day's first log records its start.
        if (recapDataLogs[dutyTotal24HoursIndex]?.hoursDayFirstLogTime == -1L) {
            recapDataLogs[dutyTotal24HoursIndex]?.hoursDayFirstLogTime = curLog.startTime
        }
        // A null nextLog always closes the day, even if the same-day test passes against time 0.
        if (Calculations.sameDay(curLog.startTime, nextLog?.startTime ?: 0L) && nextLog != null) {
            // If it is same day then increase 24 hour duty total
            dutyTotal24Hours += duration
        } else {
            // Find recap for idx-weekDays Day Recap
            dutyTotal24Hours += duration
            //Check is it has reached idx week day
            if (dutyTotal24HoursIndex - driverUsRules.weekDays >= 0) {
                val weekRecapLog =
                    recapDataLogs[dutyTotal24HoursIndex - driverUsRules.weekDays]
                if (weekRecapLog?.hoursRecappedMillis == 0L) {
                    recapDataLogs[dutyTotal24HoursIndex]?.hoursRecappedMillis =
                        recapDataLogs[dutyTotal24HoursIndex - driverUsRules.weekDays]?.hoursWorkedMillis
                            ?: 0L
                    recapDataLogs[dutyTotal24HoursIndex]?.hoursRecapped =
                        Calculations.millisToHHmm(recapDataLogs[dutyTotal24HoursIndex]?.hoursRecappedMillis ?: 0L)
                }
            }
            // On the first day close after a week reset, every earlier row's cycle-at-start figure
            // is set to 0 and shown as "-".
            if (isMidweekResetDay) {
                val size = dutyTotal24HoursIndex
                val range = 0 until size
                recapDataLogs.filterIndexed { idx, _ ->
                    idx in range
                }.map {
                    it?.cycleHoursAtDayStartMillis = 0L
                    it?.cycleHoursAtDayStart = "-"
                }
            }
            // The first row, and the first row after a reset, start with the full
            // maxDutyHoursInWeek; the reset flag is cleared here.
            if (dutyTotal24HoursIndex == 0 || isMidweekResetDay) {
                recapDataLogs[dutyTotal24HoursIndex]?.cycleHoursAtDayStartMillis =
                    driverUsRules.maxDutyHoursInWeek//millis
                isMidweekResetDay = false
            } else {
                // Example: the previous row started with 70h available and worked 9h, and today
                // recaps 4h, so 70 - 9 + 4 = 65h is available today.
                recapDataLogs[dutyTotal24HoursIndex]?.cycleHoursAtDayStartMillis =
                    (recapDataLogs[dutyTotal24HoursIndex - 1]?.cycleHoursAtDayStartMillis ?: 0L) -
                            (recapDataLogs[dutyTotal24HoursIndex - 1]?.hoursWorkedMillis ?: 0L) +
                            (recapDataLogs[dutyTotal24HoursIndex]?.hoursRecappedMillis ?: 0L)//millis
            }

            recapDataLogs[dutyTotal24HoursIndex]?.cycleHoursAtDayStart =
                Calculations.millisToHHmm(recapDataLogs[dutyTotal24HoursIndex]?.cycleHoursAtDayStartMillis ?: 0L)
            recapDataLogs[dutyTotal24HoursIndex]?.hoursWorkedMillis = dutyTotal24Hours//millis
            recapDataLogs[dutyTotal24HoursIndex]?.hoursWorked =
                Calculations.millisToHHmm(dutyTotal24Hours)

            // After the last log, rows for the next weekDays-1 days are projected with no work, so
            // the table shows hours regained as old days leave the window; each projected
            // first-log time is one day after the row before it.
            if (nextLog == null) {
                // Last Log, Calculate for Remaining Days of the week
                for (idx in (dutyTotal24HoursIndex + 1) until (dutyTotal24HoursIndex + driverUsRules.weekDays)) {
                    if (recapDataLogs[idx] == null) {
                        recapDataLogs[idx] = RecapLog()
                    }
                    if (idx - driverUsRules.weekDays >= 0) {
                        // Rows whose cycle figure was blanked to 0 by a midweek reset are not
                        // recapped.
                        if (((recapDataLogs[idx - driverUsRules.weekDays]?.hoursRecappedMillis == 0L) && (recapDataLogs[idx - driverUsRules.weekDays]?.cycleHoursAtDayStartMillis != 0L))) {
                            recapDataLogs[idx]?.hoursRecappedMillis =
                                recapDataLogs[idx - driverUsRules.weekDays]?.hoursWorkedMillis ?: 0L
                            recapDataLogs[idx]?.hoursRecapped =
                                Calculations.millisToHHmm(recapDataLogs[idx]?.hoursRecappedMillis ?: 0L)
                        }
                    }
                    recapDataLogs[idx]?.cycleHoursAtDayStartMillis =
                        (recapDataLogs[idx - 1]?.cycleHoursAtDayStartMillis ?: 0L) -
                                (recapDataLogs[idx - 1]?.hoursWorkedMillis ?: 0L) +
                                (recapDataLogs[idx]?.hoursRecappedMillis ?: 0L)
                    recapDataLogs[idx]?.cycleHoursAtDayStart =
                        Calculations.millisToHHmm(recapDataLogs[idx]?.cycleHoursAtDayStartMillis ?: 0L)
                    recapDataLogs[idx]?.hoursDayFirstLogTime =
                        (recapDataLogs[idx - 1]?.hoursDayFirstLogTime ?: 0L) + 86400000L
                }
                // The increment below then leaves the index at 1.
                dutyTotal24HoursIndex = 0
            }
            dutyTotal24Hours = 0
            dutyTotal24HoursIndex++
        }
    }

    /**
     * Adds only while a day start exists and the day reset rest is 10h or more; the
     * continuous-driving branch also calls it directly for rests that skip tDutyTotal.
     */
    private fun addDutyHoursWithoutSB(curLog: DutyLog, duration: Long) {
        // only when the day reset rest is at least 10 hours
        if (getDayStart() != null && driverUsRules.minRestForDayReset >= 36000000L) {
            tDutyTotalWithoutSB += duration
        }
    }

    // add to total driving continuous hours
    private fun addContinuousDrivingTotal(duration: Long) {
        tContinuousDrivingTotal += duration
    }

    // add to total week duty hours
    protected fun addWeekDutyHours(curLog: DutyLog, duration: Long) {
        // The week start is set by the first duty log when no week start exists.
        tWeekTotal += duration
        if (getWeekStart() == null) {
            mWeekStart = curLog
        }
    }

    // add to total hours driving
    protected fun addDrivingHours(curLog: DutyLog, duration: Long) {
        tDrivingTotal += duration
        if (getDayStart() == null) {
            mDayStart = curLog
        }
    }

    protected fun addBreakHours(
        curLog: DutyLog,
        duration: Long
    ) {
        tBreakTotal += duration
    }

    protected fun addTotalHoursOnDuty(duration: Long) {
        tHoursOnDuty += duration
    }

    /**
     * Sleeper berth time also counts as break time.
     */
    protected fun addSleeperBerthHours(
        curLog: DutyLog,
        duration: Long
    ) {
        addBreakHours(curLog, duration)
        tSleeperBerthTotal += duration
    }

    protected fun addODNDHours(curLog: DutyLog, duration: Long) {
        tODNDTotal += duration
    }

    protected open fun addContBreakHours(
        curLog: DutyLog,
        duration: Long
    ) {
        tContBreakTotal += duration
    }

    /**
     * Entry point that can undo an earlier date split and move the tail before the main pass. With
     * removeSplitByDate true, every node flagged duplicate is removed except the head. A markEnd
     * above 0 is passed to updateTailNode; 0 or less leaves the tail where it is.
     */
    fun analyzeUSRules(
        removeSplitByDate: Boolean,
        markEnd: Long
    ): DutyLogList {
        if (Constants.ANALYSIS_LOG) {
            driverLogs.print("b4 remove")
        }
        if (removeSplitByDate) {
            driverLogs.head = removeSplit()
        }
        if (markEnd > 0) {
            driverLogs.updateTailNode(markEnd)
        }
        return analyzeUSRules()
    }

    private fun removeSplit(): DutyLog? {
        var curLog = driverLogs.head
        val head = driverLogs.head
        var nextLog: DutyLog?
        while (curLog != null) {
            // The next node is read before removeLog runs, so the walk continues past a removed
            // node.
            nextLog = curLog.nextNode
            if (curLog !== head && curLog.duplicate) {
                curLog.removeLog()
            }
            curLog = nextLog
        }
        return head
    }

    open fun analyzeUSRules(): DutyLogList {

        // calculateRecap indexes these rows, so they must exist before the walk starts.
        initializeRecapDataLogsAsNull()
        //Update Log StartTime by Date
        driverLogs.head = splitLogByDate(driverLogs.head)
        var curLog = driverLogs.head
        if (Constants.ANALYSIS_LOG) {
            driverLogs.print("Before Analysis")
        }

        // ------------------------------------------------------------------------------
        // Iterate Through All the Nodes to Update Totals
        // ------------------------------------------------------------------------------
        while (curLog != null) {
            if (Constants.ANALYSIS_LOG) {
                println("Analyzing $curLog ")
            }

            // event code 5 is counted as off duty
            val curEvent = if (curLog.eventCode == 5) 1 else curLog.eventCode
            // Taken before any processing, and the loop moves on to this node at the end whatever
            // happens to curLog.
            val nextLog = curLog.getNextDOS(true, true)
            if (nextLog == null) {
                // The last node has no successor to close its time against, so a driving or
                // on-duty duration is closed into the recap here; the check below then skips it.
                calculateRecap(curLog, if ((curEvent == 3) or (curEvent == 4)) curLog.duration else 0L, nextLog)
            }

            // Only analysed event-type-1 nodes with a successor change totals; every other node
            // still gets a snapshot.
            if (curLog.eventType == 1 && curLog.isAnalyze() && nextLog != null) {
                if (curLog == nextLog) {
                    curLog = nextLog
                    continue
                }
                // These flags stay set on the rules object; resetDay clears adverse driving, and
                // week or break resets clear the 16-hour exception.
                if (curLog.hasAdverseDriving()) {
                    driverUsRules.updateAdverseDriving(true)
                } else if (curLog.hasDrivingWindow16HoursEx()) {
                    driverUsRules.updateDrivingWindow16HoursEx(true)
                    driverUsRules.update16HoursExTakenInDutyWeek(true)
                }
                //-------------------------------------------------------------------------------
                // Update totals
                //-------------------------------------------------------------------------------
                val nextCode = if (nextLog.eventCode == 5) 1 else nextLog.eventCode
                val duration = curLog.duration
                // Every status counts here, rests included.
                addTotalHoursOnDuty(duration)
                when (curEvent) {
                    // Off duty ends a sleeper berth run, so sleeper berth hours reset while break
                    // hours keep growing.
                    1 -> {
                        // Off Duty
                        calculateRecap(curLog, 0, nextLog)
                        addBreakHours(curLog, duration)
                        resetSleeperBerthHours()
                        addContBreakHours(curLog, duration)
                        dayOffDutyTotal += duration
                    }
                    2 -> {
                        // Sleeper Berth
                        calculateRecap(curLog, 0, nextLog)
                        addSleeperBerthHours(curLog, duration)
                        addContBreakHours(curLog, duration)
                        daySleeperBerthTotal += duration
                    }
                    // Driving ends any rest, so the break and continuous-break totals start over.
                    3 -> {
                        // Driving
                        addWeekDutyHours(curLog, duration)
                        addDutyHours(curLog, duration, nextLog, true)
                        addDrivingHours(curLog, duration)
                        resetBreakHours()
                        resetContBreakHours()
                        dayDrivingTotal += duration
                    }
                    // On duty not driving ends a rest for daily purposes, but still counts toward
                    // the continuous-driving break.
                    4 -> {
                        // On Duty Not Driving
                        addWeekDutyHours(curLog, duration)
                        addDutyHours(curLog, duration, nextLog, true)
                        addODNDHours(curLog, duration)
                        resetBreakHours()
                        addContBreakHours(curLog, duration)
                        dayDutyTotal += duration
                    }
                }
                // Add driving hours to continuous driving hours count
                if (curEvent == 3 || continuousDrivingTotal > 0) {
                    addContinuousDrivingTotal(duration)
                }

                // 36000000 = 10 hours, 25200000 = 7 hours, 7200000 = 2 hours
                if (driverUsRules.minRestForDayReset >= 36000000L) {
                    // A sleeper berth run of at least 7h but shorter than a full day reset counts
                    // as one half of a split.
                    if (curEvent == 2
                        && (sleeperBerthTotal >= 25200000L) && (sleeperBerthTotal < driverUsRules.minRestForDayReset)
                        && (breakHours < driverUsRules.minRestForDayReset)
                    ) {
                        sleeperBerthPresent = true
                        shorterSBPresent = false
                        // When the stored latest rest plus the current break reaches 10h, the pair
                        // is complete: latest moves to previous, and the node after this rest
                        // becomes the new latest. Example: latest sleeper berth 7h plus current
                        // break 8h gives 15h.
                        if (latestSBDayStart != null && (latestSBDuration + breakTotal) >= 36000000L) {
                            previousSBDayStart = latestSBDayStart
                            previousSBDuration = latestSBDuration
                            latestSBDayStart = nextLog
                            latestSBDuration = sleeperBerthTotal
                        }

                        // Sleeper Berth Present
                        if (latestSBDayStart == null || (latestSBDuration + breakTotal) < 36000000L) {
                            latestSBDayStart = nextLog
                            latestSBDuration = sleeperBerthTotal
                        }
                    } else if (
                        ((curEvent == 2) || (curEvent == 1))
                        && ((nextCode == 3) || (nextCode == 4))
                        && (breakTotal >= 7200000L)
                        && (breakTotal < driverUsRules.minRestForDayReset)
                    ) {
                        val lastLog = curLog.getPreviousDOS(true, true)
                        val previousCode = lastLog?.eventCode ?: 0
                        // When off duty follows sleeper berth, the sleeper part is already in
                        // latestSBDuration, so it is subtracted from breakTotal. Example: sleeper
                        // berth 7h then off 3h gives breakTotal 10h, duration2 3h, and 7 + 3 =
                        // 10h, so the pair is complete.
                        val duration2 = breakTotal - if (curEvent == 1 && previousCode == 2) latestSBDuration else 0L
                        val sdsb = latestSBDayStart

                        // Sleeper Berth Present
                        if (sdsb != null && latestSBDuration + duration2 >= 36000000L) {
                            // The first short rest to complete a pair is promoted: the stored half
                            // becomes previous, and the node after this rest becomes latest with
                            // breakTotal. Once a short half is present, another one is folded into
                            // duty.
                            if (shorterSBPresent == false) {
                                shorterSBPresent = true
                                previousSBDayStart = secondarySBDayStart ?: latestSBDayStart
                                previousSBDuration = if (secondarySBDuration != 0L) secondarySBDuration else latestSBDuration
                                latestSBDayStart = nextLog

                                latestSBDuration = breakTotal
                                secondarySBDayStart = null
                                secondarySBDuration = 0
                            } else {
                                addDutyHours(curLog, breakHours, nextLog, false)
                            }
                        } else {

                            //Off Duty Present | Sleeper Berth not fully resting
                            shorterSBPresent = false
                            // A rest that does not pair is folded into duty when a latest half
                            // exists, minus that half's length when it was at least 7h and the
                            // break is longer.
                            if (latestSBDayStart != null) {
                                if (latestSBDuration >= 25200000L) {
                                    addDutyHours(curLog,
                                        breakHours - if (breakHours > latestSBDuration) latestSBDuration else 0L,
                                        nextLog,
                                        false)
                                } else {
                                    addDutyHours(curLog, breakHours, nextLog, false)
                                }
                            }
                        }

                        // Sleeper Berth Not Present
                        if (latestSBDayStart == null && shorterSBPresent == false) {
                            shorterSBPresent = true
                            latestSBDayStart = curLog.getNextDOS(true, false)
                            latestSBDuration = breakTotal
                        }
                    }
                }
                // Week and day reset after a long enough off duty / sleeper berth rest
                if (curEvent == 1 || curEvent == 2) {
                    // A limit of -1 disables a reset, and the week reset takes precedence over the
                    // day reset. The reset lands on nextLog, the first node after the rest, and
                    // break state is cleared only when that node is duty.
                    if (driverUsRules.minRestForWeekReset != -1L && breakHours >= driverUsRules.minRestForWeekReset) {
                        isMidweekResetDay = true
                        if ((nextCode != 3) && (nextCode != 4)) {
                            resetWeek(nextLog, false)
                        } else {
                            resetWeek(nextLog, true)
                        }
                    } else if (driverUsRules.minRestForDayReset != -1L && breakHours >= driverUsRules.minRestForDayReset) {
                        resetDay(nextLog, nextCode == 3 || nextCode == 4)
                    }
                }
                // Reset Driving Continuous if break is long enough
                // Reduce total duty by break hours
                if (curEvent != 3) {
                    // contBreakHours covers off duty, sleeper berth and on-duty-not-driving time
                    // since the last driving log.
                    if (contBreakHours >= driverUsRules.minRestForContinuousDrivingReset) {
                        resetContinuousDriving(nextLog)
                        // After a continuous-driving reset, a rest under 2h before duty still
                        // counts toward both duty totals. A 2h-plus off-duty rest below the day
                        // reset, or a 2h-to-7h sleeper berth rest, goes only into the duty total
                        // without sleeper berth.
                        if ((nextCode == 3 || nextCode == 4)
                            && ((curEvent == 1) || (sleeperBerthTotal < 7200000L))
                            && dutyTotal > 0 && breakHours < 7200000L
                        ) {

                            // Remove Break Hours from Duty Total
                            addDutyHours(curLog, breakHours, nextLog, false)
                        } else if ((nextCode == 3 || nextCode == 4)
                            && (curEvent == 1 && breakHours >= 7200000L && breakHours < driverUsRules.minRestForDayReset
                                    || curEvent == 2 && breakHours >= 7200000L && breakHours < 25200000L)
                        ) {
                            addDutyHoursWithoutSB(curLog, breakHours)
                        }
                    } else if ((nextCode == 3 || nextCode == 4)
                        && ((curEvent == 1) || (sleeperBerthTotal < 7200000L))
                        && dutyTotal > 0
                    ) {
                        // A break too short to reset continuous driving is folded into duty when
                        // duty follows and some duty is already counted, subject to the
                        // addDutyHours threshold.
                        addDutyHours(curLog, breakHours, nextLog, false)
                    }
                }

                //-------------------------------------------------------------------------------
                // Analyze violations
                //-------------------------------------------------------------------------------
                if (tDutyTotal < tDutyTotalWithoutSB) {
                    driverUsRules.violations?.set(2, arrayOf(ViolationTypeEnum(1.5), ViolationTypeEnum(1.6)))
                } else if (tDutyTotal == tDutyTotalWithoutSB) {
                    driverUsRules.violations?.set(2, arrayOf(ViolationTypeEnum(1.3)))
                }
                // A duty log ends the run; the first rest log after duty records where the new run
                // starts.
                if (curEvent != 1 && curEvent != 2) {
                    offDutyDuration = 0L
                } else {
                    if (offDutyDuration == 0L) {
                        mOffDutyStartTime = curLog
                    }
                    offDutyDuration += duration
                }
                // Returns the same node with any new violations attached.
                curLog = analyzeUSViolations(curLog, sleeperBerthPresent)
            }
            // Every visited node gets a snapshot, processed or not.
            updateSnapshot(curLog)
            if (Constants.ANALYSIS_LOG) {
                println("On     Analysis ->$curLog")
            }
            curLog = nextLog
        }

        if (Constants.ANALYSIS_LOG) {
            driverLogs.print("After  Analysis ")
        }
        mergeLastNode()

        return driverLogs
    }

    /**
     * Appends 31 empty rows at indexes 0 to 30; calculateRecap creates a row's RecapLog when it
     * first writes to it.
     */
    private fun initializeRecapDataLogsAsNull() {
        for (idx in 0..30) {
            recapDataLogs.add(null)
        }
    }

    /**
     * Stores eight figures in curLog.snapShot: 0 rolling week total, 1 day off duty, 2 day sleeper
     * berth, 3 day driving, 4 day on duty not driving, 5 continuous driving, 6 driving and 7 duty
     * for the duty day. Slots 6 and 7 are summed from previousSBDayStart to nextLog while a split
     * is active; otherwise the AfterAnalysis methods test the same condition and return the plain
     * totals. A node with no successor is left as it is.
     */
    protected open fun updateSnapshot(curLog: DutyLog) {
        val nextLog = curLog.getNextDOS(true, true)
        if (nextLog != null) {
            // Calling getWeekTotal also updates mWeekStartAnalysis.
            dayWeekTotal = getWeekTotal(curLog)
            val curJodaDate: DateTime = dateTimeFromUnix(curLog.startTime)
            val nextJodaDate: DateTime = dateTimeFromUnix(nextLog.startTime)
            // Day change is decided by day of year on the offset-adjusted start times.
            val isDayLast = curJodaDate.dayOfYear != nextJodaDate.dayOfYear
            curLog.snapShot[0] = dayWeekTotal
            curLog.snapShot[1] = dayOffDutyTotal
            curLog.snapShot[2] = daySleeperBerthTotal
            curLog.snapShot[3] = dayDrivingTotal
            curLog.snapShot[4] = dayDutyTotal
            curLog.snapShot[5] = getContinuousDrivingTotalAfterAnalysis()
            curLog.snapShot[6] = if (sleeperBerthPresent && previousSBDayStart != null) {
                sumHoursBetweenNodes(previousSBDayStart, nextLog, true, false, false)
            } else getDrivingTotalAfterAnalysis()
            curLog.snapShot[7] = if (sleeperBerthPresent && previousSBDayStart != null) {
                sumHoursBetweenNodes(previousSBDayStart, nextLog, true, true, true)
            } else getDutyTotalAfterAnalysis()
            if (Constants.ANALYSIS_LOG) {
                println("Cur  Log: $curLog\nNext Log: $nextLog")
            }
            if (Constants.ANALYSIS_LOG) {
                println("Cur Date: " + curJodaDate.dayOfYear + " | Next Date: " + nextJodaDate.dayOfYear + " | isDayLast: " + isDayLast)
            }
            if (isDayLast) {
                if (Constants.ANALYSIS_LOG) {
                    println("Resetting Snapshot")
                }
                resetDayTotals()
            }
            if (Constants.ANALYSIS_LOG) {
                println("Snapshot: " + curLog.snapShot.asList())
            }
        }
    }


    protected open fun resetDayTotals() {
        dayOffDutyTotal = 0L
        daySleeperBerthTotal = 0L
        dayDrivingTotal = 0L
        dayDutyTotal = 0L
    }

    /**
     * Clears the tail's violations, including any that mergeDutyViolationToDupe copied there, then
     * calls setToTail.
     */
    open fun mergeLastNode() {
        driverLogs.tail?.dutyViolations = ArrayList()
        driverLogs.tail?.setToTail()
    }

    /**
     * Checks driving logs only, and skips any limit set to -1. In order it checks the week (1.4),
     * daily driving (1.2), daily duty (1.3, 1.5, 1.6) and continuous driving (1.1), and each
     * markViolation adds to curLog. While a split is active, driving and duty are recomputed from
     * previousSBDayStart instead of the running totals. Afterwards the violations are copied onto
     * the duplicate nodes that follow.
     */
    private fun analyzeUSViolations(curLog: DutyLog, sleeperBerthPresent: Boolean): DutyLog {
        var curLog = curLog
        if (curLog.eventCode == 3) {
            val weekTotal = getWeekTotal(curLog)
            if (driverUsRules.maxDutyHoursInWeek != -1L && weekTotal > driverUsRules.maxDutyHoursInWeek) {
                curLog = markViolation(
                    1.4, curLog, weekTotal,
                    driverUsRules.maxDutyHoursInWeek
                )
            }
            if (driverUsRules.maxDrivingHoursInADay != -1L) {
                // With a split active, driving is summed from previousSBDayStart to the next node
                // with previousSBDuration passed in; without a split, only an over-limit
                // drivingTotal is marked.
                if (sleeperBerthPresent && previousSBDayStart != null || drivingTotal <= driverUsRules.maxDrivingHoursInADay) {
                    val sbDayStart = previousSBDayStart
                    if (sleeperBerthPresent && sbDayStart != null) {
                        val drivingHours: Long = sumHoursBetweenNodes(
                            sbDayStart, curLog.getNextDOS(true, true), true,
                            false, false, previousSBDuration
                        )
                        if (drivingHours > driverUsRules.maxDrivingHoursInADay) {
                            curLog = markViolation(
                                1.2, curLog,
                                drivingHours, driverUsRules.maxDrivingHoursInADay)
                        }
                    }
                } else {
                    curLog = markViolation(
                        1.2, curLog, drivingTotal,
                        driverUsRules.maxDrivingHoursInADay
                    )
                }
            }
            if (driverUsRules.maxDutyHoursForDriving != -1L) {
                // A single entry under key 2 is the 1.3 case that analyzeUSRules sets when the two
                // duty totals are equal.
                if (driverUsRules.violations?.get(2)?.size == 1) {
                    if (sleeperBerthPresent && previousSBDayStart != null || dutyTotal <= driverUsRules.maxDutyHoursForDriving) {
                        val sbDayStart = previousSBDayStart
                        if (sleeperBerthPresent && sbDayStart != null) {
                            // Passing -1 makes the sum count rests before duty except 7h-plus
                            // sleeper berth runs; the 1.5 sum below passes previousSBDuration and
                            // uses split pairing.
                            val dutyHours = sumHoursBetweenNodes(
                                sbDayStart,
                                curLog.getNextDOS(true, true), true, true, true, -1L)
                            if (dutyHours > driverUsRules.maxDutyHoursForDriving) {
                                curLog = markViolation(
                                    1.6, curLog, dutyHours,
                                    driverUsRules.maxDutyHoursForDriving)
                            }
                            val dutyHours2 = sumHoursBetweenNodes(
                                previousSBDayStart,
                                curLog.getNextDOS(true, true), true, true, true,
                                previousSBDuration)
                            if (dutyHours2 > driverUsRules.maxDutyHoursForDriving) {
                                curLog = markViolation(
                                    1.5, curLog,
                                    dutyHours2, driverUsRules.maxDutyHoursForDriving)
                            }
                        }
                    } else {
                        curLog = markViolation(
                            1.3, curLog, dutyTotal,
                            driverUsRules.maxDutyHoursForDriving)
                    }
                } else if (sleeperBerthPresent && previousSBDayStart != null
                    || dutyTotal <= driverUsRules.maxDutyHoursForDriving
                    && dutyTotalWithoutSb <= driverUsRules.maxDutyHoursForDriving) {
                    val sbDayStart = previousSBDayStart
                    if (sleeperBerthPresent && sbDayStart != null) {
                        val dutyHours = sumHoursBetweenNodes(
                            sbDayStart,
                            curLog.getNextDOS(true, true), true, true, true, -1L
                        )
                        if (dutyHours > driverUsRules.maxDutyHoursForDriving) {
                            curLog = markViolation(
                                1.6, curLog,
                                dutyHours, driverUsRules.maxDutyHoursForDriving
                            )
                        }
                        val dutyHours2 = sumHoursBetweenNodes(
                            previousSBDayStart,
                            curLog.getNextDOS(true, true), true, true, true, previousSBDuration)
                        if (dutyHours2 > driverUsRules.maxDutyHoursForDriving) {
                            curLog = markViolation(
                                1.5, curLog,
                                dutyHours2, driverUsRules.maxDutyHoursForDriving)
                        }
                    }
                } else {
                    // 1.6 is checked before 1.5, and marking 1.5 removes a 1.6 on this log, so
                    // when both limits are exceeded only 1.5 remains.
                    if (dutyTotalWithoutSb > driverUsRules.maxDutyHoursForDriving) {
                        curLog = markViolation(
                            1.6, curLog, dutyTotalWithoutSb,
                            driverUsRules.maxDutyHoursForDriving)
                    }
                    if (dutyTotal > driverUsRules.maxDutyHoursForDriving) {
                        curLog = markViolation(
                            1.5, curLog, dutyTotal,
                            driverUsRules.maxDutyHoursForDriving)
                    }
                }
            }
            if (driverUsRules.maxContinuousDriving != -1L) {
                if (continuousDrivingTotal > driverUsRules.maxContinuousDriving) {
                    curLog = markViolation(
                        1.1, curLog,
                        continuousDrivingTotal, driverUsRules.maxContinuousDriving
                    )
                }
            }
        }
        // mergeDutyViolationAtSamePoint returns the list it receives unchanged.
        curLog.dutyViolations = mergeDutyViolationAtSamePoint(curLog.dutyViolations)
        mergeDutyViolationToDupe(curLog)
        return curLog
    }

    // copy the violations of a log to the duplicate logs that follow it
    private fun mergeDutyViolationToDupe(curLog: DutyLog) {
        if (curLog.dutyViolations.size > 0) {
            var nextLogDup = curLog.getNextDOS(true, true)
            // Stops at the first node that is not a duplicate of curLog, matched by dupeHash
            // against curLog.hashCode(). A copy whose time is before the duplicate's start is
            // moved up to that start, so it lies within that node.
            while (nextLogDup != null && nextLogDup.duplicate && nextLogDup.dupeHash == curLog.hashCode()) {
                val tempDupDutyViolation: ArrayList<DutyViolation> = ArrayList()
                for (dupDutyViolation in curLog.dutyViolations) {
                    val violationDup = DutyViolation(dupDutyViolation, curLog)
                    if (violationDup.occUTCTime < nextLogDup.startTimeUTC) {
                        violationDup.occUTCTime = nextLogDup.startTimeUTC
                        violationDup.occTime = nextLogDup.startTime
                    }
                    tempDupDutyViolation.add(violationDup)
                }
                nextLogDup.dutyViolations.addAll(tempDupDutyViolation)
                nextLogDup = nextLogDup.getNextDOS(true, true)
            }
        }
    }

    /**
     * Split Log by Date and
     * Update Start Time, To Off Set Start Time at Respective Date
     * @param dutyLog
     * @return dutyLog
     */
    fun splitLogByDate(dutyLog: DutyLog?): DutyLog? {
        var dutyLogProcessed = dutyLog
        var isMidnight = true
        // Both day indexes are rebuilt on every call.
        dayStartNodes = arrayOfNulls(32)
        previousDayEndNodes = arrayOfNulls(32)

        //-------------------------------------------------
        // Set LogEvent and Log Start Time by UTC Off set
        //-------------------------------------------------
        if (dutyLogProcessed == null) {
            isMidnight = false
        } else if (dutyLogProcessed.dutyLogList.tail != null && dutyLogProcessed.startTimeUTC > dutyLogProcessed.dutyLogList.tail!!.startTimeUTC) {
            dutyLogProcessed.startTimeUTC = dutyLogProcessed.dutyLogList.tail!!.startTimeUTC
            dutyLogProcessed.setToTail()
            isMidnight = false
        }
        var log: DutyLog? = null
        //----------------------------------------
        // Add Midnight
        //----------------------------------------
        if (isMidnight) {
            // dateIndex only serves to keep the first node in log.
            var dateIndex = 0
            while (dutyLogProcessed != null) {
                var curLog: DutyLog = dutyLogProcessed
                if (Constants.ANALYSIS_LOG) {
                    println("LOG: 0 $curLog")
                }

                // getDayStartTimeInMillis is applied to the offset-adjusted start time, giving
                // that day's midnight.
                var curDateMidnight = getDayStartTimeInMillis(curLog.startTime)
                if (dateIndex == 0) {
                    log = curLog
                    dateIndex++
                }
                val toCheckLog = curLog.getNextDOS(true, true)
                if (Constants.ANALYSIS_LOG) {
                    println("LOG: 1 $toCheckLog")
                }
                if (toCheckLog != null) {
                    // Hours from that midnight to the next node's start; 24 or more means at least
                    // one midnight lies in between. Example: a node at 15:00 on day 1 and the next
                    // at 09:00 on day 3 give 57h, so midnights on day 2 and day 3 are inserted.
                    val datesDiff =
                        Math.abs(toCheckLog.startTime - curDateMidnight) / 3600000L
                    if (Constants.ANALYSIS_LOG) {
                        println("LOG: 2 $datesDiff")
                    }
                    //If It has 24 Hour of Gap at between nodes
                    if (datesDiff >= 24) {
                        //Add Updated Start and End Time with Date OffSet Adjustment
                        var i = 1
                        while (i <= datesDiff / 24) {
                            curDateMidnight += 86400000L
                            // A midnight that falls exactly on the next node's start is not
                            // inserted again.
                            if (curDateMidnight == toCheckLog.startTime) {
                                i++
                                continue
                            }
                            // Copies curLog with the offset-adjusted midnight and its UTC instant;
                            // the copy becomes curLog, so the next midnight goes after it.
                            val addLog = DutyLog(
                                curLog,
                                curDateMidnight, curDateMidnight - getOffSet(curDateMidnight)
                            )

                            if (Constants.ANALYSIS_LOG) {
                                println("LOG: 1 $addLog")
                            }
                            if (Constants.ANALYSIS_LOG) {
                                println("LOG:12 $curLog")
                            }
                            if (Constants.ANALYSIS_LOG) {
                                println("LOG:13 " + curLog.nextNode)
                            }
                            addLog.addInBetween()
                            i++
                            curLog = addLog
                        }
                    }
                }
                if (Constants.ANALYSIS_LOG) {
                    println("LOG: 4 end")
                }
                // The walk continues from the last inserted node.
                dutyLogProcessed = curLog.getNextDOS(true, true)
            }
        }
        if (Constants.ANALYSIS_LOG) {
            println("LOG: 4 end 2")
        }
        //------------------------------------------------------------------
        // Add Day Start Position and Find Corresponding Previous Day End
        //------------------------------------------------------------------
        var nextLog =
            if (log == null) null else log.nextNode
        var previousLog = (if (log == null) null else log.previousNode)
        var endOfDay = log
        var lastLog: DutyLog? = null
        while (endOfDay != null) {
            if (Constants.ANALYSIS_LOG) {
                println("LOG: 5 " + endOfDay.toString())
            }
            val curDate: Long = getDayStartTimeInMillis(endOfDay.startTime)
            val dateTimeLog = dateTimeFromUnix(curDate)
            val previousDateTime = dateTimeFromUnix(curDate - 86400000L)

            val curDate2 = dateTimeLog.dayOfMonth
            val prevDate = previousDateTime.dayOfMonth
            if (Constants.ANALYSIS_LOG) {
                println("CurDay: $curDate2 PreDay: $prevDate" + "; PreNode: ${previousLog != null}")
            }

            // Only event-type-1 nodes can start a day. A node becomes its day's start, and the
            // previous day's end, when its predecessor is on another day or the slot is still
            // empty.
            if (endOfDay.eventType == 1) {
                if (previousLog != null) {
                    val prevNodeDayStart = getDayStartTimeInMillis(previousLog.startTime)
                    val sameDay = Calculations.sameDay(prevNodeDayStart, dateTimeLog.unixMillisLong)
                    if (Constants.ANALYSIS_LOG) println("Prev: $sameDay")
                    // if the previous node is on another day or no day start is set yet, set the endOfDay
                    if (!sameDay || dayStartNodes[curDate2] == null) {
                        previousDayEndNodes[prevDate] = endOfDay
                        dayStartNodes[curDate2] = endOfDay
                    }
                } else {
                    previousDayEndNodes[prevDate] = endOfDay
                    dayStartNodes[curDate2] = endOfDay
                }
            }
            if (Constants.ANALYSIS_LOG) {
                println("dayStart  : " + dayStartNodes[curDate2])
                println("PrevDayEnd: " + previousDayEndNodes[prevDate])
                println("LOG: 6 $endOfDay")
                println("Nxt " + (nextLog == null).toString())
            }
            // last log that is not analyzed takes the previous duty status
            if (nextLog == null && !endOfDay.isAnalyze()) {
                val tempLog = endOfDay.getPreviousDOS(true)
                if (tempLog != null) {
                    // A duplicate is rewritten in place; otherwise a new log with the previous
                    // status is appended at the same start time.
                    if (endOfDay.duplicate) {
                        endOfDay.eventType = tempLog.eventType
                        endOfDay.eventCode = tempLog.eventCode
                        endOfDay.updateAnalysis(true)
                        endOfDay.extras = tempLog.extras
                    } else {
                        driverLogs.appendDutyLog(
                            tempLog.eventType, tempLog.eventCode, endOfDay.startTimeUTC,
                            endOfDay.startTimeUTC, true, tempLog.extras
                        )
                    }
                }
            }
            val followingLog = nextLog?.nextNode
            // previousLog becomes the node before the next one, which is normally the current
            // endOfDay; lastLog keeps the last node reached, which bounds the zone-split walk
            // below.
            previousLog = nextLog?.previousNode
            if (nextLog != null) {
                lastLog = nextLog
            }
            if (Constants.ANALYSIS_LOG) {
                println("LOG: 7 $nextLog")
            }

            // Go To Next DutyLog in a List
            endOfDay = nextLog
            nextLog = followingLog
        }
        //Split log after adding midnight nodes if there is any difference between time zones,
        //so that the log is split at the time zone change
        var headLog = log
        var compareLog = if (log == null) null else log.nextNode
        while (headLog != null && headLog != lastLog && compareLog != null) {
            // Adjacent nodes whose UTC starts fall under different offsets mark a time-zone
            // change.
            if (driverLogs.getOffSet(headLog.startTimeUTC) != driverLogs.getOffSet(compareLog.startTimeUTC)) {
                val headDateTime = dateTimeFromUnix(headLog.startTime)
                // Builds 00:59:59.999 on headLog's offset-adjusted date, and only a node starting
                // before that point on its day is split.
                val splitDateTime = DateTime(
                    headDateTime.year, headDateTime.month, headDateTime.dayOfMonth,
                    0, 59, 59, 999
                )
                if (headDateTime.unixMillisLong < splitDateTime.unixMillisLong) {
                    // Add node where time zone difference appears
                    val splitEnd = splitDateTime.add(
                        0,
                        (-headLog.dutyLogList.getOffSet(splitDateTime.unixMillisLong) + 3600000L) * 1.0
                    )
                    val splitEndMillis = splitEnd.unixMillisLong
                    val splitLog = DutyLog(headLog, splitEndMillis + getOffSet(splitEndMillis), splitEndMillis)
                    if (Constants.ANALYSIS_LOG) {
                        println("LOG: 1 $splitLog")
                    }
                    splitLog.addInBetween()

                    //add new node differ at time zone
                    val splitStartMillis = splitEnd.add(0, 1.0).unixMillisLong
                    val zoneLog = DutyLog(splitLog, splitStartMillis + getOffSet(splitStartMillis), splitStartMillis)
                    if (Constants.ANALYSIS_LOG) {
                        println("LOG: 1 $zoneLog")
                    }
                    zoneLog.addInBetween()
                    // Returns after the first split, so each call inserts at most one time-zone
                    // split.
                    return log
                }
            }
            headLog = compareLog
            compareLog = compareLog.nextNode
        }
        return log
    }


    /**
     * Adds a violation of the given code at the moment the limit was crossed, found by walking the
     * excess back from the next node's start. Example: a log from 10:00 to 12:00 that exceeds its
     * limit by 30 minutes is marked at 11:30. If that point is no more than a minute after the
     * log's start, or before it, the log's start is used instead; with no next node the point is
     * negative, so the start is used. Points later than violationMarkEnd plus one minute are not
     * recorded.
     */
    private fun markViolation(
        violationType: Double,
        curLog: DutyLog,
        totalDuration: Long,
        ruleDuration: Long
    ): DutyLog {
        // A 1.5 replaces any 1.6 already marked on this log.
        if (violationType == 1.5) {

            //remove entry 1.6 from violation list.
            val tempDutyViolations: ArrayList<DutyViolation> = ArrayList()
            for (dutyViolation in curLog.dutyViolations) {
                if (dutyViolation.vType.getViolationType() != 1.6) {
                    tempDutyViolations.add(dutyViolation)
                }
            }
            curLog.dutyViolations.clear()
            curLog.dutyViolations.addAll(tempDutyViolations)
        }
        val duration = totalDuration - ruleDuration
        val exceededTime = (curLog.getNextDOS(true, true)?.startTimeUTC ?: 0) - duration
        // 60000 = one minute
        if (exceededTime > curLog.startTimeUTC + 60000L) {
            if (exceededTime <= violationMarkEnd + 60000L) {
                val offsetAdjustedExceededTime = exceededTime + getOffSet(exceededTime)
                curLog.addViolation(
                    DutyViolation(
                        exceededTime, offsetAdjustedExceededTime,
                        ViolationTypeEnum(violationType)
                    )
                )
            }
        } else if (exceededTime <= violationMarkEnd + 60000L) {
            curLog.addViolation(
                DutyViolation(
                    curLog.startTimeUTC,
                    curLog.startTimeUTC + getOffSet(exceededTime),
                    ViolationTypeEnum(violationType)
                )
            )
        }
        if (Constants.ANALYSIS_LOG) {
            println("At Mark Violation: $curLog")
        }
        return curLog
    }

    protected fun getOffSet(timeInMillis: Long): Long {
        return driverLogs.getOffSet(timeInMillis)
    }

    /**
     * True when both the event type and the event code match.
     */
    private fun saveEvent(curLog: DutyLog, nextLog: DutyLog): Boolean {
        return (curLog.eventType == nextLog.eventType && curLog.eventCode == nextLog.eventCode)
    }

    /**
     * Passes 0 for previousSBDuration, which allows split pairing with no half carried in.
     */
    fun sumHoursBetweenNodes(
        startLog: DutyLog?, endLog: DutyLog?,
        includeDrivingHours: Boolean, includeODNDHours: Boolean, includeOffSBHours: Boolean
    ): Long {
        return sumHoursBetweenNodes(
            startLog, endLog, includeDrivingHours, includeODNDHours,
            includeOffSBHours, 0L
        )
    }

    /**
     * Sums durations from startLog up to but not including endLog, following getNextDOS(true,
     * true); the walk also stops before a node that has no nextNode. Driving and
     * on-duty-not-driving time are added according to their flags. With includeOffSBHours, an
     * off-duty or sleeper berth run that ends right before duty is also added, unless it counts as
     * a split half. Returns 0 for a null start, a start equal to the end, or a start with no next
     * node.
     */
    private fun sumHoursBetweenNodes(
        startLog: DutyLog?, endLog: DutyLog?,
        includeDrivingHours: Boolean, includeODNDHours: Boolean, includeOffSBHours: Boolean,
        previousSBDuration: Long
    ): Long {
        //  1.6 dt = dutyTotalDay - breakTotal with initial SBDuration = onDutyTotalConsiderSB
        //  1.5 dt = dutyTotalDay with SBDuration = currentSBtotal
        //  1.1 continuous driving
        //  1.4 dw
        //  1.3 dt
        //  1.2 dw

        var previousSBDuration = previousSBDuration
        var curLog = startLog
        // -1 keeps the first node from continuing an earlier run.
        var prevType = -1
        val prevLog = startLog?.previousNode
        // Event code of the node just before startLog, used to tell whether the start itself
        // follows a rest.
        val startPrevCode = if (startLog != null && prevLog != null) prevLog.eventCode else -1
        val nxtLog = startLog?.getNextDOS(true, true)

        if (startLog != null && startLog != endLog) {
            if (nxtLog != null) {
                var breakTotal = 0L
                var consecutiveBreakTotal = 0L
                var odndTotal: Long = 0
                var isMultipleReset = false
                do {
                    if (curLog != null && curLog.eventType == 1 && curLog.isAnalyze()) {
                        val nextDOS = curLog.getNextDOS(true, true)

                        val curType = if (curLog.eventCode == 5) 1 else curLog.eventCode

                        val nxtType: Int? = if (nextDOS != null && nextDOS.eventCode == 5) 1 else nextDOS?.eventCode

                        // sleeper berth total
                        if (prevType == 2 && curType == 2) {
                            breakTotal += curLog.duration
                        } else if (curType == 2) {
                            breakTotal = curLog.duration
                        } else if (curType == 3 || curType == 4) {
                            breakTotal = 0
                        }

                        // consecutive off duty / sleeper berth total
                        if ((prevType == 1 || prevType == 2) && (curType == 1 || curType == 2)) {
                            consecutiveBreakTotal += curLog.duration
                        } else if (curType == 1 || curType == 2) {
                            consecutiveBreakTotal = curLog.duration
                        } else {
                            consecutiveBreakTotal = 0
                        }
                        // Rest runs are only judged when the next node is duty, where the run
                        // totals are complete.
                        if (curType == 3 && includeDrivingHours
                            || curType == 4 && includeODNDHours) {
                            odndTotal += curLog.duration
                        } else if ((curType == 1 || curType == 2)
                            && (nxtType == 3 || nxtType == 4) && includeOffSBHours) {
                            if (previousSBDuration != -1L) {
                                // isMultipleReset marks that a pairing has already been used; it
                                // is set here when the start follows a rest and the carried half
                                // is 2h up to 7h.
                                if (((startPrevCode == 1) || (startPrevCode == 2))
                                    && previousSBDuration >= 7200000L
                                    && previousSBDuration < 25200000L
                                ) {
                                    isMultipleReset = true
                                }
                                // A sleeper berth run of 7h or more is not counted. It replaces
                                // previousSBDuration unless no half is carried and the run alone
                                // reaches 10h.
                                if (curType == 2 && breakTotal >= 25200000L) {
                                    if (previousSBDuration != 0L && previousSBDuration + breakTotal >= 36000000L) {
                                        previousSBDuration = breakTotal
                                    }
                                    if (previousSBDuration + breakTotal < 36000000L) {
                                        previousSBDuration = breakTotal
                                    }
                                    isMultipleReset = false
                                } else if ((curType != 1 && curType != 2) || consecutiveBreakTotal < 7200000L) {
                                    odndTotal += consecutiveBreakTotal
                                } else if (previousSBDuration != 0L && (previousSBDuration + consecutiveBreakTotal) >= 36000000L) {
                                    if (!isMultipleReset) {
                                        previousSBDuration = consecutiveBreakTotal
                                        isMultipleReset = true
                                    } else {
                                        odndTotal += consecutiveBreakTotal - if (breakTotal >= 25200000L) breakTotal else 0
                                    }
                                } else {
                                    // A run that does not pair counts only when a half is carried.
                                    if (previousSBDuration != 0L) {
                                        odndTotal += consecutiveBreakTotal
                                    }
                                    isMultipleReset = false
                                }
                            } else if (curType != 2 || breakTotal < 25200000L) {
                                if ((curType == 1 || curType == 2) && consecutiveBreakTotal >= 7200000L) {
                                    odndTotal += (consecutiveBreakTotal - if (breakTotal >= 25200000L) breakTotal else 0)
                                } else {
                                    odndTotal += consecutiveBreakTotal
                                }
                            }
                            if (Constants.ANALYSIS_LOG) {
                                println("0|")
                            }
                        }

                        prevType = curType
                    }
                    curLog = curLog?.getNextDOS(true, true)
                } while (curLog != null && curLog != endLog && curLog.nextNode != null)
                return odndTotal
            }
            return 0L
        }
        return 0L
    }

    /**
     * Cuts the list to a window. Returns the last node starting no later than fromTime plus one
     * second, or the given node if none does. The first following node that starts at or after
     * toTime becomes the tail, taking the preceding node's event code and a UTC start of toTime
     * minus the offset at the preceding node's start.
     */
    open fun trimLogByDate(
        dutyLogProcessed: DutyLog?,
        fromTime: Long,
        toTime: Long
    ): DutyLog? {
        var current: DutyLog? = dutyLogProcessed
        var resultLog: DutyLog? = dutyLogProcessed
        while (current != null) {
            if (current.startTimeUTC <= fromTime + 1000) {
                resultLog = current
            }
            val toCheck = current.nextNode
            if (toCheck != null && toCheck.startTimeUTC >= toTime) {
                toCheck.eventCode = current.eventCode

                toCheck.startTimeUTC = toTime
                toCheck.startTimeUTC = toTime - getOffSet(current.startTimeUTC)
                toCheck.setToTail()
                break
            }
            current = toCheck
        }
        return resultLog
    }

    fun getDayStartTimeInMillis(timeInMillis: Long): Long {
        // Floors to whole days. Example: 1.5 days in milliseconds (129600000) gives 86400000;
        // applied to offset-adjusted times it gives the stored local midnight.
        return timeInMillis / 86400000L * 86400000L
    }

    /**
     * Returns the last millisecond of time's day, or the tail's start when time is on the tail's
     * day. Example: a time on the 3rd with the tail on the 5th gives 23:59:59.999 on the 3rd.
     */
    fun getDayEndTimeInMillis(time: Long): Long {
        val tailStartTime = driverLogs.tail?.startTimeUTC ?: 0
        val tail = dateTimeFromUnix(tailStartTime)
        return if (!Calculations.sameDay(time, tailStartTime)) {
            getDayStartTimeInMillis(time) + 86400000L - 1
        } else {
            tail.unixMillisLong
        }
    }

    private fun dateTimeFromUnix(millis: Long): DateTime {
        return DateTime(millis)
    }

    @Suppress("SameParameterValue")
    private fun dateTimeFromParts(year: Int, month: Int, date: Int, hour: Int, minute: Int, second: Int, millis: Int): DateTime {
        return DateTime(year, month, date, hour, minute, second, millis)
    }

    private fun mergeDutyViolationAtSamePoint(dutyViolations: ArrayList<DutyViolation>): ArrayList<DutyViolation> {
        return dutyViolations
    }

    /**
     * Returns 0 without reading any log.
     */
    fun getConsecutiveSB(): Long {
        return 0L
    }
}
