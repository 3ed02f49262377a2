/*
 * Stores drivers in the Room table "driver" and converts rows to and from the `Driver` model. Both
 * factory functions stamp `lastSynced` with the current clock time, so it records when a row was
 * last built from app data. `toDriver` drops `lastSynced` and passes a constant `true` in the
 * sixth position.
 */
package com.zenvirio.trucktax.eld.plus.modules.codriver.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "driver")
class DriverEntity(
    val userId: Int = 0,
    val driverFirstName: String = "",
    val driverLastName: String = "",
    val driverId: String = "",
    val isSelected: Boolean = false,
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val lastSynced: Long = 0,
) : Serializable {
    companion object {
        /**
         * Keeps the caller's `id`. With `autoGenerate`, an id of 0 tells Room to assign a new key
         * on insert.
         */
        fun fromDriver(driver: Driver): DriverEntity {
            return DriverEntity(
                driver.userId,
                driver.driverFirstName,
                driver.driverLastName,
                driver.driverId,
                driver.isSelected,
                id = driver.id,
                lastSynced = System.currentTimeMillis()
            )
        }
        /**
         * Builds an entity from separate values instead of a `Driver`, and also refreshes
         * `lastSynced`.
         */
        fun copyDriver(userId: Int,driverFirstName: String,driverLastName: String,driverId: String,isSelected: Boolean,id: Long): DriverEntity {
            return DriverEntity(
                userId =userId,
                driverFirstName = driverFirstName,
                driverLastName = driverLastName,
                driverId = driverId,
                isSelected = isSelected,
                id = id,
                lastSynced = System.currentTimeMillis()
            )
        }
        /**
         * A null input gives an empty list rather than null. The order of the input is kept.
         */
        fun toDriverList(entityList: List<DriverEntity>?): List<Driver> {
            val driver = mutableListOf<Driver>()
            entityList?.forEach {
                driver.add(it.toDriver())
            }
            return driver
        }
    }
    fun toDriver(): Driver {
        return Driver(
            userId,
            driverFirstName,
            driverLastName,
            driverId,
            isSelected,
            true,
            id
        )
    }
}
