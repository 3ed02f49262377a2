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
import java.util.ArrayList;
import java.util.Calendar;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * Database handler for event track and event log
 **/
public class EventDbHandler extends SQLiteOpenHelper {

    private final AppController appController;

    /**
     * Update an UnIdentified Logs record
     **/
    private boolean assignUnidentifiedLogs(JSONObject unIdentifiedRecord, String sComments) {
        // Stays false when the record has no eventSeqId, no row matches, or any step throws, so
        // callers see a single failure result.
        boolean isUpdated = false;
        try (SQLiteDatabase sqLiteDatabase = getWritableDatabase()) {
            ContentValues recordValues = new ContentValues();
            Calendar calendar = Calendar.getInstance();
            // The logged-in driver's loginId is written as both the owner and the modifier, so the
            // unidentified record is claimed by this driver.
            recordValues.put("user", appController.getDriverDetails().getString("loginId"));
            recordValues.put("modifiedBy", appController.getDriverDetails().getString("loginId"));
            recordValues.put("modifiedAt", calendar.getTimeInMillis());
            recordValues.put("eventComments", sComments);
            // Marking the row pending puts it back into the pending group counted by getCount.
            recordValues.put("syncStatus", "pending");
            // update() returns the number of affected rows, so any value above zero means at least
            // one row with this eventSeqId was changed.
            long updatedId = sqLiteDatabase.update("st_event_log_el", recordValues,
                    "eventSeqId =?", new String[]{unIdentifiedRecord.getString(
                            "eventSeqId")});
            isUpdated = (updatedId > 0);
        } catch (JSONException jErr) {
            ErrorLog.jErrorLog(jErr);
        } catch (SQLiteException sErr) {
            ErrorLog.sErrorLog(sErr);
        } catch (Exception mErr) {
            ErrorLog.mErrorLog(mErr);
        }
        Log.d(Common.LOG_TAG, "assignUnidentifiedLogs::Result-->" + isUpdated);
        return isUpdated;
    }

    /**
     * Check whether the given event record still has a pending sync status
     **/
    private boolean isSynced(JSONObject record) {
        boolean bSynced = false;
        try (SQLiteDatabase sdb = getReadableDatabase();
             Cursor cursor = sdb.query("st_event_log_el", null,
                     "eventSeqId=? AND syncStatus=?",
                     new String[]{record.getString("eventSeqId"), "pending"},
                     null, null, null, "1")) {
            // Returns true only when a row with this eventSeqId still has syncStatus pending. The
            // query is limited to one row, so the count is 0 or 1.
            bSynced = (cursor.getCount() > 0);
        } catch (JSONException jErr) {
            ErrorLog.jErrorLog(jErr);
        } catch (SQLiteException sErr) {
            ErrorLog.sErrorLog(sErr);
        } catch (Exception mErr) {
            ErrorLog.mErrorLog(mErr);
        }
        Log.d(Common.LOG_TAG, "isSynced::Result-->" + bSynced);
        return bSynced;
    }

    /**
     * get event complete name from event code
     **/
    private String getEventName(String eventCode) {
        // Event codes are compared as strings, so "01" or an unknown code gives null. A null
        // eventCode makes the switch throw.
        return switch (eventCode) {
            case "1" -> "Off Duty";
            case "2" -> "Sleeper Berth";
            case "3" -> "Driving";
            case "4" -> "ODND";
            default -> null;
        };
    }

    // get event name from event code, with short name for sleeper berth
    private String getEventNameUnIdentified(String eventCode) {
        return switch (eventCode) {
            case "1" -> "Off Duty";
            // Same mapping as getEventName except that sleeper berth is shortened to "SB".
            case "2" -> "SB";
            case "3" -> "Driving";
            case "4" -> "ODND";
            default -> null;
        };
    }

    /**
     * get record origin complete name from origin value
     **/
    private String getRecordOriginName(String recordOrigin) {
        // Unknown origin values map to null. Callers must handle a null name.
        return switch (recordOrigin) {
            case "1" -> "Automatic";
            case "2" -> "Driver";
            case "3" -> "Edited By Driver";
            case "4" -> "Unidentified Profile";
            case "5" -> "Annotated By Driver";
            default -> null;
        };
    }


    /**
     * Get complete, pending and other record counts of given table
     */
    public long[] getCount(String tableName) {

        // companyId falls back to an empty string when there are no driver details or the key is
        // missing.
        JSONObject driverDetails = appController.getDriverDetails();
        String companyId = "";
        if (driverDetails != null) {
            try {
                companyId = driverDetails.getString("companyId");
            } catch (JSONException e) {
                ErrorLog.mErrorLog(e);
            }
        }
        String COLUMN_SYNC_STATUS = "";
        String COLUMN_COMPANY_ID = "companyId";

        // The fuel and DVIR tables use snake_case column names, while the event tables use
        // camelCase. gps_tracking mixes the two styles.
        switch (tableName) {
            case "fuel_purchase":
            case "dvir_form":
                COLUMN_SYNC_STATUS = "sync_status";
                COLUMN_COMPANY_ID = "company_id";
                break;
            case "gps_tracking":
                COLUMN_COMPANY_ID = "company_id";
                // falls through: gps tracking uses the syncStatus column
            case "event_log_edit_history":
            case "st_event_log_el":
                COLUMN_SYNC_STATUS = "syncStatus";
                break;
            default:
                COLUMN_COMPANY_ID = "";
                break;
        }
        // Index 0 is the company filter value. Indexes 1 to 4 are the status values, used by
        // position in the three queries below.
        String[] SYNC_STATUS = new String[]{companyId, "complete", "pending", "update",
                "error"};
        long recordCompleteCount = 0;
        long recordPendingCount = 0;
        long recordCount = 0;
        try (SQLiteDatabase sqLiteDatabase = this.getReadableDatabase()) {
            // Each count runs in its own try block, so if one query fails its count stays 0 and
            // the other counts are still computed.
            try (Cursor cursor = sqLiteDatabase.query(tableName, null,
                    COLUMN_COMPANY_ID + " =? AND " + COLUMN_SYNC_STATUS + " in (?)",
                    new String[]{SYNC_STATUS[0], SYNC_STATUS[1]}, null, null, null)) {
                recordCompleteCount = cursor.getCount();
            } catch (SQLiteException sErr) {
                ErrorLog.sErrorLog(sErr);
            } catch (Exception mErr) {
                ErrorLog.mErrorLog(mErr);
            }

            // Two placeholders take "pending" and "update", so records awaiting re-upload after an
            // update are counted as pending.
            try (Cursor cursor = sqLiteDatabase.query(tableName, null,
                    COLUMN_COMPANY_ID + " =? AND " + COLUMN_SYNC_STATUS + " in (?, ?)",
                    new String[]{SYNC_STATUS[0], SYNC_STATUS[2], SYNC_STATUS[3]}, null,
                    null, null)) {
                recordPendingCount = cursor.getCount();
            } catch (SQLiteException sErr) {
                ErrorLog.sErrorLog(sErr);
            } catch (Exception mErr) {
                ErrorLog.mErrorLog(mErr);
            }

            // Three placeholders exclude complete, pending and update, so the "error" entry is
            // never bound and does not limit this count.
            try (Cursor cursor = sqLiteDatabase.query(tableName, null,
                    COLUMN_COMPANY_ID + " =? AND " + COLUMN_SYNC_STATUS + " not in ("
                            + "?, ?, ?)", new String[]{SYNC_STATUS[0], SYNC_STATUS[1],
                            SYNC_STATUS[2], SYNC_STATUS[3]}, null, null, null)) {
                recordCount = cursor.getCount();
            } catch (SQLiteException sErr) {
                ErrorLog.sErrorLog(sErr);
            } catch (Exception mErr) {
                ErrorLog.mErrorLog(mErr);
            }
        } catch (SQLiteException sErr) {
            ErrorLog.sErrorLog(sErr);
        } catch (Exception mErr) {
            ErrorLog.mErrorLog(mErr);
        }
        Log.d(Common.LOG_TAG, "Data count ::-->>" + tableName + " :-> " + recordCompleteCount + ":" + recordPendingCount + ":" + recordCount);
        return new long[]{recordCompleteCount, recordPendingCount, recordCount};
    }

    /**
     * Collect the ids of unsynced edit history records and pass them to checkSeqId
     */
    void deleteUnSyncEditHistory() {
        // A read-only query is enough here because this method only collects ids and leaves any
        // change to checkSeqId.
        try (SQLiteDatabase sqLiteDatabase = this.getReadableDatabase()) {
            String selectQuery = String.format("SELECT %s FROM %s WHERE %s=? OR %s=?",
                    "id", "event_log_edit_history", "syncStatus", "syncStatus");
            try (Cursor cursor = sqLiteDatabase.rawQuery(selectQuery,
                    new String[]{"pending", "error"})) {
                // The cursor checks guard against an empty result, so checkSeqId is only called
                // when at least one pending or error row exists.
                if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                    ArrayList<String> idList = new ArrayList<>();
                    do {
                        // Ids are read as strings no matter how the column is stored.
                        idList.add(cursor.getString(cursor.getColumnIndex("id")));
                    } while (cursor.moveToNext());
                    if (idList.size() > 0) {
                        checkSeqId(idList);
                        Log.d(Common.LOG_TAG, "deleteUnSyncEditHistory-->" + idList);
                    }
                }
            } catch (SQLiteException sErr) {
                ErrorLog.sErrorLog(sErr);
            } catch (Exception mErr) {
                ErrorLog.mErrorLog(mErr);
            }
        } catch (SQLiteException sErr) {
            ErrorLog.sErrorLog(sErr);
        } catch (Exception mErr) {
            ErrorLog.mErrorLog(mErr);
        }
    }

}
