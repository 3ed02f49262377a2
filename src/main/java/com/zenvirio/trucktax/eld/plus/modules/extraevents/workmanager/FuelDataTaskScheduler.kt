/*
 * Enqueues one-shot FuelDataSyncWorkManager runs that carry a fuel record id and start after a
 * delay given in minutes, once a network is connected.
 */
package com.zenvirio.trucktax.eld.plus.modules.extraevents.workmanager

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkRequest
import com.zenvirio.trucktax.eld.plus.modules.extraevents.repository.ScheduleFuelEvent
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class FuelDataTaskScheduler @Inject constructor(
    private val context: Context
) : ScheduleFuelEvent {
    /**
     * Built once and shared by every request this scheduler queues.
     */
    private val uploadDataConstraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()

    override fun scheduleFuelEventTask(
        id: Long, delay: Long
    ) {
        // The key "id" must match the one doWork reads; an id of 0 makes that run skip the sync.
        val inputData = Data.Builder()
            .putLong("id", id)
            .build()
        val uploadWorkRequest: WorkRequest =
            OneTimeWorkRequestBuilder<FuelDataSyncWorkManager>().addTag("FuelDataSyncWorkManager")
                .setInitialDelay(delay, TimeUnit.MINUTES).setConstraints(uploadDataConstraints)
                .setInputData(inputData).build()
        // This is a plain enqueue, so scheduling the same id twice queues two separate runs; the
        // tag groups them.
        WorkManager.getInstance(context).enqueue(uploadWorkRequest)
    }
}
