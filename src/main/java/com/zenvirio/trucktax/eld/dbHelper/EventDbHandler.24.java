package com.zenvirio.trucktax.eld.dbHelper;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.bean.EventLogs;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.Constants;
import com.zenvirio.trucktax.eld.common.ErrorLog;
import org.json.JSONObject;

public class EventDbHandler extends SQLiteOpenHelper {
    private final AppController appController;

    public boolean isLastDutyStatusBeforeDisconnectionDriving(Long disconnectionTime) {
        boolean isDrivingEvent = false;
        JSONObject driverObj = appController.getDriverDetails();
        try (SQLiteDatabase db = this.getReadableDatabase()) {
            String[] whereArgs = {"1", driverObj.getString("loginId"),
                    String.valueOf(disconnectionTime)};
            // Type 1 events are filtered to those strictly before the disconnection time. Only the
            // latest one, ordered by homeTerminalTime, decides the result.
            try (Cursor cursor = db.query("st_event_log_el",
                    new String[] {"eventCode"}, "eventType =? AND user =? AND eventDateTime <?", whereArgs, null, null, "homeTerminalTime DESC", "1")) {
                if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex("eventCode");
                    // Event code 3 is treated as driving here, which matches
                    // getUnidentifiedDrivingTime.
                    if (index > -1 && cursor.getLong(index) == 3L) {
                        isDrivingEvent = true;
                    }
                }
            }
        } catch (SQLiteException e) {
            ErrorLog.sErrorLog(e);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        return isDrivingEvent;
    }

    public boolean checkDuplicateForCache(EventLogs stEvents){
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + "EventDbHandler - " + methodName);

        boolean isDuplicate = false;
        try (SQLiteDatabase db = this.getReadableDatabase()) {
            JSONObject driverObj = appController.getDriverDetails();
            String[] projection = {"eventDateTime"};
            String condition = "eventType =? and eventCode =? and user =? and activeStatus =?";
            String[] whereArgs = {String.valueOf(stEvents.getEventType()),
                    String.valueOf(stEvents.getEventCode()),
                    driverObj.getString("companyId")+"D0",
                    "1"};
            try (Cursor cursor = db.query("st_event_log_el", projection, condition, whereArgs,
                    null, null, "homeTerminalTime DESC", "1")) {
                if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                    // If the eventDateTime column is absent, getColumnIndex gives -1 and getLong
                    // throws. That is caught, and the method returns false.
                    long eventDateTime = cursor.getLong(cursor.getColumnIndex("eventDateTime"));
                    // Same event within 15 seconds counts as a duplicate
                    if (Math.abs(stEvents.getEventDateTime() - eventDateTime) < 15000) {
                        isDuplicate = true;
                    }
                }
            }
        } catch (SQLiteException e) {
            ErrorLog.sErrorLog(e);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + "EventDbHandler - " + methodName);
        return isDuplicate;
    }

    public long getUnidentifiedDrivingTime(long fromTime, long toTime) {
        long totalTime = 0;
        try (SQLiteDatabase db = this.getReadableDatabase()) {
            JSONObject driverObj = appController.getDriverDetails();
            String userId = driverObj != null && driverObj.has("companyId")?driverObj.getString("companyId"):appController.getPrefManager().get("companyId", "");

            String[] dlogProjection = {"eventType","eventCode", "eventDateTime"};
            String dlogCondition = "eventType =? and user =? and activeStatus =? and eventDateTime >? and eventDateTime <?";
            String[] condArgs = {"1",
                    userId+"D0",
                    "1",
                    String.valueOf(fromTime),
                    String.valueOf(toTime)};
            try (Cursor dlogCursor = db.query("st_event_log_el", dlogProjection, dlogCondition, condArgs, null, null, "homeTerminalTime", null)) {
                // Both bounds are exclusive, so an event exactly at fromTime or toTime is not
                // counted. An empty window returns 0.
                if (dlogCursor.getCount() > 0 && dlogCursor.moveToFirst()) {
                    // Sums the time from each driving event (code 3) to the event that follows it
                    long drivingEventTime = 0;
                    do {
                        // Rows arrive in homeTerminalTime order, but the span is taken from
                        // eventDateTime, so the result assumes both orders agree.
                        long eventTime = dlogCursor.getLong(dlogCursor.getColumnIndex("eventDateTime"));

                        if (dlogCursor.getInt(dlogCursor.getColumnIndex("eventCode")) == 3) {
                            drivingEventTime = eventTime;
                        } else if (drivingEventTime > 0) {
                            totalTime += (eventTime - drivingEventTime);
                            drivingEventTime = 0;
                        }
                    } while (dlogCursor.moveToNext());
                }
            }
        } catch (SQLiteException e) {
            ErrorLog.sErrorLog(e);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        return totalTime;
    }

    public void clearSyncedData() {
        try (SQLiteDatabase db = this.getWritableDatabase()) {
            JSONObject driverObj = appController.getDriverDetails();
            String loginID = driverObj.getString("loginId");
            // Only rows marked 'complete' for the current login are removed. Unsynced rows and
            // other users' rows stay. The two deletes are not in a transaction, so a failure in
            // the second leaves the first done.
            db.delete("st_event_log_el", "user =? and syncStatus ='complete'", new String[]{loginID});
            db.delete("event_log_edit_history", "user =? and syncStatus ='complete'", new String[]{loginID});
        } catch (SQLiteException e) {
            ErrorLog.sErrorLog(e);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }

    }
}
