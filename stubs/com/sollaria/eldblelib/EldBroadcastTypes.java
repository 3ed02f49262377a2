package com.sollaria.eldblelib;

/* Stand-in for the SollaRia ELD BLE SDK (com.sollaria.eldblelib), which no registry serves: only the members the SDK's own classes and the app call. */
public enum EldBroadcastTypes {
    ELD_UNKNOWN, ELD_DATA_RECORD, ELD_BUFFER_RECORD, ELD_CACHED_RECORD, ELD_FUEL_RECORD, ELD_DIAGNOSTIC_RECORD, ELD_RAW_DIAGNOSTIC_RECORD, ELD_DRIVER_BEHAVIOR_RECORD, ELD_ENGINE_RECORD, ELD_TRANSMISSION_RECORD, ELD_EMISSIONS_RECORD, ELD_ASSIST_RECORD
}
