/*
 * Maps a JSON object with a single optional fuelType string that defaults to null.
 */
package com.zenvirio.trucktax.eld.plus.legacyApi.response

import com.google.gson.annotations.SerializedName

data class Fuel(
    @SerializedName("fuelType") var fuelType: String? = null,
)
