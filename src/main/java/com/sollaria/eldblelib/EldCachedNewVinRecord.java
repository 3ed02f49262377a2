/*
 * Parses a cached VIN-change record with the new VIN, odometer, engine hours, Unix time and
 * sequence number.
 */
package com.sollaria.eldblelib;

public class EldCachedNewVinRecord extends EldCachedDataRecord {
    private String vin;
    private double odometer;
    private double engineHours;
    public EldCachedNewVinRecord(){
        cachedRecType = EldCachedDataRecordTypes.ELD_CACHED_NEWVIN_RECORD;
        vin = "";
        odometer = -1;
        engineHours = -1;
    }

    public EldCachedNewVinRecord(String broadcastMessage) {
        super(broadcastMessage);
        cachedRecType = EldCachedDataRecordTypes.ELD_CACHED_NEWVIN_RECORD;
        broadcastMessage = broadcastMessage.replace("Record:","");
        broadcastMessage = broadcastMessage.trim();
        // Uses the same layout as version 2 of the engine on/off records: index 1 is the VIN taken
        // as-is, indices 2 to 5 are parsed, and fields[0] is unread. Failed parses give -1, and a
        // message with fewer than six fields throws.
        String [] fields = broadcastMessage.split(",",-1);
        vin = fields[1];
        try{odometer = Double.parseDouble((fields[2]));} catch (NumberFormatException e) {odometer = -1;}
        try {engineHours = Double.parseDouble((fields[3]));} catch (NumberFormatException e) {engineHours = -1;}
        try{unixTime = Long.parseLong((fields[4]));} catch (NumberFormatException e) {unixTime = -1;}
        try{seqNum = Integer.parseInt((fields[5]));} catch (NumberFormatException e) {seqNum = -1;}
    }
    public String getVin(){return vin;}
    public double getOdometer(){return odometer;}
    public double getEngineHours(){return engineHours;}
}
