/*
 * Gson model of the driver-details reply: a DriverData payload with success, code, message and
 * error fields. Gson can still leave these non-null fields null when a key is missing.
 */
package com.zenvirio.trucktax.eld.service.retrofit.model

import com.google.gson.annotations.SerializedName

data class CheckDriverDetailsResponse(
    @SerializedName("data") var data: DriverData,
    @SerializedName("success") var success: Boolean,
    @SerializedName("code") var code: Int,
    @SerializedName("message") var message: String,
    @SerializedName("errorMessage") var errorMessage: String,
    @SerializedName("errorId") var errorId: String
)
