package com.zenvirio.obd.genx

import android.app.Activity
import android.bluetooth.BluetoothDevice
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.util.Log

import com.zenvirio.obd.genx.common.Constants
import com.zenvirio.obd.genx.service.GenxBleService
import com.zenvirio.obd.genx.service.GenxBleServiceType

import java.nio.charset.Charset
import java.util.Locale

class GenXManager(private var activity: Activity) {


    /**
     * Simple name of this class, used in the log messages
     *
     */
    private val className: String = this::class.java.simpleName

    /**
     *
     * This is the messenger the service replies to; its messages are handled by the IncomingHandler.
     */
    private val mMessenger: Messenger = Messenger(IncomingHandler())

    /**
     * This is the connection between the activity and the service
     */
    val mConnection: ServiceConnection = object : ServiceConnection {
        /**
         * Sets the mServiceMsg once the service is bound to the activity
         * Registers mMessenger as the reply client of the service
         * Sends the Bluetooth device address and schedules the notification registrations
         *
         * Triggered by: Context.bindService()
         * Triggered from: ServiceConnection
         *
         * @param className: component name of the connected service
         * @param service: IBinder inbound messages
         */
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // The stack-trace lookup only supplies the method name for the entry and exit log
            // lines.
            val methodName =
                Thread.currentThread().stackTrace[2].methodName
            Log.i("|GEN_X|", "Entering  $className - $methodName")
            // mServiceMsg must be set before anything is sent, because sendMessageToService drops
            // every message while it is null.
            mServiceMsg = Messenger(service)

            Log.i("|GEN_X|", "$className Connected to service ")
            try {
                // 1: set the reply client of the service
                val msg: Message = Message.obtain(null, 1)
                // The reply client is registered first so that replies to the messages sent next
                // reach IncomingHandler.
                msg.replyTo = mMessenger
                mServiceMsg?.send(msg)
                // The device address goes out only after the reply client is set. If mDevice is
                // null, a null address is put in the bundle.
                sendBluetoothDevice()
                // Notification registration is deferred rather than sent here, so it always
                // follows the device address message.
                checkConnectionStatus()
            } catch (e: RemoteException) {
            }
            Log.i("|GEN_X|", "Exiting  $className - $methodName")
        }

        /**
         * Set the mServiceMsg to null
         *
         * @param className: component name of the disconnected service
         */
        override fun onServiceDisconnected(className: ComponentName) {
            val methodName =
                Thread.currentThread().stackTrace[2].methodName
            Log.i("|GEN_X|", "Entering  $className - $methodName")
            // From here on sendMessageToService silently drops messages until the service connects
            // again.
            mServiceMsg = null

            Log.i("|GEN_X|", "Exiting  $className - $methodName")
        }
    }

    /**
     * Used to tell if the Service is bound to the Activity
     *
     * Set to true in onActivityRefresh once bindService has been called
     * Used by sendMessageToService to check if the service is bound
     */
    var mIsServiceBound = false

    /**
     * Messenger of the bound service; null while the service is not connected.
     */
    private var mServiceMsg: Messenger? = null

    /**
     * Bluetooth Device on which the service needs to attach
     */
    var mDevice: BluetoothDevice? = null

    var controllerUpdater: ControllerUpdater? = null

    var streamData: StreamData? = null

    /**
     * Handles inbound messages from the service.
     *
     * handleMessage routes the message to the appropriate method based on the msg.what property
     * Triggered from: The service, through mMessenger
     * Does: Routes the incoming messages from the service to methods per message type
     *
     */
    inner class IncomingHandler : Handler() {

        override fun handleMessage(msg: Message) {
            val methodName =
                Thread.currentThread().stackTrace[2].methodName
            Log.i("|GEN_X|", "Entering  $className - $methodName")
            Log.d("|GEN_X|", "$className Manager Message: $msg")
            when (msg.what) {
                4097 -> updateConnectionStatus(msg.arg1)
                4098 -> {
                    Log.d("Read", " Data: $msg")
                    processCharacteristicRead(msg)
                }
                4099 -> {
                    // nothing to do
                }
                else -> super.handleMessage(msg)
            }
            Log.i("|GEN_X|", "Exiting  $className - $methodName")
        }
    }

    /**
     * When the user goes away from the activity, unbinds the service from it
     *
     * Triggered by: Activity lifecycle method
     *
     * Does: unbindService with mConnection
     */
    fun onActivityClose() {
        val methodName =
            Thread.currentThread().stackTrace[2].methodName
        Log.i("|GEN_X|", "Lifecycle Entering  $className - $methodName")
        activity.unbindService(mConnection)
        Log.i("|GEN_X|", "Lifecycle Entering  $className - $methodName")
    }

    /**
     * When the user revisits the activity, binds the service to the given activity
     *
     * Triggered by: Activity lifecycle method
     *
     * Does: bindService with mConnection and marks the service as bound
     */
    fun onActivityRefresh(activity: Activity) {
        val methodName =
            Thread.currentThread().stackTrace[2].methodName
        Log.i("|GEN_X|", "Lifecycle Entering  $className - $methodName")
        // The new activity is stored so that onActivityClose unbinds from the same activity that
        // bound.
        this.activity = activity
        activity.bindService(
            Intent(activity, GenxBleService::class.java),
            mConnection,
            Context.BIND_AUTO_CREATE
        )
        // This flag is set as soon as bindService is called, before onServiceConnected runs. Sends
        // still wait for mServiceMsg to be non-null.
        mIsServiceBound = true
        Log.i("|GEN_X|", "Lifecycle Entering  $className - $methodName")
    }

    /**
     * Registers for the GEN, ECM, GPS and VIN notifications after a one second delay.
     */
    private fun checkConnectionStatus() {
        val methodName =
            Thread.currentThread().stackTrace[2].methodName
        Log.i("|GEN_X|", "Entering  $className - $methodName")
        // The delayed registrations run on the main looper whatever thread connected the service.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(object : Runnable {
            override fun run() {
                sendServiceRegister(true, GenxBleServiceType.HOS_GEN)
                sendServiceRegister(true, GenxBleServiceType.HOS_ECM)
                sendServiceRegister(true, GenxBleServiceType.HOS_GPS)
                sendServiceRegister(true, GenxBleServiceType.HOS_VIN)
            }
        }, 1000)
        Log.i("|GEN_X|", "Exiting  $className - $methodName")
    }

    /**
     * Sends the bluetooth device address so the service can connect to the device.
     */
    private fun sendBluetoothDevice() {
        val methodName =
            Thread.currentThread().stackTrace[2].methodName
        Log.i("|GEN_X|", "Entering  $className - $methodName")
        val msg = Message.obtain(null, 3)
        val bundle = Bundle()
        Log.d(
            "|GEN_X|", "$className Device Address to send: ${
                mDevice?.address
            }"
        )
        bundle.putString("ARG_STRING", mDevice?.address)
        msg.data = bundle
        sendMessageToService(msg)
        Log.i("|GEN_X|", "Exiting  $className - $methodName")
    }

    /**
     * Sends the message to the service, with mMessenger as replyTo
     *
     * Does: sends the message if the service is bound and connected
     *
     * @param msg: Message object to be sent
     */
    private fun sendMessageToService(msg: Message) {
        val methodName =
            Thread.currentThread().stackTrace[2].methodName
        Log.i("|GEN_X|", "Entering  $className - $methodName")
        Log.d("|GEN_X|", "$className Send Message: $msg")
        // Messages sent while the service is unbound or disconnected are dropped, not queued.
        if (mIsServiceBound && mServiceMsg != null) {
            try {
                // Every outgoing message carries mMessenger, so any reply comes back to
                // IncomingHandler.
                msg.replyTo = mMessenger
                mServiceMsg?.send(msg)
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }
        Log.i("|GEN_X|", "Exiting  $className - $methodName")
    }


    /**
     * Reports whether the device is connected or disconnected to the controllerUpdater
     *
     * Triggered by: IncomingHandler when message 4097 is received
     *
     * @param arg: 1 if the device was connected, 2 if it was disconnected
     */
    private fun updateConnectionStatus(arg: Int) {
        val methodName =
            Thread.currentThread().stackTrace[2].methodName
        Log.i("|GEN_X|", "Entering  $className - $methodName")
        // Any value other than 1 or 2 is ignored and produces no status update.
        when (arg) {
            1 -> {
                controllerUpdater?.updateStatus("connected")
            }
            2 -> {
                controllerUpdater?.updateStatus("disconnected")
            }
        }
        Log.i("|GEN_X|", "Exiting  $className - $methodName")
    }

    /**
     * Calls the appropriate decode method depending on the service type in msg.arg1
     *
     * Triggered by: IncomingHandler when message 4098 is received from the service
     *
     * @param msg Message whose data bundle holds the received bytes
     */
    private fun processCharacteristicRead(msg: Message) {
        val methodName =
            Thread.currentThread().stackTrace[2].methodName
        Log.i("|GEN_X|", "Entering  $className - $methodName")
        // arg1 is used as the ordinal of GenxBleServiceType. A value outside the enum range throws
        // ArrayIndexOutOfBoundsException.
        val selected = GenxBleServiceType.values()[msg.arg1]
        val bundle: Bundle? = msg.data
        if (bundle != null) {
            val value = bundle.getByteArray("ARG_BYTE_ARRAY")
            if (value != null) {
                // "streamStarted" is reported for every message that carries a byte array, before
                // it is decoded.
                controllerUpdater?.updateStatus("streamStarted")
                when (selected) {
                    GenxBleServiceType.HOS_GEN -> updateHOSGen(value)
                    GenxBleServiceType.HOS_ECM -> updateHOSEcm(value)
                    GenxBleServiceType.HOS_GPS -> updateHOSGps(value)
                    GenxBleServiceType.HOS_REV -> updateHOSRev(value)
                    GenxBleServiceType.HOS_VIN -> updateHOSVin(value)
                    GenxBleServiceType.VSP2_RX -> updateVsp2(value)
                    else -> updateOther(value)
                }
            }
        }

        Log.i("|GEN_X|", "Exiting  $className - $methodName")
    }

    /**
     * Decodes the general data and passes it to streamData
     *
     * @param value: The general value bytes received in the BLE update
     */
    private fun updateHOSGen(value: ByteArray) {
        val methodName =
            Thread.currentThread().stackTrace[2].methodName
        Log.i("|GEN_X|", "Entering  $className - $methodName")
        val sb = StringBuilder()
        for (b in value) {
            sb.append(b.toInt())
        }
        Log.d("|GEN_X|", "GENX Data: Gen: $sb")
        val ign = (value[0].toInt() and 0x80) == 0x80
        var ignition = "0"
        if (ign) ignition = "1"
        var switches = ""
        var binaryString = String.format("%4s", Integer.toBinaryString(value[0].toInt() and 0x0F))
        binaryString = binaryString.replace(' ', '0')
        switches += binaryString
        binaryString = String.format("%8s", Integer.toBinaryString(value[1].toInt() and 0xFF))
        binaryString = binaryString.replace(' ', '0')
        switches += binaryString
        var relay = ""
        binaryString = String.format("%4s", Integer.toBinaryString(value[2].toInt() and 0x0F))
        binaryString = binaryString.replace(' ', '0')
        relay += binaryString
        // Byte layout used here: epoch starts at offset 3, firmware is bytes 13 to 15, and time
        // starts at offset 16.
        val epoch = ReadData.readUInt(value, 3) //Epoch
        val firmware = String.format(
            Locale.ENGLISH,
            "%02d.%02d.%02d",
            value[13],
            value[14],
            value[15]
        ) //Firmware.
        val time = ReadData.readUInt(value, 16)
        streamData?.setData(StreamData.Data.IGN, ignition)
        streamData?.setData(StreamData.Data.SWITCH, switches)
        streamData?.setData(StreamData.Data.RELAY, relay)
        streamData?.setData(StreamData.Data.EPOCH, epoch.toString())
        streamData?.setData(StreamData.Data.FIRMWARE, firmware)
        streamData?.setData(StreamData.Data.TIME, time.toString())
        Log.i("|GEN_X|", "Exiting  $className - $methodName")
    }

    /**
     * Decodes the ECM data and passes it to streamData
     *
     * @param value: The ECM value bytes received in the BLE update
     */
    private fun updateHOSEcm(value: ByteArray) {
        val methodName =
            Thread.currentThread().stackTrace[2].methodName
        Log.i("|GEN_X|", "Entering  $className - $methodName")
        val sb = StringBuilder()
        for (b in value) {
            sb.append(b.toInt())
        }
        Log.d("|GEN_X|", "GENX Data: ECM: $sb")
        controllerUpdater?.updateStatus("rawStream", "ECM $sb")
        val speed: String = String.format(Locale.ENGLISH, "%d ", value[0])
        // Integer division by 100 drops the remainder, e.g. 123456 becomes "1234". The same
        // applies to ecmDodo.
        val odometer: String = (ReadData.readUInt(value, 1) / 100).toString()
        val ecmDodo: String = (ReadData.readUInt(value, 5) / 100).toString()
        val ecmStatus = when (value[9].toInt()) {
            0 -> "ok"
            1 -> "disconnected"
            2 -> "error"
            4 -> "no support"
            else -> String.format("Unknown %s", value[9])
        }
        // The high byte times 256 plus the unsigned low byte, e.g. value[11]=0x0B and
        // value[10]=0xB8 give 2816 + 184 = 3000.
        val rpm: String = ((value[11] * 0x100) + (value[10].toInt() and 0xFF)).toString() + ""
        // Whole minutes from seconds by integer division, e.g. 150 gives "2".
        val ecmMinutes: String = (ReadData.readUInt(value, 12) / 60).toString()
        val ecmTime: String = ReadData.readUInt(value, 16).toString()
        streamData?.setData(StreamData.Data.SPEED, speed)
        streamData?.setData(StreamData.Data.ODOMETER, odometer)
        streamData?.setData(StreamData.Data.ECM_DODO, ecmDodo)
        streamData?.setData(StreamData.Data.ECM_STATUS, ecmStatus)
        streamData?.setData(StreamData.Data.RPM, rpm)
        streamData?.setData(StreamData.Data.ECM_MINUTES, ecmMinutes)
        streamData?.setData(StreamData.Data.ECM_TIME, ecmTime)
        Log.i("|GEN_X|", "Exiting  $className - $methodName")
    }

    private fun updateHOSGps(value: ByteArray) {
        val methodName =
            Thread.currentThread().stackTrace[2].methodName
        Log.i("|GEN_X|", "Entering  $className - $methodName")
        val sb = StringBuilder()
        for (byte in value) {
            sb.append(String.format("%02X", byte))
        }
        Log.d("|GEN_X|", "GENX Data: GPS: $sb")
        controllerUpdater?.updateStatus("rawStream", "GPS $sb")
        // Both coordinates are 4-byte values at offsets 0 and 4, passed to Constants.masToDeg.
        val lat = Constants.masToDeg(ReadData.getUnsignedInt(ReadData.readUInt(value, 0).toInt()))
        val lon = Constants.masToDeg(ReadData.getUnsignedInt(ReadData.readUInt(value, 4).toInt()))
        val alt: String = String.format("%d", value[8])
        val gpsSpeed: String = String.format("%d", value[9])
        // The heading byte is doubled, e.g. 90 gives "180".
        val heading: String = ((value[10].toInt() and 0xFF) * 2).toString()
        val gpsStatus = when (value[11].toInt()) {
            0 -> "in_fix"
            1 -> "no_resp"
            2 -> "open"
            4 -> "short_"
            8 -> "no_track"
            16 -> "no_fix"
            32 -> "no_time"
            64 -> "jammed"
            120 -> "sleep"
            else -> String.format("No Info: %s", value[11])
        }
        val gpsTime = ReadData.readUInt(value, 12)
        val gpsDodo = ReadData.readUInt(value, 16)
        var latString = Constants.defaultDecimal.format(lat)
        var lonString = Constants.defaultDecimal.format(lon)
        //cut to at most 5 digits after "."
        if (latString.contains(".")) {
            val tmpString = latString.substring(latString.indexOf("."))
            if (tmpString.length > 6) {
                latString = latString.substring(0, latString.indexOf(".") + 6)
            }
        }
        if (lonString.contains(".")) {
            val tmpString = lonString.substring(lonString.indexOf("."))
            if (tmpString.length > 6) {
                lonString = lonString.substring(0, lonString.indexOf(".") + 6)
            }
        }
        streamData?.setData(StreamData.Data.LATITUDE, latString)
        streamData?.setData(StreamData.Data.LONGITUDE, lonString)
        streamData?.setData(StreamData.Data.ALTITUDE, alt)
        streamData?.setData(StreamData.Data.GPS_SPEED, gpsSpeed)
        streamData?.setData(StreamData.Data.HEADING, heading)
        streamData?.setData(StreamData.Data.GPS_STATUS, gpsStatus)
        streamData?.setData(StreamData.Data.GPS_TIME, gpsTime.toString())
        streamData?.setData(StreamData.Data.GPS_DODO, gpsDodo.toString())
        Log.i("|GEN_X|", "Exiting  $className - $methodName")
    }

    private fun updateHOSRev(value: ByteArray) {
        val methodName =
            Thread.currentThread().stackTrace[2].methodName
        Log.i("|GEN_X|", "Entering  $className - $methodName")
        val sb = StringBuilder()
        for (b in value) {
            sb.append(b.toInt())
        }
        Log.d("|GEN_X|", "GENX Data: Rev: $sb")
        controllerUpdater?.updateStatus("rawStream", "Rev $sb")
        Log.i("|GEN_X|", "Exiting  $className - $methodName")
    }


    private fun updateVsp2(value: ByteArray) {
        val methodName =
            Thread.currentThread().stackTrace[2].methodName
        Log.i("|GEN_X|", "Entering  $className - $methodName")
        val sb = StringBuilder()
        for (b in value) {
            sb.append(b.toInt())
        }
        Log.d("|GEN_X|", "GENX Data: VSP: $sb")
        controllerUpdater?.updateStatus("rawStream", "VSP $sb")
        // Decoded with the platform default charset, unlike the VIN, which uses UTF-8.
        val vsp: String = String(value)
        streamData?.setData(StreamData.Data.VSP2, vsp)
        Log.i("|GEN_X|", "Exiting  $className - $methodName")
    }

    private fun updateOther(value: ByteArray) {
        val methodName =
            Thread.currentThread().stackTrace[2].methodName
        Log.i("|GEN_X|", "Entering  $className - $methodName")
        var other = ""
        // Exactly the first 20 bytes are hex-encoded. A shorter array throws
        // IndexOutOfBoundsException, and bytes past index 19 are ignored.
        for (i in 0..19) {
            other += String.format("%02X", value[i])
        }
        streamData?.setData(StreamData.Data.OTHER, other)
        Log.i("|GEN_X|", "Exiting  $className - $methodName")
    }

    private fun updateHOSVin(value: ByteArray) {
        val methodName =
            Thread.currentThread().stackTrace[2].methodName
        Log.i("|GEN_X|", "Entering  $className - $methodName")
        val sb = StringBuilder()
        for (b in value) {
            sb.append(b.toInt())
        }
        Log.d("|GEN_X|", "GENX Data: ECM: $sb")
        controllerUpdater?.updateStatus("rawStream", "VIN $sb")
        val vin: String = String(value, Charset.forName("utf-8"))
        streamData?.setData(StreamData.Data.VIN, vin)
        // VIN is unregistered after the first read, so it is delivered once per registration.
        sendServiceRegister(false, GenxBleServiceType.HOS_VIN)
    }

    /**
     * Reads an unsigned int from data starting at start_idx, logging the caller
     *
     * @param data
     * @param start_idx
     */
    private fun readUInt(data: ByteArray, start_idx: Int): Long {
        val methodName =
            Thread.currentThread().stackTrace[2].methodName
        Log.i("|GEN_X|", "$className - $methodName")
        return ReadData.readUInt(data, start_idx)
    }

    private fun sendServiceRegister(register: Boolean, service: GenxBleServiceType) {
        val methodName =
            Thread.currentThread().stackTrace[2].methodName
        Log.i(
            "|GEN_X|", "Entering  $className - $methodName" + " Reg: " + register + " Service: " +
                    service
        )
        val msg = Message.obtain()
        // arg1 carries the service value; what is 5 to register and 6 to unregister.
        msg.arg1 = service.value.toInt()
        if (register) {
            msg.what = 5
        } else {
            msg.what = 6
        }
        sendMessageToService(msg)
        Log.i("|GEN_X|", "Exiting  $className - $methodName")
    }

    interface ControllerUpdater {
        fun updateStatus(status: String, text: String? = null)
    }

    interface StreamData {
        enum class Data {
            IGN, EPOCH, SWITCH, RELAY, FIRMWARE, TIME, SPEED, ODOMETER, ECM_DODO, ECM_STATUS, RPM, ECM_MINUTES, ECM_TIME, LATITUDE, LONGITUDE, ALTITUDE, GPS_SPEED, HEADING, GPS_STATUS, GPS_TIME, GPS_DODO, ICCID, ICCID1, ICCID2, IMEISN, PHONE, VIN, VSP2, OTHER
        }

        fun setData(type: Data, value: String)
    }

}
