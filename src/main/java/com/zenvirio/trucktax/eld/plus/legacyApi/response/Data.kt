/*
 * Gson maps a response payload holding LoadSheet entries with their availability count, user id
 * and last-modified value.
 */
package com.zenvirio.trucktax.eld.plus.legacyApi.response

import com.google.gson.annotations.SerializedName
import com.zenvirio.trucktax.eld.plus.modules.loadsheet.data.LoadSheet

/**
 * Every parameter has a default, so JSON keys that are absent leave null numbers and an empty
 * list.
 */
data class Data(
    @SerializedName("listAvailable")
    var listAvailable: Int? = null,
    @SerializedName("loadSheet")
    var loadSheet: ArrayList<LoadSheet> = arrayListOf(),
    @SerializedName("userId")
    var userId: Int? = null,
    @SerializedName("lastModified")
    var lastModified: Int? = null
)
