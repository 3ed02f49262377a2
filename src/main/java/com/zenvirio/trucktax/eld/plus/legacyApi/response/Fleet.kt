/*
 * Describes one fleet vehicle as Gson reads and writes it: its identifiers, registration state and
 * country, audit fields, and ELD and external equipment links.
 */
package com.zenvirio.trucktax.eld.plus.legacyApi.response

import com.google.gson.annotations.SerializedName

/**
 * The property country maps to JSON key countryCode. createdAt defaults to the current epoch
 * milliseconds when an instance is built without it, modifiedAt defaults to zero and strings
 * default to empty.
 */
data class Fleet(
    @SerializedName("vin") var vin: String? = "",
    @SerializedName("truckNo") var truckNo: String? = "",
    @SerializedName("plateNumber") var plateNumber: String? = "",
    @SerializedName("id") var id: Int? = 0,
    @SerializedName("vehicleType") var vehicleType: String? = "",
    @SerializedName("countryCode") var country: String? = "",
    @SerializedName("state") var state: String? = "",
    @SerializedName("stateCode") var stateCode: String? = "",
    @SerializedName("createdBy") var createdBy: String? = "",
    @SerializedName("createdAt") var createdAt: Long? = System.currentTimeMillis(),
    @SerializedName("modifiedBy") var modifiedBy: String? = "",
    @SerializedName("modifiedAt") var modifiedAt: Long? = 0,
    @SerializedName("externalEquipmentId") var externalEquipmentId: String? = "",
    @SerializedName("eldId") var eldId: String? = "",
    @SerializedName("validationStatus") var validationStatus: String? = "",
)
