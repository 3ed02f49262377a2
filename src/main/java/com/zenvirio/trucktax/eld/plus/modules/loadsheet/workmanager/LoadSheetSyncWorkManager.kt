/*
 * Uploads one locally stored load sheet to the server as a background job and records the outcome
 * in the local database. The scheduler enqueues the job with a row id, and doWork loads that row
 * for the saved user on the IO dispatcher. syncLoadSheet posts it, then writes the row back as
 * SUCCESS with the server's id, or as FAILED with a bumped retry count and a timestamp. After a
 * failure it enqueues a fresh delayed job rather than returning WorkManager's retry result.
 */
package com.zenvirio.trucktax.eld.plus.modules.loadsheet.workmanager

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.zenvirio.trucktax.eld.common.PrefManager
import com.zenvirio.trucktax.eld.plus.framework.constants.Logger
import com.zenvirio.trucktax.eld.plus.framework.constants.SyncStatus
import com.zenvirio.trucktax.eld.plus.framework.db.db.DatabaseService
import com.zenvirio.trucktax.eld.plus.framework.workmanager.BroadCastHelper
import com.zenvirio.trucktax.eld.plus.modules.loadsheet.data.LoadSheetEntity
import com.zenvirio.trucktax.eld.plus.modules.loadsheet.repository.RemoteLoadSheetRepository

import androidx.hilt.work.HiltWorker
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CancellationException

@HiltWorker
class LoadSheetSyncWorkManager @AssistedInject constructor (
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    var remoteLoadSheetRepository: RemoteLoadSheetRepository,
    var broadcastHelper: BroadCastHelper,
    var scheduler : LoadSheetTaskScheduler
    ): CoroutineWorker(appContext,workerParams){

    /**
     * Taken once per worker instance from the shared database service and used both for the read
     * in doWork and for the write-back in syncLoadSheet.
     */
    private val loadSheetDao = DatabaseService.getInstance(appContext).loadSheetDao()
    override suspend fun doWork(): Result {
        try {
            // 0 is the fallback when no id was supplied, and such a run skips syncing but still
            // broadcasts and reports success.
            val loadSheetId = inputData.getLong("id", 0)
            Logger().log("SyncWorkManager doWork $loadSheetId")
            if(loadSheetId != 0L){
                withContext(Dispatchers.IO) {
                    val loadsheetEntity = loadSheetDao
                        .getLoadSheetEntity(loadSheetId, PrefManager(applicationContext).get("user_id", 0L))
                    // A missing row makes this throw, which the catch below turns into
                    // Result.failure with no rescheduling.
                    syncLoadSheet(loadsheetEntity!!)
                }
            }
            // Reached whether or not the upload worked, since upload failures are recorded on the
            // row rather than thrown.
            broadcastHelper.invoke()
            return Result.success()
        }catch (ex: Exception){
            Logger().log("SyncWorkManager doWork Exception: ${ex.message}")
        }
        // Only reached when an exception escaped, and nothing is re-enqueued on this path.
        return Result.failure()
    }

    private suspend fun syncLoadSheet(loadSheetEntity: LoadSheetEntity) {
        //sync data to server
        val loadSheet = loadSheetEntity.toLoadSheet(
            PrefManager(applicationContext).get("user_id", 0L),
            PrefManager(applicationContext).get(PrefManager.DRIVER_ID, "")
        )
        // An exception from the call is treated as a failed attempt.
        val response = try {
            remoteLoadSheetRepository.addLoadsheet(loadSheet)
        } catch (ex: CancellationException) {
            // Cancellation is passed on, so a stopped worker is not logged and counted as a failed
            // upload.
            throw ex
        } catch (ex: Exception) {
            Logger().log("SyncWorkManager addLoadsheet Exception: ${ex.message}")
            null
        }
        var isSuccessFull = false
        // Success needs both an HTTP success status and the body's own success flag, and a null
        // response from the catch above goes to the failed branch.
        if (response?.isSuccessful == true){
            val apiStatus = response.body()
            isSuccessFull = apiStatus?.success!!
        }
        // The server-assigned load sheet id, used only when the upload succeeded.
        val syncLoadSheet = response?.body()?.data

        if (isSuccessFull) {
            // Rewrites the row with the same local id as SUCCESS and the server's load sheet id,
            // keeping retries and lastRetry as they were.
            loadSheetDao.addLoadSheetEntity(
                LoadSheetEntity.copyLoadSheet(
                    SyncStatus.SUCCESS.value,
                    loadSheetEntity.companyId,
                    syncLoadSheet?.loadSheetId,
                    loadSheetEntity.loadNumber,
                    loadSheetEntity.activeFlag,
                    loadSheetEntity.fromDate,
                    loadSheetEntity.toDate,
                    loadSheetEntity.createdAt,
                    loadSheetEntity.modifiedAt,
                    loadSheetEntity.sourceAddress,
                    loadSheetEntity.destinationAddress,
                    loadSheetEntity.consigmentBl,
                    loadSheetEntity.shipperCommodity,
                    loadSheetEntity.userId!!,
                    loadSheetEntity.retries,
                    loadSheetEntity.lastRetry,
                    loadSheetEntity.id,
                    loadSheetEntity.tripStatus
                )
            )
        }else{
            //update db
            loadSheetDao.addLoadSheetEntity(
                LoadSheetEntity.copyLoadSheet(
                    SyncStatus.FAILED.value,
                    loadSheetEntity.companyId,
                    loadSheetEntity.loadSheetId,
                    loadSheetEntity.loadNumber,
                    loadSheetEntity.activeFlag,
                    loadSheetEntity.fromDate,
                    loadSheetEntity.toDate,
                    loadSheetEntity.createdAt,
                    loadSheetEntity.modifiedAt,
                    loadSheetEntity.sourceAddress,
                    loadSheetEntity.destinationAddress,
                    loadSheetEntity.consigmentBl,
                    loadSheetEntity.shipperCommodity,
                    loadSheetEntity.userId!!,
                    loadSheetEntity.retries + 1,
                    System.currentTimeMillis(),
                    loadSheetEntity.id,
                    loadSheetEntity.tripStatus
                )
            )
            //reschedule while the retry count is at most 5
            if (loadSheetEntity.retries <= 5) {
                // The check uses the count read before this attempt: a row read at 5 is saved as 6
                // and scheduled again, while one read at 6 is saved as 7 and only logged. The
                // scheduler takes the 30 as minutes.
                scheduler.scheduleLoadSheetTask(loadSheetEntity.id.toLong(), 30)
            }else{
                // Past the limit the row stays FAILED and no further job is enqueued for it.
                Logger().log("Loadsheet Api sync failing...")
            }
        }
    }
}
