package com.zenvirio.trucktax.eld.dbHelper;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.common.Calculation;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.Constants;
import com.zenvirio.trucktax.eld.common.ErrorLog;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventDbHandler extends SQLiteOpenHelper {

    private ArrayList<String> dataDay;
    private final AppController appController;

    public ArrayList<String> getHoursOfService(long todayDate) {

        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + "EventDbHandler - " + methodName);
        JSONObject driverDetails = appController.getDriverDetails();
        // This is the last millisecond of the day. For example, a todayDate of 0 gives an end of
        // 86399999, and the query upper bound uses "<" on it.
        long todayEndDate = todayDate + 86400000L - 1;
        ArrayList<String> simplifyDataDay = new ArrayList<>();
        dataDay = new ArrayList<>();
        // This calendar is created and set, but it is never kept or read.
        Calendar.getInstance(Calculation.getTimeZone(appController)).setTimeInMillis(todayDate);

        // If driverDetails has no "loginId", the empty string is used and both queries match no
        // user rows.
        String loginID = "";
        try {
            loginID = driverDetails.getString("loginId");

        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
        }

        String selectQuery = "SELECT a.eventSeqId as eventSeqId, a.eventType as eventType, " +
                "case when b.eventCode is not null and b.eventCode <> '' then b.eventCode else a.eventCode end as eventCode, " +
                "a.homeTerminalTime as homeTerminalTime, editType, " +
                "a.syncStatus as eventSyncStatus, " +
                "b.syncStatus as historySyncStatus " +
                "FROM st_event_log_el a " +
                "left join event_log_edit_history b on (a.eventSeqId=b.eventSeqId and b.syncStatus='pending') " +
                " WHERE " + "a.homeTerminalTime " + ">=? and a.homeTerminalTime <? and a.user " + "=? and a.eventType=? and " +
                "a.activeStatus=?" + " order by " + "homeTerminalTime";


        try {
            String[] selectionArgs = {String.valueOf(todayDate), String.valueOf(todayEndDate), loginID, "1", "1"};

            try(SQLiteDatabase dbRepository = this.getReadableDatabase();
                Cursor res = dbRepository.rawQuery(selectQuery, selectionArgs)
            ) {
                initHoursOfServiceLog(dbRepository, res);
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

        // The first query returns rows in ascending time, so after this reverse the list is newest
        // first. The carry-over row is then appended at the end, and the second reverse below
        // makes the whole list ascending with the carry-over row first.
        Collections.reverse(dataDay);

        // Last duty status logged before the day starts
        selectQuery = "SELECT a.eventSeqId as eventSeqId, a.eventType as eventType, " +
                "case when b.eventCode is not null and b.eventCode <> '' then b.eventCode else a.eventCode end as eventCode, " +
                "a.homeTerminalTime as homeTerminalTime, editType, " +
                "a.syncStatus as eventSyncStatus, " +
                "b.syncStatus as historySyncStatus " +
                "FROM st_event_log_el a " +
                "left join event_log_edit_history b on (a.eventSeqId=b.eventSeqId and b.syncStatus='pending') " +
                " WHERE " + "a.homeTerminalTime " + "<? and a.user " + "=? and (a.eventType =?) " + " and a.activeStatus=?" + " order by " + "homeTerminalTime" + " DESC" +
                " limit 1 ";

        try {
            String[] selectionArgs = {String.valueOf(todayDate), loginID,"1","1"};

            try(SQLiteDatabase dbRepository = this.getReadableDatabase();
                Cursor res = dbRepository.rawQuery(selectQuery, selectionArgs);)
            {
                initHoursOfServiceLog(dbRepository, res);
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

        // This restores chronological order: the pre-day status, then the day's events oldest to
        // newest.
        Collections.reverse(dataDay);
        String[] hosPrev = {"0", "0"};
        for (int i = 0; i < dataDay.size(); i++) {
            if (i != 0)
                hosPrev = dataDay.get(i - 1).split(Constants.SEPARATOR.toString());

            String[] hosCurrent = dataDay.get(i).split(Constants.SEPARATOR.toString());

            // Consecutive entries with the same event type and code collapse into the first one,
            // so a repeated status does not start a new segment. Index 0 is always kept.
            if (i == 0 || (Integer.parseInt(hosCurrent[0]) != Integer.parseInt(hosPrev[0])) ||
                    (Integer.parseInt(hosCurrent[1]) != Integer.parseInt(hosPrev[1]))) {
                simplifyDataDay.add(dataDay.get(i));
            }
        }

        // Only the oldest row can predate the day, and only when it came from the carry-over
        // query. Its time is clamped to todayDate so the day's timeline starts at midnight rather
        // than at the earlier event.
        if (simplifyDataDay.size() > 0 && Long.parseLong(simplifyDataDay.get(0).split(Constants.SEPARATOR.toString())[2]) < todayDate) {
            String[] hosCurrent = simplifyDataDay.get(0).split(Constants.SEPARATOR.toString());
            // Field 4 is rebuilt as the old field 3, a literal backtick, and the new start
            // Timestamp. This keeps eight separator-delimited fields, so index 5 onward keeps the
            // same meaning.
            String tempData = hosCurrent[0] + Constants.SEPARATOR + hosCurrent[1] + Constants.SEPARATOR + todayDate + Constants.SEPARATOR +
                    hosCurrent[3] + "`" + new Timestamp(todayDate) + Constants.SEPARATOR + hosCurrent[5] + Constants.SEPARATOR +
                    hosCurrent[6] + Constants.SEPARATOR + hosCurrent[7];
            simplifyDataDay.remove(0);
            simplifyDataDay.add(0, tempData);
        }

        return createDataSet(simplifyDataDay, todayDate);
    }

    /**
     * This appends one "type`code`time`status`date`editType`eventSync`historySync" string per
     * duty-status row to dataDay, in cursor order. Rows with an eventType other than 1 are
     * skipped.
     */
    private void initHoursOfServiceLog(SQLiteDatabase dbRepository, Cursor res) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + "EventDbHandler - " + methodName);
        res.moveToFirst();

        DbHelper dbHelper = new DbHelper(appController);
        for (int i = 0; i < res.getCount(); i++) {
            final long eventType = res.getLong(res.getColumnIndex("eventType"));
            final long eventCode = res.getLong(res.getColumnIndex("eventCode"));
            String DayStatus;

            if (eventType == 1L) {
                DayStatus = dbHelper.getEventType(eventType, eventCode);
                final long _homeTerminalTime = res.getLong(res.getColumnIndex("homeTerminalTime"));

                String editType = res.getString(res.getColumnIndex("editType"));
                String eventSyncStatus = res.getString(res.getColumnIndex("eventSyncStatus"));
                String historySyncStatus = res.getString(res.getColumnIndex("historySyncStatus"));
                // Unedited rows and duty-status edits use the row's own code and time. Split edits
                // are expanded from the stored eventLog JSON instead. Any other editType is
                // dropped.
                if (editType == null || editType.equals("null") || editType.startsWith("dutyStatus")) {

                    dataDay.add(eventType + Constants.SEPARATOR.toString() + eventCode + Constants.SEPARATOR +
                            _homeTerminalTime + Constants.SEPARATOR +
                            (DayStatus != null ? DayStatus : "0") + Constants.SEPARATOR + new Date(_homeTerminalTime) + Constants.SEPARATOR +
                            editType + Constants.SEPARATOR + eventSyncStatus + Constants.SEPARATOR + historySyncStatus);
                } else if (editType.startsWith("split")) {

                    JSONArray eventLog;
                    // A split becomes several entries, each with its own code and homeTerminalDate
                    // taken from the history row. If the JSON is malformed, the entries added so
                    // far for that row are kept.
                    JSONObject editHistoryRowData = getEditHistoryLogDataById(dbRepository, res.getLong(res.getColumnIndex("eventSeqId")));
                    try {
                        eventLog = new JSONArray(editHistoryRowData.get("eventLog").toString());
                        for (int eventLogIndex = 0; eventLogIndex < eventLog.length(); eventLogIndex++) {
                            JSONObject eventObj = new JSONObject(eventLog.get(eventLogIndex).toString());
                            final long editEventCode = eventObj.getLong("eventCode");
                            final long editHomeTerminalTime = eventObj.getLong("homeTerminalDate");
                            DayStatus = dbHelper.getEventType(eventType, editEventCode);

                            dataDay.add("1`" + editEventCode + Constants.SEPARATOR +
                                    editHomeTerminalTime + Constants.SEPARATOR +
                                    (DayStatus != null ? DayStatus : "0") + Constants.SEPARATOR + new Date(editHomeTerminalTime) + Constants.SEPARATOR +
                                    editType + Constants.SEPARATOR + eventSyncStatus + Constants.SEPARATOR + historySyncStatus);
                        }

                    } catch (JSONException e) {
                        ErrorLog.mErrorLog(e);
                    }
                }

            }

            // The cursor advances at the end of every iteration, so the skipped branches still
            // move forward.
            res.moveToNext();
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + "EventDbHandler - " + methodName);
    }

    private ArrayList<String> createDataSet(ArrayList<String> dataDay, long todayDate) {
        // If parsing fails part way, this returns the list it was given, not a partial rebuild.
        ArrayList<String> data = dataDay;
        try {
            ArrayList<String> tempDataDay = new ArrayList<>();
            // This is never changed in the shown code, so the times pass through unchanged.
            long timeZoneOffset = 0;
            String status = "0";
            String notes = "";
            String prevUser = "";
            int proventry = -1;
            int prevDoc = -1;


            for (int i = 0; i < dataDay.size(); i++) {
                String[] hos = dataDay.get(i).split(Constants.SEPARATOR.toString());
                if (proventry != -1 && prevDoc != -1) {
                    // Before each new event this closes the previous status by repeating its type,
                    // code, status, notes and user, stamped at the new event's time. Each change
                    // thus becomes two points, an end of the old status and a start of the new
                    // one, at the same instant.
                    tempDataDay.add(prevDoc + Constants.SEPARATOR.toString() + proventry + Constants.SEPARATOR +
                            (Long.parseLong(hos[2]) + timeZoneOffset) + Constants.SEPARATOR + status + Constants.SEPARATOR +
                            hos[4] + Constants.SEPARATOR + hos[5] + Constants.SEPARATOR + notes + Constants.SEPARATOR + prevUser);
                }
                tempDataDay.add(hos[0] + Constants.SEPARATOR + hos[1] + Constants.SEPARATOR + (Long.parseLong(hos[2]) + timeZoneOffset) + Constants.SEPARATOR + hos[3] +
                        Constants.SEPARATOR + hos[4] + Constants.SEPARATOR + hos[5] + Constants.SEPARATOR + hos[6] + Constants.SEPARATOR + hos[7]);
                prevDoc = Integer.parseInt(hos[0]);
                proventry = Integer.parseInt(hos[1]);
                status = hos[3];
                notes = hos[6];
                prevUser = hos[7];
            }

            // This runs only if at least one event exists. It adds a closing point for the last
            // status so its segment runs to "now" or to the day's end.
            if (proventry != -1 && prevDoc != -1) {
                String[] hos = dataDay.get(dataDay.size() - 1).split(Constants.SEPARATOR.toString());

                Calendar timeZone = Calendar.getInstance(Calculation.getTimeZone(appController));
                // "Now" is the current time shifted by the home terminal offset. If that falls
                // outside [todayDate, todayDate + 86399999], as for a past day, the last segment
                // ends at the last millisecond of todayDate instead.
                timeZone.setTimeInMillis(timeZone.getTimeInMillis() + Calculation.getHomeTerminalOffset(appController));

                Calendar startTime = Calendar.getInstance(Calculation.getTimeZone(appController));
                startTime.setTimeInMillis(todayDate);
                timeZone.setTimeInMillis(timeZone.getTimeInMillis() >= startTime.getTimeInMillis()
                        && timeZone.getTimeInMillis() <= (startTime.getTimeInMillis() + 86400000L) - 1 ?
                        timeZone.getTimeInMillis() : todayDate + 86400000L - 1);

                tempDataDay.add(prevDoc + Constants.SEPARATOR.toString() + proventry + Constants.SEPARATOR +
                        timeZone.getTimeInMillis() + Constants.SEPARATOR + status + Constants.SEPARATOR + timeZone.getTime() + Constants.SEPARATOR +
                        hos[5] + Constants.SEPARATOR + hos[6] + Constants.SEPARATOR + hos[7]);
            }

            data = new ArrayList<>();
            data.addAll(tempDataDay);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }

        return data;
    }

    /**
     * This returns the homeTerminalTime of the oldest event in the unbroken run of latest events
     * whose code is not 3 or 4. It returns 0 if the newest event is 3 or 4, if there are no
     * events, or on error.
     */
    public long getCurrentBreakTime() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + "EventDbHandler - " + methodName);
        JSONObject driverDetails = appController.getDriverDetails();

        long currentTime = 0;

        try (SQLiteDatabase dbRepository = this.getReadableDatabase();
             Cursor res = dbRepository.query("st_event_log_el", new String[]{"eventCode", "homeTerminalTime"},
                     "eventType =? and user=?",
                     new String[]{"1", driverDetails.getString("loginId")}, null, null, "homeTerminalTime DESC", null);
        ) {
            // A loop that ends without hitting code 3 or 4 leaves lastTime at the user's oldest
            // event.
            if (res.getCount() > 0 && res.moveToFirst()) {
                long lastTime = 0;
                // Walk back from the latest duty status until event code 3 or 4
                for (int i = 0; i < res.getCount(); i++) {
                    if (res.getInt(res.getColumnIndex("eventCode")) == 3 ||
                            res.getInt(res.getColumnIndex("eventCode")) == 4)
                        break;
                    int index = res.getColumnIndex("homeTerminalTime");
                    if (index > -1)
                        lastTime = res.getLong(index);
                    res.moveToNext();
                }
                currentTime = lastTime;
            }
        } catch (SQLiteException e) {
            ErrorLog.sErrorLog(e);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + "EventDbHandler - " + methodName);
        return currentTime;
    }

}
