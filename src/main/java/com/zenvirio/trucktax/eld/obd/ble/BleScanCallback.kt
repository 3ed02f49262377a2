/*
 * Scan result listener whose two overloads default to no-ops, so implementers override only what
 * they use.
 */
package com.zenvirio.trucktax.eld.obd.ble

import android.bluetooth.BluetoothDevice
import java.util.ArrayList

interface BleScanCallback
{
    fun onScanResult(status: String, device: BluetoothDevice?) {}

    fun onScanResult(scanList: ArrayList<BleScanObjects>) {}
}
