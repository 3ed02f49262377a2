/*
 * Unlike usb-serial-for-android, which finds the control and data interfaces by USB class and
 * claims both, this port claims only the first interface that has bulk IN and OUT endpoints.
 */
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/* Stand-in for usb-serial-for-android (com.hoho.android.usbserial), which no registry serves: only the members the SDK calls. */
/** A CDC-ACM serial port: bulk IN/OUT endpoints of the device's data interface, line coding by control transfer. */
public class CdcAcmSerialDriver implements UsbSerialDriver {
    private final UsbDevice device;
    private final UsbSerialPort port;

    public CdcAcmSerialDriver(UsbDevice device) {
        this.device = device;
        this.port = new Port();
    }

    @Override
    public UsbDevice getDevice() { return device; }

    @Override
    public List<UsbSerialPort> getPorts() { return Collections.singletonList(port); }

    private class Port implements UsbSerialPort {
        private UsbDeviceConnection connection;
        private UsbEndpoint in, out;
        private int lineState;

        @Override
        public UsbSerialDriver getDriver() { return CdcAcmSerialDriver.this; }

        @Override
        public void open(UsbDeviceConnection connection) throws IOException {
            if (this.connection != null) throw new IOException("Already open");
            for (int i = 0; i < device.getInterfaceCount(); i++) {
                UsbInterface ui = device.getInterface(i);
                for (int e = 0; e < ui.getEndpointCount(); e++) {
                    UsbEndpoint ep = ui.getEndpoint(e);
                    if (ep.getType() != UsbConstants.USB_ENDPOINT_XFER_BULK) continue;
                    if (ep.getDirection() == UsbConstants.USB_DIR_IN) in = ep; else out = ep;
                }
                if (in != null && out != null) {
                    connection.claimInterface(ui, true);
                    break;
                }
            }
            this.connection = connection;
        }

        @Override
        public void close() {
            if (connection != null) connection.close();
            connection = null;
        }

        @Override
        public void setParameters(int baudRate, int dataBits, int stopBits, int parity) throws IOException {
            // Any stop bits other than STOPBITS_1 become the code for two, and no argument is
            // checked, whereas the library codes 1.5 separately and rejects invalid values.
            byte[] coding = {(byte) baudRate, (byte) (baudRate >> 8), (byte) (baudRate >> 16), (byte) (baudRate >> 24),
                    (byte) (stopBits == STOPBITS_1 ? 0 : 2), (byte) parity, (byte) dataBits};
            control(0x20, 0, coding);
        }

        @Override
        public int read(byte[] dest, int timeout) throws IOException {
            if (connection == null) throw new IOException("Connection closed");
            int n = connection.bulkTransfer(in, dest, dest.length, timeout);
            return Math.max(n, 0);
        }

        @Override
        public void write(byte[] src, int timeout) throws IOException {
            if (connection == null) throw new IOException("Connection closed");
            if (connection.bulkTransfer(out, src, src.length, timeout) < 0) throw new IOException("Write failed");
        }

        @Override
        public void setDTR(boolean value) throws IOException {
            lineState = value ? lineState | 1 : lineState & ~1;
            control(0x22, lineState, null);
        }

        @Override
        public void setRTS(boolean value) throws IOException {
            lineState = value ? lineState | 2 : lineState & ~2;
            control(0x22, lineState, null);
        }

        @Override
        public void purgeHwBuffers(boolean purgeWriteBuffers, boolean purgeReadBuffers) { }

        private void control(int request, int value, byte[] data) throws IOException {
            if (connection == null) throw new IOException("Connection closed");
            connection.controlTransfer(0x21, request, value, 0, data, data == null ? 0 : data.length, 5000);
        }
    }
}
