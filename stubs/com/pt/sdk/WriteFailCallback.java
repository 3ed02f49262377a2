package com.pt.sdk;

import android.hardware.usb.UsbDevice;

import no.nordicsemi.android.ble.callback.FailCallback;

/* Stand-in for the PacificTrack SDK (com.pt.sdk), which no registry serves: only the members its own classes and the app call. */
public interface WriteFailCallback extends FailCallback {
    void onUsbRequestFailed(UsbDevice device);
}
