package com.sollaria.eldblelib;

/* Stand-in for the SollaRia ELD BLE SDK (com.sollaria.eldblelib), which no registry serves: only the members the SDK's own classes and the app call. */
public enum EldDriverSeatBeltStates {
    BELT_UNLOCKED, BELT_LOCKED, BELT_UNKNOWN, BELT_NOT_AVAILABLE, BELT_INVALID
}
