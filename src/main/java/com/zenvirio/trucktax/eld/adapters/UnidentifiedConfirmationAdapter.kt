/*
 * Displays unidentified driving duty logs, one row per DutyLog, with a header built from the
 * event's start time and its event type and code. updateList snapshots the given list on the
 * caller's thread and swaps it into dataList on the UI thread, so getCount, getItem and getView
 * only see data changed on the main thread. Each row's header color depends on its fourth extras
 * entry, and the checkbox and alter image are always hidden. Every adapter callback writes a
 * lifecycle log line under Common.LOG_TAG.
 */
package com.zenvirio.trucktax.eld.adapters

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.zenvirio.eld.violation.DutyLogList
import com.zenvirio.trucktax.eld.R
import com.zenvirio.trucktax.eld.activity.BaseFullActivity
import com.zenvirio.trucktax.eld.common.Calculation
import com.zenvirio.trucktax.eld.common.Common
import com.zenvirio.trucktax.eld.common.Constants
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Adapter used for showing list of unidentified driving logs
 */
class UnidentifiedConfirmationAdapter(val mActivity: BaseFullActivity?) : BaseAdapter() {
    private val className = javaClass.simpleName
    private val inflater: LayoutInflater = LayoutInflater.from(mActivity)
    private val dataList: ArrayList<DutyLogList.DutyLog>
    /**
     * Locale.ENGLISH keeps the formatted digits and separators the same whatever the device locale
     * is.
     */
    private val formatter: SimpleDateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.ENGLISH)
    val common = Common(mActivity?.appController, false)

    init {
        dataList = ArrayList()
    }

    /**
     * Updates the contents of the list
     *
     * @param list  List should be updated
     */
    fun updateList(list: ArrayList<DutyLogList.DutyLog>) {
        // Copied before posting so later changes the caller makes to list cannot affect what the
        // UI thread adds; when mActivity is null the runnable is never posted and dataList stays
        // unchanged.
        val copy = ArrayList(list)
        // updateList may be called off the UI thread, and the list must be changed and notified on
        // the main thread.
        this.mActivity?.runOnUiThread(Runnable {
            this@UnidentifiedConfirmationAdapter.dataList.clear()
            this@UnidentifiedConfirmationAdapter.dataList.addAll(copy)
            this@UnidentifiedConfirmationAdapter.notifyDataSetChanged()
        })

    }

    override fun getCount(): Int {
        // The log line carries a method name taken from the current stack trace along with the
        // list size.
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ACCESS + " " + className + " - " +
                Thread.currentThread().stackTrace[2].methodName + " " + this.dataList.size)
        return this.dataList.size
    }

    override fun getItem(position: Int): DutyLogList.DutyLog {
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ACCESS + " " + className + " - " +
                Thread.currentThread().stackTrace[2].methodName + " " + dataList[position])
        return dataList[position]
    }

    override fun getItemId(position: Int): Long {
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ACCESS + " " + className + " - " +
                Thread.currentThread().stackTrace[2].methodName + " " + position)
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, viewGroup: ViewGroup?): View? {
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + " " + className + " - " +
                Thread.currentThread().stackTrace[2].methodName + " " + position)
        val view: View? = convertView ?: inflater.inflate(R.layout.unidentified_log_row, viewGroup, false)

        val item = this.getItem(position)
        // no calendar when the event has no start time, shown as "NA"
        val startTime = if (item.startTime > 0) Calendar.getInstance() else null
        startTime?.timeInMillis = item.startTime
        // Shifts the start time by Calculation.getOffSet() before formatting: with a startTime of
        // 1000 ms, the formatted instant is 1000 ms plus the offset. With no start time the value
        // is the offset alone, but the header then shows "NA" instead.
        val date = Calendar.getInstance().apply {
            timeInMillis = (startTime?.timeInMillis ?: 0L) + Calculation.getOffSet()
        }

        // The string resource receives the formatted time (or "NA") and the event label that
        // Common.getEvent builds from eventType and eventCode as strings.
        view?.findViewById<TextView>(R.id.ul_header)?.text = mActivity?.getString(R.string.unidentified_log_event, if (startTime != null) formatter.format(date.time) else "NA", Common.getEvent(item.eventType.toString(),item.eventCode.toString()))

        view?.findViewById<CheckBox>(R.id.ul_checkbox)?.visibility = View.INVISIBLE

        // The size check guards index 3; only a fourth extras entry ending in "D0" switches the
        // header to graphWarningColor, and every other row gets graphNormalColor, which also
        // resets recycled rows.
        if (item.extras.size > 3 && (item.extras[3] as String).endsWith("D0")) {
            view?.findViewById<TextView>(R.id.ul_header)?.setTextColor(Common.getColorFromAttr(mActivity, R.attr.graphWarningColor))
        } else {
            view?.findViewById<TextView>(R.id.ul_header)?.setTextColor(Common.getColorFromAttr(mActivity, R.attr.graphNormalColor))
        }
        // Both controls are hidden with GONE so they take no room, overriding the earlier
        // INVISIBLE on the checkbox.
        view?.findViewById<ImageView>(R.id.ul_alter)?.visibility = View.GONE
        view?.findViewById<CheckBox>(R.id.ul_checkbox)?.visibility = View.GONE
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_EXIT + " " + className + " - " +
                Thread.currentThread().stackTrace[2].methodName)
        return view
    }
}
