package com.sollaria.eldblelib;

/* Stand-in for the SollaRia ELD BLE SDK (com.sollaria.eldblelib), which no registry serves: only the members the SDK's own classes and the app call. */
public enum EldDriverAbsStates {
    ABS_PASSIVE, ABS_ACTIVE, ABS_RESERVED, ABS_NOT_AVAILABLE, ABS_INVALID
}
