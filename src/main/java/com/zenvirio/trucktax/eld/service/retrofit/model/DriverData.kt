package com.zenvirio.trucktax.eld.service.retrofit.model

import com.google.gson.annotations.SerializedName

/**
 * The driver found by checkDriverDetails; the app only checks that the call succeeded.
 */
data class DriverData(
    @SerializedName("userName") var userName: String? = null,
    @SerializedName("licenseNumber") var licenseNumber: String? = null
)
