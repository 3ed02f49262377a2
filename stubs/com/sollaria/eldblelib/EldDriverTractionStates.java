package com.sollaria.eldblelib;

/* Stand-in for the SollaRia ELD BLE SDK (com.sollaria.eldblelib), which no registry serves: only the members the SDK's own classes and the app call. */
public enum EldDriverTractionStates {
    TRACTION_OFF, TRACTION_ON, TRACTION_ERROR, TRACTION_NOT_AVAILABLE, TRACTION_INVALID
}
