package com.sollaria.eldblelib;

/* Stand-in for the SollaRia ELD BLE SDK (com.sollaria.eldblelib), which no registry serves: only the members the SDK's own classes and the app call. */
public enum EldAssistAccShutoffWarningStates {
    ACC_SHUT_OFF_WARNING_NOT_ACTIVE, ACC_SHUT_OFF_WARNING_ACTIVE, ACC_SHUT_OFF_WARNING_RESERVED, ACC_SHUT_OFF_WARNING_NO_ACTION, ACC_SHUT_OFF_WARNING_INVALID
}
