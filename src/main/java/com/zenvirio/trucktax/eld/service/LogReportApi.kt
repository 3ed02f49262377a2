/*
 * Asks the server to email a driver's log report for a time range. share builds a request from the
 * driver's userId, the from and to times, the report type and the email address, shortens its keys
 * with JsonKeysV6 and posts it with Volley through the appController submission queue. The
 * response keys are restored to long form and its "status" is handed to the optional CallBack. On
 * a 401 error a token-expired dialog is shown if an activity is current; no error reaches the
 * CallBack.
 */
package com.zenvirio.trucktax.eld.service

import android.util.Log

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.zenvirio.eld.attributes.JsonKeysV6
import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.common.Common.LOG_TAG
import com.zenvirio.trucktax.eld.common.CommonKt
import com.zenvirio.trucktax.eld.common.Configurations
import com.zenvirio.trucktax.eld.common.Constants
import com.zenvirio.trucktax.eld.common.ErrorLog

import org.json.JSONException
import org.json.JSONObject

class LogReportApi(private val appController: AppController, private val callBack: CallBack?) {

    internal val className = this::class.java.simpleName

    /**
     * Receives the "status" string from a successful response.
     */
    interface CallBack {
        fun onResponse(status: String)
    }

    fun share(email: String, types: String, fromTime:Long, toTime:Long) {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(LOG_TAG, "${Constants.LOG_ENTER}$className - $methodName")

        var jsonObject = JSONObject()
        try {
            // If a put fails, the JSONException is logged and the request is still sent with the
            // fields added so far.
            jsonObject.put("userId", appController.getDriverDetails().get("userId"))
            jsonObject.put("fromDate", fromTime)
            jsonObject.put("toDate", toTime)
            jsonObject.put("type", types)
            jsonObject.put("email", email)
        } catch (e: JSONException) {
            ErrorLog.jErrorLog(e)
        }
        Log.d(LOG_TAG, "emailShare-Request Maximized->:$jsonObject")
        // The server takes short keys, so the request is minimized before sending and the response
        // reversed on arrival.
        jsonObject = JsonKeysV6.minimizeJsonKey(jsonObject)
        Log.d(LOG_TAG, "emailShare-Request Minimized->:$jsonObject")

        val url = Configurations.API_PATH + "emailShare"

        val req = object : JsonObjectRequest(Request.Method.POST,
            url, jsonObject,
            Response.Listener<JSONObject> { response ->
                Log.d(LOG_TAG, "emailShare-Response Minimized->:$response")
                val data = JsonKeysV6.reverseJsonKey(response)
                Log.d(LOG_TAG, "emailShare-Response Maximized->:$data")
                try {
                    // With a null callBack the status is dropped; a missing "status" key is logged
                    // and the callback is not called.
                    callBack?.onResponse(data.getString("status"))
                } catch (e: JSONException) {
                    ErrorLog.jErrorLog(e)
                }
            }, Response.ErrorListener { error ->
                if (error?.networkResponse != null && error.networkResponse.statusCode == 401) {
                    if (appController.getCurrentActivity() != null) {
                        CommonKt.showTokenExpiredDialog(appController)
                    }
                }
                Log.d(LOG_TAG, "emailShare-Response Error->:$error")
                ErrorLog.vErrorLog(error) }){
            /**
             * Passing some request headers
             */
            override fun getHeaders(): Map<String, String> {
                val headers = HashMap<String, String>()
                headers.put("User-MAC", appController.prefManager.get("uuid", ""))
                headers.put("Auth_Token", appController.prefManager.get("authToken", ""))
                headers.put("TENANT_ID", "YOUR_TENANT_ID")
                Log.d(LOG_TAG,
                    "emailShare-Tokens->:\nUser-MAC:" +
                            appController.prefManager.get("uuid", "") +
                            "; Auth_Token: [redacted]")
                return headers
            }
        }
        // The request is queued under the calling method's name.
        appController.addToSubmissionQueue(req, methodName)
        Log.i(LOG_TAG, "${Constants.LOG_EXIT}$className - $methodName")
    }
}
