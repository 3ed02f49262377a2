package com.zenvirio.trucktax.eld.service.retrofit.model

import com.google.gson.annotations.SerializedName

/**
 * The driver's events of a day, a date range or one id; data is mutable so that two answers can be
 * joined.
 */
data class GetDriverDutyForDayResponsePojo(
    @SerializedName("data") var data: MutableList<GetDriverDutyForDayPojo>? = null,
    @SerializedName("success") var success: Boolean? = null,
    @SerializedName("code") var code: Int = 0,
    @SerializedName("message") var message: String? = null,
    @SerializedName("errorMessage") var errorMessage: String? = null
)
