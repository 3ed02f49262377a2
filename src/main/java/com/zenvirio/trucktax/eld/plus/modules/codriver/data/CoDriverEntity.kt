/*
 * Room row for the coDriver table, which also carries sync bookkeeping: a status, a retry count
 * and the time of the last retry. The companion object converts rows to and from the plain
 * CoDriver model and counts rows by sync status for reporting.
 */
package com.zenvirio.trucktax.eld.plus.modules.codriver.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.zenvirio.trucktax.eld.plus.framework.constants.SyncStatus
import java.io.Serializable

/**
 * primaryId defaults to 0, so Room assigns a new id on insert. isSync starts as NEW_ENTRY, so a
 * freshly built row counts as not yet synced.
 */
@Entity(tableName = "coDriver")
class CoDriverEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "primaryId")
    val primaryId: Long = 0,
    @ColumnInfo(name = "codriverid")
    val codriverid: Int = 0,
    @ColumnInfo(name = "companyId")
    val companyId: Int = 0,
    @ColumnInfo(name = "userId")
    val userId: Int = 0,
    @ColumnInfo(name = "modifiedAt")
    val modifiedAt: Long = 0,
    @ColumnInfo(name = "startDate")
    val startDate: Long = 0,
    @ColumnInfo(name = "endDate")
    val endDate: Long = 0,
    @ColumnInfo(name = "isSync")
    val isSync : Int = SyncStatus.NEW_ENTRY.value,
    @ColumnInfo(name = "retries")
    val retries: Int = 0,
    @ColumnInfo(name = "lastRetry")
    val lastRetry: Long = 0
) : Serializable {

    fun toCoDriver(): CoDriver {
        return CoDriver(
            codriverid = codriverid,
            companyId = companyId,
            userId = userId,
            modifiedAt = modifiedAt,
            startDate = startDate,
            endDate = endDate,
            isSync = isSync,
            retries = retries,
            lastRetry = lastRetry,
            primaryId = primaryId
        )
    }

    companion object {
        /**
         * Keeps the model's primaryId and sync status but resets retries and lastRetry to 0, so a
         * row saved through here begins retrying from scratch.
         */
        fun fromCoDriver(coDriver: CoDriver): CoDriverEntity {
            return CoDriverEntity(
                primaryId = coDriver.primaryId,
                codriverid = coDriver.codriverid,
                companyId = coDriver.companyId,
                userId = coDriver.userId,
                modifiedAt = coDriver.modifiedAt,
                startDate = coDriver.startDate,
                endDate = coDriver.endDate,
                isSync = coDriver.isSync,
                retries = 0,
                lastRetry = 0
            )
        }

        /**
         * Unlike fromCoDriver, sets every column from its arguments, retries and lastRetry
         * included, so existing retry state can be carried into the replacement row.
         */
        fun copyCoDriver(isSync:Int, _primary: Long, codriverId: Int, companyId: Int, userId: Int, modifiedAt: Long, startDate: Long, endDate: Long, retries: Int, lastRetry: Long) : CoDriverEntity{
            return CoDriverEntity(
                primaryId = _primary,
                codriverid = codriverId,
                companyId = companyId,
                userId = userId,
                modifiedAt = modifiedAt,
                startDate = startDate,
                endDate = endDate,
                isSync = isSync,
                retries = retries,
                lastRetry = lastRetry
            )
        }

        /**
         * A null list gives an empty list rather than null, and the order of the entities is kept.
         */
        fun toCoDriverList(entityList: List<CoDriverEntity>?): List<CoDriver> {
            val tmpList: MutableList<CoDriver> = ArrayList<CoDriver>()
            entityList?.apply {
                for (entity in entityList) {
                    tmpList.add(entity.toCoDriver())
                }
            }

            return tmpList
        }

        /**
         * Returns counts as [synced, not synced, failed]. Only SUCCESS, NEW_ENTRY and FAILED are
         * counted, so a row with any other status adds to no slot. A null list gives [0, 0, 0].
         * For example, statuses SUCCESS, NEW_ENTRY, FAILED and SUCCESS give [2, 1, 1].
         */
        fun getSyncCount(entityList: List<CoDriverEntity>?): LongArray {
            val ls = LongArray(3)
            if (null != entityList) {
                var synced = 0L
                var notSynced = 0L
                var corrupted = 0L

                for (entity in entityList) {
                    when (entity.isSync) {
                        SyncStatus.SUCCESS.value -> {
                            synced++
                        }

                        SyncStatus.NEW_ENTRY.value -> {
                            notSynced++
                        }

                        SyncStatus.FAILED.value -> {
                            corrupted++
                        }
                    }
                }
                ls[0] = synced
                ls[1] = notSynced
                ls[2] = corrupted
            }
            return ls
        }
    }
}
