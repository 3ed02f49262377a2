/*
 * Sends one GET carrying the given version. On a success answer with code 200, it writes the data
 * object through SupportDetailsHelper, choosing an update or a first save by the caller's hasInfo
 * flag. AppController.GET_SUPPORT_DETAILS is cleared only after that write completes. A failed
 * answer, a thrown exception or a network error leaves the flag as it was.
 */
package com.zenvirio.trucktax.eld.service;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.CommonKt;
import com.zenvirio.trucktax.eld.common.Configurations;
import com.zenvirio.trucktax.eld.common.Constants;
import com.zenvirio.trucktax.eld.common.ErrorLog;
import com.zenvirio.trucktax.eld.dbHelper.SupportDetailsHelper;

import java.util.Map;

import org.json.JSONObject;

/**
 * Fetches the support phone numbers and manual link (v11/Eld/getSupportDetails) and keeps them in
 * SupportDetailsHelper: a first fetch saves them, a later one replaces the stored version. Fetched
 * once per run (AppController.GET_SUPPORT_DETAILS).
 */
public class SupportDetailsApi {

    private static String className = "SupportDetailsApi";
    private final AppController appController;

    public SupportDetailsApi(AppController appController) {
        this.appController = appController;
    }

    /**
     * hasInfo tells whether support details are already stored. version is sent to the server and,
     * on update, passed to the helper with the new details.
     */
    public void getSupportDetailsV11(final boolean hasInfo, final String version) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        String url = Configurations.API_V11_PATH + "v11/Eld/getSupportDetails?version=" + version;
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null,
                response -> {
                    Log.d(Common.LOG_TAG, "getSupportDetails-->Response: " + response);
                    try {
                        // optBoolean and optInt return false and 0 for missing keys, so an answer
                        // without them is ignored instead of throwing.
                        if (response.optBoolean("success") && response.optInt("code") == 200) {
                            JSONObject details = response.getJSONObject("data");
                            SupportDetailsHelper helper = new SupportDetailsHelper(appController);
                            // With stored details the helper updates them under the given version;
                            // otherwise it saves them for the first time.
                            if (hasInfo) {
                                helper.updateSupportInfo(details, version);
                            } else {
                                helper.saveSupportDetails(details);
                            }
                            // Reached only if the write did not throw, so a failed save leaves the
                            // fetch flag set.
                            AppController.GET_SUPPORT_DETAILS = false;
                        }
                    } catch (Exception e) {
                        ErrorLog.mErrorLog(e);
                    }
                },
                error -> {
                    // The expiry dialog needs a current activity. Without one, a 401 is only
                    // logged.
                    if (error != null && error.networkResponse != null && error.networkResponse.statusCode == 401
                            && appController.getCurrentActivity() != null) {
                        CommonKt.showTokenExpiredDialog(appController);
                    }
                    ErrorLog.mErrorLog(error);
                }) {
            @Override
            public Map<String, String> getHeaders() {
                return CommonKt.getHeaders(appController);
            }
        };
        appController.addToRequestQueue(request, methodName);
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
    }
}
