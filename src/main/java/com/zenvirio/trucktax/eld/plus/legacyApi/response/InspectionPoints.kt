package com.zenvirio.trucktax.eld.plus.legacyApi.response

import com.google.gson.annotations.SerializedName

/**
 * One inspection point of a DVIR accessory.
 */
data class InspectionPoints(
    @SerializedName("inspectionId")
    var inspectionId: Int? = null,
    @SerializedName("inspectionDescription")
    var inspectionDescription: String? = null,
    @SerializedName("inspectionType")
    var inspectionType: String? = null
)
