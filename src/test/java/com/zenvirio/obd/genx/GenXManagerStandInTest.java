/*
 * Drives GenXManager through GenxBleService over Robolectric's shadow GATT, with GenxStandIn
 * supplying the GATT service and the characteristic values. bindManager wires a manager to a newly
 * created service instance and returns the GATT that service opened; each test then adds the
 * service, reports a connection and runs the main looper with idle so posted messages and GATT
 * work happen. The first test pushes one tick as notifications and checks the decoded stream data
 * and connection states; the second puts OneRequestAtATime between the shadow GATT and the
 * service's callback to check that writes and reads go out one at a time.
 */
package com.zenvirio.obd.genx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.zenvirio.obd.genx.service.GenxBleService;
import com.zenvirio.obd.genx.service.GenxBleServiceType;
import com.zenvirio.obd.genx.standin.GenxStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** GenXManager bound to GenxBleService, which connects over (Robolectric's) GATT to the stand-in GenX ELD. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GenXManagerStandInTest {

    @Test
    public void connectedEldDeliversVinOdometerAndEngineTimeThenDisconnect() {
        GenxStandIn eld = new GenxStandIn();
        eld.vin = "1HTMMAAM84H612345";
        eld.odometerMiles = 54321.5;
        // 4321 hours in seconds; the ECM_MINUTES check expects 4321 × 60 = 259260 minutes.
        eld.engineSeconds = 3600L * 4321;
        eld.speedMph = 60;
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:22:44:66:88:AA");
        List<String> states = new ArrayList<>();
        Map<GenXManager.StreamData.Data, String> data = new HashMap<>();
        // Only updates with null text count as states, so states collects entries such as
        // "connected" and "disconnected".
        BluetoothGatt gatt = bindManager(device, (status, text) -> { if (text == null) states.add(status); }, data);
        ShadowBluetoothGatt radio = shadowOf(gatt);
        // Added before the connection so the service's discovery finds the characteristics it
        // registers for.
        radio.addDiscoverableService(eld.getService());
        radio.notifyConnection(device.getAddress());
        // Advances the main looper's clock by 2 s so work posted with a delay up to then also
        // runs.
        idle(Duration.ofSeconds(2));
        assertTrue(states.toString(), states.contains("connected"));

        for (Map.Entry<GenxBleServiceType, byte[]> e : eld.tick().entrySet()) {
            // Each characteristic's bytes go through the service's three-argument
            // onCharacteristicChanged, then to the manager as message 4098.
            radio.getGattCallback().onCharacteristicChanged(gatt, eld.characteristic(e.getKey()), e.getValue());
        }
        idle(Duration.ZERO);
        assertEquals("1HTMMAAM84H612345", data.get(GenXManager.StreamData.Data.VIN));
        // 54321.5 miles arrives as "54321": the fraction is dropped.
        assertEquals("54321", data.get(GenXManager.StreamData.Data.ODOMETER));
        assertEquals(String.valueOf(60 * 4321), data.get(GenXManager.StreamData.Data.ECM_MINUTES));
        assertEquals("1", data.get(GenXManager.StreamData.Data.IGN));

        radio.notifyDisconnection(device.getAddress());
        // Runs the queued disconnect message so it reaches the updater before the check.
        idle(Duration.ZERO);
        assertEquals("disconnected", states.get(states.size() - 1));
    }

    @Test
    public void eachCharacteristicIsEnabledAndReadWhenTheRadioTakesOneRequestAtATime() {
        GenxStandIn eld = new GenxStandIn();
        eld.vin = "1HTMMAAM84H612345";
        // Ticking before connecting gives the characteristics values, and since no notification is
        // sent in this test, the VIN can only come from the reads made on enabling.
        eld.tick();
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:22:44:66:88:AA");
        Map<GenXManager.StreamData.Data, String> data = new HashMap<>();
        BluetoothGatt gatt = bindManager(device, null, data);
        ShadowBluetoothGatt radio = shadowOf(gatt);
        OneRequestAtATime oneAtATime = new OneRequestAtATime(radio.getGattCallback());
        // Wraps the callback the service gave connectGatt, so every later answer passes through
        // the wrapper.
        radio.setGattCallback(oneAtATime);
        radio.addDiscoverableService(eld.getService());
        radio.notifyConnection(device.getAddress());
        idle(Duration.ofSeconds(2));

        // No request reached the radio while another was still unanswered.
        assertEquals(0, oneAtATime.refused);
        // GEN, ECM, GPS and VIN enabled, then VIN disabled after its first read
        assertEquals(5, oneAtATime.descriptorWrites);
        // The VIN reaches the data map through a characteristic read, not a notification.
        assertEquals("1HTMMAAM84H612345", data.get(GenXManager.StreamData.Data.VIN));
    }

    /** A GenXManager on a new activity, bound to GenxBleService and given the device: the GATT that the service opened. */
    private static BluetoothGatt bindManager(BluetoothDevice device, GenXManager.ControllerUpdater updater,
                                             Map<GenXManager.StreamData.Data, String> data) {
        // An activity that has gone through its full setup, for the manager to bind from.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = new Intent(activity, GenxBleService.class);
        GenxBleService service = Robolectric.buildService(GenxBleService.class, intent).create().get();
        // bindService calls for this component receive this service's binder, so the manager talks
        // to the instance created here.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(activity, GenxBleService.class), service.onBind(intent));

        GenXManager manager = new GenXManager(activity);
        manager.setControllerUpdater(updater);
        manager.setStreamData(data::put);
        manager.setMDevice(device);
        manager.onActivityRefresh(activity);
        // Lets the binding and the connect message run; only then does the device hold the GATT
        // that the service opened.
        idle(Duration.ZERO);
        return shadowOf(device).getBluetoothGatts().get(0);
    }

    /**
     * Between Robolectric's GATT, which answers a request at once, and the service's callback: as
     * a radio does, it answers later, and refuses a request made while one is unanswered.
     */
    private static class OneRequestAtATime extends BluetoothGattCallback {
        private final BluetoothGattCallback app;
        /**
         * True from a deferred answer's posting until it runs.
         */
        private boolean answering;
        int refused, descriptorWrites;

        OneRequestAtATime(BluetoothGattCallback app) { this.app = app; }

        private void answer(Runnable r) {
            // A request made while one is unanswered loses its callback, and since the service
            // only issues its next op from a callback, its queue would stall.
            if (answering) { refused++; return; }
            answering = true;
            // Answers are posted to the main looper, so they arrive only when a test calls idle.
            new Handler(Looper.getMainLooper()).post(() -> { answering = false; r.run(); });
        }

        /**
         * Connection and discovery callbacks pass straight through without deferral.
         */
        @Override public void onConnectionStateChange(BluetoothGatt g, int status, int state) { app.onConnectionStateChange(g, status, state); }
        @Override public void onServicesDiscovered(BluetoothGatt g, int status) { app.onServicesDiscovered(g, status); }
        @Override public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            answer(() -> { descriptorWrites++; app.onDescriptorWrite(g, d, status); });
        }
        @Override public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] value, int status) {
            answer(() -> app.onCharacteristicRead(g, c, value, status));
        }
    }

    private static void idle(Duration d) {
        // idleFor runs tasks due within d; idle then runs whatever became due, such as tasks those
        // tasks posted.
        shadowOf(Looper.getMainLooper()).idleFor(d);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
