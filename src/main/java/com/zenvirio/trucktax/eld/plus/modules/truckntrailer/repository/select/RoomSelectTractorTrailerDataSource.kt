/*
 * Implements the selection data source on top of the Room DAO taken from the shared database
 * instance. Each method converts between the domain SelectTractorTrailer and
 * SelectTractorTrailerEntity, so callers never handle entities. The Java and JAVA variants are
 * non-suspending twins of add and getLastSelection, so they can be called outside a coroutine.
 */
package com.zenvirio.trucktax.eld.plus.modules.truckntrailer.repository.select

import android.content.Context

import com.zenvirio.trucktax.eld.plus.framework.db.db.DatabaseService
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.SelectTractorTrailer
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.SelectTractorTrailerEntity

class RoomSelectTractorTrailerDataSource(context: Context): SelectTractorTrailerDataSource {

    /**
     * The DAO is looked up once, at construction. The context is used only for that lookup and is
     * not kept.
     */
    private val selectTractorTrailerDao = DatabaseService.getInstance(context).selectedTractorTrailerDao()

    override suspend fun add(selectedTractorTrailer: SelectTractorTrailer): Long {
        return selectTractorTrailerDao.addSelect(SelectTractorTrailerEntity.fromSelectTractorTrailer(selectedTractorTrailer))
    }

    override fun addJava(selectedTractorTrailer: SelectTractorTrailer): Long {
        return selectTractorTrailerDao.addSelectJava(SelectTractorTrailerEntity.fromSelectTractorTrailer(selectedTractorTrailer))
    }

    override suspend fun get(id: Long): SelectTractorTrailer? {
        // A missing row gives null through the safe call, and no conversion is attempted.
        return selectTractorTrailerDao.getSelectTractorTrailer(id)?.toSelectedTractorTrailer()
    }

    override suspend fun getAllTractorTrailer(): List<SelectTractorTrailer> {
        // The entity helper converts the whole result list in one pass.
        return SelectTractorTrailerEntity.toSelecTractorTrailerList(selectTractorTrailerDao.getAllSelectedTractorTrailer())
    }

    override fun getLastSelectionJAVA(userId: Int, type: String): SelectTractorTrailer? {
        return selectTractorTrailerDao.getLastSelectionJava(userId, type)?.toSelectedTractorTrailer()
    }

    override suspend fun getLastSelection(userId: Int, type: String): SelectTractorTrailer? {
        return selectTractorTrailerDao.getLastSelection(userId, type)?.toSelectedTractorTrailer()
    }

    /**
     * The user, company, primary id and end date pass through unchanged; the DAO query decides
     * which rows change.
     */
    override suspend fun updateEndDate(userId: Int, companyId: Int, primaryId: Long, endDate:Long) {
        selectTractorTrailerDao.updateEndDate(
            userId,
            companyId,
            primaryId,
            endDate
        )
    }

    /**
     * Filters by timestamp, user id and type in the DAO, then converts the rows with the same list
     * helper.
     */
    override fun getSelectedTractorTrailerByTimestamp(
        timeStamp: Long,
        userid: Long,
        type: String
    ): List<SelectTractorTrailer> {
        return SelectTractorTrailerEntity.toSelecTractorTrailerList(selectTractorTrailerDao.getSelectedTractorTrailerByTimestamp(timeStamp,userid, type))
    }
}
