package com.sollaria.eldblelib;

/* Stand-in for the SollaRia ELD BLE SDK (com.sollaria.eldblelib), which no registry serves: only the members the SDK's own classes and the app call. */
public enum EldEmissionsScrInducementFaultStates {
    SCRINDUCEMENT_INACTIVE, SCRINDUCEMENT_LEVEL1, SCRINDUCEMENT_LEVEL2, SCRINDUCEMENT_LEVEL3, SCRINDUCEMENT_LEVEL4, SCRINDUCEMENT_LEVEL5, SCRINDUCEMENT_TEMPORARY_OVERRIDE, SCRINDUCEMENT_NOT_AVAILABLE, SCRINDUCEMENT_INVALID
}
