package com.zenvirio.trucktax.eld.obd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import ai.tangerine.eldsdk.standin.TangerineStandIn;
import com.sollaria.eldblelib.standin.SollaRiaStandIn;
import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.activity.BaseFullActivity;
import com.zenvirio.trucktax.eld.bean.StEventDutyStatusEds;
import com.zenvirio.trucktax.eld.common.Configurations;
import com.zenvirio.trucktax.eld.dbHelper.DbHelper;
import com.zenvirio.trucktax.eld.obd.enums.ELDTypes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.time.Duration;

/**
 * The app connecting to its ELD: with a preferred ELD type, the app's connect (SSID status 1)
 * starts OBDController, which creates that type's controller; the stand-in device is found and
 * connected, its VIN, odometer and engine hours land in the app's stream data, and a disconnect
 * from the device's side is seen by the app.
 */
@RunWith(RobolectricTestRunner.class)
public class ObdControllerStreamTest {
    private final AppController app = (AppController) RuntimeEnvironment.getApplication();
    private final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    private BluetoothGatt gatt;
    private ShadowBluetoothGatt radio;

    @Test
    public void tangerineThroughTangerineController() throws Exception {
        TangerineStandIn eld = new TangerineStandIn();
        eld.speedMph = 36000;
        BluetoothDevice device = adapter.getRemoteDevice("00:AA:BB:CC:DD:EE");
        shadowOf(device).setName(eld.name);
        OBDController obd = connectApp(ELDTypes.TANGERINE, device, null, eld.getService(), 2);
        streamsThenDisconnect(obd, eld.vin, eld.miles, eld.engineHours, () -> eld.tick()
                .forEach(f -> radio.getGattCallback().onCharacteristicChanged(gatt, eld.getNotifyCharacteristic(), f)));
        assertEquals("the VIN the app logs events with", eld.vin, StEventDutyStatusEds.vin);
    }

    @Test
    public void sollaRiaThroughSollaRiaControllerNew() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.ACCESS_FINE_LOCATION);
        Configurations.flashBle = false; // its firmware check calls the vendor's host
        SollaRiaStandIn eld = new SollaRiaStandIn();
        eld.speedMph = 36000;
        BluetoothDevice device = adapter.getRemoteDevice("00:11:22:33:44:55");
        // advertised: length 13, type 9 (complete local name), the name
        ScanRecord advertised = ScanRecord.parseFromBytes(("\r\t" + SollaRiaStandIn.NAME).getBytes());
        OBDController obd = connectApp(ELDTypes.SOLLARIA, device, advertised, eld.getService(), 6);
        streamsThenDisconnect(obd, eld.vin, eld.odometerMiles, eld.engineHours, () -> eld.tick().forEach(p -> {
            eld.getCharacteristic().setValue(p);
            radio.getGattCallback().onCharacteristicChanged(gatt, eld.getCharacteristic());
        }));
    }

    /** A signed-in driver, the app's connect; the radio: the device is seen by the scan and answers. */
    private OBDController connectApp(ELDTypes type, BluetoothDevice device, ScanRecord record, BluetoothGattService service,
                                     int scanSeconds) throws Exception {
        shadowOf(adapter).setEnabled(true);
        app.getPrefManager().update("preferredEld", type.name());
        try (SQLiteDatabase db = new DbHelper(app).getWritableDatabase()) {
            db.execSQL("insert into users(userId, loginId, companyId, loginStatus) values (?, ?, ?, ?)",
                    new Object[]{7, "drv1", 3, "in"});
        }
        app.setCurrentActivity(Robolectric.buildActivity(BaseFullActivity.class).setup().get());
        app.updateSSIDStatus(1);
        idle(Duration.ofMillis(500));
        shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().iterator().next()
                .onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(device, record, -55, 0));
        idle(Duration.ofSeconds(scanSeconds));
        gatt = shadowOf(device).getBluetoothGatts().get(0);
        radio = shadowOf(gatt);
        radio.addDiscoverableService(service);
        radio.notifyConnection(device.getAddress());
        OBDController obd = app.getObdController();
        assertTrue(obd.isConnected());
        assertEquals(3, app.getSsidStatus());
        return obd;
    }

    private void streamsThenDisconnect(OBDController obd, String vin, double odometer, double hours, Runnable tick)
            throws Exception {
        tick.run();
        StreamData stream = obd.getStreamBean();
        assertEquals(vin, stream.getVin());
        long first = stream.getOdometer();
        double firstHours = stream.getEngineHours();
        assertTrue(first >= (long) odometer && firstHours >= hours);
        Thread.sleep(400);
        tick.run();
        assertTrue("odometer grows with speed", stream.getOdometer() > first);
        assertTrue(stream.getEngineHours() > firstHours);
        assertTrue(obd.getStreaming());

        radio.notifyDisconnection(gatt.getDevice().getAddress());
        assertFalse(obd.isConnected());
        assertFalse(obd.getStreaming());
        assertEquals(2, app.getSsidStatus());
    }

    private static void idle(Duration d) {
        shadowOf(Looper.getMainLooper()).idleFor(d);
    }
}
