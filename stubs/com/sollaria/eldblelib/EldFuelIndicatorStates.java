package com.sollaria.eldblelib;

/* Stand-in for the SollaRia ELD BLE SDK (com.sollaria.eldblelib), which no registry serves: only the members the SDK's own classes and the app call. */
public enum EldFuelIndicatorStates {
    OFF, ON, ERROR, NOT_AVAILABLE, INVALID;

    /** The device sends a 2-bit indicator: 0 off, 1 on, 2 error, 3 not available. */
    public static EldFuelIndicatorStates fromInteger(int value) {
        switch (value) {
            case 0: return OFF;
            case 1: return ON;
            case 2: return ERROR;
            case 3: return NOT_AVAILABLE;
            default: return INVALID;
        }
    }
}
