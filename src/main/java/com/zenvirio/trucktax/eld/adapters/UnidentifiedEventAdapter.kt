/*
 * Backs a list view of duty-log events by keeping its own copy of them in dataList, binding each
 * row in getView, and letting the host replace the whole list with updateList or swap only the
 * eventType 10 entries with updateViolationEntries. Some eventType 1..7 rows show a checkbox that
 * toggles the event's analysis flag and reports it through callback.updateChart, and an icon that
 * opens an UnidentifiedDialog. The shared dialogCallback object is given that dialog and the row's
 * event before the dialog shows. On the positive button it reads the chosen status, time and
 * comment, appends a new event to the row's duty log list and inserts it right after the row.
 */
package com.zenvirio.trucktax.eld.adapters

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import com.zenvirio.eld.violation.DutyLogList
import com.zenvirio.trucktax.eld.R
import com.zenvirio.trucktax.eld.activity.BaseFullActivity
import com.zenvirio.trucktax.eld.activity.fragment.DateTimePickerFragment
import com.zenvirio.trucktax.eld.common.Calculation
import com.zenvirio.trucktax.eld.common.Common
import com.zenvirio.trucktax.eld.common.Constants
import com.zenvirio.trucktax.eld.common.Format
import com.zenvirio.trucktax.eld.common.dialog.UnidentifiedDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Adapter for the list of unidentified events
 *
 * @param mActivity host activity
 * @param eventList initial events
 * @property callback chart update listener
 */
class UnidentifiedEventAdapter(val mActivity: BaseFullActivity?, eventList : ArrayList<DutyLogList.DutyLog>) : BaseAdapter()
{
    /**
     * Used only as the class label in the enter/exit log lines.
     */
    private val className : String = javaClass.simpleName
    private val inflater : LayoutInflater = LayoutInflater.from(mActivity)
    /**
     * Holds references to the same DutyLog objects the caller passed, so toggling analysis here
     * changes the caller's objects, but adding or removing list items does not touch the caller's
     * list.
     */
    private val dataList  = ArrayList<DutyLogList.DutyLog>()
    /**
     * Twelve-hour time with an AM/PM marker in English, used only for the time shown in each row
     * header.
     */
    private val formatter = SimpleDateFormat("hh:mm aa", Locale.ENGLISH)

    /**
     * Optional host listener; when null, a checkbox click still flips the event's analysis flag
     * but no chart update is sent.
     */
    var callback: Callback? = null
    val common = Common(mActivity?.appController, false)

    /**
     * Update dutylog chart callback
     */
    interface Callback
    {
        /**
         * Update the event chart with new event coming from the dutylog
         *
         * @param eventForm changed event
         */
        fun updateChart(eventForm : DutyLogList.DutyLog)
    }

    /**
     * Append dialog callback
     *
     * Dialog for appending an event
     */
    private var dialogCallback : UnidentifiedDialog.Callback = object : UnidentifiedDialog.Callback
        {
            // Set by setDial before the dialog is shown; onPositiveClick looks up the radio group,
            // time and comment views through it.
            var dialog : UnidentifiedDialog? = null
            // The row event the dialog was opened for; one shared callback object holds it, so
            // each click on an icon replaces the previous value.
            var eventForm : DutyLogList.DutyLog? = null

            /**
             * Action when dialog's positive button is clicked. To update the event
             */
            override fun onPositiveClick()
            {
                // The method name comes from the current stack trace and is used only for the
                // enter and exit log lines.
                val methodName = Thread.currentThread().stackTrace[2].methodName
                Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodName)

                val dialogView = dialog?.getDialog()
                val checked = dialogView?.findViewById<RadioGroup>(R.id.unidentified_change_rg)?.checkedRadioButtonId

                // Maps the checked radio button to an eventType/eventCode pair, e.g.
                // unidentified_change_r_sb gives type 1, code 2; no selection or a missing dialog
                // view falls to the else branch and gives 0, 0.
                val statusPair = when (checked) {
                    R.id.unidentified_change_r_pu -> arrayOf(3, 1)
                    R.id.unidentified_change_r_of -> arrayOf(1, 1)
                    R.id.unidentified_change_r_sb -> arrayOf(1, 2)
                    else -> arrayOf(0, 0)
                }

                val eventType = statusPair[0]
                val eventCode = statusPair[1]
                // The event name is used both in the debug log and as the first field written into
                // the source event's extras.
                val eventName = Common.getEvent(eventType, eventCode)

                val dateString = dialogView?.findViewById<TextView>(com.eldmandate.eld.R.id.unidentified_change_at)?.text.toString()
                // Seconds are appended so the dialog's minute-level text matches the parse
                // pattern, e.g. text ending in 09:30 is parsed as 09:30:00.
                val date = Calculation.convertStringToDate(
                    timeZone = null,
                    dateString = "$dateString:00",
                    formatString = "MM/dd/yyyy HH:mm:ss"
                )

                date.timeInMillis = date.timeInMillis
                val time = date.timeInMillis

                val comment = dialogView?.findViewById<TextView>(com.eldmandate.eld.R.id.unidentified_change_comment)?.text

                Log.d(Common.LOG_TAG, "Event Chosen : $eventName")

                // update extras
                eventForm?.extras?.set(5, "$eventName" + Constants.SEPARATOR + time + Constants.SEPARATOR + comment.toString())

                // The new event gets the chosen type, code and time, plus time minus the duty log
                // list's offset for that time; the result is null when there is no eventForm, no
                // duty log list, or appendDutyLog returns null, and then the list is left as it
                // is.
                val dutyLog = eventForm?.let { eForm -> eForm.dutyLogList?.let { duList -> duList.appendDutyLog(eventType, eventCode, time, time - eventForm!!.dutyLogList.getOffSet(time), false, ArrayList()) }}

                if( dutyLog != null )
                {
                    // Inserting at index + 1 places the new event directly under the row it was
                    // made from; if eventForm is not in dataList, indexOf gives -1 and the event
                    // goes to position 0.
                    val index = dataList.indexOf(eventForm)
                    dataList.add(index + 1, dutyLog)
                    // Builds the new event's eight extras: "W", the type and code, the source
                    // event's extras[3] and extras[4], "0", the time as an SQL timestamp string,
                    // and the raw millisecond value.
                    val strArr = arrayOf("W", statusPair[0].toString(), statusPair[1].toString(),
                        eventForm!!.extras[3],"0", java.sql.Timestamp(time).toString(),
                        eventForm!!.extras[4], time.toString())
                    dutyLog.extras = ArrayList(strArr.toMutableList())
                    notifyDataSetChanged()
                }

                Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodName)
            }

            /**
             * Action when dialog's negative button is clicked. To cancel the dialog
             */
            override fun onNegativeClick()
            {
                // Cancelling only logs; dialog and eventForm keep their values until the next icon
                // click replaces them.
                val methodName = Thread.currentThread().stackTrace[2].methodName
                Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodName)

                Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodName)
            }

            /**
             * Set the current displaying dialog
             *
             * @param dialog current dialog
             */
            override fun setDial(dialog: UnidentifiedDialog)
            {
                this.dialog = dialog
            }

            /**
             * Set the dutylog to be appended
             *
             * @param dutyLog append event
             */
            override fun setDuty(dutyLog: DutyLogList.DutyLog)
            {
                this.eventForm = dutyLog
            }
        }

    init
    {
        // Copies the constructor list, so later changes to that list appear only after updateList.
        dataList.addAll(eventList)
    }

    /**
     * Fetch the view for the listview item
     *
     * @param position target position
     * @param convertView recycled view
     * @param parent parent view
     * @return view object
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View
    {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + " " + className + " - " + methodName + " " + position)

        // A recycled row is reused as it is, which is why the resets below must run on every bind.
        val view = convertView ?: inflater.inflate(R.layout.unidentified_log_row, parent, false)

        val data = getItem(position)
        // A start time of zero or less gets no calendar, and the header then shows "NA" instead of
        // a time.
        val start = if (data.startTime > 0) Calendar.getInstance() else null

        if(start != null)
        {
            // The displayed time is startTime shifted by Calculation.getOffSet().
            start.timeInMillis = data.startTime + Calculation.getOffSet()
        }

        val extras = data.extras

        Log.d(Common.LOG_TAG, "Extras: View: " + Integer.toHexString(data.hashCode()) + "|" + data)

        view?.findViewById<TextView>(R.id.ul_header)?.text = mActivity?.getString(R.string.unidentified_log_event,
            if (start != null) { formatter.format(start.time) } else { "NA" },
            Common.getEvent(data.eventType.toString(), data.eventCode.toString()))

        // Every bind hides the checkbox first, so a recycled view does not keep the previous row's
        // checkbox. The ul_alter icon goes back to its layout state without a click, and the
        // header loses its click.
        view?.findViewById<CheckBox>(R.id.ul_checkbox)?.visibility = View.INVISIBLE
        view?.findViewById<ImageView>(R.id.ul_alter)?.apply { visibility = View.VISIBLE; setOnClickListener(null) }
        view?.findViewById<TextView>(R.id.ul_header)?.apply { setOnClickListener(null); isClickable = false }

        // Color based for errors or warnings
        if (data.eventType in 1..7)
        {
            Log.d(Constants.LOG_TAG, "Extras: $extras")

            // Only events whose extras[3] ends with "D0" get the checkbox and icon; other type
            // 1..7 rows keep the hidden checkbox from the reset above.
            if (extras[3].endsWith("D0"))
            {
                // The first row never gets the checkbox or the icon, even when it matches the
                // checks above.
                if (position > 0) {

                    view?.findViewById<CheckBox>(R.id.ul_checkbox)?.visibility = View.VISIBLE

                    // Clicking the header forwards to the checkbox, so the whole header toggles
                    // the analysis flag.
                    view?.findViewById<TextView>(R.id.ul_header)?.setOnClickListener {
                        view.findViewById<CheckBox>(R.id.ul_checkbox)?.performClick()
                    }

                    // The checked-change listener is cleared before isChecked is set, so setting
                    // the recycled box's state cannot fire a listener left from an earlier bind.
                    view?.findViewById<CheckBox>(R.id.ul_checkbox)?.setOnCheckedChangeListener(null)

                    view?.findViewById<CheckBox>(R.id.ul_checkbox)?.isChecked = data.isAnalyze()

                    view?.findViewById<CheckBox>(R.id.ul_checkbox)?.setOnClickListener {
                        Log.d(Common.LOG_TAG, "Extras: Analyze: " + data.isAnalyze())
                        // Flips the flag first, so updateChart receives the event with its new
                        // analysis state.
                        data.updateAnalysis(!data.isAnalyze())
                        Log.d(Common.LOG_TAG, "Extras: Analyze: " + data.isAnalyze())
                        callback?.updateChart(data)
                    }

                    // The icon is shown only for eventType 1 with eventCode 4; the click listener
                    // below is set either way.
                    view?.findViewById<ImageView>(R.id.ul_alter)?.visibility = if (data.eventType == 1 && data.eventCode == 4) View.VISIBLE else View.INVISIBLE
                    view?.findViewById<ImageView>(R.id.ul_alter)?.setOnClickListener {
                        // Each icon click builds a new dialog; its time field opens a date-time
                        // picker whose minimum is this event's start and whose maximum is the next
                        // event's start when there is one.
                        val dialog = UnidentifiedDialog(mActivity, mActivity?.appController)
                        dialog.getAdditionalActions(
                            timeClickListener = {
                                val picker = DateTimePickerFragment().apply {
                                        setAppController(mActivity?.appController, mActivity, { _, hourOfDay, minuteOfHour ->
                                            val hours = Format.twoDigitWholeNumber.format(hourOfDay)
                                            val min = Format.twoDigitWholeNumber.format(minuteOfHour)

                                            // The picker's monthDate is joined with the chosen
                                            // hour and minute, each padded to two digits, e.g. 9
                                            // and 5 give 09:05.
                                            val dateString = "$monthDate $hours:$min"
                                            val datePatternWithTime = "MM/dd/yy HH:mm"
                                            val sdf = SimpleDateFormat(datePatternWithTime)
                                            // A string that cannot be parsed gives 0, which is
                                            // never after a positive start time, so it is marked
                                            // wrong.
                                            var picked = sdf.parse(dateString)?.time ?: 0

                                            (it as TextView).text = dateString

                                            var isWrong = true
                                            // A picked time is valid only when it lies strictly
                                            // between this event's start and the start of the next
                                            // event, both shifted by getOffSet. With no next
                                            // event, there is no upper bound.
                                            if (picked > data.startTime + Calculation.getOffSet())
                                            {
                                                val next = data.getNextDOS(false)
                                                if (next == null || picked < next.startTime + Calculation.getOffSet())
                                                {
                                                    it.setTextColor(Common.getColorFromAttr(mActivity, R.attr.textDefaultColor))
                                                    isWrong = false
                                                    dialog.getDialog()?.findViewById<TextView>(com.eldmandate.eld.R.id.unidentified_change_at_info)?.setTextColor(Common.getColorFromAttr(mActivity, R.attr.infoTextColor))
                                                }
                                            }
                                            // Both the time text and the info text turn to the
                                            // validation color when the picked time is out of
                                            // range.
                                            if (isWrong)
                                            {
                                                it.setTextColor(Common.getColorFromAttr(mActivity, R.attr.validationTextColor))
                                                dialog.getDialog()?.findViewById<TextView>(com.eldmandate.eld.R.id.unidentified_change_at_info)?.setTextColor(Common.getColorFromAttr(mActivity, R.attr.validationTextColor))
                                            }

                                    })
                                }
                                val args = Bundle()
                                val cal = Calendar.getInstance()
                                cal.timeInMillis = Common.getCurrentTime(mActivity?.appController)
                                val sdf = SimpleDateFormat("MM/dd/yy HH:mm")
                                args.putString("currentDate", sdf.format(cal.time))
                                args.putBoolean("setMaxDate", data.getNextDOS(withAnalyze = false) != null)
                                args.putBoolean("setMinDate", true)
                                args.putLong("minDate", data.startTime)
                                args.putLong("maxDate", data.getNextDOS(withAnalyze = false)?.startTime ?: 0)
                                picker.arguments = args
                                mActivity?.supportFragmentManager?.let { it1 -> picker.show(it1, "dateTimePicker") }

                            },
                            dutyLog = data)
                        // The dialog and the event must be handed to dialogCallback before
                        // showDialog, because onPositiveClick reads both.
                        dialogCallback.let { dialog.callBack = it }
                        dialogCallback.setDial(dialog)
                        dialogCallback.setDuty(data)
                        dialog.showDialog()
                    }
                }
            }
            // Resets the background to transparent so a recycled row does not keep the error color
            // of an eventType 10 row.
            view?.setBackgroundColor(Color.TRANSPARENT)

        }
        else if (data.eventType == 10)
        {
            // Rows with eventType 10, the entries that updateViolationEntries replaces, hide the
            // icon, take the error color and show extras[0] in the header instead of the event
            // name.
            view?.findViewById<ImageView>(R.id.ul_alter)?.visibility = View.INVISIBLE
            view?.setBackgroundColor(Common.getColorFromAttr(mActivity, R.attr.graphErrorColor))
            view?.findViewById<TextView>(R.id.ul_header)?.text = mActivity?.getString(R.string.unidentified_log_event,
                if (start != null) { formatter.format(start.time) } else { "NA" }, data.extras[0])
        }

        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_EXIT + " " + className + " - " + methodName)

        return view
    }

    /**
     * Retrieve the item from the given index
     *
     * @param position target index
     * @return dutylog object
     */
    override fun getItem(position: Int): DutyLogList.DutyLog {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        // Out-of-range positions throw from the ArrayList lookup, both in the log line and in the
        // return.
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ACCESS + " " + className + " - " + methodName + " " + dataList[position].toString())
        return dataList[position]
    }

    /**
     * Get the item id from the given index
     *
     * @param position target index
     * @return index
     */
    override fun getItemId(position: Int): Long {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ACCESS + " " + className + " - " + methodName + " " + position)
        // The id is just the position, so ids move when an event is inserted or the list is
        // re-sorted.
        return position.toLong()
    }

    /**
     * Get total count of the adapter
     *
     * @return total count of the list
     */
    override fun getCount(): Int {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ACCESS + " " + className + " - " + methodName + " " + dataList.size)
        return dataList.size
    }

    /**
     * Update the list's values
     *
     * @param list updated list
     */
    fun updateList(list : ArrayList<DutyLogList.DutyLog>?)
    {
        // A null list leaves the adapter empty; this method does not notify the view, so the
        // caller has to refresh it.
        dataList.clear()
        if( list != null ) { dataList.addAll(list) }
    }

    /**
     * Update violation entries
     *
     * @param violationList violation value
     */
    fun updateViolationEntries(violationList : ArrayList<DutyLogList.DutyLog>?)
    {
        // remove all violation entries and update new ones
        // and update the view

        val newList = ArrayList<DutyLogList.DutyLog>(dataList)
        // Loops over a copy so removing from dataList does not disturb the iteration.
        for (data in newList)
        {
            if (data.eventType == 10)
            {
                dataList.remove(data)
            }
        }

        newList.clear()

        // With a null or empty violationList, the old eventType 10 entries are only removed and
        // the other rows keep their order; otherwise the new entries are merged and the list is
        // sorted by startTime.
        if (violationList != null && !violationList.isEmpty())
        {
            dataList.addAll(violationList)
            // sortedBy is stable, so an event and a violation with the same startTime keep their
            // merged order, the existing event first.
            newList.addAll(dataList.sortedBy { obj -> obj.startTime })
            dataList.clear()
            dataList.addAll(newList)
        }

        // update view
        mActivity?.runOnUiThread( Runnable
        {
            // Posted to the UI thread so this method can be called from another thread; with no
            // activity, the view is not refreshed.
            notifyDataSetChanged()
        })
    }
}
