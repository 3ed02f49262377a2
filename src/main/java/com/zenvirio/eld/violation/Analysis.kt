/*
 * Wraps a DutyLogList of driver duty events and a DriverLogAnalysis, chooses US or Canada rule
 * handling from a rule id, and exposes limits, totals and start nodes for each violation type,
 * keyed by Double codes. Construction loads the rule, which sets the country code to 1 or 2, then
 * builds the list for the home terminal timezone and an initial US analysis object. Callers append
 * logs and then call analysis(), which replaces driverLogAnalysis with a US or Canada analysis.
 * Most readers afterwards delegate to that object, so their answers reflect the last run.
 * Progress, graph and recap helpers combine those results with the list's nodes.
 */
package com.zenvirio.eld.violation

import com.zenvirio.eld.RecapLog
import com.zenvirio.eld.util.Calculations
import com.zenvirio.eld.util.Configurations
import com.zenvirio.eld.util.Constants
import com.zenvirio.eld.util.ViolationWarningUnit
import com.zenvirio.eld.violation.DutyLogList.DutyLog
import com.zenvirio.eld.violation.exception.AnalysisNotCalled
import com.zenvirio.eld.violation.exception.CountryCodeNotSet
import com.zenvirio.eld.violation.exception.UnknownException
import com.zenvirio.eld.violation.rules.us.DriverRuleUS

/**
 * The constructor's timezoneStr is stored and passed to the DutyLogList built in init; ruleId is
 * only handed to setRule.
 */
class Analysis(
    timezoneStr: String , //Home Terminal Timezone Id
    ruleId: String
) {

    //list of duty logs to analyze
    var dutyLogList: DutyLogList

    //the analysis performed on the duty logs
    var driverLogAnalysis : DriverLogAnalysis

    //Country Code is used to decide which set of rules to follow, 1 for US and 2 for Canada
    private var currentCountryCode = 0

    //this flag will help in checking when analysis was called
    private var analysisRequested = false

    //store home terminal timezone id
    private var timezoneStr : String = timezoneStr

    //driver rule for us
    private var mDriverRuleUS : DriverRuleUS?=null

    //driver rule for canada
    private var mDriverRuleCA : DriverRuleCANADA?=null

    //Version of the Library
    val version: String
        get() = Constants.VERSION

    //current country code property
    val currentCountry: Int
        get() = currentCountryCode

    //current applied rule class
    val currentRule: DriverRuleUS?
        get() = if (currentCountryCode == 1) mDriverRuleUS else mDriverRuleCA

    //current applied rule id
    val currentRuleId: String?
        get() = currentRule?.ruleID

    /**
     * Unlike currentRule, this never returns null: it throws CountryCodeNotSet while the code is
     * 0, and otherwise goes through driverRuleUS or driverRuleCA, which fall back to default rule
     * data when the matching field is empty.
     */
    @get:Throws(CountryCodeNotSet::class)
    val currentDriverRule:DriverRuleUS
        get() {
            // Only the country is checked here; analysis() need not have run yet.
            validateInit(true,false)
            return when(currentCountryCode){
                1 -> driverRuleUS
                2 ->driverRuleCA
                else -> throw  CountryCodeNotSet()
            }
        }

    /**
     * Returns the loaded US rule, or the result of looking up "US-7" when no US rule is held, for
     * instance while a Canada rule is active, so US limits always resolve to some rule.
     */
    val driverRuleUS:DriverRuleUS
        get() = mDriverRuleUS ?: DriverRuleUtil.getDriverRuleData("US-7")

    /**
     * Same fallback for Canada using "CA-7"; the as cast throws ClassCastException if that lookup
     * yields a rule of another type.
     */
    val driverRuleCA:DriverRuleCANADA
        get() = mDriverRuleCA ?: DriverRuleUtil.getDriverRuleData("CA-7") as DriverRuleCANADA

    /*
        accepts the home terminal time stamp and calculate the offset of the given date w.r.t
        Home Terminal Timezone
     */
    fun getOffSet(timeInMillis: Long) = dutyLogList.getOffSet(timeInMillis)



    /**
     * setRule clears mDriverRuleUS when it loads a Canada rule, so the comparison is then against
     * null and the code becomes 2. Called directly with an id that differs from the loaded US
     * rule's id, the code flips to 2 while mDriverRuleCA may be null, and currentRule then returns
     * null.
     */
    fun setCurrentCountryByRule(ruleId: String){
        //any rule other than the US rule is treated as a Canada rule
        val isUsRule = ruleId == mDriverRuleUS?.ruleID
        currentCountryCode = if(isUsRule) 1 else 2
    }
    /*Set Rule as per rule class, can be US or Canada rule*/
    fun setRule(ruleId: String){
        // The lookup result is assignable to the DriverRuleUS field, so DriverRuleCANADA values
        // are DriverRuleUS subtypes; the type check below decides which field holds the result.
        val driverRule = DriverRuleUtil.getDriverRuleData(ruleId)
        // Both fields are cleared first so only the newly loaded rule remains, and the other
        // country's getter uses its fallback.
        this.mDriverRuleUS = null
        this.mDriverRuleCA = null
        if(driverRule is DriverRuleCANADA){
            this.mDriverRuleCA = driverRule
        }else{
            this.mDriverRuleUS = driverRule
        }
        // Printed regardless of Constants.ANALYSIS_LOG, unlike the banners in analysis().
        println("\n----------------------\nAnalyzing Rule $ruleId\n----------------------\n")
        // Must run after the fields are set, because the country is derived by comparing against
        // mDriverRuleUS.
        setCurrentCountryByRule(ruleId)
    }

    /*
        performs analysis on the duty logs as per rules of current country
     */
    fun analysis() {
        if (Constants.ANALYSIS_LOG) {
            printVersion()
        }
        // Requires a country code but not a prior run. The flag is set before the analysis starts,
        // so later getters guarded by validateInit pass even if the analysis throws.
        validateInit(true, false)
        analysisRequested = true
        // There is no branch for other codes: validateInit has already thrown for 0, and
        // setCurrentCountryByRule only assigns 1 or 2.
        when(currentCountryCode){
            1 -> {
                if (Constants.ANALYSIS_LOG) {
                    println("\n----------------------\nAnalyzing Rule ${mDriverRuleUS?.ruleID}\n----------------------\n")
                }
                // A new analysis object is built on each call, so values from the previous run are
                // dropped.
                driverLogAnalysis = DriverLogAnalysis(this)
                driverLogAnalysis.analyzeUSRules()
            }
            2 -> {
                if (Constants.ANALYSIS_LOG) {
                    println("\n----------------------\nAnalyzing Rule ${mDriverRuleCA?.ruleID}\n----------------------\n")
                }
                // The Canada analysis takes the rule's singleStatus (true when no Canada rule is
                // loaded) and direction. It is stored in driverLogAnalysis, so Canada-only getters
                // later cast it back.
                val canadaAnalysis = DriverLogAnalysisCANADA(this, mDriverRuleCA?.singleStatus ?: true, mDriverRuleCA?.direction)
                driverLogAnalysis = canadaAnalysis
                canadaAnalysis.analyzeCanadaRules()
            }
        }
    }

    /*
        violations of the last duty status sorted by occurrence time
     */
    fun getActiveViolationList(): ArrayList<DutyViolation> {
        // Requires both a country code and a completed analysis() call; otherwise
        // CountryCodeNotSet or AnalysisNotCalled is thrown.
        validateInit()
        val list = ArrayList<DutyViolation>()
        // Violations are read from the status that getPreviousDOS(true, true) returns for the
        // tail; an empty list or a missing status yields an empty result.
        val log = dutyLogList.tail?.getPreviousDOS(true, true)
        if (log != null && log.dutyViolations.isNotEmpty()) {
            // The sorted copy goes into the new list, so the log's own violation collection keeps
            // its order.
            list.addAll(log.dutyViolations.sortedBy { it.occUTCTime })
        }
        return list
    }

    /*
        check if a particular type of violation is applied in given rule
     */
    @Throws(UnknownException::class)
    fun isViolationAvailable(violationType: Double): Boolean{
        // Throws when the country code points at an unset rule field. For the US-style codes, a
        // negative limit on the rule means the check is not applied.
        val rule = currentRule ?: throw UnknownException("Rule Not Set")
        // Matching is exact Double equality, so callers must pass the literal codes used here; 1.5
        // and 1.6, for example, share the 1.3 duty limit.
        when (violationType) {
            1.1 -> {
                if(rule.maxContinuousDriving < 0)
                    return false
            }
            1.2 -> {
                if(rule.maxDrivingHoursInADay < 0)
                    return false
            }
            1.5, 1.6, 1.3 -> {
                if(rule.maxDutyHoursForDriving < 0)
                    return false
            }
            1.4 -> {
                if(rule.minRestForWeekReset < 0)
                    return false
            }
            // Canada codes report available without consulting the rule.
            2.1, 2.2, 2.3, 2.6, 2.7, 2.9, 2.8, 2.11, 2.5, 2.4 -> return true
            else -> throw UnknownException("Unknown Violation Type")
        }
        return true
    }

    /*
        checks if continuous driving limit applies in current rule
     */
    @Throws(UnknownException::class)
    fun isContinuousDrivingAvailable() = isViolationAvailable(1.1)



    /**
     * Each wrapper passes one fixed code to isViolationAvailable, so each throws the same
     * UnknownException when no rule is set.
     */
    @Throws(UnknownException::class)
    fun isDrivingPerDayAvailable() = isViolationAvailable(1.2)
    @Throws(UnknownException::class)
    fun isDutyHoursForDrivingAvailable() = isViolationAvailable(1.3)
    @Throws(UnknownException::class)
    fun isWeekDutyAvailable() = isViolationAvailable(1.4)


    private fun getNodeDurationString(node: DutyLogList.DutyLog): String = node.durationString

    private fun getNodeDuration(node : DutyLogList.DutyLog): Long = node.getDuration(true)



    private fun getNodeViolationStartTime(node: DutyLogList.DutyLog): Long = node.violationStart


    /**
     * These getters pass fixed codes to getViolationMax. The US ones read driverRuleUS, so they
     * return the default US rule's limits while a Canada rule is loaded.
     */
    fun getContinuousDrivingMax() = getViolationMax(1.1)

    fun getDrivingPerDayMax() = getViolationMax(1.2)

    fun getDutyHoursForDrivingWithoutSBMax() = getViolationMax(1.6)

    fun getDutyHoursForDrivingWithSBMax() = getViolationMax(1.5)

    fun getDutyHoursForDrivingMax() = getViolationMax(1.3)

    fun getWeekDutyMax() = getViolationMax(1.4)

    //Canada
    fun getDrivingPerDayCAMax() = getViolationMax(2.1)

    fun getDutyHoursPerDayMax(): Int {
        return getViolationMax(2.5)
    }

    fun getDutyHoursForDrivingCAMax(): Int {
        return getViolationMax(2.2)
    }

    fun getWeekDutyCAMax() = getViolationMax(2.3)

    fun getWeekMidBreakMax() = getViolationMax(2.4)

    /*
        initValidation
    */
    private  fun validateInit(validateCountry:Boolean=true,validateAnalysisRequested:Boolean=true){
        //api not called on any country code
        if(validateCountry && currentCountryCode == 0){
            // Both checks are on by default, so a bare validateInit() needs the country set and
            // analysis() already called.
            throw CountryCodeNotSet()
        }
        //analysis method not called
        if(validateAnalysisRequested && analysisRequested == false){
            throw  AnalysisNotCalled()
        }
    }
    /**
     * Delegates to whichever analysis object is current, which is the initial US one until
     * analysis() replaces it.
     */
    fun trimLogByDate(dutyLogProcessed: DutyLogList.DutyLog?, fromTime: Long, toTime: Long) = driverLogAnalysis.trimLogByDate(dutyLogProcessed, fromTime, toTime)
    /*
       return max allowed time for the given violation type on current rule
    */
    fun getViolationMax(violationType:Double):Int{
        // Limits come from the rule objects and are narrowed to Int; 2.4 reads
        // maxDutyHoursWeekMid, which is already a Long.
        val maxHr : Long
        when(violationType){
            1.1 -> {
                maxHr = driverRuleUS.maxContinuousDriving.toLong()
            }
            1.2 -> {
                maxHr = driverRuleUS.maxDrivingHoursInADay.toLong()
            }
            1.6, 1.5, 1.3 -> {
                maxHr = driverRuleUS.maxDutyHoursForDriving.toLong()
            }
            1.4 -> {
                maxHr = driverRuleUS.maxDutyHoursInWeek.toLong()
            }
            //CAN
            2.6, 2.7, 2.9, 2.8, 2.11 -> {
                // Canada codes without a single limit, and unknown codes below, give 0.
                maxHr = 0
            }

            // Canada limits use driverRuleCA, which falls back to the default Canada rule while a
            // US rule is loaded.
            2.1 -> {
                maxHr = driverRuleCA.maxDrivingHoursInADay.toLong()
            }

            2.5 -> {
                maxHr = driverRuleCA.maxDutyHoursInADay.toLong()
            }
            2.2 -> {
                maxHr = driverRuleCA.maxDutyHoursForDriving.toLong()
            }
            2.3 -> {
                maxHr = driverRuleCA.maxDutyHoursInWeek.toLong()
            }
            2.4 -> {
                maxHr = driverRuleCA.maxDutyHoursWeekMid
            }

            else -> {
                maxHr = 0
            }
        }
        return maxHr.toInt()
    }

    //total time counted after analysis for the given violation type
    fun getViolationTotal(violationType:Double):Int{
        // US and Canada codes that measure the same quantity share one accessor; 2.1 and 1.2, for
        // example, both give the driving total.
        val time : Long
        when(violationType){
            1.1 -> {
                time = driverLogAnalysis.getContinuousDrivingTotalAfterAnalysis()
            }
            2.1, 1.2 -> {
                time = driverLogAnalysis.getDrivingTotalAfterAnalysis()
            }
            2.2, 1.5, 1.3 -> {
                time = driverLogAnalysis.getDutyTotalAfterAnalysis()
            }
            1.6 -> {
                time = driverLogAnalysis.dutyTotalWithoutSb
            }
            2.3, 1.4 -> {
                time = driverLogAnalysis.getWeekTotalAfterAnalysis()
            }
            //CAN
            2.6 -> {
                // Canada-only codes hard-cast the analysis, so they throw ClassCastException
                // unless the last analysis() ran a Canada rule. Before any analysis() call, the
                // object is the US one built in init.
                time = (driverLogAnalysis as DriverLogAnalysisCANADA).getOffDutyPerDay()
            }
            2.7 -> {
                time = (driverLogAnalysis as DriverLogAnalysisCANADA).getOffDutyForTwoDays()
            }
            2.9 -> {
                time = (driverLogAnalysis as DriverLogAnalysisCANADA).getDrivingForTwoDays()
            }
            2.8 -> {
                time = (driverLogAnalysis as DriverLogAnalysisCANADA).getConsecutiveSB()
            }
            2.11 -> {
                time = (driverLogAnalysis as DriverLogAnalysisCANADA).getOffDutyFor14Day()
            }

            2.5 -> {
                time = (driverLogAnalysis as DriverLogAnalysisCANADA).getDutyTotalForDriving()
            }
            2.4 -> {
                time = (driverLogAnalysis as DriverLogAnalysisCANADA).getWeekMidBreak()
            }
            else -> {
                // Unknown codes give 0 rather than throwing, unlike isViolationAvailable.
                time = 0
            }
        }
        return time.toInt()
    }

    /**
     * Named wrappers for getViolationTotal; each needs the analysis type that its code requires.
     */
    fun getContinuousDrivingTotal() = getViolationTotal(1.1)
    fun getDrivingPerDayCATotal() = getViolationTotal(2.1)

    fun getDrivingPerDayTotal() = getViolationTotal(1.2)
    fun getDutyHoursForDrivingCATotal() = getViolationTotal(2.2)
    fun getDutyHoursForDrivingWithSBTotal() = getViolationTotal(1.5)
    fun getDutyHoursForDrivingTotal() = getViolationTotal(1.3)
    fun getDutyHoursForDrivingWithoutSBTotal() = getViolationTotal(1.6)
    fun getWeekDutyCATotal() = getViolationTotal(2.3)
    fun getWeekDutyTotal() = getViolationTotal(1.4)
    fun getOffDutyPerDayTotal() = getViolationTotal(2.6)
    fun getOffDutyForTwoDaysTotal() = getViolationTotal(2.7)
    fun getDrivingForTwoDaysTotal() = getViolationTotal(2.9)
    fun getConsecutiveSleeperBerthTotalForSingleTotal() = getViolationTotal(2.8)
    fun getFullDayBreakIn14DaysTotal() = getViolationTotal(2.11)
    fun getDutyHoursPerDayTotal() = getViolationTotal(2.5)
    fun getWeekMidBreakTotal(): Int {
        return getViolationTotal((2.4))
    }

    //node from where the time of the given violation type is counted
    fun getViolationStartTime(violationType:Double): DutyLogList.DutyLog? {
        // Day-based codes from both countries share the day start node, and the week codes share
        // the week start. 2.6 reads offDutyStart from the base analysis type, while 2.4 needs the
        // Canada analysis.
        when(violationType){
            1.1 -> {
                return driverLogAnalysis.getContinuousDrivingStartAfterAnalysis()
            }
            2.1, 1.2, 2.2, 2.5, 1.6, 1.5, 1.3 -> {
                return driverLogAnalysis.getDayStartAfterAnalysis()
            }

            2.3, 1.4 -> {
                return driverLogAnalysis.getWeekStartAfterAnalysis()
            }

            2.4 -> {
                return (driverLogAnalysis as DriverLogAnalysisCANADA).getWeekMidStartAfterAnalysis();
            }

            //CAN
            2.6 -> {
                return driverLogAnalysis.offDutyStart
            }
        }
        // Codes without a branch, such as 2.7, 2.8, 2.9 or 2.11, give null.
        return null
    }

    fun getContinuousDrivingStartTime() = getViolationStartTime(1.1)
    fun getDrivingPerDayCAStartTime() = getViolationStartTime(2.1)

    fun getDrivingPerDayStartTime() = getViolationStartTime(1.2)
    fun getDutyHoursForDrivingCAStartTime() = getViolationStartTime(2.2)
    fun getDutyHoursPerDayStartTime() = getViolationStartTime(2.5)
    fun getDutyHoursForDrivingWithoutSBStartTime() = getViolationStartTime(1.6)
    fun getDutyHoursForDrivingWithSBStartTime() = getViolationStartTime(1.5)
    fun getDutyHoursForDrivingStartTime() = getViolationStartTime(1.3)
    fun getWeekDutyCAStartTime() = getViolationStartTime(2.3)
    fun getWeekDutyStartTime() = getViolationStartTime(1.4)
    fun getWeekMidBreakStartTime() = getViolationStartTime(2.4)

    fun getOffDutyPerDayStartTime() = getViolationStartTime(2.6)

    /**
     * Both values come from the last analysis run and are not recomputed here.
     */
    val totalBreakHours: Long
        get() = driverLogAnalysis.getBreakTotalAfterAnalysis()

    val totalHoursOnDuty: Long
        get() = driverLogAnalysis.totalHoursOnDuty

    fun setRecordOriginAnnotated(useRecordOriginAnnotated: Boolean = false) {
        // Writes a field on Constants, so the setting is shared by every Analysis instance rather
        // than stored on this one.
        Constants.USE_RECORD_ORIGIN_ANNOTATED = useRecordOriginAnnotated
    }


    /**
     * These flags read only the loaded US rule and are false while a Canada rule is active.
     */
    fun hasDrivingWindow16HoursExInActiveDutyDay() = mDriverRuleUS?.hasDrivingWindow16HoursExInDutyDay() ?: false

    fun hasAdverseDrivingInActiveDutyDay() = mDriverRuleUS?.hasAdverseDrivingInDutyDay() ?: false

    fun has16HoursExInActiveDutyWeek() = mDriverRuleUS?.has16HoursExTakenInDutyWeek() ?: false

    /**
     * 518400000 is six times the 86400000 used below as one day's span; it is compared against the
     * on-duty total from the last analysis.
     */
    fun has6PreviousDayCompletedInDutyWeek() = totalHoursOnDuty >= 518400000


    /**
     * The safe cast gives null when the analysis is a US one, so the default values are
     * returned.
     */
    fun isOffDutyDeferring() = (this.driverLogAnalysis as? DriverLogAnalysisCANADA)?.isOffDutyDeferringStatus()?:false

    fun getOffDutyDeferral() = (this.driverLogAnalysis as? DriverLogAnalysisCANADA)?.deferringOffDutyHours?:0L

    fun isDrivingDeferring() = (this.driverLogAnalysis as? DriverLogAnalysisCANADA)?.drivingDeferringReached?:false

    fun getDrivingDeferral() = (this.driverLogAnalysis as? DriverLogAnalysisCANADA)?.deferringDrivingHours?:0L

    /*
        method to add a log in list
     */
    fun appendDutyLog(
        eventType: Int = 1,
        eventCode: Int,
        startTime: Long,
        startTimeUTC: Long,
        analyze: Boolean = true,
        extras: ArrayList<String> = ArrayList<String>(),
        recordOrigin: Int = -1
    ) = dutyLogList.appendDutyLog(eventType, eventCode, startTime, startTimeUTC, analyze, extras, recordOrigin)

    /**
     * The overloads differ only in which arguments are defaulted. All forward to
     * DutyLogList.appendDutyLog, substituting an empty extras list, analyze true, or eventType 1
     * where these are omitted.
     */
    fun appendDutyLog(
        eventType: Int,
        eventCode: Int,
        startTime: Long,
        startTimeUTC: Long,
        analyze: Boolean = true,
        recordOrigin: Int = -1
    ) = dutyLogList.appendDutyLog(eventType, eventCode, startTime, startTimeUTC, analyze, ArrayList<String>(), recordOrigin)

    fun appendDutyLog(
        eventType: Int,
        eventCode: Int,
        startTime: Long,
        startTimeUTC: Long,
        recordOrigin: Int = -1
    ) = dutyLogList.appendDutyLog(eventType, eventCode, startTime, startTimeUTC, true, ArrayList<String>(), recordOrigin)

    //adds a duty status log
    fun appendDutyLog(
        eventCode: Int,
        startTime: Long,
        startTimeUTC: Long,
        recordOrigin: Int = -1
    ) = dutyLogList.appendDutyLog(1, eventCode, startTime, startTimeUTC, true, ArrayList<String>(), recordOrigin)

    //adds a duty status log with extras
    fun appendDutyLog(
        eventCode: Int,
        startTime: Long,
        startTimeUTC: Long,
        extras: ArrayList<String>,
        recordOrigin: Int = -1
    ) = dutyLogList.appendDutyLog(1, eventCode, startTime, startTimeUTC, true, extras, recordOrigin)

    private fun addLogInBetween(
        dutyLog: DutyLog, eventType: Int,
        eventCode: Int,
        time: Long,
        timeUTC: Long,
        extras: ArrayList<String>
    ) = dutyLogList.addLogInBetween(dutyLog, eventType, eventCode, time, timeUTC, extras)

    private fun addLogInBetween(log: DutyLog, newLog: DutyLog) = dutyLogList.addLogInBetween(log, newLog)

    val dayStartNodes: Array<DutyLog?>
        get() = driverLogAnalysis.dayStartNodes

    val dayEndNodes: Array<DutyLog?>
        get() = driverLogAnalysis.previousDayEndNodes

    val lastDOS: DutyLog?
        get() {
            // An empty list gives null; a tail of another event type is skipped back to the
            // previous duty status.
            val tail = dutyLogList.tail ?: return null
            return if (tail.eventType != 1) tail.getPreviousDOS(true) else tail
        }

    fun getDayStartTime(homeTerminalTime: Long): Long {
        // Day boundaries are computed by the current analysis object from home terminal time,
        // which is why the node overloads pass startTime rather than startTimeUTC.
        return driverLogAnalysis.getDayStartTimeInMillis(homeTerminalTime)
    }

    fun getDayStartTime(node: DutyLog): Long {
        return getDayStartTime(node.startTime)
    }

    fun getDayEndTime(homeTerminalTime: Long): Long {
        return driverLogAnalysis.getDayEndTimeInMillis(homeTerminalTime)
    }

    fun getDayEndTime(node: DutyLog): Long {
        return getDayEndTime(node.startTime)
    }

    /**
     * Gives 0 when there is no current break.
     */
    val currentBreakStartTime: Long
        get() = currentBreakNode?.startTimeUTC ?: 0

    // return first node of the current break or null if no break
    val currentBreakNode: DutyLog?
        get() {
            // Walks back from the tail over duty statuses, keeping the earliest one seen before
            // reaching code 3 or 4. For example, codes 3, 1, 2 from oldest to tail return the
            // code-1 node, and a tail with code 3 returns null.
            var breakNode: DutyLog? = null
            var current = dutyLogList.tail
            while (current != null) {
                // Entries of other event types are passed over without resetting the candidate.
                if (current.eventType == 1) {
                    //status codes 3 and 4 end the break
                    if (current.eventCode == 3 || current.eventCode == 4) {
                        return breakNode
                    }
                    breakNode = current
                }
                current = current.getPreviousDOS(true, false)
            }
            return breakNode
        }

    /**
     * Both bounds read the UTC start times of the first and last entries, and give 0 for an empty
     * list.
     */
    val startTime: Long
        get() = dutyLogList.head?.startTimeUTC ?: 0

    val endTime: Long
        get() = dutyLogList.tail?.startTimeUTC ?: 0

    fun printAllLogs() {
        printAllLogs("Analysis Log")
    }

    fun printAllLogs(tag: String) {
        if (Constants.ANALYSIS_LOG) {
            // Walks every entry through nextNode, not only duty statuses.
            var tempNode: DutyLog? = dutyLogList.head
            println("\n----------------------\n$tag\nStarts Here\n----------------------\n")
            while (tempNode != null) {
                println(tempNode.toString())
                tempNode = tempNode.nextNode
            }
            println("\n$tag Size: ${dutyLogList.size}")
            println("\n----------------------\n$tag\nEnds Here\n----------------------\n")
        }
    }

    val recapHoursTable: ArrayList<RecapLog?>
        get() = driverLogAnalysis.recapHoursTable




    val timezoneId: String
        get() = timezoneStr

    /**
     * Only the log list is emptied. The analysis object and analysisRequested keep their values,
     * so analysis getters still answer from the last run until analysis() is called again.
     */
    fun clear() {
        dutyLogList.clear()
    }



    fun splitLogByDate() {
        // Hands the list head to the analysis object, which does the splitting.
        driverLogAnalysis.splitLogByDate(dutyLogList.head)
    }

    /*
        creates a list of recap data, with driving and on duty hours recorded in each day
    */

    fun getWeekDutyRecap() : ArrayList<WeekRecapForm> {
        val weekRecap : ArrayList<WeekRecapForm> = ArrayList<WeekRecapForm>()
        var current = dutyLogList.head
        if(current!=null){
            // weekSplit is the last millisecond of the first entry's day; a day starting at time D
            // gives D + 86399999.
            var weekSplit = driverLogAnalysis.getDayStartTimeInMillis(current.startTime)+ 86400000L - 1;
            while(current!=null){
                if(current.eventType == 1){
                    //status starts after end of the previous status day
                    if(current.startTime >= weekSplit){
                        // The recorded entry is the status before the one crossing the boundary. A
                        // day therefore yields an entry only once a later status starts on a
                        // following day.
                        val weekRecapForm = current.getPreviousDOS(true)
                        if(weekRecapForm!=null){
                            //snapshots 3 and 4 are added as hours of the day
                            weekRecap.add(WeekRecapForm(weekRecapForm.startTimeUTC,(weekRecapForm.snapShot[3] + weekRecapForm.snapShot[4])))
                        }
                    }
                    //update the day split
                    weekSplit = driverLogAnalysis.getDayStartTimeInMillis(current.startTime)+ 86400000L - 1;
                }
                // The split is recalculated after every duty status, so it always tracks the day
                // of the latest one; getNextDOS(false, true) moves forward to the next status.
                current = current.getNextDOS(false,true)
            }
        }
        return weekRecap
    }

    fun getGraphStartEndTime(date: Int) : Array<Long> {
        // start and end come from the analysis day arrays, so date must be a valid index into
        // them.
        val start = getDayStartNode(date)
        val end = getDayEndNode(date)
        var graphStart : Long = 0L
        var graphEnd : Long = 0L
        graphStart = if(start == null) 0L else getDayStartTime(start)
        // Subtracting 1 excludes the end node's own start from the range.
        graphEnd = if(end == null) 0L else end.startTime - 1
        //graph covers at least one full day
        if(graphEnd - graphStart + 1 < 86400000L){
            // For example, with the start at day begin T and an end node at T plus 10 hours, the
            // span is 10 hours, so graphEnd becomes T + 86399999.
            graphEnd = graphStart + 86400000L - 1
        }
        return arrayOf(graphStart,graphEnd)
    }

    fun getDayStartNode(date: Int) : DutyLog? {
        // Throws ArrayIndexOutOfBoundsException for a date outside dayStartNodes.
        val start = dayStartNodes[date]
        return start
    }

    fun getDayEndNode(date: Int) : DutyLog? {
        var end = dayEndNodes[date]
        // When no end node was recorded for that index, the tail is used instead.
        if(end==null) end = dutyLogList.tail
        return end
    }

    fun getGraphData(date: Int) : GraphData {
        val start = getDayStartNode(date)
        val end = getDayEndNode(date)
        var graphStart : Long = 0L
        var graphEnd : Long = 0L
        var points = ArrayList<DutyLog>()
        var curr = start
        // Collects entries from the day start through any whose UTC start does not exceed the end
        // node's; with a null end the bound is 0.
        while(curr!=null){
            if(curr.startTimeUTC > (end?.startTimeUTC ?: 0L)) break
            points.add(curr)
            curr = curr.nextNode
        }
        graphStart = if(start == null) 0L else getDayStartTime(start)
        graphEnd = if(end == null) 0L else end.startTime - 1
        //graph covers at least one full day
        if(graphEnd - graphStart + 1 < 86400000L){
            graphEnd = graphStart + 86400000L - 1
        }
        return GraphData(points, graphStart, graphEnd)
    }

    @Throws(CountryCodeNotSet::class)
    fun getProgData(violation: Double) : ProgressData {
        when{
            // Code 0.0 selects break progress: the limit is the next unmet rest threshold and the
            // spent time is the break total. The computed state is replaced with NO_VIOLATION, so
            // a break longer than the threshold never shows as VIOLATED. When every threshold is
            // met the limit is 0, and getProgressData's 0.0/0.0 yields NaN, which converts to
            // progress 0.
            violation == 0.0 -> {
                val currLimit: Int = getNextBreakMax().toInt()
                val spent: Int = totalBreakHours.toInt()
                val progressData = getProgressData(currLimit, spent)
                progressData.violationState = ViolationState.NO_VIOLATION
                return progressData
            }
            violation == 1.1 ->{
                return getProgressData(getContinuousDrivingMax(), getContinuousDrivingTotal())
            }
            violation == 1.2 ->{
                return getProgressData(getDrivingPerDayMax(), getDrivingPerDayTotal())
            }
            violation == 1.3 ->{
                return getProgressData(getDutyHoursForDrivingMax(), getDutyHoursForDrivingWithSBTotal())
            }
            violation == 1.4 ->{
                return getProgressData(getWeekDutyMax(), getWeekDutyTotal())
            }
            else -> {
                // Any other code returns a zero-spent bar against a limit of 1.
                return getProgressData(1, 0)
            }
        }
    }

    private fun getProgressData(currLimit: Int, spent: Int) : ProgressData {
        // spent is clamped only for the bar. With limit 600, spent 450 gives progress 75, while
        // spent 700 gives progress 100 and, with spareMillis at -100, VIOLATED.
        val progressSpent = if (spent > currLimit) currLimit else spent
        val ratio = progressSpent.toDouble() / currLimit.toDouble()
        val progress = (ratio * 100.0).toInt()
        val warningLimit = getViolationWarningLimit(currLimit)
        val spareMillis = currLimit - spent
        // WARNING covers spent from the warning limit up to and including currLimit.
        val violationState = if (spareMillis < 0) ViolationState.VIOLATED else if (spent < warningLimit) ViolationState.NO_VIOLATION else ViolationState.WARNING
        // The total is fixed at 100, and the label formats the unclamped spent value.
        return ProgressData(100, progress, currLimit, spent, violationState, Calculations.millisToHHmm(spent.toLong()))
    }

    private fun getViolationWarningLimit(currentMax: Int): Long {
        val warningLimit: Long = when (Configurations.VIOLATION_WARNING_UNIT) {
            // PERCENT subtracts that percentage of the limit, so a limit of 600 with a setting of
            // 10 warns from 540. MINUTES subtracts the configured value as is.
            ViolationWarningUnit.PERCENT -> currentMax - currentMax.toLong() * Configurations.VIOLATION_WARNING_LIMIT / 100
            ViolationWarningUnit.MINUTES -> currentMax - Configurations.VIOLATION_WARNING_LIMIT
        }
        return warningLimit
    }

    @Throws(CountryCodeNotSet::class)
    fun getNextBreakMax() : Long {
        // Throws CountryCodeNotSet through currentDriverRule.
        val rule = currentDriverRule
        var breakLimit = 0L
        // Checks the continuous, day and week thresholds in that order and returns the first that
        // is positive and not yet reached by totalBreakHours. With thresholds of 30 min, 10 h and
        // 34 h and a 45 min break, the result is the 10 h threshold; if all are met or disabled,
        // the result is 0.
        if(rule.minRestForContinuousDrivingReset > 0 && totalBreakHours < rule.minRestForContinuousDrivingReset) {
            breakLimit = rule.minRestForContinuousDrivingReset
        } else if(rule.minRestForDayReset > 0 && totalBreakHours < rule.minRestForDayReset) {
            breakLimit = rule.minRestForDayReset
        } else if(rule.minRestForWeekReset > 0 && totalBreakHours < rule.minRestForWeekReset) {
            breakLimit = rule.minRestForWeekReset
        }
        return breakLimit
    }

    private fun printVersion(){
        println("\n--------------------------------" +
                "\nViolation Analysis: ${version}" +
                "\n--------------------------------\n")
    }

    init {
        // The init block comes after every property initializer, so the rule fields and country
        // code set by setRule are not reset to their declared initial values.
        printVersion()
        setRule(ruleId)
        // dutyLogList and driverLogAnalysis have no initializers and must be assigned here. The
        // analysis starts as a US object regardless of the loaded rule until analysis() replaces
        // it.
        dutyLogList = DutyLogList(timezoneStr)
        driverLogAnalysis = DriverLogAnalysis(this)

    }

    companion object {
        /**
         * Held on the companion, so it is shared by all instances rather than tied to one
         * Analysis.
         */
        var DUTY_LOG_LIST: DutyLogList? = null
    }
}
