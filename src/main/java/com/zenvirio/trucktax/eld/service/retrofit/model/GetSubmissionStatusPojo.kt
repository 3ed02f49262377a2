package com.zenvirio.trucktax.eld.service.retrofit.model

import com.google.gson.annotations.SerializedName

/**
 * State of a roadside-inspection transfer, looked up by its tokenizer.
 */
data class GetSubmissionStatusPojo(
    @SerializedName("data") var data: SubmissionStatus? = null,
    @SerializedName("success") var success: Boolean? = null,
    @SerializedName("code") var code: Int? = null,
    @SerializedName("errorMessage") var errorMessage: String? = null
)

data class SubmissionStatus(
    @SerializedName("status") var status: String? = null,
    @SerializedName("tokenizer") var tokenizer: String? = null
)
