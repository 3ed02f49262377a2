package com.sollaria.eldblelib;

/* Stand-in for the SollaRia ELD BLE SDK (com.sollaria.eldblelib), which no registry serves: only the members the SDK's own classes and the app call. */
public enum EldAssistRelevantObjectDetectedStates {
    RELEVANT_OBJECT_DETECTED_NO_OBJECT, RELEVANT_OBJECT_DETECTED_MONITORED, RELEVANT_OBJECT_DETECTED_NOT_RELIABLE, RELEVANT_OBJECT_DETECTED_RESERVED, RELEVANT_OBJECT_DETECTED_ERROR, RELEVANT_OBJECT_DETECTED_NOT_AVAILABLE, RELEVANT_OBJECT_DETECTED_INVALID
}
