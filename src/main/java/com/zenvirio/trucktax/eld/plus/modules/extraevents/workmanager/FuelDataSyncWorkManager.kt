/*
 * Uploads one stored fuel record and rewrites its local row with the outcome. doWork reads the id
 * from the worker input, loads the row on the IO dispatcher and passes it to syncFuelData, which
 * sends the row's text form to the repository. On success the row is deleted and re-added as
 * SUCCESS. Otherwise it is re-added as FAILED with a higher retry count, and FuelDataTaskScheduler
 * queues another run 30 minutes later while the count read was at most 5.
 */
package com.zenvirio.trucktax.eld.plus.modules.extraevents.workmanager

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.common.PrefManager
import com.zenvirio.trucktax.eld.plus.framework.constants.Logger
import com.zenvirio.trucktax.eld.plus.framework.constants.SyncStatus
import com.zenvirio.trucktax.eld.plus.framework.db.db.DatabaseService
import com.zenvirio.trucktax.eld.plus.framework.workmanager.BroadCastHelper
import com.zenvirio.trucktax.eld.plus.modules.extraevents.data.DriverDataAndFuelData
import com.zenvirio.trucktax.eld.plus.modules.extraevents.data.FuelDataDao
import com.zenvirio.trucktax.eld.plus.modules.extraevents.data.FuelDataEntity
import com.zenvirio.trucktax.eld.plus.modules.extraevents.repository.RemoteDriverAndFuelDataRepository
import androidx.hilt.work.HiltWorker
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Worker that uploads the fuel record it was scheduled for and then rewrites it locally as synced
 * or failed, rescheduling itself on failure.
 */
@HiltWorker
class FuelDataSyncWorkManager @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    var remoteDriverAndFuelDataRepository: RemoteDriverAndFuelDataRepository,
    var broadcastHelper: BroadCastHelper,
    var scheduler: FuelDataTaskScheduler
) : CoroutineWorker(appContext, workerParams) {
    /**
     * Taken from the shared database instance when the worker is built; all reads and writes in
     * this worker go through it.
     */
    private val fueldataDao: FuelDataDao = DatabaseService.getInstance(appContext).fuelDataDao()

    /**
     * An id of 0, which is also the default when the key is missing, skips the sync but still
     * returns success. Any exception thrown inside the try yields Result.failure(), which
     * WorkManager does not retry.
     */
    override suspend fun doWork(): Result {
        try {
            val id = inputData.getLong("id", 0)
            Logger().log("SyncWorkManager doWork $id")
            if (id != 0L) {
                withContext(Dispatchers.IO) {
                    // The record is looked up by the input id, the fuel track id it was
                    // scheduled with.
                    val fuelData = fueldataDao.getAllFuelData(id)
                    Log.e("DriverData", fuelData.toString())
                    // If no row matches, !! throws a NullPointerException; it is caught below, so
                    // no FAILED row is written and nothing is rescheduled.
                    syncFuelData(fuelData!!)
                }
            }
            // Runs after every sync attempt that did not throw, whether or not the upload
            // succeeded, and also when id is 0.
            broadcastHelper.invoke()
            return Result.success()
        } catch (e: Exception) {
            Logger().log("SyncWorkManager doWork Exception: " + e.message)
            return Result.failure()
        }
    }

    private suspend fun syncFuelData(fuelDataEntity: FuelDataEntity) {
        // The whole entity is sent as its toString() text, with an empty behavior, the current
        // time, and the stored user id, which falls back to 0.
        val driverDataAndFuelData = DriverDataAndFuelData(
            behavior = "",
            fuelData = fuelDataEntity.toString(),
            hardwareCreatedAt = System.currentTimeMillis(),
            userId = PrefManager(applicationContext).get("user_id", 0L),
            vinNum = AppController.vehicleVIN
        )
        val response = try {
            remoteDriverAndFuelDataRepository.saveDriverDataAndFuelData(driverDataAndFuelData)
        } catch (e: Exception) {
            // Cancellation is rethrown so that a stopped worker is not recorded as a failed upload
            // and rescheduled.
            if (e is CancellationException) throw e
            Logger().log("SyncWorkManager syncFuelData Exception: " + e.message)
            null
        }
        // Both the HTTP status and the body's success flag must be true. A null response or an
        // unsuccessful one counts as failure; a null body or flag makes checkNotNull throw, so the
        // row is left unchanged.
        val isSuccessful = if (response?.isSuccessful == true) {
            checkNotNull(response.body()?.success)
        } else {
            false
        }

        fuelDataEntity?.let {
            if (isSuccessful) {
                // The old row is removed first because the copy may be stored under a different id
                // than fuelTrackId.
                fueldataDao.deleteRecordById(it.userId, it.fuelTrackId)
                // Re-insert under the server-assigned id, falling back to the current time
                val recordId = response?.body()?.data?.hardwareId?.toLong() ?: System.currentTimeMillis()
                // Only the status and the id change, so a later run scheduled with the old
                // fuelTrackId will not find this row.
                val updateFuelData = FuelDataEntity.copyFuelData(
                    SyncStatus.SUCCESS.value,
                    recordId,
                    it.userId,
                    it.vehicleVin,
                    it.ssid.toString(),
                    it.companyId.toString(),
                    it.apiRetry,
                    it.createdAt.toString(),
                    it.modifiedBy.toString(),
                    it.modifiedAt.toString(),
                    it.eventComments.toString(),
                    it.fuelLevelTank1.toString(),
                    it.fuelLevelTank2.toString(),
                    it.totalFuelConsumed.toString(),
                    it.fuelRate.toString(),
                    it.idleFuelConsumed.toString(),
                    it.idleTime.toString(),
                    it.highRpmState.toString(),
                    it.unsteadyState.toString(),
                    it.enginePowerState.toString(),
                    it.accelState.toString(),
                    it.ecoState.toString(),
                    it.anticipateState.toString(),
                    it.fuelTemperature.toString(),
                    it.hardwareType.toString()
                )
                fueldataDao.addFuelData(updateFuelData)
                
            } else {
                // The failed copy keeps fuelTrackId so the rescheduled run can load it by the same
                // id.
                fueldataDao.addFuelData(
                    FuelDataEntity.copyFuelData(
                        SyncStatus.FAILED.value,
                        it.fuelTrackId,
                        it.userId,
                        it.vehicleVin,
                        it.ssid.toString(),
                        it.companyId.toString(),
                        it.apiRetry + 1,
                        it.createdAt.toString(),
                        it.modifiedBy.toString(),
                        it.modifiedAt.toString(),
                        it.eventComments.toString(),
                        it.fuelLevelTank1.toString(),
                        it.fuelLevelTank2.toString(),
                        it.totalFuelConsumed.toString(),
                        it.fuelRate.toString(),
                        it.idleFuelConsumed.toString(),
                        it.idleTime.toString(),
                        it.highRpmState.toString(),
                        it.unsteadyState.toString(),
                        it.enginePowerState.toString(),
                        it.accelState.toString(),
                        it.ecoState.toString(),
                        it.anticipateState.toString(),
                        it.fuelTemperature.toString(),
                        it.hardwareType.toString()
                    )
                )
                // The check uses the count read before this failure. A row read with 5 is stored
                // as 6 and still rescheduled; the next failure reads 6, stores 7 and only logs.
                if (it.apiRetry <= 5) {
                    scheduler.scheduleFuelEventTask(it.fuelTrackId, 30)
                } else {
                    Logger().log("Driver Behavior Data  Api sync failing...")
                }
            }
        }
    }
}
