/*
 * Uploads one locally stored tractor or trailer selection to the server as a background job and
 * writes the outcome back into the local table. The scheduler enqueues this worker with a row id
 * in its input data, and doWork loads that row on the IO dispatcher. The row, plus values from
 * preferences, becomes a request posted through the remote repository. A failed reply rewrites the
 * row as FAILED with one more retry and reschedules the same id 30 minutes later while retries
 * allow. A successful reply replaces the row with a SUCCESS copy keyed by the server's id, and
 * each run that does not throw ends with a broadcast.
 */
package com.zenvirio.trucktax.eld.plus.modules.truckntrailer.workmanager

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.zenvirio.trucktax.eld.common.PrefManager
import com.zenvirio.trucktax.eld.plus.framework.constants.Logger
import com.zenvirio.trucktax.eld.plus.framework.constants.SyncStatus
import com.zenvirio.trucktax.eld.plus.framework.db.db.DatabaseService
import com.zenvirio.trucktax.eld.plus.framework.workmanager.BroadCastHelper
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.SelectTractorTrailerDao
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.SelectTractorTrailerEntity
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.TractorTrailerReq
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.repository.select.RemoteSelectTractorTrailerRepository
import androidx.hilt.work.HiltWorker
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@HiltWorker
class SelectTractorTrailerSyncWorkManager @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParameters: WorkerParameters,
    var remoteSelectTractorTrailerRepository: RemoteSelectTractorTrailerRepository,
    var broadCastHelper: BroadCastHelper,
    var scheduler: SelectTractorTrailerTaskScheduler
) : CoroutineWorker(appContext, workerParameters) {

    /**
     * Taken from the database singleton when the worker is constructed, so every worker instance
     * shares the same underlying database.
     */
    private val selectTractorTrailerDao: SelectTractorTrailerDao =
        DatabaseService.getInstance(appContext).selectedTractorTrailerDao()

    override suspend fun doWork(): Result {
        try {
            // A missing key yields 0; then no row is loaded, but the broadcast still fires and the
            // run reports success.
            val pId = inputData.getLong("id", 0)
            if (pId != 0L) {
                withContext(Dispatchers.IO) {
                    val result = selectTractorTrailerDao.getSelectTractorTrailer(pId)
                    selectTractorTrailer(result)
                }
            }
            broadCastHelper.invoke()
            return Result.success()
        } catch (e: CancellationException) {
            // Rethrowing lets WorkManager cancel the coroutine normally instead of treating
            // cancellation as a sync failure and rescheduling.
            throw e
        } catch (e: Exception) {
            // Any other exception, including a null success flag in the response body, ends here; the
            // same id is rescheduled 30 minutes out and this run reports failure.
            Log.d("SyncWorkManager", e.toString())
            val id = inputData.getLong("id", 0)
            if (id != 0L) {
                scheduler.scheduleSelectedTractorTrailer(id, 30L)
            }
            return Result.failure()
        }
    }

    /**
     * A null entity makes this a no-op, so doWork still reports success for a row that could not
     * be loaded.
     */
    private suspend fun selectTractorTrailer(selectTractorTrailerEntity: SelectTractorTrailerEntity?) {
        if (selectTractorTrailerEntity != null) {
            val selectTractorTrailer = selectTractorTrailerEntity.toSelectedTractorTrailer()
            // A local id of 0 is sent as null. Both dates take modifiedAt, and the preference
            // reads fall back to 0 or an empty string.
            val selectTractorTrailerReq = TractorTrailerReq(
                serverPrimaryId = if (selectTractorTrailer.id == 0L) null else selectTractorTrailer.id,
                startDate = selectTractorTrailer.modifiedAt,
                endDate = selectTractorTrailer.modifiedAt,
                companyId = PrefManager(applicationContext).get("companyId", 0L),
                userId = PrefManager(applicationContext).get("user_id", 0L),
                tractorTrailerKey = PrefManager(applicationContext).get(
                    "driver_id",
                    ""
                )
            )
            // Only the exact string "Trailer" sets the flag; any other value, including different
            // casing, is sent as a tractor.
            val isTrailer =
                selectTractorTrailerEntity.vehicleType == "Trailer"

            val response =
                remoteSelectTractorTrailerRepository.saveSelectedTractorTrailer(
                    selectTractorTrailerReq,
                    isTrailer
                )
            // Any non-2xx status counts as failure; a 2xx reply takes the body's success flag.
            val isResponseSuccess: Boolean = if (response.isSuccessful) {
                val body = response.body()
                body?.success!!

            } else {
                false
            }
            if (!isResponseSuccess) {
                // Same fields as the stored row except status FAILED, retries raised by one and a
                // fresh timestamp.
                val entity = SelectTractorTrailerEntity.copySelectedTractorTrailer(
                    SyncStatus.FAILED.value,
                    selectTractorTrailerEntity.primaryId,
                    selectTractorTrailerEntity.id,
                    selectTractorTrailerEntity.companyId,
                    selectTractorTrailerEntity.userId,
                    selectTractorTrailerEntity.modifiedAt,
                    selectTractorTrailerEntity.startDate,
                    selectTractorTrailerEntity.endDate,
                    selectTractorTrailerEntity.vehicleType,
                    selectTractorTrailerEntity.retries + 1,
                    System.currentTimeMillis()
                )
                selectTractorTrailerDao.addSelect(entity)
                // Retry later until the retry limit is passed
                if (selectTractorTrailerEntity.retries <= 5L) {
                    // The check uses the count read before the increment: a row read with 5
                    // retries is stored as 6 and rescheduled, and the next failure, reading 6,
                    // stops rescheduling.
                    scheduler.scheduleSelectedTractorTrailer(
                        selectTractorTrailerEntity.primaryId,
                        30L
                    )
                } else {
                    Logger().log("selected truck trailer Api sync failing...")
                }
            } else {
                // The old row is removed first because the success copy below may carry a
                // different primaryId.
                selectTractorTrailerDao.deleteRecordById(
                    selectTractorTrailerEntity.userId.toInt(),
                    selectTractorTrailerEntity.primaryId
                )
                // The primaryId becomes the server's data.primaryId, or the current time in millis
                // when the body has none; retries are kept unchanged.
                val entity = SelectTractorTrailerEntity.copySelectedTractorTrailer(
                    SyncStatus.SUCCESS.value,
                    response.body()?.data?.primaryId?.toLong() ?: System.currentTimeMillis(),
                    selectTractorTrailerEntity.id,
                    selectTractorTrailerEntity.companyId,
                    selectTractorTrailerEntity.userId,
                    selectTractorTrailerEntity.modifiedAt,
                    selectTractorTrailerEntity.startDate,
                    selectTractorTrailerEntity.endDate,
                    selectTractorTrailerEntity.vehicleType,
                    selectTractorTrailerEntity.retries,
                    System.currentTimeMillis()
                )
                selectTractorTrailerDao.addSelect(entity)
            }
        }
    }

}
