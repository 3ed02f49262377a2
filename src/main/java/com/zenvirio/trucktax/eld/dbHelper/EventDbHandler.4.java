package com.zenvirio.trucktax.eld.dbHelper;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.Constants;
import com.zenvirio.trucktax.eld.common.ErrorLog;
import org.json.JSONObject;

public class EventDbHandler extends SQLiteOpenHelper {

    private final AppController appController;

    /**
     * @param driverId to get last vehicleMiles with latitude with longitude
     */
    public String[] getLastLatLong(String driverId) {
        // Default returned when no row matches or the query fails, so callers always get a
        // two-element array and never null.
        String[] latLong = {"0.000000", "0.000000"};
        try (SQLiteDatabase db = getReadableDatabase()) {
            // Only rows with positive vehicleMiles count; newest by eventDateTime, limited to one
            // row.
            Cursor c = db.query("st_event_log_el",
                    new String[]{"vehicleMiles", "latitude", "longitude"},
                    "user = ? and vehicleMiles > ?",
                    new String[]{driverId, "0"}, null, null, "eventDateTime DESC", "1");
            if (c != null) {
                if (c.moveToFirst()) {
                    int latColumnIndex = c.getColumnIndex("latitude");
                    int lonColumnIndex = c.getColumnIndex("longitude");
                    // getColumnIndex returns -1 for a column not in the projection; the default is
                    // kept in that case.
                    if (latColumnIndex > -1 && lonColumnIndex > -1) {
                        latLong = new String[]{c.getString(latColumnIndex), c.getString(lonColumnIndex)};
                    }
                }
                c.close();
            }
        } catch (SQLiteException e) {
            ErrorLog.sErrorLog(e);
        }
        return latLong;
    }

    /**
     * @param driverId to get last vehicle hours
     */
    public String getLastEventVehicleHours(String driverId) {
        // "-1" signals no positive reading was found or the query failed; callers must check for
        // it rather than parse blindly.
        String vehicleHours = "-1";
        try (SQLiteDatabase db = getReadableDatabase()) {
            Cursor c = db.query("st_event_log_el", new String[]{"vehicleHours"},
                    "user = ? and vehicleHours > ?",
                    new String[]{driverId, "0"}, null, null, "eventDateTime DESC", "1");
            if (c != null) {
                if (c.moveToFirst()) {
                    int vehHoursColumnIndex = c.getColumnIndex("vehicleHours");
                    if (vehHoursColumnIndex > -1) {
                        vehicleHours = c.getString(vehHoursColumnIndex);
                    }
                }
                c.close();
            }
        } catch (SQLiteException e) {
            ErrorLog.sErrorLog(e);
        }
        return vehicleHours;
    }

    public String getLastDisconnectionVehicleHours(String status) {
        String vehicleHours = "-1";
        SQLiteDatabase db = null;
        Cursor c = null;
        // Read before the try, so a failure getting driver details is not caught here; a missing
        // "loginId" inside the try goes to mErrorLog and yields "-1".
        JSONObject object = appController.getDriverDetails();

        try {
            db = getReadableDatabase();
            // Event type "11" rows for the current login whose eventCode equals the given status;
            // the newest by homeTerminalTime wins.
            c = db.query("st_event_log_el", new String[]{"vehicleHours"},
                    "eventType =? AND user =? AND eventCode =?",
                    new String[]{"11", object.getString("loginId"), status}, null, null, "homeTerminalTime DESC", "1");
            if (c.getCount() > 0) {
                if (c.moveToFirst()) {
                    int vehHoursColumnIndex = c.getColumnIndex("vehicleHours");
                    if (vehHoursColumnIndex > -1) {
                        vehicleHours = c.getString(vehHoursColumnIndex);
                    }
                }
            }
        } catch (SQLiteException e) {
            ErrorLog.sErrorLog(e);
        } catch (Exception e1) {
            ErrorLog.mErrorLog(e1);
        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }
            if (db != null && db.isOpen()) {
                db.close();
            }
        }

        return vehicleHours;
    }

    /**
     * @return pre-defined Separator with EventCode and homeTerminalTime value will return
     */
    public String getLastSyncedDutyStatus() {
        // Stays null only if an exception is caught; otherwise one of the two branches sets it.
        String dutyStatus = null;

        try (SQLiteDatabase db = getReadableDatabase()) {
            try (Cursor c = db.query("st_event_log_el",
                    new String[]{"eventCode", "homeTerminalTime", "syncStatus", "user"},
                    "eventType =? and user =? and (syncStatus =? or syncStatus =?)",
                    new String[]{"1",
                            appController.getDriverDetails().getString("loginId"),
                            "complete", "retrieved"}, null, null, "homeTerminalTime DESC", "1")) {
                Log.d(Common.LOG_TAG, "Log Data size:" + c.getCount());
                if (c.getCount() > 0 && c.moveToFirst()) {
                    Log.d(Common.LOG_TAG, "Log Data start");
                    // Result has the form eventCode, separator, homeTerminalTime, and callers
                    // split on Constants.SEPARATOR.
                    dutyStatus = c.getString(c.getColumnIndex("eventCode")) + Constants.SEPARATOR + c.getString(c.getColumnIndex("homeTerminalTime"));
                    Log.d(Common.LOG_TAG, "Log Data: " + dutyStatus);
                    Log.d(Common.LOG_TAG, "Log Data end");
                } else {
                    // With no synced row, falls back to stored preferences; lastLogTime 0 means
                    // never set and is replaced by the current time.
                    long lastLogTime = appController.getPrefManager().get("lastLogTime", (long) 0);
                    if (lastLogTime == 0) lastLogTime = System.currentTimeMillis();
                    // Default event value 1 is used when "lastEvent" was never stored, giving "1"
                    // plus separator plus time.
                    dutyStatus = appController.getPrefManager().get("lastEvent", (long) 1) + Constants.SEPARATOR.toString() + lastLogTime;
                }
            } catch (SQLiteException e) {
                ErrorLog.sErrorLog(e);
            } catch (Exception e1) {
                ErrorLog.mErrorLog(e1);
            }
        } catch (SQLiteException e) {
            ErrorLog.sErrorLog(e);
        } catch (Exception e1) {
            ErrorLog.mErrorLog(e1);
        }
        return dutyStatus;
    }

    /**
     * Moves to the latest pending event; the result is not used.
     */
    private void selectEventDutyStatusEds() {
        // The outer try closes the database after the inner try has closed the cursor.
        try (SQLiteDatabase db = getReadableDatabase()) {
            try (Cursor c = db.query("st_event_log_el", null,
                    "syncStatus =?",
                    new String[]{"pending"}, null, null, "eventSeqId desc", "1")) {
                // With limit "1" the cursor holds at most one row, so moving to the last row lands
                // on the single newest pending event.
                c.moveToLast();
            } catch (SQLiteException e) {
                ErrorLog.sErrorLog(e);
            } catch (Exception e1) {
                ErrorLog.mErrorLog(e1);
            }
        } catch (SQLiteException e) {
            ErrorLog.sErrorLog(e);
        } catch (Exception e1) {
            ErrorLog.mErrorLog(e1);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Index 2 of the stack trace is used as the method name for the enter and exit log lines.
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + "EventDbHandler - " + methodName);

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + "EventDbHandler - " + methodName);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + "EventDbHandler - " + methodName);

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + "EventDbHandler - " + methodName);
    }
}
