/*
 * Parses a cached engine-off record whose field layout depends on the broadcast version passed in.
 * Version 1 carries the VIN, time and sequence number; version 2 adds odometer and engine hours
 * before the time.
 */
package com.sollaria.eldblelib;

public class EldCachedEngineoffRecord extends EldCachedDataRecord{
    private String vin;
    private double odometer;
    private double engineHours;

    public EldCachedEngineoffRecord(){
        cachedRecType = EldCachedDataRecordTypes.ELD_CACHED_ENGINEOFF_RECORD;
        vin = "";
        odometer = -1;
        engineHours = -1;
    }

    public EldCachedEngineoffRecord(String broadcastMessage, int broadcastVersion) { // pass in either 1 or 2, depending on the broadcast version in use
        super(broadcastMessage);
        cachedRecType = EldCachedDataRecordTypes.ELD_CACHED_ENGINEOFF_RECORD;
        broadcastMessage = broadcastMessage.replace("Record:","");
        broadcastMessage = broadcastMessage.trim();
        // After the tag is removed, fields[0] is left unread. A value that fails to parse becomes
        // -1, and an index past the end throws.
        String [] fields = broadcastMessage.split(",",-1);
        vin = fields[1];
        // Version 1 leaves odometer and engineHours at 0.0, not -1. A version other than 1 or 2
        // sets only the VIN and leaves every numeric field at 0.
        if (broadcastVersion == 1){
            try{unixTime = Long.parseLong((fields[2]));} catch (NumberFormatException e) {unixTime = -1;}
            try{seqNum = Integer.parseInt((fields[3]));} catch (NumberFormatException e) {seqNum = -1;}
        }
        // Example: "Record: E,ABC,1200.5,40.25,1000,7" gives VIN ABC, odometer 1200.5, engine
        // hours 40.25, time 1000 and sequence 7.
        if (broadcastVersion == 2) {
            try{odometer = Double.parseDouble((fields[2]));} catch (NumberFormatException e) {odometer = -1;}
            try{engineHours = Double.parseDouble((fields[3]));} catch (NumberFormatException e) {engineHours = -1;}
            try{unixTime = Long.parseLong((fields[4]));} catch (NumberFormatException e) {unixTime = -1;}
            try{seqNum = Integer.parseInt((fields[5]));} catch (NumberFormatException e) {seqNum = -1;}
        }
    }
    public String getVin(){return vin;}
    public double getOdometer(){return odometer;}
    public double getEngineHours(){return engineHours;}
}
