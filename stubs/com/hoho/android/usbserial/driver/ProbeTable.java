package com.hoho.android.usbserial.driver;

import java.util.HashMap;
import java.util.Map;

/* Stand-in for usb-serial-for-android (com.hoho.android.usbserial), which no registry serves: only the members the SDK calls. */
/** Vendor/product id pairs and the driver class that serves them. */
public class ProbeTable {
    private final Map<Long, Class<? extends UsbSerialDriver>> map = new HashMap<>();

    public ProbeTable addProduct(int vendorId, int productId, Class<? extends UsbSerialDriver> driverClass) {
        map.put(((long) vendorId << 16) | productId, driverClass);
        return this;
    }

    public Class<? extends UsbSerialDriver> findDriver(int vendorId, int productId) {
        return map.get(((long) vendorId << 16) | productId);
    }
}
