package com.zenvirio.trucktax.eld.plus.legacyApi.response

import com.google.gson.annotations.SerializedName

import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.SelectTractorTrailer

/**
 * The truck and trailer selections of a driver over a date range.
 */
data class SelectedTruckTrailerDateResponse(
    @SerializedName("data")
    var data: List<SelectTractorTrailer> = arrayListOf(),
    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("code")
    var code: Int? = null
)
