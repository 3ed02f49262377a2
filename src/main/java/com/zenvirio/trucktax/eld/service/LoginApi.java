/*
 * Runs driver sign-in, the forgot-password flow and the follow-up downloads of reference data, all
 * as queued Volley requests whose keys are compacted with JsonKeysV6 on the way out and restored
 * on the way back. checkUserExist sends the credentials. A reply with a non-empty driverId goes to
 * authenticationSuccess, while a network failure with no real driver loaded falls back to
 * authenticateOffLine against the local user table. authenticationSuccess pulls missing data
 * through pullDataFromServer and pullEveryDayFromServer, saves preferences and moves LoginActivity
 * on to InitialSplash. Forgot-password runs checkDriverDetails, openReset, resetPassword and then
 * resetSuccess, which logs in again after three seconds.
 */
package com.zenvirio.trucktax.eld.service;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.zenvirio.eld.attributes.JsonKeysV6;
import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.activity.InitialSplash;
import com.zenvirio.trucktax.eld.activity.LoginActivity;
import com.zenvirio.trucktax.eld.bean.enums.EventType;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.CommonKt;
import com.zenvirio.trucktax.eld.common.Configurations;
import com.zenvirio.trucktax.eld.common.Constants;
import com.zenvirio.trucktax.eld.common.ErrorLog;
import com.zenvirio.trucktax.eld.db.loadSheet.handler.DriverHandler;
import com.zenvirio.trucktax.eld.db.loadSheet.handler.StateHandler;
import com.zenvirio.trucktax.eld.dbHelper.DvirDbHelper;
import com.zenvirio.trucktax.eld.dbHelper.EventDbHandler;
import com.zenvirio.trucktax.eld.dbHelper.FuelPurchaseDbHelper;
import com.zenvirio.trucktax.eld.dbHelper.UserDbHelper;
import com.zenvirio.trucktax.violation.db.Rule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every UI write is guarded by mErrorMsg != null, because the AppController constructor leaves all
 * views unset and the same methods then run without a screen. The class itself is the shared
 * Volley error listener for checkDriverDetails, resetPassword and getUnIdentifiedProfile.
 */
public class LoginApi implements Response.Listener, Response.ErrorListener, AdapterView.OnItemClickListener {
    private final String className = "LoginApi";
    private AppController appController;
    private View mRootView;
    private Activity mActivity;
    private String mFragmentName;
    private Fragment mFragment;
    private TextView mErrorMsg, mSuccessMsg;
    /**
     * Index 0 holds the user name and index 1 the password. checkUserExist copies them from the
     * request only when an error view exists. authenticationSuccess puts index 1 back on the
     * response and saves it for remember-me, so without an error view index 1 keeps its initial
     * value.
     */
    private final String[] mRememberMeCred = {"", "", "0"};

    /**
     * Screen-bound constructor. The fragment name chooses which views are looked up. mFragment
     * must be non-null, because checkUserExist, authenticationSuccess and resetSuccess read
     * colours through its resources.
     */
    public LoginApi(View rootView, String fragmentName, Fragment fragment, Activity activity) {
        mActivity = activity;
        mRootView = rootView;
        mFragmentName = fragmentName;
        mFragment = fragment;
        appController = (AppController) mActivity.getApplication();
        // Only the exact name "login" binds the login error view. Any other name treats the root
        // view as the forgot-password screen and also binds its success view, which resetSuccess
        // uses without a null check.
        if (mFragmentName.equals("login"))
            mErrorMsg = mRootView.findViewById(R.id.login_error);
        else {
            mErrorMsg = mRootView.findViewById(R.id.forgot_pass_error);
            mSuccessMsg = mRootView.findViewById(R.id.forgot_pass_success);
        }
    }

    /**
     * Constructor for background pulls. With no root view, fragment or message views, every branch
     * that would touch the UI is skipped. mActivity is captured once from the current activity,
     * and authenticationSuccess refreshes it later.
     */
    public LoginApi(AppController appController) {
        mFragmentName = null;
        mRootView = null;
        mFragment = null;
        this.appController = appController;
        mActivity = appController.getCurrentActivity();
    }

    public void checkUserExist(final JSONObject json) {
        // The method name read from the stack trace is used only for the enter and exit log lines
        // and as the tag passed to addToRequestQueue.
        final String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);

        // Credentials are cached for authenticationSuccess only when a login screen is attached. A
        // missing userName or password key is logged and the stored loginUser preference is
        // removed, but the request is still sent.
        if (mErrorMsg != null) {
            try {
                mErrorMsg.setText("");
                mRememberMeCred[0] = json.getString("userName");
                mRememberMeCred[1] = json.getString("password");
            } catch (Exception e) {
                ErrorLog.mErrorLog(e);
                appController.getPrefManager().remove("loginUser");
            }
        }
        String url = Configurations.API_PATH + "v7/checkUserExist";
        Log.d(Common.LOG_TAG, url + "-->Old Request");
        // Keys are compacted before sending. The listener below restores them with reverseJsonKey,
        // so the rest of the code reads full key names such as userId and driverId.
        JSONObject object = JsonKeysV6.minimizeJsonKey(json);
        Log.d(Common.LOG_TAG, url + "-->Minimized Request");
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, object,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        final String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
                        Log.d(Common.LOG_TAG, url + "-->Minimized Response: " + response.toString());
                        JSONObject object = JsonKeysV6.reverseJsonKey(response);
                        Log.d(Common.LOG_TAG, url + "-->Reversed Response: " + object.toString());
                        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
                        try {
                            // A reply counts as a successful login only when it carries userId and
                            // a non-empty driverId. A user without a driver id and a reply without
                            // userId both end in the invalid-user message.
                            if (object.has("userId")) {   //Users in server
                                if (object.has("driverId") && !object.getString("driverId").equals("")) {
                                    object.put("mode", "online");
                                    // Stores 290 under appVersion. The error listener compares
                                    // this stored value with 290 before it shows a
                                    // service-unreachable message.
                                    appController.getPrefManager().update("appVersion", 290L);
                                    // The password is taken from the caller's original request,
                                    // because the reversed server reply is what gets handed on to
                                    // authenticationSuccess.
                                    object.put("password", json.getString("password"));
                                    authenticationSuccess(object);
                                } else if (mErrorMsg != null) {
                                    mErrorMsg.setText(R.string.invalid_user);
                                    mErrorMsg.setTextColor(Common.getColorFromAttr(mActivity, R.attr.errorTextColor));
                                    mErrorMsg.setVisibility(View.VISIBLE);
                                }
                            } else {
                                if (mErrorMsg != null) {
                                    mErrorMsg.setText(R.string.invalid_user);
                                    mErrorMsg.setTextColor(Common.getColorFromAttr(mActivity, R.attr.errorTextColor));
                                    mErrorMsg.setVisibility(View.VISIBLE);
                                }
                            }
                        } catch (Exception e) {
                            // Any failure inside the success path lands here and is shown as the
                            // unknown-error text with the exception message appended. This
                            // includes a JSONException thrown by authenticationSuccess when the
                            // reply lacks update or currentVersion.
                            ErrorLog.mErrorLog(e);
                            if (mErrorMsg != null) {
                                String errorMsg = appController.getString(R.string.unknown_error) + " (" + e.getLocalizedMessage() + ")";
                                mErrorMsg.setText(errorMsg);
                                mErrorMsg.setTextColor(Common.getColorFromAttr(mActivity, R.attr.errorTextColor));
                                mErrorMsg.setVisibility(View.VISIBLE);
                            }
                        }
                        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Error path for the login request: after the 401 check it picks a message from
                // the error text and may then try an offline login.
                final String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
                Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName + "|" + error.getLocalizedMessage());

                // A 401 opens the token-expired dialog only while an activity is showing.
                // Processing still continues to the message and offline checks below.
                if (error != null && error.networkResponse != null && error.networkResponse.statusCode == 401) {
                    if (appController != null && appController.getCurrentActivity() != null) {
                        CommonKt.showTokenExpiredDialog(appController);
                    }
                }
                // This text comes from org.json when the response body is empty. With a login
                // screen the method returns here, so the offline fallback is skipped; calls
                // without a screen fall through to it.
                if (error.getMessage() != null && error.getMessage().contains("End of input at character 0 of")) {
                    if (mErrorMsg != null) {
                        mErrorMsg.setText(R.string.invalid_user);
                        return;
                    }
                } else if (error.getMessage() != null && (error.getMessage().toLowerCase().contains("failed to connect to") || error.getMessage().toLowerCase().contains(Configurations.DOMAIN.toLowerCase()) || error.getMessage().contains("UnknownHostException") || error.getMessage().contains("ConnectException"))) {
                    if (appController.getPrefManager().get("appVersion", 0L) != 290L) {
                        if (mErrorMsg != null) {
                            UserDbHelper userDbHelper = new UserDbHelper(appController);
                            if (userDbHelper.hasUsers())
                                mErrorMsg.setText(R.string.service_unreachable_offline);
                            else
                                mErrorMsg.setText(R.string.service_unreachable);
                        }
                    }
                } else if (error.getMessage() != null && (error.getMessage().contains("UnknownHostException") || error.getMessage().contains("ConnectException"))) {
                    Log.d(Common.LOG_TAG, "checkInternet calling from login api 1");
                    if (mErrorMsg != null) {
                        mErrorMsg.setText(R.string.service_unreachable_offline);
                    }
                } else {
                    // Any other failure shows the raw Volley message.
                    if (mErrorMsg != null)
                        mErrorMsg.setText(error.getMessage());
                }
                try {
                    // The offline attempt runs only when no driver is loaded or the loaded
                    // driver's firstName contains Unidentified. If a loaded driver has no
                    // firstName, the JSONException is logged and the attempt is skipped. Example:
                    // after an unreachable-host error with the unidentified profile loaded,
                    // authenticateOffLine checks the typed credentials through UserDbHelper.
                    if (appController.getDriverDetails() == null || appController.getDriverDetails().getString("firstName").contains("Unidentified")) {
                        authenticateOffLine(json);
                        ErrorLog.mErrorLog(error);
                    }
                } catch (JSONException e) {
                    ErrorLog.jErrorLog(e);
                }

                Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
            }
        }) {
            // Unlike the data requests below, this header set carries User-MAC and TENANT_ID but
            // no Auth_Token.
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("User-MAC", appController.getPrefManager().get("uuid", ""));
                headers.put("TENANT_ID", "YOUR_TENANT_ID");
                Log.d("User-MAC->0: ", appController.getPrefManager().get("uuid", ""));
                return headers;
            }
        };
        // addToRequestQueue reports whether the request was queued. The status written below is
        // shown at once and is replaced later by whichever listener runs.
        boolean success = appController.addToRequestQueue(request, methodName);
        if (mErrorMsg != null) {
            if (success) {
                mErrorMsg.setText(R.string.authenticating);
                mErrorMsg.setTextColor(mFragment.getResources().getColor(R.color.colorInfo));
            } else {
                mErrorMsg.setText(R.string.network_is_down);
                mErrorMsg.setTextColor(Common.getColorFromAttr(mActivity, R.attr.errorTextColor));
            }
            mErrorMsg.setVisibility(View.VISIBLE);
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
    }

    /**
     * Shared end point of the online path (mode online) and the offline path (mode offline). Both
     * callers put mode on the object first, and a JSONException from here propagates back to them.
     */
    private void authenticationSuccess(final JSONObject object) throws JSONException {
        // Set for both modes, since authenticateOffLine also routes through this method.
        Common.isLoginFromServer = true;
        if (mErrorMsg != null) {
            try {
                mErrorMsg.setText(R.string.authentication_success);
                mErrorMsg.setTextColor(mFragment.getResources().getColor(R.color.colorValidationSuccessText));
                mErrorMsg.setVisibility(View.VISIBLE);
            } catch (Exception ignored) {
            }
        }
        String mode = object.getString("mode");
        new UserDbHelper(appController);
        // The password is replaced by the one cached in mRememberMeCred before the object is used
        // for the pulls and the remember-me save.
        object.put("password", mRememberMeCred[1]);
        // Configurations.pushData is false only while pullDataFromServer runs, and is set back to
        // true right after it returns.
        Configurations.pushData = false;
        pullDataFromServer(object);
        Configurations.pushData = true;
        appController.getVc().resetLogList();
        // Remember-me, firmware state and the EDS reset happen only for a server login. An offline
        // login goes straight on to the activity switch below.
        if (mode.equals("online")) {
            if (mRootView != null) {
                CheckBox rememberMe = (CheckBox) mRootView.findViewById(R.id.login_remember_check);
                if (rememberMe != null) {
                    // Checked saves driverId as loginId together with the password. Unchecked
                    // removes both keys, but only when a loginId was saved before.
                    if (rememberMe.isChecked()) {    //Checkbox selected
                        appController.getPrefManager().update("loginId", object.getString("driverId"));
                        appController.getPrefManager().update("password", mRememberMeCred[1]);
                    } else if (appController.getPrefManager().get().contains("loginId")) {  //Checkbox not selected and there is a saved user in preference
                        appController.getPrefManager().remove("loginId");
                        appController.getPrefManager().remove("password");
                    }
                }
            }
            appController.getVc();

            // update and currentVersion are required and throw JSONException when absent.
            // fileSizes and fileNames are copied only when present, and all values are copied as
            // strings.
            JSONObject apiFirmwareVersion = new JSONObject();
            apiFirmwareVersion.put("update", object.getString("update"));
            if (object.has("fileSizes"))
                apiFirmwareVersion.put("fileSizes", object.getString("fileSizes"));
            if (object.has("fileNames"))
                apiFirmwareVersion.put("fileNames", object.getString("fileNames"));
            apiFirmwareVersion.put("currentVersion", object.getString("currentVersion"));

            // The string round trip yields a separate JSONObject, whose text is stored under
            // apiFirmwareVersion.
            JSONObject data = new JSONObject(String.valueOf(apiFirmwareVersion));
            appController.getPrefManager().update("apiFirmwareVersion", data.toString());
            // The duty-status EDS state is reset before the firmware preferences are written.
            appController.getStEventDutyStatusEds().reset();
            Log.d(Common.LOG_TAG, "checkFirmwareUpdate");
            // checkFirmwareUpdate is set to true, updateFirmwareProcess to 0, and apiVersion to
            // currentVersion read as a long. org.json also parses that long from a numeric string
            // such as "12".
            appController.getPrefManager().update("checkFirmwareUpdate", true);
            appController.getPrefManager().update("updateFirmwareProcess", (long) 0);
            appController.getPrefManager().update("apiVersion", data.getLong("currentVersion"));
            Log.d(Common.LOG_TAG, "checkFirmwareUpdate: " + appController.getPrefManager().get("checkFirmwareUpdate", false));
        }
        // The current activity is preferred over the one captured at construction, so the screen
        // check below sees whatever is in front now.
        if (appController.getCurrentActivity() != null)
            mActivity = appController.getCurrentActivity();
        appController.getPrefManager().update("checkUnidentified", true);
        // Only a LoginActivity in front is replaced. A Login event reading is set and initEventEds
        // runs before that activity finishes and InitialSplash starts with CLEAR_TOP. From any
        // other activity no login event is recorded here.
        if (mActivity instanceof LoginActivity) {
            Intent intent = new Intent(mActivity, InitialSplash.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addCategory(Intent.CATEGORY_HOME);
            appController.getStEventDutyStatusEds().setOtherReadings(new JSONObject(), EventType.Login);
            Log.d(Common.LOG_TAG, "insert log login after connection");
            appController.getStEventDutyStatusEds().initEventEds();
            mActivity.finish();
            mActivity.startActivity(intent);
        }
    }

    /**
     * pullEveryDayFromServer() method pulls fleet, load sheet, driver, fuel type and rule data from the server.
     */
    public void pullEveryDayFromServer() {
        // pullCount is reset to 0 before any pull starts. The driver-list response later calls
        // Common.updatePullCount.
        final String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        appController.getPrefManager().update("pullCount", 0L);
        // Fleet, load-sheet, driver, fuel-type and rule pulls are started in this order, and no
        // result is checked here.
        DvirApiLocal dvirApiLocal = new DvirApiLocal(appController);
        dvirApiLocal.getLatestFleetDetails(false);
        getLoadSheetDetails();
        getDriverListByCompanyId();
        getFuelType();
        // The rule pull is skipped inside getRuleMasterList when getVc returns null.
        getRuleMasterList();
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
    }

    public void getLoadSheetDetails() {
        final String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        // Shipper details are requested before load-sheet details, each through its own
        // LoadSheetApi call.
        LoadSheetApi api = new LoadSheetApi(appController);
        api.getLatestShipperDetails();
        api.getLatestLoadSheetDetails();
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
    }

    /**
     * pullDataFromServer() method will be used to initiate a request to server to check and pull if data is available
     *
     * @param loginResponse JSONObject response output of login request
     */
    private void pullDataFromServer(JSONObject loginResponse) {
        try {
            EventDbHandler eventDbHandler = new EventDbHandler(appController);
            DvirDbHelper dvirDbHelper = new DvirDbHelper(appController);
            FuelPurchaseDbHelper fuelPurchaseDbHelper = new FuelPurchaseDbHelper(appController);
            // Nothing is pulled unless the response has a non-empty driverId, userId and
            // companyId. Each pull below runs only when the matching local data is missing.
            if (loginResponse.has("driverId") && !loginResponse.getString("driverId").equals("")) {
                if (loginResponse.has("userId") && loginResponse.has("companyId")) {
                    // Duty events for a date range are requested when needEventLogs returns false
                    // for this driver.
                    if (!eventDbHandler.needEventLogs(loginResponse.getString("driverId")))
                        new PushEventLogApi(appController).getDriverDutyForDateRange(loginResponse.getString("userId"), loginResponse.getString("companyId"), false, false);
                    // DVIR reports are fetched only when no DVIR list is stored for this company
                    // and user pair.
                    if (!dvirDbHelper.hasDvirList(loginResponse.getString("companyId"), loginResponse.getString("userId")))
                        new PushDvirDataApi(appController).getDvirReportFor8Daysv11(loginResponse.getString("userId"), loginResponse.getString("companyId"), null, false);
                    if (!new StateHandler().hasStateList())
                        getStateNameList();
                    if (!dvirDbHelper.hasAccessoryList(loginResponse.getString("companyId")))
                        getAccessoriesList(loginResponse.getString("companyId"));
                    // When no fuel types are stored, getFuelType is called here and again by
                    // pullEveryDayFromServer.
                    if (!fuelPurchaseDbHelper.hasFuelTypeList())
                        getFuelType();
                    // Runs on every login that has these ids, even when all the checks above found
                    // local data.
                    pullEveryDayFromServer();
                }
            }
        } catch (JSONException e) {
            // A JSON failure stops the remaining checks, and authenticationSuccess then carries on
            // with its own steps.
            ErrorLog.mErrorLog(e);
        }
    }

    @Deprecated
    private void getDriverList(final String companyId) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);

        // GET request with companyId in the query. The reply is only logged after its keys are
        // restored.
        String Url = Configurations.API_PATH + "v5/getDriverList" + "?" + "companyId" + "=" + companyId;
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, Url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(Common.LOG_TAG, "v5/getDriverList" + "-->Minimized Response: " + response.toString());
                        JSONObject newResponse = JsonKeysV6.reverseJsonKey(response);
                        Log.d(Common.LOG_TAG, "v5/getDriverList" + "-->Reversed Response: " + newResponse.toString());
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // As in the other data requests, the error listener reacts only to a 401, by
                // showing the token-expired dialog while an activity exists.
                if (error != null && error.networkResponse != null && error.networkResponse.statusCode == 401) {
                    if (appController != null && appController.getCurrentActivity() != null) {
                        CommonKt.showTokenExpiredDialog(appController);
                    }
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("User-MAC", appController.getPrefManager().get("uuid", ""));
                headers.put("Auth_Token", appController.getPrefManager().get("authToken", ""));
                headers.put("TENANT_ID", "YOUR_TENANT_ID");
                Log.d("User-MAC->3: ", appController.getPrefManager().get("uuid", ""));
                return headers;
            }
        };
        appController.addToRequestQueue(request, methodName);
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
    }

    /**
     * getRuleMasterList() method will be used to initiate a request to server to fetch rule master list from server
     */
    private void getRuleMasterList() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        try {
            // No request is made when getVc returns null, and any exception while building the
            // request is logged.
            if (appController.getVc() != null) {
                Rule rule = appController.getVc().getLastModifiedRule();
                // The query asks for rules newer than the newest stored one plus 1000. For
                // example, a stored rule with modifiedAt 5000 sends lastModified=6000, and an
                // empty rule store sends 0.
                long lastModifiedTime = rule != null ? rule.getModifiedAt() + 1 * 1000 : 0;
                String Url = Configurations.API_PATH + "v5/getRuleMasterList" + "?" + "lastModified" + "=" + lastModifiedTime;
                Log.d(Common.LOG_TAG, "Request: " + Url);
                // Both callbacks are method references to the overloaded
                // getRuleMasterListResponse. Java picks the JSONObject version for the listener
                // and the VolleyError version for the error listener from their functional types.
                JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, Url, null, this::getRuleMasterListResponse, this::getRuleMasterListResponse) {
                    @Override
                    public Map<String, String> getHeaders() {
                        // Headers come from CommonKt.getHeaders instead of being built inline as
                        // in the other requests.
                        return CommonKt.getHeaders(appController);
                    }
                };
                appController.addToRequestQueue(request, methodName);
            }
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
    }

    /**
     * getRuleMasterListResponse() method will be used to handle error that received from api request that made for fetching rule master list from server
     * @param error instance of the VolleyError
     */
    private void getRuleMasterListResponse(VolleyError error) {
        // Rule-pull errors are only logged, with no 401 dialog.
        ErrorLog.mErrorLog(error);
        // When a Volley error wraps a cause, its toString includes the cause's class name, and
        // that is what the java.net checks match. A match only adds a debug log.
        String errorMessage = error.toString();
        try {
            if (errorMessage.contains("java.net.ConnectException") || errorMessage.contains("java.net.UnknownHostException")) {
                Log.d(Common.LOG_TAG, "Error connecting to server");
            }
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
    }

    /**
     * getRuleMasterListResponse() method will be used to handle response that received from api request that made for fetching rule master list from server
     * @param response JSON object response of the api
     */
    private void getRuleMasterListResponse(JSONObject response) {
        Log.d(Common.LOG_TAG, "v5/getRuleMasterList" + "-->Minimized Response: " + response.toString());
        JSONObject newResponse = JsonKeysV6.reverseJsonKey(response);
        Log.d(Common.LOG_TAG, "v5/getRuleMasterList" + "-->Reversed Response: " + newResponse.toString());
        try {
            // Rules are added only when ruleListAvailable is above 0. ruleDetails is read with
            // getString and reparsed, which accepts either a nested array or a JSON string holding
            // one.
            if (newResponse.has("ruleListAvailable") && newResponse.getInt("ruleListAvailable") > 0) {
                JSONArray ruleDetails = new JSONArray(newResponse.getString("ruleDetails"));
                appController.getVc().addRules(ruleDetails);
            }
        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
        }
    }

    /**
     * getFuelType() method will be used to initiate a request to server to fetch fuel types and save them locally
     */

    public void getFuelType() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        try {
            // The ids of fuel types already stored go into the query, so the server reply is
            // judged against what is held locally.
            String ids = new FuelPurchaseDbHelper(appController).getFuelTypeIds();
            String Url = Configurations.API_PATH + "v5/getFuelType" + "?" + "ids" + "=" + ids;
            Log.d(Common.LOG_TAG, "Request: " + Url);
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, Url, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.d(Common.LOG_TAG, "v5/getFuelType" + "-->Minimized Response: " + response.toString());
                    JSONObject newResponse = JsonKeysV6.reverseJsonKey(response);
                    Log.d(Common.LOG_TAG, "v5/getFuelType" + "-->Reversed Response: " + newResponse.toString());
                    try {
                        // The list is saved only when FuelTypeList is present; an empty array is
                        // still passed to saveFuelTypeList.
                        if (newResponse.has("FuelTypeList")) {
                            JSONArray jsonArray = new JSONArray(newResponse.getString("FuelTypeList"));
                            FuelPurchaseDbHelper fuelPurchaseDbHelper = new FuelPurchaseDbHelper(appController);
                            fuelPurchaseDbHelper.saveFuelTypeList(jsonArray);    //Save fuel types to local database
                        }
                    } catch (JSONException e) {
                        ErrorLog.mErrorLog(e);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (error != null && error.networkResponse != null && error.networkResponse.statusCode == 401) {
                        if (appController != null && appController.getCurrentActivity() != null) {
                            CommonKt.showTokenExpiredDialog(appController);
                        }
                    }
                    ErrorLog.mErrorLog(error);
                    // As with rule pulls, a connection or unknown-host cause only adds a debug log
                    // after the error is recorded.
                    String errorMessage = error.toString();
                    try {
                        if (errorMessage.contains("java.net.ConnectException") || errorMessage.contains("java.net.UnknownHostException")) {
                            Log.d(Common.LOG_TAG, "Error connecting to server");
                        }
                    } catch (Exception e) {
                        ErrorLog.mErrorLog(e);
                    }
                }
            }) {
                @Override
                public Map<String, String> getHeaders() {
                    HashMap<String, String> headers = new HashMap<>();
                    headers.put("User-MAC", appController.getPrefManager().get("uuid", ""));
                    headers.put("Auth_Token", appController.getPrefManager().get("authToken", ""));
                    headers.put("TENANT_ID", "YOUR_TENANT_ID");
                    Log.d("User-MAC->8: ", appController.getPrefManager().get("uuid", ""));
                    return headers;
                }
            };
            appController.addToRequestQueue(request, methodName);
            Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
        } catch (Exception e) {
            // Any exception while reading ids or building the request is logged here.
            ErrorLog.mErrorLog(e);
        }
    }

    /**
     * getAccessoriesList() is used to get list of vehicle accessories available for respective company
     *
     * @param companyId is used to get company id of the User
     */
    public void getAccessoriesList(final String companyId) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);

        // This request is sent with full key names, and its reply is read without reverseJsonKey,
        // unlike the other endpoints here. A failed put leaves the body without companyId.
        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("companyId", companyId);
        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
        }
        String Url = Configurations.API_PATH + "v6/getDVIRAccessories";
        JsonObjectRequest mRequest = new JsonObjectRequest(Request.Method.POST, Url, requestObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // Accessories are saved only when listSize is above 0 and accessoryList is
                    // present. They are stored under the companyId captured by this call.
                    if (response.has("listSize") && response.has("accessoryList") && response.getInt("listSize") > 0) {
                        JSONArray accessoryList = new JSONArray(response.getString("accessoryList"));
                        DvirDbHelper handler = new DvirDbHelper(appController);
                        handler.saveAccessoryListFinal(accessoryList, companyId);
                    }
                } catch (JSONException e) {
                    ErrorLog.mErrorLog(e);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null && error.networkResponse != null && error.networkResponse.statusCode == 401) {
                    if (appController != null && appController.getCurrentActivity() != null) {
                        CommonKt.showTokenExpiredDialog(appController);
                    }
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("User-MAC", appController.getPrefManager().get("uuid", ""));
                headers.put("Auth_Token", appController.getPrefManager().get("authToken", ""));
                headers.put("TENANT_ID", "YOUR_TENANT_ID");
                Log.d("User-MAC->7: ", appController.getPrefManager().get("uuid", ""));
                return headers;
            }
        };
        appController.addToRequestQueue(mRequest, methodName);
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
    }


    /**
     * getLoadSheetFor8Days() builds a load sheet request object for the given user; nothing is sent
     *
     * @param userId is used to get userId of the User
     */
    private void getLoadSheetFor8Days(String userId) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);

        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("userId", userId);
        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
        }
    }

    /**
     * getStateNameList() is used to get list of states
     */

    private void getStateNameList() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        String Url = Configurations.API_PATH + "v5/getStateNameList";
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, Url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(Common.LOG_TAG, "getStateNameList" + "-->Minimized Response: " + response);
                JSONObject newResponse = JsonKeysV6.reverseJsonKey(response);
                Log.d(Common.LOG_TAG, "getStateNameList" + "-->Reverse Response: " + newResponse.toString());
                try {
                    // GET without parameters. The state list is passed to StateHandler.updateList
                    // only when stateListAvailable is above 0.
                    if (newResponse.has("stateListAvailable") && newResponse.getInt("stateListAvailable") > 0) {
                        JSONArray stateList = new JSONArray(newResponse.getString("stateList"));
                        StateHandler handler = new StateHandler();
                        handler.updateList(stateList);
                    }
                } catch (JSONException e) {
                    ErrorLog.mErrorLog(e);
                }
                // The exit log uses the methodName captured from the enclosing call.
                Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null && error.networkResponse != null && error.networkResponse.statusCode == 401) {
                    if (appController != null && appController.getCurrentActivity() != null) {
                        CommonKt.showTokenExpiredDialog(appController);
                    }
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("User-MAC", appController.getPrefManager().get("uuid", ""));
                headers.put("Auth_Token", appController.getPrefManager().get("authToken", ""));
                headers.put("TENANT_ID", "YOUR_TENANT_ID");
                Log.d("User-MAC->4: ", appController.getPrefManager().get("uuid", ""));
                return headers;
            }
        };
        appController.addToRequestQueue(request, methodName);
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
    }

    /**
     * getDriverListByCompanyId is used to get driver info using companyId
     */
    public void getDriverListByCompanyId() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        DriverHandler handler = new DriverHandler(appController);
        // The newest modified time among stored drivers becomes the lastModified filter. For
        // example, companyId 12 and a newest stored time of 5000 give
        // ?companyId=12&lastModified=5000.
        long lastModifiedTime = handler.getLatestModifiedTime();
        long companyId;
        // getDriverDetails must be non-null here. Only a missing or non-numeric companyId is
        // caught, and in that case the request sends companyId=0.
        try {
            companyId = appController.getDriverDetails().getLong("companyId");
        } catch (JSONException e) {
            ErrorLog.jErrorLog(e);
            companyId = 0;
        }
        String url = Configurations.API_PATH + "v5/getDriverListByCompanyId" + "?" + "companyId" + "=" + companyId + "&" + "lastModified" + "=" + lastModifiedTime;
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(Common.LOG_TAG, "getDriverListByCompanyId" + "-->Minimized Response: " + response.toString());
                JSONObject newResponse = JsonKeysV6.reverseJsonKey(response);
                Log.d(Common.LOG_TAG, "getDriverListByCompanyId" + "-->Reversed Response: " + newResponse.toString());
                try {
                    if (newResponse.has("driverListAvailable") && newResponse.getInt("driverListAvailable") > 0) {
                        // driverList is read as a string and reparsed, then handed to
                        // DriverHandler.updateList.
                        JSONArray drivers = new JSONArray(newResponse.getString("driverList"));
                        DriverHandler handler = new DriverHandler(appController);
                        handler.updateList(drivers);
                    }
                } catch (JSONException e) {
                    ErrorLog.mErrorLog(e);
                }
                // The pull count is bumped after every successful reply, including replies with no
                // new drivers or bad JSON, but not after an error.
                Common.updatePullCount(appController);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null && error.networkResponse != null && error.networkResponse.statusCode == 401) {
                    if (appController != null && appController.getCurrentActivity() != null) {
                        CommonKt.showTokenExpiredDialog(appController);
                    }
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("User-MAC", appController.getPrefManager().get("uuid", ""));
                headers.put("Auth_Token", appController.getPrefManager().get("authToken", ""));
                headers.put("TENANT_ID", "YOUR_TENANT_ID");
                Log.d("User-MAC->3: ", appController.getPrefManager().get("uuid", ""));
                return headers;
            }
        };
        appController.addToRequestQueue(request, methodName);
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
    }

    public void getUnIdentifiedProfile() throws JSONException {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        // A missing companyId throws JSONException to the caller before anything is queued.
        long companyId = appController.getDriverDetails().getLong("companyId");
        String Url = Configurations.API_PATH + "v5/getUnIdentifiedProfile" + "?" + "companyId" + "=" + companyId;
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, Url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(Common.LOG_TAG, "v5/getUnIdentifiedProfile" + "-->Minimized Response: " + response.toString());
                JSONObject newResponse = JsonKeysV6.reverseJsonKey(response);
                Log.d(Common.LOG_TAG, "v5/getUnIdentifiedProfile" + "-->Reversed Response: " + newResponse.toString());
                // The unidentified user is stored only when the reply has both userId and loginId;
                // otherwise the reply is only logged.
                if (newResponse.has("userId") && newResponse.has("loginId")) {
                    UserDbHelper dbHelper = new UserDbHelper(appController);
                    dbHelper.addUnIdentifiedUser(newResponse);
                } else {
                    Log.d(Common.LOG_TAG, "v5/getUnIdentifiedProfile" + "--> Error message to UI: " + newResponse.toString());
                }
            }
        }, this) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("User-MAC", appController.getPrefManager().get("uuid", ""));
                headers.put("Auth_Token", appController.getPrefManager().get("authToken", ""));
                headers.put("TENANT_ID", "YOUR_TENANT_ID");
                Log.d("User-MAC->14: ", appController.getPrefManager().get("uuid", ""));
                return headers;
            }


        };
        appController.addToRequestQueue(request, methodName);
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
    }

    private void authenticateOffLine(final JSONObject object) {
        final String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        UserDbHelper userDbHelper = new UserDbHelper(appController);
        // Status 1 logs in offline, 2 shows wrong_credentials and 3 shows no_offline_user. Any
        // other value only leaves the message view visible with its previous text.
        int userStatus = userDbHelper.authenticateOffLine(object);
        if (mErrorMsg != null) {
            mErrorMsg.setVisibility(View.VISIBLE);
        }
        switch (userStatus) {
            case 1: {
                try {
                    // Mode offline makes authenticationSuccess skip remember-me and firmware
                    // handling.
                    object.put("mode", "offline");
                    authenticationSuccess(object);
                } catch (JSONException e) {
                    ErrorLog.mErrorLog(e);
                }
                break;
            }
            case 2: {
                if (mErrorMsg != null) {
                    mErrorMsg.setText(R.string.wrong_credentials);
                    // Colours here are read through the current activity rather than mActivity.
                    mErrorMsg.setTextColor(Common.getColorFromAttr(appController.getCurrentActivity(), R.attr.validationTextColor));
                    mErrorMsg.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 3: {
                if (mErrorMsg != null) {
                    mErrorMsg.setText(R.string.no_offline_user);
                    mErrorMsg.setTextColor(Common.getColorFromAttr(appController.getCurrentActivity(), R.attr.validationTextColor));
                }
                break;
            }
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
    }

    public void checkDriverDetails(JSONObject object) {
        final String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        if (mErrorMsg != null) {
            mErrorMsg.setText("");
        }

        // Forgot-password step one. There is no header override, so this request carries only what
        // Volley adds by default.
        String Url = Configurations.API_PATH + "v5/checkDriverDetails";
        Log.d(Common.LOG_TAG, "v5/checkDriverDetails" + "-->Old Request: " + object.toString());
        JSONObject newRequest = JsonKeysV6.minimizeJsonKey(object);
        Log.d(Common.LOG_TAG, "v5/checkDriverDetails" + "-->New Request: " + newRequest.toString());
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, Url, newRequest, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                final String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
                Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);

                try {
                    Log.d(Common.LOG_TAG, "v5/checkDriverDetails" + "-->Minimized Response: " + response.toString());
                    JSONObject newResponse = JsonKeysV6.reverseJsonKey(response);
                    Log.d(Common.LOG_TAG, "v5/checkDriverDetails" + "-->Reversed Response: " + newResponse.toString());
                    // driverStatus 0 opens the reset fields; any other value or a missing key
                    // shows user_not_exist.
                    if (newResponse.has("driverStatus") && newResponse.getInt("driverStatus") == 0) {
                        // openReset uses mRootView without a check, so only a forgot-password
                        // instance reaches this safely.
                        openReset();
                    } else if (mErrorMsg != null) {
                        mErrorMsg.setText(R.string.user_not_exist);
                    }
                } catch (JSONException e) {
                    ErrorLog.mErrorLog(e);
                }
            }
        }, this);
        appController.addToRequestQueue(request, methodName);
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
    }

    public void resetPassword(final JSONObject object) {
        final String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        if (mErrorMsg != null) {
            mErrorMsg.setText("");
        }

        String Url = Configurations.API_PATH + "v5/resetDriverPassword";
        JSONObject newRequest = null;
        try {
            // The request body is a copy, so compacting its keys leaves the caller's object
            // intact. resetSuccess later reads userName and password from that object.
            newRequest = new JSONObject(object.toString());
            Log.d(Common.LOG_TAG, "v5/resetDriverPassword" + "-->Old Request");
            newRequest = JsonKeysV6.minimizeJsonKey(newRequest);
            Log.d(Common.LOG_TAG, "v5/resetDriverPassword" + "-->New Request");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, Url, newRequest, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                final String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
                Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
                try {
                    Log.d(Common.LOG_TAG, "v5/resetDriverPassword" + "-->Minimized Response: " + response.toString());
                    JSONObject newResponse = JsonKeysV6.reverseJsonKey(response);
                    Log.d(Common.LOG_TAG, "v5/resetDriverPassword" + "-->Reversed Response: " + newResponse.toString());
                    // passwordStatus 0 means success; anything else shows
                    // update_password_err_text.
                    if (newResponse.has("passwordStatus") && newResponse.getInt("passwordStatus") == 0) {
                        resetSuccess(object);
                    } else if (mErrorMsg != null) {
                        mErrorMsg.setText(R.string.update_password_err_text);
                    }
                } catch (JSONException e) {
                    ErrorLog.mErrorLog(e);
                }
            }
        }, this);
        appController.addToRequestQueue(request, methodName);
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
    }

    /**
     * Needs the forgot-password screen, because mSuccessMsg, mRootView and mFragment are used
     * without null checks.
     */
    private void resetSuccess(final JSONObject object) {
        final String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);

        mSuccessMsg.setText(R.string.update_password_success_text);
        mSuccessMsg.setTextColor(mFragment.getResources().getColor(R.color.colorDefault));

        showHideNextView(mSuccessMsg, View.VISIBLE);
        showHideNextView(mRootView.findViewById(R.id.forgot_pass_reset), View.GONE);
        showHideNextView(mRootView.findViewById(R.id.forgot_pass_back), View.GONE);

        // The Handler is bound to the calling thread's looper. For a Volley listener that is the
        // main thread, so the login retry later runs there.
        Handler handler = new Handler(Looper.myLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // After 3000 ms the original userName and password become a login request
                    // through formLoginJson and are sent with checkUserExist, signing the driver
                    // in with the new password. A missing key is logged and no login is attempted.
                    JSONObject loginInfo = appController.getCommon().formLoginJson(object.getString("userName"));
                    loginInfo.put("password", object.getString("password"));
                    checkUserExist(loginInfo);
                } catch (JSONException e) {
                    ErrorLog.mErrorLog(e);
                }
            }
        }, 3000);
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
    }

    private void openReset() {
        final String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);

        // The password fields and reset button appear while the clear and next buttons hide. The
        // identity fields are then disabled, so they keep the values checkDriverDetails accepted.
        showHideNextView(mRootView.findViewById(R.id.forgot_pass_pass_layout), View.VISIBLE);
        showHideNextView(mRootView.findViewById(R.id.forgot_pass_clear), View.GONE);
        showHideNextView(mRootView.findViewById(R.id.forgot_pass_next), View.GONE);
        showHideNextView(mRootView.findViewById(R.id.forgot_pass_reset), View.VISIBLE);

        mRootView.findViewById(R.id.forgot_pass_email).setEnabled(false);
        mRootView.findViewById(R.id.forgot_pass_licence).setEnabled(false);
        mRootView.findViewById(R.id.forgot_pass_lis_expiry_date).setEnabled(false);

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
    }

    /**
     * nextView must be non-null; an id missing from the layout makes setVisibility throw here.
     */
    private void showHideNextView(View nextView, int visibility) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        nextView.setVisibility(visibility);
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }


    @Override
    public void onResponse(Object response) {
        final String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        try {
            // The reply must be a JSONObject. list is read as a string and reparsed into an array,
            // and each element is reparsed into its own JSONObject.
            JSONObject object = (JSONObject) response;
            // A missing list, or one whose string form is null, shows invalid_user. An empty array
            // shows nothing.
            if (object != null && object.has("list") && !(object.getString("list").equals("null"))) {
                JSONArray result = new JSONArray(object.getString("list"));
                if (result.length() > 0) {
                    ArrayList<JSONObject> users = new ArrayList<>();
                    for (int i = 0; i < result.length(); i++) {
                        JSONObject tmpObj = new JSONObject(result.getString(i));
                        users.add(tmpObj);
                    }
                    Log.d(Common.LOG_TAG, "List size: " + users.size());
                    if (mFragmentName.equals("login") && result.length() > 1) {
                        CheckBox rememberMe = (CheckBox) mRootView.findViewById(R.id.login_remember_check);
                    }
                }
            } else {
                if (mErrorMsg != null) {
                    mErrorMsg.setText(R.string.invalid_user);
                }
            }
            Log.d(Common.LOG_TAG, object != null ? object.toString() : "null");
        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Shared error listener: a 401 first opens the token-expired dialog. The message view then
        // gets invalid_user for an empty body, a reachability-based text for connection failures,
        // or the raw message.
        if (error != null && error.networkResponse != null && error.networkResponse.statusCode == 401) {
            if (appController != null && appController.getCurrentActivity() != null) {
                CommonKt.showTokenExpiredDialog(appController);
            }
        }
        final String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        if (mErrorMsg != null) {
            if (error.getMessage() != null && error.getMessage().contains("End of input at character 0 of")) {
                mErrorMsg.setText(R.string.invalid_user);
            } else if (error.getMessage() != null && (error.getMessage().contains("UnknownHostException") || error.getMessage().contains("ConnectException"))) {
                Log.d(Common.LOG_TAG, "checkInternet calling from login api 2");
                // isServerReachable chooses between the offline text and network_is_down.
                if (((AppController) mActivity.getApplication()).isServerReachable()) {
                    mErrorMsg.setText(R.string.service_unreachable_offline);
                } else {
                    mErrorMsg.setText(R.string.network_is_down);
                }
            } else {
                mErrorMsg.setText(error.getMessage());
            }
        }
        // The error is logged whether or not a screen is attached.
        ErrorLog.mErrorLog(error);
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
    }

}
