/*
 * Relays between a client Messenger and one BLE GATT connection: messages handled on the main
 * looper either connect to an address or turn a characteristic's notifications on or off, and GATT
 * callbacks send connection states and characteristic bytes back to the current client.
 * Registrations asked for before service discovery finishes wait in pending and are replayed in
 * order once onServicesDiscovered sets connected. Descriptor writes and reads pass through gattOps
 * so only one waits on the radio at a time, and each callback calls nextOp to issue the next. A
 * new connect or an unbind closes the previous GATT.
 */
package com.zenvirio.obd.genx.service

import android.annotation.SuppressLint
import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import android.bluetooth.BluetoothStatusCodes
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.util.Log
import com.zenvirio.obd.genx.common.Constants
import java.util.UUID

/**
 * Bound service between GenXManager and the GenX device's GATT server. Messages in: 1 sets the
 * reply client, 3 carries the device address ("ARG_STRING") to connect to, 5/6 register or
 * unregister the notifications of the HOS characteristic whose GenxBleServiceType value is in
 * arg1. Replies: 4097 with arg1 1 (connected) or 2 (disconnected); 4098 with arg1 the type's
 * ordinal and the characteristic's bytes under "ARG_BYTE_ARRAY".
 */
@SuppressLint("MissingPermission")
class GenxBleService : Service() {

    /**
     * Where every reply goes; while null, reply sends nothing.
     */
    private var client: Messenger? = null
    private var gatt: BluetoothGatt? = null
    /**
     * Becomes true only after service discovery, not at link-up, so register keeps queueing until
     * getService can find the HOS service.
     */
    private var connected = false
    /**
     * Each entry is a type and true to enable or false to disable, kept in arrival order for
     * onServicesDiscovered to replay.
     */
    private val pending = mutableListOf<Pair<GenxBleServiceType, Boolean>>()
    // GATT takes one descriptor write or read at a time: the next is issued from the callback
    // of the one before; an op that returns false was not taken and has no callback.
    private val gattOps = ArrayDeque<() -> Boolean>()
    /**
     * True while an issued op waits for its callback; queueOp then only enqueues.
     */
    private var gattBusy = false

    private val messenger = Messenger(object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // Any message that carries a replyTo takes over the replies, not only message 1.
            if (msg.replyTo != null) client = msg.replyTo
            when (msg.what) {
                1 -> client = msg.replyTo
                3 -> connect(msg.data?.getString("ARG_STRING"))
                5, 6 -> {
                    // arg1 is compared with each type's value as text; a number that matches no
                    // type is ignored.
                    val type = GenxBleServiceType.values().firstOrNull { it.value == msg.arg1.toString() }
                    if (type != null) register(type, msg.what == 5)
                }
                else -> super.handleMessage(msg)
            }
        }
    })

    override fun onBind(intent: Intent?): IBinder = messenger.binder

    override fun onUnbind(intent: Intent?): Boolean {
        // With connected false, later registrations go back to waiting in pending.
        gatt?.close()
        gatt = null
        connected = false
        return super.onUnbind(intent)
    }

    private fun connect(address: String?) {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        // A missing adapter or a malformed address is answered as a disconnect instead of being
        // passed to getRemoteDevice.
        if (address == null || adapter == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            reply(Message.obtain(null, 4097, 2, 0))
            return
        }
        // Ops queued for the old GATT are dropped and gattBusy cleared, because their callbacks
        // will not come to drain the queue.
        gatt?.close()
        gattOps.clear()
        gattBusy = false
        gatt = adapter.getRemoteDevice(address).connectGatt(this, false, callback)
    }

    private fun register(type: GenxBleServiceType, enable: Boolean) {
        val g = gatt
        if (g == null || !connected) {
            pending.add(type to enable)
            return
        }
        // Returns without doing anything if the HOS service or this type's characteristic is
        // absent.
        val c = g.getService(GenxUUID.BLE_HOS_SERVICE_UUID)
            ?.getCharacteristic(GenxUUID.serviceTypeToUUID(type)) ?: return
        // This only routes incoming notifications to onCharacteristicChanged; the device changes
        // when the descriptor write below is carried out.
        g.setCharacteristicNotification(c, enable)
        c.getDescriptor(CCCD)?.let {
            queueOp {
                // Any status other than SUCCESS means the write was not taken, so nextOp moves
                // straight on without waiting for a callback.
                g.writeDescriptor(it, if (enable) BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                else BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE) == BluetoothStatusCodes.SUCCESS
            }
        }
        // Enabling also reads the current value once, and onCharacteristicRead forwards it before
        // any notification arrives.
        if (enable) queueOp { g.readCharacteristic(c) }
    }

    /**
     * Synchronized with nextOp because register runs both from the handler and from
     * onServicesDiscovered on a GATT callback thread.
     */
    @Synchronized
    private fun queueOp(op: () -> Boolean) {
        gattOps.add(op)
        if (!gattBusy) nextOp()
    }

    @Synchronized
    private fun nextOp() {
        // Refused ops are skipped: with [refused write, read] the read is issued and gattBusy
        // stays true until onCharacteristicRead; an empty queue clears gattBusy so the next
        // queueOp starts at once.
        while (true) {
            val op = gattOps.removeFirstOrNull() ?: break
            gattBusy = true
            if (op()) return
        }
        gattBusy = false
    }

    private val callback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(g: BluetoothGatt, status: Int, newState: Int) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                // Connected is reported to the client only after discovery.
                g.discoverServices()
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                connected = false
                reply(Message.obtain(null, 4097, 2, 0))
            }
        }

        override fun onServicesDiscovered(g: BluetoothGatt, status: Int) {
            connected = true
            reply(Message.obtain(null, 4097, 1, 0))
            // pending is copied and cleared before replay so the loop never walks a list that
            // register might add to.
            val queued = pending.toList()
            pending.clear()
            queued.forEach { register(it.first, it.second) }
        }

        override fun onCharacteristicChanged(g: BluetoothGatt, c: BluetoothGattCharacteristic, value: ByteArray) {
            forward(c, value)
        }

        override fun onDescriptorWrite(g: BluetoothGatt, d: BluetoothGattDescriptor, status: Int) {
            // Any status releases the queue.
            nextOp()
        }

        override fun onCharacteristicRead(g: BluetoothGatt, c: BluetoothGattCharacteristic, value: ByteArray, status: Int) {
            // A failed read forwards nothing but still lets the next op go.
            if (status == BluetoothGatt.GATT_SUCCESS) forward(c, value)
            nextOp()
        }
    }

    private fun forward(c: BluetoothGattCharacteristic, value: ByteArray) {
        // arg1 holds the type's ordinal, not the value used in incoming requests.
        val msg = Message.obtain(null, 4098, GenxUUID.uuidToServiceType(c.uuid).ordinal, 0)
        msg.data = Bundle().apply { putByteArray("ARG_BYTE_ARRAY", value) }
        reply(msg)
    }

    private fun reply(msg: Message) {
        try {
            client?.send(msg)
        } catch (e: RemoteException) {
            Log.e(Constants.LOG_TAG, "GenxBleService reply failed", e)
        }
    }

    companion object {
        /**
         * Descriptor that register writes with ENABLE_ or DISABLE_NOTIFICATION_VALUE.
         */
        private val CCCD: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
    }
}
