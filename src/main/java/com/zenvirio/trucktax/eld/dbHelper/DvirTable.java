package com.zenvirio.trucktax.eld.dbHelper;

/**
 * Column names and DDL for the fleet_info, dvir_form and accessory_list tables. Several column
 * constants are shared between the tables.
 */
public class DvirTable {

    /*
     * Table: fleet_info. Columns:
     * - fleetId (Primary key)
     * - vin: vehicle identification number
     * - plate_no: vehicle plate number
     * - truck_no: additional truck number
     * - company_id: company id associated with the driver
     * - vehicle_type: MONO or MULTI
     * - country_name: vehicle country
     * - state_name: vehicle state
     * - created_by: user id who has created the vehicle
     * - modified_by: user id who has modified the vehicle details
     * - created_at: vehicle created date
     * - modified_at: vehicle modified date
     * - type: ELD or VTU
     * - sync_status: indicates the vehicle is synced to the server or not
     * - active_status: indicates the vehicle is active or not
     */
    @Deprecated
    static final String TABLE_FLEET_INFO = "fleet_info";
    /**
     * FLEET_ID, TRUCK_NO, COMPANY_ID and VEHICLE_TYPE are not deprecated because dvir_form and
     * accessory_list still use them.
     */
    public static final String FLEET_ID = "fleetId";
    @Deprecated
    public static final String VIN = "vin";
    @Deprecated
    public static final String PLATE_NO = "plate_no";
    public static final String TRUCK_NO = "truck_no";
    public static final String COMPANY_ID = "company_id";
    public static final String VEHICLE_TYPE = "vehicle_type";
    @Deprecated
    public static final String COUNTRY_NAME = "country_name";
    @Deprecated
    public static final String STATE_NAME = "state_name";
    /**
     * These names are reused by dvir_form, so renaming one changes that table's schema as well.
     */
    static final String CREATED_BY = "created_by";
    static final String MODIFIED_BY = "modified_by";
    static final String CREATED_AT = "created_at";
    static final String MODIFIED_AT = "modified_at";
    static final String TYPE = "type";
    static final String SYNC_STATUS = "sync_status";
    static final String ACTIVE_STATUS = "active_status";

    /**
     * Each ALTER below adds a column that CREATE_TABLE_FLEET_INFO already includes; they only
     * apply to older databases, and each may run at most once.
     */
    @Deprecated
    static final String ALTER_TABLE_ADD_VEHICLE_TYPE_IN_FLEET =
            "ALTER TABLE " + TABLE_FLEET_INFO + " ADD COLUMN "
                    + VEHICLE_TYPE + " TEXT;";

    @Deprecated
    static final String  ALTER_TABLE_ADD_SYNC_STATUS =
            "ALTER TABLE " + TABLE_FLEET_INFO + " ADD COLUMN "
                    + SYNC_STATUS + " TEXT;";

    @Deprecated
    static final String ALTER_TABLE_ADD_TYPE = "ALTER TABLE " + TABLE_FLEET_INFO + " ADD COLUMN "
            + TYPE + " TEXT;";

    @Deprecated
    static final String  ALTER_TABLE_ADD_COUNTRY_NAME =
            "ALTER TABLE " + TABLE_FLEET_INFO + " ADD COLUMN "
                    + COUNTRY_NAME + " TEXT;";
    @Deprecated
    static final String ALTER_TABLE_ADD_CREATED_BY = "ALTER TABLE " + TABLE_FLEET_INFO + " ADD COLUMN "
            + CREATED_BY + " TEXT;";
    @Deprecated
    static final String ALTER_TABLE_ADD_MODIFIED_BY = "ALTER TABLE " + TABLE_FLEET_INFO + " ADD COLUMN "
            + MODIFIED_BY + " TEXT;";
    @Deprecated
    static final String ALTER_TABLE_ADD_CREATED_AT = "ALTER TABLE " + TABLE_FLEET_INFO + " ADD COLUMN "
            + CREATED_AT + " TEXT;";
    @Deprecated
    static final String ALTER_TABLE_ADD_MODIFIED_AT = "ALTER TABLE " + TABLE_FLEET_INFO + " ADD COLUMN "
            + MODIFIED_AT + " TEXT;";
    @Deprecated
    static final String ALTER_TABLE_ADD_STATE_NAME = "ALTER TABLE " + TABLE_FLEET_INFO + " ADD COLUMN "
            + STATE_NAME + " TEXT;";

    /**
     * Column types are all TEXT except the primary key, so numeric values read back from this
     * table come back as strings.
     */
    @Deprecated
    static final String CREATE_TABLE_FLEET_INFO = "CREATE TABLE IF NOT EXISTS " + TABLE_FLEET_INFO
            + "(" + FLEET_ID + " INTEGER PRIMARY KEY, " + VIN + " TEXT, " + PLATE_NO + " TEXT, "
            + TRUCK_NO + " TEXT, " + COMPANY_ID + " TEXT, " + VEHICLE_TYPE + " TEXT, " + COUNTRY_NAME + " TEXT, "
            + STATE_NAME + " TEXT, " + CREATED_BY + " TEXT, " + MODIFIED_BY + " TEXT, " + CREATED_AT + " TEXT, "
            + MODIFIED_AT + " TEXT, " + TYPE + " TEXT, " + SYNC_STATUS + " TEXT, " + ACTIVE_STATUS + " TEXT" + " );";

    @Deprecated
    public static final String DROP_TABLE_FLEET_INFO = "DROP TABLE IF EXISTS " + TABLE_FLEET_INFO;

    /*
     * Table: dvir_form. Columns:
     * - dvir_id (Primary key)
     * - user_id: user id
     * - company_id: company id
     * - fleetId: fleet id
     * - trip_type: DVIR type : Create trip details
     * - odometer_reading: Odometer reading captured at time of connection
     * - latitude: current location latitude
     * - longitude: current location longitude
     * - location_address: Current address
     * - truck_no: vehicle number
     * - trailer_no: Trailer number
     * - trailer_seal_no: Trailer seal number
     * - remarks: Remarks
     * - driver_signature: Driver signature
     * - created_at:
     * - created_by:
     * - modified_at:
     * - modified_by:
     * - active_status:
     * - dvir_date: date of dvir inserted
     * - home_terminal_date
     * - type: DVIR form type: CREATE_TRIP/ CONNECTION/ EVENT / OUT_OF_SERVICE
     * - accessories_name: String join of all the accessory and it's value
     * - tpat: String join of all tpat question and it's answers
     * - tpat_accessory: String join of all tpat question's accessory and it's values
     * - defect_status: NON_DEFECT/ DEFECT
     * - sync_status : SYNC/ UNSYNC
     */
    public static final String TABLE_DVIR_FORM = "dvir_form";
    static final String DVIR_ID = "dvir_id";
    static final String USER_ID = "user_id";
    static final String TRIP_TYPE = "trip_type";
    static final String ODDOMETER_READING = "odometer_reading";
    static final String LATITUDE = "latitude";
    static final String LONGITUDE = "longitude";
    static final String LOCATION_ADDRESS = "location_address";
    static final String TRAILER_NO = "trailer_no";
    static final String TRAILER_SEAL_NO = "trailer_seal_no";
    static final String REMARKS = "remarks";
    static final String DRIVER_SIGNATURE = "driver_signature";
    static final String DVIR_DATE = "dvir_date";
    static final String HOME_TERMINAL_DATE = "home_terminal_date";
    static final String ACCESSORIES_NAME = "accessories_name";
    static final String TPAT = "tpat";
    static final String TPAT_ACCESSORY = "tpat_accessory";
    static final String DEFECT_STATUS = "defect_status";

    /**
     * These ALTERs likewise add columns already present in CREATE_TABLE_DVIR_FORM, so they must
     * not run against a freshly created table.
     */
    static final String ALTER_TABLE_ADD_TRAILER_SEAL_NO = "ALTER TABLE " + TABLE_DVIR_FORM + " ADD COLUMN "
            + TRAILER_SEAL_NO + " TEXT;";
    static final String ALTER_TABLE_ADD_TPAT = "ALTER TABLE " + TABLE_DVIR_FORM + " ADD COLUMN "
            + TPAT + " TEXT;";
    static final String ALTER_TABLE_ADD_TPAT_ACCESSORY = "ALTER TABLE " + TABLE_DVIR_FORM + " ADD COLUMN "
            + TPAT_ACCESSORY + " TEXT;";
    /**
     * Both constants produce the identical statement; running both on the same database fails the
     * second time with a duplicate column.
     */
    static final String ALTER_TABLE_DVIR_FORM_ADD_TYPE = "ALTER TABLE " + TABLE_DVIR_FORM + " ADD COLUMN "
            + TYPE + " TEXT;";
    static final String ALTER_TABLE_ADD_DVIR_TYPE = "ALTER TABLE " + TABLE_DVIR_FORM + " ADD COLUMN "
            + TYPE + " TEXT;";
    static final String ALTER_TABLE_ADD_LOCATION_ADDRESS = "ALTER TABLE " + TABLE_DVIR_FORM + " ADD COLUMN "
            + LOCATION_ADDRESS + " TEXT;";
    /**
     * Adds fleetId as TEXT here, though fleet_info declares it as an INTEGER key.
     */
    static final String ALTER_TABLE_ADD_FLEET_ID = "ALTER TABLE " + TABLE_DVIR_FORM + " ADD COLUMN "
            + FLEET_ID + " TEXT;";

    /**
     * TYPE and SYNC_STATUS are borrowed from the fleet_info constants, so renaming them alters
     * this table too.
     */
    static final String CREATE_TABLE_DVIR_FORM = "CREATE TABLE IF NOT EXISTS " + TABLE_DVIR_FORM
            + "(" + DVIR_ID + " INTEGER PRIMARY KEY, " + USER_ID + " TEXT, "
            + COMPANY_ID + " TEXT, " + FLEET_ID + " TEXT, " + TRIP_TYPE + " TEXT, "
            + ODDOMETER_READING + " TEXT, " + LATITUDE + " TEXT, "
            + LONGITUDE + " TEXT, " + LOCATION_ADDRESS + " TEXT, "
            + TRUCK_NO + " TEXT, " + TRAILER_NO + " TEXT, " + TRAILER_SEAL_NO + " TEXT, "
            + REMARKS + " TEXT, " + DRIVER_SIGNATURE + " TEXT, " + CREATED_AT + " TEXT, "
            + CREATED_BY + " TEXT, " + MODIFIED_AT + " TEXT, "
            + MODIFIED_BY + " TEXT, " + ACTIVE_STATUS + " TEXT, "
            + DVIR_DATE + " TEXT, " + HOME_TERMINAL_DATE + " TEXT, "
            + ACCESSORIES_NAME + " TEXT, " + TPAT + " TEXT, "
            + TPAT_ACCESSORY + " TEXT, " + DEFECT_STATUS + " TEXT, "
            + TYPE + " TEXT, " + SYNC_STATUS + " TEXT" + " );";

    static final String DROP_TABLE_DVIR_FORM = "DROP TABLE IF EXISTS " + TABLE_DVIR_FORM;

    /*
     * Table: accessory_list. Columns:
     * - id (Primary key)
     * - accessory_id: accessory id from the server
     * - company_id: company id associated to that accessory
     * - accessory_name: accessory name
     * - vehicle_type: MONO/MULTI
     * - parent_id: parent id of the accessory
     * - inspection_type : TRIP_TYPE: 1: Normal trip/ 2: TPAT trip/ 3: Accessory based TPAT trip
     * - accessory_type: ACCESSORY/QUESTION_ANSWER_TYPE_ACCESSORY: quewe-ans/ user-entry
     * - active_status: yes: 1 and No: 0
     */
    public static final String TABLE_ACCESSORY_LIST = "accessory_list";
    /**
     * Private, so only this table's DDL refers to the id column.
     */
    private static final String ID = "id";
    static final String ACCESSORY_ID = "accessory_id";
    static final String ACCESSORY_NAME = "accessory_name";
    static final String PARENT_ID = "parent_id";
    static final String INSPECTION_TYPE = "inspection_type";
    static final String ACCESSORY_TYPE = "accessory_type";

    /**
     * Unlike those for dvir_form, these ALTERs add the column as TEXT, while the create statement
     * declares parent_id and inspection_type as INTEGER. Databases upgraded through these ALTERs
     * and freshly created ones therefore differ in declared type.
     */
    static final String ALTER_TABLE_ADD_VEHICLE_TYPE = "ALTER TABLE " + TABLE_ACCESSORY_LIST
            + " ADD COLUMN " + VEHICLE_TYPE + " TEXT;";
    static final String ALTER_TABLE_ADD_PARENT_ID = "ALTER TABLE " + TABLE_ACCESSORY_LIST
            + " ADD COLUMN " + PARENT_ID + " TEXT;";
    static final String ALTER_TABLE_ADD_INSPECTION_TYPE = "ALTER TABLE " + TABLE_ACCESSORY_LIST
            + " ADD COLUMN " + INSPECTION_TYPE + " TEXT;";

    /**
     * ACTIVE_STATUS and VEHICLE_TYPE come from the shared constants above.
     */
    static final String CREATE_TABLE_ACCESSORY_LIST = "CREATE TABLE IF NOT EXISTS " + TABLE_ACCESSORY_LIST
            + "(" + ID + " INTEGER PRIMARY KEY, " + ACCESSORY_ID + " INT, "
            + COMPANY_ID + " TEXT, " + ACCESSORY_NAME + " TEXT, "
            + VEHICLE_TYPE + " TEXT,"
            + PARENT_ID + " INTEGER,"
            + INSPECTION_TYPE + " INTEGER,"
            + ACCESSORY_TYPE + " TEXT,"
            + ACTIVE_STATUS + " TEXT" + " );";

    static final String DROP_TABLE_ACCESSORY_LIST = "DROP TABLE IF EXISTS " + TABLE_ACCESSORY_LIST;

}
