package com.zenvirio.trucktax.eld.plus.legacyApi.response

import com.google.gson.annotations.SerializedName

/**
 * Answer of saveNotification; success true means the alert was stored.
 */
data class SaveProactiveAlertNotification(
    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("code")
    var code: Int? = null,
    @SerializedName("errorMessage")
    var errorMessage: String? = null
)
