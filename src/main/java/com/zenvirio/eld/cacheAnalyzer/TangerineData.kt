/*
 * Holds one record of position, time, engine and vehicle readings that kotlinx.serialization can
 * encode and decode; every field is nullable and mutable.
 */
package com.zenvirio.eld.cacheAnalyzer

import kotlinx.serialization.Serializable

@Serializable
data class TangerineData(
    var altitude: String?,
    var courseDegree: String?,
    var engineStatus: Int?,

    var latitude: String?,
    var longitude: String?,
    var sequenceNum: Long?,

    var trackTime: Long?,

    var trackTimeUTC: Long?,

    var userId: String?,
    var vehicleHours: Double?,
    var vehicleMiles: Long?,
    var vehicleRPM: Int?,
    var vehicleSpeed: Int?,
    var vin: String?,
    var eventType: Int?
)
