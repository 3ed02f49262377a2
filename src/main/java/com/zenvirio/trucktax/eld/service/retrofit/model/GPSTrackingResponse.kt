/*
 * Gson model of the GPS-point answer. Unlike the other answers, data is non-null with an empty
 * default, so a missing key gives status 0.
 */
package com.zenvirio.trucktax.eld.service.retrofit.model

import com.google.gson.annotations.SerializedName

/**
 * Answer of saveGPSTracking; data.status above 0 means the point was stored.
 */
data class GPSTrackingResponse(
    @SerializedName("data") val data: GPSTrackingData = GPSTrackingData(),
    @SerializedName("success") val success: Boolean? = null,
    @SerializedName("code") val code: Int? = null,
    @SerializedName("message") val message: String? = null
)

/**
 * A default of 0 falls below the stored threshold, so an answer without status reads as not
 * stored.
 */
data class GPSTrackingData(
    @SerializedName("status") val status: Long = 0
)
