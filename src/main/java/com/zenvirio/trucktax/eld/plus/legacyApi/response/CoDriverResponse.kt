/*
 * Gson envelope returned by Repository.getCodriver, holding one CoDriver plus status and error
 * fields.
 */
package com.zenvirio.trucktax.eld.plus.legacyApi.response

import com.google.gson.annotations.SerializedName
import com.zenvirio.trucktax.eld.plus.modules.codriver.data.CoDriver

/**
 * Unlike the accessory envelope, data defaults to null, so callers must handle its absence.
 */
class CoDriverResponse(

    @SerializedName("data")
    var data: CoDriver? = null,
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
