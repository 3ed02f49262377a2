package com.sollaria.eldblelib;

/* Stand-in for the SollaRia ELD BLE SDK (com.sollaria.eldblelib), which no registry serves: only the members the SDK's own classes and the app call. */
public enum EldTransmissionTorqueConverterLockupStates {
    TORQUECNV_LOCKUP_DISENGAGED, TORQUECNV_LOCKUP_ENGAGED, TORQUECNV_LOCKUP_ERROR, TORQUECNV_LOCKUP_NOT_AVAILABLE, TORQUECNV_LOCKUP_INVALID
}
