/*
 * Handles the server's reply to a geolocation lookup for one event sequence id and writes the
 * result into the push log table. The class acts as both its own Volley success listener and its
 * own error listener. onResponse maps the JSON keys back and stores either the returned location
 * or "Not Available". It then sets the geolocation sync stat to true and triggers the next pending
 * DVIR push. onErrorResponse handles token expiry, flags connection failures through
 * AppController.status and also sets the sync stat to true.
 */
package com.zenvirio.trucktax.eld.service;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.zenvirio.eld.attributes.JsonKeysV6;
import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.CommonKt;
import com.zenvirio.trucktax.eld.common.Constants;
import com.zenvirio.trucktax.eld.common.ErrorLog;
import com.zenvirio.trucktax.eld.dbHelper.PushLogDbHelper;

import org.json.JSONObject;

public class GetEventGeoLocationApi implements  Response.Listener<Object>, Response.ErrorListener {
    private AppController APP_CONTROLLER;
    private PushLogDbHelper PUSH_LOG_DB_HELPER;
    private JsonObjectRequest REQUEST;
    /**
     * This is the event whose push log row receives the location. updateExisting writes nothing
     * while it is null.
     */
    private String EVENT_SEQ_ID;
    private String URL;

    private static String CLASS_NAME = GetEventGeoLocationApi.class.getSimpleName();

    public GetEventGeoLocationApi(AppController applicationController) {
        APP_CONTROLLER = applicationController;
        PUSH_LOG_DB_HELPER = new PushLogDbHelper(APP_CONTROLLER);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A 401 shows the token-expired dialog, but only when a current activity exists.
        if ( error != null && error.networkResponse != null && error.networkResponse.statusCode == 401 ) {
            if (APP_CONTROLLER != null && APP_CONTROLLER.getCurrentActivity() != null ) {
                CommonKt.showTokenExpiredDialog(APP_CONTROLLER);
            }
        }

        String METHOD_NAME = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG + " Sync", Constants.LOG_ENTER + CLASS_NAME + " - " + METHOD_NAME);

        Log.d(Common.LOG_TAG + " Sync", "Error Push: " + error.getLocalizedMessage());
        Log.e("Response Error", "VolleyError", error.getCause());

        // Host lookup and connection failures set the shared status to 400. Other errors leave
        // status unchanged.
        if(error.getMessage() != null) {
            if ((error.getMessage().contains("UnknownHostException") || error.getMessage().contains("ConnectException"))) {
                AppController.status = "400";
            }
        }

        ErrorLog.mErrorLog(error);


        // The sync stat is set to true on failure as well, the same as on success.
        Common.getGeoLocationData = CommonKt.Companion.updateSyncStat(Common.getGeoLocationData,"true");
        Log.i(Common.LOG_TAG + " Sync", Constants.LOG_EXIT + CLASS_NAME + " - " + METHOD_NAME);
    }

    @Override
    public void onResponse(Object response) {
        String METHOD_NAME = Thread.currentThread().getStackTrace()[2].getMethodName();
        // Any response sets the shared status to 200 before parsing starts.
        AppController.status = "200";
        try {
            String minimizedResponse = String.valueOf(response);

            JSONObject jsonObject = new JSONObject(minimizedResponse);
            Log.d(Common.LOG_TAG, "v5/getGeolocationByEventSeqId-->Minimized Response: "+String.valueOf(jsonObject));

            // Keys are mapped back through JsonKeysV6 first, so geoLocation and status are looked
            // up after that mapping.
            jsonObject = JsonKeysV6.reverseJsonKey(jsonObject);
            Log.d(Common.LOG_TAG, "v5/getGeolocationByEventSeqId-->Reversed Response: "+String.valueOf(jsonObject));

            // Storing a location needs a status other than error and geoLocation text other than
            // false. Otherwise a present geoLocation is read as a boolean: false writes Not
            // Available and true writes nothing. For example, status error with geoLocation false
            // gives Not Available. Non-boolean text makes getBoolean throw, and the catch then
            // skips the sync update and the next push.
            if ( jsonObject.has("geoLocation") && jsonObject.has("status") && !jsonObject.getString("status").equals("error")
                    && !jsonObject.getString("geoLocation").equals("false") ) {
                String geoLocation = jsonObject.getString("geoLocation");
                updateExisting(EVENT_SEQ_ID, geoLocation);
            } else if ( jsonObject.has("geoLocation") ) {
                boolean geoLocationNotDefined = jsonObject.getBoolean("geoLocation");
                if ( !geoLocationNotDefined ) {
                    updateExisting(EVENT_SEQ_ID, "Not Available");
                }
            }

            Common.getGeoLocationData = CommonKt.Companion.updateSyncStat(Common.getGeoLocationData,"true");

            // Chains the next pending DVIR push once this reply has been handled.
            if ( APP_CONTROLLER.isNextDvirDataAvailable() ) {
                APP_CONTROLLER.pushNextDvirData();
            }
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
    }

    @Deprecated
    public void sendLog() {

    }

    /**
     * Update Local Record
     * @param eventSeqId: Geo location by event seq id
     * @param geoLocation: Geo Location
     */
    private boolean updateExisting(String eventSeqId, String geoLocation) {
        // Returns false without touching the database when either argument is null. Otherwise it
        // returns the helper's update result.
        boolean result = false;
        if ( eventSeqId != null && geoLocation != null) {
            result = PUSH_LOG_DB_HELPER.updateGeoLocation(eventSeqId, geoLocation);
        }
        return result;
    }
}
