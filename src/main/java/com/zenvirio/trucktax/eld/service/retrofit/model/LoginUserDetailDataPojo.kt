package com.zenvirio.trucktax.eld.service.retrofit.model

import com.google.gson.annotations.SerializedName

/**
 * The driver, company and settings sent at login. mode and password are set by the app itself
 * (online/offline login), not by the server. driverId is the login id.
 */
data class LoginUserDetailDataPojo(
    @SerializedName("userId") var userId: Long? = null,
    @SerializedName("driverId") var driverId: String? = null,
    @SerializedName("userName") var userName: String? = null,
    @SerializedName("password") var password: String? = null,
    @SerializedName("mode") var mode: String? = null,
    @SerializedName("driverFirstName") var driverFirstName: String? = null,
    @SerializedName("driverLastName") var driverLastName: String? = null,
    @SerializedName("companyId") var companyId: Long? = null,
    @SerializedName("companyName") var companyName: String? = null,
    @SerializedName("companyAddress") var companyAddress: String? = null,
    @SerializedName("yardAddress") var yardAddress: String? = null,
    @SerializedName("dotNumber") var dotNumber: String? = null,
    @SerializedName("exemptStatus") var exemptStatus: String? = null,
    @SerializedName("specialCategories") var specialCategories: String? = null,
    @SerializedName("vehicleTrackingDuration") var vehicleTrackingDuration: Long = 0,
    @SerializedName("preTripPostTripMandatory") var preTripPostTripMandatory: String? = null,
    @SerializedName("homeTerminalTimeZoneId") var homeTerminalTimeZoneId: String? = null,
    @SerializedName("hosNotificationEmailMandatory") var hosNotificationEmailMandatory: String? = null,
    @SerializedName("hosNotificationEmail") var hosNotificationEmail: String? = null,
    @SerializedName("baseLat") var baseLat: String? = null,
    @SerializedName("baseLong") var baseLong: String? = null,
    @SerializedName("ruleId") var ruleId: String? = null,
    @SerializedName("ruleIdCanada") var ruleIdCanada: String? = null,
    @SerializedName("licenseNumber") var licenseNumber: String? = null,
    @SerializedName("licenseState") var licenseState: String? = null,
    @SerializedName("unitOfMeasure") var unitOfMeasure: String? = null,
    @SerializedName("deviceType") var deviceType: String? = null,
    @SerializedName("oAuthtoken") var oAuthtoken: String? = null,
    @SerializedName("force_update_app_version_android") var force_update_app_version_android: String? = null,
    @SerializedName("is_migrated") var is_migrated: Boolean = false,
    @SerializedName("user_manual_android") var user_manual_android: String? = null
)
