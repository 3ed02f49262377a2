/*
 * Enqueues one-shot runs of the sync worker for a given row id, delayed by a number of minutes and
 * held until a network connection is available. The worker's own retry paths call it with a
 * 30-minute delay.
 */
package com.zenvirio.trucktax.eld.plus.modules.truckntrailer.workmanager

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.repository.select.ScheduleSelectedTractorTrailer
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SelectTractorTrailerTaskScheduler @Inject constructor(
    private val context: Context
) : ScheduleSelectedTractorTrailer {
    /**
     * Built once per scheduler and reused for every request it enqueues.
     */
    private val uploadDataConstraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()

    /**
     * The delay is in minutes. Each call enqueues a separate request, so repeated calls for one id
     * can queue several workers.
     */
    override fun scheduleSelectedTractorTrailer(
        id: Long,
        delay: Long
    ) {
        val inputData = Data.Builder()
            .putLong("id", id).build()
        // The shared tag lets all these sync jobs be queried or cancelled together.
        val uploadWorkRequest =
            OneTimeWorkRequestBuilder<SelectTractorTrailerSyncWorkManager>()
                .addTag("SelectTractorTrailerSyncWorkManager")
                .setInitialDelay(delay, TimeUnit.MINUTES)
                .setConstraints(uploadDataConstraints)
                .setInputData(inputData)
                .build()
        WorkManager.getInstance(context).enqueue(uploadWorkRequest)
    }
}
