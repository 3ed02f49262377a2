package com.zenvirio.trucktax.eld.plus.legacyApi.response

import com.google.gson.annotations.SerializedName

/**
 * One state or province; countryCode is "US" or "CA".
 */
data class State(
    @SerializedName("countryCode")
    var countryCode: String? = null,
    @SerializedName("stateCode")
    var stateCode: String? = null,
    @SerializedName("stateName")
    var stateName: String? = null
)
