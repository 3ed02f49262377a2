/*
 * Gson model with one nullable id, which stays null when the JSON has no id key.
 */
package com.zenvirio.trucktax.eld.service.retrofit.model

import com.google.gson.annotations.SerializedName

data class DVIRFormActionData(
    @SerializedName("id") val id: Int?)
