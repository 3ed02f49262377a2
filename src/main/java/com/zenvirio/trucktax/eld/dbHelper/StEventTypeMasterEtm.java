/*
 * Defines the SQLite event type table keyed by etmTypeId, holding a short name, a full name and an
 * active flag as TEXT. No drop statement is provided, so running the CREATE again leaves an
 * existing table as it is.
 */
package com.zenvirio.trucktax.eld.dbHelper;

public class StEventTypeMasterEtm {

    public static final String TABLE_ST_EVENT_TYPE_MASTER_ETM = "st_event_type_master_etm";
    static final String etmTypeId = "etmTypeId";
    static final String etmEventShortName = "etmEventShortName";
    static final String etmEventName = "etmEventName";
    static final String etmActiveFlag = "etmActiveFlag";

    public static final String CREATE_ST_EVENT_TYPE_MASTER_ETM = "CREATE TABLE IF NOT EXISTS "+
            TABLE_ST_EVENT_TYPE_MASTER_ETM
            +"(" + etmTypeId+" BIGINT PRIMARY KEY, "+
            etmEventShortName+" TEXT, "+
            etmEventName+" TEXT, "+
            etmActiveFlag+" TEXT);";


}
