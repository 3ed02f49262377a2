/*
 * Drives one ELD over Bluetooth LE through EldManager: scans, picks the device whose id matches
 * the saved "ssid" (else the first found), connects, and reports each step to OBDController
 * through updateStatus and updateUIText. The connection-state callback handles reconnecting and
 * post-connect setup, and the data callback routes each broadcast by type. Buffer records announce
 * the device's stored sequence range, which starts a batch-by-batch cache fetch; cached records
 * are saved and advance that sequence; fuel and driver-behavior records are saved at a throttled
 * rate. The sequence fields startSeq, endSeq, nextSeq and batchStartSeq/batchEndSeq are shared
 * between the buffer, cached and data handlers. checkFirmwareUpdate must run before
 * updateFirmware, because it sets firmwareToUpdate; the firmware callback then reports flashing
 * progress.
 */
package com.zenvirio.trucktax.eld.obd

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Context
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
import com.sollaria.eldblelib.EldBroadcastTypes.ELD_BUFFER_RECORD
import com.sollaria.eldblelib.EldBroadcastTypes.ELD_CACHED_RECORD
import com.sollaria.eldblelib.EldBroadcastTypes.ELD_DATA_RECORD
import com.sollaria.eldblelib.EldBroadcastTypes.ELD_DIAGNOSTIC_RECORD
import com.sollaria.eldblelib.EldBroadcastTypes.ELD_DRIVER_BEHAVIOR_RECORD
import com.sollaria.eldblelib.EldBroadcastTypes.ELD_EMISSIONS_RECORD
import com.sollaria.eldblelib.EldBroadcastTypes.ELD_ENGINE_RECORD
import com.sollaria.eldblelib.EldBroadcastTypes.ELD_FUEL_RECORD
import com.sollaria.eldblelib.EldBroadcastTypes.ELD_RAW_DIAGNOSTIC_RECORD
import com.sollaria.eldblelib.EldBroadcastTypes.ELD_TRANSMISSION_RECORD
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
import com.zenvirio.trucktax.eld.obd.ble.BLEConnection
import com.zenvirio.trucktax.eld.plus.modules.extraevents.data.DriverData
import com.zenvirio.trucktax.eld.plus.modules.extraevents.data.FuelData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.EnumSet

/**
 * The activity is read from appController once, at construction, so the controller stays bound to
 * whichever activity was current then.
 */
class SollaRiaControllerNew(val appController: AppController, val obdController: OBDController) {

    internal val mEldManager: EldManager
    /**
     * The cast throws ClassCastException if currentActivity is not an AppCompatActivity.
     */
    private val activity: AppCompatActivity = appController.currentActivity as AppCompatActivity
    private var mEldId: String? = null

    /**
     * All of these types are subscribed at connect time, but OnDataRecord dispatches only data,
     * buffer, cached, fuel and driver-behavior records; the rest reach only the raw stream.
     */
    private val subscribedRecords = EnumSet.of(
        ELD_BUFFER_RECORD, ELD_CACHED_RECORD, ELD_DATA_RECORD, ELD_DIAGNOSTIC_RECORD,
        ELD_RAW_DIAGNOSTIC_RECORD, ELD_ENGINE_RECORD, ELD_FUEL_RECORD, ELD_DRIVER_BEHAVIOR_RECORD,
        ELD_TRANSMISSION_RECORD, ELD_EMISSIONS_RECORD
    )
    /**
     * One-shot flag: handleDebugDataRequest clears it after the first request, so debug data is
     * asked for at most once unless a caller sets it back to true.
     */
    var reqDebug = true

    /**
     * Property initializers and init blocks run in textual order, so bleDataCallback,
     * bleConnectionStateChangeCallback, fwUpdateCallback, cacheHandler and coroutineScope are
     * still unassigned while this block runs. Nothing reached synchronously from here may use
     * them.
     */
    init {
        mEldManager = EldManager.GetEldManager(activity, "123456789A")
        initializeBLE()
    }

    /**
     * With no adapter or Bluetooth switched off, only a toast is shown; no scan starts, and
     * nothing here retries it, so startBleScan must be called again later.
     */
    private fun initializeBLE() {
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled) {
            Toast.makeText(activity, "Bluetooth is not enabled!", Toast.LENGTH_SHORT).show()
            return
        }
        startBleScan()
    }

    /**
     * Results arrive asynchronously in onScanResult. Example: with saved ssid "B" and devices [A,
     * B], index becomes 1. If "B" is absent, index falls back to 0. With an empty list, index
     * stays -1 and the device is reported as not in range.
     */
    fun startBleScan() {
        try {
            mEldManager.ScanForElds(object : EldBleScanCallback {
                override fun onScanResult(list: ArrayList<EldScanObject>?) {
                    obdController.updateUIText("On Scan Result")
                    if (list != null) {
                        obdController.updateUIText("Device available")
                        var index = -1
                        if (list.size >= 1) {
                            // Prefer the device matching the saved SSID, otherwise take the first one
                            val ssid = appController.prefManager["ssid", ""]
                            for (i in list.indices) {
                                if (ssid == list[i].deviceId) {
                                    index = i
                                    break
                                }
                            }
                            if (index < 0) index = 0
                        }
                        // Given the fallback above, this is true only for an empty list.
                        if (index < 0 || list.size <= index) {
                            obdController.updateUIText("BLE not in range")
                            obdController.updateStatus("notInRange")
                            return
                        }
                        val deviceId = list[index].deviceId
                        obdController.updateUIText("ELD found: $deviceId")
                        obdController.updateStatus("found", list[index])
                    } else {
                        obdController.updateUIText("No BLE in range")
                        obdController.updateStatus("notInRange")
                    }
                }
            })
        } catch (e: IllegalStateException) {
            // If the scanner is already running with this callback, the old session is dropped and
            // the scan is re-posted to the main looper, so the retry runs after this call returns
            // rather than recursing. Any other IllegalStateException only sets SSID status 5;
            // other exception types propagate to the caller.
            val localizedMessage = e.localizedMessage
            if (localizedMessage?.contains("scanner already started with given callback") == true) {
                disconnectELD()
                Handler(Looper.getMainLooper()).post { startBleScan() }
            } else {
                appController.updateSSIDStatus(5)
            }
        }
    }

    /**
     * On Android 12 (API 31, S) and later, background work is enqueued as one-time WorkManager
     * work; on older versions the service is started directly. An enqueue failure is only printed,
     * and the connection is still attempted.
     */
    fun connectToELD(eldId: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            try {
                val workRequest = OneTimeWorkRequest.Builder(SOLLARIAWorkManager::class.java)
                    .addTag("SOLLARIA_work_manager_TAG")
                    .build()
                WorkManager.getInstance(activity).enqueue(workRequest)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            startService()
        }
        mEldId = eldId
        EnumSet.of(
            ELD_BUFFER_RECORD, ELD_CACHED_RECORD, ELD_DATA_RECORD, ELD_DIAGNOSTIC_RECORD,
            ELD_RAW_DIAGNOSTIC_RECORD, ELD_ENGINE_RECORD, ELD_FUEL_RECORD, ELD_DRIVER_BEHAVIOR_RECORD,
            ELD_TRANSMISSION_RECORD, ELD_EMISSIONS_RECORD
        )
        // The return value is not checked; the outcome arrives later through
        // bleConnectionStateChangeCallback.
        mEldManager.ConnectToEld(bleDataCallback, subscribedRecords, bleConnectionStateChangeCallback, eldId)
    }

    private val bleConnectionStateChangeCallback: EldBleConnectionStateChangeCallback = object : EldBleConnectionStateChangeCallback {
        // Only states 0 and 2 are acted on; any other value is just shown as UI text.
        override fun onConnectionStateChange(i: Int) {
            obdController.updateUIText("Connection Status updated: $i")
            when (i) {
                0 -> handleDisconnectedState()
                2 -> handleConnectedState()
            }
        }

        // While OBDController still holds a BLE connection with a device, a drop triggers an
        // immediate reconnect to connectingSSID. In that case isConnected and the reported status
        // are left unchanged.
        private fun handleDisconnectedState() {
            val connection: BLEConnection? = obdController.fetchBleConnection()

            // Reconnect automatically while a device is still attached
            if (connection?.mDevice != null) {
                connectToELD(obdController.connectingSSID)
                return
            }

            obdController.isConnected = false
            obdController.updateStatus("disconnected")
            MixpanelEvents.setEldDisconnectedConnected("disconnected")
        }

        // The flags are set at once. The two parameter enables run 4 s later on the Default
        // dispatcher, and their results are only logged. The job lives in GlobalScope, so a
        // disconnect within those 4 s does not cancel it.
        private fun handleConnectedState() {
            obdController.isConnected = true
            obdController.updateStatus("connected")

            GlobalScope.launch(Dispatchers.Default) {
                delay(4000L)

                val fuelResult = mEldManager.EnableAdditionalParameters(EldParameterTypes.FUEL_PARAMETERS)
                val driverResult = mEldManager.EnableAdditionalParameters(EldParameterTypes.DRIVER_BEHAVIOR)

                withContext(Dispatchers.Main) {
                    Log.d("SOLLARIAController", "onConnectionStateChange: fuel: $fuelResult driver: $driverResult")
                }
            }
        }
    }

    /**
     * Runs for every subscribed broadcast. Each record marks streaming and appends its trimmed
     * text to the raw stream before any type-specific handling.
     */
    private val bleDataCallback: EldBleDataCallback = object : EldBleDataCallback {
        override fun OnDataRecord(
            eldBroadcast: EldBroadcast,
            eldBroadcastTypes: EldBroadcastTypes?
        ) {
            obdController.isStreaming = true
            // The predicate trims every character up to and including space at both ends, so
            // control characters are removed too.
            val broadcastString = eldBroadcast.broadcastString.trim { it <= ' ' }.also(obdController::addRawStream)
            // The start-of-stream tasks run once per stream, because doInBackground is set to true
            // here. resetSequence zeroes startSeq/endSeq, so the next buffer record re-seeds the
            // whole fetch through initializeSequence.
            if (appController.ssidStatus == 3 && !obdController.doInBackground) {
                obdController.updateStatus("streamStarted")
                obdController.updateUIText("Stream Started $broadcastString")
                obdController.doInBackground = true
                handleFirmwareUpdates()
                handleDebugDataRequest()
                resetSequence()
            }

            // Called on every record; once reqDebug has been cleared, this is a no-op.
            handleDebugDataRequest()
            handleResetInfo()

            when (eldBroadcastTypes) {
                ELD_DATA_RECORD -> handleDataRecord(broadcastString)
                ELD_BUFFER_RECORD -> handleBufferRecord(broadcastString)
                ELD_CACHED_RECORD -> handleCachedRecord(broadcastString)
                // The casts require the library to deliver EldFuelRecord and
                // EldDriverBehaviorRecord instances for these types; any other class throws
                // ClassCastException out of the callback.
                ELD_FUEL_RECORD -> handleFuelRecord(eldBroadcast as EldFuelRecord)
                ELD_DRIVER_BEHAVIOR_RECORD -> handleDriverBehaviorRecord(eldBroadcast as EldDriverBehaviorRecord)
                else -> {}
            }

            // forceCancel is checked after the record is processed, so the current record is still
            // handled; disconnectELD clears the flag.
            if (obdController.forceCancel) {
                disconnectELD()
            }
        }
    }

    /**
     * DisconnectEld is posted to the main looper, so it runs after this method returns, even when
     * called on the main thread. disconnectRequested stays true for about 1 s, then a main-thread
     * coroutine clears it.
     */
    fun disconnectELD() {
        obdController.disconnectRequested = true

        Handler(Looper.getMainLooper()).post {
            mEldManager.DisconnectEld()
        }

        obdController.forceCancel = false

        // A "flashing" status set by the firmware callback is kept rather than overwritten with
        // "disconnected".
        if (obdController.status != "flashing") {
            obdController.updateStatus("disconnected")
            MixpanelEvents.setEldDisconnectedConnected("disconnection requested")
        }

        GlobalScope.launch(Dispatchers.Main) {
            delay(1000L)
            obdController.disconnectRequested = false
        }
    }

    /**
     * Maps the library's text notifications to statuses by exact prefix; text matching no prefix
     * is only displayed. updateSizePercentage stays "0%" except for byte-progress messages.
     */
    private val fwUpdateCallback = object : EldFirmwareUpdateCallback {
        override fun onUpdateNotification(string: String) {
            Log.d(LOG_TAG, "onUpdateNotification: $string")
            var updateSizePercentage = "0%"  // default value for no percentage update.

            if (string.startsWith("Status: Downloading firmware update file from server")) {
                obdController.updateStatus("downloading")
            } else if (string.startsWith("Status: Initiating firmware update")) {
                // The text after the prefix must be a bare number; toLong throws
                // NumberFormatException otherwise, and nothing here catches it.
                firmwareSize = string.removePrefix("Status: Initiating firmware update").trim().toLong()
                obdController.updateStatus("update", firmwareSize)
            } else if (string.startsWith("Status: Bytes Uploaded: ")) {
                updatedSize = string.removePrefix("Status: Bytes Uploaded: ").trim().toLong()
                // Multiplying before dividing keeps Long precision. Example: 50000 uploaded of a
                // 200000-byte image gives 5000000 / 200000 = 25, shown as "25%". This relies on
                // firmwareSize having been set by an earlier "Initiating" message.
                val percentMapper = ((updatedSize * 100) / firmwareSize).toInt()
                updateSizePercentage = "$percentMapper%"
                obdController.updateStatus("updating", updateSizePercentage)
            } else if (string.startsWith("Status: Update completed")) {
                obdController.updateStatus("flashing")
            } else if (string.startsWith("Status: Already on latest release")) {
                obdController.updateStatus("streamStarted")
            } else if (string.startsWith("Status: Error")) {
                obdController.updateStatus("firmwareUpdateFailed")
            }

            // Show the text in UI thread
            activity.runOnUiThread {
                var appendText = "BLE Flash $string"
                if (string.startsWith("Status: Bytes Uploaded: ")) {
                    appendText = "BLE Flash Status: Bytes Uploaded: $updateSizePercentage"
                }
                obdController.splashText?.apply {
                    text = appendText
                    visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * The check runs only when isSkipWithin24Hours returns true for connectingSSID.
     */
    private fun handleFirmwareUpdates() {
        if (FirmwareUpdatesHandler().isSkipWithin24Hours(obdController.connectingSSID)) {
            checkFirmwareUpdate()
        }
    }

    /**
     * Does nothing unless Configurations.flashBle is set, and clears flashAvailable first. If the
     * check response does not start with a digit, apiVersion is empty and no status is reported at
     * all.
     */
    fun checkFirmwareUpdate() {
        if (!Configurations.flashBle)
            return
        Configurations.flashAvailable = false
        val updateCheck = mEldManager.CheckFirmwareUpdate()
        // Leading digits of the update check response are the available firmware version
        val apiVersion = StringBuilder().apply {
            for (c in updateCheck) {
                if (c in '0'..'9') append(c) else break
            }
        }.toString()
        if (apiVersion.isNotEmpty()) {
            // toLongOrNull also turns a digit run too long for Long into 0.
            val updateApi = apiVersion.toLongOrNull() ?: 0L
            // A non-numeric device version becomes 0, so any positive API version compares as
            // newer.
            val streamVersion = mEldManager.GetFirmwareVersion().toLongOrNull() ?: 0L

            Log.d(Common.LOG_TAG, "Update Status: API: $apiVersion\tStream: $streamVersion")
            obdController.updateUIText("Versions: $streamVersion - $updateApi")

            // Traced cases: device 310 with API 315 gives 312; device 313 with API 315 is up to
            // date; device 310 with API 320 gives 320; device 315 with API 315 starts a direct
            // update to "312".
            if (streamVersion < updateApi) {
                when {
                    updateApi <= 315 && streamVersion < 312 -> {
                        firmwareToUpdate = 312
                        obdController.firmwareUpdateAvailable(firmwareToUpdate)
                    }
                    updateApi > 315 -> {
                        firmwareToUpdate = updateApi
                        obdController.firmwareUpdateAvailable(firmwareToUpdate)
                    }
                    else -> obdController.firmwareUpToDate()
                }
            } else {
                if (streamVersion == 315L)
                    // This path flashes immediately with fwUpdateCallback, without
                    // firmwareUpdateAvailable, and its result is ignored.
                    mEldManager.StartUpdate(fwUpdateCallback, "312")
                else
                    obdController.firmwareUpToDate()
            }
        }
    }

    private fun handleDebugDataRequest() {
        if (reqDebug && Configurations.sendDebug) {
            reqDebug = false
            mEldManager.RequestDebugData()
        }
    }

    var reqRstInfo = false

    private fun handleResetInfo() {
        if (reqRstInfo) {
            reqRstInfo = false
        }
    }

    /**
     * Strips the "Data: " prefix and "]" characters before passing the record on as the live
     * stream. Latitude and longitude are filled from the fused location only while both still hold
     * "-".
     */
    private fun handleDataRecord(broadcastString: String) {
        obdController.updateStream(broadcastString.replace("Data: ", "").replace("]", "").trim())
        obdController.simulateStream()
        val fusedLatLongConnect = FusedLatLongConnect.Companion
        if (obdController.lat == "-" && obdController.lon == "-" && fusedLatLongConnect.isLocationAvailable) {
            obdController.lat = fusedLatLongConnect.getLatitude()
            obdController.lon = fusedLatLongConnect.getLongitude()
        }
        if (shouldFetchNextRecord()) {
            fetchNextRecord = false
            obdController.updateUIText("Re-Requested cache record no $nextSeq")
            fetchCacheData(nextSeq)
        }
    }

    /**
     * True only while a re-request is pending, the fetch has not reached endSeq, fetchAt is set,
     * and obdController.seq has reached fetchAt. Example: fetchAt 42 matches seq 42 and later.
     * fetchCacheData clears fetchNextRecord at the end of each request.
     */
    private fun shouldFetchNextRecord(): Boolean = fetchNextRecord && nextSeq < endSeq && fetchAt > 0 && (obdController.seq - fetchAt) >= 0

    /**
     * Expects "Buffer: start,end" with at least two integer fields; indexing or toInt throws
     * otherwise. The branches are ordered: a pending delete-all retry comes first, then first
     * seeding, then opening a new batch after the last one ended, then live-record handling.
     */
    private fun handleBufferRecord(broadcastString: String) {
        val bufferData = broadcastString.replace("Buffer: ", "").split(",")
        obdController.addBufferData(broadcastString.replace("Buffer: ", ""))

        when {
            deleteAllBuffer -> handleDeleteAllBuffer(bufferData)
            startSeq == 0 && endSeq == 0 -> initializeSequence(bufferData)
            cacheBatchLimit > 0 && batchStartSeq == 0 && batchEndSeq == 0 -> initializeBatch(bufferData)
            else -> handleExistingBuffer(bufferData)
        }

        if (shouldFetchCacheRecord()) {
            fetchCacheData(nextSeq)
        }
    }

    /**
     * Retry path after a failed deleteAllCache: it re-reads the range and tries again.
     * deleteAllCache sets the flag again on any result other than SUCCESS, including the null
     * returned when deletion is disabled.
     */
    private fun handleDeleteAllBuffer(bufferData: List<String>) {
        deleteAllBuffer = false
        startSeq = bufferData[0].toInt()
        endSeq = bufferData[1].toInt()
        deleteAllCache()
    }

    /**
     * Example: buffer "100,135" with cacheBatchLimit 10 gives startSeq = nextSeq = batchStartSeq =
     * 100 and endSeq 135. Because 135 > 110, batchEndSeq becomes 110, and shouldFetchCacheRecord
     * then requests record 100.
     */
    private fun initializeSequence(bufferData: List<String>) {
        startSeq = bufferData[0].toInt()
        nextSeq = startSeq
        batchStartSeq = startSeq
        bufferData[1].toInt().let {
            if (it.toString().isNotEmpty() && Calculation.isInteger(it.toString())) it else null
        }?.let {
            endSeq = it
            batchEndSeq = if (cacheBatchLimit > 0 && it > nextSeq + cacheBatchLimit) {
                nextSeq + cacheBatchLimit
            } else {
                it
            }
        }
    }

    /**
     * Runs after handleBatchEnd zeroed the batch, and starts the next window at the buffer's
     * current start. Example: start 110 with endSeq 135 gives a batch of 110..120; start 130 gives
     * 140, which is capped to 135.
     */
    private fun initializeBatch(bufferData: List<String>) {
        batchStartSeq = bufferData[0].toInt()
        nextSeq = bufferData[0].toInt()
        batchEndSeq = bufferData[0].toInt() + cacheBatchLimit
        if (batchEndSeq > endSeq) {
            batchEndSeq = endSeq
        }
    }

    /**
     * A buffer end beyond endSeq means records were written after seeding. One live record is
     * deleted per call, starting at endSeq + 1 and then counting up. Example: with endSeq 135,
     * successive calls delete 136, then 137. endSeq itself is not changed.
     */
    private fun handleExistingBuffer(bufferData: List<String>) {
        if (bufferData[1].toInt() > endSeq && Configurations.DELETE_CACHE_RECORDS) {
            deleteLiveCacheId = if (deleteLiveCacheId != 0) deleteLiveCacheId + 1 else endSeq + 1
            deleteCache(deleteLiveCacheId, deleteLiveCacheId)
        }
        handleDeleteExistingCacheRecords(bufferData)
    }

    /**
     * Preference-driven purge from the buffer start up to the stored id. Example: stored 500 and
     * start 480 delete 480..500; once the start is 500 or higher, both preferences are removed.
     * They are also removed when deletion is disabled.
     */
    private fun handleDeleteExistingCacheRecords(bufferData: List<String>) {
        if (appController.prefManager["deleteExistingCacheRecords", false]) {
            val cacheRecordsToBeDeleted = appController.prefManager["cacheRecordsToBeDeleted", 0L]
            if (cacheRecordsToBeDeleted > 0) {
                if (cacheRecordsToBeDeleted > (bufferData[0].toIntOrNull() ?: endSeq) && Configurations.DELETE_CACHE_RECORDS) {
                    deleteCache(bufferData[0].toIntOrNull() ?: endSeq, cacheRecordsToBeDeleted.toInt())
                } else {
                    appController.prefManager.remove("cacheRecordsToBeDeleted")
                    appController.prefManager.remove("deleteExistingCacheRecords")
                }
            }
        }
    }

    /**
     * The batch is treated as half-open [batchStartSeq, batchEndSeq). Example: with 100..110,
     * nextSeq 109 fetches and nextSeq 110 does not.
     */
    private fun shouldFetchCacheRecord(): Boolean = batchEndSeq > 0 && batchStartSeq <= nextSeq && nextSeq < batchEndSeq

    /**
     * The sequence number is the last comma-separated field of the record. If saving fails, the
     * method returns before handleCacheSequence, so the sequence does not advance on this record.
     */
    private fun handleCachedRecord(broadcastString: String) {
        val cache = broadcastString.replace("Record: ", "").trim()
        val cacheSeqNo = cache.split(",").last().toInt()

        try {
            this.cacheHandler.saveCacheRecord(cacheSeqNo.toLong(), cache, obdController)
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        handleCacheSequence(cacheSeqNo)
    }

    /**
     * The order matters: reaching endSeq ends the whole fetch before the batch-size test. Example
     * with batchStartSeq 100: record 109 requests the next record, and record 110 (>= 100 + 10)
     * ends the batch.
     */
    private fun handleCacheSequence(cacheSeqNo: Int) {
        when {
            cacheSeqNo == endSeq -> finishCacheDataFetch()
            cacheBatchLimit > 0 && cacheSeqNo >= batchStartSeq + cacheBatchLimit -> handleBatchEnd()
            cacheSeqNo < batchEndSeq -> fetchNextCacheRecord(cacheSeqNo)
        }
    }

    /**
     * Setting nextSeq to endSeq takes it outside the current batch window, so
     * shouldFetchCacheRecord stops requesting.
     */
    private fun finishCacheDataFetch() {
        obdController.updateUIText("End of cache record fetch sequence")
        obdController.cacheDataFetchComplete()
        resetCacheSequence()
    }

    /**
     * Deletes the whole batch range, batchEndSeq included. The zeroed batch lets the next buffer
     * record open a new batch through initializeBatch.
     */
    private fun handleBatchEnd() {
        obdController.updateUIText("End of batch request from $batchStartSeq to $batchEndSeq")
        deleteCache(batchStartSeq, batchEndSeq)
        resetBatchSequence()
    }

    /**
     * Advances from nextSeq, not from the received number. fetchAt is two data sequences ahead of
     * the current one.
     */
    private fun fetchNextCacheRecord(cacheSeqNo: Int) {
        nextSeq++
        fetchAt = obdController.seq + 2
        fetchNextRecord = true
        obdController.updateUIText("Requested cache record no $nextSeq of $batchEndSeq")
        fetchCacheData(nextSeq)
    }

    /**
     * Non-positive seq values are sent as 0. The library's status is only shown as UI text; the
     * return value is always "started".
     */
    fun fetchCacheData(seq: Int = 0): String {
        val errorStatus = mEldManager.RequestRecord(if (seq > 0) seq else 0)

        // A second consecutive request for the same seq advances nextSeq by one, so the following
        // request moves past that record. A new seq is only remembered in lastCache.
        if (seq != lastCache) {
            lastCache = seq
            retryCache = true
        } else {
            if (retryCache) {
                retryCache = false
                nextSeq++
            } else {
                nextSeq++
            }
        }

        obdController.updateUIText("Request record stat for $seq:- $errorStatus")
        fetchNextRecord = false
        return "started"
    }

    /**
     * Clears the whole stored range. Any result other than SUCCESS leaves deleteAllBuffer set, so
     * the next buffer record retries.
     */
    fun deleteAllCache() {
        val errorStatus = deleteCache(startSeq, endSeq)
        obdController.updateUIText("Request record stat for $startSeq, $endSeq: $errorStatus")
        if (errorStatus != EldBleError.SUCCESS) {
            deleteAllBuffer = true
        }
    }

    /**
     * With to defaulting to seq, a single record is deleted. Returns null, without calling the
     * device, when Configurations.DELETE_CACHE_RECORDS is off.
     */
    private fun deleteCache(seq: Int, to: Int = seq): EldBleError? {
        if (!Configurations.DELETE_CACHE_RECORDS) return null
        val deleteRecord = mEldManager.DeleteRecord(seq, to)
        obdController.updateUIText("Request Delete Record stat for $seq, $to: $deleteRecord")
        return deleteRecord
    }

    /**
     * Throttled save: the last-save time is stored as a millisecond string, and the interval
     * preference is in seconds, default 1800 (1,800,000 ms). Example: a record 1,200,000 ms after
     * the last save is skipped. With no previous save (0), the record is always saved. The
     * timestamp is updated as soon as the save is launched, not when it finishes.
     */
    private fun handleFuelRecord(fuelRec: EldFuelRecord) {
        if (appController.prefManager.get("SAFETY_EVENT_TRACKING_TOGGLE", true)) {
            val lastFuelSafetyEventSaved: Long = appController.prefManager.get("LAST_FUEL_SAFETY_EVENT_SAVED", "0").toLong()
            val currentTimeMillis = System.currentTimeMillis()
            val differenceMin = currentTimeMillis - lastFuelSafetyEventSaved
            val safetyEventTimeInterval: Long = appController.prefManager.get("SAFETY_EVENTS_TIMEINTERVAL", 1800L) * 1000
            if (lastFuelSafetyEventSaved == 0L || differenceMin >= safetyEventTimeInterval) {
                saveFuelEvent(fuelRec)
                appController.prefManager.update("LAST_FUEL_SAFETY_EVENT_SAVED", currentTimeMillis.toString())
            }
        }
    }

    /**
     * Same throttle as fuel records, but with its own timestamp key, so the two event kinds are
     * limited independently.
     */
    private fun handleDriverBehaviorRecord(driverBehaviorRec: EldDriverBehaviorRecord) {
        if (appController.prefManager.get("SAFETY_EVENT_TRACKING_TOGGLE", true)) {
            val lastDriverSafetyEventSaved: Long = appController.prefManager.get("LAST_DRIVER_SAFETY_EVENT_SAVED", "0").toLong()
            val currentTimeMillis = System.currentTimeMillis()
            val differenceMin = currentTimeMillis - lastDriverSafetyEventSaved
            val safetyEventTimeInterval: Long = appController.prefManager.get("SAFETY_EVENTS_TIMEINTERVAL", 1800L) * 1000
            if (lastDriverSafetyEventSaved == 0L || differenceMin >= safetyEventTimeInterval) {
                saveDriverEvent(driverBehaviorRec)
                appController.prefManager.update("LAST_DRIVER_SAFETY_EVENT_SAVED", currentTimeMillis.toString())
            }
        }
    }

    /**
     * The value of obdController.seq at or after which a pending cache re-request may fire; 0
     * means none is pending.
     */
    private var fetchAt: Long = 0L
    private var fetchNextRecord: Boolean = false
    /**
     * startSeq/endSeq hold the device's full stored range, nextSeq is the next record to request,
     * and batchStartSeq/batchEndSeq bound the current window. All zeros mean "not yet seeded".
     */
    private var startSeq = 0
    private var endSeq = 0
    private var nextSeq = 0
    private var batchStartSeq = 0
    private var batchEndSeq = 0
    /**
     * The last live record deleted by handleExistingBuffer; 0 restarts counting from endSeq + 1.
     */
    private var deleteLiveCacheId = 0
    private var previouslyRequested = false
    private var deleteAllBuffer = false

    /**
     * Only the range is zeroed, so the next buffer record takes the initializeSequence branch and
     * re-seeds everything else.
     */
    private fun resetSequence() {
        startSeq = 0
        endSeq = 0
    }

    private fun resetCacheSequence() {
        nextSeq = endSeq
        fetchAt = 0L
        fetchNextRecord = false
    }

    private fun resetBatchSequence() {
        batchStartSeq = 0
        batchEndSeq = 0
    }

    /**
     * firmwareToUpdate is set by checkFirmwareUpdate and consumed by updateFirmware; firmwareSize
     * and updatedSize come from fwUpdateCallback notifications.
     */
    private var firmwareToUpdate: Long = 0L
    private var firmwareSize: Long = 0L
    private var updatedSize: Long = 0L

    /**
     * Runs only once the stream has started (doInBackground). Bluetooth-off and permission errors
     * are turned into user prompts.
     */
    fun updateFirmware() {
        if (obdController.doInBackground) {
            handleCommonErrors(mEldManager.StartUpdate(fwUpdateCallback, firmwareToUpdate.toString()))
        }
    }

    /**
     * API 31+ asks for location plus Bluetooth scan/connect, API 23-30 for location only, and
     * older versions ask for nothing at runtime. Results reach the activity, which must pass them
     * to onRequestPermissionsResult.
     */
    private fun requestPermissions() {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                activity.requestPermissions(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.BLUETOOTH_CONNECT
                    ),
                    REQUEST_BT_PERMISSION
                )
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                activity.requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), REQUEST_BT_PERMISSION)
            }
        }
    }

    /**
     * A value of 0 is PackageManager.PERMISSION_GRANTED. The denial toast appears only when an
     * earlier request has already been made. The scan restarts only when the permissions array is
     * empty, which Android delivers when the request is interrupted.
     */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == REQUEST_BT_PERMISSION) {
            var allGranted = true
            for ((index, value) in grantResults.withIndex()) {
                Log.d("PERMISSIONS", "${permissions[index]}: $value")
                allGranted = allGranted && (value == 0)
            }

            if (!allGranted && previouslyRequested) {
                Toast.makeText(activity, "Bluetooth permission denied - edit in settings", Toast.LENGTH_LONG).show()
            }

            if (permissions.isNotEmpty()) {
                previouslyRequested = true
            } else {
                startBleScan()
            }
        }
    }

    /**
     * Any error other than these two is ignored here.
     */
    private fun handleCommonErrors(err: EldBleError?) {
        when (err) {
            EldBleError.BLUETOOTH_NOT_ENABLED -> {
                val enabler = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                // The result comes back to the activity under REQUEST_ENABLE_BT; nothing here
                // restarts the scan after Bluetooth is enabled.
                @Suppress("DEPRECATION")
                activity.startActivityForResult(enabler, REQUEST_ENABLE_BT)
            }
            EldBleError.PERMISSIONS_DISABLED -> requestPermissions()
            else -> {}
        }
    }

    /**
     * Runs on the IO scope. The arguments are positional, so their order must match the FuelData
     * constructor; "sollaria" is the last argument here but sits at a different position in
     * saveDriverEvent.
     */
    private fun saveFuelEvent(fuelEvent: EldFuelRecord) {
        coroutineScope.launch {
            val fuelDataRepository = appController.fuelDataRepository
            fuelDataRepository.addFuelData(
                FuelData(
                    0L,
                    AppController.userId,
                    AppController.vehicleVIN,
                    appController.prefManager["ssid", ""],
                    AppController.companyId.toString(),
                    0,
                    0,
                    System.currentTimeMillis().toString(),
                    "",
                    System.currentTimeMillis().toString(),
                    "",
                    fuelEvent.fuelLevelPercent.toString(),
                    "",
                    fuelEvent.fuelIntegratedLiters.toString(),
                    fuelEvent.totalFuelConsumedLiters.toString(),
                    fuelEvent.fuelRateLitersPerHours.toString(),
                    fuelEvent.idleFuelConsumedLiters.toString(),
                    fuelEvent.idleTimeHours.toString(),
                    fuelEvent.stateHighRPM.toString(),
                    fuelEvent.stateUnsteady.toString(),
                    fuelEvent.stateEnginePower.toString(),
                    fuelEvent.stateAccel.toString(),
                    fuelEvent.stateEco.toString(),
                    fuelEvent.stateAnticipate.toString(),
                    "",
                    "sollaria"
                )
            )
        }
    }

    /**
     * Failures are logged through ErrorLog and not rethrown.
     */
    private fun addToDebug(string: String) {
        Log.d(Common.LOG_TAG, "Debug data: $string")
        try {
            appController.addDebugData(arrayListOf(string), null)
        } catch (e: Exception) {
            ErrorLog.mErrorLog(e)
        }
    }

    /**
     * Same pattern as saveFuelEvent, on the IO scope; the arguments are positional and must match
     * the DriverData constructor order.
     */
    private fun saveDriverEvent(driverData: EldDriverBehaviorRecord) {
        coroutineScope.launch {
            val driverDataRepository = appController.driverDataRepository
            driverDataRepository.addDriverData(
                DriverData(
                    0L,
                    AppController.userId,
                    AppController.vehicleVIN,
                    appController.prefManager["ssid", ""],
                    AppController.companyId.toString(),
                    0,
                    0,
                    System.currentTimeMillis().toString(),
                    "",
                    System.currentTimeMillis().toString(),
                    "sollaria",
                    "",
                    driverData.cruiseSetSpeed_kph.toString(),
                    driverData.cruiseStatus.toString(),
                    driverData.throttlePosition_pct.toString(),
                    driverData.acceleratorPosition_pct.toString(),
                    driverData.brakePosition_pct.toString(),
                    driverData.seatBeltStatus.toString(),
                    driverData.steeringWheelAngle_deg.toString(),
                    driverData.absStatus.toString(),
                    driverData.stabilityStatus.toString(),
                    driverData.brakeSystemPressure_kpa.toString(),
                    "",
                    "",
                    ""
                )
            )
        }
    }

    private val cacheHandler: CacheRecordHandler = CacheRecordHandler(appController)
    /**
     * Records per batch. Every batching condition checks cacheBatchLimit > 0, so a value of 0
     * makes the batch end equal to endSeq.
     */
    private val cacheBatchLimit = 10
    /**
     * lastCache and retryCache are read and updated only by fetchCacheData, to detect repeated
     * requests for the same sequence.
     */
    private var lastCache = 0
    private var retryCache = true
    private val coroutineScope = CoroutineScope(Dispatchers.IO)

    fun startService() {
        // Used on versions below API 31; newer versions use WorkManager in connectToELD instead.
        val intent = Intent(appController.currentActivity, appController.currentActivity.getSOLLARIAServiceClass())
        appController.currentActivity.startService(intent)
    }

    /**
     * Returns true only when SetVin reports SUCCESS. Any exception is logged and leaves the result
     * false.
     */
    fun setVin(vinNo: String): Boolean {
        var status = false
        try {
            Log.d("SollaRiaControllerNew", "Set Vin: $vinNo, length: ${vinNo.length}")

            val result = mEldManager.SetVin(vinNo)
            Log.d("SollaRiaControllerNew", "Set Vin Result: $result")

            if (result == EldBleError.SUCCESS) {
                // This will run on the main UI thread
                appController.currentActivity.runOnUiThread {
                    try {
                        Toast.makeText(appController, "Vin Flash success", Toast.LENGTH_SHORT).show()
                    } catch (e: Exception) {
                        Log.e("SollaRiaControllerNew", "Failed to show toast: ${e.message}")
                    }
                }
                status = true
            } else {
                DashboardActivity.addDashboardDebugText("Vin Flash failed. Reason: $result")
            }
        } catch (e: Exception) {
            Log.e("SollaRiaControllerNew", "Exception in setVin: ${e.message}")
        }

        return status
    }

    /**
     * Request codes 100 and 101 are compared against results delivered to the activity, so they
     * must not clash with other request codes it uses.
     */
    companion object {
        private const val LOG_TAG = "SollaRiaControllerNew"
        private const val REQUEST_BASE = 100
        private const val REQUEST_BT_PERMISSION = REQUEST_BASE
        private const val REQUEST_ENABLE_BT = REQUEST_BASE + 1

        /**
         * Obtains a manager from the application context, independent of any controller instance,
         * and returns "NA" when the API version is null.
         */
        fun getApiVersion(appController: AppController): String = EldManager.GetEldManager(appController as Context, "123456789A").GetApiVersion() ?: "NA"
    }
}
