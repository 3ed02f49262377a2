/*
 * Uploads one stored proactive violation to the server in the background and records the outcome
 * in the local database. WorkManager starts the worker with an "id" in its input data. doWork
 * loads that row and hands it to saveProactiveViolation, which calls the remote repository and
 * writes the row back as SUCCESS or FAILED. A failed upload asks ProactiveViolationTaskScheduler
 * for another run one minute later while the stored retry count is still low. That makes the
 * scheduler and this worker a loop that ends on success or once the count passes the limit.
 */
package com.zenvirio.trucktax.eld.plus.modules.proactive.workmanager

import android.content.Context
import android.util.Log

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.zenvirio.trucktax.eld.plus.framework.constants.Logger
import com.zenvirio.trucktax.eld.plus.framework.constants.SyncStatus
import com.zenvirio.trucktax.eld.plus.framework.db.db.DatabaseService
import com.zenvirio.trucktax.eld.plus.framework.workmanager.BroadCastHelper
import com.zenvirio.trucktax.eld.plus.modules.proactive.data.ProactiveViolation
import com.zenvirio.trucktax.eld.plus.modules.proactive.data.ProactiveViolationEntity
import com.zenvirio.trucktax.eld.plus.modules.proactive.repository.RemoteProActiveRepository

import androidx.hilt.work.HiltWorker
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@HiltWorker
class ProactiveViolationSyncWorkManager @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workParams: WorkerParameters,
    var remoteProActiveRepository: RemoteProActiveRepository,
    var broadcastHelper: BroadCastHelper,
    var scheduler: ProactiveViolationTaskScheduler,
) : CoroutineWorker(appContext, workParams) {

    /**
     * The DAO comes from the DatabaseService singleton and is fetched once for each worker
     * instance.
     */
    private val proactiveViolationDao = DatabaseService.getInstance(appContext).proActiveViolationDao()

    override suspend fun doWork(): Result {
        try {
            // A missing key reads as 0L, so a request without an id is never uploaded but still
            // reaches the broadcast.
            val id = inputData.getLong("id", 0L)
            if (id != 0L) {
                withContext(Dispatchers.IO) {
                    val violation = proactiveViolationDao.getProactiveViolation(id)
                    // No upload is attempted when no row exists for the id.
                    if (violation != null) {
                        saveProactiveViolation(violation)
                    }
                }
            }
            // The broadcast runs only on the normal path, after any upload and database write have
            // finished.
            broadcastHelper.invoke()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so WorkManager sees the worker as stopped instead of
            // failed, and no retry is queued.
            throw e
        } catch (e: Exception) {
            Log.d("SyncWorkManagerExc", e.toString())
            // Any other exception that escapes, such as a database error, queues another attempt one
            // minute later without touching the retry count.
            val id = inputData.getLong("id", 0L)
            if (id != 0L) {
                scheduler.scheduleProactiveViolation(id, 1L)
            }
            // Retries come from the newly scheduled request, not from WorkManager's own backoff,
            // so this returns failure rather than retry.
            return Result.failure()
        }
        return Result.success()
    }

    private suspend fun saveProactiveViolation(proactiveViolation: ProactiveViolation) {
        // Network or repository exceptions are turned into a null response here, so they are
        // counted as a failed upload and do not reach doWork's catch.
        val response = try {
            remoteProActiveRepository.saveProactiveAlertNotification(proactiveViolation)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.d("SyncWorkManagerExc", e.toString())
            null
        }
        val success = if (response != null && response.isSuccessful) {
            // A successful HTTP response with a null body or a null success flag counts as a
            // failed upload.
            response.body()?.success == true
        } else {
            false
        }
        // The message is null when the request threw.
        Log.e("TAG", "saveProactiveViolation: res ${response?.message()}" )
        if (success) {
            // The violation is written back as a copy with SUCCESS status, its retry count reset
            // to 0 and lastRetry set to now.
            proactiveViolationDao.addProactiveViolation(
                ProactiveViolationEntity.copyProactiveViolation(
                    isSync = SyncStatus.SUCCESS.value,
                    id = proactiveViolation.id,
                    userId = proactiveViolation.userId,
                    createdAt = proactiveViolation.createdAt,
                    violationType = proactiveViolation.violationType,
                    notificationDescription = proactiveViolation.notificationDescription,
                    locationLat = proactiveViolation.locationLat,
                    locationLong = proactiveViolation.locationLong,
                    locationDescription = proactiveViolation.locationDescription,
                    speed = proactiveViolation.speed,
                    engineHours = proactiveViolation.engineHours,
                    odometerReadingMiles = proactiveViolation.odometerReadingMiles,
                    odometerReadingKms = proactiveViolation.odometerReadingKms,
                    lastRetry = System.currentTimeMillis(),
                    retries = 0
                )
            )
        } else {
            // The copy keeps every field and raises the retry count by one. For example, a row
            // read with retries 2 is saved with 3.
            proactiveViolationDao.addProactiveViolation(
                ProactiveViolationEntity.copyProactiveViolation(
                    isSync = SyncStatus.FAILED.value,
                    id = proactiveViolation.id,
                    userId = proactiveViolation.userId,
                    createdAt = proactiveViolation.createdAt,
                    violationType = proactiveViolation.violationType,
                    notificationDescription = proactiveViolation.notificationDescription,
                    locationLat = proactiveViolation.locationLat,
                    locationLong = proactiveViolation.locationLong,
                    locationDescription = proactiveViolation.locationDescription,
                    speed = proactiveViolation.speed,
                    engineHours = proactiveViolation.engineHours,
                    odometerReadingMiles = proactiveViolation.odometerReadingMiles,
                    odometerReadingKms = proactiveViolation.odometerReadingKms,
                    lastRetry = System.currentTimeMillis(),
                    retries = 1 + proactiveViolation.retries
                )
            )
            // Retry a limited number of times before giving up
            if (proactiveViolation.retries <= 2) {
                // The check uses the count read before this attempt. A row starting at 0 is
                // rescheduled after failures with counts 0, 1 and 2, so it gets four attempts
                // before the loop stops.
                scheduler.scheduleProactiveViolation(proactiveViolation.id.toLong(), 1L)
            } else {
                Logger().log("Sync Failed.")
            }
        }
    }
}
