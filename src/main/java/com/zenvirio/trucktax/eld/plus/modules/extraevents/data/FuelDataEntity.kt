/*
 * Holds one fuel-tracking record for a user and vehicle, pairing fuel levels, consumption, rate,
 * idle figures, driving-state values and temperature with sync metadata such as syncStatus and
 * apiRetry. Two companion factories build instances: one maps a FuelData field by field, and the
 * other assembles an entity from separate non-null arguments. Every measurement is kept as a
 * nullable String, so no parsing or unit conversion happens here.
 */
package com.zenvirio.trucktax.eld.plus.modules.extraevents.data

import java.io.Serializable

/**
 * As a data class, equals, hashCode and copy are generated over all 26 properties. Every property
 * has a default, so FuelDataEntity() with no arguments is valid: fuelTrackId, syncStatus and
 * apiRetry are 0, userId and vehicleVin are empty, and the rest are null. Serializable works here
 * because every property type is Long, Int or String.
 */
data class FuelDataEntity(
    val fuelTrackId: Long = 0L,
    val userId: String = "",
    val vehicleVin: String = "",
    val ssid: String? = null,
    val companyId: String? = null,
    val syncStatus: Int = 0,
    val apiRetry: Int = 0,
    val createdAt: String? = null,
    val modifiedBy: String? = null,
    val modifiedAt: String? = null,
    val eventComments: String? = null,
    val fuelLevelTank1: String? = null,
    val fuelLevelTank2: String? = null,
    val integratedFuel: String? = null,
    val totalFuelConsumed: String? = null,
    val fuelRate: String? = null,
    val idleFuelConsumed: String? = null,
    val idleTime: String? = null,
    val highRpmState: String? = null,
    val unsteadyState: String? = null,
    val enginePowerState: String? = null,
    val accelState: String? = null,
    val ecoState: String? = null,
    val anticipateState: String? = null,
    val fuelTemperature: String? = null,
    val hardwareType: String? = null
) : Serializable{
    companion object{
        /**
         * Copies each FuelData property into the constructor parameter of the same name. Three
         * source names differ: modifiedby goes to modifiedBy, eventComment to eventComments and
         * interatedFuel to integratedFuel. A property added to either class needs a matching line
         * here, or its value stays at the default.
         */
        fun fromFuelData(fuelData: FuelData): FuelDataEntity{
            return FuelDataEntity(
                  fuelTrackId = fuelData.fuelTrackId,
                  userId = fuelData.userId,
                  vehicleVin = fuelData.vehicleVin,
                  ssid = fuelData.ssid,
                  companyId = fuelData.companyId,
                  syncStatus = fuelData.syncStatus,
                  apiRetry = fuelData.apiRetry,
                  createdAt = fuelData.createdAt,
                  modifiedBy = fuelData.modifiedby,
                  modifiedAt = fuelData.modifiedAt,
                  eventComments = fuelData.eventComment,
                  fuelLevelTank1 =  fuelData.fuelLevelTank1,
                  fuelLevelTank2 =  fuelData.fuelLevelTank2,
                  integratedFuel = fuelData.interatedFuel,
                  totalFuelConsumed = fuelData.totalFuelConsumed,
                  fuelRate = fuelData.fuelRate,
                  idleFuelConsumed = fuelData.idleFuelConsumed,
                  idleTime = fuelData.idleTime,
                  highRpmState = fuelData.highRpmState,
                  unsteadyState = fuelData.unsteadyState,
                  enginePowerState = fuelData.enginePowerState,
                  accelState = fuelData.accelState,
                  ecoState = fuelData.ecoState,
                  anticipateState = fuelData.anticipateState,
                  fuelTemperature = fuelData.fuelTemperature,
                  hardwareType = fuelData.hardwareType
            )
        }
        /**
         * Despite its name, it does not copy an existing entity; it builds a new one only from its
         * arguments. Its parameters have their own order, with syncStatus first, so positional
         * callers must follow this list rather than the constructor's. All parameters are
         * non-null, so nullable fields such as ssid or fuelTemperature can only receive strings
         * through this path.
         */
        fun copyFuelData(
            syncStatus: Int,
            fuelTrackId: Long,
            userId: String,
            vehicleVin: String,
            ssid: String,
            companyId: String,
            apiRetry: Int,
            createdAt: String,
            modifiedBy: String,
            modifiedAt: String,
            eventComment: String,
            fuelLevelTank1: String,
            fuelLevelTank2: String,
            totalFuelConsumed: String,
            fuelRate: String,
            idleFuelConsumed: String,
            idleTime: String,
            highRpmState: String,
            unsteadyState: String,
            enginePowerState: String,
            accelState: String,
            ecoState: String,
            anticipateState: String,
            fuelTemperature: String,
            hardwareType: String
        ): FuelDataEntity{
           // No parameter exists for integratedFuel, so entities built here always hold null for
           // it, unlike those from fromFuelData.
           return FuelDataEntity(
               fuelTrackId = fuelTrackId,
               userId = userId,
               vehicleVin = vehicleVin,
               ssid = ssid,
               companyId = companyId,
               syncStatus = syncStatus,
               apiRetry = apiRetry,
               createdAt = createdAt,
               modifiedBy = modifiedBy,
               modifiedAt = modifiedAt,
               eventComments = eventComment,
               fuelLevelTank1 = fuelLevelTank1,
               fuelLevelTank2 = fuelLevelTank2,
               integratedFuel = null,
               totalFuelConsumed = totalFuelConsumed,
               fuelRate = fuelRate,
               idleFuelConsumed = idleFuelConsumed,
               idleTime = idleTime,
               highRpmState = highRpmState,
               unsteadyState = unsteadyState,
               enginePowerState = enginePowerState,
               accelState = accelState,
               ecoState = ecoState,
               anticipateState = anticipateState,
               fuelTemperature = fuelTemperature ,
               hardwareType = hardwareType
           )
        }
    }
}
