package com.zenvirio.trucktax.eld.service.retrofit.model

import com.google.gson.annotations.SerializedName

/**
 * Answer of resetPassword; success with code 200 means the new password is stored.
 */
data class ResetSuccessResponse(
    @SerializedName("success") var success: Boolean? = null,
    @SerializedName("code") var code: Long? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("errorMessage") var errorMessage: String? = null,
    @SerializedName("errorId") var errorId: String? = null
)
