package com.zenvirio.trucktax.eld.service.retrofit.model

import com.google.gson.annotations.SerializedName

/**
 * The driver's answer to one carrier-edited log: accepted stays null until the driver decides.
 */
data class PostCarrierEditedLogs(
    @SerializedName("logId") var logId: Int = 0,
    @SerializedName("accepted") var isAccepted: Boolean? = null
)
