/*
 * Defines the table name, public column names and CREATE statement for the st_event_code_ec table
 * of event codes, whose rows are keyed by ecCodeId and linked to an event through ecEventId.
 */
package com.zenvirio.trucktax.eld.dbHelper;

public class StEventCodeEc {

    public static final String ecCodeId = "ecCodeId";
    public static final String ecEventId = "ecEventId";
    public static final String ecEventCode = "ecEventCode";
    public static final String ecEventCodeD = "ecEventCodeD";
    public static final String ecEventCodeDescription = "ecEventCodeDescription";
    public static final String ecActiveFlag = "ecActiveFlag";

    public static final String TABLE_ST_EVENT_CODE_EC = "st_event_code_ec";

    /**
     * ecCodeId must be given on insert, since BIGINT PRIMARY KEY gets no automatic rowid value;
     * ecEventId has no key or unique constraint, so many code rows can share one event id.
     */
    public static final String CREATE_ST_EVENT_CODE_EC = "CREATE TABLE IF NOT EXISTS " + TABLE_ST_EVENT_CODE_EC + "(" +
                                                            ecCodeId + " BIGINT PRIMARY KEY, " +
                                                            ecEventId + " BIGINT, " +
                                                            ecEventCode + " TEXT, " +
                                                            ecEventCodeD + " TEXT, " +
                                                            ecEventCodeDescription + " TEXT, " +
                                                            ecActiveFlag + " TEXT);";
}
