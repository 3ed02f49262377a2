/*
 * Defines the SQLite lookup table of record statuses, keyed by ersRecordId, with a character code
 * and a name per row, plus a DROP statement. CREATE IF NOT EXISTS keeps an existing table, so the
 * drop has to run first before the layout can change.
 */
package com.zenvirio.trucktax.eld.dbHelper;

public class StEventRecordStatusErs {

    public static final String TABLE_ST_EVENT_RECORD_STATUS_ERS = "st_event_record_status_ers";
    public static final String ersRecordId = "ersRecordId";
    public static final String ersStatusCharacterCode = "ersStatusCharacterCode";
    public static final String ersStatusCharacter = "ersStatusCharacter";
    static final String ersActiveFlag = "ersActiveFlag";

    public static final String CREATE_ST_EVENT_RECORD_STATUS_ERS = "CREATE TABLE IF NOT EXISTS "
            + TABLE_ST_EVENT_RECORD_STATUS_ERS
            + "("+ersRecordId+" BIGINT PRIMARY KEY, "
            + ersStatusCharacterCode+" TEXT, "
            + ersStatusCharacter+" TEXT, "
            + ersActiveFlag+" TEXT);";

    public static final String DROP_ST_EVENT_RECORD_STATUS_ERS = "DROP TABLE IF EXISTS "+TABLE_ST_EVENT_RECORD_STATUS_ERS;

}
