package com.zenvirio.trucktax.eld.service.retrofit.model

import com.google.gson.annotations.SerializedName

/**
 * The driver's DVIRs of the last eight days.
 */
data class DvirReportFor8DaysResponse(
    @SerializedName("data") var data: ArrayList<GetDVIRData>? = null,
    @SerializedName("success") var success: Boolean? = null,
    @SerializedName("code") var code: Int? = null
)
