/*
 * Implements LoadSheetDataSource on the DAO from DatabaseService, converting between LoadSheet and
 * LoadSheetEntity at each boundary. Reads map stored entities back to LoadSheet, and writes
 * convert the LoadSheet to an entity first. The DAO is fetched once at construction and reused by
 * every call.
 */
package com.zenvirio.trucktax.eld.plus.modules.loadsheet.repository

import android.content.Context

import com.zenvirio.trucktax.eld.plus.framework.db.db.DatabaseService
import com.zenvirio.trucktax.eld.plus.modules.loadsheet.data.LoadSheet
import com.zenvirio.trucktax.eld.plus.modules.loadsheet.data.LoadSheetDao
import com.zenvirio.trucktax.eld.plus.modules.loadsheet.data.LoadSheetEntity

class RoomLoadSheetDataSource(context: Context) : LoadSheetDataSource {

    private val loadSheetDao: LoadSheetDao =
        DatabaseService.getInstance(context).loadSheetDao()


    override suspend fun get(id: Long, userid: Long): LoadSheet? {
        // A missing row gives null through the safe call, so no conversion is attempted.
        return loadSheetDao.getLoadSheetEntity(id, userid)?.toLoadSheet()
    }

    override fun getLoadListForTimestamp(timeStamp: Long, userid: Long): List<LoadSheet>? {
        return LoadSheetEntity.toLoadsheetList(loadSheetDao.getLoadSheetByTimestamp(timeStamp,userid))
    }

    override suspend fun add(loadSheet: LoadSheet): Long {
        // Returns the id the DAO gives back for the inserted entity, which LoadSheetRepository
        // passes to the scheduler.
        return loadSheetDao.addLoadSheetEntity(LoadSheetEntity.fromLoadSheet(loadSheet))
    }
    override suspend fun upDateLoadList(
        userId: Int,
        companyId: Int,
        primaryId: Long,
        endDate: Long,
        tripStatus: String?
    ): Int {
        return loadSheetDao.upDateLoadList(
            userId,
            companyId,
            primaryId,
            endDate,
            tripStatus
        )
    }

}
