/*
 * Answers a pushed message by uploading either the app's private settings or named database files
 * to the backend as one JSON POST. handle reads "action" and "module" from the message data, and
 * acts only for the request-db module. It builds a body tagged with the message id and fills it
 * with either every shared-preference entry or Base64 copies of each listed database. A parallel
 * log body mirrors the request but leaves out database contents, so encoded files never reach the
 * log. The request goes through the app controller's queue, and replies are only logged, except
 * that a 401 may show the token-expired dialog.
 */
package com.zenvirio.trucktax.eld.cloudMessage

import android.content.Context
import android.util.Base64
import android.util.Log
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.common.Common
import com.zenvirio.trucktax.eld.common.CommonKt
import com.zenvirio.trucktax.eld.common.Configurations
import com.zenvirio.trucktax.eld.common.Constants
import com.zenvirio.trucktax.eld.common.ErrorLog
import org.json.JSONException
import org.json.JSONObject
import java.io.File

class RequestDbMessageHandler(val appController: AppController) {
    private val className: String = this.javaClass.simpleName

    /**
     * This handle request database message.
     *
     * @param data
     */
    fun handle(data: Map<String, String>) {
        val methodName = Thread.currentThread().stackTrace[2].methodName
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + " " + className + " - " + methodName)

        if (data.containsKey("action")) {
            val action = data["action"]
            // valueOf throws for a missing module (the lookup becomes the text "null") or an
            // unknown one, and nothing here catches it.
            val module = FirebaseModules.valueOf(data["module"].toString())
            when (module) {
                FirebaseModules.MODULE_REQUEST_DB -> {
                    val body = JSONObject();
                    val logBody = JSONObject();
                    body.put("requestId", data["messageId"])
                    logBody.put("requestId", data["messageId"])

                    // Any other action, including an empty string, is treated as a list of
                    // database names.
                    if (action == "requestSp") {
                        val sharedPref = appController.getSharedPreferences("truck_tax_eld", Context.MODE_PRIVATE)
                        val sharedPrefMap = sharedPref.all
                        val dataBody = JSONObject();
                        // If a put fails, the request is still sent, just without a "data" field.
                        try {
                            for (key in sharedPrefMap.keys) {
                                dataBody.put(key, sharedPrefMap[key])
                            }
                            body.put("data", dataBody)
                            logBody.put("data", dataBody)
                        }
                        catch (e: JSONException) {
                        }
                    } else {
                        // action holds a comma separated list of database names
                        val arrFiles = action?.split(",")

                        if (arrFiles != null) {
                            for(file in arrFiles) {
                                // Names with path separators or dot entries are skipped, so only
                                // files directly inside the database directory are read; for
                                // example, "../x" is dropped.
                                if (!isPlainDatabaseName(file)) {
                                    continue
                                }
                                // The name sent is the file name with dots replaced, so "app.db"
                                // goes out as "app_db".
                                val dbPath = appController.getDatabasePath(file)
                                val encodedString = Base64.encodeToString(CommonKt.getFileBytes(dbPath), Base64.DEFAULT)
                                try{
                                    // accumulate keeps each database: a second name turns fileName
                                    // and data into arrays in the same order
                                    body.accumulate("fileName", dbPath.name.replace(".", "_"))
                                    logBody.accumulate("fileName", dbPath.name.replace(".", "_"))
                                    // Contents are added to body only, which keeps logBody free of
                                    // encoded database bytes.
                                    body.accumulate("data", encodedString)
                                } catch (e: JSONException) {
                                    ErrorLog.mErrorLog(e)
                                }
                            }
                        }
                    }

                    Log.i(Common.LOG_TAG, "${className} - v5/saveMobileDataRequest request -> ${logBody}")

                    val jsonObjReq: JsonObjectRequest = JsonObjectRequest(
                        Request.Method.POST,
                        (Configurations.API_PATH + "v5/saveMobileDataRequest"),
                        body,
                        Response.Listener { response: JSONObject? ->
                           Log.i(Common.LOG_TAG, "${className} - v5/saveMobileDataRequest response -> ${data} -> ${response}")
                        },
                        Response.ErrorListener { error: VolleyError? ->
                            if (error?.networkResponse != null && error.networkResponse.statusCode == 401) {
                                // The dialog needs a foreground activity, so a 401 that arrives
                                // while none is showing is only logged.
                                if (appController.getCurrentActivity() != null)
                                    CommonKt.showTokenExpiredDialog(appController)
                            }

                            Log.i(Common.LOG_TAG, "${className} - v5/saveMobileDataRequest error -> ${data} -> ${error}")
                        })

                    // Volley runs the request asynchronously, so handle returns before any
                    // response or error listener fires.
                    appController.addToRequestQueue(jsonObjReq, "v5/saveMobileDataRequest")
                }
                else -> {}
            }
        }

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + " " + className + " - " + methodName)
    }

    /**
     * Accepts only a bare file name: it must not be empty, ".", or "..", and must contain no
     * forward slash, backslash or platform separator.
     */
    private fun isPlainDatabaseName(name: String): Boolean {
        return name.isNotEmpty() && name != "." && name != ".." &&
                !name.contains(File.separatorChar) && !name.contains('/') && !name.contains('\\')
    }
}
