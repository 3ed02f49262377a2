/*
 * Uploads one locally stored tractor/trailer record to the server as a Hilt-injected background
 * worker and stores the outcome. doWork reads an "id" from the input data, loads the entity on the
 * IO dispatcher and passes it to updateFleet. updateFleet converts the entity to a DTO, calls the
 * remote repository and writes back a copy marked SUCCESS or FAILED with a fresh timestamp. On
 * failure it also raises the retry counter. Failures are rescheduled through
 * TractorTrailerTaskScheduler, which enqueues this same worker class, so the two form a loop keyed
 * by the id in the input data.
 */
package com.zenvirio.trucktax.eld.plus.modules.truckntrailer.workmanager

import android.content.Context
import android.util.Log

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.zenvirio.trucktax.eld.plus.framework.constants.Logger
import com.zenvirio.trucktax.eld.plus.framework.constants.SyncStatus
import com.zenvirio.trucktax.eld.plus.framework.db.db.DatabaseService
import com.zenvirio.trucktax.eld.plus.framework.workmanager.BroadCastHelper
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.TractorTrailerDao
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.TractorTrailerEntity
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.repository.RemoteTractorTrailerRepository

import androidx.hilt.work.HiltWorker
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@HiltWorker
class TractorTrailerSyncWorkManager @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParameters: WorkerParameters,
    var remoteTractorTrailerRepository: RemoteTractorTrailerRepository,
    var broadCastHelper: BroadCastHelper,
    var scheduler: TractorTrailerTaskScheduler
) : CoroutineWorker(appContext, workerParameters) {

    /**
     * Taken from the database singleton for this worker's context; both the read in doWork and the
     * writes in updateFleet go through it.
     */
    private val fleetDao: TractorTrailerDao =
        DatabaseService.getInstance(appContext).tractorTrailerDao()

    override suspend fun doWork(): Result {
        try {
            //get the tractor/trailer entry with the given id and sync it with server
            val placeId = inputData.getLong("id", 0)
            Logger().log("FleetSyncWorkManager id:: $placeId")
            if (placeId != 0L) {
                // The DAO read, the network call and the write-back all run on the IO dispatcher,
                // and doWork suspends until they finish, so the broadcast comes after the row is
                // updated.
                withContext(Dispatchers.IO) {
                    // The Long id is narrowed to Int for the lookup; a null result makes
                    // updateFleet return without changing anything.
                    val fleet = fleetDao.getTractorTrailer(placeId.toInt())
                    updateFleet(fleet)
                }
            }
            //invoke broadcast
            broadCastHelper.invoke()
            // Success is returned even when the server rejected the record, because updateFleet
            // handles that case by rescheduling rather than by throwing.
            return Result.success()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine can stop, instead of a cancel being
            // treated as a sync error and rescheduled.
            throw e
        } catch (e: Exception) {
            // Any other exception, including one from the broadcast, lands here and reschedules the same
            // id 30 minutes out, with no retry limit on this path.
            Log.d("SyncWorkManager", e.toString())
            // The id is read again because the earlier value is scoped to the try block.
            val placeId = inputData.getLong("id", 0)
            if (placeId != 0L) {
                scheduler.scheduleTractorTrailer(
                    placeId,
                    30L
                )
            }
            // This ends the current work request; any further attempt comes only from the request
            // just scheduled.
            return Result.failure()
        }
    }

    //sync with server
    private suspend fun updateFleet(tractorTrailer: TractorTrailerEntity?) {
        if (tractorTrailer == null) {
            return
        }
        // The DTO is built once, and its isSelected value is written back in both branches.
        val tractorDTO = tractorTrailer.toTractorTrailer()
        Logger().log("updateFleet:: ${tractorTrailer.id}")
        val response =
            remoteTractorTrailerRepository.fleetInfoActions(tractorDTO)
        //make existing entry as SYNC SUCCESS if server responds with success
        if (response.isSuccessful && response.body()?.success!!) {
            // The server's id replaces the stored one when the response carries it, otherwise the
            // stored id is kept; for example, a row with id 7 whose response has data.id 412 is
            // saved with 412.
            val responseId = response.body()?.data?.id?.toLong() ?: tractorTrailer.id.toLong()
            // All other fields are copied unchanged, and retries stays as it was on success.
            val tractorTrailerEntity = TractorTrailerEntity.copyTractorTrailer(
                SyncStatus.SUCCESS.value,
                tractorTrailer.vin,
                tractorTrailer.truckNo,
                tractorTrailer.plateNumber,
                tractorTrailer.vehicleType,
                tractorTrailer.country,
                tractorTrailer.stateCode,
                tractorTrailer.createdBy,
                tractorTrailer.createdAt,
                tractorTrailer.modifiedBy,
                tractorTrailer.modifiedAt,
                tractorTrailer.externalEquipmentId,
                tractorTrailer.eldId,
                tractorTrailer.companyId,
                tractorTrailer.userId,
                responseId,
                tractorTrailer.id_,
                tractorDTO.isSelected,
                tractorTrailer.retries,
                System.currentTimeMillis(),
                tractorTrailer.validationStatus
            )
            fleetDao.addTractorTrailer(tractorTrailerEntity)
        } else {
            //make current entry as FAILED and increment the RETRY counter, if server responds with failure
            val tractorTrailerEntity = TractorTrailerEntity.copyTractorTrailer(
                SyncStatus.FAILED.value,
                tractorTrailer.vin,
                tractorTrailer.truckNo,
                tractorTrailer.plateNumber,
                tractorTrailer.vehicleType,
                tractorTrailer.country,
                tractorTrailer.stateCode,
                tractorTrailer.createdBy,
                tractorTrailer.createdAt,
                tractorTrailer.modifiedBy,
                tractorTrailer.modifiedAt,
                tractorTrailer.externalEquipmentId,
                tractorTrailer.eldId,
                tractorTrailer.companyId,
                tractorTrailer.userId,
                tractorTrailer.id,
                tractorTrailer.id_,
                tractorDTO.isSelected,
                tractorTrailer.retries + 1,
                System.currentTimeMillis(),
                tractorTrailer.validationStatus
            )
            // The FAILED copy is saved before rescheduling, so the next run reads the incremented
            // counter.
            fleetDao.addTractorTrailer(tractorTrailerEntity)
            // The check uses the count from before the increment: prior values 0 through 5 each
            // reschedule, allowing six retries, while the failure that finds 6 stores 7 and only
            // logs.
            if (tractorTrailer.retries <= 5L) {
                // The retry is keyed by id_ and waits 30 minutes.
                scheduler.scheduleTractorTrailer(
                    tractorTrailer.id_.toLong(),
                    30L
                )
            } else {
                // Nothing more is enqueued from here; the row stays FAILED with its counter
                // recorded.
                Logger().log("tractorTrailer Api sync failing...")
            }
        }
    }
}
