/*
 * Declares the Retrofit endpoints for the fleet's trucks and trailers: listing a company's fleet,
 * reading which truck and trailer were selected over a time span, changing fleet records, and
 * saving the current truck or trailer choice. Every call is a suspend function returning a
 * Retrofit Response, so callers must check the HTTP status and body themselves, since a non-2xx
 * reply does not throw.
 */
package com.zenvirio.trucktax.eld.plus.modules.truckntrailer.network

import com.zenvirio.trucktax.eld.plus.framework.network.ApiResponse
import com.zenvirio.trucktax.eld.plus.framework.network.ApiResponseObj
import com.zenvirio.trucktax.eld.plus.legacyApi.response.SelectedTruckTrailerDateResponse
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.TractorTrailer
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.TractorTrailerReq
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface TractorTrailerApi {
    @GET("v11/Eld/getFleetList")
    suspend fun getFleetList(
        @Query("companyId") companyId: String,
    ): Response<ApiResponse<TractorTrailer>>

    /**
     * fromDate and toDate are sent as plain Long query values, so the caller decides their unit
     * and range.
     */
    @GET("v11/Eld/getSelectedTruckTrailerByDates")
    suspend fun getSelectedTruckTrailerByDates(
        @Query("userId") userId: Long,
        @Query("fromDate") fromDate: Long,
        @Query("toDate") toDate: Long
    ): Response<SelectedTruckTrailerDateResponse>

    /**
     * The whole TractorTrailer record is sent as the JSON body.
     */
    @POST("v11/Eld/fleetInfoActions")
    suspend fun fleetInfoActions(
        @Body tractorTrailer: TractorTrailer
    ): Response<ApiResponseObj>

    @POST("v11/Eld/saveSelectedTruck")
    suspend fun saveSelectedTruck(
        @Body tractorTrailerReq: TractorTrailerReq
    ): Response<ApiResponseObj>

    @POST("v11/Eld/saveSelectedTrailer")
    suspend fun saveSelectedTrailer(
        @Body tractorTrailerReq: TractorTrailerReq
    ): Response<ApiResponseObj>
}
