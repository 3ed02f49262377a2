/*
 * Declares the Retrofit calls for load sheets: one posts a LoadSheet as the request body, and the
 * other fetches a user's sheets for a date range. Both suspend and return the raw Response, so
 * callers must check for success and read the body themselves.
 */
package com.zenvirio.trucktax.eld.plus.modules.loadsheet.network

import com.zenvirio.trucktax.eld.plus.framework.network.ApiResponseObj
import com.zenvirio.trucktax.eld.plus.legacyApi.response.LoadSheetResponse
import com.zenvirio.trucktax.eld.plus.modules.loadsheet.data.LoadSheet
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * LoadSheet API's.
 **/
interface LoadSheetApi {

    @POST("v11/LoadSheet/saveLoadSheet")
    suspend fun addLoadSheet(@Body loadSheet: LoadSheet): Response<ApiResponseObj>

    @GET("v11/LoadSheet/getLoadSheetListByDate")
    suspend fun getLoadSheetListByDate(
        @Query("userId") userId: Long,
        @Query("fromDate") fromDate: Long,
        @Query("toDate") toDate: Long
    ): Response<LoadSheetResponse>
}
