package com.zenvirio.trucktax.eld.plus.legacyApi.response

import com.google.gson.annotations.SerializedName

/**
 * The driver's load sheets; data.loadSheet is the list.
 */
data class LoadSheetResponse(
    @SerializedName("data")
    var data: Data? = null,
    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("code")
    var code: Int? = null,
    @SerializedName("errorMessage")
    var errorMessage: String? = null
)
