package com.sollaria.eldblelib;

/* Stand-in for the SollaRia ELD BLE SDK (com.sollaria.eldblelib), which no registry serves: only the members the SDK's own classes and the app call. */
public enum EldDriverStabilityStates {
    STABILITY_PASSIVE, STABILITY_ACTIVE, STABILITY_RESERVED, STABILITY_NOT_AVAILABLE, STABILITY_INVALID
}
