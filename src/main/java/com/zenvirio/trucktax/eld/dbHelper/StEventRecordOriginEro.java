/*
 * Defines the SQLite lookup table of record origins, keyed by a BIGINT origin id, plus a statement
 * that drops it so it can be rebuilt.
 */
package com.zenvirio.trucktax.eld.dbHelper;

public class StEventRecordOriginEro {

    public static final String TABLE_ST_EVENT_RECORD_ORIGIN_ERO = "st_event_record_origin_ero";
    /**
     * The column text differs from the field names: eroOriginId writes ersEOriginId and
     * eroActiveFlag writes etmActiveFlag.
     */
    static final String eroOriginId = "ersEOriginId";
    static final String eroStatusCode = "eroStatusCode";
    static final String eroStatus = "status";
    static final String eroActiveFlag = "etmActiveFlag";

    public static final String CREATE_ST_EVENT_RECORD_ORIGIN_ERO = "CREATE TABLE IF NOT EXISTS "
            + TABLE_ST_EVENT_RECORD_ORIGIN_ERO
            + "("+eroOriginId+" BIGINT PRIMARY KEY, "
            + eroStatusCode+" TEXT, "
            + eroStatus+" TEXT, "
            + eroActiveFlag+" TEXT);";

    public static final String DROP_ST_EVENT_RECORD_ORIGIN_ERO = "DROP TABLE IF EXISTS "+TABLE_ST_EVENT_RECORD_ORIGIN_ERO;

}
