/*
 * Records tractor and trailer selections through the data source, and right after each add hands
 * the new record's id to scheduleSelectedTractorTrailer with 0L. The suspend methods are for
 * coroutine callers. The methods without suspend, named with a Java suffix or not, call their data
 * source counterparts directly on the caller's thread. Reads and end-date updates pass straight
 * through unchanged.
 */
package com.zenvirio.trucktax.eld.plus.modules.truckntrailer.repository.select

import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.SelectTractorTrailer

class SelectedTractorTrailerRepository(private val dataSource: SelectTractorTrailerDataSource,
                                       private val scheduleSelectedTractorTrailer: ScheduleSelectedTractorTrailer) {

    suspend fun addSelectTractorTrailer(selectedTractorTrailer: SelectTractorTrailer) {
        // The schedule call must come after this insert, because it needs the id that add returns.
        val insertedTractorTrailerId = dataSource.add(selectedTractorTrailer)
        scheduleSelectedTractorTrailer.scheduleSelectedTractorTrailer(insertedTractorTrailerId, 0L)
    }

    /**
     * This is the non-suspending twin of addSelectTractorTrailer and follows the same
     * insert-then-schedule order.
     */
    fun addSelectTractorTrailerJava(selectedTractorTrailer: SelectTractorTrailer) {
        val insertedTractorTrailerId = dataSource.addJava(selectedTractorTrailer)
        scheduleSelectedTractorTrailer.scheduleSelectedTractorTrailer(insertedTractorTrailerId, 0L)
    }

    suspend fun getAllSelectedTractorTrailers(): List<SelectTractorTrailer> {
        return dataSource.getAllTractorTrailer()
    }

    suspend fun updateEndDate(userId: Int, companyId: Int, primaryId: Long, endDate: Long) {
        dataSource.updateEndDate(userId, companyId, primaryId, endDate)
    }

    suspend fun getLastSelection(userId: Int, type: String) : SelectTractorTrailer? {
        return dataSource.getLastSelection(userId, type)
    }

    fun getLastSelectionJAVA(userId: Int, type: String) : SelectTractorTrailer? {
        return dataSource.getLastSelectionJAVA(userId, type)
    }

    /**
     * Unlike the other lookups, this one takes userId as a Long.
     */
    fun getSelectedTractorTrailerByTimestamp(
            timeStamp: Long,
            userId: Long,
            type: String
    ): List<SelectTractorTrailer> {
        return dataSource.getSelectedTractorTrailerByTimestamp(timeStamp, userId, type)
    }
}
