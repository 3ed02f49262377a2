/*
 * Room row for a proactive violation, with conversions to and from the plain ProactiveViolation
 * model. The entity adds lastRetry, defaults isSync to SyncStatus.NEW_ENTRY.value, and is
 * Serializable. Both conversions pass most fields by position, so the constructor order in the two
 * classes must stay aligned. lastRetry never reaches the model, and retries is carried in neither
 * direction.
 */
package com.zenvirio.trucktax.eld.plus.modules.proactive.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.zenvirio.trucktax.eld.plus.framework.constants.SyncStatus

import java.io.Serializable

@Entity(tableName = "ProactiveViolation")
class ProactiveViolationEntity constructor(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    val userId: Int,
    val createdAt: Long,
    val violationType: Int,
    val notificationDescription: String = "",
    val locationLat: String = "",
    val locationLong: String = "",
    val locationDescription: String = "",
    val speed: String = "",
    val engineHours: String = "",
    val odometerReadingMiles: String = "",
    val odometerReadingKms: String = "",
    val lastRetry: Long = 0,
    val retries: Int = 0,
    val isSync: Int = SyncStatus.NEW_ENTRY.value
) : Serializable {

    /**
     * Keeps id and isSync but leaves the model's retries at its default of 0; for example, an
     * entity with retries 3 yields a model with retries 0.
     */
    fun toProactiveViolation() = ProactiveViolation(
        id, userId, createdAt, violationType, notificationDescription, locationLat,
        locationLong, locationDescription, speed, engineHours, odometerReadingMiles, odometerReadingKms, isSync = isSync
    )


    companion object {

        // Builds an entity from the model with lastRetry and retries left at 0; with autoGenerate,
        // an id of 0 makes Room assign a new key on insert.
        fun formProactiveViolation(
            proactiveViolation: ProactiveViolation
        ) = ProactiveViolationEntity(
            proactiveViolation.id,
            proactiveViolation.userId,
            proactiveViolation.createdAt,
            proactiveViolation.violationType,
            proactiveViolation.notificationDescription,
            proactiveViolation.locationLat,
            proactiveViolation.locationLong,
            proactiveViolation.locationDescription,
            proactiveViolation.speed,
            proactiveViolation.engineHours,
            proactiveViolation.odometerReadingMiles,
            proactiveViolation.odometerReadingKms,
            isSync = proactiveViolation.isSync
        )


        // Full named copy that sets every column, including lastRetry and retries; isSync comes
        // first in this parameter list, unlike in the constructor, so positional callers must
        // follow this order.
        fun copyProactiveViolation(
            isSync: Int,
            id: Int,
            userId: Int,
            createdAt: Long,
            violationType: Int,
            notificationDescription: String,
            locationLat: String,
            locationLong: String,
            locationDescription: String,
            speed: String,
            engineHours: String,
            odometerReadingMiles: String,
            odometerReadingKms: String,
            lastRetry: Long,
            retries: Int
        ) = ProactiveViolationEntity(
            id = id,
            userId = userId,
            createdAt = createdAt,
            violationType = violationType,
            notificationDescription = notificationDescription,
            locationLat = locationLat,
            locationLong = locationLong,
            locationDescription = locationDescription,
            speed = speed,
            engineHours = engineHours,
            odometerReadingMiles = odometerReadingMiles,
            odometerReadingKms = odometerReadingKms,
            lastRetry = lastRetry,
            retries = retries,
            isSync = isSync

        )
    }
}
