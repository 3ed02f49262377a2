/*
 * Pushes one pending shipper or one pending load sheet per call as a POST. When the server
 * answers, it writes the returned server id into the local rows and asks AppController for the
 * next row. Both senders share post(), which attaches the app headers, logs the body, sets
 * AppController.status to "200" on any answer, and sends parse failures and network errors down
 * the same onError path. Common's push stats record "empty" when nothing was pending and "true"
 * once an attempt has ended, whether it succeeded or failed.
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
import com.zenvirio.trucktax.eld.db.loadSheet.handler.ConsignmentHandler;
import com.zenvirio.trucktax.eld.db.loadSheet.handler.ShipperHandler;

import java.util.Map;

import org.json.JSONObject;

/**
 * Pushes the locally created shippers and load sheets (DBFlow tables) one row at a time. The
 * server answers with the row's tempId and its server id; the local row takes that id, and a
 * synced shipper releases the load sheets whose consignments waited for it. Shippers go first
 * (AppController.checkNextShipperLog), then load sheets.
 */
public class PushLoadSheetDataApi {

    private static String className = "PushLoadSheetDataApi";
    private final AppController appController;

    public PushLoadSheetDataApi(AppController appController) {
        this.appController = appController;
    }

    public void sendShipperLog() {
        // Used both as the log label and as the tag the request is queued under.
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        // The attempt time is stamped before the empty check, so it moves forward even when
        // nothing is pending.
        Common.pushedShipperListLogTime = System.currentTimeMillis();
        JSONObject shipper = new ShipperHandler(appController).getShipperSyncData();
        // A null row means no shipper is waiting. The stat becomes "empty", no request is made,
        // and checkNextShipperLog is not called, so the chain of pushes ends here.
        if (shipper == null) {
            Common.pushShipperListLog = CommonKt.Companion.updateSyncStat(Common.pushShipperListLog, "empty");
            return;
        }
        post("v5/saveShipperDetails", shipper, methodName, response -> {
            long tempId = response.getLong("tempId");
            long shipperId = response.getLong("shipperId");
            String status = response.getString("status");
            // The load sheets are pointed at the new shipper id only when the local update
            // succeeds and the server said "success". Any other status still counts as handled and
            // moves on to the next shipper.
            if (new ShipperHandler(appController).updateSynStatus(tempId, shipperId, status) && status.equals("success")) {
                appController.getLoadSheetHandler().updateShipperReference(shipperId);
            }
            Common.pushShipperListLog = CommonKt.Companion.updateSyncStat(Common.pushShipperListLog, "true");
            appController.checkNextShipperLog();
        }, () -> Common.pushShipperListLog = CommonKt.Companion.updateSyncStat(Common.pushShipperListLog, "true"));
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
    }

    public void sendLog() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        Common.pushedLoadSheetListLogTime = System.currentTimeMillis();
        JSONObject loadSheet = appController.getLoadSheetHandler().getNextSyncData();
        if (loadSheet == null) {
            Common.pushLoadSheetListLog = CommonKt.Companion.updateSyncStat(Common.pushLoadSheetListLog, "empty");
            return;
        }
        post("v5/saveLoadSheet", loadSheet, methodName, response -> {
            long tempId = response.getLong("tempId");
            long loadId = response.getLong("loadId");
            String status = response.getString("status");
            // The tempId links the answer to the local load sheet and its consignments. Both
            // receive the server loadId and status, in this order, before the next load sheet is
            // asked for.
            appController.getLoadSheetHandler().updateLoadSheet(tempId, loadId, status);
            new ConsignmentHandler(appController).updateConsignmentLoadId(tempId, loadId, status);
            Common.pushLoadSheetListLog = CommonKt.Companion.updateSyncStat(Common.pushLoadSheetListLog, "true");
            appController.checkNextLoadSheet();
        }, () -> Common.pushLoadSheetListLog = CommonKt.Companion.updateSyncStat(Common.pushLoadSheetListLog, "true"));
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
    }

    /**
     * Lets the success handlers call getLong and getString without catching JSONException.
     * Anything they throw lands in the catch in post and is handled as a failure.
     */
    private interface Answer {
        void onAnswer(JSONObject response) throws Exception;
    }

    private void post(String path, JSONObject body, String tag, Answer answer, Runnable onError) {
        String url = Configurations.API_PATH + path;
        Log.d(Common.LOG_TAG, path + "-->Request: " + body);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, body,
                response -> {
                    Log.d(Common.LOG_TAG, path + "-->Response: " + response);
                    AppController.status = "200";
                    try {
                        answer.onAnswer(response);
                    } catch (Exception e) {
                        ErrorLog.mErrorLog(e);
                        onError.run();
                    }
                },
                error -> {
                    // The token-expired dialog appears only for a 401 while an activity is
                    // current. The error is logged and onError runs in every case.
                    if (error != null && error.networkResponse != null && error.networkResponse.statusCode == 401
                            && appController.getCurrentActivity() != null) {
                        CommonKt.showTokenExpiredDialog(appController);
                    }
                    ErrorLog.mErrorLog(error);
                    onError.run();
                }) {
            @Override
            public Map<String, String> getHeaders() {
                return CommonKt.getHeaders(appController);
            }
        };
        appController.addToRequestQueue(request, tag);
    }
}
