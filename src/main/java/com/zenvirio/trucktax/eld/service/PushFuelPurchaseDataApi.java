/*
 * Sends one locally stored fuel purchase record to the server and records the outcome on the
 * device. sendLog reads a record from FuelPurchaseDbHelper, keeps its sequence number, company,
 * user and location, renames two keys and posts the record through a Retrofit client. The
 * asynchronous callback, or the Volley listener methods, then updates the stored row with the
 * server's id or marks it as an error. After a successful save it asks AppController to push the
 * next record, which chains uploads one at a time. The record fields and the wrapper object are
 * instance state shared between sendLog and whichever callback later handles the reply.
 */
package com.zenvirio.trucktax.eld.service;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.CommonKt;
import com.zenvirio.trucktax.eld.common.Configurations;
import com.zenvirio.trucktax.eld.common.Constants;
import com.zenvirio.trucktax.eld.common.ErrorLog;
import com.zenvirio.trucktax.eld.common.listener.DataSyncTypes;
import com.zenvirio.trucktax.eld.dbHelper.FuelPurchaseDbHelper;
import com.zenvirio.trucktax.eld.mixpanel.MixpanelEvents;
import com.zenvirio.trucktax.eld.service.retrofit.ApiClient;
import com.zenvirio.trucktax.eld.service.retrofit.api.RestClient;
import com.zenvirio.trucktax.eld.service.retrofit.model.SaveFuelPurchaseResponse;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

public class PushFuelPurchaseDataApi implements Response.ErrorListener, Response.Listener{

    /**
     * Wrapper describing the attempt (parameters, url, API name, then syncSuccess/syncError) that
     * is passed to MixpanelEvents. It is created once per instance, so keys from an earlier
     * attempt remain until they are overwritten.
     */
    private JSONObject jsonObject = new JSONObject();
    private JsonObjectRequest REQUEST;
    private static String CLASS_NAME = PushFuelPurchaseDataApi.class.getSimpleName();
    /**
     * Set from the last record read; a key missing from a later record leaves the earlier value in
     * place, and updateExisting and updateExistingAsError read these values.
     */
    private String SEQ_NO, URL, COMPANY_ID, USER_ID, LOCATION_DESCRIPTION;
    private AppController appController;
    private RestClient restClient;
    private Call<SaveFuelPurchaseResponse> call;

    public PushFuelPurchaseDataApi(AppController app) {
        this.appController=app;
    }


    public void sendLog() {
        String METHOD_CODE = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + CLASS_NAME + " - " + METHOD_CODE);

        JSONObject jsonObject;
        // A null result means there is nothing to push and control goes to the else branch at the
        // end.
        jsonObject = new FuelPurchaseDbHelper(appController).getFuelPurchaseData();
        // The timestamp is written before any check, so it is updated even when no record is
        // found.
        Common.pushLastFuelPurchaseData = System.currentTimeMillis();
        if (jsonObject != null) {
            try {
                // Values are read before the renames below, because the renames remove seqNo and
                // locDesc from the record.
                if(jsonObject.has("seqNo")){
                    SEQ_NO = jsonObject.getString("seqNo");
                }
                if(jsonObject.has("companyId")){
                    COMPANY_ID = jsonObject.getString("companyId");
                }
                if(jsonObject.has("userId")){
                    USER_ID = jsonObject.getString("userId");
                }
                if(jsonObject.has("locDesc")){
                    LOCATION_DESCRIPTION = jsonObject.getString("locDesc");
                }
                // Renames keys for the server, e.g. {"seqNo":"17","locDesc":"Dock 4"} becomes
                // {"id":"17","locationDescription":"Dock 4"}.
                if(jsonObject.has("seqNo")){
                    jsonObject.remove("seqNo");
                    jsonObject.put("id", SEQ_NO);
                }
                if(jsonObject.has("locDesc")){
                    jsonObject.remove("locDesc");
                    jsonObject.put("locationDescription", LOCATION_DESCRIPTION);
                }
            }catch(JSONException e) {
                ErrorLog.mErrorLog(e);
            }

            try {
                // The wrapper nests the renamed record; URL holds whatever a previous callback
                // assigned and is null until one runs.
                this.jsonObject.put("parameters",jsonObject);
                this.jsonObject.put("queryParameters","");
                this.jsonObject.put("url",URL);
                this.jsonObject.put("APIName","saveFuelPurchaseForm");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The request body is the renamed record alone, not the wrapper.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            // The REST client is built once per instance and reused for later pushes.
            if (restClient == null) {
                restClient = ApiClient.getV11Client(30000L, appController.getApplicationContext()).create(RestClient.class);
            }
            // The uuid and authToken headers come from preferences and fall back to empty strings
            // when absent.
            call = restClient.saveFuelPurchase(
                    appController.getPrefManager().get("uuid", ""),
                    appController.getPrefManager().get("authToken", ""),
                    "YOUR_API_KEY", body);

            // enqueue returns at once, so the exit log at the end of sendLog is written before
            // either callback runs.
            call.enqueue(new Callback<SaveFuelPurchaseResponse>() {

                @Override
                public void onResponse(Call<SaveFuelPurchaseResponse> call, retrofit2.Response<SaveFuelPurchaseResponse> response) {
                    // The sync status is updated before the status code is checked, so it also
                    // happens for 401 and other failures.
                    Common.pushFuelPurchaseData = CommonKt.Companion.updateSyncStat(Common.pushFuelPurchaseData, "true");
                    // isSuccessful accepts any 2xx code, but only 200 with success true in the
                    // body continues to update the row.
                    if (response.isSuccessful() && response.code() == 200) {
                        SaveFuelPurchaseResponse saveResponse = response.body();

                        if (saveResponse != null && saveResponse.getSuccess()) {
                            AppController.status = "200";
                            try {
                                PushFuelPurchaseDataApi.this.jsonObject.put("syncSuccess", true);
                                PushFuelPurchaseDataApi.this.jsonObject.put("syncError", "");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            MixpanelEvents.setSyncToServer(PushFuelPurchaseDataApi.this.jsonObject);
                            // A positive server id replaces the local sequence number; a null or
                            // non-positive id marks the row as an error.
                            if (saveResponse.getData().getId() != null && saveResponse.getData().getId() > 0) {
                                boolean isExisted = updateExisting(String.valueOf(saveResponse.getData().getId()));
                                Log.d(Common.LOG_TAG + " Sync", "Sync Result: " + isExisted);
                            } else {
                                boolean isExistedAsError = updateExistingAsError();
                                Log.d(Common.LOG_TAG + " Sync", "Sync Result: " + isExistedAsError);
                            }
                            // The next record is pushed only after a successful save, so uploads
                            // stay one at a time.
                            if (appController.isNextFuelPurchaseDataAvailable()) {
                                appController.pushNextFuelPurchaseData();
                            }
                            appController.updateDataSyncCallBacks(DataSyncTypes.FUEL_PURCHASE);
                        }
                    } else if (response.code() == 401) {
                        if (PushFuelPurchaseDataApi.this.appController != null && PushFuelPurchaseDataApi.this.appController.getCurrentActivity() != null) {
                            CommonKt.showTokenExpiredDialog(PushFuelPurchaseDataApi.this.appController);
                        }
                    }
                }

                @Override
                public void onFailure(Call<SaveFuelPurchaseResponse> call, Throwable t) {
                    try {
                        PushFuelPurchaseDataApi.this.jsonObject.put("syncSuccess", false);
                        // org.json removes the key when the value is null, so a Throwable with no
                        // cause leaves syncError absent from the wrapper.
                        PushFuelPurchaseDataApi.this.jsonObject.put("syncError", t.getCause());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    MixpanelEvents.setSyncToServer(PushFuelPurchaseDataApi.this.jsonObject);
                    // The URL is assigned here so the log line below shows the endpoint that was
                    // called.
                    PushFuelPurchaseDataApi.this.URL = Configurations.API_PATH + "v11/Eld/saveFuelPurchaseForm";
                    String METHOD_CODE = Thread.currentThread().getStackTrace()[2].getMethodName();
                    Log.i(Common.LOG_TAG + " Sync", Constants.LOG_ENTER + CLASS_NAME + " - " + METHOD_CODE);
                    Log.d(Common.LOG_TAG + " Sync", "Error Push: \nURL: " + PushFuelPurchaseDataApi.this.URL + "\nCause: " + t.getLocalizedMessage());
                    Log.e("Response Error", "VolleyError", t.getCause());
                    // Any failure that has a message sets the status to "400".
                    if (t.getMessage() != null) {
                        AppController.status = "400";
                    }
                    Common.pushFuelPurchaseData = CommonKt.Companion.updateSyncStat(Common.pushFuelPurchaseData, "true");
                }
            });
        } else {
            // With no record to push, the sync status is still updated so the push counts as
            // finished.
            Common.pushFuelPurchaseData = CommonKt.Companion.updateSyncStat(Common.pushFuelPurchaseData, "true");
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + CLASS_NAME + " - " + METHOD_CODE);
    }


    @Override
    public void onErrorResponse(VolleyError error) {
        // The null checks keep a missing networkResponse (such as no connection) from reaching the
        // status-code read.
        if (null != error && null != error.networkResponse) {
            if (error.networkResponse.statusCode == 401) {
                if (PushFuelPurchaseDataApi.this.appController != null && PushFuelPurchaseDataApi.this.appController.getCurrentActivity() != null) {
                    CommonKt.showTokenExpiredDialog(appController);
                }
            }
        }
        try {
            this.jsonObject.put("syncSuccess",false);
            // error is not null-checked here, unlike the check above.
            this.jsonObject.put("syncError",error.getCause());
        } catch ( JSONException e) {
            e.printStackTrace();
        }

        MixpanelEvents.setSyncToServer(jsonObject);

        URL = Configurations.API_PATH+"v11/Eld/saveFuelPurchaseForm";

        String METHOD_CODE = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG + " Sync", Constants.LOG_ENTER + CLASS_NAME + " - " + METHOD_CODE);
        Log.d(Common.LOG_TAG + " Sync", "Error Push: \nURL: " +  URL + "\nCause: " + error.getLocalizedMessage());
        Log.e("Response Error", "VolleyError", error.getCause());
        // Unlike onFailure, "400" is set only when the message names UnknownHostException or
        // ConnectException.
        if(error.getMessage() != null && (error.getMessage().contains("UnknownHostException") || error.getMessage().contains("ConnectException"))){
            AppController.status = "400";
        }
        ErrorLog.mErrorLog(error);
        Common.pushFuelPurchaseData = CommonKt.Companion.updateSyncStat(Common.pushFuelPurchaseData, "true");
        Log.i(Common.LOG_TAG + " Sync", Constants.LOG_EXIT + CLASS_NAME + " - " + METHOD_CODE);
    }

    @Override
    public void onResponse(Object response) {
        JSONObject object;
        // The status and syncSuccess are set before the body is parsed, so a malformed reply is
        // still recorded as a success.
        AppController.status = "200";
        try {
            jsonObject.put("syncSuccess", true);
            jsonObject.put("syncError", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            MixpanelEvents.setSyncToServer(this.jsonObject);
            object = new JSONObject(String.valueOf(response));

            URL = Configurations.API_PATH+"v11/Eld/saveFuelPurchaseForm";
            Log.d(Common.LOG_TAG, URL + "-->" + "Minimized Response: " + object.toString());
            Log.d(Common.LOG_TAG, URL + "-->" + "Reversed Response: " + object.toString());

            // saveStatus is treated as the new server id, e.g. 42 calls updateExisting("42"); a
            // missing or zero value marks the row as an error.
            if(object.has("saveStatus") && object.getInt("saveStatus") > 0) {
                boolean isExisted = updateExisting(object.getString("saveStatus"));
                Log.d(Common.LOG_TAG + " Sync", "Sync Result: " + isExisted);
            } else {
                boolean isExistedAsError = updateExistingAsError();
                Log.d(Common.LOG_TAG + " Sync", "Sync Result: " + isExistedAsError);
            }
            Common.pushFuelPurchaseData = CommonKt.Companion.updateSyncStat(Common.pushFuelPurchaseData, "true");
            if(appController.isNextFuelPurchaseDataAvailable()) {
                appController.pushNextFuelPurchaseData();
            }
            appController.updateDataSyncCallBacks(DataSyncTypes.FUEL_PURCHASE);
        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
        }
    }

    /**
     * Renames the stored row, found by the old sequence number, company and user, to the
     * server-assigned number; it returns false without touching the database when any of the three
     * is null.
     */
    private boolean updateExisting(String newSeqNo) {
        boolean isExistingUpdated = false;
        if(SEQ_NO != null && COMPANY_ID != null && USER_ID != null){
            isExistingUpdated = new FuelPurchaseDbHelper(appController).updateFuelPurchase(SEQ_NO, COMPANY_ID, USER_ID, newSeqNo);
        } else{
            isExistingUpdated = false;
        }
        return isExistingUpdated;
    }

    /**
     * Passes the current sequence number as both the old and the new value together with "error",
     * so the row keeps its number but is flagged, subject to the same null rule as updateExisting.
     */
    private boolean updateExistingAsError() {
        boolean isExistingUpdated = false;
        if(SEQ_NO != null && COMPANY_ID != null && USER_ID != null){
            isExistingUpdated = new FuelPurchaseDbHelper(appController).updateFuelPurchase(SEQ_NO, COMPANY_ID, USER_ID, SEQ_NO, "error");
        } else{
            isExistingUpdated = false;
        }
        return isExistingUpdated;
    }
}
