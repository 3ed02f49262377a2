/*
 * Gson model of the updateVin answer. Its fields are read-only vals, unlike most models here, and
 * data holds the updated record.
 */
package com.zenvirio.trucktax.eld.service.retrofit.model

import com.google.gson.annotations.SerializedName

/**
 * Answer of updateVin; data.vin is the VIN the server now holds for the vehicle.
 */
data class UpdateVinResponseModel(
    @SerializedName("data") val data: UpdateVinData? = null,
    @SerializedName("success") val success: Boolean? = null,
    @SerializedName("code") val code: Int? = null,
    @SerializedName("errorMessage") val errorMessage: String? = null
)

/**
 * vin and id are both null when data carries neither key.
 */
data class UpdateVinData(
    @SerializedName("vin") val vin: String? = null,
    @SerializedName("id") val id: Long? = null
)
