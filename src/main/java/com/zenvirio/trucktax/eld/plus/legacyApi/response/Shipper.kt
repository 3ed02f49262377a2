package com.zenvirio.trucktax.eld.plus.legacyApi.response

import com.google.gson.annotations.SerializedName

/**
 * One shipper of the company; the names are those of the local shipper table, which reads it back
 * with Gson.
 */
data class Shipper(
    @SerializedName("shipperId")
    var shipperId: Long? = null,
    @SerializedName("referenceCode")
    var referenceCode: String? = null,
    @SerializedName("shipperName")
    var shipperName: String? = null,
    @SerializedName("country")
    var country: String? = null,
    @SerializedName("state")
    var state: String? = null,
    @SerializedName("city")
    var city: String? = null,
    @SerializedName("address")
    var address: String? = null,
    @SerializedName("zip")
    var zip: String? = null,
    @SerializedName("modifiedAt")
    var modifiedAt: Long? = null
)
