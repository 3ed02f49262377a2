/*
 * Connects to an ELD over Bluetooth Low Energy through EldManager, relays its broadcasts to
 * OBDController, and pulls the device's cached records in batches. scanELD picks a device and
 * connectToELD subscribes bleDataCallback and bleConnectionStateChangeCallback. The first data
 * record after the link comes up marks the stream as started and can trigger a firmware check.
 * Buffer records report the cached sequence range, which drives a request, save, advance and
 * delete loop across the sequence fields shared by the callback, fetchCacheData and deleteCache.
 * Fuel and driver-behaviour records are throttled by stored timestamps and then written to
 * repositories on an IO coroutine.
 */
package com.zenvirio.trucktax.eld.obd

import android.bluetooth.BluetoothProfile
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.sollaria.eldblelib.EldBleConnectionStateChangeCallback
import com.sollaria.eldblelib.EldBleDataCallback
import com.sollaria.eldblelib.EldBleError
import com.sollaria.eldblelib.EldBleScanCallback
import com.sollaria.eldblelib.EldBroadcast
import com.sollaria.eldblelib.EldBroadcastTypes
import com.sollaria.eldblelib.EldDriverBehaviorRecord
import com.sollaria.eldblelib.EldFirmwareUpdateCallback
import com.sollaria.eldblelib.EldFuelRecord
import com.sollaria.eldblelib.EldManager
import com.sollaria.eldblelib.EldParameterTypes
import com.sollaria.eldblelib.EldScanObject
import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.activity.DashboardActivity
import com.zenvirio.trucktax.eld.common.Calculation
import com.zenvirio.trucktax.eld.common.Common
import com.zenvirio.trucktax.eld.common.Configurations
import com.zenvirio.trucktax.eld.common.ErrorLog
import com.zenvirio.trucktax.eld.common.FusedLatLongConnect
import com.zenvirio.trucktax.eld.db.eld.handler.CacheRecordHandler
import com.zenvirio.trucktax.eld.db.eld.handler.FirmwareUpdatesHandler
import com.zenvirio.trucktax.eld.mixpanel.MixpanelEvents
import com.zenvirio.trucktax.eld.obd.pacificTrack.SOLLARIATrackerService
import com.zenvirio.trucktax.eld.plus.modules.extraevents.data.DriverData
import com.zenvirio.trucktax.eld.plus.modules.extraevents.data.FuelData

import java.util.ArrayList
import java.util.EnumSet

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SollaRiaController(val appController: AppController, val obdController: OBDController) {

    private val className = javaClass.simpleName

    /**
     * Read once at construction, so the controller stays bound to whichever activity was current
     * then; the cast throws if that activity is not an AppCompatActivity.
     */
    val activity = appController.currentActivity as AppCompatActivity
    val mEldManager = EldManager.GetEldManager(activity, "123456789A")

    /**
     * When true, the next data record sends one RequestDebugData call and clears the flag.
     */
    public var reqDebug = true
    /**
     * Only cleared by the data callback; nothing else reads it.
     */
    var reqRstInfo = false

    /**
     * Set with fetchAt to ask the data-record branch to re-request nextSeq once the live sequence
     * has advanced far enough.
     */
    private var fetchNextRecord = false

    /**
     * startSeq and endSeq hold the full cached range reported by the device. Both at 0 means the
     * next buffer record is treated as the first one and sets the range.
     */
    private var startSeq = 0
    private var endSeq = 0
    /**
     * Set when a delete-all request did not return SUCCESS, so the next buffer record retries it
     * with a freshly reported range.
     */
    private var deleteAllBuffer = false
    private val cacheHandler = CacheRecordHandler(appController)
    /**
     * Bounds of the batch being fetched. Both at 0 means the previous batch finished and a new one
     * starts from the next buffer record.
     */
    private var batchStartSeq = 0
    private var batchEndSeq = 0
    private var nextSeq = 0
    /**
     * Last live record sequence past endSeq that was deleted; 0 means none yet, so the first
     * delete is endSeq + 1.
     */
    private var deleteLiveCacheId = 0
    /**
     * Live-stream sequence at or after which a pending cache request is re-sent; 0 disables the
     * check.
     */
    private var fetchAt = 0L
    /**
     * lastCache remembers the sequence passed to the previous fetchCacheData call, so a repeated
     * request for the same sequence can be detected.
     */
    private var lastCache = 0
    private var retryCache = true

    private val coroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * Largest number of sequences fetched per batch before the batch range is deleted and a new
     * batch begins; the batch logic treats 0 as unbatched.
     */
    private val cacheBatchLimit = 10

    private var mEldId: String? = null

    /**
     * Progress of a firmware upload, both parsed from update-callback messages: total size from
     * the initiating message, bytes sent from each upload message.
     */
    private var updatedSize = 0L
    private var firmwareSize = 0L

    /**
     * Compares the leading digits of CheckFirmwareUpdate with GetFirmwareVersion and reports the
     * result to obdController. Example: stream 310 and API 315 offer 312. Stream 313 and API 315
     * report up to date. Stream 316 and API 320 offer 320. A stream of exactly 315 that is not
     * below the API version starts an update to 312 at once. Nothing happens unless
     * Configurations.flashBle is set, or if the status text does not begin with a digit.
     */
    fun checkFirmwareUpdate() {
        if (Configurations.flashBle) {
            Configurations.flashAvailable = false
            val updateStatus = mEldManager.CheckFirmwareUpdate()
            var apiVersionS = StringBuilder()
            // Keeps only the leading digits, so a status of "316 available" yields 316; a
            // non-digit first character leaves the builder empty and skips the comparison.
            for (ch in updateStatus) {
                if (ch !in '0'..'9') break
                apiVersionS.append(ch)
            }
            if (apiVersionS.isNotEmpty()) {
                val apiVersion = apiVersionS.toString().toLongOrNull() ?: 0L
                val versionInStream = mEldManager.GetFirmwareVersion()
                val streamVersion = versionInStream.toLongOrNull() ?: 0L

                Log.d(Common.LOG_TAG, "Update Status: API: " + apiVersionS + "\tStream: " + streamVersion)
                obdController.updateUIText("Versions: $streamVersion - $apiVersion")

                if (streamVersion < apiVersion) {
                    if (apiVersion <= 315 && streamVersion < 312) {
                        firmwareToUpdate = 312
                        obdController.firmwareUpdateAvailable(firmwareToUpdate)
                    } else if (apiVersion > 315) {
                        firmwareToUpdate = apiVersion
                        obdController.firmwareUpdateAvailable(firmwareToUpdate)
                    } else {
                        obdController.firmwareUpToDate()
                    }
                } else if (streamVersion == 315L) {
                    mEldManager.StartUpdate(updateCallBack, "312")
                } else {
                    obdController.firmwareUpToDate()
                }
            }
        }

    }

    /**
     * Target version chosen by checkFirmwareUpdate and used by updateFirmware; stays 0 until an
     * update has been offered.
     */
    private var firmwareToUpdate = 0L

    /**
     * Turns each text progress message from the firmware updater into an obdController status and
     * mirrors it on the splash text. The match is on message prefixes, so a change in the
     * library's wording drops the message into no status branch.
     */
    private val updateCallBack = object : EldFirmwareUpdateCallback {
        override fun onUpdateNotification(message: String) {
            Log.d(Common.LOG_TAG, "Update " + message)
            obdController.updateUIText(message)

            var updateProgress = "0%"

            if (message.startsWith("Status: Downloading firmware update file from server")) {
                obdController.updateStatus("downloading")
            } else if (message.startsWith("Status: Initiating firmware update")) {
                // The initiating message ends in the firmware byte size; that size is the
                // denominator for every later progress percentage.
                firmwareSize =
                    message.split("Status: Initiating firmware update")[1].trim().toLong()
                obdController.updateStatus("update", firmwareSize)
            } else if (message.startsWith("Status: Bytes Uploaded: ")) {
                updatedSize =
                    message.split("Status: Bytes Uploaded: ")[1].trim().toLong()

                // Integer percent of bytes sent, e.g. 5,000 of 20,000 bytes gives 25%.
                updateProgress = (updatedSize * 100 / firmwareSize).toInt().toString() + "%"

                obdController.updateStatus("updating", updateProgress)
            } else if (message.startsWith("Status: Update completed")) {
                obdController.updateStatus("flashing")
            } else if (message.startsWith("Status: Already on latest release")) {
                obdController.updateStatus("streamStarted")
            } else if (message.startsWith("Status: Error")) {
                obdController.updateStatus("firmwareUpdateFailed")
            }
            // UI updates are posted to the main thread because this callback may arrive on another
            // thread. Upload messages show the computed percentage instead of the raw byte count.
            activity.runOnUiThread {
                var msg = "BLE Flash " + message
                if (message.startsWith("Status: Bytes Uploaded: ")) msg =
                    "BLE Flash Status: Bytes Uploaded: $updateProgress"
                obdController.splashText?.setText(msg)
                obdController.splashText?.visibility = View.VISIBLE
            }
        }
    }


    fun getApiVersion() = mEldManager.GetApiVersion()

    /**
     * Starts a scan and reports either "found" with the chosen EldScanObject or "notInRange" to
     * obdController.
     */
    fun scanELD() {
        try {
            mEldManager.ScanForElds(object : EldBleScanCallback {
                override fun onScanResult(eldBleObject: ArrayList<EldScanObject>?) {
                    obdController.updateUIText("On Scan Result")
                    if (eldBleObject != null) {
                        obdController.updateUIText("Device available")
                        var eldIndex = 0
                        if (eldBleObject.size >= 1) {
                            // Prefers the device whose id matches the saved "ssid" preference and
                            // falls back to the first result, so a single unknown device is still
                            // chosen.
                            val savedEld = appController.prefManager.get("ssid", "")
                            eldIndex = eldBleObject.indexOfFirst { eldBleObject -> savedEld == eldBleObject.deviceId }
                            if (eldIndex < 0) eldIndex = 0
                        }
                        // An empty result list keeps index 0 but fails the size check, so it
                        // reports not in range.
                        if (eldIndex >= 0 && eldBleObject.size > eldIndex) {
                            val eldScanObject = eldBleObject[eldIndex]
                            val eld = eldScanObject.deviceId
                            obdController.updateUIText("ELD found: " + eld)
                            obdController.updateStatus("found", eldScanObject)
                        } else {
                            obdController.updateUIText("BLE not in range")
                            obdController.updateStatus("notInRange")
                        }
                    } else {
                        obdController.updateUIText("No BLE in range")
                        obdController.updateStatus("notInRange")
                    }
                }
            })
        } catch (e: IllegalArgumentException) {
            // If a scan with this callback is already running, the code disconnects and scans
            // again recursively. Any other argument error sets SSID status 5.
            if (e.localizedMessage != null && e.localizedMessage!!.contains("scanner already started with given callback")) {
                mEldManager.DisconnectEld()
                scanELD()
            } else {
                appController.updateSSIDStatus(5)
            }
        }
    }

    /**
     * On disconnect, a remaining connection object with a device means the drop was not requested,
     * so it reconnects to connectingSSID. Otherwise it records the disconnection and posts it to
     * the tracker service's live data.
     */
    private val bleConnectionStateChangeCallback: EldBleConnectionStateChangeCallback =
        object : EldBleConnectionStateChangeCallback {
            override fun onConnectionStateChange(newState: Int) {
                obdController.updateUIText("Connection Status updated: " + newState)
                when (newState) {
                    BluetoothProfile.STATE_DISCONNECTED -> {
                        if (obdController.fetchBleConnection() == null || obdController.fetchBleConnection()?.mDevice == null) {
                            obdController.isConnected = false
                            obdController.updateStatus("disconnected")
                            SOLLARIATrackerService.isDiscoonectedLiveData().postValue(true)
                            MixpanelEvents.setEldDisconnectedConnected("disconnected")
                        } else {
                            connectToELD(obdController.connectingSSID)
                        }
                    }

                    BluetoothProfile.STATE_CONNECTED -> {
                        obdController.isConnected = true
                        obdController.updateStatus("connected")
                        // Waits four seconds after connecting before enabling fuel and
                        // driver-behaviour parameters. It runs on the Default dispatcher so the
                        // callback thread is not blocked, and the results are only logged.
                        GlobalScope.launch(Dispatchers.Default) {
                            delay(4000)
                            val fuelEnabled = mEldManager.EnableAdditionalParameters(EldParameterTypes.FUEL_PARAMETERS)

                            val driverEnabled = mEldManager.EnableAdditionalParameters(EldParameterTypes.DRIVER_BEHAVIOR)

                            withContext(Dispatchers.Main) {
                                Log.d("SOLLARIAController", "onConnectionStateChange: fuel: $fuelEnabled driver: $driverEnabled")
                            }
                        }
                    }
                }
            }
        }
    /**
     * Handles every subscribed broadcast. It marks the stream live and records the raw text first,
     * then applies once-per-stream setup, then per-type handling, and finally honours a pending
     * force-cancel.
     */
    private val bleDataCallback: EldBleDataCallback = object : EldBleDataCallback {
        override fun OnDataRecord(rec: EldBroadcast, recType: EldBroadcastTypes?) {
            // z decides whether a buffer record starts a cache fetch; the first-range and
            // batch-restart branches leave it true, the others set it false.
            var z = true
            var v_msg = rec.broadcastString
            obdController.isStreaming = true
            obdController.addRawStream(v_msg.trim { it <= ' ' })

            // Runs once per stream: ssidStatus 3 with doInBackground still false. Setting
            // doInBackground prevents repeats, and zeroing startSeq/endSeq makes the next buffer
            // record define the cache range again.
            if (appController.ssidStatus == 3 && !obdController.doInBackground) {
                obdController.updateStatus("streamStarted")
                obdController.updateUIText("Stream Started " + v_msg)
                obdController.doInBackground = true

                // The firmware check only runs when isSkipWithin24Hours returns true for the
                // connected device.
                if (FirmwareUpdatesHandler().isSkipWithin24Hours(obdController.connectingSSID))
                    checkFirmwareUpdate()

                if (reqDebug && Configurations.sendDebug) {
                    reqDebug = false
                    mEldManager.RequestDebugData()
                }

                startSeq = 0
                endSeq = 0
            }

            // Sends one debug request if reqDebug is still set, even when sendDebug kept the
            // earlier block from sending it.
            if(reqDebug) {
                reqDebug = false
                mEldManager.RequestDebugData()
            }
            if(reqRstInfo) {
                reqRstInfo = false
            }

            when (recType) {
                EldBroadcastTypes.ELD_DATA_RECORD -> {
                    v_msg = v_msg.replace("Data: ", "").replace("]", "").trim()

                    obdController.updateStream(v_msg)
                    obdController.simulateStream()

                    // "-" marks an unknown position; fused location fills it only while both
                    // values are still unset.
                    if (obdController.lat == "-" && obdController.lon == "-" &&
                        FusedLatLongConnect.isLocationAvailable()
                    ) {
                        obdController.lat = FusedLatLongConnect.getLatitude()
                        obdController.lon = FusedLatLongConnect.getLongitude()
                    }

                    var yes = obdController.seq
                    Log.d(Common.LOG_TAG,
                        "Fetch AT : " + fetchNextRecord + " " + (nextSeq < endSeq) + " " + (fetchAt > 0 && (yes - fetchAt >= 0))
                    )
                    // Re-sends the request for nextSeq once, when it is flagged, still below
                    // endSeq, and the live sequence has reached fetchAt. Example: fetchAt 102
                    // fires on the first live record whose seq is 102 or more.
                    if (fetchNextRecord && nextSeq < endSeq && fetchAt > 0 && (yes - fetchAt >= 0)) {
                        fetchNextRecord = false
                        obdController.updateUIText("Re-Requested cache record no " + nextSeq)
                        fetchCacheData(nextSeq)
                    }
                }
                EldBroadcastTypes.ELD_BUFFER_RECORD -> {

                    // Buffer text is "start,end" for the device's cached sequence range.
                    v_msg = v_msg.replace("Buffer: ", "")

                    obdController.addBufferData(v_msg)

                    var startEndSeq = v_msg.split(",")
                    // A pending delete-all takes the reported range and retries the delete instead
                    // of fetching.
                    if (deleteAllBuffer) {
                        deleteAllBuffer = false
                        startSeq = startEndSeq[0].toInt()
                        endSeq = startEndSeq[1].toInt()
                        deleteAllCache()
                        z = false
                    } else if (startSeq == 0 && endSeq == 0) {
                        if (startEndSeq[0].length > 0 && Calculation.isInteger(startEndSeq[0]))
                            startSeq = startEndSeq[0].toInt()
                        nextSeq = startSeq
                        batchStartSeq = startSeq

                        if (startEndSeq[1].length > 0 && Calculation.isInteger(startEndSeq[1])) {
                            endSeq = startEndSeq[1].toInt()
                            batchEndSeq = if (cacheBatchLimit > 0 && endSeq > nextSeq + cacheBatchLimit)
                                nextSeq + cacheBatchLimit
                            else
                                endSeq
                        }
                        z = batchEndSeq > 0 && batchStartSeq <= nextSeq && nextSeq < batchEndSeq
                    } else if (cacheBatchLimit > 0 && batchStartSeq == 0 && batchEndSeq == 0) {
                        if (startEndSeq[0].length > 0 && Calculation.isInteger(startEndSeq[0]))
                            batchStartSeq = startEndSeq[0].toInt()
                        nextSeq = batchStartSeq
                        batchEndSeq = batchStartSeq + cacheBatchLimit
                        if (batchEndSeq > endSeq)
                            batchEndSeq = endSeq
                    } else {
                        // When the device reports an end past endSeq, the live records added since
                        // are deleted one per buffer record: first endSeq + 1, then one higher
                        // each time.
                        if (startEndSeq[1].length > 0 && startEndSeq[1].toInt() > endSeq && Configurations.DELETE_CACHE_RECORDS) {
                            if (deleteLiveCacheId == 0)
                                deleteLiveCacheId = endSeq + 1
                            else
                                deleteLiveCacheId++
                            deleteCache(deleteLiveCacheId)
                        }

                        // Continues a delete job stored in preferences. While the remaining end
                        // lies above the reported start it requests that range again; once it does
                        // not, it removes the stored end, and the next pass removes the job flag.
                        if(appController.prefManager.get("deleteExistingCacheRecords", false)) {
                            val restEnd = appController.prefManager.get("cacheRecordsToBeDeleted", 0L)
                            if(restEnd > 0) {
                                addToDebug("Delete Seq not complete yet.")
                                val restStart = if(startEndSeq[0].isEmpty()) endSeq
                                    else startEndSeq[0].toInt()
                                if(restEnd > restStart) {
                                    addToDebug("Requesting remaining to Delete from " + restStart + " till " + restEnd)
                                    if (Configurations.DELETE_CACHE_RECORDS) {
                                        deleteCache(restStart, restEnd.toInt())
                                    }
                                } else {
                                    addToDebug("Deleted all existing records.")
                                    appController.prefManager.remove("cacheRecordsToBeDeleted")
                                }
                            } else {
                                addToDebug("Delete Routine complete.")
                                appController.prefManager.remove("deleteExistingCacheRecords")
                            }
                        }

                        z = false
                    }


                    if (z) {
                        obdController.updateUIText("Has Cache data. Retrieving records from "
                                + batchStartSeq + " to " + batchEndSeq
                                + " with batch limit of " + cacheBatchLimit)
                        obdController.cacheDataFetchStarted()
                        fetchCacheData(nextSeq)
                    }
                }
                // Saves each cached record (its sequence is the last comma field) and then decides
                // whether the whole fetch ended, the batch ended, or the next sequence should be
                // requested.
                EldBroadcastTypes.ELD_CACHED_RECORD -> {
                    v_msg = v_msg.replace("Record: ", "").trim()
                    val sequence = v_msg.split(",").last().toInt()
                    val nextBatchCheck = sequence + 1 == batchEndSeq
                    val nextBatchElseCheckPos = cacheBatchLimit > 0 && (sequence < nextSeq + cacheBatchLimit)
                    val nextBatchElseCheckNeg = sequence >= nextSeq + cacheBatchLimit
                    // Example with batch 50..60 and endSeq 75: records 50 to 59 each request the
                    // next sequence. Record 60 satisfies isBatchComplete, so 50..60 is deleted and
                    // the batch bounds are zeroed for the next buffer record. Record 75 ends the
                    // fetch.
                    val lastCacheCheck = sequence <= batchEndSeq
                    val isBatchEnd = sequence == endSeq
                    val isBatch = cacheBatchLimit > 0
                    val isBatchComplete = isBatch && sequence >= batchStartSeq + cacheBatchLimit


                    // A failed save is only printed, so the sequence logic below still advances
                    // past that record.
                    try {
                        cacheHandler.saveCacheRecord(sequence, v_msg, obdController)

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    obdController.updateUIText("Next record check " +
                            nextBatchCheck + " & " + nextBatchElseCheckPos + " else " +
                            nextBatchElseCheckNeg
                    )

                    if (isBatchEnd) {
                        obdController.updateUIText("End of cache record fetch sequence")
                        obdController.cacheDataFetchComplete()
                        // Completion is checked before batch completion, so a final record that
                        // also fills a batch does not trigger the batch delete.
                        resetCacheSequence()
                    }  else if (isBatch && isBatchComplete) {
                        obdController.updateUIText("End of batch request from " + batchStartSeq + " to " + batchEndSeq)
                        // Zeroed bounds make the next buffer record take the batch-restart branch.
                        deleteCache(batchStartSeq, batchEndSeq)
                        batchStartSeq = 0
                        batchEndSeq = 0
                    } else if (!isBatch || !isBatchComplete) {
                        if (lastCacheCheck) {
                            nextSeq++
                            fetchAt = obdController.seq + 2
                            fetchNextRecord = true
                            obdController.updateUIText("Requested cache record no " + nextSeq + " of " + batchEndSeq)
                            fetchCacheData(nextSeq)
                        }
                    }
                }
                EldBroadcastTypes.ELD_FUEL_RECORD -> {
                    val fueldata = rec as EldFuelRecord
                    // Fuel events are saved at most once per SAFETY_EVENTS_TIMEINTERVAL seconds
                    // (1800 by default, i.e. 1,800,000 ms). The last save time is kept as a string
                    // preference, and a stored 0 always allows a save.
                    if (appController.prefManager.get("SAFETY_EVENT_TRACKING_TOGGLE", true)) {
                        var lastSpeedRecordTime =
                            appController.prefManager
                                .get("LAST_FUEL_SAFETY_EVENT_SAVED", "0").toLong()
                        val recordTime = System.currentTimeMillis()
                        val timeInterval = appController.prefManager.get("SAFETY_EVENTS_TIMEINTERVAL", 1800L) * 1000
                        if (lastSpeedRecordTime == 0L || recordTime - lastSpeedRecordTime >= timeInterval) {
                            saveFuelEvent(fueldata)
                            appController.prefManager.update("LAST_FUEL_SAFETY_EVENT_SAVED", recordTime.toString())
                        }
                    }

                }
                EldBroadcastTypes.ELD_DRIVER_BEHAVIOR_RECORD -> {
                    val dbrec = rec as EldDriverBehaviorRecord
                    // Same throttle as fuel, with its own timestamp key, so the two event kinds
                    // are limited independently.
                    if (appController.prefManager.get("SAFETY_EVENT_TRACKING_TOGGLE", true)) {
                        var lastSpeedRecordTime =
                            appController.prefManager
                                .get("LAST_DRIVER_SAFETY_EVENT_SAVED", "0").toLong()
                        val recordTime = System.currentTimeMillis()
                        val timeInterval = appController.prefManager.get("SAFETY_EVENTS_TIMEINTERVAL", 1800L) * 1000
                        if (lastSpeedRecordTime == 0L || recordTime - lastSpeedRecordTime >= timeInterval) {
                            saveDriverEvent(dbrec)
                            appController.prefManager.update("LAST_DRIVER_SAFETY_EVENT_SAVED", recordTime.toString())
                        }
                    }
                }
            }

            // Checked after the record is handled, so a force-cancel still processes the current
            // broadcast before disconnecting.
            if (obdController.forceCancel) {
                disconnectELD()
            }
        }
    }

    /**
     * Stores one driver-behaviour snapshot on the IO scope with sync and delete status 0; all
     * readings are stored as strings.
     */
    private fun saveDriverEvent(dataRec: EldDriverBehaviorRecord) {
        coroutineScope.launch {
            appController.driverDataRepository.addDriverData(
                driverData = DriverData(
                    userId = AppController.userId,
                    vin = AppController.vehicleVIN,
                    deviceId = appController.prefManager.get("ssid", ""),
                    companyID = AppController.companyId.toString(),
                    deleteStatus = 0,
                    syncStatus = 0,
                    createdAt = System.currentTimeMillis().toString(),
                    updatedAt = System.currentTimeMillis().toString(),
                    device = "sollaria",
                    cruiseSetSpeed = dataRec.cruiseSetSpeed_kph.toString(),
                    cruiseStatus = dataRec.cruiseStatus.toString(),
                    throttlePosition = dataRec.throttlePosition_pct.toString(),
                    acceleratorPosition = dataRec.acceleratorPosition_pct.toString(),
                    brakePosition = dataRec.brakePosition_pct.toString(),
                    seatBeltStatus = dataRec.seatBeltStatus.toString(),
                    steeringWheelAngle = dataRec.steeringWheelAngle_deg.toString(),
                    absStatus = dataRec.absStatus.toString(),
                    stabilityStatus = dataRec.stabilityStatus.toString(),
                    brakeSystemPressure = dataRec.brakeSystemPressure_kpa.toString(),
                )
            )
        }
    }

    /**
     * Stores one fuel snapshot the same way as driver events, tagged with device "sollaria" and
     * the saved ssid.
     */
    private fun saveFuelEvent(fuelRec: EldFuelRecord) {
        coroutineScope.launch {
            appController.fuelDataRepository.addFuelData(
                fuelData = FuelData(
                    userId = AppController.userId,
                    vin = AppController.vehicleVIN,
                    deviceId = appController.prefManager.get("ssid", ""),
                    companyID = AppController.companyId.toString(),
                    deleteStatus = 0,
                    syncStatus = 0,
                    createdAt = System.currentTimeMillis().toString(),
                    updatedAt = System.currentTimeMillis().toString(),
                    device = "sollaria",
                    fuelLevelPercent = fuelRec.fuelLevelPercent.toString(),
                    fuelIntegratedLiters = fuelRec.fuelIntegratedLiters.toString(),
                    totalFuelConsumedLiters = fuelRec.totalFuelConsumedLiters.toString(),
                    fuelRateLitersPerHours = fuelRec.fuelRateLitersPerHours.toString(),
                    idleFuelConsumedLiters = fuelRec.idleFuelConsumedLiters.toString(),
                    idleTimeHours = fuelRec.idleTimeHours.toString(),
                    stateHighRPM = fuelRec.stateHighRPM.toString(),
                    stateUnsteady = fuelRec.stateUnsteady.toString(),
                    stateEnginePower = fuelRec.stateEnginePower.toString(),
                    stateAccel = fuelRec.stateAccel.toString(),
                    stateEco = fuelRec.stateEco.toString(),
                    stateAnticipate = fuelRec.stateAnticipate.toString()
                )
            )
        }
    }

    /**
     * Logs the text and forwards it as a one-item list to the app's debug data; any exception is
     * only logged.
     */
    private fun addToDebug(data: String) {
        Log.d(Common.LOG_TAG, "Debug data: " + data)
        try {
            val debugDataList: ArrayList<String> = ArrayList<String>()
            debugDataList.add(data)
            appController.addDebugData(debugDataList, null)
        } catch (e: Exception) {
            ErrorLog.mErrorLog(e);
        }
    }

    /**
     * Deletes the whole startSeq..endSeq range. Any result other than SUCCESS, including null when
     * deletes are disabled, sets deleteAllBuffer to retry on the next buffer record.
     */
    fun deleteAllCache() {
        val err = deleteCache(startSeq, endSeq)
        obdController.updateUIText(
                "Request record stat for " + startSeq + ", " + endSeq + ":- " + err)
        if (err != EldBleError.SUCCESS)
            deleteAllBuffer = true
    }

    /**
     * Deletes start..end, or just start when end is null. Returns null without contacting the
     * device when DELETE_CACHE_RECORDS is off.
     */
    private fun deleteCache(start: Int, end: Int? = null): EldBleError? {
        var err: EldBleError? = null
        if (Configurations.DELETE_CACHE_RECORDS)
            err = mEldManager.DeleteRecord(start, end?:start)
        obdController.updateUIText(("Request Delete Record stat for " + start + ", " + end + ":- " + err))
        return err
    }

    /**
     * Requests one cached record, or the device's default record when seq is 0 or negative, then
     * clears fetchNextRecord. The return value is always "started" whatever the device error.
     */
    fun fetchCacheData(seq: Int = 0): String {
        val err: EldBleError
        if (seq > 0)
            err = mEldManager.RequestRecord(seq) as EldBleError
        else
            err = mEldManager.RequestRecord() as EldBleError

        // A new sequence is remembered and re-arms retryCache. Repeating the last requested
        // sequence advances nextSeq by one in either branch.
        if (seq != lastCache) {
            lastCache = seq
            retryCache = true
        } else {
            if (retryCache) {
                retryCache = false
                nextSeq++
            }
            else {
                nextSeq++
                retryCache = false
            }
        }
        obdController.updateUIText("Request record stat for " + seq + ":- " + err)
        fetchNextRecord = false
        return "started"
    }

    /**
     * Starts background work first (a tagged one-time WorkManager request on API 31+, the service
     * otherwise), then subscribes bleDataCallback to the listed broadcast types and connects to
     * eldId.
     */
    fun connectToELD(eldId: String) {
        if (Build.VERSION.SDK_INT >= 31) {
            try {
                val workManager = WorkManager.getInstance(activity)
                    .enqueue(OneTimeWorkRequest.Builder(SOLLARIAWorkManager::class.java).addTag("SOLLARIA_work_manager_TAG").build())
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else {
            startService()
        }

        mEldId = eldId
        mEldManager.ConnectToEld(
                bleDataCallback,
                EnumSet.of(
                        EldBroadcastTypes.ELD_BUFFER_RECORD,
                        EldBroadcastTypes.ELD_CACHED_RECORD,
                        EldBroadcastTypes.ELD_DATA_RECORD,
                        EldBroadcastTypes.ELD_DIAGNOSTIC_RECORD,
                        EldBroadcastTypes.ELD_RAW_DIAGNOSTIC_RECORD,
                        EldBroadcastTypes.ELD_ENGINE_RECORD,
                        EldBroadcastTypes.ELD_FUEL_RECORD,
                        EldBroadcastTypes.ELD_DRIVER_BEHAVIOR_RECORD,
                        EldBroadcastTypes.ELD_TRANSMISSION_RECORD,
                        EldBroadcastTypes.ELD_EMISSIONS_RECORD
                ),
                bleConnectionStateChangeCallback,
                eldId
        )
    }

    /**
     * The service class comes from the current activity's sollariaServiceClass.
     */
    fun startService() {
        val serviceIntent = Intent(appController.currentActivity, appController.currentActivity.sollariaServiceClass)
        appController.currentActivity.startService(serviceIntent)
    }

    /**
     * Flags the disconnect as requested, posts DisconnectEld to the main looper, and reports
     * "disconnected" unless a firmware flash is in progress.
     */
    fun disconnectELD() {
        obdController.setDisconnectRequested(true)
        Handler(Looper.getMainLooper()).post {
            mEldManager.DisconnectEld()
        }
        obdController.forceCancel = false
        if(obdController.status != "flashing") {
            obdController.updateStatus("disconnected")
            MixpanelEvents.setEldDisconnectedConnected("disconnection requested")
        }
        // Blocks the calling thread for one second before clearing the disconnect-requested flag.
        // When the caller is not the main thread, this keeps the flag set while the posted
        // disconnect runs.
        try {
            Thread.sleep(1000)
        } catch (e: InterruptedException) {
            ErrorLog.mErrorLog(e);
        }
        obdController.setDisconnectRequested(false)
    }

    /**
     * Writes the VIN to the device and returns true only when SetVin returns SUCCESS. Failure
     * reasons go to the dashboard debug text, and exceptions are logged and return false.
     */
    fun setVin(vinNo: String):Boolean {
        Log.d(Common.LOG_TAG, "Set Vin:-"+vinNo+"-\tlength:"+vinNo.length)
        var success = false
        try {
            val setVin = mEldManager.SetVin(vinNo)
            Log.d(Common.LOG_TAG, "Set Vin Result: " + setVin)
            if(setVin == EldBleError.SUCCESS) {
                // The toast is posted to the UI thread, and any toast error is ignored so it
                // cannot change the result.
                appController.currentActivity.runOnUiThread {
                    try {
                        Toast.makeText(appController, "Vin Flash success", Toast.LENGTH_SHORT).show()
                    } catch (e: Exception) {}
                }
                success = true
            } else {
                DashboardActivity.addDashboardDebugText("Vin Flash failed. Reason : " + setVin)
            }
        } catch (e: Exception) {
            ErrorLog.mErrorLog(e)
        }
        return success
    }

    companion object {
        /**
         * Reads the library API version without a controller instance, returning "NA" when the
         * version is null.
         */
        fun getApiVersion(appController: AppController): String {
            val mEldManager = EldManager.GetEldManager(appController, "123456789A")
            return mEldManager.GetApiVersion() ?: "NA"
        }
    }

    /**
     * Only starts an update once the stream has started. It uses the version chosen by
     * checkFirmwareUpdate, which is "0" if none was offered.
     */
    fun updateFirmware() {
        if(obdController.doInBackground)
            mEldManager.StartUpdate(updateCallBack, firmwareToUpdate.toString())
    }

    /**
     * Setting nextSeq to endSeq makes the nextSeq < endSeq test fail, and clearing fetchAt and
     * fetchNextRecord disables the re-request in the data branch.
     */
    private fun resetCacheSequence() {
        nextSeq = endSeq
        fetchAt = 0L
        fetchNextRecord = false
    }

}
