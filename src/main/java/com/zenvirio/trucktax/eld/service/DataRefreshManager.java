/*
 * Refreshes the signed-in driver's cached data from the server and fetches a count of
 * carrier-edited logs. refreshData runs a fixed chain of private steps: event log, driver lists,
 * co-driver, shipper and load sheet, fleet, user detail and finally DVIR reports. Each step starts
 * its fetches and then calls the next step directly, so the user-detail request is only enqueued
 * and the chain does not wait for its answer. The caller's listener is only invoked from the DVIR
 * success callback. restClient is created lazily and shared by getUserDetail and fetchCarrierData,
 * and the two Call fields hold the most recently enqueued requests.
 */
package com.zenvirio.trucktax.eld.service;

import android.util.Log;

import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.common.Configurations;
import com.zenvirio.trucktax.eld.common.Constants;
import com.zenvirio.trucktax.eld.common.ErrorLog;
import com.zenvirio.trucktax.eld.db.loadSheet.handler.LoadSheetHandler;
import com.zenvirio.trucktax.eld.dbHelper.DvirDbHelper;
import com.zenvirio.trucktax.eld.dbHelper.UserDbHelper;
import com.zenvirio.trucktax.eld.service.retrofit.ApiClient;
import com.zenvirio.trucktax.eld.service.retrofit.api.RestClient;
import com.zenvirio.trucktax.eld.service.retrofit.model.CarrierEditedLogs;
import com.zenvirio.trucktax.eld.service.retrofit.model.LoginAndUserDetailPojo;
import com.zenvirio.trucktax.eld.service.retrofit.model.SelfCertificateLogResponse;

import java.util.ArrayList;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DataRefreshManager {
    private final AppController appController;
    /**
     * Built on first use by getUserDetail or fetchCarrierData, both in the same way, and reused
     * afterwards.
     */
    private RestClient restClient = null;
    private Call<LoginAndUserDetailPojo> call = null;
    private Call<SelfCertificateLogResponse> callSelfCertificateLog = null;

    /**
     * Receives one signal when the DVIR step at the end of refreshData reports success.
     */
    public interface RefreshCompleteCallback {
        void onRefreshComplete();
    }

    /**
     * Receives true only when the server returned at least one carrier-edited date; a network
     * failure gives false.
     */
    public interface IsCarrierDataAvailableCallback {
        void isCarrierDataAvailable(boolean isAvailable);
    }

    public DataRefreshManager(AppController appController) {
        this.appController = appController;
    }

    public void refreshData(final RefreshCompleteCallback listener) {
        refreshEventLog(listener);
    }

    private void refreshEventLog(final RefreshCompleteCallback listener) {
        try {
            PushEventLogApi eventApi = new PushEventLogApi(appController);
            // Reads userId and companyId from the driver details; if either read throws
            // JSONException, the event-log fetch is skipped and the error is only logged.
            eventApi.getDriverDutyForDateRange(appController.getDriverDetails().getString("userId"),
                    appController.getDriverDetails().getString("companyId"), true, true);

        } catch (JSONException e) {
            ErrorLog.jErrorLog(e);
        }
        // Called outside the try so the remaining steps still run when the event-log step fails.
        refreshDriverData(listener);
    }

    private void refreshDriverData(RefreshCompleteCallback listener) {
        LoginApi loginApi = new LoginApi(appController);
        // Both driver-list requests are started before the chain moves on to the co-driver step.
        loginApi.getDriverListByCompanyId();
        LoginApiNew loginApiNew = new LoginApiNew(appController);
        loginApiNew.getDriverListFromV11();
        refreshCoDriverData(listener);
    }

    private void refreshCoDriverData(RefreshCompleteCallback listener) {
        LoginApiNew loginApiNew = new LoginApiNew(appController);
        loginApiNew.getCodriver();
        refreshShipperData(listener);

    }

    private void refreshShipperData(RefreshCompleteCallback listener) {
        LoadSheetApi loadSheetApi = new LoadSheetApi(appController);
        loadSheetApi.getLatestShipperDetails();
        LoadSheetHandler loadSheetHandler = new LoadSheetHandler(appController);
        // The load sheet is cleared and pulled again after the latest shipper details are
        // requested.
        loadSheetHandler.clearAndPullData();
        refreshFleetInfo(listener);
    }

    private void refreshFleetInfo(RefreshCompleteCallback listener) {
        DvirApiLocal dvirApi = new DvirApiLocal(appController);
        dvirApi.getLatestFleetDetails(true);
        refreshUserDetails(listener);
    }

    private void refreshUserDetails(RefreshCompleteCallback listener) {
        // getUserDetail only enqueues the request, so refreshDvirData starts before the
        // user-detail response arrives.
        getUserDetail();
        refreshDvirData(listener);
    }

    private void getUserDetail() {
        if (restClient == null) {
            restClient = ApiClient.getV11Client(30000L, appController.getApplicationContext()).create(RestClient.class);
        }
        // A missing uuid or token is sent as the empty default, and each call replaces the
        // previous value of the call field.
        call = restClient.getUserDetail(appController.getPrefManager().get("uuid", ""), appController.getPrefManager().get("authToken", ""), "TENANT_ID_PLACEHOLDER");
        call.enqueue(new Callback<LoginAndUserDetailPojo>() {
            @Override
            public void onResponse(Call<LoginAndUserDetailPojo> call, Response<LoginAndUserDetailPojo> response) {
                // Only a 200 response with a body is saved; other codes and failures change
                // nothing locally.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        getUserDetailResponse(response.body());
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginAndUserDetailPojo> call, Throwable t) {
                Log.i(Constants.LOG_TAG, Constants.LOG_EXIT + " - onFailure of api " + call.request().url());
            }
        });
    }

    private void getUserDetailResponse(LoginAndUserDetailPojo response) {
        if (response != null) {
            UserDbHelper userDbHelper = new UserDbHelper(appController);
            if (response.getData() != null) {
                // Unit and mode are overwritten before saving, so the stored user always gets
                // Miles and online whatever the server sent.
                response.getData().setUnitOfMeasure("Miles");
                response.getData().setMode("online");
            }
            // updateUser is called even when getData is null.
            userDbHelper.updateUser(response.getData(), "userdetail");
            if (appController.getDriverDetails() != null) {
                // The global measure type is read back from the database rather than from the
                // response, and only when driver details are loaded.
                Configurations.MEASURE_TYPE = userDbHelper.getUnitOfMeasure();
            }
        }
    }

    private void refreshDvirData(final RefreshCompleteCallback listener) {
        try {
            PushDvirDataApi eventApi = new PushDvirDataApi(appController);
            // The listener is passed only into the DVIR success callback; if the id reads throw,
            // or the DVIR fetch never reports success, onRefreshComplete is not called.
            eventApi.getDvirReportFor8Daysv11(appController.getDriverDetails().getString("userId"),
                    appController.getDriverDetails().getString("companyId"), new DvirDbHelper.DvirSuccessListener() {
                        @Override
                        public void onDvirSuccess() {
                            listener.onRefreshComplete();
                        }
                    }, true);

        } catch (JSONException e) {
            ErrorLog.jErrorLog(e);
        }
    }

    public void fetchCarrierData(IsCarrierDataAvailableCallback listener) {
        if (restClient == null) {
            restClient = ApiClient.getV11Client(30000L, appController.getApplicationContext()).create(RestClient.class);
        }
        // Stays -1 when the user id cannot be read or parsed; for example, an id of "abc" fails
        // parseInt and -1 is sent.
        int driverId = -1;
        try {
            driverId = Integer.parseInt(appController.getDriverDetails().getString("userId"));
        } catch (Exception e) {
            // keep -1 when the user id is missing or not numeric
        }
        callSelfCertificateLog = restClient.getSelfCertificationLogsByUser(appController.getPrefManager().get("uuid", ""), appController.getPrefManager().get("authToken", ""), "TENANT_ID_PLACEHOLDER", driverId, "P");

        callSelfCertificateLog.enqueue(new Callback<SelfCertificateLogResponse>() {
            @Override
            public void onResponse(Call<SelfCertificateLogResponse> call, Response<SelfCertificateLogResponse> response) {
                // A non-200 code or an empty body touches neither the stored count nor the
                // listener.
                if (response.code() == 200 && response.body() != null) {
                    // A null data object is treated the same as a null list.
                    ArrayList<CarrierEditedLogs> carrierEditedDateList = response.body().getData() != null ? response.body().getData().getCarrierEditedDates() : null;

                    if (carrierEditedDateList != null) {
                        // Three dates store 3 and report true; an empty list stores 0 and reports
                        // false; a null list keeps the old count and reports false.
                        appController.setCarrierEditedLog(carrierEditedDateList.size());
                    }

                    listener.isCarrierDataAvailable(carrierEditedDateList != null && carrierEditedDateList.size() > 0);
                }
            }

            @Override
            public void onFailure(Call<SelfCertificateLogResponse> call, Throwable t) {
                // A network failure resets the count to 0 and reports no carrier data.
                appController.setCarrierEditedLog(0);
                listener.isCarrierDataAvailable(false);
            }
        });
    }
}
