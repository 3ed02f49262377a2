/*
 * Holds a scanned device with its id and rssi; natural order is rssi ascending, so sorting puts
 * the weakest signal first.
 */
package com.zenvirio.trucktax.eld.obd.ble

import android.bluetooth.BluetoothDevice

class BleScanObjects(val deviceId: String, val rssi: Int, internal val device: BluetoothDevice) :
    Comparable<BleScanObjects> {
    override fun compareTo(other: BleScanObjects): Int {
        return this.rssi.compareTo(other.rssi)
    }
}
