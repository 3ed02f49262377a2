package com.zenvirio.trucktax.eld.service.retrofit.model

import com.google.gson.annotations.SerializedName

/**
 * Answer of login and getUserDetail: code 200 with success true carries the driver in data; a
 * refused login has success false and the reason in errorMessage.
 */
data class LoginAndUserDetailPojo(
    @SerializedName("data") var data: LoginUserDetailDataPojo? = null,
    @SerializedName("success") var success: Boolean? = null,
    @SerializedName("code") var code: Long? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("errorMessage") var errorMessage: String? = null,
    @SerializedName("errorId") var errorId: String? = null
)
