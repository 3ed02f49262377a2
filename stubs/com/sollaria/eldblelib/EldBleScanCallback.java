package com.sollaria.eldblelib;

import java.util.ArrayList;

/* Stand-in for the SollaRia ELD BLE SDK (com.sollaria.eldblelib), which no registry serves: only the members the SDK's own classes and the app call. */
public interface EldBleScanCallback {
    void onScanResult(ArrayList<EldScanObject> deviceList);

    default void onScanResult(EldScanObject device) { }
}
