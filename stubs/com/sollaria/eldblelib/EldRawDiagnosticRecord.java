package com.sollaria.eldblelib;

/* Stand-in for the SollaRia ELD BLE SDK (com.sollaria.eldblelib), which no registry serves: only the members the SDK's own classes and the app call. */
public class EldRawDiagnosticRecord extends EldBroadcast {
    EldRawDiagnosticRecord() { super(); }

    EldRawDiagnosticRecord(String broadcastMessage) { super(broadcastMessage); }
}
