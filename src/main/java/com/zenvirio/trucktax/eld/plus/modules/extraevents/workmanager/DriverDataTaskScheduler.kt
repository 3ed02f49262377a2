/*
 * Enqueues delayed one-time runs of DriverDataSyncWorkManager for a single record id, held until
 * the device has a network connection.
 */
package com.zenvirio.trucktax.eld.plus.modules.extraevents.workmanager

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkRequest
import com.zenvirio.trucktax.eld.plus.modules.extraevents.repository.ScheduleDriverDataEvent
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class DriverDataTaskScheduler @Inject constructor(
    private val context: Context
) : ScheduleDriverDataEvent {
    /**
     * Built once and shared by every request this instance enqueues.
     */
    private val uploadDataConstraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()

    override fun scheduleDriverEventTask(id: Long, delay: Long) {
        // The key must match the "id" read in DriverDataSyncWorkManager.doWork, which treats a
        // missing value as 0.
        val data = Data.Builder().putLong("id", id).build()
        val uploadWorkRequest: WorkRequest =
            OneTimeWorkRequestBuilder<DriverDataSyncWorkManager>()
                .addTag("DriverDataSyncWorkManager")
                .setInitialDelay(delay, TimeUnit.MINUTES)
                .setConstraints(uploadDataConstraints)
                .setInputData(data)
                .build()
        // This is a plain enqueue, not unique work: each call adds another request under the same
        // tag, even for an id already pending.
        WorkManager.getInstance(context).enqueue(uploadWorkRequest)
    }
}
