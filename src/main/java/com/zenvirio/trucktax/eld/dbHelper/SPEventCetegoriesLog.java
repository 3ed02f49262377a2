/*
 * Defines the table name, column names and CREATE statement for the st_special_category_sc table
 * of special event categories.
 */
package com.zenvirio.trucktax.eld.dbHelper;

public class SPEventCetegoriesLog {

    /**
     * These column names are package-private, so only code in this package can refer to them.
     */
    static final String SPCodeId = "SPCodeId";
    static final String SPDisplayName = "SPDisplayName";
    static final String SPEventDescription = "SPEventDescription";
    static final String SPActiveFlag = "SPActiveFlag";

    public static final String TABLE_SPECIAL_CATEGORIES_EVENT_LOG_SP = "st_special_category_sc";
    /**
     * BIGINT PRIMARY KEY is not SQLite's rowid alias (only INTEGER PRIMARY KEY is), so SPCodeId
     * must be supplied on insert, and a repeated value violates the key.
     */
    public static final String CREATE_ST_SPECIAL_CATEGORIES_EVENT_LOG_SP = "CREATE TABLE IF NOT EXISTS " + TABLE_SPECIAL_CATEGORIES_EVENT_LOG_SP + "(" +
                                                            SPCodeId + " BIGINT PRIMARY KEY, " +
                                                            SPDisplayName + " TEXT, " +
                                                            SPEventDescription + " TEXT, " +
                                                            SPActiveFlag + " TEXT);";
}
