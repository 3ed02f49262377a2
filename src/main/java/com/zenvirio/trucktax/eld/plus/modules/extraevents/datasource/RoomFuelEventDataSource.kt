/*
 * Writes fuel data to the local database. Each FuelData becomes a FuelDataEntity and is inserted
 * through a DAO that is fetched once from DatabaseService.
 */
package com.zenvirio.trucktax.eld.plus.modules.extraevents.datasource

import android.content.Context
import com.zenvirio.trucktax.eld.plus.framework.db.db.DatabaseService
import com.zenvirio.trucktax.eld.plus.modules.extraevents.data.FuelData
import com.zenvirio.trucktax.eld.plus.modules.extraevents.data.FuelDataDao
import com.zenvirio.trucktax.eld.plus.modules.extraevents.data.FuelDataEntity

class RoomFuelEventDataSource(context: Context) : FuelEventDataSource {
    val fuelDataDao: FuelDataDao =
        DatabaseService.getInstance(context).fuelDataDao()

    override suspend fun add(fuelData: FuelData): Long {
        // The DAO's return value is handed back unchanged as the new row ID.
        return fuelDataDao.addFuelData(FuelDataEntity.fromFuelData(fuelData))
    }
}
