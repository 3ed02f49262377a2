/*
 * Gson model of the fuel-purchase answer. success is a non-null Boolean that defaults to false, so
 * an answer without it reads as a failure.
 */
package com.zenvirio.trucktax.eld.service.retrofit.model

import com.google.gson.annotations.SerializedName

/**
 * Answer of saveFuelPurchaseForm; data.id is the server id of the purchase.
 */
data class SaveFuelPurchaseResponse(
    @SerializedName("data") var data: SaveFuelPurchaseData? = null,
    @SerializedName("success") var success: Boolean = false,
    @SerializedName("code") var code: Int? = null,
    @SerializedName("errorMessage") var errorMessage: String? = null
)

/**
 * id stays null when the server sends none.
 */
data class SaveFuelPurchaseData(
    @SerializedName("id") var id: Long? = null
)
