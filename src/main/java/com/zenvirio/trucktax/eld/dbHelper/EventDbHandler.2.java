package com.zenvirio.trucktax.eld.dbHelper;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.CommonKt;
import com.zenvirio.trucktax.eld.common.Constants;
import com.zenvirio.trucktax.eld.common.ErrorLog;
import com.zenvirio.trucktax.eld.common.listener.DataSyncTypes;
import java.util.ArrayList;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * SQLiteOpenHelper for the event log table st_event_log_el. The static flags and logId are shared
 * by every instance in the process.
 */
@SuppressWarnings("ALL")
public class EventDbHandler extends SQLiteOpenHelper {

    private final AppController appController;

    private static int logId = 0;
    private static boolean missingSSID = true;
    private static boolean missingVIN = true;
    private static boolean missingShippingNo = true;
    private static boolean missingOdometer, missingEngineHours;

    private boolean checkForMissingVIN(ContentValues addEventVehicle) {
        try (SQLiteDatabase sqLiteDatabase = getReadableDatabase();
             Cursor cursorDetails = sqLiteDatabase.query("st_event_log_el",
                     null,
                     "user =? and activeStatus = '1' and (vin is null or length(vin) < 17) ",
                     new String[]{addEventVehicle.getAsString("user")},
                     null, null,
                     null)) {
            // Any active row for this user with a null VIN or one shorter than 17 characters
            // counts as missing. A query error reports false.
            return cursorDetails.getCount() > 0;
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
            return false;
        }
    }

    private void updateMissingData(ContentValues addEventVehicle, boolean isSSID, boolean isVIN, boolean isOdometer, boolean isEngineHours, boolean isShippingNo) {

        // Sync of the event log is marked paused while old rows are rewritten, then cleared at the
        // end; the reset at the end runs even if every column update failed, because each failure
        // is caught inside the loop.
        Common.pushEventLog = CommonKt.Companion.updateSyncStat(Common.pushEventLog, "mPause");

        ArrayList<String> column = new ArrayList<>();
        ArrayList<String> values = new ArrayList<>();

        // Each backfill runs at most once per process: the static flag is cleared as soon as the
        // column is queued, whether or not any row is later updated. missingOdometer and
        // missingEngineHours start false, so those two backfills never run until something sets
        // the flags true.
        if (missingSSID && !isSSID) {
            column.add("ssid");
            // The value lists are spliced into the SQL text as an IN (...) list, so every entry
            // must stay a quoted SQL literal separated by commas.
            values.add("'', '-', '0'");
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

        ArrayList<String> completePendingStat = new ArrayList<>();
        completePendingStat.add("complete");
        completePendingStat.add("update");
        completePendingStat.add("error");
        completePendingStat.add("unSynced");

        // Each pass opens its own writable database and cursor, so a failure on one column is
        // logged and the remaining columns are still processed.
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

                        ContentValues contentValues = new ContentValues();
                        // Only the one queued column is overwritten, taking the value from the new
                        // event; reqTimestamp is blanked at the same time.
                        contentValues.put(column.get(i), addEventVehicle.getAsString(column.get(i)));
                        contentValues.put("reqTimestamp", "");

                        // Rows already past pending, i.e. complete, update, error or unSynced, are
                        // flagged "update" so the change is sent again; any other status,
                        // including null, becomes "pending".
                        if (completePendingStat.contains(cursorDetails.getString(cursorDetails.getColumnIndex("syncStatus")))) {
                            contentValues.put("syncStatus", "update");
                        } else {
                            contentValues.put("syncStatus", "pending");
                        }

                        String whereClause = "eventSeqId =?";
                        String[] whereArgs = new String[]{cursorDetails.getString(cursorDetails.getColumnIndex("eventSeqId"))};

                        sqLiteDatabase.update("st_event_log_el", contentValues, whereClause, whereArgs);
                    } while (cursorDetails.moveToNext());
                }
            } catch (Exception e) {
                ErrorLog.mErrorLog(e);
            }
        }

        Common.pushEventLog = CommonKt.Companion.updateSyncStat(Common.pushEventLog, "");
    }

    @SuppressLint({"Recycle", "Range"})
    private boolean notRepeatedLog(SQLiteDatabase sqLiteDatabase, ContentValues addEventVehicle) {
        final String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + "EventDbHandler - " + methodName);
        // getAsInteger parses the string stored for eventType; an empty or non-numeric value
        // yields null, and unboxing it here throws before the comparison.
        int codeDb1 = addEventVehicle.getAsInteger("eventType");
        boolean notRepeated = false;

        //only event types 1, 3 and 6 are compared with the user's latest event of the same type.
        if (codeDb1 == 1 || addEventVehicle.getAsInteger("eventType") == 3 || addEventVehicle.getAsInteger("eventType") == 6) {
            // Only the newest active row of the same type for this user is compared, ordered by
            // homeTerminalTime descending.
            try (Cursor cursor = sqLiteDatabase.rawQuery("select * from st_event_log_el where eventType =? and user =? and activeStatus = '1' order by homeTerminalTime desc limit 1", new String[]{addEventVehicle.getAsString("eventType"), addEventVehicle.getAsString("user")})) {
                if (cursor.moveToFirst()) {
                    // A true result means the new event matches the user's latest active event of
                    // the same type on eventCode, recordOrigin and eventComments. Two cases never
                    // count as a repeat: a new comment of "Driver cleared PC", or a latest comment
                    // of "Driver cleared YM". A null column value throws, is caught below, and
                    // leaves the result false.
                    notRepeated = cursor.getString(cursor.getColumnIndex("eventCode")).equals(addEventVehicle.getAsString("eventCode"))
                            && cursor.getString(cursor.getColumnIndex("recordOrigin")).equals(addEventVehicle.getAsString("recordOrigin"))
                            && cursor.getString(cursor.getColumnIndex("eventComments")).equals(addEventVehicle.getAsString("eventComments"))
                            && !addEventVehicle.getAsString("eventComments").equalsIgnoreCase("Driver cleared PC")
                            && !cursor.getString(cursor.getColumnIndex("eventComments")).equalsIgnoreCase("Driver cleared YM");
                }
            } catch (Exception e) {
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
        final String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + "EventDbHandler - " + methodName);

        // This is expected to bring the static logId up to date, so the pre-increment below gives
        // a new eventSeqId.
        getLogId();

        long s = 0;
        ContentValues addEventVehicle = new ContentValues();

        // eventSeqId comes from the shared static counter, not from SQLite, so concurrent inserts
        // depend on getLogId() and this increment to keep ids unique.
        addEventVehicle.put("eventSeqId", ++logId);
        // Every key missing from the JSON is stored as an empty string, never as null. The
        // missing-data queries treat '' as a placeholder value.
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
        // The device uuid from preferences is appended to the make and model text; if no uuid is
        // stored, the text ends in " Uuid: ".
        String modelAndMake = Constants.modelAndMake + " Uuid: " + uuIdText;
        addEventVehicle.put("modelnmake", modelAndMake);

        addEventVehicle.put("osversion", Constants.osVersion);

        addEventVehicle.put("firmwareVersion", addEventDutyStatus.has("firmwareVersion") ? addEventDutyStatus.getString("firmwareVersion") : "");
        addEventVehicle.put("timeZone", addEventDutyStatus.has("timeZone") ? addEventDutyStatus.getString("timeZone") : "");
        addEventVehicle.put("timeZoneId", addEventDutyStatus.has("timeZoneId") ? addEventDutyStatus.getString("timeZoneId") : "");

        addEventVehicle.put("accumEngineMiles", addEventDutyStatus.has("accumEngineMiles") ? addEventDutyStatus.getString("accumEngineMiles") : "");
        addEventVehicle.put("accumEngineHours", addEventDutyStatus.has("accumEngineHours") ? addEventDutyStatus.getString("accumEngineHours") : "");
        addEventVehicle.put("certificationDate", addEventDutyStatus.has("certificationDate") ? addEventDutyStatus.getString("certificationDate") : "");


        // New rows always start as pending, whatever syncStatus the input carried.
        addEventVehicle.put("syncStatus", "pending");

        try (SQLiteDatabase sqLiteDatabase = getWritableDatabase()) {
            Log.d(Common.LOG_TAG, "EventDbHandler logId: " + logId);

            s = sqLiteDatabase.insertOrThrow("st_event_log_el", null, addEventVehicle);
            Log.d(Common.LOG_TAG, "EventDbHandler Inserted Status: " + s);

        } catch (SQLiteConstraintException e) { //handling unique constraint failure
            // On a UNIQUE failure the whole method is called again. That rebuilds the row,
            // refreshes logId and takes a new eventSeqId. The recursion has no depth limit, and
            // the outer call keeps s at 0, so only the inner successful call runs the post-insert
            // steps. Other constraint failures are dropped silently.
            if (e.getLocalizedMessage() != null && e.getLocalizedMessage().contains("UNIQUE constraint failed")) {
                insertEventDutyStatusEds(addEventDutyStatus);
            }
        } catch (SQLiteException e) {
            ErrorLog.sErrorLog(e);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }

        addEventVehicle.clear();

        // The follow-up steps run only when insertOrThrow returned a row id. Any failure leaves s
        // at 0.
        if (s > 0) {

            try {
                // The one-second pause on the calling thread comes before the next push and before
                // sync listeners are notified; an interrupt is only logged and the steps still
                // run.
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

}
