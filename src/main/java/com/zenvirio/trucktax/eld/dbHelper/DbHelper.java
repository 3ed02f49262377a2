/*
 * All three lifecycle callbacks (onCreate, onUpgrade and onOpen on a writable connection) lead
 * into createTables, which runs every CREATE statement and seeds the master tables only while the
 * event type table is empty. The seed rows come from the static arrays below, and fillMasterTables
 * writes them in one transaction through fill, except for event codes, which need a generated id.
 * The lookups getEventIds, getEventType and getSpecialCategory then read those seeded tables by
 * short name or id. The AppController supplies the Context for the file and the preference store
 * that is told when seeding is done.
 */
package com.zenvirio.trucktax.eld.dbHelper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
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

import java.util.ArrayList;
import java.util.List;

/**
 * Owner of the "truckTaxEld" schema: every helper on the file leaves onCreate empty, so this one
 * creates the app's tables (IF NOT EXISTS, on every open, whichever helper made the file) and fills
 * the event master tables the ELD event ids are read from: event types, event codes, record origins
 * and statuses, special categories (modes of operation) and malfunction/diagnostic codes.
 */
public class DbHelper extends SQLiteOpenHelper {
    /**
     * Prefix for this helper's log lines.
     */
    private final String className = "DbHelper";

    /**
     * Event types: id, short name, name.
     */
    private static final Object[][] EVENT_TYPES = {
            {1, "D", "Duty Status"}, {2, "I", "Intermediate Log"}, {3, "A", "Authorized Indication"},
            {4, "C", "Certification"}, {5, "L", "Login/Logout"}, {6, "E", "Engine Power"},
            {7, "M", "Malfunction/Diagnostic"}, {8, "U", "Custom Event"}, {9, "X", "Exception"},
            {10, "V", "ELD Device"}
    };

    /**
     * Event codes: event type id, short name, code within the type, description.
     */
    private static final Object[][] EVENT_CODES = {
            {1, "DOD", 1, "Off Duty"}, {1, "DSB", 2, "Sleeper Berth"}, {1, "DDR", 3, "Driving"},
            {1, "DND", 4, "On Duty Not Driving"}, {1, "DWT", 5, "Waiting Time"},
            {2, "ILC", 1, "Intermediate Conventional"}, {2, "ILR", 2, "Intermediate Reduced"},
            {3, "AIP", 0, "Default"}, {3, "AIC", 1, "Personal Use"}, {3, "AIY", 2, "Yard Moves"},
            {4, "C1C", 1, "Certification"}, {4, "CNC", 2, "Re-certification"},
            {5, "LIN", 1, "Driver Login"}, {5, "LOU", 2, "Driver Logout"},
            {6, "EPC", 1, "EnginePowerUp Conventional"}, {6, "EPR", 2, "EnginePowerUp Reduced"},
            {6, "ESC", 3, "EngineShutDown Conventional"}, {6, "ESR", 4, "EngineShutDown Reduced"},
            {7, "MEL", 1, "Malfunction Logged"}, {7, "MEC", 2, "Malfunction Cleared"},
            {7, "MDL", 3, "Diagnostic Logged"}, {7, "MDC", 4, "Diagnostic Cleared"},
            {8, "UBC", 1, "Border Crossing"}, {8, "UDR", 3, "Day Change"},
            {10, "DEN", 1, "Device Power Up"}, {10, "DEO", 2, "Device Shutdown"},
            {10, "DEC", 3, "Device Connected"}, {10, "DED", 4, "Device Disconnected"}
    };

    /**
     * Record origins: id, short name, name (1 recorded by the ELD, 2 entered by the driver ...).
     */
    private static final Object[][] RECORD_ORIGINS = {
            {1, "AE", "Automatic"}, {2, "ED", "Driver"}, {3, "OE", "Edited"},
            {4, "UD", "Unidentified"}, {5, "AN", "Annotated"}
    };

    /**
     * Record statuses: id, short name, name.
     */
    private static final Object[][] RECORD_STATUSES = {
            {1, "AC", "Active"}, {2, "IC", "Inactive - Changed"},
            {3, "IR", "Inactive - Change Requested"}, {4, "IJ", "Inactive - Change Rejected"}
    };

    /**
     * Special categories (modes of operation, rows of Constants.dataMOD): id, value, description.
     */
    private static final Object[][] SPECIAL_CATEGORIES = {
            {0, "default", "Default"}, {1, "personal conveyance", "Personal Conveyance"},
            {2, "yard moves", "Yard Moves"}, {3, "exemption", "Exemption"}
    };

    /**
     * Malfunction and diagnostic codes: code, kind, description.
     */
    private static final String[][] MALFUNCTION_CODES = {
            {"P", "Malfunction", "Power compliance"}, {"E", "Malfunction", "Engine synchronization compliance"},
            {"T", "Malfunction", "Timing compliance"}, {"L", "Malfunction", "Positioning compliance"},
            {"R", "Malfunction", "Data recording compliance"}, {"S", "Malfunction", "Data transfer compliance"},
            {"O", "Malfunction", "Other ELD detected"},
            {"1", "Diagnostic", "Power data diagnostic"}, {"2", "Diagnostic", "Engine synchronization data diagnostic"},
            {"3", "Diagnostic", "Missing required data elements data diagnostic"},
            {"4", "Diagnostic", "Data transfer data diagnostic"},
            {"5", "Diagnostic", "Unidentified driving records data diagnostic"},
            {"6", "Diagnostic", "Other ELD identified diagnostic"}
    };

    /**
     * Kept after the constructor only to reach the preference store after seeding.
     */
    private final AppController appController;

    public DbHelper(AppController appController) {
        // The file name and version come from DbConfig; a higher DB_VERSION makes the framework
        // call onUpgrade on the next open.
        super(appController, DbConfig.DB_NAME, null, DbConfig.DB_VERSION);
        this.appController = appController;
    }

    /**
     * The framework calls this only for a database at version 0, and it does so before onOpen.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        createTables(db);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        // This runs after onCreate or onUpgrade in the same open, so on a new file createTables
        // runs twice; the second pass finds the event type table filled and seeds nothing.
        super.onOpen(db);
        // createTables writes, so a read-only connection skips it and sees only what earlier
        // writable opens created.
        if (!db.isReadOnly()) {
            createTables(db);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // There is no drop or migration here: an upgrade only gets the same create-and-seed pass
        // as every open.
        createTables(db);
    }

    /**
     * Creates what is missing of the app's tables and fills the master tables once.
     */
    private void createTables(SQLiteDatabase db) {
        // The statements run in this order inside one try, so a statement that throws stops the
        // ones after it and the seeding for this open.
        String[] tables = {
                User.CREATE_USERS, StEventDutyStatusEds.CREATE_ST_EVENT_EVENT_LOG_EL,
                StEventDutyStatusEds.CREATE_TABLE_EVENT_LOG_EDIT_HISTORY,
                StEventTypeMasterEtm.CREATE_ST_EVENT_TYPE_MASTER_ETM, StEventCodeEc.CREATE_ST_EVENT_CODE_EC,
                StEventRecordOriginEro.CREATE_ST_EVENT_RECORD_ORIGIN_ERO,
                StEventRecordStatusErs.CREATE_ST_EVENT_RECORD_STATUS_ERS,
                SPEventCetegoriesLog.CREATE_ST_SPECIAL_CATEGORIES_EVENT_LOG_SP,
                MalfunctionDiagnosticCode.CREATE_TABLE_MALFUNCTION_DIAGNOSE_LOG_MD,
                AdminEventEditTable.CREATE_TABLE_EVENT_EDIT, AuditTable.CREATE_TABLE_AUDIT_ENTRY,
                DeleteHistoryTable.CREATE_TABLE_DELETE_HISTORY, DvirTable.CREATE_TABLE_FLEET_INFO,
                DvirTable.CREATE_TABLE_DVIR_FORM, DvirTable.CREATE_TABLE_ACCESSORY_LIST,
                ELDDebugData.CREATE_DEBUG_DATA, FuelPurchaseTable.CREATE_TABLE_FUEL_PURCHASE,
                FuelPurchaseTable.CREATE_TABLE_FUEL_TYPE, GPSTrackingDataHelper.CREATE_GPS_TRACK,
                LoadSheetState.CREATE_STATE_LIST, LoadSheetTable.CREATE_TABLE_LOAD_SHEET,
                LoadSheetTable.CREATE_TABLE_DRIVER_LIST, LoadSheetTable.CREATE_TABLE_LOAD_NUMBER,
                OtherAPI.CREATE_TABLE_OTHER_API, RuleMasterTable.CREATE_TABLE_USERS_RULE,
                RuleMasterTable.CREATE_TABLE_RULE_MASTER, SupportDetails.CREATE_TABLE_SUPPORT_DETAILS,
                ViolationLog.CREATE_VIOLATION_LOG
        };
        try {
            for (String table : tables) {
                db.execSQL(table);
            }
            // The event type table stands for all master tables: seeding runs only while it has no
            // rows, and all master tables are filled in one transaction, so they commit or roll
            // back together.
            if (DatabaseUtils.queryNumEntries(db, StEventTypeMasterEtm.TABLE_ST_EVENT_TYPE_MASTER_ETM) == 0) {
                fillMasterTables(db);
                // Read by AppController.onCreate before it writes to the audit table.
                appController.getPrefManager().update("tablesAvailable", "true");
            }
        } catch (SQLiteException e) {
            // The exception is logged and not rethrown, so the open still succeeds; when seeding
            // failed, the preference is left unwritten.
            ErrorLog.sErrorLog(e);
        }
    }

    private void fillMasterTables(SQLiteDatabase db) {
        // All seed rows share one transaction: if any insert throws, endTransaction runs without
        // setTransactionSuccessful and rolls everything back, so the event type table stays empty
        // and the next open tries again.
        db.beginTransaction();
        try {
            // Each column name lines up with the array position of its value, here id, short name
            // and name.
            fill(db, StEventTypeMasterEtm.TABLE_ST_EVENT_TYPE_MASTER_ETM, StEventTypeMasterEtm.etmActiveFlag, EVENT_TYPES,
                    StEventTypeMasterEtm.etmTypeId, StEventTypeMasterEtm.etmEventShortName, StEventTypeMasterEtm.etmEventName);
            // Event codes skip fill because ecCodeId comes from the row's position and the code
            // within the type is stored as text; e.g. index 2, {1, "DDR", 3, "Driving"}, becomes
            // ecCodeId 3, ecEventId 1, ecEventCode "DDR", ecEventCodeD "3". Reordering EVENT_CODES
            // therefore changes the ecCodeId of later rows.
            for (int i = 0; i < EVENT_CODES.length; i++) {
                ContentValues cv = new ContentValues();
                cv.put(StEventCodeEc.ecCodeId, i + 1);
                cv.put(StEventCodeEc.ecEventId, (Integer) EVENT_CODES[i][0]);
                cv.put(StEventCodeEc.ecEventCode, (String) EVENT_CODES[i][1]);
                // Stored as text, which is what getEventIds returns for "eventCode" and what
                // getEventType matches against.
                cv.put(StEventCodeEc.ecEventCodeD, String.valueOf(EVENT_CODES[i][2]));
                cv.put(StEventCodeEc.ecEventCodeDescription, (String) EVENT_CODES[i][3]);
                cv.put(StEventCodeEc.ecActiveFlag, "1");
                // With CONFLICT_IGNORE, a row that breaks a table constraint is skipped instead of
                // throwing, so it cannot roll back the transaction.
                db.insertWithOnConflict(StEventCodeEc.TABLE_ST_EVENT_CODE_EC, null, cv, SQLiteDatabase.CONFLICT_IGNORE);
            }
            fill(db, StEventRecordOriginEro.TABLE_ST_EVENT_RECORD_ORIGIN_ERO, StEventRecordOriginEro.eroActiveFlag, RECORD_ORIGINS,
                    StEventRecordOriginEro.eroOriginId, StEventRecordOriginEro.eroStatusCode, StEventRecordOriginEro.eroStatus);
            fill(db, StEventRecordStatusErs.TABLE_ST_EVENT_RECORD_STATUS_ERS, StEventRecordStatusErs.ersActiveFlag, RECORD_STATUSES,
                    StEventRecordStatusErs.ersRecordId, StEventRecordStatusErs.ersStatusCharacterCode, StEventRecordStatusErs.ersStatusCharacter);
            fill(db, SPEventCetegoriesLog.TABLE_SPECIAL_CATEGORIES_EVENT_LOG_SP, SPEventCetegoriesLog.SPActiveFlag, SPECIAL_CATEGORIES,
                    SPEventCetegoriesLog.SPCodeId, SPEventCetegoriesLog.SPDisplayName, SPEventCetegoriesLog.SPEventDescription);
            // MALFUNCTION_CODES is a String[][] that is accepted as Object[][] through array
            // covariance; every value takes fill's String branch, so each code letter or digit is
            // stored as text.
            fill(db, MalfunctionDiagnosticCode.TABLE_ST_EVENT_MALFUNCTION_DIAGNOSE_MD, MalfunctionDiagnosticCode.MDActiveFlag, MALFUNCTION_CODES,
                    MalfunctionDiagnosticCode.malFunctionCode, MalfunctionDiagnosticCode.malFunctionStatus, MalfunctionDiagnosticCode.malFunctionDescription);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Inserts each row, its values in the given columns' order, as an active entry of the table. */
    private static void fill(SQLiteDatabase db, String table, String activeFlag, Object[][] rows, String... columns) {
        // Each row needs at least as many entries as there are columns. Only Integer and String
        // values fit the two branches, and any other type fails the String cast.
        for (Object[] row : rows) {
            ContentValues cv = new ContentValues();
            for (int c = 0; c < columns.length; c++) {
                if (row[c] instanceof Integer) cv.put(columns[c], (Integer) row[c]);
                else cv.put(columns[c], (String) row[c]);
            }
            // Every seeded row is marked active with the text "1", the same as the event codes.
            cv.put(activeFlag, "1");
            db.insertWithOnConflict(table, null, cv, SQLiteDatabase.CONFLICT_IGNORE);
        }
    }

    /**
     * The id stored for a short name: kind "eventType" (e.g. "D" gives 1), "eventCode" (the code
     * within its type, e.g. "DDR" gives 3), "origin" ("AE" 1, "ED" 2), "status" ("AC" 1), or
     * "diagnoseEvent" (a malfunction/diagnostic code gives its description). "" when not found.
     */
    public String getEventIds(String shortName, String kind) {
        // The switch only picks the table, the column returned and the column matched; one query
        // below serves every kind.
        String table, column, where;
        switch (kind) {
            case "eventType":
                table = StEventTypeMasterEtm.TABLE_ST_EVENT_TYPE_MASTER_ETM;
                column = StEventTypeMasterEtm.etmTypeId;
                where = StEventTypeMasterEtm.etmEventShortName;
                break;
            case "eventCode":
                table = StEventCodeEc.TABLE_ST_EVENT_CODE_EC;
                column = StEventCodeEc.ecEventCodeD;
                where = StEventCodeEc.ecEventCode;
                break;
            case "origin":
                table = StEventRecordOriginEro.TABLE_ST_EVENT_RECORD_ORIGIN_ERO;
                column = StEventRecordOriginEro.eroOriginId;
                where = StEventRecordOriginEro.eroStatusCode;
                break;
            case "status":
                table = StEventRecordStatusErs.TABLE_ST_EVENT_RECORD_STATUS_ERS;
                column = StEventRecordStatusErs.ersRecordId;
                where = StEventRecordStatusErs.ersStatusCharacterCode;
                break;
            case "diagnoseEvent":
                table = MalfunctionDiagnosticCode.TABLE_ST_EVENT_MALFUNCTION_DIAGNOSE_MD;
                column = MalfunctionDiagnosticCode.malFunctionDescription;
                where = MalfunctionDiagnosticCode.malFunctionCode;
                break;
            // An unknown kind returns without touching the database.
            default:
                Log.d(Common.LOG_TAG, className + " unknown kind: " + kind);
                return "";
        }
        String id = "";
        // getReadableDatabase opens the file on first use, which also runs the create-and-seed
        // pass. The "1" limit returns the first match only, and try-with-resources closes the
        // cursor.
        try (Cursor c = getReadableDatabase().query(table, new String[]{column}, where + "=?", new String[]{shortName}, null, null, null, "1")) {
            // No match leaves id as "", the same result as an unknown kind or a query error, so
            // callers cannot tell these cases apart.
            if (c.moveToFirst()) {
                id = c.getString(0);
            }
        } catch (SQLiteException e) {
            ErrorLog.sErrorLog(e);
        }
        return id;
    }

    /**
     * Short name of an event code (e.g. type 1 code 3 gives "DDR"); null when not found.
     */
    public String getEventType(long eventType, long eventCode) {
        // Unlike getEventIds, this returns null when nothing matches; e.g. type 8 code 2 gives
        // null, since type 8 has only codes 1 (UBC) and 3 (UDR).
        String name = null;
        try (Cursor c = getReadableDatabase().query(StEventCodeEc.TABLE_ST_EVENT_CODE_EC, new String[]{StEventCodeEc.ecEventCode},
                     StEventCodeEc.ecEventId + "=? and " + StEventCodeEc.ecEventCodeD + "=?",
                     new String[]{String.valueOf(eventType), String.valueOf(eventCode)}, null, null, null, "1")) {
            if (c.moveToFirst()) {
                name = c.getString(0);
            }
        } catch (SQLiteException e) {
            ErrorLog.sErrorLog(e);
        }
        return name;
    }

    /**
     * The special categories of a driver's mode status ("0,1,2": comma-separated category ids), in
     * that order, each as {"id": id, "value": its name}; ids with no category are left out.
     */
    public List<JSONObject> getSpecialCategory(String modStatus) {
        // The method name is read from the stack trace and serves only the enter and exit log
        // lines.
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        List<JSONObject> categories = new ArrayList<>();
        try {
            SQLiteDatabase db = getReadableDatabase();
            // Each comma-separated part is one lookup, so results keep the input order and
            // repeated ids give repeated entries; modStatus must not be null.
            for (String id : modStatus.split(",")) {
                try (Cursor c = db.query(SPEventCetegoriesLog.TABLE_SPECIAL_CATEGORIES_EVENT_LOG_SP,
                        new String[]{SPEventCetegoriesLog.SPCodeId, SPEventCetegoriesLog.SPDisplayName},
                        SPEventCetegoriesLog.SPCodeId + "=?", new String[]{id.trim()}, null, null, null, "1")) {
                    if (c.moveToFirst()) {
                        JSONObject category = new JSONObject();
                        category.put("id", c.getInt(0));
                        category.put("value", c.getString(1));
                        categories.add(category);
                    }
                }
            }
        } catch (SQLiteException e) {
            // A database or JSON error stops the loop, and the categories found before it are
            // still returned.
            ErrorLog.sErrorLog(e);
        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
        return categories;
    }
}
