/*
 * Builds one-time WorkManager requests that run ProactiveViolationSyncWorkManager for a single
 * violation id. The sync worker also calls it to queue its own one-minute retries.
 */
package com.zenvirio.trucktax.eld.plus.modules.proactive.workmanager

import android.content.Context

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkRequest

import com.zenvirio.trucktax.eld.plus.modules.proactive.repository.ScheduleProactiveViolation

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class ProactiveViolationTaskScheduler @Inject constructor(
    private val context: Context
) : ScheduleProactiveViolation {

    /**
     * A request waits until the device has a connected network, so queued uploads stay pending
     * while offline.
     */
    private val uploadDataConstraints = Constraints.Builder()
        .setRequiredNetworkType(
            NetworkType.CONNECTED
        )
        .build()

     /**
      * Each call enqueues a separate request rather than unique work, so two calls with the same
      * id queue two runs. initialDelay is in minutes.
      */
     override fun scheduleProactiveViolation(id: Long, initialDelay: Long) {
        // The "id" key must match the key the worker reads.
        val data = Data.Builder()
            .putLong("id", id)
            .build()

        // All these requests share one tag, so they can be queried or cancelled together.
        val uploadWorkRequest: WorkRequest =
            OneTimeWorkRequestBuilder<ProactiveViolationSyncWorkManager>()
                .addTag("ProactiveViolationSyncWorkManager")
                .setInitialDelay(initialDelay, TimeUnit.MINUTES)
                .setConstraints(uploadDataConstraints)
                .setInputData(data)
                .build()
        WorkManager.getInstance(context)
            .enqueue(uploadWorkRequest)
    }


}
