/*
 * Connects a GenX Bluetooth OBD adapter to the app's OBDController. Binding GenxBleService through
 * the current activity hands GenXManager two callbacks: one for connection status and one for
 * single field readings. Status changes are forwarded to obdController. Readings are parsed into
 * obdController.streamBean, and a text snapshot of it is pushed at most once per second. The bound
 * flag lives on genXManager and is read by disconnectELD and isServiceBound, so it reflects bind
 * requests, not confirmed connections.
 */
package com.zenvirio.trucktax.eld.obd

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.zenvirio.obd.genx.GenXManager
import com.zenvirio.obd.genx.service.GenxBleService
import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.common.Calculation
import com.zenvirio.trucktax.eld.common.Common
import com.zenvirio.trucktax.eld.common.Constants
import java.sql.Timestamp

class GenXController(val appController: AppController, val obdController: OBDController) {
    private val className: String = javaClass.simpleName
    /**
     * The cast throws at construction if appController.currentActivity is not an
     * AppCompatActivity; onActivityRefresh replaces this value later.
     */
    var activity: AppCompatActivity = appController.currentActivity as AppCompatActivity
    /**
     * The manager starts with the construction-time activity and only learns of later activities
     * through onActivityRefresh.
     */
    private val genXManager: GenXManager = GenXManager(activity)
    var serviceStarted: Boolean = false

    init {
        obdController.splashAdapter?.add("${Timestamp(System.currentTimeMillis())} GenX Controller Initialized")
        obdController.updateStatus("initialized")
    }
    fun onActivityClose() {
        genXManager.onActivityClose()
    }
    /**
     * Updates both the activity used by bindService and unbindService and the one held by the
     * manager, so later binds go through the new activity.
     */
    fun onActivityRefresh(activity: AppCompatActivity) {
        Log.d(Common.LOG_TAG, "Service activity updated to ${activity.javaClass.simpleName}")
        this.activity = activity
        genXManager.onActivityRefresh(activity)
    }
    fun bindService() {
        val methodName: String = Thread.currentThread().stackTrace[2].methodName
        Log.i(
            Common.LOG_TAG,
            "${Constants.LOG_ENTER} $className - $methodName ${activity.javaClass.simpleName}"
        )
        // Callbacks are attached before the bind request so that events raised once the service
        // connects have a receiver.
        genXManager.controllerUpdater = controllerUpdater
        genXManager.streamData = streamCallBack
        val gattServiceIntent = Intent(appController.currentActivity, GenxBleService::class.java)
        activity.bindService(gattServiceIntent, genXManager.mConnection, Context.BIND_AUTO_CREATE)
        // The flag is set as soon as the bind is requested, before the service connection is
        // confirmed.
        genXManager.mIsServiceBound = true
        Log.i(Common.LOG_TAG, "${Constants.LOG_EXIT} $className - $methodName")
    }
    fun unbindService() {
        val methodName: String = Thread.currentThread().stackTrace[2].methodName
        Log.i(
            Common.LOG_TAG,
            "${Constants.LOG_ENTER} $className - $methodName ${activity.javaClass.simpleName}"
        )
        // The flag is cleared before unbinding, so it reads false even if unbindService throws for
        // a connection that is not bound.
        genXManager.mIsServiceBound = false
        activity.unbindService(genXManager.mConnection)
        Log.i(Common.LOG_TAG, "${Constants.LOG_EXIT} $className - $methodName")
    }
    /**
     * Milliseconds of the last snapshot push; starting at 0 makes the first reading always push.
     */
    var lastRawUpdate: Long = 0
    val stream : Array<String> = Array(32) { "" }.apply {
        for (i in 0..31) this[i] = ""
    }
    fun disconnectELD() {
        val methodName: String = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, "${Constants.LOG_ENTER} $className - $methodName ${""}")
        // Closes only when a bind was requested, and leaves the bound flag unchanged.
        if (genXManager.mIsServiceBound) genXManager.onActivityClose()
        Log.i(Common.LOG_TAG, "${Constants.LOG_EXIT} $className - $methodName")
    }

    private inner class ControllerUpdater : GenXManager.ControllerUpdater {
        override fun updateStatus(status: String, text: String?) {
            val methodName: String = Thread.currentThread().stackTrace[2].methodName
            Log.i(Common.LOG_TAG, "${Constants.LOG_ENTER} $className - $methodName")
            // rawStream is the only status not forwarded; its text goes to addRawStream instead.
            if(status != "rawStream") obdController.updateStatus(status)
            when (status) {
                "connected" -> {
                    obdController.setStreaming(true)
                }
                "disconnected" -> {
                    obdController.setStreaming(false)
                    // The disconnected and notInRange cases send the same code to
                    // updateSSIDStatus; only disconnected also stops streaming.
                    appController.updateSSIDStatus(5)
                }
                "notInRange" -> {
                    appController.updateSSIDStatus(5)
                }
                "updateVin" -> {
                }
                "rawStream" -> {
                    // Throws NullPointerException if a rawStream status arrives with null text.
                    obdController.addRawStream(text!!)
                }
            }
            Log.i(Common.LOG_TAG, "${Constants.LOG_EXIT} $className - $methodName")
        }
    }

    private inner class StreamData: GenXManager.StreamData {
        override fun setData(type: GenXManager.StreamData.Data, value: String) {
            val s = value
            // Any reading, including types not handled below, marks the stream as active.
            obdController.setStreaming(true)
            when (type) {
                GenXManager.StreamData.Data.RPM -> {
                    // Text that fails Calculation.isInteger is stored as -1, the marker every
                    // numeric field here uses for an unreadable value.
                    obdController.streamBean.rpm =
                        if (Calculation.isInteger(s)) s.toInt() else -1
                }
                GenXManager.StreamData.Data.SPEED -> {
                    obdController.streamBean.speed =
                        if (Calculation.isInteger(s)) s.toInt() else -1
                }
                // The fallback is applied after multiplying, so bad text gives -1, not -1000;
                // "1700000000" gives 1700000000000.
                GenXManager.StreamData.Data.TIME -> {
                    // Seconds to milliseconds
                    obdController.streamBean.utcDateTime = s.toLongOrNull()?.times(1000) ?: -1L
                }
                GenXManager.StreamData.Data.LATITUDE -> {
                    obdController.streamBean.latitude = s
                }
                GenXManager.StreamData.Data.LONGITUDE -> {
                    obdController.streamBean.longitude = s
                }
                GenXManager.StreamData.Data.GPS_SPEED -> {
                    // Parsed as a double and then truncated, so "54.9" becomes 54.
                    obdController.streamBean.gpsSpeed =
                        if (Calculation.isDouble(s)) s.toDouble().toInt() else -1
                }
                GenXManager.StreamData.Data.HEADING -> {
                    obdController.streamBean.gpsHeading = if (Calculation.isInteger(s)) s.toInt() else -1
                }
                GenXManager.StreamData.Data.ALTITUDE -> {
                    obdController.streamBean.gpsAltitude = if (Calculation.isDouble(s)) s.toDouble() else -1.0
                }
                GenXManager.StreamData.Data.ODOMETER -> {
                    // Only whole numbers parse, so "1234.5" becomes -1.
                    obdController.streamBean.odometer =
                        s.toLongOrNull() ?: -1L
                }
                GenXManager.StreamData.Data.ECM_DODO -> {
                    obdController.streamBean.tripDistance =
                        if (Calculation.isDouble(s)) s.toDouble() else -1.0
                }
                GenXManager.StreamData.Data.ECM_MINUTES -> {
                    obdController.streamBean.engineHours =
                        if (Calculation.isDouble(s)) s.toDouble() else -1.0
                }
                GenXManager.StreamData.Data.VIN -> {
                    // The VIN is normalised by formatVin before it is stored.
                    obdController.streamBean.vin = obdController.formatVin(s)

                }
                GenXManager.StreamData.Data.IGN -> {
                    obdController.streamBean.engineStatus =
                        if (Calculation.isInteger(s)) s.toInt() else -1
                }
                GenXManager.StreamData.Data.FIRMWARE -> {
                    obdController.streamBean.firmware = s
                }
                else -> {}
            }
            // Push a raw snapshot at most once per second
            if ((System.currentTimeMillis() - lastRawUpdate) > 1000) {
                // The check uses a strict greater-than: if the last push was at 5000, a reading at
                // 6000 does not push and one at 6001 does. The snapshot includes fields set by
                // earlier readings.
                lastRawUpdate = System.currentTimeMillis()
                obdController.addRawStream(obdController.streamBean.toString())
            }
        }
    }
    /**
     * Created once per controller; each bindService call hands these same instances to the
     * manager.
     */
    private val controllerUpdater: GenXManager.ControllerUpdater = ControllerUpdater()
    private val streamCallBack: GenXManager.StreamData = StreamData()

    private fun setDevice(mDevice: BluetoothDevice?) {
        genXManager.mDevice = mDevice
    }

    /**
     * The device is stored on the manager before binding; a null device is passed through
     * unchanged.
     */
    fun connectToBLE(mDevice: BluetoothDevice?) {
        obdController.updateUIText("Connection to GENX requested.")
        setDevice(mDevice)
        bindService()
    }

    fun isServiceBound(): Boolean {
        return genXManager.mIsServiceBound
    }
}
