/*
 * Sends API requests that were stored in a local table to the server, one record per call, and has
 * two variants. sendLogV11 posts the stored parameters through the controller's repository.
 * sendLog first minimizes the JSON keys and then posts through the controller's Volley queue. Each
 * call reads one pending record (id, request path, parameters) and stamps Common.pushLastOtherApi.
 * On a handled result it marks the record "complete" or "error" and calls
 * appController.pushNextOtherAPI so the next record is sent. Errors that look like lost
 * connectivity set appController.status to "400", leave the record unmarked and skip
 * pushNextOtherAPI. Outcomes are reported to MixpanelEvents through the shared jsonObject field.
 */
package com.zenvirio.trucktax.eld.service;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.zenvirio.eld.attributes.JsonKeysV6;
import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.CommonKt;
import com.zenvirio.trucktax.eld.common.Configurations;
import com.zenvirio.trucktax.eld.common.Constants;
import com.zenvirio.trucktax.eld.common.ErrorLog;
import com.zenvirio.trucktax.eld.dbHelper.OtherAPIDbHelper;
import com.zenvirio.trucktax.eld.mixpanel.MixpanelEvents;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public class OtherAPIService {

    /**
     * Variable to hold App Controller object.
     */
    private final AppController appController;

    /**
     * Variable to hold class name.
     */
    private final String className = getClass().getSimpleName();

    /**
     * JSONObject property for sync error.
     */
    private JSONObject jsonObject = new JSONObject();

    /**
     * Constructor for OtherAPIService Class.
     *
     * @param appController App Controller.
     */
    public OtherAPIService(AppController appController) {
        this.appController = appController;
    }

    /**
     * Sends the oldest pending API request through the repository.
     */
    public void sendLogV11() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        OtherAPIDbHelper otherAPIDbHelper = new OtherAPIDbHelper(appController);
        final JSONObject otherAPIData = otherAPIDbHelper.getOtherAPIData();
        // The timestamp is recorded before the null check, so it is updated even when no record is
        // pending.
        Common.pushLastOtherApi = System.currentTimeMillis();
        // With no pending record this variant returns without touching the sync stat, unlike
        // sendLog, which sets it to "empty".
        if (otherAPIData != null) {
            try {
                final int id = otherAPIData.getInt("id");
                final String requestStr = otherAPIData.getString("request");
                Log.d(Common.LOG_TAG, requestStr + "-->Old Request: " + otherAPIData.getString("parameters"));
                // The parameters are stored as JSON text. If parsing fails, control goes to the
                // outer catch, which marks the record "error" and moves on to the next one.
                final JSONObject parameterJson = new JSONObject(otherAPIData.getString("parameters"));
                MediaType MEDIA_TYPE = MediaType.get("application/json; charset=utf-8");
                // The body carries the stored parameters unchanged; only sendLog minimizes the
                // keys.
                RequestBody body = RequestBody.create(parameterJson.toString(), MEDIA_TYPE);

                appController.compositeDisposable.add(appController.repository.getOtherAPI(requestStr, body)
                        .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                        .subscribe(response -> {
                            String responseStr = new Gson().toJson(response.getData());
                            // The response data is re-serialized so it can be read as a
                            // JSONObject. This line is outside the inner try, so non-object data
                            // throws from the consumer and is handled by the error consumer below,
                            // which marks the record "error" unless the message looks like lost
                            // connectivity.
                            final JSONObject jsonResponse = new JSONObject(responseStr);
                            try {
                                try {
                                    jsonObject.put("syncSuccess", true);
                                    jsonObject.put("syncError", "");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                MixpanelEvents.setSyncToServer(jsonObject);
                                Log.d(Common.LOG_TAG, requestStr + "-->Minimized Response: " + responseStr);
                                Log.d(Common.LOG_TAG, requestStr + "-->Reversed Response: " + responseStr);
                                Log.d(Common.LOG_TAG + " Sync", responseStr);
                                String logStatus;
                                // Only updateRuleByDriver checks the body. For example, status 3
                                // gives "complete", while status 0 or no status key gives "error".
                                // Every other path is marked "complete" as soon as a response
                                // arrives.
                                switch (requestStr) {
                                    case "v11/Eld/updateRuleByDriver":
                                        if (jsonResponse.has("status")
                                                && jsonResponse.getLong("status") > 0) {
                                            logStatus = "complete";
                                        } else {
                                            logStatus = "error";
                                        }
                                        break;
                                    default:
                                        logStatus = "complete";
                                        break;
                                }
                                otherAPIDbHelper.updateLog(id, logStatus);
                                Common.pushOtherApi = CommonKt.Companion.updateSyncStat(Common.pushOtherApi, "true");
                            } catch (JSONException e) {
                                ErrorLog.mErrorLog(e);
                                Common.pushOtherApi = CommonKt.Companion.updateSyncStat(Common.pushOtherApi, "true");
                            }

                            // Pushing next api log.
                            appController.pushNextOtherAPI();
                        }, e -> {
                            try {
                                // A 401 shows the token-expired dialog only while an activity is
                                // in the foreground. The rest of the error handling runs either
                                // way.
                                if (e instanceof HttpException) {
                                    HttpException httpException = (HttpException) e;
                                    if (httpException.code() == 401) {
                                        if (this.appController != null && this.appController.getCurrentActivity() != null) {
                                            CommonKt.showTokenExpiredDialog(this.appController);
                                        }
                                    }
                                }
                                try {
                                    jsonObject.put("syncSuccess", false);
                                    // The Throwable object itself is stored as the error value.
                                    jsonObject.put("syncError", e);
                                } catch (JSONException ex) {
                                    ex.printStackTrace();
                                }
                                MixpanelEvents.setSyncToServer(jsonObject);
                                String methodName1 = Thread.currentThread().getStackTrace()[2].getMethodName();
                                Log.i(Common.LOG_TAG + " Sync", Constants.LOG_ENTER + className + " - " + methodName1);
                                Log.d(Common.LOG_TAG + " Sync", "Error Push: " + e.getLocalizedMessage());
                                VolleyLog.e("Response Error", "VolleyError", e.getCause());

                                // Lost connectivity is recognized only by these substrings in the
                                // message. In that case the record is not marked and the chain is
                                // not advanced, so the record stays pending. Any other error marks
                                // it "error" and continues with the next record.
                                if (e.getMessage() != null
                                        && (e.getMessage().contains("UnknownHostException")
                                        || e.getMessage().contains("NoConnectionError"))) {
                                    appController.status = "400";
                                } else {
                                    appController.status = "";
                                    otherAPIDbHelper.updateLog(id, "error");
                                }

                                ErrorLog.mErrorLog(e);
                                Common.pushOtherApi = CommonKt.Companion.updateSyncStat(Common.pushOtherApi, "true");

                                if (!appController.status.equals("400")) {
                                    appController.pushNextOtherAPI();
                                }
                                Log.i(Common.LOG_TAG + " Sync", Constants.LOG_EXIT + className + " - " + methodName);
                                ErrorLog.mErrorLog(e);
                                Log.e("DEBUG", "getRuleMasterList: error:" + e.getLocalizedMessage());
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                        }));

            } catch (Exception e) {
                e.printStackTrace();
                otherAPIDbHelper.updateLog(otherAPIData.optInt("id"), "error");
                Common.pushOtherApi = CommonKt.Companion.updateSyncStat(Common.pushOtherApi, "true");
                appController.pushNextOtherAPI();
            }
        }
    }

    /**
     * Sends the oldest pending API request through Volley.
     */
    public void sendLog() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        OtherAPIDbHelper otherAPIDbHelper = new OtherAPIDbHelper(appController);
        final JSONObject otherAPIData = otherAPIDbHelper.getOtherAPIData();
        Common.pushLastOtherApi = System.currentTimeMillis();
        if (otherAPIData != null) {
            try {
                final int id = otherAPIData.getInt("id");
                final String requestStr = otherAPIData.getString("request");
                // The endpoint is the configured API base path followed by the stored request
                // path, for example API_PATH + "v6/updateRuleByDriver".
                String url = Configurations.API_PATH + requestStr;
                Log.d(Common.LOG_TAG, requestStr + "-->Old Request: " + otherAPIData.getString("parameters"));
                final JSONObject parameterJson = new JSONObject(otherAPIData.getString("parameters"));
                // The whole stored record is the fallback body. If minimizing fails, this record
                // is posted, and the catch below marks it "error" even though the request is still
                // queued.
                JSONObject requestJsonObject = otherAPIData;
                try {
                    requestJsonObject = JsonKeysV6.minimizeJsonKey(parameterJson);
                    // These values only go into the analytics report object; the real HTTP headers
                    // come from getHeaders below.
                    JSONObject headers = new JSONObject();
                    headers.put("User-MAC", appController.getPrefManager().get("uuid", ""));
                    headers.put("Auth_Token", appController.getPrefManager().get("authToken", ""));
                    headers.put("TENANT_ID", "YOUR_TENANT_ID");
                    jsonObject.put("headers", headers);
                    jsonObject.put("httpMethod", Request.Method.POST);
                    jsonObject.put("queryParameters", "");
                    jsonObject.put("url", url);
                    jsonObject.put("APIName", requestStr);
                } catch (Exception e) {
                    otherAPIDbHelper.updateLog(id, "error");
                }

                Log.d(Common.LOG_TAG, requestStr + "-->Minimized Request: " + requestJsonObject.toString());

                JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, requestJsonObject,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject jsonResponse) {
                                try {
                                    try {
                                        jsonObject.put("syncSuccess", true);
                                        jsonObject.put("syncError", "");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    MixpanelEvents.setSyncToServer(jsonObject);
                                    Log.d(Common.LOG_TAG, requestStr + "-->Minimized Response: " + jsonResponse.toString());
                                    // Response keys are converted back from their minimized form
                                    // before the status check, so the switch reads full key names.
                                    JSONObject reverseResponse = JsonKeysV6.reverseJsonKey(jsonResponse);
                                    Log.d(Common.LOG_TAG, requestStr + "-->Reversed Response: " + reverseResponse.toString());
                                    Log.d(Common.LOG_TAG + " Sync", reverseResponse.toString());
                                    String logStatus;
                                    switch (requestStr) {
                                        // As in sendLogV11, only this path requires a positive
                                        // "status" in the response to be marked "complete".
                                        case "v6/updateRuleByDriver":
                                            if (reverseResponse.has("status")
                                                    && reverseResponse.getLong("status") > 0) {
                                                logStatus = "complete";
                                            } else {
                                                logStatus = "error";
                                            }
                                            break;
                                        default:
                                            logStatus = "complete";
                                            break;
                                    }
                                    otherAPIDbHelper.updateLog(id, logStatus);
                                    Common.pushOtherApi = CommonKt.Companion.updateSyncStat(Common.pushOtherApi, "true");
                                } catch (JSONException e) {
                                    ErrorLog.mErrorLog(e);
                                }

                                // Pushing next api log.
                                appController.pushNextOtherAPI();
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The 401 check needs a network response, so connection failures without
                        // one never show the dialog.
                        if (error != null && error.networkResponse != null && error.networkResponse.statusCode == 401
                                && appController != null && appController.getCurrentActivity() != null) {
                            CommonKt.showTokenExpiredDialog(appController);
                        }
                        try {
                            jsonObject.put("syncSuccess", false);
                            jsonObject.put("syncError", error);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        MixpanelEvents.setSyncToServer(jsonObject);
                        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
                        Log.i(Common.LOG_TAG + " Sync", Constants.LOG_ENTER + className + " - " + methodName);
                        Log.d(Common.LOG_TAG + " Sync", "Error Push: " + error.getLocalizedMessage());
                        VolleyLog.e("Response Error", "VolleyError", error.getCause());

                        // The same connectivity test as sendLogV11. "400" leaves the record
                        // pending and stops this chain, while any other error marks the record
                        // "error" and continues.
                        if (error.getMessage() != null
                                && (error.getMessage().contains("UnknownHostException")
                                || error.getMessage().contains("NoConnectionError"))) {
                            appController.status = "400";
                        } else {
                            appController.status = "";
                            otherAPIDbHelper.updateLog(id, "error");
                        }

                        ErrorLog.mErrorLog(error);
                        Common.pushOtherApi = CommonKt.Companion.updateSyncStat(Common.pushOtherApi, "true");

                        if (!appController.status.equals("400")) {
                            appController.pushNextOtherAPI();
                        }

                        Log.i(Common.LOG_TAG + " Sync", Constants.LOG_EXIT + className + " - " + methodName);
                    }
                }) {
                    /**
                     * Passing some request headers.
                     *
                     * @return Map
                     */
                    @Override
                    public Map<String, String> getHeaders() {
                        String uuid = appController.getPrefManager().get("uuid", "");
                        String authToken = appController.getPrefManager().get("authToken", "");
                        Map headers = new HashMap();
                        headers.put("User-MAC", uuid);
                        headers.put("Auth_Token", authToken);
                        headers.put("TENANT_ID", "YOUR_TENANT_ID");
                        Log.d("User-MAC->11: ", uuid);

                        return headers;
                    }
                };
                // The request is queued with methodName as its tag, and the response and error
                // listeners above run when Volley completes it.
                appController.addToRequestQueue(jsonObjectRequest, methodName);
            } catch (JSONException e) {
                ErrorLog.mErrorLog(e);
                otherAPIDbHelper.updateLog(otherAPIData.optInt("id"), "error");
                Common.pushOtherApi = CommonKt.Companion.updateSyncStat(Common.pushOtherApi, "true");
                appController.pushNextOtherAPI();
            }
        } else {
            // When the queue is empty, this sets the other-API sync stat to "empty".
            Common.pushOtherApi = CommonKt.Companion.updateSyncStat(Common.pushOtherApi, "empty");
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
    }


}
