package com.pt.sdk;

import android.hardware.usb.UsbDevice;

import no.nordicsemi.android.ble.callback.SuccessCallback;

/* Stand-in for the PacificTrack SDK (com.pt.sdk), which no registry serves: only the members its own classes and the app call. */
public interface WriteSuccessCallback extends SuccessCallback {
    void onUsbRequestCompleted(UsbDevice device);
}
