/*
 * Parses a cached engine-on record with the same versioned layout as the engine-off record.
 * Version 1 holds the VIN, Unix time and sequence number; version 2 inserts odometer and engine
 * hours after the VIN.
 */
package com.sollaria.eldblelib;

public class EldCachedEngineonRecord extends EldCachedDataRecord{
    private String vin;
    private double odometer;
    private double engineHours;

    public EldCachedEngineonRecord(){
        cachedRecType = EldCachedDataRecordTypes.ELD_CACHED_ENGINEON_RECORD;
        vin = "";
        odometer = -1;
        engineHours = -1;
    }

    public EldCachedEngineonRecord(String broadcastMessage, int broadcastVersion) { // pass in either 1 or 2, depending on the broadcast version in use
        super(broadcastMessage);
        cachedRecType = EldCachedDataRecordTypes.ELD_CACHED_ENGINEON_RECORD;
        broadcastMessage = broadcastMessage.replace("Record:","");
        broadcastMessage = broadcastMessage.trim();
        // fields[0] is not read and fields[1] is the VIN taken as-is. An unparseable number
        // becomes -1, and too few fields for the chosen version throws.
        String [] fields = broadcastMessage.split(",",-1);
        vin = fields[1];
        // Under version 1, odometer and engineHours stay 0.0. Any version besides 1 and 2 leaves
        // all four numeric fields at 0.
        if (broadcastVersion == 1){
            try{unixTime = Long.parseLong((fields[2]));} catch (NumberFormatException e) {unixTime = -1;}
            try{seqNum = Integer.parseInt((fields[3]));} catch (NumberFormatException e) {seqNum = -1;}
        }
        // For "Record: E,ABC,1200.5,40.25,1000,7" this branch gives 1200.5, 40.25, 1000 and 7.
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
