/*
 * Holds one driver-behaviour record for a vehicle VIN, with sync and retry counters, audit fields
 * and vehicle readings kept as nullable strings.
 */
package com.zenvirio.trucktax.eld.plus.modules.extraevents.data

/**
 * Only driverTrackId and userId are var, so only those can be reassigned after construction.
 */
data class DriverData(
    var driverTrackId: Long,
    var userId: String,
    val vehicleVin: String,
    val ssid: String?,
    val companyId: String?,
    val syncStatus: Int,
    val apiRetry: Int,
    val createdAt: String?,
    val modifiedBy: String?,
    val modifiedAt: String?,
    val hardwareType: String?,
    val eventComments: String?,
    val cruiseControlSpeed: String?,
    val cruiseControlStatus: String?,
    val throttlePosition: String?,
    val acceleratorPosition: String?,
    val brakePosition: String?,
    val seatBeltStatus: String?,
    val steeringWheelAngle: String?,
    val absStatus: String?,
    val stabilityStatus: String?,
    val brakeSystemPressure: String?,
    val isHarshAccelerating: String?,
    val isHarshBraking: String?,
    val isHarshCornering: String?,
)
