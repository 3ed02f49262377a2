/*
 * Parses a cached power-on record holding hard-boot and crash counts plus the shared Unix time and
 * sequence number.
 */
package com.sollaria.eldblelib;

public class EldCachedPoweronRecord extends EldCachedDataRecord{
    private int hardBoots;
    private int crashes;
    public EldCachedPoweronRecord(){
        cachedRecType = EldCachedDataRecordTypes.ELD_CACHED_POWERON_RECORD;
        hardBoots = -1;
        crashes = -1;
    }

    public EldCachedPoweronRecord(String broadcastMessage) {
        super(broadcastMessage);
        cachedRecType = EldCachedDataRecordTypes.ELD_CACHED_POWERON_RECORD;
        broadcastMessage = broadcastMessage.replace("Record:","");
        broadcastMessage = broadcastMessage.trim();
        // Layout after the tag: fields[0] is unread, then hard boots, crashes, time and sequence
        // sit at indices 1 to 4. For "Record: P,3,1,1000,9" that gives 3, 1, 1000 and 9, and any
        // unparseable value becomes -1.
        String [] fields = broadcastMessage.split(",",-1);
        try{hardBoots = Integer.parseInt((fields[1]));} catch (NumberFormatException e) {hardBoots = -1;}
        try{crashes = Integer.parseInt((fields[2]));} catch (NumberFormatException e) {crashes = -1;}
        try {unixTime = Long.parseLong((fields[3]));} catch (NumberFormatException e) {unixTime = -1;}
        try {seqNum = Integer.parseInt((fields[4]));} catch (NumberFormatException e) {seqNum = -1;}
    }
    public int getHardBoots(){return hardBoots;}
    public int getCrashes(){return crashes;}
}
