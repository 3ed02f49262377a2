/*
 * Gson model of the carrier-edit review answer. The usual envelope of success, code and messages
 * wraps one data object, and every field is nullable with a null default, so a missing key stays
 * null.
 */
package com.zenvirio.trucktax.eld.service.retrofit.model

import com.google.gson.annotations.SerializedName

/**
 * The original and the carrier-edited versions of the logs of a date range.
 */
data class CarrierEditedLogResponsePojo(
    @SerializedName("data") var data: CarrierEditedLogData? = null,
    @SerializedName("success") var success: Boolean? = null,
    @SerializedName("code") var code: Int? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("errorMessage") var errorMessage: String? = null
)

/**
 * Either list is null when its key is absent; nothing here pairs an original event with its edit,
 * though both types carry eventSeqId.
 */
data class CarrierEditedLogData(
    @SerializedName("originalLogs") var originalLogs: List<OriginalLogEventPojo>? = null,
    @SerializedName("carrierEditedLogs") var carrierEditedLogs: List<CarrierEditedLogEventPojo>? = null
)
