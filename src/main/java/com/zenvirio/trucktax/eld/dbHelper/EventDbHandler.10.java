package com.zenvirio.trucktax.eld.dbHelper;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.bean.enums.BuildVariants;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.Constants;
import com.zenvirio.trucktax.eld.common.ErrorLog;
import com.zenvirio.trucktax.eld.service.retrofit.model.GetDriverDutyForDayPojo;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Database handler for the event log data
 */
public class EventDbHandler extends SQLiteOpenHelper {

    private final AppController appController;

    /**
     * Save every event of the given list
     */
    public void saveEventInfo(final JSONArray resultObj, final String compId) {
        // Index 2 of the stack trace is the caller of this method, so the logged tag names whoever
        // called saveEventInfo, not saveEventInfo itself.
        String tag = Thread.currentThread().getStackTrace()[2].getMethodName();
        long result = 0;
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + "EventDbHandler - " + tag);

        // An empty array inserts nothing, and the log then reports a result of 0.
        int length = resultObj.length();
        if (length != 0) {
            JSONObject jsonResult = null;
            for (int i = 0; i < length; i++) {
                try {
                    jsonResult = new JSONObject(resultObj.getString(i));
                } catch (JSONException je) {
                    ErrorLog.mErrorLog(je);
                }

                // Each element is inserted on its own. A failed row does not stop the rest of the
                // batch.
                result = insertEventInfo(jsonResult, compId);
            }
        }

        // Only the row id of the last insert is logged. Earlier results are overwritten on each
        // pass.
        Log.d(Common.LOG_TAG, "saveEventInfo Result: " + result);
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + "EventDbHandler - " + tag);
    }

    /**
     * Typed counterpart of saveEventInfo. Each duty record is inserted separately through
     * insertEventInfoV11.
     */
    public void saveEventInfoV11(final List<GetDriverDutyForDayPojo> resultObj) {
        {
            String tag = Thread.currentThread().getStackTrace()[2].getMethodName();
            long result = 0;
            Log.i(Common.LOG_TAG, Constants.LOG_ENTER + "EventDbHandler - " + tag);

            int length = resultObj.size();
            if (length != 0) {
                for (int i = 0; i < length; i++) {
                    // Only the last insert's row id survives in result.
                    result = insertEventInfoV11(resultObj.get(i),"companyId");
                }
            }

            Log.d(Common.LOG_TAG, "saveEventInfo Result: " + result);
            Log.i(Common.LOG_TAG, Constants.LOG_EXIT + "EventDbHandler - " + tag);
        }
    }
    /**
     * Insert one event log row; missing values are stored as "-"
     */
    protected long insertEventInfo(final JSONObject resultObj, final String compId) {
        // The tag is taken from the caller's frame, so it names the method that requested this
        // insert.
        String tag = Thread.currentThread().getStackTrace()[2].getMethodName();
        long result = 0;
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + "EventDbHandler - " + tag);

        // try-with-resources closes the database after every row, so a batch opens and closes it
        // once per event.
        try (SQLiteDatabase db = this.getWritableDatabase()) {
            ContentValues values = new ContentValues();

            // has() alone is not enough here. A present but empty string is also stored as the "-"
            // placeholder.
            if (resultObj.has("eventSeqId") && !resultObj.getString("eventSeqId").isEmpty()) {
                values.put("eventSeqId", resultObj.getString("eventSeqId"));
            }else{
                values.put("eventSeqId", "-");
            }
            if (resultObj.has("eventResequenceId") && !resultObj.getString("eventResequenceId").isEmpty()) {
                values.put("eventResequenceId", resultObj.getString("eventResequenceId"));
            }else{
                values.put("eventResequenceId", "-");
            }
            if (resultObj.has("user") && !resultObj.getString("user").isEmpty()) {
                values.put("user", resultObj.getString("user"));
            } else {
                values.put("user", "-");
            }
            if (resultObj.has("companyId") && !resultObj.getString("companyId").isEmpty()) {
                values.put("companyId", resultObj.getString("companyId"));
            } else {
                // When the event carries no companyId, the caller's compId is used instead of "-".
                values.put("companyId", compId);
            }
            if (resultObj.has("recordStatus")&&!resultObj.getString("recordStatus").isEmpty()) {
                values.put("recordStatus", resultObj.getString("recordStatus"));
            }else{
                values.put("recordStatus", "-");
            }
            if (resultObj.has("recordOrigin") &&!resultObj.getString("recordOrigin").isEmpty()) {
                values.put("recordOrigin", resultObj.getString("recordOrigin"));
            }else{
                values.put("recordOrigin", "-");
            }
            if (resultObj.has("eventType") && !resultObj.getString("eventType").isEmpty()) {
                values.put("eventType", resultObj.getString("eventType"));
            } else {
                values.put("eventType", "-");
            }
            if (resultObj.has("eventCode") && !resultObj.getString("eventCode").isEmpty()) {
                values.put("eventCode", resultObj.getString("eventCode"));
            } else {
                values.put("eventCode", "-");
            }
            // A single timestamp fills eventDateTime, createdAt and modifiedAt, so a new row
            // starts with all three equal.
            if (resultObj.has("eventDateTimeString") && !resultObj.getString("eventDateTimeString").isEmpty()) {
                Log.d(Common.LOG_TAG, "Stamp exist for " + resultObj.getString("eventType") + " | " + resultObj.getString("eventCode") + " | " + resultObj.getString("eventDateTimeString"));

                values.put("eventDateTime", resultObj.getString("eventDateTimeString"));
                values.put("createdAt", resultObj.getString("eventDateTimeString"));
                values.put("modifiedAt", resultObj.getString("eventDateTimeString"));
            } else {
                values.put("eventDateTime", "-");
                values.put("createdAt","-");
                values.put("modifiedAt","-");
            }
            if (resultObj.has("vehicleKM")&&!resultObj.getString("vehicleKM").isEmpty()) {
                // The kilometre value is passed through Common.showOdoMeter before it is stored,
                // and it lands in the vehicleMiles column.
                values.put("vehicleMiles", Common.showOdoMeter(resultObj.getString("vehicleKM")));
            }else{
                values.put("vehicleMiles", "-");
            }
            if (resultObj.has("vehicleHours")&&!resultObj.getString("vehicleHours").isEmpty()) {
                values.put("vehicleHours", resultObj.getString("vehicleHours"));
            }else{
                values.put("vehicleHours", "-");
            }
            if (resultObj.has("latitude")  && !resultObj.getString("latitude").isEmpty()) {
                values.put("latitude", resultObj.getString("latitude"));
            } else {
                values.put("latitude", "-");
            }
            if (resultObj.has("longitude")&&!resultObj.getString("longitude").isEmpty()) {
                values.put("longitude", resultObj.getString("longitude"));
            }else{
                values.put("longitude", "-");
            }
            if (resultObj.has("eventComments") &&!resultObj.getString("eventComments").isEmpty()) {
                values.put("eventComments", resultObj.getString("eventComments"));
            } else {
                values.put("eventComments", "-");
            }
            if (resultObj.has("locationDescription")&&!resultObj.getString("locationDescription").isEmpty()) {
                values.put("locationDescription", resultObj.getString("locationDescription"));
            } else {
                // Unlike the other fields, a missing description is stored as an empty string
                // rather than "-".
                values.put("locationDescription", "");
            }
            // Any JSONException raised while reading the driver details aborts the whole row.
            JSONObject driverObject = appController.getDriverDetails();

            // The default author is the driver's companyId followed by "D0", for example "42D0".
            // It falls back to "0D0" when the driver has no companyId.
            String orgID = driverObject.has("companyId") ? driverObject.getString("companyId") : "0";
            values.put("createdBy", orgID + "D" + "0");
            values.put("modifiedBy", orgID + "D" + "0");
            // These checks must run after the defaults above, because a non-empty createdBy or
            // modifiedBy in the event replaces them.
            if (resultObj.has("createdBy")&&!resultObj.getString("createdBy").isEmpty()) {
                values.put("createdBy", resultObj.getString("createdBy"));
            }
            if (resultObj.has("modifiedBy")&&!resultObj.getString("modifiedBy").isEmpty()) {
                values.put("modifiedBy", resultObj.getString("modifiedBy"));
            }
            if (resultObj.has("firmwareVersion") && !resultObj.getString("firmwareVersion").isEmpty()) {
                values.put("firmwareVersion", resultObj.getString("firmwareVersion"));
            } else {
                values.put("firmwareVersion", "-");
            }
            if (resultObj.has("timeZone")  &&!resultObj.getString("timeZone").isEmpty()) {
                values.put("timeZone", resultObj.getString("timeZone"));
            } else {
                values.put("timeZone", "-");
            }
            if (resultObj.has("timeZoneId") &&!resultObj.getString("timeZoneId").isEmpty()) {
                values.put("timeZoneId", resultObj.getString("timeZoneId"));
            } else {
                values.put("timeZoneId", "-");
            }
            if (resultObj.has("homeTerminalString")  &&!resultObj.getString("homeTerminalString").isEmpty()){
                values.put("homeTerminalTime", resultObj.getString("homeTerminalString"));
            } else {
                values.put("homeTerminalTime", "-");
            }
            // ssid and vin are trimmed before the emptiness check, so whitespace-only values count
            // as missing.
            if (resultObj.has("ssid") && !resultObj.getString("ssid").trim().isEmpty()) {
                values.put("ssid", resultObj.getString("ssid"));
            } else {
                values.put("ssid", "-");
            }
            if (resultObj.has("vin") && !resultObj.getString("vin").trim().isEmpty()){
                if (BuildVariants.carTesting.name().equals("eldmandate")) {
                    values.put("vin", appController.getPrefManager().get("vin", ""));
                }else{
                    values.put("vin", resultObj.getString("vin"));
                }
            } else {
                values.put("vin", "-");
            }
            if (resultObj.has("shippingNumber") && !resultObj.getString("shippingNumber").isEmpty()) {
                values.put("shippingNumber", resultObj.getString("shippingNumber"));
            } else {
                values.put("shippingNumber", "-");
            }
            if (resultObj.has("timeZoneId") &&!resultObj.getString("timeZoneId").isEmpty()) {
                values.put("timeZoneId", resultObj.getString("timeZoneId"));
            } else {
                values.put("timeZoneId", "-");
            }
            
            // Every row is written as active with syncStatus "complete".
            values.put("activeStatus", "1");
            values.put("syncStatus", "complete");

            // insertOrThrow reports failure by throwing rather than returning -1. A failed insert
            // therefore leaves result at 0 through the SQLiteException handler.
            result = db.insertOrThrow("st_event_log_el", null, values);
        } catch (JSONException je) {
            // All three handlers only log the error, so callers see a 0 result and never an
            // exception.
            ErrorLog.jErrorLog(je);
        } catch (SQLiteException se) {
            ErrorLog.sErrorLog(se);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }

        Log.d(Common.LOG_TAG, "insertEventInfo Result: " + result);
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + "EventDbHandler - " + tag);

        return result;
    }
    /**
     * Same column mapping as insertEventInfo, but read from typed getters with explicit null
     * checks.
     */
    protected long insertEventInfoV11(final GetDriverDutyForDayPojo resultObj, String compId) {
        String tag = Thread.currentThread().getStackTrace()[2].getMethodName();
        long result = 0;
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + "EventDbHandler - " + tag);

        // The database is closed after each row, as in the JSON path.
        try(SQLiteDatabase db=this.getWritableDatabase()) {
            ContentValues values = new ContentValues();

            if (resultObj.getEventSeqId() !=null && !resultObj.getEventSeqId().isEmpty()) {
                values.put("eventSeqId", resultObj.getEventSeqId());
            }else{
                values.put("eventSeqId", "-");
            }
            if (resultObj.getEventResetSeqId() != null && !resultObj.getEventResetSeqId().isEmpty()) {
                values.put("eventResequenceId", resultObj.getEventResetSeqId());
            }else{
                values.put("eventResequenceId", "-");
            }
            if (resultObj.getUser()!=null&&!resultObj.getUser().isEmpty()) {
                values.put("user", resultObj.getUser());
            } else {
                values.put("user", "-");
            }
            // companyId is only written when compId is non-empty. Otherwise the column is left out
            // of the insert. A null compId throws here, and the generic handler turns that into a
            // 0 result.
            if (!compId.isEmpty()) {
                values.put("companyId", compId);
            }
            if (resultObj.getRecordStatus()!=null&&!resultObj.getRecordStatus().isEmpty()) {
                values.put("recordStatus", resultObj.getRecordStatus());
            }else{
                values.put("recordStatus", "-");
            }
            if (resultObj.getRecordOrigin()!=null &&!resultObj.getRecordOrigin().isEmpty()) {
                values.put("recordOrigin", resultObj.getRecordOrigin());
            }else{
                values.put("recordOrigin", "-");
            }
            if (resultObj.getEventType()!=null && !resultObj.getEventType().isEmpty()) {
                values.put("eventType", resultObj.getEventType());
            } else {
                values.put("eventType", "-");
            }
            if (resultObj.getEventCode()!=null&&!resultObj.getEventCode().isEmpty()) {
                values.put("eventCode", resultObj.getEventCode());
            } else {
                values.put("eventCode", "-");
            }
            if (resultObj.getEventDateTimeString()!=null&&!resultObj.getEventDateTimeString().isEmpty()) {
                Log.d(Common.LOG_TAG, "Stamp exist for " + resultObj.getEventType() + " | " + resultObj.getEventCode() + " | " + resultObj.getEventDateTimeString());
                values.put("eventDateTime", resultObj.getEventDateTimeString());
                values.put("createdAt",resultObj.getEventDateTimeString());
                values.put("modifiedAt",resultObj.getEventDateTimeString());
            } else {
                values.put("eventDateTime", "-");
                values.put("createdAt","-");
                values.put("modifiedAt","-");
            }
            if (resultObj.getVehicleKM() != null && !resultObj.getVehicleKM().isEmpty()) {
                // vehicleKM is stored as given, without the showOdoMeter step used by the JSON
                // path.
                values.put("vehicleMiles", resultObj.getVehicleKM());
            }else{
                values.put("vehicleMiles", "-");
            }
            if (resultObj.getVehicleHours()!=null&&!resultObj.getVehicleHours().isEmpty()) {
                values.put("vehicleHours", resultObj.getVehicleHours());
            }else{
                values.put("vehicleHours", "-");
            }
            if (resultObj.getLatitude() !=null && !resultObj.getLatitude().isEmpty()) {
                values.put("latitude", resultObj.getLatitude());
            } else {
                values.put("latitude", "-");
            }
            if (resultObj.getLongitude()!=null&&!resultObj.getLongitude().isEmpty()) {
                values.put("longitude", resultObj.getLongitude());
            }else{
                values.put("longitude", "-");
            }
            if (resultObj.getEventComments()!=null &&!resultObj.getEventComments().isEmpty()) {
                values.put("eventComments", resultObj.getEventComments());
            } else {
                values.put("eventComments", "-");
            }
            if (resultObj.getLocationDescription()!=null&&!resultObj.getLocationDescription().isEmpty()) {
                values.put("locationDescription", resultObj.getLocationDescription());
            } else {
                // As in the JSON path, a missing description is stored as an empty string.
                values.put("locationDescription", "");
            }

            JSONObject driverObject = appController.getDriverDetails();

            if (driverObject.has("companyId")) {
                driverObject.getString("companyId");
            }
            // Both author columns come from the driver's loginId. If loginId is absent, getString
            // throws JSONException and no row is inserted.
            values.put("createdBy", driverObject.getString("loginId"));
            values.put("modifiedBy", driverObject.getString("loginId"));
            if (resultObj.getHomeTerminalString()!=null && !resultObj.getHomeTerminalString().isEmpty()){
                values.put("homeTerminalTime", resultObj.getHomeTerminalString());
            } else {
                values.put("homeTerminalTime", "-");
            }
            if (resultObj.getSsid()!=null && !resultObj.getSsid().isEmpty()) {
                values.put("ssid", resultObj.getSsid());
            } else {
                values.put("ssid", "-");
            }
            // Depending on this comparison, vin is taken from the stored preference (default
            // empty) and the record's own vin is ignored.
            if (BuildVariants.carTesting.name().equals("eldmandate")) {
                values.put("vin", appController.getPrefManager().get("vin", ""));
            }else{
                // Only here is vin trimmed before the emptiness check. The other string fields
                // accept whitespace.
                if (resultObj.getVin() != null && !resultObj.getVin().trim().isEmpty()){
                    values.put("vin", resultObj.getVin());
                }else{
                    values.put("vin", "-");
                }
            }
            if (resultObj.getShippingNumber()!=null&&!resultObj.getShippingNumber().isEmpty()) {
                values.put("shippingNumber", resultObj.getShippingNumber());
            } else {
                values.put("shippingNumber", "-");
            }
            if (resultObj.getTimeZoneId() !=null&&!resultObj.getTimeZoneId().isEmpty()) {
                values.put("timeZoneId", resultObj.getTimeZoneId());
            } else {
                values.put("timeZoneId", "-");
            }

            // As in the JSON path, rows are stored active and already marked as synced.
            values.put("activeStatus", "1");
            values.put("syncStatus", "complete");
            values.put("sequence_number",resultObj.getSequenceNumber());
            values.put("time_stamp_utc",resultObj.getTimeStampUtc());
            // The boolean getters are turned into 1 or 0 for SQLite. If a getter returns a null
            // Boolean, unboxing throws, the generic handler catches it, and the row is skipped.
            values.put("annotateStatus",resultObj.getAnnotateStatus()?1:0);
            // This path and the following columns get no "-" placeholder, so missing values are
            // passed through as returned by the getters.
            values.put("firmwareVersion", resultObj.getFirmwareVersion());
            values.put("event_source", resultObj.getEventSource());
            values.put("malFuncDesc", resultObj.getMalFunDesc());
            values.put("malFunctionDiagnoseStat", resultObj.getMalFunStat());
            values.put("malFuncIndicator",resultObj.getMalFuncIndicator()?1:0);
            values.put("ddeIndicator",resultObj.getDTCIndicator()?1:0);

            // The result is the new row id, or stays 0 when insertOrThrow throws.
            result = db.insertOrThrow("st_event_log_el", null, values);
        } catch (JSONException je) {
            ErrorLog.jErrorLog(je);
        } catch (SQLiteException se) {
            ErrorLog.sErrorLog(se);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }

        Log.d(Common.LOG_TAG, "insertEventInfo Result: " + result);
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + "EventDbHandler - " + tag);

        return result;
    }

}
