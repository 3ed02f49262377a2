/*
 * Converts between the stored load sheet record and the LoadSheet model, and tallies sync states
 * over a list of records. Companion functions build records, either from a LoadSheet or from
 * explicit fields, and convert or count whole lists. The toLoadSheet overloads go the other way
 * and differ only in where userId, tripStatus and driver_id come from. Every conversion here sets
 * activeFlag to true and turns a null tripStatus into an empty string. loadSheetId is a Long in
 * the model and an Int in this record.
 */
package com.zenvirio.trucktax.eld.plus.modules.loadsheet.data

import com.zenvirio.trucktax.eld.plus.framework.constants.SyncStatus
import java.io.Serializable

/**
 * Stored form of a [LoadSheet], with its sync and retry state.
 **/
class LoadSheetEntity(
    val companyId: Int? = 0,
    var loadSheetId: Int? = 0,
    val loadNumber: String? = "",
    val activeFlag: Boolean? = false,
    val fromDate: Long? = 0,
    val toDate: Long? = 0,
    val createdAt: Long? = 0,
    val modifiedAt: Long? = 0,
    val sourceAddress: String? = "",
    val destinationAddress: String? = "",
    val consigmentBl: String? = "",
    val shipperCommodity: String? = "",
    var userId: Long? = 0,
    val isSync: Int = SyncStatus.NEW_ENTRY.value,//whether its updated or not
    val lastRetry: Long = 0,// Time of the last retry

    val retries: Int = 0, // Number of retries
    var tripStatus: String? = "",
    val id: Int = 0
) : Serializable {
    //Companion function is to create the static fun, this is  similar to java static fun.
    companion object {
        //Builds an entity from a LoadSheet
        fun fromLoadSheet(loadSheet: LoadSheet): LoadSheetEntity {
            // Retry state always starts fresh here: lastRetry and retries are set to 0 whatever
            // the source held. The sync status is copied from isSynced, and a null loadSheetId
            // stays null.
            return with(loadSheet) {
                LoadSheetEntity(
                    companyId = companyId,
                    loadSheetId = loadSheetId?.toInt(),
                    loadNumber = loadNumber,
                    activeFlag = true,
                    fromDate = fromDate,
                    toDate = toDate,
                    createdAt = createdAt,
                    modifiedAt = modifiedAt,
                    sourceAddress = sourceAddress,
                    destinationAddress = destinationAddress,
                    consigmentBl = consigmentBl,
                    shipperCommodity = shipperCommodity,
                    userId = userId,
                    isSync = isSynced,
                    lastRetry = 0,
                    retries = 0,
                    tripStatus = tripStatus ?: "",
                    id = id
                )
            }
        }

        /**
         * Unlike fromLoadSheet, this keeps the caller's retries and lastRetry, so a retry count
         * can be carried into the rebuilt record. The caller also sets isSync, while userId must
         * be non-null.
         */
        fun copyLoadSheet(
            isSync: Int,//whether its updated or not
            companyId: Int?,
            loadSheetId: Int?,
            loadNumber: String?,
            activeFlag: Boolean?,
            fromDate: Long?,
            toDate: Long?,
            createdAt: Long?,
            modifiedAt: Long?,
            sourceAddress: String?,
            destinationAddress: String?,
            consigmentBl: String?,
            shipperCommodity: String?,
            userId: Long,
            retries: Int, // Number of retries
            lastRetry: Long,// Time of the last retry
            id: Int,
            tripStatus: String?
        ): LoadSheetEntity {
            return LoadSheetEntity(
                companyId = companyId,
                loadSheetId = loadSheetId,
                loadNumber = loadNumber,
                activeFlag = true,
                fromDate = fromDate,
                toDate = toDate,
                createdAt = createdAt,
                modifiedAt = modifiedAt,
                sourceAddress = sourceAddress,
                destinationAddress = destinationAddress,
                consigmentBl = consigmentBl,
                shipperCommodity = shipperCommodity,
                userId = userId,
                isSync = isSync,
                lastRetry = lastRetry,
                retries = retries,
                id = id,
                tripStatus = tripStatus ?: ""
            )
        }

        /**
         * A null input gives an empty list. Each record goes through the no-argument toLoadSheet,
         * so a record with a null userId throws and stops the whole conversion.
         */
        fun toLoadsheetList(entityList: List<LoadSheetEntity>?): List<LoadSheet> {
            val list: ArrayList<LoadSheet> = arrayListOf()
            entityList?.forEach {
                list.add(it.toLoadSheet())
            }
            return list
        }

        /**
         * The result holds counts in the order success, new entry, failed. For example, records
         * with statuses SUCCESS, FAILED and SUCCESS give [2, 0, 1], and a null list gives [0, 0,
         * 0]. Records with any other status are not counted, so the three counts can add up to
         * less than the list size.
         */
        fun getSyncCount(entityList: List<LoadSheetEntity>?): LongArray {
            var sync = longArrayOf(0L, 0L, 0L)
            entityList?.forEach {
                if (it.isSync == SyncStatus.SUCCESS.value) {
                    sync[0] = sync[0] + 1
                } else if (it.isSync == SyncStatus.NEW_ENTRY.value) {
                    sync[1] = sync[1] + 1
                } else if (it.isSync == SyncStatus.FAILED.value) {
                    sync[2] = sync[2] + 1
                }
            }
            return sync
        }
    }

    /**
     * Throws if userId is null. The stored tripStatus goes into tripStatus; driver_id is left
     * empty.
     */
    fun toLoadSheet() = LoadSheet(
        companyId = companyId,
        loadSheetId = loadSheetId?.toLong(),
        loadNumber = loadNumber,
        activeFlag = true,
        fromDate = fromDate,
        toDate = toDate,
        createdAt = createdAt,
        modifiedAt = modifiedAt,
        sourceAddress = sourceAddress,
        destinationAddress = destinationAddress,
        consigmentBl = consigmentBl,
        shipperCommodity = shipperCommodity,
        isSynced = isSync,
        id = id,
        userId = userId!!,
        driver_id = "",
        tripStatus = tripStatus ?: ""
    )

    /**
     * The tripStatus parameter shadows the stored one, so the stored tripStatus is ignored and a
     * null argument becomes an empty string. userId uses the stored value first and falls back to
     * userID parsed with toLong, which throws on a non-numeric string. If both are null, userId
     * stays null.
     */
    fun toLoadSheet(tripStatus: String?, userID: String?) = LoadSheet(
        companyId = companyId,
        loadSheetId = loadSheetId?.toLong(),
        loadNumber = loadNumber,
        activeFlag = true,
        fromDate = fromDate,
        toDate = toDate,
        createdAt = createdAt,
        modifiedAt = modifiedAt,
        sourceAddress = sourceAddress,
        destinationAddress = destinationAddress,
        consigmentBl = consigmentBl,
        shipperCommodity = shipperCommodity,
        isSynced = isSync,
        id = id,
        userId = userId ?: userID?.toLong(),
        driver_id = "",
        tripStatus = tripStatus ?: ""
    )

    /**
     * The caller's userId always replaces the stored one. driver_id is filled from driverId, while
     * tripStatus comes from the stored value.
     */
    fun toLoadSheet(userId: Long, driverId: String) = LoadSheet(
        companyId = companyId,
        loadSheetId = loadSheetId?.toLong(),
        loadNumber = loadNumber,
        activeFlag = true,
        fromDate = fromDate,
        toDate = toDate,
        createdAt = createdAt,
        modifiedAt = modifiedAt,
        sourceAddress = sourceAddress,
        destinationAddress = destinationAddress,
        consigmentBl = consigmentBl,
        shipperCommodity = shipperCommodity,
        isSynced = isSync,
        id = id,
        userId = userId,
        tripStatus = tripStatus ?: "",
        driver_id = driverId
    )

}
