package com.sollaria.eldblelib;

/* Stand-in for the SollaRia ELD BLE SDK (com.sollaria.eldblelib), which no registry serves: only the members the SDK's own classes and the app call. */
public enum EldAssistAccDistanceAlertStates {
    ACC_DISTANCE_ALERT_NOT_ACTIVE, ACC_DISTANCE_ALERT_ACTIVE, ACC_DISTANCE_ALERT_RESERVED, ACC_DISTANCE_ALERT_NO_ACTION, ACC_DISTANCE_ALERT_INVALID
}
