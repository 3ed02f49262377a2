package com.zenvirio.trucktax.eld.service.retrofit.model

import com.google.gson.annotations.SerializedName

/**
 * Answer of a DVIR save/update; data.id is the server id of the DVIR.
 */
data class DVIRFormActionResponse(
    @SerializedName("data") var data: DVIRFormActionData? = null,
    @SerializedName("success") var success: Boolean? = null,
    @SerializedName("code") var code: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("errorMessage") var errorMessage: String? = null
)
