/*
 * Enqueues one-time WorkManager requests that run TractorTrailerSyncWorkManager for a single
 * record id, after a delay and only with a network connection. The sync worker calls it again on
 * failure, so each retry is a fresh request.
 */
package com.zenvirio.trucktax.eld.plus.modules.truckntrailer.workmanager

import android.content.Context

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.repository.ScheduleTractorTrailer

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class TractorTrailerTaskScheduler @Inject constructor(
    private val context: Context
) : ScheduleTractorTrailer {
    /**
     * Built once per scheduler and shared by every request it enqueues; CONNECTED accepts any
     * working network.
     */
    private val uploadDataConstraints =
        Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

    /**
     * Schedules a sync of the given tractor/trailer, delayed by [delay] minutes and run once network is connected
     */
    override fun scheduleTractorTrailer(id: Long, delay: Long) {
        // The key "id" must match what the worker reads; an id of 0 is still enqueued, but the
        // worker skips it.
        val data = Data.Builder().putLong("id", id).build()
        val tractorTrailerSync =
            OneTimeWorkRequest.Builder(TractorTrailerSyncWorkManager::class.java)
                .addTag("FleetSyncWorkManager")
                .setInitialDelay(delay, TimeUnit.MINUTES)
                .setConstraints(uploadDataConstraints)
                .setInputData(data)
                .build()
        // A plain enqueue, not unique work, so scheduling the same id twice yields two independent
        // requests, both carrying the same tag.
        WorkManager.getInstance(context).enqueue(tractorTrailerSync)
    }
}
