package com.zenvirio.trucktax.eld.plus.legacyApi.response

import com.google.gson.annotations.SerializedName

/**
 * Envelope of the v11 list answers: data is the list, success/code/errorMessage tell whether it
 * is valid.
 */
data class Response<T>(
    @SerializedName("data")
    var data: ArrayList<T> = arrayListOf(),
    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("code")
    var code: Int? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("errorMessage")
    var errorMessage: String? = null,
    @SerializedName("errorId")
    var errorId: String? = null
)
