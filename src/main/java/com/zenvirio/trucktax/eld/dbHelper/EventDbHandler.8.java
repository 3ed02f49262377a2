package com.zenvirio.trucktax.eld.dbHelper;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.common.Calculation;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.ErrorLog;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public class EventDbHandler extends SQLiteOpenHelper {

    private final AppController appController;

    /**
     * Get Malfunction count
     *
     * @return -> int
     */
    public int getMalfunctionCount(boolean isMalfunction) {
        // Stays 0 when there are no matching rows or when any query step fails, because each catch
        // only logs.
        int count = 0;
        try (SQLiteDatabase myDataBase = getReadableDatabase()) {
            try {
                // Column order matters: index 0 is read as the event code and index 1 as the
                // diagnose status in the loop below.
                String[] colsToFetch = {"eventCode", "malFunctionDiagnoseStat"};
                // Codes 1 and 2 are counted for malfunctions and 3 and 4 for diagnostics; the
                // first code of each pair adds a status and the second removes it.
                String code = "1";
                if (!isMalfunction)
                    code = "3";
                String queryCondition = "eventType =? and (eventCode =? or eventCode =?)";
                // Row order by homeTerminalTime means a clearing entry only removes a status
                // logged earlier. For example, logging A, logging B, then clearing A gives a count
                // of 1.
                String[] values = new String[]{"7", code, (isMalfunction) ? "2" : "4"};
                String groupBy = null;
                String having = null;
                String orderBy = "homeTerminalTime";
                try (Cursor cursor = myDataBase.query("st_event_log_el", colsToFetch, queryCondition, values, groupBy, having, orderBy, null)) {
                    // Moves to the first row before the loop, which then reads a row and advances
                    // once per iteration.
                    cursor.moveToNext();
                    if (cursor.getCount() > 0) {
                        // Logged entries add the diagnose status, cleared entries remove it
                        ArrayList<String> malArr = new ArrayList<>();
                        for (int i = 0; i < cursor.getCount(); i++) {
                            if (cursor.getString(0).equals("1") || cursor.getString(0).equals("3")) {
                                // Logging the same status twice still counts it once, and one
                                // clearing entry removes it.
                                if (!malArr.contains(cursor.getString(1)))
                                    malArr.add(cursor.getString(1));
                            } else {
                                // Clearing a status that was never logged leaves the list
                                // unchanged.
                                malArr.remove(cursor.getString(1));
                            }
                            cursor.moveToNext();
                        }
                        // The count is the number of distinct statuses still open after the last
                        // row.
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
        JSONObject driverDetails = appController.getDriverDetails();
        // Stays 0 when the time column is missing or a query step fails, so 0 means an error and
        // -1 means there are no logs.
        long lastLogTime = 0;
        try (SQLiteDatabase myDataBase = getReadableDatabase()) {
            try {
                String[] colsToFetch = {"homeTerminalTime"};
                String queryCondition = "user =?";
                // The driver's loginId is matched against the user column, so only that driver's
                // events are considered.
                String[] values = new String[]{driverDetails.getString("loginId")};
                String groupBy = null;
                String having = null;
                // Ascending order with limit 1 returns the earliest time, and descending returns
                // the latest.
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
        JSONObject driverDetails = appController.getDriverDetails();
        // -1 is kept only when a step throws; every branch that reads the cursor overwrites it.
        int engineStatus = -1;
        try (SQLiteDatabase myDataBase = getReadableDatabase()) {
            try {
                String[] colsToFetch = {"eventCode"};
                String queryCondition = "eventType =? and user =?";
                // eventType 6 marks engine events; only the driver's latest one is read because of
                // the DESC order and limit 1.
                String[] values = new String[]{"6", driverDetails.getString("loginId")};
                String groupBy = null;
                String having = null;
                String orderBy = "homeTerminalTime DESC";
                String limit = "1";

                try (Cursor cursor = myDataBase.query("st_event_log_el", colsToFetch, queryCondition, values, groupBy, having, orderBy, limit)) {
                    // Set before the row is read, so a missing eventCode column also gives 1.
                    engineStatus = 1;
                    if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                        int idx = cursor.getColumnIndex("eventCode");
                        if (idx > -1) {
                            String code = cursor.getString(idx);
                            // Codes 3 and 4 give 1; any other code of the latest engine event
                            // gives 0.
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
                    // Each catch level resets the status to -1, so a failure after 1 or 0 was set
                    // is still reported as -1.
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

    public boolean getLastConnectionStatus() {
        JSONObject driverDetails = appController.getDriverDetails();
        // Without driver details there is no loginId to filter by, so the status is reported as
        // not connected.
        if (driverDetails == null)
            return false;
        // False is also the result when there are no rows, the column is missing, or a query step
        // fails.
        boolean connectionStatus = false;
        try (SQLiteDatabase myDataBase = getReadableDatabase()) {
            try {
                String[] colsToFetch = {"eventCode"};
                String queryCondition = "eventType =? and user =?";
                // eventType 11 marks connection events; only eventCode 1 on the latest one counts
                // as connected.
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

    @Deprecated
    public List<JSONObject> getUnidentifiedLogs(long userCompany) {
        List<JSONObject> jsonArray = new ArrayList<>();
        Log.d(Common.LOG_TAG, "getUnidentifiedLogs : param-->" + userCompany);
        try (SQLiteDatabase myDataBase = getReadableDatabase()) {
            try {
                String[] colsToFetch = {"eventSeqId", "eventCode", "homeTerminalTime", "locationDescription", "vehicleMiles", "vehicleHours", "recordOrigin", "syncStatus"};
                String queryCondition = "user=? AND syncStatus IN(?,?) ";
                // The user value is built from the company id with a "D0" suffix, and only pending
                // or complete rows are returned.
                String[] values = new String[]{userCompany + "D0", "pending", "complete"};
                String groupBy = null;
                String having = null;
                String orderBy = "homeTerminalTime";
                String limit = null;
                try (Cursor cursor = myDataBase.query("st_event_log_el", colsToFetch, queryCondition, values, groupBy, having, orderBy, limit)) {
                    // Rows are walked in homeTerminalTime order, so the list is in time order.
                    if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                        do {
                            JSONObject eventJSON = new JSONObject();
                            try {
                                eventJSON.put("eventSeqId", cursor.getString(cursor.getColumnIndex("eventSeqId")));
                                // The raw event code and record origin are turned into display
                                // names for the list.
                                eventJSON.put("status", getEventNameUnIdentified(cursor.getString(cursor.getColumnIndex("eventCode"))));
                                eventJSON.put("location", cursor.getString(cursor.getColumnIndex("locationDescription")));
                                // Time is formatted as MM/dd/yyyy HH:mm:ss text rather than kept
                                // as a number.
                                eventJSON.put("time", Calculation.longToDate(cursor.getLong(cursor.getColumnIndex("homeTerminalTime")), "MM/dd/yyyy HH:mm:ss"));
                                eventJSON.put("origin", getRecordOriginName(cursor.getString(cursor.getColumnIndex("recordOrigin"))));
                                eventJSON.put("syncStatus", cursor.getString(cursor.getColumnIndex("syncStatus")));
                                // Every entry starts unchecked.
                                eventJSON.put("isChecked", false);
                                // The history lookup reuses the open database, so it runs inside
                                // this database's try-with-resources block.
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
            // Callers get null only when opening the readable database fails; other failures
            // return the rows collected so far.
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
}
