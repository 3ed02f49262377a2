package ai.tangerine.eldsdk.bt;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/* Stand-in for the Tangerine ELD SDK (ai.tangerine.eldsdk), which no registry serves: only the members its own classes and the app call. */
/** A text "chat" with the device over a UART-style GATT service: text out on RX, notified fragments in on TX. */
@SuppressLint("MissingPermission")
public class BLECentralHelper {
    static final UUID SERVICE = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e");
    static final UUID RX = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e");
    static final UUID TX = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e");
    static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final BLECentralHelper INSTANCE = new BLECentralHelper();

    private BluetoothAdapter adapter;
    private BLEDiscoverCallback discover;
    private BluetoothGatt gatt;
    private BLECentralChatEvents events;

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            discover.onScanResult(result.getDevice(), result.getRssi());
        }

        @Override
        public void onScanFailed(int errorCode) {
            discover.onScanFailed("scan failed: " + errorCode);
        }
    };

    public static BLECentralHelper getInstance() { return INSTANCE; }

    public void init(Context context, BLEDiscoverCallback callback) {
        discover = callback;
        adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) callback.onInitFailure("Bluetooth not available");
        else callback.onInitSuccess();
    }

    public void startScan() {
        if (adapter != null && adapter.getBluetoothLeScanner() != null) adapter.getBluetoothLeScanner().startScan(scanCallback);
    }

    public void stopScan() {
        if (adapter != null && adapter.getBluetoothLeScanner() != null) adapter.getBluetoothLeScanner().stopScan(scanCallback);
    }

    public void connect(Context context, BluetoothDevice device, BLECentralChatEvents chatEvents) {
        events = chatEvents;
        gatt = device.connectGatt(context, false, new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    g.discoverServices();
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    events.onDisconnect();
                }
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                BluetoothGattService s = g.getService(SERVICE);
                if (s == null || s.getCharacteristic(TX) == null) {
                    events.onConnectionError("no chat service");
                    return;
                }
                BluetoothGattCharacteristic tx = s.getCharacteristic(TX);
                g.setCharacteristicNotification(tx, true);
                BluetoothGattDescriptor d = tx.getDescriptor(CCCD);
                if (d != null) g.writeDescriptor(d, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                events.onConnect();
            }

            /** Each notification is one fragment of a message; the receiver joins them (up to "#e"). */
            @Override
            public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] value) {
                events.onMessage(new String(value, StandardCharsets.UTF_8));
            }
        });
    }

    public void disconnect(BluetoothDevice device) {
        if (gatt != null) gatt.disconnect();
    }

    public void send(String message) {
        BluetoothGattService s = gatt == null ? null : gatt.getService(SERVICE);
        BluetoothGattCharacteristic rx = s == null ? null : s.getCharacteristic(RX);
        if (rx == null || gatt.writeCharacteristic(rx, message.getBytes(StandardCharsets.UTF_8),
                BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT) != 0) {
            events.onSendFailed();
        }
    }
}
