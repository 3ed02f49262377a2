/*
 * Gson envelope for Repository.getAccessoriesTypeList, adding status and error fields to
 * AccessoryData.
 */
package com.zenvirio.trucktax.eld.plus.legacyApi.response

import com.google.gson.annotations.SerializedName

/**
 * data starts as an empty AccessoryData, staying non-null unless the JSON gives null.
 */
data class AccessoryResponse(
    @SerializedName("data")
    var data: AccessoryData? = AccessoryData(),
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
