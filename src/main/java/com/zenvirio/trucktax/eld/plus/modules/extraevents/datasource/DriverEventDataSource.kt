package com.zenvirio.trucktax.eld.plus.modules.extraevents.datasource

import com.zenvirio.trucktax.eld.plus.modules.extraevents.data.DriverData

/**
 * Local store for driver events; the returned row ID is what gets passed to the sync scheduler.
 */
interface DriverEventDataSource {
    // This method will return the new row ID
    suspend fun add(driverData: DriverData):Long
}
