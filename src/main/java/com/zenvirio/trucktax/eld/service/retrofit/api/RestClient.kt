/*
 * Declares the v11 endpoints as Retrofit methods that return a Call, which the caller runs or
 * enqueues itself. The paths are relative, so each is appended to the client's base URL. Every
 * method takes the device MAC and the tenant id as headers, and every call except login also takes
 * Auth_Token. Bodies are raw okhttp RequestBody values, so the caller builds the JSON and sets its
 * media type. Answers are parsed into the model classes, except the two setup calls, which hand
 * back the raw ResponseBody.
 */
package com.zenvirio.trucktax.eld.service.retrofit.api

import com.zenvirio.trucktax.eld.service.retrofit.model.CheckDriverDetailsResponse
import com.zenvirio.trucktax.eld.service.retrofit.model.DVIRFormActionResponse
import com.zenvirio.trucktax.eld.service.retrofit.model.DvirReportFor8DaysResponse
import com.zenvirio.trucktax.eld.service.retrofit.model.GPSTrackingResponse
import com.zenvirio.trucktax.eld.service.retrofit.model.LoginAndUserDetailPojo
import com.zenvirio.trucktax.eld.service.retrofit.model.ResetSuccessResponse
import com.zenvirio.trucktax.eld.service.retrofit.model.SaveFuelPurchaseResponse
import com.zenvirio.trucktax.eld.service.retrofit.model.SelfCertificateLogResponse
import com.zenvirio.trucktax.eld.service.retrofit.model.UpdateVinResponseModel
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The v11 API (ApiClient.getV11Client, base Configurations.API_V11_PATH). Headers are passed by the
 * caller; login sends no token, since it is the call that issues one.
 */
interface RestClient {
    /**
     * Login is the only call without Auth_Token; the answer's data carries oAuthtoken, which the
     * later calls send back in that header.
     */
    @POST("v11/auth/login")
    fun login(
            @Header("User-MAC") mac: String,
            @Header("TENANT_ID") tenantId: String,
            @Body loginDetails: RequestBody
    ): Call<LoginAndUserDetailPojo>

    /**
     * All three query values are non-null Strings that Retrofit URL-encodes and sends as given, so
     * the caller has to format expiredDate the way the server expects.
     */
    @GET("v11/auth/checkDriverDetails")
    fun checkDriverDetails(
            @Header("User-MAC") mac: String,
            @Header("Auth_Token") token: String,
            @Header("TENANT_ID") tenantId: String,
            @Query("userName") userName: String,
            @Query("expiredDate") expiredDate: String,
            @Query("licenseNumber") licenseNumber: String
    ): Call<CheckDriverDetailsResponse>

    /**
     * The answer has no data part; success and code alone tell whether the reset worked, and
     * errorMessage says why it did not.
     */
    @POST("v11/auth/resetPassword")
    fun resetPassword(
            @Header("User-MAC") mac: String,
            @Header("Auth_Token") token: String,
            @Header("TENANT_ID") tenantId: String,
            @Body details: RequestBody
    ): Call<ResetSuccessResponse>

    /**
     * It shares LoginAndUserDetailPojo with login, so the same code can read a fresh login and a
     * refreshed user detail.
     */
    @GET("v11/auth/getUserDetail")
    fun getUserDetail(
            @Header("User-MAC") mac: String,
            @Header("Auth_Token") token: String,
            @Header("TENANT_ID") tenantId: String
    ): Call<LoginAndUserDetailPojo>

    /**
     * countStat "P" lists the dates still to certify, "C" the certified ones.
     */
    @GET("v11/Submission/getSelfCertificationLogsByUser")
    fun getSelfCertificationLogsByUser(
            @Header("User-MAC") mac: String,
            @Header("Auth_Token") token: String,
            @Header("TENANT_ID") tenantId: String,
            @Query("userId") userId: Int,
            @Query("countStat") countStat: String
    ): Call<SelfCertificateLogResponse>

    /**
     * The body is the complete DVIR as JSON; the caller keeps the returned data.id to match its
     * local copy with the server record.
     */
    @POST("v11/Dvir/dvirFormActions")
    fun dvirFormAction(
            @Header("User-MAC") mac: String,
            @Header("Auth_Token") token: String,
            @Header("TENANT_ID") tenantId: String,
            @Body dvir: RequestBody
    ): Call<DVIRFormActionResponse>

    /**
     * userId is an Int here, while GetDVIRData carries userId as a Long, so the caller narrows it
     * before the call.
     */
    @GET("v11/Dvir/getDvirReportFor8Days")
    fun getDvirReportFor8Days(
            @Header("User-MAC") mac: String,
            @Header("Auth_Token") token: String,
            @Header("TENANT_ID") tenantId: String,
            @Query("userId") userId: Int
    ): Call<DvirReportFor8DaysResponse>

    /**
     * The form goes as a raw JSON body, and SaveFuelPurchaseResponse returns the id that the
     * server gave it.
     */
    @POST("v11/Eld/saveFuelPurchaseForm")
    fun saveFuelPurchase(
            @Header("User-MAC") mac: String,
            @Header("Auth_Token") token: String,
            @Header("TENANT_ID") tenantId: String,
            @Body fuelPurchase: RequestBody
    ): Call<SaveFuelPurchaseResponse>

    /**
     * One tracking point per body; the answer's data.status tells whether the point was stored.
     */
    @POST("v11/EventLog/saveGPSTracking")
    fun saveGPSTracking(
            @Header("User-MAC") mac: String,
            @Header("Auth_Token") token: String,
            @Header("TENANT_ID") tenantId: String,
            @Body gpsPoint: RequestBody
    ): Call<GPSTrackingResponse>

    /**
     * The answer is a raw ResponseBody, so the caller reads and parses it itself and must close it
     * to free the connection.
     */
    @POST("v11/Eld/saveSetupDetails")
    fun saveSetupDetails(
            @Header("User-MAC") mac: String,
            @Header("Auth_Token") token: String,
            @Header("TENANT_ID") tenantId: String,
            @Body setup: RequestBody
    ): Call<ResponseBody>

    /**
     * It returns raw JSON like saveSetupDetails, so the same closing rule holds.
     */
    @GET("v11/Eld/getEldSetupDetails")
    fun getELDSetupDetails(
            @Header("User-MAC") mac: String,
            @Header("Auth_Token") token: String,
            @Header("TENANT_ID") tenantId: String
    ): Call<ResponseBody>

    /**
     * The body carries the new VIN, and the answer returns the VIN and record id that the server
     * kept.
     */
    @POST("v11/Eld/updateVin")
    fun updateVin(
            @Header("User-MAC") mac: String,
            @Header("Auth_Token") token: String,
            @Header("TENANT_ID") tenantId: String,
            @Body vin: RequestBody
    ): Call<UpdateVinResponseModel>
}
