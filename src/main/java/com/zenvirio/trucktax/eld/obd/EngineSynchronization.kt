/*
 * Tracks engine synchronization faults from OBD data. Each call of
 * runEngineSynchronizationDiagnosisJob checks speed, odometer and engine hours, and counts the
 * calls made while any of them is invalid. After 5 such calls it can log data diagnostic "2", and
 * after 1800 it can log malfunction "E", both through the shared DiagnosticEvents. Once the values
 * are valid again it clears them, clearing "E" only 24 hours after it was logged. The counter and
 * the two clear flags persist between calls, and the latest engine sync entry from EventDbHandler
 * decides which event may be logged or cleared.
 */
package com.zenvirio.trucktax.eld.obd

import android.annotation.SuppressLint
import android.util.Pair

import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.bean.enums.EventType
import com.zenvirio.trucktax.eld.common.DiagnosticEvents
import com.zenvirio.trucktax.eld.dbHelper.EventDbHandler

class EngineSynchronization private constructor() {
    companion object {
        @Volatile
        private var instance : EngineSynchronization? = null
        /**
         * These flags are set after a clear and reset when the matching event is logged again, so
         * valid calls stop querying the database.
         */
        var isEngineSyncDDClear = false
        var isEngineSyncMFClear = false
        private const val thirtyMinuteInSeconds: Long = 1800
        /**
         * Counts calls, not elapsed time, and is reset only when an event is logged, never when
         * the values become valid.
         */
        private var engineSyncCounter = 0

        @SuppressLint("StaticFieldLeak")
        lateinit var appController: AppController

        @SuppressLint("StaticFieldLeak")
        lateinit var eventDbHandler: EventDbHandler

        //Logs engine synchronization diagnostics while speed, odometer or engine hours are invalid,
        //and clears them once the values are valid again.
        fun runEngineSynchronizationDiagnosisJob(appController: AppController) {
            this.appController = appController
            eventDbHandler = EventDbHandler(appController)
            val diagnosticEvents = appController.stEventDutyStatusEds.diagnose
            val engineParameters = appController.obdController
            // A negative speed, or an odometer or engine-hours value of zero or less, counts as
            // invalid.
            val speedValue = engineParameters.streamBean.speed.toInt()
            val odometerValue = engineParameters.engineMiles.toLong()
            val engineHour = engineParameters.streamBean.engineHours.toDouble()
            // Both preferences default to "-1", which getAnnotations treats as no earlier illegal
            // value.
            val lastIllegalOdometerValueSaved = appController.prefManager.get("LAST_ILLEGAL_ODOMETER_VALUE_SAVED", "-1")
            val lastIllegalEngineHoursValueSaved = appController.prefManager.get("LAST_ILLEGAL_ENGINE_HOURS_VALUE_SAVED", "-1")
            if (speedValue < 0 || odometerValue <= 0 || engineHour <= 0.0) {
                val initialEventCode = eventDbHandler.latestEntryForEngineSync
                // Seeding happens only while the counter is zero and the latest entry has both a
                // non-empty code and a non-empty status.
                if (engineSyncCounter == 0 && (
                            (initialEventCode.first as String).equals("").not() &&
                                    (initialEventCode.second as String).equals("").not())) {
                    setInitialCounterEntry((initialEventCode.first as String).toInt(), (initialEventCode.second as String))
                }

                // At 5 calls the diagnostic is logged and the counter reset, unless the latest
                // entry is already (3, "2"). In that case the counter keeps climbing, and this is
                // the only way it reaches 1800 for the malfunction branch below.
                engineSyncCounter++
                if (engineSyncCounter >= 5 &&
                    ((initialEventCode.first as String).toString() != "3" ||
                    (initialEventCode.second as String).toString() != "2")){
                        engineSyncCounter = 0
                        isEngineSyncDDClear = false
                        diagnosticEvents.malFuncDesc = getAnnotations(speedValue, odometerValue, engineHour, lastIllegalOdometerValueSaved, lastIllegalEngineHoursValueSaved)
                        diagnosticEvents.diagnoseEvent(EventType.DataDiagnosticLogged, "2", getAnnotations(speedValue, odometerValue, engineHour, lastIllegalOdometerValueSaved, lastIllegalEngineHoursValueSaved))
                }

                if (engineSyncCounter >= thirtyMinuteInSeconds &&
                    ((initialEventCode.first as String).toString() != "1" ||
                    (initialEventCode.second as String).toString() != "E")){
                        engineSyncCounter = 0
                        // The preferences are reset here, but the annotation below uses the values
                        // read at the top.
                        appController.prefManager.update("LAST_ILLEGAL_ODOMETER_VALUE_SAVED", "-1")
                        appController.prefManager.update("LAST_ILLEGAL_ENGINE_HOURS_VALUE_SAVED", "-1")
                        isEngineSyncMFClear = false
                        diagnosticEvents.malFuncDesc = getAnnotations(speedValue, odometerValue, engineHour, lastIllegalOdometerValueSaved, lastIllegalEngineHoursValueSaved)
                        diagnosticEvents.diagnoseEvent(EventType.MalfunctionLogged, "E", getAnnotations(speedValue, odometerValue, engineHour, lastIllegalOdometerValueSaved, lastIllegalEngineHoursValueSaved))
                }
            }
            else{
                // Clears "2" once, only when the database shows it open and the latest engine sync
                // entry is (3, "2").
                if (!isEngineSyncDDClear && !eventDbHandler.hasMalfunctionCleared(false, "2")) {
                    val latestEntry = eventDbHandler.latestEntryForEngineSync
                    if (latestEntry.first.toString() == "3" &&
                        latestEntry.second.toString() == "2") {
                        isEngineSyncDDClear = true
                        diagnosticEvents.malFuncDesc = "Engine Synchronization Data Diagnostics Cleared"
                        diagnosticEvents.diagnoseEvent(EventType.DataDiagnosticCleared, "2", "Engine Synchronization Data Diagnostics Cleared")
                    }
                }
                if (!isEngineSyncMFClear && !eventDbHandler.hasMalfunctionCleared(true, "E")) {
                    val lastMfCode = eventDbHandler.getLastMalfunctionLogged(true, "E")
                    // "E" logged 25 hours earlier is cleared, while "E" logged 23 hours earlier
                    // keeps waiting.
                    if (System.currentTimeMillis() - lastMfCode > 86400000) {
                        isEngineSyncMFClear = true
                        diagnosticEvents.malFuncDesc = "Engine Synchronization Malfunction Cleared"
                        diagnosticEvents.diagnoseEvent(EventType.MalfunctionCleared, "E", "Engine Synchronization Malfunction Cleared")
                    }
                }
            }
        }

        //Seeds the counter from the last logged engine synchronization data diagnostic.
        private fun setInitialCounterEntry(eventCode: Int, mfDiagnoseStat: String) {
            // For a last diagnostic 90 s before now, milliDiff is −90000, secondDiff −90 and the
            // remainder −30, so the counter is left unchanged. A positive remainder needs a
            // timestamp later than now.
            if (eventCode == 3 && mfDiagnoseStat == "2"){
                val lastMfCode = eventDbHandler.getLastMalfunctionLogged(false, "2")
                val currMilli = System.currentTimeMillis()
                val milliDiff = lastMfCode - currMilli
                val secondDiff = milliDiff / 1000
                val remainingSeconds = (secondDiff % 60).toInt()
                if (remainingSeconds > 0) {
                    engineSyncCounter = remainingSeconds
                }
            }
        }

        //Describes which value caused the malfunction or diagnostic.
        private fun getAnnotations(speedValue: Int, odometerValue: Long, engineHour: Double, lastIllegalOdometerValueSaved: String, lastIllegalEngineHoursValueSaved: String): String {
            // The first match wins, so speed −1 with odometer 0 yields "Speed issue detected"; an
            // empty string comes back when nothing matches.
            return when {
                speedValue < 0 -> "Speed issue detected"
                odometerValue <= 0 -> "Odometer issue detected"
                engineHour <= 0.0 -> "Engine Hour detected"
                lastIllegalOdometerValueSaved != "-1" && lastIllegalEngineHoursValueSaved != "-1" -> "Odometer miles and engine hours less than previous values"
                lastIllegalOdometerValueSaved != "-1" -> "Odometer miles less than previous miles"
                lastIllegalEngineHoursValueSaved != "-1" -> "Engine Hour less than previous engine hour"
                else -> ""
            }
        }

        /**
         * Double-checked locking on the companion; the instance itself carries no state.
         */
        fun getInstance(): EngineSynchronization {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = EngineSynchronization()
                    }
                }
            }
            return instance as EngineSynchronization
        }
    }

}
