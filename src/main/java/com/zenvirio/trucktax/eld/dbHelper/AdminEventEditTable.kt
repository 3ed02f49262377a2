/*
 * Defines the SQLite schema for a table of admin edits to events, as column-name constants and
 * ready-made SQL strings. The CREATE statement builds every column from those constants, so
 * renaming a constant renames that column in any newly created table. The two ALTER statements add
 * is_mod and is_mod_org to a table that lacks them, and the DROP statement removes the table and
 * all its rows.
 */
package com.zenvirio.trucktax.eld.dbHelper

object AdminEventEditTable {
    const val TABLE_ADMIN_EVENT_EDIT = "admin_event_edit"
    const val ID = "id"
    const val ORG_EVENT_ID = "org_event_id"
    const val EVENT_ID = "event_id"
    const val USER_ID = "user_id"
    const val DRIVER_ID = "driver_id"
    const val COMPANY_ID = "company_id"
    const val DATE = "date"
    const val EVENT_TYPE = "event_type"
    const val EVENT_CODE = "event_code"
    const val EVENT_DATE_TIME = "event_date_time"
    const val HOME_TERMINAL_TIME = "home_terminal_time"
    const val ODOMETER = "odometer"
    const val EVENT_COMMENTS = "event_comments"
    const val EVENT_LOCATION = "event_location"
    const val IS_NEW_LOG = "is_new_log"
    const val IS_LOCATION = "is_location"
    const val IS_COMMENTS = "is_comments"
    const val IS_ODOMETER = "is_odometer"
    const val IS_DUTY_STATUS = "is_duty_status"
    const val IS_SPLIT_HOURS = "is_split_hours"
    const val IS_MULTIPLE_EDIT = "is_multiple_edit"
    const val IS_DELETE = "is_delete"
    const val IS_TIME = "is_time"
    const val IS_MOD = "is_mod"
    const val IS_MOD_ORG = "is_mod_org"
    const val EDITED_BY = "edited_by"
    const val EDITED_BY_ROLE = "edited_by_role"
    const val EDITED_AT = "edited_at"
    const val APPROVED_BY = "approved_by"
    const val APPROVED_AT = "approved_at"
    const val ACTIVE_STATUS = "active_status"
    const val IS_ORG_LOG = "is_org_log"
    const val APPROVAL_STATUS = "approval_status"
    const val SYNC_STATUS = "sync_status"

    /**
     * Only id has a key and autoincrement; every flag column such as is_delete or is_mod is
     * declared TEXT, so its values are stored and compared as strings. IF NOT EXISTS makes this a
     * no-op on an existing table, so columns added later reach an older table only through the
     * ALTER statements.
     */
    const val CREATE_TABLE_EVENT_EDIT = "CREATE TABLE IF NOT EXISTS " + TABLE_ADMIN_EVENT_EDIT + "(" +
            ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            ORG_EVENT_ID + " INTEGER, " +
            EVENT_ID + " INTEGER, " +
            USER_ID + " INTEGER, " +
            DRIVER_ID + " TEXT, " +
            COMPANY_ID + " INTEGER, " +
            DATE + " TEXT, " +
            EVENT_TYPE + " INTEGER, " +
            EVENT_CODE + " INTEGER, " +
            EVENT_DATE_TIME + " TEXT, " +
            HOME_TERMINAL_TIME + " TEXT, " +
            ODOMETER + " TEXT, " +
            EVENT_COMMENTS + " TEXT, " +
            EVENT_LOCATION + " TEXT, " +
            IS_NEW_LOG + " TEXT, " +
            IS_LOCATION + " TEXT, " +
            IS_COMMENTS + " TEXT, " +
            IS_ODOMETER + " TEXT, " +
            IS_DUTY_STATUS + " TEXT, " +
            IS_SPLIT_HOURS + " TEXT, " +
            IS_MULTIPLE_EDIT + " TEXT, " +
            IS_DELETE + " TEXT, " +
            IS_TIME + " TEXT, " +
            IS_MOD + " TEXT, " +
            IS_MOD_ORG + " TEXT, " +
            EDITED_BY + " TEXT, " +
            EDITED_BY_ROLE + " TEXT, " +
            EDITED_AT + " TEXT, " +
            APPROVED_BY + " TEXT, " +
            APPROVED_AT + " TEXT, " +
            ACTIVE_STATUS + " TEXT, " +
            IS_ORG_LOG + " TEXT, " +
            APPROVAL_STATUS + " TEXT, " +
            SYNC_STATUS + " TEXT);"
    /**
     * SQLite raises an error when ADD COLUMN names a column that already exists, and the CREATE
     * statement already has is_mod, so this applies only to a table created without it.
     */
    const val ALTER_ADD_IS_MOD = "ALTER TABLE $TABLE_ADMIN_EVENT_EDIT ADD COLUMN $IS_MOD TEXT;"
    /**
     * Same rule as above: a table built by CREATE_TABLE_EVENT_EDIT already has is_mod_org, and
     * running this on it raises an error.
     */
    const val ALTER_ADD_IS_MOD_ORG = "ALTER TABLE $TABLE_ADMIN_EVENT_EDIT ADD COLUMN $IS_MOD_ORG TEXT;"
    /**
     * IF EXISTS makes this harmless when the table is absent.
     */
    const val DROP_TABLE_ADMIN_EDIT = "DROP TABLE IF EXISTS $TABLE_ADMIN_EVENT_EDIT"

}
