package com.sollaria.eldblelib;

/* Stand-in for the SollaRia ELD BLE SDK (com.sollaria.eldblelib), which no registry serves: only the members the SDK's own classes and the app call. */
public enum EldFirmwareUpdateStates {
    CHECK_DOWNLOAD, INIT_UPDATE, SEND_FILE_BYTES, FINALIZE_UPDATE, EXIT_UPDATE
}
