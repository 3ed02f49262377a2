/*
 * Writes driver data to the local database through a DAO from DatabaseService. Each DriverData
 * becomes a DriverDataEntity, and the DAO's result is returned as the row ID.
 */
package com.zenvirio.trucktax.eld.plus.modules.extraevents.datasource

import android.content.Context
import com.zenvirio.trucktax.eld.plus.framework.db.db.DatabaseService
import com.zenvirio.trucktax.eld.plus.modules.extraevents.data.DriverData
import com.zenvirio.trucktax.eld.plus.modules.extraevents.data.DriverDataDao
import com.zenvirio.trucktax.eld.plus.modules.extraevents.data.DriverDataEntity

class RoomDriverEventDataSource(context: Context) : DriverEventDataSource {
    /**
     * The DAO is fetched once, when the object is built, and every add call reuses it.
     */
    val driverDao: DriverDataDao =
        DatabaseService.getInstance(context).driverDataDao()

    override suspend fun add(driverData: DriverData): Long {
        // The DAO's return value is passed back unchanged, so callers never handle entities.
        return driverDao.addDriverData(DriverDataEntity.fromDriverData(driverData))
    }
}
