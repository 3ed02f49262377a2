/*
 * Maps a JSON response that holds only a nullable integer status.
 */
package com.zenvirio.trucktax.eld.plus.legacyApi.response

import com.google.gson.annotations.SerializedName

data class DataRespone(
    @SerializedName("status")
    var status: Int? = null
)
