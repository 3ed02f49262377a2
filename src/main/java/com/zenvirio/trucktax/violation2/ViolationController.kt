package com.zenvirio.trucktax.violation2

import android.content.Context
import android.util.Log

import com.zenvirio.eld.violation.DriverLogAnalysis
import com.zenvirio.eld.violation.DriverLogAnalysisCANADA
import com.zenvirio.eld.violation.DriverRuleCANADA
import com.zenvirio.eld.violation.DutyLogList
import com.zenvirio.eld.violation.ViolationTypeEnum
import com.zenvirio.eld.violation.rules.us.DriverRuleUS
import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.common.Calculation
import com.zenvirio.trucktax.violation.common.ConfigData
import com.zenvirio.trucktax.violation.db.Rule
import com.zenvirio.trucktax.violation.db.RuleDbHandler
import com.zenvirio.trucktax.violation.error.ErrorLog

import java.sql.Timestamp

import org.json.JSONArray
import org.json.JSONObject

private const val LOG_TITLE = "ELD - Violation"

class ViolationController(private val appController: AppController) {

	private val context: Context

	private var teamStatus = false

	var dutyLogList = DutyLogList(Calculation.getTimeZone(appController).id)
	private var driverRule: Any? = null
	private val className = "ViolationController"
	private var driverLogAnalysis: DriverLogAnalysis? = null
	/**
	 * Filled lazily from the current driver rule on the first read that finds it empty; switchRule
	 * clears it so the next read reloads from the new rule. If no rule is set the getter returns
	 * an empty list and retries on every access.
	 */
	var violationDetailList = ArrayList<Array<ViolationTypeEnum>>()
		get() {
			if (field.size == 0) {
				val driverRule = getDriverRule()
				if (driverRule is DriverRuleUS) {
					val dutyViolations = getDriverRule() as DriverRuleUS
					field.addAll(dutyViolations.getViolations()!!)
				} else if (driverRule is DriverRuleCANADA) {
					val dutyViolations = getDriverRule() as DriverRuleCANADA
					field.addAll(dutyViolations.getViolations()!!)
				}
			}
			return field
		}

	init {
		Log.i(LOG_TITLE, "Entering $className-ViolationController $VERSION")
		context = appController
		Log.i(LOG_TITLE, "Exiting $className-ViolationController $VERSION")
	}

	private fun getDriverRule(): Any? {
		var value : Any? = null

		// countryId 1 maps to DriverRuleUS and 2 to DriverRuleCANADA; any other id, or no rule,
		// yields null. The cast throws if driverRule holds the other country's type.
		when (getRule()?.countryId) {
			1 -> {
				value = driverRule as DriverRuleUS
			}
			2 -> {
				value = driverRule as DriverRuleCANADA
			}
			else -> {}
		}
		return value
	}

	/**
	 * A null id counts as found, so setRuleDetails continues with it.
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

	fun setRuleDetails(ruleId: String?): Boolean{
		val processType = RuleDbHandler()
		val has: Boolean = hasRule(ruleId)
		if(has){
			// When ruleId is null, hasRule returns true and this !! throws.
			val objRule: Rule? = processType.getRuleById(ruleId!!)
			val ruleObject = processType.setRule(objRule)
			// The country is read from RuleDbHandler.getRule() after setRule, so it reflects the
			// rule just loaded, not the previous one.
			when (getRule()?.countryId) {
				1 -> {
					driverRule = ruleObject as DriverRuleUS
				}
				2 -> {
					driverRule = ruleObject as DriverRuleCANADA
				}
				else -> {}
			}
		}

		// Returns whether a current rule exists at all, even when the requested id was not found
		// and nothing changed.
		return (RuleDbHandler.getRule() != null)
	}

	fun switchRule(ruleId : String) {

		if (setRuleDetails(ruleId)) {
			violationDetailList.clear()
			// An empty log list gives 0 for both bounds; recalculate then does nothing because
			// head is null.
			recalculate(dutyLogList.head?.startTime ?: 0L, dutyLogList.tail?.startTime ?: 0L, false)
		}
	}

	fun getRule(): Rule? {
		return RuleDbHandler.getRule()
	}

	fun getRuleN(): Rule {
		return RuleDbHandler.getRule()!!
	}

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
	 * A log line is backtick-separated: dutyId, dutyStatus, startTime, endTime, isDrivingAllowed,
	 * then extra fields. Every field from index 5 on, including index 6, goes into the extra list,
	 * and index 6 is also read as the sequence id.
	 */
	fun addLog(log: String) {
		if(ConfigData.SHOW_LOGCAT_ADD_LOG) {
			Log.d(LOG_TITLE,"Violation Data: $log")
		}
		val arrDuty = log.split("`")
		// A line with fewer than 7 fields or a non-numeric field is logged to ErrorLog and
		// skipped, not appended.
		try {
			val extraDutyList = ArrayList<String>()
			val startIndex = 5
			for (i in startIndex until arrDuty.size) {
				extraDutyList.add(arrDuty[i])
			}
			//dutyId, dutyStatus, startTime, endTime, isDrivingAllowed, extraDutyStatus, sequenceId
			dutyLogList.appendDutyLog(
				arrDuty[0].toInt(),
				arrDuty[1].toInt(),
				arrDuty[2].toLong(),
				arrDuty[3].toLong(),
				arrDuty[4].toBoolean(),
				extraDutyList,
				arrDuty[6].toInt()
			)
		} catch (ex: Exception) {
			ErrorLog.mErrorLog(ex)
		}

	}

	fun recalculate(startTime: Long, endTime: Long, removeSplit: Boolean = false) {
		Log.i(LOG_TITLE,"Entering recalculate")

		// Violations on every node are cleared first so analysis starts from a clean list; with an
		// empty list nothing runs and driverLogAnalysis keeps its previous value.
		if( dutyLogList.head != null) {
			val sTime = Timestamp(startTime)
			val eTime = Timestamp(endTime)
			if (ConfigData.SHOW_LOGCAT_RECALCULATE) {
				Log.d(LOG_TITLE, "2Data: B4: START $sTime $eTime")
			}
			var objDuty = dutyLogList.head
			while (objDuty != null) {
				if (ConfigData.SHOW_LOGCAT_RECALCULATE) {
					Log.d(LOG_TITLE, "2Data: $objDuty")
				}
				objDuty.dutyViolations?.clear()
				objDuty = objDuty.nextNode
			}
			if (ConfigData.SHOW_LOGCAT_RECALCULATE) {
				Log.d(LOG_TITLE, "2Data: B4: END")
			}
			var head: DutyLogList.DutyLog? = null
			// The analysis object is kept so the total getters below read from the latest run.
			// With no recognized country the log list is walked unanalysed.
			when (getRule()?.countryId) {
				1 -> {
					val dutyObject = getDriverRule() as DriverRuleUS
					driverLogAnalysis = DriverLogAnalysis(
						dutyLogList,
						startTime,
						endTime,
						dutyObject as DriverRuleUS
					)
					head = (driverLogAnalysis as DriverLogAnalysis).analyzeUSRules(
						removeSplit,
						endTime
					)?.head
				}
				2 -> {
					val dutyObject2 = getDriverRule() as DriverRuleCANADA
					driverLogAnalysis = DriverLogAnalysisCANADA(
						dutyLogList,
						startTime,
						endTime,
						dutyObject2 as DriverRuleCANADA,
						teamStatus
					)
					head = (driverLogAnalysis as DriverLogAnalysisCANADA).analyzeCanadaRules()?.head
				}
				else -> {
					head = dutyLogList.head
				}
			}
			var tempHead = head
			if (ConfigData.SHOW_LOGCAT_RECALCULATE) {
				Log.d(LOG_TITLE, "1Data: START")
			}
			while (tempHead != null) {
				if (ConfigData.SHOW_LOGCAT_RECALCULATE) {
					Log.d(LOG_TITLE, "1Data: $tempHead")
				}

				tempHead = tempHead.nextNode
			}

		}

		if (ConfigData.SHOW_LOGCAT_RECALCULATE) {
			Log.d(LOG_TITLE, "1Data: END")
		}
		Log.i(LOG_TITLE,"Exiting recalculate")
	}

	fun getLogData() : DutyLogList.DutyLog? {
		return dutyLogList.head
	}

	/**
	 * Analyses a 24-hour window from startTime, e.g. 0 to 86,400,000 ms. Unlike recalculate, this
	 * result is not stored in driverLogAnalysis.
	 */
	fun getPrevDayLog(startTime: Long): DutyLogList.DutyLog? {
		var head: DutyLogList.DutyLog? = null
		var objDuty = dutyLogList.head
		if (ConfigData.SHOW_LOGCAT_LOG) {
			Log.d(LOG_TITLE, "3Data: START")
		}
		while (objDuty != null) {
			objDuty.dutyViolations?.clear()
			if (ConfigData.SHOW_LOGCAT_LOG) {
				Log.d(LOG_TITLE, "3Data: $objDuty")
			}
			objDuty = objDuty.nextNode
		}
		if (ConfigData.SHOW_LOGCAT_LOG) {
			Log.d(LOG_TITLE, "3Data: END")
		}
		when (getRule()?.countryId) {
			1 -> {
				val dutyObject = getDriverRule() as DriverRuleUS
				head = DriverLogAnalysis(
					dutyLogList,
					startTime,
					startTime + (24 * 60 * 60 * 1000),
					dutyObject as DriverRuleUS
				).analyzeUSRules()?.head
			}
			2 -> {
				val dutyObject2 = getDriverRule() as DriverRuleCANADA
				head = DriverLogAnalysisCANADA(
					dutyLogList,
					startTime,
					startTime + (24 * 60 * 60 * 1000),
					dutyObject2 as DriverRuleCANADA,
					teamStatus
				).analyzeCanadaRules()?.head
			}
			else -> {
				head = dutyLogList.head
			}
		}
		var tempHead = head
		if (ConfigData.SHOW_LOGCAT_LOG) {
			Log.d(LOG_TITLE, "4Data: START")
		}
		while (tempHead != null) {
			if (ConfigData.SHOW_LOGCAT_LOG) {
				Log.d(LOG_TITLE, "4Data: $tempHead")
			}

			tempHead = tempHead.nextNode
		}
		if (ConfigData.SHOW_LOGCAT_LOG) {
			Log.d(LOG_TITLE, "4Data: END")
		}

		return head
	}

	fun resetLogList() {
		dutyLogList = DutyLogList(Calculation.getTimeZone(appController).id)
	}


	/**
	 * Each total getter returns 0 until an analysis has run.
	 */
	private fun getContinuousTotal(): Long {
		var l = 0L
		if (driverLogAnalysis != null) {
			l = (driverLogAnalysis
				?: return l).continuousDrivingTotalAfterAnalysis
		}
		return l
	}

	fun getDrivingTotal(): Long {
		var l = 0L
		if (driverLogAnalysis != null) {
			l = (driverLogAnalysis?: return l).continuousDrivingTotalAfterAnalysis
		}
		return l
	}

	private fun getDutyTotal(): Long {
		var l = 0L
		if (driverLogAnalysis != null) {
			l = (driverLogAnalysis?: return l).dutyTotalAfterAnalysis
		}
		return l
	}

	/**
	 * Throws when the stored analysis is the US type, since the cast fails.
	 */
	private fun getDutyTotalForDriving() : Long {
		var l = 0L
		if (driverLogAnalysis != null) {
			val dutyObject = (driverLogAnalysis?: return l) as DriverLogAnalysisCANADA?
			l = dutyObject?.gettDutyPlusDrivingTotal()!!
		}
		return l
	}

	fun getWeekTotal(): Long {
		var l = 0L
		if (driverLogAnalysis != null) {
			l = (driverLogAnalysis?: return l).weekTotalAfterAnalysis
		}
		return l
	}

	/**
	 * If yesterday's break was under 10 hours, the remainder of 20 hours minus yesterday's break
	 * and today's off-duty is returned; e.g. 6 h yesterday and 3 h today gives 11 h. Otherwise 10
	 * h minus today's off-duty.
	 */
	private fun getOffDutyPerDay(): Long {
		var off = 0L
		if (driverLogAnalysis != null) {
			val offDuty = driverLogAnalysis as DriverLogAnalysisCANADA
			off = if (offDuty.previousDayBreakTotalAfterAnalysis < 10 * 60 * 60 * 1000) {
				20 * 60 * 60 * 1000 - offDuty.previousDayBreakTotalAfterAnalysis - offDuty.gettOffDutyTotalAfterAnalysis()
			} else {
				10 * 60 * 60 * 1000 - offDuty.gettOffDutyTotalAfterAnalysis()
			}
		}
		return off
	}

	private fun getOffDutyFor14Day(): Long {
		var l = 0L
		if (driverLogAnalysis != null) {
			val driverLogAnalysisCANADA = driverLogAnalysis as DriverLogAnalysisCANADA

			l = driverLogAnalysisCANADA.currentDayBreakDurationAfterAnalysis + driverLogAnalysisCANADA.previousDayBreakTotalAfterAnalysis
		}
		return l
	}

//Week Mid Total
	private fun getWeekMidBreak(): Long {
		var l = 0L
		if (driverLogAnalysis != null) {
			val dutyObject = driverLogAnalysis as DriverLogAnalysisCANADA
			l = dutyObject.weekMidTotalAfterAnalysis
		}
		return l
	}

	/**
	 * The cast holds for both countries only if DriverLogAnalysisCANADA extends DriverLogAnalysis.
	 */
	fun getTotalBreak() : Long{

		var l = 0L

		if (driverLogAnalysis != null) {
			l = (driverLogAnalysis as DriverLogAnalysis).breakTotalAfterAnalysis
		}
		return l
	}

	// Off Duty Deferring status
	fun isOffDutyDeferring(): Boolean {
		// These Canada-only getters throw for a US analysis and return false or 0 when no analysis
		// exists.
		return ((driverLogAnalysis as DriverLogAnalysisCANADA?)?.isOffDutyDeferringStatus ?: false)
	}

	// Off Duty deferral hours
	fun getOffDutyDeferral(): Long {
		return ((driverLogAnalysis as DriverLogAnalysisCANADA?)?.getdeferringOffDutyHours() ?: 0)
	}

	// Driving Deferring status
	fun isDrivingDeferring(): Boolean {
		return ((driverLogAnalysis as DriverLogAnalysisCANADA?)?.drivingDeferringReached ?: false)
	}

	// Driving deferral hours
	fun getDrivingDeferral(): Long {
		return ((driverLogAnalysis as DriverLogAnalysisCANADA?)?.getdeferringDrivingHours() ?: 0)
	}

	//return Driving Time for Exception
	private fun getDrivingForTwoDays(): Long {
		return ((driverLogAnalysis as DriverLogAnalysisCANADA?)?.getdeferringDrivingHours() ?: 0)
	}

	//return Off Duty hours for Exception
	private fun getOffDutyForTwoDays(): Long {
		return ((driverLogAnalysis as DriverLogAnalysisCANADA?)?.getdeferringOffDutyHours() ?: 0)
	}

	private fun getConsecutiveSB():Long{
		var l = 0L
		return l
	}

	/**
	 * Also clears the shared current rule in RuleDbHandler, which affects every caller of getRule.
	 */
	fun onDestroy(){
		driverLogAnalysis = null
		dutyLogList = DutyLogList(Calculation.getTimeZone(appController).id)
		driverRule = null
		violationDetailList.clear()
		RuleDbHandler.setRule(null)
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
