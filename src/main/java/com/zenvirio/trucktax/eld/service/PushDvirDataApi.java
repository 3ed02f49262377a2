/*
 * Pushes pending DVIR forms from DvirDbHelper to the server and pulls the last eight days of forms
 * back into the local database. sendLogV11 posts the form through a lazily built Retrofit v11
 * client. sendLog posts a key-minimized form through Volley, with this class as both listener and
 * error listener. After a successful save or update, the server id is written back to the local
 * form and AppController is asked to push the next pending form, so forms are sent one at a time.
 * Common.pushDvirData becomes "empty" when nothing is pending and "true" after a reply or failure.
 * The two fetch methods store the returned list through saveDvirList, optionally clearing synced
 * forms first, and then notify a listener.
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
import com.zenvirio.trucktax.eld.dbHelper.DvirDbHelper;
import com.zenvirio.trucktax.eld.mixpanel.MixpanelEvents;
import com.zenvirio.trucktax.eld.service.retrofit.ApiClient;
import com.zenvirio.trucktax.eld.service.retrofit.api.RestClient;
import com.zenvirio.trucktax.eld.service.retrofit.model.DVIRFormActionResponse;
import com.zenvirio.trucktax.eld.service.retrofit.model.DvirReportFor8DaysResponse;
import com.zenvirio.trucktax.eld.service.retrofit.model.GetDVIRData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/*
 * This class calls API to push dvir data.
 */

public class PushDvirDataApi implements Response.Listener, Response.ErrorListener {

    /**
     * Fixed class name used in the enter and exit log lines.
     */
    private static String className = "PushDvirDataApi";
    /**
     * Endpoint of the Volley push, assigned in sendLog.
     */
    String URL;
    private AppController appController;
    private DvirDbHelper dvirDbHelper;
    /**
     * Ids of the last form read by either send method, kept for updateExisting.
     */
    private String DVIR_ID = null;
    private String COMPANY_ID = null;
    private String USER_ID = null;
    /**
     * Analytics payload shared by both push paths and their callbacks; keys are overwritten on
     * each push.
     */
    private JSONObject jsonObject = new JSONObject();
    private JsonObjectRequest REQUEST;
    /**
     * Built on first use by sendLogV11 or getDvirReportFor8Daysv11, then reused.
     */
    private RestClient restClient;
    private Call<DVIRFormActionResponse> call = null;
    private Call<DvirReportFor8DaysResponse> callGetDVIRFor8Days = null;

    /*
     * Constructor for initiating push
     * @param appController application controller
     */
    public PushDvirDataApi(AppController appController) {
        this.appController = appController;
        dvirDbHelper = new DvirDbHelper(appController);
    }

    /*
     * This method pushes the next pending DVIR form through the v11 API
     */
    public void sendLogV11() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        JSONObject requestJson = dvirDbHelper.getDvirData();
        // The last-push time is recorded even when no form is pending.
        Common.pushLastDvirData = System.currentTimeMillis();
        if(requestJson!=null) {
            try {
                if (requestJson.has("dvirId")) {
                    DVIR_ID = requestJson.getString("dvirId");
                }
                if (requestJson.has("companyId")) {
                    COMPANY_ID = requestJson.getString("companyId");
                }
                if (requestJson.has("userId")) {
                    USER_ID = requestJson.getString("userId");
                }
                // A form flagged tpat has its vehicleType overwritten with "tpat" before sending.
                if (requestJson.has("tpat") && requestJson.getBoolean("tpat")) {
                    requestJson.put("vehicleType", "tpat");

                }
                if (this.restClient == null) {
                    this.restClient = ApiClient.getV11Client(30000L, appController.getApplicationContext()).create(RestClient.class);
                }
                // The signature is taken out so the log line omits it, then put back for the
                // request. If the key is absent, getString throws and the catch below ends the
                // push without sending anything.
                String byteSqnString = requestJson.getString("driverSignature");
                 requestJson.remove("driverSignature");
                Log.d(Common.LOG_TAG, "dvirFormActions-->Old Request: " + requestJson.toString());
                requestJson.put("driverSignature",byteSqnString);
                jsonObject.put("httpMethod", Request.Method.POST);
                jsonObject.put("url", URL);
                jsonObject.put("APIName", "dvirFormActions");
                jsonObject.put("requestObject", requestJson);

                // The whole form is sent as a JSON string body; identity headers go in as separate
                // call parameters.
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestJson.toString());
                call = this.restClient.dvirFormAction(
                        appController.getPrefManager().get("uuid", ""),
                        appController.getPrefManager().get("authToken", ""),
                        "YOUR_TENANT_ID", body);
                call.enqueue(new Callback<DVIRFormActionResponse>() {
                    @Override
                    public void onResponse(Call<DVIRFormActionResponse> call, retrofit2.Response<DVIRFormActionResponse> response) {
                        // The sync flag is reset for every HTTP reply, before the body is
                        // examined.
                        Common.pushDvirData = CommonKt.Companion.updateSyncStat(Common.pushDvirData, "true");
                        // Retrofit leaves body() null for non-2xx HTTP codes, so those replies do
                        // nothing beyond the flag reset above.
                        if (response.body()!=null){
                            if(response.isSuccessful() && response.body().getCode()==200){
                                AppController.status = response.body().getCode().toString();
                                try {
                                    // The server-assigned id is what the local form is updated
                                    // with.
                                    Long dvirId=new Long(response.body().getData().getId());
                                    // A saved form is matched locally by its seqNo as well as the
                                    // new id; an updated form is matched by id alone.
                                    if (requestJson.has("type") && requestJson.getString("type").equals("save")) {
                                        dvirDbHelper.updateDvirForm(dvirId, requestJson.getString("seqNo"));
                                    }
                                    if (requestJson.has("type") && requestJson.getString("type").equals("update")) {
                                        dvirDbHelper.updateDvirForm(dvirId);
                                    }
                                    // The next form is pushed only after a 200 body; other codes
                                    // stop the chain.
                                    if (appController.isNextDvirDataAvailable()) {
                                        appController.pushNextDvirData();
                                    }
                                } catch (JSONException e) {
                                    ErrorLog.mErrorLog(e);
                                }
                            }else if(!response.body().getErrorMessage().isBlank() && response.body().getCode()==401){
                                if (appController != null && appController.getCurrentActivity() != null) {
                                    CommonKt.showTokenExpiredDialog(appController);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<DVIRFormActionResponse> call, Throwable t) {
                        // Transport failures such as timeouts or no network reach here, and are
                        // recorded as a failed sync for analytics.
                        try {
                            jsonObject.put("syncSuccess", false);
                            jsonObject.put("syncError", t.getCause());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        MixpanelEvents.setSyncToServer(jsonObject);
                        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
                        Log.i(Common.LOG_TAG + " Sync", Constants.LOG_ENTER + className + " - " + methodName);
                        if (t.getMessage() != null) {
                            // Unreachable host or refused connection sets the app-wide status to
                            // "400".
                            if (t.getMessage().contains("UnknownHostException") || t.getMessage().contains("ConnectException")) {
                                AppController.status = "400";
                            }
                        }
                        ErrorLog.mErrorLog(t);
                        // The flag is reset so another push can start, but the next form is not
                        // chained.
                        Common.pushDvirData = CommonKt.Companion.updateSyncStat(Common.pushDvirData, "true");
                    }
                });
            } catch (JSONException e) {
                ErrorLog.mErrorLog(e);
            }
        }else{
            // "empty" marks that the database had no pending form.
            Common.pushDvirData = CommonKt.Companion.updateSyncStat(Common.pushDvirData, "empty");
        }
    }

    /*
     * This method pushes the next pending DVIR form
     */
    public void sendLog() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        JSONObject dvirJSONObject = dvirDbHelper.getDvirData();
        Common.pushLastDvirData = System.currentTimeMillis();
        if (dvirJSONObject != null) {
            try {
                if (dvirJSONObject.has("dvirId")) {
                    DVIR_ID = dvirJSONObject.getString("dvirId");
                }
                if (dvirJSONObject.has("companyId")) {
                    COMPANY_ID = dvirJSONObject.getString("companyId");
                }
                if (dvirJSONObject.has("userId")) {
                    USER_ID = dvirJSONObject.getString("userId");
                }
            } catch (JSONException e) {
                ErrorLog.mErrorLog(e);
            }

            URL = Configurations.API_PATH + "dvirFormActions";
            try {
                // If driverSignature is missing, getString throws before the minimize step, so the
                // form is sent with its original, unminimized keys.
                String byteSqnString = dvirJSONObject.getString("driverSignature");
                dvirJSONObject.remove("driverSignature");
                Log.d(Common.LOG_TAG, "dvirFormActions-->Old Request: " + dvirJSONObject.toString());
                dvirJSONObject.put("driverSignature", byteSqnString);
                // Keys are shortened for the request; onResponse reverses them on the reply.
                dvirJSONObject = JsonKeysV6.minimizeJsonKey(dvirJSONObject);

                Log.d(Common.LOG_TAG, "dvirFormActions-->Minimized Request: " + dvirJSONObject.toString());

                jsonObject.put("httpMethod", Request.Method.POST);
                jsonObject.put("queryParameters", "");
                jsonObject.put("url", URL);
                jsonObject.put("APIName", "dvirFormActions");
            } catch (JSONException e) {
                ErrorLog.mErrorLog(e);
            }

            // This object handles both the reply and the error; getHeaders is overridden so every
            // attempt of this request carries the identity and tenant headers.
            REQUEST = new JsonObjectRequest(Request.Method.POST, URL, dvirJSONObject, this, this) {

                @Override
                public Map<String, String> getHeaders() {
                    HashMap<String, String> payloadHeader = new HashMap<String, String>();
                    payloadHeader.put("User-MAC", appController.getPrefManager().get("uuid",""));
                    payloadHeader.put("Auth_Token", appController.getPrefManager().get("authToken",""));
                    payloadHeader.put("TENANT_ID", "YOUR_TENANT_ID");
                    Log.d("User-MAC->9: ", appController.getPrefManager().get("uuid",""));
                    return payloadHeader;
                }
            };
            // The request is tagged with the calling method's name in the shared queue.
            appController.addToRequestQueue(REQUEST, methodName);
        } else {
            Common.pushDvirData = CommonKt.Companion.updateSyncStat(Common.pushDvirData, "empty");
        }

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
    }

    /*
     * Error response method
     * @param error
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        // A 401 shows the expired-token dialog, only while an activity is in the foreground.
        if (error != null && error.networkResponse != null && error.networkResponse.statusCode == 401) {
            if (appController != null && appController.getCurrentActivity() != null) {
                CommonKt.showTokenExpiredDialog(appController);
            }
        }
        try {
            jsonObject.put("syncSuccess", false);
            // The cause may be null, in which case the put removes any syncError left by an
            // earlier push.
            jsonObject.put("syncError", error.getCause());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MixpanelEvents.setSyncToServer(jsonObject);
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG + " Sync", Constants.LOG_ENTER + className + " - " + methodName);
        Log.d(Common.LOG_TAG + " Sync", "Error Push: " + error.getLocalizedMessage());
        // The cause may be null for errors that wrap no exception.
        VolleyLog.e("Response Error", "VolleyError", error.getCause());
        if (error.getMessage() != null) {
            if (error.getMessage().contains("UnknownHostException") || error.getMessage().contains("ConnectException")) {
                AppController.status = "400";
            }
        }
        ErrorLog.mErrorLog(error);
        // After an error the flag is reset, but no next form is pushed.
        Common.pushDvirData = CommonKt.Companion.updateSyncStat(Common.pushDvirData, "true");
        Log.i(Common.LOG_TAG + " Sync", Constants.LOG_EXIT + className + " - " + methodName);
    }

    /*
     * Response method
     * @param response containing response from server
     */
    @Override
    public void onResponse(Object response) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG + " Sync", Constants.LOG_ENTER + className + " - " + methodName);
        // Status is set to "200" before the reply is parsed, so it stays "200" even if parsing
        // fails below.
        AppController.status = "200";

        try {
            // The untyped reply is turned back into a JSONObject through its string form.
            JSONObject responseData = new JSONObject(String.valueOf(response));
            Log.d(Common.LOG_TAG, "saveUserDVIRForm-->Minimized Response: " + responseData.toString());

            // Restores full key names so "type", "id" and "seqNo" can be read.
            responseData = JsonKeysV6.reverseJsonKey(responseData);
            Log.d(Common.LOG_TAG, "saveUserDVIRForm-->Reversed Response: " + responseData.toString());

            // "save" matches the local form by seqNo and stores the server id; "update" matches by
            // id alone; any other type leaves the database unchanged.
            if (responseData.has("type") && responseData.getString("type").equals("save")) {
                dvirDbHelper.updateDvirForm(responseData.getLong("id"), responseData.getString("seqNo"));
            }
            if (responseData.has("type") && responseData.getString("type").equals("update")) {
                dvirDbHelper.updateDvirForm(responseData.getLong("id"));
            }
            // Reached only if parsing succeeded; an exception above skips both the flag reset and
            // the chaining.
            Common.pushDvirData = CommonKt.Companion.updateSyncStat(Common.pushDvirData, "true");
            if (appController.isNextDvirDataAvailable()) {
                appController.pushNextDvirData();
            }
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
    }

    /*
     * This method updates the stored DVIR form of the last pushed ids with the saved id
     */
    private boolean updateExisting(String savedId) {
        // Needs all three ids from the last form read, and returns false if any is null, without
        // touching the database.
        if (DVIR_ID != null && COMPANY_ID != null && USER_ID != null) {
            return dvirDbHelper.updateDvirForm(DVIR_ID, COMPANY_ID, USER_ID, savedId);
        }
        return false;
    }

    /*
     * This method calls API to get DVIR data
     */
    public void getDvirReportFor8Daysv11(String userId, final String companyId, final DvirDbHelper.DvirSuccessListener listener,
            Boolean shouldDeleteSyncedData) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        if (this.restClient == null) {
            this.restClient = ApiClient.getV11Client(30000L, appController.getApplicationContext()).create(RestClient.class);
        }
        // userId must be numeric; Integer.parseInt throws before any request is made otherwise.
        callGetDVIRFor8Days = this.restClient.getDvirReportFor8Days(
                appController.getPrefManager().get("uuid", ""),
                appController.getPrefManager().get("authToken", ""),
                "YOUR_TENANT_ID", Integer.parseInt(userId));
        callGetDVIRFor8Days.enqueue(new Callback<DvirReportFor8DaysResponse>() {
            @Override
            public void onResponse(Call<DvirReportFor8DaysResponse> call, 
                    retrofit2.Response<DvirReportFor8DaysResponse> response) {
                DvirReportFor8DaysResponse dvirReportResponse = response.body();
                
                // Data is stored only for HTTP 200 with a non-null body and data list.
                if (response.code() == 200 && dvirReportResponse != null && dvirReportResponse.getData() != null) {
                    try {
                        // Convert Retrofit model to JSONArray for database storage
                        ArrayList<GetDVIRData> dvirDataList = dvirReportResponse.getData();
                        Log.d(Common.LOG_TAG, "Raw response data: " + dvirReportResponse.getData());
                        JSONArray dvirLogArray = new JSONArray();
                        // Each model is converted by Gson into a JSONObject, giving saveDvirList a
                        // JSONArray like the one the v6 path passes.
                        Gson gson = new Gson();
                        for (GetDVIRData data : dvirDataList) {
                            String jsonString = gson.toJson(data);
                            JSONObject jsonObject = new JSONObject(jsonString);
                            dvirLogArray.put(jsonObject);
                        }
                        
                        // Save to database
                        DvirDbHelper dvirDbHelper = new DvirDbHelper(appController);
                        // Synced forms are cleared before the new list is saved, so the fresh
                        // copies replace them.
                        if (shouldDeleteSyncedData) {
                            dvirDbHelper.clearSyncedData();
                        }
                        dvirDbHelper.saveDvirList(dvirLogArray, companyId);
                        
                        // Notify success
                        if (listener != null) {
                            listener.onDvirSuccess();
                        }
                    } catch (Exception e) {
                        // Any failure in conversion or saving is only logged, and the listener is
                        // not notified.
                        Log.e(Common.LOG_TAG, "Error parsing or saving data: " + e.getMessage());
                    }
                } else if (response.code() == 401) {
                    // Unlike the push paths, the token dialog is shown here without checking for a
                    // foreground activity.
                    CommonKt.showTokenExpiredDialog(appController);
                } else {
                    Log.e(Common.LOG_TAG, "Unexpected response code: " + response.code());
                }
            }

            // Failures are only logged; the listener is never called on this path.
            @Override
            public void onFailure(Call<DvirReportFor8DaysResponse> call, Throwable t) {
                // t.getMessage() may be null, so it is turned into a string before logging.
                Log.d(Common.LOG_TAG, String.valueOf(t.getMessage()));
            }
        });
    }

    /*
     * This method calls API to get DVIR data
     */
    public void getDvirFor8Days(String userId, final String companyId, final DvirDbHelper.DvirSuccessListener listener,
                                Boolean shouldDeleteSyncedData) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        JSONObject requestJson = new JSONObject();
        try {
            // The request carries only the user id, under a minimized key after the next step.
            requestJson.put("userId", userId);
        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
        }
        String url = Configurations.API_PATH + "v6/getDvirFor8Days";
        Log.d(Common.LOG_TAG, "v6/getDvirFor8Days-->Old Request: " + requestJson.toString());
        requestJson = JsonKeysV6.minimizeJsonKey(requestJson);
        Log.d(Common.LOG_TAG, "v6/getDvirFor8Days-->New Request: " + requestJson.toString());
        JsonObjectRequest jsObjRequest = new JsonObjectRequest
                (Request.Method.POST, url, requestJson, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject minimizedResponse) {
                        Log.d(Common.LOG_TAG, "v6/getDvirFor8Days-->Minimized Response: " + minimizedResponse.toString());
                        JSONObject responseData = JsonKeysV6.reverseJsonKey(minimizedResponse);
                        Log.d(Common.LOG_TAG, "v6/getDvirFor8Days-->Reversed Response: " + responseData.toString());
                        try {
                            // A missing listAvailable counts as 0; a value of zero or below skips
                            // saving entirely.
                            int dvirListAvailable = responseData.has("listAvailable") ? responseData.getInt("listAvailable") : 0;
                            if (!(dvirListAvailable <= 0)) {
                                // dvirLog is read as text and parsed, which works when the server
                                // sends a nested array.
                                JSONArray dvirLog = new JSONArray(responseData.getString("dvirLog"));
                                DvirDbHelper dvirDbHelper = new DvirDbHelper(appController);
                                // Remove already synced forms before saving the new list
                                if(shouldDeleteSyncedData)
                                    dvirDbHelper.clearSyncedData();
                                dvirDbHelper.saveDvirList(dvirLog, companyId);
                            }
                        } catch (JSONException e) {
                            ErrorLog.mErrorLog(e);
                        }
                        // The listener is notified even when nothing was saved or parsing failed.
                        if (listener != null) {
                            listener.onDvirSuccess();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Only a 401 is acted on; other errors are ignored and the listener is not
                        // called.
                        if (error != null && error.networkResponse != null && error.networkResponse.statusCode == 401) {
                            CommonKt.showTokenExpiredDialog(appController);
                        }
                    }
                }) {
                    @Override
                    public Map<String, String> getHeaders() {
                        HashMap<String, String> payloadHeader = new HashMap<String, String>();
                        payloadHeader.put("User-MAC", appController.getPrefManager().get("uuid",""));
                        payloadHeader.put("Auth_Token", appController.getPrefManager().get("authToken",""));
                        payloadHeader.put("TENANT_ID", "YOUR_TENANT_ID");
                        Log.d("User-MAC->2: ", appController.getPrefManager().get("uuid",""));
                        return payloadHeader;
                    }
                };
        appController.addToRequestQueue(jsObjRequest, methodName);
    }
}
