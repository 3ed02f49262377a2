package com.zenvirio.trucktax.eld.dbHelper;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.common.Calculation;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.Configurations;
import com.zenvirio.trucktax.eld.common.ErrorLog;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import org.json.JSONException;
import org.json.JSONObject;

public class EventDbHandler extends SQLiteOpenHelper {
    private final AppController appController;

    // Checks for a pending duty status edit of the given event; creates the edit history table if it is missing
    private boolean hasUnidentifiedHistory(SQLiteDatabase db, long eventSeqId) {
        boolean result = false;
        // editType is stored as "dutyStatus-<eventSeqId>". With eventSeqId 42 the match is
        // "dutyStatus-42" with syncStatus "pending".
        try (Cursor cursor = db.query("event_log_edit_history", null, "syncStatus=? AND editType =? ", new String[]{"pending", "dutyStatus" + "-" + eventSeqId}, null, null, null)) {
            if (cursor.getCount() > 0) {
                result = true;
            }
        } catch (SQLiteException e) {
            // Reaching this point is treated as the table being absent. It is created here, and
            // the method still returns false for this call.
            db.execSQL("CREATE TABLE IF NOT EXISTS event_log_edit_history("
                    + "id INTEGER PRIMARY KEY AUTOINCREMENT, eventSeqId BIGINT, editType TEXT, user BIGINT, ssid BIGINT, vin TEXT, eventResequenceId TEXT, recordStatus BIGINT, recordOrigin BIGINT, eventType BIGINT, "
                    + "eventCode BIGINT, eventDateTime TEXT, homeTerminalTime TEXT, vehicleMiles TEXT, vehicleSpeed TEXT, vehicleHours TEXT, engineTime TEXT, latitude TEXT, longitude TEXT, "
                    + "distanceCordinates TEXT, malFuncIndicator TEXT, malFunctionDiagnoseStat TEXT, ddeIndicator TEXT, eventComments TEXT, locationDescription TEXT, checkSumValue TEXT, "
                    + "shippingNumber TEXT, activeStatus TEXT, createdAt TEXT, createdBy TEXT, modifiedAt TEXT, modifiedBy TEXT, companyId BIGINT, modelnmake TEXT, osversion TEXT, "
                    + "firmwareVersion TEXT, timeZone TEXT, timeZoneId TEXT, accumEngineHours TEXT, accumEngineMiles TEXT, malFuncDesc TEXT, certificationDate TEXT, "
                    + "syncStatus TEXT, coDriverIntermediate BIGINT, reqTimestamp TEXT, sequence_number BIGINT, time_stamp_utc BIGINT, event_source BIGINT, annotateStatus BIGINT);");
            ErrorLog.mErrorLog(e);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        Log.d(Common.LOG_TAG, "hasEditHistory Result: " + result);
        return result;
    }

    /**
     * Check if there is any event on or after the given date
     *
     * @param date date to check from
     * @return true if any event available otherwise false
     */
    public boolean hasEventLogs(String date) {
        try {
            try (SQLiteDatabase db = this.getReadableDatabase()) {
                // The limit "1" is enough because only existence matters. The comparison is on the
                // text form of date against homeTerminalTime.
                try (Cursor c = db.query("st_event_log_el", new String[]{"homeTerminalTime"}, "homeTerminalTime" + ">=?", new String[]{date}, null, null, null, "1")) {
                    // Returning inside try-with-resources still closes the cursor and the database
                    // before the value leaves.
                    return c.getCount() > 0;
                } catch (SQLiteException e) {
                    ErrorLog.sErrorLog(e);
                } catch (Exception e) {
                    ErrorLog.mErrorLog(e);
                }
            } catch (SQLiteException e) {
                ErrorLog.sErrorLog(e);
            } catch (Exception e) {
                ErrorLog.mErrorLog(e);
            }
            // Any error while opening or querying is logged and reported as no events.
            return false;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Get event log records of the given day, preceded by the last event before that day
     *
     * @param date start of the day in milliseconds
     * @return list of event log record
     */
    public ArrayList<JSONObject> getEventLogsByDate(long date) {
        try {
            Log.d(Common.LOG_TAG, "Entering getEventLogsByDate: " + date);
            ArrayList<JSONObject> eventLogArrays = new ArrayList<>();
            ArrayList<JSONObject> unmodifiableEventLog = new ArrayList<>();
            // The database is closed when this block ends, after both queries have run. Errors
            // inside it are logged, and the partial list is still returned.
            try (SQLiteDatabase db = getReadableDatabase()) {
                String userName = "";
                // The day window is date to date + 86,399,999 ms. With date = 0 the upper bound is
                // 86399999, and the query uses "<" against it, so the final millisecond is
                // excluded.
                long futureDateTime = date + ((1000 * 3600 * 24) - 1);
                try {
                    // If loginId is missing, userName stays empty and the queries match only rows
                    // whose user equals that value.
                    userName = appController.getDriverDetails().getString("loginId");
                } catch (JSONException e) {
                    ErrorLog.mErrorLog(e);
                }
                String QUERY_EVENT_REPORT = "select " +
                        "a.homeTerminalTime as homeTerminalTime, " +
                        "a.modifiedAt as modifiedAt, " +
                        "a.vehicleMiles as vehicleMiles, " +
                        "a.vehicleHours as vehicleHours, " +
                        "a.recordOrigin as recordOrigin, " +
                        "a.eventType as eventType, " +
                        "a.eventComments as eventComments, " +
                        " case when b.locationDescription is not null then b.locationDescription else a.locationDescription end as locationDescription, " +
                        " case when b.eventCode is not null then b.eventCode else a.eventCode end as eventCode, " +
                        "editType, " +
                        "a.shippingNumber as shippingNumber, " +
                        "a.timeZoneId as timeZoneId, " +
                        "a.vin as vin, " +
                        "a.ssid as ssid, " +
                        "a.eventDateTime " +
                        " from " + "st_event_log_el a left join event_log_edit_history b on (a.eventSeqId=b.eventSeqId and b.syncStatus='pending')" +
                        " where " + "a.homeTerminalTime>=? and a.homeTerminalTime<? and a.user =? and a.activeStatus =? and (editType is null or (editType not like ? and editType not like ?))" +
                        " union select " +
                        "a.homeTerminalTime as homeTerminalTime, " +
                        "a.modifiedAt as modifiedAt, " +
                        "a.vehicleMiles as vehicleMiles, " +
                        "a.vehicleHours as vehicleHours, " +
                        "a.recordOrigin as recordOrigin, " +
                        "a.eventType as eventType, " +
                        "a.eventComments as eventComments, " +
                        "a.locationDescription as locationDescription, " +
                        "a.eventCode as eventCode, " +
                        "editType, " +
                        "a.shippingNumber as shippingNumber, " +
                        "a.timeZoneId as timeZoneId, " +
                        "a.vin as vin, " +
                        "a.ssid as ssid, " +
                        "a.eventDateTime " +
                        " from " + "event_log_edit_history a" +
                        " where " + "a.homeTerminalTime>=? and a.homeTerminalTime<? and a.user =? and a.activeStatus =? and syncStatus = ? and editType like ?" +
                        " order by a." + "eventDateTime" + " desc";

                // The params must follow the order of the "?" placeholders across both UNION
                // branches: range, user, activeStatus "1", then the two excluded edit prefixes for
                // the first branch. The second branch takes range, user, "1", syncStatus "pending"
                // and the "split%" prefix.
                final String[] params = new String[]
                        {
                                String.valueOf(date), String.valueOf(futureDateTime), userName, "1","split%","delete%",
                                String.valueOf(date), String.valueOf(futureDateTime), userName, "1", "pending", "split%"
                        };
                Log.d(Common.LOG_TAG, "EventLogListQuery: " + QUERY_EVENT_REPORT + "\nParams: " + Arrays.toString(params));

                // The first branch shows stored events with any pending edit's location and
                // eventCode overlaid, leaving out events whose pending edit is a split or delete.
                // The second branch adds pending split records from the edit history table. UNION
                // also drops fully identical rows.
                try (Cursor c = db.rawQuery(QUERY_EVENT_REPORT, params)) {
                    if (c != null) {
                        // moveToFirst already fails on an empty cursor, so an empty day adds no
                        // rows.
                        if (c.moveToFirst() && c.getCount() > 0) {
                            do {
                                JSONObject object = formEventLogsByDate(c, eventLogArrays);
                                eventLogArrays.add(object);
                            } while (c.moveToNext());
                        }
                    }
                } catch (SQLiteException e) {
                    ErrorLog.sErrorLog(e);
                } catch (Exception e) {
                    ErrorLog.mErrorLog(e);
                }
                // Reverse the order, keeping an annotated event right after the event it shares its time with
                for (int i = eventLogArrays.size()-1; i >= 0; i--) {
                    JSONObject current = eventLogArrays.get(i);
                    // i-1>=0 keeps the lookahead inside the list, so the first row can only be
                    // added alone. getLong throws JSONException when the earlier row has no
                    // homeTerminalTime; the outer catch then returns whatever was collected so
                    // far.
                    if(i-1>=0&&current.has("homeTerminalTime") && (current.getLong("homeTerminalTime") == eventLogArrays.get(i-1).getLong("homeTerminalTime")) && ( current.getString("origin").equalsIgnoreCase("Annotated"))){
                        unmodifiableEventLog.add(eventLogArrays.get(i-1));
                        unmodifiableEventLog.add(current);
                        i--;
                    } else
                        unmodifiableEventLog.add(current);
                }

                QUERY_EVENT_REPORT = "select " +
                        "a.homeTerminalTime as homeTerminalTime, " +
                        "a.modifiedAt as modifiedAt, " +
                        "a.vehicleMiles as vehicleMiles, " +
                        "a.vehicleHours as vehicleHours, " +
                        "a.recordOrigin as recordOrigin, " +
                        "a.eventType as eventType, " +
                        "a.eventComments as eventComments, " +
                        " case when b.locationDescription is not null then b.locationDescription else a.locationDescription end as locationDescription, " +
                        " case when b.eventCode is not null then b.eventCode else a.eventCode end as eventCode, " +
                        "editType, " +
                        "a.shippingNumber as shippingNumber, " +
                        "a.timeZoneId as timeZoneId, " +
                        "a.vin as vin, " +
                        "a.ssid as ssid, " +
                        "a.eventDateTime " +
                        " from " + "st_event_log_el a left join event_log_edit_history b on (a.eventSeqId=b.eventSeqId and b.syncStatus='pending')" +
                        " where " + "a.homeTerminalTime< ? and a.user =? and a.activeStatus =? and (editType is null or (editType not like ? and editType not like ?))" +
                        " union select " +
                        "a.homeTerminalTime as homeTerminalTime, " +
                        "a.modifiedAt as modifiedAt, " +
                        "a.vehicleMiles as vehicleMiles, " +
                        "a.vehicleHours as vehicleHours, " +
                        "a.recordOrigin as recordOrigin, " +
                        "a.eventType as eventType, " +
                        "a.eventComments as eventComments, " +
                        "a.locationDescription as locationDescription, " +
                        "a.eventCode as eventCode, " +
                        "editType, " +
                        "a.shippingNumber as shippingNumber, " +
                        "a.timeZoneId as timeZoneId, " +
                        "a.vin as vin, " +
                        "a.ssid as ssid, " +
                        "a.eventDateTime " +
                        " from " + "event_log_edit_history a" +
                        " where " + "a.homeTerminalTime< ? and a.user =? and a.activeStatus =? and syncStatus = ? and editType like ?" +
                        " order by a." + "eventDateTime" + " desc limit 1";

                // Same layout as params but without the upper bound, since this query looks only
                // before the day start.
                final String[] previousNextParams = new String[]
                        {
                                String.valueOf(date), userName, "1","split%","delete%",
                                String.valueOf(date), userName, "1", "pending", "split%"
                        };
                Log.d(Common.LOG_TAG, "EventLogListQuery: " + QUERY_EVENT_REPORT + "\nParams: " + Arrays.toString(previousNextParams));
                try (Cursor c = db.rawQuery(QUERY_EVENT_REPORT, previousNextParams)) {
                    if (c != null) {
                        // Only a single carry-over row is expected because of "limit 1". An empty
                        // result adds nothing, so a day with no earlier event starts with its own
                        // first row.
                        if (c.moveToFirst() && c.getCount() == 1) {
                            do {
                                JSONObject previousEnvtDuty = formEventLogsByDate(c, unmodifiableEventLog);
                                // The last event before the day is stamped with the day start and
                                // "00:00". This makes it read as the status in effect at midnight,
                                // and it is inserted at index 0 so it comes before the day's
                                // events.
                                previousEnvtDuty.put("homeTerminalTime", date);
                                previousEnvtDuty.put("time", "00:00");
                                unmodifiableEventLog.add(0, previousEnvtDuty);
                            } while (c.moveToNext());
                        }
                    }
                } catch (SQLiteException e) {
                    ErrorLog.sErrorLog(e);
                } catch (Exception e) {
                    ErrorLog.mErrorLog(e);
                }
            } catch (SQLiteException e) {
                ErrorLog.sErrorLog(e);
            } catch (Exception e) {
                ErrorLog.mErrorLog(e);
            }
            return unmodifiableEventLog;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Builds one report row from the current cursor row. The list argument is not read here. A
     * null eventType makes eType.equals throw NullPointerException, which the callers catch,
     * ending that read.
     */
    private JSONObject formEventLogsByDate(Cursor c, ArrayList<JSONObject> eventLogArrays) throws JSONException {
        JSONObject object = new JSONObject();
        long homeTerminalTime = c.getLong(c.getColumnIndex("homeTerminalTime"));
        object.put("homeTerminalTime", homeTerminalTime);
        // The offset is added only to the local calendar copy; the stored "homeTerminalTime" value
        // stays raw. The displayed "time" comes from eventDateTime instead.
        homeTerminalTime += Calculation.getOffSet(homeTerminalTime);

        long extractModifiedTimestamp = c.getLong(c.getColumnIndex("modifiedAt"));

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(extractModifiedTimestamp);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(homeTerminalTime);
        long eventDateTimeLong = c.getLong(c.getColumnIndex("eventDateTime"));
        object.put("time", Calculation.longUTCToDate(appController, eventDateTimeLong, "HH:mm"));

        String eType = c.getString(c.getColumnIndex("eventType"));
        object.put("eventCode", c.getString(c.getColumnIndex("eventCode")));
        // Event type "4" always shows as "Self Certification", whatever its code. Every other type
        // is resolved from type plus eventCode.
        if (eType.equals("4")) {
            object.put("eType", "Self Certification");
        } else {
            object.put("eType", Common.getEvent(eType, object.getString("eventCode")));
        }
        object.put("showRecord", Configurations.SHOW_EVENT_IN_REPORT.contains(eType));
        // A null or negative-looking value (one containing "-") is shown as "0". The same rule
        // applies to engine hours on the next line.
        object.put("odoMeter", c.getString(c.getColumnIndex("vehicleMiles")) != null && !c.getString(c.getColumnIndex("vehicleMiles")).contains("-") ? c.getString(c.getColumnIndex("vehicleMiles")) : "0");
        object.put("engHours", c.getString(c.getColumnIndex("vehicleHours")) != null && !c.getString(c.getColumnIndex("vehicleHours")).contains("-") ? c.getString(c.getColumnIndex("vehicleHours")) : "0");

        // A null recordOrigin is passed as an empty string. The caller later compares the result
        // against "Annotated".
        object.put("origin", Common.getRecordOrigin(c.getString(c.getColumnIndex("recordOrigin")) != null ? c.getString(c.getColumnIndex("recordOrigin")) : ""));
        object.put("location", c.getString(c.getColumnIndex("locationDescription")));
        object.put("eComments", c.getString(c.getColumnIndex("eventComments")));

        object.put("shippingNumber", c.getString(c.getColumnIndex("shippingNumber")));
        object.put("timeZoneId", c.getString(c.getColumnIndex("timeZoneId")));
        object.put("ssid", c.getString(c.getColumnIndex("ssid")));
        object.put("vin", c.getString(c.getColumnIndex("vin")));
        Log.i(Common.LOG_TAG,"Result: "+object);
        return object;
    }


}
