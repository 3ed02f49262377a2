package com.sollaria.eldblelib;

/* Stand-in for the SollaRia ELD BLE SDK (com.sollaria.eldblelib), which no registry serves: only the members the SDK's own classes and the app call. */
public enum EldDriverBrakeSwitchStates {
    BRAKESWITCH_RELEASED, BRAKESWITCH_DEPRESSED, BRAKESWITCH_ERROR, BRAKESWITCH_NOT_AVAILABLE, BRAKESWITCH_INVALID
}
