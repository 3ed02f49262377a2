/*
 * Uploads debug text to the saveDebugData endpoint through the app's Volley request queue. sendLog
 * takes the pending record from DebugDbHelper, stores its debugId in the static
 * Common.currentSyncId, shortens the JSON keys and posts it with this object as both listeners.
 * onResponse then hands that id to updateDebugData and pushes the next pending record if the app
 * has one, so records go out one at a time in a chain. sendSeparateDebug instead builds a record
 * from the lines of an on-screen adapter plus device details, and reports the outcome back into
 * that adapter. The jsonObject field collects analytics fields that the shared callbacks send to
 * Mixpanel.
 */
package com.zenvirio.trucktax.eld.service;

import android.os.Build;
import android.util.Log;
import android.widget.ArrayAdapter;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.zenvirio.eld.attributes.JsonKeysV6;
import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.bean.StEventDutyStatusEds;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.CommonKt;
import com.zenvirio.trucktax.eld.common.Configurations;
import com.zenvirio.trucktax.eld.common.Constants;
import com.zenvirio.trucktax.eld.common.ErrorLog;
import com.zenvirio.trucktax.eld.common.FusedLatLongConnect;
import com.zenvirio.trucktax.eld.dbHelper.DebugDbHelper;
import com.zenvirio.trucktax.eld.mixpanel.MixpanelEvents;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DebugApi implements Response.Listener, Response.ErrorListener {

	private static String className = "DebugApi";
	private AppController appController;

	/**
	 * Filled by sendLog with request details and by the shared callbacks with the sync result; the
	 * same instance is reused, so later puts overwrite earlier keys.
	 */
	JSONObject jsonObject = new JSONObject();

	public DebugApi(AppController appController) {
		String methodName = Thread.currentThread().getStackTrace()[2]
				.getMethodName();
		Log.i(Common.LOG_TAG,
				Constants.LOG_ENTER + className + " - " + methodName);
		this.appController = appController;
		Log.i(Common.LOG_TAG,
				Constants.LOG_EXIT + className + " - " + methodName);
	}

	public void sendLog() {
		String methodName = Thread.currentThread().getStackTrace()[2]
				.getMethodName();
		try {
			DebugDbHelper dbHelper = new DebugDbHelper(appController);
			JSONObject jObj = dbHelper.getDebugData();

			// The last-push time is stamped even when there is nothing to send.
			Common.pushLastDebugDataLog = System.currentTimeMillis();
			String strUrl = "";
			// A null result means no pending debug data; the status then becomes "empty" and no
			// request is made.
			if (jObj != null) {
				strUrl = Configurations.API_PATH + "v5/saveDebugData";

				// Saved before the request so onResponse knows which row to update; calling
				// sendLog again before that response would replace it.
				Common.currentSyncId = jObj.getLong("debugId");
				Log.d(Common.LOG_TAG, "v5/saveDebugData" + "-->Old Request: "
						+ jObj.toString());
				// Keys are shortened before sending, and both the full and the shortened forms are
				// logged.
				jObj = JsonKeysV6.minimizeJsonKey(jObj);
				Log.d(Common.LOG_TAG, "v5/saveDebugData" + "-->Minimized Request: "
						+ jObj.toString());
				jsonObject.put("httpMethod", 1);
				jsonObject.put("queryParameters", "");
				jsonObject.put("url", strUrl);
				jsonObject.put("APIName", "saveDebugData");

				JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
						strUrl, jObj, this, this) {
					@Override
					public Map<String, String> getHeaders() {

						Map<String, String> headers = new HashMap<String, String>();
						headers.put("User-MAC", appController
								.getPrefManager().get("uuid", ""));
						headers.put("Auth_Token", appController
								.getPrefManager().get("authToken", ""));
						headers.put("TENANT_ID",
								"TENANT_ID_PLACEHOLDER");
						Log.d("User-MAC->18: ", appController
								.getPrefManager().get("uuid", ""));

						return headers;
					}
				};
				appController.addToRequestQueue(jsonObjReq, methodName);

			} else {
				Common.pushDebugDataLog = "empty";
			}
		} catch (Exception e) {
			// A missing debugId or any other error stops the send and is only logged.
			ErrorLog.mErrorLog(e);
		}
	}

	public void sendSeparateDebug(final ArrayAdapter<String> debugData) {
		String methodName = Thread.currentThread().getStackTrace()[2]
				.getMethodName();

		// All adapter lines are joined into one debugText value, each followed by a newline; for
		// example, lines "a" and "b" give "a\nb\n".
		StringBuilder sb = new StringBuilder();
		JSONObject json = new JSONObject();
		String strUrl = Configurations.API_PATH + "v5/saveDebugData";
		try {
			for (int i = 0; i < debugData.getCount(); i++) {
				sb.append(debugData.getItem(i));
				sb.append("\n");
			}
			json.put("appVersion", "32");
			// getLong throws JSONException when companyId or userId is absent or not numeric; the
			// catch then logs it and nothing is sent.
			json.put("companyId", appController.getDriverDetails().getLong(
					"companyId"));
			json.put("dateTime", System.currentTimeMillis());
			json.put("debugText", sb.toString());
			json.put("firmwareVersion", appController.getPrefManager().get(
					"eldFirmware", "0"));
			json.put("latitude", FusedLatLongConnect.getLatitude());
			json.put("longitude", FusedLatLongConnect.getLongitude());
			json.put("userId", appController.getDriverDetails()
					.getLong("userId"));
			json.put("vin", StEventDutyStatusEds.vin);

			json.put("mobileMake", Build.MANUFACTURER);
			json.put("mobileModel", Build.MODEL + " (" + Build.PRODUCT + ")");
			json.put("oSVersion", Build.VERSION.SDK_INT);

			Log.d(Common.LOG_TAG, "v5/saveDebugData11" + "-->Old Request: "
					+ json.toString());
			json = JsonKeysV6.minimizeJsonKey(json);
			Log.d(Common.LOG_TAG, "v5/saveDebugData11"
					+ "-->Minimized Request: " + json.toString());
			JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
					strUrl, json, new Response.Listener<JSONObject>() {
						@Override
						public void onResponse(JSONObject response) {
							// The adapter change is posted through the app handler so it runs on
							// that handler's thread.
							appController.getHandler().post(new Runnable() {
								@Override
								public void run() {
									debugData.add("Debug Data Received");
									debugData.notifyDataSetChanged();
								}
							});
						}
					}, new Response.ErrorListener() {

						@Override
						public void onErrorResponse(VolleyError error) {
							appController.getHandler().post(new Runnable() {
								@Override
								public void run() {
									debugData
											.add("Debug Data Error!! Saved locally. Will automatically try later.");
									debugData.notifyDataSetChanged();
								}
							});
							// keep the text locally so it is sent again later
							ArrayList<String> pendingDebugData = new ArrayList<String>();
							pendingDebugData.add(sb.toString());
							appController.addDebugData(pendingDebugData, null);

						}
					}) {
				// Unlike sendLog, no TENANT_ID header is added here.
				@Override
				public Map<String, String> getHeaders() {
					Map<String, String> headers = new HashMap<String, String>();
					headers.put("User-MAC", appController
							.getPrefManager().get("uuid", ""));
					headers.put("Auth_Token", appController
							.getPrefManager().get("authToken", ""));
					Log.d("User-MAC->18-1: ", appController
							.getPrefManager().get("uuid", ""));
					return headers;
				}
			};

			appController.addToRequestQueue(jsonObjReq, methodName);
		} catch (JSONException e) {
			ErrorLog.mErrorLog(e);
		}
	}

	@Override
	public void onErrorResponse(final VolleyError error) {
		// A 401 shows the token-expired dialog only while an activity is current.
		if(error!=null && error.networkResponse!=null) {
			if (error.networkResponse.statusCode == 401) {
				if (this.appController != null && this.appController.getCurrentActivity() != null) {
					CommonKt.showTokenExpiredDialog(this.appController);
				}
			}
		}

		try {
			// The failed sync is recorded in the shared jsonObject and sent to Mixpanel on every
			// error.
			jsonObject.put("syncSuccess", false);
			jsonObject.put("syncError", error.getCause());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		MixpanelEvents.setSyncToServer(jsonObject);
		String methodName = Thread.currentThread().getStackTrace()[2]
				.getMethodName();
		Log.i(Common.LOG_TAG + " Sync", Constants.LOG_ENTER + className
				+ " - " + methodName);
		Log.d(Common.LOG_TAG + " Sync", "Error Push: "
				+ error.getLocalizedMessage());
		VolleyLog.e("Response Error", "VolleyError", error.getCause());
		// Host-lookup and connection errors set the global status to "400"; other errors leave it
		// unchanged.
		if (error.getMessage() != null
				&& (error.getMessage().contains("UnknownHostException") || error
						.getMessage().contains("ConnectException")))
			AppController.status = "400";
		ErrorLog.mErrorLog(error);

		// The push status is passed through updateSyncStat with "true", the same call that is made
		// on success.
		Common.pushDebugDataLog = CommonKt.Companion
				.updateSyncStat(Common.pushDebugDataLog, "true");
		Log.i(Common.LOG_TAG + " Sync", Constants.LOG_EXIT + className + " - "
				+ methodName);
	}

	@Override
	public void onResponse(Object jo) {
		try {
			jsonObject.put("syncSuccess", true);
			jsonObject.put("syncError", "");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		MixpanelEvents.setSyncToServer(jsonObject);
		// Any successful response sets the global status to "200".
		AppController.status = "200";
		JSONObject joResponse;
		try {
			// The response is rebuilt from its string form and its keys expanded; a parse failure
			// skips removeExisting and the next push.
			joResponse = new JSONObject(String.valueOf(jo));
			joResponse = JsonKeysV6.reverseJsonKey(joResponse);
			// Runs before the next record is pushed, while Common.currentSyncId still holds the id
			// sent by sendLog.
			removeExisting();
			Common.pushDebugDataLog = CommonKt.Companion
					.updateSyncStat(Common.pushDebugDataLog, "true");

			if (appController.isNextDebugDataAvailable()) {
				appController.pushNextDebugData();
			}

		} catch (Exception e) {
			ErrorLog.mErrorLog(e);
		}
	}

	private void removeExisting() {
		DebugDbHelper dbHelper = new DebugDbHelper(appController);
		// Uses the static id, so it acts on whichever record sendLog sent most recently.
		dbHelper.updateDebugData(Common.currentSyncId);

	}

}
