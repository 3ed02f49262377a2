package com.zenvirio.trucktax.eld.dbHelper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.ErrorLog;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventDbHandler extends SQLiteOpenHelper{

    /** Removes edit-history rows whose event has no synced row in the event log. */
    private void checkSeqId(ArrayList<String> idList)
    {
        try (SQLiteDatabase database = this.getReadableDatabase()) {

            // Each id has its own try block, so a failure on one id is logged and the loop goes on
            // to the next.
            for (int i = 0; i < idList.size(); i++) {

                // Each value in idList is used both as the event log's eventSeqId and as the edit
                // history's id, so the two keys must share the same values.
                try (Cursor c = database.query("st_event_log_el", new String[]{"eventSeqId"}, "eventSeqId=? AND syncStatus NOT IN(?,?)",
                        new String[]{idList.get(i), "pending", "error"}, null, null, null)) {

                    // Both checks are true only when the query returned no rows. The history row
                    // is deleted only when no event-log row with that eventSeqId has a status
                    // other than "pending" or "error".
                    if (c.getCount() <= 0 && !c.moveToFirst()) {
                        database.delete("event_log_edit_history", "id=?",
                                new String[]{idList.get(i)});
                    }

                } catch (SQLiteException se) {
                    ErrorLog.sErrorLog(se);
                } catch (Exception e) {
                    ErrorLog.mErrorLog(e);
                }
            }
        } catch (SQLiteException se) {
            ErrorLog.sErrorLog(se);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
    }




    /**
     * Update edit history
     */
    public void updateEditHistory(JSONObject requestJson){
        try {
            if(requestJson != null && requestJson.has("type")) {
                // The type string only labels the log line. Every branch marks the row "error" in
                // the same way.
                if (requestJson.getString("type").equals("dutyStatus")) {
                    String type;
                    if (requestJson.has("locationDescription")) {
                        type = "Location";
                    } else {
                        type = "DutyStatus";
                    }
                    updateEditHistoryData(requestJson.getString("eventSeqTempId"), type);
                }
                // These checks are separate ifs, but a request has a single "type", so at most one
                // of them runs.
                if (requestJson.getString("type").equals("delete")) {
                    updateEditHistoryData(requestJson.getString("eventSeqTempId"), "Delete");
                }
                if (requestJson.getString("type").equals("split")) {
                    if (requestJson.has("eventSeqId")) {
                        // For a split, the parent is matched by eventSeqId, and the child records
                        // are matched by their temporary ids.
                        updateParentLog(requestJson.getString("eventSeqId"));
                    }
                    if (requestJson.has("eventLog")) {
                        // "eventLog" is read as a string and then parsed, so it can arrive as JSON
                        // text rather than as a nested array.
                        JSONArray logArray = new JSONArray(requestJson.getString("eventLog"));
                        int length = logArray.length();
                        if (length != 0) {
                            for (int i = 0; i < length; i++) {
                                // A malformed record is logged and skipped, and the remaining
                                // split records are still marked.
                                try {
                                    JSONObject record = new JSONObject(logArray.getString(i));
                                    updateEditHistoryData(record.getString("eventSeqTempId"), "Split");
                                } catch (JSONException e) {
                                    ErrorLog.mErrorLog(e);
                                }
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
        }
    }

    private void updateEditHistoryData(String eventSeqTempId, String type) {
        try (SQLiteDatabase database = this.getWritableDatabase()) {

            ContentValues values = new ContentValues();
            values.put("syncStatus", "error");
            // update returns the number of rows changed. An unknown id gives 0 and is not treated
            // as an error.
            long update = database.update("event_log_edit_history", values,
                    "id=?", new String[]{eventSeqTempId});
            Log.d(Common.LOG_TAG, type + "-->updateEditHistoryData-->" + update);

        } catch (SQLiteException se) {
            ErrorLog.sErrorLog(se);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
    }

    private void updateParentLog(String sEventSeqId) {
        try (SQLiteDatabase database = this.getWritableDatabase()) {
            ContentValues values = new ContentValues();
            values.put("syncStatus", "error");

            // Matching on eventSeqId can mark several history rows at once, for example three
            // edits of one event give 3.
            long update = database.update("event_log_edit_history", values,
                    "eventSeqId=?", new String[]{sEventSeqId});
            Log.d(Common.LOG_TAG, "Split-->updateParentLog-->" + update);

        } catch (SQLiteException se) {
            ErrorLog.sErrorLog(se);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
    }
}
