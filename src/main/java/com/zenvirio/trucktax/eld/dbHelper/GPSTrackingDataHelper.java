/*
 * Holds the column names, the CREATE statement and the ALTER statements for the gps_tracking
 * SQLite table, which stores location, vehicle and trip readings per row. The CREATE statement
 * already contains every column, including the five that the ALTER statements add. Because CREATE
 * uses IF NOT EXISTS, it does nothing to a table that was built from an older column list, and the
 * ALTERs add the later columns to such a table. An ALTER run against a table that already has its
 * column fails in SQLite with a duplicate column error, so each one must only be applied when that
 * column is absent.
 */
package com.zenvirio.trucktax.eld.dbHelper;

/**
 * GPS tracking data base helper class
 */

public class GPSTrackingDataHelper {

    /*Table for gps tracking*/
    public static final String TABLE_GPS_TRACK_LIST = "gps_tracking";
    public static final String gpsTrackId = "gps_track_id" ;
    public static final String userId = "gps_user_id" ;
    static final String latitude = "gps_latitude" ;
    public static final String longitude = "gps_longitude" ;
    static final String gpsVin = "gps_vin" ;
    static final String trackTime = "trackTime" ;
    public static final String companyId = "company_id" ;
    static final String gps_vehicleRPM = "gps_vehicleRPM";
    static final String gps_vehicleSpeed = "gps_vehicleSpeed";
    static final String gps_vehicleMiles = "gps_vehicleMiles";
    static final String gps_vehicleHours = "gps_vehicleHours";
    static final String timeZoneId = "timeZoneId" ;
    static final String tripDistance = "tripDistance" ;
    static final String tripHours = "tripHours" ;
    static final String voltage = "voltage" ;
    static final String utcDate = "utcDate" ;
    static final String utcTime = "utcTime" ;
    static final String gpsSpeed = "gpsSpeed" ;
    static final String courseDegree = "courseDegree" ;
    static final String numStat = "numStat" ;
    static final String altitude = "altitude" ;
    static final String dop = "dop" ;
    static final String seqNo = "seqNo" ;
    static final String firmwareVersion = "firmwareVersion" ;
    static final String ssid = "ssid" ;
    static final String engineStatus = "engineStatus" ;
    static final String syncStatus = "syncStatus" ;
    /**
     * Defaults to 0 in both the CREATE and the ALTER, so rows inserted without this column, and
     * rows that existed before the ALTER, read as 0.
     */
    static final String apiretry = "apiretry" ;
    static final String modified_at = "modified_at" ;

    /**
     * gps_track_id is an INTEGER PRIMARY KEY and so aliases the rowid; gps_user_id is INTEGER, and
     * all other readings, including speeds, miles and coordinates, are stored as TEXT.
     */
    static final String CREATE_GPS_TRACK = "CREATE TABLE IF NOT EXISTS "
            + TABLE_GPS_TRACK_LIST+"("+ gpsTrackId +" INTEGER PRIMARY KEY, " + userId
            +" INTEGER, "+ latitude +" TEXT, "+ longitude +" TEXT, "+ gpsVin +" TEXT, "
            + trackTime +" TEXT, "+ companyId + " TEXT, "+ gps_vehicleRPM + " TEXT, "
            + gps_vehicleSpeed + " TEXT, "+ gps_vehicleMiles + " TEXT, "+ gps_vehicleHours
            + " TEXT, "+ timeZoneId + " TEXT, "+ tripDistance + " TEXT, "+ tripHours + " TEXT, "
            + voltage + " TEXT, "+ utcDate + " TEXT, " +utcTime + " TEXT, "+ gpsSpeed + " TEXT, "
            + courseDegree + " TEXT, "+ numStat + " TEXT, "+ altitude + " TEXT, "+ dop + " TEXT, "
            + seqNo+" TEXT, " + firmwareVersion+" TEXT, " + ssid+" TEXT, " + engineStatus+" TEXT," +
            " "+ syncStatus +" TEXT, " + apiretry +" Integer Default 0, " + modified_at+" TEXT Default 0 );" ;

    /*Alter statements for the gps tracking table*/

    public static final String ALTER_ADD_API_RETRY = "ALTER TABLE "+TABLE_GPS_TRACK_LIST
            +" ADD COLUMN "+ apiretry + " Integer Default 0;" ;

    /**
     * The default is the number 0 on a TEXT column, so rows that predate this column hold 0 rather
     * than a timestamp string.
     */
    public static final String ALTER_ADD_MODIFIED_AT = "ALTER TABLE "+TABLE_GPS_TRACK_LIST
            +" ADD COLUMN "+ modified_at + " TEXT Default 0;" ;

    /**
     * Unlike apiretry and modified_at, this ALTER and the two below set no default, so existing
     * rows get NULL in the new column.
     */
    public static final String ALTER_ADD_SSID = "ALTER TABLE "+TABLE_GPS_TRACK_LIST+" ADD COLUMN " + ssid + " TEXT;" ;

    public static final String ALTER_ADD_ENGINE_STATUS = "ALTER TABLE "+TABLE_GPS_TRACK_LIST+" ADD COLUMN " + engineStatus + " TEXT;" ;
    public static final String ALTER_ADD_SYNC_STATUS = "ALTER TABLE "+TABLE_GPS_TRACK_LIST+" ADD COLUMN " + syncStatus + " TEXT;" ;

}
