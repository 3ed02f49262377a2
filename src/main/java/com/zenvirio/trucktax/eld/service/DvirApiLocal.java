/*
 * Keeps the local fleet and DVIR accessory tables in step with the server. getLatestFleetDetails
 * reads the company id and the latest local fleet modified time and hands them, with the delete
 * flag, to getFleetListByCompany. That method fetches the fleet through an Rx repository call,
 * optionally clears the tractor/trailer table, writes each vehicle on a background task and marks
 * it selected when it matches the stored Semi or Trailer row. It then calls
 * getSelectedTruckTrailer, which settles the default vehicle per type by modified time.
 * getAccessoriesList posts a Volley request and updates or inserts the company's accessory list
 * while showing the activity's progress bar.
 */
package com.zenvirio.trucktax.eld.service;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.eldmandate.eld.R;
import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.activity.DvirActivity;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.CommonKt;
import com.zenvirio.trucktax.eld.common.Configurations;
import com.zenvirio.trucktax.eld.common.Constants;
import com.zenvirio.trucktax.eld.common.ErrorLog;
import com.zenvirio.trucktax.eld.db.loadSheet.handler.FleetHandler;
import com.zenvirio.trucktax.eld.dbHelper.DvirDbHelper;
import com.zenvirio.trucktax.eld.plus.framework.db.db.DatabaseService;
import com.zenvirio.trucktax.eld.plus.legacyApi.response.Fleet;
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.SelectTractorTrailerDao;
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.SelectTractorTrailerEntity;
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.TractorTrailerDao;
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.TractorTrailerEntity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DvirApiLocal {

    /**
     * Class label used in the enter and exit log lines.
     */
    private static String className = "DvirApi";
    private AppController appController;
    /**
     * Holds the result of the last DvirDbHelper write in getAccessoriesList's response handler;
     * values above zero are logged as success.
     */
    private long SQLiteResult;
    /**
     * Holds the log prefix chosen from SQLiteResult just before it is logged.
     */
    private String commonString;

    public DvirApiLocal(AppController appController) {
        this.appController = appController;
    }

    /**
     * Entry point for the fleet sync. If companyId cannot be read from the driver details (null
     * details or a missing key), companyId falls back to 0 and the request still goes out for that
     * id. DeleteTable is passed on and decides whether the local table is emptied before new rows
     * are written.
     */
    @SuppressLint("CheckResult")
    public void getLatestFleetDetails( Boolean DeleteTable) {
        String METHOD_NAME = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG,Constants.LOG_ENTER + className + " - " + METHOD_NAME);
        long modifiedAt,companyId;

        FleetHandler fleetHandler = new FleetHandler(appController);
        // This is the newest modified time the local fleet handler holds. It is forwarded to
        // getFleetListByCompany together with companyId.
        modifiedAt =  fleetHandler.getLatestModifiedTime();

        try {
            JSONObject driverInfo = appController.getDriverDetails();
            companyId = driverInfo.getLong("companyId");
        } catch (NullPointerException | JSONException e) {
            companyId = 0;
            ErrorLog.mErrorLog(e);
        }

        getFleetListByCompany(companyId,modifiedAt, DeleteTable);
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + METHOD_NAME);


    }

    /**
     * Fetches the company's fleet on the io scheduler and handles the result on the main thread.
     * The subscription is added to the controller's compositeDisposable, so clearing that
     * composite cancels it. Errors are only logged and leave the local tables as they are.
     */
    @SuppressLint("StaticFieldLeak")
    private void getFleetListByCompany(long companyId, long modifiedAt,
                                       Boolean DeleteTable) {
        String METHOD_NAME = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG,Constants.LOG_ENTER + className + " - " + METHOD_NAME);


        appController.compositeDisposable.add(appController.repository.getFleetList(String.valueOf(companyId)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(fleetResponse -> {
            TractorTrailerDao tractorTrailerDao = DatabaseService.Companion.getInstance(appController.getApplicationContext()).tractorTrailerDao();
            SelectTractorTrailerDao selectTractorTrailerDao = DatabaseService.Companion.getInstance(appController.getApplicationContext()).selectedTractorTrailerDao();
            // The table is emptied only when the server returned at least one vehicle. An empty
            // response with DeleteTable true keeps the existing rows instead of leaving the table
            // blank.
            if (DeleteTable && !fleetResponse.getData().isEmpty()) {
                tractorTrailerDao.nukeTable();
            }
            // Each vehicle is written in its own AsyncTask.execute runnable. These use AsyncTask's
            // default serial executor, so they run one after another off the main thread. They are
            // only queued here, so getSelectedTruckTrailer below can start before they have
            // finished.
            for (Fleet fleet : fleetResponse.getData()) {
                 AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        boolean isSelectedTractor = false;
                        boolean isSelectedTrailer = false;
                        // Looks up the stored row for type Semi and for type Trailer. Either may
                        // be null, and then its match stays false.
                        TractorTrailerEntity tractorTrailerEntityTractor = tractorTrailerDao.getTractorTrailerJava("Semi");
                        TractorTrailerEntity tractorTrailerEntityTrailer = tractorTrailerDao.getTractorTrailerJava("Trailer");
                        if(tractorTrailerEntityTractor != null)
                                 isSelectedTractor = (fleet.getId().intValue()==tractorTrailerEntityTractor.getId());
                        if(tractorTrailerEntityTrailer != null)
                                 isSelectedTrailer = (fleet.getId().intValue()==tractorTrailerEntityTrailer.getId());
                        // A vehicle counts as selected when its server id equals either stored
                        // row's id. With a stored Semi id of 42, fleet id 42 gives true. Fleet id
                        // 43 against Semi 42 and Trailer 50 gives false.
                        boolean isSelected=isSelectedTractor || isSelectedTrailer;
                        if(fleet != null) {
                            // Builds the local row from the server fields. companyId, the user id
                            // and fleet.getId() are narrowed to int, and isSelected is carried
                            // into the row.
                            TractorTrailerEntity tractorTrailerEntity = TractorTrailerEntity.Companion.copyTractorTrailer(0, fleet.getVin(),
                                    fleet.getTruckNo(), fleet.getPlateNumber(), fleet.getVehicleType(), fleet.getCountry(),
                                    fleet.getStateCode(), fleet.getCreatedBy(), fleet.getCreatedAt(), fleet.getModifiedBy(),
                                    fleet.getModifiedAt(), fleet.getExternalEquipmentId(), fleet.getEldId(), (int) companyId,
                                    (int) appController.getPrefManager().getUserId(), fleet.getId().intValue(), 0, isSelected, 0, 0, fleet.getValidationStatus());
                            tractorTrailerDao.addTractorTrailerJava(tractorTrailerEntity);
                            // A selected vehicle also gets a selection record. The fleet id fills
                            // both id arguments and the current time is passed as the last value.
                            if(isSelected) {
                                SelectTractorTrailerEntity selectTractorTrailerEntity = new SelectTractorTrailerEntity(fleet.getId().intValue(), fleet.getId().intValue(), appController.getPrefManager().getCompanyId(), appController.getPrefManager().getUserId(), fleet.getModifiedAt(), fleet.getCreatedAt(), 0, fleet.getVehicleType(), 1, 0, System.currentTimeMillis());
                                selectTractorTrailerDao.addSelectJava(selectTractorTrailerEntity);
                            }
                        }
                    }
                });


            }
            // Runs once every vehicle has been queued, which is not the same as once every write
            // has completed.
            getSelectedTruckTrailer();

        }, error -> {
            ErrorLog.mErrorLog(error);
            Log.e("DEBUG", "getFleetList: error: " + error.getLocalizedMessage());
        }));
        Log.i(Common.LOG_TAG,Constants.LOG_EXIT + className + " - " + METHOD_NAME);


    }

    /**
     * Reconciles the server's selected tractor/trailer list with the local selection table. For
     * each server entry it takes the first local selection of the same vehicle type. Whichever of
     * the two has the later modifiedAt becomes the default for that type through
     * defaultTractorTrailer.
     */
    @SuppressLint("CheckResult")
    private void getSelectedTruckTrailer() {

        appController.compositeDisposable.add(appController.repository.getSelectedTruckTrailer().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(fleetResponse->{
            // The subscriber runs on the main thread, so the DAO work is moved onto an AsyncTask
            // runnable.
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    SelectTractorTrailerDao selectedTractorTrailerDao = DatabaseService.Companion.getInstance(appController.getApplicationContext()).selectedTractorTrailerDao();
                    TractorTrailerDao tractorTrailerDao = DatabaseService.Companion.getInstance(appController.getApplicationContext()).tractorTrailerDao();
                    if(fleetResponse!=null) {
                        for (int i = 0; i < fleetResponse.getData().size(); i++) {
                            List<SelectTractorTrailerEntity> truckTrailerDaoData = selectedTractorTrailerDao.getAllSelectedByType(fleetResponse.getData().get(i).getVehicleType());
                            if (truckTrailerDaoData != null && truckTrailerDaoData.size() > 0) {
                                // Only strictly newer server data wins. A server modifiedAt of
                                // 2000 against a local 1500 makes the server id the default. A
                                // local value of 2000 or 2500 keeps the local id, so a tie favours
                                // the local choice.
                                if (fleetResponse.getData().get(i).getModifiedAt() > truckTrailerDaoData.get(0).getModifiedAt()) {
                                    tractorTrailerDao.defaultTractorTrailer(fleetResponse.getData().get(i).getId().intValue(), fleetResponse.getData().get(i).getVehicleType());
                                } else {
                                    tractorTrailerDao.defaultTractorTrailer(truckTrailerDaoData.get(0).getId(), truckTrailerDaoData.get(0).getVehicleType());
                                }
                            } else {
                                // When there is no local selection of this type, the server's
                                // choice becomes the default.
                                tractorTrailerDao.defaultTractorTrailer(fleetResponse.getData().get(i).getId().intValue(), fleetResponse.getData().get(i).getVehicleType());
                            }
                        }
                    }
                }
            });

        },error -> {
            ErrorLog.mErrorLog(error);
            Log.e("DEBUG","getSelectedTruckTrailer: error: "+error.getLocalizedMessage());
        }));

    }

    /*Get Accessories List*/
    public void getAccessoriesList(final DvirActivity activity) {
        // Shows the activity's progress bar, then posts the company id to the DVIR accessories
        // endpoint. Every response path, including JSON and network errors, hides the bar again.
        // companyId stays "0" if the driver details cannot supply it.
        String METHOD_NAME = Thread.currentThread().getStackTrace()[2].getMethodName();
        activity.showProgressBar();
        String companyId = "0";
        try {
            JSONObject driverInfo = appController.getDriverDetails();
            companyId = driverInfo.getString("companyId");
        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
        }

        JSONObject inpAccessoriesListJson = new JSONObject();
        try {
            inpAccessoriesListJson.put("companyId", companyId);
        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
        }

        // These final copies let the anonymous listeners below read the URL and the company id.
        final String URL = Configurations.API_PATH + "v6/getDVIRAccessories";
        final String finalCompanyId = companyId;

        JsonObjectRequest accessoriesListRequest = new JsonObjectRequest(Request.Method.POST, URL, inpAccessoriesListJson, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(Common.LOG_TAG, URL + " -->Minimized Response: " + response.toString());
                try {
                    // A response is stored only when both keys are present and listSize is
                    // positive. A listSize of 0 or a missing key only logs that no accessories are
                    // available. accessoryList is read as a string and parsed again into an array.
                    if(response.has("listSize") && response.has("accessoryList") && response.getInt("listSize") > 0) {
                        JSONArray responseArray = new JSONArray(response.getString("accessoryList"));
                        DvirDbHelper dvirDbHelper = new DvirDbHelper(appController);
                        // For a company that already has accessories, updateActiveStatus runs on
                        // accessory_list first. The new list is applied only if that call affected
                        // at least one row; with zero rows affected, the list is not written. A
                        // company with no stored list gets a fresh insert instead.
                        if ( dvirDbHelper.hasAccessoryList(finalCompanyId) ) {
                            SQLiteResult = dvirDbHelper.updateActiveStatus("accessory_list", finalCompanyId);
                            if ( SQLiteResult > 0 ) {
                                Log.d(Common.LOG_TAG, "Accessory Update Active Status Success! Result : " + SQLiteResult);
                                SQLiteResult = dvirDbHelper.updateAccessoryList(responseArray, finalCompanyId);
                                commonString = SQLiteResult > 0 ? "Accessory Update Success! Result : " : "Accessory Update Fail! Result : ";
                                Log.d(Common.LOG_TAG, commonString + SQLiteResult);
                            }
                            else {
                                Log.d(Common.LOG_TAG, "Accessory Update Active Status Fail! Result : " + SQLiteResult);
                            }
                        }
                        else {
                            SQLiteResult = dvirDbHelper.saveAccessoryListFinal(responseArray, finalCompanyId); // Saving Accessory List
                            commonString = SQLiteResult > 0 ? "Insert Success! Result : " : "Insert Fail! Result : ";
                            Log.d(Common.LOG_TAG, commonString + SQLiteResult);
                        }
                    }
                    else {
                        Log.d(Common.LOG_TAG, "Accessory Not Available! CompanyID: " + finalCompanyId);
                    }
                    activity.hideProgressBar();
                } catch (JSONException e) {
                    ErrorLog.mErrorLog(e);
                    activity.hideProgressBar();
                }
            } // End of OnResponse
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A 401 shows the token-expired dialog, but only while some activity is current.
                // Other errors go straight to logging.
                if ( error != null && error.networkResponse != null && error.networkResponse.statusCode == 401) {
                    if (appController != null && appController.getCurrentActivity() != null) {
                        CommonKt.showTokenExpiredDialog(appController);
                    }
                }

                // The bar is hidden on every error, so the activity is not left showing progress.
                activity.hideProgressBar();
                ErrorLog.vErrorLog(error);
                Log.d(Common.LOG_TAG, "Volley Error: " + error.toString());
            }
        }) {

            // The headers are built again from preferences on each send. Empty strings are used
            // when uuid or authToken are unset.
            @Override
            public Map<String, String> getHeaders() {

                Map<String, String> params = new HashMap<String, String>();
                params.put("User-MAC", appController.getPrefManager().get("uuid", ""));
                params.put("Auth_Token", appController.getPrefManager().get("authToken", ""));
                params.put("TENANT_ID", "YOUR_TENANT_ID");
                Log.d("User-MAC->7: ", appController.getPrefManager().get("uuid", ""));

                return params;
            }
        };

        // The request is tagged with METHOD_NAME in the controller's queue.
        appController.addToRequestQueue(accessoriesListRequest, METHOD_NAME);
    }

    /**
     * Shows a popup with messageStr as its header and messageDetail in a server-error body layout.
     * The OK button dismisses the popup whatever value isDvir has.
     */
    @Deprecated
    public void showInvalidTruckNoDialog(String messageStr, String messageDetail, final boolean isDvir) {
        final String METHOD_NAME = Thread.currentThread().getStackTrace()[2].getMethodName();
        final Dialog dialog = appController.getCommon().createPopLayout("");
        TextView headerText = dialog.findViewById(R.id.pop_header_text);
        headerText.setText(messageStr);
        ((ViewGroup) dialog.findViewById(R.id.pop_body)).removeAllViews();
        View layout = LayoutInflater.from(appController.getCurrentActivity()).inflate(com.zenvirio.trucktax.eld.R.layout.dialog_server_error, null);
        ((ViewGroup) dialog.findViewById(R.id.pop_body)).addView(layout);
        TextView txtServerErrorText = layout.findViewById(com.zenvirio.trucktax.eld.R.id.tv_server_err_txt);
        txtServerErrorText.setText(messageDetail);
        Button okButton = layout.findViewById(com.zenvirio.trucktax.eld.R.id.btn_server_err_ok);
        okButton.setText(appController.getResources().getString(com.zenvirio.trucktax.eld.R.string.ok));
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isDvir) {
                    dialog.dismiss();
                }
                else {
                    dialog.dismiss();
                }
            }
        });

        // The dialog is shown only when the current activity has window focus; otherwise nothing
        // is displayed. Any exception thrown by show is ignored.
        if ( appController.getCurrentActivity().hasWindowFocus()) {
            try {
                dialog.show();
            }
            catch (Exception e) {

            }
        }
    }
}
