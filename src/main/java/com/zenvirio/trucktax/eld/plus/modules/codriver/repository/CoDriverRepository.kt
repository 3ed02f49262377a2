/*
 * Passes co-driver calls through to CoDriverDataSource, with one added step: every new co-driver
 * triggers a scheduled task through ScheduleCoDriver. The other methods delegate unchanged.
 */
package com.zenvirio.trucktax.eld.plus.modules.codriver.repository

import com.zenvirio.trucktax.eld.plus.modules.codriver.data.CoDriver

class CoDriverRepository(private val dataSource: CoDriverDataSource,private val scheduleCoDriver: ScheduleCoDriver) {

    suspend fun addCoDriver(coDriver: CoDriver) {
        // The Long returned by add becomes the first argument of scheduleCoDriverTask, with 0L as
        // the second. Scheduling happens only after the insert returns, and if add throws, nothing
        // is scheduled.
        val timestamp =  dataSource.add(coDriver)
        scheduleCoDriver.scheduleCoDriverTask(timestamp, 0L)
    }

    suspend fun updateEndDate(userId: Int, companyId: Int, primaryId: Long, endDate: Long) {
        dataSource.updateEndDate(userId, companyId, primaryId, endDate)
    }

    suspend fun getCoDriver(id: Long, userId: Int) = dataSource.get(id, userId)

    suspend fun getLastSelection(userId: Int) = dataSource.getLastSelection(userId)

    fun getLastSelectionJAVA(userId: Int) = dataSource.getLastSelectionJAVA(userId)

    fun getCodriverByTimestamp(timeStamp: Long, userId: Long) =
        dataSource.getCodriverByTimestamp(timeStamp, userId)

    suspend fun cleanRecords() {
        dataSource.clean()
    }

}
