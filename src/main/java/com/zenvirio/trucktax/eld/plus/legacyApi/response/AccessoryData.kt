/*
 * Gson model holding the accessory list and a separately parsed listSize count.
 */
package com.zenvirio.trucktax.eld.plus.legacyApi.response

import com.google.gson.annotations.SerializedName

data class AccessoryData(
    @SerializedName("accessoryList")
    var accessoryList: ArrayList<Accessory> = arrayListOf(),
    @SerializedName("listSize")
    var listSize: Int? = null
)
