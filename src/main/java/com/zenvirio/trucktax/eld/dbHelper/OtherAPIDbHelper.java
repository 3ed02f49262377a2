/*
 * Keeps a queue of outgoing API requests in the other_api table of the "truckTaxEld" database.
 * insertNewApi adds a pending row and asks AppController to push the next request. getOtherAPIData
 * returns the oldest pending row, and updateLog changes that row's status by id so it leaves the
 * queue. getRemainingSyncCount counts what is still pending. onCreate and onUpgrade create
 * nothing, so getRemainingSyncCount is the only method here that builds other_api, and only when a
 * query reports the table missing. Each method opens and closes its own database handle.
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

import org.json.JSONException;
import org.json.JSONObject;

public class OtherAPIDbHelper extends SQLiteOpenHelper {
    private final AppController appController;
    private final String className = this.getClass().getSimpleName();

    /**
     * Version 38 is passed to SQLiteOpenHelper. A file stored with a lower version runs the empty
     * onUpgrade and is then marked 38 without any schema change.
     */
    public OtherAPIDbHelper(AppController appController) {
        super(appController, "truckTaxEld", null, 38);
        this.appController = appController;
    }

    /**
     * A brand-new database file gets no tables from this helper.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }

    public void insertNewApi(JSONObject jsonObject) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        // try-with-resources closes the database at the end of each call, so no handle outlives
        // the method.
        try (SQLiteDatabase sqLiteDatabase = getWritableDatabase()) {
            ContentValues contentValues = new ContentValues();
            // getString throws JSONException when the key "api_url" or "api_parameters" is absent;
            // the catch below logs it and nothing is inserted.
            contentValues.put(OtherAPI.API_URL, jsonObject.getString(OtherAPI.API_URL));
            contentValues.put(OtherAPI.API_PARAMETERS, jsonObject.getString(OtherAPI.API_PARAMETERS));
            contentValues.put(OtherAPI.API_CREATED_AT, Common.getCurrentTime(appController));
            // New rows start as "pending", the value that the count and fetch queries filter on.
            contentValues.put(OtherAPI.API_SYNC_STATUS, "pending");
            // insertOrThrow signals failure with SQLiteException instead of returning -1. With
            // AUTOINCREMENT starting at 1, a positive row id means the insert happened.
            long row = sqLiteDatabase.insertOrThrow(OtherAPI.TABLE_OTHER_API, null, contentValues);
            if (row > 0) {
                // The push is only triggered after a row was stored.
                appController.pushNextOtherAPI();
            }
        } catch (JSONException jException) {
            ErrorLog.jErrorLog(jException);
        } catch (SQLiteException sqLiteException) {
            ErrorLog.sErrorLog(sqLiteException);
        } catch (Exception exception) {
            ErrorLog.mErrorLog(exception);
        }

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
    }

    public long getRemainingSyncCount() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        long remainingSyncCount = 0L;
        try (SQLiteDatabase sqLiteDatabase = getReadableDatabase()) {
            try (Cursor cursor = sqLiteDatabase.query(OtherAPI.TABLE_OTHER_API
                    , null
                    , OtherAPI.API_SYNC_STATUS + " =?"
                    , new String[]{"pending"}
                    , null
                    , null
                    , OtherAPI.API_CREATED_AT
                    , null)) {
                // An empty cursor fails moveToFirst, so the count stays 0; ordering by creation
                // time does not change the count.
                if (cursor.moveToFirst()) {
                    remainingSyncCount = cursor.getCount();
                }
            } catch (SQLiteException sqLiteException) {
                // Missing table: create it on the same database handle
                if (sqLiteException.toString().contains("no such table")) {
                    sqLiteDatabase.execSQL(OtherAPI.CREATE_TABLE_OTHER_API);
                } else {
                    ErrorLog.sErrorLog(sqLiteException);
                }
            } catch (Exception exception) {
                ErrorLog.mErrorLog(exception);
            }
        } catch (SQLiteException sqLiteException) {
            String strSQLiteException = sqLiteException.getLocalizedMessage();
            if (strSQLiteException.contains("no such table")) {
                try (SQLiteDatabase sqLiteDatabase = getWritableDatabase()) {
                    sqLiteDatabase.execSQL(OtherAPI.CREATE_TABLE_OTHER_API);
                } catch (SQLiteException sException) {
                    ErrorLog.sErrorLog(sException);
                } catch (Exception exception) {
                    ErrorLog.mErrorLog(exception);
                }
            } else {
                ErrorLog.sErrorLog(sqLiteException);
            }
        } catch (Exception exception) {
            ErrorLog.mErrorLog(exception);
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
        return remainingSyncCount;
    }

    public JSONObject getOtherAPIData() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        JSONObject jsonObject = null;
        try (SQLiteDatabase sqLiteDatabase = getReadableDatabase()) {
            // Ordering by api_created_at with limit "1" picks a single pending row, the earliest
            // by the text order of its creation time.
            try (Cursor cursor = sqLiteDatabase.query(OtherAPI.TABLE_OTHER_API, null, OtherAPI.API_SYNC_STATUS + " =?", new String[]{"pending"}, null, null, OtherAPI.API_CREATED_AT, "1")) {
                if (cursor.moveToFirst()) {
                    // The method returns null when nothing is pending or a query fails, so callers
                    // must check for null.
                    jsonObject = new JSONObject();
                    // The id goes in as a string, while updateLog takes an int, so the caller has
                    // to convert it.
                    jsonObject.put("id", cursor.getString(cursor.getColumnIndex(OtherAPI.API_ID)));
                    jsonObject.put("request", cursor.getString(cursor.getColumnIndex(OtherAPI.API_URL)));
                    jsonObject.put("parameters", cursor.getString(cursor.getColumnIndex(OtherAPI.API_PARAMETERS)));
                }
            } catch (SQLiteException sqLiteException) {
                ErrorLog.sErrorLog(sqLiteException);
            } catch (Exception exception) {
                ErrorLog.mErrorLog(exception);
            }
        } catch (SQLiteException sqLiteException) {
            ErrorLog.sErrorLog(sqLiteException);
        } catch (Exception exception) {
            ErrorLog.mErrorLog(exception);
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
        return jsonObject;
    }

    /**
     * Any status other than "pending" drops the row from both getOtherAPIData and
     * getRemainingSyncCount. An unknown id matches no row and raises no error.
     */
    public void updateLog(int id, String status) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        try (SQLiteDatabase sqLiteDatabase = getWritableDatabase()) {
            ContentValues contentValues = new ContentValues();
            contentValues.put(OtherAPI.API_SYNC_STATUS, status);
            // The number of updated rows is ignored, so a missed update is not reported.
            sqLiteDatabase.update(OtherAPI.TABLE_OTHER_API, contentValues, OtherAPI.API_ID + " =?", new String[]{String.valueOf(id)});
        } catch (SQLiteException sqLiteException) {
            ErrorLog.sErrorLog(sqLiteException);
        } catch (Exception exception) {
            ErrorLog.mErrorLog(exception);
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
    }
}
