/*
 * Reads driving-rule rows from the local SQLite database "truckTaxEld" and returns them either as
 * a yes/no presence check or as a JSON array. Each public method opens a readable database through
 * this helper, queries the rule_master table named in RuleMasterTable, and closes the cursor and
 * the database in nested try-with-resources blocks. The helper's own create and upgrade hooks do
 * nothing, so the table must already exist; if it does not, the query throws SQLiteException,
 * which is logged, and the method returns its default (false or null).
 */
package com.zenvirio.trucktax.eld.dbHelper;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.ErrorLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RuleMasterDbHelper extends SQLiteOpenHelper {
    public RuleMasterDbHelper(AppController applicationContext) {
        // The name and version are fixed here; SQLiteOpenHelper compares 38 with the version
        // stored in the file and calls onUpgrade when the stored one is lower.
        super(applicationContext, "truckTaxEld", null, 38);
    }

    /**
     * Left empty, so a newly created database file gets no tables from this helper.
     */
    @Override
    public void onCreate(SQLiteDatabase truckTaxEldDatabase) {
        //THIS METHOD WILL BE CALLED ONCE WHEN DATABASE IS CREATED
    }

    /**
     * Left empty, so raising the version passed to super changes no table here, although the
     * framework still records the new version number.
     */
    @Override
    public void onUpgrade(SQLiteDatabase truckTaxEldDatabase, int oldVersion, int newVersion) {
        //THIS METHOD WILL BE CALLED WHEN THERE WILL BE ANY UPGRADE ATTEMPT IN DATABASE
    }

    public boolean hasRuleMasterList() {
        boolean b = false;
        // Closing the database when the block ends means every call reopens it through
        // getReadableDatabase.
        try (SQLiteDatabase truckTaxEldConfig = this.getReadableDatabase()) {
            // The limit "1" fetches at most one row, which is enough to tell an empty table from a
            // non-empty one.
            try (Cursor cursor = truckTaxEldConfig.query(RuleMasterTable.TABLE_RULE_MASTER, null, null, null, null, null, null, "1")) {
                int count = cursor.getCount();
                if (count > 0) {
                    b = true;
                }
            }
        } catch (SQLiteException sQLiteException) {
            // Any failure, including a missing table, falls through to return false, so false
            // means either "no rows" or "could not read".
            ErrorLog.sErrorLog(sQLiteException);
        } catch (Exception ex) {
            ErrorLog.mErrorLog(ex);
        }
        Log.d(Common.LOG_TAG, "hasRuleMasterList" + " Result: " + b);
        return b;
    }

    public JSONArray getAllRuleDetails() {
        // The name logged on entry and exit is taken from a fixed index of the current thread's
        // stack trace rather than written out.
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, "Entering  - " + methodName);
        // Stays null unless the cursor has at least one row, so callers receive null both for an
        // empty table and for a failure before the first row, never an empty array.
        JSONArray details = null;
        try (SQLiteDatabase truckTaxEldConfig = this.getReadableDatabase()) {
            try (Cursor cursor = truckTaxEldConfig.query(RuleMasterTable.TABLE_RULE_MASTER, null,
                    null, null,
                    null, null, null)) {
                // moveToFirst returns false on an empty cursor, which skips the loop and leaves
                // details null.
                if (cursor.moveToFirst()) {
                    details = new JSONArray();
                    do {
                        // The per-row catch only handles JSONException, so a bad row is logged and
                        // skipped while later rows are still read.
                        try {
                            JSONObject rule = new JSONObject();
                            // Every column is read with getString whatever its stored type; a SQL
                            // NULL yields null, and org.json's put with a null value removes the
                            // key, so null columns are simply absent from that row's object. A
                            // column name the table lacks gives index -1, which the cursor rejects
                            // with a non-JSON exception that ends the loop at the outer catch.
                            rule.put("countryId", cursor.getString(cursor.getColumnIndex(RuleMasterTable.COUNTRY_ID)));
                            rule.put("ruleId", cursor.getString(cursor.getColumnIndex(RuleMasterTable.RULE_ID)));
                            rule.put("ruleDesc", cursor.getString(cursor.getColumnIndex(RuleMasterTable.RULE_DESC)));
                            // The JSON keys do not repeat the column names: duty_hours becomes
                            // dayMaxDutyHours and off_duty_hours becomes dayResetHours, so
                            // consumers depend on these exact key strings.
                            rule.put("dayMaxDutyHours", cursor.getString(cursor.getColumnIndex(RuleMasterTable.DUTY_HOURS)));
                            rule.put("dayResetHours", cursor.getString(cursor.getColumnIndex(RuleMasterTable.OFF_DUTY_HOURS)));
                            rule.put("dayMaxDrivingHours", cursor.getString(cursor.getColumnIndex(RuleMasterTable.DRIVING_HOURS)));
                            rule.put("odndHours", cursor.getString(cursor.getColumnIndex(RuleMasterTable.ODND_HOURS)));
                            rule.put("dayContinuosDutyHours", cursor.getString(cursor.getColumnIndex(RuleMasterTable.CONTINUOUS_DRIVING_HOURS)));
                            rule.put("dayMinBreakHours", cursor.getString(cursor.getColumnIndex(RuleMasterTable.MINIMUM_BREAK_HOURS)));
                            rule.put("weekDays", cursor.getString(cursor.getColumnIndex(RuleMasterTable.WEED_DAYS)));
                            rule.put("weekMaxDutyHours", cursor.getString(cursor.getColumnIndex(RuleMasterTable.WEED_HOURS)));
                            rule.put("weekResetHours", cursor.getString(cursor.getColumnIndex(RuleMasterTable.RESTART_CYCLE_HOURS)));
                            rule.put("adverseDrivingHours", cursor.getString(cursor.getColumnIndex(RuleMasterTable.ADVERSE_DRIVING_HOURS)));
                            rule.put("drivingRadius", cursor.getString(cursor.getColumnIndex(RuleMasterTable.DRIVING_RADIUS)));
                            rule.put("sameDayReturn", cursor.getString(cursor.getColumnIndex(RuleMasterTable.SAME_DAY_RETURN)));
                            rule.put("expDrivingAllowedDays", cursor.getString(cursor.getColumnIndex(RuleMasterTable.EXP_DRIVING_ALLOWED_DAYS)));
                            rule.put("expDrivingHours", cursor.getString(cursor.getColumnIndex(RuleMasterTable.EXP_DRIVING_HOURS)));
                            rule.put("weekMidContinuousHours", cursor.getString(cursor.getColumnIndex(RuleMasterTable.WEEK_MID_CONTINUOUS_HOURS)));
                            rule.put("ruleMaxDutyTimeFromDayStart", cursor.getString(cursor.getColumnIndex(RuleMasterTable.RULE_MAX_DUTY_TIME_FROM_DAY_START)));
                            rule.put("ruleTwoDaysMaxDutyHours", cursor.getString(cursor.getColumnIndex(RuleMasterTable.RULE_TWO_DAYS_MAX_DUTY_HOURS)));
                            rule.put("ruleTwoDaysMinOffDutyHours", cursor.getString(cursor.getColumnIndex(RuleMasterTable.RULE_TWO_DAYS_MIN_OFF_DUTY_HOURS)));
                            rule.put("weekMinBreakHoursForContinuousHours", cursor.getString(cursor.getColumnIndex(RuleMasterTable.WEEK_MIN_BREAK_HOURS_FOR_CONTINUOUS_HOURS)));
                            rule.put("continuousDutyDays", cursor.getString(cursor.getColumnIndex(RuleMasterTable.CONTINUOUS_DUTY_DAYS)));
                            rule.put("continuousDutyDaysBreak", cursor.getString(cursor.getColumnIndex(RuleMasterTable.CONTINUOUS_DUTY_DAYS_BREAK)));
                            rule.put("exceptContinuousHours", cursor.getString(cursor.getColumnIndex(RuleMasterTable.EXCEMPT_CONTINUOUS_HOURS)));
                            rule.put("excemptDistance", cursor.getString(cursor.getColumnIndex(RuleMasterTable.EXCEMPT_DISTANCE)));
                            rule.put("isAgricultural", cursor.getString(cursor.getColumnIndex(RuleMasterTable.IS_AGRICLUTURE)));

                            // Together with the 27 rule fields above, these five audit fields make
                            // 32 keys per object, one for every rule_master column except id.
                            rule.put("createdBy", cursor.getString(cursor.getColumnIndex(RuleMasterTable.CREATED_BY)));
                            rule.put("modifiedBy", cursor.getString(cursor.getColumnIndex(RuleMasterTable.MODIFIED_BY)));
                            rule.put("createdAt", cursor.getString(cursor.getColumnIndex(RuleMasterTable.CREATED_AT)));
                            rule.put("modifiedAt", cursor.getString(cursor.getColumnIndex(RuleMasterTable.MODIFIED_AT)));
                            rule.put("activeFlag", cursor.getString(cursor.getColumnIndex(RuleMasterTable.ACTIVE_FLAG)));
                            details.put(rule);
                        } catch (JSONException jsonException) {
                            ErrorLog.mErrorLog(jsonException);
                        }
                    } while (cursor.moveToNext());
                }
            }
        } catch (SQLiteException sQLiteException) {
            // A failure after some rows were added returns the partly filled array instead of
            // null.
            ErrorLog.sErrorLog(sQLiteException);
        } catch (Exception ex) {
            ErrorLog.mErrorLog(ex);
        }
        Log.i(Common.LOG_TAG, "Exiting  - " + methodName);
        return details;
    }
}
