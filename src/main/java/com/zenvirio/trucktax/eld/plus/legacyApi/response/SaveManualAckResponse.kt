package com.zenvirio.trucktax.eld.plus.legacyApi.response

import com.google.gson.annotations.SerializedName

/**
 * Answer of saveManualAck; the app does not read it.
 */
data class SaveManualAckResponse(
    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("code")
    var code: Int? = null,
    @SerializedName("errorMessage")
    var errorMessage: String? = null
)
