/*
 * Sends one pending audit log record to the saveAuditLogs endpoint through the Volley queue and
 * reports the result back to the local audit table. On success it records Mixpanel sync info,
 * marks the row complete or error, and calls appController.pushNextAuditLog to send the next
 * record, so records go out one at a time. On failure the chain stops. Common.pushAuditLog is
 * updated with "true" after a response or an error, and with "empty" when no record is waiting.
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
import com.zenvirio.trucktax.eld.dbHelper.AuditDbHandler;
import com.zenvirio.trucktax.eld.mixpanel.MixpanelEvents;

import org.json.JSONException;
import org.json.JSONObject;

public class AuditApi {

    private final AuditDbHandler auditDbHandler;
    private final AppController appController;
    /**
     * Kept across calls and shared with the response callback, which adds the sync result before
     * passing it to MixpanelEvents.
     */
    private JSONObject jsonObject = new JSONObject();

    public AuditApi(AppController appController) {
        this.appController = appController;
        this.auditDbHandler = new AuditDbHandler(appController);
    }

    public void sendLog() {

        // The method name read from the stack trace labels the log lines and tags the request in
        // the queue.
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + "AuditApi - " + methodName);

        String log = auditDbHandler.getLog();
        // Stamped before the null check, so the time of an attempt is recorded even when nothing
        // is waiting.
        Common.pushLastAuditLog = System.currentTimeMillis();
        if (log != null) {
            String url = Configurations.API_PATH + "saveAuditLogs";
            Log.d(Common.LOG_TAG, methodName + "-->Old Request: " + log);

            // Without driver details nothing is sent and Common.pushAuditLog is left unchanged.
            if (appController.getDriverDetails() != null) {
                JSONObject object = new JSONObject();

                try {
                    // The payload is log#userId#uuid; for example, log "abc", user 42 and no
                    // stored uuid give "abc#42#-". If userId is missing, the JSONException is
                    // logged and the request is sent without data.
                    StringBuilder sb = new StringBuilder();
                    sb.append(log);
                    sb.append("#");
                    sb.append(appController.getDriverDetails().getLong("userId"));
                    sb.append("#");
                    sb.append(appController.getPrefManager().get("uuid", "-"));
                    object.put("data", sb.toString());
                } catch (JSONException e) {
                    ErrorLog.mErrorLog(e);
                }

                try {
                    jsonObject.put("httpMethod", 1);
                    jsonObject.put("queryParameters", "");
                    jsonObject.put("url", url);
                    jsonObject.put("APIName", "saveAuditLogs");
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }

                JsonObjectRequest auditLogObjectRequest = new JsonObjectRequest(Request.Method.POST,
                        url, object, response -> {
                    try {
                        jsonObject.put("syncSuccess", true);
                        jsonObject.put("syncError", "");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    try {
                        MixpanelEvents.setSyncToServer(jsonObject);
                        String status;
                        // Only a code of exactly 200 counts as complete; a missing code or any
                        // other value marks the row as error.
                        if (response.has("code") && response.getInt("code") == 200) {
                            status = "complete";
                        } else {
                            status = "error";
                        }
                        // If the response has no id, the row is not updated, but the flag update
                        // and the next push below still run.
                        auditDbHandler.updateSyncStat(response.getLong("id"), status);
                    } catch (JSONException e) {
                        ErrorLog.mErrorLog(e);
                    }
                    Common.pushAuditLog = CommonKt.Companion.updateSyncStat(Common.pushAuditLog, "true");
                    appController.pushNextAuditLog();

                }, error -> {
                    // The error path does not call pushNextAuditLog, so no further record is sent
                    // from here.
                    Common.pushAuditLog = CommonKt.Companion.updateSyncStat(Common.pushAuditLog, "true");

                });
                appController.addToRequestQueue(auditLogObjectRequest, methodName);
            }
        } else {
            Common.pushAuditLog = CommonKt.Companion.updateSyncStat(Common.pushAuditLog, "empty");

        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + "AuditApi - " + methodName);
    }

}
