package com.zenvirio.trucktax.eld.service.retrofit.model

import com.google.gson.annotations.SerializedName

/**
 * One day of the self-certification lists; certificationDate is MM/dd/yyyy.
 */
data class PendingDates(
    @SerializedName("certificationDate") var certificationDate: String? = null,
    @SerializedName("count") var count: Int? = null
)
