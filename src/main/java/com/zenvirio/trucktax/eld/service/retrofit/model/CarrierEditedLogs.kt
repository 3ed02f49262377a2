/*
 * Gson model that pairs a certification date string with a count.
 */
package com.zenvirio.trucktax.eld.service.retrofit.model

import com.google.gson.annotations.SerializedName

data class CarrierEditedLogs(
    @SerializedName("certificationDate") var certificationDate: String,
    @SerializedName("count") var count: Int,
)
