package com.pt.sdk;

import com.hoho.android.usbserial.driver.CdcAcmSerialDriver;
import com.hoho.android.usbserial.driver.ProbeTable;
import com.hoho.android.usbserial.driver.UsbSerialProber;
import com.pt.sdk.standin.Pt30StandIn;

/* Stand-in for the PacificTrack SDK (com.pt.sdk), which no registry serves: only the members its own classes and the app call. */
/** The tracker's own USB ids, which the default prober does not know: a CDC-ACM serial port. */
public class CustomProber {
    public static final int PT_VENDOR_ID = 0x2E8A;
    public static final int PT_PRODUCT_ID = 0x000A;

    public static UsbSerialProber getCustomProber() {
        ProbeTable table = new ProbeTable();
        table.addProduct(PT_VENDOR_ID, PT_PRODUCT_ID, CdcAcmSerialDriver.class);
        // the stand-in tracker (no device is rebuilt)
        table.addProduct(Pt30StandIn.VENDOR_ID, Pt30StandIn.PRODUCT_ID, Pt30StandIn.class);
        return new UsbSerialProber(table);
    }
}
