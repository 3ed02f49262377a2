/*
 * Room access to the States lookup table: plain inserts that abort on a key clash instead of
 * replacing, the distinct country codes, and one country's states sorted by stateCode.
 */
package com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface StatesDao {

    @Insert
    fun addStateJava(statesEntity: StatesEntity): Long

    @Insert
    suspend fun addState(statesEntity: StatesEntity): Long

    @Query("Select Distinct countryCode FROM States" )
    fun getCountryCodes(): List<String>

    @Query("Select * FROM States where countryCode = :countryCode ORDER BY stateCode ASC" )
    fun getStatesByCountryCode(countryCode: String): List<StatesEntity>
}
