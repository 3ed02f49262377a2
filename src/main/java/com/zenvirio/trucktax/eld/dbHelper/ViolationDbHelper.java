/*
 * Keeps violation records in the local SQLite table violation_log and moves them through a sync
 * cycle. addViolationLog computes the next id from the current maximum, inserts a row marked
 * pending, logs the newest row and asks the AppController to start syncing. getViolationLog()
 * hands out the oldest pending row as JSON, removeViolationLog then marks that row complete or
 * error, and getRemainingSyncCount counts what is still pending. checkPreviousLog and
 * getViolationLog(String) read the newest row for a violation type and user, so callers can decide
 * whether a new warning, alert or cleared entry fits the sequence. Each method opens and closes
 * its own database handle through try-with-resources.
 */
package com.zenvirio.trucktax.eld.dbHelper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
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

public class ViolationDbHelper extends SQLiteOpenHelper {
    private final String className = "ViolationDbHelper";
    private AppController appController;
    /**
     * Static, so one count is shared by every instance; when the count query fails, the last
     * stored value (0 before any success) is returned.
     */
    private static long remainingCount;

    public ViolationDbHelper(AppController appController) {
        // onCreate and onUpgrade below only log, so this helper creates no tables and changes no
        // schema on this database.
        super(appController, "truckTaxEld", null, 38);
        this.appController = appController;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Takes the running method's name from the current thread's stack trace for the enter and
        // exit log lines.
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
    }

    /*method to insert violation log information*/
    public void addViolationLog(JSONObject data) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        Log.d(Common.LOG_TAG, "Debug data: " + "");
        // Stays 1 if the max query fails. On an empty table max() returns one NULL row, getInt
        // reads it as 0, and the id is 1. With a current maximum of 41 the new id is 42.
        int id = 1;
        try (SQLiteDatabase db = getWritableDatabase(); Cursor cursor = db.rawQuery("select max(violationLogId) from violation_log", null)) {
            cursor.moveToFirst();
            if (cursor.getCount() == 1) {
                id = cursor.getInt(0) + 1;
            }
        } catch (SQLiteException se) {
            ErrorLog.sErrorLog(se);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        ContentValues values = new ContentValues();
        try {
            // Columns are filled only when ruleId is present. A JSONException from a missing key
            // stops the filling, leaving only the columns already put.
            if (data.has("ruleId") && data.getString("ruleId") != null) {
                values.put("violationLogId", id);
                values.put("companyId", appController.getDriverDetails().getLong("companyId"));
                values.put("createdAt", System.currentTimeMillis());
                values.put("violationType", data.getString("violationType"));
                values.put("violationReading", data.getString("violationReading"));
                values.put("ruleId", data.getString("ruleId"));
                values.put("userId", appController.getDriverDetails().getLong("userId"));
                values.put("vin", data.getString("vin"));
                values.put("logType", data.getString("logType"));
                // The pending status is what getViolationLog() and getRemainingSyncCount select
                // on.
                values.put("syncStatus", "pending");
            }
        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
        }
        // insertOrThrow returns the new row id. The status stays 0 when the insert throws, so
        // syncing starts only after a successful insert.
        long insertStatus = 0;
        try (SQLiteDatabase db = getWritableDatabase()) {
            insertStatus = db.insertOrThrow("violation_log", null, values);
            values.clear();
        } catch (SQLiteException se) {
            ErrorLog.sErrorLog(se);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        Log.d(Common.LOG_TAG, "Inserted Status: " + insertStatus);
        // Runs whether or not the insert succeeded, so the log shows the newest row either way.
        selectLastViolationLog();
        if (insertStatus > 0) {
            /*Start the sync process*/
            appController.initiateSyncProcess();
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
    }

    /*method to select last appended violation log*/
    private void selectLastViolationLog() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        try (SQLiteDatabase db = getReadableDatabase();) {
            // Descending order with limit 1 returns only the row with the highest id.
            // dumpCursorToString writes out all rows of the cursor, here that single row.
            String selectQuery = "select * from violation_log order by violationLogId desc limit 1";
            try (Cursor cursor = db.rawQuery(selectQuery, null)) {
                cursor.moveToLast();
                Log.d(Common.LOG_TAG, "Violation Data--> " + DatabaseUtils.dumpCursorToString(cursor));
            }
        } catch (SQLiteException se) {
            ErrorLog.sErrorLog(se);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
    }

    /*method to get violation log information from local database*/
    public JSONObject getViolationLog() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        // These values select the oldest pending row (ascending violationLogId, limit 1) whose
        // companyId is above 0.
        String sync = "pending";
        String companyId = "0";
        String order = "violationLogId";
        String limit = "1";
        String selection = "companyId>? and syncStatus =?";
        JSONObject response = null;
        try (SQLiteDatabase db = getReadableDatabase();
             Cursor cursor = db.query("violation_log", null, selection, new String[]{companyId, sync}, null, null, order, limit)) {
            Log.i(Common.LOG_TAG, "" + cursor.getCount());
            // With no pending row, or on any error, response stays null, so callers get null when
            // nothing is left to sync.
            if (cursor.getCount() == 1) {
                cursor.moveToFirst();
                response = new JSONObject();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // Every column is read as a string, so numeric columns such as createdAt reach
                    // the JSON as text.
                    response.put(cursor.getColumnName(i), cursor.getString(cursor.getColumnIndex(cursor.getColumnName(i))));
                }
                Log.d(Common.LOG_TAG, response.toString());
            }
        } catch (JSONException je) {
            ErrorLog.jErrorLog(je);
        } catch (SQLiteException se) {
            ErrorLog.sErrorLog(se);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
        return response;
    }

    /*Method to get remaining log count*/
    public long getRemainingSyncCount() {
        // Uses the same filter as getViolationLog() but no limit, so the cursor's row count is the
        // number of pending rows. For example, three pending rows give 3.
        String companyId = "0";
        String syncStatus = "pending";
        String selection = "companyId>? and syncStatus =?";
        String order = "violationLogId";
        try (SQLiteDatabase db = getReadableDatabase();
             Cursor cursor = db.query("violation_log", null, selection, new String[]{companyId, syncStatus}, null, null, order, null)) {
            cursor.moveToFirst();
            remainingCount = cursor.getCount();
        } catch (SQLiteException se) {
            ErrorLog.sErrorLog(se);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        return remainingCount;
    }

    /*method to remove/update violation log from table*/
    public long removeViolationLog(long currentLogId, int saveStatus) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG + " Sync", Constants.LOG_ENTER + className + " - " + methodName);
        String clause = "violationLogId = ?";
        long result = 0;
        try (SQLiteDatabase db = getWritableDatabase()) {
            ContentValues values = new ContentValues();
            // saveStatus 1 marks the row complete and 0 marks it error. Any other value puts no
            // column into values.
            switch (saveStatus) {
                case 1: {
                    values.put("syncStatus", "complete");
                    break;
                }
                case 0: {
                    values.put("syncStatus", "error");
                    break;
                }
            }
            // The row is updated, not deleted. The result is the number of rows changed: 1 when
            // the id exists, 0 when it does not or the update fails.
            result = db.update("violation_log", values, clause, new String[]{String.valueOf(currentLogId)});
        } catch (SQLiteException se) {
            ErrorLog.sErrorLog(se);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        Log.d(Common.LOG_TAG + " Sync", "Remove Status: " + result);
        Log.i(Common.LOG_TAG + " Sync", Constants.LOG_EXIT + className + " - " + methodName);
        return result;
    }

    /*method to get the log type of the latest violation log of the given violation type*/
    public String getViolationLog(String curViolation) throws JSONException {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG + " Sync", Constants.LOG_ENTER + className + " - " + methodName);
        // Newest row first, so with limit 1 the log type of the latest entry for this type and
        // user is returned, or null if there is none.
        String order = "violationLogId desc";
        String selection = "companyId>? and violationType =? and userId =?";
        // getLong can throw here, before any query; that JSONException goes to the caller through
        // the method's throws clause.
        String[] selectionArgs = new String[]{"0", curViolation, String.valueOf(appController.getDriverDetails().getLong("userId"))};
        String limit = "1";
        String logType = null;
        try (SQLiteDatabase db = getReadableDatabase();
             Cursor cursor = db.query("violation_log", null, selection, selectionArgs, null, null, order, limit)) {
            cursor.moveToFirst();
            if (cursor.getCount() > 0) {
                logType = cursor.getString(cursor.getColumnIndex("logType"));
            }
        } catch (SQLiteException se) {
            ErrorLog.sErrorLog(se);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        Log.i(Common.LOG_TAG + " Sync", Constants.LOG_EXIT + className + " - " + methodName);
        return logType;
    }

    /*Method to check previous/current log from database for verifying the current log can be
     * inserted or not*/
    public boolean checkPreviousLog(String mViolationType, String mLogType) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG + " Sync", Constants.LOG_ENTER + className + " - " + methodName);
        // If the driver details cannot be read, userId stays 0 and the query looks for rows stored
        // with userId 0.
        long userId = 0;
        try {
            userId = appController.getDriverDetails().getLong("userId");
        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
        }
        boolean insert = true;
        String order = "violationLogId desc";
        // Takes the newest row for this type and user, skipping "opened" and "closed" entries.
        // Only warning, alert or cleared rows decide what may follow.
        String selection = "companyId>? and violationType =? and userId =? and logType !=? and logType !=?";
        String limit = "1";
        String[] selectionArgs = new String[]{"0", mViolationType, String.valueOf(userId), "opened", "closed"};
        String logType = null;
        try (SQLiteDatabase db = getReadableDatabase();
             Cursor cursor = db.query("violation_log", null, selection, selectionArgs, null, null, order, limit)) {
            cursor.moveToFirst();
            if (cursor.getCount() > 0) {
                logType = cursor.getString(cursor.getColumnIndex("logType"));
            }
        } catch (SQLiteException se) {
            ErrorLog.sErrorLog(se);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        // With no earlier row, insert stays true for any requested log type.
        if (logType != null) {
            // Allowed sequence: a warning only after cleared, an alert only after a warning, and
            // cleared only after a warning or an alert. Example: if the last row is "warning", a
            // new "alert" returns true, but a second "warning" returns false.
            switch (mLogType) {
                case "warning": {
                    if (logType.equals("cleared"))
                        insert = true;
                    else
                        insert = false;
                    break;
                }
                case "alert": {
                    if (logType.equals("warning"))
                        insert = true;
                    else
                        insert = false;
                    break;
                }
                case "cleared": {
                    if (logType.equals("warning") || logType.equals("alert"))
                        insert = true;
                    else
                        insert = false;
                    break;
                }
                // Any other requested type is refused once an earlier row exists.
                default: {
                    insert = false;
                    break;
                }
            }
        }
        Log.i(Common.LOG_TAG + " Sync", Constants.LOG_EXIT + className + " - " + methodName);
        return insert;
    }
}
