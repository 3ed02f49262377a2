/*
 * Contract for storing, reading and selecting tractor-trailer records.
 * RoomTractorTrailerDataSource implements it over the database and maps entities to TractorTrailer
 * models.
 */
package com.zenvirio.trucktax.eld.plus.modules.truckntrailer.repository

import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.TractorTrailer

interface TractorTrailerDataSource {
    /**
     * Add Tractor Trailer
     * */
    suspend fun add(tractorTrailer: TractorTrailer): Long

    suspend fun get(id: Int): TractorTrailer?

    suspend fun selectTractorTrailer(tractorTrailer: TractorTrailer): Long

    suspend fun getTractorTrailerByVIN(vin: String): TractorTrailer?

    suspend fun getSelectedTractorTrailer(type: String): TractorTrailer?

    suspend fun getAllTractorTrailer(type: String): List<TractorTrailer>

    suspend fun unselectAll(type: String)

    /**
     * The database implementation passes this Long argument to the DAO as the record id, while get
     * looks records up by an Int id instead.
     */
    fun getTractorTrailerById(type: Long): TractorTrailer?

    suspend fun select(type: String, id_: Long)

    suspend fun clean()
}
