package com.zenvirio.trucktax.eld.dbHelper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.activity.LoadSheetActivity;
import com.zenvirio.trucktax.eld.common.Calculation;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.Constants;
import com.zenvirio.trucktax.eld.common.ErrorLog;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class LoadSheetDbHelper extends SQLiteOpenHelper {
    /**
     * Simple class name put into the enter and exit log lines next to the method name.
     */
    private static String className = LoadSheetDbHelper.class.getSimpleName();
    /**
     * Context for the helper, and the source of the signed-in driver's userId, companyId and
     * loginId through getDriverDetails(), of the preference manager and of the sync trigger.
     */
    private AppController appController;
    /**
     * Shared scratch object that several methods overwrite. In the save loops, when an element
     * fails to parse, the object parsed for the previous element is inserted again.
     * getLoadDetailsByLoadNo clears it first, so it returns null when it finds no row.
     */
    private JSONObject commonJson;

    /**
     * Opens the database file "truckTaxEld" at schema version 38 with the default cursor factory,
     * using the AppController as the Context.
     */
    public LoadSheetDbHelper(AppController appController) {
        super(appController, "truckTaxEld", null, 38);
        this.appController = appController;
    }

    /**
     * Left empty, so a new database file has no tables at first; driver_list, load_sheet and
     * load_number are created on demand by the methods that run CREATE TABLE IF NOT EXISTS, and a
     * query on a table not yet created throws SQLiteException, which the callers catch and log.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    /**
     * Left empty, so moving to version 38 leaves existing tables as they are; an older driver_list
     * without driver_login is patched at run time by hasDriverLogin and insertDriverInfo.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Dumps every row of load_sheet, unfiltered, as a JSON object keyed by column name, with each
     * value read as a string; for example a row whose load_id is 5 gives "load_id":"5". A NULL
     * column is read as null, and org.json drops a key put with a null value, so that key is
     * absent from the object.
     */
    public ArrayList<JSONObject> getLoadSheetList() {
        // Takes the method name from an element of the current thread's stack trace for the enter
        // and exit log lines; the same idiom recurs in the other logging methods.
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_ENTER + className + " - " + methodName);
        ArrayList<JSONObject> list = new ArrayList<>();
        // Both the database and the cursor are resources of this try, so they are closed when it
        // ends, the cursor first, even when reading a row throws.
        try (SQLiteDatabase db = getReadableDatabase();
             Cursor c = db.query("load_sheet", null, null, null, null, null,
                     null)) {
            // On an empty table moveToFirst returns false and the empty list is returned; if a
            // later row fails, the rows read before it stay in the list.
            if (c.moveToFirst()) {
                do {
                    JSONObject object = new JSONObject();
                    for (int i = 0; i < c.getColumnCount(); i++) {
                        object.put(c.getColumnName(i), c.getString(i));
                    }
                    list.add(object);
                } while (c.moveToNext());
            }
        } catch (SQLiteException e) {
            ErrorLog.sErrorLog(e);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        Log.i(Common.LOG_TAG, Constants.LOG_LIFECYCLE_EXIT + className + " - " + methodName);
        return list;
    }

    /**
     * Same column-to-key dump as getLoadSheetList, over driver_list for every company, active and
     * inactive rows alike.
     */
    public ArrayList<JSONObject> getDriverList() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        ArrayList<JSONObject> list = new ArrayList<>();
        try (SQLiteDatabase db = getReadableDatabase();
             Cursor c = db.query("driver_list", null, null, null, null, null,
                     null)) {
            if (c.moveToFirst()) {
                do {
                    JSONObject object = new JSONObject();
                    for (int i = 0; i < c.getColumnCount(); i++) {
                        object.put(c.getColumnName(i), c.getString(i));
                    }
                    list.add(object);
                } while (c.moveToNext());
            }
        } catch (SQLiteException e) {
            ErrorLog.sErrorLog(e);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
        return list;
    }

    /**
     * Answers whether any driver_list row has this company_id; with the limit of "1" the count is
     * 0 or 1. A failing query, such as one on a missing table, is handled by the inner catch and
     * yields false; the outer catch runs only when opening or closing the database throws, and
     * then it tries to create driver_list.
     */
    @Deprecated
    public boolean hasDriverList(String sCompanyId) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        boolean bType = false;
        try (SQLiteDatabase db = getReadableDatabase()) {
            try (Cursor c = db.query("driver_list", null, "company_id = ?", new String[]{sCompanyId},
                    null, null, null, "1")) {
                int iCount = c.getCount();
                if (iCount > 0) {
                    bType = true;
                }
            } catch (SQLiteException e) {
                ErrorLog.sErrorLog(e);
            } catch (Exception e) {
                ErrorLog.mErrorLog(e);
            }
        } catch (SQLiteException ex) {
            try (SQLiteDatabase db = getWritableDatabase()) {
                db.execSQL("CREATE TABLE IF NOT EXISTS driver_list(id INTEGER PRIMARY KEY, seq_no TEXT, driver_id TEXT, driver_login TEXT, first_name TEXT, last_name TEXT, hos_email_mandate TEXT, company_id TEXT, active_status TEXT );");
            } catch (SQLiteException e) {
                ErrorLog.sErrorLog(e);
            } catch (Exception e) {
                ErrorLog.mErrorLog(e);
            }
            ErrorLog.sErrorLog(ex);
        } catch (Exception ex) {
            ErrorLog.mErrorLog(ex);
        }
        Log.d(Common.LOG_TAG, "hasDriverList Result: " + bType);
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
        return bType;
    }

    @Deprecated
    public boolean hasDriverLogin(String sCompanyId) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        // Starts true and looks at one driver_list row of the company (limit "1"); the result
        // turns false when that row's driver_login is null or does not contain sCompanyId. For
        // example, company "12" with login "12_john" stays true, while a null login gives false.
        boolean bType = true;
        try (SQLiteDatabase db = getReadableDatabase()) {
            try (Cursor c = db.query("driver_list", null, "company_id = ?", new String[]{sCompanyId},
                    null, null, null, "1")) {
                c.moveToFirst();
                do {
                    String dbLogin = c.getString(c.getColumnIndex("driver_login"));
                    if (dbLogin == null || !dbLogin.contains(sCompanyId)) {
                        bType = false;
                        break;
                    }
                }
                while (c.moveToNext());
            } catch (SQLiteException e) {
                // Rethrown so the outer handler, which looks at the SQLite message, can tell a
                // missing table from a missing driver_login column and repair the schema.
                throw e;
            } catch (Exception e) {
                ErrorLog.mErrorLog(e);
            }
        } catch (SQLiteException ex) {
            // Missing table or login column: repair the schema, retrying once the column exists
            bType = false;
            // The check relies on SQLite's message text, which names the problem as "no such
            // table" or "no such column". After the table is created bType stays false, since the
            // new table has no logins.
            if (ex.getMessage().contains("no such table")) {
                try (SQLiteDatabase db = getWritableDatabase()) {
                    db.execSQL("CREATE TABLE IF NOT EXISTS driver_list(id INTEGER PRIMARY KEY, seq_no TEXT, driver_id TEXT, driver_login TEXT, first_name TEXT, last_name TEXT, hos_email_mandate TEXT, company_id TEXT, active_status TEXT );");
                } catch (SQLiteException e) {
                    ErrorLog.sErrorLog(e);
                } catch (Exception e) {
                    ErrorLog.mErrorLog(ex);
                }
            } else if (ex.getMessage().contains("no such column") && ex.getMessage().contains("driver_login")) {
                // Once the column is added, the recursive call runs the check again and its answer
                // replaces bType; any failure during that second attempt is handled inside that
                // call.
                try (SQLiteDatabase db = getWritableDatabase()) {
                    db.execSQL("ALTER TABLE driver_list ADD COLUMN driver_login TEXT;");
                    bType = hasDriverLogin(sCompanyId);
                } catch (SQLiteException e) {
                    ErrorLog.sErrorLog(e);
                } catch (Exception e) {
                    ErrorLog.mErrorLog(e);
                }
            }
            // The original exception is logged only when the result is still false, so a retry
            // that succeeds after the repair produces no error log.
            if (!bType) {
                ErrorLog.mErrorLog(ex);
            }
        } catch (Exception ex) {
            ErrorLog.mErrorLog(ex);
        }
        Log.d(Common.LOG_TAG, "hasDriverList Result: " + bType);
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
        return bType;
    }

    /**
     * Creates load_sheet first when it is missing, so even a new install can run the query;
     * returns true when this user has at least one load sheet in the company, whatever its trip
     * status.
     */
    @Deprecated
    public boolean hasLoadList(String userId, String companyId) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        boolean bType = false;
        // This handle is not a try resource; the finally block closes it together with the cursor.
        // An exception thrown by the CREATE TABLE below, outside the try, goes to the caller.
        SQLiteDatabase db = getWritableDatabase();
        // load_id is an INTEGER PRIMARY KEY and so an alias of the rowid: an insert without
        // load_id gets the next rowid, which saveLoadSheet relies on. Every other column is TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS load_sheet(load_id INTEGER PRIMARY KEY, load_SeqId TEXT, load_no TEXT, driver_id TEXT, user_id TEXT, company_id TEXT, trailer_no TEXT, odometer_reading TEXT, destination_state TEXT, load_date TEXT, start_date TEXT, end_date TEXT, origin_city TEXT, origin_state TEXT, destination_city TEXT, consignee_bl TEXT, vehicle_type TEXT, co_drivers TEXT, created_at TEXT, modified_at TEXT, created_by TEXT, modified_by TEXT, trip_status TEXT, active_status TEXT, sync_status TEXT );");
        Cursor c = null;
        try {
            c = db.query("load_sheet", null, "user_id =? AND company_id = ?",
                    new String[]{userId, companyId}, null, null, null, "1");
            int iCount = c.getCount();
            if (iCount > 0) {
                bType = true;
            }
        } catch (SQLiteException e) {
            db.execSQL("CREATE TABLE IF NOT EXISTS load_sheet(load_id INTEGER PRIMARY KEY, load_SeqId TEXT, load_no TEXT, driver_id TEXT, user_id TEXT, company_id TEXT, trailer_no TEXT, odometer_reading TEXT, destination_state TEXT, load_date TEXT, start_date TEXT, end_date TEXT, origin_city TEXT, origin_state TEXT, destination_city TEXT, consignee_bl TEXT, vehicle_type TEXT, co_drivers TEXT, created_at TEXT, modified_at TEXT, created_by TEXT, modified_by TEXT, trip_status TEXT, active_status TEXT, sync_status TEXT );");
            ErrorLog.mErrorLog(e);
        } finally {
            if (c != null) {
                c.close();
            }
            db.close();
        }
        Log.d(Common.LOG_TAG, "hasLoadList Result: " + bType);
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
        return bType;
    }

    /**
     * Reports whether the company has at least one row in load_number. The table is created only
     * after the query fails, so on a new database the first call creates it and returns false.
     */
    @Deprecated
    public boolean hasLoadNumber(String companyId) {
        Log.d(Common.LOG_TAG, "hasLoadNumber Param: " + companyId);
        boolean bType = false;
        SQLiteDatabase db = getWritableDatabase();
        Cursor c = null;
        try {
            c = db.query("load_number", null, "company_id = ?",
                    new String[]{companyId}, null, null, null,
                    "1");
            int iCount = c.getCount();
            if (iCount > 0) {
                bType = true;
            }
        } catch (SQLiteException e) {
            db.execSQL("CREATE TABLE IF NOT EXISTS load_number(id INTEGER PRIMARY KEY, load_no TEXT, company_id TEXT, active_status TEXT );");
            ErrorLog.mErrorLog(e);
        } finally {
            if (c != null) {
                c.close();
            }
            db.close();
        }
        Log.d(Common.LOG_TAG, "hasLoadNumber Result: " + bType);
        return bType;
    }

    /**
     * Ensures driver_list exists, then inserts each array element as a new row through
     * insertDriverInfo. Nothing is checked for duplicates: since id is assigned automatically,
     * saving the same list twice stores every driver twice. Only the last row id is logged, and
     * nothing is returned.
     */
    @Deprecated
    public void saveDriverInfo(JSONArray driverData, String sCompanyId) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        long row = 0;
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL("CREATE TABLE IF NOT EXISTS driver_list(id INTEGER PRIMARY KEY, seq_no TEXT, driver_id TEXT, driver_login TEXT, first_name TEXT, last_name TEXT, hos_email_mandate TEXT, company_id TEXT, active_status TEXT );");
        // An empty array inserts nothing, and the logged result is 0.
        if (driverData.length() == 0) {
            row = 0;
        } else {
            for (int i = 0; i < driverData.length(); i++) {
                try {
                    // getString gives the JSON text of an element whether it is a nested object or
                    // a string holding JSON, so both forms parse here.
                    commonJson = new JSONObject(driverData.getString(i));
                } catch (JSONException e) {
                    ErrorLog.mErrorLog(e);
                }
                row = insertDriverInfo(commonJson, sCompanyId);
            }
        }
        db.close();
        Log.d(Common.LOG_TAG, "saveDriverInfo Result: " + row);
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
    }

    /**
     * Maps one server driver record to driver_list: seqNo, driverId, driverFirstName,
     * driverLastName and hosNotificationEmailMandatory are required, loginId is optional,
     * company_id comes from the parameter and active_status is "true". A missing required key
     * throws JSONException, nothing is inserted and 0 is returned; on success the new rowid is
     * returned.
     */
    private long insertDriverInfo(JSONObject driverData, String sCompanyId) {
        long row = 0;
        try (SQLiteDatabase db = getWritableDatabase()) {
            ContentValues values = new ContentValues();
            values.put("seq_no", driverData.getString("seqNo"));
            values.put("driver_id", driverData.getString("driverId"));
            // A missing loginId key puts null, which ContentValues stores as SQL NULL.
            values.put("driver_login", driverData.has("loginId") ? driverData.getString("loginId") : null);
            values.put("first_name", driverData.getString("driverFirstName"));
            values.put("last_name", driverData.getString("driverLastName"));
            values.put("hos_email_mandate", driverData.getString("hosNotificationEmailMandatory"));
            values.put("company_id", sCompanyId);
            if (driverData.has("loginId")) {
                values.put("driver_login", driverData.getString("loginId"));
            }
            values.put("active_status", "true");
            row = db.insertOrThrow("driver_list", null, values);
        } catch (JSONException e) {
            ErrorLog.jErrorLog(e);
        } catch (SQLiteException ex) {
            // An older table without driver_login makes SQLite report "has no column named
            // driver_login" on insert; the column is added and the same record is inserted again.
            // Any other missing column is only logged, with no repair.
            if (ex.getMessage().contains("no such column") || ex.getMessage().contains("has no column named")) {
                if (ex.getMessage().contains("driver_login")) {
                    try (SQLiteDatabase db = getWritableDatabase()) {
                        db.execSQL("ALTER TABLE driver_list ADD COLUMN driver_login TEXT;");
                        insertDriverInfo(driverData, sCompanyId);
                    } catch (SQLiteException e) {
                        ErrorLog.sErrorLog(e);
                    } catch (Exception e) {
                        ErrorLog.mErrorLog(e);
                    }
                } else {
                    ErrorLog.sErrorLog(ex);
                }
            } else {
                ErrorLog.sErrorLog(ex);
            }
        } catch (Exception ex) {
            ErrorLog.mErrorLog(ex);
        }
        Log.d(Common.LOG_TAG, "insertDriverInfo Result: " + row);
        return row;
    }

    /**
     * For each element, sets driver_login to its loginId on the driver_list rows whose driver_id
     * equals the element's userId in this company; for example {"userId":"7","loginId":"abc"}
     * changes the rows with driver_id "7". Nothing is wrapped in a transaction, so if an element
     * fails the updates already made stay, and the jump to a catch skips removing the
     * "driverIdUpdate" preference.
     */
    @Deprecated
    public void updateDriverId(JSONArray driverDetails, String sCompanyId) {
        try (SQLiteDatabase db = getWritableDatabase()) {
            ContentValues dsValues;
            JSONObject object;
            long row;
            for (int i = 0; i < driverDetails.length(); i++) {
                dsValues = new ContentValues();
                object = new JSONObject(driverDetails.getString(i));
                dsValues.put("driver_login", object.getString("loginId"));
                row = db.update("driver_list", dsValues,
                        "driver_id=? AND company_id=?",
                        new String[]{object.getString("userId"), sCompanyId});
                Log.d(Common.LOG_TAG, "updateDriverId " + object.getString("loginId") + " Result-->" + row);
            }
            appController.getPrefManager().remove("driverIdUpdate");
        } catch (JSONException ex) {
            ErrorLog.jErrorLog(ex);
        } catch (SQLiteException ex) {
            ErrorLog.sErrorLog(ex);
        } catch (Exception ex) {
            ErrorLog.mErrorLog(ex);
        }
    }

    /**
     * Inserts each element's loadNumber into load_number for this company. Unlike saveDriverInfo
     * it does not create the table, so on a database without load_number every insert is logged as
     * a failure and returns 0.
     */
    @Deprecated
    public void saveLoadNoList(JSONArray LoadNoList, String sCompanyId) {
        long row = 0;
        SQLiteDatabase db = getWritableDatabase();
        if (LoadNoList.length() == 0) {
            row = 0;
        } else {
            for (int i = 0; i < LoadNoList.length(); i++) {
                try {
                    commonJson = new JSONObject(LoadNoList.getString(i));
                } catch (JSONException e) {
                    ErrorLog.mErrorLog(e);
                }
                row = insertLoadNo(commonJson, sCompanyId);
            }
        }
        db.close();
        Log.d(Common.LOG_TAG, "saveLoadNo Result: " + row);
    }

    /**
     * Stores one load number as an active row; a record without loadNumber throws JSONException
     * and returns 0.
     */
    private long insertLoadNo(JSONObject loadNo, String sCompanyId) {
        long row = 0;
        try (SQLiteDatabase db = getWritableDatabase()) {
            ContentValues values = new ContentValues();
            values.put("load_no", loadNo.getString("loadNumber"));
            values.put("company_id", sCompanyId);
            values.put("active_status", "true");
            row = db.insertOrThrow("load_number", null, values);
        } catch (JSONException e) {
            ErrorLog.jErrorLog(e);
        } catch (SQLiteException ex) {
            ErrorLog.sErrorLog(ex);
        } catch (Exception ex) {
            ErrorLog.mErrorLog(ex);
        }
        Log.d(Common.LOG_TAG, "insertLoadNo Result: " + row);
        return row;
    }

    /**
     * Stores the server's load sheets for this user through insertLoadSheetDataList, one row per
     * element. It does not create load_sheet and does not replace rows, so duplicates depend on
     * the primary key check done at insert.
     */
    @Deprecated
    public void saveLoadSheetDataList(JSONArray LoadSheetDataList, String nUserId, String sCompanyId, String driverId) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        long row = 0;
        if (LoadSheetDataList.length() == 0) {
            row = 0;
        } else {
            for (int i = 0; i < LoadSheetDataList.length(); i++) {
                try {
                    commonJson = new JSONObject(LoadSheetDataList.getString(i));
                } catch (JSONException e) {
                    ErrorLog.mErrorLog(e);
                }
                row = insertLoadSheetDataList(commonJson, nUserId, sCompanyId, driverId);
            }
        }
        Log.d(Common.LOG_TAG, "saveLoadSheetDataList Result: " + row);
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
    }

    /**
     * Maps one server load record to a load_sheet row whose sync_status is "complete", so
     * getLoadSheetListData never offers it for upload. trip_status is derived from the two trip
     * dates: if both are present and neither is "-", the trip is closed; if the start is set and
     * the end is "-", it has started; otherwise neither date nor a status is written.
     */
    private long insertLoadSheetDataList(JSONObject loadSheetData, String nUserId, String sCompanyId, String driverId) {
        Log.d(Common.LOG_TAG, "insertLoadSheetDataList Param: companyId: " + sCompanyId + "; userId: " + nUserId +
                "; loadInfo: " + loadSheetData);
        long row = 0;
        try (SQLiteDatabase db = getWritableDatabase()) {
            ContentValues values = new ContentValues();
            // Example: a real start value with a real end value stores both dates and "closed"; a
            // real start with end "-" takes the else branch and stores only start_date and
            // "start".
            if (loadSheetData.has("tripStartDate") && loadSheetData.has("tripEndDate") &&
                    !loadSheetData.getString("tripStartDate").equals("-") &&
                    !loadSheetData.getString("tripEndDate").equals("-")) {
                values.put("start_date", loadSheetData.getString("tripStartDate"));
                values.put("end_date", loadSheetData.getString("tripEndDate"));
                values.put("trip_status", "closed");
            } else {
                // With both dates "-", or with either key missing, trip_status stays NULL, which
                // the open-trip list in getLoadSheetList(userId, companyId, activity) still counts
                // as not closed.
                if (loadSheetData.has("tripStartDate") && loadSheetData.has("tripEndDate")) {
                    if (!loadSheetData.getString("tripStartDate").equals("-") && loadSheetData.getString("tripEndDate").equals("-")) {
                        values.put("start_date", loadSheetData.getString("tripStartDate"));
                        values.put("trip_status", "start");
                    }
                }
            }
            values.put("user_id", nUserId);
            // company_id comes from the record itself; the sCompanyId parameter appears only in
            // the log line above.
            values.put("company_id", loadSheetData.getString("companyId"));
            values.put("load_no", loadSheetData.getString("loadNumber"));
            // The server's loadId becomes both load_SeqId and the load_id primary key; a loadId
            // already in the table makes insertOrThrow throw a constraint error, which is logged,
            // and 0 is returned. SQLite turns numeric text into an integer in load_id because of
            // the column's INTEGER affinity.
            values.put("load_SeqId", loadSheetData.getString("loadId"));
            // The server's loadDate goes through Calculation.stringToString with the patterns
            // yyyy-MM-dd and MM-dd-yyyy before it is stored.
            String loadDate = Calculation.stringToString(appController, loadSheetData.getString("loadDate"), "yyyy-MM-dd", "MM-dd-yyyy");
            values.put("load_date", loadDate);
            values.put("driver_id", driverId);
            values.put("active_status", loadSheetData.getString("activeFlag"));
            values.put("created_at", loadSheetData.getString("createdAt"));
            values.put("created_by", loadSheetData.getString("createdBy"));
            values.put("modified_at", loadSheetData.getString("modifiedAt"));
            values.put("modified_by", loadSheetData.getString("modifiedBy"));
            values.put("load_id", loadSheetData.getString("loadId"));
            // The server's source and destination fill origin_state and destination_state.
            values.put("origin_state", loadSheetData.getString("source"));
            values.put("destination_state", loadSheetData.getString("destination"));
            values.put("trailer_no", loadSheetData.getString("trailerNumber"));
            values.put("vehicle_type", loadSheetData.getString("vehicleType"));
            values.put("odometer_reading", loadSheetData.getString("loadOdometerReading"));
            values.put("origin_city", loadSheetData.getString("originCity"));
            values.put("destination_city", loadSheetData.getString("destinationCity"));
            values.put("consignee_bl", loadSheetData.getString("consignmentBl"));
            // The co-driver list is stored as the server sends it; getCoDriverUserId later splits
            // it on commas.
            values.put("co_drivers", loadSheetData.getString("driversUserIdList"));
            values.put("sync_status", "complete");
            row = db.insertOrThrow("load_sheet", null, values);
        } catch (JSONException e) {
            ErrorLog.jErrorLog(e);
        } catch (SQLiteException e) {
            ErrorLog.sErrorLog(e);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        Log.d(Common.LOG_TAG, "insertLoadSheetDataList Result: " + row);
        return row;
    }

    /**
     * Inserts a load created on the device. load_id is left out, so SQLite assigns the next rowid,
     * which is also the returned value; load_SeqId "0" stands for no server id yet, and the status
     * "pending" makes the row a candidate for getLoadSheetListData. The consignee field is read
     * from consigneeBl, unlike the consignmentBl key the server records use.
     */
    @Deprecated
    public long saveLoadSheet(JSONObject loadSheetData) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        long row = 0;
        try (SQLiteDatabase db = getWritableDatabase()) {
            ContentValues values = new ContentValues();
            values.put("load_SeqId", "0");
            // A driver-details object without userId, companyId or loginId throws JSONException
            // before the insert, so nothing is stored and 0 is returned.
            values.put("user_id", appController.getDriverDetails().getString("userId"));
            values.put("company_id", appController.getDriverDetails().getString("companyId"));
            values.put("load_no", loadSheetData.getString("loadNumber"));
            values.put("load_date", loadSheetData.getString("loadDate"));
            values.put("trailer_no", loadSheetData.getString("trailerNumber"));
            values.put("odometer_reading", loadSheetData.getString("loadOdometerReading"));
            // Timestamps are stored as epoch milliseconds in text form.
            values.put("created_at", String.valueOf(Calendar.getInstance().getTimeInMillis()));
            values.put("modified_at", String.valueOf(Calendar.getInstance().getTimeInMillis()));
            values.put("created_by", appController.getDriverDetails().getString("userId"));
            values.put("modified_by", appController.getDriverDetails().getString("userId"));
            // driver_id gets the driver's loginId, while user_id, created_by and modified_by get
            // the userId.
            values.put("driver_id", appController.getDriverDetails().getString("loginId"));
            values.put("origin_city", loadSheetData.getString("originCity"));
            values.put("origin_state", loadSheetData.getString("source"));
            values.put("destination_state", loadSheetData.getString("destination"));
            values.put("destination_city", loadSheetData.getString("destinationCity"));
            values.put("consignee_bl", loadSheetData.getString("consigneeBl"));
            values.put("vehicle_type", loadSheetData.getString("vehicleType"));
            values.put("co_drivers", loadSheetData.getString("driversUserIdList"));
            values.put("active_status", "true");
            values.put("sync_status", "pending");
            row = db.insertOrThrow("load_sheet", null, values);
            values.clear();
        } catch (JSONException ex) {
            ErrorLog.jErrorLog(ex);
        } catch (SQLiteException e) {
            ErrorLog.sErrorLog(e);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        Log.d(Common.LOG_TAG, "saveLoadSheet Result: " + row);
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
        return row;
    }

    /**
     * Returns the number of this user's loads in the company that are not closed, ordered by
     * load_id, and logs each of them through getLoadSheet.
     */
    @Deprecated
    public long getLoadSheetList(String userId, String companyId, LoadSheetActivity activity) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        long count = 0;
        try (SQLiteDatabase db = getReadableDatabase();
             Cursor c = db.query("load_sheet", null, "user_id=? AND company_id =? AND (trip_status IS NULL OR trip_status !=?)",
                     new String[]{userId, companyId, "closed"}, null,
                     null, "load_id")) {
            count = c.getCount();
            if (count > 0) {
                if (c.moveToFirst()) {
                    do {
                        JSONObject object = new JSONObject();
                        object.put("loadId", c.getString(c.getColumnIndex("load_id")));
                        object.put("loadNumber", c.getString(c.getColumnIndex("load_no")));
                        object.put("destination", c.getString(c.getColumnIndex("destination_state")));
                        object.put("source", c.getString(c.getColumnIndex("origin_state")));
                        object.put("startDate", c.getString(c.getColumnIndex("start_date")));
                        object.put("tripStatus", c.getString(c.getColumnIndex("trip_status")));
                        object.put("loadDate", c.getString(c.getColumnIndex("load_date")));
                        String loadId = c.getString(c.getColumnIndex("load_id"));
                        getLoadSheet(loadId);
                    } while (c.moveToNext());
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                }
            }
        } catch (JSONException e) {
            ErrorLog.jErrorLog(e);
        } catch (SQLiteException e) {
            ErrorLog.sErrorLog(e);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        Log.d(Common.LOG_TAG, "getLoadSheetList Result: " + count);
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
        return count;
    }

    /**
     * Debug helper: logs every column of the load_sheet row with this load_id as "name: value;"
     * pairs, for example "load_id: 5;load_no: L1;".
     */
    private void getLoadSheet(String loadId) {
        Log.d(Common.LOG_TAG, "getLoadSheet: " + loadId);
        SQLiteDatabase db = getWritableDatabase();
        // String.format yields "SELECT  * FROM load_sheet WHERE load_id=?", and the id is bound as
        // an argument rather than spliced into the SQL text.
        Cursor cursor = db.rawQuery(String.format("SELECT  * FROM %s WHERE %s=?", "load_sheet", "load_id"), new String[]{loadId});
        if (cursor != null && cursor.moveToFirst()) {
            StringBuilder columnString = new StringBuilder();
            for (int i = 0; i < cursor.getColumnCount(); i++) {
                columnString.append(cursor.getColumnName(i));
                columnString.append(": ");
                columnString.append(cursor.getString(i));
                columnString.append(";");
            }
            Log.d(Common.LOG_TAG, "Inserted LoadSheet: " + columnString);
            cursor.close();
            db.close();
        }
    }

    /**
     * Lists the company's drivers other than driverId, sorted by first_name, as {"key": driver_id,
     * "value": "first last"} pairs. Inactive drivers are included, since active_status is not
     * filtered.
     */
    @Deprecated
    public ArrayList<JSONObject> getCodriverList(String driverId, String companyId) {
        ArrayList<JSONObject> listMap = new ArrayList<>();
        try (SQLiteDatabase db = getReadableDatabase();
             Cursor c = db.query("driver_list", null,
                     "company_id=? AND driver_id!=?",
                     new String[]{companyId, driverId}, null,
                     null, "first_name")) {
            if (c != null && c.moveToFirst()) {
                do {
                    JSONObject object = new JSONObject();
                    object.put("key", c.getString(c.getColumnIndex("driver_id")));
                    object.put("value", c.getString(c.getColumnIndex("first_name")) + " " +
                            c.getString(c.getColumnIndex("last_name")));
                    listMap.add(object);
                } while (c.moveToNext());
            }
        } catch (JSONException e) {
            ErrorLog.jErrorLog(e);
        } catch (SQLiteException ex) {
            ErrorLog.sErrorLog(ex);
        } catch (Exception ex) {
            ErrorLog.mErrorLog(ex);
        }
        return listMap;
    }

    @Deprecated
    public void checkExistTripClose(String sUserId, int position, LoadSheetActivity activity) {
        Log.d(Common.LOG_TAG, "checkExistTripClose Param-->" +
                ": userId" + sUserId + "; position: " + position);
        long count = 0;
        Log.d(Common.LOG_TAG, "checkExistTripClose Result: " + count);
    }

    /**
     * True when the signed-in driver has at least one load in the company with trip_status
     * "start"; if the driver details lack userId or companyId, the JSONException is logged and
     * false is returned.
     */
    @Deprecated
    public boolean checkTripStart() {
        boolean hasTripStarted = false;
        try (SQLiteDatabase db = getReadableDatabase();
             Cursor c = db.query("load_sheet", null,
                     "user_id=? AND company_id =? AND trip_status=?",
                     new String[]{appController.getDriverDetails().getString("userId"),
                             appController.getDriverDetails().getString("companyId"), "start"}, null,
                     null, null)) {
            int count = c.getCount();
            if (count > 0) {
                hasTripStarted = true;
            }
        } catch (JSONException e) {
            ErrorLog.jErrorLog(e);
        } catch (SQLiteException ex) {
            ErrorLog.sErrorLog(ex);
        } catch (Exception ex) {
            ErrorLog.mErrorLog(ex);
        }
        Log.d(Common.LOG_TAG, "checkTripStart Result: " + hasTripStarted);
        return hasTripStarted;
    }

    /**
     * Scans the company's started loads of any driver and returns, for the first one whose
     * co_drivers list contains the signed-in userId, that userId joined to the load number by
     * Constants.SEPARATOR. For example co_drivers "3,7,9", userId "7" and load_no "L10" give "7",
     * the separator, then "L10". It returns null when no row matches.
     */
    @Deprecated
    public String getCoDriverUserId() {
        String sMessage = null;
        try (SQLiteDatabase db = getWritableDatabase();
             Cursor c = db.query("load_sheet", null,
                     "company_id =? AND trip_status=?",
                     new String[]{appController.getDriverDetails().getString("companyId"), "start"}, null,
                     null, null)) {
            if (c.getCount() > 0) {
                if (c.moveToFirst()) {
                    do {
                        String coDriverIdList = c.getString(c.getColumnIndex("co_drivers"));
                        String loadNo = c.getString(c.getColumnIndex("load_no"));
                        // Rows without a co-driver list or load number are skipped, not treated as
                        // errors.
                        if (coDriverIdList != null && loadNo != null) {
                            boolean isDriverExist = false;
                            String userId = "";
                            // split(",") keeps any whitespace, so an entry stored as " 7" does not
                            // equal "7" and is not a match.
                            for (String coDriverId : coDriverIdList.split(",")) {
                                if (coDriverId.equals(appController.getDriverDetails().getString("userId"))) {
                                    userId = coDriverId;
                                    isDriverExist = true;
                                    break;
                                }
                            }
                            if (isDriverExist) {
                                sMessage = userId + Constants.SEPARATOR + loadNo;
                                break;
                            }
                        }
                    } while (c.moveToNext());
                }
            }
        } catch (JSONException ex) {
            ErrorLog.jErrorLog(ex);
        } catch (SQLiteException ex) {
            ErrorLog.sErrorLog(ex);
        } catch (Exception ex) {
            ErrorLog.mErrorLog(ex);
        }
        Log.d(Common.LOG_TAG, "getCoDriverUserId Result: " + sMessage);
        return sMessage;
    }

    /**
     * Returns the started load with this number in the company, limited to one row. On no match,
     * or when the lookup fails, this returns null.
     */
    @Deprecated
    public JSONObject getLoadDetailsByLoadNo(String loadNo) {
        commonJson = null;
        // Matches by the driver's company, a started status and the load number only, so the load
        // may belong to another driver of the same company.
        try (SQLiteDatabase db = getReadableDatabase();
             Cursor c = db.query("load_sheet", null,
                     "company_id =? AND trip_status=? AND load_no =?",
                     new String[]{appController.getDriverDetails().getString("companyId"), "start", loadNo}, null,
                     null, null, "1")) {
            if (c.getCount() > 0) {
                if (c.moveToFirst()) {
                    commonJson = new JSONObject();
                    commonJson.put("destination", c.getString(c.getColumnIndex("destination_state")));
                    commonJson.put("loadNumber", c.getString(c.getColumnIndex("load_no")));
                    commonJson.put("loadId", c.getString(c.getColumnIndex("load_id")));
                    commonJson.put("source", c.getString(c.getColumnIndex("origin_state")));
                    commonJson.put("startDate", c.getString(c.getColumnIndex("start_date")));
                    commonJson.put("tripStatus", c.getString(c.getColumnIndex("trip_status")));
                    commonJson.put("loadDate", c.getString(c.getColumnIndex("load_date")));
                }
            }
        } catch (JSONException ex) {
            ErrorLog.jErrorLog(ex);
        } catch (SQLiteException ex) {
            ErrorLog.sErrorLog(ex);
        } catch (Exception ex) {
            ErrorLog.mErrorLog(ex);
        }
        return commonJson;
    }

    /**
     * Returns the signed-in driver's started load as destination, loadNumber, loadId, source,
     * startDate, tripStatus and loadDate, or an empty object when there is none, so callers check
     * for keys rather than null.
     */
    @Deprecated
    public JSONObject getStartedTrip() {
        commonJson = new JSONObject();
        try (SQLiteDatabase db = getReadableDatabase();
             Cursor c = db.query("load_sheet", null,
                     "user_id=? AND company_id =? AND trip_status=?",
                     new String[]{appController.getDriverDetails().getString("userId"),
                             appController.getDriverDetails().getString("companyId"), "start"}, null,
                     null, null, "1")) {
            int count = c.getCount();
            // Resets the shared field once the query has succeeded, so keys left in it by an
            // earlier call cannot leak into this result.
            commonJson = new JSONObject();
            if (count > 0) {
                if (c.moveToFirst()) {
                    commonJson.put("destination", c.getString(c.getColumnIndex("destination_state")));
                    commonJson.put("loadNumber", c.getString(c.getColumnIndex("load_no")));
                    commonJson.put("loadId", c.getString(c.getColumnIndex("load_id")));
                    commonJson.put("source", c.getString(c.getColumnIndex("origin_state")));
                    commonJson.put("startDate", c.getString(c.getColumnIndex("start_date")));
                    commonJson.put("tripStatus", c.getString(c.getColumnIndex("trip_status")));
                    commonJson.put("loadDate", c.getString(c.getColumnIndex("load_date")));
                }
            }
        } catch (JSONException ex) {
            ErrorLog.jErrorLog(ex);
        } catch (SQLiteException ex) {
            ErrorLog.sErrorLog(ex);
        } catch (Exception ex) {
            ErrorLog.mErrorLog(ex);
        }
        // If the driver details cannot be read, commonJson is the empty object set at the start
        // of this method.
        Log.d(Common.LOG_TAG, "getStartedTrip Result: " + commonJson.toString());
        return commonJson;
    }

    /**
     * Moves one load to sTripStatus: "start" also stamps start_date, "closed" stamps end_date, and
     * any other value changes only the status. Every update sets modified_by and modified_at and
     * sets sync_status back to "pending" so the change is uploaded. The row must match load_id,
     * the signed-in user and the load number.
     */
    @Deprecated
    public void updateTripStatus(JSONObject loadDetails, String sTripStatus, LoadSheetActivity activity) {
        Log.d(Common.LOG_TAG, "updateTripStatus : param-->" +
                "tripStatus: " + sTripStatus + "; tripDetails: " + loadDetails.toString());
        long row = 0;
        try (SQLiteDatabase db = getWritableDatabase()) {
            ContentValues values = new ContentValues();
            if (sTripStatus.equals("start")) {
                // Calendar.getInstance().getTimeInMillis() is the current epoch time in
                // milliseconds, stored as text like the other timestamps.
                values.put("start_date", String.valueOf(Calendar.getInstance().getTimeInMillis()));
            }
            if (sTripStatus.equals("closed")) {
                values.put("end_date", String.valueOf(Calendar.getInstance().getTimeInMillis()));
            }
            values.put("modified_by", appController.getDriverDetails().getString("userId"));
            values.put("modified_at", String.valueOf(Calendar.getInstance().getTimeInMillis()));
            values.put("trip_status", sTripStatus);
            values.put("sync_status", "pending");
            row = db.update("load_sheet", values, "load_id=? AND user_id=? AND load_no =?",
                    new String[]{loadDetails.getString("loadId"),
                            appController.getDriverDetails().getString("userId"),
                            loadDetails.getString("loadNumber")}
            );
            // Logs the updated row for debugging.
            getLoadSheet(loadDetails.getString("loadId"));
        } catch (JSONException e) {
            ErrorLog.jErrorLog(e);
        } catch (SQLiteException ex) {
            ErrorLog.sErrorLog(ex);
        } catch (Exception ex) {
            ErrorLog.mErrorLog(ex);
        }
        // A sync starts only when a row actually changed; no match, or an update that failed,
        // leaves row at 0 and nothing is sent.
        if (row > 0) {
            appController.initiateSyncProcess();
        }
        Log.d(Common.LOG_TAG, "updateTripStatus Result: " + row);
    }

    /**
     * Counts pending rows whose company_id is greater than "0". company_id has TEXT affinity, so
     * the bound "0" is compared as text: "5" passes because "5" sorts after "0". The count is set
     * only after moveToFirst succeeds, so an empty result gives 0.
     */
    @Deprecated
    private long getRemainingSyncCount() {
        long count = 0;
        try (SQLiteDatabase db = getReadableDatabase()) {
            String[] args = {"0", "pending"};
            try {
                try (Cursor c = db.query("load_sheet", null, "company_id>? and sync_status=?",
                        args, null,
                        null, "load_id", null)) {
                    if (c != null) {
                        if (c.moveToFirst()) {
                            count = c.getCount();
                        }
                    }
                }
            } catch (SQLiteException e) {
                ErrorLog.sErrorLog(e);
            } catch (Exception e) {
                ErrorLog.mErrorLog(e);
            }
        } catch (SQLiteException ex) {
            ErrorLog.sErrorLog(ex);
        } catch (Exception ex) {
            ErrorLog.mErrorLog(ex);
        }
        return count;
    }

    /**
     * Called after the server accepts a load: the row found by its current load_id, company and
     * user_id (matched against sDriverId) gets the server id sSavedId as both load_id and
     * load_SeqId and is marked "complete". For example local load_id 3 with saved id 1042 becomes
     * 1042 in both columns. If sSavedId is already the primary key of another row, the update
     * fails on the constraint, the error is logged and false is returned.
     */
    @Deprecated
    public boolean updateLoadSheet(String loadId, String sCompanyId, String sDriverId, String sSavedId) {
        Log.d(Common.LOG_TAG, "updateLoadSheet: param--> loadId: " + loadId +
                "; companyId: " + sCompanyId + "; driverId: " + sDriverId + "; savedId: " + sSavedId);
        boolean bType = false;
        try (SQLiteDatabase db = getWritableDatabase()) {
            ContentValues values = new ContentValues();
            values.put("load_id", sSavedId);
            values.put("load_SeqId", sSavedId);
            values.put("sync_status", "complete");
            long id = db.update("load_sheet", values,
                    "load_id =? AND company_id =? AND user_id =?",
                    new String[]{loadId, sCompanyId, sDriverId});
            if (id > 0) {
                bType = true;
            }
        } catch (SQLiteException ex) {
            ErrorLog.sErrorLog(ex);
        } catch (Exception ex) {
            ErrorLog.mErrorLog(ex);
        }
        Log.d(Common.LOG_TAG, "updateLoadSheet: " + bType);
        return bType;
    }

    /**
     * Returns the pending row with the lowest load_id, limited to one row, mapped to the server's
     * field names, or null when nothing is pending. load_id has INTEGER affinity, so the bound "0"
     * is compared as a number, while company_id is compared as text.
     */
    @Deprecated
    public JSONObject getLoadSheetListData() {
        Log.d(Common.LOG_TAG, "getNextSyncData");
        JSONObject object = null;
        try (SQLiteDatabase db = getReadableDatabase()) {
            String[] args = {"0", "pending", "0"};
            try (Cursor c = db.query("load_sheet", null, "company_id>? AND sync_status =? AND load_id >?",
                    args, null,
                    null, "load_id", "1")) {
                if (c != null && c.moveToFirst()) {
                    object = new JSONObject();
                    String userId = c.getString(c.getColumnIndex("user_id"));
                    object.put("userId", userId);
                    String sCompanyId = c.getString(c.getColumnIndex("company_id"));
                    object.put("companyId", sCompanyId);
                    String loadNumber = c.getString(c.getColumnIndex("load_no"));
                    object.put("loadNumber", loadNumber);
                    String loadSeqId = c.getString(c.getColumnIndex("load_SeqId"));
                    object.put("loadSeqId", loadSeqId);
                    String loadDate = c.getString(c.getColumnIndex("load_date"));
                    object.put("loadDate", loadDate);
                    String driverId = c.getString(c.getColumnIndex("driver_id"));
                    object.put("driverId", driverId);
                    String activeFlag = c.getString(c.getColumnIndex("active_status"));
                    object.put("activeFlag", activeFlag);
                    String createdAt = c.getString(c.getColumnIndex("created_at"));
                    object.put("createdAt", createdAt);
                    String createdBy = c.getString(c.getColumnIndex("created_by"));
                    object.put("createdBy", createdBy);
                    String modifiedAt = c.getString(c.getColumnIndex("modified_at"));
                    object.put("modifiedAt", modifiedAt);
                    String modifiedBy = c.getString(c.getColumnIndex("modified_by"));
                    object.put("modifiedBy", modifiedBy);
                    // loadId is sent from load_SeqId, which is "0" for a load made on the device,
                    // while the local key goes out as tempLoadId below; that value is what
                    // updateLoadSheet needs as its loadId to find the row again.
                    String tempLoadId = c.getString(c.getColumnIndex("load_SeqId"));
                    object.put("loadId", tempLoadId);
                    String source = c.getString(c.getColumnIndex("origin_state"));
                    object.put("source", source);
                    String destination = c.getString(c.getColumnIndex("destination_state"));
                    object.put("destination", destination);
                    String trailerNumber = c.getString(c.getColumnIndex("trailer_no"));
                    object.put("trailerNumber", trailerNumber);
                    String vehicleType = c.getString(c.getColumnIndex("vehicle_type"));
                    object.put("vehicleType", vehicleType);
                    String loadOdometerReading = c.getString(c.getColumnIndex("odometer_reading"));
                    object.put("loadOdometerReading", loadOdometerReading);
                    String originCity = c.getString(c.getColumnIndex("origin_city"));
                    object.put("originCity", originCity);
                    String destinationCity = c.getString(c.getColumnIndex("destination_city"));
                    object.put("destinationCity", destinationCity);
                    String consigneeBl = c.getString(c.getColumnIndex("consignee_bl"));
                    // Uses the same consignmentBl key that insertLoadSheetDataList reads, so the
                    // uploaded object has the server record's shape.
                    object.put("consignmentBl", consigneeBl);
                    String coDrivers = c.getString(c.getColumnIndex("co_drivers"));
                    object.put("driversUserIdList", coDrivers);
                    String startDate = c.getString(c.getColumnIndex("start_date"));
                    object.put("startDate", startDate);
                    String endDate = c.getString(c.getColumnIndex("end_date"));
                    object.put("endDate", endDate);
                    // The row has no load type column, so a fixed "-" is sent.
                    object.put("loadType", "-");
                    String loadSheetId = c.getString(c.getColumnIndex("load_id"));
                    object.put("tempLoadId", loadSheetId);
                }
            }
        } catch (JSONException e) {
            ErrorLog.jErrorLog(e);
        } catch (SQLiteException ex) {
            ErrorLog.sErrorLog(ex);
        } catch (Exception ex) {
            ErrorLog.mErrorLog(ex);
        }
        if (object != null) {
            Log.d(Common.LOG_TAG, "getNextSyncData: " + object.toString());
        }
        return object;
    }

    /**
     * Same test as checkTripStart, without a row limit: true when the signed-in driver has any
     * load in the company with trip_status "start".
     */
    @Deprecated
    public boolean checkLoadSheetAvailable() {
        boolean isLoadHasData = false;
        try (SQLiteDatabase db = getReadableDatabase();
             Cursor c = db.query("load_sheet", null,
                     "user_id=? AND company_id=? AND trip_status=?",
                     new String[]{appController.getDriverDetails().getString("userId"),
                             appController.getDriverDetails().getString("companyId"), "start"}, null,
                     null, null)) {
            int numRows = c.getCount();
            if (numRows > 0) {
                isLoadHasData = true;
            }
        } catch (JSONException e) {
            ErrorLog.jErrorLog(e);
        } catch (SQLiteException ex) {
            ErrorLog.sErrorLog(ex);
        } catch (Exception ex) {
            ErrorLog.mErrorLog(ex);
        }
        Log.d(Common.LOG_TAG, "checkLoadSheetAvailable: " + isLoadHasData);
        return isLoadHasData;
    }

    /**
     * True when the driver's company has an active row with this load number. Only JSONException
     * and SQLiteException are caught, a missing table among them, which gives false; any other
     * runtime exception reaches the caller after the finally block closes the cursor and the
     * database.
     */
    @Deprecated
    public boolean checkLoadNumberExist(String sLoadNo) {
        boolean bLoadNoExist = false;
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.query("load_number", null,
                    "company_id=? AND load_no=? AND active_status=? ",
                    new String[]{appController.getDriverDetails().getString("companyId"),
                            sLoadNo, "true"}, null,
                    null, null);
            int numRows = cursor.getCount();
            if (numRows > 0) {
                bLoadNoExist = true;
            }
        } catch (JSONException | SQLiteException e) {
            ErrorLog.mErrorLog(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }
        Log.d(Common.LOG_TAG, "checkLoadNumberExist: " + bLoadNoExist);
        return bLoadNoExist;
    }

    /**
     * Creates load_number if needed and inserts the number for the driver's company as active,
     * returning the new row id or 0 on failure. No existing number is checked, so repeated calls
     * store duplicates unless the caller first checks with checkLoadNumberExist.
     */
    @Deprecated
    public long saveLoadNumber(String sLoadNo) {
        Log.d(Common.LOG_TAG, "saveLoadNumber Param: loadNo: " + sLoadNo);
        long nId = 0;
        SQLiteDatabase db = getWritableDatabase();
        // Run outside the try, so a failure here goes to the caller.
        db.execSQL("CREATE TABLE IF NOT EXISTS load_number(id INTEGER PRIMARY KEY, load_no TEXT, company_id TEXT, active_status TEXT );");
        try {
            ContentValues values = new ContentValues();
            values.put("load_no", sLoadNo);
            values.put("company_id", appController.getDriverDetails().getString("companyId"));
            values.put("active_status", "true");
            nId = db.insertOrThrow("load_number", null, values);
        } catch (JSONException | SQLiteException e) {
            ErrorLog.mErrorLog(e);
        } finally {
            db.close();
        }
        Log.d(Common.LOG_TAG, "saveLoadNumber: " + nId);
        return nId;
    }

    /**
     * Performs the same steps as saveLoadNumber; only the log label differs.
     */
    @Deprecated
    public long insertLoadNumber(String sLoadNo) {
        long nId = 0;
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL("CREATE TABLE IF NOT EXISTS load_number(id INTEGER PRIMARY KEY, load_no TEXT, company_id TEXT, active_status TEXT );");
        try {
            ContentValues values = new ContentValues();
            values.put("load_no", sLoadNo);
            values.put("company_id", appController.getDriverDetails().getString("companyId"));
            values.put("active_status", "true");
            nId = db.insertOrThrow("load_number", null, values);
        } catch (JSONException | SQLiteException e) {
            ErrorLog.mErrorLog(e);
        } finally {
            db.close();
        }
        Log.d(Common.LOG_TAG, "insertLoadNumber: " + nId);
        return nId;
    }

    /**
     * Marks every driver of the company inactive and returns how many rows changed. Calling this
     * before updateDriverList leaves only the drivers in the new list active, because that method
     * sets active_status to "true" for each listed driver and inserts the new ones.
     */
    @Deprecated
    public long updateActiveStatus(String sCompId) {
        long count = 0;
        try (SQLiteDatabase db = getWritableDatabase()) {
            ContentValues values = new ContentValues();
            values.put("active_status", "false");
            count = db.update("driver_list", values, "company_id = ?", new String[]{sCompId});
        } catch (SQLiteException ex) {
            ErrorLog.sErrorLog(ex);
        } catch (Exception ex) {
            ErrorLog.mErrorLog(ex);
        }
        Log.d(Common.LOG_TAG, "updateActiveStatus Result: " + count);
        return count;
    }

    /**
     * For each element, reactivates a driver whose driverId is already stored, or inserts it under
     * sCompanyId; an existing driver's names and login are not refreshed. A bad element is logged
     * and skipped, and the return value is the result for the last element only.
     */
    @Deprecated
    public long updateDriverList(JSONArray array, String sCompanyId) {
        long row = 0;
        if (array.length() == 0) {
            row = 0;
        } else {
            for (int i = 0; i < array.length(); i++) {
                try {
                    commonJson = new JSONObject(array.getString(i));
                    // The existence check matches driver_id across every company, not only
                    // sCompanyId.
                    boolean isExist = checkDriverExist(commonJson);
                    if (isExist) {
                        row = updateDriverInfo(commonJson);
                    } else {
                        row = insertDriverInfo(commonJson, sCompanyId);
                    }
                } catch (JSONException e) {
                    ErrorLog.mErrorLog(e);
                }
            }
        }
        Log.d(Common.LOG_TAG, "updateDriverList Result: " + row);
        return row;
    }

    /**
     * Reads only the driver_id column, since only the count matters; a record without driverId
     * logs a JSONException and counts as not existing.
     */
    private boolean checkDriverExist(JSONObject jsonData) {
        boolean isDriverExist = false;
        try (SQLiteDatabase db = getReadableDatabase();
             Cursor cursor = db.query("driver_list", new String[]{"driver_id"}, "driver_id =?",
                     new String[]{jsonData.getString("driverId")}, null, null,
                     null, null)) {
            if (cursor.getCount() > 0) {
                isDriverExist = true;
            }
        } catch (JSONException e) {
            ErrorLog.jErrorLog(e);
        } catch (SQLiteException ex) {
            ErrorLog.sErrorLog(ex);
        } catch (Exception ex) {
            ErrorLog.mErrorLog(ex);
        }
        Log.d(Common.LOG_TAG, "checkDriverExist Result: " + isDriverExist);
        return isDriverExist;
    }

    /**
     * Sets active_status to "true" on every row with this driver_id, whatever its company; no
     * other column changes.
     */
    private long updateDriverInfo(JSONObject driverList) {
        long row = 0;
        try (SQLiteDatabase db = getWritableDatabase()) {
            ContentValues values = new ContentValues();
            values.put("active_status", "true");
            row = db.update("driver_list", values, "driver_id = ?",
                    new String[]{driverList.getString("driverId")});
        } catch (JSONException e) {
            ErrorLog.jErrorLog(e);
        } catch (SQLiteException ex) {
            ErrorLog.sErrorLog(ex);
        } catch (Exception ex) {
            ErrorLog.mErrorLog(ex);
        }
        Log.d(Common.LOG_TAG, "updateDriverInfo Result: " + row);
        return row;
    }

    /**
     * Looks up a load by its load_id within the driver's company, whatever its trip status. It
     * adds trailerId and coDrivers to the keys returned by the other lookups and returns null when
     * there is no match.
     */
    @Deprecated
    public JSONObject getLoadDetailsByLoadId(String loadSheetId) {
        JSONObject object = null;
        try (SQLiteDatabase db = getReadableDatabase();
             Cursor cursor = db.query("load_sheet", null, "company_id =? AND load_id =?",
                     new String[]{appController.getDriverDetails().getString("companyId"),
                             loadSheetId}, null,
                     null, null, "1")) {
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    object = new JSONObject();
                    object.put("destination", cursor.getString(cursor.getColumnIndex("destination_state")));
                    object.put("loadNumber", cursor.getString(cursor.getColumnIndex("load_no")));
                    object.put("loadId", cursor.getString(cursor.getColumnIndex("load_id")));
                    object.put("trailerId", cursor.getString(cursor.getColumnIndex("trailer_no")));
                    object.put("source", cursor.getString(cursor.getColumnIndex("origin_state")));
                    object.put("startDate", cursor.getString(cursor.getColumnIndex("start_date")));
                    object.put("tripStatus", cursor.getString(cursor.getColumnIndex("trip_status")));
                    object.put("loadDate", cursor.getString(cursor.getColumnIndex("load_date")));
                    object.put("coDrivers", cursor.getString(cursor.getColumnIndex("co_drivers")));
                }
            }
        } catch (JSONException ex) {
            ErrorLog.jErrorLog(ex);
        } catch (SQLiteException ex) {
            ErrorLog.sErrorLog(ex);
        } catch (Exception ex) {
            ErrorLog.mErrorLog(ex);
        }
        return object;
    }

    /**
     * The int id is turned into text to match the TEXT driver_id column.
     */
    @Deprecated
    public JSONObject getUserDetailsById(int userId) {
        JSONObject userDetails = null;
        try (SQLiteDatabase db = getReadableDatabase();
             Cursor cursor = db.query("driver_list",
                     new String[]{"first_name", "last_name", "driver_login"}, "driver_id =?",
                     new String[]{String.valueOf(userId)}, null, null, null, null)) {
            // Requires exactly one row: a driver stored twice, for example after saving the same
            // list twice, yields null. lastName is left out when blank, so a last name of "  "
            // adds no key, and a NULL driver_login adds no loginId key because org.json drops null
            // values.
            if (cursor.moveToFirst() && cursor.getCount() == 1) {
                try {
                    userDetails = new JSONObject();
                    userDetails.put("firstName", cursor.getString(cursor.getColumnIndex("first_name")));
                    String sLastName = cursor.getString(cursor.getColumnIndex("last_name"));
                    if (sLastName != null && sLastName.trim().length() > 0) {
                        userDetails.put("lastName", cursor.getString(cursor.getColumnIndex("last_name")));
                    }
                    userDetails.put("loginId", cursor.getString(cursor.getColumnIndex("driver_login")));
                } catch (JSONException ex) {
                    ErrorLog.mErrorLog(ex);
                }
            }
        } catch (SQLiteException ex) {
            ErrorLog.sErrorLog(ex);
        } catch (Exception ex) {
            ErrorLog.mErrorLog(ex);
        }
        return userDetails;
    }

    /**
     * Deletes every load sheet of every user; the table itself stays. Because load_id is a rowid
     * without AUTOINCREMENT, the next local insert into the emptied table starts again at 1.
     */
    @Deprecated
    public void clearAllLoadSheetData() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        try (SQLiteDatabase db = getWritableDatabase()) {
            db.delete("load_sheet", null, null);
        } catch (SQLiteException ex) {
            ErrorLog.sErrorLog(ex);
        } catch (Exception ex) {
            ErrorLog.mErrorLog(ex);
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
    }

    /**
     * Dumps every row of ls_state_list as column-to-string objects. None of these methods create
     * that table, so if it is absent the SQLiteException is logged and an empty list is returned.
     */
    @Deprecated
    public ArrayList<JSONObject> getStateList() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        ArrayList<JSONObject> list = new ArrayList<>();
        try (SQLiteDatabase db = getReadableDatabase();
             Cursor c = db.query("ls_state_list", null, null, null, null, null,
                     null)) {
            if (c.moveToFirst()) {
                do {
                    JSONObject object = new JSONObject();
                    for (int i = 0; i < c.getColumnCount(); i++) {
                        object.put(c.getColumnName(i), c.getString(i));
                    }
                    list.add(object);
                } while (c.moveToNext());
            }
        } catch (SQLiteException e) {
            ErrorLog.sErrorLog(e);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
        return list;
    }
}
