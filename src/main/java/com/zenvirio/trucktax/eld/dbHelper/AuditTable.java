/*
 * Names the audit_entry table and its columns and holds the statement that creates it; IF NOT
 * EXISTS lets AuditDbHandler run it whenever SQLite reports the table missing. audit_time holds
 * epoch milliseconds and audit_time_readable holds the Date text.
 */
package com.zenvirio.trucktax.eld.dbHelper;

public class AuditTable {
    public static final String TABLE_AUDIT_ENTRY = "audit_entry";

    public static final String auditId = "audit_id";
    public static final String auditEntry = "audit_entry";
    public static final String auditSyncStatus = "audit_sync_status";
    public static final String auditTime = "audit_time";
    public static final String auditTimeReadable = "audit_time_readable";

    public static final String CREATE_TABLE_AUDIT_ENTRY = "CREATE TABLE IF NOT EXISTS " + TABLE_AUDIT_ENTRY + " ("
            + auditId + " INTEGER PRIMARY KEY AUTOINCREMENT , "
            + auditEntry + " TEXT, "
            + auditTime + " BIGINT, "
            + auditTimeReadable + " TEXT, "
            + auditSyncStatus + " TEXT);";

}
