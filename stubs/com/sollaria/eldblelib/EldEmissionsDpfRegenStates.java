package com.sollaria.eldblelib;

/* Stand-in for the SollaRia ELD BLE SDK (com.sollaria.eldblelib), which no registry serves: only the members the SDK's own classes and the app call. */
public enum EldEmissionsDpfRegenStates {
    DPFREGEN_NOT_ACTIVE, DPFREGEN_ACTIVE, DPFREGEN_PASSIVE, DPFREGEN_NOT_AVAILABLE, DPFREGEN_INVALID
}
