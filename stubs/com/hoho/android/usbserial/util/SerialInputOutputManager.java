package com.hoho.android.usbserial.util;

import com.hoho.android.usbserial.driver.UsbSerialPort;

/* Stand-in for usb-serial-for-android (com.hoho.android.usbserial), which no registry serves: only the members the SDK calls. */
/** Reads the port on its own thread and hands what arrives (or the error that ends it) to the listener. */
public class SerialInputOutputManager implements Runnable {
    public interface Listener {
        void onNewData(byte[] data);

        void onRunError(Exception e);
    }

    private final UsbSerialPort port;
    private volatile Listener listener;
    private volatile boolean running;
    private Thread thread;

    public SerialInputOutputManager(UsbSerialPort port, Listener listener) {
        this.port = port;
        this.listener = listener;
    }

    public void setListener(Listener listener) { this.listener = listener; }

    /**
     * Calling this again while running adds a second reading thread here, unlike the library's
     * start, which throws when already started.
     */
    public void start() {
        running = true;
        thread = new Thread(this, "SerialInputOutputManager");
        thread.start();
    }

    public void stop() { running = false; }

    @Override
    public void run() {
        byte[] buf = new byte[4096];
        try {
            while (running) {
                int n = port.read(buf, 200);
                if (n > 0) {
                    byte[] data = java.util.Arrays.copyOf(buf, n);
                    Listener l = listener;
                    if (l != null) l.onNewData(data);
                }
            }
        } catch (Exception e) {
            running = false;
            Listener l = listener;
            if (l != null) l.onRunError(e);
        }
    }
}
