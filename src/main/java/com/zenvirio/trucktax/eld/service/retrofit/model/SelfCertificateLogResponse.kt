/*
 * Gson model for both self-certification lists; one class serves the P and the C calls, and
 * countStat decides which dates fill pendingDates.
 */
package com.zenvirio.trucktax.eld.service.retrofit.model

import com.google.gson.annotations.SerializedName

/**
 * Dates the driver still has to certify (countStat P) or has certified (C), and the days with
 * carrier edits waiting for the driver. Also parsed with Gson from Volley answers.
 */
data class SelfCertificateLogResponse(
    @SerializedName("data") var data: SelfCertificateLogData? = null,
    @SerializedName("success") var success: Boolean? = null,
    @SerializedName("code") var code: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("errorMessage") var errorMessage: String? = null
)

/**
 * A missing key leaves a list null rather than empty, so callers have to handle both; each
 * PendingDates holds a day and its count.
 */
data class SelfCertificateLogData(
    @SerializedName("pendingDates") var pendingDates: ArrayList<PendingDates>? = null,
    @SerializedName("carrierEditedDates") var carrierEditedDates: ArrayList<CarrierEditedLogs>? = null
)
