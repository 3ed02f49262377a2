/*
 * Holds the names and schema versions for the app's main SQLite database and a separate GNIS
 * database.
 */
package com.zenvirio.trucktax.eld.dbHelper;

public class DbConfig {
    public static final String DB_NAME = "truckTaxEld";
    public static final int DB_VERSION = 38;

    //GNIS DB
    public static final String GNIS_DB_NAME = "GnisData.db";
    public static final int GNIS_DB_VERSION = 2;
}
