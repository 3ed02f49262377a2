/*
 * Forwards one combined driver and fuel payload to ApiHelper for upload, which lets dependency
 * injection supply the helper.
 */
package com.zenvirio.trucktax.eld.plus.modules.extraevents.repository

import com.zenvirio.trucktax.eld.plus.framework.network.ApiHelper
import com.zenvirio.trucktax.eld.plus.framework.network.ApiResponseObj
import com.zenvirio.trucktax.eld.plus.modules.extraevents.data.DriverDataAndFuelData
import javax.inject.Inject
import retrofit2.Response

class RemoteDriverAndFuelDataRepository @Inject constructor(private val apiHelper: ApiHelper) {
    suspend fun saveDriverDataAndFuelData(
        driverDataAndFuelData: DriverDataAndFuelData
    ): Response<ApiResponseObj> {
        // Nothing is caught here, so the caller checks the Response, and any exception from
        // ApiHelper propagates.
        return apiHelper.saveDriverDataAndFuelData(driverDataAndFuelData)
    }
}
