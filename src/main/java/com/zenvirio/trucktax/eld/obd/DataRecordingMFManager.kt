/*
 * Watches free internal storage and the data recording compliance malfunction with code "R".
 * checkStorageDiagnosis stores the AppController, an EventDbHandler and the DiagnosticEvents in
 * companion fields, records the check time, and posts a blocking popup when free space is under
 * minimumStorageNeeded. enterDataRecordingMalfunction and clearDataRecordingMalfunction log and
 * clear "R" through those same fields, so checkStorageDiagnosis must run first or the lateinit
 * fields throw. The popup Dialog is kept in a shared field so clearing can dismiss it.
 */
package com.zenvirio.trucktax.eld.obd

import android.annotation.SuppressLint
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.R
import com.zenvirio.trucktax.eld.bean.enums.EventType
import com.zenvirio.trucktax.eld.common.DiagnosticEvents
import com.zenvirio.trucktax.eld.common.StorageUtils
import com.zenvirio.trucktax.eld.dbHelper.EventDbHandler

@Suppress("DEPRECATION")
class DataRecordingMFManager private constructor() {
    companion object {
        @Volatile
        private var instance : DataRecordingMFManager? = null
        lateinit var dialog: Dialog
        /**
         * Compared with the number parsed from the readable internal size; it is public and
         * mutable, so other code can change it between checks.
         */
        var minimumStorageNeeded : Long = 500

        //CHECKS THE AVAILABLE INTERNAL STORAGE AND SHOWS A WARNING
        //POPUP WHEN IT IS BELOW THE MINIMUM NEEDED
        fun checkStorageDiagnosis(appControl: AppController){
            appController = appControl
            eventDbHandler = EventDbHandler(appController)
            diagnosticEvents = appController.stEventDutyStatusEds.diagnose
            appController.prefManager.update("LAST_STORAGE_DIAGNOSIS_TIME_STAMP", System.currentTimeMillis())

            val externalStorOverN = StorageUtils.getAvailableExternalSpaceInBytes()
            val internalStorOverN =StorageUtils.getAvailableInternalSpaceInBytes()

            // This result is turned into text and parsed as a Double below, so it must read as a
            // plain number or NumberFormatException is thrown.
            val kBSizeInternal = StorageUtils.getReadableSize(internalStorOverN)
            if (StorageUtils.isExternalStorageReadable()) {
                StorageUtils.getReadableSize(externalStorOverN)
            }
            if (kBSizeInternal.toString().toDouble() < minimumStorageNeeded){
                // The dialog is built on the UI thread because Android views may only be touched
                // there, and currentActivity must be set when this runs.
                appController.currentActivity.runOnUiThread { showLessStoragePopup()}
            }
        }

        //LOGS THE DATA RECORDING COMPLIANCE MALFUNCTION (R)
        fun enterDataRecordingMalfunction(){
            diagnosticEvents.diagnoseEvent(EventType.MalfunctionLogged, "R", "Data Recording Compliance Malfunction")
        }

        //CLEARS THE DATA RECORDING MALFUNCTION (R) WHEN MORE THAN A DAY HAS PASSED SINCE IT WAS LOGGED
        fun clearDataRecordingMalfunction() {
            // Acts only while "R" is still open in the database; the alert is hidden in that case
            // even when the day has not yet passed.
            if (!eventDbHandler.hasMalfunctionCleared(true, "R")) {
                val lastMfCode = eventDbHandler.getLastMalfunctionLogged(true, "R")
                // 86400000 ms is 24 hours: "R" logged 90,000,000 ms ago is cleared, and "R" logged
                // 80,000,000 ms ago is left.
                if (System.currentTimeMillis() - lastMfCode > 86400000) {
                    diagnosticEvents.malFuncDesc = "Data Recording Compliance Malfunction cleared"
                    diagnosticEvents.diagnoseEvent(EventType.MalfunctionCleared, "R", "Data Recording Compliance Malfunction cleared")
                }
                hideStorageSpaceAlert()
            }
        }

        //HIDE OUR ALERT AFTER MALFUNCTION CLEAR
        private fun hideStorageSpaceAlert(){
            // The lateinit dialog exists only after a popup has been built, so isInitialized is
            // checked first.
            if (::dialog.isInitialized && dialog.isShowing){
                dialog.dismiss()
            }
        }

        //SHOW OUR ALERT FOR LOW AVAILIBILITY
        private fun showLessStoragePopup(){
             // Replaces the shared field, so a later hideStorageSpaceAlert dismisses only this
             // newest popup.
             dialog = appController.common.createPopLayout("")
            (dialog.findViewById<View>(com.eldmandate.eld.R.id.pop_header_text) as TextView).setText(R.string.storage_full_dialog)
            val popBody = dialog.findViewById<View>(com.eldmandate.eld.R.id.pop_body) as ViewGroup

            // The logout layout is reused as the warning body, with its cancel button hidden and
            // the dialog non-cancelable, so only OK closes it.
            popBody.removeAllViews()
            val view = LayoutInflater.from(appController.currentActivity).inflate(R.layout.dialog_logout, null)
            val logoutText: TextView = view.findViewById(R.id.logout_text)

            logoutText.text =  appController.currentActivity.getString(R.string.storage_full_body)
            val yesButton = view.findViewById<TextView>(R.id.logout_ok)
            yesButton.text = appController.currentActivity.getString(R.string.ok)
            yesButton.setOnClickListener {
                dialog.dismiss()
            }
            val cancelButton=   view.findViewById<TextView>(R.id.logout_cancel)
            cancelButton.visibility = View.GONE
            dialog.setCancelable(false)
            dialog.show()
            val popupBody = dialog.findViewById<View>(com.eldmandate.eld.R.id.pop_body) as ViewGroup
            popupBody.addView(view)
            // The second show is attempted only while the activity has window focus, and any
            // exception it throws is ignored.
            if (appController.currentActivity.hasWindowFocus()) {
                try {
                    dialog.show()
                } catch (ignored: Exception) {
                }
            }
        }

        @SuppressLint("StaticFieldLeak")
        lateinit var eventDbHandler: EventDbHandler

        @SuppressLint("StaticFieldLeak")
        lateinit var diagnosticEvents: DiagnosticEvents

        lateinit var appController: AppController

        //SINGLETON LOGIC
        fun getInstance(): DataRecordingMFManager {
            // Double-checked locking on the @Volatile field; the instance holds no state, since
            // every field lives in the companion.
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = DataRecordingMFManager()
                    }
                }
            }
            return instance as DataRecordingMFManager
        }


    }
}
