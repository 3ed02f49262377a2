package com.zenvirio.trucktax.eld.dbHelper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.ErrorLog;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tracks local edits to ELD event logs in event_log_edit_history and copies completed results into
 * st_event_log_el after the server answers.
 */
public class EventDbHandler extends SQLiteOpenHelper {
    private final AppController appController;

    /**
     * Attach the pending split entries of the given event to the request
     *
     * @param db          : Database
     * @param requestJson : Request JSON
     * @param eventId     : Event ID
     * @return :Request JSON with the split entries under "eventLog"
     */
    private JSONObject getSplitList(SQLiteDatabase db, JSONObject requestJson, String eventId) {
        try {
            // Comments are dropped from the parent request before the split rows are attached, so
            // only the per-split comments travel with it.
            requestJson.remove("eventComments");
            // This string is built only for the debug log; it is never executed.
            String query = String.format("SELECT * FROM %s WHERE %s=? AND %s=? AND %s LIKE%s ORDER BY %s",
                    "event_log_edit_history", "eventSeqId", "syncStatus", "editType",
                    "%split-" + eventId + "%", "homeTerminalTime");
            Log.d(Common.LOG_TAG, "getSplitList query: " + query);
            // The real filter uses editType equality with "split-" + eventId, not the LIKE pattern
            // shown in the logged query string, so only exact split rows for this event match;
            // eventSeqId "0" selects rows not yet assigned a server sequence id.
            try (Cursor cursor = db.query("event_log_edit_history", null, "eventSeqId=? AND syncStatus=? AND editType=? ", new String[]{"0", "pending", "split-" + eventId}, null, null, "homeTerminalTime")) {
                // On an empty result no "eventLog" key is added and the request is returned
                // unchanged apart from the removed comments.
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
                        // Older tables may lack the annotateStatus column; getColumnIndex returns
                        // -1 then, and the entry defaults to false.
                        if (cursor.getColumnIndex("annotateStatus") > -1) {
                            // The stored value 1 maps to true; any other number, including 0, maps
                            // to false.
                            splitObject.put("annotateStatus", cursor.getInt(cursor.getColumnIndex("annotateStatus")) == 1);
                        } else {
                            splitObject.put("annotateStatus", false);
                        }
                        splitArray.put(splitObject);
                    } while (cursor.moveToNext());
                    // The array is stored as a JSON string, not as a nested array, so the receiver
                    // must parse it again.
                    requestJson.put("eventLog", splitArray.toString());
                }
            } catch (SQLiteException stE) {
                ErrorLog.sErrorLog(stE);
            } catch (Exception exE) {
                ErrorLog.mErrorLog(exE);
            }
        } catch (SQLiteException stE) {
            // The table is created here only when the outer block throws a SQLiteException; errors
            // from the query itself are caught by the inner handlers and never reach this point.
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
        boolean result = false;
        // Each call opens and closes its own database handle through try-with-resources; callers
        // later in this method open another one.
        try (SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();) {
            //Update the sync status as complete
            ContentValues contentValues = new ContentValues();
            contentValues.put("syncStatus", "complete");
            contentValues.put("modifiedAt", Calendar.getInstance().getTimeInMillis());
            long update = sqLiteDatabase.update("event_log_edit_history", contentValues, "id=?", new String[]{seqId});
            // Only a successful status change on the history row lets the parent event row be
            // rewritten below.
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
                // The result of the whole call becomes the result of the event table update, so a
                // completed history row can still yield false.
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
        boolean result = false;
        ContentValues contentValues = new ContentValues();
        try {
            // Each text field is copied only when present and non-empty, so a blank value in the
            // response never overwrites the stored one.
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
                // annotateStatus is written even when blank; a non-numeric value throws
                // NumberFormatException, which is not a JSONException and escapes this method.
                contentValues.remove("annotateStatus");
                contentValues.put("annotateStatus", Integer.parseInt(eventDetail.getString("annotateStatus")));
            }
            if (eventDetail.has("user") && eventDetail.getString("user") != null && !eventDetail.getString("user").equals("") && !eventDetail.getString("user").isEmpty()) {
                Log.d(Common.LOG_TAG, "Entering userName: " + eventDetail.getString("user"));
                contentValues.put("user", eventDetail.getString("user"));
                contentValues.put("modifiedBy", eventDetail.getString("user"));
                // modifiedAt is refreshed only when a user is supplied; without a user the edit
                // time stays as it was.
                contentValues.put("modifiedAt", Calendar.getInstance().getTimeInMillis());
                // When the server assigned a different sequence id than the original, the row is
                // re-keyed to the new id.
                if (!editSeqId.equals(eventSeqId)) {
                    contentValues.put("eventSeqId", eventSeqId);
                }
            }
            try (SQLiteDatabase sqLiteDatabase = this.getWritableDatabase()) {
                // The row is located by the eventSeqId inside the response, not by the eventSeqId
                // argument, which may already have been written as the new key.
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
        boolean result = false;
        try (SQLiteDatabase sqLiteDatabase = this.getWritableDatabase()) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("syncStatus", "complete");
            // History rows are matched by eventSeqId here, unlike the other updates that match by
            // id.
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
            // The parent event is deactivated in the event table before its split parts are
            // inserted as new rows.
            result = updateEventLog(seqId);
            Log.d(Common.LOG_TAG, "Parent event log update in event table Result: " + result);
            if (result && newRecords.length() > 0) {
                int i = 0;
                // Every record is processed even after a failure, and result reflects only the
                // last record, so an earlier failure can be hidden by a later success.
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
                // Violations are recalculated once after all split records, and only when the
                // parent update succeeded and there was at least one record.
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
                    // The event row is updated only when exactly one history row matches the id.
                    if (cursor.getCount() == 1) {
                        contentValues.clear();
                        contentValues.put("activeStatus", "0");
                        // Deletion is soft: the row stays in the table with activeStatus 0.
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
                // This deactivates the row again by the eventSeqId argument, which may differ from
                // the one read from the history row above.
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
        boolean result = false;
        try (SQLiteDatabase sqLiteDatabase = this.getWritableDatabase()) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("syncStatus", "complete");
            // The server sequence id replaces the placeholder 0 the split row held while pending.
            contentValues.put("eventSeqId", object.getString("eventSeqId"));
            //Update the edit history table
            long update = sqLiteDatabase.update("event_log_edit_history", contentValues, "id=?", new String[]{object.getString("eventSeqTempId")});
            if(update > 0){
                result = true;
            }
            Log.d(Common.LOG_TAG, "Split event log " + dReference + " update in history table Result: " + result);
            // The new event row is inserted only when the history row with eventSeqTempId was
            // found and updated.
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
}
