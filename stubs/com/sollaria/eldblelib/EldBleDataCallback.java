package com.sollaria.eldblelib;

/* Stand-in for the SollaRia ELD BLE SDK (com.sollaria.eldblelib), which no registry serves: only the members the SDK's own classes and the app call. */
public interface EldBleDataCallback {
    void OnDataRecord(EldBroadcast dataRec, EldBroadcastTypes recordType);
}
