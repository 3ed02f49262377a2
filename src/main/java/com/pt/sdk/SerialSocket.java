/*
 * Owns one USB serial link to a device. connect opens the port with 8 data bits, 1 stop bit and no
 * parity, then starts a SerialInputOutputManager that passes incoming bytes and run errors back
 * through onNewData and onRunError to the SerialIOCallbacks listener. Writes go straight to the
 * port under a lock and report success or failure through the caller's callbacks. A broadcast of
 * BleuManager.INTENT_ACTION_DISCONNECT, or a call to disconnect, tears the link down, after which
 * writes only report failure.
 */
package com.pt.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;

import com.hoho.android.usbserial.driver.UsbSerialPort;
import com.hoho.android.usbserial.util.SerialInputOutputManager;
import com.pt.TLog;

import java.io.IOException;
import java.util.LinkedList;
import java.util.Queue;

/**
 * wrap UsbSerialPort for serial IO with the device
 */
public class SerialSocket implements SerialInputOutputManager.Listener {

    /**
     * write timeout for messages and commands
     */
    private static final int WRITE_WAIT_MILLIS = 2000;
    final UsbDevice device;
    private final BroadcastReceiver disconnectBroadcastReceiver;
    private final Queue<QueueItem> txQueue;
    private Context context;
    private SerialIOCallbacks listener;
    private UsbDeviceConnection connection;
    private UsbSerialPort serialPort;
    private SerialInputOutputManager ioManager;

    public SerialSocket(UsbDevice device) {
        this.device = device;
        this.txQueue = new LinkedList<QueueItem>();
        // The receiver reports the disconnect to the listener before calling disconnect, because
        // disconnect clears the listener and the error would otherwise never reach it.
        this.disconnectBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (listener != null) {
                    listener.onSerialIoError(new IOException("background disconnect"));
                }
                TLog.e(BleuManager.TAG, ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
                disconnect();
            }
        };
    }

    /**
     * Initialize new connection to USB port
     *
     * @param context        current application context
     * @param listener       event handler to get incoming data from USB
     * @param connection     usb connection
     * @param serialPort     current usb port
     * @param baudRate       port speed
     * @throws IOException if device is already connected
     */
    public void connect(Context context, SerialIOCallbacks listener, UsbDeviceConnection connection, UsbSerialPort serialPort, int baudRate) throws IOException {
        // A non-null serialPort marks the socket as in use, and only disconnect clears it.
        if(this.serialPort != null)
            throw new IOException("already connected");
        // State is stored before the port is opened. If open or setParameters throws, serialPort
        // stays set, and another connect throws "already connected" until disconnect runs.
        this.context = context;
        this.listener = listener;
        this.connection = connection;
        this.serialPort = serialPort;
        // On newer API levels the receiver is registered as not exported, so only broadcasts from
        // within the app reach it.
        if (android.os.Build.VERSION.SDK_INT >= 26)
            context.registerReceiver(disconnectBroadcastReceiver, new IntentFilter(BleuManager.INTENT_ACTION_DISCONNECT), Context.RECEIVER_NOT_EXPORTED);
        else
            context.registerReceiver(disconnectBroadcastReceiver, new IntentFilter(BleuManager.INTENT_ACTION_DISCONNECT));
        serialPort.open(connection);
        serialPort.setParameters(baudRate, UsbSerialPort.DATABITS_8, UsbSerialPort.STOPBITS_1, UsbSerialPort.PARITY_NONE);
        // The manager reads on its own thread, so onNewData and onRunError are called off the
        // caller's thread.
        ioManager = new SerialInputOutputManager(serialPort, this);
        ioManager.start();
    }

    public void disconnect() {
        listener = null; // ignore remaining data and errors
        // The listener is detached from the manager before stop, so no callback arrives from the
        // reader thread during teardown.
        if(ioManager != null) {
            ioManager.setListener(null);
            ioManager.stop();
            ioManager = null;
        }
        if(serialPort != null) {
            try {
                // Dropping DTR and RTS and purging both hardware buffers can fail on a device that
                // is already gone, so these errors are swallowed and closing still goes ahead.
                serialPort.setDTR(false);
                serialPort.setRTS(false);
                serialPort.purgeHwBuffers(true,true);
            } catch (Exception ignored) {}

            try {
                serialPort.close();
            } catch (Exception ignored) {}
            serialPort = null;
        }
        if(connection != null) {
            connection.close();
            connection = null;
        }
        try {
            // Unregistering throws if the receiver is not registered, for example on a second
            // disconnect, so the exception is ignored.
            context.unregisterReceiver(disconnectBroadcastReceiver);
        } catch (Exception ignored) {
        }
    }

    /**
     * Sends request command to device
     * @param cmd       command request
     * @param callback  called on completion
     * @param failCallback callback that notifies if the USB request failed.
     */
    public synchronized void write(BaseRequest cmd, WriteSuccessCallback callback, WriteFailCallback failCallback) {
        // After disconnect serialPort is null, so the request fails at once through failCallback
        // without touching the port.
        if(serialPort==null) {
            if (null != failCallback) {
                failCallback.onUsbRequestFailed(device);
            }
            return;
        }
        try {
            if (txQueue.isEmpty()) {
                // The port write is bounded by WRITE_WAIT_MILLIS, 2000 ms. An IOException from it
                // is logged and sent to failCallback instead of the success callback.
                serialPort.write(cmd.toBytes(), WRITE_WAIT_MILLIS);
                TLog.v(BleuManager.TAG, "Serial Write:$" + cmd.toString() + "<CR>");
                if (null != callback) {
                    callback.onUsbRequestCompleted(device);
                }
            }
        } catch (IOException e) {
            TLog.e(BleuManager.TAG, "Serial Write Failed:$" + cmd.toString() + "<CR>:" + e.getMessage());
            if (null != failCallback) {
                failCallback.onUsbRequestFailed(device);
            }
        }

    }

    /**
     * Sends response to device
     * @param response  response message
     * @param callback  called on completion
     * @param failCallback callback that notifies if the USB request failed.
     */
    public synchronized void write(BaseResponse response, WriteSuccessCallback callback, WriteFailCallback failCallback) {
        // Follows the same contract as the request overload: a disconnected socket reports failure
        // immediately.
        if(serialPort==null) {
            if(null!=failCallback) {
                failCallback.onUsbRequestFailed(device);
            }
            return;
        }
        try {
            // Both write overloads are synchronized on this socket, so a response and a request
            // sent from different threads never interleave their bytes on the port. Callbacks run
            // on the writing thread while the lock is still held.
            serialPort.write(response.toBytes(), WRITE_WAIT_MILLIS);
            TLog.v(BleuManager.TAG, "Serial Write:$" + response.toString() + "<CR>");
            if(null!=callback) callback.onUsbRequestCompleted(device);
        } catch (IOException e) {
            TLog.e(BleuManager.TAG, "Serial Write Failed:$" + response.toString() + "<CR>:" + e.getMessage());
            if(null!=failCallback) failCallback.onUsbRequestFailed(device);
        }

    }

    @Override
    public void onNewData(byte[] data) {
        // The listener is copied to a local first, because disconnect may set the field to null on
        // another thread between the check and the call.
        SerialIOCallbacks currentListener = listener;
        if(currentListener != null) {
            currentListener.onSerialData(data);
        }
    }

    @Override
    public void onRunError(Exception e) {
        // Uses the same local copy as onNewData, so errors raised after disconnect are dropped.
        SerialIOCallbacks currentListener = listener;
        if(currentListener != null) {
            currentListener.onSerialIoError(e);
        }
    }

    private class QueueItem {
        byte[] data;
        WriteSuccessCallback successCallback;
        WriteFailCallback failCallback;

        QueueItem(BaseRequest request, WriteSuccessCallback callback, WriteFailCallback failCallback) {
            data = request.toBytes();
            successCallback = callback;
            this.failCallback = failCallback;
        }

        QueueItem(BaseResponse response, WriteSuccessCallback callback, WriteFailCallback failCallback) {
            data = response.toBytes();
            successCallback = callback;
            this.failCallback = failCallback;
        }
    }


    public UsbDevice getDevice() {
        return device;
    }

    public UsbSerialPort getPort() {
        return serialPort;
    }

    public SerialInputOutputManager getIoManager() {
        return ioManager;
    }

}
