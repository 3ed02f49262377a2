package com.sollaria.eldblelib;

/* Stand-in for the SollaRia ELD BLE SDK (com.sollaria.eldblelib), which no registry serves: only the members the SDK's own classes and the app call. */
public enum EldAssistBendOffProbabilityStates {
    BEND_OFF_PROBABILITY_NO_INDICATION, BEND_OFF_PROBABILITY_LOW, BEND_OFF_PROBABILITY_MEDIUM, BEND_OFF_PROBABILITY_HIGH, BEND_OFF_PROBABILITY_HIGHEST, BEND_OFF_PROBABILITY_OBJECT_TURNING, BEND_OFF_PROBABILITY_ERROR, BEND_OFF_PROBABILITY_NOT_AVAILABLE, BEND_OFF_PROBABILITY_INVALID
}
