/*
 * Gson model of a list reply; because every parameter has a default, a reply without a "data" key
 * leaves an empty list rather than null.
 */
package com.zenvirio.trucktax.eld.plus.framework.network

import com.google.gson.annotations.SerializedName

class ApiResponse<T>(
    @SerializedName("data")
    var data: ArrayList<T> = ArrayList(),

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
