/*
 * Keeps one shared picture of the ELD link: connection flags, the name of the device being
 * connected, the latest parsed record in streamBean and a bounded raw log. Scan, connect,
 * disconnect and firmware calls go to whichever device controller matches the configured type.
 * Controllers are built lazily and only while an activity is current, so onStart, initializeScan
 * and connectTo call createController before using them, and a changed type preference drops all
 * three and starts over. Controllers report back through updateStatus, which sets the flags and
 * pushes numbered SSID states to AppController, and through updateStream followed by
 * simulateStream, which fill and time-stamp streamBean. The getters read streamBean with fallbacks
 * such as the last position, GPS speed or zero, and screen text is posted through the app's
 * handler.
 */
package com.zenvirio.trucktax.eld.obd;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sollaria.eldblelib.EldManager;
import com.sollaria.eldblelib.EldScanObject;
import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.activity.BaseFullActivity;
import com.zenvirio.trucktax.eld.activity.EldSetupActivity;
import com.zenvirio.trucktax.eld.bean.enums.DutyStatus;
import com.zenvirio.trucktax.eld.common.Calculation;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.Configurations;
import com.zenvirio.trucktax.eld.common.Constants;
import com.zenvirio.trucktax.eld.common.dialog.AppControllerDialog;
import com.zenvirio.trucktax.eld.db.eld.form.EldConnection;
import com.zenvirio.trucktax.eld.db.eld.handler.EldSetupHandler;
import com.zenvirio.trucktax.eld.obd.ble.BLEConnection;
import com.zenvirio.trucktax.eld.obd.cacheData.CacheAnalyser;
import com.zenvirio.trucktax.eld.obd.enums.ELDTypes;
import com.zenvirio.trucktax.eld.obd.pacificTrack.ExtendedBluetoothDevice;
import com.zenvirio.trucktax.eld.obd.pacificTrack.ExtendedUsbDevice;
import com.zenvirio.trucktax.eld.obd.pacificTrack.PacificTrackController;

import java.sql.Timestamp;
import java.util.ArrayList;

/**
 * The app's hub for the ELD device: holds the connection state and the latest engine data
 * (streamBean), creates the controller of the configured ELD type (preference "preferredEld"),
 * and turns the controllers' status reports into the app's SSID states.
 */
public class OBDController {

    /**
     * addRawStream trims rawStream to this many lines, dropping the oldest line first.
     */
    private static final int MAX_RAW_LINES = 500;

    private final AppController appController;
    private final String className = getClass().getSimpleName();

    /**
     * Only one instance is ever used: updateStream overwrites its fields in place, so anyone
     * holding the object from getStreamBean sees each new record.
     */
    private StreamData streamBean = new StreamData();
    private ELDTypes currentOBD;
    private EldConnection eldConnection;
    private BLEConnection bleConnection;
    private PacificTrackController pacificTrackController;
    private SollaRiaControllerNew sollaRiaController;
    private TangerineController tangerineController;

    /**
     * Bluetooth devices found by scanning, de-duplicated with contains (equals) in found;
     * getDeviceList returns this live list, not a copy.
     */
    private final ArrayList<ExtendedBluetoothDevice> deviceList = new ArrayList<>();
    /**
     * Every access locks on the list itself, and getRawStream returns a copy, so readers never
     * iterate the live list.
     */
    private final ArrayList<String> rawStream = new ArrayList<>();
    private TextView splashText;
    private ArrayAdapter<String> splashAdapter;

    /**
     * disconnectELD and the "disconnect"/"disconnected" reports clear streaming, connected,
     * connecting and doInBackground together.
     */
    private boolean streaming, connected, connecting, doInBackground, disconnectRequested, forceCancel, enBTRequested;
    /**
     * Set by found and by "connect" reports; it is the text passed with most SSID states.
     */
    private String connectingSSID = "";
    private String status = "";
    private String firmware = "0";
    private String vin = "";
    /**
     * Text fallbacks that getLat and getLon return when the record has no position; "-" means
     * unknown.
     */
    private String lat = "-";
    private String lon = "-";
    /**
     * Stored exactly as the device sent it; nothing here parses it.
     */
    private String bufferSeq;
    /**
     * Written by getSpeed, so getSpeedType reflects the source used by the latest getSpeed call.
     */
    private String speedType = "ELD";
    /**
     * Stays 0 until the first data arrives, and getTimeOut reports 0 in that case.
     */
    private long lastStreamTime;

    public OBDController(AppController appController) {
        this.appController = appController;
        // No controller is created here; the first scan or connect builds one, once an activity
        // exists.
        this.currentOBD = readPreferredEld();
        refreshEldConnection();
    }

    private ELDTypes readPreferredEld() {
        // The stored name must match an ELDTypes constant exactly; a stale or mistyped value makes
        // valueOf throw, and the catch falls back to the default type.
        String preferred = appController.getPrefManager().get("preferredEld", Configurations.DEFAULT_BLE.toString());
        try {
            return ELDTypes.valueOf(preferred);
        } catch (IllegalArgumentException e) {
            return Configurations.DEFAULT_BLE;
        }
    }

    /** Called when the app starts connecting: picks up the configured type and starts the scan. */
    public void onStart() {
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - onStart");
        ELDTypes preferred = readPreferredEld();
        // The old controller is told to disconnect before its reference is dropped, so it can
        // release the device; nulling all three makes createController build the new type fresh.
        if (preferred != currentOBD) {
            disconnectELD();
            pacificTrackController = null;
            sollaRiaController = null;
            tangerineController = null;
            currentOBD = preferred;
        }
        // Setup details are reloaded on every start so edits made in ELD setup take effect.
        refreshEldConnection();
        // These flags are cleared before scanning; otherwise a disconnect the user asked for
        // earlier would make the next unexpected drop show as requested.
        forceCancel = false;
        disconnectRequested = false;
        initializeScan();
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - onStart");
    }

    /** Creates the controller of the current ELD type on first use (it needs the current activity). */
    private void createController() {
        // With no activity nothing is built, and callers then find a null controller and skip
        // their call.
        if (appController.getCurrentActivity() == null) return;
        // A type without a case here creates no controller; initializeScan then uses the generic
        // BLE scan for it.
        switch (currentOBD) {
            case PACIFICTRACK:
                if (pacificTrackController == null) pacificTrackController = new PacificTrackController(appController, this);
                break;
            case SOLLARIA:
                if (sollaRiaController == null) sollaRiaController = new SollaRiaControllerNew(appController, this);
                break;
            case TANGERINE:
                if (tangerineController == null) tangerineController = new TangerineController(appController, this);
                break;
        }
    }

    public void initializeScan() {
        createController();
        // This type scans through its own controller and always returns here, so it never falls
        // through to the BLE scan, even when the controller could not be built.
        if (currentOBD == ELDTypes.TANGERINE) {
            if (tangerineController != null) {
                connecting = true;
                tangerineController.scanForELD();
            }
            return;
        }
        // The USB scan is used only for PACIFICTRACK when the build enables USB; every other case,
        // including PACIFICTRACK over Bluetooth, uses the BLE scan, and "connecting" is set later
        // by found.
        if (currentOBD == ELDTypes.PACIFICTRACK && Configurations.CONNECTIVITY_USB && pacificTrackController != null) {
            connecting = true;
            pacificTrackController.startUsbScan();
            return;
        }
        BLEConnection connection = fetchBleConnection();
        if (connection != null) connection.initializeBLEScan();
    }

    public BLEConnection fetchBleConnection() {
        // Created once, on the first call made while an activity exists; before that this returns
        // null, which initializeScan tolerates.
        if (bleConnection == null && appController.getCurrentActivity() != null) {
            bleConnection = new BLEConnection(appController, this);
        }
        return bleConnection;
    }

    /** Connects to a device the user picked from the list of devices in range. */
    public void connectTo(ExtendedBluetoothDevice device) {
        createController();
        // The PacificTrack controller connects to the chosen device directly; for other types the
        // pick is fed to found as a "found" report, which dispatches on the object's class.
        if (pacificTrackController != null) {
            pacificTrackController.connectToELD(device);
        } else {
            updateStatus("found", device);
        }
    }

    public void disconnectELD() {
        // The flag is set before the controllers are told to disconnect, so the "disconnected"
        // report they send while shutting down counts as requested.
        disconnectRequested = true;
        if (pacificTrackController != null) pacificTrackController.disconnectELD();
        if (sollaRiaController != null) sollaRiaController.disconnectELD();
        if (tangerineController != null) tangerineController.disconnect();
        // The flags are cleared at once rather than waiting for a controller's report.
        streaming = false;
        connected = false;
        connecting = false;
        doInBackground = false;
    }

    public void onActivityRefresh(BaseFullActivity activity) {
        // A missing or non-TextView splash_text view leaves the earlier splashText in place.
        if (activity == null) return;
        View view = activity.findViewById(R.id.splash_text);
        if (view instanceof TextView) splashText = (TextView) view;
    }

    public EldConnection refreshEldConnection() {
        // Each call builds a new EldConnection from the current setup details, so callers that
        // still hold an earlier one see old data.
        eldConnection = new EldConnection(appController, new EldSetupHandler(appController).getSetupDetails());
        return eldConnection;
    }

    /** The controllers' reports ("found", "connected", "streamStarted", "disconnected", ...). */
    public void updateStatus(String status) {
        updateStatus(status, null);
    }

    public void updateStatus(String newStatus, Object data) {
        Log.d(Common.LOG_TAG, className + " status: " + newStatus + " " + data);
        // The status is stored before the switch, so getStatus returns even reports that no case
        // handles.
        status = newStatus;
        switch (newStatus) {
            case "found":
                found(data);
                break;
            case "connect":
                // When a name comes with the report it is kept as connectingSSID and saved under
                // the "ssid" preference; without one the current name is reused.
                if (data != null) {
                    connectingSSID = data.toString();
                    appController.getPrefManager().update("ssid", connectingSSID);
                }
                disconnectRequested = false;
                appController.updateSSIDStatus(1, connectingSSID);
                break;
            case "connected":
                connected = true;
                connecting = false;
                appController.updateSSIDStatus(3, connectingSSID);
                break;
            case "streamStarted":
                streaming = true;
                connected = true;
                // publishes the current name: a controller reports the tracker's serial this way
                appController.updateSSIDStatus(3, connectingSSID);
                break;
            case "disconnect":
            case "disconnected":
                // "disconnect" always counts as requested, while "disconnected" counts only if
                // disconnectELD or setDisconnectRequested set the flag; requested ones show the
                // text "disconnected", and an unexpected drop shows the device name.
                boolean requested = disconnectRequested || newStatus.equals("disconnect");
                connected = false;
                connecting = false;
                streaming = false;
                doInBackground = false;
                appController.updateSSIDStatus(2, requested ? "disconnected" : connectingSSID);
                break;
            case "notInRange":
                // Only "connecting" is cleared, so an existing connected or streaming state is
                // left as it was.
                connecting = false;
                appController.updateSSIDStatus(5);
                break;
            case "requestingPermission":
                appController.updateSSIDStatus(8, "USB permission requested");
                break;
            case "downloading":
                appController.updateSSIDStatus(10);
                break;
            case "update":
                appController.updateSSIDStatus(11);
                break;
            case "updating":
                appController.updateSSIDStatus(12);
                if (data != null) updateUIText("Firmware update " + data);
                break;
            case "firmwareUpdateComplete":
                appController.updateSSIDStatus(13);
                break;
            case "flashing":
                appController.updateSSIDStatus(14);
                break;
            case "firmwareUpdateFailed":
                // A failed update reports state 2 with the device name, as a drop does, but leaves
                // the connection flags untouched.
                updateUIText("Firmware update failed");
                appController.updateSSIDStatus(2, connectingSSID);
                break;
            case "initialized":
                appController.updateSSIDStatus(8, currentOBD + " initialized");
                break;
            case "rawStream":
                // Each raw line also refreshes lastStreamTime through addRawStream.
                if (data != null) addRawStream(data.toString());
                break;
            default:
                break;
        }
    }

    /** A device of the configured type is in range: remember it and connect. */
    private void found(Object device) {
        // "connecting" is set before dispatching on the device class, so even an object of an
        // unknown class ends in state 1 with the previous name.
        connecting = true;
        if (device instanceof EldScanObject) {
            connectingSSID = ((EldScanObject) device).getDeviceId();
            // ELD setup's scan (its step 2) stops at the device: setup shows it and connects it in step 3
            if (EldSetupActivity.getSetupRunning() && EldSetupActivity.getStopAtFind()) {
                appController.updateSSIDStatus(4, connectingSSID);
                return;
            }
            if (sollaRiaController != null) sollaRiaController.connectToELD(connectingSSID);
        } else if (device instanceof ExtendedBluetoothDevice) {
            ExtendedBluetoothDevice d = (ExtendedBluetoothDevice) device;
            // contains relies on ExtendedBluetoothDevice.equals, so a device reported twice is
            // listed once.
            if (!deviceList.contains(d)) deviceList.add(d);
            connectingSSID = d.getName();
            if (pacificTrackController != null) pacificTrackController.connectToELD();
        } else if (device instanceof ExtendedUsbDevice) {
            // A null USB device name becomes "" instead of "null".
            connectingSSID = java.util.Objects.toString(((ExtendedUsbDevice) device).getName(), "");
            if (pacificTrackController != null) pacificTrackController.connectToELD();
        } else if (device instanceof String) {
            connectingSSID = (String) device;
            if (tangerineController != null) tangerineController.connect(connectingSSID);
        }
        // Every branch except the setup early return ends here.
        appController.updateSSIDStatus(1, connectingSSID);
    }

    /** One line for the connection log on screen. */
    public void updateUIText(String text) {
        Log.d(Common.LOG_TAG, className + ": " + text);
        // The text goes to the log at once, while the view and adapter are touched only inside the
        // posted task on the app's handler.
        appController.getHandler().post(() -> {
            TextView view = getSplashText();
            if (view != null) view.setText(text);
            ArrayAdapter<String> adapter = getSplashAdapter();
            // Each entry is prefixed with Timestamp.toString of the moment the task runs, not the
            // moment updateUIText was called.
            if (adapter != null) adapter.add(new Timestamp(System.currentTimeMillis()) + ": " + text);
        });
    }

    public TextView getSplashText() {
        // Until onActivityRefresh finds the on-screen view, a detached TextView is created so
        // updateUIText always has a target; text set on it is not shown.
        if (splashText == null) splashText = new TextView(appController);
        return splashText;
    }

    public ArrayAdapter<String> getSplashAdapter() {
        if (splashAdapter == null) {
            splashAdapter = new ArrayAdapter<>(appController, android.R.layout.simple_list_item_1, new ArrayList<>());
        }
        return splashAdapter;
    }

    /**
     * A SollaRia data record without its "Data: " header: engine flag, VIN, rpm, speed, odometer,
     * trip distance, engine hours, trip hours, voltage, date (MM/dd/yy), time (HH:mm:ss), latitude,
     * longitude, GPS speed, course, satellites, altitude, DOP, sequence, firmware.
     */
    public void updateStream(String data) {
        // The -1 limit keeps trailing empty fields, so a record whose firmware field is empty
        // still splits into 20 fields.
        String[] f = data.split(",", -1);
        // A short record is only logged and leaves streamBean with the previous values; fields
        // past the twentieth are ignored.
        if (f.length < 20) {
            updateUIText("Incomplete stream: " + data);
            return;
        }
        StreamData s = streamBean;
        s.setDeviceType(currentOBD);
        // Any text starting with "1" means the engine is on; everything else, including an empty
        // field, gives 0.
        s.setEngineStatus(f[0].startsWith("1") ? 1 : 0);
        s.setVin(f[1]);
        // toInt parses as a double and truncates, so "1500.7" gives 1500; unparsable text gives
        // -1.
        s.setRpm(toInt(f[2]));
        s.setSpeed(toInt(f[3]));
        // The odometer is truncated to a whole number; an unparsable value becomes -1, which
        // getEngineMiles shows as "0".
        s.setOdometer((long) toDouble(f[4], -1));
        s.setTripDistance(toDouble(f[5], -1));
        s.setEngineHours(toDouble(f[6], -1));
        s.setTripTime(toDouble(f[7], -1));
        s.setVolt(f[8]);
        s.setUtcDate(f[9]);
        s.setUtcTime(f[10]);
        // An empty position is stored as null in the record and also resets lat/lon to "-", so
        // getLat then returns "-" rather than an older position.
        s.setLatitude(f[11].isEmpty() ? null : f[11]);
        s.setLongitude(f[12].isEmpty() ? null : f[12]);
        s.setGpsSpeed(toInt(f[13]));
        s.setGpsHeading(toInt(f[14]));
        s.setGpsStat(toInt(f[15]));
        s.setGpsAltitude(toDouble(f[16], -1));
        s.setGpsDOP(toDouble(f[17], -1));
        s.setSequence(toInt(f[18]));
        s.setFirmware(f[19]);
        firmware = f[19];
        lat = f[11].isEmpty() ? "-" : f[11];
        lon = f[12].isEmpty() ? "-" : f[12];
        // An empty VIN in the record keeps the VIN already known.
        if (s.getVin() != null && !s.getVin().isEmpty()) vin = s.getVin();
    }

    /** After a new record: stamps its UTC time and marks the stream alive. */
    public void simulateStream() {
        // Meant to follow updateStream: streaming becomes true and lastStreamTime is refreshed
        // even when the date or time cannot be parsed.
        lastStreamTime = System.currentTimeMillis();
        streaming = true;
        long utc = parseUtc(streamBean.getUtcDate(), streamBean.getUtcTime());
        // parseUtc returns 0 for a missing or unparsable date/time, and then the record keeps its
        // previous UTC timestamp.
        if (utc > 0) streamBean.setUtcDateTime(utc);
        if (Configurations.SHOW_LOGCAT_STREAM) Log.d(Common.LOG_TAG, streamBean.toRawData());
    }

    private static long parseUtc(String date, String time) {
        if (date == null || time == null) return 0;
        try {
            // Both parts are first normalised by getTime and getDate, so compact and separated
            // forms reach Calculation in one shape; any exception gives 0.
            return Calculation.getELDTimeDateStamp(getTime(time), getDate(date));
        } catch (Exception e) {
            return 0;
        }
    }

    public void addRawStream(String line) {
        lastStreamTime = System.currentTimeMillis();
        synchronized (rawStream) {
            rawStream.add(line);
            // One removal per add beyond the limit keeps exactly the newest MAX_RAW_LINES lines;
            // removing index 0 shifts the rest down.
            if (rawStream.size() > MAX_RAW_LINES) rawStream.remove(0);
        }
    }

    public void clearRawStream() {
        synchronized (rawStream) {
            rawStream.clear();
        }
    }

    public ArrayList<String> getRawStream() {
        synchronized (rawStream) {
            // The copy lets callers iterate without holding the lock while new lines are added.
            return new ArrayList<>(rawStream);
        }
    }

    /** "first, last[, total, free]" sequence window of the records cached on the device. */
    public void addBufferData(String buffer) {
        bufferSeq = buffer;
        updateUIText("Buffer " + buffer);
    }

    public String getBufferSeq() {
        return bufferSeq;
    }

    public void addCachedData(String record) {
        // Cached records are only written to the raw log here, with a "Cache: " prefix.
        addRawStream("Cache: " + record);
    }

    public void cacheDataFetchStarted() {
        updateUIText("Cache data fetch started");
    }

    public void cacheDataFetchComplete() {
        updateUIText("Cache data fetch complete");
        // Analysis starts only when the fetch completes, so it sees the whole batch.
        startCacheAnalysis();
    }

    /** Turns the cached device records into log events (unidentified driving and the like). */
    public void startCacheAnalysis() {
        // While an analysis is running, a later request is dropped rather than queued.
        if (!CacheAnalyser.INSTANCE.getInProgress()) CacheAnalyser.INSTANCE.analise(appController);
    }

    public void checkFirmwareUpdate() {
        // Only one controller is asked: PacificTrack if it exists, otherwise SollaRia; the
        // Tangerine controller is never asked.
        if (pacificTrackController != null) pacificTrackController.checkFirmwareUpdate();
        else if (sollaRiaController != null) sollaRiaController.checkFirmwareUpdate();
    }

    public void updateFirmware() {
        if (pacificTrackController != null) pacificTrackController.updateFirmware();
        else if (sollaRiaController != null) sollaRiaController.updateFirmware();
    }

    public void firmwareUpdateAvailable() {
        // With no version known, 0 is shown in the log text and passed to the dialog.
        firmwareUpdateAvailable(0L);
    }

    /** Asks the driver whether to update the device's firmware now. */
    public void firmwareUpdateAvailable(Long version) {
        updateUIText("Firmware update available " + version);
        // The prompt is built on the handler; if no activity is current at that moment it is
        // dropped silently, though the log text was already written.
        appController.getHandler().post(() -> {
            AppCompatActivity activity = appController.getCurrentActivity();
            if (activity == null) return;
            AppControllerDialog dialogs = new AppControllerDialog(appController);
            Dialog dialog = dialogs.createFirmwareUpdateDialog(version);
            dialogs.showDialog(activity, dialog);
        });
    }

    public void firmwareUpToDate() {
        updateUIText("Firmware up to date " + firmware);
    }

    public void setReqDebug(boolean request) {
        if (sollaRiaController != null) sollaRiaController.setReqDebug(request);
    }

    public void setRstInfo(boolean request) {
        if (sollaRiaController != null) sollaRiaController.setReqRstInfo(request);
    }

    /** An ELD-required status (PC, YM, DVIR) needs a connected device: true when none is streaming. */
    public boolean shouldShowDisconnectAlert(DutyStatus dutyStatus) {
        // Example: PC with streaming and connected both false gives true; PC while connected but
        // not yet streaming gives false, as does any other status.
        return (dutyStatus == DutyStatus.PC || dutyStatus == DutyStatus.YM || dutyStatus == DutyStatus.DVIR) && !streaming && !connected;
    }

    /** Odometer, engine hours, speed and a position are all known. */
    public boolean hasAllFourParameters() {
        // Speed ≥ 0 excludes the -1 from a failed parse, while odometer and engine hours must be
        // strictly positive, so a device reporting 0 for either fails the check.
        return streaming && streamBean.getOdometer() > 0 && streamBean.getEngineHours() > 0 && streamBean.getSpeed() >= 0
                && !getLat().equals("-") && !getLon().equals("-");
    }

    public String formatVin(String raw) {
        // The formatting rules live in StreamData.setVin/getVin, applied here to a throwaway
        // object; a null result becomes "".
        StreamData probe = new StreamData();
        probe.setVin(raw);
        return probe.getVin() == null ? "" : probe.getVin();
    }

    /** Takes the VIN the device reported as the current one and returns it. */
    public String setVin() {
        String reported = formatVin(streamBean.getVin());
        // When the record's VIN formats to "", the VIN remembered earlier is returned unchanged.
        if (!reported.isEmpty()) vin = reported;
        return vin;
    }

    /** The connected device's VIN: every family's controller puts the VIN it reads in the stream. */
    public String getVin() {
        // Reading the VIN also updates the stored vin through setVin().
        return setVin();
    }

    public void setVin(String vin) {
        // A null VIN is stored as "", so getVin never has to handle null from this setter.
        this.vin = vin == null ? "" : vin;
    }

    public String getSollaRiaAPIVersion() {
        return EldManager.GetEldManager(appController, "123456789A").GetApiVersion();
    }

    public String getPacificTrackAPIVersion() {
        return PacificTrackController.API_VERSION;
    }

    // ---- engine data of the latest record ----

    public String getLat() {
        String s = streamBean.getLatitude();
        // A null, empty or "-" latitude in the record falls back to the lat field.
        return (s == null || s.isEmpty() || s.equals("-")) ? lat : s;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        String s = streamBean.getLongitude();
        return (s == null || s.isEmpty() || s.equals("-")) ? lon : s;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public double getSpeed() {
        // The ELD speed is used only while streaming and when it is not the -1 parse failure;
        // otherwise the GPS speed is used, with negatives clamped to 0.
        if (streaming && streamBean.getSpeed() >= 0) {
            speedType = "ELD";
            return streamBean.getSpeed();
        }
        speedType = "GPS";
        return Math.max(streamBean.getGpsSpeed(), 0);
    }

    public String getSpeedType() {
        return speedType;
    }

    /** Odometer as whole units; "0" while unknown. */
    public String getEngineMiles() {
        // The -1 from a failed parse is shown as "0".
        return String.valueOf(Math.max(streamBean.getOdometer(), 0L));
    }

    public double getEngineHours() {
        return Math.max(streamBean.getEngineHours(), 0.0);
    }

    public int getRpm() {
        return streamBean.getRpm();
    }

    public long getSeq() {
        return streamBean.getSequence();
    }

    public String getEngineStat() {
        return String.valueOf(streamBean.getEngineStatus());
    }

    public String getTripDistance() {
        // String.valueOf of the double, so an unparsed distance reads "-1.0".
        return String.valueOf(streamBean.getTripDistance());
    }

    public double getTripTime() {
        return streamBean.getTripTime();
    }

    public String getVoltage() {
        return streamBean.getVolt() == null ? "" : streamBean.getVolt();
    }

    /** UTC date as MM/dd/yy ("" while unknown); PacificTrack's yyyyMMdd is rewritten. */
    public String getDate() {
        return getDate(streamBean.getUtcDate());
    }

    private static String getDate(String d) {
        if (d == null) return "";
        // Eight digits are read as yyyyMMdd and rearranged into MM/dd/yy from the substrings at
        // 4–6, 6–8 and 2–4; any other text is returned as is.
        if (d.length() == 8 && d.chars().allMatch(Character::isDigit)) {
            return d.substring(4, 6) + "/" + d.substring(6, 8) + "/" + d.substring(2, 4);
        }
        return d;
    }

    /** UTC time as HH:mm:ss ("" while unknown); PacificTrack's HHmmss is rewritten. */
    public String getTime() {
        return getTime(streamBean.getUtcTime());
    }

    private static String getTime(String t) {
        if (t == null) return "";
        // Six digits are read as HHmmss: "134502" becomes "13:45:02"; any other text is returned
        // as is.
        if (t.length() == 6 && t.chars().allMatch(Character::isDigit)) {
            return t.substring(0, 2) + ":" + t.substring(2, 4) + ":" + t.substring(4, 6);
        }
        return t;
    }

    public int getGpsSpeed() {
        return streamBean.getGpsSpeed();
    }

    public int getHeading() {
        return streamBean.getGpsHeading();
    }

    public int getStat() {
        return streamBean.getGpsStat();
    }

    public double getAltitude() {
        return streamBean.getGpsAltitude();
    }

    public double getDop() {
        return streamBean.getGpsDOP();
    }

    public String getFirmware() {
        return firmware;
    }

    public void setFirmware(String firmware) {
        this.firmware = firmware;
    }

    /** Seconds since the device last sent anything. */
    public long getTimeOut() {
        // Whole seconds with integer division: 1999 ms gives 1.
        return lastStreamTime == 0 ? 0 : (System.currentTimeMillis() - lastStreamTime) / 1000;
    }

    // ---- state ----

    public StreamData getStreamBean() {
        return streamBean;
    }

    public ELDTypes getCurrentOBD() {
        return currentOBD;
    }

    public EldConnection getEldConnection() {
        return eldConnection;
    }

    public ArrayList<ExtendedBluetoothDevice> getDeviceList() {
        return deviceList;
    }

    public PacificTrackController getPacificTrackController() {
        return pacificTrackController;
    }

    public SollaRiaControllerNew getSollaRiaController() {
        return sollaRiaController;
    }

    public String getConnectingSSID() {
        return connectingSSID;
    }

    public void setConnectingSSID(String ssid) {
        connectingSSID = ssid;
    }

    public String getStatus() {
        return status;
    }

    public boolean getStreaming() {
        return streaming;
    }

    public boolean isStreaming() {
        return streaming;
    }

    public void setStreaming(boolean streaming) {
        this.streaming = streaming;
        // Setting true restarts the timeout count; setting false leaves lastStreamTime unchanged.
        if (streaming) lastStreamTime = System.currentTimeMillis();
    }

    public boolean getConnected() {
        return connected;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public boolean getConnecting() {
        return connecting;
    }

    public void setConnecting(boolean connecting) {
        this.connecting = connecting;
    }

    public boolean getDoInBackground() {
        return doInBackground;
    }

    public void setDoInBackground(boolean doInBackground) {
        this.doInBackground = doInBackground;
    }

    public boolean getDisconnectRequested() {
        return disconnectRequested;
    }

    public void setDisconnectRequested(boolean disconnectRequested) {
        this.disconnectRequested = disconnectRequested;
    }

    public boolean getForceCancel() {
        return forceCancel;
    }

    public void setForceCancel(boolean forceCancel) {
        this.forceCancel = forceCancel;
    }

    public boolean getEnBTRequested() {
        return enBTRequested;
    }

    public void setEnBTRequested(boolean enBTRequested) {
        this.enBTRequested = enBTRequested;
    }

    private static int toInt(String s) {
        try {
            // Parsing as a double accepts decimals, which are then truncated; trim tolerates
            // surrounding spaces.
            return (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Callers pass -1 as the fallback, which the getters above treat as unknown.
     */
    private static double toDouble(String s, double fallback) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
