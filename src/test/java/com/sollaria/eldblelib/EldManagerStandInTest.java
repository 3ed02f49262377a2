/*
 * Runs the SDK's EldManager against SollaRiaStandIn over Robolectric's shadow GATT, and parses
 * shortened broadcast lines with the record classes. The first test connects through ConnectToEld,
 * gives the GATT the manager opened the service of SollaRiaStandIn, reports a connection, feeds
 * two ticks of packets as notifications, and checks the two decoded records and the final
 * disconnected state. The second builds engine, transmission, assist and emissions records from
 * lines that end early and checks which getters return a value and which return null.
 */
package com.sollaria.eldblelib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothProfile;

import com.sollaria.eldblelib.standin.SollaRiaStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

/** The SollaRia SDK's EldManager connected over (Robolectric's) GATT to the stand-in ELD. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EldManagerStandInTest {

    @Test
    public void connectedEldDeliversVinOdometerAndEngineHoursThenDisconnect() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The manager is given the Bluetooth and location permissions it needs before it may
        // connect.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.ACCESS_FINE_LOCATION);
        SollaRiaStandIn eld = new SollaRiaStandIn();
        eld.vin = "1M8GDM9AXKP042788";
        eld.odometerMiles = 123456.0;
        eld.engineHours = 6789.0;
        // 3600 mph is one mile a second; the second record must show a larger odometer and more
        // engine hours than the first after only a 400 ms pause.
        eld.speedMph = 3600;

        List<EldDataRecord> records = new ArrayList<>();
        List<Integer> states = new ArrayList<>();
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        EldManager manager = EldManager.GetEldManager(app, "123456789A");
        // Each broadcast is cast to EldDataRecord, the only type asked for, and every connection
        // state goes into states.
        assertEquals(EldBleError.SUCCESS, manager.ConnectToEld((rec, type) -> records.add((EldDataRecord) rec),
                EnumSet.of(EldBroadcastTypes.ELD_DATA_RECORD), states::add, device));

        // The GATT that ConnectToEld opened on the device; nothing later can run unless the
        // connect created one.
        BluetoothGatt gatt = shadowOf(device).getBluetoothGatts().get(0);
        ShadowBluetoothGatt radio = shadowOf(gatt);
        // Added before the connection so the discovery that follows finds the service and its
        // characteristic.
        radio.addDiscoverableService(eld.getService());
        radio.notifyConnection(device.getAddress());
        // The state arrives during notifyConnection itself, with no looper run.
        assertEquals(BluetoothProfile.STATE_CONNECTED, (int) states.get(0));

        notify(radio, gatt, eld.tick());
        // Real time passes between the ticks, so the second tick's values can differ from the
        // first.
        Thread.sleep(400);
        notify(radio, gatt, eld.tick());

        // Two ticks give exactly two records.
        assertEquals(2, records.size());
        EldDataRecord first = records.get(0), second = records.get(1);
        assertEquals("1M8GDM9AXKP042788", first.getVin());
        assertTrue(first.getOdometer() >= 123456.0 && first.getEngineHours() >= 6789.0);
        assertTrue("odometer grows with speed", second.getOdometer() > first.getOdometer());
        assertTrue(second.getEngineHours() > first.getEngineHours());

        radio.notifyDisconnection(device.getAddress());
        assertEquals(BluetoothProfile.STATE_DISCONNECTED, (int) states.get(states.size() - 1));
    }

    /** Broadcast lines cut short: the values sent are read, the missing ones are null. */
    @Test
    public void truncatedBroadcastLinesLeaveTheMissingValuesNull() {
        // Values are read by position after the label: 310.5 is oil pressure, 120 turbo boost, and
        // intake pressure, with no third value, stays null.
        EldEngineRecord engine = new EldEngineRecord("Engine: 310.5,120");
        assertEquals(310.5, engine.getOilPressure_kpa(), 0.0);
        assertEquals(120.0, engine.getTurboBoost_kpa(), 0.0);
        assertNull(engine.getIntakePressure_kpa());

        // Three values are given; the two temperatures that would follow them are null.
        EldTransmissionRecord transmission = new EldTransmissionRecord("Transmission: 1450,8,8");
        assertEquals(8, (int) transmission.getGearStatus());
        assertNull(transmission.getTransmissionOilTemp_c());
        assertNull(transmission.getTorqueConverterOilOutletTemp_c());

        // The seventh value, 2.5, is time to collision; the forward vehicle's speed comes after it
        // and is null.
        EldAssistRecord assist = new EldAssistRecord("Assist: 0,0,0,0,1,0,2.5");
        assertEquals(2.5, assist.getTimeToCollision_s(), 0.0);
        assertNull(assist.getSpeedOfForwardVehicle_kph());

        // The second value, 80, is the NOx outlet reading; ash load and DEF tank temperature stay
        // null.
        EldEmissionsRecord emissions = new EldEmissionsRecord("Emissions: 120.5,80");
        assertEquals(80.0, emissions.getNOxOutlet(), 0.0);
        assertNull(emissions.getAshLoad());
        assertNull(emissions.getDefTankTemperature());
    }

    /** The radio: each stand-in packet arrives as a notification of its characteristic. */
    private static void notify(ShadowBluetoothGatt radio, BluetoothGatt gatt, List<byte[]> packets) {
        android.bluetooth.BluetoothGattCharacteristic c = eldCharacteristic(gatt);
        for (byte[] p : packets) {
            // Each packet is set as the characteristic's value and delivered at once, because this
            // callback form reads the value from c.
            c.setValue(p);
            radio.getGattCallback().onCharacteristicChanged(gatt, c);
        }
    }

    private static android.bluetooth.BluetoothGattCharacteristic eldCharacteristic(BluetoothGatt gatt) {
        // Works only after discovery has added the service to the GATT.
        return gatt.getService(SollaRiaStandIn.SERVICE).getCharacteristic(SollaRiaStandIn.DATA);
    }
}
