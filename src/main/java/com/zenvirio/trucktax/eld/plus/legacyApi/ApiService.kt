/*
 * Declares the Retrofit endpoints of the v11 back end and a factory that builds the client for
 * them. Each method returns a cold RxJava Observable, so the HTTP call runs only when the
 * Observable is subscribed to. Requests pass first through HeaderInterceptor, which attaches the
 * auth and device headers from its shared static fields, and then through LogInterceptor, which
 * logs traffic and reacts to 401 replies. Those fields must therefore be set before the first
 * call. Transport failures come back as synthetic 999 responses, which the Rx adapter emits as
 * HttpException errors because they are not 2xx.
 */
package com.zenvirio.trucktax.eld.plus.legacyApi

import android.content.Context

import com.zenvirio.trucktax.eld.common.Configurations
import com.zenvirio.trucktax.eld.plus.framework.network.ApiResponseObj
import com.zenvirio.trucktax.eld.plus.legacyApi.response.AccessoryResponse
import com.zenvirio.trucktax.eld.plus.legacyApi.response.CoDriverResponse
import com.zenvirio.trucktax.eld.plus.legacyApi.response.Fleet
import com.zenvirio.trucktax.eld.plus.legacyApi.response.Fuel
import com.zenvirio.trucktax.eld.plus.legacyApi.response.LoadSheetResponse
import com.zenvirio.trucktax.eld.plus.legacyApi.response.OtherApiResponse
import com.zenvirio.trucktax.eld.plus.legacyApi.response.Response
import com.zenvirio.trucktax.eld.plus.legacyApi.response.Rule
import com.zenvirio.trucktax.eld.plus.legacyApi.response.SaveManualAckResponse
import com.zenvirio.trucktax.eld.plus.legacyApi.response.SaveProactiveAlertNotification
import com.zenvirio.trucktax.eld.plus.legacyApi.response.Shipper
import com.zenvirio.trucktax.eld.plus.legacyApi.response.State
import com.zenvirio.trucktax.eld.plus.modules.codriver.data.CoDriverReq
import com.zenvirio.trucktax.eld.plus.modules.codriver.data.Driver
import com.zenvirio.trucktax.eld.service.retrofit.model.CarrierEditedLogResponsePojo
import com.zenvirio.trucktax.eld.service.retrofit.model.CertifyCarrierEditsLogRequest
import com.zenvirio.trucktax.eld.service.retrofit.model.GetDriverDutyForDayResponsePojo
import com.zenvirio.trucktax.eld.service.retrofit.model.GetSubmissionStatusPojo

import io.reactivex.rxjava3.core.Observable

import okhttp3.OkHttpClient
import okhttp3.RequestBody

import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiService {

    @GET("v11/Eld/getStateList")
    fun getStateList(): Observable<Response<State>>

    @PUT
    fun getOtherAPI(@Url url: String, @Body body: RequestBody): Observable<OtherApiResponse>

    @GET("v11/eld/getRuleMasterList")
    fun getRuleMasterList(@Query("lastModified") timeLong: Long): Observable<Response<Rule>>

    @GET("v11/Eld/getFuelTypeList")
    fun getFuelTypeList(): Observable<Response<Fuel>>

    /**
     * The timeLong argument goes out as the companyId query parameter, as in getFleetList and
     * getDriverList.
     */
    @GET("v11/Eld/getShipperList")
    fun getShipperList(@Query("companyId") timeLong: String): Observable<Response<Shipper>>

    @GET("v11/Eld/getFleetList")
    fun getFleetList(@Query("companyId") timeLong: String): Observable<Response<Fleet>>

    /**
     * The method takes a prebuilt RequestBody, so the caller chooses the content type and
     * serialization; saveManualAck works the same way.
     */
    @POST("v11/ProactiveAlert/saveNotification")
    fun saveProactiveAlertNotification(@Body body: RequestBody): Observable<SaveProactiveAlertNotification>

    @POST("v11/Eld/saveManualAck")
    fun saveManualAck(@Body body: RequestBody): Observable<SaveManualAckResponse>

    @GET("v11/Eld/getDriverList")
    fun getDriverList(@Query("companyId") timeLong: String): Observable<Response<Driver>>

    @GET("v11/Eld/getSelectedTruckTrailer")
    fun getSelectedTruckTrailer(): Observable<Response<Fleet>>

    @GET("v11/Eld/getCodriver")
    fun getCodriver(): Observable<CoDriverResponse>

    /**
     * The Gson converter installed in create serializes CoDriverReq to a JSON body.
     */
    @POST("v11/Eld/saveCodriver")
    fun saveCodriver(@Body body: CoDriverReq): Observable<ApiResponseObj>

    @GET("v11/Eld/getAccessoriesTypeList")
    fun getAccessoriesTypeList(@Query("companyId") companyId: String): Observable<AccessoryResponse>

    @GET("v11/LoadSheet/getLoadSheetList")
    fun getLoadSheetList(@Query("userId") timeLong: String): Observable<LoadSheetResponse>

    /**
     * Retrofit drops any query parameter whose value is null, so passing null for either date
     * sends the request without that bound.
     */
    @GET("v11/EventLog/getDriverDutyForDateRange")
    fun getDriverDutyForDateRange(
        @Query("fromDate") fromDate: String?, @Query("toDate") toDate: String?
    ): Observable<GetDriverDutyForDayResponsePojo>

    @GET("v11/EventLog/getDriverDutyForDay")
    fun getDriverDutyForDay(
        @Query("forDate") forDate: String
    ): Observable<GetDriverDutyForDayResponsePojo>

    @GET("v11/EventLog/getDriverDutyForDateRangeByEventTypes")
    fun getDriverDutyForDateRangeByEventTypes(
        @Query("fromDate") fromDate: String?, @Query("toDate") toDate: String?, @Query("eventTypes") eventType: String
    ): Observable<GetDriverDutyForDayResponsePojo>

    /**
     * Gson converts the request object to JSON, unlike the POST calls that take a RequestBody.
     */
    @POST("v11/EventLog/certifyCarrierEditedLogs")
    fun postCarrierEditLogEventsForDateRange(
        @Body body: CertifyCarrierEditsLogRequest
    ): Observable<CarrierEditedLogResponsePojo>

    @GET("v11/EventLog/getCarrierEditedLogsForDateRange")
    fun getCarrierEditLogEventsForDateRange(
        @Query("userId") userId: Int, @Query("fromDate") fromDate: String,
        @Query("toDate") toDate: String
    ): Observable<CarrierEditedLogResponsePojo>

    @GET("v11/EventLog/getEventById")
    fun getEventById(
        @Query("eventSeqId") eventById: String
    ): Observable<GetDriverDutyForDayResponsePojo>

    @GET("v11/Submission/getSubmissionStatus")
    fun getSubmissionStatus(@Query("tokenizer") requestToken: String): Observable<GetSubmissionStatusPojo>

    companion object Factory {

        // Each call builds a new OkHttpClient, with its own connection pool, and a new Retrofit
        // instance; callers that keep the returned service avoid repeating that setup.
        fun create(context: Context): ApiService {
            // Interceptors run in the order they are added. HeaderInterceptor adds its headers
            // first, so LogInterceptor logs and sends the request with them, and LogInterceptor's
            // own catch handles most network failures before HeaderInterceptor's does.
            val client: OkHttpClient = OkHttpClient().newBuilder()
                .addInterceptor(HeaderInterceptor())
                .addInterceptor(LogInterceptor(context))
                .build()
            // Retrofit requires the base URL to end with a slash so that the relative v11 paths
            // can be appended to it.
            val retrofit = Retrofit.Builder()
                .client(client)
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(Configurations.API_V11_PATH)
                .build()
            return retrofit.create(ApiService::class.java)
        }
    }
}
