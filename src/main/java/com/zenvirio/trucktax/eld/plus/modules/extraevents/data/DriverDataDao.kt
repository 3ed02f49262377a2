/*
 * Room access to the driver_behavior table: insert with replace, read a user's rows in id order,
 * and delete everything or a user's rows up to an id.
 */
package com.zenvirio.trucktax.eld.plus.modules.extraevents.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface DriverDataDao {

    //region Insert

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addDriverData(driverDataEntity: DriverDataEntity): Long

    //endregion

    //region query

    @Query("select * from driver_behavior where user_id = :userId order by id asc")
    fun getAllDriverData(userId: Long): List<DriverDataEntity>

    //endregion

    //region delete

    @Query("Delete from driver_behavior")
    fun cleanJAVA()

    /**
     * Runs the blocking delete-all inside a Room transaction from a coroutine.
     */
    @Transaction
    suspend fun clean() {
        cleanJAVA()
    }

    /**
     * Deletes the user's rows with id at or below the given value, so 5 removes ids 1 to 5 and
     * keeps 6.
     */
    @Query("DELETE FROM driver_behavior WHERE user_id = :userId AND id <= :driverBehaviourTrackId")
    suspend fun deleteRecordById(userId: String, driverBehaviourTrackId: Long)
    //endregion


}
