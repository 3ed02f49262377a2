/*
 * Fixed set of BLE result codes, each pairing a number with a readable message. Codes run 0 to 9
 * in declaration order, so each code equals its ordinal.
 */
package com.sollaria.eldblelib;

public enum EldBleError {
    SUCCESS(0, "Successful"),
    BLUETOOTH_NOT_ENABLED(1, "Bluetooth needs to be enabled"),
    ELD_CONNECTED(2, "ELD Connection has already been established"),
    RECORD_OUT_OF_RANGE(3, "Requested sequence not found on device"),
    ELD_NOT_CONNECTED(4, "Not connected to ELD"),
    BLE_WRITE_ERROR(5, "Could not initiate writeCharacteristic"),
    INVALID_LENGTH(6, "Invalid input length"),
    INVALID_VALUE(7, "Invalid value for command"),
    PERMISSIONS_DISABLED(8, "Necessary permissions not enabled"),
    OTHER_ERROR(9, "General failure");

    private final int code;
    private final String description;

    EldBleError(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        // Formats as code, colon and description, for example "6: Invalid input length".
        return code + ": " + description;
    }
}
