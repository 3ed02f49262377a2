/*
 * Connects to a Bluetooth ELD tracker through the tracker SDK and turns its messages into updates
 * on the shared OBDController stream bean. initializeConnect scans and picks a device, and
 * connectToELD installs the event and SPN handlers and then connects. MyObserver reacts to connect
 * and sync by registering local broadcast receivers and enabling event streaming. Each telemetry
 * event is either live, which triggers a UI refresh, or buffered, which is saved to the cache, and
 * it is acknowledged back to the tracker. VIN, device info and firmware updates travel as local
 * broadcasts or SDK requests between these handlers.
 */
package com.zenvirio.trucktax.eld.obd

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.pt.sdk.AbstractTrackerStateObserver
import com.pt.sdk.BaseRequest
import com.pt.sdk.BaseStatus
import com.pt.sdk.EventParam
import com.pt.sdk.GeolocParam
import com.pt.sdk.RequestHandler
import com.pt.sdk.Sdk
import com.pt.sdk.StatusHandler
import com.pt.sdk.SystemVar
import com.pt.sdk.TSError
import com.pt.sdk.Tracker
import com.pt.sdk.TrackerScanner
import com.pt.sdk.TrackerService
import com.pt.sdk.request.GetDeviceInfo
import com.pt.sdk.request.SPNEventHandler
import com.pt.sdk.request.SetSystemVar
import com.pt.sdk.request.TelemetryEventHandler
import com.pt.sdk.status.AckEvent
import com.pt.sdk.status.AckSPNEvent
import com.pt.ws.VersionInfo
import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.activity.EldSetupActivity
import com.zenvirio.trucktax.eld.common.Common
import com.zenvirio.trucktax.eld.common.Configurations
import com.zenvirio.trucktax.eld.common.Constants
import com.zenvirio.trucktax.eld.db.eld.handler.CacheRecordHandler
import com.zenvirio.trucktax.violation.error.ErrorLog
import kotlin.math.roundToLong
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * One instance owns the SDK handlers, the broadcast receivers and the buffering state for one
 * tracker connection, so the same instance must be used for connect, activity refresh and activity
 * close.
 */
class PacificTrackController(appController: AppController, obdController: OBDController) {

  private val className: String = javaClass.simpleName
  val appController: AppController
  private var mScanner: TrackerScanner? = null
  val obdController: OBDController
  /**
   * The cast requires the current activity to be an AppCompatActivity, or construction throws;
   * onActivityRefresh later replaces this reference.
   */
  private var activity: AppCompatActivity = appController.getCurrentActivity() as AppCompatActivity
  /**
   * Keeps the SDK's own parsed event, whose mIsLive is the fallback live flag when a request
   * carries no LIVE_EVENT key.
   */
  private var mLastEvent: com.pt.sdk.TelemetryEvent? = null
  private var mEvent: TelemetryEvent? = null
  /**
   * Sequence number of the last buffered (non-live) event; zero means no buffered event has been
   * seen yet, which triggers the one-time cache-start report.
   */
  private var curBufferIndex = 0
  /**
   * Sequence of the first live event after the buffer drain begins; buffered replay counts as done
   * when curBufferIndex reaches one less than this.
   */
  private var initStreamIndex = 0
  private var cacheComplete = false
  /**
   * Stays at zero until a buffered event arrives, so until then the five-second idle test in the
   * event handler passes at once.
   */
  private var lastCacheTime = 0L
  /**
   * Zero means no event yet, a positive value is the time of the first event, and -1 means the
   * one-minute VIN refresh has already fired.
   */
  private var connectionTime = 0L
  private var mTrackerObserver: MyObserver = MyObserver()
  private var cacheRecordHandler: CacheRecordHandler
  private var mSPNEventHandler: SPNEventHandler? = null
  /**
   * These three filters are empty until connectToELD adds their actions, so receivers registered
   * before that match nothing.
   */
  private val uiIf = IntentFilter()
  private val duiIf = IntentFilter()
  private val viIf = IntentFilter()
  /**
   * REFRESH and SPN-REFRESH share one receiver: SPN-REFRESH shows SPN data, and any other action
   * pushes the latest telemetry event into the stream bean.
   */
  private var uiRefresh: BroadcastReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
      if (intent.action == "SPN-REFRESH") {
        updateSPNInfo()
      } else {
        updateTelemetryInfo(mEvent)
      }
    }
  }
  /**
   * Answers the GetDeviceInfo request sent on a VIN refresh; a non-empty VIN is rebroadcast
   * through setVin, and a null or empty VIN is ignored.
   */
  var deviceInfoHandler: StatusHandler = object : StatusHandler() {
    override fun onRecv(context: Context, status: BaseStatus) {
      try {
        val vin: String? = status.getValue(BaseStatus.Key.VIN)
        if (!TextUtils.isEmpty(vin)) {
          obdController.updateUIText("Requested VIN Refresh after engine on.")
          setVin(vin!!, "handler")
        }
      } catch (pe: Exception) {
        this@PacificTrackController.obdController.updateUIText("Parse error: Failed to update VIN after Engine ON!")
        Log.e(Common.LOG_TAG, "Parse error: Failed to update VIN after Engine ON! ", pe.fillInStackTrace())
      }
    }

    override fun onError(context: Context) {
      Log.e(Common.LOG_TAG, "Timeout: Failed to update VIN after Engine ON! ")
    }
  }
  private var duiRefresh: BroadcastReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
      updateDeviceInfo()
    }
  }

  /**
   * VIN-REFRESH has two forms: with getVIN=true it asks the tracker for its VIN and also falls
   * back to the fleet VIN, and without it the vin extra is stored in the stream bean and on
   * appController.
   */
  private var vinRefresh: BroadcastReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
      obdController.updateUIText("VIN BR received.")
      val getVIN = intent.getBooleanExtra("getVIN", false)
      if (getVIN) {
        obdController.updateUIText("VIN not available")
        val msg = GetDeviceInfo()
        // The reply arrives later in deviceInfoHandler and is not waited for; 2000 is the timeout
        // passed to the request.
        TrackerService.getInstance().sendRequest(msg, deviceInfoHandler, 2000)
        val vin = appController.getObdController().getEldConnection()?.getFleetId()?.getVin()
        if (vin != null) {
          // Prefixes the fleet VIN with a dash unless it already has one, for example "ABC"
          // becomes "-ABC" and "-ABC" stays as it is.
          val replaceVin = if (vin.startsWith("-"))
            vin else "-$vin"
          this@PacificTrackController.setVin(replaceVin, "refresh")
        }
      } else {
        obdController.getStreamBean().setVin(intent.getStringExtra("vin"))
        obdController.updateUIText(
          "Obtained VIN : " + obdController.getStreamBean().getVin() + " from " + intent.getStringExtra("source")
        )
        appController.setVin(obdController.getStreamBean().getVin()?.trim())
      }
    }
  }
  /**
   * Stores the parsed SPN event in mSPNEventHandler before broadcasting, so updateSPNInfo reads
   * this event, then acknowledges it by its mSen number.
   */
  private val spnHandler: RequestHandler = object : RequestHandler() {
    override fun onRecv(context: Context, request: BaseRequest) {
      try {
        mSPNEventHandler = SPNEventHandler(request)
        val intent = Intent("SPN-REFRESH")
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        val spnEvent = AckSPNEvent(0, mSPNEventHandler!!.mSen)
        TrackerService.getInstance().sendStatus(spnEvent)
      } catch (pe: Exception) {
        Log.e(Common.LOG_TAG, "Parse error", pe.fillInStackTrace())
      }
    }
  }
  /**
   * Central path for every telemetry event: it records connection time, wraps the event, decides
   * live or buffered, updates the stream, triggers refresh broadcasts, tracks buffer progress and
   * acknowledges the event; any exception is only logged.
   */
  private val myEventHandler: RequestHandler = object : RequestHandler() {
    override fun onRecv(context: Context, request: BaseRequest) {
      try {
        if (connectionTime == 0L) {
          connectionTime = System.currentTimeMillis()
        }
        val result = TelemetryEventHandler(request)
        mLastEvent = result.mTm
        mEvent = TelemetryEvent(request)
        // Only the first event flips doInBackground, so "streamStarted" is reported once per
        // controller state.
        if (!this@PacificTrackController.obdController.getDoInBackground()) {
          this@PacificTrackController.obdController.updateStatus("streamStarted")
          this@PacificTrackController.obdController.updateUIText("Stream Started $mEvent")
          this@PacificTrackController.obdController.setDoInBackground(true)
        }
        if (request.containsKey(BaseRequest.Key.LIVE_EVENT)) {
          Log.d(
            Common.LOG_TAG,
            "Stream: Has Live Event, value: " + request.getValue(BaseRequest.Key.LIVE_EVENT) + " " + mEvent?.mSeq
          )
          // The LIVE_EVENT value wins over the SDK flag when present; only the exact string "1"
          // counts as live.
          mEvent?.mIsLive2 = request.getValue(BaseRequest.Key.LIVE_EVENT) == "1"
        } else {
          if (mEvent != null) mEvent!!.mIsLive2 = mLastEvent?.mIsLive ?: false
        }

        if (mEvent?.mIsLive2 == true) {
          this@PacificTrackController.obdController.setStreaming(true)
        }
        if (Configurations.SHOW_LOGCAT_STREAM) {
          Log.d(Common.LOG_TAG, "Stream: " + mEvent)
        }
        mEvent?.toString()?.let {
          this@PacificTrackController.obdController.addRawStream(it)
        }
        if (result.mTm.mEvent == (EventParam.EV_POWER_ON) || result.mTm.mEvent == EventParam.EV_BLE_ON) {
          val i = Intent("DEVICE-REFRESH")
          LocalBroadcastManager.getInstance(context).sendBroadcast(i)
        }
        // Force one VIN refresh once the connection has been up for a minute
        var sendVINRefresh = connectionTime > 0 && (System.currentTimeMillis() - connectionTime > 60000)
        if (sendVINRefresh) {
          // Setting -1 disables both this one-minute test (it needs a positive value) and the
          // first-event capture above (it needs zero), so the forced refresh happens once.
          connectionTime = -1
        }
        val vin = this@PacificTrackController.obdController.getStreamBean().getVin();
        // && binds tighter than ||, so this reads as (no VIN and engine-on event) or forced
        // refresh.
        if ((vin == null || vin.length == 0) && result.mTm.mEvent == (EventParam.EV_ENGINE_ON) || sendVINRefresh) {
          this@PacificTrackController.obdController.updateUIText("Requesting VIN Refresh")
          val i = Intent("VIN-REFRESH")
          i.putExtra("getVIN", true)
          i.putExtra("source", "getVIN at stream")
          LocalBroadcastManager.getInstance(context).sendBroadcast(i)
        }
        // Live events only remember the first live sequence and ask the UI receiver to refresh;
        // buffered events are saved to the cache instead.
        if (mEvent != null && mEvent!!.mIsLive2) {
          if (this@PacificTrackController.initStreamIndex == 0) {
            this@PacificTrackController.initStreamIndex = mEvent!!.mSeq
          }
          val i = Intent("REFRESH")
          LocalBroadcastManager.getInstance(context).sendBroadcast(i)
        } else {
          // Runs on the first buffered event only; the logged line lists initStreamIndex, seq-1,
          // seq and seq-initStreamIndex, e.g. init 100 and seq 90 give "Buffer: 100, 89, 90, -10".
          if (this@PacificTrackController.curBufferIndex == 0) {
            this@PacificTrackController.obdController.cacheDataFetchStarted()
            this@PacificTrackController.obdController.addBufferData(
              "Buffer: " + this@PacificTrackController.initStreamIndex + ", " + (mEvent!!.mSeq.toInt() - 1) + ", " +
                  "${mEvent!!.mSeq}" + ", " + (mEvent!!.mSeq.toInt() - this@PacificTrackController.initStreamIndex)
            )
          }
          this@PacificTrackController.curBufferIndex = mEvent!!.mSeq
          this@PacificTrackController.lastCacheTime = System.currentTimeMillis()
          this@PacificTrackController.cacheRecordHandler.saveCacheRecord(0, mEvent!!, this@PacificTrackController.obdController)
        }
        if (!this@PacificTrackController.cacheComplete) {
          // Evaluates as (a live sequence is known and the buffer has reached the event just
          // before it) or more than 5000 ms since the last buffered event; e.g. init 100 and
          // buffered seq 99 completes the drain.
          if (this@PacificTrackController.initStreamIndex > 0 && this@PacificTrackController.curBufferIndex + 1 == this@PacificTrackController.initStreamIndex || System.currentTimeMillis() - this@PacificTrackController.lastCacheTime > 5000) {
            this@PacificTrackController.cacheComplete = true
            this@PacificTrackController.obdController.cacheDataFetchComplete()
            // Clearing initStreamIndex lets the next live event record a new starting sequence.
            this@PacificTrackController.initStreamIndex = 0
          }
        }
        // No acknowledgement is sent while the setup screen runs.
        if (!EldSetupActivity.setupRunning) {

          val status = AckEvent(
            0, request.getValue(BaseRequest.Key.SEQ), request.getValue(BaseRequest.Key.DATE)
          )
          TrackerService.getInstance().sendStatus(status)
        }
      } catch (pe: Exception) {
        Log.e(Common.LOG_TAG, "Parse error", pe.fillInStackTrace())
      }
    }
  }

  /**
   * The SDK is initialized before TrackerService, and the service is initialized only once across
   * instances; the observer is registered with the activity captured at construction.
   */
  init {
    this.appController = appController
    this.obdController = obdController
    cacheRecordHandler = CacheRecordHandler(appController)
    Sdk.getInstance().initialize(appController)
    Sdk.getInstance().setApiKey("YOUR_PT_SDK_API_KEY")
    if (!TrackerService.getInstance().isInitialized) {
      TrackerService.getInstance().initialize(appController.getApplicationContext())
    }
    mTrackerObserver.register(this@PacificTrackController.activity)
  }

  /**
   * Copies one event into the stream bean; a null event does nothing, and an exception stops the
   * copy part way, leaving earlier fields updated.
   */
  private fun updateTelemetryInfo(te: TelemetryEvent?) {
    if (te != null) {
      try {
        if (te.mEvent != null) {
          // The RPM-based setter further down runs after this, so the stored engine status ends up
          // following RPM alone, e.g. RPM 0 stores 0 even on an engine-on event.
          when (te.mEvent) {
            EventParam.EV_ENGINE_ON -> {
              obdController.getStreamBean().setEngineStatus(1)
            }

            EventParam.EV_ENGINE_OFF -> {
              obdController.getStreamBean().setEngineStatus(0)
            }

            else -> {

            }
          }
        }
        obdController.getStreamBean().setUtcDate(te.mDateTime.date)
        obdController.getStreamBean().setUtcTime(te.mDateTime.time)
        val g = te.mGeoloc
        obdController.getStreamBean().setLatitude(g.latitude.toString())
        obdController.getStreamBean().setLongitude(g.longitude.toString())
        obdController.getStreamBean().setGpsHeading(g.heading)
        obdController.getStreamBean().setGpsSpeed(g.speed)
        obdController.getStreamBean().setGpsStat(g.satCount)
        // DOP is parsed from its string form, so a value that does not parse as a number becomes
        // 0.0.
        obdController.getStreamBean().setGpsDOP(g.dop.toString().toDoubleOrNull() ?: 0.0)
        // A null odometer is stored as -1 and a null sequence below as 0.
        obdController.getStreamBean().setOdometer(te.mOdometer?.toLong() ?: -1L)
        obdController.getStreamBean().setSpeed(te.mVelocity.toInt())
        obdController.getStreamBean().setEngineHours(te.mEngineHours.toDouble())
        obdController.getStreamBean().setRpm(te.mRpm)
        obdController.getStreamBean().setEngineStatus(if (te.mRpm.toInt() > 0) 1 else 0)
        obdController.getStreamBean().setSequence(te.mSeq?.toLong() ?: 0L)
      } catch (ex: Exception) {
        Log.e(Common.LOG_TAG, ex.fillInStackTrace().toString())
      }
    }
  }

  /**
   * Builds a one-line summary of the latest SPN event; a null value rounds from 0.0, and e.g. 42.6
   * shows as 43%.
   */
  private fun updateSPNInfo() {

    val sb = (("Event#: " + mSPNEventHandler?.mSen).toString() + ","
        + "SPN:" + mSPNEventHandler?.mSPNEv?.spn + ","
        + mSPNEventHandler?.mSPNEv?.address + "=" + mSPNEventHandler?.mSPNEv?.value
        + "Tank 1 level: " + (mSPNEventHandler?.mSPNEv?.value?.toDouble() ?: 0.0).roundToLong() + "%")

    // Toasts must run on the UI thread, while this is reached from a broadcast receiver; display
    // failures are ignored.
    activity.runOnUiThread(object : Runnable {
      override fun run() {
        try {
          Toast.makeText(activity, "$sb", Toast.LENGTH_LONG).show()
        } catch (pe: Exception) {
        }
      }
    })
  }

  /**
   * Does nothing until the tracker is synced; then it stores "SSID`SN" under ssid2, sets firmware
   * from the main version info, and schedules a firmware check 10 s later.
   */
  private fun updateDeviceInfo() {
    if (TrackerService.getInstance().isSynched) {
      val dv = TrackerService.getInstance().deviceInfo?.let { DeviceInfo(it) }
      appController.getPrefManager()
        .update("ssid2", (obdController.getConnectingSSID()?.toString() + '`' + dv?.SN))
      appController.updateSSIDStatus(6, dv?.SN)
      obdController.getStreamBean().setFirmware("${dv?.mvi}")
      appController.getPrefManager()
        .update("eldFirmware", "${ obdController.getStreamBean().getFirmware()}")
      obdController.addRawStream(dv.toString())

      appController.getHandler().postDelayed(object :  Runnable{
        override fun run() {
          checkFirmwareUpdate()
        }
      },10000)
    }
  }

  fun disconnectELD() {
    // Takes a frame from the current stack trace only to label the enter and exit log lines.
    val methodName = Thread.currentThread().stackTrace[2].methodName
    Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodName)
    // Disconnect, close and the flag reset happen only when the service was initialized.
    if (TrackerService.getInstance().isInitialized) {
      TrackerService.getInstance().disconnect()
      TrackerService.getInstance().close()
      obdController.setDisconnectRequested(false)
    }
    Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodName)
  }

  /**
   * Runs in GlobalScope and skips the request while an upgrade is already running; progress and
   * the result arrive through the MyObserver firmware callbacks.
   */
  fun updateFirmware() {
    GlobalScope.launch {
      obdController.updateUIText("Initiated Firmware update");
        if (!TrackerService.getInstance().isUpgrading) {
          var s = 0;
          obdController.updateUIText("Firmware update requested")
          try {
            s = TrackerService.getInstance().upgrade()
            obdController.updateUIText("Firmware update request result: $s")
          } catch (e: IllegalStateException) {
            obdController.updateUIText("Firmware update ISException: " + e.localizedMessage)
          } catch (e: IllegalArgumentException) {
           obdController.updateUIText("Firmware update IAException: " + e.localizedMessage)
          }
        }
    }
  }

  /**
   * Does not talk to the tracker: it broadcasts the VIN to vinRefresh, which stores it, and always
   * returns true.
   */
  fun setVin(vin: String, source: String = ""): Boolean {
    val methodName = Thread.currentThread().stackTrace[2].methodName
    Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodName)
    obdController.updateUIText("Flashing vin '$vin'")
    val i = Intent("VIN-REFRESH")
    i.putExtra("vin", vin)
    i.putExtra("source", "$source setVIN")
    LocalBroadcastManager.getInstance(activity as Context).sendBroadcast(i)
    Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodName)
    return true
  }

  /**
   * Adds the broadcast actions, replays the last event if any, and installs both handlers before
   * connecting, so no event arrives unhandled; connection errors are swallowed and the outcome
   * comes through MyObserver.
   */
  fun connectToELD(address: String) {
    uiIf.addAction("REFRESH")
    uiIf.addAction("SPN-REFRESH")
    duiIf.addAction("DEVICE-REFRESH")
    viIf.addAction("VIN-REFRESH")
    if (mLastEvent != null) {
      updateTelemetryInfo(mEvent)
    }
    TrackerService.getInstance().setReqHandler(BaseRequest.Type.EVENT, myEventHandler)
    TrackerService.getInstance().setReqHandler(BaseRequest.Type.SPN_DATA_EVENT, spnHandler)
    try {
      TrackerService.getInstance().connect(address)
    } catch (pe: Exception) {

    }
  }

  /**
   * Registers all three receivers with the given activity's broadcast manager; called from
   * onConnected and expected to be paired with onActivityClose.
   */
  fun onActivityRefresh(activity: AppCompatActivity) {
    this.activity = activity
    LocalBroadcastManager.getInstance(this.activity as Context).registerReceiver(uiRefresh, uiIf)
    LocalBroadcastManager.getInstance(this.activity as Context).registerReceiver(duiRefresh, duiIf)
    LocalBroadcastManager.getInstance(this.activity as Context).registerReceiver(vinRefresh, viIf)
  }

  /**
   * Each unregister has its own try, so one failure does not skip the others; only the combined
   * error flag is logged.
   */
  fun onActivityClose() {
    var error = false
    try {
      LocalBroadcastManager.getInstance(activity as Context).unregisterReceiver(uiRefresh)
    } catch (pe: Exception) {
      error = true
    }
    try {
      LocalBroadcastManager.getInstance(activity as Context).unregisterReceiver(duiRefresh)
    } catch (pe: Exception) {
      error = true
    }
    try {
      LocalBroadcastManager.getInstance(activity as Context).unregisterReceiver(vinRefresh)
    } catch (pe: Exception) {
      error = true
    }
    Log.d(Common.LOG_TAG, "On Activity Close error: $error")
  }

  /**
   * Creates the scanner once and reuses it; each call starts a 2000 ms scan whose result picks the
   * tracker to report.
   */
  fun initializeConnect() {
    Log.d(Common.LOG_TAG, "Entering initializingConnect")
    obdController.updateUIText("Searching PT30 Device...")
    if (mScanner == null) {
      val listener = object : TrackerScanner.ScanResultListener {
        override fun onScanCompleted(list: List<Tracker>) {
          Log.i(Common.LOG_TAG, "DeviceListActivity: Tracker scanned " + list.size)
          // An empty result reports nothing. During setup the whole list is passed on; otherwise a
          // single tracker is taken directly.
          if (list.size > 0) {
            if (EldSetupActivity.setupRunning) {
              obdController.updateStatus("found", list)
            } else {
              var index = 0
              if (list.size > 1) {
                var match = -1
                val lastBtDeviceAddress = appController.getPrefManager().get("ssid", "")
                for (i in 0..<list.size) {
                  // A tracker matches if its address equals the configured ELD SSID (only when
                  // USE_ELD_SETUP) or the saved "ssid" preference; the first match wins.
                  if ((Configurations.USE_ELD_SETUP && list[i].mDevice.address == obdController.getEldConnection()?.getSsid()) || lastBtDeviceAddress == list[i].mDevice.address) {
                    match = i
                    break
                  }
                }
                // With USE_ELD_SETUP an unmatched list gives -1 and "notInRange"; without it the
                // first tracker is used, e.g. three unmatched trackers pick index 0.
                index = if (Configurations.USE_ELD_SETUP || match >= 0) match else 0
              }

              if (index >= 0) {
                val type = list[index].mDevice.address
                obdController.updateUIText("ELD found: $type")
                obdController.updateStatus("found", list[index])
              } else {
                obdController.updateUIText("BLE not in range")
                obdController.updateStatus("notInRange");
              }
            }
          }
        }
      }
      this.mScanner = TrackerScanner(listener)
    }

    try {
      this.mScanner!!.start(2000.toLong())
    } catch (ia: IllegalArgumentException) {
      // An invalid scan argument tears down the tracker service connection.
      disconnectELD()
    } catch (se: SecurityException) {
      se.printStackTrace()
    }
    Log.d(Common.LOG_TAG, "Exiting initializingConnect")
  }

  /**
   * Reads isUpgradeAvailable on a GlobalScope coroutine; any exception goes to ErrorLog and no
   * status is reported.
   */
  fun checkFirmwareUpdate() {
    obdController.updateUIText("Check firmware initiated.");
    GlobalScope.launch {
      val trackerService = TrackerService.getInstance();
      try {
        val available = trackerService.isUpgradeAvailable
        obdController.updateUIText("Firmware update check result: $available")
        if (available) {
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
   * Wraps the SDK device info so its toString can be written to the raw stream; the copy
   * constructor replaces null product, VIN and SN with empty strings.
   */
  class DeviceInfo : com.pt.ws.DeviceInfo {

    constructor(p: com.pt.ws.DeviceInfo) : this(
      p.product ?: "",
      p.VIN ?: "",
      p.SN ?: "",
      p.mvi,
      p.bvi
    )

    constructor(product: String, vin: String, sn: String, mi: VersionInfo, bi: VersionInfo) : super(
      product,
      vin,
      sn,
      mi,
      bi
    )

    override fun toString(): String {
      return ("DeviceInfo: {product: " + this.product + ", SN: " + this.SN + ", mvi: " + this.mvi + ", bvi: " + this.bvi + ", vin: " + this.VIN + "}")
    }
  }

  /**
   * Adds mIsLive2, a writable live flag that starts from the SDK's mIsLive and is overridden by
   * the event handler; the request is kept so toString can rebuild its geolocation.
   */
  class TelemetryEvent(val request: BaseRequest) : com.pt.sdk.TelemetryEvent(request) {
    var mIsLive2: Boolean = this.mIsLive

    override fun toString(): String {
      return (("Event: {mIsLive2: " + this.mIsLive2 + ", mIsLive: " + this.mIsLive + ", mSeq: " + this.mSeq + ", mEvent: " + this.mEvent
          + ", mDateTime: " + this.mDateTime + ", mOdometer: " + this.mOdometer + ", mVelocity: " + this.mVelocity + ", mEngineHours: " + this.mEngineHours + ", mRpm: " + this.mRpm
          + ", mObd2: " + this.mObd2 + ", mEngineAge: " + this.mEngineAge) + ", mGeoLoc: " + GeoLocParamT(this.request) + "}")
    }

  }

  /**
   * Parses geolocation from the same request only to give it a readable toString.
   */
  class GeoLocParamT(r: BaseRequest) : GeolocParam(r) {
    override fun toString(): String {
      return "Geo: {isLocked: " + this.isLocked + ", satCount: " + this.satCount + ", latitude: " + this.latitude + ", longitude: " + this.longitude + ", speed: " + this.speed + ", heading: " + this.heading + ", dop: " + this.dop + ", gpsAge: " + this.gpsage + "}"
    }
  }

  /**
   * Receives tracker state changes and maps them to OBDController status strings and UI text.
   */
  inner class MyObserver : AbstractTrackerStateObserver() {
    override fun onConnected() {
      obdController.updateStatus("connected")
      Log.i(Common.LOG_TAG, "MyObserver: Connected")
      onActivityRefresh(activity);
    }

    /**
     * After sync it marks streaming, loads device info and enables event reporting on the tracker,
     * with no reply handler and a 2000 timeout.
     */
    override fun onSynced() {

      obdController.setStreaming(true)

      updateDeviceInfo();

      val msg = SetSystemVar()
      msg.setBoolean(SystemVar.EVENT, true)
      TrackerService.getInstance()?.sendRequest(msg, null, 2000)
    }

    override fun onDiscovered() {
      Log.i(Common.LOG_TAG, "MyObserver: onDiscovered")
    }

    override fun onDisconnected() {
      Log.i(Common.LOG_TAG, "MyObserver: onDisconnected")
      obdController.updateStatus("disconnected")
    }

    override fun onError(ec: TSError) {
      Log.w(Common.LOG_TAG, "MyObserver: Device State TSError =" + ec.mCode)
    }

    override fun onFwUpgradeCompleted() {
      obdController.updateUIText("Firmware update complete")
      obdController.updateStatus("firmwareUpdateComplete");
    }

    override fun onFwUpgradeFailed(ec: TSError) {
      obdController.updateUIText("Firmware update failed with error: "+ec.mCause)
      obdController.updateStatus("firmwareUpdateFailed")
    }

    /**
     * A null or nonzero percentage counts as installing; exactly 0 is reported as downloading.
     */
    override fun onFwUpgradeProgress(percentage: Int?) {
      if (percentage == null || percentage != 0) {
        obdController.updateStatus("updating")
        obdController.updateUIText("Firmware updated $percentage%")
      } else {
        obdController.updateStatus("downloading")
        obdController.updateUIText("Firmware is being downloaded")
      }
    }

    override fun onFwUptodate() {
      obdController.updateUIText("Firmware up to date")
    }

    override fun onDiagsDump(dfn: String) {
      super.onDiagsDump(dfn)
    }

    override fun onDiagsDumpFailed(ec: TSError) {
      super.onDiagsDumpFailed(ec)
    }

  }
}
