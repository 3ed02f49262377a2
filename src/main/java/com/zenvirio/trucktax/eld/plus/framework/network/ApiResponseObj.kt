/*
 * Same envelope as ApiResponse but with a single Data object; when the reply omits "data", the
 * default Data() with all fields null remains.
 */
package com.zenvirio.trucktax.eld.plus.framework.network

import com.google.gson.annotations.SerializedName

class ApiResponseObj(
    @SerializedName("data")
    var data: Data? = Data(),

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
