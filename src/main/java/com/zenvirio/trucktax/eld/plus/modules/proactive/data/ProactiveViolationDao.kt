/*
 * Room access to the ProactiveViolation table: clear it, insert or replace a row, and read one by
 * id.
 */
package com.zenvirio.trucktax.eld.plus.modules.proactive.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ProactiveViolationDao {

    @Query("DELete FROM ProactiveViolation")
    fun nukeTable()

    /**
     * REPLACE overwrites a row with the same id; the returned Long is the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addProactiveViolation(proactiveViolationEntity: ProactiveViolationEntity): Long

    @Query("SELECT * FROM ProactiveViolation where id = :id")
    suspend fun getProactiveViolation(id: Long): ProactiveViolation?

}
