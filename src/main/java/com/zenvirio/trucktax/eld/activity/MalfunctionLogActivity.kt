/*
 * Builds a read-only table of malfunction and data-diagnostic events, with nine fixed rows.
 * onCreate inflates the layout and calls defineViews. defineViews binds the nested layouts, wires
 * the info panel's open and close buttons, resets every row through clearData, and then fills rows
 * from the stored malfunction logs. The event's status value picks the row; the event code picks
 * the "M" or "DD" label and, through setTextColor, the timestamp color. The table is loaded only
 * in onCreate; onResume and onRestart just log and update activity-tracking state.
 */
package com.zenvirio.trucktax.eld.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import com.zenvirio.trucktax.eld.R
import com.zenvirio.trucktax.eld.common.Calculation
import com.zenvirio.trucktax.eld.common.Common
import com.zenvirio.trucktax.eld.common.Constants
import com.zenvirio.trucktax.eld.databinding.ActivityMalfunctionLogBinding
import com.zenvirio.trucktax.eld.databinding.ContentMalfunctionLogBinding
import com.zenvirio.trucktax.eld.databinding.LayoutMalfunctionInfoBinding
import com.zenvirio.trucktax.eld.dbHelper.EventDbHandlerKt

class MalfunctionLogActivity : BaseFullActivity() {

    /**
     * Runtime class name, used only to tag the lifecycle log lines.
     */
    private val className = this.javaClass.simpleName

    private lateinit var activityView: ActivityMalfunctionLogBinding
    private lateinit var binding: ContentMalfunctionLogBinding
    private lateinit var infoBinding: LayoutMalfunctionInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The method name read from the current thread's stack trace is used only in the enter and
        // exit log messages.
        val currentMethod = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + " " + className + " - " + currentMethod)
        super.onCreate(savedInstanceState)
        activityView = ActivityMalfunctionLogBinding.inflate(layoutInflater)
        setContentView(activityView.root)
        hasParent = true
        setCurrentActivity(this)
        defineViews()
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_EXIT + " " + className + " - " + currentMethod)
    }

    private fun defineViews() {
        // The content layout is reached through the app bar's nested layout, and the info panel is
        // bound from inside that content. clearData writes through this binding, so it must be set
        // up before clearData runs.
        binding = ContentMalfunctionLogBinding.bind(activityView.appBarMalfunctionLog.contentMalfunctionLog.root)
        infoBinding = LayoutMalfunctionInfoBinding.bind(binding.dataDiagnosticInfoParent.root)
        binding.dataDiagnosticInfo.setOnClickListener {
            // The info panel is shown by changing its visibility; it is not opened as a separate
            // screen.
            infoBinding.root.visibility = View.VISIBLE
        }
        infoBinding.dataDiagnosticInfoClose.setOnClickListener {
            // GONE removes the panel from layout as well as hiding it, so it takes up no space
            // once closed.
            infoBinding.root.visibility = View.GONE
        }
        // Every row is reset before the logs are applied, so a row with no matching event keeps
        // "-" and the not-occurred text in the default color. With an empty log list, all nine
        // rows stay in this state.
        clearData()
        val logs = EventDbHandlerKt(appController).malfunctionLogs
        for (eventJson in logs) {
            val eventCode = eventJson.getInt("eventCode")
            // The status is read as an untyped value and compared with string literals through
            // equals. Only a String value can match, so a numeric 1 would not match "1" and that
            // event would be skipped.
            val statusDiag = eventJson.get("malFunctionDiagnoseStat")
            // Event codes below 3 are shown as malfunctions, the rest as data diagnostics
            val isMalfunction = eventCode < 3
            val eventDateTimeLong = eventJson.getLong("eventDateTime")
            // The stored UTC timestamp is formatted month/day/year with a 24-hour clock, for
            // example 03/14/2024 17:05:09.
            val eventDateTime = Calculation.longUTCToDate(appController, eventDateTimeLong, "MM/dd/yyyy HH:mm:ss")
            // Each status maps to exactly one row, and a status that matches no branch leaves the
            // table unchanged. When several events map to the same row, each one overwrites the
            // last, so the row shows the last matching event in the order the logs are returned.
            if (statusDiag == "P" || statusDiag == "1") {
                binding.ddMalfunctionState1.text = if (isMalfunction) "M" else "DD"
                binding.ddMalfunctionTimestamp1.text = eventDateTime
                setTextColor(binding.ddMalfunctionTimestamp1, eventCode)
                binding.ddMalfunctionDesc1.text = "Power Compliance/data diagnostic"
            } else if (statusDiag == "E" || statusDiag == "2"
                ||statusDiag == "E1" || statusDiag == "2-1"
                ||statusDiag == "E2" || statusDiag == "2-2"
                ||statusDiag == "E3" || statusDiag == "2-3"
                ||statusDiag == "E4" || statusDiag == "2-4") {
                binding.ddMalfunctionState2.text = if (isMalfunction) "M" else "DD"
                binding.ddMalfunctionTimestamp2.text = eventDateTime
                setTextColor(binding.ddMalfunctionTimestamp2, eventCode)
                binding.ddMalfunctionDesc2.text = "Engine synchronization compliance/data diagnostic"
            } else if (statusDiag == "T") {
                binding.ddMalfunctionState3.text = if (isMalfunction) "M" else "DD"
                binding.ddMalfunctionTimestamp3.text = eventDateTime
                setTextColor(binding.ddMalfunctionTimestamp3, eventCode)
                binding.ddMalfunctionDesc3.text = "Timing compliance"
            } else if (statusDiag == "L") {
                binding.ddMalfunctionState4.text = if (isMalfunction) "M" else "DD"
                binding.ddMalfunctionTimestamp4.text = eventDateTime
                setTextColor(binding.ddMalfunctionTimestamp4, eventCode)
                binding.ddMalfunctionDesc4.text = "Positioning compliance"
            } else if (statusDiag == "R") {
                binding.ddMalfunctionState5.text = if (isMalfunction) "M" else "DD"
                binding.ddMalfunctionTimestamp5.text = eventDateTime
                setTextColor(binding.ddMalfunctionTimestamp5, eventCode)
                binding.ddMalfunctionDesc5.text = "Data recording compliance"
            } else if (statusDiag == "3" ||statusDiag == "3-1"
                ||statusDiag == "3-2" ||statusDiag == "3-3"
                ||statusDiag == "3-4") {
                binding.ddMalfunctionState6.text = if (isMalfunction) "M" else "DD"
                binding.ddMalfunctionTimestamp6.text = eventDateTime
                setTextColor(binding.ddMalfunctionTimestamp6, eventCode)
                binding.ddMalfunctionDesc6.text = "Missing required data elements data diagnostic"
            } else if (statusDiag == "S" || statusDiag == "4") {
                binding.ddMalfunctionState7.text = if (isMalfunction) "M" else "DD"
                binding.ddMalfunctionTimestamp7.text = eventDateTime
                setTextColor(binding.ddMalfunctionTimestamp7, eventCode)
                binding.ddMalfunctionDesc7.text = "Data transfer compliance/data diagnostic"
            } else if (statusDiag == "5") {
                binding.ddMalfunctionState8.text = if (isMalfunction) "M" else "DD"
                binding.ddMalfunctionTimestamp8.text = eventDateTime
                setTextColor(binding.ddMalfunctionTimestamp8, eventCode)
                binding.ddMalfunctionDesc8.text = "Unidentified driving records data diagnostic"
            } else if (statusDiag == "O" || statusDiag == "6") {
                binding.ddMalfunctionState9.text = if (isMalfunction) "M" else "DD"
                binding.ddMalfunctionTimestamp9.text = eventDateTime
                setTextColor(binding.ddMalfunctionTimestamp9, eventCode)
                binding.ddMalfunctionDesc9.text = "Others"
            }
        }
    }

    /**
     * Colors a timestamp by event code: 1 uses the error color, 3 uses the info color, and any
     * other value, such as 2 or 4, uses the success color. It resolves theme attributes against
     * this activity, so the result follows the active theme.
     */
    private fun setTextColor(textView: TextView, eventCode: Int) {
        textView.setTextColor(Common.getColorFromAttr(this,
            if (eventCode == 1) R.attr.errorTextColor else
            if (eventCode == 3) R.attr.graphInfoColor else R.attr.graphSuccessColor))
    }

    /**
     * Resets all nine rows as state, description and timestamp triples: state and description
     * become "-", and the timestamp shows the not-occurred text.
     */
    private fun clearData() {
        binding.ddMalfunctionState1.text = "-"
        binding.ddMalfunctionState2.text = "-"
        binding.ddMalfunctionState3.text = "-"
        binding.ddMalfunctionState4.text = "-"
        binding.ddMalfunctionState5.text = "-"
        binding.ddMalfunctionState6.text = "-"
        binding.ddMalfunctionState7.text = "-"
        binding.ddMalfunctionState8.text = "-"
        binding.ddMalfunctionState9.text = "-"
        binding.ddMalfunctionDesc1.text = "-"
        binding.ddMalfunctionDesc2.text = "-"
        binding.ddMalfunctionDesc3.text = "-"
        binding.ddMalfunctionDesc4.text = "-"
        binding.ddMalfunctionDesc5.text = "-"
        binding.ddMalfunctionDesc6.text = "-"
        binding.ddMalfunctionDesc7.text = "-"
        binding.ddMalfunctionDesc8.text = "-"
        binding.ddMalfunctionDesc9.text = "-"
        val occurredText = getString(R.string.dd_malfunction_not_occurred)
        binding.ddMalfunctionTimestamp1.text = occurredText
        binding.ddMalfunctionTimestamp2.text = occurredText
        binding.ddMalfunctionTimestamp3.text = occurredText
        binding.ddMalfunctionTimestamp4.text = occurredText
        binding.ddMalfunctionTimestamp5.text = occurredText
        binding.ddMalfunctionTimestamp6.text = occurredText
        binding.ddMalfunctionTimestamp7.text = occurredText
        binding.ddMalfunctionTimestamp8.text = occurredText
        binding.ddMalfunctionTimestamp9.text = occurredText
        // This is the same color setTextColor picks for event codes other than 1 and 3. It resets
        // any error or info coloring on the timestamps.
        val defaultColor = Common.getColorFromAttr(this, R.attr.graphSuccessColor)
        binding.ddMalfunctionTimestamp1.setTextColor(defaultColor)
        binding.ddMalfunctionTimestamp2.setTextColor(defaultColor)
        binding.ddMalfunctionTimestamp3.setTextColor(defaultColor)
        binding.ddMalfunctionTimestamp4.setTextColor(defaultColor)
        binding.ddMalfunctionTimestamp5.setTextColor(defaultColor)
        binding.ddMalfunctionTimestamp6.setTextColor(defaultColor)
        binding.ddMalfunctionTimestamp7.setTextColor(defaultColor)
        binding.ddMalfunctionTimestamp8.setTextColor(defaultColor)
        binding.ddMalfunctionTimestamp9.setTextColor(defaultColor)
    }

    override fun onResume() {
        // The same stack-trace lookup as in onCreate, again used only for logging.
        val currentMethod = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + " " + className + " - " + currentMethod)
        super.onResume()
        // Marks the activity as running on the shared app controller each time it returns to the
        // foreground.
        appController.setCurrentActivityRunning(true)
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_EXIT + " " + className + " - " + currentMethod)
    }

    /**
     * On restart the activity is registered again as current and hasParent is set again, but
     * defineViews is not called. The table therefore keeps the values loaded in onCreate and does
     * not pick up events stored since then.
     */
    override fun onRestart() {
        val currentMethod = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + className + " - " + currentMethod)
        super.onRestart()
        hasParent = true
        setCurrentActivity(this)
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_EXIT + className + " - " + currentMethod)
    }

}
