/*
 * Defines the SQLite support_details table: an autoincrement integer id, then version, English,
 * Spanish, Hindi and manual_link columns, all TEXT. Running the CREATE again leaves an existing
 * table and its rows in place.
 */
package com.zenvirio.trucktax.eld.dbHelper;

public class SupportDetails {

    public static final String TABLE_SUPPORT_DETAILS = "support_details";
    public static final String ID ="id";
    public static final String VERSION ="version";
    public static final String ENGLISH ="english";
    public static final String SPANISH ="spanish";
    public static final String HINDI ="hindi";
    public static final String MANUAL_LINK ="manual_link";

    public static final String CREATE_TABLE_SUPPORT_DETAILS = "CREATE TABLE IF NOT EXISTS "+
            TABLE_SUPPORT_DETAILS +
            "("+ ID +" INTEGER PRIMARY KEY AUTOINCREMENT, "+
            VERSION+" TEXT, "+
            ENGLISH +" TEXT, "+
            SPANISH +" TEXT, "+
            HINDI+" TEXT, "+
            MANUAL_LINK +" TEXT);";

}
