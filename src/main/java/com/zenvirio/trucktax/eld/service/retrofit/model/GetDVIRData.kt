package com.zenvirio.trucktax.eld.service.retrofit.model

import com.google.gson.annotations.SerializedName

/**
 * One DVIR from the server; written back to JSON with Gson and read by key, so the names must stay
 * the DVIR keys.
 */
data class GetDVIRData(
    @SerializedName("id") var id: Long? = null,
    @SerializedName("userId") var userId: Long? = null,
    @SerializedName("companyId") var companyId: Long? = null,
    @SerializedName("tripType") var tripType: String? = null,
    @SerializedName("odometerReading") var odometerReading: String? = null,
    @SerializedName("latitude") var latitude: String? = null,
    @SerializedName("longitude") var longitude: String? = null,
    @SerializedName("truckNo") var truckNo: String? = null,
    @SerializedName("trailerNo") var trailerNo: String? = null,
    @SerializedName("remarks") var remarks: String? = null,
    @SerializedName("driverSignature") var driverSignature: String? = null,
    @SerializedName("createdAt") var createdAt: Long? = null,
    @SerializedName("modifiedAt") var modifiedAt: Long? = null,
    @SerializedName("dvirDate") var dvirDate: String? = null,
    @SerializedName("homeTerminalDate") var homeTerminalDate: String? = null,
    @SerializedName("accessoriesName") var accessoriesName: String? = null,
    @SerializedName("defectStatus") var defectStatus: String? = null,
    @SerializedName("locationAddress") var locationAddress: String? = null,
    @SerializedName("trailerSealNumber") var trailerSealNumber: String? = null,
    @SerializedName("activeStatus") var activeStatus: String? = null,
    @SerializedName("createdBy") var createdBy: String? = null,
    @SerializedName("modifiedBy") var modifiedBy: String? = null,
    @SerializedName("tpat") var tpat: String? = null,
    @SerializedName("tpatAccessories") var tpatAccessories: String? = null
)
