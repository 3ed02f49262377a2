/*
 * The class is its own Volley listener. sendLog queues at most one POST, and onResponse or
 * onErrorResponse decides what happens next. On an answer, the row is closed with the returned
 * violationLogId and saveStatus, and pushNextViolationLog continues the chain. On an error the
 * chain stops and the row stays pending. Common.pushViolationLog and pushedViolationLogTime record
 * the outcome and time of each attempt.
 */
package com.zenvirio.trucktax.eld.service;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.CommonKt;
import com.zenvirio.trucktax.eld.common.Configurations;
import com.zenvirio.trucktax.eld.common.Constants;
import com.zenvirio.trucktax.eld.common.ErrorLog;
import com.zenvirio.trucktax.eld.dbHelper.ViolationDbHelper;

import java.util.Map;

import org.json.JSONObject;

/**
 * Sends the pending violation_log rows one at a time (oldest first) to v5/saveViolationLog. The
 * answer's saveStatus (1 stored, 0 refused) closes the row; then the next one is pushed.
 */
public class ViolationApi implements Response.Listener<JSONObject>, Response.ErrorListener {

    private static String className = "ViolationApi";
    private final AppController appController;

    public ViolationApi(AppController appController) {
        this.appController = appController;
    }

    public void sendLog() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        JSONObject violation = new ViolationDbHelper(appController).getViolationLog();
        // Stamped after the row is read but before the null check, so the time moves forward even
        // when nothing is pending.
        Common.pushedViolationLogTime = System.currentTimeMillis();
        if (violation != null) {
            String url = Configurations.API_PATH + "v5/saveViolationLog";
            Log.d(Common.LOG_TAG, "v5/saveViolationLog-->Request: " + violation);
            // This instance is passed as both listeners, so onResponse and onErrorResponse below
            // receive the result.
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, violation, this, this) {
                @Override
                public Map<String, String> getHeaders() {
                    return CommonKt.getHeaders(appController);
                }
            };
            appController.addToRequestQueue(request, methodName);
        } else {
            // With no pending row the stat becomes "empty" and nothing else is called, which ends
            // the push chain.
            Common.pushViolationLog = CommonKt.Companion.updateSyncStat(Common.pushViolationLog, "empty");
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
    }

    @Override
    public void onResponse(JSONObject response) {
        Log.d(Common.LOG_TAG, "v5/saveViolationLog-->Response: " + response);
        AppController.status = "200";
        try {
            // A missing violationLogId or saveStatus throws here and is only logged, which leaves
            // the row pending.
            new ViolationDbHelper(appController).removeViolationLog(response.getLong("violationLogId"), response.getInt("saveStatus"));
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        // The next push is asked for even when closing the row failed, so a row that was not
        // removed may be picked and sent again.
        Common.pushViolationLog = CommonKt.Companion.updateSyncStat(Common.pushViolationLog, "true");
        appController.pushNextViolationLog();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A 401 shows the expiry dialog only while an activity is current. The error is logged
        // either way.
        if (error != null && error.networkResponse != null && error.networkResponse.statusCode == 401) {
            if (appController.getCurrentActivity() != null) {
                CommonKt.showTokenExpiredDialog(appController);
            }
        }
        ErrorLog.mErrorLog(error);
        // The row stays pending; the counter retries it after a minute.
        Common.pushViolationLog = CommonKt.Companion.updateSyncStat(Common.pushViolationLog, "true");
    }
}
