/*
 * Stores one set of support text (English, Spanish, Hindi and a manual link) in a SQLite table
 * named support_details, and reads it back as JSON. Each method opens its own database through
 * try-with-resources, so the connection is closed when the method returns. onCreate builds
 * nothing, so the table is created inside the error handlers: hasSupportInfo and getSupportDetails
 * create it after a failed query, and saveSupportDetails creates it and inserts again when the
 * table is missing. Caught failures are logged through ErrorLog, and the method then returns its
 * default of false, 0 or null.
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
import com.zenvirio.trucktax.eld.common.ErrorLog;

import org.json.JSONException;
import org.json.JSONObject;

public class SupportDetailsHelper extends SQLiteOpenHelper {
    private final String className = getClass().getSimpleName();

    public SupportDetailsHelper(AppController context) {
        // Opens the database file truckTaxEld at schema version 38; SQLiteOpenHelper calls
        // onCreate or onUpgrade when the file is new or older, and both do nothing here.
        super(context, "truckTaxEld", null, 38);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // the support_details table is created on demand when a query on it fails
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Check if support data exists in database
     *
     * @return has support data
     */
    public boolean hasSupportInfo() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, "Entering " + className + " - " + methodName);
        boolean hasSupportInfo = false;
        try (SQLiteDatabase database = this.getReadableDatabase()) {
            // The column is TEXT and the argument is bound as a string, so this matches rows whose
            // version sorts after "0" as text. A row saved with an empty version does not count,
            // and the limit of 1 keeps the count at 0 or 1.
            Cursor cursor = database.query("support_details", null,
                    "version > ? ", new String[]{"0"}, null, null,
                    null, "1");
            if (cursor.getCount() > 0)
                hasSupportInfo = true;
            cursor.close();
        } catch (SQLiteException sql) {
            ErrorLog.sErrorLog(sql);
            // Any SQLiteException leads here, not only a missing table; the table is created if
            // absent and the method still returns false.
            try (SQLiteDatabase db = this.getReadableDatabase()) {
                db.execSQL("CREATE TABLE IF NOT EXISTS support_details(id INTEGER PRIMARY KEY AUTOINCREMENT, version TEXT, english TEXT, spanish TEXT, hindi TEXT, manual_link TEXT);");
            } catch (Exception e) {
                ErrorLog.mErrorLog(e);
            }
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        Log.i(Common.LOG_TAG, "Exiting " + className + " - " + methodName);
        return hasSupportInfo;
    }

    /**
     * Method used to save support details into local database
     *
     * @param supportDetails support details
     * @return row id of the inserted support data, or 0 on failure
     */
    public long saveSupportDetails(JSONObject supportDetails) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, "Entering " + className + " - " + methodName);
        long result = 0;
        try (SQLiteDatabase database = this.getWritableDatabase()) {
            ContentValues contentValues = new ContentValues();
            // Each JSON key maps to its column, with manualLink stored as manual_link; an absent
            // key is written as an empty string rather than left null, so getSupportDetails can
            // call isEmpty on every column of a row saved here.
            contentValues.put("version", supportDetails.has("version")
                    ? supportDetails.getString("version") : "");
            contentValues.put("english", supportDetails.has("english")
                    ? supportDetails.getString("english") : "");
            contentValues.put("spanish", supportDetails.has("spanish")
                    ? supportDetails.getString("spanish") : "");
            contentValues.put("hindi", supportDetails.has("hindi")
                    ? supportDetails.getString("hindi") : "");
            contentValues.put("manual_link", supportDetails.has("manualLink")
                    ? supportDetails.getString("manualLink") : "");
            // insertOrThrow returns the new row id and throws on failure instead of returning -1,
            // which sends a missing table into the catch below. Each call adds a row; nothing here
            // removes earlier ones.
            result = database.insertOrThrow("support_details", null,
                    contentValues);
            contentValues.clear();
        } catch (JSONException | SQLiteException ex) {
            ErrorLog.mErrorLog(ex);
            // The retry calls this method again and discards its return, so this call still
            // returns 0 even when the second insert succeeds. Only a missing table leads to the
            // retry; any other failure, including a JSONException, is logged and returns 0.
            if (ex instanceof SQLiteException && ex.getLocalizedMessage() != null
                    && ex.getLocalizedMessage().contains("no such table: support_details")) {
                try (SQLiteDatabase db = this.getWritableDatabase()) {
                    db.execSQL("CREATE TABLE IF NOT EXISTS support_details(id INTEGER PRIMARY KEY AUTOINCREMENT, version TEXT, english TEXT, spanish TEXT, hindi TEXT, manual_link TEXT);");
                    saveSupportDetails(supportDetails);
                }
            }
        }
        Log.i(Common.LOG_TAG, methodName + " Result: " + result);
        Log.i(Common.LOG_TAG, "Exiting " + className + " - " + methodName);
        return result;
    }

    /**
     * Returns the version text of the first row the query yields, with no ORDER BY, or null when
     * the table is empty or the query fails. Unlike the other readers it applies no version
     * filter, so a row with an empty version yields an empty string, not null.
     */
    public String getVersion() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, "Entering " + className + " - " + methodName);
        Cursor cursor = null;
        String version = null;
        try (SQLiteDatabase database = this.getWritableDatabase()) {
            cursor = database.query("support_details", new String[]{"version"},
                    null, null, null, null, null, "1");
            if (cursor != null && cursor.moveToFirst())
                version = cursor.getString(cursor.getColumnIndex("version"));
        } catch (SQLiteException ex) {
            ErrorLog.sErrorLog(ex);
        } finally {
            // The cursor is declared outside the try, so it is closed here; try-with-resources has
            // already closed the database by the time this runs.
            if (cursor != null)
                cursor.close();
        }
        Log.i(Common.LOG_TAG, methodName + " Result: " + version);
        Log.i(Common.LOG_TAG, "Exiting " + className + " - " + methodName);
        return version;
    }

    /**
     * Builds JSON from the first row whose version sorts after "0", using the keys
     * saveSupportDetails reads (english, spanish, hindi, manualLink) but not version. Returns null
     * when no row matches or a database error is caught, and an empty object when the matching row
     * has all four columns empty.
     */
    public JSONObject getSupportDetails() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, "Entering " + className + " - " + methodName);
        JSONObject supportDetails = null;
        try (SQLiteDatabase database = this.getReadableDatabase()) {
            String currentVersion = "0";
            Cursor cursor = database.query("support_details", null, "version>?",
                    new String[]{currentVersion}, null, null, null, "1");
            if (cursor.getCount() == 1 && cursor.moveToFirst() && !cursor.isAfterLast()) {
                supportDetails = new JSONObject();
                // Empty columns are skipped, so a language that was missing from the saved JSON is
                // absent from the result instead of appearing as an empty string.
                if (!cursor.getString(cursor.getColumnIndex("english")).isEmpty())
                    supportDetails.put("english", cursor.getString(cursor.getColumnIndex("english")));
                if (!cursor.getString(cursor.getColumnIndex("spanish")).isEmpty())
                    supportDetails.put("spanish", cursor.getString(cursor.getColumnIndex("spanish")));
                if (!cursor.getString(cursor.getColumnIndex("hindi")).isEmpty())
                    supportDetails.put("hindi", cursor.getString(cursor.getColumnIndex("hindi")));
                if (!cursor.getString(cursor.getColumnIndex("manual_link")).isEmpty())
                    supportDetails.put("manualLink", cursor.getString(cursor.getColumnIndex("manual_link")));
            }
            cursor.close();
        } catch (JSONException ex) {
            ErrorLog.jErrorLog(ex);
        } catch (SQLiteException sql) {
            // A missing table is created without logging; any other SQLite error is logged and
            // then the same create statement runs. Either way the result stays null.
            if (sql.getLocalizedMessage() != null &&
                    sql.getLocalizedMessage().contains("no such table: support_details")) {
                try (SQLiteDatabase db = this.getWritableDatabase()) {
                    db.execSQL("CREATE TABLE IF NOT EXISTS support_details(id INTEGER PRIMARY KEY AUTOINCREMENT, version TEXT, english TEXT, spanish TEXT, hindi TEXT, manual_link TEXT);");
                }
            } else {
                ErrorLog.sErrorLog(sql);
                try (SQLiteDatabase db = this.getWritableDatabase()) {
                    db.execSQL("CREATE TABLE IF NOT EXISTS support_details(id INTEGER PRIMARY KEY AUTOINCREMENT, version TEXT, english TEXT, spanish TEXT, hindi TEXT, manual_link TEXT);");
                }
            }
        }
        Log.i(Common.LOG_TAG, methodName + " Result: " + supportDetails);
        Log.i(Common.LOG_TAG, "Exiting " + className + " - " + methodName);
        return supportDetails;
    }

    /**
     * Overwrites every column of the rows whose version equals the given text, version itself
     * included, and returns how many rows changed. Example: with stored version "3", a call with
     * version "3" and JSON version "4" returns 1 and leaves the row at "4", so a later update must
     * pass "4". A version that matches nothing, or any caught error, returns 0; keys missing from
     * the JSON blank their columns.
     */
    public long updateSupportInfo(JSONObject supportDetails, String version) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, "Entering " + className + " - " + methodName);
        long result = 0;
        try (SQLiteDatabase database = this.getWritableDatabase()) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("version", supportDetails.has("version")
                    ? supportDetails.getString("version") : "");
            contentValues.put("english", supportDetails.has("english")
                    ? supportDetails.getString("english") : "");
            contentValues.put("spanish", supportDetails.has("spanish")
                    ? supportDetails.getString("spanish") : "");
            contentValues.put("hindi", supportDetails.has("hindi")
                    ? supportDetails.getString("hindi") : "");
            contentValues.put("manual_link", supportDetails.has("manualLink")
                    ? supportDetails.getString("manualLink") : "");
            result = database.update("support_details", contentValues,
                    "version = ?", new String[]{version});
        } catch (SQLiteException ex) {
            ErrorLog.sErrorLog(ex);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        Log.i(Common.LOG_TAG, methodName + " Result: " + result);
        Log.i(Common.LOG_TAG, "Exiting " + className + " - " + methodName);
        return result;
    }
}
