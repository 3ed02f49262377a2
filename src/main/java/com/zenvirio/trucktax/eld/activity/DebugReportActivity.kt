/*
 * Runs a diagnostics screen that shows ELD connection data, cache-analysis progress and device
 * location. onResume calls setRules, which builds a Timer that runs once per second: it refreshes
 * the intermediate-interval bar, appends the controller's raw stream lines to the list adapter,
 * fills the stream and buffer grids, and updates the location fields. onResume also attaches the
 * cache, cache-analysis and SSID listeners, and onPause detaches them. Timer ticks and the cache
 * and cache-analysis callbacks move their view work onto the main thread through runOnUiThread or
 * the controller's handler. Public handlers that take a View send requests to the OBD controller,
 * start cache analysis or toggle the virtual dashboard, and several of them write marker lines
 * into the same adapter.
 */
package com.zenvirio.trucktax.eld.activity

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.Group

import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.R
import com.zenvirio.trucktax.eld.activity.fragment.TrackerViewTabEngineFragment
import com.zenvirio.trucktax.eld.common.Calculation
import com.zenvirio.trucktax.eld.common.Common
import com.zenvirio.trucktax.eld.common.Configurations
import com.zenvirio.trucktax.eld.common.Constants
import com.zenvirio.trucktax.eld.common.Format
import com.zenvirio.trucktax.eld.common.FusedLatLongConnect
import com.zenvirio.trucktax.eld.db.eld.handler.CacheRecordHandler
import com.zenvirio.trucktax.eld.db.eld.table.CacheRecords
import com.zenvirio.trucktax.eld.obd.StreamData
import com.zenvirio.trucktax.eld.obd.cacheData.CacheAnalyser
import com.zenvirio.trucktax.eld.obd.enums.ELDTypes
import com.zenvirio.trucktax.eld.service.DebugApi

import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * A [BaseFullActivity] allowing to view various data logged during normal Application functioning.
 *
 * @see BaseFullActivity
 */
class DebugReportActivity : BaseFullActivity() {
    /**
     * Used as the tag text in every enter and exit log line of this activity.
     */
    private val className = "DebugReportActivity"

    /**
     * Backs the debug_report_stream list. setRules creates it only the first time it runs, and
     * later resumes reuse it, so lines already shown survive pause and resume. Handlers that use
     * adapter!! rely on setRules having run first.
     */
    private var adapter: ArrayAdapter<String>? = null
    /**
     * Both timer and task are replaced on each resume by setRules. stopStream cancels both.
     */
    private var timer: Timer? = null
    private var task: TimerTask? = null

    /**
     * setRules sets this back to true on each resume. The auto-scroll icon's click listener flips
     * it.
     */
    private var isAutoScrollChecked = true
    /**
     * Flipped by toggleEldSettingsGroup and reset to false by setRules.
     */
    private var isELDSettingsShowing = false

    /**
     * Tracks whether showVirtualDashboard last showed or hid the dashboard container.
     */
    private var isVirtualDashVisible = false

    //Details for Cache Verification
    private var cacheTotal = 0L
    /**
     * These counters, together with cacheTotal, feed updateLogText. cacheTotal holds the count
     * from the latest onSave and is the divisor for the percentage in onUpdate.
     */
    private var cacheDeletedCount = 0
    /**
     * Only increases here, once per newUnidentified callback.
     */
    private var unidentifiedAnalyzed = 0

    /**
     * Each handler moves to the main thread with runOnUiThread before touching counters or views,
     * so the counters are read and written only there.
     */
    private val cacheCallback = object : CacheRecordHandler.CacheCallback {
        override fun onSave(count: Long) {
            runOnUiThread {
                cacheTotal = count
                // A new save resets the deleted count, so deletions are counted against the latest
                // total.
                cacheDeletedCount = 0

                findViewById<ProgressBar>(R.id.unidentified_analysis_progress)?.let {
                    // With records to analyse, the bar spins as indeterminate until the first
                    // onUpdate sets a real percentage. With a total of 0 it stays determinate.
                    it.isIndeterminate = cacheTotal > 0
                }

                updateLogText()
            }
        }

        override fun onDelete() {
            runOnUiThread {
                cacheDeletedCount += 1
                updateLogText()
            }
        }

    }

    private val cacheAnalysisCallback = object : CacheAnalyser.CacheCallback {
        override fun analyzing(record: CacheRecords) {
            val methodName = Thread.currentThread().stackTrace[2].methodName
            Log.i(Constants.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodName)
            // ArrayAdapter.add notifies its ListView, so it must run on the main thread.
            runOnUiThread {
                adapter?.add("Analyzing: $record")
            }
            Log.i(Constants.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodName)
        }

        override fun inProgress(started: Boolean) {
            val methodName = Thread.currentThread().stackTrace[2].methodName
            Log.i(Constants.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodName)
            runOnUiThread {
                // The start button stays disabled while analysis runs and is enabled again when
                // inProgress(false) arrives.
                findViewById<Button>(R.id.debug_report_ul_start)?.isEnabled = !started
                adapter?.add("Cache analysis in progress: $started")
            }
            Log.i(Constants.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodName)
        }

        override fun newUnidentified() {
            runOnUiThread {
                unidentifiedAnalyzed += 1
                updateLogText()
            }
        }

        override fun onUpdate(count: Int) {
            runOnUiThread {
                Log.d(Common.LOG_TAG, "UnAnalysis: $count - $cacheTotal")
                // Example: count 250 with cacheTotal 1000 gives 25.0. A cacheTotal of 0 gives 0.0
                // rather than dividing by zero.
                val percent =
                    if (cacheTotal > 0) (count * 100.0) / cacheTotal.toDouble() else 0.0
                findViewById<ProgressBar>(R.id.unidentified_analysis_progress)?.let {
                    // Any progress update switches the bar back to determinate, overriding what
                    // onSave set.
                    it.isIndeterminate = false
                }

                // toInt truncates, so 33.7 shows as 33 on the bar while the label below keeps the
                // decimal form.
                findViewById<ProgressBar>(R.id.unidentified_analysis_progress)?.progress =
                    percent.toInt()

                findViewById<TextView>(R.id.unidentified_log_percent)?.text =
                    String.format(
                        resources.getString(R.string.percent),
                        Format.defaultDecimal.format(percent)
                    )

            }
        }
    }

    /**
     * Fills the cache_analysis_log template with total, deleted and unidentified, in that order.
     * The template's placeholders must accept a Long followed by two Ints.
     */
    private fun updateLogText() {
        findViewById<TextView>(R.id.unidentified_log_text)?.text =
            String.format(
                resources.getString(R.string.cache_analysis_log),
                cacheTotal,
                cacheDeletedCount,
                unidentifiedAnalyzed
            )
    }

    private val ssidStatusCallBack = AppController.SSIDCallback { status, _ ->
        findViewById<Button>(R.id.debug_report_disconnect)?.isEnabled = false
        findViewById<Button>(R.id.debug_report_connect)?.isEnabled = false
        findViewById<Button>(R.id.debug_report_firmware_chk)?.isEnabled = false
        findViewById<Button>(R.id.debug_report_debug)?.isEnabled = false

        // Raw SSID status codes reported by the AppController
        when (status) {
            // For these statuses only the connect button ends up enabled.
            0, 2, 9 -> {
                findViewById<Button>(R.id.debug_report_firmware_chk)?.isEnabled = false
                findViewById<Button>(R.id.debug_report_connect)?.isEnabled = true
            }
            3, 6 -> {
                // For these statuses disconnect, firmware check and debug are enabled, and connect
                // stays disabled.
                findViewById<Button>(R.id.debug_report_disconnect)?.isEnabled = true
                findViewById<Button>(R.id.debug_report_firmware_chk)?.isEnabled = true
                findViewById<Button>(R.id.debug_report_debug)?.isEnabled = true

            }
        }
    }

    /**
     * @see AppCompatActivity.onCreate
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.d(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName)

        setContentView(R.layout.activity_debug_report)
        setTitle(R.string.title_activity_debug_report)

        // Called again in onRestart, so the registration is repeated when the screen comes back
        // from the stopped state.
        setCurrentActivity(this)

        // Must follow setContentView, because every lookup in createViews reads the inflated
        // layout.
        createViews()
        Log.d(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName)
    }

    /**
     * Creating all the views and initialising their listeners for click, selections and
     * changes
     */
    private fun createViews() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.d(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName)

        // The raw log list's visibility follows this switch.
        findViewById<SwitchCompat>(R.id.debug_report_toggle_view)?.setOnCheckedChangeListener { _, isChecked ->
            findViewById<ListView>(R.id.debug_report_stream)?.visibility =
                if (isChecked) View.VISIBLE else View.GONE
        }

        // The stream grid's visibility follows this switch.
        findViewById<SwitchCompat>(R.id.debug_report_toggle_grid_view)
            ?.setOnCheckedChangeListener { _, isChecked ->
                findViewById<View>(R.id.show_stream)?.visibility =
                    if (isChecked) View.VISIBLE else View.GONE
            }

        // Set directly rather than through the switch listeners, so these lines decide which pane
        // is visible until a switch is changed.
        findViewById<View>(R.id.show_stream)?.visibility = View.GONE
        findViewById<ListView>(R.id.debug_report_stream)?.visibility = View.VISIBLE
        // At creation the disconnect button is enabled only for status 3. Later changes come from
        // ssidStatusCallBack, which also enables it for status 6.
        findViewById<Button>(R.id.debug_report_disconnect)?.isEnabled =
            appController.ssidStatus == 3

        Log.d(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName)


    }

    public override fun onResume() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.d(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + className + " - " + methodName)
        super.onResume()

        // setRules runs before the listeners are attached. Its timer starts with no delay, so the
        // first refresh happens right after resume.
        setRules()
        addCallbacks()

        // The connection attempt on each resume depends on this configuration flag.
        if (Configurations.CONNECT_TO_ELD_ON_LAUNCH)
            connectToELDOnLaunch()
        Log.d(Common.LOG_TAG, Constants.LOG_LIFECYCLE_EXIT + className + " - " + methodName)
    }

    override fun onPause() {
        super.onPause()

        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.d(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + className + " - " + methodName)

        // Pairs with addCallbacks in onResume, so listeners are detached while paused and attached
        // again on the next resume. The refresh timer is not stopped here; it keeps ticking until
        // setRules replaces it or onDestroy stops it.
        removeCallbacks()

        Log.d(Common.LOG_TAG, Constants.LOG_LIFECYCLE_EXIT + className + " - " + methodName)
    }

    private fun addCallbacks() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.d(Constants.LOG_TAG, Constants.LOG_ENTER + " $className - $methodName")

        CacheAnalyser.addCallback(cacheAnalysisCallback)
        CacheRecordHandler.addCallback(cacheCallback)
        appController.addSSIDCallBack(ssidStatusCallBack)

        Log.d(Constants.LOG_TAG, Constants.LOG_EXIT + " $className - $methodName")
    }

    private fun removeCallbacks() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.d(Constants.LOG_TAG, Constants.LOG_ENTER + " $className - $methodName")

        CacheAnalyser.removeCallback(cacheAnalysisCallback)
        CacheRecordHandler.removeCallback(cacheCallback)
        appController.removeCallBack(ssidStatusCallBack)

        Log.d(Constants.LOG_TAG, Constants.LOG_EXIT + " $className - $methodName")
    }


    /**
     * Setting up auto-scroll, the Debug List and the periodic refresh timer
     */
    private fun setRules() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.d(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName)

        // Each resume turns auto-scroll back on.
        isAutoScrollChecked = true
        findViewById<ImageView>(R.id.debug_report_auto_scroll)?.setOnClickListener(View.OnClickListener {
            // Each click flips the flag and tints the icon with the accent colour when on, or the
            // disabled tint when off.
            isAutoScrollChecked = !isAutoScrollChecked
            if (isAutoScrollChecked) {
                this.findViewById<ImageView>(R.id.debug_report_auto_scroll)?.drawable
                    ?.setTint(Common.getColorFromAttr(this, R.attr.colorAccent))
            } else {
                this.findViewById<ImageView>(R.id.debug_report_auto_scroll)?.drawable
                    ?.setTint(Common.getColorFromAttr(this, R.attr.tintToolbarDisabled))
            }
        })

        // Each resume hides the ELD settings state again and paints its icon with the disabled
        // tint.
        isELDSettingsShowing = false
        findViewById<ImageView>(R.id.debug_eld_settings)?.drawable
            ?.setTint(Common.getColorFromAttr(this, R.attr.tintToolbarDisabled))

        // The adapter is created only once, so list content is kept across resumes.
        if (adapter == null) {
            adapter = ArrayAdapter(this, R.layout.spinner_log_text)
            findViewById<ListView>(R.id.debug_report_stream)?.adapter = adapter
        }

        // A new Timer and task are made on every resume. Any earlier timer is cancelled before the
        // new one is scheduled, and stopStream(), called from onDestroy, cancels the latest timer.
        // Only one one-second refresher runs at a time.
        task = object : TimerTask() {
            // run executes on the Timer's own background thread. Every view change therefore goes
            // through appController.handler.post or runOnUiThread.
            override fun run() {
                updateIntermediateData()
                // This null check on the timer thread only decides whether to post. The posted
                // block checks rawStream again, because it can become null before the block runs.
                if (appController.obdController?.rawStream != null) {
                    appController.handler.post {
                        // The count before appending is kept so auto-scroll fires only when new
                        // lines arrived.
                        val prevCount = adapter?.count ?: 0
                        if (adapter != null) {
                            if (appController.obdController.rawStream != null) {
                                // After every buffered line is appended, the controller's raw
                                // stream is cleared through resetArray. Without that clear, the
                                // same lines would be appended again on every tick.
                                adapter!!.addAll(appController.obdController.rawStream!!)
                                resetArray()
                                adapter!!.notifyDataSetChanged()
                            }
                        }
                        // Scrolls to the last row only when auto-scroll is on and the row count
                        // changed.
                        if (isAutoScrollChecked && prevCount != (adapter?.count ?: 0)) {
                            findViewById<ListView>(R.id.debug_report_stream)
                                .smoothScrollToPosition(adapter!!.count - 1)
                        }
                        // The stream and buffer grids refresh only on ticks where a raw stream
                        // exists, since this code sits inside the outer check.
                        showStream(appController.obdController.streamBean)
                        showBuffer(appController.obdController.bufferSeq)
                        findViewById<TextView>(R.id.debug_report_api_version)?.visibility = View.GONE
                    }
                }
                runOnUiThread {
                    val timeout = findViewById<TextView>(R.id.debug_report_timeout)
                    // If obdController is null, the safe call yields null, and toString turns it
                    // into the text "null" for the label.
                    timeout?.text =
                        getString(
                            R.string.timeout_debug,
                            appController.obdController?.timeOut.toString()
                        )

                    // The firmware button follows Configurations.flashAvailable, re-read every
                    // second.
                    findViewById<Button>(R.id.debug_report_firmware)?.isEnabled =
                        Configurations.flashAvailable

                }

                // Runs on every tick, whether or not a raw stream exists.
                showLocation()
            }
        }
        timer?.cancel()
        timer = Timer()
        timer?.schedule(task, 0, 1000)

        Log.d(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName)
    }

    private fun toggleEldSettingsGroup(activity: DebugReportActivity, view: View) {
        // Flips isELDSettingsShowing and sets eld_settings_group visibility from the new value.
        // setRules resets the flag to false on each resume.
        activity.isELDSettingsShowing = !activity.isELDSettingsShowing
        activity.findViewById<Group>(R.id.eld_settings_group)
            ?.let {
                it.visibility = if (activity.isELDSettingsShowing) View.GONE else View.VISIBLE

            }
    }

    private fun selectEldType(activity: DebugReportActivity, group: RadioGroup, checkedId: Int) {
        // Any checked id other than the PT radio button selects SOLLARIA.
        val eldType = if (checkedId == activity.findViewById<RadioButton>(R.id.eld_type_pt).id)
            ELDTypes.PACIFICTRACK
        else
            ELDTypes.SOLLARIA
        // Saved as the enum's toString() text under the preferredEld key.
        activity.appController.prefManager.update("preferredEld", eldType.toString())
    }

    private fun disableUsbConnectivity(activity: DebugReportActivity, view: View) {

        // The preference must be written before updateConnectivityType, because that method reads
        // connectivityUSB back from prefManager.
        activity.appController.prefManager.update("connectivityUSB", false)
        activity.updateConnectivityType()
    }

    private fun enableUsbConnectivity(activity: DebugReportActivity, view: View) {
        // Same order as disableUsbConnectivity: write the preference, then refresh the icons from
        // it.
        activity.appController.prefManager.update("connectivityUSB", true)
        activity.updateConnectivityType()
    }

    private fun restartAppController(activity: DebugReportActivity, view: View) {
        activity.appController.restart()
    }

    private fun updateConnectivityType() {
        // If no value has been stored, the default false applies, so the Bluetooth icon is the one
        // highlighted.
        Configurations.CONNECTIVITY_USB = appController.prefManager.get("connectivityUSB", false)

        // SRC_IN tints the icon's visible pixels with the attribute colour while keeping its shape
        // and transparency.
        val colorFilterHighlighted =
            PorterDuffColorFilter(
                Common.getColorFromAttr(this, R.attr.tintMenuColor),
                PorterDuff.Mode.SRC_IN
            )
        val colorFilterDefault =
            PorterDuffColorFilter(
                Common.getColorFromAttr(this, R.attr.tintDefaultColor),
                PorterDuff.Mode.SRC_IN
            )

        // Exactly one of the two icons gets the highlighted filter, and the other gets the default
        // one.
        if (Configurations.CONNECTIVITY_USB) {
            findViewById<ImageView>(R.id.eld_connectivity_usb)?.drawable
                ?.setColorFilter(colorFilterHighlighted)
            findViewById<ImageView>(R.id.eld_connectivity_bt)?.drawable
                ?.setColorFilter(colorFilterDefault)
        } else {
            findViewById<ImageView>(R.id.eld_connectivity_usb)?.drawable
                ?.setColorFilter(colorFilterDefault)
            findViewById<ImageView>(R.id.eld_connectivity_bt)?.drawable
                ?.setColorFilter(colorFilterHighlighted)
        }
    }

    private fun updateIntermediateData() {
        runOnUiThread {
            val totalMillis = Constants.INTERMEDIATE_INTERVAL
            // The counter is multiplied by 1000 to get milliseconds and then capped at the total.
            // Example: with a total of 60,000 and a count of 15, currentMillis is 15,000 and the
            // bar shows 25. A count of 90 gives 90,000, capped to 60,000, which shows 100.
            var currentMillis =
                appController.applicationCounter.intermediateCount * 1000L

            if (currentMillis > totalMillis)
                currentMillis = totalMillis

            val percentage = (currentMillis * 100.0) / totalMillis.toDouble()
            findViewById<ProgressBar>(R.id.intermediate_progress)?.progress =
                percentage.toInt()

            findViewById<TextView>(R.id.intermediate_log_percent)?.text =
                String.format(
                    getString(R.string.percent),
                    Format.zeroDigitWholeNumber.format(percentage)
                )

            // The text is the formatted total duration, a dash, then the elapsed duration.
            val duration =
                "${Calculation.getDuration(totalMillis, null, true, 1, 1, 0, false, false)}-${Calculation.getDuration(
                    currentMillis
                )}"
            findViewById<TextView>(R.id.intermediate_log_text)?.text = duration
        }


    }

    /**
     * Stops the stream and clears the raw stream
     */
    public override fun onDestroy() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.d(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName)

        super.onDestroy()
        // null is passed because no view triggered this call. resetArray then clears the raw
        // stream even when no timer was ever created, in which case stopStream does nothing.
        stopStream(null)
        resetArray()
        Log.d(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName)
    }

    override fun onRestart() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.d(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName)
        super.onRestart()
        setCurrentActivity(this)
        Log.d(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName)
    }

    /**
     * Request ELD for a debug log
     */
    fun reqDebug(view: View) {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.d(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + className + " - " + methodName + view.id)
        // The request goes to the controller only when one exists, but the marker line is added
        // either way.
        if (appController.obdController != null)
            appController.obdController?.setReqDebug(true)

        // adapter!! relies on setRules having created the adapter during onResume.
        adapter!!.add("Debug Requested")
        adapter!!.notifyDataSetChanged()
        Log.d(Common.LOG_TAG, Constants.LOG_LIFECYCLE_EXIT + className + " - " + methodName)
    }

    /**
     * Requests ELD for Reset Log
     */
    fun reqRst(view: View) {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.d(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + className + " - " + methodName + view.id)
        if (appController.obdController != null)
            appController.obdController?.setRstInfo(true)

        adapter!!.add("RstInfo Requested")
        adapter!!.notifyDataSetChanged()
        Log.d(Common.LOG_TAG, Constants.LOG_LIFECYCLE_EXIT + className + " - " + methodName)
    }

    /**
     * Sends debugging data through [DebugApi]
     */
    fun sendData(view: View) {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.d(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + className + " - " + methodName + view.id)
        // A new DebugApi is made on each click. The marker line is added before sending, and the
        // adapter is also passed to sendSeparateDebug.
        val api = DebugApi(appController)
        adapter!!.add("Debug Data Sent")
        adapter!!.notifyDataSetChanged()
        api.sendSeparateDebug(adapter)
        Log.d(Common.LOG_TAG, Constants.LOG_LIFECYCLE_EXIT + className + " - " + methodName)
    }

    fun showVirtualDashboard(view: View) {
        // Showing the dashboard creates a fresh fragment and replaces whatever the container held.
        // Hiding it only flips the flag, and the container is hidden below.
        if (!isVirtualDashVisible) {
            val methodName = Thread.currentThread().stackTrace[2].methodName
            Log.d(
                Common.LOG_TAG,
                Constants.LOG_LIFECYCLE_ENTER + className + " - " + methodName + view.id
            )

            val virtualDashboard = TrackerViewTabEngineFragment()
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.virtual_dashboard_container, virtualDashboard)
                .commit()

            Log.d(Common.LOG_TAG, Constants.LOG_LIFECYCLE_EXIT + className + " - " + methodName)

            isVirtualDashVisible = true
        } else {
            isVirtualDashVisible = false
        }

        // The container's visibility always follows the flag, which has just been toggled above.
        findViewById<View>(R.id.virtual_dashboard_container).visibility =
            if (!isVirtualDashVisible) View.GONE else View.VISIBLE
    }

    fun startUnidentifiedAnalysis(view: View) {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.d(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + className + " - " + methodName + view.id)

        // A new analysis starts only when none is in progress. It runs in GlobalScope, so it is
        // not tied to this activity's lifetime. The marker line below is added even when no new
        // analysis was started.
        if (!CacheAnalyser.inProgress)
            GlobalScope.launch {
                CacheAnalyser.analise(appController)
            }

        adapter?.add("Cache Analysis Started.")
        Log.d(Common.LOG_TAG, Constants.LOG_LIFECYCLE_EXIT + className + " - " + methodName)
    }

    /**
     * Clears the Log Viewer
     */
    fun clear(view: View) {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.d(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + className + " - " + methodName + view.id)
        // Clears only the on-screen list. The controller's raw stream is left as is.
        adapter!!.clear()
        adapter!!.notifyDataSetChanged()
        Log.d(Common.LOG_TAG, Constants.LOG_LIFECYCLE_EXIT + className + " - " + methodName)
    }

    /**
     * Disconnects from ELD
     */
    fun disconnect(view: View) {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.d(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + className + " - " + methodName + view.id)
        // The button is disabled immediately. ssidStatusCallBack re-enables it when a later status
        // calls for it.
        view.isEnabled = false
        if (appController.obdController != null)
            appController.obdController?.disconnectELD()
        Log.d(Common.LOG_TAG, Constants.LOG_LIFECYCLE_EXIT + className + " - " + methodName)
    }

    fun stopStream(view: View?) {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.d(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + className + " - " + methodName + view?.id)
        // Does nothing if setRules never ran. task!! relies on setRules setting task and timer
        // together.
        timer?.let {
            it.purge()
            it.cancel()
            task!!.cancel()
            resetArray()
        }

        Log.d(Common.LOG_TAG, Constants.LOG_LIFECYCLE_EXIT + className + " - " + methodName)
    }

    private fun resetArray() {
        if (appController.obdController != null)
            // Empties the controller's buffered raw stream so lines already shown are not appended
            // again.
            appController.obdController?.clearRawStream()
    }

    private fun showStream(streamData: StreamData?) {
        // The grid is made visible on every call, even when the early return below skips the field
        // updates.
        findViewById<LinearLayout>(R.id.stream_grid)?.visibility = View.VISIBLE

        appController.obdController?.let {
            // When the controller is not streaming, all fields keep their last values.
            if (!it.streaming)
                return
            if (streamData == null) {
                // Without stream data, only latitude and longitude are filled, from fused
                // location, and a "-" value is shown as "X".
                findViewById<TextView>(R.id.stream_lat)?.text =
                    if (FusedLatLongConnect.getLatitude() == "-") "X" else FusedLatLongConnect.getLatitude()
                findViewById<TextView>(R.id.stream_long)?.text =
                    if (FusedLatLongConnect.getLongitude() == "-") "X" else FusedLatLongConnect.getLongitude()
            } else {
                findViewById<TextView>(R.id.stream_eng_stat)?.text =
                    streamData.engineStatus.toString()
                findViewById<TextView>(R.id.stream_vin)?.text = streamData.vin ?: ""
                findViewById<TextView>(R.id.stream_rpm)?.text = streamData.rpm.toString()
                findViewById<TextView>(R.id.stream_speed)?.text = streamData.speed.toString()
                findViewById<TextView>(R.id.stream_odometer)?.text =
                    streamData.odometer.toString()
                findViewById<TextView>(R.id.stream_trip_distance)?.text =
                    streamData.tripDistance.toString()
                findViewById<TextView>(R.id.stream_eng_hours)?.text =
                    streamData.engineHours.toString()
                findViewById<TextView>(R.id.stream_trip_time)?.text =
                    streamData.tripTime.toString()
                findViewById<TextView>(R.id.stream_voltage)?.text =
                    streamData.volt ?: ""
                findViewById<TextView>(R.id.stream_date)?.text = streamData.utcDate ?: ""
                findViewById<TextView>(R.id.stream_time)?.text = streamData.utcTime ?: ""
                findViewById<TextView>(R.id.stream_lat)?.text = streamData.latitude ?: ""
                findViewById<TextView>(R.id.stream_long)?.text = streamData.longitude ?: ""
                findViewById<TextView>(R.id.stream_gps_speed)?.text =
                    streamData.gpsSpeed.toString()
                findViewById<TextView>(R.id.stream_degree)?.text = streamData.gpsHeading.toString()
                findViewById<TextView>(R.id.stream_num_stat)?.text = streamData.gpsStat.toString()
                findViewById<TextView>(R.id.stream_altitude)?.text = streamData.gpsAltitude.toString()
                findViewById<TextView>(R.id.stream_drop)?.text = streamData.gpsDOP.toString()
                findViewById<TextView>(R.id.stream_seq)?.text = streamData.sequence.toString()
                findViewById<TextView>(R.id.stream_version)?.text =
                    streamData.firmware ?: ""
            }
        }
    }

    private fun showBuffer(bufferSeq: String?) {
        if (bufferSeq != null) {
            if (Configurations.SHOW_LOGCAT_STREAM)
                Log.d(Common.LOG_TAG, "Buffer T:$bufferSeq:")
            // Splits on commas and drops trailing empty fields, so "5,10,20,30," yields four
            // values. Any other field count leaves the buffer labels unchanged.
            val datas = bufferSeq.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            if (datas.size == 4) {
                // The fields are assigned by position: deleted, current, total, remaining.
                findViewById<TextView>(R.id.stream_buffer_delete)?.text = datas[0]
                findViewById<TextView>(R.id.stream_buffer_current)?.text =
                    datas[1]
                findViewById<TextView>(R.id.stream_buffer_total)?.text = datas[2]
                findViewById<TextView>(R.id.stream_buffer_remaining)?.text =
                    datas[3]
            }
        }
    }


    private fun showLocation() {
        runOnUiThread {
            // The speed is shown only when the fused location reports one; otherwise "-" is shown.
            findViewById<TextView>(R.id.device_speed)?.text = if (FusedLatLongConnect.hasSpeed) {
               FusedLatLongConnect.speed.toString()
            } else {
                "-"
            }

            // The text colour reflects the controller's speed source. A null or unrecognised
            // speedType uses colorError.
            findViewById<TextView>(R.id.device_speed)?.setTextColor(
               Common.getColorFromAttr(
                    this,
                    when (appController.obdController?.speedType) {
                        "ELD" -> R.attr.graphWarningColor
                        "Mobile" -> R.attr.validationSuccessTextColor
                        "GPS" -> R.attr.graphInfoColor
                        else -> R.attr.colorError
                    }
                )
            )

            findViewById<TextView>(R.id.device_accuracy)?.text = if (FusedLatLongConnect.hasSpeedAccuracy) {
                FusedLatLongConnect.speedAccuracy.toString()
            } else {
                "-"
            }

            findViewById<TextView>(R.id.device_latitude)?.text = FusedLatLongConnect.latitude2.toString()
            findViewById<TextView>(
                R.id.device_longitude
            )?.text = FusedLatLongConnect.longitude2.toString()
        }
    }

    /**
     * @see BaseFullActivity.connectToELD
     */
    override fun connectToELD(view: View?) {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.d(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName)
        // Adds enter and exit logging around the inherited connection logic.
        super.connectToELD(view)
        Log.d(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName)
    }

    fun firmwareUpdateCheck(view: View) {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.d(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName + view.id)
        // flashBle is set before the check is requested. It is set even when no controller exists.
        Configurations.flashBle = true
        if (appController.obdController != null)
            appController.obdController?.checkFirmwareUpdate()
        Log.d(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName)
    }

    fun firmwareUpdate(view: View) {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.d(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName + view.id)
        if (appController.obdController != null)
            appController.obdController?.updateFirmware()
        Log.d(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName)
    }

    /**
     * Increase the elevation of the view for five seconds. This implements a touch effect
     *
     * @param view The view to increase the elevation of
     */
    fun showText(view: View) {
        // Raises the view by 2 dp and posts a reset to 0 after 5000 ms. Each tap schedules its own
        // reset.
        view.elevation = Calculation.dpToPx(resources, 2f)
        appController.handler.postDelayed({ view.elevation = 0f }, 5000)
    }
}
