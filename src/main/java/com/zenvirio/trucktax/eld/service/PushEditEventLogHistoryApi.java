/*
 * Pushes one pending edited event log to the server and applies the server's verdict to the stored
 * events. sendLog reads a record from EventDbHandler, rewrites its keys with minimizeJsonKey, and
 * POSTs it with Volley; this same object receives either onResponse or onErrorResponse. The
 * requestJson field is shared state: both callbacks read it again, so a callback depends on a
 * sendLog call that found data. On success the response type picks a DB update, and then the next
 * pending log is chained through AppController. On failure the record is marked timed out. Either
 * outcome sets the sync stat to "true".
 */
package com.zenvirio.trucktax.eld.service;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.activity.DashboardActivity;
import com.zenvirio.trucktax.eld.activity.fragment.SelfInspectionFragmentNew;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.CommonKt;
import com.zenvirio.trucktax.eld.common.Configurations;
import com.zenvirio.trucktax.eld.common.Constants;
import com.zenvirio.trucktax.eld.common.ErrorLog;
import com.zenvirio.trucktax.eld.dbHelper.EventDbHandler;
import com.zenvirio.trucktax.eld.mixpanel.MixpanelEvents;
import com.zenvirio.trucktax.eld.plus.framework.constants.JsonKeysV6;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the next pending edited event log to the server and, based on the
 * server's response, updates the edited event details stored on the device.
 */

public class PushEditEventLogHistoryApi implements Response.Listener, Response.ErrorListener {

    /**
     * Used only to build the enter and exit log lines.
     */
    private static String CLASS_NAME = "PushEditEventLogHistoryApi";// for log file
    private AppController appController;
    private JsonObjectRequest REQUEST;
    /**
     * Holds the minimized body that was sent, which the callbacks read to identify the record; it
     * is overwritten on each sendLog call.
     */
    private JSONObject requestJson;
    private EventDbHandler EVENT_DB_HANDLER;
    private String URL;
    /**
     * Created once per instance and reused: request metadata is added in sendLog, and each
     * callback overwrites syncSuccess and syncError before passing it to setSyncToServer.
     */
    private JSONObject jsonObject = new JSONObject();


    public PushEditEventLogHistoryApi(AppController appController) {
        this.appController = appController;
        EVENT_DB_HANDLER = new EventDbHandler(appController);
    }

    public void sendLog() {
        // The name taken here also serves as the request tag given to addToRequestQueue.
        final String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + CLASS_NAME + " - " + methodName);

        // If edit history data exists, pass it to the server; otherwise mark the sync as empty.
        requestJson = EVENT_DB_HANDLER.getEditHistoryLogData();
        // The timestamp is stamped before the null check, so an attempt that finds nothing still
        // counts as the latest push.
        Common.pushLastEditedEventLog = System.currentTimeMillis();

        if (requestJson != null) {
            URL = Configurations.API_PATH + "v7/saveEventHistoryLog";

            Log.d(Common.LOG_TAG, "v7/saveEventHistoryLog-->Old Request: " + requestJson.toString());
            // From here on requestJson stays in minimized form, which is why onResponse reverses
            // its keys before reading eventSeqId.
            requestJson = JsonKeysV6.minimizeJsonKey(requestJson);
            Log.d(Common.LOG_TAG, "v7/saveEventHistoryLog-->Minimized Request: " + requestJson.toString());
            JSONObject tempHeaderJSONObject = new JSONObject();

            try {

                tempHeaderJSONObject.put("User-MAC", appController.getPrefManager().get("uuid", ""));
                tempHeaderJSONObject.put("Auth_Token", appController.getPrefManager().get("authToken", ""));
                tempHeaderJSONObject.put("TENANT_ID", "YOUR_TENANT_ID");

                // These metadata keys travel with the sync outcome that the callbacks report.
                jsonObject.put("httpMethod", Request.Method.POST);
                jsonObject.put("queryParameters", "");
                jsonObject.put("url", URL);
                jsonObject.put("APIName", "saveEventHistoryLog");

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Passing this instance as both listeners routes the result to this class's onResponse
            // or onErrorResponse.
            REQUEST = new JsonObjectRequest(Request.Method.POST, URL, requestJson,
                    PushEditEventLogHistoryApi.this, PushEditEventLogHistoryApi.this) {
                @Override
                public Map<String, String> getHeaders() {
                    // Headers are built when Volley asks for them, from the preference values at
                    // that moment; a missing preference gives an empty string.
                    HashMap<String, String> headers = new HashMap<String, String>();
                    headers.put("User-MAC", appController.getPrefManager().get("uuid", ""));
                    headers.put("Auth_Token", appController.getPrefManager().get("authToken", ""));
                    headers.put("TENANT_ID", "YOUR_TENANT_ID");

                    Log.d("User-MAC->32: ", appController.getPrefManager().get("uuid", ""));
                    return headers;
                }

            };

            // Adding request to request queue

            appController.addToRequestQueue(REQUEST, methodName);
        } else {
            // No request is queued on this path, so no callback runs, and the stat is left at
            // "empty".
            Common.pushEditedEventLog = CommonKt.Companion.updateSyncStat(Common.pushEditedEventLog, "empty");
        }

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + CLASS_NAME + " - " + methodName);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        //Auth_Token Expired
        if (error != null && error.networkResponse != null && error.networkResponse.statusCode == 401) {
            // The dialog is shown only while an activity is in the foreground; either way, error
            // handling below continues.
            if (appController != null && appController.getCurrentActivity() != null) {
                CommonKt.showTokenExpiredDialog(appController);
            }
        }
        try {
            jsonObject.put("syncSuccess", false);
            // If getCause() is null, org.json removes the syncError key rather than storing a
            // value.
            jsonObject.put("syncError", error.getCause());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MixpanelEvents.setSyncToServer(jsonObject);
        final String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();

        Log.i(Common.LOG_TAG + " Sync", Constants.LOG_ENTER + CLASS_NAME + " - " + methodName);
        Log.d(Common.LOG_TAG + " Sync", "Error Push: " + error.getLocalizedMessage());

        VolleyLog.e("Response Error", "VolleyError", error.getCause());
        // Only host lookup and connection failures set status "400"; other errors leave
        // AppController.status unchanged.
        if (error.getMessage() != null && (error.getMessage().contains("UnknownHostException") || error.getMessage().contains("ConnectException"))) {
            AppController.status = "400";
        }
        try {
            // The record is looked up by eventSeqTempId from the sent body; a JSONException is
            // only logged, and the stat update below still runs.
            EVENT_DB_HANDLER.updateAsTimedOut(requestJson.getString("eventSeqTempId"));
        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
        }
        ErrorLog.mErrorLog(error);
        // Nothing is chained on this path, so no further pending log is pushed from the error
        // callback.
        Common.pushEditedEventLog = CommonKt.Companion.updateSyncStat(Common.pushEditedEventLog, "true");
        Log.i(Common.LOG_TAG + " Sync", Constants.LOG_EXIT + CLASS_NAME + " - " + methodName);
    }

    @Override
    public void onResponse(Object response) {

        final String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();

        // Any delivered response sets status "200", even one that fails to parse below.
        AppController.status = "200";
        try {
            try {
                jsonObject.put("syncSuccess", true);
                jsonObject.put("syncError", "");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            MixpanelEvents.setSyncToServer(jsonObject);
            String originalEventSeqId = "";
            // The original sequence id is read from the request that was sent, with its keys
            // restored. If it is absent, originalEventSeqId stays "" when passed to updateEventLog.
            JSONObject originalRequest = JsonKeysV6.reverseJsonKey(new JSONObject(requestJson.toString()));
            if (originalRequest.has("eventSeqId")) {
                try {
                    originalEventSeqId = originalRequest.getString("eventSeqId");
                } catch (Exception e) {
                    Log.i(Common.LOG_TAG, "originalSeqId issue in edit history send log" + "");
                    ErrorLog.mErrorLog(e);
                }
            }
            // The response is round-tripped through its string form so any Object Volley hands
            // back is parsed as a fresh JSONObject. Non-JSON text throws and falls to the outer
            // catch, which marks the sync as finished.
            JSONObject jResponse = new JSONObject(String.valueOf(response));
            Log.d(Common.LOG_TAG, "v7/saveEventHistoryLog-->Minimized Response: " + jResponse.toString());
            jResponse = JsonKeysV6.reverseJsonKey(jResponse);
            Log.d(Common.LOG_TAG, "v7/saveEventHistoryLog-->Reversed Response: " + jResponse.toString());

            /*
             * If the save status is positive, update the stored event data by type;
             * if it is 0, keep the request data so it is pushed again next time.
             */
            if (jResponse.has("saveStatus") && jResponse.getInt("saveStatus") > 0
                    && jResponse.has("eventSeqTempId") && jResponse.getLong("eventSeqTempId") > 0
                    && jResponse.has("eventSeqId") && jResponse.getLong("eventSeqId") > 0
                    && jResponse.has("type") && jResponse.getString("type").equals("dutyStatus")) {
                EVENT_DB_HANDLER.updateEventLog(jResponse.getString("eventSeqTempId"), jResponse.getString("eventSeqId"), originalEventSeqId);
            }

            if (jResponse.has("saveStatus") && jResponse.getInt("saveStatus") > 0
                    && jResponse.has("type") && jResponse.getString("type").equals("split")
                    && jResponse.has("eventLog") && jResponse.has("eventSeqId")
                    && (jResponse.getLong("eventSeqId") > 0)) {
                // getString returns the text form even when eventLog arrives as a JSON array, and
                // that text is then parsed into a JSONArray.
                JSONArray jSplitTime = new JSONArray(jResponse.getString("eventLog"));
                EVENT_DB_HANDLER.updateSplitList(jResponse.getString("eventSeqId"), jSplitTime);
            }

            if (jResponse.has("saveStatus") && jResponse.getInt("saveStatus") > 0
                    && jResponse.has("type") && jResponse.getString("type").equals("delete")
                    && jResponse.has("eventSeqId") && jResponse.getLong("eventSeqId") > 0) {
                // eventSeqTempId is read without a has() check here, so a delete response lacking
                // it throws into the outer catch.
                EVENT_DB_HANDLER.updateDeletedEventLog(jResponse.getString("eventSeqTempId"), jResponse.getString("eventSeqId"));
            }

            // A negative saveStatus matches none of these branches and leaves the stored record
            // untouched.
            if (jResponse.has("saveStatus") && jResponse.getInt("saveStatus") == 0) {
                // Here requestJson itself, not a copy, is passed to reverseJsonKey.
                EVENT_DB_HANDLER.updateEditHistory(JsonKeysV6.reverseJsonKey(requestJson));
            }

            // The self-inspection screen is refreshed only when the dashboard is current and that
            // fragment is resumed.
            if ((appController.getCurrentActivity() instanceof DashboardActivity)
                    && (SelfInspectionFragmentNew.getInstance().isResumed())) {
                SelfInspectionFragmentNew.getInstance().enableRefresh();
            }

            // This is reached only if everything above parsed without throwing. A parse or DB
            // exception skips the chaining to the next pending log; the catch marks the sync finished.
            Common.pushEditedEventLog = CommonKt.Companion.updateSyncStat(Common.pushEditedEventLog, "true");
            // Chaining happens only on this success path.
            if (appController.isNextEditedEventLogAvailable()) {
                appController.pushNextEditedEventLog();
            }
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
            // An exception marks the push finished without chaining to the next pending log.
            Common.pushEditedEventLog = CommonKt.Companion.updateSyncStat(Common.pushEditedEventLog, "true");
        }
    }
}
