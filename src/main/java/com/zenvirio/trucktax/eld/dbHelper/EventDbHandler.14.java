package com.zenvirio.trucktax.eld.dbHelper;

import android.content.ContentValues;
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
 * SQLite helper that writes driver log edits (splits and deletions) into the
 * event_log_edit_history table, and asks the AppController to sync them once they are stored.
 */
public class EventDbHandler extends SQLiteOpenHelper {

    /**
     * Used only after a successful write, to start syncing and, for deletions, to recompute
     * violations.
     */
    private final AppController appController;


    /**
     * Saves split history information to the database and initiates sync if successful.
     *
     * This method copies the details of the original event into a new row of the
     * edit history table. If that insertion succeeds, each split item is saved
     * as well. A sync process is triggered if the final result is successful.
     *
     * @param splitDetails JSON object containing:
     *                     - "eventSeqId": The sequence ID of the original event.
     *                     - "editType": The type of edit (e.g., "split").
     *                     - "splitList": A JSON array string with individual split entries.
     * @return {@code true} if the history record and the split details were saved;
     *         {@code false} otherwise.
     */
    public boolean saveSplitHistory(JSONObject splitDetails) {
        Log.d(Common.LOG_TAG, "saveSplitHistory-->" + splitDetails.toString());
        boolean isSplitHistorySaved = false;
        try {
            if (splitDetails.has("eventSeqId") && splitDetails.getString("eventSeqId") != null) {
                ContentValues values = new ContentValues();
                // Get log details by seq id
                JSONObject mEventDetails = getEventDetailsBySeqId(splitDetails.getString("eventSeqId"));
                // If no event matches the sequence id, nothing is written and the method returns
                // false.
                if (mEventDetails != null) {
                    values.put("eventSeqId", mEventDetails.has("eventSeqId") ? mEventDetails.getString("eventSeqId") : null);
                    values.put("user", mEventDetails.has("user") ? mEventDetails.getString("user") : null);
                    values.put("ssid", mEventDetails.has("ssid") ? mEventDetails.getString("ssid") : null);
                    values.put("vin", mEventDetails.has("vin") ? mEventDetails.getString("vin") : null);
                    values.put("eventResequenceId", mEventDetails.has("eventResequenceId") ? mEventDetails.getString("eventResequenceId") : null);
                    values.put("recordStatus", mEventDetails.has("recordStatus") ? mEventDetails.getString("recordStatus") : null);
                    values.put("recordOrigin", mEventDetails.has("recordOrigin") ? mEventDetails.getString("recordOrigin") : null);
                    values.put("eventType", mEventDetails.has("eventType") ? mEventDetails.getString("eventType") : null);
                    values.put("eventDateTime", mEventDetails.has("eventDateTime") ? mEventDetails.getString("eventDateTime") : null);
                    values.put("homeTerminalTime", mEventDetails.has("homeTerminalTime") ? mEventDetails.getString("homeTerminalTime") : null);
                    values.put("vehicleMiles", mEventDetails.has("vehicleMiles") ? mEventDetails.getString("vehicleMiles") : null);
                    values.put("vehicleSpeed", mEventDetails.has("vehicleSpeed") ? mEventDetails.getString("vehicleSpeed") : null);
                    values.put("vehicleHours", mEventDetails.has("vehicleHours") ? mEventDetails.getString("vehicleHours") : null);
                    values.put("engineTime", mEventDetails.has("engineTime") ? mEventDetails.getString("engineTime") : null);
                    values.put("latitude", mEventDetails.has("latitude") ? mEventDetails.getString("latitude") : null);
                    values.put("longitude", mEventDetails.has("longitude") ? mEventDetails.getString("longitude") : null);
                    values.put("distanceCordinates", mEventDetails.has("distanceCordinates") ? mEventDetails.getString("distanceCordinates") : null);
                    values.put("malFuncIndicator", mEventDetails.has("malFuncIndicator") ? mEventDetails.getString("malFuncIndicator") : null);
                    values.put("malFunctionDiagnoseStat", mEventDetails.has("malFunctionDiagnoseStat") ? mEventDetails.getString("malFunctionDiagnoseStat") : null);
                    values.put("ddeIndicator", mEventDetails.has("ddeIndicator") ? mEventDetails.getString("ddeIndicator") : null);
                    values.put("locationDescription", mEventDetails.has("locationDescription") ? mEventDetails.getString("locationDescription") : null);
                    values.put("checkSumValue", mEventDetails.has("checkSumValue") ? mEventDetails.getString("checkSumValue") : null);
                    values.put("shippingNumber", mEventDetails.has("shippingNumber") ? mEventDetails.getString("shippingNumber") : null);
                    values.put("activeStatus", mEventDetails.has("activeStatus") ? mEventDetails.getString("activeStatus") : null);
                    // One timestamp is shared by createdAt and modifiedAt here and by the split
                    // rows later, so all rows from one split carry the same time.
                    long timeStampInMillis = Calendar.getInstance().getTimeInMillis();
                    values.put("createdAt", String.valueOf(timeStampInMillis));
                    values.put("modifiedAt", String.valueOf(timeStampInMillis));
                    // The editor is recorded as the event's own user, not as whoever made the
                    // change.
                    values.put("createdBy", mEventDetails.has("user") ? mEventDetails.getString("user") : null);
                    values.put("modifiedBy", mEventDetails.has("user") ? mEventDetails.getString("user") : null);
                    values.put("companyId", mEventDetails.has("companyId") ? mEventDetails.getString("companyId") : null);
                    values.put("modelnmake", mEventDetails.has("modelnmake") ? mEventDetails.getString("modelnmake") : null);
                    values.put("osversion", mEventDetails.has("osversion") ? mEventDetails.getString("osversion") : null);
                    values.put("firmwareVersion", mEventDetails.has("firmwareVersion") ? mEventDetails.getString("firmwareVersion") : null);
                    values.put("timeZone", mEventDetails.has("timeZone") ? mEventDetails.getString("timeZone") : null);
                    values.put("timeZoneId", mEventDetails.has("timeZoneId") ? mEventDetails.getString("timeZoneId") : null);
                    values.put("accumEngineHours", mEventDetails.has("accumEngineHours") ? mEventDetails.getString("accumEngineHours") : null);
                    values.put("accumEngineMiles", mEventDetails.has("accumEngineMiles") ? mEventDetails.getString("accumEngineMiles") : null);
                    values.put("malFuncDesc", mEventDetails.has("malFuncDesc") ? mEventDetails.getString("malFuncDesc") : null);
                    values.put("certificationDate", mEventDetails.has("certificationDate") ? mEventDetails.getString("certificationDate") : null);
                    values.put("eventCode", mEventDetails.has("eventCode") ? mEventDetails.getString("eventCode") : null);
                    // editType comes from the request and not from the stored event. If it is
                    // missing, getString throws and the whole save reports false.
                    values.put("editType", splitDetails.getString("editType"));
                    // New history rows start as "pending" so that the sync process picks them up.
                    values.put("syncStatus", "pending");                //Default status for new record
                    // try-with-resources closes the database after this single insert.
                    try (SQLiteDatabase mDatabase = this.getWritableDatabase()) {
                        // insertOrThrow raises an error instead of returning -1, so a failed
                        // insert lands in the catch blocks and the flag stays false.
                        long results = mDatabase.insertOrThrow("event_log_edit_history", null, values);
                        // A row id above zero means the row was stored.
                        isSplitHistorySaved = results > 0;
                    } catch (SQLiteException sqe) {
                        ErrorLog.sErrorLog(sqe);
                    } catch (Exception e) {
                        ErrorLog.mErrorLog(e);
                    }
                    if (isSplitHistorySaved) {
                        // splitList is a string holding a JSON array rather than a nested array.
                        // If it fails to parse, control goes to the outer catch after the history
                        // row has already been written.
                        JSONArray mSplitList = new JSONArray(splitDetails.getString("splitList"));
                        // The original event's identity, timing and comments are removed so that
                        // each split can supply its own values in saveSplitDetails.
                        mEventDetails.remove("eventSeqId");
                        mEventDetails.remove("eventCode");
                        mEventDetails.remove("eventDateTime");
                        mEventDetails.remove("homeTerminalTime");
                        mEventDetails.remove("eventComments");
                        mEventDetails.remove("latitude");
                        // Split rows carry "X" for latitude and longitude instead of the original
                        // coordinates.
                        mEventDetails.put("latitude", "X");
                        mEventDetails.remove("longitude");
                        mEventDetails.put("longitude", "X");
                        mEventDetails.remove("createdAt");
                        // Split rows take the current time as a number here, while the history row
                        // stored it as a string. Both use the same instant as the history row.
                        mEventDetails.put("createdAt", timeStampInMillis);
                        mEventDetails.remove("modifiedAt");
                        mEventDetails.put("modifiedAt", timeStampInMillis);
                        mEventDetails.put("editType", splitDetails.getString("editType"));
                        // This overwrites the result of the history insert, so the method reports
                        // success only if the last split row was stored. The history row stays in
                        // the table even when this returns false.
                        isSplitHistorySaved = saveSplitDetails(mSplitList, mEventDetails);
                    }
                }
            }
        } catch (JSONException je) {
            // Any JSON error ends up here, including a missing editType or an unparseable
            // splitList. The method then makes sure the history table exists and reports false.
            ErrorLog.mErrorLog(je);
            // CREATE TABLE IF NOT EXISTS does nothing when the table is present, so this is
            // harmless to repeat. Its column list must stay in step with the keys written above.
            try (SQLiteDatabase mDatabase = this.getWritableDatabase()) {
                /*- Create a event_log_edit_history table if it is not exist -*/
                mDatabase.execSQL("CREATE TABLE IF NOT EXISTS event_log_edit_history(id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        "eventSeqId BIGINT, editType TEXT, user BIGINT, ssid BIGINT, vin TEXT, eventResequenceId TEXT, recordStatus BIGINT, recordOrigin BIGINT, " +
                        "eventType BIGINT, eventCode BIGINT, eventDateTime TEXT, homeTerminalTime TEXT, vehicleMiles TEXT, vehicleSpeed TEXT, vehicleHours TEXT, engineTime TEXT, " +
                        "latitude TEXT, longitude TEXT, distanceCordinates TEXT, malFuncIndicator TEXT, malFunctionDiagnoseStat TEXT, ddeIndicator TEXT, eventComments TEXT, " +
                        "locationDescription TEXT, checkSumValue TEXT, shippingNumber TEXT, activeStatus TEXT, createdAt TEXT, createdBy TEXT, modifiedAt TEXT, " +
                        "modifiedBy TEXT, companyId BIGINT, modelnmake TEXT, osversion TEXT, firmwareVersion TEXT, timeZone TEXT, timeZoneId TEXT, accumEngineHours TEXT, " +
                        "accumEngineMiles TEXT, malFuncDesc TEXT, certificationDate TEXT, syncStatus TEXT, coDriverIntermediate BIGINT, reqTimestamp TEXT, sequence_number BIGINT, " +
                        "time_stamp_utc BIGINT, event_source BIGINT, annotateStatus BIGINT);");
            } catch (SQLiteException sqe) {
                ErrorLog.sErrorLog(sqe);
            } catch (Exception e) {
                ErrorLog.mErrorLog(e);
            }
            // Reset explicitly, because the insert may already have set this to true before the
            // exception.
            isSplitHistorySaved = false;
        }
        if (isSplitHistorySaved) {
            // Sync starts only when both the history row and the last split row were saved.
            appController.initiateSyncProcess();
        }
        Log.d(Common.LOG_TAG, "saveSplitHistory Result: " + isSplitHistorySaved);
        return isSplitHistorySaved;
    }

    /**
     * Records the deletion of a duty change entry in the edit history table,
     * and triggers syncing and violation recalculation if successful.
     *
     * This method performs the following:
     * - Checks that the event sequence ID of the deletion request is present and not "0".
     * - Retrieves the existing event details.
     * - Inserts the delete action into the `event_log_edit_history` table.
     * - Initiates sync and violation recalculation if the insertion is successful.
     *
     * @param deletionDetails JSONObject containing:
     *                        - "eventSeqId": The sequence ID of the log to be deleted.
     * @return True if the delete history record was stored, false otherwise.
     */
    public boolean saveDeleteHistory(JSONObject deletionDetails) {
        Log.d(Common.LOG_TAG, "saveSplitHistory-->" + deletionDetails.toString());
        boolean isRecordInserted = false;
        try {
            // "0" is the sequence id given to unsynced split rows, so such ids are not recorded as
            // deletions. A missing id also skips the write.
            if (deletionDetails.has("eventSeqId") && !deletionDetails.getString("eventSeqId").equals("0")) {
                JSONObject mDeletedItemBySeqId = getEventDetailsBySeqId(deletionDetails.getString("eventSeqId"));
                if (mDeletedItemBySeqId != null) {
                    ContentValues values = new ContentValues();
                    values.put("eventSeqId", mDeletedItemBySeqId.has("eventSeqId") ? mDeletedItemBySeqId.getString("eventSeqId") : null);
                    values.put("user", mDeletedItemBySeqId.has("user") ? mDeletedItemBySeqId.getString("user") : null);
                    values.put("ssid", mDeletedItemBySeqId.has("ssid") ? mDeletedItemBySeqId.getString("ssid") : null);
                    values.put("vin", mDeletedItemBySeqId.has("vin") ? mDeletedItemBySeqId.getString("vin") : null);
                    values.put("eventResequenceId", mDeletedItemBySeqId.has("eventResequenceId") ? mDeletedItemBySeqId.getString("eventResequenceId") : null);
                    values.put("recordStatus", mDeletedItemBySeqId.has("recordStatus") ? mDeletedItemBySeqId.getString("recordStatus") : null);
                    values.put("recordOrigin", mDeletedItemBySeqId.has("recordOrigin") ? mDeletedItemBySeqId.getString("recordOrigin") : null);
                    values.put("eventType", mDeletedItemBySeqId.has("eventType") ? mDeletedItemBySeqId.getString("eventType") : null);
                    values.put("eventCode", mDeletedItemBySeqId.has("eventCode") ? mDeletedItemBySeqId.getString("eventCode") : null);
                    values.put("eventDateTime", mDeletedItemBySeqId.has("eventDateTime") ? mDeletedItemBySeqId.getString("eventDateTime") : null);
                    values.put("homeTerminalTime", mDeletedItemBySeqId.has("homeTerminalTime") ? mDeletedItemBySeqId.getString("homeTerminalTime") : null);
                    values.put("vehicleMiles", mDeletedItemBySeqId.has("vehicleMiles") ? mDeletedItemBySeqId.getString("vehicleMiles") : null);
                    values.put("vehicleSpeed", mDeletedItemBySeqId.has("vehicleSpeed") ? mDeletedItemBySeqId.getString("vehicleSpeed") : null);
                    values.put("vehicleHours", mDeletedItemBySeqId.has("vehicleHours") ? mDeletedItemBySeqId.getString("vehicleHours") : null);
                    values.put("engineTime", mDeletedItemBySeqId.has("engineTime") ? mDeletedItemBySeqId.getString("engineTime") : null);
                    values.put("latitude", mDeletedItemBySeqId.has("latitude") ? mDeletedItemBySeqId.getString("latitude") : null);
                    values.put("longitude", mDeletedItemBySeqId.has("longitude") ? mDeletedItemBySeqId.getString("longitude") : null);
                    values.put("distanceCordinates", mDeletedItemBySeqId.has("distanceCordinates") ? mDeletedItemBySeqId.getString("distanceCordinates") : null);
                    values.put("malFuncIndicator", mDeletedItemBySeqId.has("malFuncIndicator") ? mDeletedItemBySeqId.getString("malFuncIndicator") : null);
                    values.put("malFunctionDiagnoseStat", mDeletedItemBySeqId.has("malFunctionDiagnoseStat") ? mDeletedItemBySeqId.getString("malFunctionDiagnoseStat") : null);
                    values.put("ddeIndicator", mDeletedItemBySeqId.has("ddeIndicator") ? mDeletedItemBySeqId.getString("ddeIndicator") : null);
                    // Deletion history keeps the event's comments; the split history row does not
                    // copy them.
                    values.put("eventComments", mDeletedItemBySeqId.has("eventComments") ? mDeletedItemBySeqId.getString("eventComments") : null);
                    values.put("locationDescription", mDeletedItemBySeqId.has("locationDescription") ? mDeletedItemBySeqId.getString("locationDescription") : null);
                    values.put("checkSumValue", mDeletedItemBySeqId.has("checkSumValue") ? mDeletedItemBySeqId.getString("checkSumValue") : null);
                    values.put("shippingNumber", mDeletedItemBySeqId.has("shippingNumber") ? mDeletedItemBySeqId.getString("shippingNumber") : null);
                    values.put("activeStatus", mDeletedItemBySeqId.has("activeStatus") ? mDeletedItemBySeqId.getString("activeStatus") : null);
                    long timeStampInMillis = Calendar.getInstance().getTimeInMillis();
                    // A deletion keeps the original createdAt and stamps only modifiedAt, unlike a
                    // split, which resets both.
                    values.put("createdAt", mDeletedItemBySeqId.has("createdAt") ? mDeletedItemBySeqId.getString("createdAt") : null);
                    values.put("createdBy", mDeletedItemBySeqId.has("user") ? mDeletedItemBySeqId.getString("user") : null);
                    values.put("modifiedAt", String.valueOf(timeStampInMillis));
                    values.put("modifiedBy", mDeletedItemBySeqId.has("user") ? mDeletedItemBySeqId.getString("user") : null);
                    values.put("companyId", mDeletedItemBySeqId.has("companyId") ? mDeletedItemBySeqId.getString("companyId") : null);
                    values.put("modelnmake", mDeletedItemBySeqId.has("modelnmake") ? mDeletedItemBySeqId.getString("modelnmake") : null);
                    values.put("osversion", mDeletedItemBySeqId.has("osversion") ? mDeletedItemBySeqId.getString("osversion") : null);
                    values.put("firmwareVersion", mDeletedItemBySeqId.has("firmwareVersion") ? mDeletedItemBySeqId.getString("firmwareVersion") : null);
                    values.put("timeZone", mDeletedItemBySeqId.has("timeZone") ? mDeletedItemBySeqId.getString("timeZone") : null);
                    values.put("timeZoneId", mDeletedItemBySeqId.has("timeZoneId") ? mDeletedItemBySeqId.getString("timeZoneId") : null);
                    values.put("accumEngineHours", mDeletedItemBySeqId.has("accumEngineHours") ? mDeletedItemBySeqId.getString("accumEngineHours") : null);
                    values.put("accumEngineMiles", mDeletedItemBySeqId.has("accumEngineMiles") ? mDeletedItemBySeqId.getString("accumEngineMiles") : null);
                    values.put("malFuncDesc", mDeletedItemBySeqId.has("malFuncDesc") ? mDeletedItemBySeqId.getString("malFuncDesc") : null);
                    values.put("certificationDate", mDeletedItemBySeqId.has("certificationDate") ? mDeletedItemBySeqId.getString("certificationDate") : null);
                    // editType encodes the deleted sequence id, for example "delete-1234" for
                    // sequence id 1234.
                    values.put("editType", "delete-" + mDeletedItemBySeqId.getString("eventSeqId"));
                    values.put("syncStatus", "pending");                //Default status for new record
                    try (SQLiteDatabase mDatabase = this.getWritableDatabase()) {
                        long results = mDatabase.insertOrThrow("event_log_edit_history", null, values);
                        isRecordInserted = results > 0;
                    } catch (SQLiteException sqe) {
                        ErrorLog.sErrorLog(sqe);
                    } catch (Exception e) {
                        ErrorLog.mErrorLog(e);
                    }
                }
            }
        } catch (JSONException je) {
            // Same recovery as in saveSplitHistory: make sure the history table exists and report
            // false.
            try (SQLiteDatabase mDatabase = this.getWritableDatabase()) {
                /*- Create a event_log_edit_history table if it is not exist -*/
                mDatabase.execSQL("CREATE TABLE IF NOT EXISTS event_log_edit_history(id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        "eventSeqId BIGINT, editType TEXT, user BIGINT, ssid BIGINT, vin TEXT, eventResequenceId TEXT, recordStatus BIGINT, recordOrigin BIGINT, " +
                        "eventType BIGINT, eventCode BIGINT, eventDateTime TEXT, homeTerminalTime TEXT, vehicleMiles TEXT, vehicleSpeed TEXT, vehicleHours TEXT, engineTime TEXT, " +
                        "latitude TEXT, longitude TEXT, distanceCordinates TEXT, malFuncIndicator TEXT, malFunctionDiagnoseStat TEXT, ddeIndicator TEXT, eventComments TEXT, " +
                        "locationDescription TEXT, checkSumValue TEXT, shippingNumber TEXT, activeStatus TEXT, createdAt TEXT, createdBy TEXT, modifiedAt TEXT, " +
                        "modifiedBy TEXT, companyId BIGINT, modelnmake TEXT, osversion TEXT, firmwareVersion TEXT, timeZone TEXT, timeZoneId TEXT, accumEngineHours TEXT, " +
                        "accumEngineMiles TEXT, malFuncDesc TEXT, certificationDate TEXT, syncStatus TEXT, coDriverIntermediate BIGINT, reqTimestamp TEXT, sequence_number BIGINT, " +
                        "time_stamp_utc BIGINT, event_source BIGINT, annotateStatus BIGINT);");
            } catch (SQLiteException sqe) {
                ErrorLog.sErrorLog(sqe);
            } catch (Exception e) {
                ErrorLog.mErrorLog(e);
            }
            ErrorLog.mErrorLog(je);
            isRecordInserted = false;
        }
        // Sync and violation recalculation run only after the delete history row was inserted.
        if (isRecordInserted) {
            appController.initiateSyncProcess();
            // Called with -1L and null after every recorded deletion.
            appController.updateLogSetForViolation(-1L, null);
        }

        Log.d(Common.LOG_TAG, "saveDeleteHistory Result: " + isRecordInserted);
        return isRecordInserted;
    }

    /**
     * Saves split details to the local database.
     *
     * <p>This method iterates through a list of split JSON strings, constructs
     * records from them along with additional log details, and inserts them
     * into the database using the {@code insertSplitInfo} method.</p>
     *
     * @param mSplitList     A {@link JSONArray} of JSON strings, where each string represents a split entry.
     * @param mLogDetails    A {@link JSONObject} containing shared metadata (like truck/driver info) to be added to each split.
     * @return {@code true} if the last split detail was successfully inserted; {@code false} otherwise.
     */
    private synchronized boolean saveSplitDetails(JSONArray mSplitList, JSONObject mLogDetails) {
        long results;
        boolean isLogInserted = false;
        // An empty split list gives false. The caller then skips the sync, even though the history
        // row was already inserted.
        if (mSplitList.length() != 0) {
            for (int i = 0; i < mSplitList.length(); i++) {
                try {
                    // Each array element is itself a JSON string, so it is parsed separately. A
                    // malformed element is logged and skipped, and the loop goes on to the next
                    // one.
                    JSONObject mSplitObject = new JSONObject(mSplitList.getString(i));
                    // Each split row gets "0" as its sequence id because it is a new event.
                    // saveDeleteHistory refuses "0", so these rows cannot be passed to it for
                    // deletion.
                    mLogDetails.put("eventSeqId", "0");
                    // The same mLogDetails object is reused for every split. Only these four keys
                    // change between iterations; all other fields stay shared.
                    mLogDetails.put("eventCode", mSplitObject.getString("eventCode"));
                    mLogDetails.put("eventDateTime", mSplitObject.getString("eventDateTime"));
                    mLogDetails.put("homeTerminalTime", mSplitObject.getString("homeTerminalTime"));
                    // Passing null to the Android JSONObject put removes the key. A split without
                    // comments therefore does not inherit a comment from an earlier split.
                    mLogDetails.put("eventComments", mSplitObject.has("eventComments") ? mSplitObject.getString("eventComments") : null);
                    results = insertSplitInfo(mLogDetails);
                    // Only the last iteration sets the returned value. If an earlier split fails,
                    // that failure is lost when a later one succeeds.
                    isLogInserted = results > 0;
                } catch (JSONException e) {
                    isLogInserted = false;
                    ErrorLog.mErrorLog(e);
                }
            }
        }
        // The logged and returned value reflects only the final split.
        Log.d(Common.LOG_TAG, "saveSplitDetails Result: " + isLogInserted);
        return isLogInserted;
    }

}
