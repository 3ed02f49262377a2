/*
 * Sends stored GPS tracking rows to the server one at a time and records each outcome in the local
 * store. sendLog reads the next row from GPSTrackingHelper, marks rows at least six months old as
 * "discard", renames the row's columns to request keys and enqueues a Retrofit call with this
 * object as its callback. onResponse and onFailure then update the row's status and the shared
 * sync state in Common, and either ask appController.checkNextGPSLog for the next row or schedule
 * a retry after 60000 ms, up to a retry count of 5. GPSJson and jsonObject are written in sendLog
 * and read in the callbacks, so each callback relies on sendLog having built them for the same
 * row.
 */
package com.zenvirio.trucktax.eld.service

import android.util.Log

import com.android.volley.VolleyLog
import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.common.Common.LOG_TAG
import com.zenvirio.trucktax.eld.common.Common.currentSyncId
import com.zenvirio.trucktax.eld.common.Common.pushGPSTrackingLog
import com.zenvirio.trucktax.eld.common.Common.pushLastGPSTrackingLog
import com.zenvirio.trucktax.eld.common.Common.pushedGPSTrackingLogTime
import com.zenvirio.trucktax.eld.common.CommonKt.Companion.updateSyncStat
import com.zenvirio.trucktax.eld.common.Configurations
import com.zenvirio.trucktax.eld.common.Constants
import com.zenvirio.trucktax.eld.common.ErrorLog
import com.zenvirio.trucktax.eld.dbHelper.GPSTrackingHelper
import com.zenvirio.trucktax.eld.mixpanel.MixpanelEvents
import com.zenvirio.trucktax.eld.service.retrofit.ApiClient
import com.zenvirio.trucktax.eld.service.retrofit.api.GPSPushInterface
import com.zenvirio.trucktax.eld.service.retrofit.api.RestClient
import com.zenvirio.trucktax.eld.service.retrofit.model.GPSTrackingResponse

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements Callback so that the instance itself is passed to enqueue and receives the result of
 * its own request.
 */
class GPSTrackingApi(private val appController: AppController) : Callback<GPSTrackingResponse> {

    private val className: String = this::class.java.simpleName
    /**
     * Analytics payload describing the request; sendLog fills it, the callbacks add the outcome,
     * and it is sent through MixpanelEvents.setSyncToServer.
     */
    private val jsonObject = JSONObject()
    private lateinit var call: Call<GPSTrackingResponse>
    /**
     * Renamed row of the request in flight; both callbacks read its "id" and "apiretry" keys.
     */
    var GPSJson: JSONObject? = JSONObject()
    private var gpsPushInterface: GPSPushInterface? = null
    private val gpsTrackingHelper: GPSTrackingHelper

    init {
        // Frame 2 of the stack trace supplies the method name printed in the enter and exit log
        // lines.
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(LOG_TAG, "${Constants.LOG_ENTER}$className - $methodName")
        gpsTrackingHelper = GPSTrackingHelper(appController)
        Log.i(LOG_TAG, "${Constants.LOG_EXIT}$className - $methodName")
    }
    fun sendLog() {
        val methodName = Thread.currentThread().stackTrace[2].methodName

        if (Configurations.SHOW_LOGCAT_GPS_SYNC) Log.i(
            "$LOG_TAG Sync",
            "${Constants.LOG_ENTER}$className - $methodName"
        )
        try {
            val gpsLog = gpsTrackingHelper.nextGPSTrackingLog

            // Logs at least six months old are never sent; the else branch marks the row "discard"
            // using this log's own id, which it keeps as its id.
            val isASIXMonthOld: Boolean = gpsTrackingHelper.isSixMothsOld(gpsLog.getLong("trackTime"))
            if (!isASIXMonthOld){
                // Maps column names to request keys, so "gps_track_id" is sent as "id" and
                // "gps_vin" as "vin"; the callbacks later read "apiretry" from the result, so the
                // renamed object must still carry that key.
                GPSJson = appController.updateKeyNames(
                    gpsLog, mapOf(
                        "gps_track_id" to "id",
                        "gps_user_id" to "userId",
                        "gps_latitude" to "latitude",
                        "gps_longitude" to "longitude",
                        "gps_vin" to "vin",
                        "company_id" to "companyId",
                        "gps_vehicleRPM" to "vehicleRpm",
                        "gps_vehicleSpeed" to "vehicleSpeed",
                        "gps_vehicleMiles" to "vehicleMiles",
                        "gps_vehicleHours" to "vehicleHours",
                    )
                )
                // Set for every row that is not discarded, even when no request is made below.
                pushLastGPSTrackingLog = System.currentTimeMillis()
                // currentSyncId blocks a second send of the row already in flight: with
                // currentSyncId 42 and a next row whose id is 42, only the status becomes
                // "sending". The retry paths reset it to -1 so that the same id can be sent again.
                if (GPSJson != null && GPSJson!!.getLong("id") != currentSyncId) {
                    pushGPSTrackingLog = updateSyncStat(pushGPSTrackingLog, "sending")
                    currentSyncId = GPSJson!!.getLong("id")

                    if (Configurations.SHOW_LOGCAT_GPS_SYNC) {
                        Log.d(LOG_TAG, "v11/EventLog/saveGPSTracking-->Old Request: $GPSJson")
                    }
                    if (Configurations.SHOW_LOGCAT_GPS_SYNC) {
                        Log.d(
                            LOG_TAG, "v11/EventLog/saveGPSTracking-->Reversed Request: "
                                .plus(GPSJson)
                        )
                    }
                    if (Configurations.SHOW_LOGCAT_GPS_SYNC) {
                        Log.d(
                            LOG_TAG, "v11/EventLog/saveGPSTracking-->Minimized Request: "
                                .plus(GPSJson)
                        )
                    }

                    // These fields only describe the request for analytics; the HTTP call below
                    // sends the body built from GPSJson, not jsonObject.
                    jsonObject.put(
                        "headers", JSONObject()
                            .put(
                                "User-MAC",
                                appController.prefManager.get("uuid", "")
                            )
                            .put("TENANT_ID", "YOUR_TENANT_ID")
                    )
                    jsonObject.put("httpMethod", 1)
                    jsonObject.put("queryParameters", "")
                    jsonObject.put(
                        "url",
                        "${Configurations.API_V11_PATH}v11/EventLog/saveGPSTracking"
                    )
                    jsonObject.put("APIName", "saveGPSTracking")
                    jsonObject.put("requestJSON", GPSJson)
                    val apiClient = ApiClient.getV11Client(30000L,appController.applicationContext).create(
                        RestClient::class.java)
                    // The request body is the string form of GPSJson.
                    val body =
                        RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), "$GPSJson")
                        // The uuid and authToken preferences are read with an empty default and
                        // passed as request headers.
                        call = apiClient.saveGPSTracking(
                            appController.prefManager.get(
                                "uuid",
                                ""
                            ),
                            appController.prefManager.get(
                                "authToken",
                                ""
                            ),
                            "YOUR_TENANT_ID",
                            body
                    )
                    // enqueue returns at once; the result arrives later in onResponse or onFailure
                    // on this object.
                    call.enqueue(this)
                    pushedGPSTrackingLogTime = System.currentTimeMillis()
                } else if (GPSJson != null && GPSJson!!.getLong("id") == currentSyncId) {
                    pushGPSTrackingLog = "sending"
                } else {
                    // Reached only when GPSJson is null.
                    pushGPSTrackingLog = "empty"
                }

            } else {
                // Both the row selector and the stored value are the row's own id.
                val logID = gpsLog.getLong("gps_track_id")
                gpsTrackingHelper.updateGPSLog("discard", logID, logID)
            }
        } catch (e: Exception) {
            // Any exception, such as a missing "trackTime" or "id" key, is logged and the method
            // returns without sending and without scheduling a retry.
            ErrorLog.mErrorLog(e)
        }
        if (Configurations.SHOW_LOGCAT_GPS_SYNC) Log.i(
            "$LOG_TAG Sync",
            "${Constants.LOG_EXIT}$className - $methodName"
        )
    }
    /*
 * Retrofit Api initializer
 * */
    private fun getGpsPushInterface(): GPSPushInterface {
        // Created on first use and reused on later calls.
        if (gpsPushInterface == null)
            gpsPushInterface = ApiClient.getClient(
                30000L,
                appController.applicationContext).create(GPSPushInterface::class.java)

        return gpsPushInterface as GPSPushInterface
    }
    override fun onResponse(
        call: Call<GPSTrackingResponse>,
        response: Response<GPSTrackingResponse>
    ) {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        if (Configurations.SHOW_LOGCAT_GPS_SYNC) Log.i(
            "$LOG_TAG Sync",
            "${Constants.LOG_ENTER}$className - $methodName"
        )
        // body() is null for an unsuccessful HTTP status, so code and status then become the
        // string "null".
        val gpsTrackingResponse = response.body()
        AppController.status = gpsTrackingResponse?.code.toString()
        Log.d(LOG_TAG, "GPSID Res: $gpsTrackingResponse")
        try {
            jsonObject.put("resposne", gpsTrackingResponse)
            var result = false
            // A null body or a success flag other than true falls to the retry branch.
            if (gpsTrackingResponse != null
                && gpsTrackingResponse.success == true) {
                try {
                    jsonObject.put("syncSuccess", true)
                    jsonObject.put("syncError", "")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                // Inside this branch success is already true, so the row always gets "complete"
                // and the server's data.status.
                val rowsUpdated = gpsTrackingHelper.updateGPSLog(
                    if (gpsTrackingResponse.success == true) "complete"
                    else "error",
                    currentSyncId,
                    if (gpsTrackingResponse.success == true) gpsTrackingResponse.data.status
                    else 0.toLong()
                )
                // Only when at least one row changed is the Mixpanel event sent and the next row
                // requested from here.
                if (rowsUpdated > 0) {
                    result = true
                }
                if (Configurations.SHOW_LOGCAT_GPS_SYNC) Log.d(
                    LOG_TAG + " Sync",
                    "Sync Result GPS : $result"
                )
                // The sync state becomes "complete" whether or not the row update changed
                // anything.
                pushGPSTrackingLog = updateSyncStat(pushGPSTrackingLog, "complete")
                if (Configurations.SHOW_LOGCAT_GPS_SYNC) Log.d(
                    LOG_TAG + " Sync",
                    "Push Result GPS : $pushGPSTrackingLog"
                )
                if (result) {
                    MixpanelEvents.setSyncToServer(jsonObject)
                    appController.checkNextGPSLog()
                }
            } else {
                // The retry count is read from the request JSON, so the callback relies on GPSJson
                // still holding this row. Example: apiretry 3 stores 4 and posts a retry; apiretry
                // 4 stores 5, marks the row "error" and still posts a retry; 5 or more does
                // nothing.
                val apiretry : Int = Integer.parseInt(GPSJson!!.get("apiretry").toString())
                if(apiretry < 5) {
                    val retryNumber : Int = apiretry+1
                    gpsTrackingHelper.updateGPSApiRetryCount(retryNumber.toString(),GPSJson!!.getLong("id"))
                    // After 60000 ms the state turns "pending" and currentSyncId is cleared, so
                    // checkNextGPSLog can lead sendLog to send this id again.
                    appController.handler.postDelayed(
                        {
                            pushGPSTrackingLog = updateSyncStat(pushGPSTrackingLog, "pending")
                            currentSyncId = -1L
                            appController.checkNextGPSLog()
                        },
                        60000
                    )
                    if(retryNumber == 5) {
                        val logID = GPSJson!!.getLong("id")
                        // Marks the row "error" on the fifth recorded attempt.
                        val rowsUpdated1 = gpsTrackingHelper.updateGPSLog(
                            "error", logID,
                            GPSJson!!.getLong("id")
                        )
                        if (Configurations.SHOW_LOGCAT_GPS_SYNC) Log.d(
                            LOG_TAG + " Sync",
                            "Sync  Result GPS : $rowsUpdated1 apiretry: $retryNumber"
                        )
                    }
                }
            }
        } catch (ex: Exception) {
            ErrorLog.mErrorLog(ex)
        }
        if (Configurations.SHOW_LOGCAT_GPS_SYNC) Log.i(
            "$LOG_TAG Sync",
            "${Constants.LOG_EXIT}$className - $methodName"
        )
    }

    override fun onFailure(call: Call<GPSTrackingResponse>, error: Throwable) {
        try {
            // error.cause may be null, and that value is stored as is.
            jsonObject.put("syncSuccess", false)
            jsonObject.put("syncError", error.cause)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        MixpanelEvents.setSyncToServer(jsonObject)
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(LOG_TAG + " Sync", "${Constants.LOG_ENTER}$className - $methodName")

        Log.d(LOG_TAG + " Sync", "v11/EventLog/saveGPSTracking Error Push: ${error.localizedMessage}")
        VolleyLog.e(LOG_TAG + " Response Error", "v11/EventLog/saveGPSTracking VolleyError", error.cause)
        val message = error.message
        if (message != null)
            // Messages of these connection kinds set the shared status to "400".
            if (message.contains("UnknownHostException") || message.contains("ConnectException") || message.contains(
                    "Failed to connect to"
                ))
                AppController.status = "400"
        ErrorLog.mErrorLog(error)
        // Same retry rule as onResponse, except that "pending" is set at once instead of inside
        // the delayed task.
        val apiretry : Int = Integer.parseInt(GPSJson!!.get("apiretry").toString())
        if(apiretry < 5) {
            val retryNumber : Int = apiretry+1
            gpsTrackingHelper.updateGPSApiRetryCount(retryNumber.toString(),GPSJson!!.getLong("id"))
            pushGPSTrackingLog = updateSyncStat(pushGPSTrackingLog, "pending")
            appController.handler.postDelayed(
                {
                    currentSyncId = -1L
                    appController.checkNextGPSLog()
                },
                60000
            )
            if(retryNumber == 5) {
                val logID = GPSJson!!.getLong("id")
                val rowsUpdated1 = gpsTrackingHelper.updateGPSLog(
                    "error", logID,
                    GPSJson!!.getLong("id")
                )
                if (Configurations.SHOW_LOGCAT_GPS_SYNC) Log.d(
                    LOG_TAG + " Sync",
                    "Sync  Result GPS : $rowsUpdated1 apiretry: $retryNumber"
                )
            }
        }

        Log.i(LOG_TAG + " Sync", "${Constants.LOG_EXIT}$className - $methodName")
    }
}
