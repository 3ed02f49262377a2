/*
 * Room DAO over the fuel_tracking table that inserts rows, reads one row by track id, and deletes
 * either one user-scoped row or every row.
 */
package com.zenvirio.trucktax.eld.plus.modules.extraevents.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface FuelDataDao {

    @Query("DELETE FROM fuel_tracking")
    suspend fun clean()

    // Blocking variant of clean() for callers outside coroutines
    @Query("DELETE FROM fuel_tracking")
    fun cleanJAVA()


    @Insert
    suspend fun addFuelData(fuelDataEntity: FuelDataEntity):Long

    /**
     * The userId argument is compared with fuelTrackId; this call is not suspend, so it blocks the
     * calling thread.
     */
    @Query("SELECT * from fuel_tracking where fuelTrackId= :userId")
    fun getAllFuelData(userId: Long):FuelDataEntity


    /**
     * Nothing is deleted unless both the user and the track id match.
     */
    @Query("DELETE FROM fuel_tracking WHERE userId = :userId AND fuelTrackId = :fuelTrackId")
    suspend fun deleteRecordById(userId: String, fuelTrackId:Long)


}
