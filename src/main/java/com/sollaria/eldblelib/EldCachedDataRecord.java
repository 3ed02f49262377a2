/*
 * Common base for cached records, holding the cached-record subtype, sequence number and Unix time
 * that each subclass's string constructor parses and assigns.
 */
package com.sollaria.eldblelib;

public class EldCachedDataRecord extends EldBroadcast {
    protected EldCachedDataRecordTypes cachedRecType;
    protected int seqNum;
    protected long unixTime;

    public EldCachedDataRecord() {
        cachedRecType = EldCachedDataRecordTypes.ELD_CACHED_DATA_RECORD_NONE;
        seqNum = -1;
        unixTime = -1;
    }

    /**
     * Leaves the three fields at their Java defaults; the subclass constructors assign them.
     */
    public EldCachedDataRecord(String broadcastMessage) {
        super(broadcastMessage);
    }
    public EldCachedDataRecordTypes getCachedRecType(){return cachedRecType;}
    public long getUnixTime(){return unixTime;}
    public int getSeqNum(){return seqNum;}

}
