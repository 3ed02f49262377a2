/*
 * Walks a driver's duty log list in time order, adds each duty-status node's duration to the
 * inherited day and week counters and to the Canada-specific counters below, and marks violations
 * on the nodes against the limits held in a DriverRuleCANADA. analyzeCanadaRules drives the pass.
 * For each analysable node it adds the time by event code, lets resetHours decide whether the rest
 * just taken resets the day, the mid-week window or the week, checks the limits when the node
 * overlaps the violation window, and stores a snapshot. For split sleeper berth it remembers the
 * two latest qualifying berth periods and recounts hours from the earlier one. For the "South"
 * direction a second pass totals off duty and driving per calendar day, so that deferral
 * violations can be flagged and later withdrawn; nothing clears the counters before a pass starts.
 */
package com.zenvirio.eld.violation

import com.soywiz.klock.DateTime
import com.zenvirio.eld.util.Calculations
import com.zenvirio.eld.util.Constants

/**
 * Subclass of DriverLogAnalysis. The inherited counters (tWeekTotal, tBreakTotal,
 * sleeperBerthTotal, drivingTotal, dutyTotal and others) are updated here next to the fields
 * declared below. getBreak1Hours, resetBreakTime and addBreakHours1 are open for subclasses.
 */
open class DriverLogAnalysisCANADA : DriverLogAnalysis {

    /**
     * Day-wise driving of the day whose driving went over maxDrivingHoursInADay. It is added to
     * the next day's driving and compared with mMaxDrivingForTwoDays, and it is also read by
     * deferringDrivingHours.
     */
    var drivingDayOneDuration = 0L
    /**
     * Set by the first resetDay whose next node is on duty.
     */
    var isFirstDayBreakReached = false
    /**
     * Set from the second such reset onward. Only then does a previous day's break exist, which
     * the South day-break checks compare with the current one.
     */
    var isSecondDayBreakReached = false
    /**
     * True from the day-boundary check that found driving over the daily limit until the next
     * day-boundary check, which settles the two-day total.
     */
    var drivingDeferringReached = false
    /**
     * Driving added up by parseDayWiseRules since the last calendar-day change.
     * analyzeCanadaOffDutyViolations clears it.
     */
    var dayWiseDrivingHours: Long = 0
    /**
     * Sum of the durations of rest nodes that were counted as daily off duty. On each day reset
     * that has on duty next, it moves into previousOtherOffDay and starts again at zero.
     */
    var otherHoursOffDuty: Long = 0
    var previousOtherOffDay: Long = 0
    /**
     * The node just before the new day start, recorded at the second and later day resets. The
     * South break violations 2.6 and 2.15 are attached to this node rather than to the current
     * one.
     */
    var previousBreakDutyLog: DutyLogList.DutyLog? = null

    constructor() : super() {
        // A secondary constructor body runs after the property initializers, so this -1 replaces
        // the 0 set further down. It holds until the first day reset with on duty next stores a
        // real break. Because -1 is below both 8 and 10 hours, the South checks treat it as a
        // short break.
        tCurrentDayBreakDuration = -1
    }

    /**
     * Takes the rules and the log list from analysis. The violation window runs from the head's
     * start to the tail's start, and each end is 0 when the list has no node there.
     */
    constructor(analysis: Analysis) : this() {
        this.analysis = analysis
        driverCanadaRules = analysis.driverRuleCA
        driverLogs = analysis.dutyLogList
        violationMarkStart = analysis.dutyLogList.head?.startTimeUTC ?: 0L
        violationMarkEnd = analysis.dutyLogList.tail?.startTimeUTC ?: 0L
    }

    /**
     * Also places the day, week, mid-week and off-duty start markers on the list head, so the
     * first reset has a starting point.
     */
    constructor(analysis: Analysis, teamStatus: Boolean) : this(analysis) {
        mDayStart = driverLogs.head
        mWeekStart = driverLogs.head
        weekMidStart = driverLogs.head
        mOffDutyStartTime = driverLogs.head
        this.teamStatus = teamStatus
    }

    constructor(analysis: Analysis, teamStatus: Boolean, direction: String?) : this(analysis) {
        mDayStart = driverLogs.head
        mWeekStart = driverLogs.head
        weekMidStart = driverLogs.head
        mOffDutyStartTime = driverLogs.head
        this.teamStatus = teamStatus

    }

    /**
     * Builds the analysis from an explicit log list, window and rule set. analysis and the start
     * markers are left as the base class sets them.
     */
    constructor(
        dutyLogList: DutyLogList,
        violationStart: Long,
        violationEnd: Long,
        driverRuleCANADA: DriverRuleCANADA,
        teamStatus: Boolean
    ) : this() {
        driverLogs = dutyLogList
        violationMarkStart = violationStart
        violationMarkEnd = violationEnd
        driverCanadaRules = driverRuleCANADA
        this.teamStatus = teamStatus
    }

    /**
     * Set by every constructor except the no-argument one. On an instance built with that one
     * alone, the first rule lookup throws UninitializedPropertyAccessException.
     */
    private lateinit var driverCanadaRules: DriverRuleCANADA
    /**
     * End time of the latest rest of at least minContinuousRestIn14Days. analyzeCanadaRules seeds
     * it with the head's start, and the 14-day check measures from it.
     */
    private var last24HoursBreakCompleteTime: Long = 0
    /**
     * Length of the older of the two latest qualifying sleeper berth periods (team drivers: break
     * periods). Its sum with latestSBDuration decides whether the split counts as a day reset.
     */
    override var previousSBDuration: Long = 0
    override var latestSBDuration: Long = 0
    /**
     * Starts true. It turns false when a rest before duty falls short of minRestForWeekReset while
     * the week total is at its limit, and only resetWeek makes it true again.
     */
    private var cycleResetReached = true
    private var weekMidStart: DutyLogList.DutyLog? = null
    /**
     * Holds tBreakTotal as it stood at the last day reset whose next node was on duty, that is,
     * the break that opened the current day.
     */
    private var tCurrentDayBreakDuration: Long = 0
    /**
     * Off duty credited to the current day. It starts with the break that opened the day and grows
     * with each rest of at least minRestCountedForDailyOffDuty that is followed by duty.
     */
    private var tOffDutyTotal: Long = 0
    private var tDayWiseOffDutyTotal: Long = 0
    /**
     * tOffDutyTotal of the day that ended at the last day reset with on duty next.
     */
    private var tPreviousDayBreakTotal: Long = 0
    /**
     * Driving plus on-duty time since weekMidStart. It is compared with maxDutyHoursWeekMid for
     * 14-day cycles.
     */
    private var tWeekMidTotal: Long = 0
    var previousdayshortage: Long = 0
    /**
     * Driving plus on-duty-not-driving time since the day start. It is readable inside the module
     * but only this class writes it.
     */
    internal var tDutyPlusDrivingTotal: Long = 0
        private set
    /**
     * Off-duty time since the last duty event or reset. Any duty time clears it.
     */
    private var tBreak1Total: Long = 0
    /**
     * Set by the day-wise pass when a day's off duty is below mMinRestForDay.
     * deferringDayOneDuration keeps that day's off duty for the two-day check.
     */
    private var deferringReached = false
    private var deferringDayOneDuration: Long = 0

    private var teamStatus = false

    private fun getWeekTotalAfterAnalysis(curLog: DutyLogList.DutyLog): Long {
        return getWeekTotal(curLog)
    }

    /**
     * When tWeekTotal is within maxDutyHoursInWeek it is returned as it is. Otherwise the week is
     * recounted: the day-of-month key of the instant (weekDays + 1) days before curLog selects an
     * entry in dayStartNodes, and hours are summed from that day's start node to curLog. Example:
     * curLog on the 20th with weekDays 7 gives key 12. If dayStartNodes has no entry at key 12,
     * tWeekTotal is returned unchanged.
     */
    private fun getWeekTotal(curLog: DutyLogList.DutyLog): Long {
        val maxHoursThisWeek = driverCanadaRules.maxDutyHoursInWeek
        var wDays = driverCanadaRules.weekDays
        if(tWeekTotal <= maxHoursThisWeek){
            return tWeekTotal
        }else {
            var date = DateTime.Companion(curLog.startTimeUTC - (wDays + 1) * 86400000L).dayOfMonth
            if (dayStartNodes[date] != null) {
                var startNode = dayStartNodes[date]
                // Steps back one key at a time, wrapping from 0 to the last index. It stops at the
                // first non-null start node that begins at or before curLog, which covers a key
                // that points into a later month.
                while (startNode == null || startNode.startTimeUTC > curLog.startTimeUTC) {
                    date = (date - 1 + dayStartNodes.size) % dayStartNodes.size
                    startNode = dayStartNodes[date]
                }
               return  sumHoursBetweenNodes(startNode, curLog, true, true, false)
            }
        }
        return tWeekTotal
    }

    /**
     * Returns tWeekTotal as it is, without the window recount done by getWeekTotal. The
     * cycle-reset check uses it.
     */
    private fun getWeekDrivingTotal(curLog: DutyLogList.DutyLog): Long {
        val maxHoursThisWeek = driverCanadaRules.maxDutyHoursInWeek
        var wDays = driverCanadaRules.weekDays
        return tWeekTotal
    }

    @Deprecated("getTDutyPlusDrivingTotal", ReplaceWith("getTDutyPlusDrivingTotal()"))
    fun gettDutyPlusDrivingTotal(): Long {
        return tDutyPlusDrivingTotal
    }

    @Deprecated("getTOffDutyTotal", ReplaceWith("getTOffDutyTotal()"))
    private fun gettOffDutyTotal(): Long {
        return tOffDutyTotal
    }

    @Deprecated("getTCurrentDayBreakDuration")
    private fun gettCurrentDayBreakDuration(): Long = tCurrentDayBreakDuration

    @Deprecated("getTPreviousDayBreakTotal")
    private fun gettPreviousDayBreakTotal(): Long = tPreviousDayBreakTotal

    /**
     * Reads the deferral flag that the day-wise pass stores on the tail. The !! throws on an empty
     * list.
     */
    fun isOffDutyDeferringStatus() = driverLogs.tail!!.offDutyDeferringStatus


    /**
     * Off-duty time since the last duty event. addDutyHours, resetBreakTime and resetDay clear it.
     */
    protected open fun getBreak1Hours() = tBreak1Total

    fun getWeekMidStartAfterAnalysis(): DutyLogList.DutyLog? = weekMidStart
    fun getWeekMidTotalAfterAnalysis() = tWeekMidTotal
    fun getCurrentDayBreakDurationAfterAnalysis() = tCurrentDayBreakDuration
    fun getTOffDutyTotalAfterAnalysis() = tOffDutyTotal
    @Deprecated("")
    fun gettOffDutyTotalAfterAnalysis() = tOffDutyTotal
    fun getPreviousDayBreakTotalAfterAnalysis() = tPreviousDayBreakTotal

    /**
     * While a split berth pair is active, driving is recounted from the node after the earlier
     * berth period through to the tail. Only driving is selected, so the size limit of 1 has no
     * effect. Otherwise the base drivingTotal is returned.
     */
    override fun getDrivingTotalAfterAnalysis(): Long {
        return if (sleeperBerthPresent && previousSBDayStart != null) {
            sumHoursBetweenNodesCANADA(
                previousSBDayStart, driverLogs.tail, true, false, false, false,
                1
            )
        } else {
            drivingTotal
        }
    }

    /**
     * Off duty still to take today. When the previous day's break was under 10 hours, the
     * shortfall is carried over. Example: previous 8h and today 3h give 20 - 8 - 3 = 9h. With a
     * previous break of 10h or more and today at 4h, the result is 10 - 4 = 6h.
     */
    fun getOffDutyPerDay(): Long {
        return if (getPreviousDayBreakTotalAfterAnalysis() < 10 * 3600000L) {
            20 * 3600000L - getPreviousDayBreakTotalAfterAnalysis() - getTOffDutyTotalAfterAnalysis()
        } else {
            10 * 3600000L - getTOffDutyTotalAfterAnalysis()
        }
    }

    /**
     * The break that opened the current day plus the previous day's counted off duty.
     */
    fun getOffDutyFor14Day(): Long {
        return getCurrentDayBreakDurationAfterAnalysis() + getPreviousDayBreakTotalAfterAnalysis()
    }

    fun getWeekMidBreak(): Long = getWeekMidTotalAfterAnalysis()

    fun getDrivingForTwoDays(): Long {
        return deferringDrivingHours
    }

    fun getOffDutyForTwoDays(): Long {
        return deferringOffDutyHours
    }

    fun getDutyTotalForDriving(): Long {
        return tDutyPlusDrivingTotal
    }

    /**
     * With an active split berth pair, sums all four statuses from the earlier berth node to the
     * tail. Sleeper periods of at least 2 hours (4 for teams) are left out, as
     * sumHoursBetweenNodesCANADA explains. Without the pair, the base dutyTotal is returned.
     */
    fun getDutyDurationAfterAnalysis(): Long {
        return if (sleeperBerthPresent && previousSBDayStart != null) {
            var minSBSize: Long = 2
            if (teamStatus) {
                minSBSize = 4
            }
            sumHoursBetweenNodesCANADA(
                previousSBDayStart, driverLogs.tail, true, true, true, true,
                minSBSize * 3600000
            )
        } else {
            dutyTotal
        }
    }

    /**
     * Same recount as above, but only driving and on-duty-not-driving are selected.
     */
    fun getDrivingPlusODNDTotalAfterAnalysis(): Long {
        return if (!sleeperBerthPresent || previousSBDayStart == null) {
            tDutyPlusDrivingTotal
        } else {
            sumHoursBetweenNodesCANADA(
                previousSBDayStart, driverLogs.tail, true, true, false, false,
                1
            )
        }
    }

    /**
     * Zero unless the tail carries the deferral flag. Otherwise it is the off duty still owed,
     * mMinRestForDay minus the first day's off duty. Example: if mMinRestForDay were 10h and day
     * one had 8h, 2h would be owed.
     */
    val deferringOffDutyHours: Long
        get() {
            return if (!driverLogs.tail!!.offDutyDeferringStatus) {
                0
            } else {
                driverCanadaRules.mMinRestForDay - deferringDayOneDuration
            }
        }

    @Deprecated("", ReplaceWith("deferringOffDutyHours"))
    fun getdeferringOffDutyHours(): Long {
        return deferringOffDutyHours
    }

    /**
     * Zero unless the tail carries the deferral flag. Otherwise it is maxDrivingHoursInADay minus
     * the driving recorded for the first deferral day.
     */
    val deferringDrivingHours: Long
        get() {
            return if (!driverLogs.tail!!.offDutyDeferringStatus) {
                0
            } else {
                driverCanadaRules.maxDrivingHoursInADay - drivingDayOneDuration
            }
        }

    @Deprecated("", ReplaceWith("deferringDrivingHours"))
    fun getdeferringDrivingHours(): Long {
        return deferringDrivingHours
    }

    /**
     * The resets cascade from week to mid-week to day. A week reset therefore also clears the
     * mid-week and day totals and, when the next node is on duty, carries the finished break into
     * the day history.
     */
    private fun resetWeek(curLog: DutyLogList.DutyLog, isNextNodeOnDuty: Boolean) {
        tWeekTotal = 0
        mWeekStart = curLog
        cycleResetReached = true
        resetWeekMid(curLog, isNextNodeOnDuty)
    }

    /**
     * Open hook. Here it only clears tBreak1Total.
     */
    open fun resetBreakTime(log: DutyLogList.DutyLog, resetBreak: Boolean) {

        tBreak1Total = 0
    }

    private fun resetWeekMid(curLog: DutyLogList.DutyLog, isNextNodeOnDuty: Boolean) {
        tWeekMidTotal = 0
        weekMidStart = curLog
        resetDay(curLog, isNextNodeOnDuty)
    }

    /**
     * Clears the day counters and moves the day start to curLog. Only when the next node is on
     * duty does the finished rest become day history. tOffDutyTotal moves to
     * tPreviousDayBreakTotal, tBreakTotal moves to tCurrentDayBreakDuration, and tOffDutyTotal
     * restarts with breakHours, so the rest that opened the day counts toward that day. Without
     * the flag, the break and off-duty totals carry on into the next node.
     */
    private fun resetDay(curLog: DutyLogList.DutyLog, isNextNodeOnDuty: Boolean) {
        tDutyTotal = 0
        tDrivingTotal = 0
        tDutyPlusDrivingTotal = 0
        tContinuousDrivingTotal = 0
        // Turns the limit checks back to the plain day totals. previousSBDayStart is left as it
        // is.
        sleeperBerthPresent = false
        mDayStart = curLog
        resetODNDHours()
        if (isNextNodeOnDuty) {  // the next node is on duty: carry the finished break into the day totals
            tPreviousDayBreakTotal = tOffDutyTotal
            tCurrentDayBreakDuration = tBreakTotal
            // Only the second and later resets record previousBreakDutyLog, because the first
            // reset has no earlier day to compare with.
            if (isFirstDayBreakReached) {
                isSecondDayBreakReached = true
                if (curLog != null) {
                    previousBreakDutyLog = curLog.previousNode
                }
            }
            isFirstDayBreakReached = true
            // Cleared before the add below, so the new day holds only the break that opened it.
            // Clearing after the add would zero it.
            tOffDutyTotal = 0
            addOffDutyHours(breakHours)

            // The break counters are cleared only after they were read for
            // tCurrentDayBreakDuration and addOffDutyHours. Clearing them first would store zero
            // breaks.
            tBreakTotal = 0
            tBreak1Total = 0
            tSleeperBerthTotal = 0

            previousOtherOffDay = otherHoursOffDuty
            otherHoursOffDuty = 0

        }

    }

    /**
     * Restarts the day counters at curLog, which resetHours passes as the earlier berth node. The
     * day limits are then counted from the split rest instead of the last long rest. When the flag
     * is true, the split pairing and the break hours are dropped as well.
     */
    private fun resetDayForSplitBerth(curLog: DutyLogList.DutyLog, isNextNodeOnDuty: Boolean) {
        tDutyTotal = 0
        tDrivingTotal = 0
        tDutyPlusDrivingTotal = 0
        tContinuousDrivingTotal = 0
        mDayStart = curLog
        resetODNDHours()
        resetContinuousDriving(curLog)

        if (isNextNodeOnDuty) {

            sleeperBerthPresent = false
            previousSBDayStart = null
            latestSBDayStart = null
            resetBreakHours()

        }

    }

    /**
     * When the next node is on duty, it stops treating the current pair as a split berth for the
     * limit checks. The remembered berth nodes and durations are kept.
     */
    private fun resetDayForSplitBerth2(curLog: DutyLogList.DutyLog, isNextNodeOnDuty: Boolean) {

        if (isNextNodeOnDuty) {
            sleeperBerthPresent = false

        }

    }

    /**
     * Any duty time ends a rest, so the break, break1 and sleeper accumulators are cleared.
     * resetHours also calls this with short rests, which adds them to the duty and
     * continuous-driving totals instead of letting them interrupt the span.
     */
    private fun addDutyHours(duration: Long) {
        tDutyTotal = tDutyTotal + duration
        tContinuousDrivingTotal = tContinuousDrivingTotal + duration
        tBreakTotal = 0
        tBreak1Total = 0

        tSleeperBerthTotal = 0
    }

    private fun addDutyPlusDrivingHours(dutyHourEntry: Long) {
        tDutyPlusDrivingTotal = tDutyPlusDrivingTotal + dutyHourEntry
    }

    open fun addBreakHours1(dutyTime: Long) {
        tBreak1Total = tBreak1Total + dutyTime
    }

    private fun addWeekMidDutyHours(dutyHourEntry: Long) {
        tWeekMidTotal = tWeekMidTotal + dutyHourEntry
    }

    private fun addOffDutyHours(dutyHourEntry: Long) {
        tOffDutyTotal = tOffDutyTotal + dutyHourEntry
    }

    @Deprecated("")
    private fun addDaywiseDrivingHours(dutyHourEntry: Long) {
        dayWiseDrivingHours = dayWiseDrivingHours + dutyHourEntry
    }

    private fun addDayWiseDrivingHours(duration: Long) {
        dayWiseDrivingHours += duration
    }


    private fun resetDayWiseDrivingHours() {
        dayWiseDrivingHours = 0
    }

    @Deprecated("")
    private fun resetDaywiseOffDutyTotal() {
        resetDayWiseOffDutyTotal()
    }

    private fun resetDayWiseOffDutyTotal() {
        tDayWiseOffDutyTotal = 0
    }

    private fun addDayWiseOffDutyHours(onDutyOffTotal: Long) {
        tDayWiseOffDutyTotal = tDayWiseOffDutyTotal + onDutyOffTotal
    }

    @Deprecated("")
    private fun addDaywiseOffDutyHours(onDutyOffTotal: Long) {
        addDayWiseOffDutyHours(onDutyOffTotal)
    }

    /**
     * Clears the same total as resetDayWiseOffDutyTotal.
     */
    private fun resetWorkDay() {
        tDayWiseOffDutyTotal = 0
    }

    private fun addOtherHoursOffDutyHours(duration: Long) {
        otherHoursOffDuty += duration
    }

    /**
     * Runs the full pass and returns the same list, with snapshots and violations on its nodes.
     */
    fun analyzeCanadaRules(): DutyLogList {

        // The head is replaced by what splitLogByDate returns before the walk, so both this loop
        // and the day-wise pass walk that list.
        driverLogs.head = splitLogByDate(driverLogs.head)
        var curLog = driverLogs.head

        // Seeds the 14-day baseline with the first node's start. The !! throws when the list is
        // empty.
        last24HoursBreakCompleteTime = driverLogs.head!!.startTimeUTC
        var curEventCode: Int
        var startTime: Long
        var endTime: Long

        var nextLog: DutyLogList.DutyLog? = null
        while (curLog != null) {
            // Event code 5 is handled as 1 (off duty) in every count below.
            curEventCode = if (curLog.eventCode == 5) 1 else curLog.eventCode
            startTime = curLog.startTimeUTC
            // The next node comes from getNextDOS, so nodes it passes over are not counted in this
            // loop. Each counted node contributes its own duration.
            nextLog = curLog.getNextDOS(true, true)
            // Only nodes of event type 1 that pass isAnalyze and have a following status are
            // counted. The last node therefore adds nothing and triggers no reset.
            if (curLog.eventType == 1 && curLog.isAnalyze() && nextLog != null) {

                if (curLog.hasAdverseDriving()) {
                    driverUsRules.updateAdverseDriving(true)
                }

                val nextEventCode = if (nextLog.eventCode == 5) 1 else nextLog.eventCode
                endTime = nextLog.startTimeUTC
                val eventDurationHours = curLog.duration
                when (curEventCode) {
                    // Off duty adds to the break totals and resets the sleeper accumulator, so
                    // sleeperBerthTotal measures only uninterrupted berth time.
                    1 -> {

                        addBreakHours(curLog, eventDurationHours)
                        addBreakHours1(eventDurationHours)
                        //sleep total to reset to zero
                        resetSleeperBerthHours()

                        dayOffDutyTotal += eventDurationHours
                    }
                    2 -> {
                        addSleeperBerthHours(curLog, eventDurationHours)
                        daySleeperBerthTotal += eventDurationHours
                    }
                    // Driving adds to the week, mid-week, duty, driving and duty-plus-driving
                    // totals. It then clears the break totals, so the next rest is measured from
                    // zero.
                    3 -> {
                        addWeekDutyHours(curLog, eventDurationHours)
                        addWeekMidDutyHours(eventDurationHours)
                        addDutyHours(eventDurationHours)
                        addDrivingHours(curLog, eventDurationHours)
                        addDutyPlusDrivingHours(eventDurationHours)
                        resetBreakHours()
                        dayDrivingTotal += eventDurationHours
                    }
                    // On-duty-not-driving follows the same path as driving, except that it adds to
                    // the ODND total instead of the driving total.
                    4 -> {
                        addWeekDutyHours(curLog, eventDurationHours)
                        addWeekMidDutyHours(eventDurationHours)
                        addDutyHours(eventDurationHours)
                        addODNDHours(curLog, eventDurationHours)
                        addDutyPlusDrivingHours(eventDurationHours)
                        resetBreakHours()
                        dayDutyTotal += eventDurationHours
                    }
                }


                // resetHours runs after this node's time is added, so the reset decisions see the
                // rest including this node.
                resetHours(curLog, nextLog, curEventCode, nextEventCode)
                // Limits are checked only for nodes that overlap the violation window. Example: a
                // node from 10:00 to 12:00 with a window ending at 11:00 is checked.
                if (startTime <= violationMarkEnd && violationMarkStart <= endTime) {
                    analyzeCanadaViolations(curLog, sleeperBerthPresent)
                }

            }

            // Every node gets a snapshot, including nodes the totals skipped, so each node carries
            // the day totals as they stood when it was reached.
            updateSnapshot(curLog)
            curLog = nextLog
        }
        // The "South" direction gets the calendar-day off-duty and driving pass over the same
        // nodes.
        if (driverCanadaRules.direction.equals("South")) {
            parseDayWiseRules(driverLogs.head!!)
        }
        mergeLastNode()
        return driverLogs
    }

    /**
     * Fills 5 of the 8 slots, leaving indices 5 to 7 at 0. When there is no next node, or it
     * starts after the end of this node's day, the day totals are cleared after the save, so the
     * last node of a day keeps that day's totals.
     */
    override fun updateSnapshot(curLog: DutyLogList.DutyLog) {
        dayWeekTotal = getWeekTotal(curLog)
        val endTime = getDayEndTimeInMillis(curLog.startTimeUTC)
        var isEndReached = false
        if (curLog.nextNode != null && curLog.nextNode!!.startTimeUTC <= endTime) {
            isEndReached = false
        } else {
            isEndReached = true
        }
        val curDutySnapShot = LongArray(8)
        curDutySnapShot[0] = dayWeekTotal
        curDutySnapShot[1] = dayOffDutyTotal
        curDutySnapShot[2] = daySleeperBerthTotal
        curDutySnapShot[3] = dayDrivingTotal
        curDutySnapShot[4] = dayDutyTotal
        curLog.snapShot = curDutySnapShot
        if (isEndReached) {
            resetDayTotals()
        }
    }

    /**
     * Checks one node against each configured limit and marks violations on it or on a related
     * node. -1 in a rule marks it as unset. The duration here comes from nextNode, not from
     * getNextDOS.
     */
    private fun analyzeCanadaViolations(curLog: DutyLogList.DutyLog, sleeperBerthPresent: Boolean) {
        val eventCode = curLog.eventCode
        val startTime = curLog.startTimeUTC
        var eventDurationHours: Long = 0
        if (curLog.nextNode != null) {
            eventDurationHours = curLog.nextNode!!.startTimeUTC - startTime
        }

        val nextEventCode: Int? = curLog.nextNode?.eventCode

        // more than 14 days since the last 24-hour break
        if (driverCanadaRules.maxDutyHoursInWeek != -1L && eventCode == 3) {
            // For a driving node that ends more than 14 days after the last qualifying 24-hour
            // rest, 2.11 is marked.
            if (last24HoursBreakCompleteTime + 14 * 24 * 3600000L < startTime + eventDurationHours) {
                markViolation(
                    2.11,
                    curLog,
                    last24HoursBreakCompleteTime + 14 * 24 * 3600000L,
                    driverCanadaRules.maxDutyHoursInWeek
                )
            }
        }

        // As in the other guards, -1L is the "rule unset" value.
        if (driverCanadaRules.maxDutyHoursInWeek != -1L && eventCode == 3 && getWeekTotal(curLog) > driverCanadaRules.maxDutyHoursInWeek) {
            // A 7-day cycle marks 2.16 and a 14-day cycle marks 2.17. The mid-week check below
            // runs only when the week total is not over its limit.
            when (driverCanadaRules.getWeeKDays()) {
                7 -> {
                    markViolation(2.16, curLog, getWeekTotal(curLog), driverCanadaRules.maxDutyHoursInWeek)
                }
                14 -> {
                    markViolation(2.17, curLog, getWeekTotal(curLog), driverCanadaRules.maxDutyHoursInWeek)
                }
                else -> {
                }
            }
        } else if (driverCanadaRules.maxDutyHoursWeekMid != -1L && eventCode == 3) {
            // The mid-week limit applies only to 14-day cycles and is marked as 2.4.
            if (tWeekMidTotal > driverCanadaRules.maxDutyHoursWeekMid) {
                when (driverCanadaRules.getWeeKDays()) {
                    14 -> {
                        markViolation(
                            2.4, curLog, tWeekMidTotal,
                            driverCanadaRules.maxDutyHoursWeekMid
                        )
                    }
                }
            }
        }

        // At a switch from rest to duty, if the week total has reached its limit and the rest was
        // shorter than minRestForWeekReset, the cycle counts as not reset. From then on every
        // driving node is marked until resetWeek runs.
        if (driverCanadaRules.maxDutyHoursInWeek != 1L && (eventCode == 1 || eventCode == 2) && (nextEventCode == 3 || nextEventCode == 4)) {
            val dutyDayDurationTotal = getWeekDrivingTotal(curLog)
            if (dutyDayDurationTotal >= driverCanadaRules.maxDutyHoursInWeek && breakHours > 0 && breakHours < driverCanadaRules.minRestForWeekReset) {
                cycleResetReached = false
            }
        }

        // Reset violations are placed at the node's start, not at a computed crossing time.
        if (!cycleResetReached) {
            if (driverCanadaRules.maxDutyHoursInWeek != 1L && eventCode == 3) {
                when (driverCanadaRules.getWeeKDays()) {
                    7 -> {
                        markResetViolation(2.18, curLog, 0, 0)
                    }
                    14 -> {
                        markResetViolation(2.19, curLog, 0, 0)
                    }
                    else -> {
                    }
                }
                cycleResetReached = false
            }
        }



        if (driverCanadaRules.maxDrivingHoursInADay != -1L) {
            // Without an active split berth pair, the day's driving total is compared directly.
            // With a pair, calculateTotalDriving recounts the driving from the earlier berth
            // period.
            if (eventCode == 3 && (!sleeperBerthPresent || previousSBDayStart == null)) {
                //code to check violation at the end of a driving duration(last node)
                if (drivingTotal > driverCanadaRules.maxDrivingHoursInADay) {
                    markViolation(
                        2.1,
                        curLog,
                        drivingTotal,
                        driverCanadaRules.maxDrivingHoursInADay
                    )
                }
            }

            if(eventCode == 3 && sleeperBerthPresent && previousSBDayStart != null){
                calculateTotalDriving(curLog,false)
            }

        }

        // The daily duty limit (2.5) uses the same split: the plain total without a pair and a
        // recount from the earlier berth period with one.
        if (driverCanadaRules.maxDutyHoursInADay != -1L) {
            if (eventCode == 3 && (!sleeperBerthPresent || previousSBDayStart == null)) {
                //code to check violation at the end of a driving duration(last node)
                if (tDutyPlusDrivingTotal > driverCanadaRules.maxDutyHoursInADay) {
                    markViolation(
                        2.5,
                        curLog,
                        tDutyPlusDrivingTotal,
                        driverCanadaRules.maxDutyHoursInADay
                    )
                }
            }

            if (eventCode == 3 || eventCode == 4) {
                if (sleeperBerthPresent && previousSBDayStart != null) {
                    val totalDuty: Long
                    // Sleeper periods of at least 2 hours (4 for teams) count as rest in the
                    // recount.
                    val minSBSize = (if (teamStatus) 4 else 2) * 3600000L
                    // Counts driving and ODND from the earlier berth node through this node. ODND
                    // nodes compute the total, but only driving nodes mark a violation.
                    totalDuty = sumHoursBetweenNodesCANADA(
                        previousSBDayStart,
                        if (curLog.nextNode != null) curLog.nextNode else curLog, true, true,
                        false, false, minSBSize
                    )

                    if (eventCode == 3) {
                        if (totalDuty > driverCanadaRules.maxDutyHoursInADay) {
                            markViolation(
                                2.5,
                                curLog,
                                totalDuty,
                                driverCanadaRules.maxDutyHoursInADay
                            )
                        }
                    }
                }
            }
        }

        // The 2.2 check uses dutyTotal without a pair. With a pair, the recount also includes off
        // duty and short sleeper periods.
        if (driverCanadaRules.maxDutyHoursForDriving != -1L) {
            if (eventCode == 3 && (!sleeperBerthPresent || previousSBDayStart == null)) {
                //code to check violation at the end of a driving duration(last node)
                if (dutyTotal > driverCanadaRules.maxDutyHoursForDriving) {
                    markViolation(
                        2.2,
                        curLog,
                        dutyTotal,
                        driverCanadaRules.maxDutyHoursForDriving
                    )
                }
            }

            if (eventCode == 3) {
                if (sleeperBerthPresent && previousSBDayStart != null) {
                    var totalDuty: Long = 0
                    val minSBSize = (if (teamStatus) 4 else 2) * 3600000L
                    totalDuty = sumHoursBetweenNodesCANADA(
                        previousSBDayStart,
                        if (curLog.nextNode != null) curLog.nextNode else curLog, true, true,
                        true, true, minSBSize
                    )

                    if (totalDuty > driverCanadaRules.maxDutyHoursForDriving) {
                        markViolation(
                            2.2,
                            curLog,
                            totalDuty,
                            driverCanadaRules.maxDutyHoursForDriving
                        )
                    }


                }
            }
        }

        if (driverCanadaRules.direction.equals("South")) {
            // Example: a previous break of 9h gives a 1h shortage. A current break of 8.5h gives
            // 8.5 + 1 = 9.5 < 10, so 2.6 is marked on previousBreakDutyLog. A current break of
            // 9.5h gives 10.5 and nothing is marked. This branch applies to every event code.
            if (isSecondDayBreakReached && tPreviousDayBreakTotal < 10 * 3600000L && tCurrentDayBreakDuration > 8 * 3600000L && tCurrentDayBreakDuration < 10 * 3600000L) {
                previousdayshortage = 10 * 3600000L - tPreviousDayBreakTotal
                if (tCurrentDayBreakDuration + previousdayshortage < 10 * 3600000L) {

                    markViolation(2.6, previousBreakDutyLog, 0, 0)
                    previousBreakDutyLog?.dutyViolations =
                        mergeDutyViolationAtSamePoint(
                            previousBreakDutyLog?.dutyViolations
                                ?: ArrayList()
                        )
                }
            } else if (isSecondDayBreakReached && (eventCode == 1 || eventCode == 2) && tPreviousDayBreakTotal < 10 * 3600000L && tCurrentDayBreakDuration < 10 * 3600000L - tPreviousDayBreakTotal + 8 * 3600000L) {
                markViolation(2.15, previousBreakDutyLog, 0, 0)
                if (previousBreakDutyLog != null) {
                    previousBreakDutyLog!!.dutyViolations =
                        mergeDutyViolationAtSamePoint(
                            previousBreakDutyLog!!.dutyViolations
                                ?: ArrayList<DutyViolation>()
                        )
                }
            }

        }

        // split sleeper berth periods that together fall short of the consecutive limit
        if (previousSBDayStart != null) {
            // Example: berth periods of 3h and 4h give 7h. If that is below
            // consecutiveSleeperBerthTimelimit, a solo driver is marked on the node before the
            // latest berth's duty start. That is 2.12 for a South directionType and 2.13 for
            // North.
            val totalSBTime = previousSBDuration + latestSBDuration
            val ruleLimit = totalSBTime < driverCanadaRules.consecutiveSleeperBerthTimelimit

            if (ruleLimit  && !teamStatus) {
                if(Constants.ANALYSIS_LOG) println("curLogff||: $curLog")
                if(Constants.ANALYSIS_LOG) println("latestSBDayStart||: $latestSBDayStart")
                if(Constants.ANALYSIS_LOG) println("latestSBDayStart.getPreviousNode()|: ${latestSBDayStart?.previousNode}")
                if (driverCanadaRules.directionType.equals("South")) {
                    markViolation(2.12, latestSBDayStart?.previousNode, 0, 0)
                } else if(driverCanadaRules.directionType.equals("North")) {
                    markViolation(2.13, latestSBDayStart?.previousNode, 0, 0)
                }

                latestSBDayStart?.previousNode?.dutyViolations =
                        mergeDutyViolationAtSamePoint(
                                latestSBDayStart?.previousNode?.dutyViolations
                                        ?: ArrayList())
            }
        }

        // offDutyDuration adds up consecutive rest time, and any duty node clears it.
        if (eventCode == 1 || eventCode == 2) {
            mOffDutyStartTime = curLog
            offDutyDuration += eventDurationHours
        } else {
            offDutyDuration = 0
        }

        curLog.dutyViolations = mergeDutyViolationAtSamePoint(curLog.dutyViolations ?: ArrayList())
    }

    /**
     * Recounts from the earlier berth node. The sum stops before the end node it is given, so
     * passing the next node includes curLog itself. Sleeper periods of at least 2 hours (4 for
     * teams) are left out. The total is compared with the daily driving limit and marked as 2.1.
     */
    private fun calculateTotalDriving(curLog: DutyLogList.DutyLog?, needODNDHours: Boolean,) {
        var minSBSize: Long = 2
        if (teamStatus) {
            minSBSize = 4
        }
        var totalDuty: Long = 0
        if (curLog != null) {
            totalDuty = sumHoursBetweenNodesCANADA(
                previousSBDayStart, if (curLog.nextNode != null) curLog.nextNode else curLog, true, needODNDHours,
                false, false, minSBSize * 3600000
            )
        }
        if (totalDuty > driverCanadaRules.maxDrivingHoursInADay) {
            markViolation(
                2.1,
                curLog,
                totalDuty,
                driverCanadaRules.maxDrivingHoursInADay
            )
        }
    }

    private fun calculateTotalDriving(curLog: DutyLogList.DutyLog?, needODNDHours: Boolean, eventCode: Int) {
        var minSBSize: Long = 2
        if (teamStatus) {
            minSBSize = 4
        }
        var totalDuty: Long = 0
        if (curLog != null) {
            totalDuty = sumHoursBetweenNodesCANADA(
                previousSBDayStart, if (curLog.nextNode != null) curLog.nextNode else curLog, true, needODNDHours,
                false, false, minSBSize * 3600000
            )
        }
        if (eventCode == 3) {
            if (totalDuty > driverCanadaRules.maxDrivingHoursInADay) {
                markViolation(
                    2.1,
                    curLog,
                    totalDuty,
                    driverCanadaRules.maxDrivingHoursInADay
                )
            }
        }
    }

    /**
     * Tests the rest that was just finished against the thresholds in order: week reset, mid-week
     * reset, day reset, split-berth reset, counted daily off duty, then a short rest. The first
     * match wins. Several branches return early so that no later branch runs.
     */
    private fun resetHours(
        curLog: DutyLogList.DutyLog,
        nextLog: DutyLogList.DutyLog,
        curEventCode: Int,
        nextEventCode: Int
    ) {
        // A solo driver's berth rest of at least 2h and under 8h, followed by duty, becomes the
        // latest berth period, and the former latest moves to previous. Example: 3h berth,
        // driving, 5h berth, driving gives previous 3h and latest 5h.
        if (curEventCode == 2 && (nextEventCode == 3 || nextEventCode == 4) && sleeperBerthTotal >= 2 * 3600000L && sleeperBerthTotal < 8 * 3600000L && !teamStatus) {
            sleeperBerthPresent = true
            if (latestSBDayStart != null) { //null when less than 2 or greater than 8 hrs
                previousSBDayStart = latestSBDayStart
                previousSBDuration = latestSBDuration
            }
            latestSBDayStart = nextLog    // latest sleeperberth values
            latestSBDuration = sleeperBerthTotal // latest sleeperberth values
        } else if ((curEventCode == 2 || curEventCode == 1) && (nextEventCode == 3 || nextEventCode == 4) && breakTotal >= 4 * 3600000 && breakTotal < 8 * 3600000 && teamStatus) {

            sleeperBerthPresent = true
            if (latestSBDayStart != null) {
                previousSBDayStart = latestSBDayStart
                previousSBDuration = latestSBDuration
            }
            latestSBDayStart = nextLog    // latest sleeperberth values
            latestSBDuration = breakTotal // latest sleeperberth values


        }

        if (curEventCode == 1 || curEventCode == 2) {
            //code to for 24 hours on break after 14 day reset
            if (breakHours >= driverCanadaRules.minContinuousRestIn14Days) {
                last24HoursBreakCompleteTime = nextLog.startTimeUTC
            }

            if ((breakHours >= driverCanadaRules.minRestForWeekReset)) {
                resetWeek(nextLog, nextEventCode == 3 || nextEventCode == 4)
            } else if (breakHours >= driverCanadaRules.minContinuousRestAfter70HoursAccumulation && getWeekTotal(curLog) >= driverCanadaRules.maxDutyHoursInWeek) {
                resetWeekMid(nextLog, nextEventCode == 3 || nextEventCode == 4)
                return
            } else if (breakHours >= driverCanadaRules.minRestForDayReset) {

                // The break is carried into the day history only when duty follows and the week
                // total is below its limit. A week total equal to or above the limit falls through
                // to the reset that keeps the break totals.
                if (nextEventCode == 3 || nextEventCode == 4) {
                    if(getWeekTotal(curLog) < driverCanadaRules.maxDutyHoursInWeek){
                        resetDay(nextLog, true)
                        return
                    }
                }
                if (nextEventCode == 3 || nextEventCode == 4) {
                    if(getWeekTotal(curLog) > driverCanadaRules.maxDutyHoursInWeek){
                        resetDay(nextLog, false)
                        return
                    }
                }

                resetDay(nextLog, false)
            } else if (previousSBDayStart != null && (previousSBDuration + latestSBDuration) >= driverCanadaRules.minRestForDayReset) {
                if (nextEventCode != 3 && nextEventCode != 4) return
                resetDayForSplitBerth(previousSBDayStart!!, false)
            } else if (previousSBDayStart != null && (previousSBDuration + latestSBDuration) < driverCanadaRules.minRestForDayReset) {
                if (nextEventCode != 3 && nextEventCode != 4) return
                resetDayForSplitBerth2(previousSBDayStart!!, true)

            } else if (breakHours >= driverCanadaRules.minRestCountedForDailyOffDuty) {
                if (nextEventCode == 3 || nextEventCode == 4) {
                    addOffDutyHours(breakHours)
                    addOtherHoursOffDutyHours(curLog.duration)

                    if (sleeperBerthTotal < 2 * 3600000 && !teamStatus) {
                        addDutyHours(breakHours)
                    } else if (sleeperBerthTotal < 4 * 3600000 && teamStatus) {

                        addDutyHours(breakHours)
                    }
                }
            } else if (nextEventCode == 3 || nextEventCode == 4) {
                if (sleeperBerthTotal < 2 * 3600000 && !teamStatus) {

                    addDutyHours(breakHours)
                } else if (sleeperBerthTotal < 4 * 3600000 && teamStatus) {

                    addDutyHours(breakHours)
                }
            }


        }

    }

    /**
     * Second pass in calendar days. It walks nextNode links and takes each duration from the
     * timestamps. Rests of 30 minutes or less and on-duty-not-driving time are not counted.
     */
    private fun parseDayWiseRules(root: DutyLogList.DutyLog) {

        val dutyLogList = root
        var curLog: DutyLogList.DutyLog? = dutyLogList
        var nextLog: DutyLogList.DutyLog?
        var eventCode: Int

        var startTime: Long
        var endTime: Long
        var eventDurationHours: Long

        while (curLog != null) {
            eventCode = if (curLog.eventCode == 5) 1 else curLog.eventCode
            startTime = curLog.startTimeUTC

            nextLog = curLog.nextNode

            if (curLog.isAnalyze() && curLog.eventType == 1 && nextLog != null) {
                endTime = nextLog.startTimeUTC
                eventDurationHours = endTime - startTime

                when (eventCode) {
                    // only breaks longer than 30 minutes count as off duty
                    1 -> {
                        if (eventDurationHours > 30 * 60 * 1000) {
                            addDayWiseOffDutyHours(eventDurationHours)
                        }
                    }
                    2 -> {
                        if (eventDurationHours > 30 * 60 * 1000) {
                            addDayWiseOffDutyHours(eventDurationHours)
                        }
                    }
                    3 -> {
                        addDayWiseDrivingHours(eventDurationHours)
                    }
                }

                // When the next node starts on a different calendar day, the day just ended is
                // evaluated and its totals are cleared. A node that crosses midnight counts wholly
                // toward the day it started in.
                if (!isSameDay2(curLog.startTimeUTC, nextLog.startTimeUTC)) {
                    analyzeCanadaOffDutyViolations(curLog)
                }

                // While a deferral is open, each node and the tail are flagged.
                // deferringOffDutyHours and deferringDrivingHours read the tail flag.
                if(deferringReached){
                    curLog.offDutyDeferringStatus = true
                    driverLogs.tail?.offDutyDeferringStatus = true
                }

            }

            curLog = nextLog
        }
    }

    private fun isSameDay2(day1 : Long , day2 : Long) : Boolean = Calculations.sameDay(day1, day2)

    /**
     * Settles the day that just ended. If the previous day was deferred, this day must make up the
     * two-day minimum. Otherwise a short day opens a deferral. The same pattern is applied to
     * driving afterwards.
     */
    private fun analyzeCanadaOffDutyViolations(curLog: DutyLogList.DutyLog) {

        if(deferringReached){
            // Example: if mMinRestForTwoDays were 20h, a first day of 8h plus today's 13h gives
            // 21h. The first day's 2.6 and 2.1 marks at the day start are then withdrawn instead
            // of 2.7 being marked.
            if(deferringDayOneDuration + tDayWiseOffDutyTotal < driverCanadaRules.mMinRestForTwoDays){
                markOffLineDutyViolation(2.7, curLog, 0,0)

            }else{
                // previousDayEndNodes is keyed by the day of month of this day's start. Marks are
                // removed only when their time equals that day start instant.
                val date = DateTime.Companion(getDayStartTimeInMillis(curLog.startTimeUTC)).dayOfMonth
                previousDayEndNodes[date]?.offLineDutyViolations = removeOffDutyPreviousLastNode(previousDayEndNodes[date]?.offLineDutyViolations
                        ?: ArrayList<DutyViolation>(), getDayStartTimeInMillis(curLog.startTimeUTC))
                driverLogs.tail?.offDutyDeferringStatus = false
            }
            deferringReached = false

        }else if(tDayWiseOffDutyTotal < driverCanadaRules.mMinRestForDay && !deferringReached){
            // Marks 2.6, opens the deferral and keeps this day's off duty as day one.
            markOffLineDutyViolation(2.6, curLog, 0,0)
            deferringReached = true
            deferringDayOneDuration = tDayWiseOffDutyTotal
        }
        resetDayWiseOffDutyTotal()


        if(drivingDeferringReached){
            // Two-day driving over mMaxDrivingForTwoDays marks 2.9. Otherwise the earlier day's
            // marks are withdrawn the same way as for off duty.
            if(drivingDayOneDuration + dayWiseDrivingHours > driverCanadaRules.mMaxDrivingForTwoDays ){
                markOffLineDutyViolation(2.9, curLog, 0,0)

            }else{
                val date = DateTime.Companion(getDayStartTimeInMillis(curLog.startTimeUTC)).dayOfMonth
                previousDayEndNodes[date]?.offLineDutyViolations = removeOffDutyPreviousLastNode(previousDayEndNodes[date]?.offLineDutyViolations
                        ?: ArrayList<DutyViolation>(), getDayStartTimeInMillis(curLog.startTimeUTC))
                driverLogs.tail?.offDutyDeferringStatus = false

            }
            drivingDeferringReached = false
        }
        else if(dayWiseDrivingHours > driverCanadaRules.maxDrivingHoursInADay && !drivingDeferringReached){
            // Driving over the daily limit marks 2.1 and keeps this day's driving for the two-day
            // check.
            drivingDayOneDuration = dayWiseDrivingHours
            markOffLineDutyViolation(2.1, curLog, 0,0)
            drivingDeferringReached = true
        }
        resetDayWiseDrivingHours()

        curLog.offLineDutyViolations = mergeDutyViolationAtSamePoint(curLog.offLineDutyViolations ?: ArrayList())
    }

    /**
     * Places the violation where the total crossed the limit: the next node's start minus the
     * excess. Example: a node from 08:00 to 12:00 with a total of 14h against a limit of 13h is 1h
     * over, giving 11:00. If that instant is no more than a minute after the node's start, the
     * node start is used. Passing 0, 0 places the mark at the next node's start.
     */
    private fun markViolation(
        violationTypeESDS: Double,
        curLog: DutyLogList.DutyLog?,
        totalDuration: Long,
        ruleDuration: Long
    ): DutyLogList.DutyLog? {
        val nextNode = curLog?.nextNode

        val timeSpentInViolation = totalDuration - ruleDuration
        val violationTime = (nextNode?.startTimeUTC ?: 0) - timeSpentInViolation

        // violations within a minute of the log start are placed at the log start
        if ((curLog?.startTimeUTC ?: 0) + 60000L < violationTime) {
            val dutyViolation1 = DutyViolation(
                violationTime,
                violationTime + getOffSet(violationTime),
                ViolationTypeEnum(violationTypeESDS)
            )
            curLog?.addViolation(dutyViolation1)
            if(Constants.ANALYSIS_LOG) println("markViolation")
            if(Constants.ANALYSIS_LOG) println("dutyViolation: ${dutyViolation1.vType.violationDescription}")
            if(Constants.ANALYSIS_LOG) println("curLog: $curLog")
            if(Constants.ANALYSIS_LOG) println("curLog.getNextNode()Timess: ${curLog?.nextNode?.startTimeUTC ?: 0}")
            if(Constants.ANALYSIS_LOG) println("curLog.getNextNode()Time: ${curLog?.getNextDOS(true)?.startTimeUTC ?: 0}")
        } else {
            val dutyViolation1 = DutyViolation(
                curLog?.startTimeUTC ?: 0, (curLog?.startTimeUTC ?: 0) + getOffSet(violationTime),
                ViolationTypeEnum(violationTypeESDS)
            )
            curLog?.addViolation(dutyViolation1)
        }
        return curLog
    }

    /**
     * The mark is always placed at the node's start time.
     */
    private fun markResetViolation(
        violationTypeES: Double,
        curLog: DutyLogList.DutyLog?,
        totalDuration: Long,
        ruleDuration: Long
    ): DutyLogList.DutyLog? {

        val dutyViolation = DutyViolation(
            curLog?.startTimeUTC ?: 0,
            (curLog?.startTimeUTC ?: 0) + getOffSet((curLog?.startTimeUTC ?: 0)),
            ViolationTypeEnum(violationTypeES)
        )
        curLog?.addViolation(dutyViolation)

        return curLog
    }

    /**
     * Works out the time like markViolation but adds to the off-line violation list. The callers
     * pass 0, 0, so the mark lands at the next node's start, the first instant of the new day.
     */
    private fun markOffLineDutyViolation(
        violationTypeES: Double,
        curLog: DutyLogList.DutyLog?,
        totalDuration: Long,
        ruleDuration: Long
    ): DutyLogList.DutyLog? {
        val nextNode = curLog?.nextNode

        val timeSpentInViolation = totalDuration - ruleDuration
        val violationTime = (nextNode?.startTimeUTC ?: 0) - timeSpentInViolation

        if ((curLog?.startTimeUTC ?: 0) + 60000L < violationTime) {
            val dutyViolation1 = DutyViolation(
                    violationTime,
                    violationTime + getOffSet(violationTime),
                    ViolationTypeEnum(violationTypeES)
            )
            curLog?.addOffLineDutyViolation(dutyViolation1)
        } else {
            val dutyViolation1 = DutyViolation(
                    curLog?.startTimeUTC ?: 0, (curLog?.startTimeUTC ?: 0) + getOffSet(violationTime),
                    ViolationTypeEnum(violationTypeES)
            )
            curLog?.addOffLineDutyViolation(dutyViolation1)
        }
        return curLog
    }

    /**
     * Sums the durations of the selected statuses from curLog up to, but not including, nextLog.
     * Sleeper time counts only when returnSleeper is set and the period is shorter than minSBSize.
     * Every walked node needs a next node, and curLog needs a previous node unless its code is 5,
     * because the !! operators require them.
     */
    private fun sumHoursBetweenNodesCANADA(curLog: DutyLogList.DutyLog?, nextLog: DutyLogList.DutyLog?,
                                           returnDriving: Boolean, returnODND: Boolean, returnBreak: Boolean,
                                           returnSleeper: Boolean, minSBSize: Long): Long {

        var totalDuration: Long = 0

        val minSBToBeExcluded = minSBSize

        if (curLog == null) {
            return totalDuration
        }
        var curLog: DutyLogList.DutyLog? = curLog


        if (curLog!!.nextNode != null) {
            var previousEventDuration: Long = 0
            var curEventDuration: Long = 0
            var nextEventDuration: Long = 0

            while (curLog != null) {
                val previousEventCode: Int
                if (curLog.eventCode == 5) { // added for loaded status
                    previousEventCode = 1
                } else {
                    previousEventCode = curLog.previousNode!!.eventCode
                }
                val currentEventCode = if (curLog.eventCode == 5) 1 else curLog.eventCode
                val nextEventCode = if (curLog.nextNode!!.eventCode == 5) 1 else curLog.nextNode!!.eventCode

                if (previousEventCode == 2) {
                    previousEventDuration = curLog.previousNode!!.duration
                }

                if (currentEventCode == 2) {
                    curEventDuration = curLog.duration
                }

                if (nextEventCode == 2) {
                    nextEventDuration = curLog.nextNode!!.duration
                }

                // adjacent sleeper berth periods that together reach 2 hours are not counted
                var sbDuration: Long = 0
                // Example with minSBSize 2h: a lone 1.5h berth is counted and a 3h berth is not.
                // Adjacent berths of 1h and 1.5h together reach 2.5h, so both are left out. Nodes
                // that are not sleeper always fall into the last branch and count in full.
                if (previousEventCode == 2 && currentEventCode == 2) {
                    if (previousEventDuration + curEventDuration < 2 * 3600000L) {
                        sbDuration = sbDuration + curLog.duration
                    }
                } else if(nextEventCode == 2 && currentEventCode == 2){
                    if (nextEventDuration + curEventDuration < 2 * 3600000L) {
                        sbDuration = sbDuration + curLog.duration
                    }
                }else {
                    sbDuration = sbDuration + curLog.duration
                }


                if (currentEventCode == 3 && returnDriving
                        || currentEventCode == 4 && returnODND
                        || currentEventCode == 1 && returnBreak
                        || currentEventCode == 2 && returnSleeper && sbDuration < minSBToBeExcluded) {
                    totalDuration += sbDuration


                }

                curLog = curLog.nextNode
                // The stop check comes after the step forward, so nextLog itself is never added.
                if (curLog == nextLog) {
                    break
                }
            }

        }

        return totalDuration
    }

    /**
     * Walks the violations and builds, per occurrence time, a local map of joined descriptions,
     * skipping a description already recorded at that time. The list it was given is returned.
     */
    private fun mergeDutyViolationAtSamePoint(dutyViolations: java.util.ArrayList<DutyViolation>): java.util.ArrayList<DutyViolation> {
        val tempMap = HashMap<Long, String>()
        if(Constants.ANALYSIS_LOG) println("dutyViolations: $dutyViolations")
        for (dutyViolation in dutyViolations) {
            if(Constants.ANALYSIS_LOG) println("getViolationType: ${dutyViolation.vType.getViolationType()}")
            if (tempMap[dutyViolation.occTime] != null) {
                // the same description at the same time is skipped
                if (tempMap[dutyViolation.occTime]?.contains(dutyViolation.vType.violationDescription) == true) {
                    continue
                }
                tempMap[dutyViolation.occTime] = dutyViolation.vType.violationDescription + ", " + tempMap[dutyViolation.occTime]
                continue
            }
            tempMap[dutyViolation.occTime] = dutyViolation.vType.violationDescription
        }
        return dutyViolations
    }


    /**
     * Returns a copy without the entries at violationPoint whose type is 2.1 or 2.6, or whose
     * description equals one of the joined 2.1/2.6 strings. Entries at other times stay. It
     * iterates the original and removes from the copy, so nothing is changed while being iterated.
     */
    private fun removeOffDutyPreviousLastNode(dutyViolationList: java.util.ArrayList<DutyViolation>, violationPoint: Long): java.util.ArrayList<DutyViolation> {
        val mergedDutyVoilationList = java.util.ArrayList<DutyViolation>()
        mergedDutyVoilationList.addAll(dutyViolationList)

        for (dutyVioltion in dutyViolationList) {
            val doubleViolation = ViolationTypeEnum.getDescription(2.1) + "," + ViolationTypeEnum.getDescription(2.6) + ","

            val doubleViolation2 = ViolationTypeEnum.getDescription(2.6) + "," + ViolationTypeEnum.getDescription(2.1) + ","
            val doubleViolation3 = ViolationTypeEnum.getDescription(2.6) + "," + ViolationTypeEnum.getDescription(2.1) + ","
            if (dutyVioltion.occTime == violationPoint && dutyVioltion.vType.getViolationType() == 2.6) {
                mergedDutyVoilationList.remove(dutyVioltion)
            }
            if (dutyVioltion.occTime == violationPoint && dutyVioltion.vType.getViolationType() == 2.1) {
                mergedDutyVoilationList.remove(dutyVioltion)
            }
            if (dutyVioltion.occTime == violationPoint && dutyVioltion.vType.violationDescription == doubleViolation3) {
                mergedDutyVoilationList.remove(dutyVioltion)
            }
            if (dutyVioltion.occTime == violationPoint && dutyVioltion.vType.violationDescription == doubleViolation) {
                mergedDutyVoilationList.remove(dutyVioltion)
            }
            if (dutyVioltion.occTime == violationPoint && dutyVioltion.vType.violationDescription == doubleViolation2) {
                mergedDutyVoilationList.remove(dutyVioltion)
            }
        }
        return mergedDutyVoilationList
    }

    private fun removeOffDutyPreviousLastNode1(dutyViolationList: java.util.ArrayList<DutyViolation>, violationPoint: Long): java.util.ArrayList<DutyViolation> {
        val mergedDutyVoilationList = java.util.ArrayList<DutyViolation>()
        for (dutyVioltion in dutyViolationList) {
            if (dutyVioltion.occTime == violationPoint) {
                val violationDescription = dutyVioltion.vType.violationDescription
                val dv = DutyViolation(violationPoint, violationPoint + getOffSet(violationPoint)
                        , ViolationTypeEnum(2.11))

                val A = ", " + ViolationTypeEnum(2.6)
                val B = ViolationTypeEnum(2.6).toString()
                if (violationDescription.contains(A)) {
                    var firstHalf = violationDescription.substring(0, violationDescription.indexOf(A))
                    val secondHalf = violationDescription.substring(violationDescription.indexOf(A) + A.length)
                    firstHalf = firstHalf + secondHalf
                    val newViolation = ViolationTypeEnum(firstHalf.toDouble())
                    mergedDutyVoilationList.add(DutyViolation(violationPoint, violationPoint + getOffSet(violationPoint), newViolation))
                } else if (violationDescription.contains(B)) {
                    val indexViolation = B.length
                    var firstViolation = violationDescription.substring(indexViolation)
                    val newViolation = ViolationTypeEnum(firstViolation.toDouble())
                    mergedDutyVoilationList.add(DutyViolation(violationPoint, violationPoint + getOffSet(violationPoint), newViolation))
                }
            } else {
                mergedDutyVoilationList.add(dutyVioltion)
            }


        }
        return mergedDutyVoilationList
    }

}
