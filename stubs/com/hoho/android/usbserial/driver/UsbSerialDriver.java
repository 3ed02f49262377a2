package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbDevice;

import java.util.List;

/* Stand-in for usb-serial-for-android (com.hoho.android.usbserial), which no registry serves: only the members the SDK calls. */
public interface UsbSerialDriver {
    UsbDevice getDevice();

    List<UsbSerialPort> getPorts();
}
