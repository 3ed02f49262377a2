/*
 * Searches for an ELD over Bluetooth and reports the outcome to OBDController. initializeBLEScan
 * checks the adapter: if it is off, it asks the user once to enable it and returns
 * BLUETOOTH_NOT_ENABLED; if it is on, it starts a scan chosen by currentOBD. Two device types hand
 * the scan to their own controllers, and every other type runs classic discovery with a broadcast
 * receiver and a ten-second timeout. The receiver stores a name-matched device in mDevice, posts
 * it to the callback on the main looper and calls stopScan(true). stopScan is guarded by
 * mScanning, so whichever of the match or the timeout comes first does the teardown and the later
 * call does nothing.
 */
package com.zenvirio.trucktax.eld.obd.ble

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.activity.BaseFullActivity
import com.zenvirio.trucktax.eld.common.Common
import com.zenvirio.trucktax.eld.common.Configurations
import com.zenvirio.trucktax.eld.common.Constants
import com.zenvirio.trucktax.eld.mixpanel.MixpanelEvents
import com.zenvirio.trucktax.eld.obd.OBDController
import com.zenvirio.trucktax.eld.obd.enums.ELDTypes
import java.util.ArrayList

/**
 * Needs appController.currentActivity to be present both for the Bluetooth system service and for
 * registering the receiver.
 */
class BLEConnection(val appController: AppController, val obdController: OBDController) {
    /**
     * Holds the last device whose name matched; stopScan keeps it only when called with found =
     * true and clears it otherwise.
     */
    var mDevice: BluetoothDevice? = null
    /**
     * True only while discovery started by the default branch of scanForEld is running; every
     * stopScan call checks it first.
     */
    var mScanning:Boolean = false
    /**
     * Kept as one Runnable instance so that removeCallbacks can cancel an earlier pending timeout
     * before a new one is posted.
     */
    private val scanTimeout = Runnable { stopScan() }
    /**
     * Set here and nulled by stopScan, so each new scan must come through initializeBLEScan to get
     * the adapter again.
     */
    private var btAdapter: BluetoothAdapter? = null

    fun initializeBLEScan(): BleError
    {
        val method = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + method)

        val btManager = appController.currentActivity.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        btAdapter = btManager.adapter
        obdController.updateUIText("Initializing Scan")
        val result: BleError
        // A null adapter, meaning no Bluetooth on the device, is handled the same way as a
        // disabled one.
        if (btAdapter == null || !btAdapter!!.isEnabled) {
            // Bluetooth is disabled, request user to enable it
            obdController.updateUIText("BT turned off. Requesting to turn on.")
            MixpanelEvents.sendBluetoothStatus("BT turned off. Requesting to turn on.")
            // No scan is started on this path, so another call is needed once Bluetooth is on.
            enableBluetooth()
            result = BleError.BLUETOOTH_NOT_ENABLED
        }
        else {
            // Bluetooth is enabled, you can now proceed with Bluetooth operations
            obdController.updateUIText("BT Turned on")
            MixpanelEvents.sendBluetoothStatus("BT turned on")
            scanListMode = true
            scanForEld()
            // SUCCESS only means a scan was started; the found or not-in-range outcome arrives
            // later through updateStatus.
            result = BleError.SUCCESS
        }

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + method)

        return result
    }

    private fun enableBluetooth()
    {
        val method = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + method)

        // The flag is set before the adapter is re-checked, so at most one enable prompt is shown
        // until other code resets enBTRequested.
        if (!obdController.enBTRequested)
        {
            obdController.enBTRequested = true
            if (btAdapter == null || !(btAdapter!!.isEnabled)) {
                val turnOnBluetoothIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                // Launches through BaseFullActivity's result launcher, so the current activity
                // must be a BaseFullActivity or the cast throws.
                if (appController.currentActivity != null) {
                    (appController.currentActivity as BaseFullActivity).startForResult.launch(
                        turnOnBluetoothIntent
                    )
                    MixpanelEvents.sendBluetoothStatus("BT enable requested")
                }
            }
        }

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + method)
    }

    private fun scanForEld()
    {
        val method = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + method)

        // Marked as connecting for every ELD type, before the branch that picks the scan method.
        obdController.connecting = true
// Scans for Bluetooth SSID

        when (obdController.currentOBD) {
            ELDTypes.PACIFICTRACK -> {
                obdController.pacificTrackController?.scanELD()
                appController.handler.postDelayed({ stopScan() }, (1000 * 10).toLong())
            }

            // No timeout is posted on this branch, so ending the scan is left to the SollaRia
            // controller.
            ELDTypes.SOLLARIA -> {
                obdController.updateUIText("Entering SollaRia Scan. Looking for ELD with prefix: " + Configurations.ssidPrefix)
                obdController.sollaRiaController?.startBleScan()
            }
            else -> {
                // The message is shown only when a prefix is set; with an empty prefix, startsWith
                // in the receiver matches every named device.
                if (Configurations.ssidPrefix.isNotEmpty())
                    obdController.updateUIText("Entering BTScan. Looking for ELD with prefix: " + Configurations.ssidPrefix)

                // Set before discovery starts so that both the timeout and the receiver's
                // stopScan(true) actually tear down.
                mScanning = true
                if(btAdapter != null) {
                    btAdapter?.startDiscovery()
                }
                val filter = IntentFilter(BluetoothDevice.ACTION_FOUND)

                // The registerReceiver overload that takes flags exists from API 26; older
                // versions use the two-argument form.
                if(Build.VERSION.SDK_INT >= 26)
                    appController.currentActivity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
                else
                    appController.currentActivity.registerReceiver(receiver, filter)
                // Stops scanning after 10 seconds.
                appController.handler.removeCallbacks(scanTimeout)
                // Removing first keeps an older timeout from cutting a new scan short: with scans
                // at 0 s and 5 s, the second one stops at 15 s rather than at 10 s.
                appController.handler.postDelayed(scanTimeout, (1000 * 10).toLong())
            }
        }

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + method)
    }

    fun stopScan(found: Boolean = false)
    {
        // A second call, for example the timeout firing after a match, finds this false and does
        // nothing.
        if (mScanning)
        {
            val method = Thread.currentThread().stackTrace[2].methodName
            Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + method)

            obdController.updateUIText("BT Scan stopped.")
            MixpanelEvents.sendBluetoothStatus("BT Scan stopped.")
            mScanning = false

            // cancel discovery if active
            if (btAdapter != null)
                btAdapter?.cancelDiscovery()

            // The receiver passes true so that mDevice survives for the callback it has already
            // posted.
            if (!found)
                mDevice = null

            btAdapter = null

            try {
                // Unregistering throws IllegalArgumentException if the receiver was never
                // registered; only that message is silenced below.
                appController.currentActivity.unregisterReceiver(receiver)
            }
            catch (e: IllegalArgumentException) {
                if (e.localizedMessage != null && e.localizedMessage!!.contains("Receiver not registered")) {
                    // Ignore this exception. This is exactly what is desired
                } else {
                    e.printStackTrace()
                }
            }
            // Because of the clearing above, this runs for every stopScan(false) that gets past
            // the guard, e.g. the ten-second timeout with no match.
            if (!found && mDevice == null) {
                obdController.updateUIText("Scan Timed out. No BLE in range")
                obdController.updateStatus("notInRange")
            }

            Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + method)

        }
    }

    // Receives ACTION_FOUND broadcasts during classic discovery.
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when(intent.action) {

                BluetoothDevice.ACTION_FOUND -> {
                    // Discovery has found a device. Get the BluetoothDevice
                    // object and its info from the Intent.
                    val deviceData = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                    Log.d(Common.LOG_TAG,"deviceData: $deviceData")
                    Log.d(Common.LOG_TAG,"device: ${deviceData?.name}")
                    // let runs even when name is null, so the null check inside is what skips
                    // unnamed devices.
                    deviceData?.name.let { device ->
                        Log.d(Common.LOG_TAG,"$className Device: $device")
                        if (device != null)
                        {

                            // With prefix "ABC" and an empty suffix, "ABC123" matches and "XABC"
                            // does not; with a non-empty suffix, the name must also end with it.
                            if(device.startsWith(Configurations.ssidPrefix) && (Configurations.ssidSuffix.isEmpty() || device.endsWith(Configurations.ssidSuffix)))
                            {
                                mDevice = deviceData

                                // Posting defers the callback until after this onReceive returns,
                                // which is after the stopScan(true) below.
                                val mIntervalPostTask = Handler(Looper.getMainLooper())
                                obdController.updateUIText("On Scan Result")
                                Log.d(Common.LOG_TAG,": BLE Device: $deviceData $mDevice")
                                mIntervalPostTask.post{
                                    Log.d(Common.LOG_TAG,": BLE Device: $deviceData $mDevice")
                                    // The !! relies on stopScan(true) leaving mDevice set.
                                    bleScanCallback?.onScanResult("device found", mDevice!!)
                                }
                                // Cancels discovery and unregisters the receiver; the
                                // still-pending scanTimeout will later find mScanning false and do
                                // nothing.
                                stopScan(true)
                            }
                        }
                    }
                }
            }

        }
    }

    private val className = this.javaClass.simpleName

    /**
     * Only the exact status "device found" counts as success; any other string reports the ELD as
     * not in range.
     */
    private var bleScanCallback: BleScanCallback? = object : BleScanCallback {
        override fun onScanResult(status: String, device: BluetoothDevice?) {
            val method = Thread.currentThread().stackTrace[2].methodName
            Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + method)
            if (status == "device found") {
                obdController.updateUIText("Device available")
                obdController.updateStatus("found", mDevice)
                MixpanelEvents.sendBluetoothStatus("Device available")
            } else {
                obdController.updateUIText("No BLE in range")
                obdController.updateStatus("notInRange")
                MixpanelEvents.setEldDisconnectedConnected("device not in range/ not found")
            }
            Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + method)
        }

        override fun onScanResult(scanList: ArrayList<BleScanObjects>) {
            // The list overload only logs the list's text to Mixpanel and does not change
            // connection status.
            MixpanelEvents.sendBluetoothStatus(scanList.toString())
        }
    }

    private var scanListMode: Boolean = false

}
