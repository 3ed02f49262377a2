/*
 * This WorkManager worker starts the OBD controller's sollaRiaController service when the OBD
 * controller exists but is not connected. The app context must be an AppController, and any
 * exception, including a failed cast, makes the work report failure.
 */
package com.zenvirio.trucktax.eld.obd

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.zenvirio.trucktax.eld.AppController

import javax.inject.Inject

class SOLLARIAWorkManager @Inject constructor(
    val appContext: Context, workerParams: WorkerParameters
) :
    Worker(appContext, workerParams) {
    override fun doWork(): Result {
        return try {
            val appController = appContext as AppController
            if (appController.obdController != null && !appController.obdController.connected) {
                val sollaRiaController: SollaRiaControllerNew? =
                        appController.obdController.sollaRiaController
                sollaRiaController?.startService()
            }
            Result.success()
        } catch (error: Exception) {
            Result.failure()
        }
    }
}
