package ai.tangerine.eldsdk;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import ai.tangerine.eldsdk.bt.BtListener;
import ai.tangerine.eldsdk.bt.BtManager;

/* Stand-in for the Tangerine ELD SDK (ai.tangerine.eldsdk), which no registry serves: only the members its own classes and the app call. */
/**
 * The SDK's entry: finds the ELD by name over BtManager, connects to the saved one and hands its
 * data lines (JSON) on. States: 101 connecting, 102 connected, 103 disconnected, 104 not found, 111 cleared.
 */
public class ELDSdk {
    public static final int ERROR_BT_NOT_AVAILABLE = 1;
    public static final int ERROR_BT_NOT_ENABLED = 2;
    public static final int ERROR_LOCATION_NOT_ENABLED = 3;
    public static final int ERROR_PERMISSION_DENIED_TO_CONNECT = 4;
    public static final int ERROR_ACTIVITY_RECOGNITION_PERMISSION_NOT_GRATED = 5;
    public static final int ERROR_LOCATION_PERMISSION_NOT_GRATED = 6;
    public static final int ERROR_LOCATION_PERMISSION_IN_BACK_NOT_GRATED = 7;

    private static BtManager manager;
    private static String savedDevice;
    private static BluetoothDevice found;
    private static boolean connecting;

    public static void init(Context context, String name, int iconRes) throws ELDSdkIllegalStateException {
        if (context == null) throw new ELDSdkIllegalStateException("context is null");
        manager = BtManager.sharedInstance(context.getApplicationContext());
        found = null; // a device seen before init belongs to an earlier start of the app
    }

    private static boolean ready(ELDListener listener) throws IllegalStateException {
        if (manager == null) throw new IllegalStateException("ELDSdk.init not called");
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            listener.onAccessError(ERROR_BT_NOT_AVAILABLE);
            return false;
        }
        if (!adapter.isEnabled()) {
            listener.onAccessError(ERROR_BT_NOT_ENABLED);
            return false;
        }
        return true;
    }

    public static void scanForDevices(ELDListener listener) {
        if (!ready(listener)) return;
        manager.setBtListener(new Listener(listener));
        manager.startScan(savedDevice == null ? "" : savedDevice);
    }

    public static void saveDevice(String name) {
        savedDevice = name;
    }

    public static void connect(ELDListener listener) {
        if (!ready(listener)) return;
        manager.setBtListener(new Listener(listener));
        listener.onStateChanged(101);
        if (found != null && found.getName() != null && found.getName().equals(savedDevice)) {
            manager.connectBle(found);
        } else {
            connecting = true;
            manager.startScan(savedDevice == null ? "" : savedDevice);
        }
    }

    public static void disconnect(ELDListener listener) {
        if (manager != null) manager.stop();
        listener.onStateChanged(103);
    }

    public static void clearDevice(ELDListener listener) {
        savedDevice = null;
        found = null;
        listener.onStateChanged(111);
    }

    private static class Listener implements BtListener {
        private final ELDListener l;

        Listener(ELDListener l) { this.l = l; }

        @Override public void onConnected() { l.onStateChanged(102); }
        @Override public void onDisconnected() { l.onStateChanged(103); }
        @Override public void onCommandNotSent() { }
        @Override public void doTryConnectingAgain() { l.onStateChanged(101); }
        @Override public void onInitFailed() { l.onAccessError(ERROR_BT_NOT_AVAILABLE); }
        @Override public void onBtEnabled() { }
        @Override public void onMessageReceived(String message) { l.onDataReceived(message); }

        @Override
        public void onDeviceFound(BluetoothDevice device) {
            found = device;
            l.onDeviceFound(device.getName());
            if (connecting) {
                connecting = false;
                manager.connectBle(device);
            }
        }

        @Override
        public void onDiscoveryTimeout() {
            connecting = false;
            l.onStateChanged(104);
        }
    }
}
