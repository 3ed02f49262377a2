/*
 * Pushes one pending delete record at a time from the local database to the server's v9
 * appDataDeleteDetails endpoint through the Volley queue held by AppController. sendLog reads the
 * record from DeleteDbHelper and keeps its local seqId aside for the callbacks. On a 200 reply
 * carrying an id above zero, the record is marked complete and the history is purged. Either
 * callback resets Common.pushDeleteData to "true", but only the success callback asks
 * AppController to push the next record. The jsonObject field collects request details and the
 * sync outcome for the analytics event sent from both callbacks.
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
import com.zenvirio.trucktax.eld.common.ErrorLog;
import com.zenvirio.trucktax.eld.dbHelper.DeleteDbHelper;
import com.zenvirio.trucktax.eld.mixpanel.MixpanelEvents;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class calls API to push delete data.
 */

public class PushDeleteDataApi {

    private final String className = this.getClass().getSimpleName();
    private AppController appController;

    /**
     * Analytics payload reused across calls; each put overwrites the key left by the previous push
     * rather than starting fresh.
     */
    private JSONObject jsonObject = new JSONObject();
    private DeleteDbHelper deleteDbHelper;
    public PushDeleteDataApi(AppController appController) {
        this.appController = appController;
        deleteDbHelper=  new DeleteDbHelper(appController);
    }

    public void sendLog() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, "Entering " + className + " - " + methodName);
        JSONObject requestJson = deleteDbHelper.getDeleteData();
        // A null result means nothing is pending, so no request is queued and no sync status is
        // changed.
        if (requestJson != null) {
            String localSeqId="";
            try {
               // seqId is kept only locally so the callbacks can mark the same row; if it is
               // missing, localSeqId stays "" and the body is sent unchanged.
               localSeqId = requestJson.getString("seqId");
                requestJson.remove("seqId");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Timestamp is recorded when the request is built, not when a reply arrives.
            Common.pushLastDeleteData = System.currentTimeMillis();
            String url = Configurations.API_PATH + "v9/appDataDeleteDetails";
            Log.i(Common.LOG_TAG, url + "-->" + "Request: " + requestJson.toString());
            JSONObject payloadHeader = new JSONObject();
            try {
                payloadHeader.put("User-MAC", appController.getPrefManager().get("uuid",""));
                payloadHeader.put("Auth_Token", appController.getPrefManager().get("authToken",""));
                payloadHeader.put("TENANT_ID", "YOUR_TENANT_ID");
                jsonObject.put("httpMethod", Request.Method.POST);
                jsonObject.put("queryParameters", "");
                jsonObject.put("url", url);
                jsonObject.put("APIName", "appDataDeleteDetails");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // An effectively final copy is needed because the anonymous listener below captures
            // it.
            String finalLocalSeqId = localSeqId;
            JsonObjectRequest reqUploadRequest = new JsonObjectRequest(Request.Method.POST, url, requestJson,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Log.i(Common.LOG_TAG, url + "--> Response: " +
                                    response.toString());
                            try {
                                jsonObject.put("syncSuccess", true);
                                jsonObject.put("syncError", "");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                MixpanelEvents.setSyncToServer(jsonObject);
                                if (response.has("code") && response.getInt("code") == 200 && response.has("data")) {
                                  // data is read as text and parsed again, which works when the
                                  // server sends it as a nested object.
                                  JSONObject  dataObject = new JSONObject(response.getString("data"));
                                  // A 200 reply whose id is zero or missing falls through with no
                                  // status update, so the row is marked neither complete nor
                                  // error.
                                  if(dataObject.has("id") && dataObject.getLong("id")>0){
                                      if(deleteDbHelper.updateSyncStatus(finalLocalSeqId,"complete")){
                                          // History is purged only when the row was actually
                                          // updated to complete.
                                          deleteDbHelper.deleteHistory();

                                      }
                                  }

                                } else {
                                    deleteDbHelper.updateSyncStatus(finalLocalSeqId,"error");
                                }
                                // The flag goes back to "true" whether the reply was accepted or
                                // marked error.
                                Common.pushDeleteData = CommonKt.Companion.updateSyncStat(Common.pushDeleteData, "true");
                                // Chains the pushes: each successful callback starts the next
                                // pending record, if any.
                                if (appController.isNextDeleteDataAvailable()) {
                                    appController.pushNextDeleteData();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A 401 shows the expired-token dialog, but only while an activity is in the
                    // foreground.
                    if (error != null && error.networkResponse != null && error.networkResponse.statusCode == 401) {
                        if (appController != null && appController.getCurrentActivity() != null) {
                            CommonKt.showTokenExpiredDialog(appController);
                        }
                    }
                    try {
                        jsonObject.put("syncSuccess", false);
                        jsonObject.put("syncError", error.getCause());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    MixpanelEvents.setSyncToServer(jsonObject);
                    if (error.getMessage() != null) {
                        // Host lookup or connection failures set the app-wide status to "400";
                        // other errors leave it untouched.
                        if (error.getMessage().contains("UnknownHostException") || error.getMessage().contains("ConnectException")) {
                            AppController.status = "400";
                        }
                    }
                    ErrorLog.vErrorLog(error);
                    // Unlike the success path, no next record is pushed after an error.
                    Common.pushDeleteData = CommonKt.Companion.updateSyncStat(Common.pushDeleteData, "true");
                }
            });
            // Requests are tagged "syncDeleteData" in the shared queue.
            appController.addToRequestQueue(reqUploadRequest, "syncDeleteData");
            Log.i(Common.LOG_TAG, "Exiting " + className + " - " + methodName);
        }
    }
}
