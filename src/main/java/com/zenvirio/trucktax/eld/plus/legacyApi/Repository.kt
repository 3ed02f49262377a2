package com.zenvirio.trucktax.eld.plus.legacyApi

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
import okhttp3.RequestBody

/**
 * Thin pass-through over ApiService: every method returns the service's Observable unchanged,
 * adding no threading, caching, retry or error mapping, so callers choose schedulers and handle
 * failures themselves.
 */
class Repository constructor(val apiService: ApiService) {

    /**
     * This function retrieves the rule master list
     *
     * @param lastModified last modified time of the rules
     *
     * @return A collection of rules.
     * */
    fun getRuleMasterList(lastModified: Long) : Observable<Response<Rule>> {
        // The lastModified value is forwarded as given, so the server decides what a zero or stale
        // timestamp returns.
        return apiService.getRuleMasterList(lastModified)
    }

    /**
     * This function retrieves Loadsheet
     *
     * @param userId user id
     *
     * @return loadsheet.
     * */
    fun getLoadSheetList(userId: String) : Observable<LoadSheetResponse> {
        return apiService.getLoadSheetList(userId)
    }

    /**
     * This function retrieves State list
     *
     * @return State List
     * */
    fun getStateList() : Observable<Response<State>> {
        return apiService.getStateList()
    }

    /**
     * This function retrieves Fleet list
     *
     * @param companyId companyId used to fetch data of individual company
     *
     * @return Fleet list
     * */
    fun getFleetList(companyId: String) : Observable<Response<Fleet>> {
        return apiService.getFleetList(companyId)
    }

    /**
     * This function retrieves Driver list
     *
     * @param companyId companyId used to fetch data of individual company
     *
     * @return Driver list
     * */
    fun getDriverList(companyId: String) : Observable<Response<Driver>> {
        return apiService.getDriverList(companyId)
    }

    /**
     * This function retrieves codriver details
     *
     * @return codriver details
     * */
    fun getCodriver(): Observable<CoDriverResponse>{
        return apiService.getCodriver()
    }

    /**
     * This function saves codriver details
     *
     * @param coDriverReq codriver details
     * @return apiResponseObj contains success message
     * */
    fun saveCodriver(coDriverReq : CoDriverReq) : Observable<ApiResponseObj>{
        return apiService.saveCodriver(coDriverReq)
    }

    /**
     * This function retrieves selected truck and trailer details
     *
     * @return response contains truckDetails and trailerDetails
     * */
    fun getSelectedTruckTrailer(): Observable<Response<Fleet>>{
        return apiService.getSelectedTruckTrailer()
    }

    /**
     * This function retrieves Accessory type list
     *
     * @param companyId company id
     * @return accessory list
     * */
    fun getAccessoriesTypeList(companyId: String) : Observable<AccessoryResponse> {
        return apiService.getAccessoriesTypeList(companyId)
    }

    /**
     * This function retrieves Fuel type list
     *
     * @return Fuel type list
     * */
    fun getFuelTypeList() : Observable<Response<Fuel>>{
        return apiService.getFuelTypeList()
    }

    /**
     * This function retrieves Shipper list
     *
     * @return Shipper list
     * */
    fun getShipperList(companyId : String) : Observable<Response<Shipper>>{
        return apiService.getShipperList(companyId)
    }

    /**
     * This function retrieves Duty status
     *
     * @return Driver Duty status
     * */
    fun getDriverDutyForDay(forDate : String) : Observable<GetDriverDutyForDayResponsePojo>{
        // The date string goes through without parsing or validation, so its format must already
        // match what the service accepts.
        return apiService.getDriverDutyForDay(forDate)
    }

    /**
     * This function save proactive alert notification data
     *
     * @return save proactive alert notification response
     * */
    fun saveProactiveAlertNotification(requestJson: RequestBody) : Observable<SaveProactiveAlertNotification>{
        return apiService.saveProactiveAlertNotification(requestJson)
    }


    /**
     * This function retrieves Duty status
     *
     * @return Driver Duty status for date range
     * */
    fun getDriverDutyForDateRange(fromDate : String, toDate: String) : Observable<GetDriverDutyForDayResponsePojo>{
        // Neither date is checked or reordered here, so a fromDate later than toDate reaches the
        // service as is.
        return apiService.getDriverDutyForDateRange(fromDate, toDate)
    }

    /**
     * This function retrieves Duty status of the event types 7, 11 and 12
     *
     * @return Driver Duty status for date range
     * */
    fun getDriverDutyForDateRangeByEventTypes(fromDate : String, toDate: String ) : Observable<GetDriverDutyForDayResponsePojo>{
        // The event types are sent as one comma-separated string, "7,11,12"; adding a type means
        // editing this literal, and the order and commas must stay in the form the service
        // expects.
        return apiService.getDriverDutyForDateRangeByEventTypes(fromDate, toDate, "7,11,12")
    }

    /**
     * This function retrieves event details of Eld driver by event seq id
     *
     * @return Event Details
     * */
    fun getEventById(eventSeqId : String) : Observable<GetDriverDutyForDayResponsePojo>{
        return apiService.getEventById(eventSeqId)
    }


    /**
     * This function save manual entry/Edit/Latest Duty status
     *
     * @return save manual ack response
     * */
    fun saveManualAck(requestJson: RequestBody) : Observable<SaveManualAckResponse>{
        // The body is a prebuilt RequestBody, so its JSON shape is the caller's responsibility and
        // is not checked here.
        return apiService.saveManualAck(requestJson)
    }

    /**
     * This function is get submission status
     *
     * @param requestToken is unique
     * @return Submission Status response
     * */
    fun getSubmissionStatus(requestToken: String) : Observable<GetSubmissionStatusPojo>{
        return apiService.getSubmissionStatus(requestToken)
    }

    /**
     * This function is get carrier edited log details
     *
     * @param userId is unique
     * @param fromDate is start Date
     * @param toDate is end date
     *
     * @return  Carrier Edited Log Response
     * */
    fun getCarrierEditedLogEvents(userId:Int,fromDate: String,toDate: String) : Observable<CarrierEditedLogResponsePojo>{

        // The call keeps the order userId, fromDate, toDate; swapping the two date strings
        // compiles but asks for a different range.
        return apiService.getCarrierEditLogEventsForDateRange(userId,fromDate,toDate)
    }

    /**
     * This function posts carrier edited log details
     *
     * @param body is post query
     * @return  Carrier Edited Log Response
     * */
    fun postCarrierEditedLogEvents(body: CertifyCarrierEditsLogRequest) : Observable<CarrierEditedLogResponsePojo>{

        return apiService.postCarrierEditLogEventsForDateRange(body)
    }

    /**
     * This function is generic API call
     *
     * @param url request url
     * @param body request body
     *
     * @return respective response.
     */
    fun getOtherAPI(url: String, body: RequestBody) :  Observable<OtherApiResponse> {
        // The url is passed straight to the service, so the caller owns building a valid endpoint
        // and a body that matches it.
        return apiService.getOtherAPI(url, body)
    }

}
