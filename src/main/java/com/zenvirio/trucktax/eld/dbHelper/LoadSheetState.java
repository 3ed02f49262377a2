package com.zenvirio.trucktax.eld.dbHelper;

/**
 * Load sheet state table
 */

public class LoadSheetState {

    /**Table for state list*/
    public static final String TABLE_STATE_LIST = "ls_state_list";
    /**
     * The table has no primary key or unique constraint, so inserting the same state twice stores
     * two rows.
     */
    public static final String stateName = "ls_state_name";
    public static final String stateCode = "ls_state_code";

    /**Drop Statement for state list*/
    public static final String DROP_STATE_LIST = "DROP TABLE IF EXISTS " + TABLE_STATE_LIST;

    /**Create Statement for state list*/
    public static final String CREATE_STATE_LIST = "CREATE TABLE IF NOT EXISTS "
            +TABLE_STATE_LIST+"(" + stateName + " TEXT, "
            + stateCode + " TEXT );";

}
