/*
 * Downloads two kinds of reference data for the logged-in driver and saves them locally: load
 * sheets requested by the driver's user id, and shippers requested by the driver's company id.
 * Each method reads its id from the controller's driver details and subscribes to a repository
 * observable on the IO scheduler. Results are handled on the main thread, and the subscription is
 * added to the controller's shared composite disposable. Load sheets are written through the load
 * sheet DAO on a separate thread, after which the visible load list is asked to reload. Shippers
 * are saved one at a time through a handler, and then the pull count is updated.
 */
package com.zenvirio.trucktax.eld.service;

import android.util.Log;

import com.google.gson.Gson;
import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.activity.LoadSheetActivity;
import com.zenvirio.trucktax.eld.activity.fragment.LoadListFragment;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.Constants;
import com.zenvirio.trucktax.eld.common.ErrorLog;
import com.zenvirio.trucktax.eld.db.loadSheet.handler.ShipperHandler;
import com.zenvirio.trucktax.eld.plus.framework.constants.Logger;
import com.zenvirio.trucktax.eld.plus.framework.constants.SyncStatus;
import com.zenvirio.trucktax.eld.plus.framework.db.db.DatabaseService;
import com.zenvirio.trucktax.eld.plus.modules.loadsheet.data.LoadSheet;
import com.zenvirio.trucktax.eld.plus.modules.loadsheet.data.LoadSheetDao;
import com.zenvirio.trucktax.eld.plus.modules.loadsheet.data.LoadSheetEntity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoadSheetApi {
    /**
     * Variable to hold App Controller object.
     */
    private AppController appController;

    private final String className = "LoadSheetApi";

    /**
     * Constructor for LoadSheetApi Class.
     *
     * @param appController App Controller.
     */
    public LoadSheetApi(AppController appController) {
        Log.i(Common.LOG_TAG, "Creating new instance of LoadSheetApi");
        // The stored controller supplies the driver details, repository, preferences, handler and
        // disposable container that both methods depend on.
        this.appController = appController;
    }

    /**
     * Fetches the load sheets of the current user and stores them locally.
     */
    public void getLatestLoadSheetDetails() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        appController.getLoadSheetHandler().getLastModifiedTime();
        // If the driver details lack a numeric "userId", getLong throws, the error is logged and
        // the request is sent with the id "0".
        long userId = 0;
        try {
            userId = appController.getDriverDetails().getLong("userId");
        } catch (JSONException e) {
            ErrorLog.jErrorLog(e);
        }
        // subscribeOn(io) runs the request off the main thread, while observeOn(mainThread)
        // delivers the response on the main thread. That is why the database writes below are
        // handed to another thread.
        appController.compositeDisposable.add(appController.repository.getLoadSheetList(String.valueOf(userId))
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    // A new single-thread executor is created for each response, so the DAO writes
                    // leave the main thread and run in response order on that one thread.
                    Executors.newSingleThreadExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            LoadSheetDao loadSheetDao = DatabaseService.Companion.getInstance(appController.getApplicationContext()).loadSheetDao();
                            // When the response has no data, nothing is written, but the delayed
                            // list refresh below is still posted.
                            if (response.getData() != null) {
                                for (LoadSheet data : response.getData().getLoadSheet()) {
                                    new Logger().log("LoadSheet API: " + data.toString());
                                    // The lookup by server load sheet id only chooses the branch.
                                    // Both branches store an entity rebuilt from the server
                                    // fields, with sync status SUCCESS and trip status taken from
                                    // the server record.
                                    LoadSheetEntity loadSheetEntity = loadSheetDao.isDataExist(data.getLoadSheetId());
                                    if (loadSheetEntity != null) {
                                        loadSheetEntity.toLoadSheet(loadSheetEntity.getTripStatus(), AppController.userId);
                                        // intValue() narrows the Long load sheet id to int. The
                                        // owner comes from the "user_id" preference and is 0 when
                                        // that preference is unset.
                                        loadSheetDao.addLoadSheetEntityJava(LoadSheetEntity.Companion.copyLoadSheet(
                                                SyncStatus.SUCCESS.getValue(), data.getCompanyId(), data.getLoadSheetId().intValue(), data.getLoadNumber(),
                                                data.getActiveFlag(), data.getFromDate(), data.getToDate(), data.getCreatedAt(), data.getModifiedAt(),
                                                data.getSourceAddress(), data.getDestinationAddress(), data.getConsigmentBl(),
                                                data.getShipperCommodity(),
                                                appController.getPrefManager().get("user_id", 0L),
                                                0, 0L, 0, data.getTripStatus()));
                                    } else {
                                        loadSheetDao.addLoadSheetEntityJava(LoadSheetEntity.Companion.copyLoadSheet(
                                                SyncStatus.SUCCESS.getValue(), data.getCompanyId(), data.getLoadSheetId().intValue(), data.getLoadNumber(),
                                                data.getActiveFlag(), data.getFromDate(), data.getToDate(), data.getCreatedAt(), data.getModifiedAt(),
                                                data.getSourceAddress(), data.getDestinationAddress(), data.getConsigmentBl(),
                                                data.getShipperCommodity(),
                                                appController.getPrefManager().get("user_id", 0L),
                                                0, 0L, 0, data.getTripStatus()));
                                    }

                                }
                            }
                        }
                    });



                    // The refresh runs on the controller's handler after a fixed 500 ms. It is not
                    // tied to the executor finishing, so the list reloads whatever has been stored
                    // by then.
                    appController.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The reload only happens when the load sheet screen is current and
                            // showing the list fragment; otherwise the refresh does nothing.
                            if (appController.getCurrentActivity() instanceof LoadSheetActivity) {
                                LoadSheetActivity activity = (LoadSheetActivity) appController.getCurrentActivity();
                                if (activity.getCurrentFragment() instanceof LoadListFragment) {
                                    ((LoadListFragment) activity.getCurrentFragment()).getLoadSheetList();
                                }
                            }
                        }
                    }, 500);

                }, error -> {
                    // On failure the error is only logged; local data is left unchanged and no
                    // refresh is posted.
                    Log.e("DEBUG", "getStateNameList: error:" + error.getLocalizedMessage());
                }));
    }

    /**
     * Fetches the shippers of the driver's company and stores them locally.
     */
    public void getLatestShipperDetails() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        new ShipperHandler(appController).getLatestModifiedTime();
        // As with userId above, a missing or non-numeric "companyId" leaves 0, and the shipper
        // list is requested for "0".
        long companyId = 0;
        try {
            companyId = appController.getDriverDetails().getLong("companyId");
        } catch (JSONException e) {
            ErrorLog.jErrorLog(e);
        }
        appController.compositeDisposable.add(appController.repository.getShipperList(String.valueOf(companyId))
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    ShipperHandler shipperHandler1 = new ShipperHandler(appController);
                    // The response data is turned into JSON text by Gson so it can be walked with
                    // org.json. If it is not an array, or if "userId" is missing on the next line,
                    // the exception is thrown from the consumer and RxJava passes it to the error
                    // consumer below.
                    JSONArray jsonArray = new JSONArray(new Gson().toJson(response.getData()));
                    long userId = appController.getDriverDetails().getLong("userId");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each element is re-parsed from its string form into its own object and
                        // tagged with the driver's userId before it is saved.
                        JSONObject jsonObject = new JSONObject(jsonArray.getString(i));
                        jsonObject.put("userId", userId);
                        shipperHandler1.saveAPIForm(jsonObject);
                    }
                    // The pull count is updated once, and only after every shipper in the response
                    // has been saved.
                    Common.updatePullCount(appController);
                }, error -> {
                    // A failed request saves nothing and leaves the pull count unchanged.
                    ErrorLog.mErrorLog(error);
                    Log.e("DEBUG", "getShipperList: error:" + error.getLocalizedMessage());
                }));
    }

}
