package com.zenvirio.trucktax.eld.dbHelper;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.ErrorLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventDbHandler extends SQLiteOpenHelper {
    private final AppController appController;

    /**
     * Copies the known keys of an event into a new row of st_event_log_el. A key that is missing
     * from the JSON is stored as null. Returns true only when the insert gives a positive row id.
     * Any failure is logged and returns false.
     */
    private boolean insertEventDetails(JSONObject eventDetails){
        ContentValues values;
        boolean bResult = false;
        // try-with-resources closes the database when the insert finishes, including when it
        // throws.
        try (SQLiteDatabase db = this.getWritableDatabase()) {
            values = new ContentValues();
            values.put("eventSeqId", eventDetails.has("eventSeqId") ? eventDetails.getString("eventSeqId") : null);
            values.put("user", eventDetails.has("user") ? eventDetails.getString("user") : null);
            values.put("ssid", eventDetails.has("ssid") ? eventDetails.getString("ssid") : null);
            values.put("vin", eventDetails.has("vin") ? eventDetails.getString("vin") : null);
            values.put("eventResequenceId", eventDetails.has("eventResequenceId") ? eventDetails.getString("eventResequenceId") : null);
            values.put("recordStatus", eventDetails.has("recordStatus") ? eventDetails.getString("recordStatus") : null);
            values.put("recordOrigin", eventDetails.has("recordOrigin") ? eventDetails.getString("recordOrigin") : null);
            values.put("eventType", eventDetails.has("eventType") ? eventDetails.getString("eventType") : null);
            values.put("eventCode", eventDetails.has("eventCode") ? eventDetails.getString("eventCode") : null);
            values.put("eventDateTime", eventDetails.has("eventDateTime") ? eventDetails.getString("eventDateTime") : null);
            values.put("homeTerminalTime", eventDetails.has("homeTerminalTime") ? eventDetails.getString("homeTerminalTime") : null);
            values.put("vehicleMiles", eventDetails.has("vehicleMiles") ? eventDetails.getString("vehicleMiles") : null);
            values.put("vehicleSpeed", eventDetails.has("vehicleSpeed") ? eventDetails.getString("vehicleSpeed") : null);
            values.put("vehicleHours", eventDetails.has("vehicleHours") ? eventDetails.getString("vehicleHours") : null);
            values.put("engineTime", eventDetails.has("engineTime") ? eventDetails.getString("engineTime") : null);
            values.put("latitude", eventDetails.has("latitude") ? eventDetails.getString("latitude") : null);
            values.put("longitude", eventDetails.has("longitude") ? eventDetails.getString("longitude") : null);
            values.put("distanceCordinates", eventDetails.has("distanceCordinates") ? eventDetails.getString("distanceCordinates") : null);
            values.put("malFuncIndicator", eventDetails.has("malFuncIndicator") ? eventDetails.getString("malFuncIndicator") : null);
            values.put("malFunctionDiagnoseStat", eventDetails.has("malFunctionDiagnoseStat") ? eventDetails.getString("malFunctionDiagnoseStat") : null);
            values.put("ddeIndicator", eventDetails.has("ddeIndicator") ? eventDetails.getString("ddeIndicator") : null);
            values.put("eventComments", eventDetails.has("eventComments") ? eventDetails.getString("eventComments") : null);
            values.put("locationDescription", eventDetails.has("locationDescription") ? eventDetails.getString("locationDescription") : null);
            values.put("checkSumValue", eventDetails.has("checkSumValue") ? eventDetails.getString("checkSumValue") : null);
            values.put("shippingNumber", eventDetails.has("shippingNumber") ? eventDetails.getString("shippingNumber") : null);
            values.put("activeStatus", eventDetails.has("activeStatus") ? eventDetails.getString("activeStatus") : null);
            values.put("createdAt", eventDetails.has("createdAt") ? eventDetails.getString("createdAt") : null);
            values.put("modifiedAt", eventDetails.has("modifiedAt") ? eventDetails.getString("modifiedAt") : null);
            // createdBy and modifiedBy both take their value from "user", not from keys of their
            // own.
            values.put("createdBy", eventDetails.has("user") ? eventDetails.getString("user") : null);
            values.put("modifiedBy", eventDetails.has("user") ? eventDetails.getString("user") : null);
            values.put("companyId", eventDetails.has("companyId") ? eventDetails.getString("companyId") : null);
            values.put("modelnmake", eventDetails.has("modelnmake") ? eventDetails.getString("modelnmake") : null);
            values.put("osversion", eventDetails.has("osversion") ? eventDetails.getString("osversion") : null);
            values.put("firmwareVersion", eventDetails.has("firmwareVersion") ? eventDetails.getString("firmwareVersion") : null);
            values.put("timeZone", eventDetails.has("timeZone") ? eventDetails.getString("timeZone") : null);
            values.put("timeZoneId", eventDetails.has("timeZoneId") ? eventDetails.getString("timeZoneId") : null);
            values.put("accumEngineHours", eventDetails.has("accumEngineHours") ? eventDetails.getString("accumEngineHours") : null);
            values.put("accumEngineMiles", eventDetails.has("accumEngineMiles") ? eventDetails.getString("accumEngineMiles") : null);
            values.put("malFuncDesc", eventDetails.has("malFuncDesc") ? eventDetails.getString("malFuncDesc") : null);
            values.put("certificationDate", eventDetails.has("certificationDate") ? eventDetails.getString("certificationDate") : null);

            // annotateStatus is stored as an integer. A value that is not numeric throws
            // NumberFormatException, which the general catch logs, and no row is inserted.
            if (eventDetails.has("annotateStatus")) {
                Log.d(Common.LOG_TAG, "Entering annotation status: " + eventDetails.getString("annotateStatus"));
                values.remove("annotateStatus");
                values.put("annotateStatus", Integer.parseInt(eventDetails.getString("annotateStatus")));
            }
            // Every row inserted here is marked "complete", whatever syncStatus the input JSON
            // holds.
            values.put("syncStatus", "complete");
            // insertOrThrow raises SQLException on a constraint failure instead of returning -1.
            // SQLiteException is a subclass, so that case goes to the ErrorLog.sErrorLog handler.
            bResult = (db.insertOrThrow("st_event_log_el", null, values) > 0);
        } catch (JSONException e) {
            ErrorLog.jErrorLog(e);
        } catch (SQLiteException e) {
            ErrorLog.sErrorLog(e);
        } catch (Exception e){
            ErrorLog.mErrorLog(e);
        }
        return bResult;
    }

    // Completed logs are recorded as edit history; pending ones are reassigned when already
    // requested, otherwise recorded as edit history. Each save is retried once on failure.
    public void saveUnidentifiedLogs(JSONArray selectedList, String sComments) {
        boolean bResult = false;
        for (int i = 0; i < selectedList.length(); i++) {

            try {
                // Each element is read with getString and re-parsed, so an element can be a
                // JSONObject or its JSON text. A malformed element throws JSONException, which
                // skips only that element.
                JSONObject data = new JSONObject(selectedList.getString(i));
                // A status other than "complete" or "pending" matches neither branch, so that
                // element is skipped and bResult keeps the value from the previous element.
                if (data.getString("syncStatus").equals("complete")) {
                    JSONObject logDetails = new JSONObject();
                    logDetails.put("eventSeqId", data.getString("eventSeqId"));
                    // The editType is "dutyStatus-" plus the sequence id, so the sequence id 42
                    // gives "dutyStatus-42".
                    logDetails.put("editType", "dutyStatus-" + data.getString("eventSeqId"));
                    // The user comes from the logged-in driver's loginId. If the driver details
                    // have no loginId, the JSONException skips this element.
                    logDetails.put("user", appController.getDriverDetails().getString("loginId"));
                    logDetails.put("eventComments", sComments);
                    bResult = saveEditHistory(logDetails);
                    Log.d(Common.LOG_TAG, "1saveUnidentifiedLogs::complete-->".concat(String.valueOf(bResult)));
                    // The single retry sends the same logDetails object a second time. If the
                    // retry also fails, nothing else is tried.
                    if (!bResult) {
                        bResult = saveEditHistory(logDetails);
                        Log.d(Common.LOG_TAG, "1saveUnidentifiedLogs::complete-->".concat(String.valueOf(bResult)));
                    }
                }
                if (data.getString("syncStatus").equals("pending")) {
                    // Only a pending log that isSynced reports true is reassigned. Any other
                    // pending log is recorded as edit history, the same way as a completed one.
                    if (isSynced(data)) {
                        bResult = assignUnidentifiedLogs(data, sComments);
                        Log.d(Common.LOG_TAG, "saveUnidentifiedLogs::pending-->".concat(String.valueOf(bResult)));
                        if (!bResult) {
                            bResult = assignUnidentifiedLogs(data, sComments);
                            Log.d(Common.LOG_TAG, "saveUnidentifiedLogs::pending-->".concat(String.valueOf(bResult)));
                        }
                    } else {
                        JSONObject logDetails = new JSONObject();
                        logDetails.put("eventSeqId", data.getString("eventSeqId"));
                        logDetails.put("editType", "dutyStatus-" + data.getString("eventSeqId"));
                        logDetails.put("user", appController.getDriverDetails().getString("loginId"));
                        logDetails.put("eventComments", sComments);
                        bResult = saveEditHistory(logDetails);
                        Log.d(Common.LOG_TAG, "2saveUnidentifiedLogs::complete-->".concat(String.valueOf(bResult)));
                        if (!bResult) {
                            bResult = saveEditHistory(logDetails);
                            Log.d(Common.LOG_TAG, "2saveUnidentifiedLogs::complete-->".concat(String.valueOf(bResult)));
                        }
                    }
                }
            } catch (JSONException e) {
                // A JSON failure is printed and the loop moves on. The method never reports
                // failure to its caller.
                e.printStackTrace();
            }

        }
        // Only the result of the last element is logged. An earlier failure is hidden if a later
        // element succeeds, and an empty list logs false.
        Log.d(Common.LOG_TAG, "saveUnidentifiedLogs::Result-->".concat(String.valueOf(bResult)));
    }

}
