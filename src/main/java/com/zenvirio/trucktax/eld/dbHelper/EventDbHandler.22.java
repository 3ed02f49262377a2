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
import com.zenvirio.trucktax.eld.common.Constants;
import com.zenvirio.trucktax.eld.common.ErrorLog;
import java.util.ArrayList;
import org.json.JSONException;

public class EventDbHandler extends SQLiteOpenHelper {
    private final AppController appController;

    /**
     * Builds the event rows used for violation checks as SEPARATOR-joined strings in eventDateTime
     * order. Fields are eventType, eventCode, homeTerminalTime, eventDateTime, sync flag (I/N/W),
     * eventType, shown-in-report flag and recordOrigin. Pass -1 for the rule's week window ending
     * now, or a home-terminal day start for that single 24-hour day. Errors are logged, and the
     * partial list is returned.
     */
    public ArrayList<String> getEventLogForViolation(long eventDateTime) {
        ArrayList<String> tempSave = new ArrayList<>();
        String dateTimeStr, selection;
        String[] selectionArgs;
        String orderBy;
        String previousEventRecord = null;
        try (SQLiteDatabase dbLoginRead = this.getReadableDatabase()) {
            long timeDiff = 86400000L;    //24 hours
            long thisTime;      // range start in home terminal time
            long startTime;     // range start in UTC
            long nextTime;      // range end in UTC
            if (eventDateTime == -1) {
                int days = 7;
                if (appController.getVc() != null && appController.getVc().getRule() != null) {
                    days = appController.getVc().getRule().getWeekDays();
                }
                nextTime = System.currentTimeMillis();
                // Shifts now into home terminal time before truncating to the day start. For
                // example, with days = 7, thisTime ends up six days (6 × 86,400,000 ms) before
                // today's home-terminal midnight, so the window covers today plus six earlier
                // days.
                thisTime = Common.getDayStartTime(nextTime - Calculation.getHomeTerminalOffset(appController, nextTime));
                thisTime -= ((days - 1) * timeDiff);
                startTime = thisTime - Calculation.getHomeTerminalOffset(appController, thisTime);
            } else {
                // The range is converted from home terminal time to UTC by subtracting the offset.
                // The offset is computed separately at each end because it can differ across the
                // day.
                startTime = eventDateTime - Calculation.getHomeTerminalOffset(appController, eventDateTime);
                nextTime = eventDateTime + timeDiff;
                thisTime = eventDateTime;
                nextTime -= Calculation.getHomeTerminalOffset(appController, nextTime);
            }

            selection = "a.eventDateTime >=? and a.eventDateTime <? and a.user =? and a.activeStatus=?";
            selectionArgs = new String[]{String.valueOf(startTime), String.valueOf(nextTime), appController.getDriverDetails().getString("loginId"), "1"};
            orderBy = "eventDateTime";
            // The left join only matches pending edit-history rows. A non-empty edited eventCode
            // there overrides the stored code, so unsynced edits show up in the results.
            String query = "SELECT a.eventSeqId as eventSeqId, a.eventType as eventType, case when b.eventCode is not null and b.eventCode <> '' then b.eventCode else a.eventCode end as eventCode, " +
                    "a.recordOrigin as recordOrigin, a.homeTerminalTime as homeTerminalTime, a.eventDateTime as eventDateTime, editType, " +
                    "a.syncStatus as eventSyncStatus, b.syncStatus as historySyncStatus " +
                    "FROM st_event_log_el a left join event_log_edit_history b on (a.eventSeqId=b.eventSeqId and b.syncStatus='pending') " +
                    " WHERE " + selection + " order by " + orderBy;

            try (Cursor cEvent = dbLoginRead.rawQuery(query, selectionArgs)) {
                if (cEvent.moveToFirst() && cEvent.getCount() > 0) {
                    do {
                        String editType = cEvent.getString(cEvent.getColumnIndex("editType"));
                        // Rows whose pending edit is a delete are dropped, as if already removed.
                        if (editType != null && editType.startsWith("delete")) {
                            continue;
                        }
                        long eventHomeTerminalTime = cEvent.getLong(cEvent.getColumnIndex("homeTerminalTime"));
                        long eventDateTimeStamp = cEvent.getLong(cEvent.getColumnIndex("eventDateTime"));
                        // "I" marks an event not yet synced, and "N" marks a synced one. With
                        // showEditPending, a pending edit upgrades the mark to "W".
                        dateTimeStr = "pending".equals(cEvent.getString(cEvent.getColumnIndex("eventSyncStatus"))) ? "I" : "N";
                        if (Configurations.showEditPending) {
                            // historySyncStatus is null when no pending edit row joined, so this
                            // call can throw. The generic catch then ends the loop, keeping only
                            // the rows gathered so far.
                            if (cEvent.getString(cEvent.getColumnIndex("historySyncStatus")).equals("pending")) {
                                dateTimeStr = "W";
                            }
                        }

                        String eventType = cEvent.getString(cEvent.getColumnIndex("eventType"));
                        final String strBuilder = eventType + Constants.SEPARATOR + cEvent.getLong(cEvent.getColumnIndex("eventCode")) +
                                Constants.SEPARATOR + eventHomeTerminalTime +
                                Constants.SEPARATOR + eventDateTimeStamp +
                                Constants.SEPARATOR + dateTimeStr +
                                Constants.SEPARATOR + eventType + Constants.SEPARATOR + Configurations.SHOW_EVENT_IN_REPORT.contains(eventType) +
                                Constants.SEPARATOR + cEvent.getString(cEvent.getColumnIndex("recordOrigin")) + Constants.SEPARATOR;
                        tempSave.add(strBuilder);
                    } while (cEvent.moveToNext());
                }
            } catch (SQLiteException e) {
                ErrorLog.sErrorLog(e);
            } catch (Exception e) {
                ErrorLog.mErrorLog(e);
            }

            String[] row = tempSave.size() > 0 ? tempSave.get(0).split(Constants.SEPARATOR.toString()) : null;
            // prepend the last type 1 event recorded before the range start
            if ((eventDateTime == -1 && row == null) || Long.parseLong(row[2]) > thisTime) {
                selection = "a.eventDateTime <? and a.user =? and a.eventType =?  and a.activeStatus=?";
                selectionArgs = new String[]{String.valueOf(startTime), appController.getDriverDetails().getString("loginId"), "1", "1"};
                orderBy = "eventDateTime DESC";
                String limit = " limit 1 ";

                query = "SELECT a.eventSeqId as eventSeqId, a.eventType as eventType, case when b.eventCode is not null and b.eventCode <> '' then b.eventCode else a.eventCode end as eventCode, " +
                        "a.recordOrigin as recordOrigin, a.homeTerminalTime as homeTerminalTime, a.eventDateTime as eventDateTime, editType, " +
                        "a.syncStatus as eventSyncStatus, b.syncStatus as historySyncStatus " +
                        "FROM st_event_log_el a left join event_log_edit_history b on (a.eventSeqId=b.eventSeqId and b.syncStatus='pending') " +
                        " WHERE " + selection + " order by " + orderBy + limit;
                try (Cursor cursor = dbLoginRead.rawQuery(query, selectionArgs)) {
                    if (cursor.moveToFirst() && cursor.getCount() > 0) {
                        do {
                            dateTimeStr = "pending".equals(cursor.getString(cursor.getColumnIndex("eventSyncStatus")))
                                    ? "I" : "N";
                            if (Configurations.showEditPending) {
                                if (cursor.getString(cursor.getColumnIndex("historySyncStatus")).equals("pending")) {
                                    dateTimeStr = "W";
                                }
                            }

                            // The seeded record is stamped with the range start (thisTime,
                            // startTime) instead of its own times, so it reads as a status already
                            // in force when the window opens.
                            String strBuilder = "1" + Constants.SEPARATOR + cursor.getLong(cursor.getColumnIndex("eventCode")) +
                                    Constants.SEPARATOR + thisTime +
                                    Constants.SEPARATOR + startTime +
                                    Constants.SEPARATOR + dateTimeStr +
                                    Constants.SEPARATOR + "1" + Constants.SEPARATOR + Configurations.SHOW_EVENT_IN_REPORT.contains("1") +
                                    Constants.SEPARATOR + cursor.getString(cursor.getColumnIndex("recordOrigin")) + Constants.SEPARATOR;


                            // Inserted at index 0 so the list stays in time order. The query's
                            // limit 1 means at most one record is prepended.
                            tempSave.add(0, strBuilder);
                        } while (cursor.moveToNext());
                    }
                } catch (SQLiteException e) {
                    ErrorLog.sErrorLog(e);
                } catch (Exception e) {
                    ErrorLog.mErrorLog(e);
                }
            }

            // Appends a copy of the latest type 1 record, restamped with the current time, so the
            // last status runs up to now. If no record starts with "1" + SEPARATOR, pos stays at
            // the last row and that row is copied instead.
            if (tempSave.size() > 0) {
                int pos = tempSave.size() - 1;
                for (int i = 0; i < tempSave.size(); i++) {
                    if (tempSave.get(i).startsWith("1" + Constants.SEPARATOR)) {
                        pos = i;  //use the last record of event type 1
                    }
                }
                previousEventRecord = tempSave.get(pos);
                row = previousEventRecord.split(Constants.SEPARATOR.toString());
                // Rebuilds fields 0-1 and 4-7 from the chosen row and replaces fields 2 and 3 with
                // current home terminal time and current UTC. The result has the same eight-field
                // layout as the query rows.
                previousEventRecord = row[0] + Constants.SEPARATOR + row[1] + Constants.SEPARATOR + Common.getCurrentHTTime(appController) +
                        Constants.SEPARATOR + System.currentTimeMillis() + Constants.SEPARATOR + row[4] +
                        Constants.SEPARATOR + row[5] + Constants.SEPARATOR + row[6] + Constants.SEPARATOR + row[7] + Constants.SEPARATOR;
                tempSave.add(previousEventRecord);
            } else {
                // With no rows at all, two synthetic type 1, code 0 records are added one second
                // apart, ending at now. Callers therefore always receive at least two entries
                // unless an exception is thrown earlier.
                previousEventRecord = "1" + Constants.SEPARATOR + "0" + Constants.SEPARATOR + (Common.getCurrentHTTime(appController) - 1000L) +
                        Constants.SEPARATOR + (System.currentTimeMillis() - 1000L) + Constants.SEPARATOR + "N" +
                        Constants.SEPARATOR + "1" + Constants.SEPARATOR + "true" + Constants.SEPARATOR + "2" + Constants.SEPARATOR;
                tempSave.add(previousEventRecord);
                previousEventRecord = "1" + Constants.SEPARATOR + "0" + Constants.SEPARATOR + (Common.getCurrentHTTime(appController)) +
                        Constants.SEPARATOR + (System.currentTimeMillis()) + Constants.SEPARATOR + "N" +
                        Constants.SEPARATOR + "1" + Constants.SEPARATOR + "true" + Constants.SEPARATOR + "2" + Constants.SEPARATOR;
                tempSave.add(previousEventRecord);
            }
        } catch (JSONException e) {
            ErrorLog.jErrorLog(e);
        } catch (SQLiteException e) {
            ErrorLog.sErrorLog(e);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        return tempSave;

    }

    /**
     * Returns every non-null comment other than "-" for the current company and user, or null when
     * there are none. If a driver detail is missing, "0" is used for it.
     */
    public String[] getEventComments() {
        ArrayList<String> lst = new ArrayList<>();
        try (SQLiteDatabase dbLoginRead = this.getReadableDatabase()) {
            Cursor c;
            String companyId = "0";
            String user;
            try {
                companyId = appController.getDriverDetails().getString("companyId");
            } catch (JSONException e) {
                ErrorLog.mErrorLog(e);
            }
            user = "0";
            try {
                user = appController.getDriverDetails().getString("loginId");
            } catch (JSONException e) {
                ErrorLog.mErrorLog(e);
            }

            c = dbLoginRead.query("st_event_log_el", new String[]{"eventComments"}, "companyId=? AND user =?", new String[]{companyId, user}, null, null, null);
            if (c.getCount() > 0 && c.moveToFirst()) {
                do {
                    String eventComments = c.getString(c.getColumnIndex("eventComments"));
                    if (eventComments != null && !eventComments.equals("-")) {
                        lst.add(eventComments);
                    }
                } while (c.moveToNext());
            }
            c.close();
        } catch (SQLiteException e) {
            ErrorLog.mErrorLog(e);
        }
        return lst.size() > 0 ? lst.toArray(new String[0]) : null;
    }

    /**
     * Debug dump of the whole event table. The first element is the comma-joined column names,
     * followed by one comma-joined line per row. Values are not quoted, so commas inside values
     * are ambiguous, and nulls appear as "null".
     */
    public ArrayList<String> getAllEventLogs() {
        Log.i(Common.LOG_TAG, "Entering EventDbHandler - getAllEventLogs");

        ArrayList<String> list = new ArrayList<String>();
        String tempLog = "";
        StringBuilder colNames = new StringBuilder();

        try (SQLiteDatabase db = this.getReadableDatabase()) {

            try (Cursor cursor = db.query("st_event_log_el", null, null, null, null, null, null)) {
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    colNames.append(cursor.getColumnName(i)).append(i == cursor.getColumnCount() - 1 ? "" : ",");
                }
                list.add(colNames.toString());
                if (cursor.moveToFirst()) {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        tempLog = "";
                        for (int k = 0; k < cursor.getColumnCount(); k++) {
                            tempLog += cursor.getString(k) + (k == cursor.getColumnCount() - 1 ? "" : ",");
                        }
                        list.add(tempLog);
                        cursor.moveToNext();
                    }
                }
            }
        } catch (SQLiteException e) {
            Log.d(Common.LOG_TAG, "getAllEventLogs: ColNames: " + colNames);
            ErrorLog.sErrorLog(e);
        } catch (Exception e) {
            Log.d(Common.LOG_TAG, "getAllEventLogs: ColNames: " + colNames);
            ErrorLog.mErrorLog(e);
        }


        Log.i(Common.LOG_TAG, "Exiting EventDbHandler - getAllEventLogs");
        return list;
    }


}
