/*
 * Groups behaviour text, fuel data, creation time, user and VIN together.
 */
package com.zenvirio.trucktax.eld.plus.modules.extraevents.data

data class DriverDataAndFuelData(
    var behavior: String?,
    var fuelData: String?,
    var hardwareCreatedAt: Long?,
    var userId: Long?,
    var vinNum: String?,
)
