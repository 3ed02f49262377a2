/*
 * Reads and writes the ls_state_list table of state name and code pairs in the truckTaxEld
 * database. States arrive either as a list of JSON objects or as a JSON array, are inserted one
 * row per call, and can be read back as key/value JSON objects or as the names that match one
 * code. Each method opens its own database handle through SQLiteOpenHelper and closes it when the
 * work is done. Errors are caught and logged, and the method returns a default instead: false, an
 * empty list, null or 0. The queries assume the table is already present, because onCreate and
 * onUpgrade do nothing.
 */
package com.zenvirio.trucktax.eld.dbHelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.ErrorLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Database helper class for the load sheet state list
 */
public class LoadSheetStateHelper extends SQLiteOpenHelper {

    public LoadSheetStateHelper(Context context) {
        // SQLiteOpenHelper compares 38 with the version stored in the database file to decide
        // whether onCreate or onUpgrade runs; both are empty, so this helper never creates or
        // changes the schema.
        super(context, "truckTaxEld", null, 38);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * A function to save list of states to DB
     * @param sLst list of states to be saved
     */
    public void saveStateList(List<JSONObject> sLst) {

        int noOfObjInList = sLst.size();
        for (int i = 0; i < noOfObjInList; i++) {
            JSONObject object = sLst.get(i);
            try {

                // getString throws JSONException when the key is absent or null, so that one entry
                // is logged and skipped and the loop continues with the rest.
                String stNom = object.getString("stateName");
                String stCde = object.getString("stateCode");
                // Each entry opens and closes its own writable database, so a list of 50 states
                // means 50 separate open, insert and close cycles.
                insertData(stNom, stCde);

            } catch (JSONException e) {
                ErrorLog.mErrorLog(e);
            }
        }
    }

    private void insertData(String stNom, String stCde) {
        try (SQLiteDatabase db = getWritableDatabase()){

            ContentValues values = new ContentValues();
            values.put(LoadSheetState.stateName, stNom);
            values.put(LoadSheetState.stateCode, stCde);

            // insertOrThrow throws on failure instead of returning -1, and the error is only
            // logged, so the caller is not told. The table has no unique constraint, so saving the
            // same list twice stores each state twice.
            db.insertOrThrow(LoadSheetState.TABLE_STATE_LIST, null, values);

        } catch (SQLiteException e) {
            ErrorLog.sErrorLog(e);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
    }

    public boolean checkStLstAvailable() {
        boolean isDataAvailable = false;

        // The limit "1" fetches at most one row, which is enough to tell an empty table from a
        // filled one; the result stays false both when the table is empty and when the query
        // throws.
        try (SQLiteDatabase database = this.getReadableDatabase();
             Cursor cursor = database.query(LoadSheetState.TABLE_STATE_LIST
                     , new String[]{LoadSheetState.stateName, LoadSheetState.stateCode}
                     , null
                     , null
                     , null, null, null, "1")) {
            if (cursor.getCount() > 0) {
                isDataAvailable = true;
            }

        } catch (SQLiteException e) {
            ErrorLog.sErrorLog(e);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }

        return isDataAvailable;
    }

    public void saveStateInfo(JSONArray jAry) {

        int jArySize = jAry.length();
        long updtRes = 0;
        // An empty array skips the loop entirely, so the log line reports 0.
        if (jArySize != 0) {
            JSONObject object = null;
            for (int i = 0; i < jArySize; i++) {

                try {
                    object = new JSONObject(jAry.getString(i));
                } catch (JSONException e) {
                    ErrorLog.mErrorLog(e);
                }
                // updtRes is overwritten on each pass, so the logged value reflects only the last
                // insert.
                updtRes = insertState(object);
            }
        }
        Log.d(Common.LOG_TAG, "updateList Result: " + updtRes);
    }

    private long insertState(JSONObject jsonObject) {
        // Stays 0 when any exception is thrown, because insertOrThrow never returns -1; a
        // successful insert returns the new positive row id.
        long res = 0;
        try (SQLiteDatabase db = getWritableDatabase()){

            ContentValues values = new ContentValues();
            values.put(LoadSheetState.stateName, jsonObject.getString("stateName"));
            // Codes are upper-cased before storing, so "tx" is kept as "TX". SQLite's = compares
            // text case-sensitively by default, so a lookup by code matches only the upper-case
            // form.
            values.put(LoadSheetState.stateCode, jsonObject.getString("stateCode").toUpperCase());
            res = db.insertOrThrow(LoadSheetState.TABLE_STATE_LIST, null, values);

        } catch (JSONException e) {
            ErrorLog.jErrorLog(e);
        } catch (SQLiteException e) {
            ErrorLog.sErrorLog(e);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }

        Log.d(Common.LOG_TAG, "insertState Result: " + res);
        return res;
    }

    public ArrayList<JSONObject> getStateList() {
        ArrayList<JSONObject> dataList = new ArrayList<>();
        // The orderBy argument sorts the rows by state name. An empty table or a failed query
        // yields an empty list, never null.
        try (SQLiteDatabase database = this.getReadableDatabase();
             Cursor cursor = database.query(LoadSheetState.TABLE_STATE_LIST
                     , new String[]{LoadSheetState.stateName, LoadSheetState.stateCode}
                     , null, null, null, null, LoadSheetState.stateName, null)){
            if(cursor.getCount() > 0) {
                if(cursor.moveToFirst()) {
                    do{
                        JSONObject object = new JSONObject();
                        String sStNom = cursor.getString(cursor.getColumnIndex(LoadSheetState.stateName));
                        String sStCde = sStNom;
                        object.put("key", sStNom);
                        object.put("value", sStCde);
                        dataList.add(object);
                    } while(cursor.moveToNext());
                }
            }
        } catch (SQLiteException e) {
            ErrorLog.sErrorLog(e);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }

        return dataList;
    }

    public String[] getStateListByStateCode(String sStateCode) {

        ArrayList<String> dataList = new ArrayList<>();
        try (SQLiteDatabase database = this.getReadableDatabase()){
            // Grouping by state name collapses duplicate rows, so two stored rows of ("Texas",
            // "TX") give a single "Texas" for the code "TX".
            Cursor cursor = database.query(LoadSheetState.TABLE_STATE_LIST
                     , new String[]{LoadSheetState.stateName}
                     , LoadSheetState.stateCode + "=? "
                     , new String[] {sStateCode}
                     , LoadSheetState.stateName
                     , null, null, null);

            if(cursor.getCount() > 0) {
                if(cursor.moveToFirst()) {
                    do{
                        String sStNom = cursor.getString(cursor.getColumnIndex(LoadSheetState.stateName));
                        dataList.add(sStNom);
                    } while(cursor.moveToNext());
                }
            }
            cursor.close();

        } catch (SQLiteException e) {
            ErrorLog.mErrorLog(e);
        }
        // Callers get null, not an empty array, when no row matches or the query fails, so they
        // must check for null before using the result.
        if (dataList.size() > 0) {
            return dataList.toArray(new String[dataList.size()]);
        } else {
            return null;
        }
    }

}
