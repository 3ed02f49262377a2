package com.sollaria.eldblelib;

/* Stand-in for the SollaRia ELD BLE SDK (com.sollaria.eldblelib), which no registry serves: only the members the SDK's own classes and the app call. */
public enum EldAssistForwardCollisionWarningStates {
    FORWARD_COLLISION_WARNING_NO_WARNING, FORWARD_COLLISION_WARNING_COLLISION_IMMINENT, FORWARD_COLLISION_WARNING_ERROR, FORWARD_COLLISION_WARNING_NOT_AVAILABLE, FORWARD_COLLISION_WARNING_INVALID
}
