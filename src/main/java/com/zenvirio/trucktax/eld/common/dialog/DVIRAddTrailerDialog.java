/*
 * Builds and shows a pop-up form for adding a trailer: it loads the stored trailer numbers,
 * inflates the form into the shared pop-up body, wires the country and state spinners and the
 * buttons, and writes a new fleet record on save. The trailer number list is loaded before the
 * listeners are wired, because both the typing check and the save-time validation read it. The
 * spinner listeners keep the country and state choices in fields, and the save step reads those
 * fields; null means nothing was chosen. A sync starts only when the fleet handler reports the new
 * trailer as stored.
 */
package com.zenvirio.trucktax.eld.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.common.util.ArrayUtils;
import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.activity.DvirActivity;
import com.zenvirio.trucktax.eld.common.Constants;
import com.zenvirio.trucktax.eld.db.loadSheet.handler.FleetHandler;
import com.zenvirio.trucktax.eld.db.loadSheet.handler.StateHandler;
import com.zenvirio.trucktax.eld.form.FleetForm;

import java.util.ArrayList;

/**
 * <h>Pop up Dialog for adding trailer</h>
 */
public class DVIRAddTrailerDialog {
    private AppController appController;
    private TextView tvHeader,tvStateLabel;
    private Spinner spinCountry, spinState;
    private EditText etTrailerNo,etTrailerPlateNo,etTrailerVin;
    private Button btnCancel,btnSave;
    private Activity activity;
    /**
     * Trailer numbers already stored, loaded once per showDialog call; both duplicate checks
     * compare against this array, so trailers added elsewhere while the dialog is open are not
     * seen.
     */
    private String[] trailerNos;
    private String[] state;
    /**
     * Null means no choice; the "SELECT" entry of the country spinner is turned into null before
     * the save step reads it.
     */
    private String selectedCountry = null,selectedState = null;

    public DVIRAddTrailerDialog(Activity activity, AppController appController) {
        this.appController = appController;
        this.activity = activity;
    }

    // Method to show dialog
    public void showDialog() {
        Dialog dialog = appController.getCommon().createPopLayout("");
        // Passing pop_body as the root attaches the trailer form straight into the pop-up body, so
        // no addView call follows.
        View child = LayoutInflater.from(this.activity).inflate(R.layout.add_trailer_layout,((ViewGroup) dialog.findViewById(com.eldmandate.eld.R.id.pop_body)));
        getTrailerNoList();
        declareViews(dialog,child);
        defineViews(dialog);

        // The dialog is shown only while the activity holds window focus; otherwise the built
        // dialog is dropped unshown, and any exception from show is swallowed.
        if (activity != null && activity.hasWindowFocus()) {
            if (!dialog.isShowing()) {
                try {
                    dialog.show();
                } catch (Exception e) {
                }
            }
        }
    }
    // Method to get list of Trailer No
    private void getTrailerNoList() {
        FleetHandler fleetHandler = new FleetHandler(appController);
        /* Get List of Trailer. */
        trailerNos = fleetHandler.getVehicleNoByType("Trailer");
    }
    // Method for initialize views
    private void declareViews(Dialog dialog, View view) {
        tvHeader = dialog.findViewById(com.eldmandate.eld.R.id.pop_header_text);
        spinCountry = view.findViewById(R.id.spin_country);
        spinState = view.findViewById(R.id.spin_state);
        tvStateLabel = view.findViewById(R.id.tv_state_label);
        etTrailerNo = view.findViewById(R.id.et_trailer_no);
        etTrailerPlateNo = view.findViewById(R.id.et_trailer_plate_no);
        etTrailerVin = view.findViewById(R.id.et_vin);
        btnCancel = view.findViewById(R.id.btn_cancel);
        btnSave = view.findViewById(com.eldmandate.eld.R.id.btn_save);
    }
    // Method for define view with object
    private void defineViews(Dialog dialog) {
        tvHeader.setText(R.string.lbl_add_trailer);
        // Click on cancel button and finish dialog
        btnCancel.setOnClickListener(view -> {
            dialog.dismiss();
        });
        // Load Countries
        ArrayAdapter<String> spnCountryAdapter = new ArrayAdapter<String>(activity, R.layout.spinner_single_text,Constants.COUNTRIES);
        spnCountryAdapter.setDropDownViewResource(R.layout.spinner_single_text);
        spinCountry.setAdapter(spnCountryAdapter);
        spinCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedCountry = String.valueOf(parent.getItemAtPosition(position));
                StateHandler stateHandler = new StateHandler();
                ArrayList<StateHandler.Country> listCountries = stateHandler.getCountryList();
                // Spinner entries are expected to sit one ahead of the handler's country list,
                // with "SELECT" first, so picking spinner position 2 reads listCountries.get(1).
                // The activity must be a DvirActivity, since the cast supplies the state array.
                // For "SELECT" the state spinner gets a single blank entry.
                state = selectedCountry.equals("SELECT") ? new String[]{""} : ((DvirActivity) activity).getStateArray(listCountries.get(position - 1));
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(activity, R.layout.spinner_single_text, state);
                dataAdapter.setDropDownViewResource(R.layout.spinner_single_text);
                spinState.setAdapter(dataAdapter);
                selectedCountry = (selectedCountry != null
                        && !selectedCountry.equals("SELECT"))
                        ? selectedCountry : null;
                // A state kept from an earlier pick survives a country change until the state
                // spinner reports a new selection; it is cleared here only when the country goes
                // back to "SELECT".
                selectedState = selectedCountry != null
                        ? selectedState : null;

                // The state listener is reattached on each country change and reads the current
                // selectedCountry, so a state picked while the country is "SELECT" is stored as
                // null.
                spinState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        selectedState = String.valueOf(parent.getItemAtPosition(position));
                        selectedState = selectedCountry == null ? null : selectedState;
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Add Text change listener to trailer No and check with previous trailer no list
        etTrailerNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String number = s.toString();

                /* Checking Trailer No Already Exists Or Not*/
                if (ArrayUtils.contains(trailerNos, number)) {
                    etTrailerNo.setError("Trailer number already exists");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Click on save button and validate values
        btnSave.setOnClickListener(view -> {
            validateForm(dialog);
        });
    }
    // Method to validate values
    private void validateForm(Dialog dialog) {
        // Every check runs even after one fails, so each bad field shows its error at once; the
        // empty-number check runs after the duplicate check, so its message replaces the duplicate
        // message on the same field.
        boolean isErrorEnable = false;
        String number = etTrailerNo.getText().toString().trim();
        String plateNo = etTrailerPlateNo.getText().toString().trim();
        String vInNo = etTrailerVin.getText().toString().trim();
        if (ArrayUtils.contains(trailerNos, number)) {
            etTrailerNo.setError("Trailer number already exists");
            isErrorEnable = true;
        }
        if (number.length() == 0) {
            etTrailerNo.setError("Please enter trailer no.");
            isErrorEnable = true;
        }

        if (plateNo.trim().length() == 0) {
            etTrailerPlateNo.setError("Please enter plate no.");
            isErrorEnable = true;
        }
        // VIN is optional: an empty value passes, while a non-empty value shorter than 17
        // characters, e.g. 12, is rejected.
        if (vInNo.length() != 0) {
            if (vInNo.length() < 17) {
                etTrailerVin.setError("VIN length must be 17 characters");
                isErrorEnable = true;
            }
        }

        // Save data into Database if there is no error

        if (!isErrorEnable) {

            // Save Trailer details into Database to create new Trailer.
            FleetForm fleetForm = new FleetForm();
            fleetForm.setTruckNo(number);
            fleetForm.setPlateNo(plateNo);
            fleetForm.setVin(vInNo);
            // An unchosen country or state is stored as an empty string rather than null.
            fleetForm.setCountryCode(selectedCountry == null ? "" : selectedCountry);
            fleetForm.setStateName(selectedState == null ? "" : selectedState);
            fleetForm.setVehicleType("Trailer");
            FleetHandler fleetHandler = new FleetHandler(appController);
            // Sync starts only if the handler reports the row saved, but the dialog closes either
            // way once validation has passed.
            boolean isUpdated = fleetHandler.saveFleetInfo(fleetForm);
            if (isUpdated) {
                appController.initiateSyncProcess();
            }
            dialog.dismiss();
        }
    }
}
