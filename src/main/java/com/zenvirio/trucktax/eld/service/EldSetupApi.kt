/*
 * Sends ELD setup details to the server and fetches them back, each as a Retrofit call enqueued
 * with this object as its callback. Both requests lazily build one shared RestClient, read the
 * client id and auth token from prefManager, and return without blocking. Results arrive in
 * onResponse or onFailure, which pass success, a message and an optional Data string to
 * responseCallback; because both requests share these handlers, the callback alone does not say
 * which request it answers.
 */
package com.zenvirio.trucktax.eld.service

import android.util.Log
import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.common.Common
import com.zenvirio.trucktax.eld.common.Constants
import com.zenvirio.trucktax.eld.common.ErrorLog
import com.zenvirio.trucktax.eld.obd.enums.ELDTypes
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.TractorTrailer
import com.zenvirio.trucktax.eld.service.retrofit.ApiClient
import com.zenvirio.trucktax.eld.service.retrofit.api.EldSetupInterface
import com.zenvirio.trucktax.eld.service.retrofit.api.RestClient
import kotlin.text.Charsets
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EldSetupApi(
    val appController: AppController,
    var responseCallback: ResponseCallback? = null) : Callback<ResponseBody> {

    private val className = EldSetupApi::class.java.simpleName
    private var call: Call<ResponseBody>? = null

    private var gpsPushInterface: EldSetupInterface? = null
    private var restClient: RestClient? = null

    @Throws(JSONException::class)
    fun saveSetupDetails(eldType: ELDTypes, ssid: String, vehicle: TractorTrailer, userId: Long) {
        // The method name for the enter and exit log lines comes from the current thread's stack
        // trace.
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName)
        val jsonObject = JSONObject()
        jsonObject.put("ssid", ssid)
        jsonObject.put("vehicleId", vehicle.id)
        jsonObject.put("eldType", eldType.toString())
        jsonObject.put("userId", userId)
        // Keys ssid, vehicleId, eldType and userId are sent as one JSON object with a UTF-8 JSON
        // content type.
        val body: RequestBody =
            jsonObject.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        // Created on the first request and reused by later saveSetupDetails and getSetupDetails
        // calls on this instance.
        if (restClient == null) {
            restClient = ApiClient.getV11Client(30000, appController.applicationContext)
                .create(RestClient::class.java)
        }
        // Missing preferences default to empty strings, which are still sent.
        val clientId = appController.prefManager.get("uuid", "")
        val token = appController.prefManager.get("authToken", "")
        val call = restClient?.saveSetupDetails(clientId, token, "YOUR_API_KEY", body)
        // Returns at once, and the outcome is delivered to onResponse or onFailure.
        call?.enqueue(this)
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName)
    }

    fun getSetupDetails() {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName)
        if (restClient == null) {
            restClient = ApiClient.getV11Client(30000, appController.applicationContext)
                .create(RestClient::class.java)
        }
        val clientId = appController.prefManager.get("uuid", "")
        val token = appController.prefManager.get("authToken", "")
        val call = restClient?.getELDSetupDetails(clientId, token, "YOUR_API_KEY")
        call?.enqueue(this)
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName)
    }


    private fun getEldSetupInterface(): EldSetupInterface {
        // Built on first use and cached in gpsPushInterface.
        if (gpsPushInterface == null) {
            gpsPushInterface = ApiClient.getClient(10000, appController.applicationContext)
                .create(EldSetupInterface::class.java)
        }
        return gpsPushInterface!!
    }

    override fun onResponse(
        call: Call<ResponseBody>,
        response: Response<ResponseBody>
    ) {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodName)
        // Stores the HTTP status in a static field before any parsing, so error codes are recorded
        // too.
        AppController.status = response.code().toString()
        try {
            // Only status 200 is parsed; any other code, including other 2xx codes, reports
            // failure with a fixed message.
            if (response.code() == 200) {
                val responseData = JSONObject(String(response.body()!!.bytes(), Charsets.UTF_8))
                // Success also needs a JSON code of 200; for example, a 200 response with body
                // {code: 401, message: "Expired"} yields false and "Expired". A missing message
                // field throws, and the callback is skipped.
                responseCallback?.onResponse(
                    responseData.has("code") && responseData.getInt("code") == 200,
                    responseData.getString("message"),
                    if (responseData.has("Data")) responseData.getString("Data") else null
                )
            }else{
                responseCallback?.onResponse(false, "Unknown error", null)
            }

        } catch (e: JSONException) {
            // Parse errors are only logged, so responseCallback receives nothing for that
            // response.
            ErrorLog.jErrorLog(e)
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodName)
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Constants.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodName)
        // Transport failures report false with the throwable's localized message, or an empty
        // string when it has none.
        responseCallback?.onResponse(false, t.localizedMessage ?: "", null)
        Log.i(Constants.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodName)
    }

    /**
     * data carries the server's Data field as text, or null when it is absent or the call failed.
     */
    interface ResponseCallback {
        fun onResponse(success: Boolean, message: String, data: String?)
    }
}
