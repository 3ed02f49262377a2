package ai.tangerine.eldsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.os.Looper;

import ai.tangerine.eldsdk.standin.TangerineStandIn;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The Tangerine SDK (ELDSdk over its BtManager) finding and connecting to the stand-in ELD over (Robolectric's) BLE. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ELDSdkStandInTest {

    @Test
    public void connectedEldDeliversVinMilesAndEngineHoursThenDisconnect() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        TangerineStandIn eld = new TangerineStandIn();
        eld.vin = "1FUJGHDV9CLBP1234";
        eld.miles = 222222.0;
        eld.engineHours = 9999.0;
        eld.speedMph = 3600;
        BluetoothDevice device = adapter.getRemoteDevice("00:AA:BB:CC:DD:EE");
        shadowOf(device).setName(eld.name);

        List<Integer> states = new ArrayList<>();
        List<JSONObject> data = new ArrayList<>();
        ELDListener listener = new ELDListener() {
            // Access errors are stored negated, so they can be told apart from state codes in the
            // same list.
            @Override public void onAccessError(int error) { states.add(-error); }
            @Override public void onStateChanged(int state) { states.add(state); }
            @Override public void onDeviceFound(String name) { }

            @Override
            public void onDataReceived(String json) {
                try {
                    data.add(new JSONObject(json));
                } catch (Exception e) {
                    // A payload that is not valid JSON fails the test at once instead of being
                    // dropped.
                    throw new AssertionError(json, e);
                }
            }
        };
        ELDSdk.init(app, "ELD", 0);
        ELDSdk.saveDevice(eld.name);
        ELDSdk.connect(listener);

        // the radio: the stand-in is seen by the scan, then answers the connection
        ScanCallback scan = shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().iterator().next();
        // Takes the first registered scan callback, which presumes ELDSdk.connect has already
        // started an LE scan; otherwise next() throws.
        scan.onScanResult(android.bluetooth.le.ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(device, null, -55, 0));
        // Advancing the main looper two seconds lets posted work after the scan hit run, so a GATT
        // object exists for get(0) below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        BluetoothGatt gatt = shadowOf(device).getBluetoothGatts().get(0);
        ShadowBluetoothGatt radio = shadowOf(gatt);
        // The service is added before the connection is reported, so it is already there when the
        // SDK discovers services.
        radio.addDiscoverableService(eld.getService());
        radio.notifyConnection(device.getAddress());
        // After the connection, the last recorded state must be 102.
        assertEquals(102, (int) states.get(states.size() - 1));

        // Each tick yields a list of fragments, and each tick must add exactly one JSON object to
        // data.
        notify(radio, gatt, eld, eld.tick());
        Thread.sleep(400);
        notify(radio, gatt, eld, eld.tick());
        assertEquals(2, data.size());
        JSONObject first = data.get(0), second = data.get(1);
        assertEquals("1FUJGHDV9CLBP1234", first.getString("vin"));
        assertTrue(first.getDouble("vehicleMiles") >= 222222.0 && first.getDouble("vehicleHours") >= 9999.0);
        assertTrue("miles grow with speed", second.getDouble("vehicleMiles") > first.getDouble("vehicleMiles"));
        assertTrue(second.getDouble("vehicleHours") > first.getDouble("vehicleHours"));

        radio.notifyDisconnection(device.getAddress());
        // After the disconnection, the last recorded state must be 103.
        assertEquals(103, (int) states.get(states.size() - 1));
    }

    private static void notify(ShadowBluetoothGatt radio, BluetoothGatt gatt, TangerineStandIn eld, List<byte[]> fragments) {
        BluetoothGattCharacteristic tx = gatt.getService(TangerineStandIn.SERVICE).getCharacteristic(TangerineStandIn.TX);
        for (byte[] f : fragments) radio.getGattCallback().onCharacteristicChanged(gatt, tx, f);
    }
}
