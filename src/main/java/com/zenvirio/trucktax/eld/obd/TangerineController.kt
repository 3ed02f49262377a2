/*
 * Wraps the Tangerine ELD SDK for the app: it initializes the SDK when constructed, then starts
 * scans, connects, disconnects and clears the saved device. All SDK callbacks go through one
 * shared listener, which turns them into UI text and status calls on OBDController. Ongoing JSON
 * payloads are parsed into obdController.streamBean, and their VIN is passed on to appController.
 * While EldSetupActivity.setupRunning is set, found devices are gathered in deviceInRange and
 * reported in one batch after a delay; otherwise a matching device is saved and reported at once.
 */
package com.zenvirio.trucktax.eld.obd

import ai.tangerine.eldsdk.ELDListener
import ai.tangerine.eldsdk.ELDSdk
import ai.tangerine.eldsdk.ELDSdkIllegalStateException

import android.content.pm.PackageManager
import android.os.Build
import android.util.Log

import androidx.core.content.ContextCompat

import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.activity.EldSetupActivity
import com.zenvirio.trucktax.eld.common.Calculation
import com.zenvirio.trucktax.eld.common.Common
import com.zenvirio.trucktax.eld.common.CommonKt.Companion.getValueByKey
import com.zenvirio.trucktax.eld.common.Configurations
import com.zenvirio.trucktax.eld.common.Constants
import com.zenvirio.trucktax.eld.common.Format

import java.util.Calendar

import org.json.JSONObject

/**
 * Constructing an instance calls the SDK init straight away, so obdController must already accept
 * updateUIText calls, because an init error is reported through it.
 */
class TangerineController(
    private val appController: AppController,
    private val obdController: OBDController
) {

    /**
     * Prefixes every enter and exit log line written by this class and its listener.
     */
    private val className = this.javaClass.simpleName

    /**
     * Holds device names found during a setup scan. scanForELD empties it, a name is never added
     * twice, and a null name is stored as an empty string.
     */
    val deviceInRange = arrayListOf<String>()

    init {
        initTangerine()
    }

    private fun initTangerine() {
        Log.i(
            Common.LOG_TAG, "Entering" + className + " - " +
                    Thread.currentThread().stackTrace[2].methodName
        )
        // Only ELDSdkIllegalStateException is caught, and its message is shown in the UI; any
        // other exception escapes the constructor.
        try {
            ELDSdk.init(appController.applicationContext, "ELD", com.zenvirio.trucktax.eld.R.mipmap.ic_launcher)
        } catch (exception: ELDSdkIllegalStateException) {
            exception.printStackTrace()
            obdController.updateUIText("Error initializing SDK " + exception.message)
        }
    }

    fun scanForELD() {
        // Emptying the list first drops names from an earlier scan, and lets the first device of
        // this scan arm the delayed report again in onDeviceFound.
        deviceInRange.clear()
        ELDSdk.scanForDevices(eldListener)
    }

    fun connect(ssid: String?) {
        Log.i(
            Common.LOG_TAG,
            Constants.LOG_ENTER + " " + className + " - " +
                    Thread.currentThread().stackTrace[2].methodName
        )
        // The ssid is saved before connect is called; with a null ssid, only connect runs.
        if (ssid != null) ELDSdk.saveDevice(ssid)
        // Progress comes back through the eldListener callbacks, mainly onStateChanged with the
        // state codes handled there.
        ELDSdk.connect(eldListener)
        Log.i(
            Common.LOG_TAG,
            Constants.LOG_EXIT + " " + className + " - " +
                    Thread.currentThread().stackTrace[2].methodName
        )
    }

    fun disconnect() {
        Log.i(
            Common.LOG_TAG,
            Constants.LOG_ENTER + " " + className + " - " +
                    Thread.currentThread().stackTrace[2].methodName
        )
        ELDSdk.disconnect(eldListener)
        Log.i(
            Common.LOG_TAG,
            Constants.LOG_EXIT + " " + className + " - " +
                    Thread.currentThread().stackTrace[2].methodName
        )
    }

    fun clear() {
        Log.i(
            Common.LOG_TAG,
            Constants.LOG_ENTER + " " + className + " - " +
                    Thread.currentThread().stackTrace[2].methodName
        )
        ELDSdk.clearDevice(eldListener)
        Log.i(
            Common.LOG_TAG,
            Constants.LOG_EXIT + " " + className + " - " +
                    Thread.currentThread().stackTrace[2].methodName
        )
    }

    fun setVin(vin: String): Boolean? {
        Log.i(
            Common.LOG_TAG,
            Constants.LOG_ENTER + " " + className + " - " +
                    Thread.currentThread().stackTrace[2].methodName + " " + vin
        )
        Log.i(
            Common.LOG_TAG,
            Constants.LOG_EXIT + " " + className + " - " +
                    Thread.currentThread().stackTrace[2].methodName
        )
        return false
    }

    /**
     * One listener object is passed to every SDK call in this class, so scan, connect, disconnect
     * and clear results all reach the same handlers.
     */
    private val eldListener: ELDListener = object : ELDListener {
        override fun onAccessError(errorCode: Int) {
            Log.i(
                Common.LOG_TAG, Constants.LOG_ENTER +
                        " " + className + " - " +
                        Thread.currentThread().stackTrace[2].methodName
            )
            // Shows the received code next to the value of every known error constant, so an
            // unnamed code can still be matched by eye.
            obdController.updateUIText(
                "BLE On Access Error: error received: " + errorCode
                        + " |\n" + "ERROR_BT_NOT_AVAILABLE: " + ELDSdk.ERROR_BT_NOT_AVAILABLE + " |\n"
                        + "ERROR_BT_NOT_ENABLED: " + ELDSdk.ERROR_BT_NOT_ENABLED + " |\n"
                        + "ERROR_LOCATION_NOT_ENABLED: " + ELDSdk.ERROR_LOCATION_NOT_ENABLED + " |\n"
                        + "ERROR_PERMISSION_DENIED_TO_CONNECT: " + ELDSdk.ERROR_PERMISSION_DENIED_TO_CONNECT + " |\n"
                        + "ERROR_ACTIVITY_RECOGNITION_PERMISSION_NOT_GRATED: " + ELDSdk.ERROR_ACTIVITY_RECOGNITION_PERMISSION_NOT_GRATED + " |\n"
                        + "ERROR_LOCATION_PERMISSION_NOT_GRATED: " + ELDSdk.ERROR_LOCATION_PERMISSION_NOT_GRATED + " |\n"
                        + "ERROR_LOCATION_PERMISSION_IN_BACK_NOT_GRATED: " + ELDSdk.ERROR_LOCATION_PERMISSION_IN_BACK_NOT_GRATED + " |\n"
            )
            // There is no else branch, so a code outside this list only produces the dump above.
            when (errorCode) {
                ELDSdk.ERROR_BT_NOT_AVAILABLE -> obdController.updateUIText(
                    "ERROR_BT_NOT_AVAILABLE"
                )
                ELDSdk.ERROR_BT_NOT_ENABLED -> obdController.updateUIText(
                    "ERROR_BT_NOT_ENABLED"
                )
                ELDSdk.ERROR_LOCATION_NOT_ENABLED -> obdController.updateUIText(
                    "ERROR_LOCATION_NOT_ENABLED"
                )
                ELDSdk.ERROR_PERMISSION_DENIED_TO_CONNECT -> obdController.updateUIText(
                    "ERROR_PERMISSION_DENIED_TO_CONNECT"
                )
                ELDSdk.ERROR_ACTIVITY_RECOGNITION_PERMISSION_NOT_GRATED -> {
                    obdController.updateUIText("ERROR_ACTIVITY_RECOGNITION_PERMISSION_NOT_GRATED")
                    // This is the only error that triggers a permission request, and that request
                    // does nothing below Android Q.
                    requestActivityRecognitionPermissions()
                }
                ELDSdk.ERROR_LOCATION_PERMISSION_IN_BACK_NOT_GRATED -> obdController.updateUIText(
                    "ERROR_LOCATION_PERMISSION_IN_BACK_NOT_GRATED"
                )
                ELDSdk.ERROR_LOCATION_PERMISSION_NOT_GRATED -> obdController.updateUIText(
                    "ERROR_LOCATION_PERMISSION_NOT_GRATED"
                )
            }
            Log.i(
                Common.LOG_TAG, Constants.LOG_EXIT +
                        " " + className + " - " +
                        Thread.currentThread().stackTrace[2].methodName
            )
        }

        override fun onDataReceived(data: String?) {
            Log.i(
                Common.LOG_TAG,
                Constants.LOG_ENTER + " " + className + " - " +
                        Thread.currentThread().stackTrace[2].methodName
            )
            // Echoes the raw payload, or "-" when the SDK passes null.
            data?.let {
                obdController.updateUIText(it)
            } ?: obdController.updateUIText("-")
            // The flag is set on every payload, even a malformed or non-ongoing one; only state
            // 103 in onStateChanged sets it back to false.
            obdController.streaming = true
            try {
                // A null payload is parsed as "{}", so the has check fails and no field is
                // written.
                val jObj = JSONObject(data ?: "{}")

                // Only payloads with isOngoingData true update the stream fields; all others are
                // just echoed.
                if (jObj.has("isOngoingData") && jObj.getBoolean("isOngoingData")) {

                    // The fields below are written to the object that obdController.streamBean
                    // returns.
                    val streamBean: StreamData = obdController.streamBean

                    // Numeric fields are parsed as Double and then truncated, so "1500.7" becomes
                    // 1500. A missing or non-numeric value gives -1 here, as it does for the other
                    // numeric fields; the fallback is 0 for utcDateTime and "" for firmware.
                    streamBean.engineStatus =
                        getValueByKey(jObj, "engineStatus")?.toDoubleOrNull()?.toInt() ?: -1
                    // vin, latitude and longitude are stored exactly as getValueByKey returns
                    // them, and may be null.
                    streamBean.vin = getValueByKey(jObj, "vin")
                    streamBean.rpm =
                        getValueByKey(jObj, "vehicleRPM")?.toDoubleOrNull()?.toInt() ?: -1
                    streamBean.speed =
                        getValueByKey(jObj, "vehicleSpeed")?.toDoubleOrNull()?.toInt() ?: -1
                    streamBean.odometer =
                        getValueByKey(jObj, "vehicleMiles")?.toDoubleOrNull()?.toLong() ?: -1L
                    streamBean.engineHours =
                        getValueByKey(jObj, "vehicleHours")?.toDoubleOrNull() ?: -1.0
                    // The value is used as epoch milliseconds by setTimeInMillis below; if it is
                    // missing, the epoch start (0) is used.
                    streamBean.utcDateTime =
                        getValueByKey(jObj, "trackTimeUTC")?.toDoubleOrNull()?.toLong() ?: 0

                    // Calendar fields are read in the zone that Calculation.getTimeZone returns
                    // for appController, so utcDate and utcTime follow that zone.
                    val utcDateTime: Calendar =
                        Calendar.getInstance(Calculation.getTimeZone(appController))

                    utcDateTime.setTimeInMillis(streamBean.utcDateTime)

                    // Joins year, month and day with no separators; Calendar.MONTH counts from
                    // zero, hence the +1, so month index 0 is written as 1 before formatting.
                    streamBean.utcDate = (utcDateTime.get(Calendar.YEAR).toString()
                            + (Format.twoDigitWholeNumber.format((utcDateTime.get(
                        Calendar.MONTH
                    )) + 1))
                            + (Format.twoDigitWholeNumber.format(
                        (utcDateTime.get(
                            Calendar.DAY_OF_MONTH
                        ))
                    )))
                    // Joins HOUR_OF_DAY (0 to 23), minute and second with no separators, each
                    // passed through Format.twoDigitWholeNumber.
                    streamBean.utcTime = (Format.twoDigitWholeNumber.format(
                        (utcDateTime.get(
                            Calendar.HOUR_OF_DAY
                        ))
                    )
                            + (Format.twoDigitWholeNumber.format(
                        (utcDateTime.get(
                            Calendar.MINUTE
                        ))
                    ))
                            + (Format.twoDigitWholeNumber.format(
                        (utcDateTime.get(
                            Calendar.SECOND
                        ))
                    )))

                    streamBean.latitude = getValueByKey(jObj, "latitude")
                    streamBean.longitude = getValueByKey(jObj, "longitude")
                    streamBean.gpsHeading =
                        getValueByKey(jObj, "courseDegree")?.toDoubleOrNull()?.toInt() ?: -1
                    streamBean.gpsAltitude =
                        getValueByKey(jObj, "altitude")?.toDoubleOrNull() ?: -1.0
                    streamBean.sequence =
                        getValueByKey(jObj, "sequenceNum")?.toDoubleOrNull()?.toLong() ?: -1L
                    // A missing app_version leaves firmware as an empty string rather than null.
                    streamBean.firmware = getValueByKey(jObj, "app_version") ?: ""

                    // The VIN is trimmed before it is handed over; a null VIN stays null.
                    appController.setVin(streamBean.vin?.trim())
                }

            } catch (e: Exception) {
                // Any parse or conversion error ends here, showing the raw data between markers.
                // Fields written before the failure keep their new values.
                obdController.updateUIText("Malformed Data: ->" + data + "<-")
            }
            Log.i(
                Common.LOG_TAG, Constants.LOG_EXIT +
                        " " + className + " - " +
                        Thread.currentThread().stackTrace[2].methodName
            )
        }

        override fun onStateChanged(state: Int) {
            Log.i(
                Common.LOG_TAG, Constants.LOG_ENTER +
                        " " + className + " - " +
                        Thread.currentThread().stackTrace[2].methodName
            )
            // SDK state codes
            when (state) {
                // State values not listed below only produce the log lines.
                111 -> obdController.updateUIText("DEVICE_CLEAR_SUCCESS")
                102 -> {
                    obdController.updateUIText("BLE Connected")
                    obdController.updateStatus("connected")
                }
                101 -> obdController.updateUIText("BLE Connecting")
                // This is the only place that clears the streaming flag set in onDataReceived.
                103 -> {
                    obdController.streaming = false
                    obdController.updateUIText("BLE Disconnected by SDK")
                    obdController.updateStatus("disconnected")
                }
                104 -> {
                    // While setup is running, a not-found state is not reported, so the setup flow
                    // is not sent a notInRange status.
                    if (!EldSetupActivity.setupRunning) {
                        obdController.updateUIText("BLE Not found")
                        obdController.updateStatus("notInRange")
                    }
                }

            }
            Log.i(
                Common.LOG_TAG, Constants.LOG_EXIT +
                        " " + className + " - " +
                        Thread.currentThread().stackTrace[2].methodName
            )
        }

        override fun onDeviceFound(bluetoothDeviceName: String?) {
            Log.i(
                Common.LOG_TAG,
                Constants.LOG_ENTER + " " + className + " - " +
                        Thread.currentThread().stackTrace[2].methodName
            )

            // Outside setup, a device that passes the check is saved to the SDK and reported as
            // found by name. With USE_ELD_SETUP off, any name is accepted, including null.
            if (EldSetupActivity.setupRunning.not()) {
                // With ELD setup enabled only the configured device is accepted
                if (!Configurations.USE_ELD_SETUP ||
                    (bluetoothDeviceName != null && bluetoothDeviceName == obdController.eldConnection?.ssid)
                ) {
                    obdController.updateUIText("ELD found: $bluetoothDeviceName")
                    ELDSdk.saveDevice(bluetoothDeviceName)
                    obdController.updateStatus("found", bluetoothDeviceName)
                }
            } else {
                // Only the first device of a scan schedules the report; the Runnable reads
                // deviceInRange when it runs, so names added within the 10000 ms window are
                // included.
                if (deviceInRange.size == 0) {
                    appController.handler.postDelayed(object : Runnable {
                        override fun run() {
                            obdController.updateStatus("found", deviceInRange)
                        }
                    }, 10000)
                }
                // A name is added only if it is not already present, so repeated sightings of one
                // device keep a single entry.
                if (deviceInRange.contains(bluetoothDeviceName ?: "") == false)
                    deviceInRange.add(bluetoothDeviceName ?: "")
                obdController.updateUIText("ELDs found: $deviceInRange")
            }
            Log.i(
                Common.LOG_TAG, Constants.LOG_EXIT + " " +
                        className + " - " + Thread.currentThread().stackTrace[2].methodName
            )
        }
    }

    /**
     * Checks the activity recognition permission; always true below Android Q.
     */
    fun hasAllPermissions(): Boolean {
        Log.i(
            Common.LOG_TAG,
            Constants.LOG_ENTER + " " + className + " - " +
                    Thread.currentThread().stackTrace[2].methodName
        )
        // On Q and later, checks Constants.PERMISSIONS_ACTIVITY_RECOGNITION against the
        // appController context.
        val hasActivityRecognitionPermissions: Boolean =
            Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(
                appController,
                Constants.PERMISSIONS_ACTIVITY_RECOGNITION
            ) == PackageManager.PERMISSION_GRANTED
        Log.i(
            Common.LOG_TAG, Constants.LOG_EXIT + " " +
                    className + " - " + Thread.currentThread().stackTrace[2].methodName
        )
        return hasActivityRecognitionPermissions
    }

    fun requestPermissions() {
        Log.i(
            Common.LOG_TAG, Constants.LOG_ENTER + " " +
                    className + " - " + Thread.currentThread().stackTrace[2].methodName
        )
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {

        }
        Log.i(
            Common.LOG_TAG, Constants.LOG_EXIT + " " +
                    className + " - " + Thread.currentThread().stackTrace[2].methodName
        )
    }

    fun requestActivityRecognitionPermissions() {
        Log.i(
            Common.LOG_TAG, Constants.LOG_ENTER + " " +
                    className + " - " + Thread.currentThread().stackTrace[2].methodName
        )

        // The request goes through appController.currentActivity with request code 102, so its
        // result reaches that activity's onRequestPermissionsResult, not this class.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            appController.currentActivity.requestPermissions(
                arrayOf(Constants.PERMISSIONS_ACTIVITY_RECOGNITION),
                102
            );

        Log.i(
            Common.LOG_TAG, Constants.LOG_EXIT + " " +
                    className + " - " + Thread.currentThread().stackTrace[2].methodName
        )
    }
}
