package com.zenvirio.trucktax.eld.dbHelper;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.ErrorLog;
import org.json.JSONObject;

public class EventDbHandler extends SQLiteOpenHelper {

    /**
     * this method is used to get the event details by eventSequence id*/
    protected JSONObject getEventByEventSeqId(String eventSeqId){
        // Stays null when no row matches or any exception is caught, so callers must treat null as
        // both "not found" and "failed".
        JSONObject json = null;
        // Closing the database at the end of each call is what try-with-resources does here; a
        // caller keeping another handle from the same helper may see it closed.
        try(SQLiteDatabase readData = this.getReadableDatabase()){
            try(Cursor cursor = readData.query("st_event_log_el",null,"eventSeqId=?",
                    new String[]{eventSeqId},null,null,null)){
                if(cursor!=null && cursor.getCount() > 0){
                    if(cursor.moveToFirst()){
                        json = new JSONObject();
                        for(int i = 0; i < cursor.getColumnCount(); i++){
                            String columnName = cursor.getColumnName(i);
                            // Every column is read as text, so numeric columns come back as
                            // strings in the JSON.
                            String value = cursor.getString(cursor.getColumnIndex(columnName));
                            // Null, the literal text "null", empty and whitespace-only values are
                            // dropped, so the key is absent rather than present with an empty
                            // value.
                            if(value != null
                                    && !value.equals("null")
                                    && !value.isEmpty()
                                    && value.trim().length() > 0){
                                json.put(cursor.getColumnName(i),value);
                            }
                        }
                    }
                }
            }catch (SQLiteException sqLiteException){
                ErrorLog.sErrorLog(sqLiteException);
            }catch (Exception ex){
                ErrorLog.mErrorLog(ex);
            }
        }catch (SQLiteException sqLiteException){
            ErrorLog.sErrorLog(sqLiteException);
        }catch (Exception ex){
            ErrorLog.mErrorLog(ex);
        }
        Log.d(Common.LOG_TAG,"getEventDetailsByEventSeqId--> "+((json!=null)?json.toString():"null"));
        return json;
    }

    /**
     * this method is used to get the latest completed edit history entry by eventSequence id*/
    protected JSONObject getEventHistoryByEventSeqId(String eventSeqId){
        JSONObject json = null;
        try(SQLiteDatabase readData = this.getReadableDatabase()){
            // Only rows whose syncStatus is "complete" count; sorting by modifiedAt descending
            // with limit "1" returns just the newest one.
            try(Cursor cursor = readData.query(
                    "event_log_edit_history",
                    null,"eventSeqId=? AND syncStatus=?", new String[]{eventSeqId,"complete"},
                    null, null,
                    "modifiedAt desc",
                    "1")
            ){
                if(cursor!=null && cursor.getCount() > 0){
                    if(cursor.moveToFirst()){
                        json = new JSONObject();
                        for(int i = 0; i < cursor.getColumnCount(); i++){
                            String columnName = cursor.getColumnName(i);
                            String value = cursor.getString(cursor.getColumnIndex(columnName));
                            if(value != null
                                    && !value.equals("null")
                                    && !value.isEmpty()
                                    && value.trim().length() > 0){
                                json.put(cursor.getColumnName(i),value);
                            }
                        }
                    }
                }
            }catch (SQLiteException sqLiteException){
                ErrorLog.sErrorLog(sqLiteException);
            }catch (Exception ex){
                ErrorLog.mErrorLog(ex);
            }
        }catch (SQLiteException sqLiteException){
            ErrorLog.sErrorLog(sqLiteException);
        }catch (Exception ex){
            ErrorLog.mErrorLog(ex);
        }
        // Logs the same tag text as getEventByEventSeqId, so the two calls are told apart only by
        // the JSON content.
        Log.d(Common.LOG_TAG,"getEventDetailsByEventSeqId--> "+((json!=null)?json.toString():"null"));
        return json;
    }


}
