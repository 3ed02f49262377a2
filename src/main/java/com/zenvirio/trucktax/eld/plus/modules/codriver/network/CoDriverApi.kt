/*
 * Declares the Retrofit endpoints for co-driver data. The app saves a co-driver selection, fetches
 * co-drivers for a user within a date range, and lists a company's drivers. Every call is a
 * suspend function returning a raw `Response`, so callers must check the HTTP status and body
 * themselves.
 */
package com.zenvirio.trucktax.eld.plus.modules.codriver.network

import com.zenvirio.trucktax.eld.plus.framework.network.ApiResponse
import com.zenvirio.trucktax.eld.plus.framework.network.ApiResponseObj
import com.zenvirio.trucktax.eld.plus.legacyApi.response.CoDriverByDateResponse
import com.zenvirio.trucktax.eld.plus.modules.codriver.data.CoDriver
import com.zenvirio.trucktax.eld.plus.modules.codriver.data.CoDriverReq
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CoDriverApi {
    /**
     * Sends the whole `CoDriverReq` as the JSON body.
     */
    @POST("v11/Eld/saveCodriver")
    suspend fun saveCodriver(
        @Body body: CoDriverReq): Response<ApiResponseObj>

    /**
     * The user id and both range bounds are sent as `Long` query parameters.
     */
    @GET("v11/Eld/getCodriversByDates")
    suspend fun getCodriversByDates(
        @Query("userId") userId:Long,
        @Query("fromDate") fromDate: Long,
        @Query("toDate") toDate: Long,

        ): Response<CoDriverByDateResponse>

    @GET("v11/Eld/getDriverList")
    suspend fun getDriverList(
        @Query("companyId") companyId: String
    ): Response<ApiResponse<CoDriver>>

}
