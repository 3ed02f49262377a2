/*
 * Room access to the SelectedTractorTrailer table, whose rows tie a user and vehicle type to a
 * start and end date. Several operations come as a suspend method plus a blocking twin ending in
 * Java that runs the same SQL. The list and timestamp reads leave out rows whose primaryId is 0.
 * The timestamp lookup treats an endDate of 0 as a still-open selection.
 */
package com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface SelectTractorTrailerDao {

    /**
     * With REPLACE, inserting a row whose primaryId already exists overwrites that row instead of
     * failing; the returned Long is the row id Room reports for the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addSelectJava(selectTractorTrailerEntity: SelectTractorTrailerEntity): Long


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addSelect(selectTractorTrailerEntity: SelectTractorTrailerEntity): Long

    @Query("DELETE from SelectedTractorTrailer")
    fun nukeTable()

    /**
     * Both userId and primaryId must match, so a primaryId that belongs to another user deletes
     * nothing.
     */
    @Query("DELETE FROM SelectedTractorTrailer WHERE userId = :userId AND primaryId = :primaryId")
    suspend fun deleteRecordById(userId: Int, primaryId: Long)

    /**
     * Looks up the row by its primaryId, the id its sync task is scheduled with.
     */
    @Query("SELECT * from SelectedTractorTrailer where primaryId=:primaryId")
    suspend fun getSelectTractorTrailer(primaryId: Long): SelectTractorTrailerEntity?

    @Query("UPDATE SelectedTractorTrailer SET endDate = :endDate WHERE userId = :userId AND primaryId = :primaryId ")
    fun updateEndDateJava(userId: Int, companyId: Long, primaryId: Long, endDate: Long)

    @Query("UPDATE SelectedTractorTrailer SET endDate = :endDate WHERE userId = :userId AND  primaryId = :primaryId ")
    suspend fun updateEndDate(
        userId: Int,
        companyId: Int,
        primaryId: Long,
        endDate: Long
    )

    /**
     * Unlike the other list reads, this one is not limited to a user; it returns matching rows for
     * every userId.
     */
    @Query("SELECT * from SelectedTractorTrailer where vehicleType=:type AND primaryId != 0 ")
    fun getAllSelectedByType(type: String?): List<SelectTractorTrailerEntity>

    /**
     * Both ends are included, so a timestamp equal to startDate or endDate still matches; an
     * endDate of 0 marks the open selection, which matches any timestamp from its startDate on.
     */
    @Query("SELECT * from SelectedTractorTrailer WHERE userId = :userId AND :timestamp >= startDate AND (endDate = 0 OR :timestamp <= endDate) AND primaryId != 0 AND vehicleType = :type")
    fun getSelectedTractorTrailerByTimestamp(timestamp: Long, userId: Long, type:String): List<SelectTractorTrailerEntity>?


    @Query("Select * FROM SelectedTractorTrailer where userId = :userId" +
            " AND vehicleType = :type ORDER BY primaryId DESC limit 1")
    /**
     * Returns the row with the highest primaryId for this user and type, or null when there is
     * none.
     */
    suspend fun getLastSelection(userId: Int,type:String): SelectTractorTrailerEntity?

    @Query("Select * FROM SelectedTractorTrailer where userId = :userId" +
            " AND vehicleType = :type ORDER BY primaryId DESC limit 1")
    /**
     * Blocking twin of getLastSelection with the same query.
     */
    fun getLastSelectionJava(userId: Int,type:String): SelectTractorTrailerEntity?


    @Query("SELECT * from SelectedTractorTrailer where primaryId != 0 ORDER BY id DESC")
    suspend fun getAllSelectedTractorTrailer(): List<SelectTractorTrailerEntity>?

    @Query("SELECT * from SelectedTractorTrailer where primaryId != 0 ORDER BY id DESC")
    fun getAllSelectedTractorTrailerJava():  List<SelectTractorTrailerEntity>?
}
