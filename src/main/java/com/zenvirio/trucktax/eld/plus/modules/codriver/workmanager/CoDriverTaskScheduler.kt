/*
 * Enqueues one-off runs of CoDriverSyncWorkManager that carry a co-driver id and wait for a
 * network connection.
 */
package com.zenvirio.trucktax.eld.plus.modules.codriver.workmanager

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.zenvirio.trucktax.eld.plus.modules.codriver.repository.ScheduleCoDriver

import java.util.concurrent.TimeUnit

import javax.inject.Inject

/** Codriver task scheduler class implement ScheduleCoDriver interface*/
class CoDriverTaskScheduler @Inject constructor(private val context: Context) : ScheduleCoDriver {

    /**
     * Shared by every request, so uploads only start while the device has network access.
     */
    private val uploadDataConstraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()

    @SuppressLint("RestrictedApi")
    override fun scheduleCoDriverTask(id: Long, initialDelay: Long) {
        Log.e("TAG", "scheduleCoDriverTask: >>>>>")
        // The worker reads this key back with getLong("id", 0).
        val inputData = Data.Builder()
            .putLong("id", id)
            .build()

        val myOneTimeWork: OneTimeWorkRequest =
            OneTimeWorkRequest.Builder(CoDriverSyncWorkManager::class.java)
                .addTag("CoDriverSyncWorkManager")
                .setInitialDelay(initialDelay, TimeUnit.MINUTES)
                .setConstraints(uploadDataConstraints)
                .setInputData(inputData)
                .build()
        // Each call enqueues a new, separate request, so repeated calls for the same id are not
        // merged.
        WorkManager.getInstance(context).enqueue(myOneTimeWork)
    }
}
