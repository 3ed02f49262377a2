/*
 * Result codes for Bluetooth and ELD operations; toString gives "code: description", e.g.
 * BLUETOOTH_NOT_ENABLED prints "1: Bluetooth needs to be enabled".
 */
package com.zenvirio.trucktax.eld.obd.ble

enum class BleError(private val code: Int, private val description: String) {
    SUCCESS(0, "Successful"),
    BLUETOOTH_NOT_ENABLED(1, "Bluetooth needs to be enabled"),
    ELD_CONNECTED(2, "Eld Connection has already been established"),
    RECORD_OUT_OF_RANGE(3, "Requested sequence not found on device"),
    ELD_NOT_CONNECTED(4, "Not connected to ELD"),
    BLE_WRITE_ERROR(5, "Could not initiate writeCharacteristic"),
    INVALID_LENGTH(6, "Invalid input length");

    override fun toString(): String {
        return "${this.code}: ${this.description}"
    }
}
