/*
 * Keeps an audit trail of named app events in the audit_entry table and passes it to a sync
 * process one row at a time. auditEntry writes or refreshes rows, getLog hands out the oldest row
 * whose status is pending, updateSyncStat changes a row's status by id, and getRemainingSyncCount
 * counts the rows still pending. The helper shares the database name and version from DbConfig but
 * leaves onCreate and onUpgrade empty, so auditEntry creates the table itself when SQLite reports
 * it missing. Each method opens and closes its own database handle and logs failures through
 * ErrorLog instead of throwing.
 */
package com.zenvirio.trucktax.eld.dbHelper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.Configurations;
import com.zenvirio.trucktax.eld.common.Constants;
import com.zenvirio.trucktax.eld.common.ErrorLog;

import java.util.Date;

public class AuditDbHandler extends SQLiteOpenHelper {

    private final String className = "EventDbHandler";
    AppController appController;

    public AuditDbHandler(AppController appController) {
        super(appController, DbConfig.DB_NAME, null, DbConfig.DB_VERSION);
        this.appController = appController;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Not used
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Not used
    }

    /**
     * Records an audit entry for the given event
     *
     * @param event    name of the audited event
     * @param isSwitch true inserts a new record, false updates the latest record of the event
     */
    public void auditEntry(String event, boolean isSwitch) {
        // Index 2 of the stack trace is the caller of auditEntry (0 is getStackTrace, 1 is this
        // method), so the log lines name the calling method.
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        if (Configurations.SHOW_LOGCAT_AUDIT_SYNC)
            Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        try (SQLiteDatabase db = this.getWritableDatabase()) {
            ContentValues contentValues = new ContentValues();
            // Only the two time columns are set here, and the update path below writes just these,
            // so it leaves the row's event name and sync status unchanged.
            contentValues.put(AuditTable.auditTime, System.currentTimeMillis());
            contentValues.put(AuditTable.auditTimeReadable, new Date().toString());
            if (Configurations.SHOW_LOGCAT_AUDIT_SYNC)
                Log.d(Common.LOG_TAG, methodName + " Record: " + System.currentTimeMillis() + ":" + event);

            if (!isSwitch) {
                if (Configurations.SHOW_LOGCAT_AUDIT_SYNC)
                    Log.d(Common.LOG_TAG, methodName + " updating last record");
                // Picks the newest row for this event by highest audit_id, with a limit of 1;
                // column 0 is audit_id in the table's CREATE order.
                try (Cursor cursor = db.query(AuditTable.TABLE_AUDIT_ENTRY, null,
                        AuditTable.auditEntry + " =?", new String[]{event}, null, null,
                        AuditTable.auditId + " desc", "1")) {
                    if (cursor.moveToFirst()) {
                        if (Configurations.SHOW_LOGCAT_AUDIT_SYNC)
                            Log.d(Common.LOG_TAG, methodName + "AuditID: " + cursor.getString(0));
                        db.update(AuditTable.TABLE_AUDIT_ENTRY, contentValues,
                                AuditTable.auditId + " = ?", new String[]{cursor.getString(0)});
                    } else {
                        // With no earlier row for the event, this falls back to inserting one.
                        // closeApp rows start as added and every other event starts as pending,
                        // which is the status getLog and getRemainingSyncCount look for.
                        contentValues.put(AuditTable.auditEntry, event);
                        contentValues.put(AuditTable.auditSyncStatus, event.equals("closeApp") ? "added" : "pending");
                        db.insertOrThrow(AuditTable.TABLE_AUDIT_ENTRY, null, contentValues);
                    }
                } catch (CursorIndexOutOfBoundsException e) {
                    contentValues.put(AuditTable.auditEntry, event);
                    contentValues.put(AuditTable.auditSyncStatus, event.equals("closeApp") ? "added" : "pending");
                    db.insertOrThrow(AuditTable.TABLE_AUDIT_ENTRY, null, contentValues);
                }
            } else {
                if (Configurations.SHOW_LOGCAT_AUDIT_SYNC)
                    Log.d(Common.LOG_TAG, methodName + " inserting new record");
                // Before inserting, every row of this event still marked added is moved to
                // pending, so getLog can see it; for example, a closeApp row left as added turns
                // pending when the next closeApp switch entry arrives, and the new row takes added
                // in its place.
                String updateQuery = "update " + AuditTable.TABLE_AUDIT_ENTRY + " set "
                        + AuditTable.auditSyncStatus + " = 'pending' where "
                        + AuditTable.auditSyncStatus + " = 'added' and "
                        + AuditTable.auditEntry + " = ?;";
                db.execSQL(updateQuery, new Object[]{event});
                contentValues.put(AuditTable.auditEntry, event);
                contentValues.put(AuditTable.auditSyncStatus, event.equals("closeApp") ? "added" : "pending");
                db.insertOrThrow(AuditTable.TABLE_AUDIT_ENTRY, null, contentValues);
            }
        } catch (SQLiteException sqLiteException) {
            ErrorLog.sErrorLog(sqLiteException);
            // A missing table is created from AuditTable's statement and the whole call is
            // repeated with the same arguments; any other SQLite error is only logged and the
            // entry is not written.
            if (sqLiteException.getLocalizedMessage().contains("no such table: audit_entry")) {
                try (SQLiteDatabase db = this.getWritableDatabase()) {
                    db.execSQL(AuditTable.CREATE_TABLE_AUDIT_ENTRY);
                } catch (SQLiteException sQLiteException2) {
                    ErrorLog.sErrorLog(sQLiteException2);
                } catch (Exception e) {
                    ErrorLog.mErrorLog(e);
                }
                auditEntry(event, isSwitch);
            }
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        if (Configurations.SHOW_LOGCAT_AUDIT_SYNC)
            Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
    }

    /**
     * Audit records which are not synced to the server
     *
     * @return the number of the records remaining
     */
    public long getRemainingSyncCount() {
        // Stays 0 when the query fails, so callers get the same result for a failed read as for an
        // empty backlog.
        long count = 0;
        try (SQLiteDatabase db = this.getReadableDatabase()) {
            String query = AuditTable.auditSyncStatus + "=?";
            try (Cursor cursor = db.query(AuditTable.TABLE_AUDIT_ENTRY, null,
                    query, new String[]{"pending"}, null, null, null, null)) {
                // The count is the cursor's row count over all pending rows, not a COUNT query.
                count = cursor.getCount();
            }
        } catch (SQLiteException sqLiteException) {
            ErrorLog.sErrorLog(sqLiteException);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        return count;
    }

    /**
     * This will fetch the record from the database that is to be synced to the server
     *
     * @return the record to be synced to the server
     */
    public String getLog() {
        String returnString = null;
        try (SQLiteDatabase db = this.getReadableDatabase()) {

            String auditSyncStat = AuditTable.auditSyncStatus + " =?";
            // Oldest pending record only
            try (Cursor cursor = db.query(AuditTable.TABLE_AUDIT_ENTRY, null,
                    auditSyncStat, new String[]{"pending"}, null, null, AuditTable.auditTime, "1")) {
                // Rows are ordered by ascending audit_time; a null result means there was no
                // pending row or the read failed.
                if (cursor.moveToFirst()) {
                    StringBuilder responseBuilder = new StringBuilder();
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        // Each column, in table order, is prefixed with #: a row with id 7, entry
                        // openApp and status pending gives #7#openApp#<time>#<readable
                        // time>#pending, and a NULL column appears as the text null.
                        responseBuilder.append("#").append(cursor.getString(i));
                    }
                    returnString = responseBuilder.toString();
                }
            } catch (SQLiteException sqLiteException) {
                ErrorLog.sErrorLog(sqLiteException);
            } catch (Exception e) {
                ErrorLog.mErrorLog(e);
            }
        } catch (SQLiteException sqLiteException) {
            ErrorLog.sErrorLog(sqLiteException);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        return returnString;
    }

    /**
     * This method will update the sync status of the record
     *
     * @param auditId   audit Id which has to be updated
     * @param syncState sync status which has to be updated
     */
    public void updateSyncStat(long auditId, String syncState) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        // Unlike auditEntry, enter and exit are logged whatever the value of
        // SHOW_LOGCAT_AUDIT_SYNC.
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        try (SQLiteDatabase db = this.getWritableDatabase()) {

            ContentValues cvObj = new ContentValues();
            cvObj.put(AuditTable.auditSyncStatus, syncState);
            // Matches by audit_id only; an id with no row changes nothing and raises no error.
            db.update(AuditTable.TABLE_AUDIT_ENTRY, cvObj, AuditTable.auditId + " =?", new String[]{String.valueOf(auditId)});
        } catch (SQLiteException sqLiteException) {
            ErrorLog.sErrorLog(sqLiteException);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
    }
}
