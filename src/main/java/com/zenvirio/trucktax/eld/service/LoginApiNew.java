/*
 * Signs a driver in against the backend, runs the forgot-password screen, and then fills the local
 * databases with the signed-in driver's data. checkUserExist sends the credentials through
 * Retrofit. onResponse then either passes the returned profile to authenticationSuccess or shows
 * an error; onFailure shows a connectivity message and may fall back to authenticateOffLine
 * against stored users. authenticationSuccess saves the user and preferences, starts
 * pullDataFromServer (logs, DVIRs, states, accessories, fuel types, then the daily fleet, load
 * sheet, driver and rule pulls) and moves a login screen on to InitialSplash. The reset flow runs
 * checkDriverDetails(V11), openReset, resetPassword(V11) and resetSuccess, which logs in again
 * with the new password. UI feedback goes through mErrorMsg and mSuccessMsg, which only the
 * view-based constructor binds; with the AppController constructor every guarded UI step is
 * skipped.
 */
package com.zenvirio.trucktax.eld.service;

import static com.zenvirio.trucktax.eld.common.Common.LOG_TAG;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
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
import com.zenvirio.trucktax.eld.common.dialog.MultipleLoginAlertDialog;
import com.zenvirio.trucktax.eld.db.loadSheet.handler.StateHandler;
import com.zenvirio.trucktax.eld.db.loadSheet.table.LoadSheet;
import com.zenvirio.trucktax.eld.dbHelper.DvirDbHelper;
import com.zenvirio.trucktax.eld.dbHelper.EventDbHandler;
import com.zenvirio.trucktax.eld.dbHelper.FuelPurchaseDbHelper;
import com.zenvirio.trucktax.eld.dbHelper.UserDbHelper;
import com.zenvirio.trucktax.eld.mixpanel.MixpanelEvents;
import com.zenvirio.trucktax.eld.plus.framework.constants.Logger;
import com.zenvirio.trucktax.eld.plus.framework.db.db.DatabaseService;
import com.zenvirio.trucktax.eld.plus.legacyApi.response.AccessoryData;
import com.zenvirio.trucktax.eld.plus.legacyApi.response.State;
import com.zenvirio.trucktax.eld.plus.modules.codriver.data.CoDriverDao;
import com.zenvirio.trucktax.eld.plus.modules.codriver.data.CoDriverEntity;
import com.zenvirio.trucktax.eld.plus.modules.codriver.data.Driver;
import com.zenvirio.trucktax.eld.plus.modules.codriver.data.DriverDao;
import com.zenvirio.trucktax.eld.plus.modules.codriver.data.DriverEntity;
import com.zenvirio.trucktax.eld.plus.modules.loadsheet.data.LoadSheetDao;
import com.zenvirio.trucktax.eld.plus.modules.loadsheet.data.LoadSheetEntity;
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.StatesEntity;
import com.zenvirio.trucktax.eld.plus.modules.usermanual.data.UserManual;
import com.zenvirio.trucktax.eld.plus.modules.usermanual.data.UserManualDao;
import com.zenvirio.trucktax.eld.plus.modules.usermanual.data.UserManualEntity;
import com.zenvirio.trucktax.eld.service.retrofit.ApiClient;
import com.zenvirio.trucktax.eld.service.retrofit.api.RestClient;
import com.zenvirio.trucktax.eld.service.retrofit.model.CheckDriverDetailsResponse;
import com.zenvirio.trucktax.eld.service.retrofit.model.LoginAndUserDetailPojo;
import com.zenvirio.trucktax.eld.service.retrofit.model.LoginUserDetailDataPojo;
import com.zenvirio.trucktax.eld.service.retrofit.model.ResetSuccessResponse;
import com.zenvirio.trucktax.violation.db.Rule;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Acts as the Volley error listener for the v5 requests built with `this` and as the Retrofit
 * callback for the login call; its item-click handler has an empty body. One instance keeps the
 * login JSON, the captured credentials and the REST client between a request and its callbacks.
 */
@SuppressWarnings({"Annotator", "unused", "ConstantConditions"})
public class LoginApiNew implements Response.Listener, Response.ErrorListener, AdapterView.OnItemClickListener, Callback<LoginAndUserDetailPojo> {
    // Used only as the prefix of the enter and exit log lines, so logs from this class read
    // "LoginApi".
    private final String className = "LoginApi";
    // checkUserExist puts the user name in slot 0 and the password in slot 1.
    // authenticationSuccess stores slot 1 in the user record and, when remember-me is ticked, in
    // preferences. Slot 2 is not read in this class.
    private final String[] mRememberMeCred = {"", "", "0"};
    private View mRootView = null;
    private String mFragmentName = null;
    private Fragment mFragment = null;
    private TextView mErrorMsg;
    private TextView mSuccessMsg;
    // Built lazily by whichever V11 call runs first (login, driver check or reset) and reused by
    // the others.
    private RestClient restClient = null;
    private Call<LoginAndUserDetailPojo> call = null;
    // The JSON last sent by checkUserExist. onResponse reads its password, the multiple-login
    // dialog receives it, and onFailure passes it to authenticateOffLine, so it must carry
    // "userName" and "password".
    private JSONObject userJson = new JSONObject();
    private Call<CheckDriverDetailsResponse> checkDriverDetailCall = null;
    private Call<ResetSuccessResponse> resetPasswordCall = null;


    // frag "login" binds only the login error view. Any other value expects the forgot-password
    // layout and binds its error and success views, which resetSuccess needs. activity must not be
    // null, because its application is cast to AppController straight away.
    public LoginApiNew(View rootView, String frag, Fragment fragment, Activity activity) {
        mActivity = activity;
        mRootView = rootView;
        mFragmentName = frag;
        mFragment = fragment;
        appController = (AppController) mActivity.getApplication();
        if (mFragmentName.equals("login"))
            mErrorMsg = mRootView.findViewById(R.id.login_error);
        else {
            mErrorMsg = mRootView.findViewById(R.id.forgot_pass_error);
            mSuccessMsg = mRootView.findViewById(R.id.forgot_pass_success);
        }
    }

    /***
     * to use the login api without a view, using the current activity of the app
     *
     * @param app the application controller
     */
    public LoginApiNew(AppController app) {
        // No views are bound here, so every mErrorMsg-guarded UI update is skipped. openReset and
        // resetSuccess read mRootView and mSuccessMsg, so they need the other constructor.
        // mActivity is whichever activity is current at construction; authenticationSuccess
        // refreshes it later.
        appController = app;
        mActivity = appController.getCurrentActivity();

    }

    private AppController appController;
    private Activity mActivity;

    /**
     * To check the user exist in online
     */
    public void checkUserExist(final JSONObject user) {
        // The stack frame at index 2 only supplies a label for the enter and exit log lines.
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        // Credentials are captured only when an error view is bound. A JSON lacking "userName" or
        // "password" logs the error and removes the saved "loginUser" preference, but the request
        // below is still sent.
        if (mErrorMsg != null)
            try {
                mErrorMsg.setText("");
                mRememberMeCred[0] = user.getString("userName");
                mRememberMeCred[1] = user.getString("password");
            } catch (Exception ex) {
                ErrorLog.mErrorLog(ex);
                appController.getPrefManager().remove("loginUser");
            }
        if (restClient == null) {
            restClient = ApiClient.getV11Client(30000L, appController.getApplicationContext()).create(RestClient.class);
        }
        // Kept for the callbacks: onResponse copies its password into the returned profile, and
        // onFailure may retry it offline.
        userJson = user;
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), user.toString());
        // The device uuid from preferences goes into the header. The result arrives later in this
        // instance's onResponse or onFailure.
        call = restClient.login(appController.getPrefManager().get("uuid", ""), "YOUR_TENANT_ID", body);
        call.enqueue(this);

        // Retrofit marks a call as executed once enqueue has been called, so this reports that the
        // request was dispatched, not that it succeeded. The text set here is later replaced by
        // onResponse or onFailure.
        boolean success = call.isExecuted();
        if (mErrorMsg != null) {
            if (success) {
                mErrorMsg.setText(R.string.authenticating);
                // mFragment is dereferenced here, so a view-based instance needs a non-null
                // fragment.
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
     * After login successfully calls to get logs, dvir, accessories and load sheet details
     */
    private void authenticationSuccess(LoginUserDetailDataPojo loginResponseParam) throws JSONException {

        Common.isLoginFromServer = true;
        Common.isUserComeAfterLogin = true;
        if (mErrorMsg != null) {
            try {
                mErrorMsg.setText(R.string.authentication_success);
                mErrorMsg.setTextColor(mFragment.getResources().getColor(R.color.colorValidationSuccessText));
                mErrorMsg.setVisibility(View.VISIBLE);
                Log.e("AutoLogout", String.valueOf(appController.getPrefManager().get("didWeUserLogout", false)));
                // These preference writes run only when an error view is bound. Any exception
                // inside the block is swallowed so the login carries on.
                if (!appController.getPrefManager().get("didWeUserLogout", false)) {
                    appController.getPrefManager().update("didWeUserLogout", true);
                }

                appController.getPrefManager().update("USER_LOGOUT_SKIP_COUNT", 0L);
                appController.getPrefManager().update("IsEventLoggedIn", false);
                appController.getPrefManager().update("IS_FROM_LOGIN", true);
                appController.getPrefManager().update("IS_MIGRATED", loginResponseParam.is_migrated());

            } catch (Exception ignored) {
            }
        }
        try {
            // Force-update check. A null version makes requireNonNull throw; that is caught and
            // login proceeds. For example, "33" against the fixed "32" shows the dialog and
            // returns before the user is saved. A non-numeric value throws NumberFormatException
            // up to the caller, where onResponse reports it as unknown_error.
            String versionApp = loginResponseParam.getForce_update_app_version_android();
            String serverAppVersion = Objects.requireNonNull(versionApp);
            String androidDeviceVer = "32";
            if (Integer.parseInt(serverAppVersion) > Integer.parseInt(androidDeviceVer)) {

                appController.showForceUpdateDialog(appController.getCurrentActivity());
                return;
            }
        } catch (NullPointerException e) {
            Log.d("###Exception", "authenticationSuccess: " + e);
        }
        String mode = loginResponseParam.getMode();
        UserDbHelper userDbHelper = new UserDbHelper(appController);

        // userDetail is the same object as the response, so these setters change the caller's
        // profile too. The password becomes the one captured by checkUserExist and the unit is
        // always "Miles" before the row is updated in "login" mode.
        LoginUserDetailDataPojo userDetail = loginResponseParam;
        userDetail.setPassword(mRememberMeCred[1]);
        userDetail.setUnitOfMeasure("Miles");
        userDbHelper.updateUser(userDetail, "login");

        // The user-manual row is keyed by the user and company ids read from preferences. It is
        // added only when the lookup count is 0, so repeated logins don't add a second row.
        UserManual userManual = new UserManual((int) appController.getPrefManager().getUserId(), appController.getPrefManager().getCompanyId(), false);
        UserManualDao userManualDao = DatabaseService.Companion.getInstance(appController).userManualDao();

        Boolean userIsExist = (userManualDao.isUserExistsInTable((int) appController.getPrefManager().getUserId(), appController.getPrefManager().getCompanyId()) > 0);
        if (!userIsExist) {
            userManualDao.add(UserManualEntity.Companion.fromUserManual(userManual));
        }

        // pushData is false only while pullDataFromServer starts its work. The asynchronous
        // requests it enqueues complete after the flag is back to true.
        Configurations.pushData = false;
        pullDataFromServer(loginResponseParam);
        Configurations.pushData = true;
        appController.getVc().resetLogList();

        // Remember-me handling and the firmware-check preferences apply only to online logins.
        // authenticateOffLine sets mode "offline", so offline logins skip this block; a null mode
        // would throw here.
        if (mode.equals("online")) {
            if (mRootView != null) {
                // When the box is ticked, the driver id and password are stored. When it is
                // unticked, both keys are removed, though only "loginId" is checked first.
                CheckBox rememberCheck = mRootView.findViewById(R.id.login_remember_check);
                if (rememberCheck != null) {
                    if (rememberCheck.isChecked()) {
                        appController.getPrefManager().update("loginId", loginResponseParam.getDriverId());
                        appController.getPrefManager().update("password", mRememberMeCred[1]);

                    } else {
                        if (appController.getPrefManager().get().contains("loginId")) {
                            appController.getPrefManager().remove("loginId");
                            appController.getPrefManager().remove("password");

                        }
                    }
                }
            }
            appController.getVc();
            appController.getStEventDutyStatusEds().reset();
            Log.d(LOG_TAG, "checkFirmwareUpdate");
            appController.getPrefManager().update("checkFirmwareUpdate", true);
            appController.getPrefManager().update("updateFirmwareProcess", 0L);
            Log.d(LOG_TAG, "checkFirmwareUpdate: " + appController.getPrefManager().get("checkFirmwareUpdate", false));

        }
        // Refreshes mActivity so that the LoginActivity check below sees the screen shown now
        // rather than the one at construction.
        if (appController.getCurrentActivity() != null)
            mActivity = appController.getCurrentActivity();

        appController.getPrefManager().update("checkUnidentified", true);
        // Resets the event-type filter to its default set and persists it as the list's toString,
        // which is "[1, 2, 3, 5, 6]".
        Configurations.SHOW_EVENT_IN_REPORT = new ArrayList<>(Arrays.asList("1", "2", "3", "5", "6"));
        appController.getPrefManager().update("showEventsInLogReport",
                Configurations.SHOW_EVENT_IN_REPORT.toString());
        // Only a login screen is replaced. A Login event with empty readings is recorded and the
        // event state initialised, then the activity finishes and InitialSplash starts with
        // CLEAR_TOP. From any other activity the method ends without navigating.
        if (mActivity instanceof LoginActivity) {
            Intent loginIntent = new Intent(mActivity, InitialSplash.class);
            loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            loginIntent.addCategory(Intent.CATEGORY_HOME);
            appController.getStEventDutyStatusEds().setOtherReadings(new JSONObject(), EventType.Login);
            Log.d(LOG_TAG, "insert log login after connection");
            appController.getStEventDutyStatusEds().initEventEds();
            mActivity.finish();
            mActivity.startActivity(loginIntent);
        }
    }

    /***
     * to get the daily details from server
     * 1. latest fleet details
     * 2. latest shipper and load sheet details
     * 3. driver list
     * 4. fuel types
     * 5. rule master list
     */
    public void pullEveryDayFromServer() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        // Resets "pullCount" before the pulls below. Each pull runs asynchronously, and none waits
        // for another.
        appController.getPrefManager().update("pullCount", 0L);
        /**Get vehicles, trailer, shipper and load sheet details**/
        new DvirApiLocal(appController).getLatestFleetDetails(false);
        getLoadSheetDetails();
        getDriverListFromV11();
        getFuelType();
        getRuleMasterList();
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
    }

    /**
     * To get the latest shipper and load sheet details
     */
    public void getLoadSheetDetails() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        // Both requests go through one LoadSheetApi instance. Shippers are requested first, but
        // nothing here makes load sheets wait for them.
        LoadSheetApi loadSheetApi = new LoadSheetApi(appController);
        loadSheetApi.getLatestShipperDetails();
        loadSheetApi.getLatestLoadSheetDetails();
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
    }


    /***
     * to pull the data missing locally from server like
     * 1. event logs
     * 2. Dvirs
     * 3. states
     * 4. accessories details
     * 5. fuel types
     */
    private void pullDataFromServer(LoginUserDetailDataPojo loginResponse) {
        // Nothing is fetched when the driver id is empty. Event logs are fetched when
        // needEventLogs returns false; DVIRs, states, accessories and fuel types are fetched only
        // when no local copy exists; the daily pull always runs. Any exception stops the remaining
        // steps and is only logged.
        try {
            EventDbHandler eventHandler = new EventDbHandler(appController);
            DvirDbHelper dvirHelper = new DvirDbHelper(appController);
            FuelPurchaseDbHelper dbHelper = new FuelPurchaseDbHelper(appController);
            if (!loginResponse.getDriverId().equals("")) {
                if (!eventHandler.needEventLogs(loginResponse.getDriverId())) {
                    new PushEventLogApi(appController).getDriverDutyForDateRange(loginResponse.getUserId().toString(), loginResponse.getCompanyId().toString(), false, false);

                }
                if (!dvirHelper.hasDvirList(loginResponse.getCompanyId().toString(), loginResponse.getUserId().toString())) {
                    new PushDvirDataApi(appController).getDvirReportFor8Daysv11(loginResponse.getUserId().toString(), loginResponse.getCompanyId().toString(), null, false);

                }
                if (!new StateHandler().hasStateList()) {
                    getStateNameList();
                }
                if (!dvirHelper.hasAccessoryList(loginResponse.getCompanyId().toString()))
                    getAccessoriesList(loginResponse.getCompanyId().toString());
                if (!dbHelper.hasFuelTypeList())
                    getFuelType();
                pullEveryDayFromServer();
            }
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
    }

    /***
     * To get driver details of particular company
     * @param companyId for company id
     */
    @Deprecated
    private void getDriverList(final String companyId) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        // Volley GET whose response is only logged after key reversal; nothing is stored. A 401
        // shows the token-expired dialog when an activity is on screen.
        String url = Configurations.API_PATH + "v5/getDriverList?companyId=" + companyId;
        JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(Common.LOG_TAG, "v5/getDriverList-->Minimized Response: " + response.toString());
                        JSONObject object = JsonKeysV6.reverseJsonKey(response);
                        Log.d(Common.LOG_TAG, "v5/getDriverList-->Reversed Response: " + object.toString());
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (error != null && error.networkResponse != null && error.networkResponse.statusCode == 401) {
                            if (appController != null && appController.getCurrentActivity() != null) {
                                CommonKt.showTokenExpiredDialog(appController);
                            }
                        }
                    }
                }
        ) {
            @Override
            public Map<String, String> getHeaders() {
                // Sends the same headers as getUnIdentifiedProfile: the device uuid, the stored
                // auth token and the tenant id.
                Map<String, String> headers = new HashMap<>();
                headers.put("User-MAC", appController.getPrefManager().get("uuid", ""));
                headers.put("Auth_Token", appController.getPrefManager().get("authToken", ""));
                headers.put("TENANT_ID", "YOUR_TENANT_ID");
                Log.d("User-MAC->3: ", appController.getPrefManager().get("uuid", ""));
                return headers;
            }
        };
        appController.addToRequestQueue(postRequest, methodName);
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
    }

    /***
     * To get the master list of violation
     */
    private void getRuleMasterList() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        try {
            if (appController.getVc() != null) {
                Rule lastWorkingRule = appController.getVc().getLastModifiedRule();
                // Incremental fetch from just past the newest local rule. For example, a last rule
                // modified at 5000 requests from 6000; with no local rules the request passes 0.
                long lastRequestedDate = lastWorkingRule != null ? lastWorkingRule.getModifiedAt() + 1000L : 0;

                // The network call runs on the IO scheduler and results arrive on the main thread.
                // The subscription joins the app's composite disposable with the other pulls.
                appController.compositeDisposable.add(appController.repository.getRuleMasterList(lastRequestedDate)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(response -> {
                            // Gson turns the typed response back into JSON because addRules takes
                            // a JSONArray.
                            JSONArray jsonArray = new JSONArray(new Gson().toJson(response.getData()));
                            appController.getVc().addRules(jsonArray);
                        }, error -> {
                            ErrorLog.mErrorLog(error);
                            Log.e("DEBUG", "getRuleMasterList: error:" + error.getLocalizedMessage());
                        }));
            }

        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
    }

    // Volley error handler for the rule list. It always logs the error; connection and
    // unknown-host failures also log a plain message. The UI does not change.
    private void getRuleMasterListResponse(VolleyError error) {
        ErrorLog.mErrorLog(error);
        String err = error.toString();
        try {
            if (err.contains("java.net.ConnectException") || err.contains("java.net.UnknownHostException")) {
                Log.d(LOG_TAG, "Error connecting to server");
            }
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
    }

    // Reverses the shortened keys, then adds rules only when "ruleListAvailable" is positive.
    // "ruleDetails" must be a JSON array string; otherwise the JSONException is logged and nothing
    // is added.
    private void getRuleMasterListResponse(JSONObject response) {
        Log.d(LOG_TAG, "v5/getRuleMasterList-->Minimized Response: " + response.toString());
        JSONObject object = JsonKeysV6.reverseJsonKey(response);
        Log.d(LOG_TAG, "v5/getRuleMasterList-->Reversed Response: " + object.toString());
        try {
            if (object.has("ruleListAvailable")) {
                int ruleListAvailable = object.getInt("ruleListAvailable");
                if (ruleListAvailable > 0) {
                    JSONArray ruleDetails = new JSONArray(object.getString("ruleDetails"));
                    appController.getVc().addRules(ruleDetails);
                }
            }
        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
        }
    }


    public void getFuelType() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        appController.compositeDisposable.add(appController.repository.getFuelTypeList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response ->
                {
                    // Gson converts the typed list back to JSON for saveFuelTypeList; any
                    // exception here goes to the error consumer below.
                    JSONArray jsonArray = new JSONArray(new Gson().toJson(response.getData()));
                    FuelPurchaseDbHelper fuelPurchaseDbHelper = new FuelPurchaseDbHelper(appController);
                    fuelPurchaseDbHelper.saveFuelTypeList(jsonArray);
                }, error -> {
                    ErrorLog.mErrorLog(error);
                    Log.e("DEBUG", "getStateNameList: error:" + error.getLocalizedMessage());
                }));
    }


    /**
     * To get the accessories of particular company
     */
    public void getAccessoriesList(final String companyId) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.put("companyId", companyId);
        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
        }
        // companyId is used for the repository request and is passed again with the list saved
        // below.
        appController.compositeDisposable.add(appController.repository.getAccessoriesTypeList(companyId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    DvirDbHelper obj = new DvirDbHelper(appController);
                    Gson gson = new Gson();
                    // A null data field throws here inside the subscriber. RxJava routes that to
                    // the error consumer, so nothing is saved.
                    AccessoryData accessoryData = Objects.requireNonNull(response.getData());
                    String accessoryList = gson.toJson(response.getData().getAccessoryList());
                    JSONArray data = new JSONArray(accessoryList);
                    obj.saveAccessoryListFinal(data, companyId);
                }, error -> {

                    ErrorLog.mErrorLog(error);
                    Log.e("DEBUG", "getAccessoriesTypeList: error:" + error.getLocalizedMessage());

                }));
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);

    }

    /**
     * Prepares the load sheet request for the given user id
     *
     * @param userId for user id
     */
    private void getLoadSheetFor8Days(String userId) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.put("userId", userId);
        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
        }
    }

    /**
     * for get the states name like raj, tamil, ka and etc...
     */
    private void getStateNameList() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        appController.compositeDisposable.add(appController.repository.getStateList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {

                    // Each state is inserted on its own new single-thread executor, so inserts run
                    // off the main thread in no fixed order. The same list is also handed to
                    // StateHandler as JSON. An empty list skips the inserts but still updates
                    // StateHandler.
                    List<State> data = response.getData();
                    if (data.size() > 0) {
                        for (State state : data) {

                            Executors.newSingleThreadExecutor().execute(new Runnable() {
                                @Override
                                public void run() {
                                    StatesEntity statesEntityJava = new StatesEntity(0, state.getCountryCode(), state.getStateCode(), state.getStateName());
                                    // Uses mActivity's context, so this needs an instance with a
                                    // non-null current activity.
                                    DatabaseService.Companion.getInstance(mActivity.getApplicationContext()).stateDao().addStateJava(statesEntityJava);
                                }
                            });

                        }
                    }
                    StateHandler stateHandler = new StateHandler();
                    JSONArray jsonArray = new JSONArray(new Gson().toJson(response.getData()));
                    stateHandler.updateList(jsonArray);
                }, error -> {

                    ErrorLog.mErrorLog(error);
                    Log.e("DEBUG", "getStateNameList: error:" + error.getLocalizedMessage());

                }));
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);

    }


    /***
     * for Fetching Driver list using V11 api
     */
    public void getDriverListFromV11() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        // Stays 0 when the driver details lack "companyId", and the request then goes out for
        // company "0".
        long companyId = 0;
        try {
            companyId = appController.getDriverDetails().getLong("companyId");
        } catch (JSONException e) {
            ErrorLog.jErrorLog(e);
        }
        appController.compositeDisposable.add(appController.repository.getDriverList(String.valueOf(companyId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    // The database work moves off the main thread onto a fresh single-thread
                    // executor.
                    Executors.newSingleThreadExecutor().execute(new Runnable() {
                        @Override
                        public void run() {


                            new Logger().log("Codriver Response: " + new Gson().toJson(response));
                            CoDriverDao coDriverDao = DatabaseService.Companion
                                    .getInstance(appController.getApplicationContext())
                                    .coDriverDao();

                            DriverDao driverDao = DatabaseService.Companion
                                    .getInstance(appController.getApplicationContext())
                                    .driverDao();

                            // The local driver table is cleared before the server list is
                            // inserted, so it reflects only the latest response.
                            driverDao.cleanJava();

                            // The first stored co-driver record for this user decides which driver
                            // is marked selected. With no record, coDriverId stays 0 and matches
                            // only a server driver whose id is 0.
                            List<CoDriverEntity> driverList = coDriverDao.getAllDriversJava((int) appController.getPrefManager().getUserId());
                            long coDriverId = 0;
                            if (driverList != null && driverList.size() > 0) {
                                coDriverId = driverList.get(0).getCodriverid();
                            }
                            for (Driver driver : response.getData()) {

                                // A driver is marked selected when its id equals the stored
                                // co-driver id; for example, a stored 17 selects the server driver
                                // with id 17.
                                DriverEntity driverEntity = DriverEntity.Companion.copyDriver(
                                        driver.getUserId(),
                                        driver.getDriverFirstName(),
                                        driver.getDriverLastName(),
                                        driver.getDriverId(), coDriverId == driver.getId(),
                                        driver.getId());
                                try {
                                    // The signed-in user is left out of the list. A missing
                                    // "userId" in the driver details becomes a RuntimeException on
                                    // the executor thread.
                                    if (driverEntity.getUserId() != appController.getDriverDetails().getInt("userId"))
                                        driverDao.addDriverJava(driverEntity);
                                } catch (JSONException e) {
                                    throw new RuntimeException(e);
                                }

                            }
                        }
                    });
                    /**
                     * To Check the Codriver is migrated or not .
                     * If No Migrate only Selected Load Sheet to codriver table
                     * */
                    appController.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            // Runs 500 ms after the response on the app handler, separately from
                            // the executor above. The one-time load sheet and co-driver migration
                            // runs first if its flag is unset; then the server's co-driver
                            // selection is fetched.
                            if (!appController.getPrefManager().get("MigratedLCTJune2023", false)) {
                                try {
                                    migrateLoadSheetAndCodriver();
                                } catch (JSONException e) {
                                    throw new RuntimeException(e);
                                }
                            }
                            getCodriver();

                        }
                    }, 500);


                }, error -> {

                    ErrorLog.mErrorLog(error);
                    Log.e("DEBUG", "getDriverList: error: " + error.getLocalizedMessage());

                }));
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);

    }

    private void migrateLoadSheetAndCodriver() throws JSONException {
        // The flag is set before any work, so the migration never runs twice, even if a later step
        // throws. The work below runs only when hasLoadSheet(0L) is false.
        appController.getPrefManager().update("MigratedLCTJune2023", true);
        if (!appController.getLoadSheetHandler().hasLoadSheet(0L)) {


            List<LoadSheet> userLoadList = appController.getLoadSheetHandler().getUserLoadList();

            LoadSheet startedTrip = appController.getLoadSheetHandler().getStartedTrip();
            //find the co-driver of the started trip, other than the current user
            String coDriverId = null;
            // getDrivers is a comma-separated id list. The co-driver is the first id unless that
            // id is the signed-in user. For example, "12,34" with user 12 gives 34, and with user
            // 34 gives 12. A list that starts with the user therefore needs a second id.
            if (startedTrip != null && startedTrip.hasCoDrivers()) {
                String coDrivers = startedTrip.getDrivers();
                String[] coDriverIds = Objects.requireNonNull(coDrivers).split(",");
                String firstCoDriver = coDriverIds[0];

                if (appController.getDriverDetails() != null && firstCoDriver.
                        equals(appController.getDriverDetails().getString("userId"))) {
                    coDriverId = coDriverIds[1];
                } else {
                    coDriverId = firstCoDriver;
                }

            }

            // Copied into a final local so that the Runnable can capture it.
            final String finalCoDriverId = coDriverId;
            Executors.newSingleThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {

                    // The co-driver id must parse as a long, and it becomes the default co-driver
                    // before the load sheets are copied.
                    if (finalCoDriverId != null && !finalCoDriverId.isEmpty()) {
                        DriverDao driverDao = DatabaseService.Companion.getInstance(appController.getApplicationContext()).driverDao();
                        driverDao.defaultCoDriver(Long.parseLong(finalCoDriverId));
                    }
                    LoadSheetDao loadSheetDao = DatabaseService.Companion.getInstance(appController.getApplicationContext()).loadSheetDao();

                    for (LoadSheet item : userLoadList) {
                        // Only load sheets whose sync status is "pending" (in any case) are
                        // copied. A null or 0 end date becomes the current time. Company or load
                        // ids beyond int range make Math.toIntExact throw ArithmeticException.
                        if (item.getSyncStatus().toLowerCase().equals("pending")) {
                            LoadSheetEntity loadSheetEntity = new LoadSheetEntity(Math.toIntExact(item.getCompanyId()), Math.toIntExact(item.getLoadId()), item.getLoadNumber(), true,
                                    item.getStartDate(), item.getEndDate() != null && !Objects.equals(item.getEndDate(), 0L) ? item.getEndDate() : System.currentTimeMillis(), item.getCreatedAt(), item.getModifiedAt(), item.getOriginState(), item.getDestinationAddress(), item.getConsignmentId(), "", appController.getPrefManager().get("user_id", 0L), 0, 0L, 0, "", 0);
                            loadSheetDao.addLoadSheetEntityJava(loadSheetEntity);
                        }
                    }

                }
            });

        }
    }

    public void getCodriver() {

        // The newer selection wins. For example, a server modifiedAt of 2000 against a local 1500
        // clears every selection and selects the server's user. A local 2000 against a server 1500
        // reapplies the local last selection. With no local record the server's choice is applied;
        // a null data object changes nothing.
        appController.compositeDisposable.add(appController.repository.getCodriver()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    /**update Selected CoDriver
                     * the latest (modified_at) selection has higher priority
                     */
                    CoDriverDao coDriverDao = DatabaseService.Companion
                            .getInstance(appController.getApplicationContext())
                            .coDriverDao();

                    DriverDao driverDao = DatabaseService.Companion
                            .getInstance(appController.getApplicationContext())
                            .driverDao();

                    // The DAO reads and writes run on AsyncTask's shared background executor, not
                    // on the main thread that delivered the response.
                    AsyncTask.execute(new Runnable() {
                        @Override
                        public void run() {

                            List<CoDriverEntity> driverList = coDriverDao
                                    .getAllDriversJava((int) appController.getPrefManager().getUserId());
                            if (response.getData() != null) {
                                if (driverList != null && driverList.size() > 0 && driverList.get(0) != null) {
                                    if (response.getData().getModifiedAt() > driverList.get(0).getModifiedAt()) {

                                        driverDao.unSelectAllJAVA();
                                        driverDao.defaultCoDriver(response.getData().getUserId());
                                    } else {
                                        new Logger().log("CoDriver::  Local change is latest");
                                        if (coDriverDao.getLastSelectionJava((int) appController.getPrefManager().getUserId()) != null) {
                                            driverDao.defaultCoDriver(coDriverDao.getLastSelectionJava((int) appController.getPrefManager().getUserId()).getCodriverid());
                                        }
                                    }
                                } else {
                                    new Logger().log("CoDriver:: Server Honoured");
                                    driverDao.unSelectAllJAVA();
                                    driverDao.defaultCoDriver(response.getData().getUserId());
                                }
                            }
                        }
                    });


                }, error -> {

                    ErrorLog.mErrorLog(error);
                    Log.e("DEBUG", "getCodriver: error: " + error.getLocalizedMessage());

                }));


    }


    /**
     * Get un identified profile for creating un identified user
     */
    public void getUnIdentifiedProfile() throws JSONException {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        // getLong throws JSONException to the caller when "companyId" is missing, before any
        // request is built.
        String url = Configurations.API_PATH + "v5/getUnIdentifiedProfile?companyId=" + appController.getDriverDetails().getLong("companyId");
        JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(Common.LOG_TAG, "v5/getUnIdentifiedProfile-->Minimized Response: " + response.toString());
                        JSONObject object = JsonKeysV6.reverseJsonKey(response);
                        Log.d(Common.LOG_TAG, "v5/getUnIdentifiedProfile-->Reversed Response: " + object.toString());


                        // The profile is stored only when the reversed response carries both
                        // "userId" and "loginId"; otherwise it is only logged. Errors go to this
                        // class's onErrorResponse.
                        if (object.has("userId") && object.has("loginId")) {
                            UserDbHelper userDbHelper = new UserDbHelper(appController);
                            userDbHelper.addUnIdentifiedUser(object);
                        } else {
                            Log.d(Common.LOG_TAG, "v5/getUnIdentifiedProfile--> Error message to UI: " + object.toString());
                        }
                    }
                },
                this) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("User-MAC", appController.getPrefManager().get("uuid", ""));
                headers.put("Auth_Token", appController.getPrefManager().get("authToken", ""));
                headers.put("TENANT_ID", "YOUR_TENANT_ID");
                Log.d("User-MAC->14: ", appController.getPrefManager().get("uuid", ""));
                return headers;
            }
        };
        appController.addToRequestQueue(postRequest, methodName);
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
    }

    /***
     * To perform offline login
     * @param user from json param
     */
    private void authenticateOffLine(JSONObject user) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        UserDbHelper userDbHelper = new UserDbHelper(appController);
        // The returned status drives the switch below. 1 logs in offline with the typed
        // credentials through authenticationSuccess, 2 shows wrong credentials, 3 shows no offline
        // user, and any other value changes nothing.
        int loginStatus = userDbHelper.authenticateOffLine(user);
        if (mErrorMsg != null) {
            mErrorMsg.setVisibility(View.VISIBLE);
        }
        // A fresh profile with only user name, password and mode set. Its force-update version is
        // null, so authenticationSuccess skips that check through the caught exception.
        LoginUserDetailDataPojo loginUserDetailDataPojo = new LoginUserDetailDataPojo();
        try {
            loginUserDetailDataPojo.setUserName(user.getString("userName"));
            loginUserDetailDataPojo.setPassword(user.getString("password"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        switch (loginStatus) {
            case 1 -> {
                try {
                    loginUserDetailDataPojo.setMode("offline");
                    authenticationSuccess(loginUserDetailDataPojo);
                } catch (Exception e) {
                    ErrorLog.mErrorLog(e);
                }

            }
            case 2 -> {
                if (mErrorMsg != null) {
                    mErrorMsg.setText(R.string.wrong_credentials);
                    mErrorMsg.setTextColor(Common.getColorFromAttr(appController.getCurrentActivity(), R.attr.validationTextColor));
                    mErrorMsg.setVisibility(View.VISIBLE);
                }
            }
            case 3 -> {
                if (mErrorMsg != null) {
                    mErrorMsg.setText(R.string.no_offline_user);
                    mErrorMsg.setTextColor(Common.getColorFromAttr(appController.getCurrentActivity(), R.attr.validationTextColor));

                }
            }
            default -> {
            }
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);

    }


    /**
     * To check the driver details exist using the V11 endpoint
     */
    public void checkDriverDetailsV11(JSONObject user) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        if (mErrorMsg != null)
            mErrorMsg.setText("");
        try {
            if (restClient == null) {
                restClient = ApiClient.getV11Client(30000L, appController.getApplicationContext()).create(RestClient.class);
            }

            // Sends the user name, licence expiry date and licence number as separate parameters;
            // optString means missing keys do not throw.
            checkDriverDetailCall = restClient.checkDriverDetails(appController.getPrefManager().get("uuid", ""), appController.getPrefManager().get("authToken", ""), "YOUR_TENANT_ID",
                    user.optString("userName"), user.optString("expiredDate"), user.optString("licenseNumber"));

            checkDriverDetailCall.enqueue(new Callback<CheckDriverDetailsResponse>() {
                @Override
                public void onResponse(@NonNull Call<CheckDriverDetailsResponse> call, @NonNull retrofit2.Response<CheckDriverDetailsResponse> response) {
                    // Success needs a body with success true and code 200, which opens the reset
                    // layout. Any other response shows its error message if one is non-blank;
                    // otherwise the screen is left as it is. Network failures are only logged.
                    if (response.body() != null && response.body().getSuccess() && response.body().getCode() == 200L) {
                        openReset();
                    } else {
                        if (response.body() != null && response.body().getErrorMessage() != null
                                && !response.body().getErrorMessage().isBlank()) {
                            mErrorMsg.setText(response.body().getErrorMessage());

                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<CheckDriverDetailsResponse> call, @NonNull Throwable t) {
                    Log.e(Common.LOG_TAG, "Failure: " + t.getMessage());

                }
            });
        } catch (Exception e) {
            Log.d(LOG_TAG, "checkDriverDetailsV11: " + e);
        }
    }

    /**
     * To check the driver details exist from online
     */
    public void checkDriverDetails(JSONObject user) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        if (mErrorMsg != null)
            mErrorMsg.setText("");
        String url = Configurations.API_PATH + "v5/checkDriverDetails";
        Log.d(Common.LOG_TAG, "v5/checkDriverDetails-->Old Request: " + user.toString());
        // Keys are shortened with minimizeJsonKey before sending, and the response is reversed
        // before reading. driverStatus 0 opens the reset layout; any other or missing value shows
        // user_not_exist.
        JSONObject jsonObject = JsonKeysV6.minimizeJsonKey(user);
        Log.d(Common.LOG_TAG, "v5/checkDriverDetails-->New Request: " + jsonObject.toString());
        JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
                        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
                        try {
                            Log.d(Common.LOG_TAG, "v5/checkDriverDetails-->Minimized Response: " + response.toString());
                            JSONObject object = JsonKeysV6.reverseJsonKey(response);
                            Log.d(Common.LOG_TAG, "v5/checkDriverDetails-->Reversed Response: " + object.toString());
                            if (object.has("driverStatus") && object.getInt("driverStatus") == 0) {
                                openReset();
                            } else {
                                if (mErrorMsg != null)
                                    mErrorMsg.setText(R.string.user_not_exist);

                            }
                        } catch (JSONException e) {
                            ErrorLog.mErrorLog(e);
                        }
                    }
                },
                this);

        appController.addToRequestQueue(postRequest, methodName);
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);

    }

    /**
     * To reset the driver password using the V11 endpoint
     */
    public void resetPasswordV11(JSONObject user) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        if (mErrorMsg != null)
            mErrorMsg.setText("");

        try {
            if (restClient == null) {
                restClient = ApiClient.getV11Client(30000L, appController.getApplicationContext()).create(RestClient.class);
            }
            // The whole user JSON is the body. On success, resetSuccess logs in again with it, so
            // it must contain "userName" and "password".
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), user.toString());
            resetPasswordCall = restClient.resetPassword(appController.getPrefManager().get("uuid", ""),
                    appController.getPrefManager().get("authToken", ""), "YOUR_TENANT_ID", body);

            resetPasswordCall.enqueue(new Callback<ResetSuccessResponse>() {
                @Override
                public void onResponse(@NonNull Call<ResetSuccessResponse> call, @NonNull retrofit2.Response<ResetSuccessResponse> response) {
                    String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
                    Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
                    if (response.body() != null && response.body().getSuccess() && response.body().getCode() == 200L) {

                        Log.d(Common.LOG_TAG, "v11/auth/resetPassword--> Response: " + response.toString());
                        resetSuccess(user);
                    } else {
                        if (response.body() != null && response.body().getErrorMessage() != null
                                && !response.body().getErrorMessage().isBlank()) {
                            mErrorMsg.setText(response.body().getErrorMessage());

                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResetSuccessResponse> call, @NonNull Throwable t) {
                    Log.e(Common.LOG_TAG, "Failure: " + t.getMessage());
                }
            });
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
    }

    /**
     * To reset the driver password
     */
    public void resetPassword(final JSONObject user) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        if (mErrorMsg != null)
            mErrorMsg.setText("");
        String url = Configurations.API_PATH + "v5/resetDriverPassword";
        JSONObject jsonObject = null;
        try {
            // A copy is taken first, so shortening the keys works on the copy while the original
            // stays available for resetSuccess.
            jsonObject = new JSONObject(user.toString());
            Log.d(Common.LOG_TAG, "v5/resetDriverPassword-->Old Request keys: " + jsonObject.names());
            jsonObject = JsonKeysV6.minimizeJsonKey(jsonObject);
            Log.d(Common.LOG_TAG, "v5/resetDriverPassword-->New Request keys: " + jsonObject.names());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
                        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
                        try {
                            Log.d(Common.LOG_TAG, "v5/resetDriverPassword-->Minimized Response: " + response.toString());
                            JSONObject object = JsonKeysV6.reverseJsonKey(response);
                            Log.d(Common.LOG_TAG, "v5/resetDriverPassword-->Reversed Response: " + object.toString());
                            // passwordStatus 0 counts as success; anything else, including a
                            // missing key, shows update_password_err_text.
                            if (object.has("passwordStatus") && object.getInt("passwordStatus") == 0) {
                                resetSuccess(user);
                            } else {
                                if (mErrorMsg != null)
                                    mErrorMsg.setText(R.string.update_password_err_text);
                            }
                        } catch (JSONException e) {
                            ErrorLog.mErrorLog(e);
                        }
                    }
                },
                this);
        appController.addToRequestQueue(postRequest, methodName);
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
    }

    /***
     * shows the reset success message and logs in again with the new password
     * @param user with the username and the new password
     */
    private void resetSuccess(final JSONObject user) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        // Needs the forgot-password constructor, because mSuccessMsg, mFragment and mRootView are
        // dereferenced without checks.
        mSuccessMsg.setText(R.string.update_password_success_text);
        mSuccessMsg.setTextColor(mFragment.getResources().getColor(R.color.colorDefault));
        showHideNextView(mSuccessMsg, View.VISIBLE);
        showHideNextView(mRootView.findViewById(R.id.forgot_pass_reset), View.GONE);
        showHideNextView(mRootView.findViewById(R.id.forgot_pass_back), View.GONE);
        // The Handler uses the calling thread's looper, so this must run on a thread that has one.
        // After 3000 ms the login JSON is rebuilt with the new password and sent through
        // checkUserExist.
        Handler handler = new Handler(Looper.myLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject loginUser = appController.getCommon().formLoginJsonWithForceLogin(user.getString("userName"), false);
                    loginUser.put("password", user.getString("password"));
                    checkUserExist(loginUser);

                } catch (JSONException e) {
                    ErrorLog.mErrorLog(e);
                }
            }
        }, 3000);
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
    }

    /***
     * open reset password layout
     */
    private void openReset() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        // Reveals the password fields and the reset button, and hides clear and next. It also
        // disables the email, licence and expiry inputs, so they can't be edited after
        // verification.
        showHideNextView(mRootView.findViewById(R.id.forgot_pass_pass_layout), View.VISIBLE);
        showHideNextView(mRootView.findViewById(R.id.forgot_pass_clear), View.GONE);
        showHideNextView(mRootView.findViewById(R.id.forgot_pass_next), View.GONE);
        showHideNextView(mRootView.findViewById(R.id.forgot_pass_reset), View.VISIBLE);
        mRootView.findViewById(R.id.forgot_pass_email).setEnabled(false);
        mRootView.findViewById(R.id.forgot_pass_licence).setEnabled(false);
        mRootView.findViewById(R.id.forgot_pass_lis_expiry_date).setEnabled(false);
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
    }

    /***
     * to set the visible of particular view
     * @param v for view object
     * @param visibility for visibility of view object
     */
    private void showHideNextView(View v, int visibility) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        // v must not be null; every caller passes a findViewById result or mSuccessMsg.
        v.setVisibility(visibility);
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    @SuppressWarnings("NullableProblems")
    public void onResponse(Object response) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        // Expects a JSONObject whose "list" holds a JSON array. A missing key or the literal
        // string "null" shows invalid_user. A response of another type throws ClassCastException,
        // which this catch does not handle.
        try {
            JSONObject object = (JSONObject) response;
            if (object != null && object.has("list") && !object.getString("list").equals("null")) {
                JSONArray array = new JSONArray(object.getString("list"));
                if (array.length() > 0) {
                    List<JSONObject> users = new ArrayList<JSONObject>();
                    for (int i = 0; i < array.length(); i++) {
                        users.add(new JSONObject(array.getString(i)));
                    }
                    Log.d(LOG_TAG, "List size: " + users.size());
                    if (mFragmentName.equals("login")) {
                        if (array.length() > 1) {
                            CheckBox rememberCheck = mRootView.findViewById(R.id.login_remember_check);

                        }
                    }
                }
            } else {
                if (mErrorMsg != null)
                    mErrorMsg.setText(R.string.invalid_user);
            }
            Log.d(LOG_TAG, object != null ? object.toString() : "null");
        } catch (JSONException ex) {
            ErrorLog.mErrorLog(ex);
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        // A 401 first shows the token-expired dialog. The message then maps to invalid_user for an
        // empty body ("End of input at character 0"). Connection failures get
        // service_unreachable_offline or network_is_down, depending on isServerReachable. Anything
        // else shows the raw message.
        if (error != null && error.networkResponse != null && error.networkResponse.statusCode == 401) {
            if (appController != null && appController.getCurrentActivity() != null) {
                CommonKt.showTokenExpiredDialog(appController);
            }
        }
        if (mErrorMsg != null) {
            if (error.getMessage() != null && error.getMessage().contains("End of input at character 0 of")) {

                mErrorMsg.setText(R.string.invalid_user);
            } else if (error.getMessage() != null && (error.getMessage().contains("UnknownHostException") || error.getMessage().contains("ConnectException"))) {
                Log.d(LOG_TAG, "checkInternet calling from login api 2");
                if (((AppController) mActivity.getApplication()).isServerReachable()) {
                    mErrorMsg.setText(R.string.service_unreachable_offline);
                } else {
                    mErrorMsg.setText(R.string.network_is_down);
                }
            } else {
                mErrorMsg.setText(error.getMessage());
            }
        }
        ErrorLog.mErrorLog(error);
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
    }

    /***
     * execute when get response from server
     * @param call for call service object
     * @param response for response data
     */
    @Override
    public void onResponse(Call<LoginAndUserDetailPojo> call, retrofit2.Response<LoginAndUserDetailPojo> response) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.d(LOG_TAG, call.request().url() + "-->Response: " + response.toString());
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        try {
            // Only code 200 with success true and a non-empty driver id logs in. A null body
            // throws inside this try and is shown as unknown_error with the exception text.
            if (response.body().getCode() != null && response.body().getCode() == 200L) {
                try {
                    if (response.body().getSuccess()) {
                        if (!response.body().getData().getDriverId().equals("")) {
                            response.body().getData().setMode("online");
                            // Writes the "appVersion" value that onFailure compares with 290
                            // before it shows connectivity messages.
                            appController.getPrefManager().update("appVersion", 290L);
                            response.body().getData().setPassword(userJson.getString("password"));
                            // authenticationSuccess may return early for a forced update, but the
                            // manual URL and MixpanelEvents.identifyUser below still run.
                            authenticationSuccess(response.body().getData());
                            appController.getPrefManager().update("USER_MANUAL_URL", response.body().getData().getUser_manual_android());
                            MixpanelEvents.identifyUser(appController, response.body().getData().getDriverId(),
                                    response.body().getData().getDriverFirstName());
                        } else {
                            if (mErrorMsg != null) {
                                if (response.body().getErrorMessage() != null) {
                                    mErrorMsg.setText(response.body().getErrorMessage());
                                } else {
                                    mErrorMsg.setText(R.string.invalid_user);
                                }
                                mErrorMsg.setTextColor(Common.getColorFromAttr(mActivity, R.attr.errorTextColor));
                                mErrorMsg.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        if (mErrorMsg != null) {
                            if (response.body().getErrorMessage() != null) {
                                // "Multiple Login Exists" (in any case) hides the error text and
                                // opens MultipleLoginAlertDialog with the same login JSON.
                                if (response.body().getErrorMessage().equalsIgnoreCase("Multiple Login Exists")) {

                                    mErrorMsg.setVisibility(View.GONE);
                                    new MultipleLoginAlertDialog(mActivity, userJson);

                                } else {
                                    mErrorMsg.setText(response.body().getErrorMessage());
                                    mErrorMsg.setVisibility(View.VISIBLE);
                                }
                            } else {
                                mErrorMsg.setText(R.string.invalid_user);
                                mErrorMsg.setVisibility(View.VISIBLE);
                            }
                            mErrorMsg.setTextColor(Common.getColorFromAttr(mActivity, R.attr.errorTextColor));

                        }
                    }

                } catch (JSONException e) {
                    ErrorLog.mErrorLog(e);
                    String message = appController.getString(R.string.unknown_error);
                    mErrorMsg.setText(message);
                    mErrorMsg.setTextColor(Common.getColorFromAttr(mActivity, R.attr.errorTextColor));
                    mErrorMsg.setVisibility(View.VISIBLE);
                }
            } else {
                if (mErrorMsg != null) {
                    if (response.body().getErrorMessage() != null) {
                        mErrorMsg.setText(response.body().getErrorMessage());
                    } else {
                        mErrorMsg.setText(R.string.invalid_user);
                    }
                    mErrorMsg.setTextColor(Common.getColorFromAttr(mActivity, R.attr.errorTextColor));
                    mErrorMsg.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {

            ErrorLog.mErrorLog(e);
            if (mErrorMsg != null) {
                String message = appController.getString(R.string.unknown_error) + " (" + e.getLocalizedMessage() + ")";
                mErrorMsg.setText(message);
                mErrorMsg.setTextColor(Common.getColorFromAttr(mActivity, R.attr.errorTextColor));
                mErrorMsg.setVisibility(View.VISIBLE);
            }
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);

    }

    /***
     * execute when failure response received
     * @param call for call object
     * @param t for error object
     */
    @Override
    public void onFailure(Call<LoginAndUserDetailPojo> call, Throwable t) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName + "|" + t.getLocalizedMessage());
        // A connection-style failure shows service_unreachable_offline when local users exist and
        // service_unreachable otherwise. This happens only while the stored "appVersion" differs
        // from 290, the value onResponse writes after an online login.
        if (t.getMessage() != null && (t.getMessage().toLowerCase().contains("failed to connect to") || t.getMessage().toLowerCase().contains(Configurations.DOMAIN.toLowerCase()) || t.getMessage().contains("UnknownHostException") || t.getMessage().contains("ConnectException"))) {
            if (appController.getPrefManager().get("appVersion", 0L) != 290L) {
                if (mErrorMsg != null) {
                    UserDbHelper userDbHelper = new UserDbHelper(appController);
                    if (userDbHelper.hasUsers()) {
                        mErrorMsg.setText(R.string.service_unreachable_offline);
                    } else {
                        mErrorMsg.setText(R.string.service_unreachable);
                    }
                }
            }
        } else if (t.getMessage() != null && (t.getMessage().contains("UnknownHostException") || t.getMessage().contains("ConnectException"))) {
            Log.d(LOG_TAG, "checkInternet calling from login api 1");
            if (mErrorMsg != null)
                mErrorMsg.setText(R.string.service_unreachable_offline);
        } else {
            if (mErrorMsg != null)
                mErrorMsg.setText(t.getMessage());
        }
        try {
            // Falls back to offline login only when no driver is loaded or the loaded driver's
            // first name contains "Unidentified". A driver without "firstName" throws
            // JSONException, which is logged, and no offline attempt is made.
            if (appController.getDriverDetails() == null || appController.getDriverDetails().getString("firstName").contains("Unidentified")) {
                authenticateOffLine(userJson);
                ErrorLog.mErrorLog(t);
            }
        } catch (JSONException e) {
            ErrorLog.jErrorLog(e);
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);

    }
}
