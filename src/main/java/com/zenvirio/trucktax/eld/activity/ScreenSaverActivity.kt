/*
 * Runs a full-screen status display that shows live speed, OBD connection state, current duty
 * status, four hours-of-service donuts and a single warning label with a countdown. Two
 * main-looper handlers drive it. One reposts itself every second to refresh speed, connection and
 * duty status. The other reposts every minute to redraw the donuts and re-rank warnings. Both read
 * remaining time as the first element of `appController.vc.getViolationMax(i)` minus the first
 * element of `getViolationTotal(i)`. Both loops start from `onCreate` once the bindings exist and
 * are cleared in `onDestroy`.
 */
package com.zenvirio.trucktax.eld.activity

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import app.futured.donut.DonutProgressView
import app.futured.donut.DonutSection
import com.zenvirio.trucktax.eld.R
import com.zenvirio.trucktax.eld.common.Calculation
import com.zenvirio.trucktax.eld.common.Configurations
import com.zenvirio.trucktax.eld.common.Constants
import com.zenvirio.trucktax.eld.common.CountdownTimerUtil
import com.zenvirio.trucktax.eld.common.dialog.BackConfirmationDialog
import com.zenvirio.trucktax.eld.common.listener.DosTouchListener
import com.zenvirio.trucktax.eld.customResources.Utils
import com.zenvirio.trucktax.eld.databinding.ActivityScreenSaverBinding
import com.zenvirio.trucktax.eld.databinding.LayoutHosBinding
import com.zenvirio.trucktax.eld.AppController

class ScreenSaverActivity : BaseFullActivity() {
    lateinit var activityBinding: ActivityScreenSaverBinding
    lateinit var countdownTimerUtil: CountdownTimerUtil
    /**
     * Posts to the main looper, so the runnables below can touch views directly; kept apart from
     * `hosHandler` only as a second queue with its own period.
     */
    private var handler: Handler = Handler(Looper.getMainLooper())
    private lateinit var layoutHosBinding: LayoutHosBinding
    private var hosHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Keyed by `ViolationType` ordinal, valued by the `ProactiveViolationType` ordinal; every
     * entry is overwritten on each `checkViolation` pass, so it holds only the latest result.
     */
    val violations: MutableMap<Int, Int> = mutableMapOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCurrentActivity(this)
        activityBinding = ActivityScreenSaverBinding.inflate(layoutInflater)
        setContentView(activityBinding.root)
        // Safe to start before the remaining setup because the first run is delayed one second, by
        // which time `activityBinding` is already assigned.
        updateSpeedPeriodically()
        // Must be created before `checkViolation` below, which calls `startCountdown` on it.
        countdownTimerUtil = CountdownTimerUtil(activityBinding.tvBalHour)
        // The HOS layout is bound from the first child of `newHos`, and it must exist before
        // `setNewHOS` writes into it.
        layoutHosBinding = LayoutHosBinding.bind(activityBinding.newHos.getChildAt(0))
        activityBinding.tvSsid.text = appController.prefManager.get("ssid", "") as CharSequence
        if (appController.obdController != null) activityBinding.tvVin.text = appController.obdController.vin
        setConnectionStatus()
        activityBinding.ivBack.setOnClickListener { view -> openBackConfirmationDialog() }
        layoutHosBinding.parentLayout.setBackgroundColor(Color.TRANSPARENT)
        setNewHOS()
        checkViolation()
        updateNewHosEveryMin()
    }

    private fun updateSpeedPeriodically() {
        handler.postDelayed(object : Runnable {
            override fun run() {
                var speed: Double =
                    if (appController.obdController != null) appController.obdController.speed else 0.0
                // Negative readings are clamped, so the label never shows a value below zero.
                if (speed < 0) speed = 0.0
                var unit = "km/h"
                if (Configurations.MEASURE_TYPE == "imperial") {
                    unit = "mph"
                    // Only the displayed value is converted; the raw controller speed is read
                    // fresh on every tick.
                    speed = Calculation.kphToMph(speed)
                }
                activityBinding.tvSpeed.text = "$speed $unit"

                setConnectionStatus()

                // A flag of -1 means no status has been chosen yet, so it falls back to
                // `Constants.OFF_DUTY_DEFAULT` before indexing `dataDOS`.
                var status = DosTouchListener.dutyStatusFlag
                if (DosTouchListener.dutyStatusFlag == -1)
                    status = Constants.OFF_DUTY_DEFAULT

                activityBinding.tvDutyStatus.text = getString(Constants.dataDOS[status][4])
                activityBinding.ivStatus.setImageResource(getStatusIcon(status))
                val statusText = getDutyStatus(status)
                activityBinding.tvDutyStatus.text = statusText
                // Reposting from inside `run` keeps the one-second loop alive until `onDestroy`
                // removes it.
                handler.postDelayed(this, 1000)
            }
        }, 1000)
    }

    private fun updateNewHosEveryMin() {
        hosHandler.postDelayed(object : Runnable {
            override fun run() {
                setNewHOS()
                checkViolation()
                // The first refresh happens in `onCreate`, so this loop only fires from the first
                // minute onward.
                hosHandler.postDelayed(this, 60 * 1000)
            }
        }, 60 * 1000)
    }

    /**
     * Both runnables reschedule themselves forever, so they have to be removed here or they would
     * keep updating views of a finished activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Stop the handlers
        handler.removeCallbacksAndMessages(null)
        hosHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Element 4 of a `dataDOS` row is a string resource whose text picks the icon; any unmatched
     * code yields 0.
     */
    private fun getStatusIcon(index: Int): Int {
        return when (getString(Constants.dataDOS[index][4])) {
            "D" -> R.drawable.ss_driving
            "OFF" -> R.drawable.off
            "ON" -> R.drawable.odnd
            "SB" -> R.drawable.sb
            else -> 0
        }
    }

    /**
     * Uses the same lookup as `getStatusIcon`, so the icon and text always come from the same
     * status code.
     */
    private fun getDutyStatus(index: Int): String {
        return when (getString(Constants.dataDOS[index][4])) {
            "D" -> "Driving"
            "OFF" -> "Off Duty"
            "ON" -> "On Duty Not Driving"
            "SB" -> "Sleeper Berth"
            else -> "Unknown"
        }
    }

    private fun setConnectionStatus() {
        // A null controller is reported the same way as a disconnected one.
        if (appController.obdController != null && appController.obdController.connected) {
            activityBinding.tvConnection.text = "Device Connected"
            activityBinding.cvConnection.setCardBackgroundColor(Color.parseColor("#00E676"))
        } else {
            activityBinding.tvConnection.text = "Device Not Connected"
            activityBinding.cvConnection.setCardBackgroundColor(Color.parseColor("#757575"))
        }
    }

    /**
     * Walks every index of `violationDetailList` and skips null entries and indices whose max or
     * total list is empty, leaving those donuts as they were.
     */
    private fun setNewHOS() {
        var remain: Long
        val thisList = appController.vc.violationDetailList
        for (i in thisList.indices) {
            if (appController.vc.violationDetailList[i] != null) {
                val limitList = appController.vc.getViolationMax(i)
                val totalList = appController.vc.getViolationTotal(i)
                val remainList: MutableList<Long> = ArrayList()
                // Only index 0, the break donut, is hidden when it has no limit data; the other
                // donuts stay visible.
                if (i == 0) layoutHosBinding.rlDpBreak.visibility =
                    if (limitList.size == 0) View.GONE else View.VISIBLE
                var progressPer = 0
                var colorHexCode = 0
                val hosData: MutableList<DonutSection> = ArrayList()
                val disabledList: MutableList<DonutSection> = ArrayList()
                if (limitList.size > 0 && totalList.size > 0) {
                    remainList.add(if (limitList[0] > totalList[0]) 0 else totalList[0] - limitList[0])
                    remain = limitList[0] - totalList[0]
                    progressPer = ((remain * 100) / limitList[0]).toInt()
                    if (remain > 0) {
                        // Bands by `Utils.miliToHour(remain)`. Between 1 and 3 exclusive gives the
                        // first color, below 1 gives the second, and anything else positive gives
                        // the third. A value of exactly 1 or 3 therefore takes the third color.
                        colorHexCode = if (Utils.miliToHour(remain) < 3 &&
                            Utils.miliToHour(remain) > 1) {
                                Color.parseColor("#CD9E24")
                        } else if (Utils.miliToHour(remain) < 1) {
                            Color.parseColor("#ED8488")
                        } else {
                            Color.parseColor("#3B6064")
                        }
                    } else colorHexCode = Color.parseColor("#ED8488")

                    // The section is always 100, so the ring is drawn full and only its color
                    // carries the urgency.
                    hosData.add(
                        DonutSection(
                            "progress",
                            colorHexCode,
                            100F
                        )
                    )
                    disabledList.add(
                        DonutSection(
                            "disabled",
                            Color.parseColor("#E3E3E3"), 100F
                        )
                    )
                } else continue
                // A negative remainder is clamped to zero here, so an overrun shows as zero on the
                // timer and triggers the blink in the donut setter.
                if (remain < 0) remain = 0
                setAllDonuts(i, remain, hosData, disabledList)
            }
        }
    }

    private fun setAllDonuts(
        type: Int,
        remain: Long,
        hosData: List<DonutSection>,
        disabledList: List<DonutSection>
    ) {
        // Index 1 maps to drive, 2 to shift, 3 to cycle and 0 to break; any other index is
        // ignored.
        when (type) {
            1 -> setDataToHOSDonut(
                layoutHosBinding.tvTimerDrive,
                layoutHosBinding.dpDrive,
                remain,
                hosData
            )

            2 -> setDataToHOSDonut(
                layoutHosBinding.tvTimerShift,
                layoutHosBinding.dpShift,
                remain,
                hosData
            )

            3 -> setDataToHOSDonut(
                layoutHosBinding.tvTimerCycle,
                layoutHosBinding.dpCycle,
                remain,
                hosData
            )

            0 -> {
                layoutHosBinding.tvTimerBreak.text = Utils.convertMiliSecondsToHHMM(remain)
                // The break donut is shown greyed with the disabled section and a half-faded timer
                // unless the driver is currently driving.
                if (DosTouchListener.isDriving()) {
                    layoutHosBinding.dpBreak.submitData(hosData)
                    layoutHosBinding.tvTimerBreak.alpha = 1F
                } else {
                    layoutHosBinding.dpBreak.submitData(disabledList)
                    layoutHosBinding.tvTimerBreak.alpha = 0.5F
                }

                if (remain == 0L) {
                    // Apply the animation to the dpView
                    val anim = AnimationUtils.loadAnimation(this, R.anim.blink_fast)
                    layoutHosBinding.dpBreak.startAnimation(anim)
                }
            }
        }
    }

    private fun setDataToHOSDonut(
        tvTimer: TextView,
        dpv: DonutProgressView,
        remain: Long,
        hosData: List<DonutSection>
    ) {
        // `remain` is already clamped to zero or more by `setNewHOS` before it reaches here.
        val timer = Utils.convertMiliSecondsToHHMM(remain)
        tvTimer.text = timer
        dpv.submitData(hosData)

        if (remain == 0L) {
            // Apply the animation to the dpView
            val anim = AnimationUtils.loadAnimation(this, R.anim.blink_fast)
            dpv.startAnimation(anim)
        }
    }

    private fun checkViolation() {
        val violationType = AppController.ViolationType.values()
        for (type in violationType) {
            val violation = checkProActiveViolation(type.ordinal)
            violations.put(type.ordinal, violation.ordinal)
        }

        // Entries are ordered by descending `ProactiveViolationType` ordinal, so the enum's
        // declaration order decides the ranking.
        var sortedMap = violations.toList().sortedByDescending { (key, value) -> value }.toMap()
            .toMutableMap()

        // An empty map also passes `all`, which shows "No Violation".
        if (sortedMap.values.all { it == AppController.ProactiveViolationType.noViolation.ordinal }) {
            activityBinding.tvViolation.text = "No Violation"

        } else {
            // Iterate over the sorted entries
            for ((key1, value1) in sortedMap) {
                // Each non-violation-free entry rewrites the label and restarts the countdown, so
                // the text and timer left showing belong to the last such entry in sorted order.
                if (value1 != AppController.ProactiveViolationType.noViolation.ordinal) {
                    showViolation(key1)
                    countdownTimerUtil.startCountdown(getBalHoursByType(key1))
                }
            }
        }


    }

    private fun showViolation(type: Int) {
        if (type == AppController.ViolationType.timeUntilBreak.ordinal) {
            activityBinding.tvViolation.text = "Break Warning"

        } else if (type == AppController.ViolationType.cycle.ordinal) {
            activityBinding.tvViolation.text = "Cycle Warning"

        } else if (type == AppController.ViolationType.dayDrive.ordinal) {
            activityBinding.tvViolation.text = "Drive Warning"

        } else if (type == AppController.ViolationType.dayDuty.ordinal) {
            activityBinding.tvViolation.text = "Duty Warning"
        }
    }

    /**
     * Returns 0 when either list is empty; otherwise returns the difference, which goes negative
     * once the total exceeds the limit.
     */
    private fun getBalHoursByType(value: Int): Long {
        val limitList = appController.vc.getViolationMax(value)
        val totalList = appController.vc.getViolationTotal(value)

        return if (limitList.size == 0 || totalList.size == 0) 0
        else limitList[0] - totalList[0]
    }

    /**
     * A null `vc` returns `noViolation`, and so does any balance of `Constants.TWO_HOURS` or more,
     * because it falls through every band.
     */
    private fun checkProActiveViolation(value: Int): AppController.ProactiveViolationType {

        if (appController.vc != null) {
            if (appController.vc.getViolationMax(value).size == 0 ||
                appController.vc.getViolationTotal(value).size == 0
            ) return AppController.ProactiveViolationType.noViolation
            val balHour = getBalHoursByType(value)
            // Thresholds are checked from smallest to largest, so the tightest band that fits
            // wins. A type with no limit data is no violation; a zero or negative balance counts
            // as a five-minute violation.
            if (balHour < Constants.FIVE_MINUTES) {
                return AppController.ProactiveViolationType.fiveMinuteViolation
            } else if (balHour < Constants.THIRTY_MINUTES) {
                return AppController.ProactiveViolationType.halfHourViolation
            } else if (balHour < Constants.SIXTY_MINUTES) {
                return AppController.ProactiveViolationType.oneHourViolation
            } else if (balHour < Constants.TWO_HOURS) {
                return AppController.ProactiveViolationType.twoHourViolation
            }
        }

        return AppController.ProactiveViolationType.noViolation
    }

    /**
     * Hardware back is routed to the same confirmation dialog as the back icon instead of
     * finishing the activity.
     */
    override fun onBackPressed() {
        openBackConfirmationDialog()
    }

    private fun openBackConfirmationDialog() {
        // Only the constructor is called here, so whether the dialog shows itself and how it exits
        // depends on `BackConfirmationDialog`.
        BackConfirmationDialog(
            this@ScreenSaverActivity,
            getString(R.string.exit_screen_saver_heading),
            getString(R.string.exit_screen_saver_title)
        )
    }
}
