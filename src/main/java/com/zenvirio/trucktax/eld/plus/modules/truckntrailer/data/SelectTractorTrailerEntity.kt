package com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.zenvirio.trucktax.eld.plus.framework.constants.SyncStatus
import java.io.Serializable

/**
 * A new row starts as SyncStatus.NEW_ENTRY with zero retries and lastRetry 0. Serializable lets an
 * instance travel where Java serialization is needed.
 */
@Entity(tableName = "SelectedTractorTrailer")
class SelectTractorTrailerEntity(
    @PrimaryKey(autoGenerate = true) val primaryId: Long=0,
    var id: Long,
    val companyId: Long=0,
    val userId: Long=0,
    val modifiedAt: Long=0,
    val startDate: Long=0,
    val endDate: Long=0,
    var vehicleType: String,
    val isSync: Int = SyncStatus.NEW_ENTRY.value,
    val retries : Int = 0,
    val lastRetry : Long = 0
) : Serializable {
    fun toSelectedTractorTrailer(): SelectTractorTrailer {
        return SelectTractorTrailer(
            id = this.id,
            companyId = this.companyId,
            userId = this.userId,
            modifiedAt = this.modifiedAt,
            startDate = this.startDate,
            endDate = this.endDate,
            vehicleType = this.vehicleType,
            isSync = this.isSync,
            retries = this.retries,
            lastRetry = this.lastRetry,
            primaryId = this.primaryId

        )
    }

    companion object {
        /**
         * Keeps the model's primaryId, so inserting the result through the DAO's REPLACE insert
         * overwrites the row with that key instead of adding a new one.
         */
        fun fromSelectTractorTrailer(selectTractorTrailer: SelectTractorTrailer): SelectTractorTrailerEntity {
            return SelectTractorTrailerEntity(
                primaryId = selectTractorTrailer.primaryId,
                id = selectTractorTrailer.id,
                companyId = selectTractorTrailer.companyId,
                userId = selectTractorTrailer.userId,
                modifiedAt = selectTractorTrailer.modifiedAt,
                startDate = selectTractorTrailer.startDate,
                endDate = selectTractorTrailer.endDate,
                vehicleType = selectTractorTrailer.vehicleType,
                isSync = selectTractorTrailer.isSync,
                retries = selectTractorTrailer.retries,
                lastRetry = selectTractorTrailer.lastRetry
            )
        }


        /**
         * The argument order differs from the constructor: isSync comes first and the key is
         * passed as _primary.
         */
        fun copySelectedTractorTrailer(
            isSync: Int,
            _primary: Long,
            id: Long,
            companyId: Long,
            userId: Long,
            modifiedAt: Long,
            startDate: Long,
            endDate: Long,
            vehicleType: String,
            retries: Int,
            lastRetry: Long
        ): SelectTractorTrailerEntity {
            return SelectTractorTrailerEntity(
                primaryId = _primary,
                id = id,
                companyId = companyId,
                userId = userId,
                modifiedAt = modifiedAt,
                startDate = startDate,
                endDate = endDate,
                vehicleType = vehicleType,
                isSync = isSync,
                retries = retries,
                lastRetry = lastRetry
            )
        }

        /**
         * A null input gives an empty list; otherwise the output keeps the input order.
         */
        fun toSelecTractorTrailerList(entityList: List<SelectTractorTrailerEntity>?): List<SelectTractorTrailer> {
            val list = emptyList<SelectTractorTrailer>().toMutableList()
            entityList?.let { data ->
                data.forEach {
                    list.add(it.toSelectedTractorTrailer())
                }
            }
            return list
        }

        /**
         * Result slots are [0] SUCCESS, [1] NEW_ENTRY and [2] FAILED, and any other isSync value
         * is ignored. For example, rows with SUCCESS, SUCCESS, FAILED give [2, 0, 1], and a null
         * list gives [0, 0, 0].
         */
        fun getSyncCount(entityList: List<SelectTractorTrailerEntity>?): LongArray {
            val syncData = LongArray(3)
            entityList?.let { data ->
                for (entity in data) {
                    when (entity.isSync) {
                        SyncStatus.SUCCESS.value -> syncData[0]++
                        SyncStatus.NEW_ENTRY.value -> syncData[1]++
                        SyncStatus.FAILED.value -> syncData[2]++
                    }
                }
            }
            return syncData
        }
    }
}
