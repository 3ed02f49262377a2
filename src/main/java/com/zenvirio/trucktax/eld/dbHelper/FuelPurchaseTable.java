/*
 * Defines the SQLite column names and DROP/CREATE statements for two tables, fuel purchase records
 * and fuel types. The fuel type table reuses the FP_SEQ_ID, FP_FUEL_TYPE and FP_ACTIVE_STATUS
 * constants, so renaming one of them changes the column in both tables. Only the purchase table
 * name is public; the other constants are visible within this package alone.
 */
package com.zenvirio.trucktax.eld.dbHelper;

/**
 * FuelPurchaseTable table field information
 */

public class FuelPurchaseTable {

    /*Table for fuel purchase*/
    public static final String TABLE_FUEL_PURCHASE = "fuel_purchase";
    /**
     * Declared below as INTEGER PRIMARY KEY, which in SQLite makes this column the rowid, so a row
     * inserted without a value here gets one assigned.
     */
    static final String FP_SEQ_ID = "seq_id" ;
    static final String FP_COMPANY_ID = "company_id" ;
    static final String FP_USER_ID = "user_id" ;
    static final String FP_TRIP_NO = "trip_no" ;
    static final String FP_VIN_NO = "vin_no" ;
    static final String FP_ODOMETER_READING = "odometer_reading" ;
    static final String FP_LATITUDE = "latitude" ;
    static final String FP_LONGITUDE = "longitude" ;
    static final String FP_DATE_AND_TIME = "date_time" ;
    /**
     * This column name is the same string as TABLE_FUEL_TYPE, so the fuel_type column in the
     * purchase table and the fuel_type table share a name.
     */
    static final String FP_FUEL_TYPE = "fuel_type";
    static final String FP_GALLON_LITER = "gallons_litres_filled" ;
    static final String FP_UNIT_OF_MEASURE = "unit_of_measurement";
    static final String FP_AMOUNT = "amount" ;
    static final String FP_BILL = "bill" ;
    static final String FP_LOCATION_DESC = "location_description" ;
    static final String FP_CREATED_AT = "created_at" ;
    static final String FP_MODIFIED_AT = "modified_at" ;
    static final String FP_CREATED_BY = "created_by" ;
    static final String FP_MODIFIED_BY = "modified_by" ;
    static final String FP_ACTIVE_STATUS = "active_status" ;
    static final String FP_SYNC_STATUS = "sync_status" ;

    /*Table for Fuel Type*/
    static final String TABLE_FUEL_TYPE = "fuel_type";
    static final String FP_IVMR_ID = "ivmr_Id" ;

    /*Drop and Create statement for TABLE_FUEL_PURCHASE*/
    static final String DROP_TABLE_FUEL_PURCHASE = "DROP TABLE IF EXISTS " + TABLE_FUEL_PURCHASE;
    /**
     * Every column other than seq_id is TEXT, including numeric values such as odometer, amount
     * and gallons, so sorting or comparing them in SQL compares strings rather than numbers.
     */
    static final String CREATE_TABLE_FUEL_PURCHASE = "CREATE TABLE IF NOT EXISTS "
            + TABLE_FUEL_PURCHASE + "(" + FP_SEQ_ID + " INTEGER PRIMARY KEY, " + FP_COMPANY_ID
            + " TEXT, " + FP_USER_ID + " TEXT, " + FP_TRIP_NO + " TEXT, " + FP_VIN_NO
            + " TEXT, " + FP_ODOMETER_READING + " TEXT, "
            + FP_LATITUDE + " TEXT, " + FP_LONGITUDE + " TEXT, " + FP_DATE_AND_TIME
            + " TEXT, " + FP_FUEL_TYPE + " TEXT, " + FP_GALLON_LITER + " TEXT, "+ FP_UNIT_OF_MEASURE + " TEXT, "
            + FP_AMOUNT + " TEXT, " + FP_BILL + " TEXT, "
            + FP_LOCATION_DESC + " TEXT, " + FP_CREATED_AT + " TEXT, " + FP_MODIFIED_AT + " TEXT, "
            + FP_CREATED_BY + " TEXT, " + FP_MODIFIED_BY
            + " TEXT, " + FP_ACTIVE_STATUS + " TEXT, " + FP_SYNC_STATUS + " TEXT );";


    /*Drop and Create statement for TABLE_FUEL_TYPE*/
    static final String DROP_TABLE_FUEL_TYPE = "DROP TABLE IF EXISTS " + TABLE_FUEL_TYPE;
    /**
     * IF NOT EXISTS leaves an existing fuel_type table untouched, so changing these columns has no
     * effect on a database where the table was already created unless DROP_TABLE_FUEL_TYPE runs
     * first.
     */
    static final String CREATE_TABLE_FUEL_TYPE = "CREATE TABLE IF NOT EXISTS "
            + TABLE_FUEL_TYPE + "(" + FP_SEQ_ID + " INTEGER PRIMARY KEY, " + FP_FUEL_TYPE
            + " TEXT, " + FP_IVMR_ID + " TEXT, " + FP_ACTIVE_STATUS + " TEXT);";
}
