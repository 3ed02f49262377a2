package com.sollaria.eldblelib;

/* Stand-in for the SollaRia ELD BLE SDK (com.sollaria.eldblelib), which no registry serves: only the members the SDK's own classes and the app call. */
public enum EldAssistTurnSignalSwitchStates {
    TURN_SIGNAL_NONE, TURN_SIGNAL_LEFT, TURN_SIGNAL_RIGHT, TURN_SIGNAL_RESERVED, TURN_SIGNAL_ERROR, TURN_SIGNAL_NOT_AVAILABLE, TURN_SIGNAL_INVALID
}
