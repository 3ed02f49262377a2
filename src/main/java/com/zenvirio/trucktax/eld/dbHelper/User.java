/*
 * Holds the column names and SQL for the users table: a CREATE statement with every column, and
 * one ALTER ... ADD COLUMN statement for each column that can be added to a table created without
 * it. The statements are plain strings that nothing here runs. Constants marked public are visible
 * outside the dbHelper package; the rest, including every SQL string, are package-private.
 */
package com.zenvirio.trucktax.eld.dbHelper;

public class User {

    /**
     * Every statement below targets this name; changing it changes which table the SQL addresses,
     * not the name of a table already on disk.
     */
    public static final String TABLE_USERS = "users";
    public static final String userId = "userId";
    public static final String firstName = "firstName";
    public static final String lastName = "lastName";
    public static final String loginId = "loginId";
    public static final String password = "password";
    public static final String companyId = "companyId";
    public static final String companyName = "companyName";
    public static final String modifiedAt = "modifiedAt";

    /**
     * Package-private from here on, so only classes in dbHelper can read these names.
     */
    static final String companyAddress = "companyAddress";
    static final String terminalAddress = "terminalAddress";
    static final String exemptStatus = "exemptStatus";
    static final String modStatus = "modStatus";
    static final String gpsDuration = "gpsDuration";
    static final String dvirMandatory = "dvirMandatory";
    static final String hosNotificationEmail = "hosNotificationEmail";
    static final String hosNotificationMandatory = "hosNotificationMandatory";
    static final String baseLat = "baseLat";
    static final String baseLon = "baseLon";

    static final String ruleId = "ruleId";
    static final String ruleIdCanada = "ruleIdCanada";
    static final String homeTerminal = "homeTerminal";

    public static final String loginStatus = "loginStatus";

    static final String licenseNumber = "licenseNumber";
    static final String licenseState = "licenseState";

    static final String companyDOT = "companyDOT";

    static final String exemptionHours = "exemptionHours";
    static final String isExemptionEnabled = "isExemptionEnabled";

    static final String maxDrivingHours = "maxDrivingHours";
    static final String unitOfMeasure = "unitOfMeasure";

    static final String deviceType = "deviceType";

    /**
     * Declares every column at once, including the ones the ALTER statements add, so running any
     * ALTER below against a table created from this makes SQLite fail with a duplicate column
     * error. userId is a BIGINT PRIMARY KEY, which in SQLite is a unique key but not an alias for
     * the rowid, so a second row with the same userId fails the constraint. Columns declared TEXT
     * get text affinity, so numbers such as baseLat are stored as text.
     */
    static final String CREATE_USERS = "CREATE TABLE IF NOT EXISTS " + TABLE_USERS + "("
            + userId + " BIGINT PRIMARY KEY, "
            + firstName + " TEXT, "
            + lastName + " TEXT, "
            + loginId + " TEXT, "
            + password + " TEXT, "
            + companyId + " BIGINT, "
            + companyName + " TEXT, "
            + companyAddress + " TEXT, "
            + terminalAddress + " TEXT, "
            + modifiedAt + " BIGINT, "
            + exemptStatus + " TEXT, "
            + modStatus + " TEXT, "
            + gpsDuration + " TEXT, "
            + dvirMandatory + " TEXT,"
            + hosNotificationEmail + " TEXT,"
            + hosNotificationMandatory + " TEXT,"
            + baseLat + " TEXT,"
            + baseLon + " TEXT,"
            + ruleId + " TEXT,"
            + ruleIdCanada + " TEXT,"
            + homeTerminal + " BIGINT,"
            + loginStatus + " TEXT,"
            + licenseNumber + " TEXT,"
            + licenseState + " TEXT,"
            + companyDOT + " TEXT,"
            + exemptionHours + " TEXT,"
            + isExemptionEnabled + " TEXT,"
            + maxDrivingHours + " TEXT,"
            + unitOfMeasure + " TEXT,"
            + deviceType + " TEXT);";

    /**
     * Each ALTER adds one nullable column with no default, so rows already present read NULL in it
     * until written.
     */
    static final String ALTER_TABLE_USERS_BASE_LAT = "ALTER TABLE " + TABLE_USERS + " ADD COLUMN "
            + baseLat + " TEXT;";

    static final String ALTER_TABLE_USERS_BASE_LON = "ALTER TABLE " + TABLE_USERS + " ADD COLUMN "
            + baseLon + " TEXT;";

    static final String ALTER_TABLE_USERS_RULE_ID = "ALTER TABLE " + TABLE_USERS
            + " ADD COLUMN " + ruleId + " TEXT;";

    static final String ALTER_TABLE_USERS_RULE_ID_CANADA = "ALTER TABLE " + TABLE_USERS
            + " ADD COLUMN " + ruleIdCanada + " TEXT;";

    static final String ALTER_TABLE_USERS_TERMINAL_ADDRESS = "ALTER TABLE " + TABLE_USERS
            + " ADD COLUMN " + terminalAddress + " TEXT;";

    static final String ALTER_TABLE_USERS_DOT = "ALTER TABLE " + TABLE_USERS
            + " ADD COLUMN " + companyDOT + " TEXT;";

    static final String ALTER_TABLE_USERS_LIC_NUM = "ALTER TABLE " + TABLE_USERS
            + " ADD COLUMN " + licenseNumber + " TEXT;";

    static final String ALTER_TABLE_USERS_LIC_STATE = "ALTER TABLE " + TABLE_USERS
            + " ADD COLUMN " + licenseState + " TEXT;";

    static final String ALTER_TABLE_USERS_EXEMPTION_HOURS = "ALTER TABLE " + TABLE_USERS
            + " ADD COLUMN " + exemptionHours + " TEXT;";

    static final String ALTER_TABLE_USERS_IS_EXEMPTION_ENABLED = "ALTER TABLE " + TABLE_USERS
            + " ADD COLUMN " + isExemptionEnabled + " TEXT;";

    static final String ALTER_TABLE_USERS_MAX_DRIVING_HOURS = "ALTER TABLE " + TABLE_USERS
            + " ADD COLUMN " + maxDrivingHours + " TEXT;";
    static final String ALTER_TABLE_USERS_UNIT_OF_MEASURE = "ALTER TABLE " + TABLE_USERS
            + " ADD COLUMN " + unitOfMeasure + " TEXT;";

    static final String ALTER_TABLE_USERS_DEVICE_TYPE = "ALTER TABLE " + TABLE_USERS
            + " ADD COLUMN " + deviceType + " TEXT;";
}
