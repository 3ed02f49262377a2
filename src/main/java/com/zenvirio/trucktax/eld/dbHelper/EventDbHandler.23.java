package com.zenvirio.trucktax.eld.dbHelper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.zenvirio.eld.violation.DutyLogList;
import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.bean.enums.EventType;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.Constants;
import com.zenvirio.trucktax.eld.common.ErrorLog;
import com.zenvirio.trucktax.eld.service.PushEventLogApi;
import java.util.Objects;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handler class for event log table related operations.
 */
public class EventDbHandler extends SQLiteOpenHelper {

    /**
     * The app controller.
     */
    private final AppController appController;

    /**
     * Clear synced event log data and pull it again from the server.
     */
    public void clearAndPullData() {
        // Index 2 of the stack trace is this method's own frame on Android (0 is the VM, 1 is
        // getStackTrace), so the log shows "clearAndPullData".
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + "EventDbHandler - " + methodName);
        boolean isEventLogCleared = false;
        try (SQLiteDatabase eventLogDb = getWritableDatabase()) {
            String loginId = appController.getDriverDetails().getString("loginId");
            // Only rows already synced ('complete') are removed; rows still pending or in error
            // stay so they are not lost before they reach the server.
            eventLogDb.delete("st_event_log_el", "user =? and syncStatus ='complete'", new String[]{loginId});
            eventLogDb.delete("event_log_edit_history", "user =? and syncStatus ='complete'", new String[]{loginId});
            // Set only after both deletes ran without throwing, so a failed clear never triggers
            // the pull below.
            isEventLogCleared = true;
        } catch (SQLiteException e) {
            ErrorLog.sErrorLog(e);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }

        if (isEventLogCleared) {
            try {
                PushEventLogApi pushEventLogApi = new PushEventLogApi(this.appController);
                // The pull runs after the database is closed by the try-with-resources, so the
                // rows it writes go through a fresh connection.
                pushEventLogApi.getDriverDutyForDateRange(this.appController.getDriverDetails().getString("userId"),
                        this.appController.getDriverDetails().getString("companyId"), true,
                        false);
            } catch (JSONException e) {
                ErrorLog.jErrorLog(e);
            }
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + "EventDbHandler - " + methodName);
    }

    public boolean hasAgExemptionActive(String agExemption) {
        boolean result = false;
        try (SQLiteDatabase eventLogDb = getReadableDatabase()) {
            // "0" is used if loginId is missing, so the query then matches only rows whose user is
            // "0" and normally returns false.
            String loginId = "0";
            try {
                loginId = this.appController.getDriverDetails().getString("loginId");
            } catch (JSONException e) {
                ErrorLog.mErrorLog(e);
            }
            // Arguments bind in order to user, eventType and activeStatus; only the newest active
            // type-1 row by homeTerminalTime is compared.
            String[] queryArg = {loginId, "1", "1"};
            Cursor eventLogCurve = eventLogDb.query(
                    "st_event_log_el",                  // The table to query
                    new String[] {"eventCode", "eventComments"},  // The array of columns to return (pass null to get all)
                    "user =? AND eventType=? AND activeStatus=?",  // The columns for the WHERE clause
                    queryArg,       // The values for the WHERE clause
                    null,            // don't group the rows
                    null,             // don't filter by row groups
                    "homeTerminalTime DESC ",            // The sort order
                    "1"
            );


            if (eventLogCurve.getCount() > 0 && eventLogCurve.moveToFirst()){
                int commentIndex = eventLogCurve.getColumnIndex("eventComments");
                // Objects.equals gives true when both the stored comment and agExemption are null,
                // and false when only one is.
                result = Objects.equals(eventLogCurve.getString(commentIndex), agExemption);
            }
            eventLogCurve.close();
        } catch (SQLiteException e) {
            ErrorLog.mErrorLog(e);
        }
        return result;
    }

    /**
     * Get exception code from most recent entry.
     *
     * @return exception code.
     */
    public int getExceptionCode() {
        // -1 is returned when there is no day start time, no matching row, or a database error.
        int exceptionCode = -1;
        try (SQLiteDatabase eventLogDb = getReadableDatabase()) {
            String loginId = "0";
            try {
                loginId = this.appController.getDriverDetails().getString("loginId");
            } catch (JSONException e) {
                ErrorLog.mErrorLog(e);
            }
            // Without a day start, the tail of the duty log list supplies the start time; a null
            // list or tail throws and is not caught here.
            DutyLogList.DutyLog dayStart = this.appController.getVc().getDayStart();
            long dayStartTime ;
            if (dayStart == null) {
                dayStartTime = this.appController.getVc().getAnalysis().getDutyLogList().getTail().getStartTimeUTC();
            } else {
                dayStartTime = dayStart.getStartTimeUTC();
            }
            // A start time of 0 skips the query, so exceptionCode stays -1.
            if (dayStartTime != 0) {
                long currentTime = System.currentTimeMillis();
                // Times are bound as strings; BETWEEN is inclusive at both ends, from the day
                // start up to now in epoch milliseconds.
                String[] queryArg = {loginId, "9", "1", "" + dayStartTime, "" + currentTime};
                Cursor eventLogCurve = eventLogDb.query(
                        "st_event_log_el",                  // The table to query
                        new String[] {"eventCode"},  // The array of columns to return (pass null to get all)
                        "user =? AND eventType=? AND activeStatus=? AND eventDateTime BETWEEN ? AND ?",  // The columns for the WHERE clause
                        queryArg,       // The values for the WHERE clause
                        null,            // don't group the rows
                        null,             // don't filter by row groups
                        "eventDateTime DESC ",            // The sort order
                        "1"
                );


                if (eventLogCurve.getCount() > 0 && eventLogCurve.moveToFirst()){
                    int eventCodeIndex = eventLogCurve.getColumnIndex("eventCode");
                    exceptionCode = eventLogCurve.getInt(eventCodeIndex);
                }
                eventLogCurve.close();
            }
        } catch (SQLiteException e) {
            ErrorLog.mErrorLog(e);
        }
        return exceptionCode;
    }

    /**
     * @param utcTime  utc time
     * @param insertT  EventType
     * @param paramCID company id
     * @return true/false
     */
    public boolean stampExist(long utcTime, EventType insertT, long paramCID) {
        // The type/code string is read as two single digits. For example "13" gives eventType 1
        // and eventCode 3. A non-digit character throws NumberFormatException, and a string
        // shorter than two characters throws StringIndexOutOfBoundsException; neither is caught
        // here.
        String eventType = String.valueOf(Common.getEventTypeAndCode(insertT).charAt(0));
        String eventCode = String.valueOf(Common.getEventTypeAndCode(insertT).charAt(1));
        int eventTypeNum = Integer.parseInt(eventType);
        int eventCodeNum = Integer.parseInt(eventCode);
        return stampExist(utcTime, eventTypeNum, eventCodeNum, paramCID);
    }

    /**
     * Check whether an event stamp exists with the same criteria
     *
     * @param utcTime  date
     * @param iET      event type
     * @param iEC      event code
     * @param paramCID company id
     * @return true/false
     */
    private boolean stampExist(long utcTime, int iET, int iEC, long paramCID) {

        boolean flag = false;
        try (SQLiteDatabase driverDb = getReadableDatabase()) {
            // Matching uses createdAt, not eventDateTime, and it must equal utcTime exactly.
            try (Cursor driverCursor = driverDb.query("st_event_log_el",  // The table to query
                    null,              // The array of columns to return (pass null to get all)
                    "createdAt =? AND eventType =? AND eventCode =? AND companyId =?",            // The columns for the WHERE clause
                    new String[]{
                            String.valueOf(utcTime),
                            String.valueOf(iET),
                            String.valueOf(iEC),
                            String.valueOf(paramCID)
                    },                 // The values for the WHERE clause
                    null,            // don't group the rows
                    null,             // don't filter by row groups
                    null,              // The sort order
                    "1"
            )) {
                // The query has limit "1", so at most one row comes back; moveToFirst alone
                // decides the result and the count check adds nothing. Anything but a matching row
                // leaves false, including a database error.
                if (driverCursor.moveToFirst() && driverCursor.getCount() >= 1) {
                    flag = true;
                }
                // This calls moveToFirst again only for logging; the cursor is closed right after.
                Log.d(Common.LOG_TAG, "Stamp exist for " + iET + " | " + iEC + " | " + utcTime + " | " + flag + " | " + driverCursor.moveToFirst() + " | " + driverCursor.getCount());
            }
        } catch (SQLiteException e) {
            ErrorLog.sErrorLog(e);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        return flag;
    }

    public void updateError160() {
        // A null driver details object skips the update entirely, so nothing is reset and no time
        // is recorded.
        if (this.appController.getDriverDetails() != null) {
            try (SQLiteDatabase eventLogDb = getWritableDatabase()) {
                String loginId = this.appController.getDriverDetails().getString("loginId");
                ContentValues cv = new ContentValues();
                cv.put("syncStatus", "update");
                // Clearing reqTimestamp together with setting status "update" makes these rows
                // eligible to be sent again.
                cv.put("reqTimestamp", "");
                eventLogDb.update("st_event_log_el", cv,
                        "user =? and syncStatus ='error' and eventSeqId > 10000", new String[]{loginId});
                // This reads the preference, passing the current time as the default; the return
                // value is discarded.
                this.appController.getPrefManager().get("updateEventError160", System.currentTimeMillis());
            } catch (SQLiteException e) {
                ErrorLog.sErrorLog(e);
            } catch (Exception e) {
                ErrorLog.mErrorLog(e);
            }
        }
    }

    public boolean hasEventLogsByType(String eventType) {
        // An empty loginId remains if driver details lack it, so the query only matches rows whose
        // user is empty. A null details object throws NullPointerException here, which is not
        // caught.
        String loginId = "";
        try {
            loginId = this.appController.getDriverDetails().getString("loginId");
        } catch (JSONException e) {
            ErrorLog.jErrorLog(e);
        }
        boolean result = false;
        // The cursor is declared after the database in the try header, so it closes first.
        try (SQLiteDatabase eventLogDb = getReadableDatabase();
             Cursor eventLogCurve = eventLogDb.query(
                     "st_event_log_el",                  // The table to query
                     null,               // The array of columns to return (pass null to get all)
                     "eventType =? AND user =?",            // The columns for the WHERE clause
                     new String[]{eventType, loginId},       // The values for the WHERE clause
                     null,            // don't group the rows
                     null,             // don't filter by row groups
                     null,             // don't sort
                     "1")
        ) {

            if (eventLogCurve.moveToFirst() && eventLogCurve.getCount() >= 1) {
                result = true;
            }
        } catch (SQLiteException e) {
            ErrorLog.sErrorLog(e);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        return result;
    }

    public long[] getLastIntermediateStatus() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + "EventDbHandler - " + methodName);
        long lastTime = 0;
        // The defaults {0, -1} mean no matching row or an error.
        long lastRecordOrigin = -1;
        try (SQLiteDatabase eventLogDb = getReadableDatabase()) {
            JSONObject driverDetails = appController.getDriverDetails();
            try (Cursor eventLogCursor = eventLogDb.query("st_event_log_el", new String[] {"eventDateTime",
                            "recordOrigin"}, "((eventType =? and eventCode =?) or (eventType =?)) and user =? and activeStatus =?",
                    new String[]{"1", "3", "2", driverDetails.getString("loginId"), "1"}, null, null, "homeTerminalTime DESC", "1")) {
                if (eventLogCursor.getCount() > 0 && eventLogCursor.moveToFirst()) {
                    // getColumnIndex returns -1 for a missing column, and getLong(-1) would throw;
                    // it is caught as a general Exception and the defaults are returned.
                    int dateTime = eventLogCursor.getColumnIndex("eventDateTime");
                    lastTime = eventLogCursor.getLong(dateTime);
                    int origin = eventLogCursor.getColumnIndex("recordOrigin");
                    lastRecordOrigin = eventLogCursor.getInt(origin);
                }
            }
        } catch (SQLiteException e) {
            ErrorLog.sErrorLog(e);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + "EventDbHandler - " + methodName);
        // Index 0 holds the time in eventDateTime units and index 1 holds recordOrigin as a long.
        return new long[] {lastTime, lastRecordOrigin};
    }

    public long getLastDuty(String eventCode) {
        JSONObject driverDetails = this.appController.getDriverDetails();
        long id = -1;
        // Both handles are closed manually in finally; each is checked first, since either may be
        // null if the open or query failed.
        Cursor cursor = null;
        SQLiteDatabase eventD = null;
        try {
            eventD = this.getReadableDatabase();
            String selection = "eventType =? AND user =? AND eventCode =?";

            // Only type "1" rows are considered, newest by homeTerminalTime, including inactive
            // ones because activeStatus is not filtered.
            String[] selectionArgs = {"1", driverDetails.getString("loginId"), eventCode};
            cursor = eventD.query("st_event_log_el",
                    new String[]{"eventDateTime"},                  // The array of columns to return (pass null to get all)
                    selection,                  // The columns for the WHERE clause
                    selectionArgs,       // The values for the WHERE clause
                    null,            // don't group the rows
                    null,             // don't filter by row groups
                    "homeTerminalTime DESC", // The sort order
                    "1");

            int tempCnt = cursor.getCount();
            if (tempCnt > 0 && cursor.moveToFirst()) {
                int eventDateTime = cursor.getColumnIndex("eventDateTime");
                // A missing column leaves -1 instead of throwing.
                if (eventDateTime > -1)
                    id = cursor.getLong(eventDateTime);
            }
        } catch (SQLiteException e) {
            ErrorLog.sErrorLog(e);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
            if (eventD != null && eventD.isOpen())
                eventD.close();
        }
        return id;
    }

    public long getLastConnectionDisconnectionTimeStamp(String eventCode) {
        JSONObject driverDetails = this.appController.getDriverDetails();
        long id = -1;
        Cursor cursor = null;
        SQLiteDatabase eventD = null;
        try {
            eventD = this.getReadableDatabase();
            String selection = "eventType =? AND user =? AND eventCode =?";

            // This uses the same lookup as getLastDuty but for event type "11"; -1 means no row or
            // an error.
            String[] selectionArgs = {"11", driverDetails.getString("loginId"), eventCode};
            cursor = eventD.query("st_event_log_el",
                    new String[]{"eventDateTime"},                  // The array of columns to return (pass null to get all)
                    selection,                  // The columns for the WHERE clause
                    selectionArgs,       // The values for the WHERE clause
                    null,            // don't group the rows
                    null,             // don't filter by row groups
                    "homeTerminalTime DESC", // The sort order
                    "1");

            int tempCnt = cursor.getCount();
            if (tempCnt > 0 && cursor.moveToFirst()) {
                int eventDateTime = cursor.getColumnIndex("eventDateTime");
                if (eventDateTime > -1)
                    id = cursor.getLong(eventDateTime);
            }
        } catch (SQLiteException e) {
            ErrorLog.sErrorLog(e);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
            if (eventD != null && eventD.isOpen())
                eventD.close();
        }

        return id;
    }

}
