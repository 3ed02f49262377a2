package com.zenvirio.trucktax.eld.dbHelper;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.util.Pair;
import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.ErrorLog;

import java.sql.Timestamp;
import org.json.JSONException;
import org.json.JSONObject;

// Queries that read malfunction and diagnostic event log rows from the local database.
public class EventDbHandler extends SQLiteOpenHelper{
    private final AppController appController;




    // Returns false when the latest data diagnostic entry with the given status has an event code
    // other than "3"; true when it has "3", a null code, or when there is no such entry.
    public boolean hasDataDiagnosticAdded(String type) {
        // Stays true when no row matches or a query error is caught, so failures read as "added".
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
                // A cursor over a LIMIT 1 query holds at most one row, so only the newest entry
                // decides.
                if (cursor.getCount() > 0) {
                    if (cursor.moveToFirst()) {
                        @SuppressLint("Range") String eventCode = cursor.getString(cursor.getColumnIndex("eventCode"));
                        // A null code falls into the true branch together with "3".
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




    public Pair<String, String> getLatestEntryForEngineSync() {

        // A missing "loginId" throws an unchecked exception before any database access, so callers
        // see a crash rather than the empty pair.
        JSONObject driverDetails = appController.getDriverDetails();
        String loginId;
        try {
            loginId = driverDetails.getString("loginId");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // Closing the database here also closes the helper's shared handle; a later call reopens
        // it.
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
                        // The pair holds the event code first and the status second.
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
        // ("", "") means either no matching row or a caught error; callers cannot tell which.
        return new Pair<>("", "");
    }


    public int getMalfunctionState() {
        hasMalfunctionLogs(false);
        hasMalfunctionLogs(true);
        return 2;
    }


    public Pair<String, String> getLatestEntryPowerSync() {
        JSONObject driverDetails = appController.getDriverDetails();
        String loginId;
        try {
            // Same loginId rule as the engine sync lookup: a missing key throws.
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
        // Stays 0 when a query error is caught or the column is missing. The -1 result is kept
        // only for the case of no matching row.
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
                        // The Timestamp is built only for the debug log and treats the stored
                        // value as epoch milliseconds.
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


}
