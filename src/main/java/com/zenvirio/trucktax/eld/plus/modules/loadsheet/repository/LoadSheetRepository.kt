/*
 * Wraps a LoadSheetDataSource so that adding a load sheet stores it and then schedules a task for
 * the id the store returned, while updates and lookups pass straight through.
 */
package com.zenvirio.trucktax.eld.plus.modules.loadsheet.repository

import com.zenvirio.trucktax.eld.plus.modules.loadsheet.data.LoadSheet

class LoadSheetRepository constructor(
    private val dataSource: LoadSheetDataSource,
    private val scheduleLoadSheet: ScheduleLoadSheet
) {
    suspend fun addLoadSheet(loadSheet: LoadSheet) {
        val loadSheetEntityId = dataSource.add(loadSheet)
        // Scheduling must follow the store because the task needs the id that add returned; a
        // delay of 0 asks for no wait.
        scheduleLoadSheet.scheduleLoadSheetTask(loadSheetEntityId, 0)
    }
    suspend fun upDateLoadList(userId: Int,
                               companyId: Int,
                               primaryId: Long,
                               endDate: Long,
                               tripStatus: String?
    ) {
        // The count of updated rows returned by the source is dropped here.
        dataSource.upDateLoadList(userId, companyId, primaryId, endDate, tripStatus)

    }
    suspend fun getLoadSheet(id: Int,userId: Long): LoadSheet? {
        return dataSource.get(id.toLong(),userId)
    }
    fun getLoadSheetByTimestamp(timeStamp: Long,userId: Long): List<LoadSheet>? {
        return dataSource.getLoadListForTimestamp(timeStamp,userId)
    }

}
