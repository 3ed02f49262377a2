package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbDevice;

/* Stand-in for usb-serial-for-android (com.hoho.android.usbserial), which no registry serves: only the members the SDK calls. */
public class UsbSerialProber {
    /** Common USB-serial bridges served by the CDC-ACM driver here. */
    private static final ProbeTable DEFAULT = new ProbeTable()
            .addProduct(0x2341, 0x0043, CdcAcmSerialDriver.class)
            .addProduct(0x0403, 0x6001, CdcAcmSerialDriver.class)
            .addProduct(0x10C4, 0xEA60, CdcAcmSerialDriver.class)
            // the stand-in devices (no device is rebuilt): a PT30 tracker and a SunTech ST20
            .addProduct(com.pt.sdk.standin.Pt30StandIn.VENDOR_ID, com.pt.sdk.standin.Pt30StandIn.PRODUCT_ID,
                    com.pt.sdk.standin.Pt30StandIn.class)
            .addProduct(com.norlera.library.standin.St20StandIn.VENDOR_ID, com.norlera.library.standin.St20StandIn.PRODUCT_ID,
                    com.norlera.library.standin.St20StandIn.class);

    private final ProbeTable table;

    public UsbSerialProber(ProbeTable table) {
        this.table = table;
    }

    /**
     * Here the FTDI and CP210x ids map to the CDC-ACM driver, unlike the library's default prober,
     * which serves them with its FTDI and CP21xx drivers.
     */
    public static UsbSerialProber getDefaultProber() {
        return new UsbSerialProber(DEFAULT);
    }

    /** The driver for the device, or null when no driver in the table serves its ids. */
    public UsbSerialDriver probeDevice(UsbDevice device) {
        Class<? extends UsbSerialDriver> c = table.findDriver(device.getVendorId(), device.getProductId());
        if (c == null) return null;
        try {
            return c.getConstructor(UsbDevice.class).newInstance(device);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
