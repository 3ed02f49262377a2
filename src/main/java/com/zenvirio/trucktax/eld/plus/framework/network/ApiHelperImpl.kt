/*
 * Implements ApiHelper by pure delegation: each override passes its arguments unchanged to one of
 * five injected Retrofit interfaces and returns that interface's Response as is, with no retries,
 * caching, mapping or error handling. Load sheet calls go to LoadSheetApi, co-driver calls to
 * CoDriverApi, and fleet, truck and trailer calls to TractorTrailerApi. Proactive alerts go to
 * ProactiveApi, and drive and fuel data go to SaveHardwareBehaviorApi. The class keeps no state
 * beyond these references, and its calls need no particular order.
 */
package com.zenvirio.trucktax.eld.plus.framework.network

import com.zenvirio.trucktax.eld.plus.legacyApi.response.CoDriverByDateResponse
import com.zenvirio.trucktax.eld.plus.legacyApi.response.LoadSheetResponse
import com.zenvirio.trucktax.eld.plus.legacyApi.response.SaveProactiveAlertNotification
import com.zenvirio.trucktax.eld.plus.legacyApi.response.SelectedTruckTrailerDateResponse
import com.zenvirio.trucktax.eld.plus.modules.codriver.data.CoDriver
import com.zenvirio.trucktax.eld.plus.modules.codriver.data.CoDriverReq
import com.zenvirio.trucktax.eld.plus.modules.codriver.network.CoDriverApi
import com.zenvirio.trucktax.eld.plus.modules.extraevents.data.DriverDataAndFuelData
import com.zenvirio.trucktax.eld.plus.modules.extraevents.network.SaveHardwareBehaviorApi
import com.zenvirio.trucktax.eld.plus.modules.loadsheet.data.LoadSheet
import com.zenvirio.trucktax.eld.plus.modules.loadsheet.network.LoadSheetApi
import com.zenvirio.trucktax.eld.plus.modules.proactive.data.ProactiveViolation
import com.zenvirio.trucktax.eld.plus.modules.proactive.network.ProactiveApi
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.TractorTrailer
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.TractorTrailerReq
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.network.TractorTrailerApi
import javax.inject.Inject
import retrofit2.Response

class ApiHelperImpl @Inject constructor(
    private val loadSheetApi: LoadSheetApi,
    private val coDriverApi: CoDriverApi,
    private val tractorTrailerApi: TractorTrailerApi,
    private val proactiveApi: ProactiveApi,
    private val saveHardwareBehaviorApi: SaveHardwareBehaviorApi
) : ApiHelper {
    override suspend fun addloadSheet(loadSheet: LoadSheet): Response<ApiResponseObj> =
        loadSheetApi.addLoadSheet(loadSheet)

    override suspend fun getDriverList(companyId: String): Response<ApiResponse<CoDriver>> =
        coDriverApi.getDriverList(companyId)

    override suspend fun saveCodriver(body: CoDriverReq): Response<ApiResponseObj> =
        coDriverApi.saveCodriver(body)

    override suspend fun getFleetList(companyId: String): Response<ApiResponse<TractorTrailer>> =
        tractorTrailerApi.getFleetList(companyId)

    override suspend fun fleetInfoActions(tractorTrailer: TractorTrailer): Response<ApiResponseObj> =
        tractorTrailerApi.fleetInfoActions(tractorTrailer)


    override suspend fun saveSelectedTrailer(body: TractorTrailerReq): Response<ApiResponseObj> =
        tractorTrailerApi.saveSelectedTrailer(body)

    override suspend fun saveSelectedTruck(body: TractorTrailerReq): Response<ApiResponseObj> =
        tractorTrailerApi.saveSelectedTruck(body)

    /**
     * The three date-range lookups pass userId, fromDate and toDate in that order, so swapping the
     * two dates changes the query that is sent.
     */
    override suspend fun getLoadSheetListByDate(
        userId: Long,
        fromDate: Long,
        toDate: Long
    ): Response<LoadSheetResponse> =
        loadSheetApi.getLoadSheetListByDate(userId, fromDate, toDate)

    /**
     * Forwards to getCodriversByDates; the two names differ, so a search for one will not find the
     * other.
     */
    override suspend fun getCodriverByDate(
        userId: Long,
        fromDate: Long,
        toDate: Long
    ): Response<CoDriverByDateResponse> =
        coDriverApi.getCodriversByDates(userId, fromDate, toDate)

    override suspend fun getSelectedTruckTrailerByDates(
        userId: Long,
        fromDate: Long,
        toDate: Long
    ):
            Response<SelectedTruckTrailerDateResponse> =
        tractorTrailerApi.getSelectedTruckTrailerByDates(userId, fromDate, toDate)

    override suspend fun saveProactiveAlertNotification(body: ProactiveViolation): Response<SaveProactiveAlertNotification> =
        proactiveApi.saveProactiveAlertNotification(body)

    /**
     * Forwards to saveDriveDataAndFuelData on SaveHardwareBehaviorApi; calls with named arguments
     * made through the ApiHelper type must use driverDataAndFuelData, not body.
     */
    override suspend fun saveDriverDataAndFuelData(body: DriverDataAndFuelData): Response<ApiResponseObj> =
        saveHardwareBehaviorApi.saveDriveDataAndFuelData(body)
}
