/*
 * Enqueues a one-time run of LoadSheetSyncWorkManager for a row id, delayed by the given minutes
 * and held until a network connection is present.
 */
package com.zenvirio.trucktax.eld.plus.modules.loadsheet.workmanager

import android.content.Context

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkRequest

import com.zenvirio.trucktax.eld.plus.framework.constants.Logger
import com.zenvirio.trucktax.eld.plus.modules.loadsheet.repository.ScheduleLoadSheet

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class LoadSheetTaskScheduler @Inject constructor (private val context: Context): ScheduleLoadSheet {

    /**
     * Shared by every request built here, so WorkManager waits for connectivity instead of running
     * offline.
     */
    private val uploadDataConstraints: Constraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()

    override fun scheduleLoadSheetTask(id: Long, delay: Long) {
        Logger().log("scheduleLoadSheetTask: $id")
        // The key must match what the worker reads, where 0 means no row.
        val data: Data = Data.Builder()
            .putLong("id", id)
            .build()
        val myWorkRequest: WorkRequest = OneTimeWorkRequest.Builder(LoadSheetSyncWorkManager::class.java)
            .addTag("SyncWorkManager")
            .setInitialDelay(delay, TimeUnit.MINUTES)
            .setConstraints(uploadDataConstraints)
            .setInputData(data)
            .build()
        // A plain enqueue rather than unique work, so two calls for one id queue two runs.
        WorkManager
            .getInstance(context)
            .enqueue(myWorkRequest)

    }
}
