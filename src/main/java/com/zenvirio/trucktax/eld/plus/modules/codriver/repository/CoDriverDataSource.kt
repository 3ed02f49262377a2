/*
 * Storage contract for co-driver records queried by user id. add returns a Long that
 * CoDriverRepository uses as a timestamp; getLastSelectionJAVA and getCodriverByTimestamp are the
 * only non-suspending calls.
 */
package com.zenvirio.trucktax.eld.plus.modules.codriver.repository

import com.zenvirio.trucktax.eld.plus.modules.codriver.data.CoDriver

interface CoDriverDataSource {
    suspend fun get(id: Long, userId: Int): CoDriver?
    suspend fun add(coDriver: CoDriver): Long
    fun getLastSelectionJAVA(userId: Int): CoDriver?
    suspend fun getLastSelection(userId: Int): CoDriver?
    suspend fun updateEndDate(userId: Int, companyId: Int, primaryId: Long, endDate: Long)
    fun getCodriverByTimestamp(timeStamp: Long, userid: Long): List<CoDriver>
    suspend fun clean()
}
