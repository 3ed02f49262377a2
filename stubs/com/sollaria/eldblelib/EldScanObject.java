package com.sollaria.eldblelib;

import android.bluetooth.BluetoothDevice;

/* Stand-in for the SollaRia ELD BLE SDK (com.sollaria.eldblelib), which no registry serves: only the members the SDK's own classes and the app call. */
public class EldScanObject implements Comparable<EldScanObject> {
    private final String deviceId;
    private final int rssi;
    private final BluetoothDevice device;

    public EldScanObject(String deviceId, int rssi, BluetoothDevice device) {
        this.deviceId = deviceId;
        this.rssi = rssi;
        this.device = device;
    }

    public String getDeviceId() { return deviceId; }

    public int getRssi() { return rssi; }

    public BluetoothDevice getDevice() { return device; }

    /** Ordered by signal strength. */
    @Override
    public int compareTo(EldScanObject other) { return Integer.compare(rssi, other.rssi); }
}
