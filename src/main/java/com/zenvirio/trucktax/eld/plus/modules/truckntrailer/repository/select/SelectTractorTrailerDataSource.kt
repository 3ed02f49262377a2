/*
 * Declares the storage operations for truck and trailer selection records. Adding a record and
 * reading the last selection come in both suspending and plain forms, so code without a coroutine
 * can also insert and read. The timestamp lookup has only a plain form.
 */
package com.zenvirio.trucktax.eld.plus.modules.truckntrailer.repository.select

import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.SelectTractorTrailer

interface SelectTractorTrailerDataSource {

    suspend fun add(selectedTractorTrailer: SelectTractorTrailer):Long

    suspend fun get(id: Long): SelectTractorTrailer?

    suspend fun getAllTractorTrailer(): List<SelectTractorTrailer>

    fun getLastSelectionJAVA(userId: Int, type: String): SelectTractorTrailer?

    suspend fun getLastSelection(userId: Int, type: String): SelectTractorTrailer?

    fun addJava(selectedTractorTrailer: SelectTractorTrailer): Long

    /**
     * Sets the end date on the record with this primary id, scoped by user and company.
     */
    suspend fun updateEndDate(userId: Int, companyId: Int, primaryId: Long, endDate: Long)

    fun getSelectedTractorTrailerByTimestamp(timeStamp: Long, userid:Long, type: String): List<SelectTractorTrailer>

}
