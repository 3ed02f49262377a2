/*
 * Uploads one stored driver-behavior record, chosen by the "id" long in the worker's input data,
 * and writes the outcome to the local database. doWork finds the record among the current user's
 * rows on the IO dispatcher, passes it to syncDriverData and then fires broadcastHelper. The
 * attempt counts as synced only when the HTTP call succeeds and the body's success flag is true. A
 * failed attempt rewrites the row as FAILED with a higher retry count and may enqueue another run
 * through DriverDataTaskScheduler. A synced attempt replaces the row with a SUCCESS copy.
 */
package com.zenvirio.trucktax.eld.plus.modules.extraevents.workmanager

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.common.PrefManager
import com.zenvirio.trucktax.eld.plus.framework.constants.Logger
import com.zenvirio.trucktax.eld.plus.framework.constants.SyncStatus
import com.zenvirio.trucktax.eld.plus.framework.db.db.DatabaseService
import com.zenvirio.trucktax.eld.plus.framework.network.ApiResponseObj
import com.zenvirio.trucktax.eld.plus.framework.workmanager.BroadCastHelper
import com.zenvirio.trucktax.eld.plus.modules.extraevents.data.DriverDataAndFuelData
import com.zenvirio.trucktax.eld.plus.modules.extraevents.data.DriverDataEntity
import com.zenvirio.trucktax.eld.plus.modules.extraevents.repository.RemoteDriverAndFuelDataRepository
import androidx.hilt.work.HiltWorker
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

@HiltWorker
class DriverDataSyncWorkManager @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    var remoteDriverAndFuelDataRepository: RemoteDriverAndFuelDataRepository,
    var broadcastHelper: BroadCastHelper,
    var scheduler: DriverDataTaskScheduler
) : CoroutineWorker(appContext, workerParams) {

    /**
     * Obtained once per worker instance from the database singleton; every query and write below
     * goes through it.
     */
    private val driverdataDao = DatabaseService.getInstance(appContext).driverDataDao()

    override suspend fun doWork(): Result {

        try {
            // A missing key yields 0, which skips the sync but still reaches the broadcast and
            // returns success.
            val driverId = inputData.getLong("id", 0)
            Logger().log("SyncWorkManager doWork $driverId")
            if (driverId != 0L) {
                withContext(Dispatchers.IO) {
                    // Of the stored user_id's records, the one with the id passed in is synced.
                    val driverData = driverdataDao.getAllDriverData(
                        (PrefManager(applicationContext).get(
                            "user_id",
                            0L
                        ))
                    ).firstOrNull { it.driverTrackId == driverId }
                    // When no row matches, the !! throws and the outer catch turns the run into a
                    // failure without touching the database.
                    syncDriverData(driverData!!)
                }
            }
            // Reached after a sync or a skipped id, but not when an exception left the try block.
            broadcastHelper.invoke()
        } catch (e: Exception) {
            Logger().log("SyncWorkManager doWork Exception: ${e.message}")
            // Any exception that escapes ends the run as failure without rescheduling; only the
            // not-synced path below reschedules.
            return Result.failure()
        }
        return Result.success()
    }

    private suspend fun syncDriverData(driverDataEntity: DriverDataEntity?) {
        // The record's string form is the first field, and the user id is read from preferences
        // again rather than taken from the entity.
        val driverAndFuelDataSaveRequest = DriverDataAndFuelData(
            "$driverDataEntity",
            "",
            System.currentTimeMillis(),
            (PrefManager(applicationContext).get("user_id", 0L)),
            AppController.vehicleVIN
        )

        // A network error counts as a failed attempt.
        val response: Response<ApiResponseObj>? = try {
            remoteDriverAndFuelDataRepository.saveDriverDataAndFuelData(
                driverAndFuelDataSaveRequest
            )
        } catch (e: Exception) {
            // Cancellation is rethrown so a stopped worker is cancelled instead of being treated
            // as a failed upload and rescheduled.
            if (e is CancellationException) throw e
            Logger().log("SyncWorkManager syncDriverData Exception: ${e.message}")
            null
        }

        // A null or non-2xx response counts as not synced. If the body or its success flag is
        // null, the !! throws out of this method and doWork returns failure with the row
        // unchanged.
        val isSynced = if (response?.isSuccessful == true) {
            val responseBody = response.body() as ApiResponseObj?

            responseBody?.success!!
        } else false

        driverDataEntity?.let {
            if (!isSynced) {
                // The row is written back with FAILED status, the same track id and apiRetry plus
                // one; the string templates turn any null field into the text "null".
                driverdataDao.addDriverData(
                    DriverDataEntity.copyDriverData(
                        SyncStatus.FAILED.value,
                        it.driverTrackId,
                        it.userId,
                        it.vehicleVin,
                        "${it.ssid}",
                        "${it.companyId}",
                        it.apiRetry + 1,
                        "${it.createdAt}",
                        "${it.modifiedBy}",
                        "${it.modifiedAt}",
                        "${it.hardwareType}",
                        "${it.eventComments}",
                        "${it.cruiseControlSpeed}",
                        "${it.cruiseControlStatus}",
                        "${it.throttlePosition}",
                        "${it.acceleratorPosition}",
                        "${it.brakePosition}",
                        "${it.seatBeltStatus}",
                        "${it.steeringWheelAngle}",
                        "${it.absStatus}",
                        "${it.stabilityStatus}",
                        "${it.brakeSystemPressure}",
                        "${it.isHarshAccelerating}",
                        "${it.isHarshBraking}",
                        "${it.isHarshCornering}",
                    )
                )
                // The check uses the count read before this attempt: a row at 5 is saved as 6 and
                // rescheduled 30 minutes out, while a row at 6 is saved as 7 and only logged, so
                // no later run is enqueued.
                if (it.apiRetry <= 5) {
                    scheduler.scheduleDriverEventTask(it.driverTrackId, 30)
                } else {
                    Logger().log("Driver Behavior Data  Api sync failing...")
                }
            } else {
                // The old row is removed by its user and track id first because the SUCCESS copy
                // gets a different track id.
                driverdataDao.deleteRecordById(it.userId, it.driverTrackId)
                // The new track id comes from the response's hardwareId, or the current time in
                // milliseconds when that is absent; apiRetry keeps its value.
                driverdataDao.addDriverData(
                    DriverDataEntity.copyDriverData(
                        SyncStatus.SUCCESS.value,
                        (response?.body() as ApiResponseObj?)?.data?.hardwareId?.toLong()
                            ?: System.currentTimeMillis(),
                        it.userId,
                        it.vehicleVin,
                        "${it.ssid}",
                        "${it.companyId}",
                        it.apiRetry,
                        "${it.createdAt}",
                        "${it.modifiedBy}",
                        "${it.modifiedAt}",
                        "${it.hardwareType}",
                        "${it.eventComments}",
                        "${it.cruiseControlSpeed}",
                        "${it.cruiseControlStatus}",
                        "${it.throttlePosition}",
                        "${it.acceleratorPosition}",
                        "${it.brakePosition}",
                        "${it.seatBeltStatus}",
                        "${it.steeringWheelAngle}",
                        "${it.absStatus}",
                        "${it.stabilityStatus}",
                        "${it.brakeSystemPressure}",
                        "${it.isHarshAccelerating}",
                        "${it.isHarshBraking}",
                        "${it.isHarshCornering}",
                    )
                )
            }
        }
    }
}
