/*
 * Implements CoDriverDataSource on the local database's co-driver DAO. Each method converts
 * between CoDriver models and CoDriverEntity rows around one DAO call.
 */
package com.zenvirio.trucktax.eld.plus.modules.codriver.repository

import android.content.Context
import com.zenvirio.trucktax.eld.plus.framework.db.db.DatabaseService
import com.zenvirio.trucktax.eld.plus.modules.codriver.data.CoDriver
import com.zenvirio.trucktax.eld.plus.modules.codriver.data.CoDriverDao
import com.zenvirio.trucktax.eld.plus.modules.codriver.data.CoDriverEntity

class RoomCoDriverDataSource (context: Context):CoDriverDataSource {

    /**
     * Fetched once from the shared DatabaseService instance and reused by every method.
     */
    private val coDriverDao: CoDriverDao = DatabaseService.getInstance(context).coDriverDao()

    override suspend fun add(coDriver: CoDriver): Long {
        // Returns the Long that the DAO insert reports.
        return coDriverDao.addCoDriver(CoDriverEntity.fromCoDriver(coDriver))
    }

    override suspend fun get(id: Long, userId: Int): CoDriver? {
        // Null when no row matches both the id and the userId.
        return coDriverDao.getCoDriver(id, userId)?.toCoDriver()
    }

    override suspend fun updateEndDate(
            userId: Int,
            companyId: Int,
            primaryId: Long,
            endDate: Long
    ) {
        coDriverDao.updateEndDate(userId, companyId, primaryId, endDate)
    }

    override suspend fun getLastSelection(userId: Int): CoDriver? {
        return coDriverDao.getLastSelection(userId)?.toCoDriver()
    }

    /**
     * Non-suspend counterpart of getLastSelection, callable from Java code without a coroutine.
     */
    override fun getLastSelectionJAVA(userId: Int): CoDriver? {
        return coDriverDao.getLastSelectionJava(userId)?.toCoDriver()
    }

    /**
     * Not a suspend function, so the query runs on the calling thread.
     */
    override fun getCodriverByTimestamp(timeStamp: Long, userid: Long): List<CoDriver> {
        return CoDriverEntity.toCoDriverList(coDriverDao.getCoDriverByTimestamp(timeStamp, userid))
    }

    override suspend fun clean() {
        coDriverDao.clean()
    }
}
