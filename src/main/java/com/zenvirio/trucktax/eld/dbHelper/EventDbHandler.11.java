package com.zenvirio.trucktax.eld.dbHelper;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.zenvirio.eld.violation.DutyLogList;
import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.common.Calculation;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.Constants;
import com.zenvirio.trucktax.eld.common.ErrorLog;
import com.zenvirio.trucktax.eld.service.DataRefreshManager;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <h1>EventDbHandler</h1>
 * The <b>EventDbHandler</b> handles event_log table transactions
 */
public class EventDbHandler extends SQLiteOpenHelper {
    /**
     * Supplies the driver's loginId and the duty log analysis used for durations.
     */
    private final AppController appController;

    /**
     * Description:
     * <b>needEventLogs</b>method check whether the event is avilable or not
     *
     * @param loginId user's loginId
     * @return Boolean response for whether the event is avilable or not
     */
    public boolean needEventLogs(String loginId) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + "EventDbHandler - " + methodName);
        boolean result = false;
        // Only existence matters, so the query fetches one id with a limit of one instead of
        // counting rows.
        try (SQLiteDatabase db = this.getReadableDatabase();) {
            String selection = "user = ? and eventType =? and syncStatus =?";
            // A row counts only when it is of event type 1 and already has the sync status
            // "complete".
            String[] selectionArgs = {loginId, "1", "complete"};
            String limit = "1";
            try (Cursor cursor = db.query("st_event_log_el", new String[]{"eventSeqId"}, selection, selectionArgs, null, null, null, limit)) {
                if (cursor != null) {
                    result = cursor.getCount() > 0;
                }
            } catch (SQLException e) {
                ErrorLog.sErrorLog(e);
            } catch (Exception e) {
                ErrorLog.mErrorLog(e);
            }
        } catch (SQLException e) {
            ErrorLog.sErrorLog(e);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        Log.d(Common.LOG_TAG,methodName + " Result: " + result);
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + "EventDbHandler - " + methodName);
        return result;
    }

    /**
     * Description:
     * <b>getEventLogListByUser</b> method returns the user's event logs of the given day, ordered by event time
     *
     * @param dateInMillis user's required date
     * @param isHOSEndAnnotation whether child annotations are used for the HOS duration
     * @return List of event logs of the day
     */
    public List<JSONObject> getEventLogListByUser(long dateInMillis, boolean isHOSEndAnnotation) {
        List<JSONObject> logList = new ArrayList<>();
        try (SQLiteDatabase db = this.getReadableDatabase()) {
            String loginId = appController.getDriverDetails().getString("loginId");
            long startTime = dateInMillis;
            // The window is inclusive at both ends and covers one whole day in milliseconds. For
            // example, a start of 0 gives an end of 86,399,999, so an event at the next midnight
            // falls on the next day.
            long endTime = dateInMillis + (24 * 60 * 60 * 1000 - 1);
            String selectQuery = "SELECT eventSeqId, eventCode, homeTerminalTime, eventDateTime, locationDescription, recordOrigin, latitude,eventComments, vehicleMiles, annotateStatus FROM st_event_log_el WHERE user=? AND recordOrigin !=? AND homeTerminalTime >=? AND homeTerminalTime <=?  AND eventType=? AND syncStatus =? and activeStatus=? ORDER BY eventDateTime ASC;";
            Log.d(Common.LOG_TAG, "getEventLogListByUser-->query: " + selectQuery);
            // Record origin 5 is left out, and only active, completed rows of event type 1 are
            // returned. Results are in event time order.
            try (Cursor cursor = db.rawQuery(selectQuery, new String[]{loginId, "5", String.valueOf(startTime), String.valueOf(endTime), "1", "complete", "1"});) {
                Log.d(Common.LOG_TAG, "getEventLogListByUser-->driverId: " + loginId + "; startTimeMillis: " + startTime + "; endTimeMillis: " + endTime);
                int count = cursor.getCount();
                Log.d(Common.LOG_TAG, "getEventLogListByUser-->Count: " + count);
                if (cursor.moveToFirst() && count > 0) {
                    do {
                        JSONObject eventMap = new JSONObject();
                        long eventId = cursor.getLong(cursor.getColumnIndex("eventSeqId"));
                        eventMap.put("eventSeqId", eventId);
                        boolean historyAvailable = hasEditHistory(db, eventId);
                        eventMap.put("editHistoryAvailable", historyAvailable);
                        if (historyAvailable) {
                            eventMap.put("history", getEditHistoryLogDataById(db, eventId));
                        }
                        eventMap.put("dutyStatus", getEventName(cursor.getString(cursor.getColumnIndex("eventCode"))));
                        eventMap.put("eventCode", cursor.getString(cursor.getColumnIndex("eventCode")));
                        // The annotateStatus column may be missing from older tables, so it is
                        // only read when the cursor reports it.
                        if (cursor.getColumnIndex("annotateStatus") > -1)
                            eventMap.put("annotateStatus", cursor.getInt(cursor.getColumnIndex("annotateStatus")) == 1);
                        DutyLogList.DutyLog dutyLog = appController.getVc().getAnalysis().getDutyLogList().getHead();
                        long eStartTime = cursor.getLong(cursor.getColumnIndex("homeTerminalTime"));
                        // Walks the duty log list until it finds the entry whose start exactly
                        // matches this event's homeTerminalTime. If no entry matches, dutyHours,
                        // logEndTime and hasNextLog are all left out.
                        while (dutyLog != null && !(dutyLog.getStartTime() == eStartTime)) {
                            dutyLog = dutyLog.getNextDOS(true, false);
                        }
                        if (dutyLog != null) {
                            DutyLogList.DutyLog nextLog = dutyLog.getNextDOS(true, false);
                            // A following entry that has no node after it is treated as having no
                            // next log. That entry gets no dutyHours, and hasNextLog is false.
                            if (nextLog != null && nextLog.getNextNode() == null) {
                                nextLog = null;
                            }
                            if (nextLog != null) {
                                long dutyHour = dutyLog.getDuration(false, isHOSEndAnnotation);
                                // A zero duration adds neither dutyHours nor logEndTime to the
                                // entry.
                                if (dutyHour != 0) {
                                    eventMap.put("dutyHours", Calculation.getHoursDigit(dutyHour) + ":" + Calculation.getMinutesDigit(dutyHour));
                                    // The end time is the start of the next duty entry found by
                                    // the same traversal rule.
                                    eventMap.put("logEndTime", dutyLog.getNextDOS(true, false).getStartTime());
                                }
                            }
                            eventMap.put("hasNextLog", nextLog != null);
                        }
                        // The displayed clock time is the stored homeTerminalTime shifted by the
                        // offset that Calculation.getOffSet returns for that instant.
                        long eventTime = Long.parseLong(cursor.getString(cursor.getColumnIndex("homeTerminalTime")))
                                + Calculation.getOffSet(cursor.getLong(cursor.getColumnIndex("homeTerminalTime")));
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(eventTime);
                        eventMap.put("eventTime", Calculation.convertDateToString(calendar, "HH:mm"));
                        eventMap.put("locationDescription", cursor.getString(cursor.getColumnIndex("locationDescription")));
                        eventMap.put("origin", getRecordOriginName(cursor.getString(cursor.getColumnIndex("recordOrigin"))));
                        // eventStartDate comes from eventDateTime, which is a different column
                        // from the homeTerminalTime used for eventTime and logStartTime.
                        eventTime = cursor.getLong(cursor.getColumnIndex("eventDateTime"));
                        eventMap.put("eventStartDate", Calculation.longUTCToDate(appController, eventTime, "MM/dd HH:mm"));
                        eventMap.put("logStartTime", cursor.getLong(cursor.getColumnIndex("homeTerminalTime")));
                        eventMap.put("eventComments", cursor.getString(cursor.getColumnIndex("eventComments")));
                        eventMap.put("odometerReading", cursor.getString(cursor.getColumnIndex("vehicleMiles")));
                        eventMap.put("latitude", cursor.getLong(cursor.getColumnIndex("latitude")));
                        Log.i(Common.LOG_TAG, "getEventLogListByUser-->Result: " + eventMap);
                        logList.add(eventMap);
                    } while (cursor.moveToNext());
                } else if (logList.size() > 0) {
                    // duration of the first entry runs up to now or to the end of the day
                    long currentTime = Calendar.getInstance().getTimeInMillis() + Calculation.getHomeTerminalOffset(appController);
                    JSONObject firstLog = logList.get(0);
                    logList.remove(0);
                    long duration;
                    if (currentTime < endTime) {
                        duration = currentTime - startTime;
                    } else {
                        duration = endTime - startTime;
                    }
                    if (duration != 0) {
                        firstLog.put("dutyHours", Calculation.getHoursDigit(duration) + ":" + Calculation.getMinutesDigit(duration));
                        logList.add(firstLog);
                    } else {
                        logList.add(firstLog);
                    }
                }
            } catch (JSONException e) {
                ErrorLog.jErrorLog(e);
            } catch (SQLiteException e) {
                // A SQLite error here may mean the annotateStatus column is missing. The column is
                // added for later calls, and this call returns whatever entries were already
                // collected.
                alterTableAnnotation(e);
                ErrorLog.sErrorLog(e);
            } catch (Exception e) {
                ErrorLog.mErrorLog(e);
            }
        } catch (JSONException e) {
            ErrorLog.jErrorLog(e);
        } catch (SQLiteException e) {
            alterTableAnnotation(e);
            ErrorLog.sErrorLog(e);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        Log.d(Common.LOG_TAG, "Result: " + logList);
        return logList;
    }

    private void alterTableAnnotation(SQLiteException e) {
        // Matches SQLite's missing-column messages. The column name must appear as its own
        // whitespace-separated word, as in "no such column: annotateStatus".
        if (e.getLocalizedMessage().contains("no such column") || e.getLocalizedMessage().contains("no column named")) {
            String[] words = e.getLocalizedMessage().split("\\s+");
            if (Arrays.asList(words).contains("annotateStatus")) {
                // Each table is altered in its own try block, so a failure on the first table,
                // such as the column already existing, still lets the second one run.
                try (SQLiteDatabase db = this.getWritableDatabase()) {
                    Log.d(Common.LOG_TAG, "Executing to update database with new column ");
                    db.execSQL("ALTER TABLE st_event_log_el ADD COLUMN annotateStatus BIGINT DEFAULT 0;");
                } catch (SQLiteException sqLiteException) {
                    ErrorLog.sErrorLog(sqLiteException);
                }
            }
            if (Arrays.asList(words).contains("annotateStatus")) {
                try (SQLiteDatabase db = this.getWritableDatabase()) {
                    Log.d(Common.LOG_TAG, "Executing to update database with new column ");
                    db.execSQL("ALTER TABLE event_log_edit_history ADD COLUMN annotateStatus BIGINT DEFAULT 0;");
                } catch (SQLiteException sqLiteException) {
                    ErrorLog.sErrorLog(sqLiteException);
                }
            }
            // After the schema change, data is refreshed through DataRefreshManager with an empty
            // callback. This is skipped when there is no controller.
            if (appController != null) {
                new DataRefreshManager(appController).refreshData(() -> {
                });
            }
        }
    }

    /**
     * This can be called repeatedly. If the column already exists, the ALTER fails with a
     * SQLiteException, which is logged and otherwise ignored, and the other table is still tried.
     */
    public void alterTableAnnotation() {
        try (SQLiteDatabase db = this.getWritableDatabase()) {
            Log.d(Common.LOG_TAG, "Executing to update database with new column ");
            db.execSQL("ALTER TABLE st_event_log_el ADD COLUMN annotateStatus BIGINT DEFAULT 0;");
        } catch (SQLiteException e) {
            ErrorLog.sErrorLog(e);
        }
        try (SQLiteDatabase db = this.getWritableDatabase()) {
            Log.d(Common.LOG_TAG, "Executing to update database with new column ");
            db.execSQL("ALTER TABLE event_log_edit_history ADD COLUMN annotateStatus BIGINT DEFAULT 0;");
        } catch (SQLiteException e) {
            ErrorLog.sErrorLog(e);
        }
    }

    /**
     * Reports whether any active type-1 event for the current driver starts at or after startTime.
     * The caller's open database is used and is left open.
     */
    private boolean hasNextEventLog(SQLiteDatabase db, long startTime) {
        String loginId = "";
        try {
            // A failed lookup is only logged, and the query below still runs.
            loginId = appController.getDriverDetails().getString("loginId");
        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
        }
        boolean hasEvent = false;
        // The ascending order with a limit of one means at most one row is read, and only its
        // existence is used.
        try (Cursor cursor = db.query("st_event_log_el", null, "homeTerminalTime>=?" + " AND " + "activeStatus=?" + " AND " + "eventType=?" + " AND " + "user=?",
                new String[]{String.valueOf(startTime), "1", "1", loginId}, null, null, "homeTerminalTime ASC ", "1")) {
            int count = cursor.getCount();
            if (count > 0)
                hasEvent = true;
        } catch (SQLiteException e) {
            ErrorLog.sErrorLog(e);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        Log.d(Common.LOG_TAG, "hasNextEventLog-->Param: " + startTime + "; Result: " + hasEvent);
        return hasEvent;
    }
}
