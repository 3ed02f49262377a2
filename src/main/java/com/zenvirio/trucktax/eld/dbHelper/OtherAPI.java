/*
 * Names the other_api table and its columns, and builds the statement that creates it. The table
 * queues outgoing API requests as URL and parameter text, each with a creation time and a sync
 * status.
 */
package com.zenvirio.trucktax.eld.dbHelper;

/**
 * Contains all tables (and their corresponding attributes) of Other API
 */
public class OtherAPI {
    public static final String TABLE_OTHER_API = "other_api";
    public static final String API_CREATED_AT = "api_created_at";
    /**
     * AUTOINCREMENT keeps ids rising and never reuses the id of a deleted row, so the first id is
     * 1.
     */
    public static final String API_ID = "api_id";
    public static final String API_PARAMETERS = "api_parameters";
    /**
     * OtherAPIDbHelper writes "pending" here and selects queued rows by that value.
     */
    public static final String API_SYNC_STATUS = "api_sync_status";
    public static final String API_URL = "api_url";
    public static final String CREATE_TABLE_OTHER_API = "CREATE TABLE IF NOT EXISTS " + TABLE_OTHER_API + "(" + API_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + API_URL + " TEXT, "
            + API_PARAMETERS + " TEXT, "
            + API_CREATED_AT + " TEXT, "
            + API_SYNC_STATUS + " TEXT);";

}
