package com.zenvirio.trucktax.eld.obd.pacificTrack

import android.Manifest
import android.bluetooth.BluetoothDevice
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.app.ActivityCompat

import com.cybenia.config.FlowManager

import no.nordicsemi.android.support.v18.scanner.ScanResult

/**
 * Wraps a Bluetooth device together with scan details; name, address and alias stay empty when
 * connect permission is missing.
 */
class ExtendedBluetoothDevice {
    lateinit var device: BluetoothDevice
    var alias: String = ""
    var address: String = ""
    var name: String = ""
    var rssi: Int
    var isBonded: Boolean

    /**
     * A device handed over directly counts as bonded and has no signal reading.
     */
    constructor(device: BluetoothDevice) {
        rssi = NO_RSSI
        isBonded = true
        updateDevice(device)
    }

    constructor(scanResult: ScanResult) {
        // Takes the advertised name first; updateDevice replaces it with the device's own name
        // only when permission is granted.
        name = scanResult.scanRecord?.deviceName ?: ""
        rssi = scanResult.rssi
        isBonded = false
        updateDevice(scanResult.device)
    }

    /**
     * Stores the device and, when Bluetooth connect permission is granted,
     * copies its name, address and alias.
     *
     * @param device of type [BluetoothDevice] from which name and address are captured
     */
    private fun updateDevice(device: BluetoothDevice) {
        this.device = device
        // Without BLUETOOTH_CONNECT, reading name or address can throw SecurityException, so those
        // fields keep their defaults.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
            ActivityCompat.checkSelfPermission(FlowManager.getContext(), Manifest.permission.BLUETOOTH_CONNECT) !=
            PackageManager.PERMISSION_GRANTED) {
            return
        }
        name = device.name ?: ""
        address = device.address
        // BluetoothDevice.alias exists only on API 30 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            alias = device.alias ?: ""
        }
    }

    override fun toString(): String {
        return "ExtendedBluetoothDevice{" +
                "device=" + device +
                ", name='" + name + '\'' +
                ", rssi=" + rssi +
                ", isBonded=" + isBonded +
                '}'
    }

    /**
     * Checks whether the scan result is the same as this device.
     *
     * @param scanResult scan result
     * @return true if the scanned device and scanResult is same
     */
    fun matches(scanResult: ScanResult): Boolean {
        // Compares hardware addresses, so the same device seen in different scans still matches.
        return device.address == scanResult.device.address
    }

    companion object {
        /**
         * Sentinel well below any real RSSI, marking "no signal reading".
         */
        const val NO_RSSI = -1000
    }
}
