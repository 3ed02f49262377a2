package com.zenvirio.trucktax.eld.dbHelper;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.Constants;
import com.zenvirio.trucktax.eld.common.ErrorLog;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventDbHandler extends SQLiteOpenHelper {

    private final AppController appController;

    /**
     * Returns one JSON object per load that has at least one active event for the logged-in
     * driver, newest load_id first. Any failure is logged and yields whatever was collected so
     * far, possibly an empty list, never null.
     */
    public List<JSONObject> getEventLoadSheet() {

        List<JSONObject> loadList = new ArrayList<>();
        // The database is closed when this block ends, so every cursor below must be read before
        // then.
        try (SQLiteDatabase dbReadable = this.getReadableDatabase()) {

            String selectQuery;
            // A missing loginId throws JSONException, which is caught at the outer level, so the
            // method returns an empty list.
            String[] selectionArgs = { appController.getDriverDetails().getString("loginId") };

            selectQuery = "select "
                    + "load_id, load_no, start_date, end_date, co_drivers"
                    + " from " + "load_sheet"
                    + " where "
                    + "load_id in (select distinct(shippingNumber) from st_event_log_el where user =? and activeStatus =1)"
                    + " order by " + "load_id desc";

            try (Cursor cursor = dbReadable.rawQuery(selectQuery, selectionArgs)) {

                // moveToFirst is false on an empty result, so no loads are added.
                if (cursor.moveToFirst()) {

                    if(cursor.getCount() > 0) {
                        // The row count drives the loop and moveToNext at the end advances the
                        // cursor, so every branch of the body must reach that call.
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
                            // This matches events by load number and active status only, not by
                            // user.
                            String query = "shippingNumber =? and activeStatus =1";

                            // Events are ordered newest homeTerminalTime first, so eventList[0] is
                            // the latest event of the load.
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
                                // If the event query fails, the load is still added below but has
                                // no eventList key, so readers must handle its absence.
                                loadObject.put("eventList", eventArray);
                            } catch (SQLiteException e) {
                                ErrorLog.sErrorLog(e);
                            } catch (Exception e) {
                                ErrorLog.mErrorLog(e);
                            }
                            // The load is added even when it has no events, in which case
                            // eventList is an empty array.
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
                // This runs only when opening or querying fails with an SQLiteException outside
                // the inner handlers. The original error is still logged afterwards.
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
     * Returns true when any checked code is not yet cleared. It also returns true when a check
     * throws, so an error never reports that there are no logs.
     */
    public boolean hasMalfunctionLogs(boolean isMalfunction) {

        boolean hasLogs = true;
        try {
            if(isMalfunction) {
                // Malfunction mode checks codes L, E2, E3 and E4. The || stops at the first code
                // that is not cleared, so the later codes are then not queried.
                if (!hasMalfunctionCleared(isMalfunction, "L") ||
                        !hasMalfunctionCleared(isMalfunction, "E2") ||
                        !hasMalfunctionCleared(isMalfunction, "E3") ||
                        !hasMalfunctionCleared(isMalfunction, "E4")) {
                    hasLogs = true;
                } else
                    hasLogs = false;
            } else {
                // Diagnostic mode checks only code 6.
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

    public boolean clearAllEventData() {

        // The method name is used only as a label in the enter and exit log lines.
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + "EventDbHandler - " + methodName);
        boolean isCleared = false;
        try (SQLiteDatabase db = this.getWritableDatabase()) {
            // The two deletes are not in a transaction. If the second one fails, the event log
            // stays empty, the history table keeps its rows, and the method returns false.
            db.delete("st_event_log_el", null, null);
            db.delete("event_log_edit_history", null, null);
            Log.i(Common.LOG_TAG, Constants.LOG_EXIT + "EventDbHandler - " + methodName);
            // True only when both deletes finished without an exception.
            isCleared =  true;
        } catch (SQLiteException e) {
            ErrorLog.sErrorLog(e);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + "EventDbHandler - " + methodName);
        return isCleared;
    }
}
