package ai.tangerine.eldsdk.bt;

import android.bluetooth.BluetoothDevice;

/* Stand-in for the Tangerine ELD SDK (ai.tangerine.eldsdk), which no registry serves: only the members its own classes and the app call. */
public interface BLEDiscoverCallback {
    void onInitSuccess();
    void onInitFailure(String reason);
    void onScanResult(BluetoothDevice device, int rssi);
    void onScanFailed(String reason);
}
