package com.norlera.library.infrastructure.communication.ftdi;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.hoho.android.usbserial.driver.UsbSerialDriver;
import com.hoho.android.usbserial.driver.UsbSerialPort;
import com.hoho.android.usbserial.driver.UsbSerialProber;
import com.hoho.android.usbserial.util.SerialInputOutputManager;
import com.norlera.library.infrastructure.models.CommandMessage;
import com.norlera.library.infrastructure.models.IStMessage;
import com.norlera.library.infrastructure.models.ReportMessage;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/* Stand-in for the SunTech ST20 library (com.norlera.library), which no registry serves: only the members its own classes and the app call. */
/** The ST20 over a USB serial port: text lines in, "ST..." report lines become ReportMessages (what=3 to the update handler). */
abstract class SerialStConnection implements IUsbConnection, SerialInputOutputManager.Listener {
    private final int baudRate;
    private Context context;
    private UsbSerialDriver driver;
    private UsbSerialPort port;
    private SerialInputOutputManager io;
    private MessageListener listener;
    private Handler handler;
    private String lastCommand;
    private boolean receiving;
    private final StringBuilder line = new StringBuilder();

    SerialStConnection(int baudRate) {
        this.baudRate = baudRate;
    }

    @Override
    public void initialize(Context context, boolean isMicroSd) {
        this.context = context;
        UsbManager manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        for (UsbDevice d : manager.getDeviceList().values()) {
            UsbSerialDriver found = UsbSerialProber.getDefaultProber().probeDevice(d);
            if (found != null) {
                driver = found;
                break;
            }
        }
    }

    @Override
    public boolean IsDeviceConnected() { return driver != null; }

    @Override
    public void enableLogger(boolean enable) { }

    @Override
    public void setMessageListener(MessageListener listener) { this.listener = listener; }

    @Override
    public void setUpdateHandler(Handler handler) { this.handler = handler; }

    @Override
    public void requestConnection() {
        try {
            UsbDeviceConnection connection = ((UsbManager) context.getSystemService(Context.USB_SERVICE)).openDevice(driver.getDevice());
            if (connection == null) throw new IOException("permission denied");
            port = driver.getPorts().get(0);
            port.open(connection);
            port.setParameters(baudRate, UsbSerialPort.DATABITS_8, UsbSerialPort.STOPBITS_1, UsbSerialPort.PARITY_NONE);
            io = new SerialInputOutputManager(port, this);
            io.start();
            listener.onConnectionSuccess();
        } catch (IOException e) {
            listener.onConnectionFailure();
        }
    }

    @Override
    public void closeConnection(boolean isMicroSd) {
        if (io != null) io.stop();
        try {
            if (port != null) port.close();
        } catch (IOException ignored) {
        }
        port = null;
        if (listener != null) listener.onConnectionClosed(isMicroSd);
    }

    @Override
    public void setLastSentCommand(String command) { lastCommand = command; }

    @Override
    public String getLastSentCommand() { return lastCommand; }

    @Override
    public void sendStCommand(String command) {
        try {
            port.write((command + "\r\n").getBytes(StandardCharsets.US_ASCII), 2000);
        } catch (IOException | RuntimeException e) {
            listener.onException(e);
        }
    }

    @Override
    public boolean isInNormalMode() { return true; }

    @Override
    public void updateFirmware(int rawResource) { }

    @Override
    public void updateFirmware(String filePath) { }

    @Override
    public void startReceivingMessages() { receiving = true; }

    @Override
    public void stopReceivingMessages() { receiving = false; }

    @Override
    public void unRegisterReceivers() { }

    @Override
    public void resetResendCommandCount() { }

    @Override
    public void onNewData(byte[] data) {
        line.append(new String(data, StandardCharsets.US_ASCII));
        int end;
        while ((end = line.indexOf("\n")) >= 0) {
            String text = line.substring(0, end).trim();
            line.delete(0, end + 1);
            if (text.isEmpty() || !receiving) continue;
            IStMessage message;
            if (text.startsWith("ST")) {
                message = new ReportMessage();
                message.setMessage(text);
            } else {
                message = new CommandMessage(text);
            }
            Bundle b = new Bundle();
            b.putSerializable("StMessage", message);
            Message m = Message.obtain(handler, 3);
            m.setData(b);
            m.sendToTarget();
        }
    }

    @Override
    public void onRunError(Exception e) {
        driver = null;
        if (listener != null) listener.onConnectionClosed(false);
    }
}
