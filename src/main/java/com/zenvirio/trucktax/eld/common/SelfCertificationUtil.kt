/*
 * Records driver certifications for the pending dates the user checked, then refreshes the
 * fragment's pending list. insertList builds one event per checked entry on a background
 * coroutine, passes it to the app's duty status event object, and schedules the refresh on the
 * main thread. reloadPendingDatesList runs the same refresh with a shorter delay and records
 * nothing. With a null fragment no UI work happens; with a null appController no events are
 * recorded.
 */
package com.zenvirio.trucktax.eld.common

import android.os.Handler
import android.os.Looper
import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.activity.fragment.SelfCertificationFragment
import com.zenvirio.trucktax.eld.bean.enums.EventType
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class SelfCertificationUtil(private val appController: AppController?, private val selfCertificationFragment: SelfCertificationFragment?) {

    fun insertList(pendingList: List<JSONObject>, sComments: String) {
        // GlobalScope keeps the work running regardless of the fragment's lifecycle.
        GlobalScope.launch {
            // Only entries whose isChecked flag is present and true are certified.
            val checkedEntries = pendingList.filter { it.has("isChecked") && it.getBoolean("isChecked") }
            for (entry in checkedEntries) {
                try {
                    val certificateEvent = JSONObject().apply {
                        // dates is parsed with the certificate_api format and stored as epoch
                        // milliseconds alongside the shared comment text.
                        put("certificationDate", Calculation.convertStringToDate(appController, entry.getString("dates"), Format.certificate_api)!!.timeInMillis)
                        put("eventComments", sComments)
                    }

                    appController?.apply {
                        // The event data is set before initEventEds runs, once per checked entry.
                        stEventDutyStatusEds?.setOtherReadings(certificateEvent, EventType.DriverCertificationPending)
                        stEventDutyStatusEds?.initEventEds()
                    }
                } catch (je: JSONException) {
                    selfCertificationFragment?.activity?.runOnUiThread {
                        selfCertificationFragment.hideProgressBar1()
                    }
                    ErrorLog.mErrorLog(je)
                }
            }

            // After every entry is processed, waits 2 seconds, then hides the progress bar and
            // floating button and reloads the pending dates.
            selfCertificationFragment?.activity?.runOnUiThread {
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    selfCertificationFragment.hideProgressBar1()
                    selfCertificationFragment.fabPending.hide()
                    selfCertificationFragment.startPendingDates()
                }, 2000)
            }

        }

    }

    /**
     * Same refresh as at the end of insertList, but with a 1-second delay.
     */
    fun reloadPendingDatesList() {
        selfCertificationFragment?.activity?.runOnUiThread {
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                selfCertificationFragment.hideProgressBar1()
                selfCertificationFragment.fabPending.hide()
                selfCertificationFragment.startPendingDates()
            }, 1000)
        }
    }
}
