/*
 * Clears a driver's old, already-synced local records and logs each cleanup run in a
 * delete_history table. The constructor with day stamps reads the company, driver and user ids
 * from the driver details, and most queries filter on those ids plus lCurrentDay and lLastDay.
 * saveDeleteRoutine adds a pending history row. The deleteEventLogs, deleteLoadSheet, deleteDvir
 * and deleteFuelPurchase methods each return "Success/<count>" or "Error/<message>" through the
 * shared sCommon field. updateDeleteStatus writes those results back and marks the cycle complete
 * with sync pending, which is what getDeleteData, getRemainingSyncCount, updateSyncStatus and
 * deleteHistory then work from.
 */
package com.zenvirio.trucktax.eld.dbHelper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.common.Calculation;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.ErrorLog;
import com.zenvirio.trucktax.eld.db.loadSheet.handler.LoadSheetHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class DeleteDbHelper extends SQLiteOpenHelper {
    private String sCompId;
    private String sDriverId;
    private String sUserId;
    /**
     * Millisecond stamp of the run's day; it is stored as text in l_current_date and, with
     * lLastDay, is part of the key that identifies a history row.
     */
    private long lCurrentDay;
    /**
     * Millisecond cutoff: the delete methods remove only synced rows dated before this stamp, and
     * it is stored as text in l_last_day.
     */
    private long lLastDay;
    /**
     * Reset to null at the start of each delete method and then set to that method's "Success/..."
     * or "Error/..." result, so it stays null when a non-SQLite exception is caught.
     */
    private String sCommon;
    /**
     * Used as the Context for the database and passed to LoadSheetHandler in deleteLoadSheet.
     */
    AppController appController;

    private final String className = getClass().getSimpleName();

    /**
     * Leaves the ids and day stamps unset, so it suits only the methods that bind constants rather
     * than these fields: getRemainingSyncCount, updateSyncStatus, getDeleteData, deleteHistory and
     * deleteLoadSheet.
     */
    public DeleteDbHelper(AppController appController) {
        // Opens the shared "truckTaxEld" database at version 38; onCreate and onUpgrade are empty,
        // so this helper creates only delete_history and fuel_purchase, and it does so lazily in
        // its catch blocks.
        super(appController, "truckTaxEld", null, 38);
        this.appController = appController;
    }

    public DeleteDbHelper(AppController appController, long lCurrentDay, long lLastDay) {
        super(appController, "truckTaxEld", null, 38);
        this.appController = appController;
        this.lLastDay = lLastDay;
        this.lCurrentDay = lCurrentDay;
        // The ids are read in order loginId, userId, companyId; if one key is missing, the
        // JSONException is logged and that id and the ones after it stay null.
        JSONObject driverDetails = appController.getDriverDetails();
        try {
            this.sDriverId = driverDetails.getString("loginId");
            this.sUserId = driverDetails.getString("userId");
            this.sCompId = driverDetails.getString("companyId");
            Log.d(Common.LOG_TAG, "lCurrentDay: "+lCurrentDay+"; lLastDay: "+lLastDay+"; sDriverId: "+sDriverId+"; sUserId: "+sUserId+"; sCompId: "+sCompId);
        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
        }
    }

    /**
     * Left empty because the schema is built elsewhere; the methods below create their own tables
     * with CREATE TABLE IF NOT EXISTS when a query fails.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Returns true only when a history row matches all three ids, both stamps and has day_cycle
     * "complete"; a pending row for the same stamps yields false. The query limit of "1" makes the
     * count 0 or 1.
     */
    public boolean checkDeleteRoutine() {
        boolean status = false;
        try(SQLiteDatabase db = this.getReadableDatabase()) {
            Cursor cursor;
            String query = "company_id=? AND driver_id=? AND user_id=? AND l_current_date=? AND l_last_day=? AND day_cycle=?";
            cursor = db.query("delete_history", null, query, new String[]{sCompId, sDriverId, sUserId, String.valueOf(lCurrentDay), String.valueOf(lLastDay), "complete"}, null, null, null, "1");
            int count = cursor.getCount();
            if(count > 0) {
                status = true;
            }
        } catch (SQLiteException e) {
            // the table may not exist yet
            try(SQLiteDatabase writableDatabase = this.getWritableDatabase()) {
                // Every column is TEXT, so stamps and ids are stored and compared as strings in
                // every query against this table.
                String createDeviceDetails = "CREATE TABLE IF NOT EXISTS delete_history(seq_id INTEGER PRIMARY KEY, company_id TEXT, driver_id TEXT, user_id TEXT, l_current_date TEXT, current_date TEXT, l_last_day TEXT, last_day TEXT, event_log TEXT, load_sheet TEXT, dvir TEXT, fuel_purchase TEXT, day_cycle TEXT, sync_status TEXT );";
                writableDatabase.execSQL(createDeviceDetails);
            } catch (SQLiteException ex) {
                ErrorLog.sErrorLog(ex);
            } catch (Exception ex){
                ErrorLog.mErrorLog(ex);
            }
            ErrorLog.sErrorLog(e);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        Log.d(Common.LOG_TAG, "checkDeleteRoutine: Result: " + status);
        return status;
    }

    /**
     * Inserts a new history row unless checkDeleteRoutine finds a completed one for the same ids
     * and stamps, so only a finished run suppresses the insert. Returns true only when the insert
     * produced a row id.
     */
    public boolean saveDeleteRoutine() {
        boolean isCheck = checkDeleteRoutine();
        boolean status = false;
        if(!isCheck) {
            try(SQLiteDatabase db = this.getWritableDatabase()) {
                long retValue = -1L;
                ContentValues values = new ContentValues();

                values.put("company_id", sCompId);
                values.put("user_id", sUserId);
                values.put("driver_id", sDriverId);

                values.put("l_current_date", String.valueOf(lCurrentDay));
                // The readable MM/dd/yyyy copy is stored beside the millisecond text and is sent
                // out unchanged by getDeleteData.
                String sCurrentDate = Calculation.longToDate(lCurrentDay, "MM/dd/yyyy");
                values.put("current_date", sCurrentDate);

                values.put("l_last_day", String.valueOf(lLastDay));
                String sLastDate = Calculation.longToDate(lLastDay, "MM/dd/yyyy");
                values.put("last_day", sLastDate);

                // The new row starts with day_cycle "pending" and no sync_status, so
                // getRemainingSyncCount and getDeleteData skip it until updateDeleteStatus is
                // called with updateCycle set to true.
                values.put("day_cycle", "pending");
                // insertOrThrow throws instead of returning -1; the exception is caught below, so
                // a failed insert returns false.
                retValue = db.insertOrThrow("delete_history", null, values);
                if (retValue > 0) {
                    status = true;
                }
            } catch (SQLiteException e){
                ErrorLog.sErrorLog(e);
            } catch (Exception e){
                ErrorLog.mErrorLog(e);
            }
        }
        Log.d(Common.LOG_TAG, "saveDeleteRoutine: Result: " + status);
        return status;
    }

    /**
     * Deletes this driver's synced event logs older than lLastDay but spares the newest synced
     * eventType "1" log before that cutoff. For example, synced logs with eventSeqId 10 (type 1),
     * 11 (type 3) and 12 (type 1), all before lLastDay, give lSeqId 12, delete 10 and 11, and
     * return "Success/2".
     */
    public String deleteEventLogs() {
        sCommon = null;
        try(SQLiteDatabase db = this.getReadableDatabase()) {
            String strSelect = String.format("SELECT * FROM %s WHERE %s=? AND %s=? AND %s<? AND %s=? AND %s=? ORDER BY %s DESC LIMIT 1", "st_event_log_el", "user", "companyId", "homeTerminalTime", "syncStatus", "eventType", "homeTerminalTime");
            long lSeqId = 0;
            // keep the latest synced log before the last day
            try(Cursor cusErrorReport = db.rawQuery(strSelect,new String[]{sDriverId, sCompId, String.valueOf(lLastDay), "complete", "1"})) {
                if (cusErrorReport != null) {
                    if ((cusErrorReport.getCount() > 0) && (cusErrorReport.moveToFirst())) {
                        lSeqId = cusErrorReport.getLong(cusErrorReport.getColumnIndex("eventSeqId"));
                    }
                }
            } catch (SQLiteException e) {
                ErrorLog.sErrorLog(e);
            } catch (Exception e) {
                ErrorLog.mErrorLog(e);
            }
            String query = "user=? AND companyId=? AND homeTerminalTime<? AND syncStatus=? AND eventSeqId!=?";
            // The same user, company, cutoff and sync filter as the lookup, but without the
            // eventType filter, so logs of every type are removed except the one kept.
            long deletedLogsCount = db.delete("st_event_log_el", query, new String[]{sDriverId, sCompId, String.valueOf(lLastDay), "complete", String.valueOf(lSeqId)});
            sCommon = "Success/" + deletedLogsCount;
        } catch (SQLiteException e) {
            sCommon = "Error/" + e.getLocalizedMessage();
            ErrorLog.sErrorLog(e);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        // The value one day earlier (86,400,000 ms) appears only in this log line and is not used
        // in any query.
        Log.d(Common.LOG_TAG, "lLastDay-->" + String.valueOf(lLastDay) + "lLastday-1" + String.valueOf(lLastDay - (24*60*60*1000)) + "deleteEventLogs: Result: " + sCommon);
        return sCommon;
    }

    /**
     * Counts the same rows the kept-log lookup in deleteEventLogs searches: synced eventType "1"
     * logs for this driver before lLastDay. It returns 0 if the query fails.
     */
    private long checkPreviousDayLogCount() {
        long count = 0;
        try(SQLiteDatabase db = this.getReadableDatabase()) {
            String particularDayLogs = "user=? AND companyId=? AND homeTerminalTime<? AND syncStatus=? AND eventType=?";
            try(Cursor cursor = db.query("st_event_log_el", null, particularDayLogs, new String[]{sDriverId, sCompId, String.valueOf(lLastDay), "complete", "1"}, null, null, null)) {
                count = cursor.getCount();
            }
        } catch (SQLiteException e) {
            ErrorLog.sErrorLog(e);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        Log.d(Common.LOG_TAG, "lLastDay-->" + String.valueOf(lLastDay) + "lLastday-1" + String.valueOf(lLastDay - (24*60*60*1000)) + "checkPreviousDayLogCount-->Result: " + count);
        return count;
    }

    /**
     * Passes the work to LoadSheetHandler.deleteOldRecords, so the cutoff and filters come from
     * that handler rather than from lLastDay or the ids here.
     */
    public String deleteLoadSheet() {
        sCommon = null;
        LoadSheetHandler loadSheetHandler = new LoadSheetHandler(appController);
        try {
            long oldRecord = loadSheetHandler.deleteOldRecords();
            sCommon = "Success/"+oldRecord;
        } catch (SQLiteException e) {
            sCommon = "Error/" + e.getLocalizedMessage();
            ErrorLog.sErrorLog(e);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        Log.d(Common.LOG_TAG, "deleteLoadSheet: Result: " + sCommon);
        return sCommon;
    }

    /**
     * Unlike deleteEventLogs, this matches on sUserId. dvir_date is compared with lLastDay
     * formatted as yyyy-MM-dd, and because those zero-padded strings sort in calendar order, "<"
     * keeps earlier dates only.
     */
    public String deleteDvir() {
        sCommon = null;
        try(SQLiteDatabase db = this.getReadableDatabase()) {
            String query = "user_id=? AND company_id=? AND dvir_date<? AND sync_status=?";
            long dvirCount = db.delete("dvir_form", query, new String[]{sUserId, sCompId, Calculation.longToDate(lLastDay, "yyyy-MM-dd"), "complete"});
            sCommon = "Success/"+dvirCount;
        } catch (SQLiteException e) {
            sCommon = "Error/" + e.getLocalizedMessage();
            ErrorLog.sErrorLog(e);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        Log.d(Common.LOG_TAG, "deleteDvir: Result: " + sCommon+";LastDay: "+Calculation.longToDate(lLastDay, "yyyy-MM-dd"));
        return sCommon;
    }

    /**
     * date_time is compared with lLastDay as a millisecond string, because fuel_purchase stores
     * that column as text.
     */
    public String deleteFuelPurchase() {
        sCommon = null;
        try(SQLiteDatabase db = this.getReadableDatabase()) {
            String query = "user_id=? AND company_id=? AND date_time<? AND sync_status=?";
            long fuelPurchaseCount = db.delete("fuel_purchase", query, new String[]{sUserId, sCompId, String.valueOf(lLastDay), "complete"});
            sCommon = "Success/"+fuelPurchaseCount;
        } catch (SQLiteException e) {
            // On failure the result stays "Error/..." even if the table is then created, so a
            // caller sees an error on the first run against a fresh database.
            sCommon = "Error/"+e.getLocalizedMessage();
            // the table may not exist yet
            try(SQLiteDatabase writableDatabase = this.getWritableDatabase()) {
                String fuelPurchaseTable = "CREATE TABLE IF NOT EXISTS fuel_purchase(seq_id INTEGER PRIMARY KEY, company_id TEXT, user_id TEXT, trip_no TEXT, vin_no TEXT, odometer_reading TEXT, latitude TEXT, longitude TEXT, date_time TEXT, fuel_type TEXT, gallons_litres_filled TEXT, unit_of_measurement TEXT, amount TEXT, bill TEXT, location_description TEXT, created_at TEXT, modified_at TEXT, created_by TEXT, modified_by TEXT, active_status TEXT, sync_status TEXT );";
                writableDatabase.execSQL(fuelPurchaseTable);
            } catch (SQLiteException ex) { ErrorLog.sErrorLog(ex);
            } catch (Exception ex){ ErrorLog.mErrorLog(ex); }
            ErrorLog.mErrorLog(e);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        Log.d(Common.LOG_TAG, "deleteFuelPurchase: Result: " + sCommon);
        return sCommon;
    }

    /**
     * Writes value into the given column of this run's history row. It takes any column name, such
     * as one of the per-table result columns. With updateCycle set to true, it also marks the row
     * complete, which satisfies checkDeleteRoutine, and sets sync_status to pending so the sync
     * methods pick it up. It returns true if at least one row changed.
     */
    public boolean updateDeleteStatus(String column, String value, boolean updateCycle) {
        boolean isUpdated = false;
        try(SQLiteDatabase db = this.getReadableDatabase()) {
            ContentValues cv = new ContentValues();
            cv.put(column, value);
            if(updateCycle){
                cv.put("day_cycle", "complete");
                cv.put("sync_status", "pending");
            }
            String query = "company_id=? AND driver_id=? AND user_id=? AND l_current_date=? AND l_last_day=? ";
            // Matches on company, driver and user as well as the two day stamps, so only this
            // driver's rows with these stamps are updated.
            long status = db.update("delete_history", cv, query, new String[]{sCompId, sDriverId, sUserId, String.valueOf(lCurrentDay), String.valueOf(lLastDay)});
            if(status > 0){
                isUpdated = true;
            }
        } catch (SQLiteException e) {
            ErrorLog.sErrorLog(e);
        } catch (Exception e){
            ErrorLog.mErrorLog(e);
        }
        Log.d(Common.LOG_TAG, "updateDeleteStatus: Result: " + isUpdated);
        return isUpdated;
    }

    /**
     * Dumps the first history row for lCurrentDay, this driver and this user as "column: value;"
     * lines, one per column. The company and lLastDay are not in the filter, and the builder stays
     * empty when nothing matches or the query fails.
     */
    public StringBuilder getDeleteStatus() {
        StringBuilder deletionDetails = new StringBuilder();
        try(SQLiteDatabase db = this.getReadableDatabase()) {
            try(Cursor cursor = db.rawQuery(String.format("SELECT  * FROM %s WHERE %s=? AND %s=? AND %s=?",
                    "delete_history", "l_current_date", "driver_id", "user_id"), new String[]{String.valueOf(lCurrentDay), sDriverId, sUserId})) {
                if (cursor != null) {
                    if ((cursor.getCount() > 0) && (cursor.moveToFirst())) {
                        for(int i = 0; i < cursor.getColumnCount(); i++){
                            deletionDetails.append(cursor.getColumnName(i));
                            deletionDetails.append(": ");
                            deletionDetails.append(cursor.getString(i));
                            deletionDetails.append(";");
                            deletionDetails.append("\n");
                        }
                        Log.d(Common.LOG_TAG, "getDeleteStatus: " + deletionDetails);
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
        return deletionDetails;
    }

    // count remaining delete status
    public long getRemainingSyncCount() {
        // Counts history rows waiting to sync: sync_status "pending" and company_id greater than
        // the text "0". The ordering does not change the count, and an empty cursor fails
        // moveToFirst, which leaves 0.
        long remainingSyncCount = 0;
        // Index 0 is getStackTrace itself and index 1 is this method, so index 2 names the method
        // that called it; the entry and exit logs are labelled with that caller.
        String curFunName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, "Entering " + className + " - " + curFunName);
        try(SQLiteDatabase db = this.getReadableDatabase()) {
            String[] columns = null;
            String selection = "company_id>? and sync_status=?";
            String[] selectionArgs = new String[]{"0", "pending"};
            String groupBy = null;
            String having = null;
            String orderBy = "l_current_date";
            String limit = null;
            try(Cursor cRemaining = db.query("delete_history", columns, selection, selectionArgs, groupBy, having, orderBy, limit)) {
                if (cRemaining != null) {
                    if (cRemaining.moveToFirst()) {
                        remainingSyncCount = cRemaining.getCount();
                    }
                }
            } catch (SQLiteException e) {
                ErrorLog.sErrorLog(e);
            } catch (Exception e) {
                ErrorLog.mErrorLog(e);
            }
        } catch (SQLiteException e) {
            // the table may not exist yet
            try(SQLiteDatabase writableDatabase = this.getWritableDatabase()) {
                String createDeviceDetails = "CREATE TABLE IF NOT EXISTS delete_history(seq_id INTEGER PRIMARY KEY, company_id TEXT, driver_id TEXT, user_id TEXT, l_current_date TEXT, current_date TEXT, l_last_day TEXT, last_day TEXT, event_log TEXT, load_sheet TEXT, dvir TEXT, fuel_purchase TEXT, day_cycle TEXT, sync_status TEXT );";
                writableDatabase.execSQL(createDeviceDetails);
            } catch (SQLiteException ex) {
                ErrorLog.sErrorLog(ex);
            } catch (Exception ex){
                ErrorLog.mErrorLog(ex);
            }
            ErrorLog.mErrorLog(e);
        } catch (Exception e){
            ErrorLog.mErrorLog(e);
        }
        Log.i(Common.LOG_TAG, curFunName + " Result: " + remainingSyncCount);
        Log.i(Common.LOG_TAG, "Exiting "+className+" - "+curFunName);
        return remainingSyncCount;
    }

    /**
     * Sets sync_status on the single history row whose seq_id is sSeqNo, such as the "seqId"
     * returned by getDeleteData. Returns true if a row changed.
     */
    public boolean updateSyncStatus(String sSeqNo, String syncStatus){
        String curFunName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, "Entering " + className + " - " + curFunName);
        boolean result = false;
        try(SQLiteDatabase db = this.getWritableDatabase()) {
            ContentValues cv = new ContentValues();
            cv.put("sync_status", syncStatus);
            String strWhere = "seq_id =?";
            long status = db.update("delete_history", cv, strWhere, new String[]{sSeqNo});
            if(status > 0){
                result = true;
            }
        } catch (SQLiteException e) {
            ErrorLog.sErrorLog(e);
        } catch (Exception e){
            ErrorLog.mErrorLog(e);
        }
        Log.i(Common.LOG_TAG, curFunName + " Result: " + result);
        Log.i(Common.LOG_TAG, "Exiting "+className+" - "+curFunName);
        return result;
    }

    /**
     * Builds a JSON payload from the pending history row with the lowest seq_id, or returns null
     * when none exists or the query fails. If a JSONException is thrown partway through, the
     * partly filled object is returned.
     */
    public JSONObject getDeleteData() {
        String curFunName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, "Entering " + className + " - " + curFunName);
        JSONObject deleteData = null;
        try(SQLiteDatabase db = this.getReadableDatabase()) {
            try(Cursor cursor = db.query("delete_history", null, "company_id>? AND sync_status =? AND seq_id >?", new String[]{"0", "pending", "0"},null,null, "seq_id","1")) {
                if (cursor.moveToFirst()) {
                    deleteData = new JSONObject();
                    // Values are read as strings, so millisecond stamps go out as text. A null
                    // column, such as a result column never set through updateDeleteStatus, leaves
                    // its key out, because org.json's put removes the key when the value is null.
                    deleteData.put("seqId", cursor.getString(cursor.getColumnIndex("seq_id")));
                    deleteData.put("userId", cursor.getString(cursor.getColumnIndex("user_id")));
                    deleteData.put("currentDateMillis", cursor.getString(cursor.getColumnIndex("l_current_date")));
                    deleteData.put("currentDateText", cursor.getString(cursor.getColumnIndex("current_date")));
                    deleteData.put("lastDateMillis", cursor.getString(cursor.getColumnIndex("l_last_day")));
                    deleteData.put("lastDateText", cursor.getString(cursor.getColumnIndex("last_day")));
                    deleteData.put("eventLog", cursor.getString(cursor.getColumnIndex("event_log")));
                    deleteData.put("loadSheet", cursor.getString(cursor.getColumnIndex("load_sheet")));
                    deleteData.put("dvir", cursor.getString(cursor.getColumnIndex("dvir")));
                    deleteData.put("fuelPurchase", cursor.getString(cursor.getColumnIndex("fuel_purchase")));
                    deleteData.put("dayCycle", cursor.getString(cursor.getColumnIndex("day_cycle")));
                }
            } catch (SQLiteException e) {
                ErrorLog.sErrorLog(e);
            } catch (JSONException e) {
                ErrorLog.jErrorLog(e);
            } catch (Exception e) {
                ErrorLog.mErrorLog(e);
            }
        } catch (SQLiteException e) {
            ErrorLog.sErrorLog(e);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        Log.i(Common.LOG_TAG, curFunName + " Result: " + deleteData);
        Log.i(Common.LOG_TAG, "Exiting "+className+" - "+curFunName);
        return deleteData;
    }

    /**
     * Removes synced history rows and keeps only the one with the latest l_current_date. For
     * example, synced rows with seq_id 1, 2 and 3 in rising stamp order keep row 3, delete rows 1
     * and 2, and return "Success/2". Pending rows are never touched.
     */
    public String deleteHistory() {
        String curFunName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, "Entering " + className + " - " + curFunName);
        sCommon = null;
        try(SQLiteDatabase db = this.getReadableDatabase()) {
            long lSeqId = 0;
            // l_current_date is TEXT, so the DESC sort is alphabetical; it matches numeric order
            // only while the millisecond strings have the same number of digits.
            String strSelect = String.format("SELECT * FROM %s WHERE %s>? AND %s>? AND %s=? ORDER BY %s DESC LIMIT 1", "delete_history", "company_id", "seq_id", "sync_status", "l_current_date");
            // keep the latest synced history row
            try(Cursor cusErrorReport = db.rawQuery(strSelect,new String[]{"0", "0", "complete"})) {
                if (cusErrorReport != null) {
                    if ((cusErrorReport.getCount() > 0) && (cusErrorReport.moveToFirst())) {
                        lSeqId = cusErrorReport.getLong(cusErrorReport.getColumnIndex("seq_id"));
                    }
                }
            } catch (SQLiteException e) {
                ErrorLog.sErrorLog(e);
            } catch (Exception e) {
                ErrorLog.mErrorLog(e);
            }
            String query = "company_id>? AND sync_status=? AND seq_id!=?";
            // If no synced row was found, lSeqId is 0, and since seq_id starts at 1, every synced
            // row is deleted.
            long deletedDeHistoryCount = db.delete("delete_history", query, new String[]{"0", "complete", String.valueOf(lSeqId)});
            sCommon = "Success/" + deletedDeHistoryCount;
        } catch (SQLiteException e) {
            sCommon = "Error/" + e.getLocalizedMessage();
            ErrorLog.sErrorLog(e);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        Log.i(Common.LOG_TAG, curFunName + " Result: " + sCommon);
        Log.i(Common.LOG_TAG, "Exiting "+className+" - "+curFunName);
        return sCommon;
    }
}
