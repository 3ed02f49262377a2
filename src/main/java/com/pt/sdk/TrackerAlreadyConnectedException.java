/*
 * Checked exception that carries the Bluetooth device already connected, with its address in the
 * message.
 */
package com.pt.sdk;

import android.bluetooth.BluetoothDevice;

public class TrackerAlreadyConnectedException extends Exception {

    public final BluetoothDevice mBluetoothDevice;

    public TrackerAlreadyConnectedException(final BluetoothDevice device) {
        // The device must be non-null, because its address is read here.
        super("Already connected with " + device.getAddress());
        mBluetoothDevice = device;
    }
}
