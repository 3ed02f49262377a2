/*
 * Runs the widget's logout: builds the body from the stored driver details, posts it on the app's
 * main Volley queue and reports back through CallBack. Local sign-out happens only when the server
 * answers logoutStatus true. Every path calls the callback exactly once: a failure building the
 * body, a refused queue, the error listener, or the response.
 */
package com.zenvirio.trucktax.eld.service.widgetService

import android.content.Context
import android.util.Log
import com.android.volley.Request
import com.android.volley.toolbox.JsonObjectRequest
import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.common.Common
import com.zenvirio.trucktax.eld.common.CommonKt
import com.zenvirio.trucktax.eld.common.Configurations
import com.zenvirio.trucktax.eld.common.ErrorLog
import com.zenvirio.trucktax.eld.dbHelper.UserDbHelper
import org.json.JSONObject

/**
 * Logout from the home-screen widget (v1/applogout, as the app's own logout sends it). On
 * logoutStatus true the local session ends (user table, token); the callback gets "success" or
 * "error".
 */
class LoginWidgetApi(context: Context) {

    interface CallBack {
        fun onResponse(status: String)
    }

    /**
     * Only the Application is kept, not the given context, so a request in flight does not keep a
     * widget or activity context alive.
     */
    private val appController = context.applicationContext as AppController

    fun v1Logout(callBack: CallBack) {
        val logout: JSONObject
        try {
            val driverDetails = appController.driverDetails
            // formLoginJson builds the base body from loginId, and userId, companyId and
            // unIdentifiedStatus are added to it; a missing key makes get throw, which is caught
            // below.
            logout = appController.common.formLoginJson(driverDetails.get("loginId").toString())
            logout.put("userId", driverDetails.get("userId").toString())
            logout.put("unIdentifiedStatus", false)
            logout.put("companyId", driverDetails.get("companyId").toString())
        } catch (e: Exception) {
            // No signed-in driver: nothing to log out.
            ErrorLog.mErrorLog(e)
            callBack.onResponse("error")
            return
        }
        val request = object : JsonObjectRequest(Request.Method.POST, Configurations.API_PATH + "v1/applogout", logout,
            { response ->
                Log.d(Common.LOG_TAG, "Widget logout response: $response")
                // optBoolean gives false for a missing or non-boolean key, so an unexpected body
                // counts as an error and the session stays.
                if (response.optBoolean("logoutStatus")) {
                    // The local cleanup runs only after the server confirms, so a failed call
                    // leaves the driver signed in on the device.
                    UserDbHelper(appController).logout()
                    appController.prefManager.remove("authToken")
                    appController.prefManager.remove("loginStatus")
                    callBack.onResponse("success")
                } else {
                    callBack.onResponse("error")
                }
            },
            { error ->
                ErrorLog.mErrorLog(error)
                callBack.onResponse("error")
            }) {
            override fun getHeaders(): MutableMap<String, String> = CommonKt.getHeaders(appController)
        }
        // False means the request was never queued, so neither listener will fire and the callback
        // has to be called here.
        if (!appController.addToRequestQueue(request, "v1Logout")) {
            callBack.onResponse("error")
        }
    }
}
