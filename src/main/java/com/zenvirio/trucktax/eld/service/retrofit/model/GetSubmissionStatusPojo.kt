/*
 * Gson model of the transfer-status answer. The envelope carries success, code and errorMessage,
 * the transfer sits in data, and, unlike most answers, there is no message field.
 */
package com.zenvirio.trucktax.eld.service.retrofit.model

import com.google.gson.annotations.SerializedName

/**
 * State of a roadside-inspection transfer, looked up by its tokenizer: status Processing,
 * Completed, Success or Error, with the app's and FMCSA's messages.
 */
data class GetSubmissionStatusPojo(
    @SerializedName("data") var data: SubmissionStatus? = null,
    @SerializedName("success") var success: Boolean? = null,
    @SerializedName("code") var code: Int? = null,
    @SerializedName("errorMessage") var errorMessage: String? = null
)

/**
 * All four fields are nullable text, so status needs a null check before it is compared with
 * Processing, Completed, Success or Error.
 */
data class SubmissionStatus(
    @SerializedName("status") var status: String? = null,
    @SerializedName("tokenizer") var tokenizer: String? = null,
    @SerializedName("localMessage") var localMessage: String? = null,
    @SerializedName("fmcsaMessage") var fmcsaMessage: String? = null
)
