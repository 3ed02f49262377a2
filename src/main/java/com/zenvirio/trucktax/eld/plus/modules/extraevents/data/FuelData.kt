/*
 * Holds one fuel-tracking record: identifiers, sync and retry counters, audit timestamps, and
 * tank, consumption and driving-state readings, with every reading stored as a string.
 */
package com.zenvirio.trucktax.eld.plus.modules.extraevents.data

/**
 * Only fuelTrackId and userId are var and can be reassigned after construction; all other fields
 * are fixed.
 */
data class FuelData (
    var fuelTrackId: Long,
    var userId: String,
    val vehicleVin: String,
    val ssid: String,
    val companyId: String,
    val syncStatus: Int,
    val apiRetry: Int,
    val createdAt: String,
    val modifiedby: String,
    val modifiedAt: String,
    val eventComment: String,
    val fuelLevelTank1: String,
    val fuelLevelTank2: String,
    val interatedFuel: String,
    val totalFuelConsumed: String,
    val fuelRate: String,
    val idleFuelConsumed: String,
    val idleTime: String,
    val highRpmState: String,
    val unsteadyState: String,
    val enginePowerState: String,
    val accelState: String,
    val ecoState: String,
    val anticipateState: String,
    val fuelTemperature: String,
    val hardwareType: String
)
