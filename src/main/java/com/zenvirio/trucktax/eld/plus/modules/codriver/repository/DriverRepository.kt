/*
 * Thin wrapper that forwards each driver operation to DriverDataSource without changing arguments
 * or results. Being suspend functions, they must be called from a coroutine.
 */
package com.zenvirio.trucktax.eld.plus.modules.codriver.repository

import com.zenvirio.trucktax.eld.plus.modules.codriver.data.Driver

class DriverRepository(private val dataSource: DriverDataSource) {

    suspend fun addDriver(driver: Driver) {
        dataSource.add(driver)
    }

    suspend fun getAlldrivers() = dataSource.getAlldrivers()

    suspend fun getCodriver() = dataSource.getCodriver()

    suspend fun unselectAll() {
        dataSource.unselectAll()
    }

    suspend fun cleanRecords() {
        dataSource.clean()
    }

}
