package com.zenvirio.trucktax.eld.plus.modules.loadsheet.repository

import com.zenvirio.trucktax.eld.plus.modules.loadsheet.data.LoadSheet

/*
 * This interface represents the source from which the loadsheet info can be retrieved and updated.
 */
interface LoadSheetDataSource {

    /** Fetch LoadSheet information in database by Id .
     * @param id: Long represents the id  of LoadSheet info.
     * @param userid: Long represents userId.
     * */
    suspend fun get(id: Long,userid:Long): LoadSheet?

    /** Fetch LoadSheet information in database by timestamp .
     * @param timeStamp: Long represents the timestamp of LoadSheet info.
     * @param userid: Long represents userId.
     * */
     fun getLoadListForTimestamp(timeStamp: Long,userid:Long):List<LoadSheet>?

    /** Store the load info into the database.
     * @param loadSheet: represents the obj to store the load info.
     * */
    suspend fun add(loadSheet: LoadSheet):Long

    /** upDate load List into the database.
     * @param userId: Int represents user id.
     * @param companyId: Int represents company id.
     * @param primaryId: Long represents primary id.
     * @param endDate: Long represents the end date.
     * @param tripStatus: String represents trip status
     * */
    suspend fun upDateLoadList(
        userId: Int,
        companyId: Int,
        primaryId: Long,
        endDate: Long,
        tripStatus: String?
    ): Int
}
