package com.zenvirio.trucktax.eld.dbHelper;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.ErrorLog;
import org.json.JSONException;
import org.json.JSONObject;

public class EventDbHandler extends SQLiteOpenHelper {

    private JSONObject getEditHistoryLogDataById(SQLiteDatabase db, long eventId) {
        JSONObject obj = null;
        String[] args = {"split" + "-" + eventId, "dutyStatus" + "-" + eventId,
                "delete" + "-" + eventId};

        // Matches rows whose editType is exactly "split-<id>", "dutyStatus-<id>" or "delete-<id>"
        // for this event; for eventId 42 the args are "split-42", "dutyStatus-42" and "delete-42".
        // Rows are ordered newest first, so only the latest such edit is read.
        try (Cursor mCursor = db.query("event_log_edit_history", null, "(editType=? OR editType=? " +
                "OR editType=? )", args, null, null, "createdAt desc")) {
            if (mCursor.getCount() > 0) {
                mCursor.moveToFirst();
                obj = new JSONObject();
                // The edit kind is the text before the first hyphen, so "dutyStatus-42" gives
                // "dutyStatus", which selects the switch branch below.
                String type = mCursor.getString(mCursor.getColumnIndex("editType"))
                        .split("-")[0];
                obj.put("type", type);
                switch (type) {
                    case "delete":
                        obj.put("delete", "This log has been deleted.");
                        break;
                    case "split":
                        // getSplitList receives the partly built object and its return value
                        // replaces obj, so the common fields below are written onto whatever it
                        // returns.
                        obj = getSplitList(db, obj, mCursor.getString(mCursor.getColumnIndex(
                                "eventSeqId")));
                        break;
                    case "dutyStatus":
                        String eventCode = mCursor.getString(mCursor.getColumnIndex(
                                "eventCode"));
                        // Blank or whitespace-only values are skipped, so a key is present only
                        // when the edit row holds real text for it.
                        if (eventCode != null && eventCode.trim().length() > 0) {
                            obj.put("eventCode", eventCode);
                        }
                        String locationDescription = mCursor.getString(mCursor.getColumnIndex
                                ("locationDescription"));
                        if (locationDescription != null && locationDescription.trim().length() > 0) {
                            obj.put("locationDescription", locationDescription);
                        }
                        String eventComments = mCursor.getString(mCursor.getColumnIndex(
                                "eventComments"));
                        if (eventComments != null && eventComments.trim().length() > 0) {
                            obj.put("eventComments", eventComments);
                        }
                        String vehicleMiles = mCursor.getString(mCursor.getColumnIndex(
                                "vehicleMiles"));
                        if (vehicleMiles != null && vehicleMiles.trim().length() > 0) {
                            obj.put("vehicleMiles", vehicleMiles);
                        }
                        break;
                    default:
                        // other edit types only get the common fields below
                        break;
                }
                obj.put("eventSeqId", mCursor.getString(mCursor.getColumnIndex(
                        "eventSeqId")));
                obj.put("eventSeqTempId", mCursor.getString(mCursor.getColumnIndex(
                        "id")));
                // This runs after the switch and overwrites any eventComments set in the
                // dutyStatus branch, including with null or a blank value from the same row.
                obj.put("eventComments", mCursor.getString(mCursor.getColumnIndex(
                        "eventComments")));
            }
        } catch (SQLiteException e) {
            ErrorLog.sErrorLog(e);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        // The result is null when no matching edit row exists or when the query fails; callers
        // have to handle both cases.
        Log.d(Common.LOG_TAG, "getEditHistoryLogDataById Result: " + (obj != null ? obj.toString
                () : ""));
        return obj;
    }

    private boolean hasEditHistory(SQLiteDatabase db, long eventId) {
        boolean hasEditHis = false;
        // Unlike the lookup by id, this only counts edits whose syncStatus is "pending", so edits
        // that are already synced do not count as history here.
        String[] args = {"pending", "split" + "-" + eventId, "dutyStatus" + "-" +
                eventId, "delete" + "-" + eventId};
        try (Cursor mCursor = db.query("event_log_edit_history", null, "syncStatus=? AND " +
                "(editType =? OR editType =? OR editType=? )", args, null, null, null)) {
            if (mCursor.getCount() > 0)
                hasEditHis = true;
        } catch (SQLiteException e) {
            // the edit history table may be missing; create it
            db.execSQL("CREATE TABLE IF NOT EXISTS event_log_edit_history(id INTEGER PRIMARY " +
                    "KEY AUTOINCREMENT, eventSeqId BIGINT, editType TEXT, user BIGINT, ssid " +
                    "BIGINT, vin TEXT, eventResequenceId TEXT, recordStatus BIGINT, " +
                    "recordOrigin BIGINT, eventType BIGINT, eventCode BIGINT, eventDateTime " +
                    "TEXT, homeTerminalTime TEXT, vehicleMiles TEXT, vehicleSpeed TEXT, " +
                    "vehicleHours TEXT, engineTime TEXT, latitude TEXT, longitude TEXT, " +
                    "distanceCordinates TEXT, malFuncIndicator TEXT, malFunctionDiagnoseStat " +
                    "TEXT, ddeIndicator TEXT, eventComments TEXT, locationDescription TEXT, " +
                    "checkSumValue TEXT, shippingNumber TEXT, activeStatus TEXT, createdAt " +
                    "TEXT, createdBy TEXT, modifiedAt TEXT, modifiedBy TEXT, companyId BIGINT" +
                    ", modelnmake TEXT, osversion TEXT, firmwareVersion TEXT, timeZone TEXT, " +
                    "timeZoneId TEXT, accumEngineHours TEXT, accumEngineMiles TEXT, " +
                    "malFuncDesc TEXT, certificationDate TEXT, syncStatus TEXT, " +
                    "coDriverIntermediate BIGINT, reqTimestamp TEXT, sequence_number BIGINT, " +
                    "time_stamp_utc BIGINT, event_source BIGINT, annotateStatus BIGINT);");
            // After the table is created the method still returns false, because the failed query
            // produced no rows.
            ErrorLog.mErrorLog(e);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        Log.d(Common.LOG_TAG, "hasEditHistory Result: " + hasEditHis);
        return hasEditHis;
    }

    private JSONObject getEventDetailsBySeqId(String eventSeqId) {
        JSONObject result = null;
        // try-with-resources closes the database handle when the method exits, not just the
        // cursor.
        try (SQLiteDatabase db = this.getReadableDatabase()) {
            String[] args = {eventSeqId};
            try (Cursor c = db.query("st_event_log_el", null, "eventSeqId=?", args, null, null,
                    null)) {
                if (c != null) {
                    // Only the first matching row is copied; the result stays null when eventSeqId
                    // matches nothing.
                    if (c.moveToFirst()) {
                        result = new JSONObject();
                        // Each column is read with getString, so numeric columns are stored in the
                        // JSON as strings and NULL columns are added with a null value.
                        for (int i = 0; i < c.getColumnCount(); i++)
                            result.put(c.getColumnName(i), c.getString(c.getColumnIndex(c
                                    .getColumnName(i))));
                    }
                }
            }
        } catch (JSONException e) {
            ErrorLog.jErrorLog(e);
        } catch (SQLiteException e) {
            ErrorLog.sErrorLog(e);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        Log.d(Common.LOG_TAG, "getEventDetailsBySeqId Result: " + (result != null ? result
                .toString() : ""));
        return result;
    }

}
