/*
 * Gson model of one accessory with its vehicle type and inspection points.
 */
package com.zenvirio.trucktax.eld.plus.legacyApi.response

import com.google.gson.annotations.SerializedName

/**
 * When built without arguments, inspectionPoints starts empty rather than null.
 */
data class Accessory(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("accessory")
    var accessory: String? = null,
    @SerializedName("vehicleType")
    var vehicleType: String? = null,
    @SerializedName("inspectionPoints")
    var inspectionPoints: ArrayList<InspectionPoints> = arrayListOf()
)
