/*
 * Holds deprecated SQLite table names, column names and CREATE, DROP and ALTER statements for
 * three tables: load_sheet, driver_list and load_number. The column constants form one shared pool
 * and are not grouped by table. ID, SEQ_NO, DRIVER_LOGIN and the name constants match driver_list,
 * while load_sheet is keyed on load_id. The class holds only strings, so nothing runs until
 * another class executes these statements.
 */
package com.zenvirio.trucktax.eld.dbHelper;

@Deprecated
public class LoadSheetTable {
     //table name
    @Deprecated
     public static final String TABLE_LOAD_SHEET = "load_sheet";

     //Columns in load sheet table
     @Deprecated
     public static final String ID = "id";

     /**
      * SEQ_NO and DRIVER_LOGIN are driver_list columns; load_sheet has load_SeqId (LOAD_SEQ_ID)
      * instead and no driver_login column.
      */
     @Deprecated
     public static final String SEQ_NO = "seq_no";

     @Deprecated
     public static final String DRIVER_ID = "driver_id";

    @Deprecated
    public static final String DRIVER_LOGIN = "driver_login";

     @Deprecated
     public static final String USER_ID = "user_id";

     @Deprecated
     public static final String COMPANY_ID = "company_id";


     @Deprecated
     public static final String LOAD_NO = "load_no";

     @Deprecated
     public static final String VEHICLE_TYPE = "vehicle_type";

     @Deprecated
     public static final String DESTINATION_STATE = "destination_state";

     @Deprecated
     public static final String LOAD_DATE = "load_date";

     @Deprecated
     public static final String DESTINATION_CITY = "destination_city";

     @Deprecated
     public static final String CONSIGNEE_BL = "consignee_bl";

     @Deprecated
     public static final String CO_DRIVERS = "co_drivers";

     /**
      * This is package-private, unlike the load_number statements, so only classes in dbHelper can
      * run it. IF NOT EXISTS makes it do nothing on an existing table, so columns added to this
      * string never reach a load_sheet table that already exists.
      */
     @Deprecated
     static final String CREATE_TABLE_LOAD_SHEET =
             "CREATE TABLE IF NOT EXISTS " + TABLE_LOAD_SHEET + "(load_id INTEGER PRIMARY KEY, load_SeqId TEXT, load_no TEXT, driver_id TEXT, user_id TEXT, company_id TEXT, trailer_no TEXT, odometer_reading TEXT, " +
                     "destination_state TEXT, load_date TEXT, start_date TEXT, end_date TEXT, origin_city TEXT, origin_state TEXT, " +
                     "destination_city TEXT, consignee_bl TEXT, vehicle_type TEXT, co_drivers TEXT, created_at TEXT, modified_at TEXT, created_by TEXT, " +
                     "modified_by TEXT, trip_status TEXT, active_status TEXT, sync_status TEXT );";

     @Deprecated
     static final String DROP_TABLE_LOAD_SHEET = "DROP TABLE IF EXISTS " + TABLE_LOAD_SHEET;

     @Deprecated
     public static final String TABLE_DRIVER_LIST = "driver_list";

     @Deprecated
     public static final String FIRST_NAME = "first_name";

     @Deprecated
     public static final String LAST_NAME = "last_name";

     @Deprecated
     public static final String HOS_EMAIL_MANDATE = "hos_email_mandate";

     @Deprecated
     public static final String ACTIVE_STATUS = "active_status";

     /**
      * driver_list already gets driver_login here, so ALTER_TABLE_DRIVER_LOGIN applies only to a
      * driver_list table that lacks the column; SQLite rejects adding a column that already
      * exists.
      */
     @Deprecated
     static final String CREATE_TABLE_DRIVER_LIST =
             "CREATE TABLE IF NOT EXISTS " + TABLE_DRIVER_LIST + "(id INTEGER PRIMARY KEY, seq_no TEXT, driver_id TEXT, driver_login TEXT, first_name TEXT, last_name TEXT, hos_email_mandate TEXT, company_id TEXT, active_status TEXT );";

     @Deprecated
     static final String DROP_TABLE_DRIVER_LIST = "DROP TABLE IF EXISTS " + TABLE_DRIVER_LIST;

     @Deprecated
     public static final String TABLE_LOAD_NUMBER = "load_number";

     /**
      * load_number reuses the LOAD_NO, COMPANY_ID and ACTIVE_STATUS names that the other two
      * tables also use.
      */
     @Deprecated
     public static final String CREATE_TABLE_LOAD_NUMBER =
             "CREATE TABLE IF NOT EXISTS " + TABLE_LOAD_NUMBER + "(id INTEGER PRIMARY KEY, load_no TEXT, company_id TEXT, active_status TEXT );";

     @Deprecated
     public static final String DROP_TABLE_LOAD_NUMBER = "DROP TABLE IF EXISTS " + TABLE_LOAD_NUMBER;

     /**
      * The constants from here to TRIP_STATUS name load_sheet columns. The statement above spells
      * each one out again, so renaming one here needs the same edit there.
      */
     @Deprecated
     public final static String LOAD_SEQ_ID = "load_SeqId";

     @Deprecated
     public final static String SYNC_STATUS = "sync_status";

     @Deprecated
     public final static String CREATED_BY = "created_by";

     @Deprecated
     public final static String MODIFIED_BY = "modified_by";

     @Deprecated
     public final static String CREATED_AT = "created_at";

     @Deprecated
     public final static String MODIFIED_AT = "modified_at";

     @Deprecated
     public final static String LOAD_ID = "load_id";

     @Deprecated
     public static final String ODOMETER_READING = "odometer_reading";

     @Deprecated
     public final static String START_DATE = "start_date";

     @Deprecated
     public final static String END_DATE = "end_date";

     @Deprecated
     public static final String ORIGIN_STATE = "origin_state";

     @Deprecated
     public static final String ORIGIN_CITY = "origin_city";

     @Deprecated
     public final static String TRIP_STATUS = "trip_status";

     //   Alter table driver_list
     @Deprecated
     public static final String ALTER_TABLE_DRIVER_LOGIN = "ALTER TABLE driver_list ADD COLUMN driver_login TEXT;";

     /**
      * trailer_no is also a load_sheet column.
      */
     @Deprecated
     public static final String TRAILER_NO = "trailer_no";

}
