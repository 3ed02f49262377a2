/*
 * Background worker that restarts the PacificTrack service through the app's OBD controller when
 * that controller exists but reports no connection. Otherwise it does nothing and still reports
 * success.
 */
package com.zenvirio.trucktax.eld.obd.pacificTrack

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.zenvirio.trucktax.eld.AppController

import javax.inject.Inject

class PacificTrackerWorkManager @Inject constructor(
    val appContext: Context, workerParams: WorkerParameters
) : Worker(appContext, workerParams) {
    override fun doWork(): Result {
        return try {
            val controller = appContext as AppController
            if (controller.obdController != null && controller.obdController!!.connected.not()) {
                val pacificTrackController = controller.obdController!!.pacificTrackController
                pacificTrackController?.startServiceFromWorkManager()
            }
            Result.success()
        } catch (e: Exception) {
            Result.failure()
        }
    }
}
