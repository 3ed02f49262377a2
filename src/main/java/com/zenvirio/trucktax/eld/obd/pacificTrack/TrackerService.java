/*
 * A start intent picks the transport: onStartCommand clears AppModel, records MODE_USB, and either
 * opens the USB serial link or enqueues a BLE connect. USB progress comes through the serial
 * callbacks and BLE progress through the inherited observer callbacks; both reach onLinkReady,
 * which asks for tracker info and turns on the virtual dashboard. SDK callbacks then write
 * AppModel before broadcasting, so the new value is in place when a receiver runs. MODE_USB later
 * picks the disconnect path, and the controller set through TrackerBinder is used only to
 * acknowledge stored events.
 */
package com.zenvirio.trucktax.eld.obd.pacificTrack;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pt.sdk.EventParam;
import com.pt.sdk.SerialManagerCallbacks;
import com.pt.sdk.TSError;
import com.pt.sdk.TrackerManager;
import com.pt.sdk.TrackerManagerCallbacks;
import com.pt.sdk.request.GetTrackerInfo;
import com.pt.sdk.request.inbound.SPNEventRequest;
import com.pt.sdk.request.inbound.StoredTelemetryEventRequest;
import com.pt.sdk.request.inbound.TelemetryEventRequest;
import com.pt.sdk.response.ClearDiagTroubleCodesResponse;
import com.pt.sdk.response.ClearStoredEventsResponse;
import com.pt.sdk.response.ConfigureSPNEventResponse;
import com.pt.sdk.response.GetDiagTroubleCodesResponse;
import com.pt.sdk.response.GetStoredEventsCountResponse;
import com.pt.sdk.response.GetSystemVarResponse;
import com.pt.sdk.response.GetTrackerInfoResponse;
import com.pt.sdk.response.GetVehicleInfoResponse;
import com.pt.sdk.response.RetrieveStoredEventsResponse;
import com.pt.sdk.response.SetSystemVarResponse;
import com.pt.ws.TrackerInfo;
import com.zenvirio.trucktax.eld.activity.BaseFullActivity;

import java.io.Serializable;
import java.util.List;

/**
 * Keeps the link to the PacificTrack tracker (Bluetooth LE or USB serial) through the SDK's
 * TrackerManager. What the tracker sends goes to AppModel, followed by a local broadcast the
 * controller listens for: REFRESH (telemetry), TRACKER-REFRESH (tracker info),
 * TRACKER-VIN-REFRESH, TRACKER-DTC-REFRESH / TRACKER-DTC-CLEAR, TRACKER-SPN-REFRESH,
 * TRACKER-SE-REFRESH (safety events), TRACKER-DASHBOARD-REFRESH and TRACKER-UPDATE (firmware).
 */
public class TrackerService extends BleProfileService implements TrackerManagerCallbacks, SerialManagerCallbacks {
    private static final String TAG = "TrackerService";

    /**
     * Static, so it can be read without binding. It is true from onCreate until onDestroy has
     * disconnected.
     */
    public static boolean isTrackerServiceRunning = false;

    private TrackerManager mTracker;
    /**
     * Kept from onSerialConnected so that usbDisconnected reports the same device. It is still
     * null if the link ends before any serial connection was made.
     */
    private UsbDevice mUsbDevice;
    /**
     * Null until a bound client calls setController.
     */
    private PacificTrackController mController;
    private final TrackerBinder mBinder = new TrackerBinder();

    public class TrackerBinder extends LocalBinder {
        public TrackerManager getTracker() {
            return mTracker;
        }

        public void setController(PacificTrackController controller) {
            mController = controller;
        }

        public void disconnect(BaseFullActivity activity) {
            disconnectDevice();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        isTrackerServiceRunning = true;
        // onCreate runs before any onStartCommand, so the callbacks and the observer are
        // registered before a connect can produce events.
        mTracker = new TrackerManager(this);
        mTracker.setTrackerManagerCallbacks(this);
        mTracker.setConnectionObserver(this);
    }

    @Override
    public void onDestroy() {
        // Disconnects first, while mTracker and MODE_USB still describe the open link, then lowers
        // the flag.
        disconnectDevice();
        isTrackerServiceRunning = false;
        super.onDestroy();
    }

    @Override
    protected LocalBinder getBinder() {
        return mBinder;
    }

    /** Started with the device to connect to: a Bluetooth address, or a USB device id with its port. */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Without an address nothing is connected. START_NOT_STICKY keeps the system from
        // recreating the service with a null intent after it is killed.
        if (intent == null || !intent.hasExtra(EXTRA_DEVICE_ADDRESS)) return START_NOT_STICKY;
        mDeviceName = intent.getStringExtra(EXTRA_DEVICE_NAME);
        Serializable address = intent.getSerializableExtra(EXTRA_DEVICE_ADDRESS);
        AppModel.getInstance().clear();
        // An Integer address means USB. For example, id 1002 with port extra 1 calls
        // usbConnect(this, 1002, 1, this); a missing or non-Integer port becomes 0.
        if (address instanceof Integer) {
            AppModel.MODE_USB = true;
            Serializable port = intent.getSerializableExtra(EXTRA_DEVICE_PORTNUM);
            mTracker.usbConnect(this, (Integer) address, port instanceof Integer ? (Integer) port : 0, this);
        } else if (address instanceof String && BluetoothAdapter.getDefaultAdapter() != null) {
            AppModel.MODE_USB = false;
            mBluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice((String) address);
            // Up to 3 retries 100 ms apart, as a direct connection rather than auto-connect.
            // enqueue returns at once, and the outcome comes back through the base class's
            // observer callbacks.
            mTracker.connect(mBluetoothDevice).retry(3, 100).useAutoConnect(false).enqueue();
        }
        return START_NOT_STICKY;
    }

    @Override
    protected void disconnectDevice() {
        if (mTracker == null) return;
        if (AppModel.MODE_USB) {
            // The USB path broadcasts DISCONNECTED itself, and only when the serial link was up.
            // The BLE path waits for onDeviceDisconnected in the base class.
            if (mTracker.isSerialConnected()) {
                mTracker.usbDisconnect(this);
                usbDisconnected();
            }
        } else {
            mTracker.disconnect().enqueue();
        }
    }

    private void usbDisconnected() {
        mConnected = false;
        sendConnectionState(STATE_DISCONNECTED, mUsbDevice);
    }

    /** After the link is up: ask for the tracker's identity and turn the virtual dashboard on. */
    private void onLinkReady() {
        // The answer arrives in onResponse(GetTrackerInfoResponse), which stores it and broadcasts
        // TRACKER-REFRESH.
        mTracker.sendRequest(new GetTrackerInfo(), null, null);
        mTracker.setVirtualDashboard(true);
    }

    @Override
    public void onDeviceReady(BluetoothDevice device) {
        // DEVICE_READY goes out before the requests. On BLE, onLinkReady then runs straight away,
        // unlike the posted call on the USB path.
        super.onDeviceReady(device);
        onLinkReady();
    }

    // ---- USB serial ----

    @Override
    public void onSerialConnected(UsbDevice device) {
        mUsbDevice = device;
        mConnected = true;
        sendConnectionState(STATE_CONNECTED, device);
        // the controller registers its receivers when the broadcast above reaches it on the main
        // thread: ask the tracker after that, so its answers are heard
        new Handler(Looper.getMainLooper()).post(this::onLinkReady);
    }

    @Override
    public void onSerialConnectError(Exception e) {
        // Any serial error, at connect time or later, is reported to receivers as a disconnection
        // of the last USB device.
        Log.w(TAG, "USB link lost: " + e);
        usbDisconnected();
    }

    // ---- what the tracker sends ----

    private void broadcast(String action) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(action));
    }

    private void broadcast(Intent intent) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void onRequest(String deviceAddress, TelemetryEventRequest data) {
        PacificTrackController.TelemetryEvent2 event = new PacificTrackController.TelemetryEvent2(data);
        AppModel.mLastEvent = event;
        // The three MEMS kinds count as safety events. An EV_MEMS_BRK event sets both mLastEvent
        // and mLastSEvent and sends TRACKER-SE-REFRESH, then REFRESH. Any other kind sets only
        // mLastEvent and sends REFRESH.
        if (event.mEvent == EventParam.EV_MEMS_ACC || event.mEvent == EventParam.EV_MEMS_BRK || event.mEvent == EventParam.EV_MEMS_COR) {
            AppModel.mLastSEvent = event;
            broadcast("TRACKER-SE-REFRESH");
        }
        broadcast("REFRESH");
    }

    /** A record the tracker kept while no app was connected: stored, then acknowledged. */
    @Override
    public void onRequest(String deviceAddress, StoredTelemetryEventRequest data) {
        PacificTrackController.TelemetryEvent2 event = new PacificTrackController.TelemetryEvent2(data);
        // A stored record replaces mLastEvent just as a live one does, so REFRESH receivers cannot
        // tell them apart from AppModel.
        AppModel.mLastEvent = event;
        broadcast("REFRESH");
        // With no controller, the stored record is kept in AppModel but never acknowledged.
        if (mController != null) mController.ackStoredEvent(event);
    }

    @Override
    public void onRequest(String deviceAddress, SPNEventRequest data) {
        AppModel.getInstance().mLastSPNEv = data.mSPNEv;
        broadcast("TRACKER-SPN-REFRESH");
    }

    @Override
    public void onResponse(String deviceAddress, GetTrackerInfoResponse info) {
        AppModel.getInstance().mTrackerInfo = info.mTi;
        broadcast("TRACKER-REFRESH");
    }

    @Override
    public void onResponse(String deviceAddress, GetVehicleInfoResponse info) {
        AppModel model = AppModel.getInstance();
        model.mVehicleInfo = info.mVi;
        // mPT30Vin changes only for a VIN of 17 or more characters. A 17-character VIN is copied;
        // a null or 12-character one leaves the previous value, and the broadcast still goes out.
        if (info.mVi.VIN != null && info.mVi.VIN.length() > 16) model.mPT30Vin = info.mVi.VIN;
        broadcast("TRACKER-VIN-REFRESH");
    }

    @Override
    public void onResponse(String deviceAddress, GetDiagTroubleCodesResponse dtc) {
        AppModel.getInstance().mLastDTC = dtc;
        // The action extra (GET here, CLEAR for the clear response) and the status extra tell
        // receivers what happened. Only GET stores a result in AppModel.
        broadcast(new Intent("TRACKER-DTC-REFRESH").putExtra("action", "GET").putExtra("status", dtc.getStatus()));
    }

    @Override
    public void onResponse(String deviceAddress, ClearDiagTroubleCodesResponse resp) {
        broadcast(new Intent("TRACKER-DTC-CLEAR").putExtra("action", "CLEAR").putExtra("status", resp.getStatus()));
    }

    /**
     * These answers are only logged: nothing is stored and no receiver is told.
     */
    @Override
    public void onResponse(String deviceAddress, GetStoredEventsCountResponse resp) {
        Log.i(TAG, "Stored events on the tracker: " + resp.count);
    }

    @Override
    public void onResponse(String deviceAddress, GetSystemVarResponse resp) {
        Log.i(TAG, "System variable " + resp.tag + "=" + resp.value);
    }

    @Override
    public void onResponse(String deviceAddress, SetSystemVarResponse resp) {
        Log.i(TAG, "System variable set: " + resp.getStatus());
    }

    @Override
    public void onResponse(String deviceAddress, RetrieveStoredEventsResponse resp) {
        Log.i(TAG, "Stored events retrieval: " + resp.getStatus());
    }

    @Override
    public void onResponse(String deviceAddress, ClearStoredEventsResponse resp) {
        Log.i(TAG, "Stored events cleared: " + resp.getStatus());
    }

    @Override
    public void onResponse(String deviceAddress, ConfigureSPNEventResponse resp) {
        Log.i(TAG, "SPN event configured: " + resp.getStatus());
    }

    @Override
    public void onVirtualDashboardUpdated(String deviceAddress, List<Integer> items) {
        AppModel model = AppModel.getInstance();
        // items are appended to vdbParams. dashboard is replaced by a snapshot of the whole
        // virtual dashboard, not only the changed items.
        model.vdbParams.addAll(items);
        model.dashboard = mTracker.getVirtualDashboard().snapshot();
        broadcast("TRACKER-DASHBOARD-REFRESH");
    }

    // ---- firmware update: TRACKER-UPDATE "action" 1 started, 2 progress ("arg"), 3 completed,
    // 4 updated, 0 up to date, -1 failed ----

    private void updateState(int action, int arg) {
        broadcast(new Intent("TRACKER-UPDATE").putExtra("action", action).putExtra("arg", arg));
    }

    @Override
    public void onFileUpdateStarted(String deviceAddress, String filename) {
        updateState(1, 0);
    }

    @Override
    public void onFileUpdateProgress(String deviceAddress, int progress) {
        updateState(2, progress);
    }

    @Override
    public void onFileUpdateCompleted(String deviceAddress) {
        updateState(3, 100);
    }

    @Override
    public void onFileUpdateFailed(String deviceAddress, TSError error) {
        Log.w(TAG, "Firmware update failed: " + error);
        // On failure, arg carries the SDK error code rather than a percentage.
        updateState(-1, error.mCode);
    }

    @Override
    public void onFwUpdated(String deviceAddress, TrackerInfo tInfo) {
        // The new tracker info is stored before both broadcasts, so receivers of TRACKER-UPDATE 4
        // and of TRACKER-REFRESH both read it.
        AppModel.getInstance().mTrackerInfo = tInfo;
        updateState(4, 0);
        broadcast("TRACKER-REFRESH");
    }

    @Override
    public void onFwUptodate(String deviceAddress) {
        updateState(0, 0);
    }
}
