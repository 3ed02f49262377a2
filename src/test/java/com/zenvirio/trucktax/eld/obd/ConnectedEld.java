/*
 * Connects a simulated ELD device to the app through Robolectric's Bluetooth shadows, using the
 * app's own scan-and-connect path. connect enables the adapter, names a remote device after the
 * simulated one, sets the preferred ELD type and SSID status 1, and then delivers a scan result.
 * After the app opens a GATT connection, the device's service is exposed and the connection is
 * reported. tick then feeds the device's frames into the app's GATT callback.
 */
package com.zenvirio.trucktax.eld.obd;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Looper;

import ai.tangerine.eldsdk.standin.TangerineStandIn;
import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.obd.enums.ELDTypes;

import java.time.Duration;

import org.robolectric.shadows.ShadowBluetoothGatt;

/**
 * For tests: the Tangerine stand-in device, found and connected by the app's own connect (SSID
 * status 1) as the signed-in driver's preferred ELD; each tick() sends its engine data.
 */
public final class ConnectedEld {
    /**
     * Tests set fields such as speedMph and latitude on this object before calling tick.
     */
    public final TangerineStandIn device = new TangerineStandIn();
    private BluetoothGatt gatt;
    private ShadowBluetoothGatt radio;

    /**
     * The order of steps matters. The scan callback exists only after the app reacts to SSID
     * status 1, and the GATT exists only after the scan result is handled, so each wait on the
     * looper has to come first.
     */
    public static ConnectedEld connect(AppController app) {
        ConnectedEld eld = new ConnectedEld();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice("00:AA:BB:CC:DD:EE");
        shadowOf(device).setName(eld.device.name);
        app.getPrefManager().update("preferredEld", ELDTypes.TANGERINE.name());
        app.updateSSIDStatus(1);
        // 500 ms on the main looper lets the app register its BLE scan callback before the first
        // one is taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().iterator().next()
                .onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(device, null, -55, 0));
        // Two seconds lets the app act on the scan result and open the GATT that is read next.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        eld.gatt = shadowOf(device).getBluetoothGatts().get(0);
        eld.radio = shadowOf(eld.gatt);
        eld.radio.addDiscoverableService(eld.device.getService());
        eld.radio.notifyConnection(device.getAddress());
        return eld;
    }

    public void tick() {
        // Each frame from the device is delivered as a change to the notify characteristic, the
        // same way a real device's notifications would reach the app.
        device.tick().forEach(f -> radio.getGattCallback().onCharacteristicChanged(gatt, device.getNotifyCharacteristic(), f));
    }
}
