package com.zenvirio.trucktax.eld.service.retrofit.model

import com.google.gson.annotations.SerializedName

/**
 * One event as the server keeps it: times (eventDateTimeString, homeTerminalString) in
 * milliseconds as text, vehicleKM the odometer.
 */
data class GetDriverDutyForDayPojo(
    @SerializedName("eventSeqId") var eventSeqId: String? = null,
    @SerializedName("eventResetSeqId") var eventResetSeqId: String? = null,
    @SerializedName("user") var user: String? = null,
    @SerializedName("recordStatus") var recordStatus: String? = null,
    @SerializedName("recordOrigin") var recordOrigin: String? = null,
    @SerializedName("eventType") var eventType: String? = null,
    @SerializedName("eventCode") var eventCode: String? = null,
    @SerializedName("eventDateTimeString") var eventDateTimeString: String? = null,
    @SerializedName("vehicleKM") var vehicleKM: String? = null,
    @SerializedName("vehicleMiles") var vehicleMiles: String? = null,
    @SerializedName("vehicleHours") var vehicleHours: String? = null,
    @SerializedName("latitude") var latitude: String? = null,
    @SerializedName("longitude") var longitude: String? = null,
    @SerializedName("eventComments") var eventComments: String? = null,
    @SerializedName("locationDescription") var locationDescription: String? = null,
    @SerializedName("homeTerminalString") var homeTerminalString: String? = null,
    @SerializedName("ssid") var ssid: String? = null,
    @SerializedName("vin") var vin: String? = null,
    @SerializedName("shippingNumber") var shippingNumber: String? = null,
    @SerializedName("timeZoneId") var timeZoneId: String? = null,
    @SerializedName("firmwareVersion") var firmwareVersion: String? = null,
    @SerializedName("malFunDesc") var malFunDesc: String? = null,
    @SerializedName("malFunStat") var malFunStat: String? = null,
    @SerializedName("sequenceNumber") var sequenceNumber: String? = null,
    @SerializedName("timeStampUtc") var timeStampUtc: String? = null,
    @SerializedName("eventSource") var eventSource: String? = null,
    @SerializedName("annotateStatus") var annotateStatus: Boolean? = false,
    @SerializedName("malFuncIndicator") var malFuncIndicator: Boolean? = false,
    @SerializedName("dTCIndicator") var dTCIndicator: Boolean? = false
)
