package com.sollaria.eldblelib;

/* Stand-in for the SollaRia ELD BLE SDK (com.sollaria.eldblelib), which no registry serves: only the members the SDK's own classes and the app call. */
public enum EldCachedDataRecordTypes {
    ELD_CACHED_DATA_RECORD_NONE, ELD_CACHED_PERIODIC_RECORD, ELD_CACHED_ENGINEON_RECORD, ELD_CACHED_ENGINEOFF_RECORD, ELD_CACHED_NEWTIME_RECORD, ELD_CACHED_NEWVIN_RECORD, ELD_CACHED_POWERON_RECORD
}
