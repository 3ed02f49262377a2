package com.pt.sdk;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hoho.android.usbserial.driver.UsbSerialDriver;
import com.hoho.android.usbserial.driver.UsbSerialPort;
import com.hoho.android.usbserial.driver.UsbSerialProber;
import com.pt.TLog;

import java.util.HashMap;

import no.nordicsemi.android.ble.BleManager;
import no.nordicsemi.android.log.ILogSession;
import no.nordicsemi.android.log.LogContract;

/**
 * Adapter for the BLE requests
 */
public abstract class BleuManager extends BleManager implements SerialIOCallbacks {

    public static final String TAG = "PT";
    public static final String INTENT_ACTION_DISCONNECT = "com.pt.android.intent.DISCONNECT";
    public static final String INTENT_ACTION_GRANT_USB = "com.pt.android.intent.GRANT_USB";
    private ILogSession mLogSession;

    // connection state
    protected SerialSocket mSerialSocket = null;
    protected boolean isSerialConnected = false;
    protected boolean isModeUsb = false;

    SerialManagerCallbacks mSMCallbacks = null;

    public BleuManager(@NonNull final Context context) {
        super(context);
    }

    public void setLogger(final ILogSession session) {
        mLogSession = session;
    }

    /**
     * Sends log to the nRF Logger.
     */
    @Override
    public void log(final int priority, @NonNull final String message) {
        no.nordicsemi.android.log.Logger.log(mLogSession, LogContract.Log.Level.fromPriority(priority), message);
        Log.println(priority, "nRF", message);
    }

    /**
     * Initiates a connection to the USB device.
     *
     * @param deviceId deviceId of the usb device
     * @param portNum  port number to use with this connection
     * @param manager SerialManagerCallbacks callback on success or failure
     */
    public void usbConnect(Context context, final Integer deviceId, final int portNum, SerialManagerCallbacks manager) {

        UsbManager mUsbManager = (UsbManager) context.getSystemService(android.content.Context.USB_SERVICE);

        // Find the attached device with the given id.
        UsbDevice deviceToConnect = null;

        HashMap<String, UsbDevice> deviceList = mUsbManager.getDeviceList();
        // There is no break, so if several devices share the id the last match in iteration order
        // is used.
        for (UsbDevice usbd : deviceList.values()) {
            if (usbd.getDeviceId() == deviceId) {
                deviceToConnect = usbd;
            }
        }

        if (deviceToConnect == null) {
            TLog.e(TAG, "connection failed: device not found");
            manager.onSerialConnectError(new Exception("connection failed: device not found"));
            return;
        }

        UsbSerialDriver driver = UsbSerialProber.getDefaultProber().probeDevice(deviceToConnect);
        if (driver == null) {
            // Falls back to the custom prober only for devices the default prober does not
            // recognise.
            driver = CustomProber.getCustomProber().probeDevice(deviceToConnect);
        }
        if (driver == null) {
            TLog.e(TAG, "connection failed: no driver for device");
            manager.onSerialConnectError(new Exception("connection failed: no driver for device"));
            return;
        }
        // portNum is zero-based, so it must be below the port count; for example, 2 ports allow 0
        // and 1.
        if (driver.getPorts().size() <= portNum) {
            TLog.e(TAG, "connection failed: not enough ports at device");
            manager.onSerialConnectError(new Exception("connection failed: not enough ports at device"));
            return;
        }
        TLog.i(TAG, "Available ports:" + driver.getPorts().size());
        UsbSerialPort portToConnect = driver.getPorts().get(portNum);
        UsbDeviceConnection connection = mUsbManager.openDevice(driver.getDevice());
        if (connection == null) {
            if (!mUsbManager.hasPermission(driver.getDevice())) {
                TLog.e(TAG, "connection failed: permission denied");
                manager.onSerialConnectError(new Exception("connection failed: permission denied"));
            } else {
                TLog.e(TAG, "connection failed: open failed");
                manager.onSerialConnectError(new Exception("connection failed: open failed"));
            }
            return;
        }

        try {
            mSerialSocket = new SerialSocket(deviceToConnect);
            // The flags and callbacks are set only after connect returns, so a thrown exception
            // leaves the state as not connected.
            mSerialSocket.connect(context, this, connection, portToConnect, 115200);
            isModeUsb = true;
            isSerialConnected = true;
            this.mSMCallbacks = manager;
            TLog.d(TAG, "Serial USB connected. Serial IO manager running ...");
            manager.onSerialConnected(deviceToConnect);
        } catch (Exception e) {
            manager.onSerialConnectError(e);
        }
    }

    /**
     * Disconnects the USB connection.
     * <p>
     * This disconnects the USB connection, not only the ELD Device.
     */
    public void usbDisconnect(Context context) {
        // isModeUsb is left unchanged here, and mSerialSocket stays assigned, so getUsbDevice
        // still returns the old device.
        if (mSerialSocket != null) {
            mSerialSocket.disconnect();
            isSerialConnected = false;
            mSMCallbacks = null;
            TLog.d(TAG, "Serial USB disconnected.");
        }
    }

    /**
     * Gets the UsbDevice object connected.
     * @return NULL, if there isn't a USB device connected or the UsbDevice object, if there is a USB device connected.
     */
    @Nullable
    public UsbDevice getUsbDevice() {
        if (mSerialSocket != null) {
            return mSerialSocket.getDevice();
        }
        return null;
    }

    /**
     * Find if the USB connection was made.
     * Note, this doesn't mean there is an ELD Device to work with.
     * @return False if USB is not connected, TRUE if USB is connected.
     */
    public boolean isSerialConnected() {
        return isSerialConnected;
    }

    @Override
    public void onSerialIoError(Exception e) {
        TLog.d(TAG, "Serial IO manager error:" + e.fillInStackTrace());
        isSerialConnected = false;
        mSMCallbacks.onSerialConnectError(e);
        usbDisconnect(getContext());
    }

    @Override
    public abstract void onSerialData(byte[] data);

}
