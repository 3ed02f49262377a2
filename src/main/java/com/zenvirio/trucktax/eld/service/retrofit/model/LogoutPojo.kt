package com.zenvirio.trucktax.eld.service.retrofit.model

import com.google.gson.annotations.SerializedName

/**
 * Answer of the logout call; logoutStatus true when the session was closed.
 */
data class LogoutPojo(
    @SerializedName("logoutStatus") var logoutStatus: Boolean? = null
)
