/*
 * Edits one split of a duty event in a non-cancelable popup and returns the result to
 * SelfInspectionFragmentNew. showDialog inflates the edit layout into the popup body, declareViews
 * binds the widgets, and defineViews fills the status spinner, wires the buttons and the end-time
 * picker, then calls setData to copy values from eventDetails into the fields. On Save, validation
 * checks the end time and comments. When nothing is flagged, getEventDetails reads the fields into
 * a new JSONObject, which is handed to setEventDetails together with the view holder and row view,
 * and the dialog closes.
 */
package com.zenvirio.trucktax.eld.common.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.eldmandate.eld.R;
import com.google.android.material.textfield.TextInputLayout;
import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.activity.fragment.DateTimePickerFragment;
import com.zenvirio.trucktax.eld.activity.fragment.SelfInspectionFragmentNew;
import com.zenvirio.trucktax.eld.common.CommonKt;
import com.zenvirio.trucktax.eld.common.Configurations;
import com.zenvirio.trucktax.eld.common.Constants;
import com.zenvirio.trucktax.eld.common.Format;
import com.zenvirio.trucktax.eld.dbHelper.UserDbHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class SplitEditDialog {
    private AppController appController;
    private Spinner spDutyStatus;
    private TextView tvStartTimeVal, tvEndTimeVal, tvEndTimeLbl, tvHeading;
    private EditText etComments, etLocDesc, etOdometer, etEngHours;
    private Button btnSave, btnCancel;
    private UserDbHelper userDbHelper;
    SelfInspectionFragmentNew.SplitViewHolder splitViewHolder;
    /**
     * Holds the split's incoming values until Save, when getEventDetails replaces it with a new
     * object built from the fields.
     */
    private JSONObject eventDetails;
    private SelfInspectionFragmentNew selfInspectionFragmentNew;
    private View convertView;
    /**
     * Total number of splits, compared with the holder's position so that only the last split's
     * end time opens the picker.
     */
    private int splits;
    private TextInputLayout tilOdometer;

    public SplitEditDialog(AppController appController, SelfInspectionFragmentNew.SplitViewHolder splitViewHolder, JSONObject eventDetails, SelfInspectionFragmentNew selfInspectionFragmentNew, View convertView, int splits) {
        this.appController = appController;
        this.splitViewHolder = splitViewHolder;
        this.eventDetails = eventDetails;
        this.selfInspectionFragmentNew = selfInspectionFragmentNew;
        this.convertView = convertView;
        this.splits = splits;
    }

    public void showDialog() {
        Dialog dialog = appController.getCommon().createPopLayout("");
        // Back and outside taps do not close the popup, so only Cancel or a Save that passes
        // validation dismisses it.
        dialog.setCancelable(false);
        ((ViewGroup) dialog.findViewById(R.id.pop_body)).removeAllViews();
        View body = LayoutInflater.from(appController.getCurrentActivity()).inflate(com.zenvirio.trucktax.eld.R.layout.dialog_split_edit, null);
        ((ViewGroup) dialog.findViewById(R.id.pop_body)).addView(body);
        // Views must be bound before defineViews, which uses every field that declareViews sets.
        declareViews(dialog, body);
        defineViews(dialog);
        // Any exception from show is ignored, so the popup may simply not appear.
        try {
            dialog.show();
        } catch (Exception ignore) {
        }
    }

    private void declareViews(Dialog dialog, View body) {
        tvHeading = dialog.findViewById(R.id.pop_header_text);
        spDutyStatus = body.findViewById(com.zenvirio.trucktax.eld.R.id.sp_duty_status);
        tvStartTimeVal = body.findViewById(com.zenvirio.trucktax.eld.R.id.tv_start_time_val);
        tvEndTimeVal = body.findViewById(com.zenvirio.trucktax.eld.R.id.tv_end_time_val);
        tvEndTimeLbl = body.findViewById(com.zenvirio.trucktax.eld.R.id.tv_end_time_lbl);
        etComments = body.findViewById(com.zenvirio.trucktax.eld.R.id.et_event_comments);
        etLocDesc = body.findViewById(com.zenvirio.trucktax.eld.R.id.et_location_desc);
        etOdometer = body.findViewById(com.zenvirio.trucktax.eld.R.id.et_odometer);
        tilOdometer = body.findViewById(com.zenvirio.trucktax.eld.R.id.til_odometer);
        etEngHours = body.findViewById(com.zenvirio.trucktax.eld.R.id.et_engine_hours);
        btnCancel = body.findViewById(com.zenvirio.trucktax.eld.R.id.btn_cancel);
        btnSave = body.findViewById(R.id.btn_save);
    }

    private void defineViews(final Dialog dialog) {
        tvHeading.setText(com.zenvirio.trucktax.eld.R.string.select_your_duty_status);
        // The status list depends on Configurations.allowDrivingEdit, and both the stored
        // dutyStatus and the saved value are positions in this list.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(appController.getCurrentActivity(), android.R.layout.simple_spinner_item, Configurations.allowDrivingEdit ? Constants.DS_EDIT_AOBRD : Constants.DS_EDIT_ELD);
        adapter.setDropDownViewResource(com.zenvirio.trucktax.eld.R.layout.spinner_single_text2);
        spDutyStatus.setAdapter(adapter);
        tvEndTimeVal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        String measureUnit = CommonKt.getUnitOfMeasureText();
        // The odometer hint is formatted with the current unit-of-measure text.
        tilOdometer.setHint(appController.getString(com.zenvirio.trucktax.eld.R.string.edit_odometer_args, measureUnit));

        tvEndTimeVal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // only the last split's end time can be edited
                if (splitViewHolder.position + 1 == splits) {
                    // position is zero-based, so with 3 splits only position 2 gives 2 + 1 == 3
                    // and opens the picker.
                    openDateTimePicker(v);
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validation(dialog);
            }
        });
        // setData runs last so that the adapter is in place before the spinner selection is set.
        setData();
    }

    private void openDateTimePicker(final View v) {
        DateTimePickerFragment fragment = new DateTimePickerFragment();
        // When a time is picked, the month date is split on "/": the third part becomes the view's
        // tag, which getEndTimeYear reads back, and the first two parts form the shown text. For
        // example, parts a, b and c with 9 hours and 5 minutes give tag c and text "a/b 09:05".
        fragment.setAppController(appController, appController.getCurrentActivity(), (view, hours, minutes) -> {
            int viewId = v.getId();
            String currDate = fragment.getMonthDate();
            String[] dateParts = currDate.split("/");
            v.setTag(dateParts[2]);
            TextView dateTimeView = (TextView) v;
            String dateTime = dateParts[0] + "/" + dateParts[1] + " " + Format.twoDigitWholeNumber.format(hours) + ":" + Format.twoDigitWholeNumber.format(minutes);
            dateTimeView.setText(dateTime);
            TextView tv = v.getRootView().findViewById(viewId);
            dateTime = dateParts[0] + "/" + dateParts[1] + " " + Format.twoDigitWholeNumber.format(hours) + ":" + Format.twoDigitWholeNumber.format(minutes);
            tv.setText(dateTime);
            // Resets the end-time label to white, clearing the yellow mark that validation sets
            // for an unset end time.
            tvEndTimeLbl.setTextColor(ContextCompat.getColor(appController, com.zenvirio.trucktax.eld.R.color.colorWhite));
        });
        try {
            Bundle args = new Bundle();
            // The picker opens on the split's start time and year, with no minimum or maximum
            // date.
            args.putInt("viewId", com.zenvirio.trucktax.eld.R.id.tv_end_time_val);
            args.putString("currentDate", eventDetails.getString("startTime"));
            args.putString("currentYear", eventDetails.getString("startTimeYear"));
            args.putBoolean("setMinDate", false);
            args.putBoolean("setMaxDate", false);
            fragment.setArguments(args);
            fragment.show(appController.getCurrentActivity().getSupportFragmentManager(), "dateTimePicker");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setData() {
        try {
            // The stored dutyStatus is used as the spinner position. Each getter throws on a
            // missing key, so fields after the first missing key keep their inflated contents.
            spDutyStatus.setSelection(eventDetails.getInt("dutyStatus"));
            tvStartTimeVal.setText(eventDetails.getString("startTime"));
            // Years are kept as view tags rather than shown, and the end-time tag is what
            // getEndTimeYear returns on Save.
            tvStartTimeVal.setTag(eventDetails.getString("startTimeYear"));
            tvEndTimeVal.setText(eventDetails.getString("endTime"));
            tvEndTimeVal.setTag(eventDetails.getString("endTimeYear"));
            etComments.setText(eventDetails.getString("eventComments"));
            etLocDesc.setText(eventDetails.getString("locationDesc"));
            etOdometer.setText(eventDetails.getString("odometer"));
            etEngHours.setText(eventDetails.getString("engHours"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void validation(Dialog dialog) {
        boolean isWarningShown = false;
        // "MM/DD HH:MM" is the placeholder for an unset end time, which turns the label yellow
        // instead of saving.
        if (getEndTime().equals("MM/DD HH:MM")) {
            tvEndTimeLbl.setTextColor(ContextCompat.getColor(appController, com.zenvirio.trucktax.eld.R.color.colorYellow));
            isWarningShown = true;
        }
        // Empty comments are allowed, but non-empty ones need at least 4 characters after
        // trimming.
        if (getComments().length() != 0 && getComments().length() < 4) {
            etComments.setError(appController.getString(com.zenvirio.trucktax.eld.R.string.event_comments_length_info));
            isWarningShown = true;
        }

        // If a short comment also has special characters, this error replaces the length message.
        if (getComments().length() != 0 && CommonKt.Companion.hasEditFieldSpecialChar(getComments())) {
            etComments.setError(appController.getString(com.zenvirio.trucktax.eld.R.string.special_char_exception));
            isWarningShown = true;
        }
        // All checks run before this point so every problem is flagged at once, and the fragment
        // is updated and the popup closed only when none was flagged.
        if (!isWarningShown) {

            selfInspectionFragmentNew.setEventDetails(splitViewHolder, getEventDetails(), convertView);
            dialog.dismiss();
        }
    }

    private String getComments() {
        return etComments.getText().toString().trim();
    }

    private String getLocationDesc() {
        return etLocDesc.getText().toString().trim();
    }

    private String getOdometer() {
        return etOdometer.getText().toString().trim();
    }

    private String getEngineHours() {
        return etEngHours.getText().toString().trim();
    }

    private int getDutyStatus() {
        return spDutyStatus.getSelectedItemPosition();
    }

    private String getEndTime() {
        return tvEndTimeVal.getText().toString().trim();
    }

    private String getEndTimeYear() {
        // Returns an empty string when no tag was set.
        return tvEndTimeVal.getTag() != null ? tvEndTimeVal.getTag().toString().trim() : "";
    }


    private JSONObject getEventDetails() {
        // Builds a fresh object, so keys such as startTime and startTimeYear from the loaded
        // details are not carried into the saved result.
        eventDetails = new JSONObject();
        try {
            eventDetails.put("endTime", getEndTime());
            eventDetails.put("endTimeYear", getEndTimeYear());
            eventDetails.put("dutyStatus", getDutyStatus());
            eventDetails.put("eventComments", getComments());
            eventDetails.put("locationDesc", getLocationDesc());
            eventDetails.put("odometer", getOdometer());
            eventDetails.put("engHours", getEngineHours());
        } catch (JSONException e) {
            // A put failure is only logged, and the object is returned with the keys added so far.
            e.printStackTrace();
        }
        return eventDetails;
    }

    private UserDbHelper getUserDbHelper() {
        // Created lazily on the first call and reused after that.
        if (userDbHelper == null)
            userDbHelper = new UserDbHelper(appController);
        return userDbHelper;
    }
}
