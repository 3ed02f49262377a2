/*
 * Holds the SQLite schema for the ELD event log as string constants: the main event table, an
 * edit-history table built from the same column list, ALTER statements for columns added to
 * existing tables, and a chain of views that turns duty events into timed stretches. The chain
 * runs from the st_temp_user_logs snapshot through two base views that drop repeated statuses,
 * then to duration views that pair each row with the next one for the same user, and finally to
 * filters by length and code. st_event_log_view stands apart and reads the main table directly.
 * Each view reads only the objects in its FROM clause, so the chain returns rows only once the
 * snapshot table has been filled.
 */
package com.zenvirio.trucktax.eld.dbHelper;

public class StEventDutyStatusEds {

    public static final String TABLE_ST_EVENT_LOG_EL = "st_event_log_el";
    public static final String TABLE_EVENT_LOG_EDIT_HISTORY = "event_log_edit_history";
    /**
     * Primary key of st_event_log_el, so each event sequence id has one row there; in the history
     * table it is a plain column, so one event can have many history rows.
     */
    public static final String eventSeqId = "eventSeqId";
    static final String id ="id";
    public static final String editType = "editType";
    public static final String userName = "user";
    static final String ssid = "ssid";
    static final String vin = "vin";
    static final String eventResequenceId = "eventResequenceId";
    static final String recordStatus = "recordStatus";
    static final String recordOrigin = "recordOrigin";
    static final String eventType = "eventType";
    public static final String eventCode = "eventCode";
    public static final String eventDateTime = "eventDateTime";
    public static final String homeTerminalTime = "homeTerminalTime";
    /**
     * The Java names do not always match the column text, for example engineMiles maps to
     * vehicleMiles and engineSpeed to vehicleSpeed; the SQL is built from the string values.
     */
    static final String engineMiles = "vehicleMiles";
    static final String vehicleKM = "vehicleMilesKM";
    static final String engineSpeed = "vehicleSpeed";
    static final String engineHours = "vehicleHours";
    static final String engineTime = "engineTime";
    static final String latitude = "latitude";
    static final String longitude = "longitude";
    static final String distanceCordinates = "distanceCordinates";
    static final String malFuncIndicator = "malFuncIndicator";
    static final String malFunctionDiagnoseStat = "malFunctionDiagnoseStat";
    static final String ddeIndicator = "ddeIndicator";
    public static final String eventComments = "eventComments";
    static final String locationDescription = "locationDescription";
    static final String checkSumValue = "checkSumValue";
    static final String shippingNumber = "shippingNumber";
    static final String activeStatus = "activeStatus";
    public static final String createdAt = "createdAt";
    static final String createdBy = "createdBy";
    static final String modifiedAt = "modifiedAt";
    static final String modifiedBy = "modifiedBy";
    static final String companyId = "companyId";
    static final String modelnmake = "modelnmake";
    static final String osversion = "osversion";
    static final String firmwareVersion = "firmwareVersion";
    static final String timeZone = "timeZone";
    static final String timeZoneId = "timeZoneId";
    static final String accumEngineHours = "accumEngineHours";
    static final String accumEngineMiles = "accumEngineMiles";
    static final String malFuncDesc = "malFuncDesc";
    static final String certificationDate = "certificationDate";
    static final String syncStatus = "syncStatus";
    static final String coDriverIntermediate = "coDriverIntermediate";
    static final String reqTimeStamp = "reqTimestamp";
    static final String sequenceNumber = "sequence_number";
    static final String timeStampUtc = "time_stamp_utc";
    static final String eventSource = "event_source";
    static final String annotateStatus = "annotateStatus";
    /**
     * log_start_time exists as an alias of homeTerminalTime in the snapshot table; log_end_time
     * and log_duration exist only as columns computed by the views.
     */
    static final String logStartTime = "log_start_time";
    static final String logEndTime = "log_end_time";
    static final String logDuration = "log_duration";

    static final String EVENT_LOG_BASE_VIEW = "st_event_log_base_view";
    static final String EVENT_LOG_BASE_VIEW_SB ="st_event_log_base_view_sb";
    static final String EVENT_LOG_DURATION_VIEW ="st_event_log_duration_view";
    static final String EVENT_LOG_DURATION_VIEW_SB ="st_event_log_duration_view_sb";
    static final String EVENT_LOG_DURATION_VIEW_30MIN_SB_OR_OD ="event_log_duration_view_30_min_sb_or_od";
    static final String EVENT_LOG_DURATION_VIEW_2HRS_SB_OR_OD ="st_event_log_duration_view_2_hrs_sb_or_od";
    static final String EVENT_LOG_DURATION_VIEW_8HRS_SB ="st_event_log_duration_view_8_hrs_sb";
    static final String VIEW_ST_EVENT_LOG = "st_event_log_view";
    static final String TABLE_TEMP_USER_LOGS = "st_temp_user_logs";
    private static final String E_LOG = "e_log";
    private static final String S_LOG = "s_log";
    private static final String ROW_ID = "rowid";


    /**
     * CREATE VIEW IF NOT EXISTS leaves an existing view unchanged, so a view must be dropped with
     * these statements before a changed definition takes effect.
     */
    static final String DROP_EVENT_LOG_BASE_VIEW = "DROP VIEW IF EXISTS st_event_log_base_view;";
    static final String DROP_EVENT_LOG_BASE_VIEW_SB = "DROP VIEW IF EXISTS st_event_log_base_view_sb;";
    static final String DROP_EVENT_LOG_DURATION_VIEW = "DROP VIEW IF EXISTS st_event_log_duration_view;";
    static final String DROP_EVENT_LOG_DURATION_VIEW_SB = "DROP VIEW IF EXISTS st_event_log_duration_view_sb;";
    static final String DROP_EVENT_LOG_DURATION_VIEW_30MIN_SB_OR_OD ="DROP VIEW IF EXISTS event_log_duration_view_30_min_sb_or_od;";
    static final String DROP_EVENT_LOG_DURATION_VIEW_2HRS_SB_OR_OD ="DROP VIEW IF EXISTS st_event_log_duration_view_2_hrs_sb_or_od;";
    static final String DROP_EVENT_LOG_DURATION_VIEW_8HRS_SB ="DROP VIEW IF EXISTS st_event_log_duration_view_8_hrs_sb;";
    static final String DROP_VIEW_ST_EVENT_LOG = "DROP VIEW IF EXISTS st_event_log_view;";
    static final String DROP_ST_EVENT_LOG_VIEW = "drop view if exists st_event_log_view";
    static final String DROP_TEMP_USER_LOGS = "DROP TABLE IF EXISTS st_temp_user_logs;";

    /**
     * For each active eventType 1 row, the end is the homeTerminalTime of the earliest later
     * active eventType 1 row for the same user. A user's last row finds no such row, so its end
     * and duration are NULL. Unlike the base views, it neither reads the snapshot nor merges
     * repeated codes, and SQLite subtracts the TEXT times as numbers.
     */
    static final String CREATE_ST_EVENT_LOG_VIEW = "create view if not exists st_event_log_view as " +
            "SELECT *, log_end_time-log_start_time as log_duration from ( " +
            "SELECT user, vin, eventType,eventCode, slog.eventSeqId, slog.homeTerminalTime as log_start_time, " +
            "(SELECT elog.homeTerminalTime FROM st_event_log_el elog where elog.activeStatus = '1' and slog.user = elog.user and " +
            " slog.homeTerminalTime < elog.homeTerminalTime and eventType = 1 " +
            "ORDER BY  elog.homeTerminalTime LIMIT 1) AS log_end_time FROM st_event_log_el slog where slog.activeStatus = '1' and eventType = 1 order by homeTerminalTime );";


    // Skips a row whose previous row has the same duty status; codes 1 and 2 count as the same status here.
    static final String CREATE_EVENT_LOG_BASE_VIEW =   "CREATE VIEW IF NOT EXISTS st_event_log_base_view AS  " +
            "WITH x  AS (  SELECT rowid AS rn, * FROM st_temp_user_logs )  " +
            "SELECT x.*  FROM x  " +
            "WHERE NOT (EXISTS ( SELECT *  FROM x x1  WHERE (x1.eventCode = x.eventCode OR (x1.eventCode IN (1,2)) AND (x.eventCode IN (1,2)))  AND x1.rn = (SELECT MAX(x2.rn) FROM x x2 WHERE x2.user = x.user AND x2.rn < x.rn)))  " +
            "ORDER BY x.log_start_time;";


    /**
     * Same as the base view above, except that codes 1 and 2 count as different statuses. For one
     * user with rowids 1, 2, 3 and codes 1, 2, 3, the base view keeps rowids 1 and 3, while this
     * view keeps all three. A user's first row has no earlier rowid and is always kept.
     */
    static final String CREATE_EVENT_LOG_BASE_VIEW_SB =  "CREATE VIEW IF NOT EXISTS st_event_log_base_view_sb AS  " +
            "WITH x AS ( SELECT rowid AS rn, * FROM st_temp_user_logs) SELECT x.*  FROM x  " +
            "WHERE NOT (EXISTS ( SELECT *  FROM x x1  WHERE (x1.eventCode = x.eventCode )  AND x1.rn = (SELECT MAX(x2.rn) FROM x x2 WHERE x2.user = x.user AND x2.rn < x.rn)))  " +
            "ORDER BY x.log_start_time;";

    /**
     * Pairs each base-view row with the next base-view row of the same user: log_end_time is the
     * smallest later log_start_time. With starts at 0 and 7200000, the first row gets a duration
     * of 7200000. The latest row per user has a NULL duration, so the range filters below never
     * select it.
     */
    static final String CREATE_EVENT_LOG_DURATION_VIEW = "CREATE VIEW IF NOT EXISTS st_event_log_duration_view AS " +
            " SELECT *, log_end_time-log_start_time AS log_duration FROM ( "+
            " SELECT user, eventCode, log_start_time, "+
            "( SELECT e_log.log_start_time FROM st_event_log_base_view e_log WHERE s_log.log_start_time < e_log.log_start_time and s_log.user = e_log.user ORDER BY e_log.log_start_time LIMIT 1) "+
            " AS log_end_time FROM st_event_log_base_view s_log ORDER BY log_start_time " +
            ");";


    /**
     * Keeps code 1 or 2 stretches of at least two hours and under eight, reading durations as
     * milliseconds: 2*60*60*1000 is 7200000 and 8*60*60*1000 is 28800000. A 3 hour stretch of
     * 10800000 passes, and one of exactly 28800000 does not.
     */
    static final String CREATE_EVENT_LOG_DURATION_VIEW_2HRS_SB_OR_OD = "CREATE VIEW IF NOT EXISTS " +
            "st_event_log_duration_view_2_hrs_sb_or_od AS " +
            " SELECT * FROM st_event_log_duration_view WHERE log_duration >= (2*60*60*1000) AND log_duration<(8*60*60*1000) " +
            "AND eventCode IN (1,2);";

    /**
     * Keeps stretches of code 1, 2 or 5 lasting 1800000 or more, which is thirty minutes in
     * milliseconds. There is no upper bound, so its rows overlap those of the two-hour view.
     */
    static final String CREATE_EVENT_LOG_DURATION_VIEW_30MIN_SB_OR_OD = "CREATE VIEW IF NOT EXISTS " +
            "event_log_duration_view_30_min_sb_or_od AS " +
            " SELECT * FROM st_event_log_duration_view WHERE log_duration >= (30*60*1000) " +
            "AND eventCode IN (1,2,5);";


    /**
     * Same pairing as the duration view, but over the SB base view, so a code 1 stretch ends at
     * the next code 2 event instead of running through it.
     */
    static final String CREATE_EVENT_LOG_DURATION_VIEW_SB =  "CREATE VIEW IF NOT EXISTS st_event_log_duration_view_sb AS " +
            " SELECT *, log_end_time-log_start_time AS log_duration FROM ( "+
            " SELECT user, eventCode, log_start_time, "+
            "( SELECT e_log.log_start_time FROM st_event_log_base_view_sb e_log WHERE s_log.log_start_time < e_log.log_start_time and s_log.user = e_log.user ORDER BY e_log.log_start_time LIMIT 1) "+
            " AS log_end_time FROM st_event_log_base_view_sb s_log ORDER BY log_start_time)";


    /**
     * Keeps code 2 stretches of at least 28800000, eight hours in milliseconds, taken from the SB
     * durations, so time in code 1 just before or after a stretch is not added to it.
     */
    static final String CREATE_EVENT_LOG_DURATION_VIEW_8HRS_SB = "CREATE VIEW IF NOT EXISTS st_event_log_duration_view_8_hrs_sb AS " +
            " SELECT * FROM st_event_log_duration_view_sb WHERE log_duration >=(8*60*60*1000) AND eventCode=2;";





    /**
     * Column list shared by the event table and the history table; each CREATE puts its own key
     * columns in front of it. A column added here reaches an existing table only through an ALTER,
     * because CREATE TABLE IF NOT EXISTS leaves that table unchanged.
     */
    private static final String columns  =userName+" BIGINT, "
            +ssid+" BIGINT, "
            +vin+" TEXT, "
            +eventResequenceId+" TEXT, "
            +recordStatus+" BIGINT, "
            +recordOrigin+" BIGINT, "
            +eventType+" BIGINT, "
            +eventCode+" BIGINT, "
            +eventDateTime+" TEXT, "
            +homeTerminalTime+" TEXT, "
            +engineMiles+" TEXT, "
            +engineSpeed+" TEXT, "
            +engineHours+" TEXT, "
            +engineTime+" TEXT, "
            +latitude+" TEXT, "
            +longitude+" TEXT, "
            +distanceCordinates+" TEXT, "
            +malFuncIndicator+" TEXT, "
            +malFunctionDiagnoseStat+" TEXT, "
            +ddeIndicator+" TEXT, "
            +eventComments+" TEXT, "
            +locationDescription+" TEXT, "
            +checkSumValue+" TEXT, "
            +shippingNumber+" TEXT, "
            +activeStatus+" TEXT, "
            +createdAt+" TEXT, "
            +createdBy+" TEXT, "
            +modifiedAt+" TEXT, "
            +modifiedBy+" TEXT, "
            +companyId+" BIGINT, "
            +modelnmake+" TEXT, "
            +osversion+" TEXT, "
            +firmwareVersion+" TEXT, "
            +timeZone+" TEXT, "
            +timeZoneId+" TEXT, "
            +accumEngineHours+" TEXT, "
            +accumEngineMiles+" TEXT, "
            +malFuncDesc+" TEXT, "
            +certificationDate+" TEXT, "
            +syncStatus+" TEXT, "
            +coDriverIntermediate+" BIGINT, "
            +reqTimeStamp+" TEXT, "
            +sequenceNumber+" BIGINT, "
            +timeStampUtc+" BIGINT, "
            +eventSource+" BIGINT, "
            +annotateStatus +" BIGINT";

    /**
     * Each history row gets its own autoincrement id, and eventSeqId is not unique here, so
     * repeated edits of one event add rows.
     */
    public static final String CREATE_TABLE_EVENT_LOG_EDIT_HISTORY = "CREATE TABLE IF NOT EXISTS "
            + TABLE_EVENT_LOG_EDIT_HISTORY
            + "("+id+" INTEGER PRIMARY KEY AUTOINCREMENT, "
            +eventSeqId+" BIGINT, "
            +editType+" TEXT, "
            +columns+");";

    /**
     * Keyed on eventSeqId, so a plain INSERT that repeats an existing id fails.
     */
    static final String CREATE_ST_EVENT_EVENT_LOG_EL = "CREATE TABLE IF NOT EXISTS "
            + TABLE_ST_EVENT_LOG_EL
            + "("+eventSeqId+" BIGINT PRIMARY KEY, "
            +columns+");";

    /**
     * The ALTERs add columns that the shared list already contains, so they apply only to a table
     * that lacks the column; SQLite rejects ADD COLUMN on a table created from the current CREATE.
     */
    public static final String ALTER_ADD_CO_DRIVER_INTERMEDIATE = "ALTER TABLE "
            + TABLE_ST_EVENT_LOG_EL + " ADD COLUMN " + coDriverIntermediate + " BIGINT;";

    public static final String ALTER_ADD_REQ_TIME_STAMP = "ALTER TABLE "
            + TABLE_ST_EVENT_LOG_EL + " ADD COLUMN " + reqTimeStamp + " TEXT;";

    public static final String ALTER_ADD_REQ_TIME_STAMP_HISTORY = "ALTER TABLE "
            + TABLE_EVENT_LOG_EDIT_HISTORY + " ADD COLUMN " + reqTimeStamp + " TEXT;";

    public static final String ALTER_ADD_SEQUENCE_NUMBER = "ALTER TABLE "
            + TABLE_ST_EVENT_LOG_EL + " ADD COLUMN " + sequenceNumber + " BIGINT;";

    public static final String ALTER_ADD_TIME_STAMP_UTC = "ALTER TABLE "
            + TABLE_ST_EVENT_LOG_EL + " ADD COLUMN " + timeStampUtc + " BIGINT;";

    public static final String ALTER_ADD_EVENT_SOURCE = "ALTER TABLE "
            + TABLE_ST_EVENT_LOG_EL + " ADD COLUMN " + eventSource + " BIGINT;";

    /**
     * DEFAULT 0 fills rows already present with 0, while a freshly created table has no default
     * and stores NULL when an insert omits annotateStatus.
     */
    public static final String ALTER_ADD_ANNOTATE_STATUS = "ALTER TABLE "
            + TABLE_ST_EVENT_LOG_EL + " ADD COLUMN " + annotateStatus + " BIGINT DEFAULT 0;";

    public static final String ALTER_ADD_ANNOTATE_STATUS_EDIT_HISTORY = "ALTER TABLE "
            + TABLE_EVENT_LOG_EDIT_HISTORY + " ADD COLUMN " + annotateStatus + " BIGINT DEFAULT 0;";

    /**
     * A snapshot of active duty events, sorted by time, so that rowid follows time order. The base
     * views rely on rowid order to find the previous event. IF NOT EXISTS keeps an old snapshot, so
     * the table has to be dropped first to rebuild it.
     */
    static final String CREATE_TEMP_USER_LOGS = "CREATE TABLE IF NOT EXISTS "
            + TABLE_TEMP_USER_LOGS  +" AS  "+
            "SELECT user, eventCode, homeTerminalTime AS "+logStartTime+" FROM "+TABLE_ST_EVENT_LOG_EL +
            " WHERE eventType=1 AND activeStatus=1 "+" ORDER BY "+homeTerminalTime +";";





}
