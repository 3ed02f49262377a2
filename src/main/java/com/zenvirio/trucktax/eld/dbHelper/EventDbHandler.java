/*
 * Stores and queries a driver's duty events in two SQLite tables, st_event_log_el and
 * event_log_edit_history, through one SQLiteOpenHelper. Live events enter through
 * insertEventDutyStatusEds. It fills missing odometer, engine hours, speed and location from saved
 * preferences or earlier rows, numbers the row from the sqlite_sequence counter kept by getLogId,
 * then starts the push and data-sync callbacks. Server downloads are stored as "complete" rows.
 * Driver edits, splits, deletions and annotations wait as "pending" edit-history rows until the
 * update methods apply the server's answers to the event table.
 */
package com.zenvirio.trucktax.eld.dbHelper;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.AsyncTask;
import android.util.Log;
import android.util.Pair;
import com.zenvirio.eld.violation.DutyLogList;
import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.activity.DashboardActivity;
import com.zenvirio.trucktax.eld.activity.fragment.SelfInspectionFragmentNew;
import com.zenvirio.trucktax.eld.bean.EventLogs;
import com.zenvirio.trucktax.eld.bean.StEventDutyStatusEds;
import com.zenvirio.trucktax.eld.bean.enums.BuildVariants;
import com.zenvirio.trucktax.eld.bean.enums.EventType;
import com.zenvirio.trucktax.eld.common.Calculation;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.CommonKt;
import com.zenvirio.trucktax.eld.common.Configurations;
import com.zenvirio.trucktax.eld.common.Constants;
import com.zenvirio.trucktax.eld.common.ErrorLog;
import com.zenvirio.trucktax.eld.common.FusedLatLongConnect;
import com.zenvirio.trucktax.eld.common.listener.DataSyncTypes;
import com.zenvirio.trucktax.eld.common.listener.DosTouchListener;
import com.zenvirio.trucktax.eld.plus.framework.db.db.DatabaseService;
import com.zenvirio.trucktax.eld.plus.modules.codriver.data.DriverEntity;
import com.zenvirio.trucktax.eld.service.DataRefreshManager;
import com.zenvirio.trucktax.eld.service.PushEventLogApi;
import com.zenvirio.trucktax.eld.service.retrofit.model.GetDriverDutyForDayPojo;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps no connection open between calls: each method gets a database from the helper and closes
 * it, mostly through try-with-resources, so the next call opens it again. Event rows are told
 * apart by eventSeqId and by the user column, where the company id followed by "D0" stands for the
 * unidentified driver. Rows with activeStatus "0" are hidden from every reader that filters on
 * active rows.
 */
public class EventDbHandler extends SQLiteOpenHelper {
    /**
     * Labels the enter and exit log lines of the object-based insert.
     */
    private final String className = "EventDbHandler";

    /**
     * Last eventSeqId handed out by getLogId. It is static, so every instance and the co-driver
     * background task write the same slot, and each insert path reads it right after calling
     * getLogId.
     */
    private static int logId = 0;

    /**
     * Supplies driver details, preferences, the OBD controller, the violation calculator and the
     * sync hooks used throughout; it is also the Context given to the helper.
     */
    private final AppController appController;

    /**
     * Flags for updateMissingData. A column is patched only while its flag is true, and the flag
     * is cleared as soon as the column is queued, so each column is back-filled at most once per
     * process. The odometer and engine-hours flags start false, so those columns are skipped while
     * the flags stay false.
     */
    private static boolean missingEngineHours = false;
    private static boolean missingOdometer = false;
    private static boolean missingSSID = true, missingShippingNo = true, missingVIN = true;
    /**
     * Rows gathered by initHoursOfServiceLog for getHoursOfService. Each getHoursOfService call
     * replaces it with a new list before querying.
     */
    private ArrayList<String> dataDay = new ArrayList<>();

    /**
     * Row id of the latest insert made by insertEventDutyStatusEds. It is a field, not a local, so
     * the constraint retry and the co-driver copy can set it too; a value above 0 means a row was
     * written.
     */
    long status = 0;

    /**
     * @param appController context
     */
    public EventDbHandler(AppController appController) {
        // Opens the truckTaxEld database at schema version 38 with the default cursor factory.
        // onCreate and onUpgrade add no tables or columns. Here, coDriverIntermediate,
        // annotateStatus and the edit-history table are added only by the fallback ALTER TABLE and
        // CREATE TABLE statements in this class.
        super(appController, "truckTaxEld", null, 38);
        this.appController = appController;
    }
    /**
     * Builds one st_event_log_el row from a live event, filling gaps from saved values, and
     * inserts it unless notRepeatedLog reports the same status again. It then copies type 2 events
     * for a co-driver, sends duty status events to the violation calculator and starts the push.
     * Returns {row written, success}, where success is true only for a new type 1 or type 3 event
     * that is not an EventLogs instance. A UNIQUE constraint failure runs the whole method again
     * with a new eventSeqId.
     */
    public boolean[] insertEventDutyStatusEds(StEventDutyStatusEds ins_obj) throws JSONException {

        Log.d(Common.LOG_TAG, "TrackTime: " + new Date() + "| Start " + ins_obj.toString());

        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        // Reserves the next eventSeqId in sqlite_sequence before the row is built; the value lands
        // in the static logId read below. getLogId returns 0 when it had to create the counter
        // row, so the first row after that gets eventSeqId 0.
        logId = getLogId();

        // Get company id
        String eldCompanyId = appController.getDriverDetails() != null ?
                appController.getDriverDetails().getString("companyId") :
                appController.getPrefManager().get("companyId", "");

        // EventLogs events are recorded under the unidentified-driver user, the company id
        // followed by "D0". The company id comes from driver details, or from the saved preference
        // when no driver is logged in. Other events keep their own user unless it is null or "0";
        // in that case the logged-in driver's loginId is used, which needs driver details to be
        // present.
        boolean isEventLogInstance = ins_obj instanceof EventLogs;

        // Get user id
        String userId = isEventLogInstance ?
                eldCompanyId + "D0" :
                ins_obj.getUser() != null && !ins_obj.getUser().equals("0") ?
                        ins_obj.getUser() :
                        appController.getDriverDetails().getString("loginId");

        // Get login id
        String loginId;
        // createdBy and modifiedBy always name the logged-in driver, even for rows stored under
        // the unidentified user; without driver details, or when loginId cannot be read, both are
        // empty.
        try {
            loginId = appController.getDriverDetails() != null ? appController.getDriverDetails().getString("loginId") : "";
        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
            loginId = "";
        }

        // Add event values
        ContentValues cv = new ContentValues();

        // Event IDs
        cv.put("eventSeqId", logId);
        cv.put("user", userId);
        // EventLogs objects carry their own ssid and vin, while every other event takes the static
        // ssid and vin shared on StEventDutyStatusEds, that is, the values current at insert time.
        cv.put("ssid", isEventLogInstance ? ((EventLogs) ins_obj).getSsidU() : StEventDutyStatusEds.ssid);
        // An ssid counts as missing when it is null, empty, "-" or "0". Only the
        // TEST_MISSING_EVENT_DATA configuration acts on this, replacing the value with a test
        // value; otherwise the placeholder is stored.
        boolean missingSsidData = cv.getAsString("ssid") == null || cv.getAsString("ssid").isEmpty() || cv.getAsString("ssid").equals("-") || cv.getAsString("ssid").equals("" + 0);

        if(Configurations.TEST_MISSING_EVENT_DATA && missingSsidData)
            cv.put("ssid", "testSsid");

        cv.put("vin", isEventLogInstance ? ((EventLogs) ins_obj).getVinU() : StEventDutyStatusEds.vin);

        // A vin counts as missing when it is null, empty, "-" or "Not Available". As with the
        // ssid, only the test configuration replaces it, and otherwise the placeholder is stored
        // as given.
        boolean missingVinData = cv.getAsString("vin") == null || cv.getAsString("vin").isEmpty() || cv.getAsString("vin").equals("-") || cv.getAsString("vin").equals("Not Available");
        if (Configurations.TEST_MISSING_EVENT_DATA && missingVinData)
            cv.put("vin", "-1XKAD48X2DJ330213");

        if("eldmandate".equals(BuildVariants.carTesting.name()))
            cv.put("vin", appController.getPrefManager().get("vin", ""));

        // Event info
        cv.put("eventResequenceId", ins_obj.getEventReSequenceId());
        // recordStatus, recordOrigin, eventType and eventCode are copied unchanged, and the
        // branches below test the same getters, so the stored row and the fill-in decisions agree.
        cv.put("recordStatus", ins_obj.getRecordStatus());
        cv.put("recordOrigin", ins_obj.getRecordOrigin());
        cv.put("eventType", ins_obj.getEventType());
        cv.put("eventCode", ins_obj.getEventCode());

        // eventDateTime is the UTC instant and homeTerminalTime the same instant in home terminal
        // time (correctHomeTerminal derives one from the other with the home terminal offset).
        // Readers order by one or the other, so both are stored.
        cv.put("eventDateTime", ins_obj.getEventDateTime());
        cv.put("homeTerminalTime", ins_obj.getHomeTerminalTime());

        // Location info
        long currentTime = System.currentTimeMillis();
        // The saved time of the last connection, -1 when none. Because && binds tighter than ||,
        // the test below has three alternatives: a type 5 event no later than FIVE_MINUTES after
        // that time, a type 11 event with code 0, or a type 7 code 3 event whose
        // malFunctionDiagnoseStat is "1". Only these events get saved or looked-up fill-in values;
        // all others go to the else branch.
        long savedDisconnectionTime = appController.getPrefManager().get("LAST_CONNECTION_TIME_STAMP", (long) -1);

        // Check disconnection entry
        if(ins_obj.getEventType() == 5 && currentTime <= savedDisconnectionTime + Constants.FIVE_MINUTES
                || ins_obj.getEventType() == 11 && ins_obj.getEventCode() == 0 ||
                ins_obj.getEventType() == 7 && ins_obj.getEventCode() == 3 && ins_obj.getMalFunctionDiagnoseStat().equals("1")
        ) {
            // Odometer
            if(ins_obj.getVehicleMiles().isEmpty() || ins_obj.getVehicleMiles().equals("-1") || ins_obj.getVehicleMiles().equals("0")) {
                // Odometer counts as missing when empty, "-1" or "0". The type 7 code 3 "1" event
                // always takes the miles of the driver's last type 11 code 0 event. Other events
                // take the saved per-driver odometer when USE_SAVED_VALUES (default true) allows
                // it and the saved value is neither "0" nor "-1"; otherwise they keep their own
                // value. Example: an event with "0" and a saved "125400" stores "125400".
                String savedOdometerValue = appController.getPrefManager().get(
                        appController.getPrefManager().getOdometerKeyWithDriverId(), "-1");

                // The malfunction case ignores USE_SAVED_VALUES and the saved value;
                // getLastDisconnectionVehicleMiles returns "-1" when the driver has no type 11
                // code 0 event, and that is stored.
                if(ins_obj.getEventType() == 7 && ins_obj.getEventCode() == 3 && ins_obj.getMalFunctionDiagnoseStat().equals("1"))
                    cv.put("vehicleMiles", getLastDisconnectionVehicleMiles("0"));
                else if (appController.getPrefManager().get("USE_SAVED_VALUES", true) &&
                        !savedOdometerValue.equals("0") && !savedOdometerValue.equals("-1"))
                    cv.put("vehicleMiles", savedOdometerValue);
                else
                    cv.put("vehicleMiles", ins_obj.getVehicleMiles());
            }
            else if(ins_obj.getEventType() == 7 && ins_obj.getEventCode() == 3 && ins_obj.getMalFunctionDiagnoseStat().equals("1"))
                cv.put("vehicleMiles", getLastDisconnectionVehicleMiles("0"));
            else
                cv.put("vehicleMiles", ins_obj.getVehicleMiles());

            // Engine Hours
            if(ins_obj.getVehicleHours().isEmpty() || ins_obj.getVehicleHours().equals("-1") || ins_obj.getVehicleHours().equals("0")) {
                // Engine hours follow the odometer rules, except that a saved value is refused
                // when it merely contains "-1", so for example "-1.5" is refused as well.
                String savedEngineHoursValue = appController.getPrefManager().get(
                        appController.getPrefManager().getEngineHoursKeyWithDriverId(), "-1");

                // The malfunction case takes the hours of the driver's last type 11 code 0 event,
                // or "-1" when none exists.
                if(ins_obj.getEventType() == 7 && ins_obj.getEventCode() == 3 && ins_obj.getMalFunctionDiagnoseStat().equals("1"))
                    cv.put("vehicleHours", getLastDisconnectionVehicleHours("0"));
                else if (appController.getPrefManager().get("USE_SAVED_VALUES", true) &&
                        !savedEngineHoursValue.equals("0") && !savedEngineHoursValue.contains("-1"))
                    cv.put("vehicleHours", savedEngineHoursValue);
                else
                    cv.put("vehicleHours", ins_obj.getVehicleHours());
            }
            else if(ins_obj.getEventType() == 7 && ins_obj.getEventCode() == 3 && ins_obj.getMalFunctionDiagnoseStat().equals("1"))
                cv.put("vehicleHours", getLastDisconnectionVehicleHours("0"));
            else
                cv.put("vehicleHours", ins_obj.getVehicleHours());

            // Speed
            if(ins_obj.getVehicleSpeed().isEmpty() || ins_obj.getVehicleSpeed().equals("-1")) {
                // Speed counts as missing only when empty or "-1", so a speed of "0" is kept. The
                // saved speed defaults to "0", so with USE_SAVED_VALUES on, a missing speed
                // becomes "0" when nothing was saved.
                String savedSpeedValue = appController.getPrefManager().get(
                        appController.getPrefManager().getSpeedKeyWithDriverId(), "0");
                if (appController.getPrefManager().get("USE_SAVED_VALUES", true) &&
                        !savedSpeedValue.contains("-1"))
                    cv.put("vehicleSpeed", savedSpeedValue);
                else
                    cv.put("vehicleSpeed", ins_obj.getVehicleSpeed());
            }
            else
                cv.put("vehicleSpeed", ins_obj.getVehicleSpeed());

            // Latitude & Longitude
            String[] lastLatLong = {"0.000000", "0.000000"};

            // Latitude counts as missing when empty, "0.000000", "-" or "X". The malfunction case
            // always replaces it with the latitude of the event's user's latest row with positive
            // miles, and keeps the pair in lastLatLong so the longitude step reuses the same row.
            // Latitude must therefore be handled before longitude.
            if(ins_obj.getLatitude().isEmpty() || ins_obj.getLatitude().equals("0.000000") ||
                    ins_obj.getLatitude().equals("-") || ins_obj.getLatitude().equals("X")) {
                // The saved latitude defaults to "X", which the check below refuses, so without a
                // saved value the event keeps its own latitude, placeholder included.
                String savedLatValue = appController.getPrefManager().get(
                        appController.getPrefManager().getLatitudeKeyWithDriverId(), "X");
                if(ins_obj.getEventType() == 7 && ins_obj.getEventCode() == 3 && ins_obj.getMalFunctionDiagnoseStat().equals("1")) {
                    // This lookup uses the event's own user, while the miles and hours lookups
                    // above use the logged-in driver's loginId.
                    lastLatLong = getLastLatLong(ins_obj.getUser());
                    cv.put("latitude", lastLatLong[0]);
                }
                else if (appController.getPrefManager().get("USE_SAVED_VALUES", true) &&
                        !savedLatValue.equals("-") && !savedLatValue.contains("X"))
                    cv.put("latitude", savedLatValue);
                else
                    cv.put("latitude", ins_obj.getLatitude());
            }
            else if(ins_obj.getEventType() == 7 && ins_obj.getEventCode() == 3 && ins_obj.getMalFunctionDiagnoseStat().equals("1")) {
                // Even a valid latitude is replaced in the malfunction case, so both coordinates
                // always come from the same stored row.
                lastLatLong = getLastLatLong(ins_obj.getUser());
                cv.put("latitude", lastLatLong[0]);
            }
            else
                cv.put("latitude", ins_obj.getLatitude());

            // Longitude uses the same missing-value test. In the malfunction case it takes
            // lastLatLong[1], set by the latitude step; it stays "0.000000" only when that lookup
            // found no row.
            if(ins_obj.getLongitude().isEmpty() || ins_obj.getLongitude().equals("0.000000") ||
                    ins_obj.getLongitude().equals("-") || ins_obj.getLongitude().equals("X")) {
                // The saved longitude defaults to "X" and is refused like the latitude, so a
                // missing longitude without a saved value is stored as given.
                String savedLongValue = appController.getPrefManager().get(
                        appController.getPrefManager().getLongitudeKeyWithDriverId(), "X");
                if(ins_obj.getEventType() == 7 && ins_obj.getEventCode() == 3 && ins_obj.getMalFunctionDiagnoseStat().equals("1"))
                    cv.put("longitude", lastLatLong[1]);
                else if (appController.getPrefManager().get("USE_SAVED_VALUES", true) &&
                        !savedLongValue.equals("-") && !savedLongValue.contains("X"))
                    cv.put("longitude", savedLongValue);
                else
                    cv.put("longitude", ins_obj.getLongitude());
            }
            else if(ins_obj.getEventType() == 7 && ins_obj.getEventCode() == 3 && ins_obj.getMalFunctionDiagnoseStat().equals("1"))
                cv.put("longitude", lastLatLong[1]);
            else
                cv.put("longitude", ins_obj.getLongitude());
        }
        else {
            // Events outside the three fill-in cases store miles, hours and speed exactly as
            // given, placeholders included.
            cv.put("vehicleMiles", ins_obj.getVehicleMiles());
            cv.put("vehicleHours", ins_obj.getVehicleHours());
            cv.put("vehicleSpeed", ins_obj.getVehicleSpeed());

            // Type 7 events still replace a missing latitude or longitude with the saved
            // per-driver value, each coordinate judged on its own, with no database lookup.
            if (ins_obj.getEventType() == 7) {
                if (ins_obj.getLatitude().isEmpty() || ins_obj.getLatitude().equals("0.000000") ||
                        ins_obj.getLatitude().equals("-") || ins_obj.getLatitude().equals("X")) {
                    String savedLatValue = appController.getPrefManager().get(
                            appController.getPrefManager().getLatitudeKeyWithDriverId(), "X");
                    if (appController.getPrefManager().get("USE_SAVED_VALUES", true) &&
                            !savedLatValue.equals("-") && !savedLatValue.contains("X"))
                        cv.put("latitude", savedLatValue);
                    else
                        cv.put("latitude", ins_obj.getLatitude());
                } else
                    cv.put("latitude", ins_obj.getLatitude());

                if (ins_obj.getLongitude().isEmpty() || ins_obj.getLongitude().equals("0.000000") ||
                        ins_obj.getLongitude().equals("-") || ins_obj.getLongitude().equals("X")) {
                    String savedLongValue = appController.getPrefManager().get(
                            appController.getPrefManager().getLongitudeKeyWithDriverId(), "X");
                    if (appController.getPrefManager().get("USE_SAVED_VALUES", true) &&
                            !savedLongValue.equals("-") && !savedLongValue.contains("X"))
                        cv.put("longitude", savedLongValue);
                    else
                        cv.put("longitude", ins_obj.getLongitude());
                } else
                    cv.put("longitude", ins_obj.getLongitude());
            } else {
                // Check location
                if (ins_obj.getLongitude().isEmpty() || ins_obj.getLongitude().equals("0.000000") ||
                        ins_obj.getLongitude().equals("-") || ins_obj.getLongitude().equals("X")) {
                    // Fall back to the fused location when available
                    if (FusedLatLongConnect.isLocationAvailable() && !FusedLatLongConnect.getLatitude().equals("-")
                            && !FusedLatLongConnect.getLongitude().equals("-")) {
                        // Both coordinates come from the same fused fix, even though only the
                        // event's longitude was tested; a valid latitude in the event is replaced
                        // too.
                        cv.put("latitude", FusedLatLongConnect.getLatitude());
                        cv.put("longitude", FusedLatLongConnect.getLongitude());
                    } else {
                        // Without a usable fused fix, the event's own coordinates are stored,
                        // placeholders included.
                        cv.put("latitude", ins_obj.getLatitude());
                        cv.put("longitude", ins_obj.getLongitude());
                    }
                } else {
                    cv.put("latitude", ins_obj.getLatitude());
                    cv.put("longitude", ins_obj.getLongitude());
                }
            }
        }

        // Other info
        cv.put("engineTime", ins_obj.getEngineTime());
        cv.put("distanceCordinates", ins_obj.getDistanceCoordinates());

        // The malfunction and data-diagnostic indicators are stored as given; ContentValues binds
        // a Boolean as 1 or 0.
        cv.put("malFuncIndicator", ins_obj.isMalFuncIndicator());
        cv.put("malFunctionDiagnoseStat", ins_obj.getMalFunctionDiagnoseStat());
        cv.put("ddeIndicator", ins_obj.isDdeIndicator());

        cv.put("eventComments", ins_obj.getEventComments());
        cv.put("locationDescription", ins_obj.getLocationDescription());

        cv.put("checkSumValue", ins_obj.getCheckSumValue());
        String sn = ins_obj.getShippingNumber();
        cv.put("shippingNumber", sn);

        if(sn != null && !sn.isEmpty()) {
            sn.equals("" + 0);
        }

        /* Default fields */
        cv.put("activeStatus", ins_obj.isActiveStatus());
        // createdAt holds the event object's creation time as text. stampExist later matches on
        // this column, together with type, code and company, to detect an event that is already
        // stored.
        cv.put("createdAt", String.valueOf(ins_obj.getCreatedAt()));
        cv.put("createdBy", loginId);
        cv.put("modifiedAt", String.valueOf(ins_obj.getModifiedAt()));
        cv.put("modifiedBy", loginId);
        // companyId comes from the event object, not from the driver details used to build the
        // unidentified user id above.
        cv.put("companyId", ins_obj.getCompanyId());

        String uuid = appController.getPrefManager().get("uuid", "");
        cv.put("modelnmake", Constants.modelAndMake + " Uuid: " + uuid);
        cv.put("osversion", Constants.osVersion);
        cv.put("firmwareVersion", StEventDutyStatusEds.version);
        // New rows start unannotated; saveEditHistory and updateDsInEventLog are the paths in this
        // class that set annotateStatus.
        cv.put("annotateStatus", 0);
        // Time zone and zone id are the device settings held in Constants at insert time, not
        // values carried by the event.
        cv.put("timeZone", Constants.currentTimeZone);
        cv.put("timeZoneId", Constants.currentTimeZoneId);

        // Accumulated engine miles and hours are written only for a real driver. They are left
        // unset for the companyId + "D0" unidentified user, which also covers every EventLogs
        // event.
        if(!userId.endsWith("D0")) {
            cv.put("accumEngineMiles", ins_obj.getAccumulatedEngineMiles());
            cv.put("accumEngineHours", ins_obj.getAccumulatedEngineHours());
        }

        // 0 marks a row inserted for its own user; the co-driver copy made after the insert stores
        // 1. Type 5 code 1 events are saved as "unSynced" and all others as "pending", and
        // updateMissingData later treats "unSynced" like a sent row, moving it to "update".
        cv.put("coDriverIntermediate", 0);
        // Put flag to check disconnection event
        if(ins_obj.getEventType() == 5 && ins_obj.getEventCode() == 1)
            cv.put("syncStatus", "unSynced");
        else
            cv.put("syncStatus", "pending");

        // For type 7 events malFuncDesc comes from the diagnose object on the app's shared
        // StEventDutyStatusEds, not from the event passed in; every other type stores an empty
        // string.
        if(ins_obj.getEventType() == 7)
            cv.put("malFuncDesc", appController.getStEventDutyStatusEds().getDiagnose().malFuncDesc);
        else
            cv.put("malFuncDesc", "");

        // Put certification date
        cv.put("certificationDate", ins_obj.getCertificationDate());

        /* Add sequence number, timestamp & source */
        if (userId.endsWith("D0") || ins_obj.getEventType() == 11 ||
                 (ins_obj.getEventType() == 7 &&
                (ins_obj.getMalFunctionDiagnoseStat().equals("1") ||
                        ins_obj.getMalFunctionDiagnoseStat().equals("P")))) {
            // Unidentified-user rows, type 11 rows and type 7 rows with status "1" or "P" take
            // their sequence number and UTC stamp from the OBD controller when recordOrigin is 1.
            // Any other origin gets -1 for sequence and source and reuses eventDateTime as
            // time_stamp_utc.
            if (ins_obj.getRecordOrigin() != 1) {
                cv.put("sequence_number", -1);
                cv.put("time_stamp_utc", ins_obj.getEventDateTime());
                cv.put("event_source", -1);
            } else {
                long stsObjectDateTime;

                // The OBD controller's own date and time strings are converted with
                // Calculation.getELDTimeDateStamp; if either string is empty, the event's
                // eventDateTime is used instead.
                String time = appController.getObdController().getTime();
                String date = appController.getObdController().getDate();
                if (time.isEmpty() || date.isEmpty()) {
                    stsObjectDateTime = ins_obj.getEventDateTime();
                } else {
                    Long timeStamp = Calculation.getELDTimeDateStamp(time, date);
                    stsObjectDateTime = timeStamp;
                }

                // event_source 1 marks rows whose sequence number was read from the OBD
                // controller.
                cv.put("sequence_number", appController.getObdController().getSeq());
                cv.put("time_stamp_utc", stsObjectDateTime);
                cv.put("event_source", 1);
            }
        } else {
            // For every other event the origin decides only sequence_number and event_source: the
            // OBD sequence and 1 for origin 1, else -1 and -1.
            if (ins_obj.getRecordOrigin() != 1) {
                cv.put("sequence_number", -1);
                cv.put("event_source", -1);
            }
            else {
                cv.put("sequence_number", appController.getObdController().getSeq());
                cv.put("event_source", 1);
            }

            // For these events time_stamp_utc is the insert time, not the event time.
            cv.put("time_stamp_utc", Calendar.getInstance().getTimeInMillis());
        }

        // Open database and insert
        Log.d(Common.LOG_TAG, "TrackTime: " + new Date() + "| All data Set");
        // Reset before the insert so that a value left by an earlier call is not read as this
        // call's result.
        status = 0;
        try(SQLiteDatabase db = this.getWritableDatabase()) {
            // Add the coDriverIntermediate column if the table lacks it
            try {
                // Probes for coDriverIntermediate with a one-row query. The SQLiteException raised
                // when the column is missing is a subclass of android.database.SQLException, so it
                // reaches the catch below, which adds the column before the insert needs it.
                Cursor cursor = db.query("st_event_log_el", new String[]{ "coDriverIntermediate" },
                        null, null, null, null, null, "1");
                if(cursor != null)
                    cursor.close();
            } catch (SQLException eS) {
                db.execSQL("ALTER TABLE st_event_log_el ADD COLUMN coDriverIntermediate BIGINT;");
            }
            Log.d(Common.LOG_TAG, "EventDbHandler logId: " + logId);
            // The row is written only when notRepeatedLog returns false. When it returns true,
            // status stays 0 and none of the post-insert steps below run.
            if(!notRepeatedLog(db, cv))
                status = db.insertOrThrow("st_event_log_el", null, cv);
            Log.d(Common.LOG_TAG, "EventDbHandler Inserted Status: " + status);
        } catch (SQLiteConstraintException e) {
            Log.d(Common.LOG_TAG, "Insert duplicate seq id: " + logId);
            if(e.getLocalizedMessage() != null && e.getLocalizedMessage().contains("UNIQUE constraint failed"))
                insertEventDutyStatusEds(ins_obj);
        } catch (SQLiteException e) {
            // A missing annotateStatus column named in the message is added to both tables and a
            // data refresh starts. Every SQLite error is then logged, and status keeps the value
            // it had, 0 unless the insert had already returned.
            alterTableAnnotation(e);
            ErrorLog.sErrorLog(e);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }

        Log.d(Common.LOG_TAG, "TrackTime: " + new Date() + "| Insert complete");

        // Stays false when nothing was written, so a repeated status or failed insert reports
        // {false, false}.
        boolean success = false;
        // Post-insert work runs only when a row was written: a repeated status, a failed insert or
        // a failed retry skips all of it.
        if(status > 0) {
            /* Copy the event for the co-driver */
            if(cv.getAsInteger("eventType") == 2) {
                // The values are copied before the background task starts because cv is cleared
                // further down in this method. The task then puts in the co-driver's id, a new
                // eventSeqId and coDriverIntermediate 1.
                final ContentValues coDriverValues = new ContentValues(cv);
                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Runs off the calling thread. It reads the co-driver through
                        // DatabaseService's driver DAO and, when one exists, inserts the copy
                        // under that driver. It writes the static logId and the status field, so
                        // status may change after this method has returned.
                        DriverEntity driver = DatabaseService.Companion.getInstance(appController.getApplicationContext()).driverDao().getCoDriverJava();
                        // Check if co-driver exist
                        if (driver != null) {
                            // Insert for co-driver
                            coDriverValues.put("user", driver.getDriverId());
                            // Get counter
                            logId = getLogId();
                            // put counter
                            coDriverValues.put("eventSeqId", logId);

                            // The copy opens its own database handle, independent of the one the
                            // insert above already closed.
                            try (SQLiteDatabase db = getWritableDatabase()) {
                                // Mark co-driver intermediate record
                                coDriverValues.put("coDriverIntermediate", 1);

                                // The copy goes straight to insertOrThrow with no repeat check and
                                // no retry; a constraint clash is logged by the SQLiteException
                                // handler.
                                status = db.insertOrThrow("st_event_log_el", null, coDriverValues);
                            } catch (SQLiteException e) {
                                ErrorLog.sErrorLog(e);
                            } catch (Exception e) {
                                ErrorLog.mErrorLog(e);
                            }
                        }
                    }
                });
            }
            // For a duty status event, drivingManual becomes false only for code 3 recorded with
            // an origin other than 2. Example: code 3 with origin 1 gives false, while code 3 with
            // origin 2, or any other code, gives true.
            if(cv.getAsInteger("eventType") == 1)
                DosTouchListener.drivingManual = cv.getAsInteger("eventCode") != 3 ||
                        cv.getAsInteger("recordOrigin") == 2;

            Log.d(Common.LOG_TAG, "TrackTime: " + new Date() + "| Update missing Data");
            Log.d(Common.LOG_TAG, "TrackTime: " + new Date() + "| Missing Data updated");

            /* Notify change */
            if(!isEventLogInstance && ins_obj.getEventType() == 1 && appController.getVc() != null)
                appController.getVc().addLog(  "" + ins_obj.getEventType() + Constants.SEPARATOR + ins_obj.getEventCode() + Constants.SEPARATOR +
                                ins_obj.getHomeTerminalTime() + Constants.SEPARATOR + ins_obj.getEventDateTime() + Constants.SEPARATOR +
                ("I") + Constants.SEPARATOR + ins_obj.getEventType() + Constants.SEPARATOR + "true" + Constants.SEPARATOR + "2");

            // Just above, the violation calculator received the new duty status in the row layout
            // of getEventLogForViolation: type, code, home terminal time, UTC time, "I" for
            // pending, type, "true" and origin "2". success uses the same non-EventLogs test but
            // also accepts type 3 events.
            success = !isEventLogInstance &&
                    (ins_obj.getEventType() == 1 || ins_obj.getEventType() == 3);
        }

        /* Clear content values */
        cv.clear();

        /* Push next event & get data sync */
        if(status > 0) {
            /* Push next event log */
            Log.d(Common.LOG_TAG, "TrackTime: " + new Date() + "| Push next Event");
            // The push, the EVENT data-sync callback and the inspection refresh run only after a
            // successful insert, in that order.
            appController.pushNextEventLog();

            /* Get data sync request */
            appController.updateDataSyncCallBacks(DataSyncTypes.EVENT);
            Log.d(Common.LOG_TAG, "TrackTime: " + new Date() + "| Updating Self Inspection");
            updateSelfInspection();
            Log.d(Common.LOG_TAG, "TrackTime: " + new Date() + "| Updated Self Inspection");
        }

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
        // Index 0 tells whether any row was written (status above 0); index 1 is the success flag
        // computed above.
        return new boolean[]{status > 0, success};

    }

    /**
     * Updates inspection dialog if opened.
     */
    protected void updateSelfInspection() {
        // Refreshes only when the dashboard is the current activity and the inspection fragment
        // instance is resumed. Any exception is swallowed, so a screen problem never affects the
        // insert that called this method.
        try {
            if((appController.getCurrentActivity() instanceof DashboardActivity)
                    && SelfInspectionFragmentNew.getInstance().isResumed())
                SelfInspectionFragmentNew.getInstance().enableRefresh();
        }
        catch (Exception e) {
        }
    }

    /**
     * Returns true when the user in the given values has any active row whose vin is null or
     * shorter than 17 characters; false when there is none or on any error.
     */
    private boolean checkForMissingVIN(ContentValues addEventVehicle) {
        try (SQLiteDatabase sqLiteDatabase = getReadableDatabase();
             Cursor cursorDetails = sqLiteDatabase.query("st_event_log_el",
                     null,
                     "user =? and activeStatus = '1' and (vin is null or length(vin) < 17) ",
                     new String[]{addEventVehicle.getAsString("user")},
                     null, null,
                     null)) {
            // Any matching row is enough; the rows themselves are not read.
            return cursorDetails.getCount() > 0;
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
            return false;
        }
    }

    /**
     * Back-fills columns that earlier rows of the same user stored as placeholders, using the
     * value in addEventVehicle. A column is handled only when its static missing flag is true and
     * the matching is-argument is false. Event pushing is paused with "mPause" while rows are
     * updated and resumed with an empty state at the end.
     */
    private void updateMissingData(ContentValues addEventVehicle, boolean isSSID, boolean isVIN, boolean isOdometer, boolean isEngineHours, boolean isShippingNo) {

        Common.pushEventLog = CommonKt.Companion.updateSyncStat(Common.pushEventLog, "mPause");

        // column and values are parallel lists: the placeholder literals at a given index belong
        // to the column at the same index.
        ArrayList<String> column = new ArrayList<>();
        ArrayList<String> values = new ArrayList<>();

        if (missingSSID && !isSSID) {
            column.add("ssid");
            // Placeholder literals are spliced as SQL text into an IN list below; for ssid a row
            // matches when it is null, '', '-' or '0'.
            values.add("'', '-', '0'");
            // Cleared before any row is touched, so a failing update does not make the column
            // eligible again.
            missingSSID = false;
        }

        if (missingVIN && !isVIN) {
            column.add("vin");
            values.add("'', '-', 'Not Available'");
            missingVIN = false;
        }

        if (missingOdometer && !isOdometer) {
            column.add("vehicleMiles");
            values.add("'', '-1', '-1.61', '0.0'");
            missingOdometer = false;
        }

        if (missingEngineHours && !isEngineHours) {
            column.add("vehicleHours");
            values.add("'', '-1', '.0'");
            missingEngineHours = false;
        }

        if (missingShippingNo && !isShippingNo) {
            column.add("shippingNumber");
            values.add("'', '0'");
            missingShippingNo = false;
        }

        // Rows in one of these states become "update" after patching; any other state, such as
        // "pending", is set to "pending".
        ArrayList<String> completePendingStat = new ArrayList<>();
        completePendingStat.add("complete");
        completePendingStat.add("update");
        completePendingStat.add("error");
        completePendingStat.add("unSynced");

        // Each column is processed with its own query over the user's active rows, so one column's
        // failure does not stop the others.
        for (int i = 0; i < column.size(); i++) {
            //Get Events only for this Device user
            try (SQLiteDatabase sqLiteDatabase = getWritableDatabase();
                 Cursor cursorDetails = sqLiteDatabase.query("st_event_log_el",
                         null, //Columns
                         "user =? and activeStatus = '1' and (" + column.get(i) + " is null or " + column.get(i) + " in ( " + values.get(i) + ")) ", //Selection
                         new String[]{addEventVehicle.getAsString("user")}, //Selection Args
                         null,
                         null,
                         null
                 )) {

                if (cursorDetails.moveToFirst()) {
                    do {

                        // Only the patched column, an empty reqTimestamp and the new sync status
                        // are written; the rest of the row is left as it was.
                        ContentValues contentValues = new ContentValues();
                        contentValues.put(column.get(i), addEventVehicle.getAsString(column.get(i)));
                        contentValues.put("reqTimestamp", "");

                        if (completePendingStat.contains(cursorDetails.getString(cursorDetails.getColumnIndex("syncStatus")))) {
                            contentValues.put("syncStatus", "update");
                        } else {
                            contentValues.put("syncStatus", "pending");
                        }

                        // Rows are updated one at a time by their eventSeqId, read from the same
                        // cursor that selected them.
                        String whereClause = "eventSeqId =?";
                        String[] whereArgs = new String[]{cursorDetails.getString(cursorDetails.getColumnIndex("eventSeqId"))};

                        sqLiteDatabase.update("st_event_log_el", contentValues, whereClause, whereArgs);
                    } while (cursorDetails.moveToNext());
                }
            } catch (Exception e) {
                ErrorLog.mErrorLog(e);
            }
        }

        // Clears the pause flag set at the start, even when some updates failed.
        Common.pushEventLog = CommonKt.Companion.updateSyncStat(Common.pushEventLog, "");
    }

    /**
     * Returns true when the new values repeat the user's latest active event of the same type:
     * same eventCode, recordOrigin and eventComments. A new comment of "Driver cleared PC", or a
     * stored comment of "Driver cleared YM", is never a repeat. Any exception, such as a null
     * stored comment, leaves the result false, so the insert goes ahead.
     */
    @SuppressLint({"Recycle", "Range"})
    private boolean notRepeatedLog(SQLiteDatabase sqLiteDatabase, ContentValues addEventVehicle) {
        final String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + "EventDbHandler - " + methodName);
        int codeDb1 = addEventVehicle.getAsInteger("eventType");
        // false is also the answer for every type other than 1, 3 and 6, so those types are always
        // inserted.
        boolean notRepeated = false;

        //only event types 1, 3 and 6 are compared with the user's latest event of the same type.
        if (codeDb1 == 1 || addEventVehicle.getAsInteger("eventType") == 3 || addEventVehicle.getAsInteger("eventType") == 6) {
            // Latest is decided by homeTerminalTime, newest first, over active rows only, so rows
            // hidden by a delete or split never block an insert.
            try (Cursor cursor = sqLiteDatabase.rawQuery("select * from st_event_log_el where eventType =? and user =? and activeStatus = '1' order by homeTerminalTime desc limit 1", new String[]{addEventVehicle.getAsString("eventType"), addEventVehicle.getAsString("user")})) {
                if (cursor.moveToFirst()) {
                    // Compares text forms: the cursor returns stored numbers as text and
                    // ContentValues turns its Integers into text, so code 1 matches "1".
                    notRepeated = cursor.getString(cursor.getColumnIndex("eventCode")).equals(addEventVehicle.getAsString("eventCode"))
                            && cursor.getString(cursor.getColumnIndex("recordOrigin")).equals(addEventVehicle.getAsString("recordOrigin"))
                            && cursor.getString(cursor.getColumnIndex("eventComments")).equals(addEventVehicle.getAsString("eventComments"))
                            && !addEventVehicle.getAsString("eventComments").equalsIgnoreCase("Driver cleared PC")
                            && !cursor.getString(cursor.getColumnIndex("eventComments")).equalsIgnoreCase("Driver cleared YM");
                }
            } catch (Exception e) {
                // A failure here is printed, not logged through ErrorLog, and the method answers
                // false.
                e.printStackTrace();
            }
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + "EventDbHandler - " + methodName);
        return notRepeated;
    }

    /**
     * Insert an ELD event for the active driver
     *
     * @param addEventDutyStatus JSONObject
     */

    public void insertEventDutyStatusEds(JSONObject addEventDutyStatus) throws JSONException {
        // Stores a JSON event as given. Each listed key is copied as a string, an absent key
        // becomes an empty string, and the row is always "pending". Unlike the object-based
        // insert, it fills in no missing data, sets no sequence or UTC fields and skips the repeat
        // check. Returns nothing; success shows only in the logs and in the push it starts.
        final String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + "EventDbHandler - " + methodName);

        // This brings the static logId up to date with a new eventSeqId.
        logId = getLogId();

        // Local result of this call's own insert, unlike the status field used by the object-based
        // insert.
        long s = 0;
        ContentValues addEventVehicle = new ContentValues();

        // eventSeqId comes from the shared static counter set by getLogId() above, so concurrent
        // inserts depend on getLogId() to keep ids unique.
        addEventVehicle.put("eventSeqId", logId);
        addEventVehicle.put("user", addEventDutyStatus.has("user") ? addEventDutyStatus.getString("user") : "");

        addEventVehicle.put("ssid", addEventDutyStatus.has("ssid") ? addEventDutyStatus.getString("ssid") : "");
        addEventVehicle.put("vin", addEventDutyStatus.has("vin") ? addEventDutyStatus.getString("vin") : "");

        addEventVehicle.put("eventResequenceId", addEventDutyStatus.has("eventResequenceId") ? addEventDutyStatus.getString("eventResequenceId") : "");
        addEventVehicle.put("recordStatus", addEventDutyStatus.has("recordStatus") ? addEventDutyStatus.getString("recordStatus") : "");
        addEventVehicle.put("recordOrigin", addEventDutyStatus.has("recordOrigin") ? addEventDutyStatus.getString("recordOrigin") : "");


        addEventVehicle.put("eventType", addEventDutyStatus.has("eventType") ? addEventDutyStatus.getString("eventType") : "");
        addEventVehicle.put("eventCode", addEventDutyStatus.has("eventCode") ? addEventDutyStatus.getString("eventCode") : "");

        addEventVehicle.put("eventDateTime", addEventDutyStatus.has("eventDateTime") ? addEventDutyStatus.getString("eventDateTime") : "");
        addEventVehicle.put("homeTerminalTime", addEventDutyStatus.has("homeTerminalTime") ? addEventDutyStatus.getString("homeTerminalTime") : "");


        addEventVehicle.put("vehicleMiles", addEventDutyStatus.has("vehicleMiles") ? addEventDutyStatus.getString("vehicleMiles") : "");
        addEventVehicle.put("vehicleSpeed", addEventDutyStatus.has("vehicleSpeed") ? addEventDutyStatus.getString("vehicleSpeed") : "");

        addEventVehicle.put("vehicleHours", addEventDutyStatus.has("vehicleHours") ? addEventDutyStatus.getString("vehicleHours") : "");
        addEventVehicle.put("engineTime", addEventDutyStatus.has("engineTime") ? addEventDutyStatus.getString("engineTime") : "");

        addEventVehicle.put("latitude", addEventDutyStatus.has("latitude") ? addEventDutyStatus.getString("latitude") : "");
        addEventVehicle.put("longitude", addEventDutyStatus.has("longitude") ? addEventDutyStatus.getString("longitude") : "");

        addEventVehicle.put("distanceCordinates", addEventDutyStatus.has("distanceCordinates") ? addEventDutyStatus.getString("distanceCordinates") : "");

        addEventVehicle.put("malFuncIndicator", addEventDutyStatus.has("malFuncIndicator") ? addEventDutyStatus.getString("malFuncIndicator") : "");
        addEventVehicle.put("malFunctionDiagnoseStat", addEventDutyStatus.has("malFunctionDiagnoseStat") ? addEventDutyStatus.getString("malFunctionDiagnoseStat") : "");
        addEventVehicle.put("ddeIndicator", addEventDutyStatus.has("ddeIndicator") ? addEventDutyStatus.getString("ddeIndicator") : "");
        addEventVehicle.put("eventComments", addEventDutyStatus.has("eventComments") ? addEventDutyStatus.getString("eventComments") : "");
        addEventVehicle.put("locationDescription", addEventDutyStatus.has("locationDescription") ? addEventDutyStatus.getString("locationDescription") : "");
        addEventVehicle.put("checkSumValue", addEventDutyStatus.has("checkSumValue") ? addEventDutyStatus.getString("checkSumValue") : "");
        addEventVehicle.put("shippingNumber", addEventDutyStatus.has("shippingNumber") ? addEventDutyStatus.getString("shippingNumber") : "");

        addEventVehicle.put("activeStatus", addEventDutyStatus.has("activeStatus") ? addEventDutyStatus.getString("activeStatus") : "");

        addEventVehicle.put("createdAt", addEventDutyStatus.has("createdAt") ? addEventDutyStatus.getString("createdAt") : "");
        addEventVehicle.put("createdBy", addEventDutyStatus.has("createdBy") ? addEventDutyStatus.getString("createdBy") : "");

        addEventVehicle.put("modifiedAt", addEventDutyStatus.has("modifiedAt") ? addEventDutyStatus.getString("modifiedAt") : "");
        addEventVehicle.put("modifiedBy", addEventDutyStatus.has("modifiedBy") ? addEventDutyStatus.getString("modifiedBy") : "");

        addEventVehicle.put("companyId", addEventDutyStatus.has("companyId") ? addEventDutyStatus.getString("companyId") : "");

        ///Device Make and Model
        String uuIdText = appController.getPrefManager().get("uuid", "");
        // The device description appends the saved uuid to Constants.modelAndMake, as the
        // object-based insert does.
        String modelAndMake = Constants.modelAndMake + " Uuid: " + uuIdText;
        addEventVehicle.put("modelnmake", modelAndMake);

        addEventVehicle.put("osversion", Constants.osVersion);

        addEventVehicle.put("firmwareVersion", addEventDutyStatus.has("firmwareVersion") ? addEventDutyStatus.getString("firmwareVersion") : "");
        addEventVehicle.put("timeZone", addEventDutyStatus.has("timeZone") ? addEventDutyStatus.getString("timeZone") : "");
        addEventVehicle.put("timeZoneId", addEventDutyStatus.has("timeZoneId") ? addEventDutyStatus.getString("timeZoneId") : "");

        addEventVehicle.put("accumEngineMiles", addEventDutyStatus.has("accumEngineMiles") ? addEventDutyStatus.getString("accumEngineMiles") : "");
        addEventVehicle.put("accumEngineHours", addEventDutyStatus.has("accumEngineHours") ? addEventDutyStatus.getString("accumEngineHours") : "");
        addEventVehicle.put("certificationDate", addEventDutyStatus.has("certificationDate") ? addEventDutyStatus.getString("certificationDate") : "");


        // Always "pending", whatever the JSON says about sync state.
        addEventVehicle.put("syncStatus", "pending");

        try (SQLiteDatabase sqLiteDatabase = getWritableDatabase()) {
            Log.d(Common.LOG_TAG, "EventDbHandler logId: " + logId);

            // insertOrThrow raises SQLiteConstraintException instead of returning -1, which lets
            // the handler below tell a UNIQUE clash from other errors.
            s = sqLiteDatabase.insertOrThrow("st_event_log_el", null, addEventVehicle);
            Log.d(Common.LOG_TAG, "EventDbHandler Inserted Status: " + s);

        } catch (SQLiteConstraintException e) { //handling unique constraint failure
            // The retry calls this method again with the same JSON, so a new eventSeqId is
            // reserved; repeated clashes keep recursing until one insert succeeds or another error
            // occurs.
            if (e.getLocalizedMessage() != null && e.getLocalizedMessage().contains("UNIQUE constraint failed")) {
                insertEventDutyStatusEds(addEventDutyStatus);
            }
        } catch (SQLiteException e) {
            ErrorLog.sErrorLog(e);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }

        // Cleared whatever happened above; only s is read after this.
        addEventVehicle.clear();

        // The follow-up runs only when this call's own insert succeeded. After a constraint retry,
        // s is still 0 here because the retry ran its own follow-up.
        if (s > 0) {

            try {
                // Blocks the calling thread for one second before pushing. An interrupt is logged
                // and the push still runs.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                ErrorLog.mErrorLog(e);
            }

            appController.pushNextEventLog();
            appController.updateDataSyncCallBacks(DataSyncTypes.EVENT);
            updateSelfInspection();

        }

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + "EventDbHandler - " + methodName);
    }

    /**
     * Advances the event_log entry of sqlite_sequence and returns its new value.
     * When no such entry exists it is created and 0 is returned.
     * @return the advanced sequence value, 0 when the entry was created or on error
     */
    protected int getLogId() {
        // Example: a stored seq of 41 is read, written back as 42, and 42 is returned. When the
        // row is created instead, it is seeded with the highest eventSeqId among pending rows, or
        // "1" when there are none, and the method still returns 0; the following call then returns
        // that seed plus one. Errors are logged and also give 0.
        int id = 0;
        try {
            SQLiteDatabase db = getWritableDatabase();
            /* Reads the current event_log sequence value */
            try (Cursor res = db.rawQuery("select seq from  sqlite_sequence where name =?", new String[]{"event_log"})) {
                // Both checks must hold, so exactly one "event_log" row is needed to advance the
                // counter; any other count goes to the insert branch.
                if (res.moveToFirst() && res.getCount() == 1) {
                    Log.d(Common.LOG_TAG, "EventDbHandler res.getCount(): " + res.getCount());
                    id = res.getInt(0);
                    ContentValues updateValues = new ContentValues();
                    // The pre-increment makes the returned value and the stored value the same new
                    // number.
                    updateValues.put("seq", ++id);
                    db.update("sqlite_sequence", updateValues, "name=?", new String[]{
                            "event_log"});
                } else {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("name", "event_log");
                    // Seeds the sequence from the newest pending event, or 1
                    try (Cursor cursor = db.query("st_event_log_el", new String[]{"eventSeqId"},
                            "syncStatus=?", new String[]{"pending"},
                            null, null, "eventSeqId desc", "1")) {

                        // The seed is the newest pending eventSeqId read as text, so numbering
                        // continues after rows that are still waiting to be sent.
                        if (cursor.moveToFirst()) {
                            contentValues.put("seq",
                                    cursor.getString(cursor.getColumnIndex("eventSeqId")));
                        } else {
                            contentValues.put("seq", "1");
                        }
                    } catch (Exception e) {
                        // Any failure while seeding, such as an unreadable table, falls back to
                        // "1".
                        contentValues.put("seq", "1");
                    }
                    db.insertOrThrow("sqlite_sequence", null, contentValues);
                }
            } finally {
                // Closes the database in every case, including when the cursor work threw.
                if (db != null) {
                    db.close();
                }
            }
        } catch (SQLiteException sqLiteException) {
            ErrorLog.sErrorLog(sqLiteException);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        return id;
    }

    /**
     * Returns last duty status.
     * @return int[] - Duty status is first value and record origin is 2nd value.
     */
    public int[] getLastDutyStatus() {
        // Only stack index 2, the caller's frame, is used, to name the caller in the enter log
        // line. Returns {eventCode, recordOrigin} of the logged-in driver's latest active type 1
        // event by homeTerminalTime. Both slots stay 0 when no driver is logged in, no row exists
        // or a query fails.
        String methodName = null;
        String exit_method = Constants.LOG_EXIT + "EventDbHandler - ";
        final StackTraceElement[] ste = Thread.currentThread().getStackTrace();
        for (int i=0; i<ste.length; i++){
            if(i==2){
                methodName = ste[i].getMethodName();
                Log.i(Common.LOG_TAG, Constants.LOG_ENTER  + "EventDbHandler - " +methodName);
                break;
            }
        }
        int[] dutyStatusRecordOriginPair  = new int[2];

        if (appController.getDriverDetails() == null) {
            Log.i(Common.LOG_TAG, exit_method +methodName);
            return dutyStatusRecordOriginPair;
        }

        SQLiteDatabase db;
        Cursor res;

        try {
            db = this.getReadableDatabase();
            try {
                JSONObject driverDetails = appController.getDriverDetails();
                // Only the newest row is fetched (limit 1, homeTerminalTime DESC);
                // homeTerminalTime is selected but not needed for the answer.
                res = db.query("st_event_log_el", new String[]{"eventCode", "homeTerminalTime", "recordOrigin"},
                        "eventType =? and user =? and activeStatus =?",
                        new String[]{"1", driverDetails.getString("loginId"), "1"}, null, null, "homeTerminalTime DESC", "1");

                try {
                    if (res.getCount() > 0) {
                        if (res.moveToFirst()) {
                            int columnIndex = res.getColumnIndex("eventCode");
                            dutyStatusRecordOriginPair[0] = res.getInt(columnIndex);
                            dutyStatusRecordOriginPair[1] = res.getInt(res.getColumnIndex("recordOrigin"));
                        }
                    }
                } finally {
                    if (res != null) {
                        res.close();
                    }
                }
            } finally {
                if(db != null){
                    db.close();
                }
            }
        } catch (SQLiteException sqLiteException) {
            ErrorLog.sErrorLog(sqLiteException);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        Log.i(Common.LOG_TAG, exit_method +methodName);
        return dutyStatusRecordOriginPair;
    }

    /**
     * Returns last driving status mode.
     * @return event code of the driver's last active driver-time event, "0" when there is none
     */
    public String getLastModeOfDriving() {
        // Same pattern as getLastDutyStatus for type 3 events. Returns the latest active one's
        // eventCode as text, or "0" when there is none, on error, or when driver details are
        // missing, since the resulting exception is caught.
        String methodName = null;
        String exit_method = Constants.LOG_EXIT + "EventDbHandler - ";
        final StackTraceElement[] ste = Thread.currentThread().getStackTrace();
        for (int i=0; i<ste.length; i++){
            if(i==2){
                methodName = ste[i].getMethodName();
                Log.i(Common.LOG_TAG, Constants.LOG_ENTER  + "EventDbHandler - " +methodName);
                break;
            }
        }
        String drivingModeId = "0";

        SQLiteDatabase db;
        Cursor res;

        try {
            db = this.getReadableDatabase();

            try {
                JSONObject driverDetails = appController.getDriverDetails();
                res = db.query("st_event_log_el", new String[]{"eventCode", "homeTerminalTime"}, "eventType =? and user =? and activeStatus =?",
                        new String[]{"3", driverDetails.getString("loginId"), "1"}, null, null, "homeTerminalTime DESC", "1");

                try {
                    if (res.getCount() > 0) {
                        if (res.moveToFirst()) {
                            drivingModeId = res.getString(res.getColumnIndex("eventCode"));
                        }
                    }
                } finally {
                    if (res != null) {
                        res.close();
                    }
                }
            } finally {
                if (db != null) {
                    db.close();
                }
            }
        } catch (JSONException e) {
            ErrorLog.jErrorLog(e);
        } catch (SQLiteException sqLiteException) {
            ErrorLog.sErrorLog(sqLiteException);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        Log.i(Common.LOG_TAG, exit_method +methodName);
        return drivingModeId;
    }

    /** This Method returns the last positive Vehicle Miles of a driver from the event log table
     *
     * @param loginId login id of the driver the events were stored for
     * @return The Event Vehicle Miles, "-1" when there is none
     */
    public String getLastEventVehicleMiles(String loginId) {
        // Returns the vehicleMiles of the given user's most recent row by eventDateTime among rows
        // comparing above the bound value "0", which leaves out "0" and "-1". Inactive rows count
        // as well. Only SQLiteException is caught; other failures reach the caller.
        String vehicleMiles = "-1";
        SQLiteDatabase db;
        Cursor res;
        try {
            db = this.getReadableDatabase();
            try {
                res = db.query("st_event_log_el", new String[]{"vehicleMiles"},
                        "user = ? and vehicleMiles > ?",
                        new String[]{loginId, "0"}, null, null, "eventDateTime DESC", "1");

                if (res != null) {
                    if (res.moveToFirst()) {
                        int columnIndex = res.getColumnIndex("vehicleMiles");
                        vehicleMiles = res.getString(columnIndex);
                    }
                    res.close();
                }
            } finally {
                if (db != null) {
                    db.close();
                }
            }
        } catch (SQLiteException sqLiteException) {
            ErrorLog.sErrorLog(sqLiteException);
        }
        return vehicleMiles;
    }

    /** This Method returns the Vehicle Miles of the driver's last power monitor event
     *
     * @param connectionType event code of the power monitor event to look up
     *
     * @return The Vehicle Miles, "-1" when there is none
     */
    public String getLastDisconnectionVehicleMiles(String connectionType) {
        // Returns the vehicleMiles of the logged-in driver's latest type 11 event with the given
        // event code, newest by homeTerminalTime, or "-1". Any failure, including missing driver
        // details, is logged and leaves "-1". The finally block closes whatever cursor and
        // database were opened.
        String vehicleMiles = "-1";
        JSONObject driverDetails = appController.getDriverDetails();

        SQLiteDatabase db = null;
        Cursor res = null;

        try {
            db = this.getReadableDatabase();
            res = db.query("st_event_log_el",
                    new String[]{"vehicleMiles"},
                    "eventType =? AND " +
                            "user =? AND " +
                            "eventCode =?",
                    new String[]{"11", driverDetails.getString("loginId"), connectionType},
                    null, null, "homeTerminalTime DESC", "1");

            if (res.getCount() > 0) {
                if (res.moveToFirst()) {
                    int columnIndex = res.getColumnIndex("vehicleMiles");
                    // A column index of -1 would mean the projection lacks the column; the default
                    // "-1" is kept then.
                    if(columnIndex > -1){
                        vehicleMiles = res.getString(columnIndex);
                    }
                }
            }
        } catch (SQLiteException sqLiteException) {
            ErrorLog.sErrorLog(sqLiteException);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        } finally {
            if (res != null && !res.isClosed()) {
                res.close();
            }
            if (db != null && db.isOpen()) {
                db.close();
            }
        }

        return vehicleMiles;
    }

    /**
     * @param driverId to get last vehicleMiles with latitude with longitude
     */
    public String[] getLastLatLong(String driverId) {
        // Returns {latitude, longitude} of the given user's latest row by eventDateTime whose
        // vehicleMiles compares above "0". The pair stays {"0.000000", "0.000000"} when there is
        // no such row. The stored strings are returned as they are, even placeholders such as "X".
        String[] latLong = {"0.000000", "0.000000"};
        try (SQLiteDatabase db = getReadableDatabase()) {
            Cursor c = db.query("st_event_log_el",
                    new String[]{"vehicleMiles", "latitude", "longitude"},
                    "user = ? and vehicleMiles > ?",
                    new String[]{driverId, "0"}, null, null, "eventDateTime DESC", "1");
            if (c != null) {
                if (c.moveToFirst()) {
                    int latColumnIndex = c.getColumnIndex("latitude");
                    int lonColumnIndex = c.getColumnIndex("longitude");
                    if (latColumnIndex > -1 && lonColumnIndex > -1) {
                        latLong = new String[]{c.getString(latColumnIndex), c.getString(lonColumnIndex)};
                    }
                }
                c.close();
            }
        } catch (SQLiteException e) {
            ErrorLog.sErrorLog(e);
        }
        return latLong;
    }

    /**
     * @param driverId to get last vehicle hours
     */
    public String getLastEventVehicleHours(String driverId) {
        // Returns the given user's latest vehicleHours by eventDateTime among rows comparing above
        // "0", or "-1" when none or on a SQLite error.
        String vehicleHours = "-1";
        try (SQLiteDatabase db = getReadableDatabase()) {
            Cursor c = db.query("st_event_log_el", new String[]{"vehicleHours"},
                    "user = ? and vehicleHours > ?",
                    new String[]{driverId, "0"}, null, null, "eventDateTime DESC", "1");
            if (c != null) {
                if (c.moveToFirst()) {
                    int vehHoursColumnIndex = c.getColumnIndex("vehicleHours");
                    if (vehHoursColumnIndex > -1) {
                        vehicleHours = c.getString(vehHoursColumnIndex);
                    }
                }
                c.close();
            }
        } catch (SQLiteException e) {
            ErrorLog.sErrorLog(e);
        }
        return vehicleHours;
    }

    /**
     * Engine-hours counterpart of getLastDisconnectionVehicleMiles. status is matched against the
     * eventCode of the logged-in driver's type 11 events, and "-1" is returned when none is found
     * or any error occurs.
     */
    public String getLastDisconnectionVehicleHours(String status) {
        String vehicleHours = "-1";
        SQLiteDatabase db = null;
        Cursor c = null;
        JSONObject object = appController.getDriverDetails();

        try {
            db = getReadableDatabase();
            c = db.query("st_event_log_el", new String[]{"vehicleHours"},
                    "eventType =? AND user =? AND eventCode =?",
                    new String[]{"11", object.getString("loginId"), status}, null, null, "homeTerminalTime DESC", "1");
            if (c.getCount() > 0) {
                if (c.moveToFirst()) {
                    int vehHoursColumnIndex = c.getColumnIndex("vehicleHours");
                    if (vehHoursColumnIndex > -1) {
                        vehicleHours = c.getString(vehHoursColumnIndex);
                    }
                }
            }
        } catch (SQLiteException e) {
            ErrorLog.sErrorLog(e);
        } catch (Exception e1) {
            ErrorLog.mErrorLog(e1);
        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }
            if (db != null && db.isOpen()) {
                db.close();
            }
        }

        return vehicleHours;
    }

    /**
     * @return pre-defined Separator with EventCode and homeTerminalTime value will return
     */
    public String getLastSyncedDutyStatus() {
        // Returns eventCode + SEPARATOR + homeTerminalTime of the driver's newest type 1 event
        // confirmed by the server (syncStatus "complete" or "retrieved"), active or not. Without
        // such a row it falls back to the saved lastEvent (default 1) and lastLogTime, using the
        // current time when lastLogTime is 0. Returns null when driver details are missing or a
        // query fails.
        String dutyStatus = null;

        try (SQLiteDatabase db = getReadableDatabase()) {
            try (Cursor c = db.query("st_event_log_el",
                    new String[]{"eventCode", "homeTerminalTime", "syncStatus", "user"},
                    "eventType =? and user =? and (syncStatus =? or syncStatus =?)",
                    new String[]{"1",
                            appController.getDriverDetails().getString("loginId"),
                            "complete", "retrieved"}, null, null, "homeTerminalTime DESC", "1")) {
                Log.d(Common.LOG_TAG, "Log Data size:" + c.getCount());
                if (c.getCount() > 0 && c.moveToFirst()) {
                    Log.d(Common.LOG_TAG, "Log Data start");
                    dutyStatus = c.getString(c.getColumnIndex("eventCode")) + Constants.SEPARATOR + c.getString(c.getColumnIndex("homeTerminalTime"));
                    Log.d(Common.LOG_TAG, "Log Data: " + dutyStatus);
                    Log.d(Common.LOG_TAG, "Log Data end");
                } else {
                    // The fallback never reads the database, so a driver with only pending events
                    // gets the saved values.
                    long lastLogTime = appController.getPrefManager().get("lastLogTime", (long) 0);
                    if (lastLogTime == 0) lastLogTime = System.currentTimeMillis();
                    dutyStatus = appController.getPrefManager().get("lastEvent", (long) 1) + Constants.SEPARATOR.toString() + lastLogTime;
                }
            } catch (SQLiteException e) {
                ErrorLog.sErrorLog(e);
            } catch (Exception e1) {
                ErrorLog.mErrorLog(e1);
            }
        } catch (SQLiteException e) {
            ErrorLog.sErrorLog(e);
        } catch (Exception e1) {
            ErrorLog.mErrorLog(e1);
        }
        return dutyStatus;
    }

    /**
     * Moves to the latest pending event; the result is not used.
     */
    private void selectEventDutyStatusEds() {
        try (SQLiteDatabase db = getReadableDatabase()) {
            try (Cursor c = db.query("st_event_log_el", null,
                    "syncStatus =?",
                    new String[]{"pending"}, null, null, "eventSeqId desc", "1")) {
                c.moveToLast();
            } catch (SQLiteException e) {
                ErrorLog.sErrorLog(e);
            } catch (Exception e1) {
                ErrorLog.mErrorLog(e1);
            }
        } catch (SQLiteException e) {
            ErrorLog.sErrorLog(e);
        } catch (Exception e1) {
            ErrorLog.mErrorLog(e1);
        }
    }

    /**
     * Creates no tables: queries on st_event_log_el need that table to exist already.
     * event_log_edit_history is created by the CREATE TABLE IF NOT EXISTS fallbacks in the history
     * methods.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + "EventDbHandler - " + methodName);

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + "EventDbHandler - " + methodName);
    }

    /**
     * Performs no migration when an older version is opened. New columns reach existing tables
     * only through the ALTER TABLE calls for coDriverIntermediate and annotateStatus.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + "EventDbHandler - " + methodName);

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + "EventDbHandler - " + methodName);
    }

    /**
     * Builds the chart segments of one home-terminal day for the logged-in driver from active type
     * 1 events, with pending edits applied, plus the last status before the day. Rows are
     * SEPARATOR-joined: type, code, time, DayStatus, date text, editType, event sync status and
     * history sync status. createDataSet then gives each status a start row and an end row, the
     * last ending now or at the end of the day.
     */
    public ArrayList<String> getHoursOfService(long todayDate) {

        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + "EventDbHandler - " + methodName);
        JSONObject driverDetails = appController.getDriverDetails();
        // The day query keeps homeTerminalTime from todayDate up to, but not including,
        // todayEndDate, which is 86,399,999 ms later.
        long todayEndDate = todayDate + 86400000L - 1;
        ArrayList<String> simplifyDataDay = new ArrayList<>();
        // Replaced on every call, so rows from an earlier call never mix in.
        dataDay = new ArrayList<>();
        Calendar.getInstance(Calculation.getTimeZone(appController)).setTimeInMillis(todayDate);

        // A missing loginId is only logged; the queries then run with an empty user and return no
        // rows.
        String loginID = "";
        try {
            loginID = driverDetails.getString("loginId");

        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
        }

        // The left join brings in a pending edit of the same event. Its eventCode replaces the
        // stored one when it is not null or empty, and editType tells initHoursOfServiceLog
        // whether the event was split.
        String selectQuery = "SELECT a.eventSeqId as eventSeqId, a.eventType as eventType, " +
                "case when b.eventCode is not null and b.eventCode <> '' then b.eventCode else a.eventCode end as eventCode, " +
                "a.homeTerminalTime as homeTerminalTime, editType, " +
                "a.syncStatus as eventSyncStatus, " +
                "b.syncStatus as historySyncStatus " +
                "FROM st_event_log_el a " +
                "left join event_log_edit_history b on (a.eventSeqId=b.eventSeqId and b.syncStatus='pending') " +
                " WHERE " + "a.homeTerminalTime " + ">=? and a.homeTerminalTime <? and a.user " + "=? and a.eventType=? and " +
                "a.activeStatus=?" + " order by " + "homeTerminalTime";


        try {
            // Arguments in placeholder order: day start, day end, user, type "1" and active "1".
            String[] selectionArgs = {String.valueOf(todayDate), String.valueOf(todayEndDate), loginID, "1", "1"};

            try(SQLiteDatabase dbRepository = this.getReadableDatabase();
                Cursor res = dbRepository.rawQuery(selectQuery, selectionArgs)
            ) {
                initHoursOfServiceLog(dbRepository, res);
            } catch (SQLiteException e) {
                ErrorLog.sErrorLog(e);
            } catch (Exception e) {
                ErrorLog.mErrorLog(e);
            }
        } catch (SQLiteException e) {
            ErrorLog.sErrorLog(e);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }

        // dataDay is reversed before and after the earlier status is appended, so that status ends
        // up first. Day events [e1, e2] become [e2, e1], then [e2, e1, p], then [p, e1, e2].
        Collections.reverse(dataDay);

        // Last duty status logged before the day starts
        selectQuery = "SELECT a.eventSeqId as eventSeqId, a.eventType as eventType, " +
                "case when b.eventCode is not null and b.eventCode <> '' then b.eventCode else a.eventCode end as eventCode, " +
                "a.homeTerminalTime as homeTerminalTime, editType, " +
                "a.syncStatus as eventSyncStatus, " +
                "b.syncStatus as historySyncStatus " +
                "FROM st_event_log_el a " +
                "left join event_log_edit_history b on (a.eventSeqId=b.eventSeqId and b.syncStatus='pending') " +
                " WHERE " + "a.homeTerminalTime " + "<? and a.user " + "=? and (a.eventType =?) " + " and a.activeStatus=?" + " order by " + "homeTerminalTime" + " DESC" +
                " limit 1 ";

        try {
            // Same join, limited to the newest active type 1 event before todayDate;
            // initHoursOfServiceLog appends it to the end of the reversed list.
            String[] selectionArgs = {String.valueOf(todayDate), loginID,"1","1"};

            try(SQLiteDatabase dbRepository = this.getReadableDatabase();
                Cursor res = dbRepository.rawQuery(selectQuery, selectionArgs);)
            {
                initHoursOfServiceLog(dbRepository, res);
            } catch (SQLiteException e) {
                ErrorLog.sErrorLog(e);
            } catch (Exception e) {
                ErrorLog.mErrorLog(e);
            }
        } catch (SQLiteException e) {
            ErrorLog.sErrorLog(e);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }

        Collections.reverse(dataDay);
        // Consecutive rows with the same type and code collapse into the first. Example: Off Duty
        // at 8:00 followed by Off Duty at 9:00 gives one Off Duty row at 8:00. hosPrev starts as
        // {"0", "0"}, but the i == 0 test keeps the first row anyway.
        String[] hosPrev = {"0", "0"};
        for (int i = 0; i < dataDay.size(); i++) {
            if (i != 0)
                hosPrev = dataDay.get(i - 1).split(Constants.SEPARATOR.toString());

            String[] hosCurrent = dataDay.get(i).split(Constants.SEPARATOR.toString());

            // Only fields 0 and 1, type and code, decide a change; different times, edit types or
            // sync states alone do not start a new segment.
            if (i == 0 || (Integer.parseInt(hosCurrent[0]) != Integer.parseInt(hosPrev[0])) ||
                    (Integer.parseInt(hosCurrent[1]) != Integer.parseInt(hosPrev[1]))) {
                simplifyDataDay.add(dataDay.get(i));
            }
        }

        // When the first kept row is the status carried over from before the day, its time moves
        // to todayDate and its date text to the day start, so the chart begins at the start of the
        // day. The literal backquote between fields 3 and 4 keeps the row splittable only while
        // SEPARATOR is the backquote.
        if (simplifyDataDay.size() > 0 && Long.parseLong(simplifyDataDay.get(0).split(Constants.SEPARATOR.toString())[2]) < todayDate) {
            String[] hosCurrent = simplifyDataDay.get(0).split(Constants.SEPARATOR.toString());
            String tempData = hosCurrent[0] + Constants.SEPARATOR + hosCurrent[1] + Constants.SEPARATOR + todayDate + Constants.SEPARATOR +
                    hosCurrent[3] + "`" + new Timestamp(todayDate) + Constants.SEPARATOR + hosCurrent[5] + Constants.SEPARATOR +
                    hosCurrent[6] + Constants.SEPARATOR + hosCurrent[7];
            simplifyDataDay.remove(0);
            simplifyDataDay.add(0, tempData);
        }

        // createDataSet receives the day start to clip the closing row of the last status.
        return createDataSet(simplifyDataDay, todayDate);
    }

    /**
     * Appends one dataDay row for each type 1 cursor row whose editType is null, "null" or starts
     * with "dutyStatus". For editType starting with "split" it appends one row per entry of the
     * stored split list instead. Rows with any other editType, such as a pending delete, add
     * nothing, which drops them from the chart.
     */
    private void initHoursOfServiceLog(SQLiteDatabase dbRepository, Cursor res) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + "EventDbHandler - " + methodName);
        res.moveToFirst();

        // DbHelper maps type and code to the DayStatus text in the fourth field; a null result
        // becomes "0".
        DbHelper dbHelper = new DbHelper(appController);
        for (int i = 0; i < res.getCount(); i++) {
            final long eventType = res.getLong(res.getColumnIndex("eventType"));
            final long eventCode = res.getLong(res.getColumnIndex("eventCode"));
            String DayStatus;

            // Only type 1 rows are turned into chart rows; the cursor still advances past other
            // types.
            if (eventType == 1L) {
                DayStatus = dbHelper.getEventType(eventType, eventCode);
                final long _homeTerminalTime = res.getLong(res.getColumnIndex("homeTerminalTime"));

                String editType = res.getString(res.getColumnIndex("editType"));
                String eventSyncStatus = res.getString(res.getColumnIndex("eventSyncStatus"));
                String historySyncStatus = res.getString(res.getColumnIndex("historySyncStatus"));
                if (editType == null || editType.equals("null") || editType.startsWith("dutyStatus")) {

                    dataDay.add(eventType + Constants.SEPARATOR.toString() + eventCode + Constants.SEPARATOR +
                            _homeTerminalTime + Constants.SEPARATOR +
                            (DayStatus != null ? DayStatus : "0") + Constants.SEPARATOR + new Date(_homeTerminalTime) + Constants.SEPARATOR +
                            editType + Constants.SEPARATOR + eventSyncStatus + Constants.SEPARATOR + historySyncStatus);
                } else if (editType.startsWith("split")) {

                    JSONArray eventLog;
                    // The split list is the "eventLog" JSON string built by getSplitList, with
                    // each entry's start under "homeTerminalDate". Each entry becomes a type 1 row
                    // with its own code and time but the parent's editType and sync states.
                    JSONObject editHistoryRowData = getEditHistoryLogDataById(dbRepository, res.getLong(res.getColumnIndex("eventSeqId")));
                    try {
                        eventLog = new JSONArray(editHistoryRowData.get("eventLog").toString());
                        for (int eventLogIndex = 0; eventLogIndex < eventLog.length(); eventLogIndex++) {
                            JSONObject eventObj = new JSONObject(eventLog.get(eventLogIndex).toString());
                            final long editEventCode = eventObj.getLong("eventCode");
                            final long editHomeTerminalTime = eventObj.getLong("homeTerminalDate");
                            DayStatus = dbHelper.getEventType(eventType, editEventCode);

                            // The literal "1`" stands for the event type plus separator, so these
                            // rows parse like the others only while SEPARATOR is the backquote.
                            dataDay.add("1`" + editEventCode + Constants.SEPARATOR +
                                    editHomeTerminalTime + Constants.SEPARATOR +
                                    (DayStatus != null ? DayStatus : "0") + Constants.SEPARATOR + new Date(editHomeTerminalTime) + Constants.SEPARATOR +
                                    editType + Constants.SEPARATOR + eventSyncStatus + Constants.SEPARATOR + historySyncStatus);
                        }

                    } catch (JSONException e) {
                        ErrorLog.mErrorLog(e);
                    }
                }

            }

            // The cursor is advanced by count, not by moveToNext's result, so every row is visited
            // once.
            res.moveToNext();
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + "EventDbHandler - " + methodName);
    }

    /**
     * Turns start-only status rows into start and end pairs. Before each row after the first it
     * inserts a copy of the previous status stamped with the current row's time, and after the
     * last row it adds a closing copy. Example: Off at 0:00 and Driving at 6:00 give Off 0:00, Off
     * 6:00, Driving 6:00, Driving at the closing time. Any exception returns the input list
     * unchanged.
     */
    private ArrayList<String> createDataSet(ArrayList<String> dataDay, long todayDate) {
        ArrayList<String> data = dataDay;
        try {
            ArrayList<String> tempDataDay = new ArrayList<>();
            long timeZoneOffset = 0;
            String status = "0";
            String notes = "";
            String prevUser = "";
            int proventry = -1;
            int prevDoc = -1;


            for (int i = 0; i < dataDay.size(); i++) {
                String[] hos = dataDay.get(i).split(Constants.SEPARATOR.toString());
                if (proventry != -1 && prevDoc != -1) {
                    // The copied row keeps the previous type, code, status text and last two
                    // fields, but takes the current row's date text and editType.
                    tempDataDay.add(prevDoc + Constants.SEPARATOR.toString() + proventry + Constants.SEPARATOR +
                            (Long.parseLong(hos[2]) + timeZoneOffset) + Constants.SEPARATOR + status + Constants.SEPARATOR +
                            hos[4] + Constants.SEPARATOR + hos[5] + Constants.SEPARATOR + notes + Constants.SEPARATOR + prevUser);
                }
                tempDataDay.add(hos[0] + Constants.SEPARATOR + hos[1] + Constants.SEPARATOR + (Long.parseLong(hos[2]) + timeZoneOffset) + Constants.SEPARATOR + hos[3] +
                        Constants.SEPARATOR + hos[4] + Constants.SEPARATOR + hos[5] + Constants.SEPARATOR + hos[6] + Constants.SEPARATOR + hos[7]);
                // The current row becomes the previous status for the next pass and for the
                // closing row.
                prevDoc = Integer.parseInt(hos[0]);
                proventry = Integer.parseInt(hos[1]);
                status = hos[3];
                notes = hos[6];
                prevUser = hos[7];
            }

            // Both markers stay -1 only for an empty list, which then gets no closing row.
            if (proventry != -1 && prevDoc != -1) {
                String[] hos = dataDay.get(dataDay.size() - 1).split(Constants.SEPARATOR.toString());

                // Closing time is now in home terminal time when that falls inside the day,
                // otherwise the day's last millisecond. Example: a past day always closes at
                // todayDate + 86,399,999, while today closes at the current home terminal time.
                Calendar timeZone = Calendar.getInstance(Calculation.getTimeZone(appController));
                timeZone.setTimeInMillis(timeZone.getTimeInMillis() + Calculation.getHomeTerminalOffset(appController));

                Calendar startTime = Calendar.getInstance(Calculation.getTimeZone(appController));
                startTime.setTimeInMillis(todayDate);
                timeZone.setTimeInMillis(timeZone.getTimeInMillis() >= startTime.getTimeInMillis()
                        && timeZone.getTimeInMillis() <= (startTime.getTimeInMillis() + 86400000L) - 1 ?
                        timeZone.getTimeInMillis() : todayDate + 86400000L - 1);

                // The closing row's date field holds the Date text of the closing time, and its
                // last three fields come from the final input row.
                tempDataDay.add(prevDoc + Constants.SEPARATOR.toString() + proventry + Constants.SEPARATOR +
                        timeZone.getTimeInMillis() + Constants.SEPARATOR + status + Constants.SEPARATOR + timeZone.getTime() + Constants.SEPARATOR +
                        hos[5] + Constants.SEPARATOR + hos[6] + Constants.SEPARATOR + hos[7]);
            }

            // The result is a new list; the input list is left unchanged.
            data = new ArrayList<>();
            data.addAll(tempDataDay);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }

        return data;
    }

    /**
     * Walks the logged-in driver's type 1 events newest first, active or not, and stops at the
     * first one with code 3 or 4. The result is the homeTerminalTime of the oldest event passed
     * before that, where the current run of other statuses began. Example: Off at 300, Sleeper at
     * 200, Driving at 100 gives 200.
     */
    public long getCurrentBreakTime() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + "EventDbHandler - " + methodName);
        JSONObject driverDetails = appController.getDriverDetails();

        long currentTime = 0;

        try (SQLiteDatabase dbRepository = this.getReadableDatabase();
             Cursor res = dbRepository.query("st_event_log_el", new String[]{"eventCode", "homeTerminalTime"},
                     "eventType =? and user=?",
                     new String[]{"1", driverDetails.getString("loginId")}, null, null, "homeTerminalTime DESC", null);
        ) {
            if (res.getCount() > 0 && res.moveToFirst()) {
                // Stays 0 when the newest event already has code 3 or 4; when no event has those
                // codes, the loop ends on the oldest event's time.
                long lastTime = 0;
                // Walk back from the latest duty status until event code 3 or 4
                for (int i = 0; i < res.getCount(); i++) {
                    if (res.getInt(res.getColumnIndex("eventCode")) == 3 ||
                            res.getInt(res.getColumnIndex("eventCode")) == 4)
                        break;
                    // Read only when the column exists; lastTime keeps its last value otherwise.
                    int index = res.getColumnIndex("homeTerminalTime");
                    if (index > -1)
                        lastTime = res.getLong(index);
                    res.moveToNext();
                }
                currentTime = lastTime;
            }
        } catch (SQLiteException e) {
            ErrorLog.sErrorLog(e);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + "EventDbHandler - " + methodName);
        return currentTime;
    }


	/**
	 * Resets the event time of every event to its modification time and
	 * recomputes its home terminal time from the home terminal offset.
	 */
	public void correctHomeTerminal() {
		// Applies to every row of the table, for all users, and uses the home terminal offset
		// current at update time for every row, whatever the row's date.
		String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
		Log.i(Common.LOG_TAG, Constants.LOG_ENTER + "EventDbHandler - " + methodName);
		try (SQLiteDatabase eventsDb = this.getWritableDatabase()) {
			try (Cursor cursor = eventsDb.query("st_event_log_el",
					new String[] { "eventSeqId", "modifiedAt" }, null, null, null, null, null)) {

				cursor.moveToFirst();
				if (cursor.getCount() > 0) {
					Log.d(Common.LOG_TAG, "R: " + Calculation.getHomeTerminalOffset(appController));
					for (int i = 0; i < cursor.getCount(); i++) {
						long id = cursor.getLong(cursor.getColumnIndex("eventSeqId"));
						Log.d(Common.LOG_TAG, "R: " + id);
						long modifiedAt = cursor.getLong(cursor.getColumnIndex("modifiedAt"));
						ContentValues events = new ContentValues();
						// eventDateTime is overwritten with modifiedAt, so the original event time
						// is lost for every row.
						events.put("eventDateTime", modifiedAt);
						events.put("homeTerminalTime",
								modifiedAt + Calculation.getHomeTerminalOffset(appController));
						eventsDb.update("st_event_log_el", events, "eventSeqId =?",
								new String[] { String.valueOf(id) });
						cursor.moveToNext();
					}
				}
			} catch (SQLiteException sqLiteException) {
				ErrorLog.sErrorLog(sqLiteException);
			} catch (Exception exception) {
				ErrorLog.mErrorLog(exception);
			}
		} catch (SQLiteException sqLiteException) {
			ErrorLog.sErrorLog(sqLiteException);
		} catch (Exception exception) {
			ErrorLog.mErrorLog(exception);
		}

		Log.i(Common.LOG_TAG, Constants.LOG_EXIT + "EventDbHandler - " + methodName);
	}

	/**
	 * @return whether any event is logged for the company's unidentified driver
	 *         user (also true when the lookup fails)
	 */
	@SuppressWarnings("null")
	public boolean hasUnidentifiedLogs() {
		// Checks every row of that user, active or not, in any sync state.
		boolean isUnidentifiedLogs = true;
		try (SQLiteDatabase db = this.getReadableDatabase()) {
			String user = appController.getDriverDetails().getString("companyId") + "D0";
			try (Cursor cursor = db.query("st_event_log_el", new String[] { "eventCode" },
					"user =?", new String[] { user }, null, null,
					"homeTerminalTime DESC", "1")) {
				cursor.moveToFirst();
				isUnidentifiedLogs = cursor.getCount() > 0;
			} catch (SQLiteException sqLiteException) {
				ErrorLog.sErrorLog(sqLiteException);
			} catch (Exception exception) {
				ErrorLog.mErrorLog(exception);
			}
		} catch (SQLiteException sqLiteException) {
			ErrorLog.sErrorLog(sqLiteException);
		} catch (Exception exception) {
			ErrorLog.mErrorLog(exception);
		}
		return isUnidentifiedLogs;
	}

	/**
	 * @param malfunction selects the malfunction event code rather than the
	 *                    diagnostic one
	 * @param type        malfunction/diagnostic status to look for
	 * @return isMalfunctionLogged
	 */
	@SuppressWarnings("null")
	public boolean hasMalfunctionLogged(boolean malfunction, String type) {
		// Looks for any type 7 row, from any user, with event code 1 for a malfunction or 3 for a
		// diagnostic and the given status. Returns true when at least one exists, false when none
		// or on error.
		boolean isMalfunctionLogged = false;
		try (SQLiteDatabase db = this.getReadableDatabase()) {
			try (Cursor cursor = db.query("st_event_log_el",
					new String[] { "eventDateTime" },
					"eventType =? and eventCode =? and malFunctionDiagnoseStat =?",
					new String[] { "7", malfunction ? "1" : "3", type }, null, null,
					"eventDateTime DESC", "1")) {
				if (cursor.getCount() > 0 && cursor.moveToFirst()) {
					int eventTime_columnIndex = cursor.getColumnIndex("eventDateTime");
					if (eventTime_columnIndex > -1) {
						long therightNow = cursor.getLong(eventTime_columnIndex);
						Timestamp lastlogtimestamp = new Timestamp(therightNow);
						isMalfunctionLogged = true;
					}
				}
			} catch (SQLiteException sqLiteException) {
				ErrorLog.sErrorLog(sqLiteException);
			} catch (Exception exception) {
				ErrorLog.mErrorLog(exception);
			}
		} catch (SQLiteException sqLiteException) {
			ErrorLog.sErrorLog(sqLiteException);
		} catch (Exception exception) {
			ErrorLog.mErrorLog(exception);
		}
		return isMalfunctionLogged;
	}

	/**
	 * @param malfunction selects the malfunction clear code rather than the
	 *                    diagnostic one
	 * @param type        malfunction/diagnostic status to look for
	 * @return isMalfunctionCleared
	 */
	@SuppressWarnings("null")
	public boolean hasMalfunctionCleared(boolean malfunction, String type) {
		// Reads the newest type 7 row with the given status, of any code. It counts as cleared
		// when its code is 2 for a malfunction or 4 for a diagnostic, or when the code is null.
		// Example: the newest "L" row with code 1 gives false; with code 2, true. No row or a
		// failed query leaves true.
		boolean isMalfunctionCleared = true;
		try (SQLiteDatabase db = this.getReadableDatabase()) {
			try (Cursor cursor = db.query("st_event_log_el",
					new String[] { "eventCode" },
					"eventType =? and malFunctionDiagnoseStat =?",
					new String[] { "7", type }, null, null,
					"eventDateTime DESC", "1")) {
				if (cursor.getCount() > 0 && cursor.moveToFirst()) {
					int eventCode_columnIndex = cursor.getColumnIndex("eventCode");
					String eventcode = cursor.getString(eventCode_columnIndex);
					isMalfunctionCleared = eventcode == null || eventcode.equals(malfunction ? "2" : "4");
				}
			} catch (SQLiteException sqLiteException) {
				ErrorLog.sErrorLog(sqLiteException);
			} catch (Exception exception) {
				ErrorLog.mErrorLog(exception);
			}
		} catch (SQLiteException sqLiteException) {
			ErrorLog.sErrorLog(sqLiteException);
		} catch (Exception exception) {
			ErrorLog.mErrorLog(exception);
		}
		return isMalfunctionCleared;
	}

    // Returns false when the latest data diagnostic entry with the given status has an event code
    // other than "3"; true when it has "3", a null code, or when there is no such entry.
    public boolean hasDataDiagnosticAdded(String type) {
        boolean status = true;

        try (SQLiteDatabase db = this.getReadableDatabase()) {

            String query = "eventType =? and malFunctionDiagnoseStat =?";
            try (Cursor cursor = db.query(
                    "st_event_log_el",
                    new String[]{"eventCode"},
                    query,
                    new String[]{"7", type},
                    null,
                    null,
                    "eventDateTime DESC",
                    "1")) {
                // Rows of all users are considered; the newest by eventDateTime decides.
                if (cursor.getCount() > 0) {
                    if (cursor.moveToFirst()) {
                        @SuppressLint("Range") String eventCode = cursor.getString(cursor.getColumnIndex("eventCode"));
                        if (eventCode != null && !eventCode.equals("3")) {
                            status = false;
                        } else {
                            status = true;
                        }
                    }
                }
            } catch (SQLiteException s) {
                ErrorLog.sErrorLog(s);
            } catch (Exception e) {
                ErrorLog.mErrorLog(e);
            }
        } catch (SQLiteException s) {
            ErrorLog.sErrorLog(s);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        return status;
    }




    /**
     * Returns (eventCode, malFunctionDiagnoseStat) of the logged-in driver's newest type 7 row
     * whose status is 2 or 'E', or ("", "") when none or on a query error. A missing loginId is
     * rethrown as RuntimeException, and missing driver details fail before any query, so both
     * reach the caller.
     */
    public Pair<String, String> getLatestEntryForEngineSync() {

        JSONObject driverDetails = appController.getDriverDetails();
        String loginId;
        try {
            loginId = driverDetails.getString("loginId");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        try (SQLiteDatabase db = this.getReadableDatabase()) {
            try (Cursor cursor = db.rawQuery(
                    "SELECT * FROM st_event_log_el WHERE eventType = 7 AND malFunctionDiagnoseStat IN (2, 'E') AND user =? "
                            +
                            " ORDER BY homeTerminalTime DESC LIMIT 1 ",
                    new String[]{loginId})) {

                if (cursor.getCount() > 0) {
                    if (cursor.moveToFirst()) {
                        @SuppressLint("Range") String currentStatus = cursor.getString(cursor.getColumnIndex("malFunctionDiagnoseStat"));
                        @SuppressLint("Range") String eventCodeSt = cursor.getString(cursor.getColumnIndex("eventCode"));
                        return new Pair<>(eventCodeSt, currentStatus);
                    }
                }
            } catch (SQLiteException s) {
                ErrorLog.sErrorLog(s);
            } catch (Exception e) {
                ErrorLog.mErrorLog(e);
            }
        } catch (SQLiteException s) {
            ErrorLog.sErrorLog(s);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        return new Pair<>("", "");
    }


    public int getMalfunctionState() {
        hasMalfunctionLogs(false);
        hasMalfunctionLogs(true);
        return 2;
    }


    /**
     * Counterpart of getLatestEntryForEngineSync for statuses 1 or 'P', with the same return
     * values and failure rules.
     */
    public Pair<String, String> getLatestEntryPowerSync() {
        JSONObject driverDetails = appController.getDriverDetails();
        String loginId;
        try {
            loginId = driverDetails.getString("loginId");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        try (SQLiteDatabase db = this.getReadableDatabase()) {
            try (Cursor cursor = db.rawQuery(
                    "SELECT * FROM st_event_log_el WHERE eventType = 7 AND malFunctionDiagnoseStat IN (1, 'P') AND user =? "
                            +
                            " ORDER BY homeTerminalTime DESC LIMIT 1 ",
                    new String[]{loginId})) {

                if (cursor.getCount() > 0) {
                    if (cursor.moveToFirst()) {
                        @SuppressLint("Range") String currentStatus = cursor.getString(cursor.getColumnIndex("malFunctionDiagnoseStat"));
                        @SuppressLint("Range") String eventCodeSt = cursor.getString(cursor.getColumnIndex("eventCode"));
                        return new Pair<>(eventCodeSt, currentStatus);
                    }
                }
            } catch (SQLiteException s) {
                ErrorLog.sErrorLog(s);
            } catch (Exception e) {
                ErrorLog.mErrorLog(e);
            }
        } catch (SQLiteException s) {
            ErrorLog.sErrorLog(s);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        return new Pair<>("", "");
    }


    // Time of the latest malfunction/diagnostic entry with the given status;
    // -1 when there is no such entry.
    public long getLastMalfunctionLogged(boolean malfunction, String type) {
        // lastLogged stays 0 when an exception occurs, so 0 means the lookup failed and -1 means
        // nothing matched. Rows of all users are considered.
        long lastLogged = 0L;

        try (SQLiteDatabase db = this.getReadableDatabase()) {

            String query = "eventType =? and eventCode =? and malFunctionDiagnoseStat =?";
            try (Cursor cursor = db.query(
                    "st_event_log_el",
                    new String[]{"eventDateTime"},
                    query,
                    new String[]{"7", malfunction ? "1" : "3", type},
                    null,
                    null,
                    "eventDateTime DESC",
                    "1")) {
                if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex("eventDateTime");
                    if (columnIndex > -1) {
                        lastLogged = cursor.getLong(columnIndex);
                        Timestamp timestamp = new Timestamp(lastLogged);
                        Log.d(Common.LOG_TAG, "last unidentified diagnostic logged time " + timestamp);
                    }
                } else {
                    lastLogged = -1L;
                }
            } catch (SQLiteException s) {
                ErrorLog.sErrorLog(s);
            } catch (Exception e) {
                ErrorLog.mErrorLog(e);
            }
        } catch (SQLiteException s) {
            ErrorLog.sErrorLog(s);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        return lastLogged;
    }

    /**
     * Get Malfunction count
     *
     * @return -> int
     */
    public int getMalfunctionCount(boolean isMalfunction) {
        // Replays every type 7 row with the logged and cleared codes in homeTerminalTime order,
        // all users: 1 and 2 for malfunctions, 3 and 4 for diagnostics. A logged code adds its
        // status to a list once, any other code removes it, and the number of statuses still open
        // is returned. Example: L logged, E2 logged, L cleared leaves [E2], so 1.
        int count = 0;
        try (SQLiteDatabase myDataBase = getReadableDatabase()) {
            try {
                String[] colsToFetch = {"eventCode", "malFunctionDiagnoseStat"};
                String code = "1";
                if (!isMalfunction)
                    code = "3";
                String queryCondition = "eventType =? and (eventCode =? or eventCode =?)";
                String[] values = new String[]{"7", code, (isMalfunction) ? "2" : "4"};
                String groupBy = null;
                String having = null;
                String orderBy = "homeTerminalTime";
                try (Cursor cursor = myDataBase.query("st_event_log_el", colsToFetch, queryCondition, values, groupBy, having, orderBy, null)) {
                    // moveToNext on a fresh cursor lands on the first row, like moveToFirst.
                    // getString(0) is eventCode and getString(1) the status, in projection order.
                    cursor.moveToNext();
                    if (cursor.getCount() > 0) {
                        // Logged entries add the diagnose status, cleared entries remove it
                        ArrayList<String> malArr = new ArrayList<>();
                        for (int i = 0; i < cursor.getCount(); i++) {
                            if (cursor.getString(0).equals("1") || cursor.getString(0).equals("3")) {
                                if (!malArr.contains(cursor.getString(1)))
                                    malArr.add(cursor.getString(1));
                            } else {
                                malArr.remove(cursor.getString(1));
                            }
                            cursor.moveToNext();
                        }
                        // Stays 0 when there are no rows or a query fails.
                        count = malArr.size();
                    }
                } catch (SQLiteException se) {
                    ErrorLog.sErrorLog(se);
                } catch (Exception ex) {
                    ErrorLog.mErrorLog(ex);
                }
            } catch (SQLiteException se) {
                ErrorLog.sErrorLog(se);
            } catch (Exception ex) {
                ErrorLog.mErrorLog(ex);
            }
        } catch (SQLiteException se) {
            ErrorLog.sErrorLog(se);
        } catch (Exception ex) {
            ErrorLog.mErrorLog(ex);
        }
        return count;
    }

    /**
     * @return home terminal time of the first or last log of the driver, -1 when there is none
     */
    public long getFirstLastLogTime(boolean first) {
        // Returns the homeTerminalTime of the logged-in driver's earliest row (first is true) or
        // latest row, of any type and state; -1 when the driver has none, 0 on a failed query.
        JSONObject driverDetails = appController.getDriverDetails();
        long lastLogTime = 0;
        try (SQLiteDatabase myDataBase = getReadableDatabase()) {
            try {
                String[] colsToFetch = {"homeTerminalTime"};
                String queryCondition = "user =?";
                String[] values = new String[]{driverDetails.getString("loginId")};
                String groupBy = null;
                String having = null;
                String orderBy = "homeTerminalTime" + (first ? "" : " DESC");
                String limit = "1";

                try (Cursor cursor = myDataBase.query("st_event_log_el", colsToFetch, queryCondition, values, groupBy, having, orderBy, limit)) {
                    if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                        int timeIdx = cursor.getColumnIndex("homeTerminalTime");
                        if (timeIdx > -1)
                            lastLogTime = cursor.getLong(timeIdx);
                    } else {
                        lastLogTime = -1;
                    }
                } catch (SQLiteException se) {
                    ErrorLog.sErrorLog(se);
                } catch (Exception ex) {
                    ErrorLog.mErrorLog(ex);
                }
            } catch (SQLiteException se) {
                ErrorLog.sErrorLog(se);
            } catch (Exception ex) {
                ErrorLog.mErrorLog(ex);
            }
        } catch (SQLiteException se) {
            ErrorLog.sErrorLog(se);
        } catch (Exception ex) {
            ErrorLog.mErrorLog(ex);
        }
        return lastLogTime;
    }

    /**
     * @return 1 when the last engine event is code 3 or 4 or none is found, 0 otherwise, -1 on error
     */
    public int getLastEngineShutdownStatus() {
        // Looks at the logged-in driver's newest type 6 row by homeTerminalTime. A null code
        // throws when compared, and the catch turns that into -1.
        JSONObject driverDetails = appController.getDriverDetails();
        int engineStatus = -1;
        try (SQLiteDatabase myDataBase = getReadableDatabase()) {
            try {
                String[] colsToFetch = {"eventCode"};
                String queryCondition = "eventType =? and user =?";
                String[] values = new String[]{"6", driverDetails.getString("loginId")};
                String groupBy = null;
                String having = null;
                String orderBy = "homeTerminalTime DESC";
                String limit = "1";

                try (Cursor cursor = myDataBase.query("st_event_log_el", colsToFetch, queryCondition, values, groupBy, having, orderBy, limit)) {
                    engineStatus = 1;
                    if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                        int idx = cursor.getColumnIndex("eventCode");
                        if (idx > -1) {
                            String code = cursor.getString(idx);
                            if (code.equals("3") || code.equals("4"))
                                engineStatus = 1;
                            else
                                engineStatus = 0;
                        }
                    } else {
                        engineStatus = 1;
                    }
                } catch (SQLiteException se) {
                    ErrorLog.sErrorLog(se);
                    engineStatus = -1;
                } catch (Exception ex) {
                    ErrorLog.mErrorLog(ex);
                    engineStatus = -1;
                }
            } catch (SQLiteException se) {
                ErrorLog.sErrorLog(se);
                engineStatus = -1;
            } catch (Exception ex) {
                ErrorLog.mErrorLog(ex);
                engineStatus = -1;
            }
        } catch (SQLiteException se) {
            ErrorLog.sErrorLog(se);
            engineStatus = -1;
        } catch (Exception ex) {
            ErrorLog.mErrorLog(ex);
            engineStatus = -1;
        }
        return engineStatus;
    }

    /**
     * True only when the logged-in driver's newest type 11 row by homeTerminalTime has code "1".
     * False without driver details, without such a row, or on error.
     */
    public boolean getLastConnectionStatus() {
        JSONObject driverDetails = appController.getDriverDetails();
        if (driverDetails == null)
            return false;
        boolean connectionStatus = false;
        try (SQLiteDatabase myDataBase = getReadableDatabase()) {
            try {
                String[] colsToFetch = {"eventCode"};
                String queryCondition = "eventType =? and user =?";
                String[] values = new String[]{"11", driverDetails.getString("loginId")};
                String groupBy = null;
                String having = null;
                String orderBy = "homeTerminalTime DESC";
                String limit = "1";

                try (Cursor cursor = myDataBase.query("st_event_log_el", colsToFetch, queryCondition, values, groupBy, having, orderBy, limit)) {
                    if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                        int idx = cursor.getColumnIndex("eventCode");
                        if (idx > -1) {
                            if (cursor.getString(idx).equals("1"))
                                connectionStatus = true;
                        }
                    }
                } catch (SQLiteException se) {
                    ErrorLog.sErrorLog(se);
                } catch (Exception ex) {
                    ErrorLog.mErrorLog(ex);
                }
            } catch (SQLiteException se) {
                ErrorLog.sErrorLog(se);
            } catch (Exception ex) {
                ErrorLog.mErrorLog(ex);
            }
        } catch (SQLiteException se) {
            ErrorLog.sErrorLog(se);
        } catch (Exception ex) {
            ErrorLog.mErrorLog(ex);
        }
        return connectionStatus;
    }

    /**
     * Lists the company's unidentified-driver events ("D0" user) that are pending or complete,
     * oldest first. Each JSON entry holds the status name, location, formatted time, origin name,
     * sync status, an unchecked flag and whether a pending dutyStatus edit exists. A
     * SQLiteException while opening the database makes the method return null instead of a list.
     */
    @Deprecated
    public List<JSONObject> getUnidentifiedLogs(long userCompany) {
        List<JSONObject> jsonArray = new ArrayList<>();
        Log.d(Common.LOG_TAG, "getUnidentifiedLogs : param-->" + userCompany);
        try (SQLiteDatabase myDataBase = getReadableDatabase()) {
            try {
                String[] colsToFetch = {"eventSeqId", "eventCode", "homeTerminalTime", "locationDescription", "vehicleMiles", "vehicleHours", "recordOrigin", "syncStatus"};
                String queryCondition = "user=? AND syncStatus IN(?,?) ";
                String[] values = new String[]{userCompany + "D0", "pending", "complete"};
                String groupBy = null;
                String having = null;
                String orderBy = "homeTerminalTime";
                String limit = null;
                try (Cursor cursor = myDataBase.query("st_event_log_el", colsToFetch, queryCondition, values, groupBy, having, orderBy, limit)) {
                    if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                        do {
                            JSONObject eventJSON = new JSONObject();
                            try {
                                eventJSON.put("eventSeqId", cursor.getString(cursor.getColumnIndex("eventSeqId")));
                                // An unknown code gives a null name, which JSONObject.put treats
                                // as removing "status"; a null code throws out of the loop, and
                                // the rows gathered so far are returned.
                                eventJSON.put("status", getEventNameUnIdentified(cursor.getString(cursor.getColumnIndex("eventCode"))));
                                eventJSON.put("location", cursor.getString(cursor.getColumnIndex("locationDescription")));
                                eventJSON.put("time", Calculation.longToDate(cursor.getLong(cursor.getColumnIndex("homeTerminalTime")), "MM/dd/yyyy HH:mm:ss"));
                                eventJSON.put("origin", getRecordOriginName(cursor.getString(cursor.getColumnIndex("recordOrigin"))));
                                eventJSON.put("syncStatus", cursor.getString(cursor.getColumnIndex("syncStatus")));
                                eventJSON.put("isChecked", false);
                                // Reuses the open database handle; that helper may create the
                                // edit-history table when its query fails.
                                eventJSON.put("hasHistory", hasUnidentifiedHistory(myDataBase, cursor.getLong(cursor.getColumnIndex("eventSeqId"))));
                                Log.d(Common.LOG_TAG, "getUnidentifiedLogs : " + eventJSON);
                                jsonArray.add(eventJSON);
                            } catch (JSONException se) {
                                ErrorLog.mErrorLog(se);
                            }
                        } while (cursor.moveToNext());
                    }
                }
            } catch (SQLiteException se) {
                ErrorLog.sErrorLog(se);
            } catch (Exception ex) {
                ErrorLog.mErrorLog(ex);
            }
        } catch (SQLiteException se) {
            jsonArray = null;
            try (SQLiteDatabase myWriteDataBase = getWritableDatabase()) {
                myWriteDataBase.execSQL("st_event_log_el");
            } catch (SQLiteException sqle) {
                ErrorLog.sErrorLog(sqle);
            } catch (Exception ex) {
                ErrorLog.mErrorLog(ex);
            }
        } catch (Exception ex) {
            ErrorLog.mErrorLog(ex);
        }
        return jsonArray;
    }

    // Checks for a pending duty status edit of the given event; creates the edit history table if it is missing
    private boolean hasUnidentifiedHistory(SQLiteDatabase db, long eventSeqId) {
        // Only dutyStatus edits count here; split and delete entries for the same event are not
        // matched.
        boolean result = false;
        try (Cursor cursor = db.query("event_log_edit_history", null, "syncStatus=? AND editType =? ", new String[]{"pending", "dutyStatus" + "-" + eventSeqId}, null, null, null)) {
            if (cursor.getCount() > 0) {
                result = true;
            }
        } catch (SQLiteException e) {
            db.execSQL("CREATE TABLE IF NOT EXISTS event_log_edit_history("
                    + "id INTEGER PRIMARY KEY AUTOINCREMENT, eventSeqId BIGINT, editType TEXT, user BIGINT, ssid BIGINT, vin TEXT, eventResequenceId TEXT, recordStatus BIGINT, recordOrigin BIGINT, eventType BIGINT, "
                    + "eventCode BIGINT, eventDateTime TEXT, homeTerminalTime TEXT, vehicleMiles TEXT, vehicleSpeed TEXT, vehicleHours TEXT, engineTime TEXT, latitude TEXT, longitude TEXT, "
                    + "distanceCordinates TEXT, malFuncIndicator TEXT, malFunctionDiagnoseStat TEXT, ddeIndicator TEXT, eventComments TEXT, locationDescription TEXT, checkSumValue TEXT, "
                    + "shippingNumber TEXT, activeStatus TEXT, createdAt TEXT, createdBy TEXT, modifiedAt TEXT, modifiedBy TEXT, companyId BIGINT, modelnmake TEXT, osversion TEXT, "
                    + "firmwareVersion TEXT, timeZone TEXT, timeZoneId TEXT, accumEngineHours TEXT, accumEngineMiles TEXT, malFuncDesc TEXT, certificationDate TEXT, "
                    + "syncStatus TEXT, coDriverIntermediate BIGINT, reqTimestamp TEXT, sequence_number BIGINT, time_stamp_utc BIGINT, event_source BIGINT, annotateStatus BIGINT);");
            ErrorLog.mErrorLog(e);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        Log.d(Common.LOG_TAG, "hasEditHistory Result: " + result);
        return result;
    }

    /**
     * Check if there is any event on or after the given date
     *
     * @param date date to check from
     * @return true if any event available otherwise false
     */
    public boolean hasEventLogs(String date) {
        // Compares homeTerminalTime with the given text across all users and states; true when at
        // least one row is at or after it. The outer catch passes any Throwable the inner blocks
        // did not handle, such as an Error, through rethrow$ unchanged.
        try {
            try (SQLiteDatabase db = this.getReadableDatabase()) {
                try (Cursor c = db.query("st_event_log_el", new String[]{"homeTerminalTime"}, "homeTerminalTime" + ">=?", new String[]{date}, null, null, null, "1")) {
                    return c.getCount() > 0;
                } catch (SQLiteException e) {
                    ErrorLog.sErrorLog(e);
                } catch (Exception e) {
                    ErrorLog.mErrorLog(e);
                }
            } catch (SQLiteException e) {
                ErrorLog.sErrorLog(e);
            } catch (Exception e) {
                ErrorLog.mErrorLog(e);
            }
            return false;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Get event log records of the given day, preceded by the last event before that day
     *
     * @param date start of the day in milliseconds
     * @return list of event log record
     */
    public ArrayList<JSONObject> getEventLogsByDate(long date) {
        // The first query joins two sets for the driver's day, newest first. One set is active
        // events, with a pending edit's code and location replacing theirs, leaving out events
        // being split or deleted; the other is the pending split pieces from the edit history. The
        // rows are then put in ascending order, and the last event before the day is put first,
        // stamped with the day start and shown as 00:00.
        try {
            Log.d(Common.LOG_TAG, "Entering getEventLogsByDate: " + date);
            ArrayList<JSONObject> eventLogArrays = new ArrayList<>();
            ArrayList<JSONObject> unmodifiableEventLog = new ArrayList<>();
            try (SQLiteDatabase db = getReadableDatabase()) {
                String userName = "";
                // 1000 * 3600 * 24 is 86,400,000, which fits in an int, so the end bound is date +
                // 86,399,999 ms and the query keeps times below it.
                long futureDateTime = date + ((1000 * 3600 * 24) - 1);
                try {
                    // A missing loginId leaves an empty user, and both queries return nothing.
                    userName = appController.getDriverDetails().getString("loginId");
                } catch (JSONException e) {
                    ErrorLog.mErrorLog(e);
                }
                String QUERY_EVENT_REPORT = "select " +
                        "a.homeTerminalTime as homeTerminalTime, " +
                        "a.modifiedAt as modifiedAt, " +
                        "a.vehicleMiles as vehicleMiles, " +
                        "a.vehicleHours as vehicleHours, " +
                        "a.recordOrigin as recordOrigin, " +
                        "a.eventType as eventType, " +
                        "a.eventComments as eventComments, " +
                        " case when b.locationDescription is not null then b.locationDescription else a.locationDescription end as locationDescription, " +
                        " case when b.eventCode is not null then b.eventCode else a.eventCode end as eventCode, " +
                        "editType, " +
                        "a.shippingNumber as shippingNumber, " +
                        "a.timeZoneId as timeZoneId, " +
                        "a.vin as vin, " +
                        "a.ssid as ssid, " +
                        "a.eventDateTime " +
                        " from " + "st_event_log_el a left join event_log_edit_history b on (a.eventSeqId=b.eventSeqId and b.syncStatus='pending')" +
                        " where " + "a.homeTerminalTime>=? and a.homeTerminalTime<? and a.user =? and a.activeStatus =? and (editType is null or (editType not like ? and editType not like ?))" +
                        " union select " +
                        "a.homeTerminalTime as homeTerminalTime, " +
                        "a.modifiedAt as modifiedAt, " +
                        "a.vehicleMiles as vehicleMiles, " +
                        "a.vehicleHours as vehicleHours, " +
                        "a.recordOrigin as recordOrigin, " +
                        "a.eventType as eventType, " +
                        "a.eventComments as eventComments, " +
                        "a.locationDescription as locationDescription, " +
                        "a.eventCode as eventCode, " +
                        "editType, " +
                        "a.shippingNumber as shippingNumber, " +
                        "a.timeZoneId as timeZoneId, " +
                        "a.vin as vin, " +
                        "a.ssid as ssid, " +
                        "a.eventDateTime " +
                        " from " + "event_log_edit_history a" +
                        " where " + "a.homeTerminalTime>=? and a.homeTerminalTime<? and a.user =? and a.activeStatus =? and syncStatus = ? and editType like ?" +
                        " order by a." + "eventDateTime" + " desc";

                // Arguments follow the placeholders: for events, day start, day end, user, active
                // flag and the two excluded editType patterns; then for history rows, the same
                // range and user, status "pending" and editType like "split%".
                final String[] params = new String[]
                        {
                                String.valueOf(date), String.valueOf(futureDateTime), userName, "1","split%","delete%",
                                String.valueOf(date), String.valueOf(futureDateTime), userName, "1", "pending", "split%"
                        };
                Log.d(Common.LOG_TAG, "EventLogListQuery: " + QUERY_EVENT_REPORT + "\nParams: " + Arrays.toString(params));

                try (Cursor c = db.rawQuery(QUERY_EVENT_REPORT, params)) {
                    if (c != null) {
                        // Each row becomes a report object in query order, newest first, before
                        // the reordering below.
                        if (c.moveToFirst() && c.getCount() > 0) {
                            do {
                                JSONObject object = formEventLogsByDate(c, eventLogArrays);
                                eventLogArrays.add(object);
                            } while (c.moveToNext());
                        }
                    }
                } catch (SQLiteException e) {
                    ErrorLog.sErrorLog(e);
                } catch (Exception e) {
                    ErrorLog.mErrorLog(e);
                }
                // Reverse the order, keeping an annotated event right after the event it shares its time with
                for (int i = eventLogArrays.size()-1; i >= 0; i--) {
                    JSONObject current = eventLogArrays.get(i);
                    // Example, for the newest-first list [X at 10:00, Y at 05:00, A at 05:00
                    // annotated]: at i = 2, A shares Y's time, so Y is added, then A, and Y is
                    // skipped; X follows, giving [Y, A, X]. The origin text is compared with
                    // "Annotated" ignoring case.
                    if(i-1>=0&&current.has("homeTerminalTime") && (current.getLong("homeTerminalTime") == eventLogArrays.get(i-1).getLong("homeTerminalTime")) && ( current.getString("origin").equalsIgnoreCase("Annotated"))){
                        unmodifiableEventLog.add(eventLogArrays.get(i-1));
                        unmodifiableEventLog.add(current);
                        i--;
                    } else
                        unmodifiableEventLog.add(current);
                }

                // Same join without the lower bound and limited to one row: the newest active
                // event, or pending split piece, before the day, of any event type.
                QUERY_EVENT_REPORT = "select " +
                        "a.homeTerminalTime as homeTerminalTime, " +
                        "a.modifiedAt as modifiedAt, " +
                        "a.vehicleMiles as vehicleMiles, " +
                        "a.vehicleHours as vehicleHours, " +
                        "a.recordOrigin as recordOrigin, " +
                        "a.eventType as eventType, " +
                        "a.eventComments as eventComments, " +
                        " case when b.locationDescription is not null then b.locationDescription else a.locationDescription end as locationDescription, " +
                        " case when b.eventCode is not null then b.eventCode else a.eventCode end as eventCode, " +
                        "editType, " +
                        "a.shippingNumber as shippingNumber, " +
                        "a.timeZoneId as timeZoneId, " +
                        "a.vin as vin, " +
                        "a.ssid as ssid, " +
                        "a.eventDateTime " +
                        " from " + "st_event_log_el a left join event_log_edit_history b on (a.eventSeqId=b.eventSeqId and b.syncStatus='pending')" +
                        " where " + "a.homeTerminalTime< ? and a.user =? and a.activeStatus =? and (editType is null or (editType not like ? and editType not like ?))" +
                        " union select " +
                        "a.homeTerminalTime as homeTerminalTime, " +
                        "a.modifiedAt as modifiedAt, " +
                        "a.vehicleMiles as vehicleMiles, " +
                        "a.vehicleHours as vehicleHours, " +
                        "a.recordOrigin as recordOrigin, " +
                        "a.eventType as eventType, " +
                        "a.eventComments as eventComments, " +
                        "a.locationDescription as locationDescription, " +
                        "a.eventCode as eventCode, " +
                        "editType, " +
                        "a.shippingNumber as shippingNumber, " +
                        "a.timeZoneId as timeZoneId, " +
                        "a.vin as vin, " +
                        "a.ssid as ssid, " +
                        "a.eventDateTime " +
                        " from " + "event_log_edit_history a" +
                        " where " + "a.homeTerminalTime< ? and a.user =? and a.activeStatus =? and syncStatus = ? and editType like ?" +
                        " order by a." + "eventDateTime" + " desc limit 1";

                // Arguments follow the same order as the day query without its end bound: day
                // start, user, active flag, excluded patterns, then the history range, state and
                // pattern.
                final String[] previousNextParams = new String[]
                        {
                                String.valueOf(date), userName, "1","split%","delete%",
                                String.valueOf(date), userName, "1", "pending", "split%"
                        };
                Log.d(Common.LOG_TAG, "EventLogListQuery: " + QUERY_EVENT_REPORT + "\nParams: " + Arrays.toString(previousNextParams));
                try (Cursor c = db.rawQuery(QUERY_EVENT_REPORT, previousNextParams)) {
                    if (c != null) {
                        // Only an exact single row is used. It is stamped with the day start and
                        // shown as 00:00, so the list opens with the status carried into the day.
                        if (c.moveToFirst() && c.getCount() == 1) {
                            do {
                                JSONObject previousEnvtDuty = formEventLogsByDate(c, unmodifiableEventLog);
                                previousEnvtDuty.put("homeTerminalTime", date);
                                previousEnvtDuty.put("time", "00:00");
                                unmodifiableEventLog.add(0, previousEnvtDuty);
                            } while (c.moveToNext());
                        }
                    }
                } catch (SQLiteException e) {
                    ErrorLog.sErrorLog(e);
                } catch (Exception e) {
                    ErrorLog.mErrorLog(e);
                }
            } catch (SQLiteException e) {
                ErrorLog.sErrorLog(e);
            } catch (Exception e) {
                ErrorLog.mErrorLog(e);
            }
            return unmodifiableEventLog;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Turns the current cursor row into a report JSON object. "time" is formatted as HH:mm from
     * the UTC eventDateTime, while "homeTerminalTime" keeps the stored value. Type "4" is labelled
     * "Self Certification", and other types get their label from Common.getEvent with the row's
     * code.
     */
    private JSONObject formEventLogsByDate(Cursor c, ArrayList<JSONObject> eventLogArrays) throws JSONException {
        JSONObject object = new JSONObject();
        long homeTerminalTime = c.getLong(c.getColumnIndex("homeTerminalTime"));
        object.put("homeTerminalTime", homeTerminalTime);
        homeTerminalTime += Calculation.getOffSet(homeTerminalTime);

        long extractModifiedTimestamp = c.getLong(c.getColumnIndex("modifiedAt"));

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(extractModifiedTimestamp);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(homeTerminalTime);
        long eventDateTimeLong = c.getLong(c.getColumnIndex("eventDateTime"));
        object.put("time", Calculation.longUTCToDate(appController, eventDateTimeLong, "HH:mm"));

        String eType = c.getString(c.getColumnIndex("eventType"));
        object.put("eventCode", c.getString(c.getColumnIndex("eventCode")));
        if (eType.equals("4")) {
            object.put("eType", "Self Certification");
        } else {
            object.put("eType", Common.getEvent(eType, object.getString("eventCode")));
        }
        object.put("showRecord", Configurations.SHOW_EVENT_IN_REPORT.contains(eType));
        // Odometer and engine hours become "0" when null or when they contain "-", so placeholders
        // such as "-1" or "-" never reach the report.
        object.put("odoMeter", c.getString(c.getColumnIndex("vehicleMiles")) != null && !c.getString(c.getColumnIndex("vehicleMiles")).contains("-") ? c.getString(c.getColumnIndex("vehicleMiles")) : "0");
        object.put("engHours", c.getString(c.getColumnIndex("vehicleHours")) != null && !c.getString(c.getColumnIndex("vehicleHours")).contains("-") ? c.getString(c.getColumnIndex("vehicleHours")) : "0");

        // A null origin is passed as an empty string so Common.getRecordOrigin always gets text.
        object.put("origin", Common.getRecordOrigin(c.getString(c.getColumnIndex("recordOrigin")) != null ? c.getString(c.getColumnIndex("recordOrigin")) : ""));
        object.put("location", c.getString(c.getColumnIndex("locationDescription")));
        object.put("eComments", c.getString(c.getColumnIndex("eventComments")));

        object.put("shippingNumber", c.getString(c.getColumnIndex("shippingNumber")));
        object.put("timeZoneId", c.getString(c.getColumnIndex("timeZoneId")));
        object.put("ssid", c.getString(c.getColumnIndex("ssid")));
        object.put("vin", c.getString(c.getColumnIndex("vin")));
        Log.i(Common.LOG_TAG,"Result: "+object);
        return object;
    }

    /**
     * Save every event of the given list
     */
    public void saveEventInfo(final JSONArray resultObj, final String compId) {
        // Inserts each array element, given as a JSON string, through insertEventInfo, with compId
        // as the fallback company. Only the last insert's row id reaches the log.
        String tag = Thread.currentThread().getStackTrace()[2].getMethodName();
        long result = 0;
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + "EventDbHandler - " + tag);

        int length = resultObj.length();
        if (length != 0) {
            JSONObject jsonResult = null;
            for (int i = 0; i < length; i++) {
                try {
                    jsonResult = new JSONObject(resultObj.getString(i));
                } catch (JSONException je) {
                    ErrorLog.mErrorLog(je);
                }

                result = insertEventInfo(jsonResult, compId);
            }
        }

        Log.d(Common.LOG_TAG, "saveEventInfo Result: " + result);
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + "EventDbHandler - " + tag);
    }

    /**
     * Typed counterpart of saveEventInfo. Every item is inserted through insertEventInfoV11 with
     * the company id from driver details, or from preferences when no driver is logged in.
     */
    public void saveEventInfoV11(final List<GetDriverDutyForDayPojo> resultObj) {
        {
            String tag = Thread.currentThread().getStackTrace()[2].getMethodName();
            long result = 0;
            Log.i(Common.LOG_TAG, Constants.LOG_ENTER + "EventDbHandler - " + tag);

            int length = resultObj.size();
            if (length != 0) {
                for (int i = 0; i < length; i++) {
                    result = insertEventInfoV11(resultObj.get(i), appController.getDriverDetails() != null ? appController.getDriverDetails().optString("companyId", "") : appController.getPrefManager().get("companyId", ""));
                }
            }

            Log.d(Common.LOG_TAG, "saveEventInfo Result: " + result);
            Log.i(Common.LOG_TAG, Constants.LOG_EXIT + "EventDbHandler - " + tag);
        }
    }
    /**
     * Insert one event log row; missing values are stored as "-"
     */
    protected long insertEventInfo(final JSONObject resultObj, final String compId) {
        // Server rows are stored as active and "complete". The same eventDateTimeString fills
        // eventDateTime, createdAt and modifiedAt, which is what stampExist matches on later. A
        // missing companyId falls back to compId and a missing location to an empty string. Any
        // failure, including a constraint clash, is logged and 0 returned, with no retry.
        String tag = Thread.currentThread().getStackTrace()[2].getMethodName();
        long result = 0;
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + "EventDbHandler - " + tag);

        try (SQLiteDatabase db = this.getWritableDatabase()) {
            ContentValues values = new ContentValues();

            if (resultObj.has("eventSeqId") && !resultObj.getString("eventSeqId").isEmpty()) {
                values.put("eventSeqId", resultObj.getString("eventSeqId"));
            }else{
                values.put("eventSeqId", "-");
            }
            if (resultObj.has("eventResequenceId") && !resultObj.getString("eventResequenceId").isEmpty()) {
                values.put("eventResequenceId", resultObj.getString("eventResequenceId"));
            }else{
                values.put("eventResequenceId", "-");
            }
            if (resultObj.has("user") && !resultObj.getString("user").isEmpty()) {
                values.put("user", resultObj.getString("user"));
            } else {
                values.put("user", "-");
            }
            if (resultObj.has("companyId") && !resultObj.getString("companyId").isEmpty()) {
                values.put("companyId", resultObj.getString("companyId"));
            } else {
                values.put("companyId", compId);
            }
            if (resultObj.has("recordStatus")&&!resultObj.getString("recordStatus").isEmpty()) {
                values.put("recordStatus", resultObj.getString("recordStatus"));
            }else{
                values.put("recordStatus", "-");
            }
            if (resultObj.has("recordOrigin") &&!resultObj.getString("recordOrigin").isEmpty()) {
                values.put("recordOrigin", resultObj.getString("recordOrigin"));
            }else{
                values.put("recordOrigin", "-");
            }
            if (resultObj.has("eventType") && !resultObj.getString("eventType").isEmpty()) {
                values.put("eventType", resultObj.getString("eventType"));
            } else {
                values.put("eventType", "-");
            }
            if (resultObj.has("eventCode") && !resultObj.getString("eventCode").isEmpty()) {
                values.put("eventCode", resultObj.getString("eventCode"));
            } else {
                values.put("eventCode", "-");
            }
            if (resultObj.has("eventDateTimeString") && !resultObj.getString("eventDateTimeString").isEmpty()) {
                Log.d(Common.LOG_TAG, "Stamp exist for " + resultObj.getString("eventType") + " | " + resultObj.getString("eventCode") + " | " + resultObj.getString("eventDateTimeString"));

                values.put("eventDateTime", resultObj.getString("eventDateTimeString"));
                values.put("createdAt", resultObj.getString("eventDateTimeString"));
                values.put("modifiedAt", resultObj.getString("eventDateTimeString"));
            } else {
                values.put("eventDateTime", "-");
                values.put("createdAt","-");
                values.put("modifiedAt","-");
            }
            // vehicleKM goes through Common.showOdoMeter before it is stored as vehicleMiles.
            if (resultObj.has("vehicleKM")&&!resultObj.getString("vehicleKM").isEmpty()) {
                values.put("vehicleMiles", Common.showOdoMeter(resultObj.getString("vehicleKM")));
            }else{
                values.put("vehicleMiles", "-");
            }
            if (resultObj.has("vehicleHours")&&!resultObj.getString("vehicleHours").isEmpty()) {
                values.put("vehicleHours", resultObj.getString("vehicleHours"));
            }else{
                values.put("vehicleHours", "-");
            }
            if (resultObj.has("latitude")  && !resultObj.getString("latitude").isEmpty()) {
                values.put("latitude", resultObj.getString("latitude"));
            } else {
                values.put("latitude", "-");
            }
            if (resultObj.has("longitude")&&!resultObj.getString("longitude").isEmpty()) {
                values.put("longitude", resultObj.getString("longitude"));
            }else{
                values.put("longitude", "-");
            }
            if (resultObj.has("eventComments") &&!resultObj.getString("eventComments").isEmpty()) {
                values.put("eventComments", resultObj.getString("eventComments"));
            } else {
                values.put("eventComments", "-");
            }
            if (resultObj.has("locationDescription")&&!resultObj.getString("locationDescription").isEmpty()) {
                values.put("locationDescription", resultObj.getString("locationDescription"));
            } else {
                values.put("locationDescription", "");
            }
            JSONObject driverObject = appController.getDriverDetails();

            // createdBy and modifiedBy default to the unidentified-driver form companyId + "D0",
            // or "0D0" without a company; the server's values replace them when present.
            String orgID = driverObject.has("companyId") ? driverObject.getString("companyId") : "0";
            values.put("createdBy", orgID + "D" + "0");
            values.put("modifiedBy", orgID + "D" + "0");
            if (resultObj.has("createdBy")&&!resultObj.getString("createdBy").isEmpty()) {
                values.put("createdBy", resultObj.getString("createdBy"));
            }
            if (resultObj.has("modifiedBy")&&!resultObj.getString("modifiedBy").isEmpty()) {
                values.put("modifiedBy", resultObj.getString("modifiedBy"));
            }
            if (resultObj.has("firmwareVersion") && !resultObj.getString("firmwareVersion").isEmpty()) {
                values.put("firmwareVersion", resultObj.getString("firmwareVersion"));
            } else {
                values.put("firmwareVersion", "-");
            }
            if (resultObj.has("timeZone")  &&!resultObj.getString("timeZone").isEmpty()) {
                values.put("timeZone", resultObj.getString("timeZone"));
            } else {
                values.put("timeZone", "-");
            }
            if (resultObj.has("timeZoneId") &&!resultObj.getString("timeZoneId").isEmpty()) {
                values.put("timeZoneId", resultObj.getString("timeZoneId"));
            } else {
                values.put("timeZoneId", "-");
            }
            if (resultObj.has("homeTerminalString")  &&!resultObj.getString("homeTerminalString").isEmpty()){
                values.put("homeTerminalTime", resultObj.getString("homeTerminalString"));
            } else {
                values.put("homeTerminalTime", "-");
            }
            // ssid and vin are checked after trimming, so a value of only spaces becomes "-".
            if (resultObj.has("ssid") && !resultObj.getString("ssid").trim().isEmpty()) {
                values.put("ssid", resultObj.getString("ssid"));
            } else {
                values.put("ssid", "-");
            }
            if (resultObj.has("vin") && !resultObj.getString("vin").trim().isEmpty()){
                if (BuildVariants.carTesting.name().equals("eldmandate")) {
                    values.put("vin", appController.getPrefManager().get("vin", ""));
                }else{
                    values.put("vin", resultObj.getString("vin"));
                }
            } else {
                values.put("vin", "-");
            }
            if (resultObj.has("shippingNumber") && !resultObj.getString("shippingNumber").isEmpty()) {
                values.put("shippingNumber", resultObj.getString("shippingNumber"));
            } else {
                values.put("shippingNumber", "-");
            }
            if (resultObj.has("timeZoneId") &&!resultObj.getString("timeZoneId").isEmpty()) {
                values.put("timeZoneId", resultObj.getString("timeZoneId"));
            } else {
                values.put("timeZoneId", "-");
            }
            
            // Downloaded rows are always active, whatever the server sent.
            values.put("activeStatus", "1");
            values.put("syncStatus", "complete");

            result = db.insertOrThrow("st_event_log_el", null, values);
        } catch (JSONException je) {
            ErrorLog.jErrorLog(je);
        } catch (SQLiteException se) {
            ErrorLog.sErrorLog(se);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }

        Log.d(Common.LOG_TAG, "insertEventInfo Result: " + result);
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + "EventDbHandler - " + tag);

        return result;
    }
    /**
     * Maps the typed server response the same way, with these differences: vehicleKM is stored
     * unconverted, companyId is set only when compId is not empty, and createdBy and modifiedBy
     * are the logged-in driver. The sequence number, UTC stamp, source, malfunction fields and the
     * annotate, malfunction and DTC flags, stored as 1 or 0, are kept too.
     */
    protected long insertEventInfoV11(final GetDriverDutyForDayPojo resultObj, String compId) {
        String tag = Thread.currentThread().getStackTrace()[2].getMethodName();
        long result = 0;
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + "EventDbHandler - " + tag);

        try(SQLiteDatabase db=this.getWritableDatabase()) {
            ContentValues values = new ContentValues();

            if (resultObj.getEventSeqId() !=null && !resultObj.getEventSeqId().isEmpty()) {
                values.put("eventSeqId", resultObj.getEventSeqId());
            }else{
                values.put("eventSeqId", "-");
            }
            if (resultObj.getEventResetSeqId() != null && !resultObj.getEventResetSeqId().isEmpty()) {
                values.put("eventResequenceId", resultObj.getEventResetSeqId());
            }else{
                values.put("eventResequenceId", "-");
            }
            if (resultObj.getUser()!=null&&!resultObj.getUser().isEmpty()) {
                values.put("user", resultObj.getUser());
            } else {
                values.put("user", "-");
            }
            if (!compId.isEmpty()) {
                values.put("companyId", compId);
            }
            if (resultObj.getRecordStatus()!=null&&!resultObj.getRecordStatus().isEmpty()) {
                values.put("recordStatus", resultObj.getRecordStatus());
            }else{
                values.put("recordStatus", "-");
            }
            if (resultObj.getRecordOrigin()!=null &&!resultObj.getRecordOrigin().isEmpty()) {
                values.put("recordOrigin", resultObj.getRecordOrigin());
            }else{
                values.put("recordOrigin", "-");
            }
            if (resultObj.getEventType()!=null && !resultObj.getEventType().isEmpty()) {
                values.put("eventType", resultObj.getEventType());
            } else {
                values.put("eventType", "-");
            }
            if (resultObj.getEventCode()!=null&&!resultObj.getEventCode().isEmpty()) {
                values.put("eventCode", resultObj.getEventCode());
            } else {
                values.put("eventCode", "-");
            }
            if (resultObj.getEventDateTimeString()!=null&&!resultObj.getEventDateTimeString().isEmpty()) {
                Log.d(Common.LOG_TAG, "Stamp exist for " + resultObj.getEventType() + " | " + resultObj.getEventCode() + " | " + resultObj.getEventDateTimeString());
                values.put("eventDateTime", resultObj.getEventDateTimeString());
                values.put("createdAt",resultObj.getEventDateTimeString());
                values.put("modifiedAt",resultObj.getEventDateTimeString());
            } else {
                values.put("eventDateTime", "-");
                values.put("createdAt","-");
                values.put("modifiedAt","-");
            }
            if (resultObj.getVehicleKM() != null && !resultObj.getVehicleKM().isEmpty()) {
                values.put("vehicleMiles", resultObj.getVehicleKM());
            }else{
                values.put("vehicleMiles", "-");
            }
            if (resultObj.getVehicleHours()!=null&&!resultObj.getVehicleHours().isEmpty()) {
                values.put("vehicleHours", resultObj.getVehicleHours());
            }else{
                values.put("vehicleHours", "-");
            }
            if (resultObj.getLatitude() !=null && !resultObj.getLatitude().isEmpty()) {
                values.put("latitude", resultObj.getLatitude());
            } else {
                values.put("latitude", "-");
            }
            if (resultObj.getLongitude()!=null&&!resultObj.getLongitude().isEmpty()) {
                values.put("longitude", resultObj.getLongitude());
            }else{
                values.put("longitude", "-");
            }
            if (resultObj.getEventComments()!=null &&!resultObj.getEventComments().isEmpty()) {
                values.put("eventComments", resultObj.getEventComments());
            } else {
                values.put("eventComments", "-");
            }
            if (resultObj.getLocationDescription()!=null&&!resultObj.getLocationDescription().isEmpty()) {
                values.put("locationDescription", resultObj.getLocationDescription());
            } else {
                values.put("locationDescription", "");
            }

            JSONObject driverObject = appController.getDriverDetails();

            if (driverObject.has("companyId")) {
                driverObject.getString("companyId");
            }
            values.put("createdBy", driverObject.getString("loginId"));
            values.put("modifiedBy", driverObject.getString("loginId"));
            if (resultObj.getHomeTerminalString()!=null && !resultObj.getHomeTerminalString().isEmpty()){
                values.put("homeTerminalTime", resultObj.getHomeTerminalString());
            } else {
                values.put("homeTerminalTime", "-");
            }
            if (resultObj.getSsid()!=null && !resultObj.getSsid().isEmpty()) {
                values.put("ssid", resultObj.getSsid());
            } else {
                values.put("ssid", "-");
            }
            if (BuildVariants.carTesting.name().equals("eldmandate")) {
                values.put("vin", appController.getPrefManager().get("vin", ""));
            }else{
                if (resultObj.getVin() != null && !resultObj.getVin().trim().isEmpty()){
                    values.put("vin", resultObj.getVin());
                }else{
                    values.put("vin", "-");
                }
            }
            if (resultObj.getShippingNumber()!=null&&!resultObj.getShippingNumber().isEmpty()) {
                values.put("shippingNumber", resultObj.getShippingNumber());
            } else {
                values.put("shippingNumber", "-");
            }
            if (resultObj.getTimeZoneId() !=null&&!resultObj.getTimeZoneId().isEmpty()) {
                values.put("timeZoneId", resultObj.getTimeZoneId());
            } else {
                values.put("timeZoneId", "-");
            }

            values.put("activeStatus", "1");
            values.put("syncStatus", "complete");
            // Unlike insertEventInfo, these fields keep the server's sequence number, UTC stamp
            // and event source, so downloaded rows match locally recorded ones.
            values.put("sequence_number",resultObj.getSequenceNumber());
            values.put("time_stamp_utc",resultObj.getTimeStampUtc());
            values.put("annotateStatus",resultObj.getAnnotateStatus()?1:0);
            values.put("firmwareVersion", resultObj.getFirmwareVersion());
            values.put("event_source", resultObj.getEventSource());
            values.put("malFuncDesc", resultObj.getMalFunDesc());
            values.put("malFunctionDiagnoseStat", resultObj.getMalFunStat());
            values.put("malFuncIndicator",resultObj.getMalFuncIndicator()?1:0);
            values.put("ddeIndicator",resultObj.getDTCIndicator()?1:0);

            result = db.insertOrThrow("st_event_log_el", null, values);
        } catch (JSONException je) {
            ErrorLog.jErrorLog(je);
        } catch (SQLiteException se) {
            ErrorLog.sErrorLog(se);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }

        Log.d(Common.LOG_TAG, "insertEventInfo Result: " + result);
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + "EventDbHandler - " + tag);

        return result;
    }


    /**
     * Description:
     * <b>needEventLogs</b>method check whether the event is avilable or not
     *
     * @param loginId user's loginId
     * @return Boolean response for whether the event is avilable or not
     */
    public boolean needEventLogs(String loginId) {
        // True when the given user has at least one "complete" type 1 row, active or not; false
        // when none or on error.
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + "EventDbHandler - " + methodName);
        boolean result = false;
        try (SQLiteDatabase db = this.getReadableDatabase();) {
            String selection = "user = ? and eventType =? and syncStatus =?";
            String[] selectionArgs = {loginId, "1", "complete"};
            String limit = "1";
            try (Cursor cursor = db.query("st_event_log_el", new String[]{"eventSeqId"}, selection, selectionArgs, null, null, null, limit)) {
                if (cursor != null) {
                    result = cursor.getCount() > 0;
                }
            } catch (SQLException e) {
                ErrorLog.sErrorLog(e);
            } catch (Exception e) {
                ErrorLog.mErrorLog(e);
            }
        } catch (SQLException e) {
            ErrorLog.sErrorLog(e);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        Log.d(Common.LOG_TAG,methodName + " Result: " + result);
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + "EventDbHandler - " + methodName);
        return result;
    }

    /**
     * Description:
     * <b>getEventLogListByUser</b> method returns the user's event logs of the given day, ordered by event time
     *
     * @param dateInMillis user's required date
     * @param isHOSEndAnnotation whether child annotations are used for the HOS duration
     * @return List of event logs of the day
     */
    public List<JSONObject> getEventLogListByUser(long dateInMillis, boolean isHOSEndAnnotation) {
        // Only complete, active type 1 events of the logged-in driver count, except recordOrigin
        // 5, within [dateInMillis, dateInMillis + 86,399,999] by homeTerminalTime, ordered by
        // eventDateTime. Each entry also gets its pending-edit details, its duty name and, from
        // the violation calculator's duty log list matched by start time, its duration.
        List<JSONObject> logList = new ArrayList<>();
        try (SQLiteDatabase db = this.getReadableDatabase()) {
            String loginId = appController.getDriverDetails().getString("loginId");
            long startTime = dateInMillis;
            long endTime = dateInMillis + (24 * 60 * 60 * 1000 - 1);
            String selectQuery = "SELECT eventSeqId, eventCode, homeTerminalTime, eventDateTime, locationDescription, recordOrigin, latitude,eventComments, vehicleMiles, annotateStatus FROM st_event_log_el WHERE user=? AND recordOrigin !=? AND homeTerminalTime >=? AND homeTerminalTime <=?  AND eventType=? AND syncStatus =? and activeStatus=? ORDER BY eventDateTime ASC;";
            Log.d(Common.LOG_TAG, "getEventLogListByUser-->query: " + selectQuery);
            try (Cursor cursor = db.rawQuery(selectQuery, new String[]{loginId, "5", String.valueOf(startTime), String.valueOf(endTime), "1", "complete", "1"});) {
                Log.d(Common.LOG_TAG, "getEventLogListByUser-->driverId: " + loginId + "; startTimeMillis: " + startTime + "; endTimeMillis: " + endTime);
                int count = cursor.getCount();
                Log.d(Common.LOG_TAG, "getEventLogListByUser-->Count: " + count);
                if (cursor.moveToFirst() && count > 0) {
                    do {
                        JSONObject eventMap = new JSONObject();
                        long eventId = cursor.getLong(cursor.getColumnIndex("eventSeqId"));
                        eventMap.put("eventSeqId", eventId);
                        // Pending edits are attached in full under "history" so the screen can
                        // show the change before the server confirms it.
                        boolean historyAvailable = hasEditHistory(db, eventId);
                        eventMap.put("editHistoryAvailable", historyAvailable);
                        if (historyAvailable) {
                            eventMap.put("history", getEditHistoryLogDataById(db, eventId));
                        }
                        eventMap.put("dutyStatus", getEventName(cursor.getString(cursor.getColumnIndex("eventCode"))));
                        eventMap.put("eventCode", cursor.getString(cursor.getColumnIndex("eventCode")));
                        if (cursor.getColumnIndex("annotateStatus") > -1)
                            eventMap.put("annotateStatus", cursor.getInt(cursor.getColumnIndex("annotateStatus")) == 1);
                        // Walks the calculator's duty log list from its head to the node whose
                        // start time equals this event's homeTerminalTime. With no match, neither
                        // a duration nor hasNextLog is added.
                        DutyLogList.DutyLog dutyLog = appController.getVc().getAnalysis().getDutyLogList().getHead();
                        long eStartTime = cursor.getLong(cursor.getColumnIndex("homeTerminalTime"));
                        while (dutyLog != null && !(dutyLog.getStartTime() == eStartTime)) {
                            dutyLog = dutyLog.getNextDOS(true, false);
                        }
                        if (dutyLog != null) {
                            DutyLogList.DutyLog nextLog = dutyLog.getNextDOS(true, false);
                            // A following node that is itself the last node of the list is treated
                            // as absent, so this event gets no duration and hasNextLog is false.
                            if (nextLog != null && nextLog.getNextNode() == null) {
                                nextLog = null;
                            }
                            if (nextLog != null) {
                                // The duration comes from the matched duty log, with
                                // isHOSEndAnnotation passed through; a zero duration adds neither
                                // dutyHours nor logEndTime.
                                long dutyHour = dutyLog.getDuration(false, isHOSEndAnnotation);
                                if (dutyHour != 0) {
                                    eventMap.put("dutyHours", Calculation.getHoursDigit(dutyHour) + ":" + Calculation.getMinutesDigit(dutyHour));
                                    eventMap.put("logEndTime", dutyLog.getNextDOS(true, false).getStartTime());
                                }
                            }
                            eventMap.put("hasNextLog", nextLog != null);
                        }
                        // The display time is homeTerminalTime shifted by Calculation.getOffSet
                        // and formatted HH:mm; eventStartDate is formatted from the UTC
                        // eventDateTime instead.
                        long eventTime = Long.parseLong(cursor.getString(cursor.getColumnIndex("homeTerminalTime")))
                                + Calculation.getOffSet(cursor.getLong(cursor.getColumnIndex("homeTerminalTime")));
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(eventTime);
                        eventMap.put("eventTime", Calculation.convertDateToString(calendar, "HH:mm"));
                        eventMap.put("locationDescription", cursor.getString(cursor.getColumnIndex("locationDescription")));
                        eventMap.put("origin", getRecordOriginName(cursor.getString(cursor.getColumnIndex("recordOrigin"))));
                        eventTime = cursor.getLong(cursor.getColumnIndex("eventDateTime"));
                        eventMap.put("eventStartDate", Calculation.longUTCToDate(appController, eventTime, "MM/dd HH:mm"));
                        eventMap.put("logStartTime", cursor.getLong(cursor.getColumnIndex("homeTerminalTime")));
                        eventMap.put("eventComments", cursor.getString(cursor.getColumnIndex("eventComments")));
                        eventMap.put("odometerReading", cursor.getString(cursor.getColumnIndex("vehicleMiles")));
                        eventMap.put("latitude", cursor.getString(cursor.getColumnIndex("latitude")));
                        Log.i(Common.LOG_TAG, "getEventLogListByUser-->Result: " + eventMap);
                        logList.add(eventMap);
                    } while (cursor.moveToNext());
                } else if (logList.size() > 0) {
                    // duration of the first entry runs up to now or to the end of the day
                    long currentTime = Calendar.getInstance().getTimeInMillis() + Calculation.getHomeTerminalOffset(appController);
                    JSONObject firstLog = logList.get(0);
                    logList.remove(0);
                    long duration;
                    if (currentTime < endTime) {
                        duration = currentTime - startTime;
                    } else {
                        duration = endTime - startTime;
                    }
                    if (duration != 0) {
                        firstLog.put("dutyHours", Calculation.getHoursDigit(duration) + ":" + Calculation.getMinutesDigit(duration));
                        logList.add(firstLog);
                    } else {
                        logList.add(firstLog);
                    }
                }
            } catch (JSONException e) {
                ErrorLog.jErrorLog(e);
            } catch (SQLiteException e) {
                // A missing annotateStatus column is added before the error is logged, so the next
                // call can read it.
                alterTableAnnotation(e);
                ErrorLog.sErrorLog(e);
            } catch (Exception e) {
                ErrorLog.mErrorLog(e);
            }
        } catch (JSONException e) {
            ErrorLog.jErrorLog(e);
        } catch (SQLiteException e) {
            alterTableAnnotation(e);
            ErrorLog.sErrorLog(e);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        Log.d(Common.LOG_TAG, "Result: " + logList);
        return logList;
    }

    /**
     * Acts only on "no such column" or "no column named" errors. annotateStatus is added to both
     * tables when the message contains that word as a separate token, as in "no such column:
     * annotateStatus", and each failing ALTER is logged on its own. A data refresh then starts for
     * any missing-column error, whatever the column.
     */
    private void alterTableAnnotation(SQLiteException e) {
        if (e.getLocalizedMessage().contains("no such column") || e.getLocalizedMessage().contains("no column named")) {
            String[] words = e.getLocalizedMessage().split("\\s+");
            if (Arrays.asList(words).contains("annotateStatus")) {
                try (SQLiteDatabase db = this.getWritableDatabase()) {
                    Log.d(Common.LOG_TAG, "Executing to update database with new column ");
                    db.execSQL("ALTER TABLE st_event_log_el ADD COLUMN annotateStatus BIGINT DEFAULT 0;");
                } catch (SQLiteException sqLiteException) {
                    ErrorLog.sErrorLog(sqLiteException);
                }
            }
            if (Arrays.asList(words).contains("annotateStatus")) {
                try (SQLiteDatabase db = this.getWritableDatabase()) {
                    Log.d(Common.LOG_TAG, "Executing to update database with new column ");
                    db.execSQL("ALTER TABLE event_log_edit_history ADD COLUMN annotateStatus BIGINT DEFAULT 0;");
                } catch (SQLiteException sqLiteException) {
                    ErrorLog.sErrorLog(sqLiteException);
                }
            }
            if (appController != null) {
                new DataRefreshManager(appController).refreshData(() -> {
                });
            }
        }
    }

    /**
     * Adds annotateStatus to both tables unconditionally. An ALTER that fails, for example because
     * the column already exists, is logged and the other table is still tried.
     */
    public void alterTableAnnotation() {
        try (SQLiteDatabase db = this.getWritableDatabase()) {
            Log.d(Common.LOG_TAG, "Executing to update database with new column ");
            db.execSQL("ALTER TABLE st_event_log_el ADD COLUMN annotateStatus BIGINT DEFAULT 0;");
        } catch (SQLiteException e) {
            ErrorLog.sErrorLog(e);
        }
        try (SQLiteDatabase db = this.getWritableDatabase()) {
            Log.d(Common.LOG_TAG, "Executing to update database with new column ");
            db.execSQL("ALTER TABLE event_log_edit_history ADD COLUMN annotateStatus BIGINT DEFAULT 0;");
        } catch (SQLiteException e) {
            ErrorLog.sErrorLog(e);
        }
    }

    /**
     * True when the logged-in driver has an active type 1 row at or after startTime on the given
     * handle; a missing loginId runs the query with an empty user, which matches nothing.
     */
    private boolean hasNextEventLog(SQLiteDatabase db, long startTime) {
        String loginId = "";
        try {
            loginId = appController.getDriverDetails().getString("loginId");
        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
        }
        boolean hasEvent = false;
        try (Cursor cursor = db.query("st_event_log_el", null, "homeTerminalTime>=?" + " AND " + "activeStatus=?" + " AND " + "eventType=?" + " AND " + "user=?",
                new String[]{String.valueOf(startTime), "1", "1", loginId}, null, null, "homeTerminalTime ASC ", "1")) {
            int count = cursor.getCount();
            if (count > 0)
                hasEvent = true;
        } catch (SQLiteException e) {
            ErrorLog.sErrorLog(e);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        Log.d(Common.LOG_TAG, "hasNextEventLog-->Param: " + startTime + "; Result: " + hasEvent);
        return hasEvent;
    }

    /**
     * Returns the newest edit-history entry by createdAt for the event, in any sync state, whose
     * editType is "split-", "dutyStatus-" or "delete-" followed by eventId; null when none. "type"
     * holds the editType prefix. A delete gets a note, a split its pieces under "eventLog", and a
     * duty status edit its non-blank code, location, comment and miles.
     */
    private JSONObject getEditHistoryLogDataById(SQLiteDatabase db, long eventId) {
        JSONObject obj = null;
        String[] args = {"split" + "-" + eventId, "dutyStatus" + "-" + eventId,
                "delete" + "-" + eventId};

        try (Cursor mCursor = db.query("event_log_edit_history", null, "(editType=? OR editType=? " +
                "OR editType=? )", args, null, null, "createdAt desc")) {
            if (mCursor.getCount() > 0) {
                mCursor.moveToFirst();
                obj = new JSONObject();
                // Only the text before the first "-" is kept, so "split-120" gives "split".
                String type = mCursor.getString(mCursor.getColumnIndex("editType"))
                        .split("-")[0];
                obj.put("type", type);
                switch (type) {
                    case "delete":
                        obj.put("delete", "This log has been deleted.");
                        break;
                    case "split":
                        obj = getSplitList(db, obj, mCursor.getString(mCursor.getColumnIndex(
                                "eventSeqId")));
                        break;
                    case "dutyStatus":
                        String eventCode = mCursor.getString(mCursor.getColumnIndex(
                                "eventCode"));
                        if (eventCode != null && eventCode.trim().length() > 0) {
                            obj.put("eventCode", eventCode);
                        }
                        String locationDescription = mCursor.getString(mCursor.getColumnIndex
                                ("locationDescription"));
                        if (locationDescription != null && locationDescription.trim().length() > 0) {
                            obj.put("locationDescription", locationDescription);
                        }
                        String eventComments = mCursor.getString(mCursor.getColumnIndex(
                                "eventComments"));
                        if (eventComments != null && eventComments.trim().length() > 0) {
                            obj.put("eventComments", eventComments);
                        }
                        String vehicleMiles = mCursor.getString(mCursor.getColumnIndex(
                                "vehicleMiles"));
                        if (vehicleMiles != null && vehicleMiles.trim().length() > 0) {
                            obj.put("vehicleMiles", vehicleMiles);
                        }
                        break;
                    default:
                        // other edit types only get the common fields below
                        break;
                }
                // These common fields are set after the switch, so eventComments is present even
                // for splits, whose helper removed it.
                obj.put("eventSeqId", mCursor.getString(mCursor.getColumnIndex(
                        "eventSeqId")));
                obj.put("eventSeqTempId", mCursor.getString(mCursor.getColumnIndex(
                        "id")));
                obj.put("eventComments", mCursor.getString(mCursor.getColumnIndex(
                        "eventComments")));
            }
        } catch (SQLiteException e) {
            ErrorLog.sErrorLog(e);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        Log.d(Common.LOG_TAG, "getEditHistoryLogDataById Result: " + (obj != null ? obj.toString
                () : ""));
        return obj;
    }

    /**
     * True when a pending split, dutyStatus or delete entry exists for the event. A query failure,
     * such as a missing table, creates event_log_edit_history with the full column set and returns
     * false.
     */
    private boolean hasEditHistory(SQLiteDatabase db, long eventId) {
        boolean hasEditHis = false;
        String[] args = {"pending", "split" + "-" + eventId, "dutyStatus" + "-" +
                eventId, "delete" + "-" + eventId};
        try (Cursor mCursor = db.query("event_log_edit_history", null, "syncStatus=? AND " +
                "(editType =? OR editType =? OR editType=? )", args, null, null, null)) {
            if (mCursor.getCount() > 0)
                hasEditHis = true;
        } catch (SQLiteException e) {
            // the edit history table may be missing; create it
            db.execSQL("CREATE TABLE IF NOT EXISTS event_log_edit_history(id INTEGER PRIMARY " +
                    "KEY AUTOINCREMENT, eventSeqId BIGINT, editType TEXT, user BIGINT, ssid " +
                    "BIGINT, vin TEXT, eventResequenceId TEXT, recordStatus BIGINT, " +
                    "recordOrigin BIGINT, eventType BIGINT, eventCode BIGINT, eventDateTime " +
                    "TEXT, homeTerminalTime TEXT, vehicleMiles TEXT, vehicleSpeed TEXT, " +
                    "vehicleHours TEXT, engineTime TEXT, latitude TEXT, longitude TEXT, " +
                    "distanceCordinates TEXT, malFuncIndicator TEXT, malFunctionDiagnoseStat " +
                    "TEXT, ddeIndicator TEXT, eventComments TEXT, locationDescription TEXT, " +
                    "checkSumValue TEXT, shippingNumber TEXT, activeStatus TEXT, createdAt " +
                    "TEXT, createdBy TEXT, modifiedAt TEXT, modifiedBy TEXT, companyId BIGINT" +
                    ", modelnmake TEXT, osversion TEXT, firmwareVersion TEXT, timeZone TEXT, " +
                    "timeZoneId TEXT, accumEngineHours TEXT, accumEngineMiles TEXT, " +
                    "malFuncDesc TEXT, certificationDate TEXT, syncStatus TEXT, " +
                    "coDriverIntermediate BIGINT, reqTimestamp TEXT, sequence_number BIGINT, " +
                    "time_stamp_utc BIGINT, event_source BIGINT, annotateStatus BIGINT);");
            ErrorLog.mErrorLog(e);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        Log.d(Common.LOG_TAG, "hasEditHistory Result: " + hasEditHis);
        return hasEditHis;
    }

    /**
     * Copies every column of the event row as text into JSON. A null column removes the key,
     * because org.json drops null values, and the callers' has() checks then turn it into null.
     * With duplicate eventSeqIds only the first row is read; null when none.
     */
    private JSONObject getEventDetailsBySeqId(String eventSeqId) {
        JSONObject result = null;
        try (SQLiteDatabase db = this.getReadableDatabase()) {
            String[] args = {eventSeqId};
            try (Cursor c = db.query("st_event_log_el", null, "eventSeqId=?", args, null, null,
                    null)) {
                if (c != null) {
                    if (c.moveToFirst()) {
                        result = new JSONObject();
                        for (int i = 0; i < c.getColumnCount(); i++)
                            result.put(c.getColumnName(i), c.getString(c.getColumnIndex(c
                                    .getColumnName(i))));
                    }
                }
            }
        } catch (JSONException e) {
            ErrorLog.jErrorLog(e);
        } catch (SQLiteException e) {
            ErrorLog.sErrorLog(e);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        Log.d(Common.LOG_TAG, "getEventDetailsBySeqId Result: " + (result != null ? result
                .toString() : ""));
        return result;
    }

    /**
     * Queues a driver edit as a pending edit-history row. It combines the stored event's user,
     * vehicle, location and device fields with the edit's code, times, status fields, editType and
     * new comment or location. A driving (code 3) edit is marked annotated, and when all
     * annotation bounds are given, the annotated rows are also written into st_event_log_el. On
     * success it starts sync and a violation update with -1.
     */
    public boolean saveEditHistory(JSONObject object) {
        try {
            Log.d(Common.LOG_TAG, "saveEditHistory-->" + object.toString());
            ContentValues contentValues = new ContentValues();
            try {
                // Without a stored event for the given eventSeqId the values stay empty, and the
                // insert below then fails and is logged.
                if (object.has("eventSeqId") && object.getString("eventSeqId") != null) {
                    JSONObject previousData = getEventDetailsBySeqId(object.getString("eventSeqId"));
                    if (previousData != null) {
                        contentValues.put("eventSeqId", previousData.has("eventSeqId") ? previousData.getString("eventSeqId") : null);
                        contentValues.put("user", previousData.has("user") ? previousData.getString("user") : null);
                        contentValues.put("ssid", previousData.has("ssid") ? previousData.getString("ssid") : null);
                        contentValues.put("vin", previousData.has("vin") ? previousData.getString("vin") : null);
                        contentValues.put("eventResequenceId", object.has("eventResequenceId") ? object.getString("eventResequenceId") : null);
                        contentValues.put("recordStatus", object.has("recordStatus") ? object.getString("recordStatus") : null);
                        contentValues.put("recordOrigin", object.has("recordOrigin") ? object.getString("recordOrigin") : null);
                        contentValues.put("eventType", object.has("eventType") ? object.getString("eventType") : null);
                        contentValues.put("eventCode", object.has("eventCode") ? object.getString("eventCode") : null);
                        contentValues.put("eventDateTime", object.has("eventDateTime") ? object.getString("eventDateTime") : null);
                        contentValues.put("homeTerminalTime", object.has("homeTerminalTime") ? object.getString("homeTerminalTime") : null);
                        contentValues.put("vehicleSpeed", previousData.has("vehicleSpeed") ? previousData.getString("vehicleSpeed") : null);
                        contentValues.put("vehicleHours", previousData.has("vehicleHours") ? previousData.getString("vehicleHours") : null);
                        contentValues.put("vehicleMiles", previousData.has("vehicleMiles") ? previousData.getString("vehicleMiles") : null);
                        contentValues.put("engineTime", previousData.has("engineTime") ? previousData.getString("engineTime") : null);
                        contentValues.put("latitude", previousData.has("latitude") ? previousData.getString("latitude") : null);
                        contentValues.put("longitude", previousData.has("longitude") ? previousData.getString("longitude") : null);
                        contentValues.put("distanceCordinates", previousData.has("distanceCordinates") ? previousData.getString("distanceCordinates") : null);
                        contentValues.put("malFuncIndicator", object.has("malFuncIndicator") ? object.getString("malFuncIndicator") : null);
                        contentValues.put("malFunctionDiagnoseStat", object.has("malFunctionDiagnoseStat") ? object.getString("malFunctionDiagnoseStat") : null);
                        contentValues.put("ddeIndicator", object.has("ddeIndicator") ? object.getString("ddeIndicator") : null);
                        contentValues.put("checkSumValue", object.has("checkSumValue") ? object.getString("checkSumValue") : null);
                        contentValues.put("shippingNumber", previousData.has("shippingNumber") ? previousData.getString("shippingNumber") : null);
                        contentValues.put("activeStatus", object.has("activeStatus") ? object.getString("activeStatus") : null);
                        long timestamp = Calendar.getInstance().getTimeInMillis();
                        contentValues.put("createdAt", object.has("createdAt") ? object.getString("createdAt") : null);
                        contentValues.put("createdBy", previousData.has("user") ? previousData.getString("user") : null);
                        contentValues.put("modifiedAt", String.valueOf(timestamp));
                        contentValues.put("modifiedBy", previousData.has("user") ? previousData.getString("user") : null);
                        contentValues.put("companyId", previousData.has("companyId") ? previousData.getString("companyId") : null);
                        contentValues.put("modelnmake", previousData.has("modelnmake") ? previousData.getString("modelnmake") : null);
                        contentValues.put("osversion", previousData.has("osversion") ? previousData.getString("osversion") : null);
                        contentValues.put("firmwareVersion", previousData.has("firmwareVersion") ? previousData.getString("firmwareVersion") : null);
                        contentValues.put("timeZone", previousData.has("timeZone") ? previousData.getString("timeZone") : null);
                        contentValues.put("timeZoneId", previousData.has("timeZoneId") ? previousData.getString("timeZoneId") : null);
                        contentValues.put("accumEngineHours", previousData.has("accumEngineHours") ? previousData.getString("accumEngineHours") : null);
                        contentValues.put("accumEngineMiles", previousData.has("accumEngineMiles") ? previousData.getString("accumEngineMiles") : null);
                        contentValues.put("malFuncDesc", object.has("malFuncDesc") ? object.getString("malFuncDesc") : null);
                        contentValues.put("certificationDate", previousData.has("certificationDate") ? previousData.getString("certificationDate") : null);
                        contentValues.put("editType", object.has("editType") ? object.getString("editType") : null);
                        // nComments and nLocation take precedence over eventComments and
                        // locationDescription.
                        contentValues.put("eventComments", object.has("nComments") ? object.getString("nComments") : object.has("eventComments") ? object.getString("eventComments") : null);
                        contentValues.put("locationDescription", object.has("nLocation") ? object.getString("nLocation") : object.has("locationDescription") ? object.getString("locationDescription") : null);
                        contentValues.put("syncStatus", "pending");
                        if (object.getInt("eventCode") == 3) {
                            contentValues.put("annotateStatus", 1);
                        }
                        contentValues.put("firmwareVersion", previousData.has("firmwareVersion") ? object.getString("firmwareVersion") : null);
                    }
                }
            } catch (JSONException e) {
                ErrorLog.mErrorLog(e);
            }
            boolean result = false;
            try (SQLiteDatabase database = getWritableDatabase()) {
                result = database.insertOrThrow("event_log_edit_history", null, contentValues) > 0;
                // The annotation rows need the start bounds, then the end bounds, eventDateTimeEnd
                // and both times; without them only the history row is stored. Every such row
                // becomes an active type 1 event with recordOrigin 5 and sequence -1, and each
                // takes the eventSeqId after the previous one, starting from getLogId's value.
                if (result && object.getInt("eventCode") == 3) {
                    boolean firstAnnotateRecord;
                    long eventDateTime = Long.parseLong(object.getString("eventDateTime"));
                    long homeTerminalTime = Long.parseLong(object.getString("homeTerminalTime"));
                    if (object.has("annotatedStartHT") && object.has("annotatedStartET")) {
                        if (object.has("annotatedEndHT") && object.has("annotatedEndET") &&
                                object.has("homeTerminalTime") && object.has("eventDateTime") &&
                                object.has("eventDateTimeEnd")) {
                            contentValues.remove("editType");
                            contentValues.remove("activeStatus");
                            contentValues.put("activeStatus", true);
                            contentValues.put("annotateStatus", 1);
                            contentValues.put("sequence_number", -1);
                            contentValues.put("recordStatus", 1);
                            contentValues.put("checkSumValue", "");
                            int signedLogIdValue = getLogId();
                            long createAtValue = Calendar.getInstance().getTimeInMillis();
                            contentValues.remove("homeTerminalTime");
                            contentValues.put("homeTerminalTime", homeTerminalTime);
                            contentValues.remove("eventDateTime");
                            contentValues.put("eventDateTime", eventDateTime);
                            contentValues.remove("createdAt");
                            contentValues.put("createdAt", String.valueOf(createAtValue));
                            contentValues.remove("modifiedAt");
                            contentValues.put("modifiedAt", String.valueOf(createAtValue));
                            contentValues.remove("time_stamp_utc");
                            contentValues.put("time_stamp_utc", createAtValue);
                            contentValues.remove("event_source");
                            contentValues.put("event_source", 1);
                            contentValues.remove("eventType");
                            contentValues.put("eventType", 1);

                            // Example: an edit at 10:00 with annotatedStartET 10:30,
                            // annotatedEndET 11:00 and eventDateTimeEnd 12:00 stores driving (code
                            // 3) at 10:00, off duty (code 1) at 10:30 and driving again at 11:00.
                            // When eventDateTime equals annotatedStartET the first row is skipped
                            // and off duty starts at eventDateTime.
                            if (!Constants.isTimeEqual(object.getString("eventDateTime"), object.getString("annotatedStartET"))) {
                                if (contentValues.containsKey("eventResequenceId")) {
                                    contentValues.remove("eventResequenceId");
                                }
                                firstAnnotateRecord = false;
                                contentValues.remove("eventSeqId");
                                contentValues.put("eventSeqId", signedLogIdValue);
                                signedLogIdValue = signedLogIdValue + 1;

                                contentValues.remove("recordOrigin");
                                contentValues.put("recordOrigin", 5);
                                try (SQLiteDatabase eventLogDb = getWritableDatabase()) {
                                    eventLogDb.insertOrThrow("st_event_log_el", null, contentValues);
                                } catch (SQLiteException e) {
                                    ErrorLog.sErrorLog(e);
                                } catch (Exception e) {
                                    ErrorLog.mErrorLog(e);
                                }
                            } else {
                                firstAnnotateRecord = true;
                            }

                            contentValues.remove("eventSeqId");
                            contentValues.put("eventSeqId", signedLogIdValue);
                            signedLogIdValue = signedLogIdValue + 1;
                            if (contentValues.containsKey("eventResequenceId")) {
                                contentValues.remove("eventResequenceId");
                            }
                            contentValues.remove("recordOrigin");
                            contentValues.put("recordOrigin", 5);
                            if (!firstAnnotateRecord) {
                                // createdAt, modifiedAt and time_stamp_utc grow by 1 ms per row,
                                // so rows written in one call keep distinct, ordered stamps.
                                createAtValue += 1;
                                contentValues.remove("createdAt");
                                contentValues.put("createdAt", String.valueOf(createAtValue));
                                contentValues.remove("modifiedAt");
                                contentValues.put("modifiedAt", String.valueOf(createAtValue));
                                contentValues.remove("eventDateTime");
                                contentValues.put("eventDateTime", Long.parseLong(object.getString("annotatedStartET")));
                                contentValues.remove("homeTerminalTime");
                                contentValues.put("homeTerminalTime", Long.parseLong(object.getString("annotatedStartHT")));
                                contentValues.remove("time_stamp_utc");
                                contentValues.put("time_stamp_utc", createAtValue);
                            }
                            contentValues.remove("eventCode");
                            contentValues.put("eventCode", 1);
                            try (SQLiteDatabase eventLogDb = getWritableDatabase()) {
                                eventLogDb.insertOrThrow("st_event_log_el", null, contentValues);
                            } catch (SQLiteException e) {
                                ErrorLog.sErrorLog(e);
                            } catch (Exception e) {
                                ErrorLog.mErrorLog(e);
                            }
                            // The closing driving row is written only when the edited period ends
                            // after the annotated end; if both are equal, off duty runs on.
                            if (!Constants.isTimeEqual(object.getString("eventDateTimeEnd"), object.getString("annotatedEndET"))) {
                                createAtValue += 1;
                                contentValues.remove("eventSeqId");
                                contentValues.put("eventSeqId", signedLogIdValue);
                                contentValues.remove("eventCode");
                                contentValues.put("eventCode", 3);
                                contentValues.remove("eventDateTime");
                                contentValues.remove("createdAt");
                                contentValues.put("createdAt", String.valueOf(createAtValue));
                                contentValues.remove("modifiedAt");
                                contentValues.put("modifiedAt", String.valueOf(createAtValue));
                                contentValues.put("eventDateTime", Long.parseLong(object.getString("annotatedEndET")));
                                contentValues.remove("homeTerminalTime");
                                contentValues.put("homeTerminalTime", Long.parseLong(object.getString("annotatedEndHT")));
                                contentValues.remove("time_stamp_utc");
                                contentValues.put("time_stamp_utc", createAtValue);
                                try (SQLiteDatabase eventLogDb = getWritableDatabase()) {
                                    eventLogDb.insertOrThrow("st_event_log_el", null, contentValues);
                                } catch (SQLiteException e) {
                                    ErrorLog.sErrorLog(e);
                                } catch (Exception e) {
                                    ErrorLog.mErrorLog(e);
                                }
                            }
                        }
                    }
                }
            } catch (SQLiteException e) {
                // The history table may be missing; create it for the next attempt
                try (SQLiteDatabase db = getWritableDatabase()) {
                    String CREATE_EVENT_LOGS_EDIT_HISTORY_TABLE = "CREATE TABLE IF NOT EXISTS event_log_edit_history" + "(" +
                            "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                            "eventSeqId BIGINT, " +
                            "editType TEXT, " +
                            "user BIGINT, " +
                            "ssid BIGINT, " +
                            "vin TEXT, " +
                            "eventResequenceId TEXT, " +
                            "recordStatus BIGINT, " +
                            "recordOrigin BIGINT, " +
                            "eventType BIGINT, " +
                            "eventCode BIGINT, " +
                            "eventDateTime TEXT, " +
                            "homeTerminalTime TEXT, " +
                            "vehicleMiles TEXT, " +
                            "vehicleSpeed TEXT, " +
                            "vehicleHours TEXT, " +
                            "engineTime TEXT, " +
                            "latitude TEXT, " +
                            "longitude TEXT, " +
                            "distanceCordinates TEXT, " +
                            "malFuncIndicator TEXT, " +
                            "malFunctionDiagnoseStat TEXT, " +
                            "ddeIndicator TEXT, " +
                            "eventComments TEXT, " +
                            "locationDescription TEXT, " +
                            "checkSumValue TEXT, " +
                            "shippingNumber TEXT, " +
                            "activeStatus TEXT, " +
                            "createdAt TEXT, " +
                            "createdBy TEXT, " +
                            "modifiedAt TEXT, " +
                            "modifiedBy TEXT, " +
                            "companyId BIGINT, " +
                            "modelnmake TEXT, " +
                            "osversion TEXT, " +
                            "firmwareVersion TEXT, " +
                            "timeZone TEXT, " +
                            "timeZoneId TEXT, " +
                            "accumEngineHours TEXT, " +
                            "accumEngineMiles TEXT, " +
                            "malFuncDesc TEXT, " +
                            "certificationDate TEXT, " +
                            "syncStatus TEXT, " +
                            "coDriverIntermediate BIGINT, " +
                            "reqTimestamp TEXT, " +
                            "sequence_number BIGINT, " +
                            "time_stamp_utc BIGINT, " +
                            "event_source BIGINT, " +
                            "annotateStatus BIGINT" +
                            ");";
                    // The table is created for later calls; this call still reports failure.
                    db.execSQL(CREATE_EVENT_LOGS_EDIT_HISTORY_TABLE);
                } catch (SQLiteException e1) {
                    ErrorLog.sErrorLog(e1);
                } catch (Exception e1) {
                    ErrorLog.mErrorLog(e1);
                }
                ErrorLog.mErrorLog(e);
                result = false;
            } catch (Exception e) {
                ErrorLog.mErrorLog(e);
            }
            // Sync and violation recalculation start only after the history row itself was
            // inserted; a failed annotation row does not undo it.
            if (result) {
                appController.initiateSyncProcess();
                appController.updateLogSetForViolation(-1L, null);
            }
            Log.d(Common.LOG_TAG, "saveEditHistory Result: " + result);
            return result;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }



    /**
     * Saves split history information to the database and initiates sync if successful.
     *
     * This method copies the details of the original event into a new row of the
     * edit history table. If that insertion succeeds, each split item is saved
     * as well. A sync process is triggered if the final result is successful.
     *
     * @param splitDetails JSON object containing:
     *                     - "eventSeqId": The sequence ID of the original event.
     *                     - "editType": The type of edit (e.g., "split").
     *                     - "splitList": A JSON array string with individual split entries.
     * @return {@code true} if the history record and the split details were saved;
     *         {@code false} otherwise.
     */
    public boolean saveSplitHistory(JSONObject splitDetails) {
        // The parent row keeps the event's real eventSeqId, while saveSplitDetails stores the
        // pieces under eventSeqId "0". That is how getSplitList, getRemainingSyncCount and
        // getEditHistoryLogData tell them apart. The pieces get latitude and longitude "X" and the
        // parent's creation time.
        Log.d(Common.LOG_TAG, "saveSplitHistory-->" + splitDetails.toString());
        boolean isSplitHistorySaved = false;
        try {
            if (splitDetails.has("eventSeqId") && splitDetails.getString("eventSeqId") != null) {
                ContentValues values = new ContentValues();
                // Get log details by seq id
                JSONObject mEventDetails = getEventDetailsBySeqId(splitDetails.getString("eventSeqId"));
                if (mEventDetails != null) {
                    values.put("eventSeqId", mEventDetails.has("eventSeqId") ? mEventDetails.getString("eventSeqId") : null);
                    values.put("user", mEventDetails.has("user") ? mEventDetails.getString("user") : null);
                    values.put("ssid", mEventDetails.has("ssid") ? mEventDetails.getString("ssid") : null);
                    values.put("vin", mEventDetails.has("vin") ? mEventDetails.getString("vin") : null);
                    values.put("eventResequenceId", mEventDetails.has("eventResequenceId") ? mEventDetails.getString("eventResequenceId") : null);
                    values.put("recordStatus", mEventDetails.has("recordStatus") ? mEventDetails.getString("recordStatus") : null);
                    values.put("recordOrigin", mEventDetails.has("recordOrigin") ? mEventDetails.getString("recordOrigin") : null);
                    values.put("eventType", mEventDetails.has("eventType") ? mEventDetails.getString("eventType") : null);
                    values.put("eventDateTime", mEventDetails.has("eventDateTime") ? mEventDetails.getString("eventDateTime") : null);
                    values.put("homeTerminalTime", mEventDetails.has("homeTerminalTime") ? mEventDetails.getString("homeTerminalTime") : null);
                    values.put("vehicleMiles", mEventDetails.has("vehicleMiles") ? mEventDetails.getString("vehicleMiles") : null);
                    values.put("vehicleSpeed", mEventDetails.has("vehicleSpeed") ? mEventDetails.getString("vehicleSpeed") : null);
                    values.put("vehicleHours", mEventDetails.has("vehicleHours") ? mEventDetails.getString("vehicleHours") : null);
                    values.put("engineTime", mEventDetails.has("engineTime") ? mEventDetails.getString("engineTime") : null);
                    values.put("latitude", mEventDetails.has("latitude") ? mEventDetails.getString("latitude") : null);
                    values.put("longitude", mEventDetails.has("longitude") ? mEventDetails.getString("longitude") : null);
                    values.put("distanceCordinates", mEventDetails.has("distanceCordinates") ? mEventDetails.getString("distanceCordinates") : null);
                    values.put("malFuncIndicator", mEventDetails.has("malFuncIndicator") ? mEventDetails.getString("malFuncIndicator") : null);
                    values.put("malFunctionDiagnoseStat", mEventDetails.has("malFunctionDiagnoseStat") ? mEventDetails.getString("malFunctionDiagnoseStat") : null);
                    values.put("ddeIndicator", mEventDetails.has("ddeIndicator") ? mEventDetails.getString("ddeIndicator") : null);
                    values.put("locationDescription", mEventDetails.has("locationDescription") ? mEventDetails.getString("locationDescription") : null);
                    values.put("checkSumValue", mEventDetails.has("checkSumValue") ? mEventDetails.getString("checkSumValue") : null);
                    values.put("shippingNumber", mEventDetails.has("shippingNumber") ? mEventDetails.getString("shippingNumber") : null);
                    values.put("activeStatus", mEventDetails.has("activeStatus") ? mEventDetails.getString("activeStatus") : null);
                    long timeStampInMillis = Calendar.getInstance().getTimeInMillis();
                    values.put("createdAt", String.valueOf(timeStampInMillis));
                    values.put("modifiedAt", String.valueOf(timeStampInMillis));
                    values.put("createdBy", mEventDetails.has("user") ? mEventDetails.getString("user") : null);
                    values.put("modifiedBy", mEventDetails.has("user") ? mEventDetails.getString("user") : null);
                    values.put("companyId", mEventDetails.has("companyId") ? mEventDetails.getString("companyId") : null);
                    values.put("modelnmake", mEventDetails.has("modelnmake") ? mEventDetails.getString("modelnmake") : null);
                    values.put("osversion", mEventDetails.has("osversion") ? mEventDetails.getString("osversion") : null);
                    values.put("firmwareVersion", mEventDetails.has("firmwareVersion") ? mEventDetails.getString("firmwareVersion") : null);
                    values.put("timeZone", mEventDetails.has("timeZone") ? mEventDetails.getString("timeZone") : null);
                    values.put("timeZoneId", mEventDetails.has("timeZoneId") ? mEventDetails.getString("timeZoneId") : null);
                    values.put("accumEngineHours", mEventDetails.has("accumEngineHours") ? mEventDetails.getString("accumEngineHours") : null);
                    values.put("accumEngineMiles", mEventDetails.has("accumEngineMiles") ? mEventDetails.getString("accumEngineMiles") : null);
                    values.put("malFuncDesc", mEventDetails.has("malFuncDesc") ? mEventDetails.getString("malFuncDesc") : null);
                    values.put("certificationDate", mEventDetails.has("certificationDate") ? mEventDetails.getString("certificationDate") : null);
                    values.put("eventCode", mEventDetails.has("eventCode") ? mEventDetails.getString("eventCode") : null);
                    values.put("editType", splitDetails.getString("editType"));
                    values.put("syncStatus", "pending");                //Default status for new record
                    try (SQLiteDatabase mDatabase = this.getWritableDatabase()) {
                        long results = mDatabase.insertOrThrow("event_log_edit_history", null, values);
                        isSplitHistorySaved = results > 0;
                    } catch (SQLiteException sqe) {
                        ErrorLog.sErrorLog(sqe);
                    } catch (Exception e) {
                        ErrorLog.mErrorLog(e);
                    }
                    if (isSplitHistorySaved) {
                        JSONArray mSplitList = new JSONArray(splitDetails.getString("splitList"));
                        // Fields each piece supplies are removed from the copied event, so only
                        // the shared vehicle, device and company fields carry over.
                        mEventDetails.remove("eventSeqId");
                        mEventDetails.remove("eventCode");
                        mEventDetails.remove("eventDateTime");
                        mEventDetails.remove("homeTerminalTime");
                        mEventDetails.remove("eventComments");
                        mEventDetails.remove("latitude");
                        mEventDetails.put("latitude", "X");
                        mEventDetails.remove("longitude");
                        mEventDetails.put("longitude", "X");
                        mEventDetails.remove("createdAt");
                        mEventDetails.put("createdAt", timeStampInMillis);
                        mEventDetails.remove("modifiedAt");
                        mEventDetails.put("modifiedAt", timeStampInMillis);
                        mEventDetails.put("editType", splitDetails.getString("editType"));
                        isSplitHistorySaved = saveSplitDetails(mSplitList, mEventDetails);
                    }
                }
            }
        } catch (JSONException je) {
            ErrorLog.mErrorLog(je);
            // A JSON error also runs the CREATE TABLE IF NOT EXISTS, which changes nothing when
            // the table exists, and the method reports failure.
            try (SQLiteDatabase mDatabase = this.getWritableDatabase()) {
                /*- Create a event_log_edit_history table if it is not exist -*/
                mDatabase.execSQL("CREATE TABLE IF NOT EXISTS event_log_edit_history(id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        "eventSeqId BIGINT, editType TEXT, user BIGINT, ssid BIGINT, vin TEXT, eventResequenceId TEXT, recordStatus BIGINT, recordOrigin BIGINT, " +
                        "eventType BIGINT, eventCode BIGINT, eventDateTime TEXT, homeTerminalTime TEXT, vehicleMiles TEXT, vehicleSpeed TEXT, vehicleHours TEXT, engineTime TEXT, " +
                        "latitude TEXT, longitude TEXT, distanceCordinates TEXT, malFuncIndicator TEXT, malFunctionDiagnoseStat TEXT, ddeIndicator TEXT, eventComments TEXT, " +
                        "locationDescription TEXT, checkSumValue TEXT, shippingNumber TEXT, activeStatus TEXT, createdAt TEXT, createdBy TEXT, modifiedAt TEXT, " +
                        "modifiedBy TEXT, companyId BIGINT, modelnmake TEXT, osversion TEXT, firmwareVersion TEXT, timeZone TEXT, timeZoneId TEXT, accumEngineHours TEXT, " +
                        "accumEngineMiles TEXT, malFuncDesc TEXT, certificationDate TEXT, syncStatus TEXT, coDriverIntermediate BIGINT, reqTimestamp TEXT, sequence_number BIGINT, " +
                        "time_stamp_utc BIGINT, event_source BIGINT, annotateStatus BIGINT);");
            } catch (SQLiteException sqe) {
                ErrorLog.sErrorLog(sqe);
            } catch (Exception e) {
                ErrorLog.mErrorLog(e);
            }
            isSplitHistorySaved = false;
        }
        if (isSplitHistorySaved) {
            appController.initiateSyncProcess();
        }
        Log.d(Common.LOG_TAG, "saveSplitHistory Result: " + isSplitHistorySaved);
        return isSplitHistorySaved;
    }

    /**
     * Records the deletion of a duty change entry in the edit history table,
     * and triggers syncing and violation recalculation if successful.
     *
     * This method performs the following:
     * - Checks that the event sequence ID of the deletion request is present and not "0".
     * - Retrieves the existing event details.
     * - Inserts the delete action into the `event_log_edit_history` table.
     * - Initiates sync and violation recalculation if the insertion is successful.
     *
     * @param deletionDetails JSONObject containing:
     *                        - "eventSeqId": The sequence ID of the log to be deleted.
     * @return True if the delete history record was stored, false otherwise.
     */
    public boolean saveDeleteHistory(JSONObject deletionDetails) {
        // The row is a full copy of the event with editType "delete-" plus its eventSeqId.
        // eventSeqId "0" is refused because split pieces use it. Until the server confirms,
        // getEventLogsByDate, getEventLogForViolation and the chart leave the event out.
        Log.d(Common.LOG_TAG, "saveSplitHistory-->" + deletionDetails.toString());
        boolean isRecordInserted = false;
        try {
            if (deletionDetails.has("eventSeqId") && !deletionDetails.getString("eventSeqId").equals("0")) {
                JSONObject mDeletedItemBySeqId = getEventDetailsBySeqId(deletionDetails.getString("eventSeqId"));
                if (mDeletedItemBySeqId != null) {
                    ContentValues values = new ContentValues();
                    values.put("eventSeqId", mDeletedItemBySeqId.has("eventSeqId") ? mDeletedItemBySeqId.getString("eventSeqId") : null);
                    values.put("user", mDeletedItemBySeqId.has("user") ? mDeletedItemBySeqId.getString("user") : null);
                    values.put("ssid", mDeletedItemBySeqId.has("ssid") ? mDeletedItemBySeqId.getString("ssid") : null);
                    values.put("vin", mDeletedItemBySeqId.has("vin") ? mDeletedItemBySeqId.getString("vin") : null);
                    values.put("eventResequenceId", mDeletedItemBySeqId.has("eventResequenceId") ? mDeletedItemBySeqId.getString("eventResequenceId") : null);
                    values.put("recordStatus", mDeletedItemBySeqId.has("recordStatus") ? mDeletedItemBySeqId.getString("recordStatus") : null);
                    values.put("recordOrigin", mDeletedItemBySeqId.has("recordOrigin") ? mDeletedItemBySeqId.getString("recordOrigin") : null);
                    values.put("eventType", mDeletedItemBySeqId.has("eventType") ? mDeletedItemBySeqId.getString("eventType") : null);
                    values.put("eventCode", mDeletedItemBySeqId.has("eventCode") ? mDeletedItemBySeqId.getString("eventCode") : null);
                    values.put("eventDateTime", mDeletedItemBySeqId.has("eventDateTime") ? mDeletedItemBySeqId.getString("eventDateTime") : null);
                    values.put("homeTerminalTime", mDeletedItemBySeqId.has("homeTerminalTime") ? mDeletedItemBySeqId.getString("homeTerminalTime") : null);
                    values.put("vehicleMiles", mDeletedItemBySeqId.has("vehicleMiles") ? mDeletedItemBySeqId.getString("vehicleMiles") : null);
                    values.put("vehicleSpeed", mDeletedItemBySeqId.has("vehicleSpeed") ? mDeletedItemBySeqId.getString("vehicleSpeed") : null);
                    values.put("vehicleHours", mDeletedItemBySeqId.has("vehicleHours") ? mDeletedItemBySeqId.getString("vehicleHours") : null);
                    values.put("engineTime", mDeletedItemBySeqId.has("engineTime") ? mDeletedItemBySeqId.getString("engineTime") : null);
                    values.put("latitude", mDeletedItemBySeqId.has("latitude") ? mDeletedItemBySeqId.getString("latitude") : null);
                    values.put("longitude", mDeletedItemBySeqId.has("longitude") ? mDeletedItemBySeqId.getString("longitude") : null);
                    values.put("distanceCordinates", mDeletedItemBySeqId.has("distanceCordinates") ? mDeletedItemBySeqId.getString("distanceCordinates") : null);
                    values.put("malFuncIndicator", mDeletedItemBySeqId.has("malFuncIndicator") ? mDeletedItemBySeqId.getString("malFuncIndicator") : null);
                    values.put("malFunctionDiagnoseStat", mDeletedItemBySeqId.has("malFunctionDiagnoseStat") ? mDeletedItemBySeqId.getString("malFunctionDiagnoseStat") : null);
                    values.put("ddeIndicator", mDeletedItemBySeqId.has("ddeIndicator") ? mDeletedItemBySeqId.getString("ddeIndicator") : null);
                    values.put("eventComments", mDeletedItemBySeqId.has("eventComments") ? mDeletedItemBySeqId.getString("eventComments") : null);
                    values.put("locationDescription", mDeletedItemBySeqId.has("locationDescription") ? mDeletedItemBySeqId.getString("locationDescription") : null);
                    values.put("checkSumValue", mDeletedItemBySeqId.has("checkSumValue") ? mDeletedItemBySeqId.getString("checkSumValue") : null);
                    values.put("shippingNumber", mDeletedItemBySeqId.has("shippingNumber") ? mDeletedItemBySeqId.getString("shippingNumber") : null);
                    values.put("activeStatus", mDeletedItemBySeqId.has("activeStatus") ? mDeletedItemBySeqId.getString("activeStatus") : null);
                    long timeStampInMillis = Calendar.getInstance().getTimeInMillis();
                    // createdAt keeps the event's own value while modifiedAt records the deletion
                    // time.
                    values.put("createdAt", mDeletedItemBySeqId.has("createdAt") ? mDeletedItemBySeqId.getString("createdAt") : null);
                    values.put("createdBy", mDeletedItemBySeqId.has("user") ? mDeletedItemBySeqId.getString("user") : null);
                    values.put("modifiedAt", String.valueOf(timeStampInMillis));
                    values.put("modifiedBy", mDeletedItemBySeqId.has("user") ? mDeletedItemBySeqId.getString("user") : null);
                    values.put("companyId", mDeletedItemBySeqId.has("companyId") ? mDeletedItemBySeqId.getString("companyId") : null);
                    values.put("modelnmake", mDeletedItemBySeqId.has("modelnmake") ? mDeletedItemBySeqId.getString("modelnmake") : null);
                    values.put("osversion", mDeletedItemBySeqId.has("osversion") ? mDeletedItemBySeqId.getString("osversion") : null);
                    values.put("firmwareVersion", mDeletedItemBySeqId.has("firmwareVersion") ? mDeletedItemBySeqId.getString("firmwareVersion") : null);
                    values.put("timeZone", mDeletedItemBySeqId.has("timeZone") ? mDeletedItemBySeqId.getString("timeZone") : null);
                    values.put("timeZoneId", mDeletedItemBySeqId.has("timeZoneId") ? mDeletedItemBySeqId.getString("timeZoneId") : null);
                    values.put("accumEngineHours", mDeletedItemBySeqId.has("accumEngineHours") ? mDeletedItemBySeqId.getString("accumEngineHours") : null);
                    values.put("accumEngineMiles", mDeletedItemBySeqId.has("accumEngineMiles") ? mDeletedItemBySeqId.getString("accumEngineMiles") : null);
                    values.put("malFuncDesc", mDeletedItemBySeqId.has("malFuncDesc") ? mDeletedItemBySeqId.getString("malFuncDesc") : null);
                    values.put("certificationDate", mDeletedItemBySeqId.has("certificationDate") ? mDeletedItemBySeqId.getString("certificationDate") : null);
                    values.put("editType", "delete-" + mDeletedItemBySeqId.getString("eventSeqId"));
                    values.put("syncStatus", "pending");                //Default status for new record
                    try (SQLiteDatabase mDatabase = this.getWritableDatabase()) {
                        long results = mDatabase.insertOrThrow("event_log_edit_history", null, values);
                        isRecordInserted = results > 0;
                    } catch (SQLiteException sqe) {
                        ErrorLog.sErrorLog(sqe);
                    } catch (Exception e) {
                        ErrorLog.mErrorLog(e);
                    }
                }
            }
        } catch (JSONException je) {
            try (SQLiteDatabase mDatabase = this.getWritableDatabase()) {
                /*- Create a event_log_edit_history table if it is not exist -*/
                mDatabase.execSQL("CREATE TABLE IF NOT EXISTS event_log_edit_history(id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        "eventSeqId BIGINT, editType TEXT, user BIGINT, ssid BIGINT, vin TEXT, eventResequenceId TEXT, recordStatus BIGINT, recordOrigin BIGINT, " +
                        "eventType BIGINT, eventCode BIGINT, eventDateTime TEXT, homeTerminalTime TEXT, vehicleMiles TEXT, vehicleSpeed TEXT, vehicleHours TEXT, engineTime TEXT, " +
                        "latitude TEXT, longitude TEXT, distanceCordinates TEXT, malFuncIndicator TEXT, malFunctionDiagnoseStat TEXT, ddeIndicator TEXT, eventComments TEXT, " +
                        "locationDescription TEXT, checkSumValue TEXT, shippingNumber TEXT, activeStatus TEXT, createdAt TEXT, createdBy TEXT, modifiedAt TEXT, " +
                        "modifiedBy TEXT, companyId BIGINT, modelnmake TEXT, osversion TEXT, firmwareVersion TEXT, timeZone TEXT, timeZoneId TEXT, accumEngineHours TEXT, " +
                        "accumEngineMiles TEXT, malFuncDesc TEXT, certificationDate TEXT, syncStatus TEXT, coDriverIntermediate BIGINT, reqTimestamp TEXT, sequence_number BIGINT, " +
                        "time_stamp_utc BIGINT, event_source BIGINT, annotateStatus BIGINT);");
            } catch (SQLiteException sqe) {
                ErrorLog.sErrorLog(sqe);
            } catch (Exception e) {
                ErrorLog.mErrorLog(e);
            }
            ErrorLog.mErrorLog(je);
            isRecordInserted = false;
        }
        if (isRecordInserted) {
            appController.initiateSyncProcess();
            appController.updateLogSetForViolation(-1L, null);
        }

        Log.d(Common.LOG_TAG, "saveDeleteHistory Result: " + isRecordInserted);
        return isRecordInserted;
    }

    /**
     * Saves split details to the local database.
     *
     * <p>This method iterates through a list of split JSON strings, constructs
     * records from them along with additional log details, and inserts them
     * into the database using the {@code insertSplitInfo} method.</p>
     *
     * @param mSplitList     A {@link JSONArray} of JSON strings, where each string represents a split entry.
     * @param mLogDetails    A {@link JSONObject} containing shared metadata (like truck/driver info) to be added to each split.
     * @return {@code true} if the last split detail was successfully inserted; {@code false} otherwise.
     */
    private synchronized boolean saveSplitDetails(JSONArray mSplitList, JSONObject mLogDetails) {
        // The same mLogDetails object is overwritten for each piece, so shared fields carry over,
        // and a piece without a comment removes eventComments (put with null). Only the last
        // piece's outcome is returned: pieces A succeeding, B failing and C succeeding give true.
        long results;
        boolean isLogInserted = false;
        if (mSplitList.length() != 0) {
            for (int i = 0; i < mSplitList.length(); i++) {
                try {
                    JSONObject mSplitObject = new JSONObject(mSplitList.getString(i));
                    // "0" marks a split piece that the server has not yet numbered;
                    // updateSplitInfo later writes the real id.
                    mLogDetails.put("eventSeqId", "0");
                    mLogDetails.put("eventCode", mSplitObject.getString("eventCode"));
                    mLogDetails.put("eventDateTime", mSplitObject.getString("eventDateTime"));
                    mLogDetails.put("homeTerminalTime", mSplitObject.getString("homeTerminalTime"));
                    mLogDetails.put("eventComments", mSplitObject.has("eventComments") ? mSplitObject.getString("eventComments") : null);
                    results = insertSplitInfo(mLogDetails);
                    isLogInserted = results > 0;
                } catch (JSONException e) {
                    isLogInserted = false;
                    ErrorLog.mErrorLog(e);
                }
            }
        }
        Log.d(Common.LOG_TAG, "saveSplitDetails Result: " + isLogInserted);
        return isLogInserted;
    }

    // ***************************************************************
    // Insert data into EVENT_LOG_EDIT_HISTORY (for split records)
    //    Input: details of split records as a JSON object
    //    Returns: row id of the inserted record, or 0 on failure
    // ***************************************************************
    private long insertSplitInfo(JSONObject mSplitInfo) {
        // createdBy and modifiedBy copy the user. Every successful insert starts a sync and a
        // violation update, so a split into three pieces triggers them three times.
        long insertResult = 0;
        try {
            ContentValues mSplitLogValues = new ContentValues();
            mSplitLogValues.put("eventSeqId", (mSplitInfo.has("eventSeqId") ? mSplitInfo.getString("eventSeqId") : null));
            mSplitLogValues.put("user", (mSplitInfo.has("user") ? mSplitInfo.getString("user") : null));
            mSplitLogValues.put("ssid", (mSplitInfo.has("ssid") ? mSplitInfo.getString("ssid") : null));
            mSplitLogValues.put("vin", (mSplitInfo.has("vin") ? mSplitInfo.getString("vin") : null));
            mSplitLogValues.put("eventResequenceId", (mSplitInfo.has("eventResequenceId") ? mSplitInfo.getString("eventResequenceId") : null));
            mSplitLogValues.put("recordStatus", (mSplitInfo.has("recordStatus") ? mSplitInfo.getString("recordStatus") : null));
            mSplitLogValues.put("recordOrigin", (mSplitInfo.has("recordOrigin") ? mSplitInfo.getString("recordOrigin") : null));
            mSplitLogValues.put("eventType", (mSplitInfo.has("eventType") ? mSplitInfo.getString("eventType") : null));
            mSplitLogValues.put("eventDateTime", (mSplitInfo.has("eventDateTime") ? mSplitInfo.getString("eventDateTime") : null));
            mSplitLogValues.put("homeTerminalTime", (mSplitInfo.has("homeTerminalTime") ? mSplitInfo.getString("homeTerminalTime") : null));
            mSplitLogValues.put("vehicleMiles", (mSplitInfo.has("vehicleMiles") ? mSplitInfo.getString("vehicleMiles") : null));
            mSplitLogValues.put("vehicleSpeed", (mSplitInfo.has("vehicleSpeed") ? mSplitInfo.getString("vehicleSpeed") : null));
            mSplitLogValues.put("vehicleHours", (mSplitInfo.has("vehicleHours") ? mSplitInfo.getString("vehicleHours") : null));
            mSplitLogValues.put("engineTime", (mSplitInfo.has("engineTime") ? mSplitInfo.getString("engineTime") : null));
            mSplitLogValues.put("latitude", (mSplitInfo.has("latitude") ? mSplitInfo.getString("latitude") : null));
            mSplitLogValues.put("longitude", (mSplitInfo.has("longitude") ? mSplitInfo.getString("longitude") : null));
            mSplitLogValues.put("distanceCordinates", (mSplitInfo.has("distanceCordinates") ? mSplitInfo.getString("distanceCordinates") : null));
            mSplitLogValues.put("malFuncIndicator", (mSplitInfo.has("malFuncIndicator") ? mSplitInfo.getString("malFuncIndicator") : null));
            mSplitLogValues.put("malFunctionDiagnoseStat", (mSplitInfo.has("malFunctionDiagnoseStat") ? mSplitInfo.getString("malFunctionDiagnoseStat") : null));
            mSplitLogValues.put("ddeIndicator", (mSplitInfo.has("ddeIndicator") ? mSplitInfo.getString("ddeIndicator") : null));
            mSplitLogValues.put("locationDescription", (mSplitInfo.has("locationDescription") ? mSplitInfo.getString("locationDescription") : null));
            mSplitLogValues.put("checkSumValue", (mSplitInfo.has("checkSumValue") ? mSplitInfo.getString("checkSumValue") : null));
            mSplitLogValues.put("shippingNumber", (mSplitInfo.has("shippingNumber") ? mSplitInfo.getString("shippingNumber") : null));
            mSplitLogValues.put("activeStatus", (mSplitInfo.has("activeStatus") ? mSplitInfo.getString("activeStatus") : null));
            mSplitLogValues.put("createdAt", (mSplitInfo.has("createdAt") ? mSplitInfo.getString("createdAt") : null));
            mSplitLogValues.put("modifiedAt", (mSplitInfo.has("modifiedAt") ? mSplitInfo.getString("modifiedAt") : null));
            mSplitLogValues.put("createdBy", (mSplitInfo.has("user") ? mSplitInfo.getString("user") : null));
            mSplitLogValues.put("modifiedBy", (mSplitInfo.has("user") ? mSplitInfo.getString("user") : null));
            mSplitLogValues.put("companyId", (mSplitInfo.has("companyId") ? mSplitInfo.getString("companyId") : null));
            mSplitLogValues.put("modelnmake", (mSplitInfo.has("modelnmake") ? mSplitInfo.getString("modelnmake") : null));
            mSplitLogValues.put("osversion", (mSplitInfo.has("osversion") ? mSplitInfo.getString("osversion") : null));
            mSplitLogValues.put("firmwareVersion", (mSplitInfo.has("firmwareVersion") ? mSplitInfo.getString("firmwareVersion") : null));
            mSplitLogValues.put("timeZone", (mSplitInfo.has("timeZone") ? mSplitInfo.getString("timeZone") : null));
            mSplitLogValues.put("timeZoneId", (mSplitInfo.has("timeZoneId") ? mSplitInfo.getString("timeZoneId") : null));
            mSplitLogValues.put("accumEngineHours", (mSplitInfo.has("accumEngineHours") ? mSplitInfo.getString("accumEngineHours") : null));
            mSplitLogValues.put("accumEngineMiles", (mSplitInfo.has("accumEngineMiles") ? mSplitInfo.getString("accumEngineMiles") : null));
            mSplitLogValues.put("malFuncDesc", (mSplitInfo.has("malFuncDesc") ? mSplitInfo.getString("malFuncDesc") : null));
            mSplitLogValues.put("certificationDate", (mSplitInfo.has("certificationDate") ? mSplitInfo.getString("certificationDate") : null));
            mSplitLogValues.put("eventCode", (mSplitInfo.has("eventCode") ? mSplitInfo.getString("eventCode") : null));
            mSplitLogValues.put("eventComments", (mSplitInfo.has("eventComments") ? mSplitInfo.getString("eventComments") : null));
            mSplitLogValues.put("editType", (mSplitInfo.has("editType") ? mSplitInfo.getString("editType") : null));
            // Pieces always start as "pending", whatever state the copied details carry.
            mSplitLogValues.put("syncStatus", "pending");

            try (SQLiteDatabase mSplitLogDataConnection = this.getWritableDatabase()) {
                insertResult = mSplitLogDataConnection.insertOrThrow("event_log_edit_history", null, mSplitLogValues);
            } catch (SQLiteException dbException) {
                ErrorLog.sErrorLog(dbException);
            } catch (Exception dbException) {
                ErrorLog.mErrorLog(dbException);
            }
        } catch (SQLiteException dbException) {
            ErrorLog.sErrorLog(dbException);
        } catch (JSONException dbException) {
            ErrorLog.jErrorLog(dbException);
        } catch (Exception dbException) {
            ErrorLog.mErrorLog(dbException);
        }

        if (insertResult > 0) {
            appController.initiateSyncProcess();
            appController.updateLogSetForViolation(-1, null);
        }

        Log.d(Common.LOG_TAG, "insertSplitInfo Result: " + insertResult);
        return insertResult;
    }

    // ***************************************************************
    // Count items that need to be synced from EVENT_LOG_EDIT_HISTORY
    //    Input: none
    // ***************************************************************
    public long getRemainingSyncCount() {
        // Counts pending edit-history rows with eventSeqId above 0, which leaves out split pieces
        // stored under "0". A failure to open the database creates the table and returns 0.
        long totallog = 0;
        try (SQLiteDatabase mRetrieveSplitDataConnection = this.getReadableDatabase()) {
            String[] mRetrievesplit_DataQueryParams = {"0", "pending"};
            try (Cursor mRetrieveSplitDataCursor = mRetrieveSplitDataConnection.query("event_log_edit_history", null, "eventSeqId>? and syncStatus=?", mRetrievesplit_DataQueryParams, null, null, "id", null)) {
                if (mRetrieveSplitDataCursor != null) {
                    if (mRetrieveSplitDataCursor.moveToFirst()) {
                        totallog = mRetrieveSplitDataCursor.getCount();
                    }
                }
            } catch (SQLiteException mESE) {
                ErrorLog.sErrorLog(mESE);
            } catch (Exception dbException) {
                ErrorLog.mErrorLog(dbException);
            }
        } catch (SQLiteException e) {
            try (SQLiteDatabase mCreateTableConnection = this.getWritableDatabase()) {
                String createTableSQL = "CREATE TABLE IF NOT EXISTS event_log_edit_history(id INTEGER PRIMARY KEY AUTOINCREMENT, eventSeqId BIGINT, editType TEXT, user BIGINT, ssid BIGINT, vin TEXT, eventResequenceId TEXT, recordStatus BIGINT, recordOrigin BIGINT, eventType BIGINT, eventCode BIGINT, eventDateTime TEXT, homeTerminalTime TEXT, vehicleMiles TEXT, vehicleSpeed TEXT, vehicleHours TEXT, engineTime TEXT, latitude TEXT, longitude TEXT, distanceCordinates TEXT, malFuncIndicator TEXT, malFunctionDiagnoseStat TEXT, ddeIndicator TEXT, eventComments TEXT, locationDescription TEXT, checkSumValue TEXT, shippingNumber TEXT, activeStatus TEXT, createdAt TEXT, createdBy TEXT, modifiedAt TEXT, modifiedBy TEXT, companyId BIGINT, modelnmake TEXT, osversion TEXT, firmwareVersion TEXT, timeZone TEXT, timeZoneId TEXT, accumEngineHours TEXT, accumEngineMiles TEXT, malFuncDesc TEXT, certificationDate TEXT, syncStatus TEXT, coDriverIntermediate BIGINT, reqTimestamp TEXT, sequence_number BIGINT, time_stamp_utc BIGINT, event_source BIGINT, annotateStatus BIGINT" + ");";
                mCreateTableConnection.execSQL(createTableSQL);
            } catch (SQLiteException mESE) {
                ErrorLog.sErrorLog(mESE);
            } catch (Exception dbException) {
                ErrorLog.mErrorLog(dbException);
            }
            ErrorLog.mErrorLog(e);
        } catch (Exception dbException) {
            ErrorLog.mErrorLog(dbException);
        }
        return totallog;
    }

    // ****************************************************************
    // Retrieve edit history log data from EVENT_LOG_EDIT_HISTORY
    //    Input: none
    //    Returns a JSON object containing the values or null
    // ****************************************************************
    public JSONObject getEditHistoryLogData() {
        // Takes the oldest pending parent entry (lowest id, eventSeqId above 0) as the next edit
        // request. "type" is the editType before the first "-". Duty status requests add the
        // non-blank code, location, user and miles, the miles also as vehicleMilesKM; split
        // requests get their pieces from getSplitList, and delete requests drop eventComments.
        JSONObject editHistoryLogReturnData = null;
        try (SQLiteDatabase mRetrieveEditHistoryDataConnection = this.getReadableDatabase()) {
            String[] mRetrieveEditHistoryDataQueryParams = {"0", "pending", "null"};
            try (Cursor mRetrieveEditHistoryDataCursor = mRetrieveEditHistoryDataConnection.query("event_log_edit_history", null, "eventSeqId >? and syncStatus =? and id !=?", mRetrieveEditHistoryDataQueryParams, null, null, "id", "1")) {
                if (mRetrieveEditHistoryDataCursor.getCount() == 1) {
                    mRetrieveEditHistoryDataCursor.moveToFirst();
                    editHistoryLogReturnData = new JSONObject();

                    String mEditType = mRetrieveEditHistoryDataCursor.getString(mRetrieveEditHistoryDataCursor.getColumnIndex("editType")).split("-")[0];
                    editHistoryLogReturnData.put("type", mEditType);

                    if (mEditType.equals("dutyStatus")) {
                        // Cursor function returns null if no value is set in a column
                        // Ignore the value if it is null, empty or whitespace
                        String mEventCode = mRetrieveEditHistoryDataCursor.getString(mRetrieveEditHistoryDataCursor.getColumnIndex("eventCode"));
                        if (!(((mEventCode == null) || (mEventCode.isEmpty())) || (mEventCode.trim().length() <= 0))) {
                            editHistoryLogReturnData.put("eventCode", mEventCode);
                        }

                        String mLocationDescription = mRetrieveEditHistoryDataCursor.getString(mRetrieveEditHistoryDataCursor.getColumnIndex("locationDescription"));
                        if (!(((mLocationDescription == null) || (mLocationDescription.isEmpty())) || (mLocationDescription.trim().length() <= 0))) {
                            editHistoryLogReturnData.put("locationDescription", mLocationDescription);
                        }

                        String mUser = mRetrieveEditHistoryDataCursor.getString(mRetrieveEditHistoryDataCursor.getColumnIndex("user"));
                        if (!(((mUser == null) || (mUser.isEmpty())) || (mUser.trim().length() <= 0))) {
                            editHistoryLogReturnData.put("user", mUser);
                        }


                        String mVMiles = mRetrieveEditHistoryDataCursor.getString(mRetrieveEditHistoryDataCursor.getColumnIndex("vehicleMiles"));
                        if (!(((mVMiles == null) || (mVMiles.isEmpty())) || (mVMiles.trim().length() <= 0))) {
                            editHistoryLogReturnData.put("vehicleMiles", mVMiles);
                            editHistoryLogReturnData.put("vehicleMilesKM", mVMiles);
                        }
                    }

                    editHistoryLogReturnData.put("eventSeqId", mRetrieveEditHistoryDataCursor.getString(mRetrieveEditHistoryDataCursor.getColumnIndex("eventSeqId")));
                    editHistoryLogReturnData.put("eventSeqTempId", mRetrieveEditHistoryDataCursor.getString(mRetrieveEditHistoryDataCursor.getColumnIndex("id")));
                    editHistoryLogReturnData.put("eventComments", mRetrieveEditHistoryDataCursor.getString(mRetrieveEditHistoryDataCursor.getColumnIndex("eventComments")));

                    // Annotation status: true only when the column holds 1
                    editHistoryLogReturnData.put("eventComments", mRetrieveEditHistoryDataCursor.getString(mRetrieveEditHistoryDataCursor.getColumnIndex("eventComments")));
                    // annotateStatus is true only when the column exists and holds 1; tables
                    // without the column report false.
                    if (mRetrieveEditHistoryDataCursor.getColumnIndex("annotateStatus") > -1) {
                        editHistoryLogReturnData.put("annotateStatus", (mRetrieveEditHistoryDataCursor.getInt(mRetrieveEditHistoryDataCursor.getColumnIndex("annotateStatus")) == 1));
                    } else {
                        editHistoryLogReturnData.put("annotateStatus", false);
                    }

                    // When type is split, add the split list as well
                    if (mEditType.equals("split")) {
                        editHistoryLogReturnData = getSplitList(mRetrieveEditHistoryDataConnection, editHistoryLogReturnData, mRetrieveEditHistoryDataCursor.getString(mRetrieveEditHistoryDataCursor.getColumnIndex("eventSeqId")));
                    }

                    if (mEditType.equals("delete")) {
                        editHistoryLogReturnData.remove("eventComments");
                    }
                }
            } catch (SQLiteException mESE) {
                ErrorLog.sErrorLog(mESE);
            } catch (Exception dbException) {
                ErrorLog.mErrorLog(dbException);
            }
        } catch (SQLiteException mESE) {
            ErrorLog.sErrorLog(mESE);
        } catch (Exception dbException) {
            ErrorLog.mErrorLog(dbException);
        }

        Log.d(Common.LOG_TAG, "getEditHistoryLogData Result: " + (editHistoryLogReturnData != null ? editHistoryLogReturnData.toString() : ""));
        return editHistoryLogReturnData;
    }

    /**
     * Attach the pending split entries of the given event to the request
     *
     * @param db          : Database
     * @param requestJson : Request JSON
     * @param eventId     : Event ID
     * @return :Request JSON with the split entries under "eventLog"
     */
    private JSONObject getSplitList(SQLiteDatabase db, JSONObject requestJson, String eventId) {
        // The formatted string is only logged. The executed query matches eventSeqId "0",
        // "pending" and editType exactly equal to "split-" plus eventId, ordered by
        // homeTerminalTime. The array is stored as a JSON string, which initHoursOfServiceLog
        // parses back, and the top-level eventComments is removed first.
        try {
            requestJson.remove("eventComments");
            String query = String.format("SELECT * FROM %s WHERE %s=? AND %s=? AND %s LIKE%s ORDER BY %s",
                    "event_log_edit_history", "eventSeqId", "syncStatus", "editType",
                    "%split-" + eventId + "%", "homeTerminalTime");
            Log.d(Common.LOG_TAG, "getSplitList query: " + query);
            try (Cursor cursor = db.query("event_log_edit_history", null, "eventSeqId=? AND syncStatus=? AND editType=? ", new String[]{"0", "pending", "split-" + eventId}, null, null, "homeTerminalTime")) {
                if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                    JSONArray splitArray = new JSONArray();
                    do {
                        JSONObject splitObject = new JSONObject();
                        splitObject.put("eventSeqTempId", cursor.getString(cursor.getColumnIndex("id")));
                        splitObject.put("eventDateTime", cursor.getString(cursor.getColumnIndex("eventDateTime")));
                        splitObject.put("homeTerminalDate", cursor.getString(cursor.getColumnIndex("homeTerminalTime")));
                        splitObject.put("eventCode", cursor.getString(cursor.getColumnIndex("eventCode")));
                        splitObject.put("locationDescription", cursor.getString(cursor.getColumnIndex("locationDescription")));
                        splitObject.put("eventComments", cursor.getString(cursor.getColumnIndex("eventComments")));
                        splitObject.put("vehicleMiles", cursor.getString(cursor.getColumnIndex("vehicleMiles")));
                        splitObject.put("vehicleHours", cursor.getString(cursor.getColumnIndex("vehicleHours")));
                        if (cursor.getColumnIndex("annotateStatus") > -1) {
                            splitObject.put("annotateStatus", cursor.getInt(cursor.getColumnIndex("annotateStatus")) == 1);
                        } else {
                            splitObject.put("annotateStatus", false);
                        }
                        splitArray.put(splitObject);
                    } while (cursor.moveToNext());
                    // Nothing is added when no pending pieces exist, so a split request can go out
                    // without "eventLog".
                    requestJson.put("eventLog", splitArray.toString());
                }
            } catch (SQLiteException stE) {
                ErrorLog.sErrorLog(stE);
            } catch (Exception exE) {
                ErrorLog.mErrorLog(exE);
            }
        } catch (SQLiteException stE) {
            db.execSQL("CREATE TABLE IF NOT EXISTS event_log_edit_history(id INTEGER PRIMARY KEY AUTOINCREMENT, eventSeqId BIGINT, editType TEXT, user BIGINT, ssid BIGINT, vin TEXT, eventResequenceId TEXT, recordStatus BIGINT, recordOrigin BIGINT, eventType BIGINT, eventCode BIGINT, eventDateTime TEXT, homeTerminalTime TEXT, vehicleMiles TEXT, vehicleSpeed TEXT, vehicleHours TEXT, engineTime TEXT, latitude TEXT, longitude TEXT, distanceCordinates TEXT, malFuncIndicator TEXT, malFunctionDiagnoseStat TEXT, ddeIndicator TEXT, eventComments TEXT, locationDescription TEXT, checkSumValue TEXT, shippingNumber TEXT, activeStatus TEXT, createdAt TEXT, createdBy TEXT, modifiedAt TEXT, modifiedBy TEXT, companyId BIGINT, modelnmake TEXT, osversion TEXT, firmwareVersion TEXT, timeZone TEXT, timeZoneId TEXT, accumEngineHours TEXT, accumEngineMiles TEXT, malFuncDesc TEXT, certificationDate TEXT, syncStatus TEXT, coDriverIntermediate BIGINT, reqTimestamp TEXT, sequence_number BIGINT, time_stamp_utc BIGINT, event_source BIGINT, annotateStatus BIGINT);");
            ErrorLog.sErrorLog(stE);
        } catch (Exception exE) {
            ErrorLog.mErrorLog(exE);
        }
        Log.d(Common.LOG_TAG, "getSplitList Result: " + requestJson.toString());
        return requestJson;
    }

    /**
     * Update the Event Details into ST_EVENT_LOG_EL table after completing its
     * edit response. This is for the parent event log
     *
     * @param seqId           : Event temp ID
     * @param eventSeqId      : Event Sequence ID
     * @param editSeqId       : Original sequence ID
     * @return :Boolean Value | As true/false
     */
    public synchronized boolean updateEventLog(String seqId, String eventSeqId, String editSeqId) {
        // seqId is the edit-history row id. After that row is marked complete, the newest complete
        // history entry for eventSeqId is applied to the event row; without one, the result stays
        // true from the status update.
        boolean result = false;
        try (SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();) {
            //Update the sync status as complete
            ContentValues contentValues = new ContentValues();
            contentValues.put("syncStatus", "complete");
            contentValues.put("modifiedAt", Calendar.getInstance().getTimeInMillis());
            long update = sqLiteDatabase.update("event_log_edit_history", contentValues, "id=?", new String[]{seqId});
            if(update > 0){
                result = true;
            }
        } catch (SQLiteException stE) {
            ErrorLog.sErrorLog(stE);
        } catch (Exception exE) {
            ErrorLog.mErrorLog(exE);
        }
        //Update the event details
        if (result) {
            JSONObject responseData = getEventHistoryByEventSeqId(eventSeqId);
            if (responseData != null) {
                Log.d(Common.LOG_TAG, "updateEventLog-->getEventDetailsByEventSeqId Result: " + responseData);
                result = updateDsInEventLog(responseData, eventSeqId, editSeqId);
                Log.d(Common.LOG_TAG, "updateEventLog-->updateDsInEventLog Result: " + result);
            }
        }
        Log.d(Common.LOG_TAG, "updateEventLog Result: " + result);
        return result;
    }

    /**
     * Update the sync status as timed out
     * @param seqId   : Event temp ID
     */
    public void updateAsTimedOut(String seqId){
        // Moves the row out of the pending set, so getEditHistoryLogData no longer returns it.
        boolean result = false;
        try (SQLiteDatabase sqLiteDatabase = this.getWritableDatabase()) {
            //Update the sync status as timed out
            ContentValues contentValues = new ContentValues();
            contentValues.put("syncStatus", "timedOut");
            contentValues.put("modifiedAt", Calendar.getInstance().getTimeInMillis());
            long update = sqLiteDatabase.update("event_log_edit_history", contentValues, "id=?", new String[]{seqId});
            if(update > 0){
                result = true;
            }
        } catch (SQLiteException stE) {
            ErrorLog.sErrorLog(stE);
        } catch (Exception exE) {
            ErrorLog.mErrorLog(exE);
        }
        Log.d(Common.LOG_TAG, "updateEventLog Result: " + result);
    }

    /**
     * Store the event details into ST_EVENT_LOG_EL table
     *
     * @param eventDetail : Event Details
     * @param eventSeqId  : Event Sequence ID
     * @param editSeqId   : Original sequence ID
     * @return :Boolean Value | As true/false
     */
    private boolean updateDsInEventLog(JSONObject eventDetail, String eventSeqId, String editSeqId) {
        // Applies the non-empty code, location, comment and miles of a confirmed edit to the event
        // row found by the history's eventSeqId, plus annotateStatus when present. When a user is
        // present it becomes the row's user and modifier, with a new modifiedAt.
        boolean result = false;
        ContentValues contentValues = new ContentValues();
        try {
            if (eventDetail.has("eventCode") && eventDetail.getString("eventCode") != null && !eventDetail.getString("eventCode").equals("") && !eventDetail.getString("eventCode").isEmpty()) {
                Log.d(Common.LOG_TAG, "Entering eventCode: " + eventDetail.getString("eventCode"));
                contentValues.put("eventCode", eventDetail.getString("eventCode"));
            }
            if (eventDetail.has("locationDescription") && eventDetail.getString("locationDescription") != null && !eventDetail.getString("locationDescription").equals("") && !eventDetail.getString("locationDescription").isEmpty()) {
                Log.d(Common.LOG_TAG, "Entering locationDescription: " + eventDetail.getString("locationDescription"));
                contentValues.put("locationDescription", eventDetail.getString("locationDescription"));
            }
            if (eventDetail.has("eventComments") && eventDetail.getString("eventComments") != null && !eventDetail.getString("eventComments").equals("") && !eventDetail.getString("eventComments").isEmpty()) {
                Log.d(Common.LOG_TAG, "Entering eventComments: " + eventDetail.getString("eventComments"));
                contentValues.put("eventComments", eventDetail.getString("eventComments"));
            }
            if (eventDetail.has("vehicleMiles") && eventDetail.getString("vehicleMiles") != null && !eventDetail.getString("vehicleMiles").equals("") && !eventDetail.getString("vehicleMiles").isEmpty()) {
                Log.d(Common.LOG_TAG, "Entering vehicleMiles: " + eventDetail.getString("vehicleMiles"));
                contentValues.put("vehicleMiles", eventDetail.getString("vehicleMiles"));
            }
            if (eventDetail.has("annotateStatus")) {
                Log.d(Common.LOG_TAG, "Entering annotation status: " + eventDetail.getString("annotateStatus"));
                contentValues.remove("annotateStatus");
                contentValues.put("annotateStatus", Integer.parseInt(eventDetail.getString("annotateStatus")));
            }
            if (eventDetail.has("user") && eventDetail.getString("user") != null && !eventDetail.getString("user").equals("") && !eventDetail.getString("user").isEmpty()) {
                Log.d(Common.LOG_TAG, "Entering userName: " + eventDetail.getString("user"));
                contentValues.put("user", eventDetail.getString("user"));
                contentValues.put("modifiedBy", eventDetail.getString("user"));
                contentValues.put("modifiedAt", Calendar.getInstance().getTimeInMillis());
                // When the server's eventSeqId differs from the original, the row is renumbered to
                // the new id in the same update.
                if (!editSeqId.equals(eventSeqId)) {
                    contentValues.put("eventSeqId", eventSeqId);
                }
            }
            try (SQLiteDatabase sqLiteDatabase = this.getWritableDatabase()) {
                long update = sqLiteDatabase.update("st_event_log_el", contentValues, "eventSeqId=?", new String[]{eventDetail.getString("eventSeqId")});
                if (update > 0) {
                    result = true;
                }
            } catch (JSONException jsE) {
                ErrorLog.jErrorLog(jsE);
            } catch (SQLiteException stE) {
                ErrorLog.sErrorLog(stE);
            } catch (Exception exE) {
                ErrorLog.mErrorLog(exE);
            }
        } catch (JSONException jsE) {
            ErrorLog.mErrorLog(jsE);
        }
        Log.d(Common.LOG_TAG, "updateDsInEventLog Result: " + result);
        return result;
    }

    /**
     * Update the split list into the table after completing its edit response
     *
     * @param seqId      : Event temp ID
     * @param newRecords : New Records
     * @return :Boolean Value | As true/false
     */
    public boolean updateSplitList(String seqId, JSONArray newRecords) {
        // seqId is the parent eventSeqId here: every history row carrying it becomes complete,
        // which leaves the pieces, stored under "0", for updateSplitInfo.
        boolean result = false;
        try (SQLiteDatabase sqLiteDatabase = this.getWritableDatabase()) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("syncStatus", "complete");
            long update = sqLiteDatabase.update("event_log_edit_history", contentValues, "eventSeqId=?", new String[]{seqId});
            if (update > 0) {
                result = true;
            }
        } catch (SQLiteException stE) {
            ErrorLog.sErrorLog(stE);
        } catch (Exception exE) {
            ErrorLog.mErrorLog(exE);
        }
        Log.d(Common.LOG_TAG, "Parent event log update in history table Result: " + result);
        if (result) {
            // updateEventLog(seqId) hides the parent event; each returned piece is then recorded
            // and inserted, and the result reflects the last piece.
            result = updateEventLog(seqId);
            Log.d(Common.LOG_TAG, "Parent event log update in event table Result: " + result);
            if (result && newRecords.length() > 0) {
                int i = 0;
                while (i < newRecords.length()) {
                    try {
                        JSONObject obj = new JSONObject(newRecords.getString(i));
                        result = updateSplitInfo(obj, i);
                    } catch (JSONException jsE) {
                        ErrorLog.mErrorLog(jsE);
                        result = false;
                    }
                    i++;
                }
                // The violation update runs once, after all pieces, and only when the parent was
                // hidden and pieces were returned.
                appController.updateLogSetForViolation(-1L, null);
            }
        }
        return result;
    }

    /**
     * Update the Edit History table after completing its edit response. This is for
     * the deleted event log entries
     *
     * @param seqId      :Event temp ID
     * @param eventSeqId : Event Sequence ID
     * @return :Boolean Value | As true/false
     */
    public boolean updateDeletedEventLog(String seqId, String eventSeqId) {
        // After the history row is complete, its eventSeqId is read back and that event hidden. If
        // a complete history entry exists for eventSeqId, updateEventLog hides that event by the
        // given id as well.
        boolean result = false;
        try (SQLiteDatabase sqLiteDatabase = this.getWritableDatabase()) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("syncStatus", "complete");
            contentValues.put("modifiedAt", Calendar.getInstance().getTimeInMillis());
            long update = sqLiteDatabase.update("event_log_edit_history", contentValues, "id=?", new String[]{seqId});
            if (update > 0) {
                result = true;
            }
            if (result) {
                //Update Active status as 0 in ST_EVENT_LOG_EL table;
                Cursor cursor = sqLiteDatabase.query("event_log_edit_history", new String[]{"eventSeqId"}, "id = ?", new String[]{seqId}, null, null, null);
                if (cursor.moveToFirst()) {
                    if (cursor.getCount() == 1) {
                        contentValues.clear();
                        contentValues.put("activeStatus", "0");
                        update = sqLiteDatabase.update("st_event_log_el", contentValues, "eventSeqId=?", new String[]{cursor.getString(0)});
                        result = update > 0;
                    }
                }
                cursor.close();
            }
        } catch (SQLiteException stE) {
            ErrorLog.sErrorLog(stE);
        } catch (Exception exE) {
            ErrorLog.mErrorLog(exE);
        }
        //Update the event log details
        if (result) {
            JSONObject responseData = getEventHistoryByEventSeqId(eventSeqId);
            if (responseData != null) {
                Log.d(Common.LOG_TAG, "updateDeletedEventLog-->getEventDetailsByEventSeqId Result: " + responseData);
                result = updateEventLog(eventSeqId);
                Log.d(Common.LOG_TAG, "updateEventLog-->updateDsInEventLog Result: " + result);
            }
        }
        Log.d(Common.LOG_TAG, "updateDeletedEventLog Result: " + result);
        return result;
    }

    /**
     * Update the parent event details into ST_EVENT_LOG_EL table after completing its
     * edit response. This is for the deleted event log entries
     *
     * @param eventSeqId      : Event Sequence ID
     * @return :Boolean Value | As true/false
     */
    private boolean updateEventLog(String eventSeqId) {
        // activeStatus "0" hides the event from every reader that filters active rows; the row
        // itself stays in the table.
        boolean result = false;
        try (SQLiteDatabase sqLiteDatabase = this.getWritableDatabase()) {
            //Update the active status as 0
            ContentValues contentValues = new ContentValues();
            contentValues.put("activeStatus", "0");
            long update = sqLiteDatabase.update("st_event_log_el", contentValues, "eventSeqId=?", new String[]{eventSeqId});
            if(update > 0){
                result = true;
            }
        } catch (SQLiteException stE) {
            ErrorLog.sErrorLog(stE);
        } catch (Exception exE) {
            ErrorLog.mErrorLog(exE);
        }
        return result;
    }


    /**
     * Update the table after splitting the particular record to two. This is for
     * the split event log entries
     *
     * @param object     : New Records
     * @param dReference : Index of the split record
     * @return :Boolean Value | As true/false
     */
    private boolean updateSplitInfo(JSONObject object, int dReference) {
        // object carries the server eventSeqId and the history row id as eventSeqTempId. The
        // piece's history row takes the real id and becomes complete, and is then copied into
        // st_event_log_el as a new complete event.
        boolean result = false;
        try (SQLiteDatabase sqLiteDatabase = this.getWritableDatabase()) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("syncStatus", "complete");
            contentValues.put("eventSeqId", object.getString("eventSeqId"));
            //Update the edit history table
            long update = sqLiteDatabase.update("event_log_edit_history", contentValues, "id=?", new String[]{object.getString("eventSeqTempId")});
            if(update > 0){
                result = true;
            }
            Log.d(Common.LOG_TAG, "Split event log " + dReference + " update in history table Result: " + result);
            if (result) {
                //Get Event log details based on the eventseqid
                JSONObject responseData = this.getEventHistoryByEventSeqId(object.getString("eventSeqId"));
                if (responseData != null) {
                    Log.d(Common.LOG_TAG, "getEventDetailsByEventSeqId " + dReference + " Result: " + responseData);
                    //Call the insert function
                    result = insertEventDetails(responseData);
                    Log.d(Common.LOG_TAG, "Split event log " + dReference + " insert in event table Result: " + result);
                }
            }
        } catch (JSONException jEx) {
            ErrorLog.jErrorLog(jEx);
        } catch (SQLiteException stEx) {
            ErrorLog.sErrorLog(stEx);
        } catch (Exception exE) {
            ErrorLog.mErrorLog(exE);
        }
        return result;
    }

    /**
     * this method is used to get the event details by eventSequence id*/
    protected JSONObject getEventByEventSeqId(String eventSeqId){
        // Like getEventDetailsBySeqId, but keeps only columns whose text is not null, "null",
        // empty or blank.
        JSONObject json = null;
        try(SQLiteDatabase readData = this.getReadableDatabase()){
            try(Cursor cursor = readData.query("st_event_log_el",null,"eventSeqId=?",
                    new String[]{eventSeqId},null,null,null)){
                if(cursor!=null && cursor.getCount() > 0){
                    if(cursor.moveToFirst()){
                        json = new JSONObject();
                        for(int i = 0; i < cursor.getColumnCount(); i++){
                            String columnName = cursor.getColumnName(i);
                            String value = cursor.getString(cursor.getColumnIndex(columnName));
                            if(value != null
                                    && !value.equals("null")
                                    && !value.isEmpty()
                                    && value.trim().length() > 0){
                                json.put(cursor.getColumnName(i),value);
                            }
                        }
                    }
                }
            }catch (SQLiteException sqLiteException){
                ErrorLog.sErrorLog(sqLiteException);
            }catch (Exception ex){
                ErrorLog.mErrorLog(ex);
            }
        }catch (SQLiteException sqLiteException){
            ErrorLog.sErrorLog(sqLiteException);
        }catch (Exception ex){
            ErrorLog.mErrorLog(ex);
        }
        Log.d(Common.LOG_TAG,"getEventDetailsByEventSeqId--> "+((json!=null)?json.toString():"null"));
        return json;
    }

    /**
     * this method is used to get the latest completed edit history entry by eventSequence id*/
    protected JSONObject getEventHistoryByEventSeqId(String eventSeqId){
        // Newest by modifiedAt among complete rows; blank values are left out, as in
        // getEventByEventSeqId.
        JSONObject json = null;
        try(SQLiteDatabase readData = this.getReadableDatabase()){
            try(Cursor cursor = readData.query(
                    "event_log_edit_history",
                    null,"eventSeqId=? AND syncStatus=?", new String[]{eventSeqId,"complete"},
                    null, null,
                    "modifiedAt desc",
                    "1")
            ){
                if(cursor!=null && cursor.getCount() > 0){
                    if(cursor.moveToFirst()){
                        json = new JSONObject();
                        for(int i = 0; i < cursor.getColumnCount(); i++){
                            String columnName = cursor.getColumnName(i);
                            String value = cursor.getString(cursor.getColumnIndex(columnName));
                            if(value != null
                                    && !value.equals("null")
                                    && !value.isEmpty()
                                    && value.trim().length() > 0){
                                json.put(cursor.getColumnName(i),value);
                            }
                        }
                    }
                }
            }catch (SQLiteException sqLiteException){
                ErrorLog.sErrorLog(sqLiteException);
            }catch (Exception ex){
                ErrorLog.mErrorLog(ex);
            }
        }catch (SQLiteException sqLiteException){
            ErrorLog.sErrorLog(sqLiteException);
        }catch (Exception ex){
            ErrorLog.mErrorLog(ex);
        }
        Log.d(Common.LOG_TAG,"getEventDetailsByEventSeqId--> "+((json!=null)?json.toString():"null"));
        return json;
    }

    /**
     * Copies a completed history entry into a new complete event row. Missing keys become null,
     * createdBy and modifiedBy come from user, and editType and the history id are not carried
     * over. annotateStatus is parsed as an integer when present.
     */
    private boolean insertEventDetails(JSONObject eventDetails){
        ContentValues values;
        boolean bResult = false;
        try (SQLiteDatabase db = this.getWritableDatabase()) {
            values = new ContentValues();
            values.put("eventSeqId", eventDetails.has("eventSeqId") ? eventDetails.getString("eventSeqId") : null);
            values.put("user", eventDetails.has("user") ? eventDetails.getString("user") : null);
            values.put("ssid", eventDetails.has("ssid") ? eventDetails.getString("ssid") : null);
            values.put("vin", eventDetails.has("vin") ? eventDetails.getString("vin") : null);
            values.put("eventResequenceId", eventDetails.has("eventResequenceId") ? eventDetails.getString("eventResequenceId") : null);
            values.put("recordStatus", eventDetails.has("recordStatus") ? eventDetails.getString("recordStatus") : null);
            values.put("recordOrigin", eventDetails.has("recordOrigin") ? eventDetails.getString("recordOrigin") : null);
            values.put("eventType", eventDetails.has("eventType") ? eventDetails.getString("eventType") : null);
            values.put("eventCode", eventDetails.has("eventCode") ? eventDetails.getString("eventCode") : null);
            values.put("eventDateTime", eventDetails.has("eventDateTime") ? eventDetails.getString("eventDateTime") : null);
            values.put("homeTerminalTime", eventDetails.has("homeTerminalTime") ? eventDetails.getString("homeTerminalTime") : null);
            values.put("vehicleMiles", eventDetails.has("vehicleMiles") ? eventDetails.getString("vehicleMiles") : null);
            values.put("vehicleSpeed", eventDetails.has("vehicleSpeed") ? eventDetails.getString("vehicleSpeed") : null);
            values.put("vehicleHours", eventDetails.has("vehicleHours") ? eventDetails.getString("vehicleHours") : null);
            values.put("engineTime", eventDetails.has("engineTime") ? eventDetails.getString("engineTime") : null);
            values.put("latitude", eventDetails.has("latitude") ? eventDetails.getString("latitude") : null);
            values.put("longitude", eventDetails.has("longitude") ? eventDetails.getString("longitude") : null);
            values.put("distanceCordinates", eventDetails.has("distanceCordinates") ? eventDetails.getString("distanceCordinates") : null);
            values.put("malFuncIndicator", eventDetails.has("malFuncIndicator") ? eventDetails.getString("malFuncIndicator") : null);
            values.put("malFunctionDiagnoseStat", eventDetails.has("malFunctionDiagnoseStat") ? eventDetails.getString("malFunctionDiagnoseStat") : null);
            values.put("ddeIndicator", eventDetails.has("ddeIndicator") ? eventDetails.getString("ddeIndicator") : null);
            values.put("eventComments", eventDetails.has("eventComments") ? eventDetails.getString("eventComments") : null);
            values.put("locationDescription", eventDetails.has("locationDescription") ? eventDetails.getString("locationDescription") : null);
            values.put("checkSumValue", eventDetails.has("checkSumValue") ? eventDetails.getString("checkSumValue") : null);
            values.put("shippingNumber", eventDetails.has("shippingNumber") ? eventDetails.getString("shippingNumber") : null);
            values.put("activeStatus", eventDetails.has("activeStatus") ? eventDetails.getString("activeStatus") : null);
            values.put("createdAt", eventDetails.has("createdAt") ? eventDetails.getString("createdAt") : null);
            values.put("modifiedAt", eventDetails.has("modifiedAt") ? eventDetails.getString("modifiedAt") : null);
            values.put("createdBy", eventDetails.has("user") ? eventDetails.getString("user") : null);
            values.put("modifiedBy", eventDetails.has("user") ? eventDetails.getString("user") : null);
            values.put("companyId", eventDetails.has("companyId") ? eventDetails.getString("companyId") : null);
            values.put("modelnmake", eventDetails.has("modelnmake") ? eventDetails.getString("modelnmake") : null);
            values.put("osversion", eventDetails.has("osversion") ? eventDetails.getString("osversion") : null);
            values.put("firmwareVersion", eventDetails.has("firmwareVersion") ? eventDetails.getString("firmwareVersion") : null);
            values.put("timeZone", eventDetails.has("timeZone") ? eventDetails.getString("timeZone") : null);
            values.put("timeZoneId", eventDetails.has("timeZoneId") ? eventDetails.getString("timeZoneId") : null);
            values.put("accumEngineHours", eventDetails.has("accumEngineHours") ? eventDetails.getString("accumEngineHours") : null);
            values.put("accumEngineMiles", eventDetails.has("accumEngineMiles") ? eventDetails.getString("accumEngineMiles") : null);
            values.put("malFuncDesc", eventDetails.has("malFuncDesc") ? eventDetails.getString("malFuncDesc") : null);
            values.put("certificationDate", eventDetails.has("certificationDate") ? eventDetails.getString("certificationDate") : null);

            if (eventDetails.has("annotateStatus")) {
                Log.d(Common.LOG_TAG, "Entering annotation status: " + eventDetails.getString("annotateStatus"));
                values.remove("annotateStatus");
                values.put("annotateStatus", Integer.parseInt(eventDetails.getString("annotateStatus")));
            }
            values.put("syncStatus", "complete");
            bResult = (db.insertOrThrow("st_event_log_el", null, values) > 0);
        } catch (JSONException e) {
            ErrorLog.jErrorLog(e);
        } catch (SQLiteException e) {
            ErrorLog.sErrorLog(e);
        } catch (Exception e){
            ErrorLog.mErrorLog(e);
        }
        return bResult;
    }

    // Completed logs are recorded as edit history; pending ones are reassigned when already
    // requested, otherwise recorded as edit history. Each save is retried once on failure.
    public void saveUnidentifiedLogs(JSONArray selectedList, String sComments) {
        // Each save is retried once; the logged result belongs to the last item only.
        boolean bResult = false;
        for (int i = 0; i < selectedList.length(); i++) {

            try {
                JSONObject data = new JSONObject(selectedList.getString(i));
                // Complete rows are claimed through a dutyStatus edit-history entry carrying the
                // driver's loginId and the comment.
                if (data.getString("syncStatus").equals("complete")) {
                    JSONObject logDetails = new JSONObject();
                    logDetails.put("eventSeqId", data.getString("eventSeqId"));
                    logDetails.put("editType", "dutyStatus-" + data.getString("eventSeqId"));
                    logDetails.put("user", appController.getDriverDetails().getString("loginId"));
                    logDetails.put("eventComments", sComments);
                    bResult = saveEditHistory(logDetails);
                    Log.d(Common.LOG_TAG, "1saveUnidentifiedLogs::complete-->".concat(String.valueOf(bResult)));
                    if (!bResult) {
                        bResult = saveEditHistory(logDetails);
                        Log.d(Common.LOG_TAG, "1saveUnidentifiedLogs::complete-->".concat(String.valueOf(bResult)));
                    }
                }
                if (data.getString("syncStatus").equals("pending")) {
                    // isSynced is true while the stored row is still pending. Such a row is
                    // rewritten directly for the driver; otherwise an edit-history entry is queued
                    // as for complete rows.
                    if (isSynced(data)) {
                        bResult = assignUnidentifiedLogs(data, sComments);
                        Log.d(Common.LOG_TAG, "saveUnidentifiedLogs::pending-->".concat(String.valueOf(bResult)));
                        if (!bResult) {
                            bResult = assignUnidentifiedLogs(data, sComments);
                            Log.d(Common.LOG_TAG, "saveUnidentifiedLogs::pending-->".concat(String.valueOf(bResult)));
                        }
                    } else {
                        JSONObject logDetails = new JSONObject();
                        logDetails.put("eventSeqId", data.getString("eventSeqId"));
                        logDetails.put("editType", "dutyStatus-" + data.getString("eventSeqId"));
                        logDetails.put("user", appController.getDriverDetails().getString("loginId"));
                        logDetails.put("eventComments", sComments);
                        bResult = saveEditHistory(logDetails);
                        Log.d(Common.LOG_TAG, "2saveUnidentifiedLogs::complete-->".concat(String.valueOf(bResult)));
                        if (!bResult) {
                            bResult = saveEditHistory(logDetails);
                            Log.d(Common.LOG_TAG, "2saveUnidentifiedLogs::complete-->".concat(String.valueOf(bResult)));
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        Log.d(Common.LOG_TAG, "saveUnidentifiedLogs::Result-->".concat(String.valueOf(bResult)));
    }

    /**
     * Update an UnIdentified Logs record
     **/
    private boolean assignUnidentifiedLogs(JSONObject unIdentifiedRecord, String sComments) {
        // Moves the event to the logged-in driver, records the modifier, time and comment, and
        // sets the row back to "pending".
        boolean isUpdated = false;
        try (SQLiteDatabase sqLiteDatabase = getWritableDatabase()) {
            ContentValues recordValues = new ContentValues();
            Calendar calendar = Calendar.getInstance();
            recordValues.put("user", appController.getDriverDetails().getString("loginId"));
            recordValues.put("modifiedBy", appController.getDriverDetails().getString("loginId"));
            recordValues.put("modifiedAt", calendar.getTimeInMillis());
            recordValues.put("eventComments", sComments);
            recordValues.put("syncStatus", "pending");
            long updatedId = sqLiteDatabase.update("st_event_log_el", recordValues,
                    "eventSeqId =?", new String[]{unIdentifiedRecord.getString(
                            "eventSeqId")});
            isUpdated = (updatedId > 0);
        } catch (JSONException jErr) {
            ErrorLog.jErrorLog(jErr);
        } catch (SQLiteException sErr) {
            ErrorLog.sErrorLog(sErr);
        } catch (Exception mErr) {
            ErrorLog.mErrorLog(mErr);
        }
        Log.d(Common.LOG_TAG, "assignUnidentifiedLogs::Result-->" + isUpdated);
        return isUpdated;
    }

    /**
     * Check whether the given event record still has a pending sync status
     **/
    private boolean isSynced(JSONObject record) {
        // Returns true when the row exists and its syncStatus is "pending"; false when not found
        // or on error.
        boolean bSynced = false;
        try (SQLiteDatabase sdb = getReadableDatabase();
             Cursor cursor = sdb.query("st_event_log_el", null,
                     "eventSeqId=? AND syncStatus=?",
                     new String[]{record.getString("eventSeqId"), "pending"},
                     null, null, null, "1")) {
            bSynced = (cursor.getCount() > 0);
        } catch (JSONException jErr) {
            ErrorLog.jErrorLog(jErr);
        } catch (SQLiteException sErr) {
            ErrorLog.sErrorLog(sErr);
        } catch (Exception mErr) {
            ErrorLog.mErrorLog(mErr);
        }
        Log.d(Common.LOG_TAG, "isSynced::Result-->" + bSynced);
        return bSynced;
    }

    /**
     * get event complete name from event code
     **/
    private String getEventName(String eventCode) {
        // Duty status names for codes "1" to "4". Other codes give null, and a null code throws
        // NullPointerException, because a switch on a null String does.
        return switch (eventCode) {
            case "1" -> "Off Duty";
            case "2" -> "Sleeper Berth";
            case "3" -> "Driving";
            case "4" -> "ODND";
            default -> null;
        };
    }

    // get event name from event code, with short name for sleeper berth
    private String getEventNameUnIdentified(String eventCode) {
        // Same mapping, with "SB" for code "2"; a null code also throws.
        return switch (eventCode) {
            case "1" -> "Off Duty";
            case "2" -> "SB";
            case "3" -> "Driving";
            case "4" -> "ODND";
            default -> null;
        };
    }

    /**
     * get record origin complete name from origin value
     **/
    private String getRecordOriginName(String recordOrigin) {
        // Names for origins "1" to "5"; other values give null, and a null origin throws.
        return switch (recordOrigin) {
            case "1" -> "Automatic";
            case "2" -> "Driver";
            case "3" -> "Edited By Driver";
            case "4" -> "Unidentified Profile";
            case "5" -> "Annotated By Driver";
            default -> null;
        };
    }


    /**
     * Get complete, pending and other record counts of given table
     */
    public long[] getCount(String tableName) {

        // Returns {complete, pending or update, any other state} for the logged-in company.
        // fuel_purchase and dvir_form use sync_status and company_id, gps_tracking uses company_id
        // with syncStatus, and the two event tables use companyId with syncStatus. Any other table
        // leaves both column names empty, so its queries fail and all counts stay 0. "error" rows
        // fall in the third count.
        JSONObject driverDetails = appController.getDriverDetails();
        String companyId = "";
        if (driverDetails != null) {
            try {
                companyId = driverDetails.getString("companyId");
            } catch (JSONException e) {
                ErrorLog.mErrorLog(e);
            }
        }
        String COLUMN_SYNC_STATUS = "";
        String COLUMN_COMPANY_ID = "companyId";

        switch (tableName) {
            case "fuel_purchase":
            case "dvir_form":
                COLUMN_SYNC_STATUS = "sync_status";
                COLUMN_COMPANY_ID = "company_id";
                break;
            case "gps_tracking":
                COLUMN_COMPANY_ID = "company_id";
                // falls through: gps tracking uses the syncStatus column
            case "event_log_edit_history":
            case "st_event_log_el":
                COLUMN_SYNC_STATUS = "syncStatus";
                break;
            default:
                COLUMN_COMPANY_ID = "";
                break;
        }
        String[] SYNC_STATUS = new String[]{companyId, "complete", "pending", "update",
                "error"};
        long recordCompleteCount = 0;
        long recordPendingCount = 0;
        long recordCount = 0;
        try (SQLiteDatabase sqLiteDatabase = this.getReadableDatabase()) {
            // Each count uses its own query; one that fails leaves its count at 0 without stopping
            // the others.
            try (Cursor cursor = sqLiteDatabase.query(tableName, null,
                    COLUMN_COMPANY_ID + " =? AND " + COLUMN_SYNC_STATUS + " in (?)",
                    new String[]{SYNC_STATUS[0], SYNC_STATUS[1]}, null, null, null)) {
                recordCompleteCount = cursor.getCount();
            } catch (SQLiteException sErr) {
                ErrorLog.sErrorLog(sErr);
            } catch (Exception mErr) {
                ErrorLog.mErrorLog(mErr);
            }

            try (Cursor cursor = sqLiteDatabase.query(tableName, null,
                    COLUMN_COMPANY_ID + " =? AND " + COLUMN_SYNC_STATUS + " in (?, ?)",
                    new String[]{SYNC_STATUS[0], SYNC_STATUS[2], SYNC_STATUS[3]}, null,
                    null, null)) {
                recordPendingCount = cursor.getCount();
            } catch (SQLiteException sErr) {
                ErrorLog.sErrorLog(sErr);
            } catch (Exception mErr) {
                ErrorLog.mErrorLog(mErr);
            }

            try (Cursor cursor = sqLiteDatabase.query(tableName, null,
                    COLUMN_COMPANY_ID + " =? AND " + COLUMN_SYNC_STATUS + " not in ("
                            + "?, ?, ?)", new String[]{SYNC_STATUS[0], SYNC_STATUS[1],
                            SYNC_STATUS[2], SYNC_STATUS[3]}, null, null, null)) {
                recordCount = cursor.getCount();
            } catch (SQLiteException sErr) {
                ErrorLog.sErrorLog(sErr);
            } catch (Exception mErr) {
                ErrorLog.mErrorLog(mErr);
            }
        } catch (SQLiteException sErr) {
            ErrorLog.sErrorLog(sErr);
        } catch (Exception mErr) {
            ErrorLog.mErrorLog(mErr);
        }
        Log.d(Common.LOG_TAG, "Data count ::-->>" + tableName + " :-> " + recordCompleteCount + ":" + recordPendingCount + ":" + recordCount);
        return new long[]{recordCompleteCount, recordPendingCount, recordCount};
    }

    /**
     * Collect the ids of unsynced edit history records and pass them to checkSeqId
     */
    void deleteUnSyncEditHistory() {
        // pending and error rows both count; the deleting itself happens in checkSeqId.
        try (SQLiteDatabase sqLiteDatabase = this.getReadableDatabase()) {
            String selectQuery = String.format("SELECT %s FROM %s WHERE %s=? OR %s=?",
                    "id", "event_log_edit_history", "syncStatus", "syncStatus");
            try (Cursor cursor = sqLiteDatabase.rawQuery(selectQuery,
                    new String[]{"pending", "error"})) {
                if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                    ArrayList<String> idList = new ArrayList<>();
                    do {
                        idList.add(cursor.getString(cursor.getColumnIndex("id")));
                    } while (cursor.moveToNext());
                    if (idList.size() > 0) {
                        checkSeqId(idList);
                        Log.d(Common.LOG_TAG, "deleteUnSyncEditHistory-->" + idList);
                    }
                }
            } catch (SQLiteException sErr) {
                ErrorLog.sErrorLog(sErr);
            } catch (Exception mErr) {
                ErrorLog.mErrorLog(mErr);
            }
        } catch (SQLiteException sErr) {
            ErrorLog.sErrorLog(sErr);
        } catch (Exception mErr) {
            ErrorLog.mErrorLog(mErr);
        }
    }

    /** Removes edit-history rows whose event has no synced row in the event log. */
    private void checkSeqId(ArrayList<String> idList)
    {
        try (SQLiteDatabase database = this.getReadableDatabase()) {

            for (int i = 0; i < idList.size(); i++) {

                // Each value in idList is an edit history id; the event log is matched on the
                // eventSeqId stored in that history row.
                try (Cursor c = database.query("st_event_log_el", new String[]{"eventSeqId"}, "eventSeqId=(SELECT eventSeqId FROM event_log_edit_history WHERE id=?) AND syncStatus NOT IN(?,?)",
                        new String[]{idList.get(i), "pending", "error"}, null, null, null)) {

                    // Example: history row 7 edits event 120. If event 120 is itself pending or
                    // error, or absent, the cursor is empty and row 7 is deleted.
                    if (c.getCount() <= 0 && !c.moveToFirst()) {
                        database.delete("event_log_edit_history", "id=?",
                                new String[]{idList.get(i)});
                    }

                } catch (SQLiteException se) {
                    ErrorLog.sErrorLog(se);
                } catch (Exception e) {
                    ErrorLog.mErrorLog(e);
                }
            }
        } catch (SQLiteException se) {
            ErrorLog.sErrorLog(se);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
    }




    /**
     * Update edit history
     */
    public void updateEditHistory(JSONObject requestJson){
        // Marks the request's edit-history rows as "error". Duty status and delete requests mark
        // the row named by eventSeqTempId; splits mark every row of the parent eventSeqId plus
        // each piece. The labels Location, DutyStatus, Delete and Split only go to the log.
        try {
            if(requestJson != null && requestJson.has("type")) {
                if (requestJson.getString("type").equals("dutyStatus")) {
                    String type;
                    if (requestJson.has("locationDescription")) {
                        type = "Location";
                    } else {
                        type = "DutyStatus";
                    }
                    updateEditHistoryData(requestJson.getString("eventSeqTempId"), type);
                }
                if (requestJson.getString("type").equals("delete")) {
                    updateEditHistoryData(requestJson.getString("eventSeqTempId"), "Delete");
                }
                if (requestJson.getString("type").equals("split")) {
                    if (requestJson.has("eventSeqId")) {
                        updateParentLog(requestJson.getString("eventSeqId"));
                    }
                    if (requestJson.has("eventLog")) {
                        JSONArray logArray = new JSONArray(requestJson.getString("eventLog"));
                        int length = logArray.length();
                        if (length != 0) {
                            for (int i = 0; i < length; i++) {
                                try {
                                    JSONObject record = new JSONObject(logArray.getString(i));
                                    updateEditHistoryData(record.getString("eventSeqTempId"), "Split");
                                } catch (JSONException e) {
                                    ErrorLog.mErrorLog(e);
                                }
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
        }
    }

    private void updateEditHistoryData(String eventSeqTempId, String type) {
        try (SQLiteDatabase database = this.getWritableDatabase()) {

            ContentValues values = new ContentValues();
            // "error" takes the row out of the pending set read by getEditHistoryLogData and
            // getRemainingSyncCount.
            values.put("syncStatus", "error");
            long update = database.update("event_log_edit_history", values,
                    "id=?", new String[]{eventSeqTempId});
            Log.d(Common.LOG_TAG, type + "-->updateEditHistoryData-->" + update);

        } catch (SQLiteException se) {
            ErrorLog.sErrorLog(se);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
    }

    /**
     * Matches by eventSeqId, so every history row of that event becomes "error", not only the
     * split parent.
     */
    private void updateParentLog(String sEventSeqId) {
        try (SQLiteDatabase database = this.getWritableDatabase()) {
            ContentValues values = new ContentValues();
            values.put("syncStatus", "error");

            long update = database.update("event_log_edit_history", values,
                    "eventSeqId=?", new String[]{sEventSeqId});
            Log.d(Common.LOG_TAG, "Split-->updateParentLog-->" + update);

        } catch (SQLiteException se) {
            ErrorLog.sErrorLog(se);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
    }

    /**
     * Lists load_sheet entries whose load_id appears as shippingNumber on the driver's active
     * events, newest load id first. Each entry gets the active events of that shipping number,
     * newest first, from any user. A SQLiteException on opening runs the edit-history CREATE TABLE
     * fallback and returns what was gathered.
     */
    public List<JSONObject> getEventLoadSheet() {

        List<JSONObject> loadList = new ArrayList<>();
        try (SQLiteDatabase dbReadable = this.getReadableDatabase()) {

            String selectQuery;
            String[] selectionArgs = { appController.getDriverDetails().getString("loginId") };

            selectQuery = "select "
                    + "load_id, load_no, start_date, end_date, co_drivers"
                    + " from " + "load_sheet"
                    + " where "
                    + "load_id in (select distinct(shippingNumber) from st_event_log_el where user =? and activeStatus =1)"
                    + " order by " + "load_id desc";

            try (Cursor cursor = dbReadable.rawQuery(selectQuery, selectionArgs)) {

                if (cursor.moveToFirst()) {

                    if(cursor.getCount() > 0) {
                        for (int i = 0; i < cursor.getCount(); i++) {

                            JSONObject loadObject = new JSONObject();
                            String loadId = cursor.getString(cursor.getColumnIndex("load_id"));
                            loadObject.put("load_id", loadId);
                            loadObject.put("load_no", cursor.getString(cursor.getColumnIndex("load_no")));
                            loadObject.put("start_date", cursor.getLong(cursor.getColumnIndex("start_date")));
                            loadObject.put("end_date", cursor.getLong(cursor.getColumnIndex("end_date")));
                            loadObject.put("co_drivers", cursor.getString(cursor.getColumnIndex("co_drivers")));

                            String[] eventCodes = new String[]{
                                    "eventSeqId",
                                    "eventCode",
                                    "eventType",
                                    "homeTerminalTime",
                                    "recordOrigin",
                                    "recordStatus",
                            };
                            String[] whereArgs = new String[]{
                                    loadId
                            };
                            String query = "shippingNumber =? and activeStatus =1";

                            try (Cursor cur = dbReadable.query("st_event_log_el", eventCodes, query, whereArgs, null, null, "homeTerminalTime desc");) {

                                JSONArray eventArray = new JSONArray();
                                if (cur.moveToFirst()) {

                                    for (int j = 0; j < cur.getCount(); j++) {
                                        JSONObject eventObject = new JSONObject();
                                        eventObject.put("eventSeqId", cur.getString(cur.getColumnIndex("eventSeqId")));
                                        eventObject.put("recordOrigin", cur.getString(cur.getColumnIndex("recordOrigin")));
                                        eventObject.put("recordStatus", cur.getString(cur.getColumnIndex("recordStatus")));
                                        eventObject.put("eventCode", cur.getString(cur.getColumnIndex("eventCode")));
                                        eventObject.put("eventType", cur.getString(cur.getColumnIndex("eventType")));
                                        eventObject.put("homeTerminalTime", cur.getString(cur.getColumnIndex("homeTerminalTime")));

                                        eventArray.put(eventObject);

                                        cur.moveToNext();
                                    }
                                }
                                loadObject.put("eventList", eventArray);
                            } catch (SQLiteException e) {
                                ErrorLog.sErrorLog(e);
                            } catch (Exception e) {
                                ErrorLog.mErrorLog(e);
                            }
                            loadList.add(loadObject);
                            cursor.moveToNext();
                        }
                    }
                }
            } catch (SQLiteException e) {
                ErrorLog.sErrorLog(e);
            } catch (Exception e) {
                ErrorLog.mErrorLog(e);
            }
        } catch (JSONException e) {
            ErrorLog.jErrorLog(e);
        } catch (SQLiteException e) {
            // Recreate the edit history table if it is missing
            try (SQLiteDatabase db = this.getWritableDatabase()) {
                db.execSQL("CREATE TABLE IF NOT EXISTS event_log_edit_history(id INTEGER PRIMARY KEY AUTOINCREMENT, eventSeqId BIGINT, editType TEXT, user BIGINT, ssid BIGINT, vin TEXT, eventResequenceId TEXT, recordStatus BIGINT, recordOrigin BIGINT, eventType BIGINT, eventCode BIGINT, eventDateTime TEXT, homeTerminalTime TEXT, vehicleMiles TEXT, vehicleSpeed TEXT, vehicleHours TEXT, engineTime TEXT, latitude TEXT, longitude TEXT, distanceCordinates TEXT, malFuncIndicator TEXT, malFunctionDiagnoseStat TEXT, ddeIndicator TEXT, eventComments TEXT, locationDescription TEXT, checkSumValue TEXT, shippingNumber TEXT, activeStatus TEXT, createdAt TEXT, createdBy TEXT, modifiedAt TEXT, modifiedBy TEXT, companyId BIGINT, modelnmake TEXT, osversion TEXT, firmwareVersion TEXT, timeZone TEXT, timeZoneId TEXT, accumEngineHours TEXT, accumEngineMiles TEXT, malFuncDesc TEXT, certificationDate TEXT, syncStatus TEXT, coDriverIntermediate BIGINT, reqTimestamp TEXT, sequence_number BIGINT, time_stamp_utc BIGINT, event_source BIGINT, annotateStatus BIGINT);");
            } catch (SQLiteException ex) {
                ErrorLog.sErrorLog(ex);
            } catch (Exception ex) {
                ErrorLog.mErrorLog(ex);
            }
            ErrorLog.mErrorLog(e);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        return loadList;
    }

    /**
     * For malfunctions, true when any of the statuses L, E2, E3 or E4 is not cleared according to
     * hasMalfunctionCleared; for diagnostics, only status 6 is checked. Example: L cleared by a
     * code 2 row but E3's newest row with code 1 gives true.
     */
    public boolean hasMalfunctionLogs(boolean isMalfunction) {

        boolean hasLogs = true;
        try {
            if(isMalfunction) {
                if (!hasMalfunctionCleared(isMalfunction, "L") ||
                        !hasMalfunctionCleared(isMalfunction, "E2") ||
                        !hasMalfunctionCleared(isMalfunction, "E3") ||
                        !hasMalfunctionCleared(isMalfunction, "E4")) {
                    hasLogs = true;
                } else
                    hasLogs = false;
            } else {
                if(!hasMalfunctionCleared(isMalfunction, "6"))
                    hasLogs = true;
                else
                    hasLogs = false;
            }
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        return hasLogs;
    }

    /**
     * Deletes every row of both tables for all users, whether sent or not; true when both deletes
     * ran.
     */
    public boolean clearAllEventData() {

        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + "EventDbHandler - " + methodName);
        boolean isCleared = false;
        try (SQLiteDatabase db = this.getWritableDatabase()) {
            db.delete("st_event_log_el", null, null);
            db.delete("event_log_edit_history", null, null);
            Log.i(Common.LOG_TAG, Constants.LOG_EXIT + "EventDbHandler - " + methodName);
            isCleared =  true;
        } catch (SQLiteException e) {
            ErrorLog.sErrorLog(e);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + "EventDbHandler - " + methodName);
        return isCleared;
    }

    /**
     * Builds the violation calculator's rows: type, code, home terminal time, UTC time, mark,
     * type, report flag and origin, each followed by SEPARATOR. The mark is "I" for a pending
     * event and "N" otherwise, or "W" when showEditPending is on and an edit is pending. Rows are
     * the driver's active events in the window, ordered by eventDateTime, without pending
     * deletions. The status in force at the window start is put first, and the last duty status is
     * repeated at the current time.
     */
    public ArrayList<String> getEventLogForViolation(long eventDateTime) {
        ArrayList<String> tempSave = new ArrayList<>();
        String dateTimeStr, selection;
        String[] selectionArgs;
        String orderBy;
        String previousEventRecord = null;
        try (SQLiteDatabase dbLoginRead = this.getReadableDatabase()) {
            long timeDiff = 86400000L;    //24 hours
            long thisTime;      // range start in home terminal time
            long startTime;     // range start in UTC
            long nextTime;      // range end in UTC
            // -1 asks for the rule's week. With days = 7, thisTime is the start of the
            // home-terminal day six days before today, and startTime is that instant in UTC. Any
            // other value is taken as a home-terminal day start and covers the 24 hours from it.
            if (eventDateTime == -1) {
                int days = 7;
                if (appController.getVc() != null && appController.getVc().getRule() != null) {
                    days = appController.getVc().getRule().getWeekDays();
                }
                nextTime = System.currentTimeMillis();
                thisTime = Common.getDayStartTime(nextTime + Calculation.getHomeTerminalOffset(appController, nextTime));
                thisTime -= ((days - 1) * timeDiff);
                startTime = thisTime - Calculation.getHomeTerminalOffset(appController, thisTime);
            } else {
                startTime = eventDateTime - Calculation.getHomeTerminalOffset(appController, eventDateTime);
                nextTime = eventDateTime + timeDiff;
                thisTime = eventDateTime;
                nextTime -= Calculation.getHomeTerminalOffset(appController, nextTime);
            }

            selection = "a.eventDateTime >=? and a.eventDateTime <? and a.user =? and a.activeStatus=?";
            selectionArgs = new String[]{String.valueOf(startTime), String.valueOf(nextTime), appController.getDriverDetails().getString("loginId"), "1"};
            orderBy = "eventDateTime";
            String query = "SELECT a.eventSeqId as eventSeqId, a.eventType as eventType, case when b.eventCode is not null and b.eventCode <> '' then b.eventCode else a.eventCode end as eventCode, " +
                    "a.recordOrigin as recordOrigin, a.homeTerminalTime as homeTerminalTime, a.eventDateTime as eventDateTime, editType, " +
                    "a.syncStatus as eventSyncStatus, b.syncStatus as historySyncStatus " +
                    "FROM st_event_log_el a left join event_log_edit_history b on (a.eventSeqId=b.eventSeqId and b.syncStatus='pending') " +
                    " WHERE " + selection + " order by " + orderBy;

            try (Cursor cEvent = dbLoginRead.rawQuery(query, selectionArgs)) {
                if (cEvent.moveToFirst() && cEvent.getCount() > 0) {
                    do {
                        String editType = cEvent.getString(cEvent.getColumnIndex("editType"));
                        // continue in a do-while still evaluates the moveToNext() condition, so
                        // skipped rows do not stop the loop.
                        if (editType != null && editType.startsWith("delete")) {
                            continue;
                        }
                        long eventHomeTerminalTime = cEvent.getLong(cEvent.getColumnIndex("homeTerminalTime"));
                        long eventDateTimeStamp = cEvent.getLong(cEvent.getColumnIndex("eventDateTime"));
                        dateTimeStr = "pending".equals(cEvent.getString(cEvent.getColumnIndex("eventSyncStatus"))) ? "I" : "N";
                        if (Configurations.showEditPending) {
                            // historySyncStatus is null when no pending edit row joined; the mark
                            // set above is then kept.
                            if ("pending".equals(cEvent.getString(cEvent.getColumnIndex("historySyncStatus")))) {
                                dateTimeStr = "W";
                            }
                        }

                        String eventType = cEvent.getString(cEvent.getColumnIndex("eventType"));
                        // The report flag is computed from the row's type, and the trailing
                        // separator leaves an empty last field after splitting.
                        final String strBuilder = eventType + Constants.SEPARATOR + cEvent.getLong(cEvent.getColumnIndex("eventCode")) +
                                Constants.SEPARATOR + eventHomeTerminalTime +
                                Constants.SEPARATOR + eventDateTimeStamp +
                                Constants.SEPARATOR + dateTimeStr +
                                Constants.SEPARATOR + eventType + Constants.SEPARATOR + Configurations.SHOW_EVENT_IN_REPORT.contains(eventType) +
                                Constants.SEPARATOR + cEvent.getString(cEvent.getColumnIndex("recordOrigin")) + Constants.SEPARATOR;
                        tempSave.add(strBuilder);
                    } while (cEvent.moveToNext());
                }
            } catch (SQLiteException e) {
                ErrorLog.sErrorLog(e);
            } catch (Exception e) {
                ErrorLog.mErrorLog(e);
            }

            String[] row = tempSave.size() > 0 ? tempSave.get(0).split(Constants.SEPARATOR.toString()) : null;
            // prepend the last type 1 event recorded before the range start
            if (row == null || Long.parseLong(row[2]) > thisTime) {
                // Runs when nothing was found or the first row starts after thisTime. The added
                // row is stamped with thisTime and startTime, so the window opens with the status
                // already in force.
                selection = "a.eventDateTime <? and a.user =? and a.eventType =?  and a.activeStatus=?";
                selectionArgs = new String[]{String.valueOf(startTime), appController.getDriverDetails().getString("loginId"), "1", "1"};
                orderBy = "eventDateTime DESC";
                String limit = " limit 1 ";

                query = "SELECT a.eventSeqId as eventSeqId, a.eventType as eventType, case when b.eventCode is not null and b.eventCode <> '' then b.eventCode else a.eventCode end as eventCode, " +
                        "a.recordOrigin as recordOrigin, a.homeTerminalTime as homeTerminalTime, a.eventDateTime as eventDateTime, editType, " +
                        "a.syncStatus as eventSyncStatus, b.syncStatus as historySyncStatus " +
                        "FROM st_event_log_el a left join event_log_edit_history b on (a.eventSeqId=b.eventSeqId and b.syncStatus='pending') " +
                        " WHERE " + selection + " order by " + orderBy + limit;
                try (Cursor cursor = dbLoginRead.rawQuery(query, selectionArgs)) {
                    if (cursor.moveToFirst() && cursor.getCount() > 0) {
                        do {
                            dateTimeStr = "pending".equals(cursor.getString(cursor.getColumnIndex("eventSyncStatus")))
                                    ? "I" : "N";
                            if (Configurations.showEditPending) {
                                if ("pending".equals(cursor.getString(cursor.getColumnIndex("historySyncStatus")))) {
                                    dateTimeStr = "W";
                                }
                            }

                            String strBuilder = "1" + Constants.SEPARATOR + cursor.getLong(cursor.getColumnIndex("eventCode")) +
                                    Constants.SEPARATOR + thisTime +
                                    Constants.SEPARATOR + startTime +
                                    Constants.SEPARATOR + dateTimeStr +
                                    Constants.SEPARATOR + "1" + Constants.SEPARATOR + Configurations.SHOW_EVENT_IN_REPORT.contains("1") +
                                    Constants.SEPARATOR + cursor.getString(cursor.getColumnIndex("recordOrigin")) + Constants.SEPARATOR;


                            tempSave.add(0, strBuilder);
                        } while (cursor.moveToNext());
                    }
                } catch (SQLiteException e) {
                    ErrorLog.sErrorLog(e);
                } catch (Exception e) {
                    ErrorLog.mErrorLog(e);
                }
            }

            if (tempSave.size() > 0) {
                // startsWith("1" + SEPARATOR) selects duty status rows only, since type 11 rows
                // start with "11". Without any duty status row, pos stays on the last row.
                int pos = tempSave.size() - 1;
                for (int i = 0; i < tempSave.size(); i++) {
                    if (tempSave.get(i).startsWith("1" + Constants.SEPARATOR)) {
                        pos = i;  //use the last record of event type 1
                    }
                }
                previousEventRecord = tempSave.get(pos);
                row = previousEventRecord.split(Constants.SEPARATOR.toString());
                // The chosen row is repeated with the current home terminal time and the current
                // UTC time, so its status runs up to now.
                previousEventRecord = row[0] + Constants.SEPARATOR + row[1] + Constants.SEPARATOR + Common.getCurrentHTTime(appController) +
                        Constants.SEPARATOR + System.currentTimeMillis() + Constants.SEPARATOR + row[4] +
                        Constants.SEPARATOR + row[5] + Constants.SEPARATOR + row[6] + Constants.SEPARATOR + row[7] + Constants.SEPARATOR;
                tempSave.add(previousEventRecord);
            } else {
                // With no events at all, two type 1 code 0 rows are added, one second apart and
                // ending now, marked "N" with report flag true and origin 2.
                previousEventRecord = "1" + Constants.SEPARATOR + "0" + Constants.SEPARATOR + (Common.getCurrentHTTime(appController) - 1000L) +
                        Constants.SEPARATOR + (System.currentTimeMillis() - 1000L) + Constants.SEPARATOR + "N" +
                        Constants.SEPARATOR + "1" + Constants.SEPARATOR + "true" + Constants.SEPARATOR + "2" + Constants.SEPARATOR;
                tempSave.add(previousEventRecord);
                previousEventRecord = "1" + Constants.SEPARATOR + "0" + Constants.SEPARATOR + (Common.getCurrentHTTime(appController)) +
                        Constants.SEPARATOR + (System.currentTimeMillis()) + Constants.SEPARATOR + "N" +
                        Constants.SEPARATOR + "1" + Constants.SEPARATOR + "true" + Constants.SEPARATOR + "2" + Constants.SEPARATOR;
                tempSave.add(previousEventRecord);
            }
        } catch (JSONException e) {
            ErrorLog.jErrorLog(e);
        } catch (SQLiteException e) {
            ErrorLog.sErrorLog(e);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        return tempSave;

    }

    /**
     * Collects every comment on the logged-in driver's rows in the company, repeats included,
     * skipping null and "-". Returns null instead of an empty array when there are none;
     * unreadable driver fields fall back to "0".
     */
    public String[] getEventComments() {
        ArrayList<String> lst = new ArrayList<>();
        try (SQLiteDatabase dbLoginRead = this.getReadableDatabase()) {
            Cursor c;
            String companyId = "0";
            String user;
            try {
                companyId = appController.getDriverDetails().getString("companyId");
            } catch (JSONException e) {
                ErrorLog.mErrorLog(e);
            }
            user = "0";
            try {
                user = appController.getDriverDetails().getString("loginId");
            } catch (JSONException e) {
                ErrorLog.mErrorLog(e);
            }

            c = dbLoginRead.query("st_event_log_el", new String[]{"eventComments"}, "companyId=? AND user =?", new String[]{companyId, user}, null, null, null);
            if (c.getCount() > 0 && c.moveToFirst()) {
                do {
                    String eventComments = c.getString(c.getColumnIndex("eventComments"));
                    if (eventComments != null && !eventComments.equals("-")) {
                        lst.add(eventComments);
                    }
                } while (c.moveToNext());
            }
            c.close();
        } catch (SQLiteException e) {
            ErrorLog.mErrorLog(e);
        }
        return lst.size() > 0 ? lst.toArray(new String[0]) : null;
    }

    /**
     * Dumps the whole table. The first element is the comma-joined column names, and each row's
     * values follow, comma-joined in the same order, with null cells written as "null". After an
     * error the list holds whatever was added.
     */
    public ArrayList<String> getAllEventLogs() {
        Log.i(Common.LOG_TAG, "Entering EventDbHandler - getAllEventLogs");

        ArrayList<String> list = new ArrayList<String>();
        String tempLog = "";
        StringBuilder colNames = new StringBuilder();

        try (SQLiteDatabase db = this.getReadableDatabase()) {

            try (Cursor cursor = db.query("st_event_log_el", null, null, null, null, null, null)) {
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    colNames.append(cursor.getColumnName(i)).append(i == cursor.getColumnCount() - 1 ? "" : ",");
                }
                list.add(colNames.toString());
                if (cursor.moveToFirst()) {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        tempLog = "";
                        for (int k = 0; k < cursor.getColumnCount(); k++) {
                            tempLog += cursor.getString(k) + (k == cursor.getColumnCount() - 1 ? "" : ",");
                        }
                        list.add(tempLog);
                        cursor.moveToNext();
                    }
                }
            }
        } catch (SQLiteException e) {
            Log.d(Common.LOG_TAG, "getAllEventLogs: ColNames: " + colNames);
            ErrorLog.sErrorLog(e);
        } catch (Exception e) {
            Log.d(Common.LOG_TAG, "getAllEventLogs: ColNames: " + colNames);
            ErrorLog.mErrorLog(e);
        }


        Log.i(Common.LOG_TAG, "Exiting EventDbHandler - getAllEventLogs");
        return list;
    }

    /**
     * The app controller.
     */

    /**
     * Clear synced event log data and pull it again from the server.
     */
    public void clearAndPullData() {
        // Removes only the logged-in driver's "complete" rows from both tables, so unsent local
        // work stays, then asks PushEventLogApi for the driver's duty records. No request is made
        // when the delete failed.
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + "EventDbHandler - " + methodName);
        boolean isEventLogCleared = false;
        try (SQLiteDatabase eventLogDb = getWritableDatabase()) {
            String loginId = appController.getDriverDetails().getString("loginId");
            eventLogDb.delete("st_event_log_el", "user =? and syncStatus ='complete'", new String[]{loginId});
            eventLogDb.delete("event_log_edit_history", "user =? and syncStatus ='complete'", new String[]{loginId});
            isEventLogCleared = true;
        } catch (SQLiteException e) {
            ErrorLog.sErrorLog(e);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }

        if (isEventLogCleared) {
            try {
                PushEventLogApi pushEventLogApi = new PushEventLogApi(this.appController);
                pushEventLogApi.getDriverDutyForDateRange(this.appController.getDriverDetails().getString("userId"),
                        this.appController.getDriverDetails().getString("companyId"), true,
                        false);
            } catch (JSONException e) {
                ErrorLog.jErrorLog(e);
            }
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + "EventDbHandler - " + methodName);
    }

    /**
     * True when the driver's newest active duty status event carries exactly the given comment;
     * Objects.equals also treats two nulls as equal.
     */
    public boolean hasAgExemptionActive(String agExemption) {
        boolean result = false;
        try (SQLiteDatabase eventLogDb = getReadableDatabase()) {
            String loginId = "0";
            try {
                loginId = this.appController.getDriverDetails().getString("loginId");
            } catch (JSONException e) {
                ErrorLog.mErrorLog(e);
            }
            String[] queryArg = {loginId, "1", "1"};
            Cursor eventLogCurve = eventLogDb.query(
                    "st_event_log_el",                  // The table to query
                    new String[] {"eventCode", "eventComments"},  // The array of columns to return (pass null to get all)
                    "user =? AND eventType=? AND activeStatus=?",  // The columns for the WHERE clause
                    queryArg,       // The values for the WHERE clause
                    null,            // don't group the rows
                    null,             // don't filter by row groups
                    "homeTerminalTime DESC ",            // The sort order
                    "1"
            );


            if (eventLogCurve.getCount() > 0 && eventLogCurve.moveToFirst()){
                int commentIndex = eventLogCurve.getColumnIndex("eventComments");
                result = Objects.equals(eventLogCurve.getString(commentIndex), agExemption);
            }
            eventLogCurve.close();
        } catch (SQLiteException e) {
            ErrorLog.mErrorLog(e);
        }
        return result;
    }

    /**
     * Get exception code from most recent entry.
     *
     * @return exception code.
     */
    public int getExceptionCode() {
        // Looks for the driver's newest active type 9 row between the calculator's day start, or
        // the duty log tail when no day start is set, and now. Returns -1 when none is found, the
        // day start is 0 or the query fails. Only SQLiteException is caught.
        int exceptionCode = -1;
        try (SQLiteDatabase eventLogDb = getReadableDatabase()) {
            String loginId = "0";
            try {
                loginId = this.appController.getDriverDetails().getString("loginId");
            } catch (JSONException e) {
                ErrorLog.mErrorLog(e);
            }
            DutyLogList.DutyLog dayStart = this.appController.getVc().getDayStart();
            long dayStartTime ;
            if (dayStart == null) {
                dayStartTime = this.appController.getVc().getAnalysis().getDutyLogList().getTail().getStartTimeUTC();
            } else {
                dayStartTime = dayStart.getStartTimeUTC();
            }
            if (dayStartTime != 0) {
                long currentTime = System.currentTimeMillis();
                String[] queryArg = {loginId, "9", "1", "" + dayStartTime, "" + currentTime};
                Cursor eventLogCurve = eventLogDb.query(
                        "st_event_log_el",                  // The table to query
                        new String[] {"eventCode"},  // The array of columns to return (pass null to get all)
                        "user =? AND eventType=? AND activeStatus=? AND eventDateTime BETWEEN ? AND ?",  // The columns for the WHERE clause
                        queryArg,       // The values for the WHERE clause
                        null,            // don't group the rows
                        null,             // don't filter by row groups
                        "eventDateTime DESC ",            // The sort order
                        "1"
                );


                if (eventLogCurve.getCount() > 0 && eventLogCurve.moveToFirst()){
                    int eventCodeIndex = eventLogCurve.getColumnIndex("eventCode");
                    exceptionCode = eventLogCurve.getInt(eventCodeIndex);
                }
                eventLogCurve.close();
            }
        } catch (SQLiteException e) {
            ErrorLog.mErrorLog(e);
        }
        return exceptionCode;
    }

    /**
     * @param utcTime  utc time
     * @param insertT  EventType
     * @param paramCID company id
     * @return true/false
     */
    public boolean stampExist(long utcTime, EventType insertT, long paramCID) {
        // Reads type and code as single digits from the first two characters of the code string;
        // for example, "13" gives type 1 and code 3.
        String eventType = String.valueOf(Common.getEventTypeAndCode(insertT).charAt(0));
        String eventCode = String.valueOf(Common.getEventTypeAndCode(insertT).charAt(1));
        int eventTypeNum = Integer.parseInt(eventType);
        int eventCodeNum = Integer.parseInt(eventCode);
        return stampExist(utcTime, eventTypeNum, eventCodeNum, paramCID);
    }

    /**
     * Check whether an event stamp exists with the same criteria
     *
     * @param utcTime  date
     * @param iET      event type
     * @param iEC      event code
     * @param paramCID company id
     * @return true/false
     */
    private boolean stampExist(long utcTime, int iET, int iEC, long paramCID) {

        // Matches createdAt equal to utcTime, together with type, code and company. createdAt is
        // the object's creation time for local inserts and the server event time for downloaded
        // rows.
        boolean flag = false;
        try (SQLiteDatabase driverDb = getReadableDatabase()) {
            try (Cursor driverCursor = driverDb.query("st_event_log_el",  // The table to query
                    null,              // The array of columns to return (pass null to get all)
                    "createdAt =? AND eventType =? AND eventCode =? AND companyId =?",            // The columns for the WHERE clause
                    new String[]{
                            String.valueOf(utcTime),
                            String.valueOf(iET),
                            String.valueOf(iEC),
                            String.valueOf(paramCID)
                    },                 // The values for the WHERE clause
                    null,            // don't group the rows
                    null,             // don't filter by row groups
                    null,              // The sort order
                    "1"
            )) {
                if (driverCursor.moveToFirst() && driverCursor.getCount() >= 1) {
                    flag = true;
                }
                Log.d(Common.LOG_TAG, "Stamp exist for " + iET + " | " + iEC + " | " + utcTime + " | " + flag + " | " + driverCursor.moveToFirst() + " | " + driverCursor.getCount());
            }
        } catch (SQLiteException e) {
            ErrorLog.sErrorLog(e);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        return flag;
    }

    /**
     * Moves the driver's "error" rows with eventSeqId above 10000 back to "update" with an empty
     * reqTimestamp; does nothing without driver details.
     */
    public void updateError160() {
        if (this.appController.getDriverDetails() != null) {
            try (SQLiteDatabase eventLogDb = getWritableDatabase()) {
                String loginId = this.appController.getDriverDetails().getString("loginId");
                ContentValues cv = new ContentValues();
                cv.put("syncStatus", "update");
                cv.put("reqTimestamp", "");
                eventLogDb.update("st_event_log_el", cv,
                        "user =? and syncStatus ='error' and eventSeqId > 10000", new String[]{loginId});
                this.appController.getPrefManager().get("updateEventError160", System.currentTimeMillis());
            } catch (SQLiteException e) {
                ErrorLog.sErrorLog(e);
            } catch (Exception e) {
                ErrorLog.mErrorLog(e);
            }
        }
    }

    /**
     * True when the driver has any row of the given type, active or not, in any sync state.
     */
    public boolean hasEventLogsByType(String eventType) {
        String loginId = "";
        try {
            loginId = this.appController.getDriverDetails().getString("loginId");
        } catch (JSONException e) {
            ErrorLog.jErrorLog(e);
        }
        boolean result = false;
        try (SQLiteDatabase eventLogDb = getReadableDatabase();
             Cursor eventLogCurve = eventLogDb.query(
                     "st_event_log_el",                  // The table to query
                     null,               // The array of columns to return (pass null to get all)
                     "eventType =? AND user =?",            // The columns for the WHERE clause
                     new String[]{eventType, loginId},       // The values for the WHERE clause
                     null,            // don't group the rows
                     null,             // don't filter by row groups
                     null,             // don't sort
                     "1")
        ) {

            if (eventLogCurve.moveToFirst() && eventLogCurve.getCount() >= 1) {
                result = true;
            }
        } catch (SQLiteException e) {
            ErrorLog.sErrorLog(e);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        return result;
    }

    /**
     * Returns {eventDateTime, recordOrigin} of the driver's newest active row that is type 1 code
     * 3 or any type 2; {0, -1} when none or on error.
     */
    public long[] getLastIntermediateStatus() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + "EventDbHandler - " + methodName);
        long lastTime = 0;
        long lastRecordOrigin = -1;
        try (SQLiteDatabase eventLogDb = getReadableDatabase()) {
            JSONObject driverDetails = appController.getDriverDetails();
            try (Cursor eventLogCursor = eventLogDb.query("st_event_log_el", new String[] {"eventDateTime",
                            "recordOrigin"}, "((eventType =? and eventCode =?) or (eventType =?)) and user =? and activeStatus =?",
                    new String[]{"1", "3", "2", driverDetails.getString("loginId"), "1"}, null, null, "homeTerminalTime DESC", "1")) {
                if (eventLogCursor.getCount() > 0 && eventLogCursor.moveToFirst()) {
                    int dateTime = eventLogCursor.getColumnIndex("eventDateTime");
                    lastTime = eventLogCursor.getLong(dateTime);
                    int origin = eventLogCursor.getColumnIndex("recordOrigin");
                    lastRecordOrigin = eventLogCursor.getInt(origin);
                }
            }
        } catch (SQLiteException e) {
            ErrorLog.sErrorLog(e);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + "EventDbHandler - " + methodName);
        return new long[] {lastTime, lastRecordOrigin};
    }

    /**
     * eventDateTime of the driver's newest type 1 row with the given code, active or not, ranked
     * by homeTerminalTime; -1 when none or on error.
     */
    public long getLastDuty(String eventCode) {
        JSONObject driverDetails = this.appController.getDriverDetails();
        long id = -1;
        Cursor cursor = null;
        SQLiteDatabase eventD = null;
        try {
            eventD = this.getReadableDatabase();
            String selection = "eventType =? AND user =? AND eventCode =?";

            String[] selectionArgs = {"1", driverDetails.getString("loginId"), eventCode};
            cursor = eventD.query("st_event_log_el",
                    new String[]{"eventDateTime"},                  // The array of columns to return (pass null to get all)
                    selection,                  // The columns for the WHERE clause
                    selectionArgs,       // The values for the WHERE clause
                    null,            // don't group the rows
                    null,             // don't filter by row groups
                    "homeTerminalTime DESC", // The sort order
                    "1");

            int tempCnt = cursor.getCount();
            if (tempCnt > 0 && cursor.moveToFirst()) {
                int eventDateTime = cursor.getColumnIndex("eventDateTime");
                if (eventDateTime > -1)
                    id = cursor.getLong(eventDateTime);
            }
        } catch (SQLiteException e) {
            ErrorLog.sErrorLog(e);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
            if (eventD != null && eventD.isOpen())
                eventD.close();
        }
        return id;
    }

    /**
     * Same lookup for type 11 rows, giving the time of the last connection event with the given
     * code.
     */
    public long getLastConnectionDisconnectionTimeStamp(String eventCode) {
        JSONObject driverDetails = this.appController.getDriverDetails();
        long id = -1;
        Cursor cursor = null;
        SQLiteDatabase eventD = null;
        try {
            eventD = this.getReadableDatabase();
            String selection = "eventType =? AND user =? AND eventCode =?";

            String[] selectionArgs = {"11", driverDetails.getString("loginId"), eventCode};
            cursor = eventD.query("st_event_log_el",
                    new String[]{"eventDateTime"},                  // The array of columns to return (pass null to get all)
                    selection,                  // The columns for the WHERE clause
                    selectionArgs,       // The values for the WHERE clause
                    null,            // don't group the rows
                    null,             // don't filter by row groups
                    "homeTerminalTime DESC", // The sort order
                    "1");

            int tempCnt = cursor.getCount();
            if (tempCnt > 0 && cursor.moveToFirst()) {
                int eventDateTime = cursor.getColumnIndex("eventDateTime");
                if (eventDateTime > -1)
                    id = cursor.getLong(eventDateTime);
            }
        } catch (SQLiteException e) {
            ErrorLog.sErrorLog(e);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
            if (eventD != null && eventD.isOpen())
                eventD.close();
        }

        return id;
    }

    /**
     * True when the driver's newest type 1 row before disconnectionTime (UTC) has code 3. Rows are
     * filtered by eventDateTime but ranked by homeTerminalTime, and inactive rows count.
     */
    public boolean isLastDutyStatusBeforeDisconnectionDriving(Long disconnectionTime) {
        boolean isDrivingEvent = false;
        JSONObject driverObj = appController.getDriverDetails();
        try (SQLiteDatabase db = this.getReadableDatabase()) {
            String[] whereArgs = {"1", driverObj.getString("loginId"),
                    String.valueOf(disconnectionTime)};
            try (Cursor cursor = db.query("st_event_log_el",
                    new String[] {"eventCode"}, "eventType =? AND user =? AND eventDateTime <?", whereArgs, null, null, "homeTerminalTime DESC", "1")) {
                if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex("eventCode");
                    if (index > -1 && cursor.getLong(index) == 3L) {
                        isDrivingEvent = true;
                    }
                }
            }
        } catch (SQLiteException e) {
            ErrorLog.sErrorLog(e);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        return isDrivingEvent;
    }

    /**
     * Compares with the newest active row of the same type and code for the company's
     * unidentified-driver user.
     */
    public boolean checkDuplicateForCache(EventLogs stEvents){
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + "EventDbHandler - " + methodName);

        boolean isDuplicate = false;
        try (SQLiteDatabase db = this.getReadableDatabase()) {
            JSONObject driverObj = appController.getDriverDetails();
            String[] projection = {"eventDateTime"};
            String condition = "eventType =? and eventCode =? and user =? and activeStatus =?";
            String[] whereArgs = {String.valueOf(stEvents.getEventType()),
                    String.valueOf(stEvents.getEventCode()),
                    driverObj.getString("companyId")+"D0",
                    "1"};
            try (Cursor cursor = db.query("st_event_log_el", projection, condition, whereArgs,
                    null, null, "homeTerminalTime DESC", "1")) {
                if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                    // Example: rows 10,000 ms apart count as a duplicate; 20,000 ms apart do not.
                    long eventDateTime = cursor.getLong(cursor.getColumnIndex("eventDateTime"));
                    // Same event within 15 seconds counts as a duplicate
                    if (Math.abs(stEvents.getEventDateTime() - eventDateTime) < 15000) {
                        isDuplicate = true;
                    }
                }
            }
        } catch (SQLiteException e) {
            ErrorLog.sErrorLog(e);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + "EventDbHandler - " + methodName);
        return isDuplicate;
    }

    /**
     * Counts only the unidentified user's active type 1 rows strictly between fromTime and toTime,
     * oldest first by homeTerminalTime. Example: Driving at 100, Off at 400, Driving at 500,
     * Sleeper at 700 gives 300 + 200 = 500. A later Driving row restarts the span, so Driving 100,
     * Driving 200, Off 300 gives 100. A final Driving row with nothing after it adds nothing.
     */
    public long getUnidentifiedDrivingTime(long fromTime, long toTime) {
        long totalTime = 0;
        try (SQLiteDatabase db = this.getReadableDatabase()) {
            JSONObject driverObj = appController.getDriverDetails();
            String userId = driverObj != null && driverObj.has("companyId")?driverObj.getString("companyId"):appController.getPrefManager().get("companyId", "");

            String[] dlogProjection = {"eventType","eventCode", "eventDateTime"};
            String dlogCondition = "eventType =? and user =? and activeStatus =? and eventDateTime >? and eventDateTime <?";
            String[] condArgs = {"1",
                    userId+"D0",
                    "1",
                    String.valueOf(fromTime),
                    String.valueOf(toTime)};
            try (Cursor dlogCursor = db.query("st_event_log_el", dlogProjection, dlogCondition, condArgs, null, null, "homeTerminalTime", null)) {
                if (dlogCursor.getCount() > 0 && dlogCursor.moveToFirst()) {
                    // Sums the time from each driving event (code 3) to the event that follows it
                    long drivingEventTime = 0;
                    do {
                        long eventTime = dlogCursor.getLong(dlogCursor.getColumnIndex("eventDateTime"));

                        if (dlogCursor.getInt(dlogCursor.getColumnIndex("eventCode")) == 3) {
                            drivingEventTime = eventTime;
                        } else if (drivingEventTime > 0) {
                            totalTime += (eventTime - drivingEventTime);
                            drivingEventTime = 0;
                        }
                    } while (dlogCursor.moveToNext());
                }
            }
        } catch (SQLiteException e) {
            ErrorLog.sErrorLog(e);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        return totalTime;
    }

    /**
     * The same deletes as clearAndPullData, without asking the server for data again.
     */
    public void clearSyncedData() {
        try (SQLiteDatabase db = this.getWritableDatabase()) {
            JSONObject driverObj = appController.getDriverDetails();
            String loginID = driverObj.getString("loginId");
            db.delete("st_event_log_el", "user =? and syncStatus ='complete'", new String[]{loginID});
            db.delete("event_log_edit_history", "user =? and syncStatus ='complete'", new String[]{loginID});
        } catch (SQLiteException e) {
            ErrorLog.sErrorLog(e);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }

    }

    /**
     * Throws t unchanged, checked or not, for the methods whose bodies catch every Throwable.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable t) throws T {
        // The cast to T is erased at run time, so t is thrown unchanged while callers see an
        // unchecked RuntimeException return type; the caller's throw statement never completes.
        throw (T) t;
    }
}
