package com.zenvirio.trucktax.eld.plus.framework.constants

/** Sync Status for all the tables which require data to be sync with the server
 * value of enum will be saved to each table
 * Please use default as new entry
 *
 * When you sync a data with server, update new to success / failed after sync response from server**/
enum class SyncStatus(val value : Int) {

    /**
     * Stored values are persisted in tables, so the numbers must not change or be reused.
     */
    NEW_ENTRY(0),
    SUCCESS(1),
    FAILED(2)
}
