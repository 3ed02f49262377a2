package com.zenvirio.trucktax.eld.service.retrofit.model

import com.google.gson.annotations.SerializedName

/**
 * One event of a carrier-edit review; homeTerminalString holds the home-terminal time in
 * milliseconds.
 */
data class CarrierEditedLogEventPojo(
    @SerializedName("eventSeqId") var eventSeqId: String? = null,
    @SerializedName("eventType") var eventType: String? = null,
    @SerializedName("eventCode") var eventCode: String? = null,
    @SerializedName("homeTerminalString") var homeTerminalString: String? = null,
    @SerializedName("vehicleMiles") var vehicleMiles: String? = null,
    @SerializedName("vehicleHours") var vehicleHours: String? = null,
    @SerializedName("recordOrigin") var recordOrigin: String? = null,
    @SerializedName("locationDescription") var locationDescription: String? = null,
    @SerializedName("eventComments") var eventComments: String? = null,
    @SerializedName("shippingNumber") var shippingNumber: String? = null,
    @SerializedName("timeZoneId") var timeZoneId: String? = null,
    @SerializedName("ssid") var ssid: String? = null,
    @SerializedName("vin") var vin: String? = null
)
