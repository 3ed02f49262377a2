/*
 * Sends pending fleet data to the server and records the result locally. sendLog asks FleetHandler
 * for the next fleet record; if there is one, it POSTs the minimized body to v10/fleetInfoActions
 * with Volley, and this object receives the result. A "save" response updates that fleet row's
 * sync status from the returned seqNo and id. When that update succeeds, the DVIR forms for the
 * row's truck number are marked synced. A successful pass sets the stat to "true" and calls
 * checkNextFleetLog; an error sets "true" without chaining.
 */
package com.zenvirio.trucktax.eld.service;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.zenvirio.eld.attributes.JsonKeysV6;
import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.CommonKt;
import com.zenvirio.trucktax.eld.common.Configurations;
import com.zenvirio.trucktax.eld.common.ErrorLog;
import com.zenvirio.trucktax.eld.db.loadSheet.handler.FleetHandler;
import com.zenvirio.trucktax.eld.db.loadSheet.table.FleetDetails;
import com.zenvirio.trucktax.eld.dbHelper.DvirDbHelper;
import com.zenvirio.trucktax.eld.mixpanel.MixpanelEvents;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PushFleetDataApi implements Response.Listener, Response.ErrorListener {
    JsonObjectRequest request;
    private AppController appController;
    String url;
    /**
     * Reused across calls: sendLog adds request metadata, and each callback overwrites syncSuccess
     * and syncError before passing it to setSyncToServer.
     */
    private JSONObject jsonObject = new JSONObject();

    public PushFleetDataApi(AppController application) {
        this.appController = application;
    }

    public void sendLog() {

        JSONObject fleetJsonObject = new FleetHandler(appController).getFleetDataForSync();
        // The timestamp is stamped before the null check, so an empty attempt still counts as the
        // latest push.
        Common.pushLastFleetData = System.currentTimeMillis();

        if (fleetJsonObject != null) {
            url = com.zenvirio.trucktax.eld.common.Configurations.API_PATH + "v10/fleetInfoActions";
            Log.d(Common.LOG_TAG, "2---->Request Data: URL " + url + "   " + fleetJsonObject);

            // The minimized body is only sent; no field keeps it, so the callbacks identify the
            // row from the response alone.
            fleetJsonObject = JsonKeysV6.minimizeJsonKey(fleetJsonObject);
            Log.d(Common.LOG_TAG, "2---->Request Data: URL " + url + "   " + fleetJsonObject);

            try {

                jsonObject.put("queryParameters", "");
                jsonObject.put("url", url);
                jsonObject.put("APIName", "fleetInfoActions");

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Passing this instance as both listeners routes the result to this class's callbacks.
            request = new JsonObjectRequest(Request.Method.POST, url, fleetJsonObject,
                    PushFleetDataApi.this, PushFleetDataApi.this) {
                @Override
                public Map<String, String> getHeaders() {
                    // Header values are read from preferences when Volley asks for them,
                    // defaulting to empty strings.
                    HashMap<String, String> headers = new HashMap<String, String>();
                    headers.put("User-MAC", appController.getPrefManager().get("uuid", ""));
                    headers.put("Auth_Token", appController.getPrefManager().get("authToken", ""));
                    headers.put("TENANT_ID", "YOUR_TENANT_ID");

                    return headers;
                }
            };

            appController.addToRequestQueue(request, "sendLog");
        } else {
            // No request is queued, so no callback follows, and the stat is left at "empty".
            Common.pushFleetData = CommonKt.Companion.updateSyncStat(Common.pushFleetData, "empty");
        }

    }

    @Override
    public void onErrorResponse(VolleyError error) {

        //Auth_Token Expired
        if (error != null && error.networkResponse != null && error.networkResponse.statusCode == 401) {
            if (appController != null && appController.getCurrentActivity() != null) {
                CommonKt.showTokenExpiredDialog(appController);
            }
        }

        try {
            jsonObject.put("syncSuccess", false);
            // A null cause makes org.json remove the syncError key instead of storing it.
            jsonObject.put("syncError", error.getCause());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MixpanelEvents.setSyncToServer(jsonObject);
        Log.d(Common.LOG_TAG, "v10/fleetInfoActions -> onErrorResponse " + error.toString());

        // Only host lookup or connection failures set status "400".
        if ((error.getMessage() != null) &&
                (error.getMessage().contains("UnknownHostException") || error.getMessage().contains("ConnectException"))) {
            AppController.status = "400";
        }

        ErrorLog.mErrorLog(error);
        // The error path does not call checkNextFleetLog.
        Common.pushFleetData = CommonKt.Companion.updateSyncStat(Common.pushFleetData, "true");
    }

    @Override
    public void onResponse(Object response) {

        AppController.status = "200";
        try {
            jsonObject.put("syncSuccess", true);
            jsonObject.put("syncError", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MixpanelEvents.setSyncToServer(jsonObject);
        try {
            // This local shadows the field, so parsing the response leaves the metadata object
            // above as it is.
            JSONObject jsonObject = new JSONObject(String.valueOf(response));
            jsonObject = JsonKeysV6.reverseJsonKey(jsonObject);
            Log.d(Common.LOG_TAG, "3---->Response: " + jsonObject);

            boolean isFleetSyncUpdate = false;
            if (jsonObject.has("type") && jsonObject.getString("type") != null && jsonObject.getString("type").equals("save")) {
                FleetHandler fleetHandler = new FleetHandler(appController);
                // A positive id gives "complete", otherwise "error"; e.g. seqNo 5 with id 0 calls
                // updateFleetSyncStatus(5, 0, "error"). A missing seqNo or id throws into the
                // catch.
                isFleetSyncUpdate = fleetHandler.updateFleetSyncStatus(
                        jsonObject.getLong("seqNo"),
                        jsonObject.getLong("id"),
                        (jsonObject.getLong("id") > 0) ? "complete" : "error"
                );

                Log.d(Common.LOG_TAG, "4---->FleetUpdateStatus: " + isFleetSyncUpdate);
                if (isFleetSyncUpdate) {
                    // The row is fetched by the server id, and the DVIR update is keyed by that
                    // row's truck number.
                    FleetDetails fleetDetails = fleetHandler.getFleetDataByIdN(jsonObject.getLong("id"));
                    DvirDbHelper dvirDbHelper = new DvirDbHelper(appController);
                    dvirDbHelper.updateDVIRFormSyncStatus(fleetDetails.getTruckNo());
                }
            }


            // This is reached only if parsing and the updates did not throw; the catch below only
            // logs, leaving pushFleetData unchanged and skipping checkNextFleetLog.
            Common.pushFleetData = CommonKt.Companion.updateSyncStat(Common.pushFleetData, "true");
            appController.checkNextFleetLog();
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
    }
}
