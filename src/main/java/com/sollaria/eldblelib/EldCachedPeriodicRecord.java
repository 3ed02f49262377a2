/*
 * Parses a cached periodic snapshot of engine readings and GPS position into primitive fields,
 * using -1 for any value that was empty or failed to parse. Both constructors are package-private,
 * so only this package builds these records.
 */
package com.sollaria.eldblelib;

public class EldCachedPeriodicRecord extends EldCachedDataRecord {

    private double rpm;
    private double speed;
    private double odometer;
    private double engineHours;
    private double latitude;
    private double longitude;
    private int gpsSpeed;
    private int course;
    private int numSats;
    private int mslAlt;
    private double dop;

    /**
     * Sets every field to -1, after the superclass no-arg constructor has already set seqNum and
     * unixTime to -1.
     */
    EldCachedPeriodicRecord(){
        cachedRecType = EldCachedDataRecordTypes.ELD_CACHED_PERIODIC_RECORD;
        rpm = -1;
        speed = -1;
        odometer = -1;
        engineHours = -1;
        latitude = -1;
        longitude = -1;
        gpsSpeed = -1;
        course = -1;
        numSats = -1;
        mslAlt = -1;
        dop = -1;
    }
    EldCachedPeriodicRecord(String broadcastMessage) {
        super(broadcastMessage);
        cachedRecType = EldCachedDataRecordTypes.ELD_CACHED_PERIODIC_RECORD;

        broadcastMessage = broadcastMessage.replace("Record:","");
        broadcastMessage = broadcastMessage.trim();

        // With the "Record:" tag removed, fields[0] is unread and indices 1 to 13 are read in this
        // order: rpm, speed, odometer, engine hours, latitude, longitude, gpsSpeed, course,
        // numSats, mslAlt, dop, Unix time and sequence number. A shorter message throws
        // ArrayIndexOutOfBoundsException.
        String [] fields = broadcastMessage.split(",",-1);

        try{rpm = Double.parseDouble((fields[1]));} catch (NumberFormatException e) {rpm = -1;}
        try{speed = Double.parseDouble((fields[2]));} catch (NumberFormatException e) {speed = -1;}
        try{odometer = Double.parseDouble((fields[3]));} catch (NumberFormatException e) {odometer = -1;}
        try{engineHours = Double.parseDouble(fields[4]);} catch (NumberFormatException e) {engineHours = -1;}
        try{latitude = Double.parseDouble((fields[5]));} catch (NumberFormatException e) {latitude = -1;}
        try{longitude = Double.parseDouble((fields[6]));} catch (NumberFormatException e) {longitude = -1;}
        // gpsSpeed, course, numSats and mslAlt go through parseInt, so a decimal value such as
        // "12.5" fails and becomes -1, while the double fields accept it.
        try{gpsSpeed = Integer.parseInt((fields[7]));} catch (NumberFormatException e) {gpsSpeed = -1;}
        try{course = Integer.parseInt((fields[8]));} catch (NumberFormatException e) {course = -1;}
        try{numSats = Integer.parseInt((fields[9]));} catch (NumberFormatException e) {numSats = -1;}
        try{mslAlt = Integer.parseInt((fields[10]));} catch (NumberFormatException e) {mslAlt = -1;}
        try{dop = Double.parseDouble((fields[11]));} catch (NumberFormatException e) {dop = -1;}
        try{unixTime = Long.parseLong((fields[12]));} catch (NumberFormatException e) {unixTime = -1;}
        try{seqNum = Integer.parseInt((fields[13]));} catch (NumberFormatException e) {seqNum = -1;}
        }

        public double getRpm(){return rpm;}
        public double getSpeed(){return speed;}
        public double getOdometer(){return odometer;}
        public double getEngineHours(){return engineHours;}
        public double getLatitude(){return latitude;}
        public double getLongitude(){return longitude;}
        public int getGpsSpeed(){return gpsSpeed;}
        public int getCourse(){return course;}
        public int getNumSats(){return numSats;}
        public int getMslAlt(){return mslAlt;}
        public double getDop(){return dop;}
}
