/*
 * Runs one roadside transfer from the send button through to a final state. transferFiles shows
 * the progress layout, disables the button and posts the request on the submission queue. While
 * the answer is Processing or Completed, it hands the tokenizer to readStatus, which polls through
 * the Retrofit repository. state() builds every intermediate and final state and passes it to the
 * callback. finish() then restores the button and progress layout, and either clears the form or
 * shows localMessage. The views are held in fields that transferFiles sets, so finish relies on
 * transferFiles having run first.
 */
package com.zenvirio.trucktax.eld.service;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.activity.DashboardActivity;
import com.zenvirio.trucktax.eld.activity.fragment.ReportFragment;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.CommonKt;
import com.zenvirio.trucktax.eld.common.Configurations;
import com.zenvirio.trucktax.eld.common.Constants;
import com.zenvirio.trucktax.eld.common.ErrorLog;
import com.zenvirio.trucktax.eld.service.retrofit.model.SubmissionStatus;

import java.util.Map;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Roadside inspection: asks the server to transfer the driver's logs to the authority
 * (v11/Submission/transferFiles, by web service or email). The server answers with a tokenizer;
 * the state is then read (getSubmissionStatus) until it is final. Each state reaches the callback
 * as {status, localMessage, fmcsaMessage}.
 */
public class RoadsideInspectionApi {

    /**
     * Gets each state of the transfer: status Processing, Completed, Success or Error.
     */
    public interface Callback {
        void onResponse(JSONObject response);
    }

    private static String className = "RoadsideInspectionApi";
    /**
     * Caps the polling. The first read is number 1, so at most 10 status reads happen, with about
     * 30 seconds of waiting plus request time, before the last state is treated as final.
     */
    private static final int MAX_STATUS_READS = 10;
    private static final long STATUS_INTERVAL_MS = 3000;
    private final DashboardActivity activity;
    private final AppController appController;
    private final ReportFragment fragment;
    private final Callback callback;
    private RelativeLayout layoutPrgBar;
    private TextView tvErrMsg;
    private Button btnSend;

    public RoadsideInspectionApi(DashboardActivity activity, AppController appController, ReportFragment fragment, Callback callback) {
        this.activity = activity;
        this.appController = appController;
        this.fragment = fragment;
        this.callback = callback;
    }

    public void transferFiles(JSONObject json, RelativeLayout layoutPrgBar, TextView tvErrMsg, Button btnSend) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        this.layoutPrgBar = layoutPrgBar;
        this.tvErrMsg = tvErrMsg;
        this.btnSend = btnSend;
        layoutPrgBar.setVisibility(View.VISIBLE);
        btnSend.setEnabled(false);
        String url = Configurations.API_V11_PATH + "v11/Submission/transferFiles";
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, json,
                response -> {
                    Log.d(Common.LOG_TAG, "transferFiles-->Response: " + response);
                    // The callback also receives the raw first answer, before it is known whether
                    // polling will follow.
                    callback.onResponse(response);
                    String status = response.optString("status");
                    // Completed is not final at this point. Only a status other than Processing or
                    // Completed stops the flow and reaches finish.
                    if (status.equals("Processing") || status.equals("Completed")) {
                        readStatus(response.optString("tokenizer"), 1);
                    } else {
                        finish(response);
                    }
                },
                error -> {
                    if (error != null && error.networkResponse != null && error.networkResponse.statusCode == 401) {
                        CommonKt.showTokenExpiredDialog(appController);
                    }
                    ErrorLog.mErrorLog(error);
                    // A network failure becomes an Error state whose localMessage is the error's
                    // text, so finish shows that text in tvErrMsg.
                    JSONObject failed = state("Error", String.valueOf(error), "");
                    callback.onResponse(failed);
                    finish(failed);
                }) {
            @Override
            public Map<String, String> getHeaders() {
                return CommonKt.getHeaders(appController);
            }
        };
        // When addToSubmissionQueue returns false, no answer will come. The network-down message
        // is therefore reported as an Error state and the form is released here.
        if (!appController.addToSubmissionQueue(request, methodName)) {
            JSONObject failed = state("Error", activity.getString(R.string.network_is_down), "");
            callback.onResponse(failed);
            finish(failed);
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
    }

    private void readStatus(String tokenizer, int read) {
        // Each read is added to the app's compositeDisposable, so disposing it stops the polling
        // chain. delaySubscription waits three seconds before every request, including the first,
        // and the result is handled on the main thread.
        appController.compositeDisposable.add(appController.repository.getSubmissionStatus(tokenizer)
                .delaySubscription(STATUS_INTERVAL_MS, java.util.concurrent.TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(answer -> {
                    SubmissionStatus data = answer.getData();
                    // A missing data object or status becomes Error, and missing messages become
                    // empty strings, so the callback always gets all three keys.
                    String status = data == null || data.getStatus() == null ? "Error" : data.getStatus();
                    JSONObject response = state(status,
                            data == null || data.getLocalMessage() == null ? "" : data.getLocalMessage(),
                            data == null || data.getFmcsaMessage() == null ? "" : data.getFmcsaMessage());
                    callback.onResponse(response);
                    // Example: read 9 answers Processing, so read 10 is scheduled. If read 10 is
                    // still Processing, the test 10 < 10 fails and that Processing state goes to
                    // finish. Because it is not success, finish shows its localMessage in
                    // tvErrMsg.
                    if ((status.equals("Processing") || status.equals("Completed")) && read < MAX_STATUS_READS) {
                        readStatus(tokenizer, read + 1);
                    } else {
                        finish(response);
                    }
                }, error -> {
                    ErrorLog.mErrorLog(error);
                    // String.valueOf turns a null message into the text "null" instead of
                    // throwing.
                    JSONObject response = state("Error", String.valueOf(error.getMessage()), "");
                    callback.onResponse(response);
                    finish(response);
                }));
    }

    /**
     * A JSONException here is only logged, so the returned object may be missing some of the three
     * keys.
     */
    private JSONObject state(String status, String localMessage, String fmcsaMessage) {
        JSONObject state = new JSONObject();
        try {
            state.put("status", status);
            state.put("localMessage", localMessage);
            state.put("fmcsaMessage", fmcsaMessage);
        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
        }
        return state;
    }

    /** A final state: the form is cleared after a success, the error is shown otherwise. */
    private void finish(JSONObject response) {
        // The views are changed on the UI thread, whichever path called finish. The status is
        // compared without regard to case, so a "Success" state clears the form.
        activity.runOnUiThread(() -> {
            btnSend.setEnabled(true);
            layoutPrgBar.setVisibility(View.GONE);
            String status = response.optString("status");
            if (status.equalsIgnoreCase("success")) {
                fragment.clearFields();
            } else {
                tvErrMsg.setText(response.optString("localMessage"));
                tvErrMsg.setVisibility(View.VISIBLE);
            }
        });
    }
}
