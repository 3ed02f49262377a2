package com.zenvirio.trucktax.violation

import android.util.Log

import com.zenvirio.eld.RecapLog
import com.zenvirio.eld.violation.Analysis
import com.zenvirio.eld.violation.DutyLogList
import com.zenvirio.eld.violation.DutyViolation
import com.zenvirio.eld.violation.ViolationTypeEnum
import com.zenvirio.eld.violation.rules.us.DriverRuleUS
import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.common.Calculation
import com.zenvirio.trucktax.eld.common.Constants
import com.zenvirio.trucktax.violation.common.ConfigData
import com.zenvirio.trucktax.violation.db.Rule
import com.zenvirio.trucktax.violation.db.RuleDbHandler
import com.zenvirio.trucktax.violation.error.ErrorLog

import java.sql.Timestamp

import org.json.JSONArray
import org.json.JSONObject

private const val LOG_TITLE = "ELD - Violation"

/**
 * The app's hold on the hours-of-service rules engine: the driver's duty log list for the home
 * terminal zone, the rule in force (RuleDbHandler's current Rule, analysed by the engine's rule of
 * the same id), and the limits and totals of the last analysis.
 *
 * usRuleId and caRuleId are the driver's US and Canada rules; the first given one is analysed
 * until setRuleDetails sets the rule of the driver's country.
 */
class ViolationController @JvmOverloads constructor(
	private val appController: AppController?,
	private val usRuleId: String? = null,
	private val caRuleId: String? = null
) {

	private val className = "ViolationController"

	/**
	 * The engine: duty log list, rule and the last analysis.
	 */
	val analysis: Analysis =
		Analysis(Calculation.getTimeZone(appController).id, RuleDbHandler.rule?.ruleId ?: usRuleId ?: caRuleId ?: "US-7")

	/**
	 * False until the first analysis of the current log list; until then every total is 0.
	 */
	private var analysed = false

	/**
	 * The copy of the last duty status that recalculate places at the end time, so that the status
	 * in force is counted up to then; later recalculations move it.
	 */
	private var endNode: DutyLogList.DutyLog? = null

	var dutyLogList: DutyLogList
		get() = analysis.dutyLogList
		set(value) {
			analysis.dutyLogList = value
		}

	/**
	 * One array per limit group of the current rule (0 break, 1 drive, 2 shift, 3 cycle), each
	 * holding the violation types the group reports.
	 */
	val violationDetailList: ArrayList<Array<ViolationTypeEnum>>
		get() = ArrayList(analysis.currentDriverRule.getViolations().toList())

	init {
		Log.i(LOG_TITLE, "Entering $className-ViolationController $VERSION")
		Log.i(LOG_TITLE, "Exiting $className-ViolationController $VERSION")
	}

	/**
	 * A null id counts as found; setRuleDetails then leaves the current rule as it is.
	 */
	private fun hasRule(strRuleId: String?): Boolean{
		var boolFound = false
		if (strRuleId == null) {
			boolFound = true
		}
		else if (RuleDbHandler().getRuleById(strRuleId) != null) {
			boolFound = true
		}
		return boolFound
	}


	fun hasRuleSet(): Boolean {
		val processType = RuleDbHandler()
		return processType.hasRules()
	}

	/**
	 * Makes the stored rule of that id the current one and has the engine analyse by it.
	 */
	fun setRuleDetails(ruleId: String?): Boolean{
		val processType = RuleDbHandler()
		val has: Boolean = hasRule(ruleId)
		if(has && ruleId != null){
			// A null ruleId keeps the current rule.
			val objRule: Rule? = processType.getRuleById(ruleId)
			processType.setRule(objRule)
			if (objRule != null) {
				analysis.setRule(objRule.ruleId)
			}
		}

		// Returns whether a current rule exists at all, even when the requested id was not found
		// and nothing changed.
		return (RuleDbHandler.rule != null)
	}

	fun switchRule(ruleId : String) {

		if (setRuleDetails(ruleId)) {
			// An empty log list gives 0 for both bounds; recalculate then does nothing because
			// head is null.
			recalculate(dutyLogList.head?.startTime ?: 0L, dutyLogList.tail?.startTimeUTC ?: 0L, false)
		}
	}

	val rule: Rule?
		get() = RuleDbHandler.rule

	val ruleN: Rule
		get() = RuleDbHandler.rule!!

	/**
	 * The stored rule changed last, or null when none is stored.
	 */
	val lastModifiedRule: Rule?
		get() = RuleDbHandler().latestModifiedAt

	/**
	 * The engine's rule in force (a DriverRuleCANADA for a Canada rule).
	 */
	val currentDriverRule: DriverRuleUS
		get() = analysis.currentDriverRule

	/**
	 * "CA" maps to 2 and "MX" to 3; every other code, including unknown ones, falls back to 1.
	 */
	fun getRuleList(countryCode : String) : ArrayList<Rule>?{
		var nCountryId = 1
		if (countryCode.equals("CA")) {
			nCountryId = 2
		} else if (countryCode.equals("MX")) {
			nCountryId = 3
		}
		return getRuleList(nCountryId)
	}

	fun getRuleList(countryId: Int = 1) : ArrayList<Rule>? {
		return RuleDbHandler().getRuleList(countryId)
	}

	fun addRules(jsonRequest: JSONArray){
		for(i in 0 until jsonRequest.length()) {

			// Each element is re-parsed from its string form, so elements must serialize to a JSON
			// object.
			addRule(JSONObject(jsonRequest.get(i).toString()))
		}
	}

	private fun addRule(objRule: JSONObject) {
		RuleDbHandler().updateRuleDetails(objRule)
	}

	fun setLogList(logList: ArrayList<String>) {
		for (dutyObj in logList) {
			addLog(dutyObj)
		}
	}

	/**
	 * A log line is backtick-separated: eventType, eventCode, home terminal time, UTC time, then
	 * extra fields. Lines of the event log (EventDbHandler.getEventLogForViolation) go on with the
	 * sync mark, eventType, shown-in-report flag and recordOrigin; every event is analysed. Lines
	 * of the unidentified screen go on with the analyse flag ("true"/"false"), the mark and
	 * recordOrigin, then eventType, eventCode, user, eventSeqId, a note and a timestamp. The extra
	 * list holds the fields from the mark on, without recordOrigin.
	 */
	fun addLog(log: String) {
		if(ConfigData.SHOW_LOGCAT_ADD_LOG) {
			Log.d(LOG_TITLE,"Violation Data: $log")
		}
		val arrDuty = log.split(Constants.SEPARATOR)
		// A line with too few fields or a non-numeric field is logged to ErrorLog and skipped, not
		// appended.
		try {
			val withAnalyseFlag = arrDuty[4] == "true" || arrDuty[4] == "false"
			val analyse = if (withAnalyseFlag) arrDuty[4].toBoolean() else true
			val originIndex = if (withAnalyseFlag) 6 else 7
			val extraDutyList = ArrayList<String>()
			for (i in (if (withAnalyseFlag) 5 else 4) until arrDuty.size) {
				if (i != originIndex) extraDutyList.add(arrDuty[i])
			}
			dutyLogList.appendDutyLog(
				arrDuty[0].toInt(),
				arrDuty[1].toInt(),
				arrDuty[2].toLong(),
				arrDuty[3].toLong(),
				analyse,
				extraDutyList,
				arrDuty.getOrNull(originIndex)?.toIntOrNull() ?: -1
			)
		} catch (ex: Exception) {
			ErrorLog.mErrorLog(ex)
		}

	}

	/**
	 * Analyses the log list up to currentTime (UTC milliseconds, e.g. now).
	 */
	fun recalculate(currentTime: Long) {
		recalculate(dutyLogList.head?.startTime ?: 0L, currentTime, true)
	}

	/**
	 * Analyses the whole log list by the current rule, the status in force counted up to endTime
	 * (UTC). removeSplit first takes out the midnight copies an earlier analysis added.
	 * startTime is the start of the caller's view; the engine marks violations from
	 * the first log on.
	 */
	fun recalculate(startTime: Long, endTime: Long, removeSplit: Boolean = false) {
		Log.i(LOG_TITLE,"Entering recalculate")

		// Violations on every node are cleared first so analysis starts from a clean list; with an
		// empty list nothing runs and the previous analysis stays.
		if( dutyLogList.head != null) {
			val sTime = Timestamp(startTime)
			val eTime = Timestamp(endTime)
			if (ConfigData.SHOW_LOGCAT_RECALCULATE) {
				Log.d(LOG_TITLE, "2Data: B4: START $sTime $eTime")
			}
			val head = dutyLogList.head
			var objDuty = head
			while (objDuty != null) {
				if (ConfigData.SHOW_LOGCAT_RECALCULATE) {
					Log.d(LOG_TITLE, "2Data: $objDuty")
				}
				objDuty.dutyViolations.clear()
				val next = objDuty.nextNode
				if (removeSplit && objDuty !== head && objDuty.duplicate) {
					objDuty.removeLog()
				}
				objDuty = next
			}
			if (ConfigData.SHOW_LOGCAT_RECALCULATE) {
				Log.d(LOG_TITLE, "2Data: B4: END")
			}
			// The status in force lasts until endTime: the end node, a copy of the last duty
			// status placed there, closes it.
			val tail = dutyLogList.tail
			val lastStatus = analysis.lastDOS
			if (tail != null && tail === endNode) {
				dutyLogList.updateTailNode(endTime)
			} else if (tail != null && lastStatus != null && endTime > tail.startTimeUTC) {
				endNode = dutyLogList.appendDutyLog(
					1, lastStatus.eventCode, endTime + analysis.getOffSet(endTime), endTime,
					true, ArrayList(lastStatus.extras), lastStatus.recordOrigin
				)
			}
			analysis.analysis()
			analysed = true

			if (ConfigData.SHOW_LOGCAT_RECALCULATE) {
				Log.d(LOG_TITLE, "1Data: START")
				var tempHead = dutyLogList.head
				while (tempHead != null) {
					Log.d(LOG_TITLE, "1Data: $tempHead")
					tempHead = tempHead.nextNode
				}
			}
		}

		if (ConfigData.SHOW_LOGCAT_RECALCULATE) {
			Log.d(LOG_TITLE, "1Data: END")
		}
		Log.i(LOG_TITLE,"Exiting recalculate")
	}

	val logData: DutyLogList.DutyLog?
		get() = dutyLogList.head

	fun resetLogList() {
		dutyLogList = DutyLogList(Calculation.getTimeZone(appController).id)
		endNode = null
		analysed = false
	}

	/**
	 * Limits of the violation types of a limit group (see violationDetailList), in milliseconds.
	 */
	fun getViolationMax(index: Int): Array<Long> =
		violationDetailList[index].map { analysis.getViolationMax(it.getViolationType()).toLong() }.toTypedArray()

	/**
	 * Time counted by the last analysis against each limit of getViolationMax(index); 0 each
	 * before the first analysis.
	 */
	fun getViolationTotal(index: Int): Array<Long> =
		violationDetailList[index].map { if (analysed) analysis.getViolationTotal(it.getViolationType()).toLong() else 0L }.toTypedArray()

	/**
	 * The node from which the time of that violation type is counted; null before the first
	 * analysis.
	 */
	fun getViolationStartTime(violationType: Double): DutyLogList.DutyLog? =
		if (analysed) analysis.getViolationStartTime(violationType) else null

	/**
	 * Violations of the last duty status, oldest first; empty before the first analysis.
	 */
	fun getActiveViolationList(): ArrayList<DutyViolation> =
		if (analysed) analysis.getActiveViolationList() else ArrayList()

	/**
	 * The node the current duty day is counted from.
	 */
	val dayStart: DutyLogList.DutyLog?
		get() = if (analysed) analysis.driverLogAnalysis.getDayStartAfterAnalysis() else null

	/**
	 * The node the current off duty time is counted from.
	 */
	val offDutyStart: DutyLogList.DutyLog?
		get() = getViolationStartTime(2.6)

	val recapHoursTable: ArrayList<RecapLog?>
		get() = analysis.driverLogAnalysis.recapHoursTable

	/**
	 * Each total getter returns 0 until an analysis has run.
	 */
	fun getDrivingTotal(): Long = if (analysed) analysis.driverLogAnalysis.getDrivingTotalAfterAnalysis() else 0L

	fun getWeekTotal(): Long = if (analysed) analysis.driverLogAnalysis.getWeekTotalAfterAnalysis() else 0L

	val totalBreak: Long
		get() = if (analysed) analysis.totalBreakHours else 0L

	fun hasDrivingWindow16HoursExInActiveDutyDay(): Boolean = analysis.hasDrivingWindow16HoursExInActiveDutyDay()

	fun has16HoursExInActiveDutyWeek(): Boolean = analysis.has16HoursExInActiveDutyWeek()

	fun has6PreviousDayCompleted(): Boolean = analysed && analysis.has6PreviousDayCompletedInDutyWeek()

	// Off Duty Deferring status; these Canada-only getters throw for a US analysis.
	fun isOffDutyDeferring(): Boolean = analysis.isOffDutyDeferring()

	// Off Duty deferral hours
	fun getOffDutyDeferral(): Long = analysis.getOffDutyDeferral()

	// Driving Deferring status
	fun isDrivingDeferring(): Boolean = analysis.isDrivingDeferring()

	// Driving deferral hours
	fun getDrivingDeferral(): Long = analysis.getDrivingDeferral()

	/**
	 * Also clears the shared current rule in RuleDbHandler, which affects every caller of getRule.
	 */
	fun onDestroy(){
		resetLogList()
		RuleDbHandler.rule = null
	}

	private fun getRuleById(strRuleId: String): Rule? {
		Log.i(LOG_TITLE,"Entering $className - getRuleById")
		val processType = RuleDbHandler()
		val rule = processType.getRuleById(strRuleId)
		Log.i(LOG_TITLE,"Exiting $className - getRuleById")
		return rule
	}

	fun getRuleByIdN(ruleId: String): Rule {
		return getRuleById(ruleId)!!
	}

	companion object {
		const val VERSION = "0"
	}
}
