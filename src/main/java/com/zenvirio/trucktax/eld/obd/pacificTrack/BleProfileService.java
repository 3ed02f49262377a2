/*
 * Turns the link callbacks of the BLE library's ConnectionObserver into local broadcasts, and
 * keeps the device, name and connected flag in protected fields. A subclass fills those fields and
 * supplies getBinder and disconnectDevice. For links that bypass the observer, the subclass calls
 * sendConnectionState itself. Bound clients read the fields through LocalBinder, while state
 * changes reach listeners only as broadcasts.
 */
package com.zenvirio.trucktax.eld.obd.pacificTrack;

import android.app.Service;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcelable;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import no.nordicsemi.android.ble.observer.ConnectionObserver;

/**
 * Base of a service that keeps the link to one ELD device and reports it to the app with local
 * broadcasts: BROADCAST_CONNECTION_STATE (EXTRA_CONNECTION_STATE 1 connected, 0 disconnected,
 * 2 connecting, 3 disconnecting, -1 link loss, -2 not supported), DEVICE_READY and
 * BROADCAST_FAILED_TO_CONNECT (EXTRA_REASON). EXTRA_DEVICE holds the BluetoothDevice or UsbDevice.
 */
public abstract class BleProfileService extends Service implements ConnectionObserver {
    public static final String BROADCAST_CONNECTION_STATE = "no.nordicsemi.android.nrftoolbox.BROADCAST_CONNECTION_STATE";
    public static final String BROADCAST_DEVICE_READY = "no.nordicsemi.android.nrftoolbox.DEVICE_READY";
    public static final String BROADCAST_FAILED_TO_CONNECT = "com.pt.BROADCAST_FAILED_TO_CONNECT";
    public static final String EXTRA_DEVICE_ADDRESS = "no.nordicsemi.android.nrftoolbox.EXTRA_DEVICE_ADDRESS";
    public static final String EXTRA_DEVICE_NAME = "no.nordicsemi.android.nrftoolbox.EXTRA_DEVICE_NAME";
    public static final String EXTRA_DEVICE_PORTNUM = "com.pt.android.EXTRA_DEVICE_PORTNUM";
    public static final String EXTRA_DEVICE = "no.nordicsemi.android.nrftoolbox.EXTRA_DEVICE";
    public static final String EXTRA_CONNECTION_STATE = "no.nordicsemi.android.nrftoolbox.EXTRA_CONNECTION_STATE";
    public static final String EXTRA_REASON = "no.nordicsemi.android.nrftoolbox.EXTRA_REASON";

    /**
     * Only onDeviceDisconnected produces the negative codes; each of the others follows the
     * observer callback of the same name.
     */
    public static final int STATE_LINK_LOSS = -1;
    public static final int STATE_NOT_SUPPORTED = -2;
    public static final int STATE_DISCONNECTED = 0;
    public static final int STATE_CONNECTED = 1;
    public static final int STATE_CONNECTING = 2;
    public static final int STATE_DISCONNECTING = 3;

    /**
     * The LocalBinder getters return these fields at call time rather than values copied at bind,
     * so a bound client sees later changes.
     */
    protected BluetoothDevice mBluetoothDevice;
    protected String mDeviceName;
    /**
     * This class sets it true only on connect and false on failure or disconnect; connecting and
     * disconnecting leave it alone.
     */
    protected boolean mConnected;

    /** What the bound app sees of the service. */
    public class LocalBinder extends Binder {
        public BluetoothDevice getBluetoothDevice() {
            return mBluetoothDevice;
        }

        public String getDeviceName() {
            return mDeviceName;
        }

        public boolean isConnected() {
            return mConnected;
        }

        public void disconnect() {
            disconnectDevice();
        }
    }

    protected abstract LocalBinder getBinder();

    /** Ends the link to the device; the state broadcasts follow. */
    protected abstract void disconnectDevice();

    @Override
    public IBinder onBind(Intent intent) {
        return getBinder();
    }

    /**
     * device is a Parcelable, so the same broadcast can carry a BluetoothDevice or a UsbDevice.
     * mDeviceName is read at send time, so it is whatever was last stored.
     */
    protected void sendConnectionState(int state, Parcelable device) {
        Intent intent = new Intent(BROADCAST_CONNECTION_STATE)
                .putExtra(EXTRA_CONNECTION_STATE, state)
                .putExtra(EXTRA_DEVICE, device)
                .putExtra(EXTRA_DEVICE_NAME, mDeviceName);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void onDeviceConnecting(BluetoothDevice device) {
        sendConnectionState(STATE_CONNECTING, device);
    }

    @Override
    public void onDeviceConnected(BluetoothDevice device) {
        mConnected = true;
        sendConnectionState(STATE_CONNECTED, device);
    }

    @Override
    public void onDeviceFailedToConnect(BluetoothDevice device, int reason) {
        mConnected = false;
        // Sent on its own action with no state and no EXTRA_DEVICE_NAME, so a receiver registered
        // only for BROADCAST_CONNECTION_STATE never hears of the failure.
        Intent intent = new Intent(BROADCAST_FAILED_TO_CONNECT).putExtra(EXTRA_DEVICE, device).putExtra(EXTRA_REASON, reason);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void onDeviceReady(BluetoothDevice device) {
        // Carries only EXTRA_DEVICE and leaves mConnected unchanged.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(BROADCAST_DEVICE_READY).putExtra(EXTRA_DEVICE, device));
    }

    @Override
    public void onDeviceDisconnecting(BluetoothDevice device) {
        sendConnectionState(STATE_DISCONNECTING, device);
    }

    @Override
    public void onDeviceDisconnected(BluetoothDevice device, int reason) {
        mConnected = false;
        // REASON_LINK_LOSS and REASON_NOT_SUPPORTED resolve through ConnectionObserver. Link loss
        // is sent as -1 and not supported as -2. Any other reason, a requested disconnect
        // included, is sent as 0.
        sendConnectionState(reason == REASON_LINK_LOSS ? STATE_LINK_LOSS
                : reason == REASON_NOT_SUPPORTED ? STATE_NOT_SUPPORTED : STATE_DISCONNECTED, device);
    }
}
