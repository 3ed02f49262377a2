/*
 * Shows unidentified duty events one day at a time, as a chart with a matching list, over a window
 * of at most weekDays days. onCreate builds a ViolationController for the host activity from the
 * app's current rule. onCreateView inflates the layout and starts a background load that reads the
 * records, passes them to the controller as separator-joined strings, fixes the window bounds and
 * recalculates; when that finishes, the UI thread sets the arrow buttons and draws the newest day.
 * onStart sizes the chart axis and wires the four arrow buttons to showChart, which moves the
 * shown day and redraws through updateChart and updateEventList.
 */
package com.zenvirio.trucktax.eld.activity.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.zenvirio.eld.violation.DutyLogList
import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.R
import com.zenvirio.trucktax.eld.activity.BaseFullActivity
import com.zenvirio.trucktax.eld.activity.DashboardActivity
import com.zenvirio.trucktax.eld.activity.UnidentifiedLogActivity
import com.zenvirio.trucktax.eld.adapters.UnidentifiedEventAdapter
import com.zenvirio.trucktax.eld.bean.EventLogs
import com.zenvirio.trucktax.eld.common.Calculation
import com.zenvirio.trucktax.eld.common.Common
import com.zenvirio.trucktax.eld.common.CommonKt
import com.zenvirio.trucktax.eld.common.Constants
import com.zenvirio.trucktax.eld.customResources.chart.StyledXyChartView
import com.zenvirio.trucktax.eld.dbHelper.UnidentifiedHandler
import com.zenvirio.trucktax.eld.form.FleetForm
import com.zenvirio.trucktax.violation.common.ConfigData
import com.zenvirio.trucktax.violation.ViolationController

import java.sql.Timestamp
import java.util.Calendar

/**
 * The window state (minDate, maxDate, position, currentDate, weekDays) and eventList are written
 * by the background thread in getEventList and then read by the UI-thread navigation and drawing
 * methods.
 */
class UnidentifiedLogFragment : Fragment()
{
    val className: String = this::class.java.simpleName
    private var parentView: View?=null
    private var mActivity: UnidentifiedLogActivity? = null
    private lateinit var eventList: ArrayList<EventLogs>
    var vinList = ArrayList<FleetForm>()
    private var countUnidentifiedlogs: Int=0
    /**
     * Start-of-day millisecond of the oldest day in the window, set in getEventList.
     */
    private var minDate: Long = 0
    /**
     * Start-of-day millisecond of the newest day, taken from the tail entry of the controller's
     * duty log list.
     */
    private var maxDate: Long=0
    /**
     * Days back from maxDate of the shown day: 0 is the newest day and weekDays - 1 the oldest. It
     * decides which arrow buttons are visible.
     */
    private var position: Int=0
    /**
     * Start of the shown day. It is lateinit and first set in the background load, so showChart
     * and updateChart must not run before that load has set it.
     */
    private lateinit var currentDate: Calendar
    private var appController: AppController?=null
    /**
     * Window width in days. initiateVariables replaces it with the rule's value, and getEventList
     * may lower it to the number of days with data; nothing raises it again.
     */
    private var weekDays= 7
    private var vin: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + " " + className + " - " + methodName)
        super.onCreate(savedInstanceState)
        initiateVariables()
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + " " + className + " - " + methodName)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View?
    {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + " " + className + " - " + methodName)
        parentView = inflater.inflate(R.layout.fragment_unidentified_log, container, false)
        // The load starts as soon as the layout exists; its UI step later reads that layout
        // through requireView.
        getEventList()
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + " " + className + " - " + methodName)
        return parentView
    }

    override fun onStart() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + " " + className + " - " + methodName)
        super.onStart()
        // Runs on every start, so the axis setup and click listeners are applied again each time
        // the fragment comes back.
        setRules()
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + " " + className + " - " + methodName)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared instance only when it is this one, so a newer instance created through
        // inst stays cached.
        if (unidentifieldFragment === this) unidentifieldFragment = null
    }

    /**
     * Initiate variables
     * <AF>Initialize data</AF>
     **/
    private fun initiateVariables()
    {
        // Throws ClassCastException unless the host is an UnidentifiedLogActivity. The activity,
        // not the fragment, holds the ViolationController used by every later step.
        mActivity = activity as UnidentifiedLogActivity
        appController = mActivity?.application as AppController?
        mActivity?.violationController=ViolationController(appController)
        // Falls back to the rule id "US-7" when the app has no controller or rule, and weekDays
        // falls back to 7 the same way.
        mActivity?.violationController?.setRuleDetails(
            appController?.vc?.rule?.ruleId ?: "US-7")
        weekDays = mActivity?.violationController?.rule?.weekDays ?: 7
    }


    /**
     * Set rules of the fragment
     **/
    private fun setRules() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodName)

        //Set visible list according to oil rig condition
        val yLength = if (DashboardActivity.oilRig)
            // The oil rig option adds one chart row, 5 instead of 4, which also sets how many row
            // labels are drawn.
            5
        else
            4

        parentView?.findViewById<StyledXyChartView>(R.id.unidentified_event_chart)?.setYGrid(yLength.toLong(),
            yLength)
        parentView?.findViewById<StyledXyChartView>(R.id.unidentified_event_chart)?.setPadding(5,
            5, 5, 5)

        //Create Duty times list
        val dutyTimes = ArrayList<String>()
        for (dI in 0 until yLength) {
            // Reads column 4 of each of the first yLength rows of Constants.dataDOS as a string
            // resource id for a row label.
            dutyTimes.add(resources.getString(Constants.dataDOS[dI][4]))
        }

        // Reversed, so the chart gets the labels in the opposite order to the dataDOS rows.
        dutyTimes.reverse()

        parentView?.findViewById<StyledXyChartView>(R.id.unidentified_event_chart)?.drawHoursOfServiceLbl(
            dutyTimes
        )

        // Set onClick Listeners of event details
        parentView?.findViewById<ConstraintLayout>(R.id.unidentified_event_group)
            ?.findViewById<ImageView?>(R.id.unidentified_event_last)
            ?.setOnClickListener { showChart(it) }
        // As with the last button above, the previous, next and first buttons all call showChart,
        // which tells them apart by view id.
        parentView?.findViewById<ConstraintLayout>(R.id.unidentified_event_group)
            ?.findViewById<ImageView?>(R.id.unidentified_event_previous)
            ?.setOnClickListener { showChart(it) }
        parentView?.findViewById<ConstraintLayout>(R.id.unidentified_event_group)
            ?.findViewById<ImageView?>(R.id.unidentified_event_next)
            ?.setOnClickListener { showChart(it) }
        parentView?.findViewById<ConstraintLayout>(R.id.unidentified_event_group)
            ?.findViewById<ImageView?>(R.id.unidentified_event_first)
            ?.setOnClickListener { showChart(it) }

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodName)
    }

    /**
     * Request Event log data
     */
   fun getEventList() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodName)
        // The load runs on a new plain thread, so the database read and recalculation stay off the
        // UI thread. getEventList returns before any of that work is done.
        val run = Thread {
            val methodName1 = Thread.currentThread().stackTrace[2].methodName + " run"
            Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodName1)

            val eventHandler = UnidentifiedHandler(appController)
            eventList = ArrayList()
            // The empty list made on the line before is replaced at once by the handler's result.
            eventList = eventHandler.getRecordsForUI()
            val recordList = ArrayList<String>()
            for (logs in eventList) {
                // Each record becomes one string of fields joined by Constants.SEPARATOR: event
                // type, code, home terminal time, event time, whether the user does not end in
                // "D0", then a letter. The letter is "W" for a "D0" user with event type 1, "I"
                // for a "D0" user with any other type, and "N" otherwise. For example, a type 1
                // record whose user ends in "D0" gives false, then W.
                var eventLog =
                    logs.eventType.toString() + Constants.SEPARATOR + logs.eventCode + Constants.SEPARATOR +
                            logs.homeTerminalTime + Constants.SEPARATOR + logs.eventDateTime + Constants.SEPARATOR +
                            !logs.user.endsWith("D0") + Constants.SEPARATOR + if (logs.user.endsWith("D0")) if (logs.eventType == 1) "W" else "I" else "N"
                // The second part repeats origin, type, code, user and sequence id. It leaves one
                // field empty (two separators in a row) and ends with the home terminal time plus
                // Calculation.getOffSet() as a Timestamp.
                eventLog += "" + Constants.SEPARATOR + logs.recordOrigin + Constants.SEPARATOR +
                        logs.eventType + Constants.SEPARATOR + logs.eventCode + Constants.SEPARATOR +
                        logs.user + Constants.SEPARATOR + logs.eventSeqId + Constants.SEPARATOR +
                        Constants.SEPARATOR + Timestamp(logs.homeTerminalTime + Calculation.getOffSet())

                eventLog += ""
                recordList.add(eventLog)
            }

            mActivity?.violationController?.resetLogList()
            mActivity?.violationController?.setLogList(recordList)

            position = 0
            currentDate = Calendar.getInstance()
            // maxDate is the start of the day of the controller's tail log entry. When there is no
            // tail, it is the start of day for time 0.
            currentDate.timeInMillis = Calculation.getStartOfDay(appController,
                mActivity?.violationController?.dutyLogList?.tail?.startTime ?: 0)
            maxDate = currentDate.timeInMillis

            var eventDateTime: Long = maxDate
            if (eventList.size > 0) {
                // The first record from getRecordsForUI sets the oldest day. With no records,
                // eventDateTime stays at maxDate, which gives days = 1, weekDays = 1 and no
                // arrows.
                eventDateTime = eventList.first().eventDateTime
            }
            minDate = Common.getDayStartTime(eventDateTime)
            // Whole days from minDate to maxDate inclusive, at 86400000 ms each. With weekDays 7,
            // a first event three days before maxDate gives 3 + 1 = 4 days, so the window shrinks
            // to 4. A first event ten days back gives 11, so minDate moves to maxDate minus 6 days
            // and the window stays 7 days.
            var days =
                ((currentDate.timeInMillis - minDate) / 86400000L).toInt() + 1
            if (days > weekDays) {
                minDate = currentDate.timeInMillis - (weekDays - 1) * 86400000L
            }
            if (days < weekDays) {
                weekDays = days
            }
            currentDate.timeInMillis = minDate

            // The view opens on the newest day, so currentDate ends at maxDate and position stays
            // 0.
            currentDate.timeInMillis = maxDate

            // These static ConfigData flags are set to true before recalculating and are not reset
            // here.
            ConfigData.SHOW_LOGCAT_RECALCULATE = true
            ConfigData.SHOW_LOGCAT_ADD_LOG = true
            ConfigData.SHOW_LOGCAT_LOG = true
            // Recalculates from the start of the window up to the current home terminal time.
            mActivity?.violationController
                ?.recalculate(minDate, Common.getCurrentHTTime(appController))

            // The UI update is skipped if the view is gone by the time this runs, for example when
            // the fragment is destroyed before the background work finishes.
            mActivity?.runOnUiThread {
                if (view == null) return@runOnUiThread
                requireView().findViewById<ImageView?>(R.id.unidentified_event_first)?.visibility =
                    View.INVISIBLE
                requireView().findViewById<ImageView?>(R.id.unidentified_event_previous)?.visibility =
                    View.INVISIBLE
                // Previous needs at least 2 days in the window and first needs at least 3. Next
                // and last stay hidden because the newest day is shown first.
                if (weekDays > 1) {
                    requireView().findViewById<ImageView?>(R.id.unidentified_event_previous)?.visibility =
                        View.VISIBLE
                }
                if (weekDays > 2) {
                    requireView().findViewById<ImageView?>(R.id.unidentified_event_first)?.visibility =
                        View.VISIBLE
                }
                currentDate.timeInMillis = maxDate
                requireView().findViewById<ImageView?>(R.id.unidentified_event_last)?.visibility =
                    View.INVISIBLE
                requireView().findViewById<ImageView?>(R.id.unidentified_event_next)?.visibility =
                    View.INVISIBLE
                // A null view makes showChart draw currentDate as it stands, here the newest day.
                showChart(null)
            }
            Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodName1)
        }
        run.start()
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodName)
    }

    /**
     * View graph of an event of the particular date
     */
    private fun showChart(view: View?) {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodName)

        // A null view comes only from the first draw in getEventList; it keeps the current day and
        // only redraws.
        if (view != null) {
            when (view.id) {
                R.id.unidentified_event_first -> {
                    // Jumps to the oldest day, so only next and last remain usable.
                    position = weekDays - 1
                    requireView().findViewById<ImageView?>(R.id.unidentified_event_next)?.visibility =
                        View.VISIBLE
                    requireView().findViewById<ImageView?>(R.id.unidentified_event_last)?.visibility =
                        View.VISIBLE

                    requireView().findViewById<ImageView?>(R.id.unidentified_event_previous)?.visibility =
                        View.INVISIBLE
                    requireView().findViewById<ImageView?>(R.id.unidentified_event_first)?.visibility =
                        View.INVISIBLE

                    currentDate.timeInMillis = minDate
                }
                R.id.unidentified_event_last -> {
                    // Jumps to the newest day, so only previous and first remain usable.
                    position = 0
                    requireView().findViewById<ImageView?>(R.id.unidentified_event_next)?.visibility =
                        View.INVISIBLE
                    requireView().findViewById<ImageView?>(R.id.unidentified_event_last)?.visibility =
                        View.INVISIBLE

                    requireView().findViewById<ImageView?>(R.id.unidentified_event_previous)?.visibility =
                        View.VISIBLE
                    requireView().findViewById<ImageView?>(R.id.unidentified_event_first)?.visibility =
                        View.VISIBLE

                    currentDate.timeInMillis = maxDate
                }
                R.id.unidentified_event_next -> {
                    // Moves one day forward, clamped at maxDate, where position is forced to 0.
                    // With weekDays 7: going from position 5 gives 4, which equals weekDays - 3,
                    // so first shows again. Going from 2 gives 1 and hides last; reaching 0 hides
                    // next too.
                    position--
                    var diff = currentDate.timeInMillis + 86400000L
                    if (diff > maxDate) {
                        position = 0
                        diff = maxDate
                    }
                    if (position <= 1) requireView().findViewById<ImageView?>(R.id.unidentified_event_last)?.visibility =
                        View.INVISIBLE
                    if (position <= 0) requireView().findViewById<ImageView?>(R.id.unidentified_event_next)?.visibility =
                        View.INVISIBLE

                    requireView().findViewById<ImageView?>(R.id.unidentified_event_previous)?.visibility =
                        View.VISIBLE
                    if (position == weekDays - 3) {
                        requireView().findViewById<ImageView?>(R.id.unidentified_event_first)?.visibility =
                            View.VISIBLE
                    }
                    currentDate.timeInMillis = diff
                }
                R.id.unidentified_event_previous -> {
                    // Moves one day back, clamped at minDate, where position becomes weekDays - 1.
                    // With weekDays 7: reaching 5 hides first and reaching 6 hides previous.
                    // Moving from 1 to 2 shows last again.
                    position++
                    var da = currentDate.timeInMillis - 86400000L
                    if (da < minDate) {
                        position = weekDays - 1
                        da = minDate
                    }
                    if (position >= weekDays - 1) requireView().findViewById<ImageView?>(R.id.unidentified_event_previous)?.visibility =
                        View.INVISIBLE
                    if (position >= weekDays - 2) requireView().findViewById<ImageView?>(R.id.unidentified_event_first)?.visibility =
                        View.INVISIBLE

                    requireView().findViewById<ImageView?>(R.id.unidentified_event_next)?.visibility =
                        View.VISIBLE
                    if (position == 2) {
                        requireView().findViewById<ImageView?>(R.id.unidentified_event_last)?.visibility =
                            View.VISIBLE
                    }
                    currentDate.timeInMillis = da
                }
            }
        }
        // Runs for every button and for the first draw; currentDate must already hold the day to
        // draw.
        updateChart()
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodName)
    }

    /**
     * Update graph for the current date
     */
    private fun updateChart() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodName)

        val endOfDay = Calendar.getInstance(
            Calculation.getTimeZone(
                appController
            )
        )
        // endOfDay is the last millisecond of the shown day and becomes the chart's right edge.
        endOfDay.timeInMillis = currentDate.timeInMillis + (86400000L - 1)
        val calTemp = Calendar.getInstance()
        // The header date is shifted by Calculation.getOffSet(), the same offset added to the
        // record timestamps in getEventList.
        calTemp.timeInMillis = currentDate.timeInMillis + Calculation.getOffSet()

        val uemGroup = parentView?.findViewById<ConstraintLayout>(R.id.unidentified_event_group)
        if (uemGroup != null) {
            uemGroup.visibility = View.VISIBLE
        }
        val uemHeader = requireView().findViewById<TextView?>(R.id.unidentified_event_header_text)
        if (uemHeader != null) {
            uemHeader.text = Calculation.convertDateToString(calTemp, "MM-dd-yyyy")
        }
        val uemChart = requireView().findViewById<StyledXyChartView>(R.id.unidentified_event_chart)
        if (uemChart != null) {
            uemChart.visibility = View.VISIBLE
        }
        requireView().findViewById<StyledXyChartView?>(R.id.unidentified_event_chart)
            ?.setXGrid(currentDate.timeInMillis, endOfDay.timeInMillis)
        // formGraphPoints plots the controller's logData on the chart. The DutyLog list it returns
        // is what the list adapter shows.
        updateEventList(
            CommonKt.formGraphPoints(
                appController,
                requireView().findViewById<StyledXyChartView>(R.id.unidentified_event_chart),
                mActivity?.violationController?.logData))

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodName)
    }

    /**
     * Update [UnidentifiedEventAdapter] list according to graph points and replot graph on any changed
     *
     * @param list ArrayList of graph points
     */

    private fun updateEventList(list: ArrayList<DutyLogList.DutyLog> = ArrayList()) {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodName)
        val eventLogList: ArrayList<EventLogs> = ArrayList()
        var containsErrors = false
        Log.d(Common.LOG_TAG, "MINDate: $minDate MAXDate: $maxDate")
        // Keeps records whose home terminal time falls in the half-open day [currentDate,
        // currentDate + 86400000 ms), so a record exactly at the next midnight belongs to the next
        // day. containsErrors turns true if any kept record's user ends in "D0".
        for (formList in eventList) {
            if (currentDate.timeInMillis <= formList.homeTerminalTime && formList.homeTerminalTime < currentDate.timeInMillis + 86400000L) {
                Log.d(Common.LOG_TAG, "EventDateTime: " + formList.eventDateTime + " added")
                if (formList.user.endsWith("D0")) {
                    containsErrors = true
                }
                eventLogList.add(formList)
            } else {
                Log.d(Common.LOG_TAG, "EventDateTime: " + formList.eventDateTime)
            }
        }

        var ua =
            (parentView?.findViewById<ListView?>(R.id.unidentified_event_list)?.adapter) as UnidentifiedEventAdapter?
        val ueventAdapterCallback: UnidentifiedEventAdapter.Callback =
            object : UnidentifiedEventAdapter.Callback {
                // When the adapter reports a changed entry, the controller recalculates over the
                // window with the third argument true and the day is redrawn. That next pass finds
                // this adapter and calls updateList instead of creating a new one.
                override fun updateChart(eventForm: DutyLogList.DutyLog) {
                    mActivity?.violationController?.recalculate(minDate,
                        Common.getCurrentHTTime(appController), true)
                    updateChart()
                }
            }
        // The adapter is created once per ListView and reused for later days. The cast needs the
        // host to be a BaseFullActivity.
        if (ua == null) {
            val mAdapter = UnidentifiedEventAdapter((mActivity as BaseFullActivity), list)
            mAdapter.callback = ueventAdapterCallback
            (parentView?.findViewById<ListView?>(R.id.unidentified_event_list))?.adapter = mAdapter
            ua = mAdapter
        } else {
            ua.updateList(list)
        }
        ua?.notifyDataSetChanged()

        // The header text uses the success color when no kept record has a "D0" user, and the
        // unidentified log color otherwise.
        val drawCirclesColor =
            if (!containsErrors) Common.getColorFromAttr((mActivity as Context), R.attr.validationSuccessTextColor) else Common.getColorFromAttr(
                (mActivity as Context), R.attr.unidentifiedLogColor)
        val uemHeader = parentView?.findViewById<TextView?>(R.id.unidentified_event_header_text)
        if (uemHeader != null) {
            uemHeader.setTextColor(drawCirclesColor)
        }
        val uemEventList = parentView?.findViewById<ListView?>(R.id.unidentified_event_list)
        if (uemEventList != null) {
            // Each redraw scrolls the list back to its top.
            uemEventList.smoothScrollToPosition(0)
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodName)
    }

    /**
     * Recomputes graph points from the chart through CommonKt.updateGraphPoints and hands them to
     * the current adapter's updateViolationEntries. Nothing reaches the list when no adapter is
     * set.
     */
    private fun rePlotGraph() {
        val list = CommonKt.updateGraphPoints(appController,
            requireView().findViewById<StyledXyChartView>(R.id.unidentified_event_chart))

        (parentView?.findViewById<ListView>(R.id.unidentified_event_list)?.adapter as UnidentifiedEventAdapter?)
            ?.updateViolationEntries(list)
    }

    /**
     * Show/hide list
     *
     * @param hide whether to show or hide
     */
    private fun hideList(hide: Boolean = true) {

        // Target and default are both INVISIBLE, so the back button fades out only if it is
        // currently visible, and nothing happens when it is absent from the layout.
        showHideView(parentView?.findViewById<ImageView>((R.id.unidentified_list_back)), View.INVISIBLE,
            View.INVISIBLE)
        parentView?.findViewById<TextView>(R.id.unidentified_no_records)?.visibility = View.GONE
        // hide affects only the activity's FAB; the back button and the empty-state text are
        // hidden either way.
        mActivity?.hideFAB(hide)
    }

    /**
     * Method to animate transaction between pages
     */
    private fun animateTransaction(from: Int, to: Int) {

        // The target page is made visible first. A from value below 1 means there is no outgoing
        // page, so no animation runs.
        val headerLayoutTo = getHeaderByPageIndex(to)
        headerLayoutTo?.visibility = View.VISIBLE

        val bodyLayoutTo: View? = getListByPageIndex(to)
        bodyLayoutTo?.visibility = View.VISIBLE

        if (from < 1) {
            return
        }

        val headerLayoutFrom = getHeaderByPageIndex(from)
        headerLayoutFrom?.visibility = View.VISIBLE

        val bodyLayoutFrom: View? = getListByPageIndex(from)
        bodyLayoutFrom?.visibility = View.VISIBLE

        // Moving forward (from < to), the outgoing views get fade_in and the incoming views get
        // slide_in_right. Moving back, the outgoing views get slide_out_right and the incoming
        // views get fade_out. The duration comes from unidentified_anim_duration, or 500 ms when
        // the activity is gone.
        val fadeInAnimation = AnimationUtils.loadAnimation(
            mActivity as Context, (if ((from < to))
                R.anim.fade_in
            else
                R.anim.slide_out_right))
        fadeInAnimation?.duration =
            mActivity?.resources?.getInteger(R.integer.unidentified_anim_duration)?.toLong()
                ?: 500

        val fadeOutAnimation = AnimationUtils.loadAnimation(
            mActivity as Context, (if ((from < to))
                R.anim.slide_in_right
            else
                R.anim.fade_out))
        fadeOutAnimation?.duration =
            mActivity?.resources?.getInteger(R.integer.unidentified_anim_duration)?.toLong()
                ?: 500

        headerLayoutFrom?.startAnimation(fadeInAnimation)
        headerLayoutTo?.startAnimation(fadeOutAnimation)

        bodyLayoutFrom?.startAnimation(fadeInAnimation)
        bodyLayoutTo?.startAnimation(fadeOutAnimation)

        // The outgoing views are set GONE 100 ms before the animation ends, for example after 400
        // ms of a 500 ms animation.
        appController?.handler?.postDelayed({
                                                headerLayoutFrom?.visibility = View.GONE
                                                bodyLayoutFrom?.visibility = View.GONE
                                            }, (fadeInAnimation.duration - 100))
    }

    /**
     * Method to get current layout
     *
     * @param pageNumber page number
     * @return layout
     */
    private fun getHeaderByPageIndex(pageNumber: Int): View? {
        // No page index yields a header view here, so the header steps in animateTransaction have
        // no view to act on.
        return null
    }

    /**
     * Method to get list view to particular page index
     *
     * @param pageNumber page number
     * @return list view
     */
    private fun getListByPageIndex(pageNumber: Int): View? {
        val rv: View? = null
        // Only EVENT_LIST maps to a view, the event ListView; every other index gives null.
        if (pageNumber == Companion.EVENT_LIST) {
            return parentView?.findViewById<ListView>(R.id.unidentified_event_list)
        }
        return rv
    }


    /**
     * Show/hide view with given visibility after specified milli seconds
     *
     * @param view       view
     * @param visibility visibility
     * @param defView    default visibility
     */
    private fun showHideView(view: View?, visibility: Int, defView: Int) {
        // A null view compares as defView, so nothing starts when the target equals defView. For
        // example, hiding a VISIBLE view with INVISIBLE loads fade_in, starts it, and posts
        // INVISIBLE to run 100 ms before the animation ends.
        if ((view?.visibility ?: defView) != visibility) {
            val fadeAnimation = AnimationUtils.loadAnimation(mActivity as Context,
                if ((visibility == View.VISIBLE)) R.anim.fade_out else R.anim.fade_in)
            view?.startAnimation(fadeAnimation)
            // Showing takes effect at once so the animation is seen. Hiding waits, so the view
            // stays visible while it animates.
            if (visibility == View.VISIBLE) {
                view?.visibility = View.VISIBLE
            } else {
                appController?.handler?.postDelayed({
                                                        view?.visibility = visibility
                                                    }, (fadeAnimation.duration - 100))
            }
        }
    }

    companion object {

        /**
         * A single shared instance is kept in the companion object; inst returns it and creates it
         * on first use or after the previous one is destroyed.
         */
        private var unidentifieldFragment: UnidentifiedLogFragment? = null

        /**
         * Creates the shared instance lazily on the first call, or after onDestroy has cleared it.
         */
        private fun getInstance(): UnidentifiedLogFragment {

            if (unidentifieldFragment == null) {
                unidentifieldFragment =
                    UnidentifiedLogFragment()
            }
            return unidentifieldFragment as UnidentifiedLogFragment
        }

        @JvmStatic
        val inst: UnidentifiedLogFragment
            get() {
                return getInstance()
            }

        /**
         * Page indices for getListByPageIndex and animateTransaction. In this class only
         * EVENT_LIST selects a view, and from values below 1, such as DEFAULT_LIST, mean there is
         * no outgoing page.
         */
        const val DEFAULT_LIST: Int = -1
        const val VIN_LIST: Int = 1
        const val EVENT_LIST: Int = 2
        const val CONFIRMATION_LIST: Int = 3
    }
}
