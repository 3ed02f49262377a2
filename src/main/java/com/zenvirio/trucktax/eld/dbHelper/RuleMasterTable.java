/*
 * Holds the column names and the SQL text for two SQLite tables, users_rule and rule_master, as
 * string constants that are joined into CREATE and DROP statements when the class is initialized.
 * Several names, such as ID, RULE_ID and ACTIVE_FLAG, are shared by both tables. Apart from the
 * integer id, every column is declared TEXT, which matches RuleMasterDbHelper reading each rule
 * field with getString.
 */
package com.zenvirio.trucktax.eld.dbHelper;

/**
 * @deprecated Old rule master table details.
 */
@Deprecated
public class RuleMasterTable {
    //Common Columns
    public static final String ID = "id";
    /**
     * Driver, user and company ids occur only in users_rule, not in rule_master.
     */
    public static final String DRIVER_ID = "driver_id";
    public static final String USER_ID = "user_id";
    public static final String COMPANY_ID = "company_id";
    /**
     * Declared TEXT in both tables; rule_master puts no uniqueness on it, so inserting the same
     * rule twice leaves two rows, and getAllRuleDetails returns both.
     */
    public static final String RULE_ID = "rule_id";
    public static final String COUNTRY_ID = "country_id";
    public static final String RULE_DESC = "rule_desc";
    public static final String DUTY_HOURS = "duty_hours";
    public static final String OFF_DUTY_HOURS = "off_duty_hours";
    public static final String DRIVING_HOURS = "driving_hours";
    public static final String ODND_HOURS = "odnd_hours";
    public static final String CONTINUOUS_DRIVING_HOURS = "continuous_driving_hours";
    public static final String MINIMUM_BREAK_HOURS = "minimum_break_hours";
    /**
     * Only the string values reach the database; renaming a constant keeps the schema, while
     * changing a value breaks reads against tables built with the old name.
     */
    public static final String WEED_DAYS = "week_days";
    public static final String WEED_HOURS = "week_hours";
    public static final String RESTART_CYCLE_HOURS = "restart_cycle_hours";
    public static final String ADVERSE_DRIVING_HOURS = "adverse_driving_hours";
    public static final String DRIVING_RADIUS = "driving_radius";
    public static final String SAME_DAY_RETURN = "same_day_return";
    public static final String EXP_DRIVING_ALLOWED_DAYS = "exp_driving_allowed_days";
    public static final String EXP_DRIVING_HOURS = "exp_driving_hours";
    public static final String WEEK_MID_CONTINUOUS_HOURS= "week_mid_continuous_hours";
    public static final String RULE_MAX_DUTY_TIME_FROM_DAY_START = "rule_max_duty_time_from_day_start";
    public static final String RULE_TWO_DAYS_MAX_DUTY_HOURS = "rule_two_days_max_duty_hours";
    public static final String RULE_TWO_DAYS_MIN_OFF_DUTY_HOURS = "rule_two_days_min_off_duty_hours";
    public static final String WEEK_MIN_BREAK_HOURS_FOR_CONTINUOUS_HOURS = "week_min_break_hours_for_continuous_hours";
    public static final String CONTINUOUS_DUTY_DAYS = "continuous_duty_days";
    public static final String CONTINUOUS_DUTY_DAYS_BREAK = "continuous_duty_days_break";
    public static final String EXCEMPT_CONTINUOUS_HOURS = "excempt_continuous_hours";
    public static final String EXCEMPT_DISTANCE = "excempt_distance";
    public static final String IS_AGRICLUTURE = "is_agriculture";
    public static final String CREATED_BY = "created_by";
    public static final String MODIFIED_BY = "modified_by";
    public static final String CREATED_AT = "created_at";
    public static final String MODIFIED_AT = "modified_at";
    public static final String ACTIVE_FLAG = "active_flag";

    //USERS_RULE TABLE DETAILS
    public static final String TABLE_USERS_RULE = "users_rule";
    /**
     * IF NOT EXISTS makes rerunning this harmless but also means an existing users_rule keeps its
     * old columns, so a column added here never reaches a table that is already there.
     */
    public static final String CREATE_TABLE_USERS_RULE = "CREATE TABLE IF NOT EXISTS " + TABLE_USERS_RULE + "(" +
                                                        ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                                                        DRIVER_ID + " TEXT, " +
                                                        USER_ID + " TEXT, " +
                                                        COMPANY_ID + " TEXT, " +
                                                        RULE_ID + " TEXT, " +
                                                        ACTIVE_FLAG + " TEXT );";
    /**
     * IF EXISTS lets this run on a database that never had the table.
     */
    public static final String DROP_TABLE_USERS_RULE = "DROP TABLE IF EXISTS " + TABLE_USERS_RULE;


    ////RULE_MASTER TABLE DETAILS
    public static final String TABLE_RULE_MASTER = "rule_master";
    /**
     * Builds 33 columns: the autoincrement id plus 32 TEXT columns. Hours, days, radius and flags
     * are therefore stored and compared as text; for example, "10" sorts before "9" in a plain
     * ORDER BY on one of them.
     */
    public static final String CREATE_TABLE_RULE_MASTER = "CREATE TABLE IF NOT EXISTS " + TABLE_RULE_MASTER + "(" +
                                                        ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                                                        COUNTRY_ID + " TEXT, " +
                                                        RULE_ID + " TEXT, " +
                                                        RULE_DESC + " TEXT, " +
                                                        DUTY_HOURS + " TEXT, " +
                                                        OFF_DUTY_HOURS + " TEXT, " +
                                                        DRIVING_HOURS + " TEXT, " +
                                                        ODND_HOURS + " TEXT, " +
                                                        CONTINUOUS_DRIVING_HOURS + " TEXT, " +
                                                        MINIMUM_BREAK_HOURS + " TEXT, " +
                                                        WEED_DAYS + " TEXT, " +
                                                        WEED_HOURS + " TEXT, " +
                                                        RESTART_CYCLE_HOURS + " TEXT, " +
                                                        ADVERSE_DRIVING_HOURS + " TEXT, " +
                                                        DRIVING_RADIUS + " TEXT, " +
                                                        SAME_DAY_RETURN + " TEXT, " +
                                                        EXP_DRIVING_ALLOWED_DAYS + " TEXT, " +
                                                        EXP_DRIVING_HOURS + " TEXT, " +
                                                        WEEK_MID_CONTINUOUS_HOURS+ " TEXT, " +
                                                        RULE_MAX_DUTY_TIME_FROM_DAY_START + " TEXT, " +
                                                        RULE_TWO_DAYS_MAX_DUTY_HOURS + " TEXT, " +
                                                        RULE_TWO_DAYS_MIN_OFF_DUTY_HOURS+ " TEXT, " +
                                                        WEEK_MIN_BREAK_HOURS_FOR_CONTINUOUS_HOURS + " TEXT, " +
                                                        CONTINUOUS_DUTY_DAYS + " TEXT, " +
                                                        CONTINUOUS_DUTY_DAYS_BREAK + " TEXT, " +
                                                        EXCEMPT_CONTINUOUS_HOURS + " TEXT, " +
                                                        EXCEMPT_DISTANCE+ " TEXT, " +
                                                        IS_AGRICLUTURE+ " TEXT, " +
                                                        CREATED_BY + " TEXT, " +
                                                        MODIFIED_BY + " TEXT, " +
                                                        CREATED_AT + " TEXT, " +
                                                        MODIFIED_AT + " TEXT, " +
                                                        ACTIVE_FLAG + " TEXT );";
    /**
     * Dropping this table makes hasRuleMasterList fall into its SQLiteException path and return
     * false until the table is created again.
     */
    public static final String DROP_TABLE_RULE_MASTER = "DROP TABLE IF EXISTS " + TABLE_RULE_MASTER;
}
