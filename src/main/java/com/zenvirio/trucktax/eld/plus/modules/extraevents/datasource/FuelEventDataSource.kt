package com.zenvirio.trucktax.eld.plus.modules.extraevents.datasource

import com.zenvirio.trucktax.eld.plus.modules.extraevents.data.FuelData

/**
 * Local store for fuel events; the returned row ID is what gets passed to the sync scheduler.
 */
interface FuelEventDataSource {
    // This method will return the new row ID
    suspend fun add(fuelData: FuelData): Long
}
