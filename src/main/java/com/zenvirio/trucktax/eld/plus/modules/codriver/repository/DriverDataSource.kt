/*
 * Storage contract for the driver list that DriverRepository wraps; every method suspends, so
 * callers must run inside a coroutine.
 */
package com.zenvirio.trucktax.eld.plus.modules.codriver.repository

import com.zenvirio.trucktax.eld.plus.modules.codriver.data.Driver

interface DriverDataSource {
    suspend fun add(driver: Driver)

    suspend fun getAlldrivers(): List<Driver>

    suspend fun getCodriver(): Driver?

    suspend fun unselectAll()

    suspend fun clean()
}
