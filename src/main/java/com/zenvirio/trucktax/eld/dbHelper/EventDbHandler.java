package com.zenvirio.trucktax.eld.dbHelper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.AsyncTask;
import android.util.Log;
import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.activity.DashboardActivity;
import com.zenvirio.trucktax.eld.activity.fragment.SelfInspectionFragmentNew;
import com.zenvirio.trucktax.eld.bean.EventLogs;
import com.zenvirio.trucktax.eld.bean.StEventDutyStatusEds;
import com.zenvirio.trucktax.eld.bean.enums.BuildVariants;
import com.zenvirio.trucktax.eld.common.Calculation;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.Configurations;
import com.zenvirio.trucktax.eld.common.Constants;
import com.zenvirio.trucktax.eld.common.ErrorLog;
import com.zenvirio.trucktax.eld.common.FusedLatLongConnect;
import com.zenvirio.trucktax.eld.common.listener.DataSyncTypes;
import com.zenvirio.trucktax.eld.common.listener.DosTouchListener;
import com.zenvirio.trucktax.eld.plus.framework.db.db.DatabaseService;
import com.zenvirio.trucktax.eld.plus.modules.codriver.data.DriverEntity;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import org.json.JSONException;

/**
 * Opens the "truckTaxEld" SQLite database and writes event rows into st_event_log_el. logId and
 * the missing-data flags are static, so all instances share them.
 */
public class EventDbHandler extends SQLiteOpenHelper {
    private final String className = "EventDbHandler";

    private static int logId = 0;

    private final AppController appController;

    private static boolean missingEngineHours = false;
    private static boolean missingOdometer = false;
    private static boolean missingSSID = true, missingShippingNo = true, missingVIN = true;
    private ArrayList<String> dataDay = new ArrayList<>();

    long status = 0;

    /**
     * @param appController context
     */
    public EventDbHandler(AppController appController) {
        // Schema version 38 is what SQLiteOpenHelper compares against the stored version when it
        // decides whether to upgrade.
        super(appController, "truckTaxEld", null, 38);
        this.appController = appController;
    }
    /**
     * Builds one st_event_log_el row from ins_obj, fills blank readings from saved preferences,
     * and inserts it. Returns {inserted, success}. success is true only for a stored non-EventLogs
     * event of type 1 or 3.
     */
    public boolean[] insertEventDutyStatusEds(StEventDutyStatusEds ins_obj) throws JSONException {

        Log.d(Common.LOG_TAG, "TrackTime: " + new Date() + "| Start " + ins_obj.toString());

        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        // The sequence id is taken before anything else. A UNIQUE-constraint retry re-enters this
        // method and so takes a fresh one.
        logId = getLogId();

        // Get company id
        String eldCompanyId = appController.getDriverDetails() != null ?
                appController.getDriverDetails().getString("companyId") :
                appController.getPrefManager().get("companyId", "");

        boolean isEventLogInstance = ins_obj instanceof EventLogs;

        // Get user id
        String userId = isEventLogInstance ?
                eldCompanyId + "D0" :
                ins_obj.getUser() != null && !ins_obj.getUser().equals("0") ?
                        ins_obj.getUser() :
                        appController.getDriverDetails().getString("loginId");

        // Get login id
        String loginId;
        try {
            // A missing loginId is not fatal. createdBy and modifiedBy are then stored as "".
            loginId = appController.getDriverDetails().getString("loginId");
        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
            loginId = "";
        }

        // Add event values
        ContentValues cv = new ContentValues();

        // Event IDs
        cv.put("eventSeqId", logId);
        cv.put("user", userId);
        cv.put("ssid", isEventLogInstance ? ((EventLogs) ins_obj).getSsidU() : StEventDutyStatusEds.ssid);
        // These are the values treated as "no SSID": null, empty, "-" or "0".
        boolean missingSsidData = cv.getAsString("ssid") == null || cv.getAsString("ssid").isEmpty() || cv.getAsString("ssid").equals("-") || cv.getAsString("ssid").equals("" + 0);

        // Placeholders are only substituted when the TEST_MISSING_EVENT_DATA switch is on.
        if(Configurations.TEST_MISSING_EVENT_DATA && missingSsidData)
            cv.put("ssid", "testSsid");

        cv.put("vin", isEventLogInstance ? ((EventLogs) ins_obj).getVinU() : StEventDutyStatusEds.vin);

        boolean missingVinData = cv.getAsString("vin") == null || cv.getAsString("vin").isEmpty() || cv.getAsString("vin").equals("-") || cv.getAsString("vin").equals("Not Available");
        if (Configurations.TEST_MISSING_EVENT_DATA && missingVinData)
            cv.put("vin", "-1XKAD48X2DJ330213");

        if("eldmandate".equals(BuildVariants.carTesting.name()))
            cv.put("vin", appController.getPrefManager().get("vin", ""));

        // Event info
        cv.put("eventResequenceId", ins_obj.getEventReSequenceId());
        cv.put("recordStatus", ins_obj.getRecordStatus());
        cv.put("recordOrigin", ins_obj.getRecordOrigin());
        cv.put("eventType", ins_obj.getEventType());
        cv.put("eventCode", ins_obj.getEventCode());

        cv.put("eventDateTime", ins_obj.getEventDateTime());
        cv.put("homeTerminalTime", ins_obj.getHomeTerminalTime());

        // Location info
        long currentTime = System.currentTimeMillis();
        // When no connection time has been saved, -1 is used. currentTime <= -1 + FIVE_MINUTES is
        // then false for any real clock, so a type 5 event only counts as a disconnection entry
        // after a timestamp has been saved.
        long savedDisconnectionTime = appController.getPrefManager().get("LAST_CONNECTION_TIME_STAMP", (long) -1);

        // Check disconnection entry
        if(ins_obj.getEventType() == 5 && currentTime <= savedDisconnectionTime + Constants.FIVE_MINUTES
                || ins_obj.getEventType() == 11 && ins_obj.getEventCode() == 0 ||
                ins_obj.getEventType() == 7 && ins_obj.getEventCode() == 3 && ins_obj.getMalFunctionDiagnoseStat().equals("1")
        ) {
            // Odometer
            if(ins_obj.getVehicleMiles().isEmpty() || ins_obj.getVehicleMiles().equals("-1") || ins_obj.getVehicleMiles().equals("0")) {
                // The saved odometer is only used when it is neither "0" nor "-1" and
                // USE_SAVED_VALUES is on, which defaults to true.
                String savedOdometerValue = appController.getPrefManager().get(
                        appController.getPrefManager().getOdometerKeyWithDriverId(), "-1");

                // A type 7 code 3 status "1" event always takes the last disconnection mileage,
                // even when ins_obj carries its own reading.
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
                String savedEngineHoursValue = appController.getPrefManager().get(
                        appController.getPrefManager().getEngineHoursKeyWithDriverId(), "-1");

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
                // Speed defaults to "0", not "-1", so with nothing saved and USE_SAVED_VALUES on,
                // a missing speed is stored as "0".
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

            if(ins_obj.getLatitude().isEmpty() || ins_obj.getLatitude().equals("0.000000") ||
                    ins_obj.getLatitude().equals("-") || ins_obj.getLatitude().equals("X")) {
                String savedLatValue = appController.getPrefManager().get(
                        appController.getPrefManager().getLatitudeKeyWithDriverId(), "X");
                if(ins_obj.getEventType() == 7 && ins_obj.getEventCode() == 3 && ins_obj.getMalFunctionDiagnoseStat().equals("1")) {
                    // The last known position is looked up for the event's own user.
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
                lastLatLong = getLastLatLong(ins_obj.getUser());
                cv.put("latitude", lastLatLong[0]);
            }
            else
                cv.put("latitude", ins_obj.getLatitude());

            if(ins_obj.getLongitude().isEmpty() || ins_obj.getLongitude().equals("0.000000") ||
                    ins_obj.getLongitude().equals("-") || ins_obj.getLongitude().equals("X")) {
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
            cv.put("vehicleMiles", ins_obj.getVehicleMiles());
            cv.put("vehicleHours", ins_obj.getVehicleHours());
            cv.put("vehicleSpeed", ins_obj.getVehicleSpeed());

            // Type 7 events outside the disconnection case still fall back to the saved
            // coordinates, but they never use the fused location.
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
                        cv.put("latitude", FusedLatLongConnect.getLatitude());
                        cv.put("longitude", FusedLatLongConnect.getLongitude());
                    } else {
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
        cv.put("createdAt", String.valueOf(ins_obj.getCreatedAt()));
        cv.put("createdBy", loginId);
        cv.put("modifiedAt", String.valueOf(ins_obj.getModifiedAt()));
        cv.put("modifiedBy", loginId);
        cv.put("companyId", ins_obj.getCompanyId());

        String uuid = appController.getPrefManager().get("uuid", "");
        cv.put("modelnmake", Constants.modelAndMake + " Uuid: " + uuid);
        cv.put("osversion", Constants.osVersion);
        cv.put("firmwareVersion", StEventDutyStatusEds.version);
        cv.put("annotateStatus", 0);
        cv.put("timeZone", Constants.currentTimeZone);
        cv.put("timeZoneId", Constants.currentTimeZoneId);

        // Accumulated engine miles and hours are left out for "D0" users, which covers every
        // EventLogs instance.
        if(!userId.endsWith("D0")) {
            cv.put("accumEngineMiles", ins_obj.getAccumulatedEngineMiles());
            cv.put("accumEngineHours", ins_obj.getAccumulatedEngineHours());
        }

        // 0 marks a driver's own row. The co-driver copy below sets it to 1.
        cv.put("coDriverIntermediate", 0);
        // Put flag to check disconnection event
        if(ins_obj.getEventType() == 5 && ins_obj.getEventCode() == 1)
            cv.put("syncStatus", "unSynced");
        else
            cv.put("syncStatus", "pending");

        // The malfunction description is read from the shared StEventDutyStatusEds diagnose state,
        // not from ins_obj.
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
            // A record origin other than 1 gets sequence_number and event_source -1.
            if (ins_obj.getRecordOrigin() != 1) {
                cv.put("sequence_number", -1);
                cv.put("time_stamp_utc", ins_obj.getEventDateTime());
                cv.put("event_source", -1);
            } else {
                long stsObjectDateTime;

                String time = appController.getObdController().getTime();
                String date = appController.getObdController().getDate();
                // If the OBD controller has no time or date yet, the event's own date time is
                // used.
                if (time.isEmpty() || date.isEmpty()) {
                    stsObjectDateTime = ins_obj.getEventDateTime();
                } else {
                    Long timeStamp = Calculation.getELDTimeDateStamp(time, date);
                    stsObjectDateTime = timeStamp;
                }

                cv.put("sequence_number", appController.getObdController().getSeq());
                cv.put("time_stamp_utc", stsObjectDateTime);
                cv.put("event_source", 1);
            }
        } else {
            if (ins_obj.getRecordOrigin() != 1) {
                cv.put("sequence_number", -1);
                cv.put("event_source", -1);
            }
            else {
                cv.put("sequence_number", appController.getObdController().getSeq());
                cv.put("event_source", 1);
            }

            // The device clock is read at insert time, so this can differ from eventDateTime.
            cv.put("time_stamp_utc", Calendar.getInstance().getTimeInMillis());
        }

        // Open database and insert
        Log.d(Common.LOG_TAG, "TrackTime: " + new Date() + "| All data Set");
        // try-with-resources closes the database after the insert. The co-driver task opens its
        // own connection.
        try(SQLiteDatabase db = this.getWritableDatabase()) {
            // Add the coDriverIntermediate column if the table lacks it
            try {
                // This is a one-row probe for the coDriverIntermediate column. On older tables the
                // query throws, and the column is added. Without it, the insert below would fail
                // because cv always carries that column.
                Cursor cursor = db.query("st_event_log_el", new String[]{ "coDriverIntermediate" },
                        null, null, null, null, null, "1");
                if(cursor != null)
                    cursor.close();
            } catch (SQLException eS) {
                db.execSQL("ALTER TABLE st_event_log_el ADD COLUMN coDriverIntermediate BIGINT;");
            }
            Log.d(Common.LOG_TAG, "EventDbHandler logId: " + logId);
            // The insert only happens when notRepeatedLog reports that the row is not a repeat.
            if(!notRepeatedLog(db, cv))
                status = db.insertOrThrow("st_event_log_el", null, cv);
            Log.d(Common.LOG_TAG, "EventDbHandler Inserted Status: " + status);
        } catch (SQLiteConstraintException e) {
            Log.d(Common.LOG_TAG, "Insert duplicate seq id: " + logId);
            // Only a UNIQUE-constraint failure retries. The whole method runs again, so a new
            // logId is drawn and every value is rebuilt. Other constraint failures are only
            // logged.
            if(e.getLocalizedMessage() != null && e.getLocalizedMessage().contains("UNIQUE constraint failed"))
                insertEventDutyStatusEds(ins_obj);
        } catch (SQLiteException e) {
            // Any other SQLite error goes to alterTableAnnotation before it is logged.
            alterTableAnnotation(e);
            ErrorLog.sErrorLog(e);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }

        Log.d(Common.LOG_TAG, "TrackTime: " + new Date() + "| Insert complete");

        boolean success = false;
        if(status > 0) {
            /* Copy the event for the co-driver */
            if(cv.getAsInteger("eventType") == 2) {
                final ContentValues coDriverValues = new ContentValues(cv);
                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        // The co-driver lookup runs on a background thread. If no co-driver
                        // exists, nothing is written.
                        DriverEntity driver = DatabaseService.Companion.getInstance(appController.getApplicationContext()).driverDao().getCoDriverJava();
                        // Check if co-driver exist
                        if (driver != null) {
                            // Insert for co-driver
                            coDriverValues.put("user", driver.getDriverId());
                            // Get counter
                            logId = getLogId();
                            // put counter
                            coDriverValues.put("eventSeqId", logId);

                            try (SQLiteDatabase db = getWritableDatabase()) {
                                // Mark co-driver intermediate record
                                coDriverValues.put("coDriverIntermediate", 1);

                                // This writes the shared status field from the background thread,
                                // after the caller may already have read it.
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
            // For type 1 events, drivingManual is true unless the code is 3 with a record origin
            // other than 2.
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

            success = !isEventLogInstance &&
                    (ins_obj.getEventType() == 1 || ins_obj.getEventType() == 3);
        }

        /* Clear content values */
        cv.clear();

        /* Push next event & get data sync */
        if(status > 0) {
            /* Push next event log */
            Log.d(Common.LOG_TAG, "TrackTime: " + new Date() + "| Push next Event");
            // Pushing the next event and the sync callback only run after a stored insert.
            appController.pushNextEventLog();

            /* Get data sync request */
            appController.updateDataSyncCallBacks(DataSyncTypes.EVENT);
            Log.d(Common.LOG_TAG, "TrackTime: " + new Date() + "| Updating Self Inspection");
            updateSelfInspection();
            Log.d(Common.LOG_TAG, "TrackTime: " + new Date() + "| Updated Self Inspection");
        }

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
        // The first flag reports whether status is positive, not only this call's own insert.
        return new boolean[]{status > 0, success};

    }

    /**
     * Updates inspection dialog if opened.
     */
    protected void updateSelfInspection() {
        // Refresh failures are ignored, so a missing or detached inspection screen never breaks an
        // event insert.
        try {
            if((appController.getCurrentActivity() instanceof DashboardActivity)
                    && SelfInspectionFragmentNew.getInstance().isResumed())
                SelfInspectionFragmentNew.getInstance().enableRefresh();
        }
        catch (Exception e) {
        }
    }
}
