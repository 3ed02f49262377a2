package com.norlera.library.standin;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;

import com.hoho.android.usbserial.driver.UsbSerialDriver;
import com.hoho.android.usbserial.driver.UsbSerialPort;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/*
 * Stand-in SunTech ST20 on a USB serial port, for runs and tests where no device exists (the device
 * is not rebuilt). Once the port is opened it sends one status report line per period,
 * "STT;<esn>;<vin>;<engine 1/0>;<rpm>;<speed>;<odometer>;<engine hours>;<trip h:m:s>;<date>;<time>",
 * computed from the vehicle it is given (odometer and engine hours grow with time and speed).
 * Setting engineOn to false makes the next report carry engine state 0; unplugAll() ends the link.
 */
public class St20StandIn implements UsbSerialDriver {
    public static final int VENDOR_ID = 0x1209;
    public static final int PRODUCT_ID = 0x7020;

    public static volatile String esn = "907012345";
    public static volatile String vin = "2FMZA52286BA12345";
    public static volatile double odometerMiles = 45000.0;
    public static volatile double engineHours = 3000.0;
    public static volatile int speedMph = 0;
    public static volatile boolean engineOn = true;
    public static volatile long periodMs = 1000;
    private static volatile boolean unplugged;

    private final UsbDevice device;
    private final Port port = new Port();

    public St20StandIn(UsbDevice device) {
        this.device = device;
    }

    @Override
    public UsbDevice getDevice() { return device; }

    @Override
    public List<UsbSerialPort> getPorts() { return Collections.singletonList(port); }

    public static void unplugAll() { unplugged = true; }

    private class Port implements UsbSerialPort {
        private final LinkedBlockingQueue<byte[]> toHost = new LinkedBlockingQueue<>();
        private volatile boolean open;
        private long start, lastTick;
        private Thread reporter;

        @Override
        public UsbSerialDriver getDriver() { return St20StandIn.this; }

        @Override
        public void open(UsbDeviceConnection connection) throws IOException {
            if (open) throw new IOException("Already open");
            open = true;
            unplugged = false;
            start = lastTick = System.currentTimeMillis();
            reporter = new Thread(() -> {
                try {
                    while (open && !unplugged) {
                        Thread.sleep(periodMs);
                        report();
                    }
                } catch (InterruptedException ignored) {
                }
            }, "St20StandIn");
            reporter.start();
        }

        private void report() {
            long now = System.currentTimeMillis();
            double hours = (now - lastTick) / 3600000.0;
            lastTick = now;
            int speed = engineOn ? speedMph : 0;
            odometerMiles += speed * hours;
            if (engineOn) engineHours += hours;
            long trip = (now - start) / 1000;
            SimpleDateFormat d = new SimpleDateFormat("yyyyMMdd", Locale.US), t = new SimpleDateFormat("HH:mm:ss", Locale.US);
            d.setTimeZone(TimeZone.getTimeZone("UTC"));
            t.setTimeZone(TimeZone.getTimeZone("UTC"));
            String line = String.format(Locale.US, "STT;%s;%s;%d;%d;%d;%.0f;%.4f;%d:%d:%d;%s;%s\r\n", esn, vin, engineOn ? 1 : 0,
                    engineOn ? 650 + speed * 20 : 0, speed, odometerMiles, engineHours, trip / 3600, trip / 60 % 60, trip % 60,
                    d.format(new Date(now)), t.format(new Date(now)));
            toHost.add(line.getBytes(StandardCharsets.US_ASCII));
        }

        @Override
        public int read(byte[] dest, int timeout) throws IOException {
            if (unplugged) throw new IOException("USB device detached");
            if (!open) throw new IOException("Connection closed");
            try {
                byte[] line = toHost.poll(timeout, TimeUnit.MILLISECONDS);
                if (line == null) return 0;
                System.arraycopy(line, 0, dest, 0, line.length);
                return line.length;
            } catch (InterruptedException e) {
                return 0;
            }
        }

        /** Commands from the app ("VIN=...", ...): a VIN command sets the vehicle's VIN. */
        @Override
        public void write(byte[] src, int timeout) throws IOException {
            if (!open || unplugged) throw new IOException("Connection closed");
            String command = new String(src, StandardCharsets.US_ASCII).trim();
            // Only this command has an effect; any other written line is dropped and nothing is
            // queued back for read(), unlike a real port, which sends the bytes to the device.
            if (command.startsWith("VIN=")) vin = command.substring(4);
        }

        @Override
        public void close() {
            open = false;
            if (reporter != null) reporter.interrupt();
        }

        /**
         * Baud rate, data bits, stop bits and parity are ignored here, unlike a
         * usb-serial-for-android driver, which applies them to the USB device, so any baud rate a
         * caller passes works.
         */
        @Override
        public void setParameters(int baudRate, int dataBits, int stopBits, int parity) { }

        @Override
        public void setDTR(boolean value) { }

        @Override
        public void setRTS(boolean value) { }

        @Override
        public void purgeHwBuffers(boolean purgeWriteBuffers, boolean purgeReadBuffers) { }
    }
}
