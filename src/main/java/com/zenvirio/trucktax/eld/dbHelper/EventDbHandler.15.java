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
import org.json.JSONException;
import org.json.JSONObject;

// ******************************************
// This helper contains methods to perform operations on event related tables
// ******************************************
public class EventDbHandler extends SQLiteOpenHelper {
    private final AppController appController;

    // ***************************************************************
    // Insert data into EVENT_LOG_EDIT_HISTORY (for split records)
    //    Input: details of split records as a JSON object
    //    Returns: row id of the inserted record, or 0 on failure
    // ***************************************************************
    private long insertSplitInfo(JSONObject mSplitInfo) {
        // Stays 0 when building the values or inserting fails, which is what callers see as
        // failure.
        long insertResult = 0;
        try {
            ContentValues mSplitLogValues = new ContentValues();
            // A missing key stores SQL NULL; a present key is read with getString, so numbers and
            // booleans are stored as their text.
            mSplitLogValues.put("eventSeqId", (mSplitInfo.has("eventSeqId") ? mSplitInfo.getString("eventSeqId") : null));
            mSplitLogValues.put("user", (mSplitInfo.has("user") ? mSplitInfo.getString("user") : null));
            mSplitLogValues.put("ssid", (mSplitInfo.has("ssid") ? mSplitInfo.getString("ssid") : null));
            mSplitLogValues.put("vin", (mSplitInfo.has("vin") ? mSplitInfo.getString("vin") : null));
            mSplitLogValues.put("eventResequenceId", (mSplitInfo.has("eventResequenceId") ? mSplitInfo.getString("eventResequenceId") : null));
            mSplitLogValues.put("recordStatus", (mSplitInfo.has("recordStatus") ? mSplitInfo.getString("recordStatus") : null));
            mSplitLogValues.put("recordOrigin", (mSplitInfo.has("recordOrigin") ? mSplitInfo.getString("recordOrigin") : null));
            mSplitLogValues.put("eventType", (mSplitInfo.has("eventType") ? mSplitInfo.getString("eventType") : null));
            mSplitLogValues.put("eventDateTime", (mSplitInfo.has("eventDateTime") ? mSplitInfo.getString("eventDateTime") : null));
            mSplitLogValues.put("homeTerminalTime", (mSplitInfo.has("homeTerminalTime") ? mSplitInfo.getString("homeTerminalTime") : null));
            mSplitLogValues.put("vehicleMiles", (mSplitInfo.has("vehicleMiles") ? mSplitInfo.getString("vehicleMiles") : null));
            mSplitLogValues.put("vehicleSpeed", (mSplitInfo.has("vehicleSpeed") ? mSplitInfo.getString("vehicleSpeed") : null));
            mSplitLogValues.put("vehicleHours", (mSplitInfo.has("vehicleHours") ? mSplitInfo.getString("vehicleHours") : null));
            mSplitLogValues.put("engineTime", (mSplitInfo.has("engineTime") ? mSplitInfo.getString("engineTime") : null));
            mSplitLogValues.put("latitude", (mSplitInfo.has("latitude") ? mSplitInfo.getString("latitude") : null));
            mSplitLogValues.put("longitude", (mSplitInfo.has("longitude") ? mSplitInfo.getString("longitude") : null));
            mSplitLogValues.put("distanceCordinates", (mSplitInfo.has("distanceCordinates") ? mSplitInfo.getString("distanceCordinates") : null));
            mSplitLogValues.put("malFuncIndicator", (mSplitInfo.has("malFuncIndicator") ? mSplitInfo.getString("malFuncIndicator") : null));
            mSplitLogValues.put("malFunctionDiagnoseStat", (mSplitInfo.has("malFunctionDiagnoseStat") ? mSplitInfo.getString("malFunctionDiagnoseStat") : null));
            mSplitLogValues.put("ddeIndicator", (mSplitInfo.has("ddeIndicator") ? mSplitInfo.getString("ddeIndicator") : null));
            mSplitLogValues.put("locationDescription", (mSplitInfo.has("locationDescription") ? mSplitInfo.getString("locationDescription") : null));
            mSplitLogValues.put("checkSumValue", (mSplitInfo.has("checkSumValue") ? mSplitInfo.getString("checkSumValue") : null));
            mSplitLogValues.put("shippingNumber", (mSplitInfo.has("shippingNumber") ? mSplitInfo.getString("shippingNumber") : null));
            mSplitLogValues.put("activeStatus", (mSplitInfo.has("activeStatus") ? mSplitInfo.getString("activeStatus") : null));
            mSplitLogValues.put("createdAt", (mSplitInfo.has("createdAt") ? mSplitInfo.getString("createdAt") : null));
            mSplitLogValues.put("modifiedAt", (mSplitInfo.has("modifiedAt") ? mSplitInfo.getString("modifiedAt") : null));
            // createdBy and modifiedBy are both taken from the "user" key, not from keys of their
            // own.
            mSplitLogValues.put("createdBy", (mSplitInfo.has("user") ? mSplitInfo.getString("user") : null));
            mSplitLogValues.put("modifiedBy", (mSplitInfo.has("user") ? mSplitInfo.getString("user") : null));
            mSplitLogValues.put("companyId", (mSplitInfo.has("companyId") ? mSplitInfo.getString("companyId") : null));
            mSplitLogValues.put("modelnmake", (mSplitInfo.has("modelnmake") ? mSplitInfo.getString("modelnmake") : null));
            mSplitLogValues.put("osversion", (mSplitInfo.has("osversion") ? mSplitInfo.getString("osversion") : null));
            mSplitLogValues.put("firmwareVersion", (mSplitInfo.has("firmwareVersion") ? mSplitInfo.getString("firmwareVersion") : null));
            mSplitLogValues.put("timeZone", (mSplitInfo.has("timeZone") ? mSplitInfo.getString("timeZone") : null));
            mSplitLogValues.put("timeZoneId", (mSplitInfo.has("timeZoneId") ? mSplitInfo.getString("timeZoneId") : null));
            mSplitLogValues.put("accumEngineHours", (mSplitInfo.has("accumEngineHours") ? mSplitInfo.getString("accumEngineHours") : null));
            mSplitLogValues.put("accumEngineMiles", (mSplitInfo.has("accumEngineMiles") ? mSplitInfo.getString("accumEngineMiles") : null));
            mSplitLogValues.put("malFuncDesc", (mSplitInfo.has("malFuncDesc") ? mSplitInfo.getString("malFuncDesc") : null));
            mSplitLogValues.put("certificationDate", (mSplitInfo.has("certificationDate") ? mSplitInfo.getString("certificationDate") : null));
            mSplitLogValues.put("eventCode", (mSplitInfo.has("eventCode") ? mSplitInfo.getString("eventCode") : null));
            mSplitLogValues.put("eventComments", (mSplitInfo.has("eventComments") ? mSplitInfo.getString("eventComments") : null));
            mSplitLogValues.put("editType", (mSplitInfo.has("editType") ? mSplitInfo.getString("editType") : null));
            // Every new row starts as pending so getRemainingSyncCount and getEditHistoryLogData
            // will pick it up.
            mSplitLogValues.put("syncStatus", "pending");

            // The connection is closed when this block ends, so the insert is done before sync
            // starts below.
            try (SQLiteDatabase mSplitLogDataConnection = this.getWritableDatabase()) {
                insertResult = mSplitLogDataConnection.insertOrThrow("event_log_edit_history", null, mSplitLogValues);
            } catch (SQLiteException dbException) {
                ErrorLog.sErrorLog(dbException);
            } catch (Exception dbException) {
                ErrorLog.mErrorLog(dbException);
            }
        } catch (SQLiteException dbException) {
            ErrorLog.sErrorLog(dbException);
        } catch (JSONException dbException) {
            ErrorLog.jErrorLog(dbException);
        } catch (Exception dbException) {
            ErrorLog.mErrorLog(dbException);
        }

        // Sync and the violation refresh run only when a row was written; on any failure
        // insertResult stays 0 and neither runs.
        if (insertResult > 0) {
            appController.initiateSyncProcess();
            appController.updateLogSetForViolation(-1, null);
        }

        Log.d(Common.LOG_TAG, "insertSplitInfo Result: " + insertResult);
        return insertResult;
    }

    // ***************************************************************
    // Count items that need to be synced from EVENT_LOG_EDIT_HISTORY
    //    Input: none
    // ***************************************************************
    public long getRemainingSyncCount() {
        // Returns 0 when nothing is pending or on any error, so a 0 does not prove the table is
        // empty.
        long totallog = 0;
        try (SQLiteDatabase mRetrieveSplitDataConnection = this.getReadableDatabase()) {
            String[] mRetrievesplit_DataQueryParams = {"0", "pending"};
            // Rows with eventSeqId of 0 or less are never counted, even while still pending.
            try (Cursor mRetrieveSplitDataCursor = mRetrieveSplitDataConnection.query("event_log_edit_history", null, "eventSeqId>? and syncStatus=?", mRetrievesplit_DataQueryParams, null, null, "id", null)) {
                if (mRetrieveSplitDataCursor != null) {
                    if (mRetrieveSplitDataCursor.moveToFirst()) {
                        // getCount gives the number of matching rows, not a row id; moveToFirst
                        // only guards against an empty result, which leaves the count at 0.
                        totallog = mRetrieveSplitDataCursor.getCount();
                    }
                }
            } catch (SQLiteException mESE) {
                ErrorLog.sErrorLog(mESE);
            } catch (Exception dbException) {
                ErrorLog.mErrorLog(dbException);
            }
        } catch (SQLiteException e) {
            // Any SQLiteException while opening or querying for reading is treated as a missing
            // table: the table is created if absent and the count stays 0 for this call.
            try (SQLiteDatabase mCreateTableConnection = this.getWritableDatabase()) {
                // This column list must stay in step with the keys written by insertSplitInfo; a
                // key with no matching column makes insertOrThrow fail and that insert returns 0.
                String createTableSQL = "CREATE TABLE IF NOT EXISTS event_log_edit_history(id INTEGER PRIMARY KEY AUTOINCREMENT, eventSeqId BIGINT, editType TEXT, user BIGINT, ssid BIGINT, vin TEXT, eventResequenceId TEXT, recordStatus BIGINT, recordOrigin BIGINT, eventType BIGINT, eventCode BIGINT, eventDateTime TEXT, homeTerminalTime TEXT, vehicleMiles TEXT, vehicleSpeed TEXT, vehicleHours TEXT, engineTime TEXT, latitude TEXT, longitude TEXT, distanceCordinates TEXT, malFuncIndicator TEXT, malFunctionDiagnoseStat TEXT, ddeIndicator TEXT, eventComments TEXT, locationDescription TEXT, checkSumValue TEXT, shippingNumber TEXT, activeStatus TEXT, createdAt TEXT, createdBy TEXT, modifiedAt TEXT, modifiedBy TEXT, companyId BIGINT, modelnmake TEXT, osversion TEXT, firmwareVersion TEXT, timeZone TEXT, timeZoneId TEXT, accumEngineHours TEXT, accumEngineMiles TEXT, malFuncDesc TEXT, certificationDate TEXT, syncStatus TEXT, coDriverIntermediate BIGINT, reqTimestamp TEXT, sequence_number BIGINT, time_stamp_utc BIGINT, event_source BIGINT, annotateStatus BIGINT" + ");";
                mCreateTableConnection.execSQL(createTableSQL);
            } catch (SQLiteException mESE) {
                ErrorLog.sErrorLog(mESE);
            } catch (Exception dbException) {
                ErrorLog.mErrorLog(dbException);
            }
            ErrorLog.mErrorLog(e);
        } catch (Exception dbException) {
            ErrorLog.mErrorLog(dbException);
        }
        return totallog;
    }

    // ****************************************************************
    // Retrieve edit history log data from EVENT_LOG_EDIT_HISTORY
    //    Input: none
    //    Returns a JSON object containing the values or null
    // ****************************************************************
    public JSONObject getEditHistoryLogData() {
        // Stays null when no pending row exists or any step fails; callers must check for null.
        JSONObject editHistoryLogReturnData = null;
        try (SQLiteDatabase mRetrieveEditHistoryDataConnection = this.getReadableDatabase()) {
            String[] mRetrieveEditHistoryDataQueryParams = {"0", "pending", "null"};
            // The "null" argument is bound as the text 'null', not SQL NULL, so "id != ?" compares
            // against that string rather than excluding rows with no id; the query returns at most
            // one row, the oldest pending one by id.
            try (Cursor mRetrieveEditHistoryDataCursor = mRetrieveEditHistoryDataConnection.query("event_log_edit_history", null, "eventSeqId >? and syncStatus =? and id !=?", mRetrieveEditHistoryDataQueryParams, null, null, "id", "1")) {
                if (mRetrieveEditHistoryDataCursor.getCount() == 1) {
                    mRetrieveEditHistoryDataCursor.moveToFirst();
                    editHistoryLogReturnData = new JSONObject();

                    // Only the part before the first "-" is used as the type, e.g. "split-2"
                    // becomes "split"; a null editType column throws here and the method returns
                    // null through the catch below.
                    String mEditType = mRetrieveEditHistoryDataCursor.getString(mRetrieveEditHistoryDataCursor.getColumnIndex("editType")).split("-")[0];
                    editHistoryLogReturnData.put("type", mEditType);

                    if (mEditType.equals("dutyStatus")) {
                        // Cursor function returns null if no value is set in a column
                        // Ignore the value if it is null, empty or whitespace
                        String mEventCode = mRetrieveEditHistoryDataCursor.getString(mRetrieveEditHistoryDataCursor.getColumnIndex("eventCode"));
                        // Blank values are left out so the receiver never sees an empty or
                        // whitespace-only field.
                        if (!(((mEventCode == null) || (mEventCode.isEmpty())) || (mEventCode.trim().length() <= 0))) {
                            editHistoryLogReturnData.put("eventCode", mEventCode);
                        }

                        String mLocationDescription = mRetrieveEditHistoryDataCursor.getString(mRetrieveEditHistoryDataCursor.getColumnIndex("locationDescription"));
                        if (!(((mLocationDescription == null) || (mLocationDescription.isEmpty())) || (mLocationDescription.trim().length() <= 0))) {
                            editHistoryLogReturnData.put("locationDescription", mLocationDescription);
                        }

                        String mUser = mRetrieveEditHistoryDataCursor.getString(mRetrieveEditHistoryDataCursor.getColumnIndex("user"));
                        if (!(((mUser == null) || (mUser.isEmpty())) || (mUser.trim().length() <= 0))) {
                            editHistoryLogReturnData.put("user", mUser);
                        }


                        String mVMiles = mRetrieveEditHistoryDataCursor.getString(mRetrieveEditHistoryDataCursor.getColumnIndex("vehicleMiles"));
                        if (!(((mVMiles == null) || (mVMiles.isEmpty())) || (mVMiles.trim().length() <= 0))) {
                            editHistoryLogReturnData.put("vehicleMiles", mVMiles);
                            // The same stored value is sent under both keys, with no unit
                            // conversion.
                            editHistoryLogReturnData.put("vehicleMilesKM", mVMiles);
                        }
                    }

                    editHistoryLogReturnData.put("eventSeqId", mRetrieveEditHistoryDataCursor.getString(mRetrieveEditHistoryDataCursor.getColumnIndex("eventSeqId")));
                    editHistoryLogReturnData.put("eventSeqTempId", mRetrieveEditHistoryDataCursor.getString(mRetrieveEditHistoryDataCursor.getColumnIndex("id")));
                    editHistoryLogReturnData.put("eventComments", mRetrieveEditHistoryDataCursor.getString(mRetrieveEditHistoryDataCursor.getColumnIndex("eventComments")));

                    // Annotation status: true only when the column holds 1
                    editHistoryLogReturnData.put("eventComments", mRetrieveEditHistoryDataCursor.getString(mRetrieveEditHistoryDataCursor.getColumnIndex("eventComments")));
                    // getColumnIndex returns -1 when the column is absent, so tables created
                    // without annotateStatus report false instead of failing.
                    if (mRetrieveEditHistoryDataCursor.getColumnIndex("annotateStatus") > -1) {
                        editHistoryLogReturnData.put("annotateStatus", (mRetrieveEditHistoryDataCursor.getInt(mRetrieveEditHistoryDataCursor.getColumnIndex("annotateStatus")) == 1));
                    } else {
                        editHistoryLogReturnData.put("annotateStatus", false);
                    }

                    // When type is split, add the split list as well
                    if (mEditType.equals("split")) {
                        // The connection is passed in because it is still open inside this try
                        // block; the returned object replaces the one built so far.
                        editHistoryLogReturnData = getSplitList(mRetrieveEditHistoryDataConnection, editHistoryLogReturnData, mRetrieveEditHistoryDataCursor.getString(mRetrieveEditHistoryDataCursor.getColumnIndex("eventSeqId")));
                    }

                    // Delete edits are sent without comments, so this must run after the comments
                    // are added above.
                    if (mEditType.equals("delete")) {
                        editHistoryLogReturnData.remove("eventComments");
                    }
                }
            } catch (SQLiteException mESE) {
                ErrorLog.sErrorLog(mESE);
            } catch (Exception dbException) {
                ErrorLog.mErrorLog(dbException);
            }
        } catch (SQLiteException mESE) {
            ErrorLog.sErrorLog(mESE);
        } catch (Exception dbException) {
            ErrorLog.mErrorLog(dbException);
        }

        // An empty string is logged when no row was read.
        Log.d(Common.LOG_TAG, "getEditHistoryLogData Result: " + (editHistoryLogReturnData != null ? editHistoryLogReturnData.toString() : ""));
        return editHistoryLogReturnData;
    }

}
