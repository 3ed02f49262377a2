/*
 * Maps the JSON "status" key onto a Kotlin property named success.
 */
package com.zenvirio.trucktax.eld.plus.legacyApi.response

import com.google.gson.annotations.SerializedName

data class DataStatus(
    @SerializedName("status")
    var success: Int? = null
)
