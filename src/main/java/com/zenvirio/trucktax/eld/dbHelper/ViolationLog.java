/*
 * Column names plus CREATE and DROP statements for the violation_log table, kept as string
 * constants for other classes to execute.
 */
package com.zenvirio.trucktax.eld.dbHelper;

public class ViolationLog {
    public static final String TABLE_VIOLATION_LOG = "violation_log";
    public static final String violationLogId = "violationLogId";
    public static final String companyId = "companyId";
    public static final String createdAt = "createdAt";
    public static final String violationType = "violationType";
    public static final String violationReading = "violationReading";
    public static final String ruleId = "ruleId";
    public static final String userId = "userId";
    public static final String vin = "vin";
    public static final String logType = "logType";
    public static final String syncStatus = "syncStatus";

    /**
     * Public, unlike the CREATE statement, so code outside dbHelper can drop the table; IF EXISTS
     * makes it a no-op when the table is absent.
     */
    public static final String DROP_VIOLATION_LOG = "DROP TABLE IF EXISTS " + TABLE_VIOLATION_LOG;

    /**
     * violationLogId is a BIGINT primary key, so a duplicate id is rejected; IF NOT EXISTS leaves
     * an existing table and its rows untouched.
     */
    static final String CREATE_VIOLATION_LOG = "CREATE TABLE IF NOT EXISTS " + TABLE_VIOLATION_LOG + "("
            + violationLogId + " BIGINT PRIMARY KEY, "
            + companyId + " BIGINT, "
            + createdAt + " TEXT, "
            + violationType + " TEXT, "
            + violationReading + " TEXT, "
            + ruleId + " TEXT, "
            + userId + " BIGINT, "
            + vin + " TEXT, "
            + logType + " TEXT, "
            + syncStatus + " TEXT);";
}
