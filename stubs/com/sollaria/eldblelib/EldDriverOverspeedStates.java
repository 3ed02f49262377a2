package com.sollaria.eldblelib;

/* Stand-in for the SollaRia ELD BLE SDK (com.sollaria.eldblelib), which no registry serves: only the members the SDK's own classes and the app call. */
public enum EldDriverOverspeedStates {
    OVERSPEED_NO, OVERSPEED_YES, OVERSPEED_ERROR, OVERSPEED_NOT_AVAILABLE, OVERSPEED_INVALID
}
