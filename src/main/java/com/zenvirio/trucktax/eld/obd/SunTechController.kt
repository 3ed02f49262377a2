/*
 * Connects the ELD's USB/FTDI link to OBDController. It owns one StConnection, which is created
 * lazily and shared by all methods. scanForELD must run first: until it does, mStConnection is
 * null and every command call does nothing. After that, the anonymous listener's callbacks drive
 * the controller: they set status strings and the streaming flag, parse each report message into
 * streamBean, and walk the user through firmware check, download, install and result-sending
 * dialogs. A second receiver copies library log broadcasts into the UI text.
 */
package com.zenvirio.trucktax.eld.obd

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.util.Log

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.norlera.library.Commands
import com.norlera.library.SmartBroadcastReceiver
import com.norlera.library.Utilities
import com.norlera.library.infrastructure.communication.ftdi.IUsbConnection
import com.norlera.library.infrastructure.communication.ftdi.StConnection
import com.norlera.library.infrastructure.models.IStMessage
import com.norlera.library.infrastructure.models.UpdateProgressMessage
import com.norlera.library.infrastructure.models.exceptions.NoEsnException
import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.R
import com.zenvirio.trucktax.eld.common.Calculation
import com.zenvirio.trucktax.eld.common.Common
import com.zenvirio.trucktax.eld.common.Constants
import com.zenvirio.trucktax.eld.common.ErrorLog

import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

/**
 * Both constructor arguments are kept as public properties, and the current activity is captured
 * once, at construction time.
 */
@Suppress("PrivatePropertyName")
class SunTechController(val appController: AppController, val obdController: OBDController) {

    /**
     * When non-null, this is passed to the connection at the end of every scanForELD call, whether
     * the connection was just created or reused.
     */
    private var mLastSentCommand: String? = null
    private val className = javaClass.simpleName
    /**
     * The cast runs once, in the constructor, and throws if the current activity is not an
     * AppCompatActivity. All dialogs and the receiver registration use this same activity, even if
     * another activity becomes current later.
     */
    val activity: AppCompatActivity = appController.currentActivity as AppCompatActivity
    /**
     * Assigned only in scanForELD. Every other use goes through a safe call, so commands sent
     * before the first scan are silently dropped.
     */
    private var mStConnection: StConnection? = null

    @Suppress("PrivatePropertyName")
    private val mFtdiLogMessageReceiver = object : SmartBroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent) {
            // Only this one action is handled and other intents are ignored. A missing extra is
            // formatted as the text "null".
            if ("Action_Ftdi_Broadcast" == intent.action) {
                val msg = intent.getStringExtra("log_message")
                val logMessage = String.format(Locale.US, "%1\$s - Log:  %2\$s", Utilities.getTimeStamp(), msg)
                obdController.updateUIText("onReceive: $logMessage")
            }
        }
    }

    /**
     * This same listener object is given to the connection when it is created and again whenever
     * it is reused, so its mDialog field survives across scans.
     */
    private val mMessageListener = object : IUsbConnection.MessageListener {

        private var mDialog: AlertDialog? = null

        // Streaming is cleared here and set again only when the first report message arrives in
        // onStatusMessageReceived.
        override fun onConnectionSuccess() {
            obdController.setStreaming(false)
            obdController.updateUIText("Connected")
            obdController.updateStatus("connected")
            startMessages()
        }

        override fun onConnectionFailure() {
            obdController.setStreaming(false)
            obdController.updateUIText("Connection Failed")
            obdController.updateStatus("notInRange")
        }

        override fun onConnectionClosed(connectionLost: Boolean) {
            obdController.setStreaming(false)
            obdController.updateUIText("Disconnected")
            obdController.updateStatus("disconnected")
        }

        override fun onReportMessageErrorReceived() {

        }

        // Every exception stops streaming and dumps the full stack trace into the UI text, one
        // frame per call.
        override fun onException(ex: Exception) {
            obdController.setStreaming(false)

            obdController.updateUIText("Error detected.  Closing connection.  View logs for details.")
            obdController.updateUIText("Stack Trace -->")
            for (trace in ex.stackTrace) {
                obdController.updateUIText(trace.toString())
            }
            obdController.updateUIText("<-- Stack Trace")

            // A NoEsnException keeps the connection open and asks whether to flash the bundled raw
            // firmware resource. Any other exception closes the connection with true.
            if (ex is NoEsnException) {
                mDialog = AlertDialog.Builder(activity)
                        .setMessage("Unable to check for an update.  Do you want to install the default update?")
                        .setPositiveButton("Yes") { dialogInterface, i ->
                            mStConnection?.run {
                                startFirmwareUpdate(R.raw.st20_plus_026_20180704)
                            }
                            dialogInterface.dismiss()
                        }
                        .setNegativeButton("No") { dialogInterface, i -> dialogInterface.dismiss() }
                        .create()
                mDialog?.show()
            } else {
                if (mStConnection != null) {
                    mStConnection?.closeConnection(true)
                }
            }
        }

        override fun onStatusMessageReceived(stMessage: IStMessage?) {
            stMessage?.run {
                // Only messages whose text starts with "ReportMessage" are handled. Every
                // occurrence of that word is stripped and the rest is parsed as a JSON object.
                if (this.toString().startsWith("ReportMessage")) {
                    try {
                        val data = JSONObject(this.toString().replace("ReportMessage", ""))
                        obdController.addRawStream(data.toString())
                        // The first report after streaming was cleared sets streaming and
                        // doInBackground and reports "streamStarted". Later reports skip this
                        // block until a connection callback clears streaming again.
                        if (!obdController.streaming) {
                            obdController.setStreaming(true)
                            obdController.doInBackground = true
                            obdController.updateStatus("streamStarted")
                        }

                        // The old value is read before being overwritten, so only a change to 0
                        // triggers the disconnect. For example, 1 then 0 closes the connection,
                        // while 0 then 0 does nothing.
                        val presentEngineStatus = obdController.streamBean.engineStatus
                        obdController.streamBean.engineStatus = data.getInt("mEventState")
                        if (presentEngineStatus != obdController.streamBean.engineStatus &&
                                obdController.streamBean.engineStatus == 0 &&
                                mStConnection != null) {
                            obdController.updateStatus("disconnect")
                            if (mStConnection != null) {
                                mStConnection?.closeConnection(true)
                            }
                        }
                        obdController.streamBean.vin = data.getString("mVin")
                        obdController.streamBean.rpm = data.getInt("mRpm")
                        // A value that is not a valid number becomes -1 rather than failing the
                        // whole parse. For example, an mSpeed of "n/a" gives -1.
                        obdController.streamBean.speed = if (Calculation.isInteger(data.getString("mSpeed"))) data.getInt("mSpeed") else -1
                        obdController.streamBean.odometer = if (Calculation.isLong(data.getString("mOdometer"))) data.getLong("mOdometer") else -1L
                        obdController.streamBean.engineHours = data.getDouble("mEngineHours")
                        // Trip time arrives as "h:m:s" text and is stored in minutes. For example,
                        // "01:30:15" gives 3600 + 1800 + 15 = 5415 seconds, which is 90.25
                        // minutes.
                        val mTripTime = data.getString("mTripTime")
                        val times = mTripTime.split(":")
                        // A missing or non-numeric part of the trip time counts as 0.
                        val hr = times.getOrNull(0)?.toIntOrNull() ?: 0
                        val min = times.getOrNull(1)?.toIntOrNull() ?: 0
                        val sec = times.getOrNull(2)?.toIntOrNull() ?: 0
                        val totalSecond = (hr * 60 * 60) + (min * 60) + sec
                        // Dividing as a double keeps the seconds as a fraction of a minute. For
                        // example, 90 seconds gives 1.5, not 1.
                        obdController.streamBean.tripTime = totalSecond.toDouble() / 60
                        obdController.streamBean.utcDate = data.getString("mDate")
                        obdController.streamBean.utcTime = data.getString("mTime")
                    } catch (e: JSONException) {
                        ErrorLog.jErrorLog(e)
                    }
                    obdController.addRawStream(this.toString())
                }
            }
        }

        // Statuses 2 and 3 add no log text; they only offer to send the update result. Codes not
        // listed here, such as 9, still produce a UI line with an empty message.
        override fun onFirmwareUpgradeStatusChange(newStatus: Int) {
            val log = StringBuilder()
            when (newStatus) {
                2, 3 -> {
                    showSendResultDialog(newStatus)
                }
                4 -> {
                    log.append("Checking for update")
                }
                5 -> {
                    log.append("Update available")
                    // Choosing "Download Now" asks the connection to download the update; "No"
                    // just dismisses the dialog.
                    AlertDialog.Builder(activity)
                            .setMessage("Update available.  Do you want to download the update now?")
                            .setNegativeButton("No") { dialogInterface, i -> dialogInterface.dismiss() }
                            .setPositiveButton("Download Now") { dialogInterface, i ->
                                mStConnection?.downloadUpdate()
                                dialogInterface.dismiss()
                            }.show()
                }
                6 -> {
                    log.append("Update not necessary")
                }
                7 -> {
                    log.append("Update Downloaded.")
                    // Choosing "Install Now" calls startFirmwareUpdate with no argument, unlike
                    // the no-ESN path, which passes the bundled raw resource.
                    AlertDialog.Builder(activity)
                            .setMessage("Update downloaded.  Do you want to install the update now?")
                            .setNegativeButton("No") { dialogInterface, i -> dialogInterface.dismiss() }
                            .setPositiveButton("Install Now") { dialogInterface, i ->
                                mStConnection?.startFirmwareUpdate()
                                dialogInterface.dismiss()
                            }
                            .show()
                }
                8 -> {
                    log.append("Update Download failed.")
                }
                10 -> {
                    log.append("Update Check failed.")
                }
                11 -> {
                    log.append("Update Result Sent.")
                }
                12 -> {
                    log.append("Failed to send the update result to the server.")
                }
            }
            // This runs for every status, including 2 and 3, so each callback adds exactly one
            // firmware line to the UI.
            obdController.updateUIText("Firmware: $log")
        }

        override fun onBootloaderMessageReceived(message: String) {

        }

        override fun onResendMaximumAttemptExceeded() {

        }

        override fun onFirmwareUpdateProgress(updateProgressMessage: UpdateProgressMessage) {

        }
    }

    /**
     * Passed to StConnection both when it is created and when it is reused.
     */
    private val mWriteLogsToFile = true
    /**
     * Used only when a new StConnection is constructed; a reused connection keeps the environment
     * it was built with.
     */
    private var mEnvironment = 1

    /** Checks for a firmware update */
    private fun checkForUpdate() {
        // Entry and exit logging uses a stack frame's method name. The same pattern is repeated in
        // each public command.
        val function = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + function)
        obdController.updateUIText("Checking firmware update")
        // Sends the "check_for_update" command. Progress comes back through
        // onFirmwareUpgradeStatusChange codes 4, 5, 6 and 10.
        mStConnection?.run {
            sendCommand("check_for_update")
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + function)
    }

    internal fun startMessages() {
        val function = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + function)

        mStConnection?.run {
            // Called from onConnectionSuccess, so report messages start flowing only after a
            // successful connection.
            startReceivingMessages()
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + function)
    }

    /** Set Vehicle VIN number */
    fun setVin(vin: String): Boolean {
        // The method returns true even when no connection exists and the VIN command was never
        // sent.
        val function = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + function)
        mStConnection?.run {
            sendCommand(Commands.getSetVinCommand(vin))
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + function)
        return true
    }

    /** Scan for the ELD device */
    fun scanForELD() {
        val function = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + function)

        // The log receiver is registered on every scan, before the connection is created or
        // reused.
        registerReceiver()
        // The first scan builds the connection with package, version, stored uuid, logging flag
        // and environment. Later scans reuse it through getConnection with the same listener.
        if (mStConnection == null) {
            val packageName = activity.packageName
            // If the package lookup fails, the error is logged and an empty version name is passed
            // on.
            val versionName = try {
                activity.packageManager.getPackageInfo(packageName, 0).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                ErrorLog.mErrorLog(e)
                ""
            }

            // The uuid comes from preferences and defaults to empty when it has never been stored.
            mStConnection = StConnection(activity, mMessageListener,
                    packageName, versionName, appController.prefManager.get("uuid", ""), mWriteLogsToFile,
                    mEnvironment)
        } else {
            mStConnection?.getConnection(mMessageListener, mWriteLogsToFile)
        }

        if (null != mLastSentCommand) {
            mStConnection?.setLastSentCommand(mLastSentCommand)
        }

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + function)
    }

    /** Disconnect the ELD device */
    fun disconnectELD() {
        val function = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + function)
        mStConnection?.run {
            // This only stops message reception. The connection object stays in mStConnection and
            // is reused by the next scanForELD.
            stopReceivingMessages()
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + function)
    }

    /** Update the Vehicle Device Firmware */
    fun updateFirmware() {
        val function = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + function)
        mStConnection?.run {
            // Sends the library's go-download command through the existing connection, if there is
            // one.
            sendCommand(Commands.getGoDownloadCommand())
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + function)
    }

    private fun registerReceiver() {
        mFtdiLogMessageReceiver.register(activity, IntentFilter("Action_Ftdi_Broadcast"))
    }

    private fun unregisterReceiver() {
        mFtdiLogMessageReceiver.unregister(activity)
    }

    /**
     * resultCode is the firmware status (2 or 3) that triggered this dialog. It is passed
     * unchanged to sendUpdateResult only if the user answers YES.
     */
    internal fun showSendResultDialog(resultCode: Int) {
        AlertDialog.Builder(activity)
                .setMessage("Do you want to send the result of the update to the server?")
                .setPositiveButton("YES") { dialogInterface, i ->
                    mStConnection?.run {
                        sendUpdateResult(resultCode)
                    }
                    dialogInterface.dismiss()
                }
                .setNegativeButton("No") { dialogInterface, i -> dialogInterface.dismiss() }
                .show()
    }

}
