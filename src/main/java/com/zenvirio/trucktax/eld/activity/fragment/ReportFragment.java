/*
 * Runs a roadside-inspection report screen inside DashboardActivity. onCreateView inflates the
 * layout, binds the widgets and attaches one shared click listener. The driver then picks web or
 * email submission, enters comments and a location description, and presses send. Send either
 * shows a submission alert dialog, when a stored preference asks for it, or runs sendForm.
 * sendForm validates the fields, builds a JSON payload with the driver id, coordinates and time,
 * and passes it to RoadsideInspectionApi, whose callback updates the status views from the
 * response's status string. The two submission-type flags are shared by the click listener,
 * sendForm and clearFields, and a static instance is reused until onDestroy clears it.
 */
package com.zenvirio.trucktax.eld.activity.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.activity.DashboardActivity;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.CommonKt;
import com.zenvirio.trucktax.eld.common.ErrorLog;
import com.zenvirio.trucktax.eld.common.FusedLatLongConnect;
import com.zenvirio.trucktax.eld.common.dialog.SubmissionAlertDialog;
import com.zenvirio.trucktax.eld.customResources.TextLocation;
import com.zenvirio.trucktax.eld.service.RoadsideInspectionApi;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportFragment extends Fragment {
    private final String className = "ReportFragment";

    DashboardActivity activity;
    private AppController appController;
    private View parentView;
    private EditText etComments, etLocationDesc;
    TextInputLayout llComment, layoutLocDesc;
    private Button btnEmail, btnWeb, btnSend;
    private boolean submissionTypeEmail = false, submissionTypeWeb = false;
    ProgressBar prgBar;
    RelativeLayout layoutPrgBar;
    TextView tvErrMsg;
    Boolean ConnectionAlertShow = true;
    TextLocation tvLocation;
    TextLocation tvLocationAddress;
    View webForm;

    /**
     * Shared instance returned by getInstance; onDestroy sets it back to null so a later call
     * builds a fresh fragment.
     */
    private static ReportFragment mInstance;
    public static boolean isVisible = false;

    /**
     * Synchronized so two threads calling this at once cannot each create their own fragment while
     * mInstance is still null.
     */
    public static synchronized ReportFragment getInstance() {
        if (mInstance == null) {
            mInstance = newInstance();
        }
        return mInstance;
    }

    public static ReportFragment newInstance() {
        return new ReportFragment();
    }

    public ReportFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        parentView = inflater.inflate(R.layout.fragment_report, container, false);
        // appController is set only when the fragment is attached to an activity; sendForm, the
        // click listener and onStart all read it through appController.
        activity = (DashboardActivity) getActivity();
        if (activity != null)
            appController = (AppController) activity.getApplication();
        declareViews();
        return parentView;
    }

    private void declareViews() {
        Thread.currentThread().getStackTrace()[2].getMethodName();
        btnWeb = parentView.findViewById(R.id.btn_web);
        btnEmail = parentView.findViewById(R.id.btn_email);
        webForm = parentView.findViewById(R.id.lyt_form_web);
        etComments = webForm.findViewById(R.id.et_comments);
        llComment = webForm.findViewById(R.id.layout_ti);
        btnSend = webForm.findViewById(R.id.btn_send);
        prgBar = webForm.findViewById(R.id.prg_bar);
        layoutPrgBar = webForm.findViewById(R.id.layout_rep_frg_prg_bar);
        tvErrMsg = webForm.findViewById(R.id.tv_err_msg);
        tvLocation = webForm.findViewById(R.id.tv_lat_val);
        tvLocationAddress = webForm.findViewById(R.id.tv_location_address);
        layoutLocDesc = webForm.findViewById(R.id.layout_location_desc);
        etLocationDesc = webForm.findViewById(R.id.et_location_desc);

        // In non-ELD builds the inspection controls are hidden and the about section is shown in
        // their place.
        if (!AppController.IS_ELD) {
            parentView.findViewById(R.id.inspection_group).setVisibility(View.GONE);
            parentView.findViewById(R.id.about_group).setVisibility(View.VISIBLE);
            TextView row1 = parentView.findViewById(R.id.tv_sub_txt_1);
            // This line runs only when IS_ELD is false, so the ternary always passes "AOBRD" into
            // the about_eld format string.
            row1.setText(getString(R.string.about_eld, (AppController.IS_ELD ? "ELD" : "AOBRD")));
        }

        defineViews();
    }

    /**
     * Must run after declareViews, because every view it touches is looked up there.
     */
    private void defineViews() {
        Thread.currentThread().getStackTrace()[2].getMethodName();
        btnSend.setOnClickListener(clickLnr);
        btnWeb.setOnClickListener(clickLnr);
        btnEmail.setOnClickListener(clickLnr);
        // Prefills the location description with whatever address text the location view already
        // holds.
        etLocationDesc.setText(tvLocationAddress.getText());
        // Each location update refills the description only while it is empty, so text the driver
        // has typed is never overwritten.
        tvLocationAddress.setLocationCallBack(locationJSONObj -> {
            if (etLocationDesc.getText().toString().isEmpty()) {
                // Commas become hyphens, so "Main St, Springfield" is filled in as "Main St-
                // Springfield"; when hasLocation() is false, the field is set to null, which
                // leaves it empty.
                String address = tvLocationAddress.getText().toString().replaceAll(",", "-");
                etLocationDesc.setText(!tvLocationAddress.hasLocation() ? null : address);
            }
        });
    }

    /**
     * Shows the submission alert dialog
     */
    public void EldSubmissionAlert(String alertMessage, Boolean newAppAvailable, String app_id) {
        new SubmissionAlertDialog(activity, newAppAvailable, alertMessage, app_id);
    }

    /**
     * Validates the form and sets an error on each bad field, then sends only when every check
     * passes and a submission type has been chosen.
     */
    private void sendForm() {
        Thread.currentThread().getStackTrace()[2].getMethodName();
        tvErrMsg.setText("");
        String comments = CommonKt.Companion.removeEditTextSpaces(etComments);
        boolean fieldsValid = true;
        if (comments.length() == 0) {
            llComment.setError("Enter Comments!");
            fieldsValid = false;
        } else if (CommonKt.Companion.hasEditFieldSpecialChar(comments)) {
            llComment.setError(getString(R.string.special_char_exception));
            fieldsValid = false;
        }

        String locDesc = CommonKt.Companion.removeEditTextSpaces(etLocationDesc);
        // The location checks apply only while the description field is visible. They are tried in
        // order: empty, then length, then special characters, so each field shows at most one
        // error.
        if (locDesc.length() == 0 && etLocationDesc.getVisibility() == View.VISIBLE) {
            layoutLocDesc.setError("Enter location description!");
            fieldsValid = false;
        } else if ((!(locDesc.length() >= 5 && locDesc.length() <= 60) && etLocationDesc.getVisibility() == View.VISIBLE)) {
            layoutLocDesc.setError(getString(R.string.location_comments_length_info));
            fieldsValid = false;
        } else if (CommonKt.Companion.hasEditFieldSpecialChar(locDesc) && etLocationDesc.getVisibility() == View.VISIBLE) {
            layoutLocDesc.setError(getString(R.string.special_char_exception));
            fieldsValid = false;
        }
        // A missing submission type only raises a toast and sets no field error; the send guard
        // below still blocks the request. A failure to show the toast is ignored.
        if (!submissionTypeEmail && !submissionTypeWeb) {
            try {
                Toast.makeText(getContext(), "Please select submission type web/email!", Toast.LENGTH_LONG).show();
            } catch (Exception ignored) {
            }
        }
        // Validation above shows field errors and clears fieldsValid; this guard decides whether
        // anything is sent, so a field that got an error above is not sent.
        if (fieldsValid
                && ((locDesc.length() == 0 && etLocationDesc.getVisibility() == View.GONE) || (locDesc.length() != 0 && etLocationDesc.getVisibility() == View.VISIBLE))
                && (submissionTypeEmail || submissionTypeWeb)) {
            try {
                // Latitude and longitude are read from FusedLatLongConnect when send is pressed,
                // not taken from the location view.
                final JSONObject json = new JSONObject();
                json.put("userId", appController.getDriverDetails().getString("userId"));
                json.put("comments", comments);
                json.put("latitude", FusedLatLongConnect.getLatitude());
                json.put("longitude", FusedLatLongConnect.getLongitude());
                json.put("currentTime", Common.getCurrentHTTime(appController));
                json.put("locDesc", locDesc);
                // Both flags are never true together, because the email and web buttons clear each
                // other's flag. If they were, the second put would overwrite the first, so "web"
                // would be sent.
                if (submissionTypeEmail) {
                    json.put("submissionType", "email");
                }
                if (submissionTypeWeb) {
                    json.put("submissionType", "web");
                }
                tvErrMsg.setVisibility(View.VISIBLE);
                // The response may arrive off the main thread, so every view change is posted to
                // the UI thread. The status views are looked up on each call rather than kept in
                // fields.
                RoadsideInspectionApi.Callback callback = response -> activity.runOnUiThread(() -> {
                    try {
                        ProgressBar progress = parentView.findViewById(R.id.progress_submission_status);
                        ImageView done = parentView.findViewById(R.id.iv_submission_status_done);
                        ImageView error = parentView.findViewById(R.id.iv_submission_status_error);
                        TextView submissionLabel = parentView.findViewById(R.id.tv_submission_status);
                        TextView submissionVal = parentView.findViewById(R.id.tv_submission_status_val);
                        TextView submissionMessLabel = parentView.findViewById(R.id.tv_submission_message);
                        TextView submissionMessVal = parentView.findViewById(R.id.tv_submission_message_val);
                        TextView requestMessLabel = parentView.findViewById(R.id.tv_submission_request_message);
                        TextView requestMessVal = parentView.findViewById(R.id.tv_submission_request_message_val);
                        submissionLabel.setVisibility(View.VISIBLE);
                        submissionVal.setVisibility(View.VISIBLE);
                        // The raw status is always shown. A status not matched by any case below
                        // leaves the icons and message views as the last response set them.
                        submissionVal.setText(response.getString("status"));

                        switch (response.getString("status")) {
                            case "Processing":
                                progress.setVisibility(View.VISIBLE);
                                done.setVisibility(View.GONE);
                                error.setVisibility(View.GONE);
                                submissionMessLabel.setVisibility(View.GONE);
                                submissionMessVal.setVisibility(View.GONE);
                                requestMessLabel.setVisibility(View.GONE);
                                requestMessVal.setVisibility(View.GONE);
                                break;
                            // "Completed" keeps the spinner visible with both icons hidden, and
                            // shows only the local message.
                            case "Completed":
                                progress.setVisibility(View.VISIBLE);
                                done.setVisibility(View.GONE);
                                error.setVisibility(View.GONE);
                                requestMessLabel.setVisibility(View.VISIBLE);
                                requestMessVal.setVisibility(View.VISIBLE);
                                requestMessVal.setText(response.getString("localMessage"));
                                submissionMessLabel.setVisibility(View.GONE);
                                submissionMessVal.setVisibility(View.GONE);
                                break;
                            // Success hides the spinner and shows the done icon. The request
                            // message is replaced only when localMessage is non-empty, so an empty
                            // one keeps the earlier text.
                            case "success":
                            case "Success":
                                progress.setVisibility(View.GONE);
                                done.setVisibility(View.VISIBLE);
                                error.setVisibility(View.GONE);
                                submissionMessLabel.setVisibility(View.VISIBLE);
                                requestMessLabel.setVisibility(View.VISIBLE);
                                submissionMessVal.setVisibility(View.VISIBLE);
                                if (!response.getString("localMessage").isEmpty())
                                    requestMessVal.setText(response.getString("localMessage"));
                                String msg = response.getString("fmcsaMessage");
                                // When the FMCSA message is a JSON object, its Message field is
                                // shown. For example, {"Message":"Accepted"} displays "Accepted",
                                // and an object without Message is shown raw.
                                if (msg.startsWith("{")) {
                                    JSONObject fmcsaMsg = new JSONObject(msg);
                                    msg = (fmcsaMsg.has("Message"))
                                            ? fmcsaMsg.getString("Message") : msg;
                                }
                                submissionMessVal.setText(msg);
                                break;
                            // All three spellings show the error icon with the local message. The
                            // FMCSA message views keep whatever they last showed.
                            case "error":
                            case "Error":
                            case "Exception":
                                progress.setVisibility(View.GONE);
                                done.setVisibility(View.GONE);
                                error.setVisibility(View.VISIBLE);
                                requestMessLabel.setVisibility(View.VISIBLE);
                                requestMessVal.setVisibility(View.VISIBLE);
                                requestMessVal.setText(response.getString("localMessage"));
                                break;
                        }
                    } catch (JSONException e) {
                        ErrorLog.jErrorLog(e);
                    }
                });
                // The API receives the progress layout, the error text view and the send button,
                // along with this fragment, so it can update them while the request runs.
                new RoadsideInspectionApi(activity, appController, this, callback).transferFiles(json, layoutPrgBar, tvErrMsg, btnSend);
            } catch (JSONException e) {
                ErrorLog.mErrorLog(e);
            }
        }
    }

    /**
     * One listener serves all three buttons, dispatching on the view id. The email and web
     * branches keep the two submission flags mutually exclusive.
     */
    private View.OnClickListener clickLnr = new View.OnClickListener() {
        String className = "View.OnClickListener";

        @Override
        public void onClick(View view) {
            Thread.currentThread().getStackTrace()[2].getMethodName();
            switch (view.getId()) {
                case R.id.btn_send:
                    // When the SHOW_REPORT_ALERT preference is true, pressing send only shows the
                    // alert dialog and nothing is submitted. The message falls back to the
                    // built-in alert text, and the app id falls back to an empty string.
                    if (appController.getPrefManager().get("SHOW_REPORT_ALERT", false)) {
                        Boolean newAppAvailable = appController.getPrefManager().get("NEW_APP_AVAILABLE", false);
                        String showReportAlertMsg = appController.getPrefManager().get("SHOW_REPORT_ALERT_MSG",
                                activity.getResources().getString(R.string.dialog_submission_alert_text));
                        String appId = appController.getPrefManager().get("NEW_APP_ID", "");
                        EldSubmissionAlert(showReportAlertMsg, newAppAvailable, appId);
                    } else {
                        sendForm();
                    }
                    break;
                // Highlights the email button and clears the web button, in both the look of the
                // buttons and the flags that sendForm reads.
                case R.id.btn_email:
                    Common.setButtonSelectionV2(activity, btnEmail, true);
                    Common.setButtonSelectionV2(activity, btnWeb, false);
                    submissionTypeEmail = true;
                    submissionTypeWeb = false;
                    break;
                case R.id.btn_web:
                    Common.setButtonSelectionV2(activity, btnWeb, true);
                    Common.setButtonSelectionV2(activity, btnEmail, false);
                    submissionTypeWeb = true;
                    submissionTypeEmail = false;
                    break;
                default:
                    Log.i(com.zenvirio.trucktax.eld.common.Common.LOG_TAG, "Default : Error on onclick!(Can't get the view Id!)" + " Found: " + view.getId());
                    break;
            }
        }
    };

    /**
     * Resets the form after a submission. It empties both text fields, hides the progress layout,
     * clears both submission flags and unhighlights both buttons, so a type must be chosen again
     * before the next send.
     */
    public void clearFields(int color, int msg) {
        Thread.currentThread().getStackTrace()[2].getMethodName();
        etComments.setText("");
        etLocationDesc.setText("");
        layoutPrgBar.setVisibility(View.GONE);
        submissionTypeWeb = false;
        submissionTypeEmail = false;
        // A msg of 0 means no message, so the text is cleared instead of looking up resource 0.
        tvErrMsg.setText((msg == 0) ? "" : getResources().getString(msg));
        // A color of 0 falls back to colorYellow. The text is then hidden on the next line until
        // another caller makes it visible.
        tvErrMsg.setTextColor(activity.getResources().getColor((color == 0) ? R.color.colorYellow : color));
        tvErrMsg.setVisibility(View.GONE);
        Common.setButtonSelection(activity, btnWeb, false);
        Common.setButtonSelection(activity, btnEmail, false);
    }

    public void clearFields() {
        clearFields(0, 0);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restarts the VIN check each time the fragment becomes visible. appController must
        // already be set by onCreateView.
        appController.getApplicationCounter().startVinCheck();
        Log.i(Common.LOG_TAG, "on start");
    }

    @Override
    public void onResume() {
        super.onResume();
        appController.setCurrentActivityRunning(true);
        Log.i(Common.LOG_TAG, "ReportFragmenton resume");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i(Common.LOG_TAG, "ReportFragmenton Pause");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.i(Common.LOG_TAG, "ReportFragmenton Stop");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(Common.LOG_TAG, "ReportFragmenton Destroy");
        // Clearing the static instance lets getInstance create a new fragment instead of handing
        // back a destroyed one.
        mInstance = null;
    }
}
