package com.pt.sdk.standin;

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
 * Stand-in PT30 tracker on a USB serial port, for runs and tests where no device exists (the device
 * is not rebuilt). Once the port is opened it sends the two stored events of the last trip (engine
 * on, engine off), then engine on and one live
 * telemetry event per period, computed from the vehicle it is given: odometer and engine hours grow
 * with the time that passed and the speed, rpm follows the speed. It answers a tracker-info request
 * with its identity and then the vehicle's VIN, and stored-event-count requests. unplug() ends the
 * link as a pulled cable would.
 */
public class Pt30StandIn implements UsbSerialDriver {
    public static final int VENDOR_ID = 0x1209;
    public static final int PRODUCT_ID = 0x7030;

    /** The vehicle the stand-in reads; set before the app connects. */
    public static volatile String vin = "1FUJGLDR5CLBP8834";
    public static volatile double odometerKm = 120000.0;
    public static volatile double engineHours = 5000.0;
    public static volatile int speedKmh = 0;
    public static volatile double latitude = 41.8781, longitude = -87.6298;
    public static volatile long periodMs = 1000;

    private final UsbDevice device;
    private final Port port = new Port();

    public Pt30StandIn(UsbDevice device) {
        this.device = device;
    }

    @Override
    public UsbDevice getDevice() { return device; }

    @Override
    public List<UsbSerialPort> getPorts() { return Collections.singletonList(port); }

    private static volatile boolean unplugged;

    /** Pulls the cable of every open stand-in port. */
    public static void unplugAll() {
        unplugged = true;
    }

    private class Port implements UsbSerialPort {
        private final LinkedBlockingQueue<byte[]> toHost = new LinkedBlockingQueue<>();
        private volatile boolean open;
        private int seq;
        private long lastTick;
        private Thread engine;

        @Override
        public UsbSerialDriver getDriver() { return Pt30StandIn.this; }

        @Override
        public void open(UsbDeviceConnection connection) throws IOException {
            if (open) throw new IOException("Already open");
            open = true;
            unplugged = false;
            lastTick = System.currentTimeMillis();
            // the last trip, kept while no app was connected: engine on 10 min ago, off 5 min ago
            stored("EN1", lastTick - 600000);
            stored("EN0", lastTick - 300000);
            event("EN1");
            engine = new Thread(() -> {
                try {
                    while (open && !unplugged) {
                        Thread.sleep(periodMs);
                        event("PER");
                    }
                } catch (InterruptedException ignored) {
                }
            }, "Pt30StandIn");
            engine.start();
        }

        private void stored(String code, long when) {
            send(String.format(Locale.US, "RES;N=%d;E=%s;l=0;D=%s;T=%s;G=1,9,%.5f,%.5f,0,0,0.9,0;O=%.3f;V=0;H=%.4f;R=0;a=0;o=1F",
                    ++seq, code, utc("yyyyMMdd", when), utc("HHmmss", when), latitude, longitude, odometerKm, engineHours));
        }

        private String utc(String pattern, long when) {
            SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
            f.setTimeZone(TimeZone.getTimeZone("UTC"));
            return f.format(new Date(when));
        }

        /** Advances the vehicle by the time since the last event, then sends a live event. */
        private synchronized void event(String code) {
            long now = System.currentTimeMillis();
            double hours = (now - lastTick) / 3600000.0;
            lastTick = now;
            odometerKm += speedKmh * hours;
            engineHours += hours;
            latitude += speedKmh * hours / 111.0;
            int rpm = 650 + speedKmh * 18;
            send(String.format(Locale.US, "REV;N=%d;E=%s;l=1;D=%s;T=%s;G=1,9,%.5f,%.5f,%d,0,0.9,0;O=%.3f;V=%d;H=%.4f;R=%d;a=0;o=1F",
                    ++seq, code, utc("yyyyMMdd", now), utc("HHmmss", now), latitude, longitude, speedKmh, odometerKm, speedKmh, engineHours, rpm));
        }

        private void send(String frame) {
            toHost.add(("$" + frame + "\r").getBytes(StandardCharsets.US_ASCII));
        }

        @Override
        public int read(byte[] dest, int timeout) throws IOException {
            if (unplugged) throw new IOException("USB device detached");
            if (!open) throw new IOException("Connection closed");
            try {
                byte[] frame = toHost.poll(timeout, TimeUnit.MILLISECONDS);
                if (frame == null) return 0;
                System.arraycopy(frame, 0, dest, 0, frame.length);
                return frame.length;
            } catch (InterruptedException e) {
                return 0;
            }
        }

        /** Requests from the host: "$Rxx;...\r". */
        @Override
        public void write(byte[] src, int timeout) throws IOException {
            if (!open || unplugged) throw new IOException("Connection closed");
            String text = new String(src, StandardCharsets.US_ASCII).trim();
            if (text.startsWith("$RIF")) {
                send("SIF;S=0;P=PT30;L=PT30-" + Integer.toHexString(vin.hashCode() & 0xFFFFFF).toUpperCase(Locale.US)
                        + ";M=1.9.4;B=2.1.0;I=356938035643809");
                send("SVI;S=0;v=" + vin + ";b=1");
            } else if (text.startsWith("$REN")) {
                send("SEN;S=0;h=" + seq);
            } else if (text.startsWith("$RVD")) {
                send("SVD;S=0");
            }
        }

        @Override
        public void close() {
            open = false;
            if (engine != null) engine.interrupt();
        }

        /**
         * Baud rate, data bits, stop bits and parity are ignored in this stub, whereas the real
         * usb-serial-for-android port drivers send them to the adapter as line settings.
         */
        @Override
        public void setParameters(int baudRate, int dataBits, int stopBits, int parity) { }

        /**
         * The DTR line is not driven in this stub, unlike the library's real port drivers, which
         * set it on the adapter through a USB control request.
         */
        @Override
        public void setDTR(boolean value) { }

        /**
         * RTS is ignored in this stub as well, while a real port driver sets it on the adapter.
         */
        @Override
        public void setRTS(boolean value) { }

        @Override
        public void purgeHwBuffers(boolean purgeWriteBuffers, boolean purgeReadBuffers) { }
    }
}
