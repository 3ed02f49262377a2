package com.zenvirio.trucktax.eld.dbHelper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.Constants;
import com.zenvirio.trucktax.eld.common.ErrorLog;
import org.json.JSONException;
import org.json.JSONObject;

public class EventDbHandler extends SQLiteOpenHelper {

    final private AppController appController;

    /**
     * Advances the event_log entry of sqlite_sequence and returns its new value.
     * When no such entry exists it is created and 0 is returned.
     * @return the advanced sequence value, 0 when the entry was created or on error
     */
    protected int getLogId() {
        int id = 0;
        try {
            SQLiteDatabase db = getWritableDatabase();
            /* Reads the current event_log sequence value */
            try (Cursor res = db.rawQuery("select seq from  sqlite_sequence where name =?", new String[]{"event_log"})) {
                // A missing or duplicated event_log row falls through to the seeding branch below;
                // with more than one row the insert adds yet another row.
                if (res.moveToFirst() && res.getCount() == 1) {
                    Log.d(Common.LOG_TAG, "EventDbHandler res.getCount(): " + res.getCount());
                    id = res.getInt(0);
                    ContentValues updateValues = new ContentValues();
                    // Pre-increment stores and returns the same value: a stored seq of 41 becomes
                    // 42 in the table and is what the method returns.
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

                        // On the seeding path id stays 0, so the caller gets 0 even though seq is
                        // written as the newest pending eventSeqId or "1".
                        if (cursor.moveToFirst()) {
                            contentValues.put("seq",
                                    cursor.getString(cursor.getColumnIndex("eventSeqId")));
                        } else {
                            contentValues.put("seq", "1");
                        }
                    } catch (Exception e) {
                        // Any failure reading st_event_log_el still seeds the sequence with "1" so
                        // the insert below can run.
                        contentValues.put("seq", "1");
                    }
                    // insertOrThrow turns a failed insert into an exception, which is logged by
                    // the outer handlers and leaves the return value at 0.
                    db.insertOrThrow("sqlite_sequence", null, contentValues);
                }
            } finally {
                if (db != null) {
                    // The cursor is closed by try-with-resources before this finally block runs,
                    // so the database is closed only after the cursor.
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
        String methodName = null;
        String exit_method = Constants.LOG_EXIT + "EventDbHandler - ";
        final StackTraceElement[] ste = Thread.currentThread().getStackTrace();
        // Index 2 of the current thread's stack trace is used as the method name for the enter and
        // exit log lines.
        for (int i=0; i<ste.length; i++){
            if(i==2){
                methodName = ste[i].getMethodName();
                Log.i(Common.LOG_TAG, Constants.LOG_ENTER  + "EventDbHandler - " +methodName);
                break;
            }
        }
        // Both entries stay 0 when there are no driver details, no matching event, or an error.
        int[] dutyStatusRecordOriginPair  = new int[2];

        // The loginId used in the query comes from these details, so the lookup is skipped when
        // they are absent.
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
                // Only active events (activeStatus 1) of eventType 1 for this driver count; the
                // newest by homeTerminalTime wins.
                res = db.query("st_event_log_el", new String[]{"eventCode", "homeTerminalTime", "recordOrigin"},
                        "eventType =? and user =? and activeStatus =?",
                        new String[]{"1", driverDetails.getString("loginId"), "1"}, null, null, "homeTerminalTime DESC", "1");

                try {
                    if (res.getCount() > 0) {
                        if (res.moveToFirst()) {
                            int columnIndex = res.getColumnIndex("eventCode");
                            // getColumnIndex is safe here because both columns are in the
                            // projection.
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
        // Returned unchanged when there is no matching event or when any exception is caught.
        String drivingModeId = "0";

        SQLiteDatabase db;
        Cursor res;

        try {
            db = this.getReadableDatabase();

            try {
                // Unlike getLastDutyStatus, there is no null check on the driver details; a null
                // value ends in the generic Exception handler and "0" is returned.
                JSONObject driverDetails = appController.getDriverDetails();
                // Only active events of eventType 3 for this driver are read, newest by
                // homeTerminalTime first.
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
                    // The cursor is closed only on the normal path; an exception thrown before
                    // this line leaves it open.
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
        String vehicleMiles = "-1";
        // Read before the try block, but the getString call on it runs inside the try, so a null
        // value is caught there and logged.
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
                    // Guards against a missing column; vehicleMiles then stays "-1".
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
            // The cursor and database may still be null if opening or querying failed, so both are
            // checked before closing.
            if (res != null && !res.isClosed()) {
                res.close();
            }
            if (db != null && db.isOpen()) {
                db.close();
            }
        }

        return vehicleMiles;
    }
}
