package com.zenvirio.trucktax.eld.plus.legacyApi.response

import com.google.gson.annotations.SerializedName

/**
 * Answer of a queued call (e.g. updateRuleByDriver): data.status above 0 means it was applied.
 */
data class OtherApiResponse(
    @SerializedName("data")
    var data: DataRespone? = null,
    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("code")
    var code: Int? = null
)
