/*
 * Defines the delete_history table's name and columns, plus the statements that create, alter and
 * drop it. Every column except seq_id, the integer primary key, is TEXT, including the l_-prefixed
 * date columns. Four of the column names are public and the rest are package-private.
 */
package com.zenvirio.trucktax.eld.dbHelper;

public class DeleteHistoryTable {
    /*
     * Delete history table
     */
    static final String TABLE_DELETE_HISTORY = "delete_history";
    static final String DEL_SEQ_ID = "seq_id";
    static final String DEL_COMPANY_ID = "company_id";
    static final String DEL_DRIVER_ID = "driver_id";
    static final String DEL_USER_ID = "user_id";
    static final String DEL_CURRENT_DATE_L = "l_current_date";
    static final String DEL_CURRENT_DATE = "current_date";
    static final String DEL_LAST_DAY_L = "l_last_day";
    static final String DEL_LAST_DAY = "last_day";
    public static final String DEL_EVENT_LOG = "event_log";
    public static final String DEL_LOAD_SHEET = "load_sheet";
    public static final String DEL_DVIR = "dvir";
    public static final String DEL_FUEL_PURCHASE = "fuel_purchase";
    static final String DEL_DAY_CYCLE = "day_cycle";
    static final String DEL_SYNC_STATUS = "sync_status";
    static final String CREATE_TABLE_DELETE_HISTORY = "CREATE TABLE IF NOT EXISTS " + TABLE_DELETE_HISTORY
            + "(" + DEL_SEQ_ID + " INTEGER PRIMARY KEY, " + DEL_COMPANY_ID + " TEXT, "
            + DEL_DRIVER_ID + " TEXT, " + DEL_USER_ID + " TEXT, "
            + DEL_CURRENT_DATE_L + " TEXT, " + DEL_CURRENT_DATE + " TEXT, "
            + DEL_LAST_DAY_L + " TEXT, " + DEL_LAST_DAY + " TEXT, "
            + DEL_EVENT_LOG + " TEXT, " + DEL_LOAD_SHEET + " TEXT, "
            + DEL_DVIR + " TEXT, " + DEL_FUEL_PURCHASE + " TEXT, "
            + DEL_DAY_CYCLE + " TEXT, " + DEL_SYNC_STATUS + " TEXT" + " );";
    /**
     * Adds sync_status to a delete_history table that lacks it; SQLite rejects ADD COLUMN for a
     * column that already exists, and the CREATE statement above already includes sync_status.
     */
    static final String ALTER_TABLE_DELETE_HISTORY_ADD_SYNC_STATUS
            = "ALTER TABLE " + TABLE_DELETE_HISTORY + " ADD COLUMN "
            + DEL_SYNC_STATUS + " TEXT;";
    /**
     * IF EXISTS makes dropping a table that is not there a no-op.
     */
    static final String DROP_TABLE_DELETE_HISTORY = "DROP TABLE IF EXISTS " + TABLE_DELETE_HISTORY;
}
