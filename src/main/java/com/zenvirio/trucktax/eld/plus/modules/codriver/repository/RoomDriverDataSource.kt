/*
 * Implements DriverDataSource on the local driver DAO, converting Driver models to and from
 * DriverEntity rows. Every method suspends and delegates to a single DAO call.
 */
package com.zenvirio.trucktax.eld.plus.modules.codriver.repository

import android.content.Context
import com.zenvirio.trucktax.eld.plus.framework.db.db.DatabaseService
import com.zenvirio.trucktax.eld.plus.modules.codriver.data.Driver
import com.zenvirio.trucktax.eld.plus.modules.codriver.data.DriverDao
import com.zenvirio.trucktax.eld.plus.modules.codriver.data.DriverEntity

class RoomDriverDataSource (context: Context):DriverDataSource {

    /**
     * Obtained once at construction and shared by all methods.
     */
    private val driverDao: DriverDao = DatabaseService.getInstance(context).driverDao()

    override suspend fun add(driver: Driver) {
        driverDao.addDriver(DriverEntity.fromDriver(driver))
    }

    override suspend fun getAlldrivers(): List<Driver> {
        return DriverEntity.toDriverList(driverDao.getAllDrivers())
    }

    /**
     * Null when the DAO returns no co-driver row.
     */
    override suspend fun getCodriver(): Driver? {
        return driverDao.getCoDriver()?.toDriver()
    }

    override suspend fun clean() {
        driverDao.clean()
    }

    override suspend fun unselectAll() {
        driverDao.unSelectAll()
    }
}
