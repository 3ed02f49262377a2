/*
 * Parses a cached time-change record carrying the previous Unix time, the new one and a sequence
 * number.
 */
package com.sollaria.eldblelib;

public class EldCachedNewTimeRecord extends EldCachedDataRecord {
    private long oldUnixTime;
    public EldCachedNewTimeRecord(){
        cachedRecType = EldCachedDataRecordTypes.ELD_CACHED_NEWTIME_RECORD;
        oldUnixTime = -1;
    }

    public EldCachedNewTimeRecord(String broadcastMessage) {
        super(broadcastMessage);
        cachedRecType = EldCachedDataRecordTypes.ELD_CACHED_NEWTIME_RECORD;

        broadcastMessage = broadcastMessage.replace("Record:","");
        broadcastMessage = broadcastMessage.trim();

        // fields[0] is not read; fields[1] is the old time and fields[2] the new time. The new
        // time is stored in the inherited unixTime, so getNewUnixTime and getUnixTime return the
        // same value. Unparseable values become -1.
        String [] fields = broadcastMessage.split(",",-1);
        try {oldUnixTime = Long.parseLong(fields[1]);} catch (NumberFormatException e) {oldUnixTime = -1;}
        try {unixTime = Long.parseLong(fields[2]);} catch (NumberFormatException e) {unixTime = -1;}
        try {seqNum = Integer.parseInt(fields[3]);} catch (NumberFormatException e) {seqNum = -1;}
    }
    public long getOldUnixTime(){return oldUnixTime;}
    public long getNewUnixTime(){return unixTime;}
}
