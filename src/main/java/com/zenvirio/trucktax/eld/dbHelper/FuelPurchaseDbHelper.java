/*
 * Stores fuel types and fuel purchase records in the app's SQLite database and feeds pending
 * purchases to a sync process. Fuel types are replaced as a batch by saveFuelTypeList and read
 * back by getFuelTypeList. Purchases enter through saveFuelPurchase as "pending" and are read one
 * at a time, lowest seq_id first, by getFuelPurchaseData. Once the record is sent,
 * updateFuelPurchase marks it as done. Each method opens and closes its own database handle, and
 * any missing table is created inside the catch blocks when an SQLite call fails.
 */
package com.zenvirio.trucktax.eld.dbHelper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.Constants;
import com.zenvirio.trucktax.eld.common.ErrorLog;
import com.zenvirio.trucktax.eld.common.ModelBase64;
import com.zenvirio.trucktax.eld.common.listener.DataSyncTypes;
import com.zenvirio.trucktax.eld.service.LoginApiNew;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FuelPurchaseDbHelper extends SQLiteOpenHelper {

    /**
     * Used to notify data-sync listeners after purchase writes, and passed to LoginApiNew and
     * ModelBase64.
     */
    private AppController appController;
    private String className;

    /**
     * Opens the database file "truckTaxEld" at version 38; because onCreate and onUpgrade are
     * empty, no table exists until a catch block below creates it.
     */
    public FuelPurchaseDbHelper(AppController applicationContext) {
        super(applicationContext, "truckTaxEld", null, 38);
        appController = applicationContext;
        className = getClass().getSimpleName();
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Asks for at most one row, so a count above zero means the table holds at least one fuel
     * type; false covers both an empty table and a failed query.
     */
    public boolean hasFuelTypeList() {
        boolean isTableExists = false;
        try (SQLiteDatabase db = this.getReadableDatabase()) {
            try (Cursor cursor = db.query("fuel_type", null, null, null, null, null, null, "1")) {
                int res = cursor.getCount();
                if (res > 0) {
                    isTableExists = true;
                }
            } catch (SQLiteException e) {
                ErrorLog.sErrorLog(e);
            } catch (Exception e) {
                ErrorLog.mErrorLog(e);
            }
        } catch (SQLiteException e) {
            // Runs only when opening the readable database itself throws; the table is then
            // created through a writable handle before the error is logged.
            try (SQLiteDatabase db = this.getWritableDatabase()) {
                String fuelTypeTable = "CREATE TABLE IF NOT EXISTS fuel_type(seq_id INTEGER PRIMARY KEY, fuel_type TEXT, ivmr_Id TEXT, active_status TEXT);";
                db.execSQL(fuelTypeTable);
            } catch (SQLiteException e1) {
                ErrorLog.sErrorLog(e1);
            } catch (Exception e1) {
                ErrorLog.mErrorLog(e1);
            }
            ErrorLog.sErrorLog(e);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }

        Log.d(Common.LOG_TAG, "hasFuelTypeList Result: " + isTableExists);
        return isTableExists;
    }

    /**
     * An empty array returns at once, so the stored list is kept rather than cleared.
     */
    public void saveFuelTypeList(JSONArray list) {
        int listSize = list.length();
        if (listSize != 0) {
            try (SQLiteDatabase db = this.getWritableDatabase()) {
                // All old rows are deleted before inserting, so the table mirrors the latest
                // array; a delete failure is logged and the inserts still run.
                db.delete("fuel_type", null, null);
            } catch (Exception e) {
                ErrorLog.mErrorLog(e);
            }

            for (int i = 0; i < listSize; i++) {
                try {
                    // Each element is read as a string and parsed again, so an element that fails
                    // to parse is skipped while the rest are still inserted.
                    JSONObject details = new JSONObject(list.getString(i));
                    insertFuelType(details);
                } catch (JSONException e) {
                    ErrorLog.mErrorLog(e);
                }
            }
        }
    }

    /**
     * Opens its own writable handle per row, which saveFuelTypeList calls once per element.
     */
    private void insertFuelType(JSONObject details) {
        try (SQLiteDatabase db = this.getWritableDatabase()) {
            ContentValues cValues = new ContentValues();
            cValues.put("fuel_type", details.getString("fuelType"));
            cValues.put("fuel_type", details.getString("fuelType"));
            cValues.put("ivmr_Id", "0");
            // A missing "status" key counts as active; for example {"fuelType":"Diesel"} is stored
            // with active_status true.
            boolean status = !details.has("status") || details.getBoolean("status");
            cValues.put("active_status", status);

            db.insertOrThrow("fuel_type", null, cValues);
        } catch (JSONException e) {
            ErrorLog.jErrorLog(e);
        } catch (SQLiteException e) {
            // If the insert fails because the table is missing, the table is created, but this row
            // is not inserted again.
            try (SQLiteDatabase db = this.getWritableDatabase()) {
                String fuelTypeTable = "CREATE TABLE IF NOT EXISTS fuel_type(seq_id INTEGER PRIMARY KEY, fuel_type TEXT, ivmr_Id TEXT, active_status TEXT);";
                db.execSQL(fuelTypeTable);
            } catch (SQLiteException e1) {
                ErrorLog.sErrorLog(e1);
            } catch (Exception e1) {
                ErrorLog.mErrorLog(e1);
            }
            ErrorLog.sErrorLog(e);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
    }

    /**
     * Returns the fuel_type names of rows whose active_status compares equal to 1; resultCount is
     * only logged.
     */
    public ArrayList<String> getFuelTypeList() {
        ArrayList<String> list = new ArrayList<>();

        long resultCount = 0;
        try (SQLiteDatabase db = this.getReadableDatabase()) {
            try (Cursor cursor = db.query("fuel_type", null, "active_status = 1", null, null, null, null)) {
                if (cursor != null) {
                    if (cursor != null && cursor.moveToFirst()) {
                        resultCount = cursor.getCount();
                        do {
                            list.add(cursor.getString(cursor.getColumnIndex("fuel_type")));
                        } while (cursor.moveToNext());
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

        Log.d(Common.LOG_TAG, "getFuelType Result: " + resultCount);
        // With no stored rows or a failed query, a fixed list of 14 names is returned, and
        // LoginApiNew.getFuelType is called; the fallback list is what this call returns whatever
        // that call does.
        if (list.size() == 0) {
            list.add("Biodiesel");
            list.add("A55");
            list.add("CNG");
            list.add("Diesel");
            list.add("E-85");
            list.add("Electricity");
            list.add("Ethanol");
            list.add("Gasohol");
            list.add("Gasoline");
            list.add("Hydrogen");
            list.add("LNG");
            list.add("M-85");
            list.add("Methanol");
            list.add("Propane");
            try {
                LoginApiNew loginApiNew = new LoginApiNew(appController);
                loginApiNew.getFuelType();
            } catch (Exception e) {
                // the default list above is used when the refresh fails
            }
        }

        return list;
    }

    /**
     * Queries rows whose active_status equals the text "true", not 1 as in getFuelTypeList.
     */
    public String getFuelTypeIds() {
        String ids = "";
        long resultCount = 0;
        try (SQLiteDatabase db = this.getReadableDatabase()) {
            try (Cursor cursor = db.query("fuel_type", null, "active_status =? ", new String[]{"true"}, null, null, null)) {
                if (cursor != null) {
                    if (cursor != null && cursor.moveToFirst()) {
                        resultCount = cursor.getCount();
                        do {
                            // Ids are joined with no separator, so rows with seq_id 3 and 12 give
                            // "312"; no match gives an empty string.
                            ids = ids + cursor.getString(cursor.getColumnIndex("seq_id"));
                        } while (cursor.moveToNext());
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

        Log.d(Common.LOG_TAG, "getFuelType Result: " + resultCount);
        return ids;
    }

    /**
     * Returns the new row id, or 0 when any required key is missing or the insert fails.
     */
    public long saveFuelPurchase(JSONObject details) {
        long rowId = 0;
        try (SQLiteDatabase db = this.getWritableDatabase()) {
            ContentValues cValues = new ContentValues();
            // Each getString throws JSONException for a missing key, which skips the insert; only
            // "bill" is optional.
            cValues.put("company_id", details.getString("companyId"));
            cValues.put("user_id", details.getString("userId"));
            cValues.put("vin_no", details.getString("vin"));
            cValues.put("trip_no", details.getString("tripNo"));
            cValues.put("odometer_reading", details.getString("odometerReading"));
            cValues.put("date_time", details.getString("dateTime"));
            cValues.put("latitude", details.getString("latitude"));
            cValues.put("longitude", details.getString("longitude"));
            cValues.put("fuel_type", details.getString("fuelType"));
            cValues.put("gallons_litres_filled", details.getString("gallonsLitres"));
            cValues.put("unit_of_measurement", details.getString("unitOfMeasurement"));
            cValues.put("amount", details.getString("amount"));
            cValues.put("location_description", details.getString("locDesc"));
            // The bill value is stored as given; getFuelPurchaseData later reads it as a file name
            // under "/Fuel Purchase Bills".
            String bill = details.has("bill") ? details.getString("bill") : "";
            cValues.put("bill", bill);
            // Both timestamps come from the current time in milliseconds, stored as text.
            cValues.put("created_at", String.valueOf(Calendar.getInstance().getTimeInMillis()));
            cValues.put("modified_at", String.valueOf(Calendar.getInstance().getTimeInMillis()));
            cValues.put("created_by", details.getString("userId"));
            cValues.put("modified_by", details.getString("userId"));
            cValues.put("active_status", "true");
            // New rows start as "pending", which is the status getRemainingSyncCount and
            // getFuelPurchaseData select on.
            cValues.put("sync_status", "pending");

            rowId = db.insertOrThrow("fuel_purchase", null, cValues);

            // Listeners are notified only after insertOrThrow succeeds, since any throw jumps to
            // the catch blocks.
            appController.updateDataSyncCallBacks(DataSyncTypes.FUEL_PURCHASE);
        } catch (JSONException e) {
            ErrorLog.jErrorLog(e);
        } catch (SQLiteException e) {
            // Creates the purchase table on an SQLite failure; the purchase being saved is not
            // retried, so rowId stays 0.
            try (SQLiteDatabase db = this.getWritableDatabase()) {
                String vehicleTable = "CREATE TABLE IF NOT EXISTS fuel_purchase(seq_id INTEGER PRIMARY KEY, company_id TEXT, user_id TEXT, trip_no TEXT, vin_no TEXT, " +
                        "odometer_reading TEXT, latitude TEXT, longitude TEXT, date_time TEXT, fuel_type TEXT, gallons_litres_filled TEXT, unit_of_measurement TEXT, " +
                        "amount TEXT, bill TEXT, location_description TEXT, created_at TEXT, modified_at TEXT, created_by TEXT, modified_by TEXT, " +
                        "active_status TEXT, sync_status TEXT );";
                db.execSQL(vehicleTable);
            } catch (SQLiteException e1) {
                ErrorLog.sErrorLog(e1);
            } catch (Exception e1) {
                ErrorLog.mErrorLog(e1);
            }
            ErrorLog.sErrorLog(e);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }

        Log.d(Common.LOG_TAG, "saveFuelPurchase Result: " + rowId);
        return rowId;
    }

    /**
     * Counts pending rows whose company_id compares greater than "0"; returns 0 if none match.
     */
    public long getRemainingSyncCount() {
        long rowCount = 0;
        try (SQLiteDatabase db = this.getReadableDatabase()) {
            String[] cArgs = new String[]{"0", "pending"};

            try (Cursor cursor = db.query("fuel_purchase", new String[]{"seq_id"}, "company_id>? AND sync_status=?", cArgs, null, null, "seq_id", null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    rowCount = cursor.getCount();
                    cursor.close();
                }
            } catch (SQLiteException e) {
                // A failure whose message mentions "table" creates fuel_purchase, so the next call
                // can query it; the count for this call stays 0.
                if (e.getMessage().contains("table")) {
                    String tripDetailsTable = "CREATE TABLE IF NOT EXISTS fuel_purchase(seq_id INTEGER PRIMARY KEY, company_id TEXT, user_id TEXT, trip_no TEXT, vin_no TEXT, " +
                            "odometer_reading TEXT, latitude TEXT, longitude TEXT, date_time TEXT, fuel_type TEXT, gallons_litres_filled TEXT, unit_of_measurement TEXT, " +
                            "amount TEXT, bill TEXT, location_description TEXT, created_at TEXT, modified_at TEXT, created_by TEXT, modified_by TEXT, " +
                            "active_status TEXT, sync_status TEXT );";
                    db.execSQL(tripDetailsTable);
                }

                ErrorLog.sErrorLog(e);
            } catch (Exception e) {
                ErrorLog.mErrorLog(e);
            }
        } catch (SQLiteException e) {
            ErrorLog.sErrorLog(e);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }

        return rowCount;
    }

    /**
     * Builds the upload payload from the single pending row with the lowest seq_id, or returns
     * null when none is pending.
     */
    public JSONObject getFuelPurchaseData() {
        JSONObject inputs = null;
        try (SQLiteDatabase db = this.getReadableDatabase()) {
            String[] cArgs = new String[]{"0", "pending", "0"};

            // The order "seq_id" with limit "1" picks the oldest pending row; seq_id > 0 excludes
            // ids of zero or below.
            try (Cursor cursor = db.query("fuel_purchase", null, "company_id>? AND sync_status =? AND seq_id >?", cArgs, null, null, "seq_id", "1")) {
                if (cursor.moveToFirst()) {
                    inputs = new JSONObject();
                    inputs.put("companyId", cursor.getString(cursor.getColumnIndex("company_id")));
                    inputs.put("userId", cursor.getString(cursor.getColumnIndex("user_id")));
                    inputs.put("vin", cursor.getString(cursor.getColumnIndex("vin_no")));
                    inputs.put("tripNo", cursor.getString(cursor.getColumnIndex("trip_no")));
                    inputs.put("odometerReading", cursor.getString(cursor.getColumnIndex("odometer_reading")));
                    inputs.put("dateTime", cursor.getString(cursor.getColumnIndex("date_time")));
                    inputs.put("latitude", cursor.getString(cursor.getColumnIndex("latitude")));
                    inputs.put("longitude", cursor.getString(cursor.getColumnIndex("longitude")));
                    inputs.put("fuelType", cursor.getString(cursor.getColumnIndex("fuel_type")));
                    inputs.put("gallonsLitres", cursor.getString(cursor.getColumnIndex("gallons_litres_filled")));
                    inputs.put("unitOfMeasurement", cursor.getString(cursor.getColumnIndex("unit_of_measurement")));
                    inputs.put("amount", cursor.getString(cursor.getColumnIndex("amount")));
                    inputs.put("locDesc", cursor.getString(cursor.getColumnIndex("location_description")));
                    // seqNo is returned so the caller can pass it back as the seqNo argument of
                    // updateFuelPurchase.
                    inputs.put("seqNo", cursor.getString(cursor.getColumnIndex("seq_id")));
                    String bill = cursor.getString(cursor.getColumnIndex("bill"));
                    // A non-empty bill name is replaced in the payload by ModelBase64's string
                    // form of that file; an empty name leaves the key out.
                    if (!bill.isEmpty()) {
                        inputs.put("bill", new ModelBase64(appController).convertFileToString(appController, bill, "/Fuel Purchase Bills"));
                    }
                }
            } catch (JSONException e) {
                ErrorLog.jErrorLog(e);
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

        Log.d(Common.LOG_TAG, "getFuelPurchaseData: " + (inputs != null ? inputs.toString() : "null"));
        return inputs;
    }

    /**
     * Uses "complete" as the status, which removes the row from the pending queries.
     */
    public boolean updateFuelPurchase(String seqNo, String companyId, String userId, String savedId) {
        return updateFuelPurchase(seqNo, companyId, userId, savedId, "complete");
    }

    /**
     * Matches the row by seq_id, company and user, and replaces both its seq_id (with savedId) and
     * its sync_status.
     */
    public boolean updateFuelPurchase(String seqNo, String companyId, String userId, String savedId, String statusType) {
        Log.d(Common.LOG_TAG, "updateFuelPurchase: param--> seqNo: " + seqNo + "; companyId: " + companyId + "; userId: " + userId + "; savedId: " + savedId);

        boolean isUpdated = false;
        try (SQLiteDatabase db = this.getWritableDatabase()) {
            ContentValues cv = new ContentValues();
            cv.put("seq_id", savedId);
            cv.put("sync_status", statusType);

            // If savedId equals another row's seq_id, the primary key rejects the update, the
            // exception is caught and false is returned.
            long updatedCount = db.update("fuel_purchase", cv, "seq_id =? AND company_id =? AND user_id =?", new String[]{seqNo, companyId, userId});
            if (updatedCount > 0) {
                isUpdated = true;
            }

            // Listeners are notified even when no row matched.
            appController.updateDataSyncCallBacks(DataSyncTypes.FUEL_PURCHASE);
        } catch (SQLiteException e) {
            ErrorLog.sErrorLog(e);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }

        Log.d(Common.LOG_TAG, "updateFuelPurchase Result: " + isUpdated);
        return isUpdated;
    }

    /**
     * Empties both fuel_purchase and fuel_type in a single database handle, then notifies the
     * data-sync listeners.
     */
    public void clearAllFuelPurchaseData() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);

        try (SQLiteDatabase db = this.getWritableDatabase()) {
            db.delete("fuel_purchase", null, null);
            db.delete("fuel_type", null, null);

            appController.updateDataSyncCallBacks(DataSyncTypes.FUEL_PURCHASE);
        } catch (SQLiteException e) {
            ErrorLog.sErrorLog(e);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
    }

    /**
     * Returns the bill column of every purchase row whatever its sync status, so rows saved
     * without a bill add empty strings.
     */
    public ArrayList<String> getPhotoPathList() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);

        ArrayList<String> result = new ArrayList<>();

        try (SQLiteDatabase db = this.getReadableDatabase();
             Cursor cursor = db.query("fuel_purchase", new String[]{"bill"}, null, null, null, null, null)) {
            // moveToFirst is false on an empty table, so the list comes back empty.
            if (cursor.moveToFirst() && cursor.getCount() > 0) {
                do {
                    result.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }
        } catch (SQLiteException e) {
            ErrorLog.sErrorLog(e);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
        return result;
    }
}
