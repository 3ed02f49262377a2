/*
 * Shows a non-cancelable self-certification popup in one of two modes: certifying a pending list
 * of logs, or certifying carrier edits when the request carries logs. showDialog sets the mode
 * flag, inflates the body into the shared popup, binds widgets in declareViews and sets visibility
 * and handlers in defineViews. The certify button runs fieldValidation, which ends in either the
 * fragment's insertList or the activity's postCarrierEditedLogToCertify. The mode flag is set only
 * in showDialog and read by the other methods, so showDialog must run first.
 */
package com.zenvirio.trucktax.eld.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.eldmandate.eld.R;
import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.activity.LogReportActivity;
import com.zenvirio.trucktax.eld.activity.fragment.SelfCertificationFragment;
import com.zenvirio.trucktax.eld.common.CommonKt;
import com.zenvirio.trucktax.eld.service.retrofit.model.CertifyCarrierEditsLogRequest;
import com.zenvirio.trucktax.eld.service.retrofit.model.PostCarrierEditedLogs;

import java.util.List;

import org.json.JSONObject;

public class SelfCertifyPendingDialog {
    /**
     * Becomes true in showDialog when the request has a log list, and nothing resets it for this
     * instance.
     */
    private boolean isFromCarrierEdits = false;
    private final Activity activity;
    private final AppController appController;
    private final SelfCertificationFragment selfCertificationFragment;
    private final List<JSONObject> pendingList;
    private final LogReportActivity logReportActivity;
    private final CertifyCarrierEditsLogRequest request;
    private Button btnCertify, btnNotReady;
    private EditText etEventComments;
    private TextView header, message;
    private ImageView iconImage;
    private CheckBox cbConfirmation;

    public SelfCertifyPendingDialog(SelfCertificationFragment selfCertificationFragment, Activity activity, AppController appController, List<JSONObject> pendingList, LogReportActivity logReportActivity, CertifyCarrierEditsLogRequest request) {
        this.selfCertificationFragment = selfCertificationFragment;
        this.activity = activity;
        this.appController = appController;
        this.pendingList = pendingList;
        this.logReportActivity = logReportActivity;
        this.request = request;
    }

    public void showDialog() {
        Dialog dialog = appController.getCommon().createPopLayout("");
        // True when at least one carrier edit has isAccepted() null, meaning it was neither
        // accepted nor rejected; for logs accepted true and null it becomes true.
        boolean allCarrierEditsNotSelected = false;
        if (request != null && request.getLogs() != null) {
            isFromCarrierEdits = true;

        }

        if (isFromCarrierEdits) {
            for (PostCarrierEditedLogs logs : request.getLogs()) {
                if (logs.isAccepted() == null) {
                    allCarrierEditsNotSelected = true;
                    break;
                }
            }
        }
        // Not cancelable, so the popup closes only through its buttons.
        dialog.setCancelable(false);
        ((ViewGroup) dialog.findViewById(R.id.pop_body)).removeAllViews();
        View body = LayoutInflater.from(activity).inflate(com.zenvirio.trucktax.eld.R.layout.dialog_self_certify_pending, null);
        ((ViewGroup) dialog.findViewById(R.id.pop_body)).addView(body);
        // The widgets must be bound here before defineViews uses them.
        declareViews(dialog, body);
        defineViews(dialog, allCarrierEditsNotSelected);

        // Any exception from show is swallowed, so the popup just does not appear.
        try {
            dialog.show();
        } catch (Exception ignored) {
        }
    }

    private void declareViews(Dialog dialog, View body) {
        iconImage = body.findViewById(com.zenvirio.trucktax.eld.R.id.error_icon);
        message = body.findViewById(com.zenvirio.trucktax.eld.R.id.carrier_edit_error_message);
        // The header lives in the popup frame, not in the inflated body, so it is looked up on the
        // dialog.
        header = dialog.findViewById(R.id.pop_header_text);
        etEventComments = body.findViewById(com.zenvirio.trucktax.eld.R.id.et_comments);
        cbConfirmation = body.findViewById(com.zenvirio.trucktax.eld.R.id.cb_conf);
        btnNotReady = body.findViewById(com.zenvirio.trucktax.eld.R.id.btn_not_ready);
        btnCertify = body.findViewById(com.zenvirio.trucktax.eld.R.id.btn_certify);
    }

    private void defineViews(Dialog dialog, boolean allCarrierEditsNotSelected) {

        header.setText(com.zenvirio.trucktax.eld.R.string.self_certification);

        // With undecided edits the popup becomes a warning: icon and message shown, comments,
        // checkbox and "not ready" hidden, and "Okay" then only dismisses through fieldValidation.
        if (isFromCarrierEdits && allCarrierEditsNotSelected) {
            iconImage.setVisibility(View.VISIBLE);
            message.setVisibility(View.VISIBLE);
            etEventComments.setVisibility(View.GONE);
            cbConfirmation.setVisibility(View.GONE);
            btnNotReady.setVisibility(View.GONE);
            btnCertify.setText("Okay");
        } else {
            iconImage.setVisibility(View.GONE);
            message.setVisibility(View.GONE);

        }

        // Closes not ready dialog
        btnNotReady.setOnClickListener(v -> dialog.dismiss());

        btnCertify.setOnClickListener(view -> fieldValidation(dialog, allCarrierEditsNotSelected));
    }

    /**
     * Trims the comment field, requires the checkbox only outside carrier-edit mode, and on
     * success dismisses before handing off. A carrier request with undecided edits is dismissed
     * and only logged, never posted.
     */
    private void fieldValidation(Dialog dialog, boolean allCarrierEditsNotSelected) {

        CommonKt.Companion.removeEditTextSpaces(etEventComments);

        String comments = etEventComments.getText().toString();
        // Validates the checkbox
        boolean error = false;
        // Carrier-edit mode skips the terms checkbox check altogether.
        if (!isFromCarrierEdits) {
            if (!cbConfirmation.isChecked()) {
                error = true;
                try {
                    Toast.makeText(dialog.getContext(), "Please accept the terms", Toast.LENGTH_LONG).show();
                } catch (Exception ignored) {
                }
            }
        }

        if (!error) {
            dialog.dismiss();
            if (isFromCarrierEdits) {
                if (!allCarrierEditsNotSelected) {
                    logReportActivity.postCarrierEditedLogToCertify(request);
                } else {
                    Log.d("DEBUG", "SelfCertifyPendingDialog: all carrier edits not selected");
                }
            } else {
                // The trimmed comment text goes with the pending list; it may be empty.
                selfCertificationFragment.insertList(pendingList, comments);
            }
        }
    }
}
