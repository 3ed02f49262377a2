package com.zenvirio.trucktax.eld.dbHelper;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.Constants;
import com.zenvirio.trucktax.eld.common.ErrorLog;
import java.util.Calendar;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Local SQLite store for ELD events; this method records an edit into event_log_edit_history and,
 * for annotations, expands it into rows of st_event_log_el.
 */
public class EventDbHandler extends SQLiteOpenHelper {

    private static int logId;
    private final AppController appController;

    /**
     * Writes one edit-history row built from the stored event (identity, vehicle and location
     * fields) overlaid with the edited fields from object; returns true only if that row was
     * inserted, and then starts a sync and a violation recheck.
     */
    public boolean saveEditHistory(JSONObject object) {
        try {
            Log.d(Common.LOG_TAG, "saveEditHistory-->" + object.toString());
            ContentValues contentValues = new ContentValues();
            try {
                // Without eventSeqId, or when no stored event matches it, contentValues stays
                // empty and the insert below is attempted with no columns.
                if (object.has("eventSeqId") && object.getString("eventSeqId") != null) {
                    // The stored row supplies the fields an edit may not change, so vehicle,
                    // location and device data always come from previousData rather than from the
                    // request.
                    JSONObject previousData = getEventDetailsBySeqId(object.getString("eventSeqId"));
                    if (previousData != null) {
                        contentValues.put("eventSeqId", previousData.has("eventSeqId") ? previousData.getString("eventSeqId") : null);
                        contentValues.put("user", previousData.has("user") ? previousData.getString("user") : null);
                        contentValues.put("ssid", previousData.has("ssid") ? previousData.getString("ssid") : null);
                        contentValues.put("vin", previousData.has("vin") ? previousData.getString("vin") : null);
                        contentValues.put("eventResequenceId", object.has("eventResequenceId") ? object.getString("eventResequenceId") : null);
                        contentValues.put("recordStatus", object.has("recordStatus") ? object.getString("recordStatus") : null);
                        contentValues.put("recordOrigin", object.has("recordOrigin") ? object.getString("recordOrigin") : null);
                        contentValues.put("eventType", object.has("eventType") ? object.getString("eventType") : null);
                        contentValues.put("eventCode", object.has("eventCode") ? object.getString("eventCode") : null);
                        contentValues.put("eventDateTime", object.has("eventDateTime") ? object.getString("eventDateTime") : null);
                        contentValues.put("homeTerminalTime", object.has("homeTerminalTime") ? object.getString("homeTerminalTime") : null);
                        contentValues.put("vehicleSpeed", previousData.has("vehicleSpeed") ? previousData.getString("vehicleSpeed") : null);
                        contentValues.put("vehicleHours", previousData.has("vehicleHours") ? previousData.getString("vehicleHours") : null);
                        contentValues.put("vehicleMiles", previousData.has("vehicleMiles") ? previousData.getString("vehicleMiles") : null);
                        contentValues.put("engineTime", previousData.has("engineTime") ? previousData.getString("engineTime") : null);
                        contentValues.put("latitude", previousData.has("latitude") ? previousData.getString("latitude") : null);
                        contentValues.put("longitude", previousData.has("longitude") ? previousData.getString("longitude") : null);
                        contentValues.put("distanceCordinates", previousData.has("distanceCordinates") ? previousData.getString("distanceCordinates") : null);
                        contentValues.put("malFuncIndicator", object.has("malFuncIndicator") ? object.getString("malFuncIndicator") : null);
                        contentValues.put("malFunctionDiagnoseStat", object.has("malFunctionDiagnoseStat") ? object.getString("malFunctionDiagnoseStat") : null);
                        contentValues.put("ddeIndicator", object.has("ddeIndicator") ? object.getString("ddeIndicator") : null);
                        contentValues.put("checkSumValue", object.has("checkSumValue") ? object.getString("checkSumValue") : null);
                        contentValues.put("shippingNumber", previousData.has("shippingNumber") ? previousData.getString("shippingNumber") : null);
                        contentValues.put("activeStatus", object.has("activeStatus") ? object.getString("activeStatus") : null);
                        long timestamp = Calendar.getInstance().getTimeInMillis();
                        contentValues.put("createdAt", object.has("createdAt") ? object.getString("createdAt") : null);
                        contentValues.put("createdBy", previousData.has("user") ? previousData.getString("user") : null);
                        contentValues.put("modifiedAt", String.valueOf(timestamp));
                        contentValues.put("modifiedBy", previousData.has("user") ? previousData.getString("user") : null);
                        contentValues.put("companyId", previousData.has("companyId") ? previousData.getString("companyId") : null);
                        contentValues.put("modelnmake", previousData.has("modelnmake") ? previousData.getString("modelnmake") : null);
                        contentValues.put("osversion", previousData.has("osversion") ? previousData.getString("osversion") : null);
                        contentValues.put("firmwareVersion", previousData.has("firmwareVersion") ? previousData.getString("firmwareVersion") : null);
                        contentValues.put("timeZone", previousData.has("timeZone") ? previousData.getString("timeZone") : null);
                        contentValues.put("timeZoneId", previousData.has("timeZoneId") ? previousData.getString("timeZoneId") : null);
                        contentValues.put("accumEngineHours", previousData.has("accumEngineHours") ? previousData.getString("accumEngineHours") : null);
                        contentValues.put("accumEngineMiles", previousData.has("accumEngineMiles") ? previousData.getString("accumEngineMiles") : null);
                        contentValues.put("malFuncDesc", object.has("malFuncDesc") ? object.getString("malFuncDesc") : null);
                        contentValues.put("certificationDate", previousData.has("certificationDate") ? previousData.getString("certificationDate") : null);
                        contentValues.put("editType", object.has("editType") ? object.getString("editType") : null);
                        // nComments and nLocation take precedence over eventComments and
                        // locationDescription when both are present.
                        contentValues.put("eventComments", object.has("nComments") ? object.getString("nComments") : object.has("eventComments") ? object.getString("eventComments") : null);
                        contentValues.put("locationDescription", object.has("nLocation") ? object.getString("nLocation") : object.has("locationDescription") ? object.getString("locationDescription") : null);
                        contentValues.put("syncStatus", "pending");
                        // getInt throws JSONException if eventCode is absent or not numeric; that
                        // is caught below and leaves the fields put so far in place.
                        if (object.getInt("eventCode") == 3) {
                            contentValues.put("annotateStatus", 1);
                        }
                        // This overwrites the firmwareVersion put above with the value from
                        // object, and getString throws when object lacks the key, so a stored
                        // firmwareVersion requires one in the request.
                        contentValues.put("firmwareVersion", previousData.has("firmwareVersion") ? object.getString("firmwareVersion") : null);
                    }
                }
            } catch (JSONException e) {
                ErrorLog.mErrorLog(e);
            }
            boolean result = false;
            try (SQLiteDatabase database = getWritableDatabase()) {
                // insertOrThrow raises SQLiteException on failure, which lands in the handler that
                // creates the history table.
                result = database.insertOrThrow("event_log_edit_history", null, contentValues) > 0;
                // Event code 3 with the annotated ranges present additionally writes up to three
                // rows into st_event_log_el: a code 3 row at the original start, a code 1 row at
                // the annotated start, and a code 3 row at the annotated end.
                if (result && object.getInt("eventCode") == 3) {
                    boolean firstAnnotateRecord;
                    long eventDateTime = Long.parseLong(object.getString("eventDateTime"));
                    long homeTerminalTime = Long.parseLong(object.getString("homeTerminalTime"));
                    // All seven keys must be present; otherwise only the history row is written.
                    if (object.has("annotatedStartHT") && object.has("annotatedStartET")) {
                        if (object.has("annotatedEndHT") && object.has("annotatedEndET") &&
                                object.has("homeTerminalTime") && object.has("eventDateTime") &&
                                object.has("eventDateTimeEnd")) {
                            contentValues.remove("editType");
                            contentValues.remove("activeStatus");
                            contentValues.put("activeStatus", true);
                            contentValues.put("annotateStatus", 1);
                            contentValues.put("sequence_number", -1);
                            contentValues.put("recordStatus", 1);
                            contentValues.put("checkSumValue", "");
                            // Sequence ids for the derived rows are taken consecutively from this
                            // base, e.g. base 50 gives 50, 51 and 52 when all three rows are
                            // written.
                            int signedLogIdValue = getLogId();
                            // One wall-clock value stamps every derived row, bumped by 1 ms per
                            // later row so createdAt and time_stamp_utc keep their insert order.
                            long createAtValue = Calendar.getInstance().getTimeInMillis();
                            contentValues.remove("homeTerminalTime");
                            contentValues.put("homeTerminalTime", homeTerminalTime);
                            contentValues.remove("eventDateTime");
                            contentValues.put("eventDateTime", eventDateTime);
                            contentValues.remove("createdAt");
                            contentValues.put("createdAt", String.valueOf(createAtValue));
                            contentValues.remove("modifiedAt");
                            contentValues.put("modifiedAt", String.valueOf(createAtValue));
                            contentValues.remove("time_stamp_utc");
                            contentValues.put("time_stamp_utc", createAtValue);
                            contentValues.remove("event_source");
                            contentValues.put("event_source", 1);
                            contentValues.remove("eventType");
                            contentValues.put("eventType", 1);

                            // When the annotation starts later than the event, the event itself is
                            // kept as a separate row with the edited code, ahead of the annotated
                            // rows.
                            if (!Constants.isTimeEqual(object.getString("eventDateTime"), object.getString("annotatedStartET"))) {
                                if (contentValues.containsKey("eventResequenceId")) {
                                    contentValues.remove("eventResequenceId");
                                }
                                // Clearing eventResequenceId keeps the derived rows from
                                // inheriting the edited event's resequence link.
                                firstAnnotateRecord = false;
                                contentValues.remove("eventSeqId");
                                contentValues.put("eventSeqId", signedLogIdValue);
                                signedLogIdValue = signedLogIdValue + 1;

                                contentValues.remove("recordOrigin");
                                contentValues.put("recordOrigin", 5);
                                // Each derived insert opens and closes its own handle inside the
                                // outer one, and failures are only logged, so one failed row does
                                // not stop the others or change result.
                                try (SQLiteDatabase eventLogDb = getWritableDatabase()) {
                                    eventLogDb.insertOrThrow("st_event_log_el", null, contentValues);
                                } catch (SQLiteException e) {
                                    ErrorLog.sErrorLog(e);
                                } catch (Exception e) {
                                    ErrorLog.mErrorLog(e);
                                }
                            } else {
                                // The annotation starts exactly at the event, so the code 1 row
                                // below reuses the event's own times.
                                firstAnnotateRecord = true;
                            }

                            contentValues.remove("eventSeqId");
                            contentValues.put("eventSeqId", signedLogIdValue);
                            signedLogIdValue = signedLogIdValue + 1;
                            if (contentValues.containsKey("eventResequenceId")) {
                                contentValues.remove("eventResequenceId");
                            }
                            contentValues.remove("recordOrigin");
                            contentValues.put("recordOrigin", 5);
                            // Moves the code 1 row to the annotated start; when that equals the
                            // original start the copied event times are already correct.
                            if (!firstAnnotateRecord) {
                                createAtValue += 1;
                                contentValues.remove("createdAt");
                                contentValues.put("createdAt", String.valueOf(createAtValue));
                                contentValues.remove("modifiedAt");
                                contentValues.put("modifiedAt", String.valueOf(createAtValue));
                                contentValues.remove("eventDateTime");
                                contentValues.put("eventDateTime", Long.parseLong(object.getString("annotatedStartET")));
                                contentValues.remove("homeTerminalTime");
                                contentValues.put("homeTerminalTime", Long.parseLong(object.getString("annotatedStartHT")));
                                contentValues.remove("time_stamp_utc");
                                contentValues.put("time_stamp_utc", createAtValue);
                            }
                            contentValues.remove("eventCode");
                            contentValues.put("eventCode", 1);
                            try (SQLiteDatabase eventLogDb = getWritableDatabase()) {
                                eventLogDb.insertOrThrow("st_event_log_el", null, contentValues);
                            } catch (SQLiteException e) {
                                ErrorLog.sErrorLog(e);
                            } catch (Exception e) {
                                ErrorLog.mErrorLog(e);
                            }
                            // A closing code 3 row is written only when the annotated end differs
                            // from the event's end; otherwise the following event already marks
                            // it.
                            if (!Constants.isTimeEqual(object.getString("eventDateTimeEnd"), object.getString("annotatedEndET"))) {
                                // 1 ms after the code 1 row, e.g. createdAt T, T+1, T+2 across the
                                // three rows.
                                createAtValue += 1;
                                contentValues.remove("eventSeqId");
                                contentValues.put("eventSeqId", signedLogIdValue);
                                contentValues.remove("eventCode");
                                contentValues.put("eventCode", 3);
                                contentValues.remove("eventDateTime");
                                contentValues.remove("createdAt");
                                contentValues.put("createdAt", String.valueOf(createAtValue));
                                contentValues.remove("modifiedAt");
                                contentValues.put("modifiedAt", String.valueOf(createAtValue));
                                // eventSeqId here is the third consecutive id, so signedLogIdValue
                                // needs no further bump after this row.
                                contentValues.put("eventDateTime", Long.parseLong(object.getString("annotatedEndET")));
                                contentValues.remove("homeTerminalTime");
                                contentValues.put("homeTerminalTime", Long.parseLong(object.getString("annotatedEndHT")));
                                contentValues.remove("time_stamp_utc");
                                contentValues.put("time_stamp_utc", createAtValue);
                                try (SQLiteDatabase eventLogDb = getWritableDatabase()) {
                                    eventLogDb.insertOrThrow("st_event_log_el", null, contentValues);
                                } catch (SQLiteException e) {
                                    ErrorLog.sErrorLog(e);
                                } catch (Exception e) {
                                    ErrorLog.mErrorLog(e);
                                }
                            }
                        }
                    }
                }
            } catch (SQLiteException e) {
                // The history table may be missing; create it for the next attempt
                try (SQLiteDatabase db = getWritableDatabase()) {
                    String CREATE_EVENT_LOGS_EDIT_HISTORY_TABLE = "CREATE TABLE IF NOT EXISTS event_log_edit_history" + "(" +
                            "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                            "eventSeqId BIGINT, " +
                            "editType TEXT, " +
                            "user BIGINT, " +
                            "ssid BIGINT, " +
                            "vin TEXT, " +
                            "eventResequenceId TEXT, " +
                            "recordStatus BIGINT, " +
                            "recordOrigin BIGINT, " +
                            "eventType BIGINT, " +
                            "eventCode BIGINT, " +
                            "eventDateTime TEXT, " +
                            "homeTerminalTime TEXT, " +
                            "vehicleMiles TEXT, " +
                            "vehicleSpeed TEXT, " +
                            "vehicleHours TEXT, " +
                            "engineTime TEXT, " +
                            "latitude TEXT, " +
                            "longitude TEXT, " +
                            "distanceCordinates TEXT, " +
                            "malFuncIndicator TEXT, " +
                            "malFunctionDiagnoseStat TEXT, " +
                            "ddeIndicator TEXT, " +
                            "eventComments TEXT, " +
                            "locationDescription TEXT, " +
                            "checkSumValue TEXT, " +
                            "shippingNumber TEXT, " +
                            "activeStatus TEXT, " +
                            "createdAt TEXT, " +
                            "createdBy TEXT, " +
                            "modifiedAt TEXT, " +
                            "modifiedBy TEXT, " +
                            "companyId BIGINT, " +
                            "modelnmake TEXT, " +
                            "osversion TEXT, " +
                            "firmwareVersion TEXT, " +
                            "timeZone TEXT, " +
                            "timeZoneId TEXT, " +
                            "accumEngineHours TEXT, " +
                            "accumEngineMiles TEXT, " +
                            "malFuncDesc TEXT, " +
                            "certificationDate TEXT, " +
                            "syncStatus TEXT, " +
                            "coDriverIntermediate BIGINT, " +
                            "reqTimestamp TEXT, " +
                            "sequence_number BIGINT, " +
                            "time_stamp_utc BIGINT, " +
                            "event_source BIGINT, " +
                            "annotateStatus BIGINT" +
                            ");";
                    // IF NOT EXISTS makes this a no-op when the table already exists, so a failed
                    // insert for another reason only gets logged.
                    db.execSQL(CREATE_EVENT_LOGS_EDIT_HISTORY_TABLE);
                } catch (SQLiteException e1) {
                    ErrorLog.sErrorLog(e1);
                } catch (Exception e1) {
                    ErrorLog.mErrorLog(e1);
                }
                ErrorLog.mErrorLog(e);
                // result stays false even when the table was just created, so the edit is not
                // retried here and the caller sees a failure.
                result = false;
            } catch (Exception e) {
                // JSON and number parse errors in the annotation step end up here; the history row
                // is already inserted, so result can still be true.
                ErrorLog.mErrorLog(e);
            }
            if (result) {
                // Sync and violation recomputation run only after a stored history row, never for
                // failed inserts.
                appController.initiateSyncProcess();
                appController.updateLogSetForViolation(-1L, null);
            }
            Log.d(Common.LOG_TAG, "saveEditHistory Result: " + result);
            return result;
        } catch (Throwable thrown) {
            // Every Throwable is passed to rethrow$ and thrown from there, so callers see checked
            // exceptions unwrapped.
            throw rethrow$(thrown);
        }
    }

}
