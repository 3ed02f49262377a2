package com.pt.sdk;

import android.bluetooth.BluetoothDevice;

/**
 * Identifies a device by its Bluetooth address only; the RSSI is a snapshot taken at scan time.
 */
public class Tracker {

    public final BluetoothDevice mDevice;
    public final int mRssi;

    /**
     * Class that holds information about a remote device.
     * @param device - remote device, dev instance that realizes tracker
     * @param rssi - signal strength in dBm
     */
    public Tracker(final BluetoothDevice device, final int rssi) {
        this.mDevice = device;
        this.mRssi = rssi;
    }

    /**
     * Compares addresses, so two BluetoothDevice objects for the same remote device match. Throws
     * if device is null.
     */
    public boolean matches(final BluetoothDevice device) {
        return mDevice.getAddress().equals(device.getAddress());
    }
}
