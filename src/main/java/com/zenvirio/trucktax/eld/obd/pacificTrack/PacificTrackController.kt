/*
 * Bridges a tracker SDK service to the app's OBDController, covering discovery, connection, live
 * telemetry and stored-event caching. A BLE scan or a USB probe picks a device into bleSelected or
 * usbSelected. connectToELD() then starts and binds the tracker service, directly or through
 * WorkManager. mCommonBroadcastReceiver turns the service's connection-state broadcasts into the
 * callbacks further down, and a connect registers a set of local receivers. Each of those reads
 * the latest values from the AppModel singleton and forwards them to obdController, the
 * repositories or the cache handler. Live events fill obdController.streamBean, while stored
 * events are cached until their sequence meets the first live one or 5000 ms pass with no new
 * stored event.
 */
package com.zenvirio.trucktax.eld.obd.pacificTrack

import android.app.PendingIntent
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Build
import android.os.IBinder
import android.util.Log
import android.widget.Toast

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.hoho.android.usbserial.driver.UsbSerialDriver
import com.hoho.android.usbserial.driver.UsbSerialProber
import com.pt.sdk.BaseRequest
import com.pt.sdk.CustomProber
import com.pt.sdk.EventParam
import com.pt.sdk.GeolocParam
import com.pt.sdk.Sdk
import com.pt.sdk.TelemetryEvent
import com.pt.sdk.VirtualDashboard
import com.pt.sdk.request.GetStoredEventsCount
import com.pt.sdk.request.GetTrackerInfo
import com.pt.sdk.response.outbound.AckStoredEvent
import com.pt.ws.TrackerInfo
import com.pt.ws.VersionInfo
import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.activity.BaseFullActivity
import com.zenvirio.trucktax.eld.common.Common
import com.zenvirio.trucktax.eld.common.Configurations
import com.zenvirio.trucktax.eld.common.Constants
import com.zenvirio.trucktax.eld.common.ErrorLog
import com.zenvirio.trucktax.eld.db.eld.handler.CacheRecordHandler
import com.zenvirio.trucktax.eld.db.eld.handler.FirmwareUpdatesHandler
import com.zenvirio.trucktax.eld.mixpanel.MixpanelEvents
import com.zenvirio.trucktax.eld.obd.OBDController
import com.zenvirio.trucktax.eld.plus.modules.extraevents.data.DriverData
import com.zenvirio.trucktax.eld.plus.modules.extraevents.data.FuelData

import java.io.Serializable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import kotlin.math.roundToInt

import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat
import no.nordicsemi.android.support.v18.scanner.ScanCallback
import no.nordicsemi.android.support.v18.scanner.ScanFilter
import no.nordicsemi.android.support.v18.scanner.ScanResult
import no.nordicsemi.android.support.v18.scanner.ScanSettings

/**
 * Implements the BleProfile callbacks for TrackerService.TrackerBinder. Most connection callbacks
 * only log, and the work happens in the broadcast receivers. Construction needs
 * appController.currentActivity to be set, because both init blocks and every
 * getContext/getActivity call go through it.
 */
class PacificTrackController(
    val appController: AppController,
    val obdController: OBDController
) : BleProfile<TrackerService.TrackerBinder>() {

    companion object {
        const val API_VERSION = "6.8.0 (19)"
    }

    /**
     * Simple class name used as the prefix in enter/exit log lines.
     */
    private val className = this.javaClass.simpleName
    /**
     * IO-dispatcher scope that runs the repository writes in saveDriverEvent, saveSafetyEvent and
     * saveFuelEvent off the calling thread.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO)
    /**
     * Created on first use by getCacheRecordHandler, so construction never builds a handler that
     * is not needed.
     */
    private var _cacheRecordHandler: CacheRecordHandler? = null
    /**
     * USB device chosen by startUsbScan, with its driver and port. connectToELD and
     * startServiceFromWorkManager read its id, port and name into the service intent.
     */
    private var usbSelected: ExtendedUsbDevice? = null
    /**
     * BLE device chosen by the scan callback or by connectToELD(device). Its address and name go
     * into the service intent, and updateTrackerInfo renames it to the tracker serial number.
     */
    private var bleSelected: ExtendedBluetoothDevice? = null
    /**
     * Written by tiRefresh from AppModel tracker info and read by updateTrackerInfo for the serial
     * number and firmware text.
     */
    private var trackerInfo: TrackerInfoT? = null
    /**
     * Sequence number of the last stored (non-live) event. While it is 0, the next stored event is
     * treated as the first and starts the cache fetch.
     */
    private var curBufferIndex = 0
    private var isScanning = false
    /**
     * Time of the last stored event, set on each one in updateTelemetryInfo.
     */
    private var lastCacheTime: Long = 0
    /**
     * Once true, cacheDataFetchComplete is not reported again by cacheTimeout or by the sequence
     * test, whichever of the two ran first.
     */
    private var cacheComplete = false
    /**
     * Sequence number of the first live event. It is 0 until one arrives and is set back to 0 when
     * the cache phase completes.
     */
    private var initStreamIndex = 0
    private var mBluetoothDevice: BluetoothDevice? = null
    private var mDeviceName: String? = null
    private var mTrackerBinder: TrackerService.TrackerBinder? = null
    private var mUsbDevice: UsbDevice? = null
    /**
     * Posted 5000 ms after each stored event and removed again by the next one. It ends the cache
     * phase only when no further stored event arrives in that window.
     */
    private val cacheTimeout = Runnable {
        if (!cacheComplete) {
            cacheComplete = true
            obdController.cacheDataFetchComplete()
            initStreamIndex = 0
        }
    }

    // Init
    init {
        // Initialises the SDK singleton with the application context of the current activity
        // before any receiver or service is set up.
        Sdk.getInstance().initialize(getContext())
        Sdk.getInstance().setApiKey("YOUR_API_KEY")
    }

    /**
     * Lazy getter that builds the handler from appController on first call and returns the same
     * one afterwards.
     */
    private fun getCacheRecordHandler(): CacheRecordHandler {
        if (_cacheRecordHandler == null) {
            _cacheRecordHandler = CacheRecordHandler(appController)
        }
        return _cacheRecordHandler!!
    }


    private val scanner: BluetoothLeScannerCompat = BluetoothLeScannerCompat.getScanner()
    /**
     * Because scanELD sets a report delay, results arrive here as a batch rather than one by one.
     * Each batch clears the controller's device list, keeps only trackers whose advertised name
     * has the required prefix, and then picks one of them. Records with no scan record or no name
     * are dropped by the filter.
     */
    private val scanCallback = object : ScanCallback() {
        override fun onBatchScanResults(trackers: List<ScanResult>) {
            obdController.deviceList.clear()
            if (trackers.isNotEmpty()) {
                val trackerList = trackers.filter { trackerItem ->
                    trackerItem.scanRecord?.deviceName?.startsWith("PT30") == true
                }

                if(trackerList.isNotEmpty()) obdController.updateUIText("ELD(s) found in range")
                // Stays 0 when no ssid is saved or no name matches, so the first filtered tracker
                // is chosen. For example, with trackers [A, B] and a saved ssid equal to B's name,
                // the index becomes 1.
                var selectedIndex = 0
                val ssid = appController.prefManager.get("ssid","")
                if(ssid.isNotEmpty()) {
                    for (i in trackerList.indices) {
                        obdController.updateUIText(trackerList[i].toString())
                        val eldData = ExtendedBluetoothDevice(trackerList[i])
                        obdController.updateUIText(eldData.toString())
                        if(ssid == eldData.name) {
                            selectedIndex = i
                            break
                        }
                    }
                }

                // Fails only when the filtered list is empty, because index 0 is then not below
                // size 0, and that case reports notInRange.
                if(selectedIndex >= 0 && trackerList.size>selectedIndex) {
                    bleSelected = ExtendedBluetoothDevice(trackerList[selectedIndex])
                    obdController.updateUIText("ELD found: ${bleSelected?.name}")
                    obdController.updateStatus("found", bleSelected)
                } else {
                    obdController.updateUIText("No BLE in range")
                    obdController.updateStatus("notInRange")
                }
            } else {
                obdController.updateUIText("No BLE in range")
                obdController.updateStatus("notInRange")
            }

            // Stopping after the first batch means each scanELD call produces one selection at
            // most.
            stopScan()
        }
    }

    /**
     * Stops the scan and clears isScanning. Called by the callback after each batch and by scanELD
     * before a new scan.
     */
    fun stopScan() {
        scanner.stopScan(scanCallback)
        isScanning = false
    }

    /**
     * Switches AppModel out of USB mode and starts a low-latency BLE scan. A scan already running
     * is stopped first so the same callback is never registered twice.
     */
    fun scanELD() {
        if (isScanning) stopScan()
        AppModel.MODE_USB = false

        // A 3000 ms report delay with hardware batching off gives one software-collected batch
        // every 3 seconds in onBatchScanResults.
        val settings = ScanSettings.Builder()
            .setLegacy(false)
            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
            .setReportDelay(3000)
            .setUseHardwareBatchingIfSupported(false).build()

        val filters: MutableList<ScanFilter> = java.util.ArrayList()
        // An empty filter matches every device, so the name-prefix check in the callback does all
        // the filtering.
        val scanFilter = ScanFilter.Builder().build()
        filters.add(scanFilter)
        scanner.startScan(filters, settings, scanCallback)
        isScanning = true
    }

    /**
     * Only records the device and reports it as found. The service is started later by
     * connectToELD().
     */
    fun connectToELD(device: ExtendedBluetoothDevice) {
        this.bleSelected = device
        obdController.updateStatus("found", device)
    }


    /**
     * Handles the REFRESH telemetry action. The event itself is read from AppModel.mLastEvent
     * rather than from the intent.
     */
    private var tmRefresh = object : BroadcastReceiver() {
        override fun onReceive(ctxt: Context, intent: Intent) {
            val methodName: String = Thread.currentThread().stackTrace[2].methodName
            Log.i(
                "App.TAG",
                "Entering tmRefresh onReceive - " + methodName + " " + AppModel.mLastEvent
            )
            if(Configurations.SHOW_LOGCAT_STREAM)
                Log.d(Common.LOG_TAG, AppModel.mLastEvent.toString())
            obdController.updateUIText("tmRefresh " + AppModel.mLastEvent)
            updateTelemetryInfo()
            Log.i("App.TAG", "Exiting tmRefresh onReceive - $methodName")
        }
    }
    private val telemetryIntentFilter = IntentFilter()
    //update tracker status here
    private val trackerIf = IntentFilter()
    /**
     * Wraps AppModel tracker info in TrackerInfoT, which swaps missing fields for empty values.
     * The SN and firmware reads in updateTrackerInfo then work even when no tracker info is
     * stored.
     */
    private var tiRefresh = object : BroadcastReceiver() {
        override fun onReceive(ctxt: Context, intent: Intent) {
            val methodName: String = Thread.currentThread().stackTrace[2].methodName
            trackerInfo = TrackerInfoT(AppModel.getInstance()?.mTrackerInfo)
            Log.i("App.TAG", "Entering tiRefresh onReceive - $methodName $trackerInfo")
            obdController.updateUIText("tiRefresh $trackerInfo")

            updateTrackerInfo()
            Log.i("App.TAG", "Exiting tiRefresh onReceive - $methodName")
        }
    }
    private val trackerUpdateIntentFilter = IntentFilter()
    /**
     * Only logs the update action. Action 4 gets an extra success log line, and other values are
     * ignored.
     */
    private var tupRefresh = object : BroadcastReceiver() {
        override fun onReceive(ctxt: Context, intent: Intent) {
            val methodName: String = Thread.currentThread().stackTrace[2].methodName
            Log.i("App.TAG", "Entering tupRefresh onReceive - $methodName")

            obdController.updateUIText("tupRefresh")
            val action = intent.getIntExtra("action", 0)
            when (action) {
                4 -> Log.d("App.TAG", "Tracker was successfully updated.")
            }

            Log.i("App.TAG", "Exiting tupRefresh onReceive - $methodName")
        }
    }
    private val dtcIntentFilter = IntentFilter()
    /**
     * For GET, builds text from the last DTC event: the malfunction flag, the bus name and the
     * codes joined by commas. deleteCharAt drops the trailing comma, so codes [A, B] give "A,B".
     * For CLEAR, a status extra of 0 (also the default when absent) shows the success toast.
     */
    private var dtcRefresh = object : BroadcastReceiver() {
        override fun onReceive(ctxt: Context, intent: Intent) {
            val methodName: String = Thread.currentThread().stackTrace[2].methodName
            Log.i("App.TAG", "Entering dtcRefresh onReceive - $methodName")

            obdController.updateUIText("dtcRefresh")
            val action = intent.getStringExtra("action")
            val status: Int
            if (action == "GET") {
                val dtcEvent = AppModel.getInstance()?.mLastDTC
                if (dtcEvent != null) {
                    val dtcInfo = StringBuilder()
                    dtcInfo.append("Malfunction Indicator").append(":").append(dtcEvent.mDtc.mil).append("\n")
                        .append("Bus").append(":").append(dtcEvent.mDtc.busType.name)
                        .append("\n")
                    if (dtcEvent.mDtc.codes.size == 0) dtcInfo.append("No codes.") else {
                        for (c in dtcEvent.mDtc.codes) {
                            dtcInfo.append(c).append(",")
                        }
                        dtcInfo.deleteCharAt(dtcInfo.length - 1)
                    }
                }
            } else if (action == "CLEAR") {
                status = intent.getIntExtra("status", 0)
                if (status == 0) {
                    Toast.makeText(ctxt, "DTC cleared!", Toast.LENGTH_LONG).show()
                } else {
                    Toast.makeText(ctxt, "DTC clear failed!", Toast.LENGTH_LONG).show()
                }
            }

            Log.i("App.TAG", "Exiting dtcRefresh onReceive - $methodName")

        }
    }
    private val vinIntentFilter = IntentFilter()
    /**
     * Handles the VIN action by logging AppModel vehicle info and handing over to
     * updateVehicleInfo.
     */
    private var viRefresh = object : BroadcastReceiver() {
        override fun onReceive(ctxt: Context, intent: Intent) {
            val methodName: String = Thread.currentThread().stackTrace[2].methodName
            Log.i(
                "App.TAG",
                "Entering " + "viRefresh onReceive" + " - " + methodName + " " + AppModel.getInstance()?.mVehicleInfo
            )
            obdController.updateUIText("vinRefresh " + AppModel.getInstance()?.mVehicleInfo)

            updateVehicleInfo()
            Log.i("App.TAG", "Exiting viRefresh onReceive - $methodName")
        }
    }

    /**
     * Actions for these filters are added in addBroadcastReceivers, except updIf, which
     * updateFirmware fills for progressRefresh.
     */
    private val safetyEventIntentFilter = IntentFilter()
    private val dbdIf = IntentFilter()
    private val updIf = IntentFilter()
    /**
     * Saves dashboard snapshots only while the SAFETY_EVENT_TRACKING_TOGGLE preference is on, and
     * it defaults to on.
     */
    private var dbdRefresh = object : BroadcastReceiver() {
        override fun onReceive(ctxt: Context, intent: Intent) {
            if(appController.prefManager.get("SAFETY_EVENT_TRACKING_TOGGLE", true)) {
                updateDashboard()
            }
        }
    }

    private val spnIntentFilter = IntentFilter()
    /**
     * Scales the last SPN value by 0.4 and rounds it for a percentage line, so a raw 200 gives
     * 80%. A missing SPN event counts as 0 and gives 0%.
     */
    private var spnRefresh = object : BroadcastReceiver() {
        override fun onReceive(ctxt: Context, intent: Intent) {
            val methodName = Thread.currentThread().stackTrace[2].methodName
            Log.i("App.TAG", "Entering spnRefresh onReceive - $methodName")
            val sb = StringBuilder()
            val lvl = AppModel.getInstance()?.mLastSPNEv?.value ?: 0
            val value = (lvl * 0.4f).roundToInt()
            sb.append("Tank 1 level: ").append(value).append("%")
            obdController.updateUIText("spnRefresh $sb")
            Log.i("App.TAG", "Exiting spnRefresh onReceive - $methodName")
        }
    }

    /**
     * Queues one DriverData row on the IO scope. Only the brake pedal (formatted as an integer)
     * and seat-belt fields carry snapshot data, and both timestamp fields hold the current time in
     * milliseconds as text.
     */
    private fun saveDriverEvent(ss: VirtualDashboard.Snapshot) {
        coroutineScope.launch {
            appController.driverDataRepository.addDriverData(
                DriverData(
                    0L,
                    AppController.userId,
                    AppController.vehicleVIN ?: "",
                    appController.prefManager.get("ssid", ""),
                    AppController.companyId.toString(),
                    0,
                    0,
                    System.currentTimeMillis().toString(),
                    "",
                    System.currentTimeMillis().toString(),
                    "pt30",
                    "",
                    "",
                    "",
                    "",
                    "",
                    toFormattedNumber(ss.brakePedal),
                    ss.seatBelt.toString(),
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    ""
                )
            )
        }
    }

    /**
     * Queues a DriverData row whose last three fields hold the yes/no flags for harsh
     * acceleration, braking and cornering. seRefresh passes exactly one "yes".
     */
    private fun saveSafetyEvent(isHarshAcc: String, isHarshBrake: String, isHarshCorn: String) {
        coroutineScope.launch {
            appController.driverDataRepository.addDriverData(
                DriverData(
                    0L,
                    AppController.userId,
                    AppController.vehicleVIN,
                    appController.prefManager.get("ssid", ""),
                    AppController.companyId.toString(),
                    0,
                    0,
                    System.currentTimeMillis().toString(),
                    "",
                    System.currentTimeMillis().toString(),
                    "pt30",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    isHarshAcc,
                    isHarshBrake,
                    isHarshCorn
                )
            )
        }
    }

    /**
     * Chooses the flag set from the event code of AppModel.mLastEvent. Codes other than the three
     * MEMS events save nothing, but the UI line and updateSE still run.
     */
    private var seRefresh = object : BroadcastReceiver() {
        override fun onReceive(ctxt: Context, intent: Intent) {
            val methodName: String = Thread.currentThread().stackTrace[2].methodName
            Log.i(
                "App.TAG",
                "Entering seRefresh onReceive - $methodName ${AppModel.mLastSEvent}"
            )

            AppModel.mLastEvent?.mEvent.let {
                when (it) {
                    EventParam.EV_MEMS_ACC -> {
                        saveSafetyEvent("yes", "no", "no")
                    }

                    EventParam.EV_MEMS_BRK -> {
                        saveSafetyEvent("no", "yes", "no")
                    }

                    EventParam.EV_MEMS_COR -> {
                        saveSafetyEvent("no", "no", "yes")
                    }

                    else -> {}
                }
            }
            obdController.updateUIText("seRefresh " + AppModel.mLastSEvent)
            updateSE()
            Log.i("App.TAG", "Exiting seRefresh onReceive - $methodName")
        }
    }

    /**
     * Receives the service's connection broadcasts. The device extra is read as a UsbDevice or a
     * BluetoothDevice depending on AppModel.MODE_USB, and if that read throws, both stay null.
     */
    private val mCommonBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Log.d("App.TAG", "OnCommonBroadcastReceiver action: ${intent.action}")
            var deviceBLE: BluetoothDevice?
            var deviceUSB: UsbDevice?
            try {
                if (AppModel.MODE_USB) {
                    deviceUSB = intent.getParcelableExtra("no.nordicsemi.android.nrftoolbox.EXTRA_DEVICE")
                    deviceBLE = null
                } else {
                    deviceBLE = intent.getParcelableExtra("no.nordicsemi.android.nrftoolbox.EXTRA_DEVICE")
                    deviceUSB = null
                }
            } catch (e: Exception) {
                Log.d("Exception", "onReceive: ${e.stackTrace}")
                deviceBLE = null
                deviceUSB = null
            }
            when (intent.action) {
                "no.nordicsemi.android.nrftoolbox.BROADCAST_CONNECTION_STATE" -> {
                    // A missing state extra defaults to 0 and is handled as a disconnect.
                    val state =
                        intent.getIntExtra("no.nordicsemi.android.nrftoolbox.EXTRA_CONNECTION_STATE", 0)
                    Log.d("App.TAG", "OnCommonBroadcastReceiver state: $state")

                    when (state) {
                        // connected
                        1 -> {
                            obdController.connected = true
                            mDeviceName = intent.getStringExtra("no.nordicsemi.android.nrftoolbox.EXTRA_DEVICE_NAME")
                            if (AppModel.MODE_USB)
                                // The connected branch uses !!, so a broadcast without the
                                // device extra throws here.
                                onDeviceConnected(deviceUSB!!)
                            else
                                onDeviceConnected(deviceBLE!!)
                        }

                        // disconnected
                        0 -> {
                            // Clears the connection flag before the disconnect handler runs. In
                            // USB mode that handler unbinds the service.
                            obdController.connected = false
                            if (AppModel.MODE_USB) {
                                onDeviceDisconnected(deviceUSB)
                                MixpanelEvents.setEldDisconnectedConnected("disconnected")
                            } else {
                                onDeviceDisconnected(deviceBLE!!, 0)
                                MixpanelEvents.setEldDisconnectedConnected("disconnected")
                            }
                            mDeviceName = null
                        }

                        // connecting
                        2 -> {
                            obdController.setConnecting(true)
                            Log.v("Tag", "** Connecting from receiver **")
                            if (deviceBLE != null)
                                onDeviceConnecting(deviceBLE)
                        }

                        // disconnecting
                        3 -> {
                            obdController.setConnecting(false)
                            if (deviceBLE != null)
                                onDeviceDisconnecting(deviceBLE)
                        }

                        // link loss
                        -1 -> {
                            // onLinkLossOccurred only logs, so the visible effect is the same
                            // disconnect handling as state 0, with reason 3 in BLE mode.
                            obdController.connected = false
                            onLinkLossOccurred(deviceBLE)

                            if (AppModel.MODE_USB) {
                                onDeviceDisconnected(deviceUSB)
                                MixpanelEvents.setEldDisconnectedConnected("link loss")
                            } else {
                                if (deviceBLE != null)
                                    onDeviceDisconnected(deviceBLE, 3)
                                MixpanelEvents.setEldDisconnectedConnected("link loss")
                            }
                            mDeviceName = null
                        }

                        // device not supported
                        -2 -> {
                            // Nothing is reported when the broadcast carries no BLE device, but
                            // the name is still cleared.
                            if (deviceBLE != null) {
                                onDeviceNotSupported(deviceBLE)
                                onDeviceDisconnected(deviceBLE, 4)
                                MixpanelEvents.setEldDisconnectedConnected("device not supported")
                            }
                            mDeviceName = null
                        }
                    }
                }

                "no.nordicsemi.android.nrftoolbox.BROADCAST_SERVICES_DISCOVERED" -> {
                    // A primary service means the device is usable. Without one the device is
                    // treated as not supported.
                    val primaryService = intent.getBooleanExtra("no.nordicsemi.android.nrftoolbox.EXTRA_SERVICE_PRIMARY", false)
                    val secondaryService = intent.getBooleanExtra("no.nordicsemi.android.nrftoolbox.EXTRA_SERVICE_SECONDARY", false)
                    if (primaryService)
                        onServicesDiscovered(deviceBLE, secondaryService)
                    else
                        onDeviceNotSupported(deviceBLE)
                }

                "no.nordicsemi.android.nrftoolbox.DEVICE_READY" -> onDeviceReady(deviceBLE!!)

                "com.pt.BROADCAST_FAILED_TO_CONNECT" -> {
                    // Clears the connection flag and passes the reason extra, default 0, to the
                    // callback.
                    obdController.connected = false
                    val reason = intent.getIntExtra("no.nordicsemi.android.nrftoolbox.EXTRA_REASON", 0)
                    onDeviceFailedToConnect(deviceBLE!!, reason)
                }
            }
        }
    }

    /**
     * Sets mService from the binder through getService, then returns early if the binder is null.
     * Otherwise it hands the binder to onServiceBound and reports connected or connecting,
     * depending on the service's own isConnected.
     */
    private val mServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder?) {
            mService = getService(service)
            mBluetoothDevice = mService?.bluetoothDevice
            if (service == null) return
            mService?.let { onServiceBound(it) }
            mDeviceName = mService?.deviceName
            if (mService?.isConnected == true) {
                mBluetoothDevice?.let { onDeviceConnected(it) }
            } else {
                mBluetoothDevice?.let { onDeviceConnecting(it) }
            }
        }

        // Clears all service-derived state. onServiceUnbound then reports a disconnect and
        // unregisters the common and USB receivers.
        override fun onServiceDisconnected(name: ComponentName) {
            mService = null
            mDeviceName = null
            mBluetoothDevice = null
            onServiceUnbound()
        }
    }

    /**
     * Registered by startUsbScan for USB detach events. Each detach runs a new USB scan so
     * usbSelected and the status match the devices still attached.
     */
    private val mUSBEventReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Log.d("App.TAG", "Entering BleProfileServiceReadyActivity mUSBEventReceiver onReceive")
            startUsbScan()
            Log.d("App.TAG", "Exiting BleProfileServiceReadyActivity mUSBEventReceiver onReceive")
        }
    }

    /**
     * Registers the connection-state receiver and binds with flags 0. That bind does not create
     * the service; it attaches only if the service is already running, for example after the app's
     * UI is recreated.
     */
    init {
        Log.i("App.TAG", "Registering mCommonBroadcastReceiver")
        LocalBroadcastManager.getInstance(getActivity())
            .registerReceiver(mCommonBroadcastReceiver, makeIntentFilter())
        getActivity().bindService(Intent(getActivity(), getActivity().getServiceClass()), mServiceConnection, 0)
    }

    /**
     * Firmware progress receiver. Action 2 carries a progress value in arg, and actions -1, 0 and
     * 3 unregister this receiver. Every action except 2 is also shown as a status line.
     */
    private val progressRefresh = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Configurations.SHOW_LOGCAT_ELD_CONNECTION = true
            val action = intent.getIntExtra("action", 0)
            if (action != 2) {
                obdController.updateUIText("Firmware Update Status: $action")
            }
            when (action) {
                -1 -> stopFirmwareUpdate()
                0 -> stopFirmwareUpdate()
                2 -> {
                    val progress = intent.getIntExtra("arg", 0)
                    obdController.updateUIText("Firmware Update at $progress")
                }
                3 -> stopFirmwareUpdate()
            }
        }
    }


    /**
     * Splits AppModel.mLastEvent into live and stored handling. Live events set streaming on, fill
     * streamBean and may trigger a firmware check. Stored events go to the cache and drive the
     * cache-complete logic. A null non-null-asserted field throws inside the try: the catch logs
     * it, fields already set keep their values, and addRawStream is skipped for that event.
     */
    private fun updateTelemetryInfo() {
        Log.d("App.TAG", "updateTelemetryInfo")
        if (AppModel.mLastEvent != null) {
            try {
                if (AppModel.mLastEvent?.isLive == true) {
                    // Remembers the sequence of the first live event, which the cache-complete
                    // test compares against.
                    if(initStreamIndex == 0)
                        initStreamIndex = AppModel.mLastEvent!!.mSeq.toInt()
                    appController.obdController?.setStreaming(true)
                    // doInBackground works as a once-per-stream latch: the first live event
                    // reports streamStarted, flips it to true, and checks for firmware only when
                    // isSkipWithin24Hours returns true for the connecting serial.
                    if(!obdController.doInBackground) {
                        obdController.updateStatus("streamStarted")
                        obdController.updateUIText("Stream Started ${AppModel.mLastEvent}")
                        obdController.doInBackground = !obdController.doInBackground
                        val lastCheckedTime = FirmwareUpdatesHandler().isSkipWithin24Hours(obdController.connectingSSID)
                        if(lastCheckedTime){
                            checkFirmwareUpdate()
                        }
                    }

                    val strb = obdController.streamBean
                    // Engine-on and engine-off events set the status directly. Any other event
                    // derives it from RPM, so 650 gives 1 and 0 gives 0.
                    when (AppModel.mLastEvent?.mEvent) {
                        EventParam.EV_ENGINE_ON -> strb.engineStatus = 1
                        EventParam.EV_ENGINE_OFF -> strb.engineStatus = 0
                        else -> strb.engineStatus =
                            if (AppModel.mLastEvent?.mRpm?.toInt()!! > 0) 1 else 0
                    }
                    if(strb.engineStatus==1)
                        appController.stopEngineEventTimer()
                    strb.utcDate = AppModel.mLastEvent.mDateTime.date
                    strb.utcTime = AppModel.mLastEvent.mDateTime.time
                    strb.latitude = AppModel.mLastEvent.mGeoloc.latitude.toString()
                    strb.longitude = AppModel.mLastEvent.mGeoloc.longitude.toString()
                    strb.gpsHeading = AppModel.mLastEvent?.mGeoloc?.heading?.toInt()!!
                    strb.gpsSpeed = AppModel.mLastEvent?.mGeoloc?.speed?.toInt()!!
                    strb.gpsStat = AppModel.mLastEvent?.mGeoloc?.satCount?.toInt()!!
                    // DOP goes through its string form, so a value that does not parse becomes
                    // 0.0.
                    strb.gpsDOP = AppModel.mLastEvent.mGeoloc.dop.toString().toDoubleOrNull()?:0.0
                    val mOdometer = AppModel.mLastEvent?.mOdometer
                    // A missing odometer is stored as -1. Otherwise the value is truncated to
                    // whole units, so 12345.9 gives 12345.
                    val odo: Long  = if(mOdometer != null) AppModel.mLastEvent?.mOdometer?.toDouble()!!.toLong() else -1
                    strb.odometer = odo
                    strb.speed = AppModel.mLastEvent?.mVelocity?.toInt()!!
                    strb.engineHours = AppModel.mLastEvent?.mEngineHours?.toDouble()!!
                    strb.rpm = AppModel.mLastEvent?.mRpm?.toInt()!!
                    strb.sequence = AppModel.mLastEvent?.mSeq?.toLong() ?: 0
                } else {
                    // The first stored event starts the cache fetch and logs the first live
                    // sequence, the stored sequence minus one, the stored sequence, and their
                    // difference. For example, first live 120 and stored 100 give "Buffer: 120,
                    // 99, 100, -20".
                    if (curBufferIndex == 0) {
                        obdController.cacheDataFetchStarted()
                        obdController.addBufferData("Buffer: ${this.initStreamIndex}, ${AppModel.mLastEvent?.mSeq!!.toInt()-1}, ${AppModel.mLastEvent?.mSeq!!}, ${AppModel.mLastEvent?.mSeq!!.toInt()-this.initStreamIndex}")
                    }
                    this.curBufferIndex = AppModel.mLastEvent?.mSeq!!.toInt()
                    this.lastCacheTime = System.currentTimeMillis()
                    // Removing before posting keeps a single pending timeout, always 5000 ms after
                    // the latest stored event.
                    appController.handler.removeCallbacks(cacheTimeout)
                    appController.handler.postDelayed(cacheTimeout, 5000L)
                    getCacheRecordHandler().saveCacheRecord(0, AppModel.mLastEvent!!, obdController)
                    // Cache loading is complete when the stored sequence reaches the one just
                    // before the first live sequence, e.g. first live seq 120 and stored seq 119
                    // gives 119 + 1 == 120. The 5000 ms clause compares against lastCacheTime,
                    // which was set to now above, so the difference is near zero and only the
                    // sequence test can end the cache phase here; cacheTimeout, posted again with
                    // each stored event, ends it 5000 ms after the last one.
                    if (!this.cacheComplete && ((initStreamIndex > 0 && this.curBufferIndex + 1 == initStreamIndex ) || (System.currentTimeMillis() - this.lastCacheTime) > 5000)) {
                        this.cacheComplete = true
                        obdController.cacheDataFetchComplete()
                        this.initStreamIndex = 0
                    }
                }
                // Runs for live and stored events alike, with the event's own string form.
                obdController.addRawStream(AppModel.mLastEvent.toString())
            } catch (e: Exception) {
                Log.e(Common.LOG_TAG, e.fillInStackTrace().toString())
            }
        }
    }

    //show tracker details on UI
    private fun updateTrackerInfo() {
        // Renames the selected device to the tracker serial and pushes serial, firmware text and
        // streamStarted to the controller. VIN handling runs only when PT30_DEFAULT_VIN is on,
        // which it is not by default.
        Log.d("App.TAG", "updateTrackerInfo")
        if (AppModel.MODE_USB) {
            if (usbSelected != null) {
                usbSelected?.name = trackerInfo?.SN
            }
        } else {
            if (bleSelected != null) {
                bleSelected?.name = trackerInfo?.SN?:""
            }
        }

        if (trackerInfo != null) {
            this.obdController.connectingSSID = trackerInfo?.SN?:""
            this.obdController.firmware = trackerInfo?.mvi?.text?:""
            this.obdController.updateStatus("streamStarted")
        }


        //PT30 VIN Logic
        if (appController.prefManager.get("PT30_DEFAULT_VIN",false)){
            if(AppModel.getInstance().mTrackerInfo != null){
                val ecuInfo = AppModel.getInstance().mTrackerInfo
                try{
                    // Only fills in a VIN when the controller has none ("" or "-"). A fleet VIN
                    // other than "" or "-" returns first, and a null fleet VIN also returns
                    // because null differs from both strings.
                    if(this.obdController.vin.isEmpty() || this.obdController.vin == "-") {
                        if (appController.obdController.eldConnection?.fleetId?.vin != "" && appController.obdController.eldConnection?.fleetId?.vin != "-") {
                            return
                        }
                        if (ecuInfo.product.contains("30")) {
                            // The stored VIN is accepted only at 17 or more characters (length
                            // above 16), and it is trimmed before setVin.
                            if ((AppModel.getInstance().mPT30Vin.isNotEmpty() && AppModel.getInstance().mPT30Vin.length >16)) {
                                this.obdController.updateUIText("Obtained VIN : " + AppModel.getInstance().mPT30Vin)
                                appController.setVin(AppModel.getInstance().mPT30Vin.trim())
                            }
                        }
                    }
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }else{
                // With no tracker info stored yet, it asks the tracker for it when a binder is
                // present. The reply is not handled in this method.
                if (mTrackerBinder != null) {
                    val request = GetTrackerInfo()
                    getBinder()!!.tracker.sendRequest(request, null, null)
                }
            }
        }
    }
    /**
     * Accepts the vehicle VIN when it is over 16 characters and passes the trimmed value to
     * appController. Otherwise it takes the fleet VIN, prefixes "-" if it has none, and passes it
     * to setVin, so "ABC" becomes "-ABC" and "-ABC" stays the same.
     */
    private fun updateVehicleInfo() {
        Log.d("App.TAG", "updateVehicleInfo")
        this.obdController.updateUIText("VIN BR received.")
        val vehicleInfo = AppModel.getInstance()?.mVehicleInfo
        if (vehicleInfo != null) {
            if (vehicleInfo.VIN?.isNotEmpty() == true && vehicleInfo.VIN.length >16) {
                this.obdController.streamBean.vin = vehicleInfo.VIN
                this.obdController.updateUIText("Obtained VIN : " + vehicleInfo.VIN)
                appController.setVin((obdController.streamBean.vin)?.trim())
            }else{
                this.obdController.updateUIText("VIN not available")
                val eldVin = appController.obdController.eldConnection?.fleetId?.vin
                if (eldVin != null) {
                    var flashingVin = eldVin
                    if(!flashingVin.startsWith("-"))
                        flashingVin = "-$eldVin"
                    setVin(flashingVin, "refresh")
                }
            }

        }
    }

    /**
     * Logs entry and exit, shows a status line and returns true. The vin and source arguments are
     * not read.
     */
    fun setVin(vin: String, source: String = ""): Boolean {
        val fnName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + fnName)
        this.obdController.updateUIText("Flashing vin NA")
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + fnName)
        return true
    }

    /**
     * Saves at most one fuel row and one driver row per interval. The interval preference is in
     * seconds (default 1800, so 1,800,000 ms), and a stored time of "0" means nothing has been
     * saved yet, so the first snapshot always saves. For example, a save 1,000,000 ms after the
     * last one is skipped.
     */
    fun updateDashboard() {
        val ss: VirtualDashboard.Snapshot? = AppModel.getInstance().dashboard
        if (ss != null) {
            var lastTimeSaved = appController.prefManager.get("LAST_FUEL_SAFETY_EVENT_SAVED",
                "0").toLong()
            val currentTime= System.currentTimeMillis()
            val timeBetweenEvents = appController.prefManager.get("SAFETY_EVENTS_TIMEINTERVAL",1800L)
                .times(1000L)

            if(lastTimeSaved == 0L || (currentTime - lastTimeSaved) >= timeBetweenEvents) {
                saveFuelEvent(ss)
                saveDriverEvent(ss)
                appController.prefManager.update("LAST_FUEL_SAFETY_EVENT_SAVED", currentTime.toString())
            }
        }
    }

    /**
     * Queues one FuelData row built from the dashboard snapshot. Long values are written with "%d"
     * and doubles with two decimals, while fuel rate and the idle totals use their plain string
     * form.
     */
    private fun saveFuelEvent(ss: VirtualDashboard.Snapshot) {
        coroutineScope.launch {
            appController.fuelDataRepository.addFuelData(
                FuelData(
                    0L,
                    AppController.userId,
                    AppController.vehicleVIN ?: "",
                    appController.prefManager.get("ssid", ""),
                    AppController.companyId.toString(),
                    0,
                    0,
                    System.currentTimeMillis().toString(),
                    "",
                    System.currentTimeMillis().toString(),
                    "",
                    toFormattedNumber(ss.fuelLevelPercent),
                    toFormattedNumber(ss.fuelLevel2Percent),
                    "",
                    toFormattedNumber(ss.totalFuelUsed),
                    ss.engineFuelRate.toString(),
                    ss.totalEngineIdleFuel.toString(),
                    ss.totalEngineIdleTime.toString(),
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    toFormattedNumber(ss.fuelTankTemperature),
                    "pt30"
                )
            )
        }
    }

    /**
     * Logs entry and exit only.
     */
    fun updateSE() {
        val methodName: String = Thread.currentThread().stackTrace[2].methodName
        Log.i("App.TAG", "Entering $className - $methodName")
        Log.i("App.TAG", "Exiting $className - $methodName")
    }

    /**
     * Picks USB or BLE from Configurations.CONNECTIVITY_USB, not from AppModel.MODE_USB. The USB
     * id and port are cast to Serializable so the Serializable putExtra overload is used, and a
     * null selection puts null extras.
     */
    fun connectToELD() {
        val intent = Intent(getActivity(), getActivity().getServiceClass())
        if (Configurations.CONNECTIVITY_USB) {
            mUsbDevice = usbSelected?.device
            mDeviceName = usbSelected?.name
            intent.putExtra("no.nordicsemi.android.nrftoolbox.EXTRA_DEVICE_ADDRESS", usbSelected?.device?.deviceId as Serializable?)
            intent.putExtra("com.pt.android.EXTRA_DEVICE_PORTNUM", usbSelected?.portNum as Serializable?)
            intent.putExtra("no.nordicsemi.android.nrftoolbox.EXTRA_DEVICE_NAME", usbSelected?.name)
            refreshService(intent)
        } else {
            mBluetoothDevice = bleSelected?.device
            mDeviceName = bleSelected?.name
            intent.putExtra("no.nordicsemi.android.nrftoolbox.EXTRA_DEVICE_ADDRESS", bleSelected?.device?.address)
            intent.putExtra("no.nordicsemi.android.nrftoolbox.EXTRA_DEVICE_NAME", bleSelected?.name)
            refreshService(intent)
        }
    }

    // From Android 12 the tracker service is started through WorkManager
    private fun refreshService(service: Intent) {
        // On S and later the intent argument is not used. startServiceFromWorkManager rebuilds the
        // same extras from usbSelected or bleSelected.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            try {
                val request = OneTimeWorkRequest.Builder(PacificTrackerWorkManager::class.java)
                    .addTag("pacific_track_work_manager_TAG")
                    .build()
                WorkManager.getInstance(getContext()).enqueue(request)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // Starting before binding keeps the service running after this binding ends, and the
            // flags-0 bind attaches to that started instance.
            getActivity().startService(service)
            getActivity().bindService(service, mServiceConnection, 0)
        }
    }

    /**
     * Builds the same device extras as connectToELD and starts and binds the service directly,
     * with no SDK-version branch.
     */
    fun startServiceFromWorkManager() {
        val intent = Intent(getActivity(), getActivity().getServiceClass())
        if (Configurations.CONNECTIVITY_USB) {
            mUsbDevice = usbSelected?.device
            mDeviceName = usbSelected?.name
            intent.putExtra("no.nordicsemi.android.nrftoolbox.EXTRA_DEVICE_ADDRESS", usbSelected?.device?.deviceId as Serializable?)
            intent.putExtra("com.pt.android.EXTRA_DEVICE_PORTNUM", usbSelected?.portNum as Serializable?)
            intent.putExtra("no.nordicsemi.android.nrftoolbox.EXTRA_DEVICE_NAME", usbSelected?.name)
        } else {
            mBluetoothDevice = bleSelected?.device
            mDeviceName = bleSelected?.name
            intent.putExtra("no.nordicsemi.android.nrftoolbox.EXTRA_DEVICE_ADDRESS", bleSelected?.device?.address)
            intent.putExtra("no.nordicsemi.android.nrftoolbox.EXTRA_DEVICE_NAME", bleSelected?.name)
        }
        getActivity().startService(intent)
        getActivity().bindService(intent, mServiceConnection, 0)
    }

    override fun onDeviceConnecting(device: BluetoothDevice) {
        Log.d("App.TAG", "onDeviceConnecting")
    }

    /**
     * Registers the stream receivers and reports connected with bleSelected, whichever device the
     * broadcast named.
     */
    override fun onDeviceConnected(device: BluetoothDevice) {
        Log.d("App.TAG", "Entering BleProfileServiceReadyActivity onDeviceConnected BT")
        addBroadcastReceivers()
        obdController.updateStatus("connected", bleSelected)
        Log.d("App.TAG", "Exiting BleProfileServiceReadyActivity onDeviceConnected BT")
    }

    /**
     * Tracker-info and VIN receivers are registered at once. The rest are registered 1 second
     * later on the app handler. The actions are added to the filters again on each connect, and
     * each receiver is unregistered before it is registered again.
     */
    private fun addBroadcastReceivers() {
        telemetryIntentFilter.addAction("REFRESH")
        trackerIf.addAction("TRACKER-REFRESH")
        trackerUpdateIntentFilter.addAction("TRACKER-UPDATE")
        dtcIntentFilter.addAction("TRACKER-DTC-REFRESH")
        dtcIntentFilter.addAction("TRACKER-DTC-CLEAR")
        vinIntentFilter.addAction("TRACKER-VIN-REFRESH")
        safetyEventIntentFilter.addAction("TRACKER-SE-REFRESH")
        spnIntentFilter.addAction("TRACKER-SPN-REFRESH")
        dbdIf.addAction("TRACKER-DASHBOARD-REFRESH")
        Log.i("App.TAG", "Registering tmRefresh")
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(tiRefresh)
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(viRefresh)
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(tiRefresh, trackerIf)
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(viRefresh, vinIntentFilter)
        appController.handler.postDelayed({
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(tmRefresh)
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(dtcRefresh)
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(seRefresh)
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(spnRefresh)
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(tupRefresh)
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(dbdRefresh)
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(tmRefresh, telemetryIntentFilter)
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(dtcRefresh, dtcIntentFilter)
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(seRefresh, safetyEventIntentFilter)
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(spnRefresh, spnIntentFilter)
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(tupRefresh, trackerUpdateIntentFilter)
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(dbdRefresh, dbdIf)
        }, 1000L)
    }

    /**
     * Registers the stream receivers but reports connected only when the broadcast device equals
     * the selected USB device.
     */
    fun onDeviceConnected(device: UsbDevice?) {
        Log.d("App.TAG", "Entering BleProfileServiceReadyActivity onDeviceConnected USB")
        addBroadcastReceivers()
        if (device == usbSelected?.device) {
            obdController.updateStatus("connected", usbSelected)
        }
        Log.d("App.TAG", "Exiting BleProfileServiceReadyActivity onDeviceConnected USB")
    }

    /**
     * Unregisters the eight stream receivers. The connection-state and USB receivers stay
     * registered until onDestroy, and progressRefresh until stopFirmwareUpdate.
     */
    fun onPause() {
        Log.i("App.TAG", "UnRegistering tmRefresh")
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(tmRefresh)
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(tiRefresh)
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(tupRefresh)
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(dtcRefresh)
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(viRefresh)
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(seRefresh)
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(spnRefresh)
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(dbdRefresh)
    }

    override fun onDeviceFailedToConnect(device: BluetoothDevice, reason: Int) {
        Log.d("App.TAG", "onDeviceFailedToConnect")
    }

    fun onServicesDiscovered(device: BluetoothDevice?, optionalServicesFound: Boolean) {
        Log.d("App.TAG", "Entering BleProfileServiceReadyActivity onServicesDiscovered")
        Log.d("App.TAG", "Exiting BleProfileServiceReadyActivity onServicesDiscovered")
    }

    fun onDeviceNotSupported(device: BluetoothDevice?) {
        Log.d("App.TAG", "Entering BleProfileServiceReadyActivity onDeviceNotSupported")
        Log.d("App.TAG", "Exiting BleProfileServiceReadyActivity onDeviceNotSupported")
    }

    fun onLinkLossOccurred(device: BluetoothDevice?) {
        Log.d("App.TAG", "Entering BleProfileServiceReadyActivity onLinkLossOccurred")
        Log.d("App.TAG", "Exiting BleProfileServiceReadyActivity onLinkLossOccurred")
    }

    override fun onDeviceReady(device: BluetoothDevice) {
        Log.d("App.TAG", "onDeviceReady")
    }

    override fun onDeviceDisconnecting(device: BluetoothDevice) {
        Log.d("App.TAG", "onDeviceDisconnecting")
    }

    /**
     * Reports the disconnect and unbinds. unbindService throws IllegalArgumentException when this
     * connection is not bound, and that is swallowed, which also skips the state reset in the try.
     */
    fun onDeviceDisconnected(device: UsbDevice?) {
        obdController.updateStatus("disconnected")
        Log.d("App.TAG", "Entering BleProfileServiceReadyActivity onDeviceDisconnected")
        Log.d("App.TAG", "BA: USB device disconnected. Unbinding from the service...")
        try {
            getActivity().unbindService(mServiceConnection)
            mService = null
            onServiceUnbound()
            mDeviceName = null
        } catch (e: IllegalArgumentException) {
        }
        Log.d("App.TAG", "Exiting BleProfileServiceReadyActivity onDeviceDisconnected")
    }

    /**
     * Only reports the disconnect. The service binding is kept.
     */
    override fun onDeviceDisconnected(device: BluetoothDevice, reason: Int) {
        Log.d("App.TAG", "onDeviceDisconnected")
        obdController.updateStatus("disconnected")
    }

    /**
     * Keeps the binder for getBinder and gives the service a reference back to this controller.
     */
    override fun onServiceBound(binder: TrackerService.TrackerBinder) {
        Log.d("App.TAG", "onServiceBound")
        mTrackerBinder = binder
        binder.setController(this)
    }

    /**
     * onDestroy unregisters the connection-state receiver. It is registered only in init, so this
     * instance handles no further connection broadcasts afterwards.
     */
    override fun onServiceUnbound() {
        Log.d("App.TAG", "onServiceUnbound")
        obdController.updateStatus("disconnected")
        onDestroy()
        mTrackerBinder = null
    }

    /**
     * Sets USB mode, watches for detach, and probes each attached device with the default prober
     * and then the custom one. usbSelected is reused across the loop, so with several devices the
     * last one's device, driver and port remain.
     */
    fun startUsbScan() {
        AppModel.MODE_USB = true
        obdController.updateUIText("USB Scan started.")
        val filter = IntentFilter()
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED)
        Log.i("App.TAG", "Registering mUSBEventReceiver")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getActivity().registerReceiver(mUSBEventReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            getActivity().registerReceiver(mUSBEventReceiver, filter)
        }
        val manager = getActivity().getSystemService(Context.USB_SERVICE) as UsbManager
        val defaultProber = UsbSerialProber.getDefaultProber()
        val customProber = CustomProber.getCustomProber()
        usbSelected = ExtendedUsbDevice()
        obdController.updateUIText("No. of Usb Devices found: ${manager.deviceList.size}")
        if (manager.deviceList.size > 0) {
            for (device in manager.deviceList.values) {
                usbSelected?.device = device
                var driver: UsbSerialDriver? = defaultProber.probeDevice(device)
                if (driver == null) {
                    driver = customProber.probeDevice(device)
                }
                usbSelected?.driver = driver
                if (driver != null) {
                    // Leaves portNum at the highest port index, so a 2-port driver gives 1. A
                    // device with no driver gets 0.
                    for (port in 0 until driver.ports.size) {
                        usbSelected?.portNum = port
                    }
                } else {
                    usbSelected?.portNum = 0
                }
                obdController.updateUIText("USB Device: $usbSelected")
            }
            when (checkUSBPermission()) {
                USBPermissionState.STATE_NO_PERMISSION -> obdController.updateStatus("requestingPermission", usbSelected)
                USBPermissionState.STATE_USB_NOT_CONNECTED -> obdController.updateStatus("notInRange")
                USBPermissionState.STATE_HAS_PERMISSION -> obdController.updateStatus("found", usbSelected)
            }
        } else {
            obdController.updateStatus("notInRange")
        }
    }

    /**
     * Returns STATE_USB_NOT_CONNECTED when no device is selected. UsbManager.requestPermission
     * answers asynchronously, so the second hasPermission check right after a request still
     * returns the earlier result, usually STATE_NO_PERMISSION.
     */
    private fun checkUSBPermission(): USBPermissionState {
        obdController.updateUIText("Checking USB Permission.")
        var state = USBPermissionState.STATE_USB_NOT_CONNECTED
        val device = usbSelected?.device
        if (device != null) {
            obdController.updateUIText("Device Detected.")
            val manager = getActivity().getSystemService(Context.USB_SERVICE) as UsbManager
            // The default prober is tried first, then the custom prober. A device that neither
            // prober recognises reports STATE_NO_PERMISSION.
            var driver: UsbSerialDriver? = UsbSerialProber.getDefaultProber().probeDevice(device)
            if (driver == null) {
                driver = CustomProber.getCustomProber().probeDevice(device)
            }
            if (driver == null) {
                obdController.updateUIText("Permission State: $state")
                return USBPermissionState.STATE_NO_PERMISSION
            }
            if (!manager.hasPermission(driver.device)) {
                val intent = Intent("com.pt.android.intent.GRANT_USB")
                // From S, PendingIntents must declare mutability, so FLAG_IMMUTABLE is set there
                // and 0 is used before.
                val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else 0
                val permissionIntent = PendingIntent.getBroadcast(getActivity(), 0, intent, flags)
                obdController.updateUIText("Requesting permission.")
                manager.requestPermission(driver.device, permissionIntent)
            }
            state = if (manager.hasPermission(driver.device)) {
                USBPermissionState.STATE_HAS_PERMISSION
            } else {
                USBPermissionState.STATE_NO_PERMISSION
            }
            obdController.updateUIText("Permission State: $state")
        }
        return state
    }

    /**
     * Every context, service and receiver call here goes through appController.currentActivity.
     */
    private fun getActivity(): BaseFullActivity {
        return appController.currentActivity
    }

    /**
     * Holds the three actions mCommonBroadcastReceiver is registered for in init.
     */
    private fun makeIntentFilter(): IntentFilter {
        val methodName: String = Thread.currentThread().stackTrace[2].methodName
        Log.i("App.TAG", "Entering $className - $methodName")
        val filter = IntentFilter()
        filter.addAction("no.nordicsemi.android.nrftoolbox.BROADCAST_CONNECTION_STATE")
        filter.addAction("no.nordicsemi.android.nrftoolbox.DEVICE_READY")
        filter.addAction("com.pt.BROADCAST_FAILED_TO_CONNECT")
        Log.i("App.TAG", "Exiting $className - $methodName")
        return filter
    }

    /**
     * Sends the count request with no callbacks. The safe calls make it a no-op while no binder is
     * bound.
     */
    private fun getStoredEventsCount() {
        val methodName: String = Thread.currentThread().stackTrace[2].methodName
        Log.i("App.TAG", "Entering $className - $methodName")
        Log.i("App.TAG", "Get Stored Events count ...")
        val request = GetStoredEventsCount()
        getBinder()?.tracker?.sendRequest(request, null, null)
        Log.i("App.TAG", "Exiting $className - $methodName")
    }

    /**
     * Acknowledges a stored event by its sequence and date string, then asks again for the
     * stored-event count.
     */
    fun ackStoredEvent(tm: TelemetryEvent) {
        val methodName: String = Thread.currentThread().stackTrace[2].methodName
        Log.i("App.TAG", "Entering $className - $methodName")
        val geoloc = tm.mGeoloc
        val dateTime = tm.mDateTime
        val latitude = geoloc.latitude.toString()
        val longitude = geoloc.longitude.toString()
        val satCount = geoloc.satCount.toInt()
        val speed = geoloc.speed.toInt()
        val heading = geoloc.heading.toInt()
        val date = dateTime.date
        val time = dateTime.time
        Log.i("App.TAG", "EVENT:${tm.mEvent}:${tm.mSeq}")
        val event = AckStoredEvent(0, tm.mSeq.toString(), dateTime.toDateString())
        getBinder()?.tracker?.sendResponse(event, null, null)
        getStoredEventsCount()
        Log.i("App.TAG", "Exiting $className - $methodName")
    }

    /**
     * Returns the binder kept by onServiceBound. It is null before binding and after
     * onServiceUnbound.
     */
    private fun getBinder(): TrackerService.TrackerBinder? {
        val methodName: String = Thread.currentThread().stackTrace[2].methodName
        Log.i("App.TAG", "In $className - $methodName")
        return mTrackerBinder
    }

    /**
     * Application context of the current activity. The SDK, LocalBroadcastManager and WorkManager
     * calls use it instead of the activity.
     */
    private fun getContext(): Context {
        return getActivity().applicationContext
    }

    /**
     * Each unregister has its own try, so an unregistered USB receiver (startUsbScan never called)
     * cannot stop the other. Context.unregisterReceiver throws IllegalArgumentException in that
     * case.
     */
    fun onDestroy() {
        try {
            Log.i("App.TAG", "UnRegistering mCommonBroadcastReceiver")
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mCommonBroadcastReceiver)
        } catch (e: Exception) {
        }
        try {
            Log.i("App.TAG", "UnRegistering mUSBEventReceiver")
            getActivity().unregisterReceiver(mUSBEventReceiver)
        } catch (e: Exception) {
        }
    }

    /**
     * Asks the bound service, if any, to disconnect, then reports disconnected whether or not a
     * service was bound.
     */
    fun disconnectELD() {
        mService?.disconnect(getActivity())
        obdController.updateStatus("disconnected")
    }

    /**
     * Runs on GlobalScope. With no binder the result is null and takes the up-to-date branch, and
     * exceptions from the check go to ErrorLog.
     */
    fun checkFirmwareUpdate() {
        obdController.updateUIText("Check firmware initiated.")
        GlobalScope.launch {
            try {
                obdController.updateUIText("Check firmware requested.")
                val updateAvailable = getBinder()?.tracker?.isUpdateAvailable(getActivity().applicationContext)
                obdController.updateUIText("Firmware update check result: $updateAvailable")
                if (updateAvailable == true) {
                    obdController.firmwareUpdateAvailable()
                } else {
                    obdController.updateUIText("Firmware update check complete and is up to date")
                }
            } catch (e: Exception) {
                ErrorLog.mErrorLog(e)
            }
        }
    }

    /**
     * Registers progressRefresh for TRACKER-UPDATE broadcasts. Adding the same action again to
     * updIf on later calls is harmless to matching.
     */
    fun updateFirmware() {
        GlobalScope.launch {
            obdController.updateUIText("Initiated Firmware update")
            updIf.addAction("TRACKER-UPDATE")
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(progressRefresh, updIf)
        }
    }

    /**
     * Unregisters the progress receiver. progressRefresh calls it on actions -1, 0 and 3.
     */
    fun stopFirmwareUpdate() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(progressRefresh)
    }

    /**
     * True when the id is in the AppModel vdbParams collection. A null id is looked up as null.
     */
    fun isParamAvailable(paramId: Int?): Boolean? {
        return AppModel.getInstance().vdbParams.contains(paramId)
    }

    /**
     * Formats with "%d", so 42 gives "42" and null gives "null".
     */
    fun toFormattedNumber(l: Long?): String {
        return String.format("%d", l)
    }

    /**
     * Two decimals in the default locale, so 3.14159 gives "3.14" and a null argument gives
     * "null".
     */
    fun toFormattedNumber(d: Double?): String {
        return String.format("%.2f", d)
    }

    /**
     * Result of checkUSBPermission, mapped in startUsbScan to the requestingPermission, notInRange
     * and found statuses.
     */
    enum class USBPermissionState {
        STATE_NO_PERMISSION,
        STATE_USB_NOT_CONNECTED,
        STATE_HAS_PERMISSION
    }

    /**
     * Telemetry event that also reads the live flag from the request.
     */
    class TelemetryEvent2(val request: BaseRequest) : TelemetryEvent(request) {
        /**
         * Tells a missing live key apart from one set to a value other than "1".
         */
        var isLiveAvailable: Boolean = request.containsKey(BaseRequest.Key.LIVE_EVENT)
        /**
         * True only when the key is present with value "1", so "0" or a missing key gives false.
         */
        var isLive: Boolean = if (request.containsKey(BaseRequest.Key.LIVE_EVENT)) {
            request.getValue(BaseRequest.Key.LIVE_EVENT) == "1"
        } else {
            false
        }

        /**
         * Builds a fresh GeoLocParamT from the request on each call, to print location with
         * whole-number satellite count, speed and heading.
         */
        override fun toString(): String {
            return "Event: {isLiveAvailable: $isLiveAvailable, isLive: $isLive, mSeq: $mSeq, mEvent: $mEvent" +
                ", mDateTime: $mDateTime, mOdometer: $mOdometer, mVelocity: $mVelocity, mEngineHours: $mEngineHours" +
                ", mRpm: $mRpm, obd2Available: ${obd2?.isAvailable}, obd2Bits: ${obd2?.bits}" +
                ", mEngineAge: $mEngineAge, mGeoLoc: ${GeoLocParamT(request)}}"
        }
    }

    /**
     * Location parameters with a string form that shows satellite count, speed and heading as
     * integers.
     */
    class GeoLocParamT(request: BaseRequest) : GeolocParam(request) {
        override fun toString(): String {
            return "Geo: {isLocked: $isLocked, satCount: ${satCount.toInt()}, latitude: $latitude" +
                ", longitude: $longitude, speed: ${speed.toInt()}, heading: ${heading.toInt()}" +
                ", dop: $dop, gpsAge: $gpsage}"
        }
    }

    /**
     * Null-tolerant copy of tracker info. A null source, or a null field in it, becomes an empty
     * string or VersionInfo(""), so readers such as updateTrackerInfo never get a null field.
     */
    open class TrackerInfoT(tI: TrackerInfo?) : TrackerInfo(
        tI?.product ?: "",
        tI?.SN ?: "",
        tI?.mvi ?: VersionInfo(""),
        tI?.bvi ?: VersionInfo(""),
        tI?.imei ?: ""
    ) {
        override fun toString(): String {
            return "TrackerInfoT(product='$product', SN='$SN', mvi=$mvi, bvi=$bvi, imei='$imei')"
        }
    }

}
