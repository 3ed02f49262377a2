package com.zenvirio.trucktax.eld.obd.pacificTrack

import android.hardware.usb.UsbDevice

import com.hoho.android.usbserial.driver.UsbSerialDriver

import no.nordicsemi.android.support.v18.scanner.ScanResult

class ExtendedUsbDevice() {
    val NO_RSSI = -1000
    var device: UsbDevice? = null
    var driver: UsbSerialDriver? = null
    var name: String? = null
    var portNum = 0
    var rssi = 0
    var isBonded = false

    /**
     * The device argument is stored and rssi is set.
     */
    constructor(device: UsbDevice) : this() {
        this.device = device
        rssi = NO_RSSI
    }

    override fun toString(): String {
        return "ExtendedUsbDevice(NO_RSSI=$NO_RSSI, device=$device, driver=$driver, name=$name, portNum=$portNum, rssi=$rssi, isBonded=$isBonded)"
    }

    /**
     * A USB device never matches a BLE scan result.
     *
     * @param scanResult scan result
     * @return always false
     */
    fun matches(scanResult: ScanResult): Boolean {
        return false
    }
}
