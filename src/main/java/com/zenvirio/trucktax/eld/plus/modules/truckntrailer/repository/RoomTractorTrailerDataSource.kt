/*
 * Implements TractorTrailerDataSource over the local database. Each call forwards to
 * TractorTrailerDao and maps between TractorTrailerEntity rows and TractorTrailer models, so
 * callers only receive models.
 */
package com.zenvirio.trucktax.eld.plus.modules.truckntrailer.repository

import android.content.Context
import com.zenvirio.trucktax.eld.plus.framework.db.db.DatabaseService
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.TractorTrailer
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.TractorTrailerDao
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.TractorTrailerEntity

class RoomTractorTrailerDataSource(context: Context) : TractorTrailerDataSource{

    private val tractorTrailerDao: TractorTrailerDao = DatabaseService.getInstance(context).tractorTrailerDao()

    override suspend fun add(tractorTrailer: TractorTrailer): Long {
        // add and selectTractorTrailer both write through addTractorTrailer and differ only in the
        // flag passed to fromTractorTrailer: false here, true in selectTractorTrailer.
        return tractorTrailerDao.addTractorTrailer(TractorTrailerEntity.fromTractorTrailer(tractorTrailer, false))
    }

    override suspend fun selectTractorTrailer(tractorTrailer: TractorTrailer): Long {
        return tractorTrailerDao.addTractorTrailer(TractorTrailerEntity.fromTractorTrailer(tractorTrailer, true))
    }

    override suspend fun getTractorTrailerByVIN(vin: String): TractorTrailer? {
        // A missing row yields null through the safe call, as in the other single-row lookups.
        return tractorTrailerDao.getTractorTrailerByVIN(vin)?.toTractorTrailer()
     }

    override suspend fun getSelectedTractorTrailer(type: String): TractorTrailer? {
        return tractorTrailerDao.getSelectedTractorTrailer(type)?.toTractorTrailer()
    }

    override suspend fun getAllTractorTrailer(type: String): List<TractorTrailer> {
        return TractorTrailerEntity.toTractorTrailerList(tractorTrailerDao.getAllTractorTrailer(type))
    }

    override suspend fun unselectAll(type: String) {
        tractorTrailerDao.unSelectAll(type)
    }

    /**
     * Unlike the other reads, this is not a suspend function, so the DAO query runs on whatever
     * thread calls it.
     */
    override fun getTractorTrailerById(id_: Long): TractorTrailer? {
        return tractorTrailerDao.getTractorTrailerById(id_)?.toTractorTrailer()
    }

    override suspend fun select(type: String, id_: Long) {
        // toInt keeps only the low 32 bits, so an id of 4294967297 reaches the DAO as 1.
        return tractorTrailerDao.select(type, id_.toInt())
    }

    override suspend fun clean() {
    }

    override suspend fun get(id: Int): TractorTrailer? {
        return tractorTrailerDao.getTractorTrailer(id)?.toTractorTrailer()
    }
}
