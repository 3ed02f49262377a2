/*
 * Plain model of a proactive violation, used as the request body and as the DAO's read type;
 * unlike the entity, it has no lastRetry.
 */
package com.zenvirio.trucktax.eld.plus.modules.proactive.data

import androidx.room.PrimaryKey

class ProactiveViolation constructor(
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
    var retries: Int = 0,
    var isSync: Int = 0
)
