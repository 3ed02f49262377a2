/*
 * Decides, after power returns, whether to log or clear the power data diagnostic and the power
 * data malfunction, and starts a sync. runPowerDisconnectionCheck stores the controller,
 * diagnostic logger and database handler in the companion's shared state, then hands the gap to
 * runDiagnosisForDisconnection. That method posts every action onto the controller's handler with
 * staggered delays: diagnostic log at 1 s, malfunction log at 1.4 s, diagnostic clear check at 1.7
 * s, malfunction clear check at 2 s, sync at 5 s. Because of this ordering, each clear check sees
 * any event logged in the same pass.
 */
package com.zenvirio.trucktax.eld.obd

import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.bean.enums.EventType
import com.zenvirio.trucktax.eld.common.DiagnosticEvents
import com.zenvirio.trucktax.eld.common.listener.DosTouchListener
import com.zenvirio.trucktax.eld.dbHelper.EventDbHandler

class PowerDisconnectionDiagnosis private constructor() {
    companion object {
        /**
         * Set to true on every check run; nothing shown here resets it.
         */
        var disconnectionDiagnosisRunning = false

        /**
         * These flags are lowered when a diagnostic or malfunction is logged and raised when its
         * clear event is logged, so each clear is logged once per raise.
         */
        var isPowerDataSyncDDClear: Boolean = false
        var isPowerDataSyncMFClear: Boolean = false

        lateinit var appController: AppController
        lateinit var diagnosticEvents: DiagnosticEvents
        lateinit var eventDbHandler: EventDbHandler
        /**
         * Thirty minutes in milliseconds (30 × 60 × 1000).
         */
        private const val thirtyMinutes: Long = 1_800_000
        @Volatile
        private var instance: PowerDisconnectionDiagnosis? = null

        /**
         * The companion fields must be set here before the delayed lambdas run, because those
         * lambdas read them through lateinit.
         */
        fun runPowerDisconnectionCheck(
            appController: AppController,
            lastDisconnectionTime: Long,
            timeGap: Long,
            isAlreadyInDriving: Boolean,
            wasAlreadyInDrivingBeforeOff: Boolean,
            lastOffDutyTime: Long
        ) {
            this.appController = appController
            disconnectionDiagnosisRunning = true
            this.diagnosticEvents = appController.stEventDutyStatusEds.diagnose
            eventDbHandler = EventDbHandler(appController)

            // -1 means no recorded disconnection, so no diagnosis, sync or clear check is
            // scheduled.
            if (lastDisconnectionTime != -1L) {
                runDiagnosisForDisconnection(
                    lastDisconnectionTime,
                    timeGap,
                    System.currentTimeMillis(),
                    isAlreadyInDriving,
                    wasAlreadyInDrivingBeforeOff,
                    lastOffDutyTime
                )
            }
        }

        /**
         * The elapsed time since the disconnect. For example, a disconnect at 1,000 and a current
         * time of 1,801,000 give 1,800,000.
         */
        private fun getDisconnectionGapInMillis(
            lastPowerDisconnectTime: Long,
            currentTimeStamp: Long
        ): Long {
            return currentTimeStamp - lastPowerDisconnectTime
        }

        /**
         * The disconnectionTime parameter is the gap in milliseconds, and eventTimestamp is the
         * current time. For example, with a gap of 2,000,000 and a driving condition that holds,
         * both the diagnostic (gap > 1,000) and the malfunction (gap > 1,800,000) are posted. A
         * gap of 500 posts neither.
         */
        private fun runDiagnosisForDisconnection(
            lastPowerDisconnectTime: Long,
            disconnectionTime: Long,
            eventTimestamp: Long,
            isAlreadyInDrivingState: Boolean,
            wasDrivingBeforeOff: Boolean,
            previousOffTime: Long
        ) {
            // The sync is posted last in time (5 s), after all four diagnostic actions have had
            // their turn.
            appController.handler.postDelayed({
                appController.initiateSyncProcess()
            }, 5000L)



            // The driving condition is met in one of two ways: driving now and already driving at
            // reconnection, or an off-duty time later than the disconnect while driving before
            // going off.
            if (disconnectionTime > 1000 &&
                ((DosTouchListener.isDriving() && isAlreadyInDrivingState) ||
                        (previousOffTime > -1 && previousOffTime > lastPowerDisconnectTime && wasDrivingBeforeOff))
            ) {
                isPowerDataSyncDDClear = false
                appController.handler.postDelayed({
                    // The diagnostic is stamped 1 ms after the disconnect time rather than now, so
                    // it sits at the start of the outage.
                    diagnosticEvents.malFuncDesc = "Power Data Diagnostic Detected"
                    diagnosticEvents.diagnoseEventWithTime(
                        EventType.DataDiagnosticLogged,
                        "1",
                        "Power Data Diagnostic Detected",
                        lastPowerDisconnectTime + 1
                    )
                }, 1_000)
            }
            // This uses the same driving condition with the stricter 30-minute threshold, so a
            // malfunction always comes with a diagnostic in the same pass.
            if (disconnectionTime > thirtyMinutes &&
                ((DosTouchListener.isDriving() && isAlreadyInDrivingState) ||
                        (previousOffTime > -1 && previousOffTime > lastPowerDisconnectTime && wasDrivingBeforeOff))
            ) {
                isPowerDataSyncMFClear = false

                appController.handler.postDelayed({
                    diagnosticEvents.malFuncDesc = "Power Data Malfunction Detected"
                    diagnosticEvents.diagnoseEventWithTime(
                        EventType.MalfunctionLogged,
                        "P",
                        "Power Data Malfunction Detected",
                        eventTimestamp + 1
                    )
                }, 1_400)
            }

            // Runs at 1.7 s, after the 1 s diagnostic log. It clears only if no clear was flagged
            // or stored and the newest power-sync entry's pair equals "3" and "1".
            appController.handler.postDelayed({
                if (!isPowerDataSyncDDClear && !eventDbHandler.hasMalfunctionCleared(
                        false,
                        "1"
                    )
                ) {
                    val latestEntryPowerSync = eventDbHandler.latestEntryPowerSync
                    if (latestEntryPowerSync.first.toString() == "3" && latestEntryPowerSync.second.toString() == "1") {
                        isPowerDataSyncDDClear = true
                        diagnosticEvents.malFuncDesc = "Power Data Diagnostic Cleared"
                        diagnosticEvents.diagnoseEventWithTime(
                            EventType.DataDiagnosticCleared,
                            "1",
                            "Power Data Diagnostic Cleared",
                            eventTimestamp + 1
                        )
                    }
                }
            }, 1_700)

            // Runs at 2 s, after the 1.4 s malfunction log. It is stamped +2 so that it orders
            // after a diagnostic clear stamped +1.
            appController.handler.postDelayed({
                if (!isPowerDataSyncMFClear && !eventDbHandler.hasMalfunctionCleared(
                        true,
                        "P"
                    )
                ) {

                    val lastMalfunctionLogged =
                        eventDbHandler.getLastMalfunctionLogged(true, "P")
                    val malfunctionOutOf24 =
                        System.currentTimeMillis() - lastMalfunctionLogged
                    // The limit is 86,400,000 ms, or 24 hours since the last logged power
                    // malfunction.
                    if (malfunctionOutOf24 > 24 * 60 * 60 * 1000) {
                        isPowerDataSyncMFClear = true
                        diagnosticEvents.malFuncDesc = "Power Data Malfunction Cleared"
                        diagnosticEvents.diagnoseEventWithTime(
                            EventType.MalfunctionCleared,
                            "P",
                            "Power Data Malfunction Cleared",
                            eventTimestamp + 2
                        )
                    }
                }
            }, 2_000)
        }
        /**
         * Returns the one lazily created instance. The diagnosis itself runs through the companion
         * and needs no instance.
         */
        fun getInstance(): PowerDisconnectionDiagnosis {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) instance = PowerDisconnectionDiagnosis()
                }
            }
            return instance!!
        }
    }
}
