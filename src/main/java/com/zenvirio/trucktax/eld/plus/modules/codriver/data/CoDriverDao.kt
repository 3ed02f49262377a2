/*
 * Room data access for the coDriver table, where each row records one co-driver selection for a
 * user. A row whose endDate is 0 is the open selection: the getLastSelection queries read it, and
 * the updateEndDate queries close it by writing an end time. Every method exists twice, as a
 * suspend function for coroutine callers and as a blocking twin marked Java. Inserts replace any
 * row with the same primary key, so a row can be saved again over itself.
 */
package com.zenvirio.trucktax.eld.plus.modules.codriver.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface CoDriverDao {
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addCoDriver(coDriverEntity: CoDriverEntity) : Long

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addCoDriverJava(coDriverEntity: CoDriverEntity)

    /**
     * Reads the open selection for this user, meaning the row whose endDate is still 0.
     */
    @Query("SELECT * FROM coDriver WHERE endDate = 0 AND userId = :userId ")
    suspend fun getLastSelection(userId: Int) : CoDriverEntity

    /**
     * Looks up the row by its primaryId (the id its sync task is scheduled with) for this user.
     */
    @Query("SELECT * FROM coDriver WHERE primaryId = :primaryId AND userId = :userId ")
    suspend fun getCoDriver(primaryId : Long, userId : Int) : CoDriverEntity

    @Query("SELECT * FROM coDriver WHERE endDate = 0 AND userId = :userId")
    fun getLastSelectionJava(userId: Int) : CoDriverEntity

    /**
     * Writes the end time only on an open row for this user and company whose startDate is set, so
     * a row with startDate 0 keeps endDate 0 and stays open.
     */
    @Transaction
    @Query("UPDATE coDriver SET endDate = :endDate WHERE endDate = 0 AND userId = :userId AND companyId = :companyId AND codriverid = :primaryId AND startDate <> 0 ")
    suspend fun updateEndDate(userId : Int, companyId : Int, primaryId: Long, endDate : Long)

    @Transaction
    @Query("UPDATE coDriver SET endDate = :endDate WHERE endDate = 0 AND userId = :userId AND companyId = :companyId AND codriverid = :primaryId AND startDate <> 0 ")
    fun updateEndDateJava(userId : Int, companyId : Int, primaryId: Long, endDate : Long)

    /**
     * Deletes this user's row with that primaryId, as the sync worker does before storing the
     * synced copy under the server's id.
     */
    @Transaction
    @Query("DELETE FROM coDriver WHERE userId = :userId AND primaryId = :primaryId" )
    suspend fun deleteRecordById(userId : Int, primaryId: Long)

    /**
     * Empties the table for every user, not only the current one.
     */
    @Transaction
    @Query("Delete from coDriver")
    suspend fun clean()

    @Transaction
    @Query("Delete from coDriver")
    fun cleanJAVA()

    @Query("SELECT * FROM coDriver WHERE userId = :userId")
    fun getAllDriversJava(userId: Int) : List<CoDriverEntity>

    /**
     * The bound is inclusive, so a row modified exactly at the timestamp is returned.
     */
    @Query("Select * from coDriver where modifiedAt >= :timestamp AND userId = :userId")
    fun getCoDriverByTimestamp(timestamp: Long, userId: Long): List<CoDriverEntity>
}
