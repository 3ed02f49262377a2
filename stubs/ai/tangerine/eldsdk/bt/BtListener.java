package ai.tangerine.eldsdk.bt;

import android.bluetooth.BluetoothDevice;

/* Stand-in for the Tangerine ELD SDK (ai.tangerine.eldsdk), which no registry serves: only the members its own classes and the app call. */
public interface BtListener {
    void onConnected();
    void onDisconnected();
    void onCommandNotSent();
    void doTryConnectingAgain();
    void onInitFailed();
    void onDeviceFound(BluetoothDevice device);
    void onDiscoveryTimeout();
    void onBtEnabled();
    void onMessageReceived(String message);
}
