/*
 * Declares the Eld database at version 2 for the annotation-based database library, and holds its
 * name and three table-name constants.
 */
package com.zenvirio.trucktax.eld.db.eld

import com.cybenia.annotation.Database
import com.cybenia.config.DBFlowDatabase

@Database(version = Eld.VERSION)
abstract class Eld : DBFlowDatabase() {
    companion object {
        const val NAME = "Eld"
        const val VERSION = 2
        
        
        const val T_CACHE_RECORDS = "cache_records"
        const val T_ELD_SETUP = "eld_setup"
        const val T_FIRMWARE_UPDATES = "firmware_updates"
        
    }

}
