package com.zenvirio.trucktax.eld.plus.modules.loadsheet.data

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * Database connectivity for LoadSheet table
 */

@Dao
interface LoadSheetDao {

    /**
     * To insert a LoadSheet Entity
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addLoadSheetEntity(loadSheetEntity: LoadSheetEntity) : Long

    /**
     * In order to be used in java class a separate method is needed
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addLoadSheetEntityJava(loadSheetEntity: LoadSheetEntity) : Long

    /**
     * Gets the LoadSheet Entity by its loadSheetId
     */
    @Query("Select * from LOAD_SHEET_TABLE where loadSheetId =:id and userId=:userId")
    suspend fun getLoadSheetEntity(id: Long, userId : Long) : LoadSheetEntity?

    /**
     * Gets the list of LoadSheet
     */
    @Query("Select * from LOAD_SHEET_TABLE where userId=:userId")
    fun getAllLoadSheets(userId : Long) : LiveData<List<LoadSheetEntity>>

    /**
     * Checks the existence of data
     */
    @Query("Select * from LOAD_SHEET_TABLE where loadSheetId = :value")
    fun isDataExist(value: Long) : LoadSheetEntity?

    /**
     * returns the LoadSheetEntity based on the timestamp
     */
    @Query("SELECT * FROM LOAD_SHEET_TABLE where fromDate=:timestamp and userId=:userId")
    fun getLoadSheetByTimestamp(timestamp: Long, userId : Long): List<LoadSheetEntity>

    /**
     * Updates the company, end date and trip status of a load sheet
     */
    @Query("Update LOAD_SHEET_TABLE set companyId =:companyId,toDate =:endDate,trip_status_updated =:tripStaus where loadSheetId=:primaryId and userId=:userId")
    fun upDateLoadList(userId: Int,companyId: Int,primaryId: Long,endDate: Long,tripStaus: String?): Int
    /**
     * Deletes every row in LOAD_SHEET_TABLE for all users, since the query has no userId filter,
     * and blocks the calling thread because it is not suspend.
     */
    @Query("DELETE from LOAD_SHEET_TABLE")
    fun cleanJava()

    /**
     * Runs synchronously and returns a plain list rather than LiveData, so later table changes are
     * not observed and the call blocks its thread; the caller gets only rows whose userId matches.
     */
    @Query("Select * from LOAD_SHEET_TABLE where userId=:userId")
    fun getAllLoadSheetsJava(userId : Long) : MutableList<LoadSheetEntity>
}
