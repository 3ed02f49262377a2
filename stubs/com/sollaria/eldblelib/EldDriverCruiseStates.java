package com.sollaria.eldblelib;

/* Stand-in for the SollaRia ELD BLE SDK (com.sollaria.eldblelib), which no registry serves: only the members the SDK's own classes and the app call. */
public enum EldDriverCruiseStates {
    CRUISE_OFF, CRUISE_HOLD, CRUISE_ACCELERATE, CRUISE_DECELERATE, CRUISE_RESUME, CRUISE_SET, CRUISE_ACCELERATOR_OVERRIDE, CRUISE_NOT_AVAILABLE, CRUISE_INVALID
}
