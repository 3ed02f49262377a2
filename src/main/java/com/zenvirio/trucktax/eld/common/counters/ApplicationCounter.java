/*
 * Runs the app's recurring background work on java.util.Timer threads. A one-second task clears
 * stale sync flags, copies OBD readings into per-driver preferences, and tracks motion, engine
 * state, location and country. From that it writes automatic driving, idle, power-up, shutdown,
 * intermediate, midnight and personal-use events. A second task recalculates violations every
 * minute, and an optional third task re-checks the intermediate interval. The tasks share instance
 * counters and static flags on ObdConnectCounter and DosTouchListener, and they reach the UI only
 * through runOnUiThread or the app handler. Each start method builds its task and timer only while
 * they are null, and the stop methods null them again so a later start rebuilds them.
 */
package com.zenvirio.trucktax.eld.common.counters;

import static com.zenvirio.trucktax.eld.common.Calculation.distance;
import static com.zenvirio.trucktax.eld.common.Calculation.isDouble;
import static com.zenvirio.trucktax.eld.common.Common.LOG_TAG;
import static com.zenvirio.trucktax.eld.common.Common.getGeoLocationData;
import static com.zenvirio.trucktax.eld.common.Common.gottenGeoLocationDataTime;
import static com.zenvirio.trucktax.eld.common.Common.pushAdminEditData;
import static com.zenvirio.trucktax.eld.common.Common.pushDebugDataLog;
import static com.zenvirio.trucktax.eld.common.Common.pushDeleteData;
import static com.zenvirio.trucktax.eld.common.Common.pushDvirData;
import static com.zenvirio.trucktax.eld.common.Common.pushEditedEventLog;
import static com.zenvirio.trucktax.eld.common.Common.pushEventLog;
import static com.zenvirio.trucktax.eld.common.Common.pushFuelPurchaseData;
import static com.zenvirio.trucktax.eld.common.Common.pushGPSTrackingLog;
import static com.zenvirio.trucktax.eld.common.Common.pushLoadSheetListLog;
import static com.zenvirio.trucktax.eld.common.Common.pushViolationLog;
import static com.zenvirio.trucktax.eld.common.Common.pushedAdminEditTime;
import static com.zenvirio.trucktax.eld.common.Common.pushedDebugDataLogTime;
import static com.zenvirio.trucktax.eld.common.Common.pushedDeleteDataTime;
import static com.zenvirio.trucktax.eld.common.Common.pushedDvirDataLogTime;
import static com.zenvirio.trucktax.eld.common.Common.pushedEditedEventLogTime;
import static com.zenvirio.trucktax.eld.common.Common.pushedEventLogTime;
import static com.zenvirio.trucktax.eld.common.Common.pushedFuelPurchaseDataTime;
import static com.zenvirio.trucktax.eld.common.Common.pushedGPSTrackingLogTime;
import static com.zenvirio.trucktax.eld.common.Common.pushedLoadSheetListLogTime;
import static com.zenvirio.trucktax.eld.common.Common.pushedViolationLogTime;
import static com.zenvirio.trucktax.eld.common.Configurations.SHOW_LOGCAT_GPS_SYNC;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.activity.DashboardActivity;
import com.zenvirio.trucktax.eld.activity.SettingsActivity;
import com.zenvirio.trucktax.eld.bean.enums.EventType;
import com.zenvirio.trucktax.eld.cloudMessage.MyFirebaseMessagingService;
import com.zenvirio.trucktax.eld.common.Calculation;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.CommonKt;
import com.zenvirio.trucktax.eld.common.Configurations;
import com.zenvirio.trucktax.eld.common.Constants;
import com.zenvirio.trucktax.eld.common.DiagnosticEvents;
import com.zenvirio.trucktax.eld.common.ErrorLog;
import com.zenvirio.trucktax.eld.common.FusedLatLongConnect;
import com.zenvirio.trucktax.eld.common.dialog.ObdDialog;
import com.zenvirio.trucktax.eld.common.listener.DosTouchListener;
import com.zenvirio.trucktax.eld.dbHelper.AuditDbHandler;
import com.zenvirio.trucktax.eld.dbHelper.EventDbHandler;
import com.zenvirio.trucktax.eld.dbHelper.UserDbHelper;
import com.zenvirio.trucktax.eld.mixpanel.MixpanelEvents;
import com.zenvirio.trucktax.eld.obd.DataRecordingMFManager;
import com.zenvirio.trucktax.eld.obd.EngineSynchronization;
import com.zenvirio.trucktax.eld.obd.OBDController;
import com.zenvirio.trucktax.eld.service.LoginApiNew;
import com.zenvirio.trucktax.violation.db.Rule;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is a counter class for tracking data required.
 * Checks for vin information at an interval.
 * Checks for vehicle speed at an interval.
 */
public class ApplicationCounter {

    private final AppController appController;
    private final EventDbHandler eventDbHandler;
    private final DiagnosticEvents diagnosticEvents;
    private final AuditDbHandler auditDbHandler;
    /**
     * Simple class name used in the enter and exit log lines.
     */
    private final String className = this.getClass().getSimpleName();
    public boolean ssidUpdated = false;
    public boolean updateBreakTime = false;
    /**
     * Set from outside to clear the intermediate counter; the next tick consumes it and also
     * re-arms the disconnection notification.
     */
    public boolean intermediateReset = false;
    /**
     * Created lazily in startVinCheck and set back to null in stopVinCheck, because a cancelled
     * Timer cannot be scheduled again.
     */
    private Timer checkVinTimer;
    private TimerTask checkVinTask;
    /**
     * Violation timer and task, created once by startCheckViolation and reused while non-null.
     */
    private Timer checkViolationTimer;
    private TimerTask checkViolationTask;
    private Timer showLocationTimer;
    private TimerTask showLocationTask;
    /**
     * Read once when the one-second task is first built, from the stored malfunction state for
     * code "L".
     */
    private boolean positionMalfunctionCleared;
    /**
     * Optional hourly intermediate timer. It is scheduled only by
     * startHourlyIntermediateTimerCheck and cleared by stopHourlyIntermediateTimer.
     */
    private Timer intermediateHourlyTimer;
    private TimerTask checkIntermediateHourlyTask;
    /**
     * Edge latches for engine state. Both start true, and each logged power-up or shutdown flips
     * them so the same event is not written again until the engine state changes.
     */
    private boolean checkForEngineBoot = true;
    private boolean checkForEngineShutdown = true;
    /**
     * Ten-second retry countdown, built on first request by getRetry.
     */
    private CountDownTimer retry;
    private int checkViolationCount = 0;
    private int engineStat = 0;
    private int motionStat = 0;
    private int vehicleMiles = 0;
    private int engineHours = 0;
    /**
     * Seconds the OBD status has read "flashing" in a row. It drives the on-screen countdown and
     * drops to 0 as soon as the status changes.
     */
    private int bleFlashTimer = 0;
    /**
     * Tick counter of the one-second task. It starts at -1 so the first tick makes it 0, and 0 %
     * 6, 0 % 10, 0 % 60 and 0 % interval are all 0, so every periodic check also runs on the first
     * tick.
     */
    private long checkVinCount = -1;
    /**
     * Consecutive ticks with OBD speed at or below 0; any positive speed resets it to 0.
     */
    public int checkIdleFor0Count = 0;
    /**
     * Local count of streaming ticks. Each tick it is compared with the device sequence number to
     * spot a stalled stream.
     */
    private long streamCount = 0;
    /**
     * Seconds since the last intermediate entry. A value of 0 means no count is running, and once
     * it is non-zero the tick adds one per second.
     */
    public int intermediateCount = 0;
    /**
     * Country id last seen. A value of 0 means it has not been loaded from the stored
     * "countryCode" yet.
     */
    private static int currentCountryCode;
    /**
     * Limits the ELD-disconnected notification to one per intermediate cycle. It is cleared by
     * intermediateReset and by addIntermediateLog.
     */
    public boolean isELDisconnectedNotificationShown = false;
    /**
     * Next Mixpanel threshold in milliseconds, compared against intermediateCount in seconds. It
     * starts at one hour (3600000 ms) plus Constants.THREE_MINUTES and grows by THREE_MINUTES
     * after each send.
     */
    public static long intermediateMixpanelCounter = Constants.THREE_MINUTES + 3600000L;
    /**
     * Written each tick from the speed thresholds. The motion-edge checks read it before it is
     * updated, so they act on the value from the previous tick.
     */
    public static boolean vehicleInMotion;
    private long positionMissingCountdown = 0;
    /**
     * Settings screen callback. Setting it to a non-null value triggers an immediate connectivity
     * check.
     */
    private SettingsActivity.UICallBack settingUICallBack = null;

    /**
     * Set when the country detected from location changes. A later tick clears it and reloads the
     * rule list.
     */
    public static boolean requestRuleChange;
    /**
     * interval is the GPS tracking period in ticks (seconds), set by setInterval. While it stays 0
     * the periodic GPS save is skipped.
     */
    public static long interval, streamStartTime;

    /**
     * Created on the first power-up prompt and reused after that.
     */
    private ObdDialog obdDialog;

    /**
     * Builds its own event and audit database handlers on the app controller. It takes the
     * diagnostic counters whose malfunction and data-diagnostic counts are read every tick to tint
     * the toolbar icon.
     */
    public ApplicationCounter(AppController appController) {
        this.appController = appController;
        eventDbHandler = new EventDbHandler(appController);
        diagnosticEvents = appController.getStEventDutyStatusEds().getDiagnose();
        auditDbHandler = new AuditDbHandler(appController);
    }

    /**
     * Builds the countdown once: 10 s long with a 1 s tick. It is not started here, so callers
     * start it themselves.
     */
    public CountDownTimer getRetry() {
        if (retry == null) {
            retry = new CountDownTimer(10 * 1000, 1 * 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Status 7 carries the whole seconds left; for example, 9500 ms left shows
                    // "9".
                    appController.updateSSIDStatus(7, String.valueOf(millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    // When the countdown ends it reports status 1 to trigger the retry.
                    appController.updateSSIDStatus(1, "On Retry from app counter");
                }
            };
        }
        return retry;
    }

    /**
     * Create and start the task that runs every second to track ELD data
     * and generate automatic events.
     */
    public void startVinCheck() {
        // Index 0 of the trace is getStackTrace itself and index 1 is this method, so index 2 is
        // the name of the method that called it.
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);

        // Only builds the hourly task object here; it is scheduled later from the tick through
        // startHourlyIntermediateTimerCheck.
        if (appController.getPrefManager().get("RUN_HOURLY_INTERMEDIATE_TIMER", false)) {
            setHourlyIntermediateTimerTask();
        }
        // While a task exists, a repeated start keeps it and its counters; only the timer is
        // created if missing.
        if (checkVinTask == null) {
            Log.d(LOG_TAG, "checkVinTask is null");
            positionMalfunctionCleared = eventDbHandler.hasMalfunctionCleared(true, "L");

            try {
                // gpsDuration is in milliseconds and setInterval turns it into ticks. If the key
                // is missing, the exception is logged and interval keeps its previous static
                // value.
                setInterval(appController.getDriverDetails().getLong("gpsDuration"));
            } catch (JSONException e) {
                ErrorLog.jErrorLog(e);
            }

            Log.d(LOG_TAG + " GPS ", "Interval: " + interval);

            Log.d(LOG_TAG, "Create checkVinTask");
            checkVinTask = new TimerTask() {
                @Override
                public void run() {
                    // One timestamp per tick is used for every staleness check below.
                    long currentTimeStamp = System.currentTimeMillis();
                    auditDbHandler.auditEntry("closeApp", false);
                    // Each push/get string holds a sync state. A time of 0 means never pushed, so
                    // it is skipped. Otherwise the state is set to "true" once the last push is
                    // more than 60 s old; for example, pushed at 1,000,000 and now 1,061,000 gives
                    // 61,000 > 60,000, so it is reset.
                    if (!(pushDebugDataLog.equals("empty"))) {
                        if (pushedDebugDataLogTime > 0 && currentTimeStamp - pushedDebugDataLogTime > 60 * 1000) {
                            pushDebugDataLog = CommonKt.Companion.updateSyncStat(pushDebugDataLog, "true");
                        }
                    }
                    // The event, edited-event, delete and admin-edit states are matched with
                    // endsWith, so any value ending in "empty" counts as idle.
                    if (!(pushEventLog.endsWith("empty"))) {
                        if (pushedEventLogTime > 0 && currentTimeStamp - pushedEventLogTime > 60 * 1000) {
                            pushEventLog = CommonKt.Companion.updateSyncStat(pushEventLog, "true");
                        }
                    }
                    // GPS tracking uses a shorter 20 s window and the state "complete" instead of
                    // "true".
                    if (!(pushGPSTrackingLog.equals("empty"))) {
                        if (pushedGPSTrackingLogTime > 0 && currentTimeStamp - pushedGPSTrackingLogTime > 20 * 1000) {
                            pushGPSTrackingLog = CommonKt.Companion.updateSyncStat(pushGPSTrackingLog, "complete");
                        }
                    }
                    if (!(pushViolationLog.equals("empty"))) {
                        if (pushedViolationLogTime > 0 && currentTimeStamp - pushedViolationLogTime > 60 * 1000) {
                            pushViolationLog = CommonKt.Companion.updateSyncStat(pushViolationLog, "true");
                        }
                    }
                    if (!(pushDvirData.equals("empty"))) {
                        if (pushedDvirDataLogTime > 0 && currentTimeStamp - pushedDvirDataLogTime > 60 * 1000) {
                            pushDvirData = CommonKt.Companion.updateSyncStat(pushDvirData, "true");
                        }
                    }
                    if (!(pushLoadSheetListLog.equals("empty"))) {
                        if (pushedLoadSheetListLogTime > 0 && currentTimeStamp - pushedLoadSheetListLogTime > 60 * 1000) {
                            pushLoadSheetListLog = CommonKt.Companion.updateSyncStat(pushLoadSheetListLog, "true");
                        }
                    }
                    if (!(pushFuelPurchaseData.equals("empty"))) {
                        if (pushedFuelPurchaseDataTime > 0 && currentTimeStamp - pushedFuelPurchaseDataTime > 60 * 1000) {
                            pushFuelPurchaseData = CommonKt.Companion.updateSyncStat(pushFuelPurchaseData, "true");
                        }
                    }
                    if (!(getGeoLocationData.equals("empty"))) {
                        if (gottenGeoLocationDataTime > 0 && currentTimeStamp - gottenGeoLocationDataTime > 60 * 1000) {
                            getGeoLocationData = CommonKt.Companion.updateSyncStat(getGeoLocationData, "true");
                        }
                    }
                    if (!(pushEditedEventLog.endsWith("empty"))) {
                        if (pushedEditedEventLogTime > 0 && currentTimeStamp - pushedEditedEventLogTime > 60 * 1000) {
                            pushEditedEventLog = CommonKt.Companion.updateSyncStat(pushEditedEventLog, "true");
                        }
                    }
                    if (!(pushDeleteData.endsWith("empty"))) {
                        if (pushedDeleteDataTime > 0 && currentTimeStamp - pushedDeleteDataTime > 60 * 1000) {
                            pushDeleteData = CommonKt.Companion.updateSyncStat(pushDeleteData, "true");
                        }
                    }
                    if (!(pushAdminEditData.endsWith("empty"))) {
                        if (pushedAdminEditTime > 0 && currentTimeStamp - pushedAdminEditTime > 60 * 1000) {
                            pushAdminEditData = CommonKt.Companion.updateSyncStat(pushAdminEditData, "true");
                        }
                    }
                    // All the modulo-based schedules in this task are counted from this increment.
                    checkVinCount += 1;
                    OBDController obd = appController.getObdController();
                    Log.d("CHECK ODO & HOUR PREF", ":" + obd.getEngineHours() + "-" + obd.getEngineMiles());

                    if (obd.getStreaming()) {
                        EngineSynchronization.Companion.runEngineSynchronizationDiagnosisJob(appController);
                    }

                    /*
                    Storage diagnosis once a day
                     */
                    Long lastStorageDiagnosisTime = appController.getPrefManager().get("LAST_STORAGE_DIAGNOSIS_TIME_STAMP", -1L);
                    // -1 means no diagnosis time stored yet. Otherwise it runs once 24 × 60 × 60 ×
                    // 1000 = 86,400,000 ms have passed since the stored time.
                    if (lastStorageDiagnosisTime == -1L || (System.currentTimeMillis() - lastStorageDiagnosisTime) > 24 * 60 * 60 * 1_000) {
                        DataRecordingMFManager.Companion.checkStorageDiagnosis(appController);
                    }

                    // The odometer is stored only while streaming, and only if the reading is
                    // non-empty, does not contain "-1" and is not "0", so placeholder readings
                    // never overwrite the last good value.
                    if (obd.getStreaming() && (!obd.getEngineMiles().isEmpty()) &&
                            (!obd.getEngineMiles().contains("-1")) && (!obd.getEngineMiles().equals("0"))) {
                        String _odometer = appController.getPrefManager().getOdometerKeyWithDriverId();
                        appController.getPrefManager().update(_odometer, obd.getEngineMiles());
                    }

                    // Engine hours and speed are stored only while streaming. Hours need a
                    // positive value, while speed also accepts 0.
                    if (obd.getStreaming() && obd.getStreamBean().getEngineHours() > 0) {
                        String engine_hour = appController.getPrefManager().getEngineHoursKeyWithDriverId();
                        appController.getPrefManager().update(engine_hour, String.valueOf(obd.getStreamBean().getEngineHours()));
                    }

                    if (obd.getStreaming() && obd.getStreamBean().getSpeed() >= 0) {
                        String speedKey = appController.getPrefManager().getSpeedKeyWithDriverId();
                        appController.getPrefManager().update(speedKey, String.valueOf(obd.getStreamBean().getSpeed()));
                    }

                    if (obd.getStreaming()) {

                        // Placeholder or zero OBD latitude falls back to the fused location. The
                        // value is then stored only if it is not empty, "_" or "X"; the longitude
                        // block below follows the same rule.
                        String lat = obd.getLat();
                        if (lat.isEmpty() || lat.equals("0.000000") || lat.equals("_") || lat.equals("X")) {
                            lat = FusedLatLongConnect.getLatitude();
                        }
                        String latitude = appController.getPrefManager().getLatitudeKeyWithDriverId();
                        if (!lat.isEmpty() && !(lat.equals("_") || lat.equals("X"))) {
                            appController.getPrefManager().update(latitude, lat);
                        }

                        String lon = obd.getLon();
                        if (lon.isEmpty() || lon.equals("0.000000") || lon.equals("_") || lon.equals("X")) {
                            lon = FusedLatLongConnect.getLongitude();
                        }
                        String longitude = appController.getPrefManager().getLongitudeKeyWithDriverId();
                        if (!lon.isEmpty() && !(lon.equals("_") || lon.equals("X"))) {
                            appController.getPrefManager().update(longitude, lon);
                        }
                    }

                    // While the device reports "flashing", the splash shows 60 minus the elapsed
                    // seconds, never below 0; after 45 ticks it shows 15. From tick 60 on, status
                    // 15 is sent on every tick until flashing ends.
                    if (obd.getStatus().equals("flashing")) {
                        bleFlashTimer++;
                        appController.getCurrentActivity().runOnUiThread(() -> {
                            if (appController.getObdController().getSplashText() != null) {
                                long flashCount = 60 - bleFlashTimer;
                                if (flashCount < 0) {
                                    flashCount = 0;
                                }

                                appController.getObdController().getSplashText().setText(
                                        appController.getString(R.string.bleFlashText, flashCount));

                            }
                        });
                        if (bleFlashTimer >= 60) {
                            appController.updateSSIDStatus(15);
                        }
                    } else {
                        bleFlashTimer = 0;
                    }

                    // Log in again every 10 seconds while no auth token is stored
                    try {
                        // Runs on ticks 0, 10, 20 and so on. It re-logs in only for a real driver,
                        // meaning a loginId that neither ends in "D0" nor equals "0", and only
                        // while no authToken is stored.
                        if (checkVinCount % 10 == 0) {
                            if (appController.getDriverDetails() != null) {
                                if (!appController.getDriverDetails().getString("loginId").endsWith("D0") && !appController.getDriverDetails().getString("loginId").equals("0")) {
                                    if (appController.getPrefManager().get("authToken", null) == null) {
                                        JSONObject jsonObject = appController.getCommon().formLoginJsonWithForceLogin(appController.getDriverDetails().getString("loginId"), false);
                                        jsonObject.put("password", appController.getDriverDetails().getString("password"));
                                        new LoginApiNew(appController).checkUserExist(jsonObject);
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        ErrorLog.mErrorLog(e);
                    }

                    // Refreshes the dashboard log once a minute, on every 60th tick.
                    if ((checkVinCount % 60 == 0) &&
                            appController.getCurrentActivity() instanceof DashboardActivity) {
                        ((DashboardActivity) appController.getCurrentActivity()).refreshLogUI();
                    }


                    /*
                     * Reload the rule list after a country change while an activity is running.
                     */
                    if (requestRuleChange && appController.isCurrentActivityRunning()) {
                        // Clearing the flag before posting keeps one rule-list request per country
                        // change. The country check further down sets it, so the reload starts on
                        // the tick after that.
                        requestRuleChange = false;
                        appController.getHandler().post(() -> appController.getAppControllerApi().getRuleList(appController));
                    }


                    /*
                     * Updating off duty timer and speed status every second.
                     */
                    if (appController.getCurrentActivity() instanceof DashboardActivity) {
                        ((DashboardActivity) appController.getCurrentActivity()).updateOffDutyTimer();

                        appController.getCurrentActivity().updateSpeed();
                    }

                    boolean isStream = obd.getStreaming();
                    // Writes the fused coordinates into the controller itself, so later reads in
                    // this tick and in other code see them instead of "-".
                    if (obd.getLat().equals("-") && obd.getLon().equals("-") && FusedLatLongConnect.isLocationAvailable()) {
                        obd.setLat(FusedLatLongConnect.getLatitude());
                        obd.setLon(FusedLatLongConnect.getLongitude());
                    }

                    if (isStream) {
                        // A negative device sequence is treated as 0.
                        long seq = obd.getSeq() >= 0 ? obd.getSeq() : 0;

                        // The local count advances once per tick only after it has been seeded.
                        // The splash text is hidden on the tick where the seeded count equals 1.
                        if (streamCount > 0) {

                            // Hide the splash text on the first reading
                            if (streamCount == 1) {
                                appController.getCurrentActivity().runOnUiThread(() -> {
                                    TextView obdSplashText = appController.getObdController().getSplashText();
                                    Objects.requireNonNull(obdSplashText).setVisibility(View.GONE);
                                });
                            }

                            streamCount++;
                        }

                        // Seeds the count from the device sequence, and adopts the device value
                        // whenever it runs ahead. If the sequence stays 0, the count stays 0 and
                        // is re-seeded each tick.
                        if (streamCount <= 0 || streamCount < seq) {
                            streamCount = seq;
                        }

                        // A gap above 5 means the device sequence has stalled while ticks went on.
                        // For example, if seq is stuck at 100, the count reaches 106 and then 110,
                        // where the Bluetooth check runs. Over Bluetooth, a disabled adapter then
                        // disconnects the ELD.
                        if ((streamCount - seq) > 5) {
                            if (streamCount % 10 == 0) {
                                BluetoothManager btManager = (BluetoothManager) appController.getSystemService(Context.BLUETOOTH_SERVICE);
                                BluetoothAdapter btAdapter = null;
                                if (null != btManager)
                                    btAdapter = btManager.getAdapter();
                                if (null != btAdapter && !btAdapter.isEnabled() && !Configurations.CONNECTIVITY_USB) {
                                    obd.disconnectELD();
                                }
                            }
                        }

                        if (AppController.IS_ELD) {
                            DashboardActivity.addDashboardDebugText("\nMotion check: " + vehicleInMotion + ":" + ObdConnectCounter.checkSpeedIncrease);
                            // checkSpeedIncrease and checkIdleFor0 act as latches, so each motion
                            // start and each stop is handled once. Both the motion branch and the
                            // stop branch reset them in the opposite direction.
                            if (vehicleInMotion && ObdConnectCounter.checkSpeedIncrease) {

                                ObdConnectCounter.checkSpeedIncrease = false;
                                ObdConnectCounter.checkIdleFor0 = true;

                                DashboardActivity.addDashboardDebugText("\nDOS Flag: " + DosTouchListener.modStatusFlag + ":" + DosTouchListener.drivingManual);

                                // An automatic driving event is written only in mode 0, and only
                                // when the duty flag is not already 2 (driving) or driving was set
                                // manually.
                                if (DosTouchListener.modStatusFlag == 0
                                        && (DosTouchListener.dutyStatusFlag != 2
                                        || DosTouchListener.drivingManual)) {
                                    changeAutoEvent("speed increased");
                                    ObdConnectCounter.checkIdleFor0 = true;
                                    if (Configurations.testMode) {
                                        DashboardActivity.addDashboardDebugText("\nVehicle in motion " + new Timestamp(currentTimeStamp));
                                    }
                                }

                                ObdConnectCounter.checkIdleFor0 = true;

                            } else

                            if (!vehicleInMotion && ObdConnectCounter.checkIdleFor0) {

                                ObdConnectCounter.checkIdleFor0 = false;
                                ObdConnectCounter.checkSpeedIncrease = true;

                                // An automatic idle check starts only when auto-idle is enabled,
                                // the mode is 0 and the current duty flag is 2.
                                if (Configurations.autoIdle && (DosTouchListener.modStatusFlag == 0) && (DosTouchListener.dutyStatusFlag == 2)) {
                                    changeAutoEvent("speed zero");
                                    if (Configurations.testMode) {
                                        DashboardActivity.addDashboardDebugText("\nVehicle Stopped " + new Timestamp(currentTimeStamp));
                                    }
                                }

                            }

                            /**
                             * If ELD is off with engine off then generate shutdown event log
                             */
                            if (!appController.lockPowerUpShutdownCheck && obd.getEngineStat().equals("0") && checkForEngineShutdown) {


                                // Lock current check
                                appController.lockPowerUpShutdownCheck = true;

                                // Shutdown path, taken when the engine reports "0" and the latch
                                // allows it. The lock flag is held across the check, and the
                                // stored last-shutdown status of 0 guards against writing
                                // duplicate events.
                                boolean isPoweredOffEventLogged = false;
                                // It could happen that the above conditions gets pass multiple times in short time frame.
                                if (eventDbHandler.getLastEngineShutdownStatus() == 0) {
                                    JSONObject otherReadings = new JSONObject();
                                    if (DosTouchListener.modStatusFlag == 1) {
                                        appController.getStEventDutyStatusEds().setOtherReadings(otherReadings, EventType.ShutDownReducedLocation);
                                    } else {
                                        appController.getStEventDutyStatusEds().setOtherReadings(otherReadings, EventType.ShutDownConventionalLocation);
                                    }
                                    Log.d(LOG_TAG, "insert log shutdown event from main counter");
                                    // initEventEds()[0] tells whether the event was written. If it
                                    // was not, the latches stay as they are and the same check
                                    // runs again on the next tick.
                                    isPoweredOffEventLogged = appController.getStEventDutyStatusEds().initEventEds()[0];
                                }

                                if (Configurations.testMode) {
                                    DashboardActivity.addDashboardDebugText("\nEngine Power off " + new Timestamp(currentTimeStamp));
                                }

                                // If event is logged, reset following flags
                                if (isPoweredOffEventLogged) {
                                    checkForEngineShutdown = false;
                                    checkForEngineBoot = true;
                                }

                                // Release current check
                                appController.lockPowerUpShutdownCheck = false;
                            }
                            /**
                             * If ELD is on with engine on then generate boot event log
                             */
                            else if (!appController.lockPowerUpShutdownCheck &&
                                    obd.getEngineStat().equals("1") && checkForEngineBoot) {

                                // Lock current check
                                appController.lockPowerUpShutdownCheck = true;

                                // Power-up path, the mirror of the shutdown path. It is taken on
                                // engine "1" and written only when the stored last status is 1; it
                                // uses the reduced-location type in mode 1.
                                boolean isPoweredOnEventLogged = false;
                                // It could happen that the above conditions gets pass multiple times in short time frame.
                                if (eventDbHandler.getLastEngineShutdownStatus() == 1) {
                                    JSONObject otherReadings = new JSONObject();
                                    if (DosTouchListener.modStatusFlag == 1) {
                                        appController.getStEventDutyStatusEds().setOtherReadings(otherReadings, EventType.PowerUpReducedLocation);
                                    } else {
                                        appController.getStEventDutyStatusEds().setOtherReadings(otherReadings, EventType.PowerUpConventionalLocation);
                                    }
                                    Log.d(LOG_TAG, "insert log power up event from main counter");
                                    isPoweredOnEventLogged = appController.getStEventDutyStatusEds().initEventEds()[0];
                                }

                                if (Configurations.testMode) {
                                    DashboardActivity.addDashboardDebugText("\nEngine Power on " + new Timestamp(currentTimeStamp));
                                }

                                // If event is logged, reset following flags
                                if (isPoweredOnEventLogged) {
                                    checkForEngineBoot = false;
                                    checkForEngineShutdown = true;

                                    // After a logged power-up in a non-zero mode, the driver is
                                    // asked about changing the mode.
                                    if (DosTouchListener.modStatusFlag != 0) {
                                        promptChangeOfMOD();
                                    }
                                }
                                // Release current check
                                appController.lockPowerUpShutdownCheck = false;
                            }
                        }

                    } else {
                        // When not streaming but still connected, the count is zeroed so the next
                        // stream re-seeds it from the device sequence. If the device is
                        // disconnected, the count is kept.
                        if (appController.getObdController().getConnected()) {
                            streamCount = 0;
                        }
                    }

                    /**
                     * Check if speed is 0
                     */
                    if (obd.getSpeed() <= 0) {
                        ++checkIdleFor0Count;
                    } else {
                        checkIdleFor0Count = 0;
                    }

                    /**
                     * Check is driving and engine is ON and user is on auto mode
                     * */
                    if (obd.getStreaming() && obd.getConnected() && intermediateCount == 0 && DosTouchListener.isDriving() && DosTouchListener.modStatusFlag == 0) {
                        // The count is restored only if it is not already running and the device
                        // is streaming, connected, driving in mode 0. Index 0 of the result is the
                        // entry time and index 1 the flag that must be 1.
                        long[] lastIntermediateEntry = eventDbHandler.getLastIntermediateStatus();

                        if (lastIntermediateEntry[1] == 1) {

                            /**
                             * Continue the intermediate count from the latest entry.
                             */
                            long intermediateLastEntryTimeStamp = lastIntermediateEntry[0];

                            // The count is the number of seconds since the last intermediate
                            // entry. If the ELD disconnected after that entry, the count starts
                            // from the disconnection instead; for example, an entry 1,800 s ago
                            // and a disconnection 600 s ago give 600.
                            int count = (int) ((currentTimeStamp - intermediateLastEntryTimeStamp) / 1000);
                            /**
                             * If the ELD was disconnected after the latest entry,
                             * count from the last disconnection instead.
                             */
                            long lastELDDisconnectionTimeStamp = eventDbHandler.getLastConnectionDisconnectionTimeStamp("1");
                            if (lastELDDisconnectionTimeStamp != -1 && lastELDDisconnectionTimeStamp > intermediateLastEntryTimeStamp) {
                                count = (int) ((currentTimeStamp - lastELDDisconnectionTimeStamp) / 1000);
                            }

                            if (appController.getPrefManager().get("RUN_HOURLY_INTERMEDIATE_TIMER", false)) {
                                startHourlyIntermediateTimerCheck(count);
                            }

                            // A computed 0 leaves the count stopped, and the restore is tried
                            // again on the next tick.
                            intermediateCount = count;
                        }
                    }

                    /**
                     * Set vehicle in motion or stopped based on speed.
                     * Above 8 the vehicle is set in motion; it is set as stopped
                     * once speed stays at 0 for more than 2 checks.
                     */
                    boolean vehicleInMotionPrev = vehicleInMotion;
                    // Above 8 the vehicle is in motion. Zero speed stops it only on the third zero
                    // tick in a row, and speeds from 1 to 8 keep the previous state. For example,
                    // speeds 10, 5, 0, 0, 0 give true, true, true, true, false.
                    if (obd.getSpeed() > 8) {
                        vehicleInMotion = true;
                    } else {
                        if (obd.getSpeed() <= 0 && checkIdleFor0Count > 2) {
                            vehicleInMotion = false;
                        }
                    }

                    // The intermediate count only grows once it has been started by the restore
                    // above or by some other setter.
                    if (intermediateCount > 0) {
                        intermediateCount++;
                    }
                    // Handled after the increment, so a requested reset wins within the same tick.
                    if (intermediateReset) {
                        intermediateReset = false;
                        isELDisconnectedNotificationShown = false;
                        intermediateCount = 0;
                    }

                    /* Publish intermediate timer status to mixpanel. */
                    if (appController.getPrefManager().get("send_intermediate_log_to_mixpanel", false)
                            && intermediateCount > Constants.INTERMEDIATE_INTERVAL / 1000) {
                        // Sent once the count passes INTERMEDIATE_INTERVAL seconds and reaches the
                        // current threshold; the threshold then moves up by THREE_MINUTES. When
                        // the feature is off or the count is below the interval, the threshold
                        // returns to its starting value.
                        if (intermediateCount >= intermediateMixpanelCounter / 1000) {
                            MixpanelEvents.sendIntermediateTimerEvent(intermediateCount, isStream);
                            intermediateMixpanelCounter += Constants.THREE_MINUTES;
                        }
                    } else {
                        intermediateMixpanelCounter = Constants.THREE_MINUTES + 3600000L;
                    }


                    // While driving with the ELD disconnected, one high-priority notification is
                    // shown once the count reaches 3000 seconds.
                    if (!isELDisconnectedNotificationShown && DosTouchListener.isDriving()) {
                        if (!appController.getObdController().getConnected()) {
                            if (intermediateCount >= 3000) {
                                isELDisconnectedNotificationShown = true;
                                MyFirebaseMessagingService.Companion.getInstance(appController).createHighPriorityNotification(appController, appController.getString(R.string.eld_disconnected_notification_title), appController.getString(R.string.eld_disconnected_notification_description), R.raw.synthesis_female);
                            }
                        }
                    }


                    if (AppController.IS_ELD) {
                        // Writes the intermediate event once the count reaches the interval in
                        // seconds. This requires streaming, mode 0 and driving, unless the test
                        // flag bypasses those conditions.
                        if (intermediateCount >= Constants.INTERMEDIATE_INTERVAL / 1000 && (Configurations.TEST_INTERMEDIATE_LOGS || (isStream && DosTouchListener.modStatusFlag == 0 && DosTouchListener.isDriving()))) {
                            addIntermediateLog();
                        }
                    }


                    if (obd.getStreaming() && obd.getConnected()) {
                        // Records the last time the device was both streaming and connected.
                        appController.getPrefManager().update("LAST_CONNECTION_TIME_STAMP", Calendar.getInstance().getTimeInMillis());
                    }

                    /**
                     * Tint the malfunction icon based on active malfunctions and data diagnostics,
                     * only while data is streaming.
                     */
                    if (AppController.IS_ELD && isStream) {
                        // The icon is grey with nothing active, yellow with only data diagnostics,
                        // and orange whenever any malfunction is active, whatever the diagnostic
                        // count.
                        if (diagnosticEvents.malfunctionCount == 0 && diagnosticEvents.dataDiagnosticCount == 0) {
                            appController.getCurrentActivity().runOnUiThread(() -> {
                                if (appController.menu != null)
                                    appController.getCurrentActivity().setMenuIconTint(appController.menu.findItem(R.id.dash_action_malfunction), R.color.colorToolbarDisabled);
                            });
                        } else if (diagnosticEvents.malfunctionCount == 0 && diagnosticEvents.dataDiagnosticCount > 0) {
                            appController.getCurrentActivity().runOnUiThread(() -> {
                                if (appController.menu != null)
                                    appController.getCurrentActivity().setMenuIconTint(appController.menu.findItem(R.id.dash_action_malfunction), R.color.colorYellow);
                            });
                        } else if (diagnosticEvents.malfunctionCount > 0) {
                            appController.getCurrentActivity().runOnUiThread(() -> {
                                if (appController.menu != null)
                                    appController.getCurrentActivity().setMenuIconTint(appController.menu.findItem(R.id.dash_action_malfunction), R.color.colorOrange);
                            });
                        }
                    }

                    /**************************************
                     * Modified code of change country
                     **************************************/
                    if (checkVinCount % 60 == 0) {
                        // Every 60 ticks the country is read from location. The stored code,
                        // defaulting to "US", is loaded only on first use.
                        int getCountryId = CommonKt.Companion.getCountryFromLocation(appController);
                        if (currentCountryCode == 0)
                            currentCountryCode = CommonKt.Companion.getCountryIdFromCode(appController.getPrefManager().get("countryCode", "US"));

                        if (currentCountryCode != getCountryId) {
                            currentCountryCode = getCountryId;
                            appController.getPrefManager().update("countryCode", CommonKt.Companion.getCountryCodeFromId(currentCountryCode));
                            requestRuleChange = true;
                        }
                    }

                    // Every 6 ticks, the location service is asked to resume if no fused location
                    // is available.
                    if (checkVinCount % 6 == 0) {
                        if (!FusedLatLongConnect.isLocationAvailable()) {
                            Log.d(LOG_TAG, "Requesting location service");
                            appController.getCurrentActivity().runOnUiThread(() -> FusedLatLongConnect.onResume(appController.getCurrentActivity()));
                        }
                    }

                    /*
                     * Personal use: switch between the driver and the unidentified user
                     * based on the distance from the base location.
                     */
                    JSONObject jsonObject = appController.getDriverDetails();
                    try {
                        // Personal-use switching applies only while streaming with a real driver,
                        // meaning a loginId that does not end in "D0".
                        if (obd.getStreaming() && jsonObject != null && !jsonObject.getString("loginId").endsWith("D0")) {
                            Rule rule = appController.getVc().getRule();
                            if (rule != null && rule.getExcemptContinuousHours() > 0) {
                                Log.d(LOG_TAG, "Rule details not a null value and exempt_continuous_hours--> true");
                                // Base coordinates that are missing or not numeric stay 0.0. A
                                // zero base or a zero current position leaves the distance at 0,
                                // which always counts as "not away".
                                double baseLat = 0.0, baseLon = 0.0;
                                if (jsonObject.has("baseLat") && isDouble(jsonObject.getString("baseLat")))
                                    baseLat = jsonObject.getDouble("baseLat");
                                if (jsonObject.has("baseLon") && isDouble(jsonObject.getString("baseLon")))
                                    baseLon = jsonObject.getDouble("baseLon");
                                int exemptDistance = rule.getExcemptDistance();
                                double currentLat = 0.0, currentLon = 0.0;
                                int distance = 0;
                                Log.d(LOG_TAG, "baseLat: " + baseLat + "; baseLon: " + baseLon + "; exemptDistance: " + exemptDistance);
                                // OBD coordinates are used unless they are "-", and the fused
                                // location is used otherwise. Any non-numeric value becomes 0.0.
                                if (!obd.getLat().equals("-") && !obd.getLon().equals("-")) {
                                    Log.d(LOG_TAG, "Location:1");
                                    currentLat = Double.parseDouble(isDouble(obd.getLat()) ? obd.getLat() : "0.0");
                                    currentLon = Double.parseDouble(isDouble(obd.getLon()) ? obd.getLon() : "0.0");
                                } else if (obd.getLat().equals("-") && obd.getLon().equals("-") && !FusedLatLongConnect.getLatitude().equals("-") && !FusedLatLongConnect.getLongitude().equals("-")) {
                                    Log.d(LOG_TAG, "Location:2");
                                    currentLat = Double.parseDouble(isDouble(FusedLatLongConnect.getLatitude()) ? FusedLatLongConnect.getLatitude() : "0.0");
                                    currentLon = Double.parseDouble(isDouble(FusedLatLongConnect.getLongitude()) ? FusedLatLongConnect.getLongitude() : "0.0");
                                } else {
                                    Log.d(LOG_TAG, "Location:3");
                                    if (!FusedLatLongConnect.getLatitude().equals("-") && !FusedLatLongConnect.getLongitude().equals("-")) {
                                        Log.d(LOG_TAG, "Location:4");
                                        currentLat = Double.parseDouble(isDouble(FusedLatLongConnect.getLatitude()) ? FusedLatLongConnect.getLatitude() : "0.0");
                                        currentLon = Double.parseDouble(isDouble(FusedLatLongConnect.getLongitude()) ? FusedLatLongConnect.getLongitude() : "0.0");
                                    }
                                }
                                Log.d(LOG_TAG, "currentLat: " + currentLat + "; currentLon: " + currentLon);
                                if (currentLat != 0 && currentLon != 0) {
                                    if (baseLat != 0 && baseLon != 0) {
                                        /*distance calculation between old and new coordinate*/
                                        distance = distance(baseLat, baseLon, currentLat, currentLon, 'N');
                                    }
                                }
                                // An exempt distance of 0 turns the switching off. At or beyond
                                // the distance, when Common.isUser is set, the flags flip to
                                // unidentified and four events are written in order: automatic
                                // off-duty, automatic logout, automatic login, then the event for
                                // the current duty status.
                                if (exemptDistance != 0) {
                                    if (distance >= exemptDistance) {
                                        Log.d(LOG_TAG, "Away from " + exemptDistance + " air mile; distance: " + distance);
                                        setUser();
                                        if (Common.isUser) {
                                            Common.isUser = false;
                                            Common.isUnidentified = true;
                                            appController.getStEventDutyStatusEds().setOtherReadings(new JSONObject(), EventType.OffDutyAutomatic);
                                            appController.getStEventDutyStatusEds().initEventEds();
                                            appController.getStEventDutyStatusEds().setOtherReadings(new JSONObject(), EventType.LogoutAutomatic);
                                            appController.getStEventDutyStatusEds().initEventEds();

                                            setUser();
                                            appController.getStEventDutyStatusEds().setOtherReadings(new JSONObject(), EventType.LoginAutomatic);
                                            appController.getStEventDutyStatusEds().initEventEds();

                                            // If autoEventLog returns null for an unmapped duty
                                            // flag, the status event falls back to automatic
                                            // off-duty.
                                            if (autoEventLog() != null) {
                                                appController.getStEventDutyStatusEds().setOtherReadings(new JSONObject(), autoEventLog());
                                            } else {
                                                appController.getStEventDutyStatusEds().setOtherReadings(new JSONObject(), EventType.OffDutyAutomatic);
                                            }
                                            appController.getStEventDutyStatusEds().initEventEds();
                                        }
                                    } else {
                                        Log.d(LOG_TAG, "Not away from " + exemptDistance + " air mile; distance: " + distance);
                                        // Within the distance, when Common.isUnidentified is set,
                                        // the flags flip back and the same four-event sequence is
                                        // written.
                                        if (Common.isUnidentified) {
                                            Common.isUser = true;
                                            Common.isUnidentified = false;
                                            appController.getStEventDutyStatusEds().setOtherReadings(new JSONObject(), EventType.OffDutyAutomatic);
                                            appController.getStEventDutyStatusEds().initEventEds();
                                            appController.getStEventDutyStatusEds().setOtherReadings(new JSONObject(), EventType.LogoutAutomatic);
                                            appController.getStEventDutyStatusEds().initEventEds();

                                            setUnidentifiedUser();
                                            appController.getStEventDutyStatusEds().setOtherReadings(new JSONObject(), EventType.LoginAutomatic);
                                            appController.getStEventDutyStatusEds().initEventEds();

                                            if (autoEventLog() != null) {
                                                appController.getStEventDutyStatusEds().setOtherReadings(new JSONObject(), autoEventLog());
                                            } else {
                                                appController.getStEventDutyStatusEds().setOtherReadings(new JSONObject(), EventType.OffDutyAutomatic);
                                            }
                                            appController.getStEventDutyStatusEds().initEventEds();
                                        }
                                    }
                                }

                            } else {
                                // Without an exempt rule, events are attributed to the logged-in
                                // driver.
                                setUser();
                            }
                        }
                    } catch (JSONException e) {
                        ErrorLog.mErrorLog(e);
                    }

                    if (SHOW_LOGCAT_GPS_SYNC) {
                        Log.d(LOG_TAG, "checkVinCount: " + checkVinCount + "interval: " + interval);
                    }
                    // The GPS list is saved every interval ticks while streaming. For example, a
                    // gpsDuration of 30000 ms gives interval 31, so saves happen on ticks 0, 31,
                    // 62 and so on.
                    if (interval > 0 && (checkVinCount % interval == 0) && obd.getStreaming()) {
                        if (SHOW_LOGCAT_GPS_SYNC) {
                            Log.d(LOG_TAG, "checkVinCount: " + checkVinCount + "interval: " + interval + "(checkVinCount % interval) " + checkVinCount % interval);
                        }
                        appController.getGpSTrackingHelper().saveGPSTrackingList();
                    }

                    /**
                     * Creates events at the last and first second of the day.
                     */
                    if (Configurations.CAPTURE_MIDNIGHT_EVENT.contains(String.valueOf(DosTouchListener.dutyStatusFlag))) {
                        if (Calculation.lastSecond(appController)) {
                            JSONObject otherReadings = new JSONObject();
                            appController.getStEventDutyStatusEds().setOtherReadings(otherReadings, EventType.MidNightLast);
                            appController.getStEventDutyStatusEds().initEventEds();
                        }
                        if (Calculation.firstSecond(appController)) {
                            JSONObject otherReadings = new JSONObject();
                            appController.getStEventDutyStatusEds().setOtherReadings(otherReadings, EventType.MidNightFirst);
                            appController.getStEventDutyStatusEds().initEventEds();
                        }
                    }


                    // Mark GPS sync as complete when nothing was pushed for more than a minute
                    if ((System.currentTimeMillis() - pushedGPSTrackingLogTime) > 1 * 60 * 1000) {
                        if (!pushGPSTrackingLog.equals("complete")) {
                            pushGPSTrackingLog = CommonKt.Companion.updateSyncStat(pushGPSTrackingLog, "complete");
                            appController.checkNextGPSLog();
                        }
                    }
                    if (appController.getCurrentActivity() instanceof DashboardActivity) {

                        /**
                         * Show the ELD connection view when SSID status is 0
                         */
                        if (appController.getSsidStatus() == 0) {
                            // Posted to the handler because this task runs on the Timer thread,
                            // not the UI thread.
                            appController.getHandler().post(() -> {
                                View view = appController.getCurrentActivity().findViewById(R.id.dash_con_eld);
                                if (view != null) {
                                    view.setVisibility(View.VISIBLE);
                                }
                            });
                        }

                        ((DashboardActivity) appController.getCurrentActivity()).showDashboardDebug();
                    }

                }

            };
        }
        if (checkVinTimer == null) {
            checkVinTimer = new Timer();
            /**
             * Runs Vin checker for every second,
             * to identify the moving and idling with in the interval time.
             */
            Log.d(LOG_TAG, "Schedule checkVinTask at " + 1000);
            // The task starts immediately and repeats every 1000 ms. Timer.schedule uses fixed
            // delay, so a slow tick pushes all later ticks back.
            checkVinTimer.schedule(checkVinTask, 0, 1000);
        }
        Log.i(LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
    }

    /**
     * Tracks readings that go backwards. A reading below the stored value saves the old value as
     * the illegal marker, and a later reading above that marker clears it to "-1". For example,
     * stored 120000 and reading 119500 save 120000; a later reading of 120001 clears it.
     */
    void setOdometerAndVehicleHoursValue(OBDController obd) {
        if (obd.getConnected()) {
            if ((!obd.getEngineMiles().isEmpty()) && (!obd.getEngineMiles().contains("-1")) && (!obd.getEngineMiles().equals("0"))) {
                // A non-numeric odometer string makes Long.parseLong throw NumberFormatException
                // out of this method.
                long reading_odo = Long.parseLong(obd.getEngineMiles());
                long previous_ode = Long.parseLong(appController.getPrefManager().get(appController.getPrefManager().getOdometerKeyWithDriverId(), "-1"));

                if (reading_odo < previous_ode) {
                    appController.getPrefManager().update("LAST_ILLEGAL_ODOMETER_VALUE_SAVED", String.valueOf(previous_ode));
                }
                if (reading_odo > Long.parseLong(appController.getPrefManager().get("LAST_ILLEGAL_ODOMETER_VALUE_SAVED", "-1"))) {
                    appController.getPrefManager().update("LAST_ILLEGAL_ODOMETER_VALUE_SAVED", "-1");
                }
            }

            // Engine hours follow the same backwards-reading rule as the odometer, using doubles.
            if (obd.getStreamBean().getEngineHours() > 0) {
                double engine_hours = obd.getStreamBean().getEngineHours();

                String engine_hour = appController.getPrefManager().getEngineHoursKeyWithDriverId();
                Double _engine_hour = Double.parseDouble(appController.getPrefManager().get(engine_hour, "-1"));

                if (engine_hours < _engine_hour) {
                    appController.getPrefManager().update("LAST_ILLEGAL_ENGINE_HOURS_VALUE_SAVED", String.valueOf(_engine_hour));
                }
                if (engine_hours > Double.parseDouble(appController.getPrefManager().get("LAST_ILLEGAL_ENGINE_HOURS_VALUE_SAVED", "-1"))) {
                    appController.getPrefManager().update("LAST_ILLEGAL_ENGINE_HOURS_VALUE_SAVED", "-1");
                }

            }
        } else {
            // When disconnected, both illegal markers are reset to "-1".
            appController.getPrefManager().update("LAST_ILLEGAL_ODOMETER_VALUE_SAVED", "-1");
            appController.getPrefManager().update("LAST_ILLEGAL_ENGINE_HOURS_VALUE_SAVED", "-1");

        }

    }

    /**
     * Create an intermediate log for duty status change
     */
    private void addIntermediateLog() {
        // The count is zeroed first so the next tick cannot fire again. The hourly timer and the
        // notification flag are reset for the next cycle.
        intermediateCount = 0;
        stopHourlyIntermediateTimer();
        isELDisconnectedNotificationShown = false;

        // The engine power entry check runs before the intermediate event is written.
        appController.getStEventDutyStatusEds().checkEngineUpOrShutDownEntry();

        // Conventional location by default, and reduced location in mode 1. The driver details are
        // passed as the other readings.
        EventType eventType = EventType.SpConventionalLocation;
        if (DosTouchListener.modStatusFlag == 1) {
            /** Special driving event **/
            eventType = EventType.SpReducedLocation;
        }
        appController.getStEventDutyStatusEds().setOtherReadings(
                appController.getDriverDetails(), eventType);

        Log.d(LOG_TAG, "insert log intermediate event");
        appController.getStEventDutyStatusEds().initEventEds();

    }

    /**
     * Method which will return auto event based on current duty status
     *
     * @return EventType:
     */
    private EventType autoEventLog() {
        // Maps duty flags 0 to 3 to their automatic event types. Any other value returns null, and
        // callers fall back to automatic off-duty.
        EventType eventType = null;
        switch (DosTouchListener.dutyStatusFlag) {
            case 0:
                eventType = EventType.OffDutyAutomatic;
                break;
            case 1:
                eventType = EventType.SleeperBerthAutomatic;
                break;
            case 2:
                eventType = EventType.DrivingAutomatic;
                break;
            case 3:
                eventType = EventType.OdNotDrivingAutomatic;
                break;
        }
        return eventType;
    }

    /**
     * Sets up the current user.
     */
    private void setUser() {
        // Uses the loginId for user, creator and modifier. Without it, the user is empty and the
        // creator and modifier are "anonymous"; a null driver record changes nothing.
        JSONObject userDetails = appController.getDriverDetails();
        if (userDetails != null) {
            try {
                String user = userDetails.has("loginId") ? userDetails.getString("loginId") : "";
                String createdBy = userDetails.has("loginId") ? userDetails.getString("loginId") : "anonymous";
                String modifiedBy = userDetails.has("loginId") ? userDetails.getString("loginId") : "anonymous";

                appController.getStEventDutyStatusEds().setUser(user);
                appController.getStEventDutyStatusEds().setCreatedBy(createdBy);
                appController.getStEventDutyStatusEds().setModifiedBy(modifiedBy);
            } catch (JSONException e) {
                ErrorLog.mErrorLog(e);
            }
        }
    }

    /**
     * Set user as unidentified/D0
     */
    private void setUnidentifiedUser() {

        Log.d(LOG_TAG, "Entering setUnidentifiedUser");
        JSONObject userDetails = appController.getDriverDetails();
        try {
            String user;
            // The user is the company id with "D0" appended; for example, "42" gives "42D0", and a
            // missing id gives "0D0".
            user = userDetails.has("companyId") ? userDetails.getString("companyId") : "0";
            user += "D0";

            appController.getStEventDutyStatusEds().setUser(user);
            appController.getStEventDutyStatusEds().setCreatedBy(user);
            appController.getStEventDutyStatusEds().setModifiedBy(user);

        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
        }
    }

    /**
     * Add debug data to list for reporting and testing purpose
     *
     * @param status: status passed along with the debug data
     */
    public void addDebugData(String status) {
        Log.i(LOG_TAG, Constants.LOG_ENTER + className + " - addDebugData");

        OBDController obd = appController.getObdController();

        // Copies the splash adapter's lines and forwards them only if there are more than two.
        if (obd.getSplashAdapter() != null) {
            ArrayAdapter<String> debugData = obd.getSplashAdapter();
            ArrayList<String> tempList = new ArrayList<>();

            for (int i = 0; i < debugData.getCount(); i++) {
                tempList.add(debugData.getItem(i));
            }

            if (tempList.size() > 2) {
                appController.addDebugData(tempList, status);
            }
        }

        Log.i(LOG_TAG, Constants.LOG_EXIT + className + " - addDebugData");
    }

    public void stopVinCheck() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);

        // A cancelled TimerTask cannot be scheduled again, so the task is nulled and the next
        // startVinCheck builds a new one with the current counters.
        if (checkVinTask != null) {
            Log.d(LOG_TAG, "checkVinTask is cancelled");
            checkVinTask.cancel();
        }

        checkVinTask = null;

        Log.d(LOG_TAG, "checkVinTask is reset");

        // purge removes cancelled tasks and cancel stops future runs; a tick already running still
        // finishes.
        if (checkVinTimer != null) {
            checkVinTimer.purge();
            checkVinTimer.cancel();
        }

        checkVinTimer = null;

        Log.i(LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);

    }

    public void stopHourlyIntermediateCheck() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);

        // Nulling the task lets setHourlyIntermediateTimerTask build a fresh one before the next
        // schedule.
        if (checkIntermediateHourlyTask != null) {
            Log.d(LOG_TAG, "checkIntermediateHourlyTask is cancelled");
            checkIntermediateHourlyTask.cancel();
        }
        checkIntermediateHourlyTask = null;

        stopHourlyIntermediateTimer();
    }

    private void startHourlyIntermediateTimerCheck(int intermediateCount) {

        // Time left in the interval, in milliseconds. For example, a count of 600 s leaves
        // INTERMEDIATE_INTERVAL − 600000. Nothing is scheduled once the interval has passed.
        long timeRemaining = Constants.INTERMEDIATE_INTERVAL - (intermediateCount * 1000L);
        if (timeRemaining > 0) {
            // The old task and timer are dropped first, because their cancelled task cannot be
            // reused.
            stopHourlyIntermediateCheck();
            setHourlyIntermediateTimerTask();

            if (intermediateHourlyTimer == null) {
                intermediateHourlyTimer = new Timer();
                // The first run is immediate, and after that it repeats every remaining time plus
                // 60 s.
                intermediateHourlyTimer.schedule(checkIntermediateHourlyTask, 0, timeRemaining + (60 * 1000));
            }
        }
    }

    private void setHourlyIntermediateTimerTask() {
        if (checkIntermediateHourlyTask == null) {
            checkIntermediateHourlyTask = new TimerTask() {
                @Override
                public void run() {

                    // Recomputes the count from the database instead of the tick counter, using
                    // the same disconnection rule. It writes only while the preference is still
                    // set and the stored flag is 1.
                    if (DosTouchListener.isDriving() && DosTouchListener.modStatusFlag == 0) {
                        long[] lastIntermediateEntry = eventDbHandler.getLastIntermediateStatus();
                        long intermediateLastEntryTimeStamp = lastIntermediateEntry[0];
                        long currentTimeStamp = System.currentTimeMillis();

                        int intermediateCount = (int) ((currentTimeStamp - intermediateLastEntryTimeStamp) / 1000);

                        /**
                         * If the ELD was disconnected after the latest entry,
                         * count from the last disconnection instead.
                         */
                        long lastELDDisconnectionTimeStamp = eventDbHandler.getLastConnectionDisconnectionTimeStamp("1");
                        if (lastELDDisconnectionTimeStamp != -1 && lastELDDisconnectionTimeStamp > intermediateLastEntryTimeStamp) {
                            intermediateCount = (int) ((currentTimeStamp - lastELDDisconnectionTimeStamp) / 1000);
                        }
                        boolean isIgnitionOn = lastIntermediateEntry[1] == 1;
                        if (isIgnitionOn && intermediateCount > 0) {
                            if (AppController.IS_ELD && (intermediateCount >= Constants.INTERMEDIATE_INTERVAL / 1000) &&
                                    (Configurations.TEST_INTERMEDIATE_LOGS || (appController.getObdController().getStreaming() && DosTouchListener.modStatusFlag == 0 && DosTouchListener.isDriving()))) {
                                if (appController.getPrefManager().get("RUN_HOURLY_INTERMEDIATE_TIMER", false)) {
                                    // addIntermediateLog also stops the hourly timer, so this run
                                    // ends its own schedule.
                                    addIntermediateLog();
                                }
                            }
                        }
                    }
                }
            };
        }
    }

    private void stopHourlyIntermediateTimer() {
        Log.d(LOG_TAG, "intermediateHourlyTimer is reset");
        if (intermediateHourlyTimer != null) {
            intermediateHourlyTimer.purge();
            intermediateHourlyTimer.cancel();
        }
        intermediateHourlyTimer = null;
    }

    /**
     * Reset timers used for handling obd connections
     */
    public void resetObdSpeedCheckTimer() {
        // Cancels the idle countdown, if one was created, without discarding it.
        if (ObdConnectCounter.checkDrivingIdleCount != null) {
            Log.d(LOG_TAG, "Idle counter reset");
            ObdConnectCounter.checkDrivingIdleCount.cancel();
        }
    }

    /**
     * Calling violation calculation in every minute.
     */
    public void startCheckViolation() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);

        if (checkViolationTask == null) {
            checkViolationTask = new TimerTask() {
                @Override
                public void run() {
                    // Runs only when a user exists and the logged-in user's first name is not
                    // "Unidentified".
                    UserDbHelper userDbHelper = new UserDbHelper(appController);
                    if (userDbHelper.hasUsers()) {
                        JSONObject userDetails = userDbHelper.getLoginUser();
                        if (userDetails != null) {
                            try {
                                if (!userDetails.getString("firstName").equals("Unidentified")) {
                                    if (checkViolationCount == 10) {
                                        checkViolationCount = 0;
                                    }
                                    getDOSViolation();
                                }
                            } catch (JSONException e) {
                                ErrorLog.mErrorLog(e);
                            }
                        }
                    }
                }
            };
        }

        if (checkViolationTimer == null) {
            checkViolationTimer = new Timer();
            // Runs immediately and then every 60000 ms.
            checkViolationTimer.schedule(checkViolationTask, 0, 60000);
        }
        Log.i(LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
    }

    /**
     * Create automatic duty status event for speed change
     *
     * @param type: String.
     *              Cases: "speed increased", "speed zero".
     */
    private void changeAutoEvent(String type) {

        /*
         * Creating events only when data is streaming
         */
        if (!appController.getObdController().getStreaming())
            return;

        // Does nothing unless data is streaming. "speed zero" builds and starts a new idle
        // countdown on the UI thread, while the latches are set at once on the Timer thread.
        switch (type) {
            case "speed zero":
                appController.getCurrentActivity().runOnUiThread(() -> {
                    appController.getObdConnectCounter().creteCheckDrivingIdleCount();
                    if (Configurations.testMode) {
                        String msg = "Idle timer started at " + new Date() + " for " + (Constants.IDLE_INTERVAL / 1000) + " seconds";
                        DashboardActivity.addDashboardDebugText("\n" + msg);
                    }
                    ObdConnectCounter.checkDrivingIdleCount.start();
                });
                ObdConnectCounter.checkSpeedIncrease = true;
                ObdConnectCounter.checkIdleFor0 = false;
                break;
            case "speed increased":
                // The driving event, break reset and duty flag 2 apply only without an active
                // agricultural exemption. The latches are set either way, so the same edge is not
                // handled twice.
                if (!Configurations.hasAgExemptionActive) {
                    appController.getStEventDutyStatusEds().checkEngineUpOrShutDownEntry();
                    JSONObject otherReadings = new JSONObject();
                    appController.getStEventDutyStatusEds().setOtherReadings(otherReadings, EventType.DrivingAutomatic);
                    appController.getPrefManager().update(Common.getIsBreak(appController), false);
                    Log.d(LOG_TAG, "insert log driving automatic from speed increase");
                    appController.getStEventDutyStatusEds().initEventEds();
                    appController.updateLogSetForViolation(-1L, null);
                    if (appController.getCurrentActivity() instanceof DashboardActivity) {
                        ((DashboardActivity) appController.getCurrentActivity()).refreshLogUI();
                    }
                    DosTouchListener.dutyStatusFlag = 2;
                }
                ObdConnectCounter.checkIdleFor0 = true;
                ObdConnectCounter.checkSpeedIncrease = false;

                break;
        }

    }

    /**
     * Get driving distance and violations
     */
    public void getDOSViolation() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);

        // Recalculation needs the violation calculator and at least one duty log entry. The time
        // and offset are refreshed before recalculating at the current time.
        if ((appController.getVc() != null) && (appController.getVc().getAnalysis().getDutyLogList().getHead() != null)) {
            Common.getCurrentTime(appController);
            Calculation.getOffSet();
            appController.getVc().recalculate(System.currentTimeMillis());

            if (appController.getCurrentActivity() instanceof DashboardActivity) {
                ((DashboardActivity) appController.getCurrentActivity()).refreshLogUI();
            }
        }
        Log.i(LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
    }

    public void promptChangeOfMOD() {

        // modStatus is a comma-separated value, and only a first element of "0" allows the prompt.
        // A missing key leaves the default "0".
        String role = "0";
        try {
            role = appController.getDriverDetails().getString("modStatus");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (role.split(",")[0].equals("0")) {
            if (appController.getCurrentActivity() instanceof DashboardActivity) {

                if (obdDialog == null) obdDialog = new ObdDialog(appController.getCurrentActivity());

                // In mode 1 the dialog is shown with its countdown if createModChangeDialog allows
                // it; otherwise the mode change is applied after 2000 ms.
                if (DosTouchListener.modStatusFlag == 1) {
                    Log.d(LOG_TAG, "prompt to change of mod");
                    appController.getHandler().post(() -> {
                        if (obdDialog.createModChangeDialog()) {
                            obdDialog.showDialog(obdDialog.modChangeDialog);
                            obdDialog.startModChangeDialogCountdown();
                        }
                    });
                } else {
                    appController.getHandler().postDelayed(() -> obdDialog.modChanged(), 2000);
                }

            }
        }
    }

    private SettingsActivity.UICallBack getSettingUICallBack() {
        return settingUICallBack;
    }

    public void setSettingUICallBack(SettingsActivity.UICallBack settingUICallBack) {
        this.settingUICallBack = settingUICallBack;
        if (settingUICallBack != null) {
            CommonKt.checkAndUpdateConnectivity(appController, getSettingUICallBack());
        }
    }

    public static void setInterval(long i) {
        // Converts milliseconds to ticks and adds one. Values below the default use the default;
        // for example, 30000 gives 31.
        interval = (i < Constants.DEFAULT_GPS_TRACK_INTERVAL) ? Constants.DEFAULT_GPS_TRACK_INTERVAL / 1000 + 1 : ((i / 1000) + 1);
    }

}
