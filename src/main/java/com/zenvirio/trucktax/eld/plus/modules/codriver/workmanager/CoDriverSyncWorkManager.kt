/*
 * Uploads one locally stored co-driver record to the remote repository and writes the outcome back
 * to the local table. CoDriverTaskScheduler enqueues this worker with the record's id as input
 * data. doWork reads that row on the IO dispatcher, builds a CoDriverReq from it and from ids held
 * in PrefManager, then posts it. A failed response rewrites the row as FAILED with one more retry
 * and enqueues the worker again through the same scheduler. A success replaces the row with a
 * SUCCESS copy keyed by the server's primary id.
 */
package com.zenvirio.trucktax.eld.plus.modules.codriver.workmanager

import android.content.Context
import android.util.Log

import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

import com.zenvirio.trucktax.eld.common.PrefManager
import com.zenvirio.trucktax.eld.plus.framework.constants.Logger
import com.zenvirio.trucktax.eld.plus.framework.constants.SyncStatus
import com.zenvirio.trucktax.eld.plus.framework.db.db.DatabaseService
import com.zenvirio.trucktax.eld.plus.framework.workmanager.BroadCastHelper
import com.zenvirio.trucktax.eld.plus.modules.codriver.data.CoDriverDao
import com.zenvirio.trucktax.eld.plus.modules.codriver.data.CoDriverEntity
import com.zenvirio.trucktax.eld.plus.modules.codriver.data.CoDriverReq
import com.zenvirio.trucktax.eld.plus.modules.codriver.repository.RemoteCoDriverRepository

import androidx.hilt.work.HiltWorker
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Co Driver worker is responsible for posting Co Driver data to RemoteCoDriverRepository class*/

@HiltWorker
class CoDriverSyncWorkManager @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    var remoteCoDriverRepository: RemoteCoDriverRepository,
    var broadcastHelper: BroadCastHelper,
    var scheduler: CoDriverTaskScheduler
) : CoroutineWorker(appContext, workerParams) {

    private val coDriverDao = DatabaseService.getInstance(appContext).coDriverDao()

    override suspend fun doWork(): Result {
        Logger().log("CoDriver: doWork()")
        try {
            // A missing "id" reads as 0, so the lookup and upload are skipped and only the
            // broadcast runs.
            val id = inputData.getLong("id", 0)

            if (id != 0L) {
                withContext(Dispatchers.IO) {
                    val coDriver = coDriverDao.getCoDriver(
                        id, PrefManager(applicationContext).userId.toInt()
                    )
                    Logger().log("CoDriver: doWork() ${id}")
                    saveCodriver(coDriver)
                }
            }
            // Reached whenever no exception escapes, including when the API answered with failure.
            broadcastHelper.invoke()
            return Result.success()
        } catch (e: CancellationException) {
            // Rethrown so that cancellation stops the worker instead of being logged and
            // rescheduled as a sync error.
            throw e
        } catch (e: Exception) {
            Log.d("SyncWorkManagerExc", e.toString())
            // Any other exception reschedules the same id in 30 minutes; this path has no retry cap,
            // unlike the failed-response path.
            val id = inputData.getLong("id", 0)
            if (id != 0L)
                scheduler.scheduleCoDriverTask(id, 30)
            return Result.failure()
        }
    }

    private suspend fun saveCodriver(
        codriver: CoDriverEntity?
    ) {
        // If the DAO found no row, a request with codriverid and modifiedAt of 0 is still sent and
        // nothing is written back afterwards.
        val coDriverReq = CoDriverReq(
            codriver?.codriverid?.toLong() ?: 0L, codriver?.modifiedAt ?: 0L,
            PrefManager(applicationContext)["companyId", 0L],
            PrefManager(applicationContext)["user_id", 0L],
            PrefManager(applicationContext)["driver_id", ""],
        )

        val response = remoteCoDriverRepository.saveCodriver(coDriverReq)
        val success = if (response.isSuccessful) {
            response.body()?.success!!
        } else {
            false
        }

        // Only an existing row gets its sync status updated.
        if (codriver != null) {
            if (!success) {
                val coDriverEntity = CoDriverEntity.copyCoDriver(
                    SyncStatus.FAILED.value,
                    codriver.primaryId,
                    codriver.codriverid,
                    codriver.companyId,
                    codriver.userId,
                    codriver.modifiedAt,
                    codriver.startDate,
                    codriver.endDate,
                    codriver.retries + 1,
                    System.currentTimeMillis()
                )
                coDriverDao.addCoDriver(coDriverEntity)
                // This tests the retry count from before the increment. A row starting at 0 is
                // rescheduled after failures at 0 through 5 (six times). It is stored with 7 and
                // left alone after the seventh failure.
                if (codriver.retries <= 5)
                    // primaryId becomes the next run's "id" input, which is the key doWork looks
                    // the row up by.
                    scheduler.scheduleCoDriverTask(codriver.primaryId, 30)
                else Logger().log("codriver Api sync failing...")
            } else {

                // The old row is deleted before the insert because the new copy may carry a
                // different primaryId. Without the delete, the local row would remain beside it.
                coDriverDao.deleteRecordById(codriver.userId, codriver.primaryId)

                val coDriverEntity = CoDriverEntity.copyCoDriver(
                    SyncStatus.SUCCESS.value,
                    response.body()?.data?.primaryId?.toLong()
                        ?: System.currentTimeMillis(),
                    codriver.codriverid,
                    codriver.companyId,
                    codriver.userId,
                    codriver.modifiedAt,
                    codriver.startDate,
                    codriver.endDate,
                    codriver.retries,
                    System.currentTimeMillis()
                )

                coDriverDao.addCoDriver(coDriverEntity)

            }
        }
    }
}
