/*
 * Declares the app's suspend network operations in one place, so callers depend on this interface
 * while the implementation forwards each call to a feature-specific Retrofit API. Writes such as
 * load sheets, co-driver choices, truck and trailer choices, proactive alerts and drive and fuel
 * data return the shared ApiResponseObj. List lookups wrap their rows in ApiResponse, and
 * date-range lookups return their own response types. Every method hands back the raw Retrofit
 * Response, so callers must check its success and body themselves.
 */
package com.zenvirio.trucktax.eld.plus.framework.network

import com.zenvirio.trucktax.eld.plus.legacyApi.response.CoDriverByDateResponse
import com.zenvirio.trucktax.eld.plus.legacyApi.response.LoadSheetResponse
import com.zenvirio.trucktax.eld.plus.legacyApi.response.SaveProactiveAlertNotification
import com.zenvirio.trucktax.eld.plus.legacyApi.response.SelectedTruckTrailerDateResponse
import com.zenvirio.trucktax.eld.plus.modules.codriver.data.CoDriver
import com.zenvirio.trucktax.eld.plus.modules.codriver.data.CoDriverReq
import com.zenvirio.trucktax.eld.plus.modules.extraevents.data.DriverDataAndFuelData
import com.zenvirio.trucktax.eld.plus.modules.loadsheet.data.LoadSheet
import com.zenvirio.trucktax.eld.plus.modules.proactive.data.ProactiveViolation
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.TractorTrailer
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.TractorTrailerReq
import retrofit2.Response

/**
 * Each method must be called from a coroutine; an HTTP error status still returns normally with a
 * null body, whereas a failed connection throws.
 */
interface ApiHelper {

    suspend fun addloadSheet(loadSheet: LoadSheet): Response<ApiResponseObj>

    suspend fun getDriverList(companyId: String): Response<ApiResponse<CoDriver>>

    suspend fun saveCodriver(body : CoDriverReq): Response<ApiResponseObj>

    suspend fun getFleetList(companyId: String): Response<ApiResponse<TractorTrailer>>

    suspend fun fleetInfoActions(tractorTrailer: TractorTrailer): Response<ApiResponseObj>

    suspend fun saveSelectedTrailer(body: TractorTrailerReq): Response<ApiResponseObj>

    suspend fun saveSelectedTruck(body: TractorTrailerReq): Response<ApiResponseObj>

    suspend fun getLoadSheetListByDate(userId: Long, fromDate: Long, toDate: Long): Response<LoadSheetResponse>

    suspend fun getCodriverByDate(userId: Long, fromDate: Long, toDate: Long): Response<CoDriverByDateResponse>

    suspend fun getSelectedTruckTrailerByDates(userId: Long, fromDate: Long, toDate: Long): Response<SelectedTruckTrailerDateResponse>

    suspend fun saveProactiveAlertNotification(body: ProactiveViolation): Response<SaveProactiveAlertNotification>

    suspend fun saveDriverDataAndFuelData(driverDataAndFuelData: DriverDataAndFuelData): Response<ApiResponseObj>

}
