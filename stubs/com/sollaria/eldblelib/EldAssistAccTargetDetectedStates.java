package com.sollaria.eldblelib;

/* Stand-in for the SollaRia ELD BLE SDK (com.sollaria.eldblelib), which no registry serves: only the members the SDK's own classes and the app call. */
public enum EldAssistAccTargetDetectedStates {
    ACC_TARGET_DETECTED_NO_TARGETS, ACC_TARGET_DETECTED_TARGET_DETECTED, ACC_TARGET_DETECTED_RESERVED, ACC_TARGET_DETECTED_NO_ACTION, ACC_TARGET_DETECTED_INVALID
}
