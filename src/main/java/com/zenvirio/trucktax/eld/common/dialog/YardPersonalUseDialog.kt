/*
 * Asks the driver to confirm the status named by heading. The confirm button only dismisses the
 * dialog. The cancel button switches to off duty and then dismisses. The off-duty path records
 * duty status events through the app controller's event store, resets shared flags in
 * DosTouchListener and ObdConnectCounter, and refreshes the dashboard log when it is on screen.
 */
package com.zenvirio.trucktax.eld.common.dialog

import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.eldmandate.eld.R
import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.activity.BaseFullActivity
import com.zenvirio.trucktax.eld.activity.DashboardActivity
import com.zenvirio.trucktax.eld.bean.enums.EventType
import com.zenvirio.trucktax.eld.common.Common
import com.zenvirio.trucktax.eld.common.ErrorLog
import com.zenvirio.trucktax.eld.common.counters.ObdConnectCounter
import com.zenvirio.trucktax.eld.common.listener.DosTouchListener
import com.zenvirio.trucktax.eld.databinding.DialogYardPersonalUseBinding

import org.json.JSONException
import org.json.JSONObject

class YardPersonalUseDialog(val appController: AppController, val heading:String) {
    /**
     * This is captured once at construction, so inflation uses the activity that was current then,
     * even if another one comes to the front later.
     */
    private val context: BaseFullActivity = appController.currentActivity
    private val dialog: Dialog = appController.common.createPopLayout("")

    init {
        dialog.findViewById<TextView>(R.id.pop_header_text).text = heading
        val popBody = dialog.findViewById<ViewGroup>(R.id.pop_body)
        popBody.removeAllViews()
        val view = LayoutInflater.from(context)
            .inflate(com.zenvirio.trucktax.eld.R.layout.dialog_yard_personal_use, popBody, true)
        val dialogBodyBinding = DialogYardPersonalUseBinding.bind(view)
        dialogBodyBinding.body.text = "Continue with $heading ?"
        dialogBodyBinding.connectButton.setOnClickListener {
            dialog.dismiss()
        }
        dialogBodyBinding.cancelButton.setOnClickListener {
            setOffDutyStatus()
            dialog.dismiss()
        }
    }


    /**
     * The method clears the preference stored under Common.getIsBreak, then posts the event work
     * to the calling thread's looper. That thread must have a looper or the non-null assertion
     * throws; the click listener that calls this runs on such a thread.
     */
    private fun setOffDutyStatus() {
        appController.prefManager.update(Common.getIsBreak(appController), false)
        val handler = Handler(Looper.myLooper()!!)
        handler.post {
            var dvirObj = JSONObject()
            try {
                // The work uses a copy of the driver details. If they cannot be parsed, the error
                // is logged and an empty object is used instead.
                dvirObj = JSONObject(appController.driverDetails.toString())
            } catch (e: JSONException) {
                ErrorLog.mErrorLog(e)
            }
            appController.stEventDutyStatusEds.checkEngineUpOrShutDownEntry()
            // An OffDuty reading is set and initialized before a Default one, and each has its own
            // initEventEds call, so these four calls must stay in this order.
            appController.stEventDutyStatusEds.setOtherReadings(dvirObj, EventType.OffDuty)
            appController.stEventDutyStatusEds.initEventEds()
            appController.stEventDutyStatusEds.setOtherReadings(dvirObj, EventType.Default)
            appController.stEventDutyStatusEds.initEventEds()
            DosTouchListener.dutyStatusFlag = 0
            DosTouchListener.modStatusFlag = 0
            ObdConnectCounter.checkIdleFor0 = false
            ObdConnectCounter.checkSpeedIncrease = true
            appController.updateLogSetForViolation(-1L, null)
            // The refresh touches views, so it is sent back to the UI thread, and it runs only
            // when the dashboard is the current activity.
            appController.currentActivity.runOnUiThread {
                if (appController.currentActivity is DashboardActivity) {
                    (appController.currentActivity as DashboardActivity).refreshLogUI()
                }
            }
        }
    }

    fun showDialog(activity: AppCompatActivity?): Boolean {
        if (activity != null && activity.hasWindowFocus()) {
            if (!dialog.isShowing)
                try {
                    dialog.show()
                } catch (ex: Exception) {

                }
        }
        return true
    }
}
