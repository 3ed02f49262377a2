/*
 * Room queries for the list of drivers a co-driver is picked from, where isSelected marks the
 * current pick. Each operation has a suspend form and, for most, a blocking form.
 */
package com.zenvirio.trucktax.eld.plus.modules.codriver.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface DriverDao {
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addDriver(driverEntity: DriverEntity)

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addDriverJava(driverEntity: DriverEntity)

    /**
     * Expects a single selected driver.
     */
    @Query("SELECT * FROM driver WHERE isSelected = 1")
    suspend fun getCoDriver() : DriverEntity

    @Query("SELECT * FROM driver WHERE isSelected = 1")
    fun getCoDriverJava() : DriverEntity

    @Query("SELECT * FROM driver WHERE id = :id")
    fun getDriverById(id : Long) : DriverEntity

    @Query("SELECT * FROM driver")
    suspend fun getAllDrivers() : List<DriverEntity>

    /**
     * defaultCoDriver only sets a flag and clears none, so calling this first leaves at most one
     * driver selected.
     */
    @Query("UPDATE driver SET isSelected = 0 WHERE isSelected = 1")
    suspend fun unSelectAll()

    @Query("UPDATE driver SET isSelected = 0 WHERE isSelected = 1")
    fun unSelectAllJAVA()

    @Query("UPDATE driver SET isSelected = 1 WHERE id = :id")
    fun defaultCoDriver(id: Long)

    /**
     * Removes all drivers at once.
     */
    @Query("DELETE FROM driver")
    suspend fun clean()

    @Query("DELETE FROM driver")
    fun cleanJava()
}
