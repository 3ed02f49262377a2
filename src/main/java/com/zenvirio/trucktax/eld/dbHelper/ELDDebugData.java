package com.zenvirio.trucktax.eld.dbHelper;

/**
 * ELD debug data data base helper class
 * ELD debug data table name which is need to store all the table field information
 */

public class ELDDebugData {

    /*Table for debug_data*/
    public static final String TABLE_DEBUG_DATA = "debug_data";
    /**
     * Column names double as the keys used to read and write this table, so renaming one here
     * changes the schema for new installs only; existing tables keep the old name.
     */
    public static final String debugId = "debugId" ;
    public static final String appVersion = "appVersion" ;
    public static final String companyId = "companyId" ;
    public static final String dateTime = "dateTime" ;
    public static final String debugText = "debugText" ;
    public static final String firmwareVersion = "firmwareVersion" ;
    public static final String latitude = "latitude";
    public static final String longitude = "longitude";
    public static final String userId = "userId" ;
    public static final String vin = "vin" ;
    public static final String mobileMake = "mobileMake" ;
    public static final String mobileModel = "mobileModel" ;
    public static final String oSVersion = "oSVersion" ;
    /**
     * syncStatus is TEXT like the other flags in this package, so comparisons against it must use
     * string values.
     */
    public static final String syncStatus = "syncStatus" ;

    /*Drop statement for TABLE_DEBUG_DATA*/
    public static final String DROP_DEBUG_DATA = "DROP TABLE IF EXISTS " + TABLE_DEBUG_DATA;

    /*Create statement for TABLE_DEBUG_DATA*/
    static final String CREATE_DEBUG_DATA = "CREATE TABLE IF NOT EXISTS " + TABLE_DEBUG_DATA + "("
            + debugId + " BIGINT PRIMARY KEY, " + appVersion + " TEXT, " + companyId + " BIGINT, "
            + dateTime + " BIGINT, " + debugText + " TEXT, " + firmwareVersion + " BIGINT, "
            + latitude + " TEXT, " + longitude + " TEXT, " + userId + " BIGINT, " + vin + " TEXT, "
            + mobileMake + " TEXT, " + mobileModel + " TEXT, " + oSVersion + " TEXT, "
            + syncStatus + " TEXT"
            + ");";



}
