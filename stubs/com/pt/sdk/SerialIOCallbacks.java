package com.pt.sdk;

/* Stand-in for the PacificTrack SDK (com.pt.sdk), which no registry serves: only the members its own classes and the app call. */
public interface SerialIOCallbacks {
    void onSerialData(byte[] data);

    void onSerialIoError(Exception e);
}
