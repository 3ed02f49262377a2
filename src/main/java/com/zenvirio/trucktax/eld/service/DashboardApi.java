/*
 * Issues dashboard network calls through the application's Volley request queue: fetching the
 * company's SSID list, the driver's special categories and the latest published app version. Each
 * request has its own anonymous success listener, while this object is passed as the error
 * listener. Failures of all three therefore funnel into onErrorResponse, which shows the
 * token-expired dialog on HTTP 401 and logs a connection-specific message. Requests are tagged
 * with a method name taken from the current stack trace. The activity passed to the constructor
 * supplies the AppController, string resources and the update dialog used inside the callbacks.
 */
package com.zenvirio.trucktax.eld.service;

import android.annotation.SuppressLint;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.activity.DashboardActivity;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.CommonKt;
import com.zenvirio.trucktax.eld.common.Configurations;
import com.zenvirio.trucktax.eld.common.DeviceDetails;
import com.zenvirio.trucktax.eld.common.ErrorLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the shared error listener for the requests below; its onResponse only logs the object
 * it is given.
 */
public class DashboardApi implements
        Response.Listener,
        Response.ErrorListener {

    private final String className = "DashboardApi";
    private AppController appController;
    private DashboardActivity mActivity;

    public DashboardApi(DashboardActivity activity) {
        mActivity = activity;
        appController = (AppController) activity.getApplication();
    }

    /**
     * Posts the company id and reads back its SSID list; JSONException is thrown only if the
     * request body cannot be built.
     */
    public void getApiSsid(Integer compId) throws JSONException {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        JSONObject jsonPermissionObj = new JSONObject();
        jsonPermissionObj.put("companyId", compId);
        String strUrl = Configurations.API_PATH + "v5/getSSIDByCompany";
        JsonObjectRequest eDVICRequest = new JsonObjectRequest(Request.Method.POST,
                strUrl, jsonPermissionObj, new Response.Listener<JSONObject>() {
            @SuppressLint("LongLogTag")
            @Override
            public void onResponse(JSONObject response) {
                Log.d("JSON ", response.toString());
                Thread.currentThread().getStackTrace()[2].getMethodName();
                try {
                    // A JSON null comes back from getString as the text "null", so this check
                    // skips that case as well as a missing key.
                    if (response.has("ssidList") && !response.getString("ssidList").equals("null")) {
                        // Parsing the string form accepts both an array value and a string holding
                        // a JSON array; each entry is collected into mList.
                        JSONArray jaSSIDList = new JSONArray(response.getString("ssidList"));
                        String sSSID = "";
                        if (jaSSIDList.length() > 0) {
                            List<String> mList = new ArrayList<>();
                            for (int i = 0; i < jaSSIDList.length(); i++) {
                                sSSID = jaSSIDList.getString(i);
                                Log.d(Common.LOG_TAG, jaSSIDList.toString());
                                mList.add(sSSID);
                                Log.d(Common.LOG_TAG, "MList Size: " + mList.size());
                            }
                        }
                    }
                } catch (Exception e) {
                    ErrorLog.mErrorLog(e);
                }
            }
        }, this) {
            @Override
            public Map<String, String> getHeaders() {
                // Each call reads the device uuid and auth token from preferences, sending empty
                // strings when they are absent.
                Map<String, String> headers = new HashMap<>();
                headers.put("User-MAC", appController.getPrefManager().get("uuid", ""));
                headers.put("Auth_Token", appController.getPrefManager().get("authToken", ""));
                headers.put("TENANT_ID", "<TENANT_ID>");
                Log.d("User-MAC->17: ", appController.getPrefManager().get("uuid", ""));
                return headers;
            }
        };

        appController.addToRequestQueue(eDVICRequest, methodName);
    }

    @Override
    public void onResponse(Object response) {
        Thread.currentThread().getStackTrace()[2].getMethodName();
        try {
            JSONObject jsonResponse = (JSONObject) response;
            Log.d(Common.LOG_TAG, jsonResponse != null ? jsonResponse.toString() : "null");
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // An HTTP 401 shows the token-expired dialog, but only while some activity is current; the
        // error is logged either way.
        if (error != null && error.networkResponse != null && error.networkResponse.statusCode == 401) {
            if (appController != null && appController.getCurrentActivity() != null) {
                CommonKt.showTokenExpiredDialog(appController);
            }
        }
        ErrorLog.vErrorLog(error);
        String errorMsg = error.toString();
        // The message is chosen by substring of the error text: a ConnectException logs the
        // net_not_avail string and an UnknownHostException the ser_not_reach string.
        if (errorMsg.contains("java.net.ConnectException")) {
            Log.d(Common.LOG_TAG, "Dashboard API on error response!!!" + mActivity.getString(R.string.net_not_avail));
        } else if (errorMsg.contains("UnknownHostException"))
            Log.d(Common.LOG_TAG, "Dashboard API on error response!!!" + mActivity.getString(R.string.ser_not_reach));
        else {
            Log.d(Common.LOG_TAG, "Dashboard API on error response!!!");
        }
    }

    @Deprecated
    public void getVinDetails() {
    }

    @Deprecated
    public void getSpCategoryDetails() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        String url = Configurations.API_PATH + "getDriverSpecialCategory";

        // Works on a copy parsed from the driver details, so the added keys stay out of the object
        // returned by getDriverDetails. companyId is re-put as a string, for example 7 becomes
        // "7".
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(appController.getDriverDetails().toString());
            jsonObject.put("userName", jsonObject.getString("loginId"));
            jsonObject.put("companyId", jsonObject.getString("companyId"));
        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
        }

        JsonObjectRequest spCatRequest = new JsonObjectRequest(Request.Method.POST,
                url, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Thread.currentThread().getStackTrace()[2].getMethodName();
                try {
                    // Only a positive userId in the response updates modStatus on the shared
                    // driver details.
                    if (response.has("userId") && response.getInt("userId") > 0) {
                        appController.getDriverDetails().put("modStatus", response.getString("specialCategories"));
                    }
                } catch (Exception e) {
                    ErrorLog.mErrorLog(e);
                }
            }
        }, this);

        appController.addToRequestQueue(spCatRequest, methodName);
    }

    @Deprecated
    private boolean checkSSID() {
        return false;
    }

    public void getAppVersion() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        String url = Configurations.API_PATH + "getLatestPlayStoreInfo";
        // A GET with no body; its failures go to onErrorResponse.
        JsonObjectRequest jsVersionObjRequest = new JsonObjectRequest(
                Request.Method.GET, url, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                Log.d(Common.LOG_TAG, "Response: " + response.toString());
                Log.d(Common.LOG_TAG, "getLatestPlayStoreInfo-->Minimized Response: " + response.toString());
                Log.d(Common.LOG_TAG, "getLatestPlayStoreInfo-->Reversed Response: " + response.toString());
                // Both keys must be present; otherwise the response is ignored.
                if (response.has("code") && response.has("versionNumber")) {
                    try {
                        int currentCode = response.getInt("code");
                        int installedCode = DeviceDetails.getAppCode();
                        Log.d(Common.LOG_TAG, "currentCode: " + currentCode + "; installedCode: " + installedCode);
                        // Prompts only when the server code is higher, for example 120 against an
                        // installed 118. Equal or lower codes do nothing, and the dialog is shown
                        // only if openAppUpdateDialog returns true.
                        if (currentCode > installedCode) {
                            if (mActivity.getDialog().openAppUpdateDialog(mActivity, currentCode, response.getString("versionNumber"))) {
                                mActivity.getDialog().showDialog();
                            }
                        }
                    } catch (JSONException e) {
                        ErrorLog.mErrorLog(e);
                    }
                }
            }
        }, this);
        appController.addToRequestQueue(jsVersionObjRequest, methodName);
    }

    @Deprecated
    public void getTruckDetailsByUserId(String userId) {
    }
}
