/*
 * Declares the loadSheet database for the annotation-driven persistence library at schema version
 * 5 and holds the table names that table classes can refer to through these constants.
 */
package com.zenvirio.trucktax.eld.db.loadSheet

import com.cybenia.annotation.Database
import com.cybenia.config.DBFlowDatabase

@Database(
    version = loadSheet.VERSION,
    name = loadSheet.NAME
)
abstract class loadSheet : DBFlowDatabase() {
    companion object {
        //Constants
        const val T_LOAD_SHEET = "load_sheet"
        const val T_CONSIGNMENT = "consignment_details"
        const val T_STATES = "states"
        const val T_FLEET_DETAILS = "fleet_details_2"
        const val T_DRIVER_DETAILS = "driver_details"
        const val T_SHIPPER = "shipper_details"
        const val VERSION = 5
        const val NAME = "loadSheet"
    }
}
