/*
 * Forwards each call to a tractor/trailer data source, apart from selectTractorTrailer, which also
 * uses the scheduler. getTractorTrailerById is the one call that does not suspend.
 */
package com.zenvirio.trucktax.eld.plus.modules.truckntrailer.repository

import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.TractorTrailer

class TractorTrailerRepository(
    private val dataSource: TractorTrailerDataSource,
    private val scheduleFleet: ScheduleTractorTrailer
) {
    suspend fun addTractorTrailer(tractorTrailer: TractorTrailer): Long {
        return dataSource.add(tractorTrailer)
    }

    /**
     * Marks the record selected through the data source, then schedules the id that the data
     * source returns, with a delay of 0, so the scheduler gets the stored id rather than the
     * passed object.
     */
    suspend fun selectTractorTrailer(tractorTrailer: TractorTrailer) {
        val tractorTrailerId = dataSource.selectTractorTrailer(tractorTrailer)
        scheduleFleet.scheduleTractorTrailer(tractorTrailerId, 0)
    }

    suspend fun getTractorTrailerByVIN(vin: String): TractorTrailer? {
        return dataSource.getTractorTrailerByVIN(vin)
    }

    suspend fun getSelectedTractorTrailer(type: String): TractorTrailer? {
        return dataSource.getSelectedTractorTrailer(type)
    }

    fun getTractorTrailerById(id: Long): TractorTrailer? {
        return dataSource.getTractorTrailerById(id)
    }

    suspend fun cleanRecords() {
        dataSource.clean()
    }

    suspend fun getAllTractorTrailer(type:String): List<TractorTrailer> {
        return dataSource.getAllTractorTrailer(type)
    }

    suspend fun select(type: String, id:Long){
        dataSource.select(type,id)
    }

    suspend fun unselectAll(type:String) {
        dataSource.unselectAll(type)
    }

}
