/*
 * Saves firmware-update entries (ssid, timestamp, skip count, version) and reads back the newest
 * entry for an ssid. isSkipWithin24Hours uses that entry to check whether 24 hours have passed
 * since it.
 */
package com.zenvirio.trucktax.eld.db.eld.handler

import android.util.Log
import com.cybenia.config.FlowManager
import com.cybenia.query.SQLite
import com.zenvirio.trucktax.eld.common.Constants.LOG_ENTER
import com.zenvirio.trucktax.eld.common.Constants.LOG_TAG
import com.zenvirio.trucktax.eld.db.eld.table.FirmwareUpdates
import com.zenvirio.trucktax.eld.db.eld.table.FirmwareUpdates_Table

class FirmwareUpdatesHandler() {

    private val className = javaClass.simpleName

    fun saveFirmwareData(ssid: String, timestamp: Long, skipCount: Int, firmwareVersion: Long) {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(LOG_TAG, "$LOG_ENTER $className - $methodName")
        Log.d(className, "$methodName: ssid: $ssid, timestamp: $timestamp, skipCount: $skipCount, firmwareVersion: $firmwareVersion")
        val update = FirmwareUpdates(ssid, timestamp, skipCount, firmwareVersion)
        update.save()
    }

    fun getFirmwareData(ssid: String): FirmwareUpdates? {
        // false sorts timestamp descending, so querySingle yields the latest entry for the ssid.
        return SQLite.select()
            .from(FirmwareUpdates::class)
            .where(FirmwareUpdates_Table.ssid.eq(ssid))
            .orderBy(FirmwareUpdates_Table.timestamp, false)
            .querySingle(FlowManager.getDatabaseForTable(FirmwareUpdates::class.java))
    }

    fun isSkipWithin24Hours(ssid: String): Boolean {
        val lastUpdate = getFirmwareData(ssid)
        val currentTime = System.currentTimeMillis()
        // Returns true when there is no entry, or when the last one is at least 86400000 ms old;
        // timestamp is compared as milliseconds here. Example: an entry from 25 h ago gives true,
        // one from 2 h ago gives false.
        return if (lastUpdate != null) {
            (currentTime - lastUpdate.timestamp) >= (24 * 60 * 60 * 1000) // 24 hours in milliseconds
        } else {
            true
        }
    }
}
