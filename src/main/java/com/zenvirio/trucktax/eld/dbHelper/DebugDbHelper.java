/*
 * Stores debug log text as rows of the debug_data SQLite table and hands them to a sync process.
 * addDebugData joins the lines into one text, gives the row the next id after the current maximum,
 * stamps it with driver, device, location and firmware details, inserts it, and asks AppController
 * to start syncing when the insert succeeds. The sync side reads the oldest pending row with
 * getDebugData and marks it complete by id with updateDebugData. getRemainingSyncCount and
 * getDebugDataForTableView read the same pending set. Each method opens and closes its own
 * database handle and logs failures through the error-log helpers instead of throwing.
 */
package com.zenvirio.trucktax.eld.dbHelper;

import static com.zenvirio.trucktax.eld.common.Common.LOG_TAG;
import static com.zenvirio.trucktax.eld.common.Constants.LOG_ENTER;
import static com.zenvirio.trucktax.eld.common.Constants.LOG_EXIT;
import static com.zenvirio.trucktax.eld.common.ErrorLog.jErrorLog;
import static com.zenvirio.trucktax.eld.common.ErrorLog.mErrorLog;
import static com.zenvirio.trucktax.eld.common.ErrorLog.sErrorLog;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.bean.StEventDutyStatusEds;
import com.zenvirio.trucktax.eld.common.FusedLatLongConnect;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helper class for the debug log table
 */
public class DebugDbHelper extends SQLiteOpenHelper {
    /**
     * Shared by every instance. It keeps the last successful count, so a failed query returns the
     * previous value rather than zero.
     */
    private static long remainingCount;
    private final String className = "DebugDbHelper";
    private AppController appController;

    public DebugDbHelper(AppController applicationContext) {
        // Neither onCreate nor onUpgrade runs any SQL, so every query here needs debug_data to
        // already exist in the truckTaxEld database.
        super(applicationContext, "truckTaxEld", null, 38);
        appController = applicationContext;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(LOG_TAG, LOG_ENTER + className + " - " + methodName);
        Log.i(LOG_TAG, LOG_EXIT + className + " - " + methodName);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(LOG_TAG, LOG_ENTER + className + " - " + methodName);
        Log.i(LOG_TAG, LOG_EXIT + className + " - " + methodName);
    }

    /**
     * Add debug log to Sqlite
     *
     * @param debugLog lines of the debug log
     */
    public void addDebugData(ArrayList<String> debugLog, String syncStatus) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(LOG_TAG, LOG_ENTER + className + " - " + methodName);
        // Each line is followed by CRLF, so ["a","b"] becomes "a\r\nb\r\n". An empty list still
        // inserts a row with empty text.
        StringBuilder devLog = new StringBuilder();
        for (String log : debugLog) {
            devLog.append(log);
            devLog.append("\r\n");
        }
        long devStatus = 0;
        try (SQLiteDatabase db = this.getWritableDatabase()) {
            // An aggregate always returns one row. On an empty table max() is NULL, which getInt
            // reads as 0, giving id 1. A current maximum of 7 gives 8.
            int debugId = 1;
            try (Cursor c = db.rawQuery("select max(debugId) from debug_data", null)) {
                c.moveToFirst();
                if (c.getCount() == 1) {
                    debugId = debugId + c.getInt(0);
                }
            } catch (SQLiteException e) {
                sErrorLog(e);
            } catch (Exception e) {
                mErrorLog(e);
            }
            ContentValues values = new ContentValues();
            values.put("debugId", debugId);
            values.put("appVersion", "32");
            // A missing companyId or userId key throws JSONException, which is caught below, so no
            // row is inserted and no sync starts.
            values.put("companyId", appController.getDriverDetails().getLong("companyId"));
            values.put("dateTime", System.currentTimeMillis());
            values.put("debugText", devLog.toString());
            values.put("firmwareVersion", appController.getPrefManager().get("eldFirmware", "0"));
            values.put("latitude", FusedLatLongConnect.getLatitude());
            values.put("longitude", FusedLatLongConnect.getLongitude());
            values.put("userId", appController.getDriverDetails().getLong("userId"));
            values.put("vin", StEventDutyStatusEds.vin);
            values.put("mobileMake", Build.MANUFACTURER);
            values.put("mobileModel", Build.MODEL + " ("+ Build.PRODUCT + ")");
            values.put("oSVersion", Build.VERSION.SDK_INT);
            // A null status becomes "pending", the status every reader below selects on.
            values.put("syncStatus", syncStatus == null ? "pending" : syncStatus);
            // insertOrThrow returns the new row id or throws, so devStatus stays 0 on any failure.
            devStatus = db.insertOrThrow("debug_data", null, values);
            values.clear();

        } catch (JSONException e) {
            jErrorLog(e);
        } catch (SQLiteException e) {
            sErrorLog(e);
        } catch (Exception e) {
            mErrorLog(e);
        }
        Log.d(LOG_TAG, "Inserted Status: " + devStatus);
        // Sync is started only after a row was actually stored.
        if (devStatus > 0) {
            appController.initiateSyncProcess();
        }
        Log.i(LOG_TAG, LOG_EXIT + className + " - " + methodName);
    }

    /**
     * Select last debug log from Sqlite
     */
    private void selectLastDebugData() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(LOG_TAG, LOG_ENTER + className + " - " + methodName);
        // The descending order with limit 1 yields at most one row, so moveToLast lands on the
        // newest entry. The result is only written to the debug log.
        try (SQLiteDatabase db = this.getReadableDatabase(); Cursor c = db.rawQuery("select * from debug_data order by debugId desc limit 1", null)) {
            c.moveToLast();
            Log.d(LOG_TAG, "Debug Data-->" + DatabaseUtils.dumpCursorToString(c));
        } catch (SQLiteException e) {
            sErrorLog(e);
        } catch (Exception e) {
            mErrorLog(e);
        }
        Log.i(LOG_TAG, LOG_EXIT + className + " - " + methodName);
    }

    /**
     * Get the oldest pending debug data from Sqlite
     */
    public JSONObject getDebugData() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(LOG_TAG, LOG_ENTER + className + " - " + methodName);
        JSONObject debugJson = null;
        // companyId above zero and status pending, ordered by ascending debugId and limited to
        // "1", selects the oldest row still waiting to sync.
        try (SQLiteDatabase db = this.getReadableDatabase(); Cursor c = db.query("debug_data", null, "companyId>? and syncStatus=?", new String[]{"0", "pending"}, null, null, "debugId", "1")) {
            Log.i(LOG_TAG, c.getCount() + "");
            if (c.getCount() == 1) {
                c.moveToFirst();
                debugJson = new JSONObject();
                for (int i = 0; i < c.getColumnCount(); i++) {
                    // Every column is read with getString, so numeric values appear as strings in
                    // the JSON. A NULL column makes put remove the key, so it is left out of the
                    // object.
                    debugJson.put(c.getColumnName(i), c.getString(i));

                }
            }
        } catch (JSONException e) {
            jErrorLog(e);
        } catch (SQLiteException e) {
            sErrorLog(e);
        } catch (Exception e) {
            mErrorLog(e);
        }
        Log.i(LOG_TAG, LOG_EXIT + className + " - " + methodName);
        // Null when there is no pending row or a query or JSON error occurred. Callers must check
        // for it before syncing.
        return debugJson;
    }


    /**
     * Check whether any debug row has "DEBUG: " in its first column
     */
    public boolean hasDebugData() {
        // Stays false for an empty table or any failure.
        boolean result = false;
        try (SQLiteDatabase db = this.getReadableDatabase(); Cursor c = db.query("debug_data", null, null, null, null, null, null, null)) {
            c.moveToFirst();
            Log.d(LOG_TAG + " Sync", "" + c.getCount());
            for (int i = 0; i < c.getCount(); i++) {
                // Tests column index 0 of the table, whatever that column is. A NULL value throws,
                // is caught below, and leaves result false. The loop stops at the first match, so
                // true means some row matched.
                result = c.getString(0).contains("DEBUG: ");
                c.moveToNext();
                if (result) {
                    break;
                }
            }
        } catch (SQLiteException e) {
            sErrorLog(e);
        } catch (Exception e) {
            mErrorLog(e);
        }
        return result;
    }

    /**
     * Get Remaining Sync Count
     */
    public long getRemainingSyncCount() {
        // Same filter as getDebugData but without the limit, so the cursor count equals the number
        // of rows still to sync.
        try (SQLiteDatabase db = this.getReadableDatabase(); Cursor c = db.query("debug_data", null, "companyId>? and syncStatus=?", new String[]{"0", "pending"}, null, null, "debugId", null)) {
            c.moveToFirst();
            remainingCount = c.getCount();
        } catch (SQLiteException e) {
            sErrorLog(e);
        } catch (Exception e) {
            mErrorLog(e);
        }
        return remainingCount;
    }

    /**
     * Mark a debug row as synced in Sqlite
     */
    public void updateDebugData(long currentLogId) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(LOG_TAG + " Sync", LOG_ENTER + className + " - " + methodName);

        long remStCount = 0;

        // The row is kept and only re-marked. getDebugData then skips it because it selects
        // pending rows only.
        try (SQLiteDatabase db = this.getWritableDatabase()) {
            ContentValues values = new ContentValues();
            values.put("syncStatus", "complete");
            // update returns the number of rows changed, which is 0 when no row has this id. The
            // "Remove Status" log prints that number.
            remStCount = db.update("debug_data", values, "debugId = ?", new String[]{String.valueOf(currentLogId)});
        } catch (SQLiteException e) {
            sErrorLog(e);
        } catch (Exception e) {
            mErrorLog(e);
        }
        Log.d(LOG_TAG + " Sync", "Remove Status: " + remStCount);
        Log.i(LOG_TAG + " Sync", LOG_EXIT + className + " - " + methodName);
    }

    /**
     * Get pending debug data to show on TableView
     */
    public ArrayList<String> getDebugDataForTableView() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(LOG_TAG + " Sync", LOG_ENTER + className + " - " + methodName);
        ArrayList<String> debugStringList = new ArrayList<>();
        // Same pending filter in ascending id order, so the list order matches the order
        // getDebugData would hand the rows out.
        try (SQLiteDatabase db = this.getReadableDatabase(); Cursor c = db.query("debug_data", null, "companyId>? and syncStatus=?", new String[]{"0", "pending"}, null, null, "debugId")) {
            Log.i(LOG_TAG, c.getCount() + "");
            // The do-while reads the current row before moving, so it needs this check for at
            // least one row. Otherwise an empty result is read as a row.
            if (c.getCount() >= 1) {
                c.moveToFirst();
                do {
                    JSONObject debugJson = new JSONObject();
                    for (int i = 0; i < c.getColumnCount(); i++) {
                        debugJson.put(c.getColumnName(i), c.getString(i));
                    }
                    // Each row becomes one JSON string with every value stored as text. The list
                    // is empty when nothing is pending or an error occurred.
                    debugStringList.add(debugJson.toString());
                } while (c.moveToNext());
            }
        } catch (JSONException e) {
            jErrorLog(e);
        } catch (SQLiteException e) {
            sErrorLog(e);
        } catch (Exception e) {
            mErrorLog(e);
        }
        Log.i(LOG_TAG + " Sync", LOG_EXIT + className + " - " + methodName);
        return debugStringList;
    }
}
