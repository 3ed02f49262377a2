/*
 * Reads and updates rows of the st_event_log_el SQLite table to sync events. getEventLog and
 * getUpdateEventLog return the row with the lowest eventSeqId in the 'pending' or 'update' state
 * as a JSONObject of string values. pushToTemp then writes the server's reply back, moving the row
 * from its local id to the server id and to 'complete' or 'error'. updateTimestamp and
 * removeLastTimeStamp keep a comma-separated list of request times for each row, and a row whose
 * list reaches six entries is set to 'error'. A second queue, made of 'complete' rows with an
 * empty locationDescription, is read by getGeoLocationEventLog and drained by updateGeoLocation.
 * Most methods open their own database in try-with-resources, log SQLite and other failures
 * through ErrorLog, and return a default (0, null or false) instead of throwing.
 */
package com.zenvirio.trucktax.eld.dbHelper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.Constants;
import com.zenvirio.trucktax.eld.common.ErrorLog;
import com.zenvirio.trucktax.eld.common.listener.DataSyncTypes;
import com.zenvirio.trucktax.eld.obd.StreamData;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Class will provide access to database for Pushlog.
 */
public class PushLogDbHelper extends EventDbHandler {

    /**
     * Initialising the class name to access when required for debugging.
     */
    private final String className = "PushLogDbHelper" ;
    /**
     * Static and never reset: the names whose column check has run in this process, so each
     * name is checked once.
     */
    private static final Set<String> checkedColumns = Collections.synchronizedSet(new HashSet<>());

    /**
     * Shared controller used for preferences, the OBD stream data, the current driver's details
     * and the data-sync callback fired by pushToTemp.
     */
    private AppController appController;

    /**
     * Constructor for PushLogDbHelper.
     */
    public PushLogDbHelper(AppController appController) {
        // Hands the controller to EventDbHandler and also keeps a reference here for the
        // preference, OBD and sync-callback calls.
        super(appController);
        this.appController = appController;
    }

    /**
     * Method will fetch details from event_log_el table.
     *
     * @return the first pending log item, or null if there is none.
     */
    public JSONObject getEventLog() {
        Thread.currentThread().getStackTrace()[2].getMethodName();
        JSONObject dutyStatusDetails = null;
        // These checks run before the select-all query below, so the row read there carries the
        // reqTimestamp, accumEngineHours and vehicleMilesKM columns. After the first run in this
        // process each call returns at once. In this class, this is the only place that makes sure
        // the reqTimestamp column used by updateTimestamp exists.
        checkNewColumns("reqTimestamp");
        checkNewColumns("accumEngineHours");
        checkNewColumns("vehicleMilesKM");
        try (SQLiteDatabase db = this.getReadableDatabase()) {
            // Selects rows with companyId above 0, syncStatus 'pending' and an eventSeqId that is
            // neither SQL NULL nor the text 'null'. They are ordered by eventSeqId ascending with
            // limit 1, so the oldest pending event comes first: with rows 12 and 15 both pending,
            // row 12 is returned.
            try (Cursor cursor1 = db.query("st_event_log_el", null,
                    "companyId>? and syncStatus =? and eventSeqId !=?",
                    new String[]{"0", "pending", "null"}, null, null, "eventSeqId", "1")) {
                Log.i(Common.LOG_TAG, cursor1.getCount() + "");
                // With limit 1 the count is either 0 or 1; at 0 no object is built and the method
                // returns null.
                if (cursor1.getCount() == 1) {
                    if (cursor1.moveToFirst()) {
                        dutyStatusDetails = new JSONObject();
                        for (int i = 0; i < cursor1.getColumnCount(); i++) {
                            String columnName = cursor1.getColumnName(i);
                            // Every column is read as a string, so numeric columns reach the JSON
                            // as text. A SQL NULL gives a null value, and JSONObject.put with null
                            // removes the key, so NULL columns are absent from the result rather
                            // than present as null.
                            String columnValue = cursor1.getString(cursor1.getColumnIndex(cursor1
                                    .getColumnName(i)));
                            System.out.print(columnName + ":" + columnValue + "; ");
                            dutyStatusDetails.put(columnName, columnValue);
                        }
                        System.out.println();
                    }
                }
            } catch (JSONException jsonException) {
                ErrorLog.jErrorLog(jsonException);
            } catch (SQLiteException dbException) {
                ErrorLog.sErrorLog(dbException);
            } catch (Exception e) {
                ErrorLog.mErrorLog(e);
            }
        } catch (SQLiteException dbException) {
            ErrorLog.sErrorLog(dbException);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        return dutyStatusDetails;
    }

    /**
     * Method will fetch details from event_log_el table.
     *
     * @return the first log item waiting for an update sync, or null if there is none.
     */
    public JSONObject getUpdateEventLog() {
        Thread.currentThread().getStackTrace()[2].getMethodName();
        JSONObject dutyStatusDetails = null;
        try (SQLiteDatabase db = this.getReadableDatabase()) {
            // Unlike getEventLog, this reads only these seven columns, looks for rows with
            // syncStatus 'update', and runs no column check first; the same oldest-first, limit 1
            // rule applies.
            try (Cursor cursor = db.query("st_event_log_el",
                    new String[]{"eventSeqId", "ssid", "vin", "vehicleMiles", "vehicleHours", "shippingNumber", "createdAt"},
                    "companyId>? and syncStatus =? and eventSeqId !=?", new String[]{"0",
                            "update", "null"}, null, null,
                    "eventSeqId", "1")) {
                Log.i(Common.LOG_TAG, cursor.getCount() + "");
                if (cursor.getCount() == 1) {
                    if (cursor.moveToFirst()) {
                        dutyStatusDetails = new JSONObject();
                        for (int i = 0; i < cursor.getColumnCount(); i++) {
                            dutyStatusDetails.put(cursor.getColumnName(i), cursor
                                    .getString(cursor.getColumnIndex(cursor.getColumnName(i))));
                        }
                        // Added after the column loop, so this fixed key is present on every
                        // returned object even though no column holds it.
                        dutyStatusDetails.put("mobileMake", "Android");
                    }

                }
            } catch (JSONException jsonException) {
                ErrorLog.jErrorLog(jsonException);
            } catch (SQLiteException dbException) {
                ErrorLog.sErrorLog(dbException);
            }
        } catch (SQLiteException dbException) {
            ErrorLog.sErrorLog(dbException);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        return dutyStatusDetails;
    }

    private void checkNewColumns(String name) {
        // Each name is checked at most once per process; later calls with a name that has
        // already been checked return at once.
        if (null != name && !checkedColumns.contains(name)) {
            // The writable database is needed because the check may issue ALTER TABLE;
            // try-with-resources closes it when the check ends.
            try (SQLiteDatabase db = getWritableDatabase()) {
                // This limit-1 query over all columns is used only to learn the table's current
                // column names, which the cursor reports even when the table has no rows.
                try (Cursor cursor = db.query("st_event_log_el", null,
                        null, null, null, null, null, "1")) {
                    int nameIndex = cursor.getColumnIndex(name);
                    // getColumnIndex returns -1 for a column the table lacks, so the ALTER
                    // statements run only for a column that does not exist yet.
                    if (nameIndex < 0) {
                        switch (name) {
                            // reqTimestamp is added to both st_event_log_el and
                            // event_log_edit_history. Only the first table was checked, so if the
                            // second already has the column, the second ALTER throws and is logged
                            // below, and the first change stays.
                            case "reqTimestamp":
                                db.execSQL("ALTER TABLE st_event_log_el ADD COLUMN reqTimestamp TEXT;");
                                db.execSQL("ALTER TABLE event_log_edit_history ADD COLUMN reqTimestamp TEXT;");
                                break;
                            default:
                                // Any other name is appended to the SQL text as a TEXT column;
                                // every call in this class passes a fixed name from getEventLog.
                                db.execSQL("ALTER TABLE st_event_log_el ADD COLUMN " + name + " TEXT;");
                                break;
                        }
                    }
                } catch (SQLiteException dbException) {
                    ErrorLog.sErrorLog(dbException);
                } catch (Exception e) {
                    ErrorLog.mErrorLog(e);
                }
                // The name is recorded after the inner try, so it is marked as checked even when
                // the lookup or an ALTER failed and was logged. It stays unmarked only when
                // opening the database itself throws.
                checkedColumns.add(name);
            } catch (SQLiteException dbException) {
                ErrorLog.sErrorLog(dbException);
            } catch (Exception e) {
                ErrorLog.mErrorLog(e);
            }
        }
    }

    /**
     * Method is used to update event_log_el after successful event insert call.
     *
     * @param eventLogData server response for the pushed event
     * @return number of rows updated
     */
    public long pushToTemp(JSONObject eventLogData) {
        long status = 0L;
        ContentValues values = new ContentValues();
        try {
            // eventSeqTempId is the local id the row was stored under before the push. It is
            // required: a missing key throws JSONException, which skips every update below and
            // leaves status at 0.
            long eventSeqTempId = eventLogData.getLong("eventSeqTempId");
            // The key is removed from the caller's own JSONObject, so the caller no longer sees it
            // after this call.
            eventLogData.remove("eventSeqTempId");
            // A positive server eventSeqId switches the row's key from the temporary id to the
            // server id and marks it complete; for example, temp id 17 with server id 5023 turns
            // row 17 into row 5023 with syncStatus 'complete'.
            if (eventLogData.getLong("eventSeqId") > 0L) {
                values.put("eventSeqId", eventLogData.getString("eventSeqId"));
                values.put("syncStatus", "complete");
            } else {
                // Without a server id, 'userNotFound' and 'userNotAvailable' still end as
                // 'complete', so those rows leave the pending queue. Any other saveStatus marks
                // the row 'error', and a missing saveStatus key throws JSONException so nothing is
                // written.
                if (eventLogData.getString("saveStatus").equals("userNotFound") || eventLogData.getString("saveStatus").equals("userNotAvailable")) {
                    values.put("syncStatus", "complete");
                } else {
                    values.put("syncStatus", "error");
                }
            }
            // The description is stored only when the key is present and the value is not blank,
            // so an empty or whitespace reply leaves the local value, and with it the geo-location
            // queue, unchanged.
            if (eventLogData.has("locationDescription")) {
                try {
                    if (!eventLogData.getString("locationDescription").isBlank()) {
                        values.put("locationDescription", eventLogData.getString("locationDescription"));
                    }
                } catch (JSONException ignored) {
                    // The location description is optional.
                }
            }
            try (SQLiteDatabase db = this.getWritableDatabase()) {
                // Matches on the temporary id; status is the number of rows changed, which is 0
                // when no row has that id.
                status = db.update("st_event_log_el", values, "eventSeqId = ?",
                        new String[]{String.valueOf(eventSeqTempId)});
                // Runs only when the update returned without an exception; a failed update skips
                // it.
                updateSelfInspection();
            } catch (SQLiteException e) {
                // On a UNIQUE constraint failure a second update is made that keeps the temporary
                // id as eventSeqId, marks the row 'error', and still carries any
                // locationDescription already put in values. The original exception is logged
                // afterwards in either case.
                if (e.getLocalizedMessage().contains("UNIQUE")) {
                    values.put("syncStatus", "error");
                    values.put("eventSeqId", eventSeqTempId);
                    try (SQLiteDatabase db = this.getWritableDatabase()) {
                        status = db.update("st_event_log_el", values, "eventSeqId = ?",
                                new String[]{String.valueOf(eventSeqTempId)});
                    } catch (SQLiteException dbException) {
                        ErrorLog.sErrorLog(dbException);
                    } catch (Exception exception) {
                        ErrorLog.mErrorLog(exception);
                    }
                }
                ErrorLog.sErrorLog(e);
            } catch (Exception e) {
                ErrorLog.mErrorLog(e);
            }
            values.clear();
        } catch (JSONException jsonException) {
            ErrorLog.jErrorLog(jsonException);
        } catch (SQLiteException dbException) {
            ErrorLog.sErrorLog(dbException);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        Log.d(Common.LOG_TAG + " Sync", "Inserted Status " + status);
        // The sync callback fires on every path, including a missing key or a failed update, and
        // status reports how many rows were changed.
        appController.updateDataSyncCallBacks(DataSyncTypes.EVENT);
        return status;
    }

    /**
     * Method will remove the log item with the given id from event_log_el.
     *
     * @param eventSeqId is unique id for the corresponding log item.
     * @return number of rows deleted
     */
    @Deprecated
    public long removeLogOriginal(long eventSeqId) {
        long status = 0L;
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG + " Sync", Constants.LOG_ENTER + className + " - " + methodName);
        try (SQLiteDatabase db = this.getWritableDatabase()) {
            // Deletes by eventSeqId and returns the number of rows removed, which is 0 when no row
            // matches or the delete fails.
            status = db.delete("st_event_log_el", "eventSeqId =?",
                    new String[]{String.valueOf(eventSeqId)});
        } catch (SQLiteException dbException) {
            ErrorLog.sErrorLog(dbException);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        Log.i(Common.LOG_TAG + " Sync", Constants.LOG_EXIT + className + " - " + methodName);
        return status;
    }

    /***
     * This method fetches the count of remaining sync logs.
     *
     * @return long remaining logs count
     */
    @Override
    public long getRemainingSyncCount() {
        // The no-argument count counts only 'pending' rows; rows in the 'update' or 'error' state
        // are not included.
        return getRemainingSyncCount("pending");
    }

    /***
     * This method fetches the count for the count with the given status.
     *
     * @param status String given status value
     *
     * @return long remaining events count
     */
    public long getRemainingSyncCount(String status) {
        long count = 0L;
        try (SQLiteDatabase sqLiteDatabase = this.getReadableDatabase()) {
            String selectQuery = "syncStatus=?";
            // Every matching row is fetched and the cursor's row count is the result; the ordering
            // has no effect on the count.
            try (Cursor cursor = sqLiteDatabase.query("st_event_log_el", null,
                    selectQuery, new String[]{status}, null, null,
                    "eventSeqId", null)) {
                count = cursor.getCount();
            } catch (SQLiteException dbException) {
                ErrorLog.sErrorLog(dbException);
            } catch (Exception e) {
                ErrorLog.mErrorLog(e);
            }
        } catch (SQLiteException dbException) {
            ErrorLog.sErrorLog(dbException);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        return count;
    }

    /***
     * This method fetches the count of synced logs still missing a location description.
     *
     * @return long remaining logs count
     */
    public long getRemainingGeoLocationCount() {
        long count = 0L;
        try (SQLiteDatabase sqLiteDatabase = this.getReadableDatabase()) {
            // Comparing locationDescription with '' matches only empty strings, not SQL NULL, and
            // NOT IN is not true for a NULL latitude, so rows with NULL in either column are not
            // counted. 'X' is the placeholder updateOdoToLastLoginEvent stores when no latitude is
            // known.
            String selectQuery = "syncStatus=? AND locationDescription=? and latitude not in ('X',  'M', 'E')";
            try (Cursor cursor = sqLiteDatabase.query("st_event_log_el", null,
                    selectQuery, new String[]{"complete", ""}, null, null,
                    "eventSeqId", null)) {
                count = cursor.getCount();
            } catch (SQLiteException dbException) {
                ErrorLog.sErrorLog(dbException);
            } catch (Exception e) {
                ErrorLog.mErrorLog(e);
            }
        } catch (SQLiteException dbException) {
            ErrorLog.sErrorLog(dbException);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        return count;
    }

    /**
     * Method will fetch details from event_log_el table.
     *
     * @return the id of the first synced log item missing a location description, or null.
     */
    public JSONObject getGeoLocationEventLog() {
        JSONObject dutyStatusDetails = null;
        try (SQLiteDatabase db = this.getReadableDatabase()) {
            // Uses the same filter as getRemainingGeoLocationCount, plus companyId above 0 and the
            // eventSeqId check, oldest first with limit 1. Only eventSeqId goes into the result,
            // as text.
            try (Cursor cursor1 = db.query("st_event_log_el", null,
                    "companyId>? AND syncStatus =? AND eventSeqId !=? AND locationDescription =? and latitude not in ('X', 'M', 'E')",
                    new String[]{"0", "complete", "null", ""}, null, null, "eventSeqId", "1")) {
                if (cursor1.getCount() == 1) {
                    if (cursor1.moveToFirst()) {
                        dutyStatusDetails = new JSONObject();
                        dutyStatusDetails.put("eventSeqId", cursor1.getString(cursor1
                                .getColumnIndex("eventSeqId")));
                    }
                }
            } catch (SQLiteException dbException) {
                ErrorLog.sErrorLog(dbException);
            } catch (Exception e) {
                ErrorLog.mErrorLog(e);
            }
        } catch (SQLiteException dbException) {
            ErrorLog.sErrorLog(dbException);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        Log.d(Common.LOG_TAG, "getGeoLocationEventLog Result: " + (null != dutyStatusDetails ? dutyStatusDetails.toString() : ""));
        return dutyStatusDetails;
    }

    /**
     * Method will update the geo location
     *
     * @return true if a row was updated
     */
    public boolean updateGeoLocation(String eveSeqId, String geoLocation) {
        Log.d(Common.LOG_TAG, "updateGeoLocation Param : eveSeqId: " + eveSeqId + "; geoLocation; " + geoLocation);
        boolean isSuccess = false;
        try (SQLiteDatabase sqLiteDatabase = this.getWritableDatabase()) {
            ContentValues values = new ContentValues();
            values.put("locationDescription", geoLocation);
            // Writing a non-empty description takes the row out of the geo-location queue, whose
            // filter needs an empty locationDescription; an empty geoLocation leaves it in. An
            // unknown id gives rowCount 0 and a result of false.
            long rowCount = sqLiteDatabase.update("st_event_log_el", values, "eventSeqId =? ", new String[]{eveSeqId});
            if (rowCount > 0L) {
                isSuccess = true;
            }
        } catch (SQLiteException dbException) {
            ErrorLog.sErrorLog(dbException);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        Log.d(Common.LOG_TAG, "updateGeoLocation Result: " + isSuccess);
        return isSuccess;
    }

    /**
     * This method is used to update the request timestamp when try to sync.
     */
    public void updateTimestamp(String sEventSeqId) {
        Log.d(Common.LOG_TAG, "updateTimestamp: sEventSeqId " + sEventSeqId);
        String timeStamp;
        // This is null when the row is missing, its column is NULL, or the lookup failed; the new
        // list then starts with only the current time.
        String reqTimeStamp = getReqTimeStamp(sEventSeqId);
        try (SQLiteDatabase db = this.getWritableDatabase()) {
            ContentValues values = new ContentValues();
            if (null != reqTimeStamp) {
                // Entries are joined with ', ', the separator removeLastTimeStamp cuts on, so 't1'
                // becomes 't1, t2'.
                timeStamp = reqTimeStamp + ", " + System.currentTimeMillis();
            } else {
                timeStamp = "" + System.currentTimeMillis();
            }
            Log.d(Common.LOG_TAG, "timeStamp: " + timeStamp);
            values.put("reqTimestamp", timeStamp);
            // Splitting on ',' counts the stored times. On the sixth call for a row the list has
            // six parts, more than 5, so syncStatus is set to 'error' in the same update as the
            // new list. The current syncStatus is not checked first.
            if (timeStamp.split(",").length > 5) {
                values.put("syncStatus", "error");
                Log.d(Common.LOG_TAG, "updating as error");
            }
            // If no row has this id, nothing is written and result is 0.
            long result = db.update("st_event_log_el", values, "eventSeqId=?", new String[]{sEventSeqId});
            Log.d(Common.LOG_TAG, "updateTimestamp: " + result);
        } catch (SQLiteException dbException) {
            ErrorLog.sErrorLog(dbException);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
    }

    /**
     * This method is used to get the request timestamp when try to sync.
     */
    private String getReqTimeStamp(String sEventSeqId) {
        String result = null;
        Log.d(Common.LOG_TAG, "updateTimestamp: sEventSeqId " + sEventSeqId);
        try (SQLiteDatabase db = this.getReadableDatabase()) {
            // A missing reqTimestamp column makes this query throw SQLiteException, which is
            // logged, and the method returns null.
            try (Cursor cursor = db.query("st_event_log_el", new String[]{"reqTimestamp"},
                    "eventSeqId=?", new String[]{sEventSeqId}, null, null,
                    null, "1")) {
                if (cursor.getCount() > 0) {
                    if (cursor.moveToFirst()) {
                        result = cursor.getString(cursor.getColumnIndex("reqTimestamp"));
                    }
                }
            } catch (SQLiteException dbException) {
                ErrorLog.sErrorLog(dbException);
            } catch (Exception e) {
                ErrorLog.mErrorLog(e);
            }
        } catch (SQLiteException dbException) {
            ErrorLog.sErrorLog(dbException);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        Log.d(Common.LOG_TAG, "updateTimestamp: result " + result);
        return result;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // No tables are created or upgraded here; in this class only checkNewColumns changes the
        // schema.
        Thread.currentThread().getStackTrace()[2].getMethodName();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Thread.currentThread().getStackTrace()[2].getMethodName();
    }

    /**
     * Method will return the Event Duty Type by EventId.
     *
     * @return the event type, or 0 if not found
     */
    public int getEventDutyTypeById(long eventId) {
        Thread.currentThread().getStackTrace()[2].getMethodName();
        String dutyType = getColumnValueById(eventId, "eventType");
        // A NULL value or a missing event gives 0. A stored value that is not an integer throws
        // NumberFormatException, which is not caught here.
        return (null != dutyType ? Integer.parseInt(dutyType) : 0);
    }

    /**
     * Method will return the home terminal time by EventId.
     *
     * @return the home terminal time, or 0 if not found
     */
    public long getEventHTTimeById(long eventId) {
        Thread.currentThread().getStackTrace()[2].getMethodName();
        String dutyType = getColumnValueById(eventId, "homeTerminalTime");
        // Same rule as getEventDutyTypeById but with Long.parseLong: a stored '42' gives 42L and a
        // NULL column gives 0.
        return (null != dutyType ? Long.parseLong(dutyType) : 0L);
    }

    /**
     * Method will return the value of the given column for the event with the given EventId.
     *
     * @return the column value, or null if not found
     */
    public String getColumnValueById(long eventId, String field) {
        String value = null;
        try (SQLiteDatabase db = this.getReadableDatabase()) {
            // field is the only projected column; an unknown column name makes the query throw
            // SQLiteException, which is logged, and the method returns null.
            try (Cursor cursor1 = db.query("st_event_log_el", new String[]{field}, "eventSeqId=?",
                    new String[]{String.valueOf(eventId)}, null, null,
                    null, "1")) {
                if (cursor1.getCount() > 0 && cursor1.moveToFirst()) {
                    value = cursor1.getString(cursor1.getColumnIndex(field));
                }
            } catch (SQLiteException dbException) {
                ErrorLog.sErrorLog(dbException);
            } catch (Exception e) {
                ErrorLog.mErrorLog(e);
            }
        } catch (SQLiteException dbException) {
            ErrorLog.sErrorLog(dbException);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        return value;
    }

    /**
     * Method which will remove the last timestamp when the request is failed to server
     */
    public void removeLastTimeStamp(String sEventSeqId) {
        Log.d(Common.LOG_TAG, "removeLastTimeStamp: sEventSeqId " + sEventSeqId);
        try (SQLiteDatabase db = this.getWritableDatabase()) {
            try (Cursor cursor = db.query("st_event_log_el", new String[]{"reqTimestamp"},
                    "eventSeqId=?", new String[]{sEventSeqId}, null, null,
                    null, "1")) {
                // Only a list holding ', ' (at least two entries) is shortened, so the first time
                // recorded by updateTimestamp is never removed: 't1, t2, t3' becomes 't1, t2',
                // while 't1' or NULL stays as it is. A syncStatus already set to 'error' by
                // updateTimestamp is not changed back.
                if (cursor.moveToFirst() && cursor.getCount() == 1) {
                    String timeStamp = cursor.getString(0);
                    ContentValues values = new ContentValues();
                    if (null != timeStamp && timeStamp.contains(", ")) {
                        timeStamp = timeStamp.substring(0, timeStamp.lastIndexOf(", "));
                        Log.d(Common.LOG_TAG, "timeStamp: " + timeStamp);
                        values.put("reqTimestamp", timeStamp);
                        long result = db.update("st_event_log_el", values, "eventSeqId=?", new String[]{sEventSeqId});
                        Log.d(Common.LOG_TAG, "updateTimestamp: " + result);
                    }
                }
            } catch (SQLiteException dbException) {
                ErrorLog.sErrorLog(dbException);
            } catch (Exception e) {
                ErrorLog.mErrorLog(e);
            }
        } catch (SQLiteException dbException) {
            ErrorLog.sErrorLog(dbException);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
    }

    /**
     * Method to update status
     */
    public void updateStatus(String sEventSeqId, String status) {
        Log.d(Common.LOG_TAG, "updateStatus: sEventSeqId " + sEventSeqId +" with: " +status );
        try (SQLiteDatabase db = this.getWritableDatabase()) {
            ContentValues values = new ContentValues();
            // The status is written as given, with no check of the current value; for example,
            // 'pending' puts the row back in the queue read by getEventLog and counted by
            // getRemainingSyncCount().
            values.put("syncStatus", status);
            db.update("st_event_log_el", values, "eventSeqId=?",
                    new String[]{sEventSeqId});
        } catch (SQLiteException dbException) {
            ErrorLog.sErrorLog(dbException);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
    }

    /**
     * Updates the odometer, hours, speed and location of the last 'login' event of the given user
     * in the local database.
     *
     * @param previousOdometerValue The odometer value to store.
     * @param previousHourMeterValue The hourmeter value to store.
     * @param driverName The user of the login event.
     *
     * @return The number of rows affected (1 if successful, 0 otherwise).
     */
    public int updateOdoToLastLoginEvent(String previousOdometerValue,
                                          String previousHourMeterValue, String driverName) {
        int updateCount = 0;

        Log.d("CHECK LOGIN DETAILS", "updateOdoToLastLoginEvent: " + previousOdometerValue + "-" + previousHourMeterValue +"-"+ driverName);
        try (SQLiteDatabase sqLiteDatabase = this.getWritableDatabase()) {
            String[] project = {
                    "eventSeqId"
            };

            // Matches events with eventType 5, eventCode 1 and the given user, all bound as text
            // parameters.
            String[] selectionArgs = { String.valueOf(5), "1", driverName };
            // Ordered by eventDateTime descending with limit 1, so only the newest matching event
            // is changed.
            Cursor cursor = sqLiteDatabase.query("st_event_log_el", project,
                    "eventType = ? AND eventCode = ? AND user = ? ",
                    selectionArgs, null, null,
                    "eventDateTime DESC", "1");
            if (cursor != null && cursor.moveToFirst()) {
                int eventSeqId = cursor.getInt(cursor.getColumnIndex("eventSeqId"));
                ContentValues contentValues = new ContentValues();
                contentValues.put("vehicleMiles", previousOdometerValue);
                contentValues.put("vehicleHours", previousHourMeterValue);
                // Setting 'pending' puts the event back in the queue read by getEventLog, so a
                // later getEventLog call can return it with the new odometer and hour values.
                contentValues.put("syncStatus", "pending");

                long currentTimeInMilliseconds = System.currentTimeMillis();
                // LAST_CONNECTION_TIME_STAMP defaults to -1. Together with Constants.FIVE_MINUTES
                // it decides whether live stream values are stored as they are or backed by saved
                // values for the driver.
                long lastConnectionTime = appController.getPrefManager()
                        .get("LAST_CONNECTION_TIME_STAMP", -1L);
                StreamData streamBean = appController.getObdController().getStreamBean();
                // When the last connection is more than FIVE_MINUTES old, the stream's current
                // speed and coordinates are stored with no fallback to saved values, and 'X'
                // replaces a null latitude or longitude.
                if(currentTimeInMilliseconds > (lastConnectionTime + Constants.FIVE_MINUTES)) {
                    contentValues.put("vehicleSpeed", String.valueOf(streamBean.getSpeed()));
                    contentValues.put("latitude", (streamBean.getLatitude() == null) ? "X" : streamBean.getLatitude());
                    contentValues.put("longitude", (streamBean.getLongitude() == null) ? "X" : streamBean.getLongitude());
                } else {
                    String speedValue = String.valueOf(streamBean.getSpeed());
                    // In the recent-connection branch, a speed of '' or '-1' is replaced by the
                    // driver's saved speed (default '0') when USE_SAVED_VALUES is on (default
                    // true) and the saved value has no '-1'. Otherwise the stream value is kept,
                    // even when it is '-1'.
                    if(speedValue.isEmpty() || speedValue.equals("-1")) {
                        String lastVehicleSpeedOBD =
                                appController.getPrefManager().get(
                                        appController.getPrefManager().getSpeedKeyWithDriverId(),
                                        "0");
                        if(appController.getPrefManager().get("USE_SAVED_VALUES",
                                true) && !lastVehicleSpeedOBD.contains("-1")) {
                            contentValues.put("vehicleSpeed", lastVehicleSpeedOBD); // Getting last vehicle speed
                        } else {
                            contentValues.put("vehicleSpeed", speedValue);
                        }
                    } else {
                        contentValues.put("vehicleSpeed", speedValue);
                    }

                    String latitude = (streamBean.getLatitude() != null) ? streamBean.getLatitude() : "X";
                    // Latitude counts as missing when it is null (turned into 'X'), empty, '-' or
                    // 'X'. The driver's saved latitude replaces it only when USE_SAVED_VALUES is
                    // on and the saved value is not '-' and contains no 'X'; otherwise the missing
                    // value is stored as it is.
                    if (latitude.isEmpty() || latitude.equals("-") || latitude.equals("X")) {
                        String lastLatitudeOBD =
                                appController.getPrefManager().get(
                                        appController.getPrefManager().getLatitudeKeyWithDriverId(),
                                        "X");
                        if(appController.getPrefManager().get("USE_SAVED_VALUES",
                                true) && !lastLatitudeOBD.equals("-")
                                && !lastLatitudeOBD.contains("X")) {
                            contentValues.put("latitude", lastLatitudeOBD);
                        } else {
                            contentValues.put("latitude", latitude);//Using default as is
                        }
                    } else {
                        contentValues.put("latitude", latitude);//Use latitude obtained from STREAMING BEAN
                    }

                    String longitude = (streamBean.getLongitude() != null) ? streamBean.getLongitude() : "X";
                    // Longitude follows the same rules as latitude, using its own saved key for
                    // the driver.
                    if (longitude.isEmpty() || longitude.equals("-") || longitude.equals("X")) {
                        String lastLongitudeOBD =
                                appController.getPrefManager().get(
                                        appController.getPrefManager().getLongitudeKeyWithDriverId(),
                                        "X");
                        if(appController.getPrefManager().get("USE_SAVED_VALUES",
                                true) && !lastLongitudeOBD.equals("-")
                                && !lastLongitudeOBD.contains("X")) {
                            contentValues.put("longitude", lastLongitudeOBD);
                        } else {
                            contentValues.put("longitude", longitude);//Using default as is
                        }
                    } else {
                        contentValues.put("longitude", longitude);//Use longitude obtained from STREAMING BEAN
                    }
                }

                String selection = "eventSeqId = ?";
                selectionArgs = new String[] { String.valueOf(eventSeqId) };
                Log.d("CHECK LOGIN DETAILS", "updateOdoToLastLoginEvent: " + eventSeqId);
                // Matches by the id read above; updateCount stays 0 when no matching event was
                // found.
                updateCount = sqLiteDatabase.update("st_event_log_el", contentValues, selection, selectionArgs);
                Log.d("CHECK LOGIN DETAILS", "updateOdoToLastLoginEvent: " + updateCount);
                cursor.close();
            }
        } catch (SQLiteException dbException) {
            // Only SQLiteException is caught in this method; any other exception, such as one from
            // the stream data or the preferences, reaches the caller.
            ErrorLog.sErrorLog(dbException);
        }
        return updateCount;
    }

    /**
     * Adds an event to the local database for the company of the current driver.
     *
     * @param eventJson A JSONObject containing event data.
     * @return the new row id, or 0 when nothing was stored.
     */
    public long addEvent(JSONObject eventJson) {
        String companyId;
        try {
            JSONObject driverDetails = appController.getDriverDetails();
            companyId = driverDetails.getString("companyId");
            // The event is stored under the current driver's companyId. When the driver details
            // have no companyId, the error is logged, nothing is inserted and 0 is returned.
            return insertEventInfo(eventJson, companyId);
        } catch (JSONException e) {
            ErrorLog.jErrorLog(e);
        }
        return 0;
    }

}
