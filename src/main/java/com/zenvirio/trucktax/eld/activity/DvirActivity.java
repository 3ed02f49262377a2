/*
 * Drives the vehicle inspection report screen, which has a list page of saved reports for one
 * truck and a form page used both to create a report and to edit a stored one. Typing a truck
 * number starts an off-thread lookup whose result sets truckInfo, truckNoValid and vehicleType;
 * the form pages read those values when they open, so the lookup has to finish first. The form
 * reads its accessory and TPAT checklists from static lists held by DvirAccessoryListAdapter and
 * DvirTpatAccssoryAdapter, which this class loads, rewrites and nulls. On submit, validateForm
 * turns the screen into a JSONObject, and submitForm saves or updates it through DvirDbHelper and
 * then reloads the list. pageStatus, isFromEditPage and dvirId record which page is showing and
 * whether a submit is an update.
 */
package com.zenvirio.trucktax.eld.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.activity.fragment.DatePickerFragment;
import com.zenvirio.trucktax.eld.adapters.DvirAccessoryAdapter;
import com.zenvirio.trucktax.eld.adapters.DvirAccessoryListAdapter;
import com.zenvirio.trucktax.eld.adapters.DvirListAdapterLocal;
import com.zenvirio.trucktax.eld.adapters.DvirTpatAccssoryAdapter;
import com.zenvirio.trucktax.eld.bean.DvirFormBean;
import com.zenvirio.trucktax.eld.bean.enums.DutyStatus;
import com.zenvirio.trucktax.eld.common.Calculation;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.CommonKt;
import com.zenvirio.trucktax.eld.common.Constants;
import com.zenvirio.trucktax.eld.common.ErrorLog;
import com.zenvirio.trucktax.eld.common.FusedLatLongConnect;
import com.zenvirio.trucktax.eld.common.ModelBase64;
import com.zenvirio.trucktax.eld.common.dialog.DVIRAddTrailerDialog;
import com.zenvirio.trucktax.eld.dbHelper.DvirDbHelper;
import com.zenvirio.trucktax.eld.dbHelper.UserDbHelper;
import com.zenvirio.trucktax.eld.mixpanel.MixpanelEvents;
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.TractorTrailerEntity;
import com.zenvirio.trucktax.eld.service.DvirApiLocal;
import com.zenvirio.trucktax.eld.service.LoginApiNew;
import com.zenvirio.trucktax.eld.signature.CaptureSignature;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DvirActivity extends BaseFullActivity {
    private static final String className = "DvirActivity";
    FloatingActionButton fabAccessory;
    TextView tvFabAccessory;
    RadioGroup rgUnit;
    private LoginApiNew loginApi;
    DvirAccessoryAdapter dvirAccessoryAdapter;
    private DvirListAdapterLocal dvirListAdapter;
    private DvirAccessoryAdapter semiAccessories;
    private UserDbHelper userDbHelper;
    private DvirDbHelper dvirDbHelper;
    private String commonString;
    private String vehicleTypeText;
    private String acessoryType;
    private String vehicleType;
    /**
     * Page currently shown: 0 is the list, 1 a new form, 2 an edit form. enableListButtons changes
     * the list buttons only while this is 0.
     */
    private int pageStatus = 0;
    /**
     * Both flags are set together with the matching entity by the async lookups, so a true flag
     * means truckInfo or trailerInfo was non-null when it was set. truckNoValid gates both list
     * buttons and getDvirList.
     */
    private boolean truckNoValid = false, isValidTrailerNo = false;
    private boolean isFromSignatureActivity = false;
    /**
     * True only between showFormPageEdit and the next showListPage; it makes submitForm call
     * updateDVIRForm and makes validateForm send the stored dvirId.
     */
    private boolean isFromEditPage = false;
    /**
     * Captured when a form page opens. validateForm parses both as doubles for the address lookup,
     * so a non-numeric value only empties the "location" field.
     */
    private String latitude;
    private String longitude;
    private String location = "NA";
    /**
     * Copied from the stored record's "syncStatus" when editing; the value "complete" makes
     * validateForm send type "update" instead of "save".
     */
    private String formSyncStatus = "save";
    /**
     * Null outside the edit page; a new form sends "0" as its dvirId.
     */
    private String dvirId = null;
    AutoCompleteTextView trailerNoACTV;
    ArrayAdapter<String> trailerNoAdapter;
    String[] trailerNos = null;
    boolean isFabCTPAT = true;
    /**
     * Set after a successful save so that getDvirList switches back to the list page once the
     * reload is done; showListPage clears it again, so the switch happens once per save.
     */
    public boolean isShowListPage = false;
    /**
     * Set by the defect-status listener when "all satisfactory" is chosen; together with
     * isFabAccessoryClicked it decides whether the accessory button is tinted green or red.
     */
    public boolean isAllConditionSatisfactory = false;
    /**
     * Toggled by each tap on the accessory button; it also gates whether the TPAT list may be
     * shown.
     */
    private boolean isFabAccessoryClicked = false;
    private TractorTrailerEntity trailerInfo;
    private TractorTrailerEntity truckInfo;
    private Dialog connectToEld;
    /**
     * Chooses between the create and update wording in the disconnect warning built by
     * createConnectToEld.
     */
    private Boolean isCreateDVIR;
    /**
     * Each lookup takes the next number from its counter and its result is applied only if the
     * counter has not moved since, so a slower older query cannot overwrite a newer one.
     */
    private int truckLookupSeq = 0, trailerLookupSeq = 0;
    /**
     * Raised while showFormPageEdit restores the saved defect status, so the status listener does
     * not uncheck the accessories that were just restored from the record.
     */
    private boolean isLoadingDefectStatus = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dvir_local);

        setTitle(R.string.title_activity_dvir);
        setCurrentActivity(this);

        bindViews();

        // Requests the latest fleet details through DvirApiLocal; the list page below still reads
        // truck numbers from tractorTrailerDao right away.
        new DvirApiLocal(appController).getLatestFleetDetails(false);
        // Both layouts are hidden first and showListPage then makes the list layout visible.
        findViewById(R.id.dvir_list_layout).setVisibility(View.GONE);
        findViewById(R.id.dvir_form_layout).setVisibility(View.GONE);

        showListPage();

        try {
            // The accessory list is downloaded only when the local database has none for this
            // company. A driver record without "companyId" throws JSONException and skips the
            // download.
            if (!getDvirDbHelper().hasAccessoryList(appController.getDriverDetails().getString("companyId"))) {
                getLoginApi().getAccessoriesList(appController.getDriverDetails().getString("companyId"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String unitMeasure = CommonKt.getUnitOfMeasureText();
        // "KM" selects the kilometre button and any other unit text selects miles; validateForm
        // later converts the odometer only when miles is checked.
        rgUnit.check("KM".equals(unitMeasure) ? R.id.rb_km : R.id.rb_miles);
    }

    private void bindViews() {
        // Only the unit radio group is kept as a field here; the other views are looked up with
        // findViewById each time they are used.
        rgUnit = findViewById(R.id.radio_group);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);

        super.onActivityResult(requestCode, resultCode, data);
        // Set on every result, whatever the request or result code.
        this.isFromSignatureActivity = true;
        // Only result code 1 reloads the signature file from disk; any other code leaves the
        // current signature image as it is.
        if (resultCode == 1) {
            showSignature();
        }

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
    }

    @Override
    public void onRestart() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        super.onRestart();
        // Registers this instance again as the current activity when the user comes back to it.
        setCurrentActivity(DvirActivity.this);
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
    }

    @Override
    public void onResume() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        super.onResume();
        appController.setCurrentActivityRunning(true);
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
    }

    private void showListPage() {
        // Cleared first so that the refresh after a save brings the list page back only once.
        isShowListPage = false;
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        isFromEditPage = false;
        // Dropping the id here means a form opened next from the list starts as a new report, not
        // an update.
        dvirId = null;
        findViewById(R.id.dvir_list_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.dvir_form_layout).setVisibility(View.GONE);
        findViewById(R.id.ib_back).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.tv_heading)).setText("");
        showProgress(false, -1);
        AutoCompleteTextView etTruckNo = (AutoCompleteTextView) findViewById(R.id.et_truck_no);
        List<String> truckNos = new ArrayList<>();
        // Suggestions list only vehicles stored with type "Semi", the same type getTruckInfo
        // searches for.
        truckNos = appController.tractorTrailerDao.getAllTruckNosByVehicleType("Semi");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_single_text, truckNos);
        etTruckNo.setAdapter(adapter);
        // showListPage runs again after a back tap and after each save, and each run attaches one
        // more watcher to this field. The sequence check in getTruckInfo ensures that only the
        // newest of the lookups they start is applied.
        etTruckNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String etValue = s.toString();
                getTruckInfo(etValue);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // When the ELD is streaming, the VIN comes from the OBD controller; an empty VIN falls
        // back to the one held by the ELD connection's fleet id.
        String sampleVIN = appController.getObdController().getVin();
        if (appController.getObdController().getStreaming()) {
            if (sampleVIN.length() == 0) {
                sampleVIN = appController.getObdController().getEldConnection().getFleetId().getVin();
            }

            // A leading '-' is removed before the VIN lookup, so "-1ABC" is searched as "1ABC"; an
            // empty VIN is passed through as is.
            String VIN = ((sampleVIN.length() > 0) && (sampleVIN.charAt(0) == '-'))?
                    sampleVIN.substring(1) : sampleVIN;

            // A match by VIN sets the truck directly. Writing its number into the field also fires
            // the watcher, so a second lookup by number (type "Semi") follows and its result
            // replaces this one.
            TractorTrailerEntity truckByVINFromDB = appController.tractorTrailerDao.getTractorTrailerByVINJAVA(VIN);
            truckInfo = truckByVINFromDB;
            if (truckByVINFromDB != null) {
                TractorTrailerEntity truckbyvin = truckByVINFromDB;
                truckNoValid = true;
                etTruckNo.setText(truckbyvin.getTruckNo() != null ? truckInfo.getTruckNo() : "");
            }
        } else {
            // Without a streaming ELD, whatever text is already in the field is looked up again,
            // so a number typed before leaving the list stays valid.
            getTruckInfo(etTruckNo.getText().toString());
        }

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
    }

    /**
     * Runs the lookup on a new single-thread executor for each call, then updates the UI on the
     * main thread. truckInfo and truckNoValid are written on the main thread, and only the result
     * of the latest call is applied.
     */
    private void getTruckInfo(String truckNo) {
        // Typing "T1" and then "T12" starts lookups 1 and 2; if lookup 1 finishes last, its seq no
        // longer equals truckLookupSeq and it returns without touching any state.
        final int seq = ++truckLookupSeq;
        // Every call creates its own single-thread executor, so the database query never runs on
        // the main thread.
        Executors.newSingleThreadExecutor().execute(() -> {
            // The type is fixed to "Semi", so a number that exists only as a trailer never
            // validates here.
            TractorTrailerEntity info = appController.tractorTrailerDao.getTractorTrailerByTruckNo(truckNo, "Semi");
            runOnUiThread(() -> {
                if (seq != truckLookupSeq) {
                    return;
                }
                truckInfo = info;
                truckNoValid = info != null;
                // Besides the buttons, enableListButtons refreshes vehicleType from the new
                // truckInfo.
                enableListButtons();
            });
        });
    }

    private void enableListButtons() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        // On the form pages (status 1 or 2) the buttons are left alone and only the vehicle type
        // is updated.
        if (pageStatus == 0) {
            View viewPreTrip = findViewById(R.id.btn_pre_post);
            View viewGetList = findViewById(R.id.btn_get_list);
            Common.setButtonSelection(this, viewPreTrip, truckNoValid);
            Common.setButtonSelection(this, viewGetList, truckNoValid);
            viewPreTrip.setEnabled(truckNoValid);
            viewGetList.setEnabled(truckNoValid);
        }
        // An invalid number leaves vehicleType and vehicleTypeText at their previous values.
        if(truckNoValid) {
            setVehicleType();
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
    }

    private void setVehicleType() {
        if(truckInfo != null){
            // Maps the stored type case-insensitively: "semi" or "truck" become Truck,
            // "passengers" or "bus" become Bus, "trailer" becomes Trailer, and anything else
            // becomes Truck. For example "PASSENGERS" gives "Bus". A null stored type leaves both
            // fields unchanged.
            vehicleType = truckInfo.getVehicleType();
            if(vehicleType != null) {
                if(vehicleType.equalsIgnoreCase("semi") || vehicleType.equalsIgnoreCase("truck")) {
                    vehicleType = "Truck";
                    vehicleTypeText = getString(R.string.truck);
                } else if(vehicleType.equalsIgnoreCase("passengers") || vehicleType.equalsIgnoreCase("bus")) {
                    vehicleType = "Bus";
                    vehicleTypeText = getString(R.string.bus);
                } else if(vehicleType.equalsIgnoreCase("trailer")) {
                    vehicleType = "Trailer";
                    vehicleTypeText = getString(R.string.trailer);
                } else {
                    vehicleType = "Truck";
                    vehicleTypeText = getString(R.string.truck);
                }
            }
        }
    }

    public void getDvirList(View view) {
        String truckNo = "";
        String companyId = "";
        String userId = "";
        try {
            // The spinner is shown first, and every path below ends with a showProgress(false, …)
            // call that hides it again.
            showProgress(true, 0);
            if (truckNoValid) {
                Common.hideKeyboard(this);
                try {
                    // truckInfo is non-null here because the lookup sets it together with
                    // truckNoValid.
                    truckNo = truckInfo.getTruckNo();
                    companyId = appController.getDriverDetails().getString("companyId");
                } catch (JSONException e) {
                    // A missing key only logs the error; the query then runs with an empty company
                    // or user id.
                    ErrorLog.mErrorLog(e);
                }
                try {
                    userId = appController.getDriverDetails().getString("userId");
                } catch (JSONException e) {
                    ErrorLog.mErrorLog(e);
                }
                // The adapter is created and attached once, then reused for every later reload.
                if (dvirListAdapter == null) {
                    dvirListAdapter = new DvirListAdapterLocal(appController, DvirActivity.this);
                    ListView dvirList = (ListView) findViewById(R.id.list_view_dvir);
                    dvirList.setAdapter(dvirListAdapter);
                }
                // Reports are read from the local database for this truck, user and company.
                ArrayList<DvirFormBean> dvirList = getDvirDbHelper().getDvirList(truckNo, userId, companyId, this);
                // The old rows are removed before the new ones are added, so repeated reloads do
                // not duplicate entries.
                dvirListAdapter.dvirList.clear();
                dvirListAdapter.notifyDataSetChanged();
                if (dvirList != null) {
                    dvirListAdapter.dvirList.addAll(dvirList);
                    dvirListAdapter.notifyDataSetChanged();
                    showProgress(false, dvirList.size());
                    // After a save the form layout is still showing; this call swaps back to the
                    // list.
                    if(isShowListPage) {
                        showListPage();
                    }
                } else {
                    showProgress(false, 0);
                }
            } else {
                // An invalid truck number puts the error on the input field and shows "no
                // records".
                truckNoError(true, "Invalid Truck No");
                showProgress(false, 0);
            }
        } catch (Exception e) {
            // Any other failure only hides the spinner and shows the "no records" text.
            showProgress(false, 0);
        }
    }

    private void truckNoError(boolean isError, String errorMsg) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        TextInputLayout textInputLayout = (TextInputLayout) findViewById(R.id.et_truck_no_layout);
        textInputLayout.setErrorEnabled(isError);
        // Passing false removes both the error state and its message.
        textInputLayout.setError(isError ? errorMsg : null);
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
    }

    /**
     * dataSize -1 hides the spinner and leaves the "no records" text as it was; 0 shows that text;
     * a positive count leaves it hidden, since showing the spinner hid it.
     */
    private void showProgress(boolean isProgress, int dataSize) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        View mProgressView = (View) findViewById(R.id.prg_bar_lv);
        mProgressView.setVisibility(isProgress ? View.VISIBLE : View.GONE);
        TextView tvNoRecords = (TextView) findViewById(R.id.tv_no_record);
        if (!isProgress) {
            if (dataSize == 0) {
                tvNoRecords.setVisibility(View.VISIBLE);
                tvNoRecords.setText(R.string.no_records);
            }
        } else {
            tvNoRecords.setVisibility(View.GONE);
            findViewById(R.id.list_view_dvir).setVisibility(View.VISIBLE);
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
    }

    public void showFormPage(View view) {
        // While the ELD connection needs attention for inspections, only the warning dialog is
        // shown and the form is not opened.
        if (appController.getObdController().shouldShowDisconnectAlert(DutyStatus.DVIR)) {
            isCreateDVIR = true;
            if (createConnectToEld(isCreateDVIR))
                showDialog(connectToEld);
            return;
        }

        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        Common.hideKeyboard(this);
        isFromSignatureActivity = false;
        // Status 1 marks a new form, which keeps enableListButtons from touching the list buttons
        // while the form is showing.
        pageStatus = 1;
        findViewById(R.id.dvir_list_layout).setVisibility(View.GONE);
        findViewById(R.id.dvir_form_layout).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tv_heading)).setText("");

        View ibBack = findViewById(R.id.ib_back);
        ibBack.setVisibility(View.VISIBLE);
        // The back button clears all form state before returning, so reopening the form starts
        // fresh.
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isFromSignatureActivity = false;
                isFromEditPage = false;
                isFabAccessoryClicked = false;
                isAllConditionSatisfactory = false;
                dvirId = null;
                pageStatus = 0;
                showListPage();
            }
        });


        TextInputLayout inputTextMeter = findViewById(R.id.layout_et_odo_mtr);
        // The odometer hint names the current unit, matching the conversion validateForm applies.
        inputTextMeter.setHint(getResources().getString(R.string.dvir_odometer_reading)+" ("+CommonKt.getUnitOfMeasureText() + ")");
        // Order matters: clearForm nulls the shared accessory lists, setRadioGroupListener reloads
        // them, and checkRadioGroup assigns the button fields that the defect-status listener
        // reads.
        clearForm();
        setRadioGroupListener();
        checkRadioGroup();
        checkBoxListener();
        // commonString is shared scratch space; each value falls back to "N/A" when the driver
        // record lacks the key.
        this.commonString = "N/A";
        try {
            this.commonString = appController.getDriverDetails().getString("companyName");
        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
        }
        ((TextView) findViewById(R.id.tv_carrier_value)).setText(this.commonString);
        this.commonString = "N/A";
        try {
            this.commonString = appController.getDriverDetails().getString("companyAddress");
        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
        }
        ((TextView) findViewById(R.id.tv_address_value)).setText(this.commonString);

        this.commonString = vehicleType + " No. : ";
        ((TextView) findViewById(R.id.tv_truck_no_txt)).setText(vehicleTypeText
                + " " + getResources().getString(R.string.dvir_no));
        this.commonString = vehicleType + " " + getResources().getString(R.string.dvir_vin);
        ((TextView) findViewById(R.id.tv_vin)).setText(vehicleTypeText
                + " " + getResources().getString(R.string.dvir_vin));
        this.commonString = vehicleType + " " + getResources().getString(R.string.dvir_plate_no);
        ((TextView) findViewById(R.id.tv_plate)).setText(vehicleTypeText
                + " " + getResources().getString(R.string.dvir_plate_no));

        // The truck's number, VIN and plate are filled only when a truck lookup has produced an
        // entity.
        if(truckInfo != null) {
            ((TextView) findViewById(R.id.tv_truck_no_value)).setText(truckInfo.getTruckNo());
            ((TextView) findViewById(R.id.tv_vin_value)).setText(truckInfo.getVin());
            ((TextView) findViewById(R.id.tv_plate_value)).setText(truckInfo.getPlateNumber());
        }

        String trailerSealNoKey = "";
        String userId = "";
        try {
            userId = appController.getDriverDetails().getString("userId");
        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
        }
        trailerSealNoKey = "trailerSealNo`" + userId;
        String trailerSealNo = appController.getPrefManager().get(trailerSealNoKey, "");
        String unitText = CommonKt.getUnitOfMeasureText();

        // With a streaming ELD and an engine reading other than null, empty, "-1" or "0", the
        // odometer is filled from the engine and locked at 0.6 alpha; otherwise the field stays
        // editable.
        if (appController.getObdController().getStreaming()) {
            String odoMterReading = appController.getObdController().getEngineMiles();
            if ((odoMterReading != null && !odoMterReading.isEmpty()) &&
                    (!odoMterReading.equals("-1")) && (!odoMterReading.equals("0"))) {
                ((EditText) findViewById(R.id.et_odo_mtr)).setEnabled(false);
                ((EditText) findViewById(R.id.et_odo_mtr)).setAlpha((float) 0.6);
                ((EditText) findViewById(R.id.et_odo_mtr)).setText(Common.showOdoMeter(odoMterReading));
            } else {
                ((EditText) findViewById(R.id.et_odo_mtr)).setEnabled(true);
                ((EditText) findViewById(R.id.et_odo_mtr)).setAlpha((float) 1.0);
            }
        } else {
            ((EditText) findViewById(R.id.et_odo_mtr)).setEnabled(true);
            ((EditText) findViewById(R.id.et_odo_mtr)).setAlpha((float) 1.0);
        }
        // The last trailer number is stored per user under a key such as "trailerNo`42" for user
        // 42.
        String trailerNoKey = "trailerNo`" + userId;
        String trailerNo = appController.getPrefManager().get(trailerNoKey, "");

        List<String> trailers = new ArrayList<>();
        trailers = appController.tractorTrailerDao.getAllTruckNosByVehicleType("Trailer");
        trailerNos = trailers.toArray(new String[0]);

        trailerNoAdapter = new ArrayAdapter<String>(this, R.layout.auto_complete_text_layout,
                trailerNos != null ? trailerNos : new String[0]);
        trailerNoACTV = (AutoCompleteTextView) findViewById(R.id.ac_tv_trailer_no);
        // clearForm has just emptied the field, so the stored trailer number is normally filled in
        // here.
        if (trailerNoACTV.getText().length() == 0) {
            trailerNoACTV.setText(trailerNo);
        }
        // This watcher is added each time a new form opens; the same field also receives the
        // watcher added by showFormPageEdit.
        trailerNoACTV.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The suggestion adapter is rebuilt from the database before each change, so a
                // trailer just added through the add-trailer dialog is offered too.
                refreshTrailerNo();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String obj = s.toString();
                if (obj.length() > 0) {
                    checkTrailerNo(obj);
                } else {
                    // An empty field only clears the error; isValidTrailerNo and the trailer
                    // detail group keep their last state.
                    trailerNoACTV.setError(null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Suggestions appear after one typed character.
        trailerNoACTV.setThreshold(1);
        trailerNoACTV.setAdapter(trailerNoAdapter);

        // Position comes from the ELD while streaming, otherwise from the fused location provider;
        // an empty ELD value falls back to the fused one below.
        latitude = appController.getObdController().getStreaming()? appController.getObdController().getLat()
                : FusedLatLongConnect.getLatitude();
        longitude = appController.getObdController().getStreaming()? appController.getObdController().getLon()
                : FusedLatLongConnect.getLongitude();
        if (latitude.isEmpty()) {
            latitude = FusedLatLongConnect.getLatitude();
        }
        if (longitude.isEmpty()) {
            longitude = FusedLatLongConnect.getLongitude();
        }

        // The roadside trip type is offered only to drivers whose rule id starts with "CA".
        enableCanadaFields();
        // getVehicleType returns the schedule code used in the sentence and also sets acessoryType
        // as a side effect.
        setDeclaration(getDriverName(), getVehicleType(vehicleType));
        // Shows the signature already saved on disk for this user, if any.
        showSignature();
        findViewById(R.id.btn_driver_sign).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSignatureActivity();
            }
        });
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
    }

    private void setRadioGroupListener() {
        RadioGroup rgTrip = (RadioGroup) findViewById(R.id.rg_trip_type);
        // The first trip-type choice reveals the CTPAT checkbox and re-runs checkRadioGroup, which
        // shows the accessory button that stays hidden until a trip type is picked.
        rgTrip.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (findViewById(R.id.cb_ctpat).getVisibility() == View.GONE) {
                    findViewById(R.id.cb_ctpat).setVisibility(View.VISIBLE);
                    checkRadioGroup();
                }
            }
        });
        // Default Accessories
        findViewById(R.id.prg_bar_dashboard).setVisibility(View.VISIBLE);
        // Loads the checklist with nothing ticked; the edit page calls loadAccessories again
        // afterwards with the saved selection.
        loadAccessories(getVehicleType(vehicleType), false, null);
        setDeclaration(getDriverName(), getVehicleType(vehicleType));
        RadioGroup rgStatus = (RadioGroup) findViewById(R.id.rg_defect_status);
        rgStatus.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // "All satisfactory" checks every accessory. Any other status chosen on screen
                // unchecks every accessory, which clears selections made by hand.
                if (radioGroup.getCheckedRadioButtonId() == R.id.rb_satisfactory) {
                    checkedAllAcessoryList(true);
                    isAllConditionSatisfactory = true;
                    TextView tvErrMsg = (TextView) findViewById(R.id.tv_err_msg_dvir);
                    tvErrMsg.setVisibility(View.VISIBLE);
                    tvErrMsg.setText(getResources().getString(R.string.all_acessories_selected));
                    tvErrMsg.setTextColor(getResources().getColor(R.color.colorGreen));
                } else {
                    isAllConditionSatisfactory = false;
                    // During edit loading the restored ticks must survive, so the bulk uncheck is
                    // skipped while the flag is up.
                    if (!isLoadingDefectStatus) {
                        checkedAllAcessoryList(false);
                    }
                    ((TextView) findViewById(R.id.tv_err_msg_dvir)).setVisibility(View.GONE);
                }

                // The accessory button is green when it has been opened or everything is
                // satisfactory, and red otherwise.
                fabAccessory.setBackgroundTintList(isFabAccessoryClicked || isAllConditionSatisfactory
                        ? ColorStateList.valueOf(getResources().getColor(R.color.colorGreen))
                        : ColorStateList.valueOf(getResources().getColor(R.color.colorRed)));
                tvFabAccessory.setTextColor(isFabAccessoryClicked || isAllConditionSatisfactory
                        ? getResources().getColor(R.color.colorGreen)
                        : getResources().getColor(R.color.colorRed));
            }
        });
    }

    /**
     * Rewrites the shared checklist with the same JSONObject instances. Only items that already
     * have a "checked" key get the new value, and a new adapter is attached so the list redraws.
     */
    private void checkedAllAcessoryList(boolean isChecked) {
        ArrayList<JSONObject> mObj = new ArrayList<>();
        if (DvirAccessoryListAdapter.accessoryList != null && DvirAccessoryListAdapter.accessoryList.size() > 0) {
            for (int i = 0; i < DvirAccessoryListAdapter.accessoryList.size(); i++) {
                JSONObject obj = DvirAccessoryListAdapter.accessoryList.get(i);
                try {
                    if (obj.has("checked")) {
                        obj.remove("checked");
                        obj.put("checked", isChecked);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mObj.add(obj);
            }
        }
        if (DvirAccessoryListAdapter.accessoryList != null) {
            // The old list is emptied only after its items were copied into mObj, so no item is
            // lost.
            DvirAccessoryListAdapter.accessoryList.clear();
        }
        DvirAccessoryListAdapter.accessoryList = mObj;

        DvirAccessoryListAdapter adapter = new DvirAccessoryListAdapter(appController);
        ListView lv = (ListView) findViewById(R.id.lv_accessories);
        lv.setAdapter(adapter);
    }

    private void checkRadioGroup() {
        RadioGroup rgTrip = (RadioGroup) findViewById(R.id.rg_trip_type);
        CheckBox cbCTPAT = (CheckBox) findViewById(R.id.cb_ctpat);
        // These button fields are assigned here and read by the defect-status listener, so this
        // must run before a defect status is changed on screen.
        fabAccessory = (FloatingActionButton) findViewById(R.id.fab_accessory);
        tvFabAccessory = (TextView) findViewById(R.id.tv_fab_accessory);
        ListView lvAccessory = (ListView) findViewById(R.id.lv_accessories);
        TextView tvAccessory = (TextView) findViewById(R.id.tv_accessory_heading);
        FloatingActionButton fabTPAT = (FloatingActionButton) findViewById(R.id.fab_tpat);
        TextView tvFabTPAT = (TextView) findViewById(R.id.tv_fab_tpat);
        ListView lvTPATAcc = (ListView) findViewById(R.id.lv_ctpat_accessories);
        TextView tvtpatTitle = (TextView) findViewById(R.id.tv_tpat_heading);
        // -1 means no trip type is selected, which keeps the accessory button hidden.
        if (rgTrip.getCheckedRadioButtonId() != -1) {
            fabAccessory.show();
            findViewById(R.id.tv_fab_accessory).setVisibility(View.VISIBLE);
        } else {
            fabAccessory.hide();
            findViewById(R.id.tv_fab_accessory).setVisibility(View.GONE);
        }
        fabAccessory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips the flag and toggles the accessory list between shown and hidden.
                isFabAccessoryClicked = !isFabAccessoryClicked;
                fabAccessory.setBackgroundTintList(isFabAccessoryClicked || isAllConditionSatisfactory ?
                        ColorStateList.valueOf(getResources().getColor(R.color.colorGreen)) :
                        ColorStateList.valueOf(getResources().getColor(R.color.colorRed)));
                tvFabAccessory.setTextColor(isFabAccessoryClicked || isAllConditionSatisfactory
                        ? getResources().getColor(R.color.colorGreen)
                        : getResources().getColor(R.color.colorRed));
                lvAccessory.setVisibility(lvAccessory.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                // The heading follows the visibility the list was just given.
                tvAccessory.setVisibility(lvAccessory.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
                // The TPAT list is visible only while the CTPAT box is checked and the accessory
                // button is toggled on.
                lvTPATAcc.setVisibility(cbCTPAT.isChecked() && isFabAccessoryClicked == true ? View.VISIBLE : View.GONE);
                tvtpatTitle.setVisibility(cbCTPAT.isChecked() && isFabAccessoryClicked == true ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void setTPATFabVisibility(boolean isChecked) {
        // Applies the same rule as the accessory button: the checkbox state plus
        // isFabAccessoryClicked.
        findViewById(R.id.lv_ctpat_accessories).setVisibility(isChecked && isFabAccessoryClicked == true ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_tpat_heading).setVisibility(isChecked && isFabAccessoryClicked == true ? View.VISIBLE : View.GONE);
    }

    private void checkBoxListener() {
        CheckBox cbTPAT = (CheckBox) findViewById(R.id.cb_ctpat);
        cbTPAT.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The TPAT checklist is loaded from the database on the first toggle after
                // clearForm, when the shared list is null or empty.
                if (DvirTpatAccssoryAdapter.tpatAccessory == null || DvirTpatAccssoryAdapter.tpatAccessory.size() == 0) {
                    DvirTpatAccssoryAdapter.tpatAccessory = getDvirDbHelper().getTPATAccessoriesList();
                    DvirTpatAccssoryAdapter adapter = new DvirTpatAccssoryAdapter(appController);
                    ListView lv = (ListView) findViewById(R.id.lv_ctpat_accessories);
                    lv.setAdapter(adapter);
                    setLogListViewHeightBasedOnItems(lv, adapter, getHeight());
                    adapter.notifyDataSetChanged();
                }
                // Unchecking CTPAT clears every TPAT tick, so getSelectedTPATAccessory returns an
                // empty string for the form.
                if (!isChecked && DvirTpatAccssoryAdapter.tpatAccessory != null && DvirTpatAccssoryAdapter.tpatAccessory.size() != 0) {
                    unCheckAccessory();
                }
                // The listener already runs on the UI thread, where runOnUiThread runs the action
                // at once.
                runOnUiThread(() -> {
                    setTPATFabVisibility(isChecked);
                });
            }
        });
    }

    /**
     * Sets "checked" to false on every TPAT item and republishes them in a new list; if a
     * JSONException interrupts the loop, the shared list is left unreplaced.
     */
    private void unCheckAccessory() {
        ArrayList<JSONObject> tpatAcc = new ArrayList<>();
        try {
            for (int i = 0; i < DvirTpatAccssoryAdapter.tpatAccessory.size(); i++) {
                JSONObject obj = DvirTpatAccssoryAdapter.tpatAccessory.get(i);
                obj.put("checked", false);
                tpatAcc.add(obj);
            }
            DvirTpatAccssoryAdapter.tpatAccessory = null;
            DvirTpatAccssoryAdapter.tpatAccessory = tpatAcc;
        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
        }
    }

    /**
     * acc is the schedule code from getVehicleType. With edit set, the saved selection string is
     * merged into the database list; otherwise the list is loaded unticked.
     */
    private void loadAccessories(String acc, boolean edit, String accessoriesName) {
        DvirAccessoryListAdapter adapter = new DvirAccessoryListAdapter(appController);
        if (DvirAccessoryListAdapter.accessoryList != null)
            DvirAccessoryListAdapter.accessoryList = new ArrayList<>();
        if (edit) {
            DvirAccessoryListAdapter.accessoryList = compareAccessoryList(accessoriesName, getDvirDbHelper().getAccessoriesList(acc));
        } else {
            DvirAccessoryListAdapter.accessoryList = getDvirDbHelper().getAccessoriesList(acc);
        }
        TextView tvAccHeader = (TextView) findViewById(R.id.tv_accessory_heading);
        // The heading text comes from acessoryType, which the getVehicleType call that produced
        // acc has just set.
        tvAccHeader.setText(acessoryType);
        ListView lv = (ListView) findViewById(R.id.lv_accessories);
        lv.setAdapter(adapter);
        // The list is sized to its full content height; see setLogListViewHeightBasedOnItems.
        setLogListViewHeightBasedOnItems(lv, adapter, getHeight());
        appController.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.prg_bar_dashboard).setVisibility(View.GONE);
            }
        }, 3000);
    }

    public void showProgressBar() {
        findViewById(R.id.prg_bar_dashboard).setVisibility(View.VISIBLE);
        // FLAG_NOT_TOUCHABLE blocks all touches on the window until hideProgressBar clears it, so
        // each call needs a matching hide.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    public void hideProgressBar() {
        findViewById(R.id.prg_bar_dashboard).setVisibility(View.GONE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    private void loadTpatAccessories(String tpatAccessories) {
        // The saved TPAT ids are ticked in the database list before the adapter is attached.
        DvirTpatAccssoryAdapter.tpatAccessory = compareTpatAccessoryList(tpatAccessories, getDvirDbHelper().getTPATAccessoriesList());

        DvirTpatAccssoryAdapter adapter = new DvirTpatAccssoryAdapter(appController);
        ListView lv = (ListView) findViewById(R.id.lv_ctpat_accessories);
        lv.setAdapter(adapter);
        setLogListViewHeightBasedOnItems(lv, adapter, getHeight());
        adapter.notifyDataSetChanged();
    }


    /**
     * Sets a ListView's layout height to the sum of its item heights, dividers and padding, so
     * that it shows every row at once. A null adapter leaves the height unchanged.
     */
    public void setLogListViewHeightBasedOnItems(ListView listView, ListAdapter listAdapter, int listPageHeight) {
        // Check the list adapter is not null.
        if (listAdapter != null) {

            int numberOfItems = listAdapter.getCount();
            int padding = 0;
            // Get total height of all items.
            int totalItemsHeight = 0;
            for (int itemPos = 0; itemPos < numberOfItems; itemPos++) {
                // A fresh row view is built for each position only for measuring; it is not
                // attached.
                View item = listAdapter.getView(itemPos, null, listView);

                // Measure each item with a width limit derived from the given size.
                item.measure(View.MeasureSpec.makeMeasureSpec((int) (listPageHeight * listView.getResources().getDisplayMetrics().density), View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

                int itemHeight = item.getMeasuredHeight();

                totalItemsHeight += itemHeight;
            }

            // There are n-1 dividers between n rows; for example, 5 rows with a 2 px divider add 8
            // px.
            int totalDividersHeight = listView.getDividerHeight() * (numberOfItems - 1);
            int listViewVerticalPadding =  listView.getPaddingTop() + listView.getPaddingBottom();

            // Get Total height of the listView; the accessory list gets extra space.
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            // The accessory list gets 1000 px extra and all others none. Example: 5 rows of 100
            // px, 8 px of dividers and 16 px of padding give 524 px, or 1524 px for the accessory
            // list.
            int height = totalItemsHeight + totalDividersHeight + listViewVerticalPadding + (listView.getId() == R.id.lv_accessories ? 1000 : padding);

            // Set height.
            params.height = height;
            listView.setLayoutParams(params);
            listView.requestLayout();
        }
    }

    private int getHeight() {
        int vercode = Build.VERSION.SDK_INT;
        // SDK 23, 24 and 29 give 350; 26 and 31 give 400; 28 gives 450; every other version gives
        // 500. Callers multiply this value by the screen density to get the measuring width limit.
        return vercode != 23 && vercode != 24 && vercode != 29 ?
                vercode != 26 && vercode != 31 ?
                        vercode == 28 ? 450
                        : 500
                : 400
                : 350;
    }

    /**
     * Same idea as setLogListViewHeightBasedOnItems, but without padding and measured at the
     * list's current width.
     */
    public void setLogListViewHeightBasedOnItems2(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter != null) {
            int numberOfItems = listAdapter.getCount();

            // Get total height of all items.
            int totalItemsHeight = 0;
            for (int itemPos = 0; itemPos < numberOfItems; itemPos++) {
                View item = listAdapter.getView(itemPos, null, listView);
                int widthSpec = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST);
                // A height spec of 0 is MeasureSpec.UNSPECIFIED with size 0, so each row takes its
                // natural height.
                item.measure(widthSpec, 0);
                totalItemsHeight += item.getMeasuredHeight();
            }

            // Get total height of all item dividers.
            int totalDividersHeight = listView.getDividerHeight() * (numberOfItems - 1);

            // Set list height.
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            params.height = totalItemsHeight + totalDividersHeight;
            listView.setLayoutParams(params);
            listView.requestLayout();
        }
    }

    /**
     * Reloads trailer numbers from the database and attaches a new adapter; the watchers call this
     * before every text change.
     */
    public void refreshTrailerNo() {
        List<String> trailers = new ArrayList<>();
        trailers = appController.tractorTrailerDao.getAllTruckNosByVehicleType("Trailer");
        trailerNos = trailers.toArray(new String[0]);
        trailerNoAdapter = new ArrayAdapter<String>(this, R.layout.auto_complete_text_layout,
                trailerNos != null ? trailerNos : new String[0]);
        trailerNoACTV.setThreshold(1);
        trailerNoACTV.setAdapter(trailerNoAdapter);
    }

    /**
     * Looks the trailer up off the main thread and then shows or hides the trailer details.
     * Overlapping lookups can finish out of order, so only the latest one is applied.
     */
    private void checkTrailerNo(String truckNo) {
        // The same sequence scheme as getTruckInfo, using its own counter for trailers.
        final int seq = ++trailerLookupSeq;
        Executors.newSingleThreadExecutor().execute(() -> {
            // Only vehicles stored with type "Trailer" match here.
            TractorTrailerEntity info = appController.tractorTrailerDao.getTractorTrailerByTruckNo(truckNo, "Trailer");
            runOnUiThread(() -> {
                if (seq != trailerLookupSeq) {
                    return;
                }
                trailerInfo = info;
                isValidTrailerNo = info != null;
                enableTrailerDetails();
            });
        });
    }

    private void enableTrailerDetails() {
        // When the number is not valid, the detail group is hidden and its four values are
        // blanked.
        findViewById(R.id.grp_trailer_details).setVisibility(isValidTrailerNo ? View.VISIBLE : View.GONE);

        ((TextView)findViewById(R.id.tv_trailer_vin_val)).setText(isValidTrailerNo ?
                trailerInfo.getVin() : "");
        ((TextView)findViewById(R.id.tv_trailer_plate_no_val)).setText(isValidTrailerNo ?
                trailerInfo.getPlateNumber() : "");
        ((TextView)findViewById(R.id.tv_trailer_country_name_val)).setText(isValidTrailerNo ?
                trailerInfo.getCountry() : "");
        ((TextView)findViewById(R.id.tv_trailer_state_name_val)).setText(isValidTrailerNo ?
                trailerInfo.getStateCode() : "");
    }

    private void showSignature() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);

        // The file read is "<app folder>/DVIR signature/Signature_<userId>.jpeg", for example
        // "Signature_42.jpeg" for user 42.
        File dvirBase = new File(CommonKt.Companion.getAppFolderPath(this));
        File droppingsFolder = new File(dvirBase.getAbsoluteFile() + "/DVIR signature");
        if (droppingsFolder.exists()
                && droppingsFolder.listFiles() != null) {
            // A driver record without "userId" leaves 0, so the file looked for is
            // "Signature_0.jpeg".
            long userId = 0;
            try {
                userId = appController.getDriverDetails().getLong("userId");
            } catch (JSONException e) {
            }
            String fileName = "/Signature_" + userId + ".jpeg";
            File file = new File(droppingsFolder.getAbsoluteFile() + fileName);
            // When the file is missing, the image view keeps its current drawable; validateForm
            // requires a drawable to submit.
            if (file.exists()) {
                Bitmap bitmapImage = BitmapFactory.decodeFile(file.getAbsolutePath());
                ((ImageView)findViewById(R.id.iv_driver_sign)).setImageBitmap(bitmapImage);
            }
        }

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
    }

    /**
     * The add-trailer icon darkens for 100 ms as tap feedback, then the add-trailer dialog opens.
     */
    public void openAddFleet(View view) {
        ((ImageView) findViewById(R.id.iv_add_trailer)).setColorFilter(ContextCompat
                .getColor(this, R.color.colorBackgroundDisable), PorterDuff.Mode.MULTIPLY);
        appController.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ((ImageView) findViewById(R.id.iv_add_trailer))
                        .setColorFilter(ContextCompat.getColor(appController.getApplicationContext(),
                                R.color.colorDefault), PorterDuff.Mode.MULTIPLY);
            }
        }, 100);
        new DVIRAddTrailerDialog(DvirActivity.this, appController).showDialog();
    }

    private void setDeclaration(String driverName, String vehicleType) {
        // A null name becomes an empty string. With name N and code SCHEDULE1 the text reads
        // "Inspection Conducted by N" followed by "I, N, declare … in accordance with SCHEDULE1."
        if (driverName == null) {
            driverName = "";
        }
        String declaration = "Inspection Conducted by " + driverName + "\nI, " + driverName
                + ", declare that the vehicle(s) listed has (have) been inspected in accordance with "
                + vehicleType + ".";
        this.commonString = declaration;
        ((TextView) findViewById(R.id.tv_declaration)).setText(this.commonString);
    }

    private String getDriverName() {
        // Returns "first last"; if either key is missing, the exception stops the concatenation
        // and null is returned.
        this.commonString = null;
        try {
            this.commonString = appController.getDriverDetails().getString("firstName")
                    + " " + appController.getDriverDetails().getString("lastName");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this.commonString;
    }

    private void openSignatureActivity() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);

        isFromSignatureActivity = false;
        Intent intent = new Intent(this, CaptureSignature.class);
        // Request code 0; onActivityResult does not check the request code and reacts only to the
        // result code.
        startActivityForResult(intent, 0);

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
    }

    public void submitForm(final View view) {
        // The button stays disabled for the whole save; every failure path re-enables it, and
        // success re-enables it after the delayed list reload.
        view.setEnabled(false);

        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);

        long newRowId;
        try {
            // A null result means validation failed; the highlighting and message are already on
            // screen.
            JSONObject formData = validateForm();
            if (formData != null) {
                Log.d(Common.LOG_TAG, "Form Data: " + formData.toString());
                DvirFormBean dvirFormBean = new DvirFormBean(appController, formData);
                DvirDbHelper mDbHelper = new DvirDbHelper(appController);
                // Edits call updateDVIRForm and new forms call saveDvirForm; the matching
                // analytics event is sent before the database write.
                if (isFromEditPage) {
                    MixpanelEvents.updateDVIRForm(formData);
                    newRowId = mDbHelper.updateDVIRForm(dvirFormBean);
                } else {
                    MixpanelEvents.createDVIRForm(formData);
                    newRowId = mDbHelper.saveDvirForm(dvirFormBean);
                }
                // A result of 1 or more counts as success; anything lower leaves the form open
                // with the button enabled again.
                if (newRowId >= 1) {
                    findViewById(R.id.form_save_status).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.form_save_status)).setText(isFromEditPage ?
                            R.string.dvir_form_update_success : R.string.dvir_form_save_success);
                    // After one second the status text is hidden, the page status returns to the
                    // list, and getDvirList reloads the rows and then switches back to the list
                    // page through isShowListPage.
                    appController.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            findViewById(R.id.form_save_status).setVisibility(View.GONE);
                            pageStatus = 0;
                            isShowListPage = true;
                            getDvirList(null);
                            view.setEnabled(true);
                        }
                    }, 1000);
                } else {
                    view.setEnabled(true);
                }
            } else {
                view.setEnabled(true);
            }
        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
            view.setEnabled(true);
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
    }

    /**
     * Checks every field even after one fails, so that all missing fields are highlighted at once.
     * It returns the filled JSONObject, or null when any check failed.
     */
    private JSONObject validateForm() throws JSONException {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        boolean isError = false;
        String msg = "Please fill in the highlighted fields.";
        JSONObject formData = new JSONObject();

        RadioButton rbPreTrip = (RadioButton) findViewById(R.id.rb_pre_trip);
        RadioButton rbPostTrip = (RadioButton) findViewById(R.id.rb_post_trip);
        RadioButton rbRoadSide = (RadioButton) findViewById(R.id.rb_roadside);
        TextView tvDate = (TextView) findViewById(R.id.tv_date_value);
        EditText etOdoMeter = (EditText) findViewById(R.id.et_odo_mtr);
        TextInputLayout inputOdo = (TextInputLayout) findViewById(R.id.layout_et_odo_mtr);

        AutoCompleteTextView acTvTrailer = (AutoCompleteTextView) findViewById(R.id.ac_tv_trailer_no);
        EditText etRemarks = (EditText) findViewById(R.id.et_remarks);

        TextInputLayout inputRemarks = (TextInputLayout) findViewById(R.id.layout_et_remarks);

        RadioButton rbAllSatisfactory = (RadioButton) findViewById(R.id.rb_satisfactory);
        RadioButton rbAllCorrected = (RadioButton) findViewById(R.id.rb_corrected);
        RadioButton rbRecorrection = (RadioButton) findViewById(R.id.rb_need_not_crt);

        ImageView ivSign = (ImageView) findViewById(R.id.iv_driver_sign);
        // isError is false at this point, so invalidForm always starts at 1 and each failed check
        // sets it to 0.
        int invalidForm = isError ? 0 : 1;

        CheckBox cbTPAT = (CheckBox) findViewById(R.id.cb_ctpat);
        int colorError = Common.getColorFromAttr(this, R.attr.validationTextColor);
        int colorDefault = Common.getColorFromAttr(this, R.attr.textDefaultColor);

        if (rbPreTrip.isChecked())
            formData.put("tripType", "pre");
        if (rbPostTrip.isChecked())
            formData.put("tripType", "post");
        if (rbRoadSide.isChecked())
            formData.put("tripType", "roadside");

        if (!formData.has("tripType")) {
            invalidForm = 0;
            rbPreTrip.setTextColor(colorError);
            rbPostTrip.setTextColor(colorError);
            rbRoadSide.setTextColor(colorError);
        } else {
            rbPreTrip.setTextColor(colorDefault);
            rbPostTrip.setTextColor(colorDefault);
            rbRoadSide.setTextColor(colorDefault);
        }
        // The placeholder text means no date was picked. Slashes in the date become dashes before
        // Common.sqliteDateFormat converts it.
        if (tvDate.getText().equals(getString(R.string.choose_date))) {
            invalidForm = 0;
            tvDate.setTextColor(colorError);
        } else {
            tvDate.setTextColor(colorDefault);
            formData.put("tripDate", Common.sqliteDateFormat(tvDate.getText().toString().replaceAll("/", "-")));
        }
        String odometerVal = etOdoMeter.getText().toString();
        // "0" is rejected the same as blank. Any other non-numeric text is rejected when miles is
        // selected.
        if (odometerVal.trim().length() == 0 || odometerVal.equals("0")) {
            invalidForm = 0;
            inputOdo.setError("Please fill in your Odometer Reading. ");
        } else {
            inputOdo.setError(null);
            // With miles, the stored value is the Double returned by Calculation.mphToKph; with
            // kilometres, the text is stored unparsed as a String.
            if(rgUnit.getCheckedRadioButtonId() == R.id.rb_miles){
                try {
                    formData.put("odometerReading", Calculation.mphToKph(Double.parseDouble(odometerVal)));
                } catch (NumberFormatException e) {
                    invalidForm = 0;
                    inputOdo.setError("Please fill in your Odometer Reading. ");
                }
            }else {
                formData.put("odometerReading", odometerVal);
            }

        }

        // The trailer is optional: its text is stored on every path, blank input as an empty
        // string. A valid number, or any number on the edit page, also starts a fresh lookup.
        if (acTvTrailer.getText().toString().trim().length() > 0) {
            if (isValidTrailerNo || isFromEditPage) {
                formData.put("trailerNo", acTvTrailer.getText().toString());
                checkTrailerNo(acTvTrailer.getText().toString().trim());
            } else {
                formData.put("trailerNo", acTvTrailer.getText().toString());
            }
        } else {
            formData.put("trailerNo", acTvTrailer.getText().toString().trim());
        }

        // Remarks are required; only whitespace counts as empty.
        if (etRemarks.getText().toString().trim().length() == 0) {
            invalidForm = 0;
            inputRemarks.setError("Please fill in your Remarks. ");
        } else {
            inputRemarks.setError(null);
            formData.put("remarks", etRemarks.getText().toString().trim());
        }

        // Defect codes: "2" means all satisfactory, "1" all corrected, and "0" the third option.
        // showFormPageEdit reads the same codes back.
        if (rbAllSatisfactory.isChecked()) {
            formData.put("defectStatus", "2");
        }
        if (rbAllCorrected.isChecked()) {
            formData.put("defectStatus", "1");
        }
        if (rbRecorrection.isChecked()) {
            formData.put("defectStatus", "0");
        }
        if (!formData.has("defectStatus")) {
            invalidForm = 0;
            rbAllSatisfactory.setTextColor(colorError);
            rbAllCorrected.setTextColor(colorError);
            rbRecorrection.setTextColor(colorError);
        } else {
            rbAllSatisfactory.setTextColor(colorDefault);
            rbAllCorrected.setTextColor(colorDefault);
            rbRecorrection.setTextColor(colorDefault);
        }
        // An empty selection string means no accessory and no inspection point is ticked; the
        // generic message is then replaced by the accessory message.
        if (getSelectedAccessories().toString().isEmpty()) {
            invalidForm = 0;
            msg = "Please Select Acessories ";
        }
        // A missing signature fails the form without a message of its own.
        if (ivSign.getDrawable() == null) {
            invalidForm = 0;
        }

        TextView tvMsg = (TextView) findViewById(R.id.tv_err_msg_dvir);
        tvMsg.setText(msg);
        if (invalidForm == 0) {
            tvMsg.setTextColor(Common.getColorFromAttr(this, R.attr.validationTextColor));
            tvMsg.setVisibility(View.VISIBLE);
            // Returning null tells submitForm to stop; the message stays visible.
            formData = null;
        } else {
            tvMsg.setVisibility(View.GONE);

            // A driver record without these keys throws JSONException, which reaches submitForm's
            // catch and re-enables the button.
            formData.put("userId", appController.getDriverDetails().get("userId"));
            formData.put("companyId", appController.getDriverDetails().get("companyId"));
            formData.put("latitude", latitude);
            formData.put("longitude", longitude);
            try {
                // The address array is flattened by removing the brackets from Arrays.toString, so
                // ["a", "b"] becomes "a, b". A non-numeric coordinate stores an empty location
                // instead.
                formData.put("location", Arrays.toString(Common.getLocationAddress(this, Double.parseDouble(latitude), Double.parseDouble(longitude))).replace("[", "").replace("]",""));
            } catch(NumberFormatException e) {
                formData.put("location", "");
            }
            // Fleet id and truck number are sent only when a truck entity is known.
            if(truckInfo != null) {
                formData.put("fleetId", truckInfo.getId());
                formData.put("truckNo", truckInfo.getTruckNo());
            }
            // The signature is serialised from whatever the image view currently shows, whether it
            // was loaded from a file or from the stored record.
            formData.put("driverSignature", new ModelBase64(appController).convertImageViewToString(ivSign));
            formData.put("semiAccessories", getSelectedAccessories().toString());
            formData.put("tpatAccessories", getSelectedTPATAccessory().toString());
            formData.put("cTPAT", cbTPAT.isChecked() ? "true" : "false");
            // A new form is always "save" with dvirId "0". An edit is "update" only when its
            // stored sync status is "complete", and "save" otherwise.
            formData.put("type", isFromEditPage ? (formSyncStatus.equals("complete") ? "update" : "save") : "save");
            formData.put("dvirId", isFromEditPage ? dvirId : "0");
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
        return formData;
    }

    public boolean createConnectToEld(Boolean isCreateDVIR) {
        // The dialog is built once and reused; its body is emptied on every call so the messages
        // do not pile up.
        if (connectToEld == null)
            connectToEld = appController.getCommon().createPopLayout("warning");

        ((ViewGroup) connectToEld.findViewById(com.eldmandate.eld.R.id.pop_body)).removeAllViews();
        String elogout_head = getResources().getString(R.string.dialog_connect_to_eld_header);
        ((TextView) connectToEld.findViewById(com.eldmandate.eld.R.id.pop_header_text)).setText(elogout_head);
        View customView = LayoutInflater.from(this).inflate(R.layout.dialog_connect_to_eld, null);
        TextView text = customView.findViewById(R.id.dialog_text);

        if (isCreateDVIR) {
            text.setText(getResources().getString(R.string.connect_to_eld_create_dvir));
        } else {
            text.setText(getResources().getString(R.string.connect_to_eld_update_dvir));
        }

        // Cancel only dismisses the dialog; the form stays closed.
        customView.findViewById(R.id.cancel_dialog).setOnClickListener(v -> connectToEld.dismiss());
        ((ViewGroup) connectToEld.findViewById(com.eldmandate.eld.R.id.pop_body)).addView(customView);
        // Always returns true, so the callers always go on to showDialog.
        return true;
    }

    public boolean showDialog(Dialog dialog) {

        if (dialog != null) {

            if (!dialog.isShowing()) {
                // A dialog whose root view carries the content description "warning" shakes as it
                // opens; other dialogs open without animation.
                if ("warning".equals(dialog.findViewById(R.id.pop_layout).getContentDescription().toString())) {
                    Animation shake = AnimationUtils.loadAnimation(DvirActivity.this, R.anim.warning_shake);
                    dialog.findViewById(R.id.pop_layout).startAnimation(shake);
                }

                try {
                    // Exceptions thrown by show() are ignored, and the method still returns true.
                    dialog.show();
                } catch (Exception e) {
                }
            }

        }

        return true;
    }

    /**
     * method to dismiss the dialog popup
     */
    public void dismissDialog(Dialog dialog) {
        Log.d(Common.LOG_TAG, "dismissDialog");
        if (dialog != null) {
            // A null dialog, or one that is not showing, is left alone.
            if (dialog.isShowing()) {
                Log.d(Common.LOG_TAG, "dismissDialog true");
                dialog.dismiss();
            }
        }
        Log.d(Common.LOG_TAG, "dismissDialog end");
    }
    public void showFormPageEdit(String DvirID) {
        // Same ELD guard as showFormPage, with the update wording in the warning.
        if (appController.getObdController().shouldShowDisconnectAlert(DutyStatus.DVIR)) {
            isCreateDVIR = false;
            if (createConnectToEld(isCreateDVIR))
                showDialog(connectToEld);
            return;
        }
        JSONObject formData = null;
        Common.hideKeyboard(this);
        // The edit state is set before anything is filled, so later checks see an edit of this id.
        isFromEditPage = true;
        this.dvirId = DvirID;
        isFabAccessoryClicked = false;
        isFromSignatureActivity = false;
        pageStatus = 2;
        findViewById(R.id.dvir_list_layout).setVisibility(View.GONE);
        findViewById(R.id.dvir_form_layout).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tv_heading)).setText("");

        View ibBack = findViewById(R.id.ib_back);
        ibBack.setVisibility(View.VISIBLE);
        // showListPage itself clears isFromEditPage and dvirId, so this back button only needs to
        // reset the page status and the signature flag.
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isFromSignatureActivity = false;
                pageStatus = 0;
                showListPage();
            }
        });

        // clearForm puts the default submit label back, so the update label has to be set after
        // it.
        clearForm();
        ((Button) findViewById(R.id.btn_submit)).setText(R.string.up_txt);

        // When no record is found, only the declaration and the sign button are set up below.
        formData = new DvirDbHelper(appController).getDvirDataById(DvirID);
        if (formData != null) {
            try {
                this.formSyncStatus = formData.getString("syncStatus");
            } catch (JSONException e) {
                ErrorLog.mErrorLog(e);
            }
            // Loads the default, unticked checklist and installs the status listener before any
            // saved values are applied.
            setRadioGroupListener();
            RadioGroup rgTrip = (RadioGroup) findViewById(R.id.rg_trip_type);
            try {
                this.commonString = formData.getString("tripType");
            } catch (JSONException e) {
                ErrorLog.mErrorLog(e);
                this.commonString = "0";
            }
            // Prefix matching selects the saved trip type; a missing key leaves "0", which matches
            // none of them. Checking a button fires the trip listener, which reveals the CTPAT
            // checkbox.
            if (this.commonString.startsWith("pre")) {
                rgTrip.check(R.id.rb_pre_trip);
            }
            if (this.commonString.startsWith("post")) {
                rgTrip.check(R.id.rb_post_trip);
            }
            if (this.commonString.startsWith("roadside")) {
                rgTrip.check(R.id.rb_roadside);
            }
            try {
                // If "tpat" is missing, commonString still holds the trip type, which is not
                // "true", so the box stays unchecked.
                this.commonString = formData.getString("tpat");
            } catch (JSONException e) {
                ErrorLog.mErrorLog(e);
            }
            ((CheckBox) findViewById(R.id.cb_ctpat)).setChecked(this.commonString.equals("true"));
            checkRadioGroup();
            checkBoxListener();


            JSONObject userDetails = null;
            try {
                // Company name and address come from the user who wrote the report, falling back
                // to "N/A".
                long userId = formData.getLong("userId");
                userDetails = getUserDbHelper().getUserDetails(userId);
            } catch (JSONException e) {
                ErrorLog.mErrorLog(e);
            }
            this.commonString = "N/A";
            if (userDetails != null) {
                try {
                    if (userDetails.has("companyName")) {
                        this.commonString = userDetails.getString("companyName");
                    }
                } catch (JSONException e) {
                    ErrorLog.mErrorLog(e);
                }
            }
            ((TextView) findViewById(R.id.tv_carrier_value)).setText(this.commonString);
            this.commonString = "N/A";
            if (userDetails != null) {
                try {
                    if (userDetails.has("companyAddress")) {
                        this.commonString = userDetails.getString("companyAddress");
                    }
                } catch (JSONException e) {
                    ErrorLog.mErrorLog(e);
                }
            }
            ((TextView) findViewById(R.id.tv_address_value)).setText(this.commonString);

            this.commonString = "0";
            try {
                if (formData.has("truckNo")) {
                    this.commonString = formData.getString("truckNo");
                }
            } catch (JSONException e) {
                ErrorLog.mErrorLog(e);
            }
            // getTruckInfo answers asynchronously; the three views below read truckInfo as it
            // stands when they run.
            getTruckInfo(this.commonString);

            ((TextView) findViewById(R.id.tv_truck_no_value)).setText(truckInfo != null && truckInfo.getTruckNo() != null ? truckInfo.getTruckNo() : "");
            ((TextView) findViewById(R.id.tv_vin_value)).setText(truckInfo != null && truckInfo.getVin() != null ? truckInfo.getVin() : "");
            ((TextView) findViewById(R.id.tv_plate_value)).setText(truckInfo != null && truckInfo.getPlateNumber() != null ? truckInfo.getPlateNumber() : "");

            TextInputLayout inputTextMeter = findViewById(R.id.layout_et_odo_mtr);
            inputTextMeter.setHint(getResources().getString(R.string.dvir_odometer_reading)+" ("+CommonKt.getUnitOfMeasureText() + ")");

            try {
                ((TextView) findViewById(R.id.tv_date_value)).setText(formData.getString("dvirDate"));
            } catch (JSONException e) {
                ErrorLog.mErrorLog(e);
            }

            try {
                this.commonString = formData.getString("odometerReading");
            } catch (JSONException e) {
                ErrorLog.mErrorLog(e);
            }
            String unitText = CommonKt.getUnitOfMeasureText();
            // A stored reading other than null, empty, "-1" or "0" is shown locked at 0.6 alpha;
            // otherwise the field stays editable.
            if (this.commonString != null && (!this.commonString.isEmpty()) && (!this.commonString.equals("-1")) && (!this.commonString.equals("0"))) {
                ((EditText) findViewById(R.id.et_odo_mtr)).setEnabled(false);
                ((EditText) findViewById(R.id.et_odo_mtr)).setAlpha((float) 0.6);
                ((EditText) findViewById(R.id.et_odo_mtr)).setText(Common.showOdoMeter(this.commonString));
            } else {
                ((EditText) findViewById(R.id.et_odo_mtr)).setEnabled(true);
                ((EditText) findViewById(R.id.et_odo_mtr)).setAlpha((float) 1.0);
            }
            this.commonString = "";
            try {
                this.commonString = formData.getString("trailerNo");
            } catch (JSONException e) {
                ErrorLog.mErrorLog(e);
            }
            // This trailer lookup runs on the current thread; a stored number no longer in the
            // database is written back as plain text and marked invalid.
            trailerInfo = appController.tractorTrailerDao.getTractorTrailerByTruckNo(this.commonString, "Trailer");
            if (trailerInfo != null) {
                isValidTrailerNo = true;
                ((TextView) findViewById(R.id.ac_tv_trailer_no)).setText(trailerInfo.getTruckNo());
                findViewById(R.id.grp_trailer_details).setVisibility(View.VISIBLE);
                ((TextView)findViewById(R.id.tv_trailer_vin_val)).setText(trailerInfo.getVin());
                ((TextView)findViewById(R.id.tv_trailer_plate_no_val)).setText(trailerInfo.getPlateNumber());
                ((TextView)findViewById(R.id.tv_trailer_country_name_val)).setText(trailerInfo.getCountry());
                ((TextView)findViewById(R.id.tv_trailer_state_name_val)).setText(trailerInfo.getStateCode());

            } else {
                ((TextView) findViewById(R.id.ac_tv_trailer_no)).setText(this.commonString);
                isValidTrailerNo = false;
            }
            enableCanadaFields();
            List<String> trailers = new ArrayList<>();
            trailers = appController.tractorTrailerDao.getAllTruckNosByVehicleType("Trailer");
            trailerNos = trailers.toArray(new String[0]);

            trailerNoAdapter = new ArrayAdapter<String>(this, R.layout.auto_complete_text_layout,
                    trailerNos != null ? trailerNos : new String[0]);
            trailerNoACTV = (AutoCompleteTextView) findViewById(R.id.ac_tv_trailer_no);
            // This watcher is added after the saved text is restored, so it does not fire for the
            // restore. Unlike the new-form watcher, it also runs a lookup for empty text.
            trailerNoACTV.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    refreshTrailerNo();
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String obj = s.toString();
                    checkTrailerNo(obj);
               }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            trailerNoACTV.setThreshold(1);
            trailerNoACTV.setAdapter(trailerNoAdapter);

            try {
                ((TextView) findViewById(R.id.et_remarks)).setText(formData.getString("remarks"));
            } catch (JSONException e) {
                ErrorLog.mErrorLog(e);
            }

            // Sets acessoryType as a side effect, which loadAccessories then uses as the list
            // heading.
            String acc = getVehicleType(vehicleType);
            this.commonString = null;
            try {
                // "accessoriesName" holds the "~"-separated selection string that
                // compareAccessoryList parses.
                this.commonString = formData.getString("accessoriesName");
            } catch (JSONException e) {
                ErrorLog.mErrorLog(e);
            }

            loadAccessories(acc, true, commonString);

            try {
                this.commonString = formData.getString("tpatAccessory");
            } catch (JSONException e) {
                ErrorLog.mErrorLog(e);
            }

            loadTpatAccessories(this.commonString);

            final RadioGroup status = (RadioGroup) findViewById(R.id.rg_defect_status);
            // The flag must stay up while all three status checks run, so that a switch away from
            // "satisfactory" does not clear the restored ticks.
            isLoadingDefectStatus = true;
            try {
                if (formData.has("defectStatus")
                        && formData.getString("defectStatus").equals("0")) {
                    status.check(R.id.rb_need_not_crt);
                }
            } catch (JSONException e) {
                ErrorLog.mErrorLog(e);
            }
            try {
                if (formData.has("defectStatus")
                        && formData.getString("defectStatus").equals("1")) {
                    status.check(R.id.rb_corrected);
                }
            } catch (JSONException e) {
                ErrorLog.mErrorLog(e);
            }
            try {
                if (formData.has("defectStatus")
                        && formData.getString("defectStatus").equals("2")) {
                    status.check(R.id.rb_satisfactory);
                }
            } catch (JSONException e) {
                ErrorLog.mErrorLog(e);
            }
            isLoadingDefectStatus = false;

            try {
                // A signature that cannot be decoded yields a null bitmap, so the driver has to
                // sign again before submitting.
                if (formData.has("driverSignature") && formData.getString("driverSignature") != null) {
                    ((ImageView) findViewById(R.id.iv_driver_sign)).setImageBitmap(
                            stringToBitmap(formData.getString("driverSignature")));
                }
            } catch (JSONException e) {
                ErrorLog.mErrorLog(e);
            }

            // The coordinates are taken afresh from the current position, not from the stored
            // record.
            latitude = appController.getObdController().getStreaming()? appController.getObdController().getLat()
                    : FusedLatLongConnect.getLatitude();
            longitude = appController.getObdController().getStreaming()? appController.getObdController().getLon()
                    : FusedLatLongConnect.getLongitude();
        }

        setDeclaration(getDriverName(), getVehicleType(vehicleType));
        findViewById(R.id.btn_driver_sign).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSignatureActivity();
            }
        });


    }

    private Bitmap stringToBitmap(String encodedString) {
        try {
            // Base64.decode throws IllegalArgumentException on malformed input, which becomes null
            // here; decodeByteArray also returns null for bytes that are not an image.
            byte[] encodeByte = Base64.decode(encodedString, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * Parses the selection format "id~id-point,point": for example, "3-10,11~5" ticks accessory 3
     * with inspection points 10 and 11, and accessory 5 with no points. A null or empty selection
     * returns acc unchanged.
     */
    private ArrayList<JSONObject> compareAccessoryList(String selectedList, ArrayList<JSONObject> acc) {
        ArrayList<JSONObject> modifiedList = null;
        if (selectedList != null && selectedList.length() != 0) {
            // "\\~" is a regex matching a literal tilde.
            String[] selectedAccessories = selectedList.split("\\~");
            modifiedList = new ArrayList<>();
            for (int i = 0; i < acc.size(); i++) {
                JSONObject obj = acc.get(i);
                Log.d(Common.LOG_TAG, "Original Accessory: " + obj.toString());
                try {
                    String accName = obj.getString("accessoryId");
                    for (String s : selectedAccessories) {
                        String[] singleArray = s.split("-");
                        if (singleArray[0].equals(accName)) {
                            obj.put("checked", true);
                            // Inspection points are ticked only when the entry has exactly one "-"
                            // part and the accessory has an "inspectionPoints" key.
                            if (singleArray.length == 2 && obj.has("inspectionPoints")) {
                                String[] inspectionPoitsArray = singleArray[1].split(",");
                                // getString followed by new JSONArray reads the points whether
                                // they are stored as text or as an array; the ticked copy is put
                                // back as a JSONArray.
                                JSONArray newarray = new JSONArray(obj.getString("inspectionPoints"));
                                JSONArray jNewarray = new JSONArray();
                                for (int j = 0; j < newarray.length(); j++) {
                                    JSONObject jsonObject = (JSONObject) newarray.get(j);
                                    String inspectionId = jsonObject.getString("inspectionId");
                                    for (String ss : inspectionPoitsArray) {
                                        if (ss.equals(inspectionId)) {
                                            jsonObject.put("checked", true);
                                        }
                                    }
                                    jNewarray.put(jsonObject);
                                }
                                obj.put("inspectionPoints", jNewarray);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Every accessory is kept in its original order, whether it matched or not.
                modifiedList.add(obj);
            }
            printAccessories(modifiedList);
        } else {
            modifiedList = acc;
        }
        return modifiedList;
    }

    private ArrayList<JSONObject> compareTpatAccessoryList(String selectedList, ArrayList<JSONObject> acc) {
        if (selectedList != null && selectedList.length() != 0) {
            // TPAT selections are plain ids joined by "~", such as "1~4"; the inner loop stops at
            // the first match.
            String[] selctedAcc = selectedList.split("\\~");
            ArrayList<JSONObject> listTPAT = new ArrayList<>();
            for (int i = 0; i < acc.size(); i++) {
                JSONObject obj = acc.get(i);
                try {
                    String accName = obj.getString("accessoryId");
                    for (String s : selctedAcc) {
                        if (s.equals(accName)) {
                            obj.put("checked", true);
                            break;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                listTPAT.add(obj);
            }
            return listTPAT;
        }
        return acc;
    }

    /**
     * Resets every input, colour and visibility on the form to the state of a new report.
     */
    private void clearForm() {
        Log.i(Common.LOG_TAG, "Entering " + className + " - clearForm");

        ((RadioGroup) findViewById(R.id.rg_trip_type)).clearCheck();
        ((TextView) findViewById(R.id.tv_date_value)).setText(R.string.choose_date);
        ((TextView) findViewById(R.id.et_odo_mtr)).setText("");

        ((TextView) findViewById(R.id.ac_tv_trailer_no)).setText("");
        ((TextView) findViewById(R.id.et_remarks)).setText("");

        ((TextView) findViewById(R.id.et_odo_mtr)).setError(null);
        ((TextView) findViewById(R.id.ac_tv_trailer_no)).setError(null);
        ((TextView) findViewById(R.id.et_remarks)).setError(null);
        ((AutoCompleteTextView) findViewById(R.id.ac_tv_trailer_no)).setError(null);
        ((RadioGroup) findViewById(R.id.rg_defect_status)).clearCheck();
        findViewById(R.id.tv_err_msg_dvir).setVisibility(View.GONE);
        int colorDefault = Common.getColorFromAttr(this, R.attr.textDefaultColor);
        ((RadioButton) findViewById(R.id.rb_pre_trip)).setTextColor(colorDefault);
        ((RadioButton) findViewById(R.id.rb_post_trip)).setTextColor(colorDefault);
        ((RadioButton) findViewById(R.id.rb_roadside)).setTextColor(colorDefault);
        ((RadioButton) findViewById(R.id.rb_roadside)).setTextColor(colorDefault);

        ((TextView) findViewById(R.id.tv_date_value)).setTextColor(colorDefault);
        ((RadioButton) findViewById(R.id.rb_satisfactory)).setTextColor(colorDefault);
        ((RadioButton) findViewById(R.id.rb_corrected)).setTextColor(colorDefault);
        ((RadioButton) findViewById(R.id.rb_need_not_crt)).setTextColor(colorDefault);

        ((Button) findViewById(R.id.btn_submit)).setText(R.string.dvir_submit);

        findViewById(R.id.tv_accessory_heading).setVisibility(View.GONE);
        findViewById(R.id.lv_accessories).setVisibility(View.GONE);

        findViewById(R.id.tv_fab_accessory).setVisibility(View.GONE);
        findViewById(R.id.tv_fab_tpat).setVisibility(View.GONE);
        findViewById(R.id.fab_tpat).setVisibility(View.GONE);
        findViewById(R.id.tv_fab_accessory).setVisibility(View.GONE);
        findViewById(R.id.fab_accessory).setVisibility(View.GONE);

        findViewById(R.id.lv_ctpat_accessories).setVisibility(View.GONE);
        findViewById(R.id.tv_tpat_heading).setVisibility(View.GONE);

        findViewById(R.id.tv_accessory_heading).setVisibility(View.GONE);
        findViewById(R.id.lv_accessories).setVisibility(View.GONE);

        ((CheckBox) findViewById(R.id.cb_ctpat)).setChecked(false);
        // The CTPAT checkbox stays hidden until a trip type is chosen.
        findViewById(R.id.cb_ctpat).setVisibility(View.GONE);
        isFabCTPAT = true;

        findViewById(R.id.fab_tpat)
                .setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorRed)));
        ((TextView) findViewById(R.id.tv_fab_tpat))
                .setTextColor(getResources().getColor(R.color.colorRed));

        findViewById(R.id.fab_accessory)
                .setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorRed)));
        ((TextView) findViewById(R.id.tv_fab_accessory))
                .setTextColor(getResources().getColor(R.color.colorRed));

        // Nulling both shared lists makes loadAccessories and the CTPAT listener reload them from
        // the database next time.
        DvirTpatAccssoryAdapter.tpatAccessory = null;
        DvirAccessoryListAdapter.accessoryList = null;

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - clearForm");
    }

    public void showDatePickerDialog(View v) {
        DatePickerFragment datePicker = new DatePickerFragment();
        datePicker.setAppController(appController, this, (TextView) v);
        datePicker.setCancelable(false);
        // The bounds are computed after show() but are attached before the fragment transaction
        // runs.
        datePicker.show(getSupportFragmentManager(), "datePicker");

        Bundle bunDate = new Bundle();
        bunDate.putInt("viewId", v.getId());
        bunDate.putBoolean("setMinDate", true);
        bunDate.putBoolean("setMaxDate", true);
        // The upper bound is the current time plus the home-terminal offset and
        // Calculation.getOffSet.
        long max = Calendar.getInstance().getTimeInMillis()
                + Calculation.getHomeTerminalOffset(appController)
                + Calculation.getOffSet();
        bunDate.putLong("maxDate", max);
        // A day is 86,400,000 ms; with the default 7 days, the lower bound is 604,800,000 ms
        // before the upper bound.
        long day = 24 * 60 * 60 * 1000L;
        long numDays = 7;
        // The window length comes from the active rule's getWeekDays when a rule is loaded.
        if (appController.getVc() != null && appController.getVc().getRule() != null) {
            numDays = appController.getVc().getRule().getWeekDays();
        }
        long min = max - day * numDays;
        bunDate.putLong("minDate", min);
        // The picker opens on the date already shown, unless the view is empty or shows the
        // click-to-choose text.
        if (((TextView) v).getText().length() > 0
                && (!((TextView) v).getText().equals(getResources().getString(R.string.click_to_choose)))) {
            bunDate.putString("currentDate", ((TextView) v).getText().toString());

        } else {
            bunDate.putString("currentDate", "");

        }
        datePicker.setArguments(bunDate);
    }

    /**
     * Maps a vehicle type to a schedule code: Bus gives "SCHEDULE2", TPAT gives "TPAT", and Truck,
     * Trailer and anything else give "SCHEDULE1". It also sets acessoryType to the matching label.
     * The argument must not be null, because a String switch throws NullPointerException on null.
     */
    private String getVehicleType(String acsessoryType) {
        commonString = null;
        acessoryType = null;
        switch (acsessoryType) {
            case "Truck":
                commonString = "SCHEDULE1";
                acessoryType = getResources().getString(R.string.dvir_schedule1);
                break;
            case "TPAT":
                commonString = "TPAT";
                acessoryType = "TPAT";
                break;
            case "Trailer":
                commonString = "SCHEDULE1";
                acessoryType = getResources().getString(R.string.dvir_schedule1);
                break;
            case "Bus":
                commonString = "SCHEDULE2";
                acessoryType = getResources().getString(R.string.dvir_schedule2);
                break;
            default:
                commonString = "SCHEDULE1";
                acessoryType = getResources().getString(R.string.dvir_schedule1);
                break;
        }
        return commonString;
    }

    /**
     * Builds the selection string that compareAccessoryList parses, such as "3-10,11~5". The
     * result is empty when nothing is ticked or the shared list is null.
     */
    private StringBuilder getSelectedAccessories() {
        StringBuilder builder = new StringBuilder();
        if (DvirAccessoryListAdapter.accessoryList != null && DvirAccessoryListAdapter.accessoryList.size() > 0) {
            for (int i = 0; i < DvirAccessoryListAdapter.accessoryList.size(); i++) {
                JSONObject obj = DvirAccessoryListAdapter.accessoryList.get(i);
                JSONArray array = null;
                String accName = null;
                StringBuilder inspectionPoints = new StringBuilder();
                try {
                    // An item without a "checked" key throws here; the error is logged and the
                    // item is included only if one of its points is ticked.
                    if (obj.getBoolean("checked")) {
                        accName = obj.getString("accessoryId");
                    }
                } catch (JSONException e) {
                    ErrorLog.mErrorLog(e);
                }
                try {
                    array = new JSONArray(obj.getString("inspectionPoints"));
                    if (array.length() > 0) {
                        for (int iRow = 0; iRow < array.length(); iRow++) {
                            JSONObject jsonObject = (JSONObject) array.get(iRow);
                            // A ticked inspection point includes its accessory even when the
                            // accessory itself is unticked.
                            if (jsonObject.getBoolean("checked")) {
                                accName = obj.getString("accessoryId");
                                inspectionPoints.append(jsonObject.getString("inspectionId")).append(",");
                            }
                        }
                    }
                } catch (JSONException e) {
                    ErrorLog.mErrorLog(e);
                }
                // The trailing comma is removed, so "10,11," becomes "10,11".
                if (inspectionPoints.length() != 0 && inspectionPoints.charAt(inspectionPoints.length() - 1) == ',') {
                    inspectionPoints.deleteCharAt(inspectionPoints.length() - 1);
                }
                if ((accName != null) && (inspectionPoints.length() != 0)) {
                    builder.append(accName).append("-")
                            .append(inspectionPoints.toString()).append("~");
                } else if ((accName != null) && (inspectionPoints.length() == 0)) {
                    // An accessory with no ticked points is written as its bare id.
                    builder.append(accName).append(inspectionPoints.toString()).append("~");
                }
            }
            // The trailing tilde is removed, so "3-10,11~5~" becomes "3-10,11~5".
            if (builder.length() != 0 && builder.charAt(builder.length() - 1) == '~') {
                builder.deleteCharAt(builder.length() - 1);
            }
        }
        return builder;
    }

    /**
     * Returns the ids of ticked TPAT items joined by "~", such as "1~4", or an empty string.
     */
    private StringBuilder getSelectedTPATAccessory() {
        StringBuilder builder = new StringBuilder();
        if (DvirTpatAccssoryAdapter.tpatAccessory != null && DvirTpatAccssoryAdapter.tpatAccessory.size() > 0) {
            for (int i = 0; i < DvirTpatAccssoryAdapter.tpatAccessory.size(); i++) {
                JSONObject obj = DvirTpatAccssoryAdapter.tpatAccessory.get(i);
                try {
                    if (obj.getBoolean("checked")) {
                        builder.append(obj.getString("accessoryId")).append("~");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (builder.length() != 0 && builder.charAt(builder.length() - 1) == '~') {
                builder.deleteCharAt(builder.length() - 1);
            }
        }
        return builder;
    }

    /**
     * method to get UserDbHelper instance
     *
     * @return UserDbHelper
     */
    private UserDbHelper getUserDbHelper() {
        // Created on first use and then reused for the activity's lifetime.
        if (userDbHelper == null) {
            userDbHelper = new UserDbHelper(appController);
        }
        return userDbHelper;
    }

    /**
     * method to get DvirDbHelper instance
     *
     * @return DvirDbHelper
     */
    private DvirDbHelper getDvirDbHelper() {
        if (dvirDbHelper == null) {
            dvirDbHelper = new DvirDbHelper(appController);
        }
        return dvirDbHelper;
    }

    /**
     * method to get LoginApiNew instance
     *
     * @return LoginApiNew
     */
    private LoginApiNew getLoginApi() {
        if (loginApi == null) {
            loginApi = new LoginApiNew(appController);
        }
        return loginApi;
    }

    /**
     * method to get DvirAccessoryAdapter instance
     *
     * @return DvirAccessoryAdapter
     */
    private DvirAccessoryAdapter getDvirAccessoryAdapter() {
        if (dvirAccessoryAdapter == null) {
            dvirAccessoryAdapter = new DvirAccessoryAdapter(appController);
        }
        return dvirAccessoryAdapter;
    }

    /**
     * Builds 15 fixed TPAT entries in three groups: indices 0–5, 6–11 and 12–14. The first entry
     * of each group gets the type "TPAT-Tractor", "TPAT-Trailer" or "TPAT-Trailer cont'd", and the
     * rest get "TPAT". All entries share one empty inspectionPoints array.
     */
    private ArrayList<JSONObject> getTPAT() {
        ArrayList<JSONObject> TPAT = new ArrayList<>();
        String[] accesories = {
                "Bumber/Tires/Rims",
                "Doors/Tool Compartments, Battery Box/Air Breather",
                "Fuel Tanks/Interior Cab",
                "Compartments/Sleeper",
                "Fairing/Roof",
                "5th Wheel Area",
                "Check Natural Compartments",
                "Skid Plate",
                "Exterior - Front/Sides",
                "Rear Bumper",
                "Doors/Floof",
                "Front Wall/Left Side/Right Side",
                "Ceiling/Roof Inside & Outside",
                "Doors Outside/Undercarriage",
                "ABS Light"
        };
        String[] tpatType = {
                "Tractor", "Trailer", "Trailer cont'd"
        };
        String[] accIds = {
            "1", "2", "3", "4", "5", "6", "7", "8", "9", "10",
                "11", "12", "13", "14", "15", "16"
        };
        JSONArray inspectionPoints = new JSONArray();
        // Only the first 15 of the 16 ids are used.
        for (int i = 0; i < 6; i++) {
            JSONObject tempAcc = new JSONObject();
            try {
                tempAcc.put("accessoryId", accIds[i]);
                tempAcc.put("companyId", "97897");
                tempAcc.put("accessoryName", accesories[i]);
                tempAcc.put("vehicleType", i == 0 ? "TPAT" + "-" + tpatType[0] : "TPAT");
                tempAcc.put("checked", false);
                tempAcc.put("inspectionPoints", inspectionPoints);
                TPAT.add(tempAcc);
            } catch (JSONException e) {
                ErrorLog.mErrorLog(e);
            }
        }
        for (int i = 6; i < 12; i++) {
            JSONObject tempAcc = new JSONObject();
            try {
                tempAcc.put("accessoryId", accIds[i]);
                tempAcc.put("companyId", "97897");
                tempAcc.put("accessoryName", accesories[i]);
                tempAcc.put("vehicleType", i == 6 ? "TPAT" + "-" + tpatType[1] : "TPAT");
                tempAcc.put("checked", false);
                tempAcc.put("inspectionPoints", inspectionPoints);
                TPAT.add(tempAcc);
            } catch (JSONException e) {
                ErrorLog.mErrorLog(e);
            }
        }
        for (int i = 12; i < 15; i++) {
            JSONObject tempAcc = new JSONObject();
            try {
                tempAcc.put("accessoryId", accIds[i]);
                tempAcc.put("companyId", "97897");
                tempAcc.put("accessoryName", accesories[i]);
                tempAcc.put("vehicleType", i == 12 ? "TPAT" + "-" + tpatType[2] : "TPAT");
                tempAcc.put("checked", false);
                tempAcc.put("inspectionPoints", inspectionPoints);
                TPAT.add(tempAcc);
            } catch (JSONException e) {
                ErrorLog.mErrorLog(e);
            }
        }
        System.out.println("TPAT: " + TPAT.toString());
        return TPAT;
    }

    /**
     * Ticks each accessory whose "accessory_name" equals one of the given names after trimming and
     * lower-casing, so " Mirrors" matches "mirrors". Every item is kept, ticked or not.
     */
    @Deprecated
    private ArrayList<JSONObject> compareAccessories(String[] accessories, ArrayList<JSONObject> acc) {
        ArrayList<JSONObject> modifiedList = new ArrayList<>();
        for (int i = 0; i < acc.size(); i++) {
            JSONObject obj = acc.get(i);
            String accName = "";
            try {
                accName = obj.getString("accessory_name");
            } catch (JSONException e) {
                ErrorLog.mErrorLog(e);
            }
            for (String s : accessories) {
                if (s.toLowerCase().trim().equals(accName.toLowerCase().trim())) {
                    obj.remove("checked");
                    try {
                        obj.put("checked", true);
                    } catch (JSONException e) {
                        ErrorLog.mErrorLog(e);
                    }
                    break;
                }
            }
            modifiedList.add(obj);
        }
        return modifiedList;
    }

    /**
     * Builds ten sample objects from the first ten names in accs and prints each one.
     */
    private void test() {
        String[] accs = {
                "light",
                "break",
                "mirrors",
                "jack",
                "tyre",
                "compressor",
                "ball",
                "bat",
                "stump",
                "pad",
                "out",
                "catch"
        };
        String[] incoming = {
                "break",
                "pad"
        };
        ArrayList<JSONObject> fullAcc = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("accessory_id", i);
                obj.put("company_id", 300);
                obj.put("accessory_name", accs[i]);
                obj.put("accessory_type", "semi");
                obj.put("active_status", true);
                obj.put("vehicle_type", "AV");
                obj.put("checked", false);
                fullAcc.add(obj);
            } catch (JSONException e) {
                ErrorLog.mErrorLog(e);
            }
        }
        for (int i = 0; i < fullAcc.size(); i++) {
            JSONObject obj = fullAcc.get(i);
            System.out.println("Original: " + obj.toString());


            System.out.println("final: " + obj.toString());
        }
    }

    /**
     * Joins the names of ticked items with "~" and stores them under key, for example "a~b".
     * Nothing is stored when no item is ticked.
     */
    @Deprecated
    private void getGridData(JSONObject formData, String key, ArrayList<JSONObject> acc) throws JSONException {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);

        StringBuilder sb = new StringBuilder();
        for (JSONObject obj : acc) {
            if (obj.has("checked") && obj.getBoolean("checked")) {
                String accName = obj.getString("accessory_name");
                sb.append(accName).append("~");
            }
        }
        // The last character is the trailing tilde, so "a~" becomes "a".
        if (sb.length() > 1) {
            formData.put(key, new StringBuilder(sb.substring(0, sb.length() - 1)));
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
    }

    /**
     * Attaches a new accessory adapter to the grid; no data is loaded into it here.
     */
    @Deprecated
    private void setGridData() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);

        semiAccessories = new DvirAccessoryAdapter(this);
        GridView gridView = (GridView) findViewById(R.id.gd_semi_accessories);
        gridView.setAdapter(semiAccessories);
        DvirDbHelper dbHelper = new DvirDbHelper(appController);

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
    }

    @Deprecated
    private void setGridData(ArrayList<JSONObject> semi, ArrayList<JSONObject> trailer) {
        semiAccessories = new DvirAccessoryAdapter(this);
        GridView gdSemi = (GridView) findViewById(R.id.gd_semi_accessories);
        gdSemi.setAdapter(semiAccessories);
    }

    /**
     * Publishes obj as the adapter's shared list, then sizes the grid so that every row is
     * visible.
     */
    @Deprecated
    private void addGridData(GridView gridView, DvirAccessoryAdapter adapter, ArrayList<JSONObject> obj) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);

        DvirAccessoryAdapter.accessoryList = obj;

        adapter.notifyDataSetChanged();

        Resources r = getResources();
        int screenWidth = Calculation.getScreenWidth(this);
        float screenPixelsNeeded = (float) Calculation.dpToPx(getResources(), 150);
        // Columns are the screen width divided by 150 dp in pixels; for example, 1080 px at
        // density 3 gives 1080 / 450, truncated to 2.
        int numberOfColumns = (int) (screenWidth / screenPixelsNeeded);

        gridView.setNumColumns(numberOfColumns);
        // The height is 40 dp per row, with one row added; for example, 5 items in 2 columns give
        // 5 / 2 + 1 = 3 rows, or 120 dp.
        float px = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 40, r.getDisplayMetrics()
        ) * (adapter.getCount() / numberOfColumns + 1);

        ViewGroup.LayoutParams gridViewLayoutParams = gridView.getLayoutParams();
        gridViewLayoutParams.height = (int) px;
        gridView.setLayoutParams(gridViewLayoutParams);

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
    }

    /**
     * Logs each compared accessory; a null or empty list logs nothing.
     */
    private void printAccessories(ArrayList<JSONObject> obj) {
        if (obj != null && obj.size() > 0) {
            for (int i = 0; i < obj.size(); i++) {
                JSONObject object = obj.get(i);
                Log.i(Common.LOG_TAG, "Compared Accessories---> " + object.toString());
            }
        }
    }

    /**
     * Reads the part before the first ";" and takes the text after its ":" as a comma list, so
     * "Semi:a,b;Trailer:c" gives ["a", "b"].
     */
    @Deprecated
    private String[] getSemiAccessories(String obj) {
        String[] semi = obj.split(";");
        if (semi[0] != null) {
            String[] single = semi[0].split(":");
            if (single[1] != null) {
                String semiAcc = single[1];
                if (semiAcc.contains(",")) {
                    String[] dbMiniAccessories = semiAcc.split(",");
                    return dbMiniAccessories;
                } else {
                    String[] dbMiniAccessories = {semiAcc};
                    return dbMiniAccessories;
                }
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    @Deprecated
    private String[] getTrailerAccessories(String obj) {
        String trailerToCheck = obj;
        // Without a "Semi:" prefix, a ";" is prepended so the trailer part lands at index 1;
        // "Trailer:c,d" gives ["c", "d"], and "Semi:a;Trailer:c" gives ["c"].
        if (!trailerToCheck.contains("Semi:")) {
            trailerToCheck = ";" + trailerToCheck;
        }
        String[] trailer = trailerToCheck.split(";");
        if (trailer[1] != null) {
            String[] single = trailer[1].split(":");
            if (single[1] != null) {
                String trailerAcc = single[1];
                if (trailerAcc.contains(",")) {
                    String[] dbMiniAccessories = trailerAcc.split(",");
                    return dbMiniAccessories;
                } else {
                    String[] dbMiniAccessories = {trailerAcc};
                    return dbMiniAccessories;
                }
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * A driver record without "ruleId" leaves the roadside option's visibility unchanged.
     */
    private void enableCanadaFields() {
        try {
            ((RadioButton) findViewById(R.id.rb_roadside)).setVisibility(
                    appController.getDriverDetails().getString("ruleId").startsWith("CA") ?
                            View.VISIBLE : View.GONE
            );
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
