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
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import ai.tangerine.eldsdk.standin.TangerineStandIn;
import com.google.gson.JsonObject;
import com.pt.sdk.standin.Pt30StandIn;
import com.sollaria.eldblelib.standin.SollaRiaStandIn;
import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.Backend;
import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.activity.BaseFullActivity;
import com.zenvirio.trucktax.eld.activity.EldSetupActivity;
import com.zenvirio.trucktax.eld.activity.PtUsbActivity;
import com.zenvirio.trucktax.eld.bean.StEventDutyStatusEds;
import com.zenvirio.trucktax.eld.common.Configurations;
import com.zenvirio.trucktax.eld.common.PrefManager;
import com.zenvirio.trucktax.eld.dbHelper.DbHelper;
import com.zenvirio.trucktax.eld.obd.enums.ELDTypes;
import com.zenvirio.trucktax.eld.obd.pacificTrack.PacificTrackerWorkManager;
import com.zenvirio.trucktax.eld.obd.pacificTrack.TrackerService;
import com.zenvirio.trucktax.eld.plus.framework.db.db.DatabaseService;
import com.zenvirio.trucktax.eld.plus.modules.extraevents.workmanager.DriverDataSyncWorkManager;
import com.zenvirio.trucktax.eld.plus.modules.extraevents.workmanager.FuelDataSyncWorkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import server.BackendServer;

/**
 * The app connecting to its ELD: with a preferred ELD type, the app's connect (SSID status 1)
 * starts OBDController, which creates that type's controller; the stand-in device is found and
 * connected, its VIN, odometer and engine hours land in the app's stream data, and a disconnect
 * from the device's side is seen by the app. A PT30 over USB; the ELD setup screen.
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
        assertEquals("the hub's VIN", eld.vin, obd.getVin());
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

    /**
     * A PT30 plugged in over USB starts PtUsbActivity (PacificTrack over USB); on the app's connect
     * the tracker service opens the port, and the tracker's identity and VIN reach the app.
     */
    @Test
    public void pt30OverUsbThroughPacificTrackController() throws Exception {
        Intent attached = new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).setPackage(app.getPackageName());
        ActivityInfo onAttach = app.getPackageManager().queryIntentActivities(attached, 0).get(0).activityInfo;
        assertEquals(PtUsbActivity.class.getName(), onAttach.name);
        assertTrue(onAttach.exported);
        UsbDevice device = new UsbDevice.Builder("/dev/bus/usb/001/009", Pt30StandIn.VENDOR_ID, Pt30StandIn.PRODUCT_ID,
                2, 0, 0, "stand-in", "PT30", "1.0", new UsbConfiguration[0], "PT30-2", false, false, false, false, false)
                .build(new android.hardware.usb.IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) { return "PT30-2"; }
                });
        shadowOf((UsbManager) app.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(device, true);
        Pt30StandIn.vin = "3AKJHHDR7JSJV5678";
        TrackerService tracker = Robolectric.setupService(TrackerService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TrackerService.class), tracker.onBind(null));
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false); // as on a device
        Robolectric.buildActivity(PtUsbActivity.class, attached).create();
        List<String> shown = new ArrayList<>(); // the names the app shows as connected
        app.addSSIDCallBack((status, name) -> { if (status == 3) shown.add(name); });
        OBDController obd = startApp(ELDTypes.PACIFICTRACK);
        try {
            // the controller enqueues the tracker's start; WorkManager's jobs don't run here: its worker does it
            new PacificTrackerWorkManager(app, new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                    new WorkerParameters.RuntimeExtras(), 1, 0, Runnable::run, new WorkManagerTaskExecutor(Runnable::run),
                    app.getWorkManagerConfiguration().getWorkerFactory(), null, null)).doWork();
            Intent service = null;
            for (Intent started : shadowOf(app).getAllStartedServices()) {
                if (started.hasExtra(TrackerService.EXTRA_DEVICE_ADDRESS)) service = started;
            }
            tracker.onStartCommand(service, 0, 1);
            Thread.sleep(300); // a tracker answers at once: the app hears it only when it asks once it listens
            Backend.waitFor(() -> Pt30StandIn.vin.equals(obd.getVin()));
            assertEquals(Pt30StandIn.vin, StEventDutyStatusEds.vin);
            assertEquals(3, app.getSsidStatus());
            // the tracker's serial number is the name the app shows, keeps and logs with
            Backend.waitFor(() -> app.getPrefManager().get(PrefManager.SSID, "").startsWith("PT30-"));
            assertEquals(obd.getConnectingSSID(), app.getPrefManager().get(PrefManager.SSID, ""));
            assertEquals(obd.getConnectingSSID(), obd.getStreamBean().getSsid());
            assertFalse("no name shown while it was unknown", shown.contains("null"));
            assertEquals("1.9.4", obd.getFirmware());
        } finally {
            Pt30StandIn.unplugAll(); // the cable pulled: the app sees it before the next test
            Backend.waitFor(() -> !obd.isConnected());
            Configurations.CONNECTIVITY_USB = Configurations.CONNECT_TO_ELD_ON_LAUNCH = false;
        }
    }

    /**
     * ELD setup by a signed-in driver: the device type, the scan finds the SollaRia stand-in, setup
     * connects it and reads its VIN, and the setup is saved at the backend stand-in.
     */
    @Test
    public void eldSetupFindsConnectsAndSavesTheDevice() throws Exception {
        BackendServer server = Backend.start(app);
        try {
            Backend.signIn(app);
            shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.ACCESS_FINE_LOCATION);
            Configurations.flashBle = false;
            shadowOf(adapter).setEnabled(true);
            app.getPrefManager().update("preferredEld", ELDTypes.SOLLARIA.name());
            SollaRiaStandIn eld = new SollaRiaStandIn();
            BluetoothDevice device = adapter.getRemoteDevice("00:11:22:33:44:66");
            ScanRecord advertised = ScanRecord.parseFromBytes(("\r\t" + SollaRiaStandIn.NAME).getBytes());
            ActivityController<EldSetupActivity> screen = Robolectric.buildActivity(EldSetupActivity.class).setup();
            EldSetupActivity setup = screen.get();

            ListView types = setup.findViewById(R.id.dialog_device_type);
            assertEquals(Configurations.ELD_TYPES.length, types.getAdapter().getCount());
            int sollaRia = 0;
            while (Configurations.ELD_TYPES[sollaRia][0] != ELDTypes.SOLLARIA) sollaRia++;
            shadowOf(types).performItemClick(sollaRia);
            // one step shows at a time
            assertFalse(setup.findViewById(R.id.eld_setup_step_2_action_next).isShown());
            next(setup, R.id.eld_setup_step_1_action_next);
            assertFalse(setup.findViewById(R.id.eld_setup_step_1_action_next).isShown());

            // step 2: the scan finds the device, setup offers it
            inRange(device, advertised);
            TextView found = setup.findViewById(R.id.eld_setup_step_2_ssid_found);
            assertEquals("001122334466", found.getText().toString());
            next(setup, R.id.eld_setup_step_2_action_next);

            // step 3: setup connects it and reads its VIN
            inRange(device, advertised);
            gatt = shadowOf(device).getBluetoothGatts().get(0);
            radio = shadowOf(gatt);
            radio.addDiscoverableService(eld.getService());
            radio.notifyConnection(device.getAddress());
            eld.tick().forEach(p -> {
                eld.getCharacteristic().setValue(p);
                radio.getGattCallback().onCharacteristicChanged(gatt, eld.getCharacteristic());
            });
            idle(Duration.ofSeconds(2));
            assertEquals(View.VISIBLE, setup.findViewById(R.id.eld_setup_step_3_vin_found).getVisibility());
            next(setup, R.id.eld_setup_step_3_action_next);

            // step 4: saved at the backend
            next(setup, R.id.eld_setup_step_4_action_next);
            Backend.waitFor(() -> server.records("eldSetup").size() == 1);
            JsonObject saved = server.records("eldSetup").get(0);
            assertEquals("001122334466", saved.get("ssid").getAsString());
            assertEquals("SOLLARIA", saved.get("eldType").getAsString());
            Backend.waitFor(() -> "ELD setup saved".equals(
                    ((TextView) setup.findViewById(R.id.eld_setup_step_4_confirm_status)).getText().toString()));
            screen.destroy();
        } finally {
            BackendServer.stop();
        }
    }

    /**
     * Engine data kept while driving waits in the app's tables, each fuel and driving-behaviour
     * record with its own sync: the sync of the older of two records sends that record.
     */
    @Test
    public void eachEngineDataRecordIsSentByItsOwnSync() throws Exception {
        BackendServer server = Backend.start(app);
        try {
            app.getPrefManager().update("authToken", Backend.login(app).getOAuthtoken());
            app.getPrefManager().update(PrefManager.USER_ID, 101L);
            SupportSQLiteDatabase db = DatabaseService.Companion.getInstance(app).getOpenHelper().getWritableDatabase();
            for (String table : new String[]{"fuel_data", "driver_data"}) {
                for (String at : new String[]{"2026-12-14 08:00", "2026-12-15 08:00"}) {
                    db.execSQL("insert into " + table + " (userId, vehicle_vin, syncStatus, apiretry, created_at) values ('101', ?, 0, 0, ?)",
                            new Object[]{"1FUJGLDR5CLBP8834", at});
                }
            }
            sync(FuelDataSyncWorkManager.class, idOf(db, "select fuel_track_id from fuel_data where created_at = '2026-12-14 08:00'"));
            assertTrue(server.records("hardwareBehavior").get(0).get("fuelData").getAsString().contains("createdAt=2026-12-14 08:00"));
            sync(DriverDataSyncWorkManager.class, idOf(db, "select driver_behaviour_trackId from driver_data where created_at = '2026-12-14 08:00'"));
            for (String table : new String[]{"fuel_data", "driver_data"}) {
                assertEquals(table, 1, idOf(db, "select syncStatus from " + table + " where created_at = '2026-12-14 08:00'"));
                assertEquals(table, 0, idOf(db, "select syncStatus from " + table + " where created_at = '2026-12-15 08:00'"));
            }
        } finally {
            BackendServer.stop();
        }
    }

    private static long idOf(SupportSQLiteDatabase db, String query) {
        try (android.database.Cursor row = db.query(query)) {
            assertTrue(query, row.moveToFirst());
            return row.getLong(0);
        }
    }

    /** WorkManager's jobs stay enqueued here: the app's worker runs through its Hilt-built factory. */
    private void sync(Class<? extends ListenableWorker> worker, long id) throws Exception {
        WorkerFactory factory = app.getWorkManagerConfiguration().getWorkerFactory();
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), new Data.Builder().putLong("id", id).build(),
                Collections.emptyList(), new WorkerParameters.RuntimeExtras(), 1, 0, Executors.newSingleThreadExecutor(),
                new WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()), factory, null, null);
        assertTrue(factory.createWorker(app, worker.getName(), parameters).startWork().get(20, TimeUnit.SECONDS)
                instanceof ListenableWorker.Result.Success);
    }

    /** The driver goes on: the step's Next is shown, enabled and tapped. */
    private static void next(EldSetupActivity setup, int id) {
        assertTrue(setup.findViewById(id).isShown());
        assertTrue(setup.findViewById(id).isEnabled());
        setup.findViewById(id).performClick();
    }

    /** The radio: the device advertises to the scan the app started; the driver reads the result a while. */
    private void inRange(BluetoothDevice device, ScanRecord record) {
        idle(Duration.ofMillis(500));
        shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().iterator().next()
                .onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(device, record, -55, 0));
        idle(Duration.ofSeconds(9));
    }

    /** A signed-in driver, the app's connect; the radio: the device is seen by the scan and answers. */
    private OBDController connectApp(ELDTypes type, BluetoothDevice device, ScanRecord record, BluetoothGattService service,
                                     int scanSeconds) throws Exception {
        shadowOf(adapter).setEnabled(true);
        startApp(type);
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

    /** A signed-in driver on a screen of the app, which connects to its ELD of the given type. */
    private OBDController startApp(ELDTypes type) {
        app.getPrefManager().update("preferredEld", type.name());
        try (SQLiteDatabase db = new DbHelper(app).getWritableDatabase()) {
            db.execSQL("insert into users(userId, loginId, companyId, loginStatus) values (?, ?, ?, ?)",
                    new Object[]{7, "drv1", 3, "in"});
        }
        app.setCurrentActivity(Robolectric.buildActivity(BaseFullActivity.class).setup().get());
        app.updateSSIDStatus(1);
        idle(Duration.ofMillis(500));
        return app.getObdController();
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
