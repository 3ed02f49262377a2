/*
 * Declares the Retrofit POST call that uploads driver and fuel data together as one request body.
 */
package com.zenvirio.trucktax.eld.plus.modules.extraevents.network

import com.zenvirio.trucktax.eld.plus.framework.network.ApiResponseObj
import com.zenvirio.trucktax.eld.plus.modules.extraevents.data.DriverDataAndFuelData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface SaveHardwareBehaviorApi {
    /**
     * Because it returns Response, HTTP error codes come back as a value to inspect rather than a
     * thrown exception.
     */
    @POST("v11/Eld/saveHardwareBehavior")
    suspend fun saveDriveDataAndFuelData(
        @Body driverDataAndFuelData: DriverDataAndFuelData
    ): Response<ApiResponseObj>
}
