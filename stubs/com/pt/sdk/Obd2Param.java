package com.pt.sdk;

/* Stand-in for the PacificTrack SDK (com.pt.sdk), which no registry serves: only the members its own classes and the app call. */
/** The o parameter: a hex bit field of the OBD-II signals the vehicle bus offers. */
public class Obd2Param {
    public final boolean isAvailable;
    public final long bits;

    Obd2Param(String value) {
        isAvailable = value != null && !value.isEmpty();
        bits = isAvailable ? Long.parseLong(value, 16) : 0;
    }

    @Override
    public String toString() { return isAvailable ? Long.toHexString(bits) : "-"; }
}
