/*
 * Each public method issues one GET through get(), turns the answer into JSONObject rows built by
 * row(), and installs a new adapter on one of the fragment's list views by writing straight into
 * its public fields. get() adds the headers and logs. It calls done() after every outcome: answer
 * handled, handler threw, network error, or request not queued. So the Pending and Certified
 * buttons are always re-enabled and the progress bar hidden. A failed request shows the fragment's
 * no-data text, while a handler exception is only logged and leaves the lists as they were.
 */
package com.zenvirio.trucktax.eld.service;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.activity.DashboardActivity;
import com.zenvirio.trucktax.eld.activity.fragment.SelfCertificationFragment;
import com.zenvirio.trucktax.eld.adapters.CertifiedDatesAdapter;
import com.zenvirio.trucktax.eld.adapters.PendingDatesAdapter;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.CommonKt;
import com.zenvirio.trucktax.eld.common.Configurations;
import com.zenvirio.trucktax.eld.common.Constants;
import com.zenvirio.trucktax.eld.common.ErrorLog;
import com.zenvirio.trucktax.eld.common.Format;
import com.zenvirio.trucktax.eld.service.retrofit.model.CarrierEditedLogs;
import com.zenvirio.trucktax.eld.service.retrofit.model.PendingDates;
import com.zenvirio.trucktax.eld.service.retrofit.model.SelfCertificateLogResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the self-certification screen from the server: the dates still to certify (carrier-edited
 * days first, each group under a header row), the certified dates with their number of
 * certifications, and the certifications of one chosen date. Rows are JSONObjects
 * {dates, count, isChecked, isHeader, isCarrierEdited} as the list adapters read them.
 */
public class SelfCertificationApi {

    private static String className = "SelfCertificationApi";
    private final AppController appController;
    private final DashboardActivity activity;
    private final SelfCertificationFragment fragment;

    public SelfCertificationApi(AppController appController, DashboardActivity activity, SelfCertificationFragment fragment) {
        this.appController = appController;
        this.activity = activity;
        this.fragment = fragment;
    }

    /**
     * Lets the handlers throw JSONException or Gson errors. get() catches them, logs them and
     * still calls done().
     */
    private interface Answer {
        void onAnswer(JSONObject response) throws Exception;
    }

    public void getPendingDatesV11(final Context context) {
        get("v11/Submission/getSelfCertificationLogsByUser?userId=" + userId() + "&countStat=P", "getPendingDatesV11", response -> {
            SelfCertificateLogResponse logs = new Gson().fromJson(response.toString(), SelfCertificateLogResponse.class);
            List<JSONObject> list = new ArrayList<>();
            // If the answer is not a success with code 200 and data, the list stays empty and the
            // no-data text shows. isCarrierEditedExists then keeps its earlier value.
            if (logs.getSuccess() && logs.getCode() == 200 && logs.getData() != null) {
                List<CarrierEditedLogs> carrierEdited = logs.getData().getCarrierEditedDates();
                if (carrierEdited != null && !carrierEdited.isEmpty()) {
                    // Header rows carry an empty date and a count of 0, and isCarrierEdited tells
                    // the adapter which group a header heads. Example: one carrier-edited day and
                    // two pending days give five rows: header, day, header, day, day.
                    list.add(row("", 0, true, true));
                    for (CarrierEditedLogs day : carrierEdited) {
                        list.add(row(day.getCertificationDate(), day.getCount(), false, true));
                    }
                }
                List<PendingDates> pending = logs.getData().getPendingDates();
                if (pending != null && !pending.isEmpty()) {
                    list.add(row("", 0, true, false));
                    for (PendingDates day : pending) {
                        // A pending day without a count is shown with 0.
                        list.add(row(day.getCertificationDate(), day.getCount() == null ? 0 : day.getCount(), false, false));
                    }
                }
                // Set only after a valid answer. It is read below to show or hide the review
                // banner.
                fragment.isCarrierEditedExists = carrierEdited != null && !carrierEdited.isEmpty();
            }
            fragment.pendingDateList = list;
            fragment.pendingDatesAdapter = new PendingDatesAdapter(activity, list, context, fragment);
            fragment.lvPending.setAdapter(fragment.pendingDatesAdapter);
            // The banner view can be null, so it is toggled only when present.
            if (fragment.reviewCarrierEditsBanner != null) {
                fragment.reviewCarrierEditsBanner.setVisibility(fragment.isCarrierEditedExists ? View.VISIBLE : View.GONE);
            }
            fragment.tvNoData.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            // Called last, once the adapter and visibilities are in place.
            fragment.autoScroll();
        });
    }

    public void getCertifiedDatesV11(final Context context) {
        get("v11/Submission/getSelfCertificationLogsByUser?userId=" + userId() + "&countStat=C", "getCertifiedDatesV11", response -> {
            SelfCertificateLogResponse logs = new Gson().fromJson(response.toString(), SelfCertificateLogResponse.class);
            List<JSONObject> list = new ArrayList<>();
            // Certified dates arrive in the same pendingDates field of the response model that the
            // pending call uses.
            if (logs.getSuccess() && logs.getCode() == 200 && logs.getData() != null && logs.getData().getPendingDates() != null) {
                // Latest date first.
                List<PendingDates> certified = logs.getData().getPendingDates();
                for (int i = certified.size() - 1; i >= 0; i--) {
                    PendingDates day = certified.get(i);
                    // A certified day without a count is shown with 1, unlike pending days, which
                    // default to 0.
                    list.add(row(day.getCertificationDate(), day.getCount() == null ? 1 : day.getCount(), false, false));
                }
            }
            fragment.certifiedDateList = list;
            fragment.certifiedDatesAdapter = new CertifiedDatesAdapter(activity, list, context);
            fragment.lvCertified.setAdapter(fragment.certifiedDatesAdapter);
            fragment.lvCertified.setVisibility(View.VISIBLE);
            fragment.tvNoData.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }

    /**
     * The certifications of one date (MM/dd/yyyy), oldest first, each with the time it was made.
     */
    public void getCertifiedHistoryV11(String chosenDate, final Context context) {
        get("v11/Submission/getSelfCertificationHistory?userId=" + userId() + "&certificationDate=" + chosenDate, "getCertifiedHistoryV11", response -> {
            // A missing data array gives an empty list, so the count text shows 0.
            JSONArray history = response.optJSONArray("data");
            List<JSONObject> list = new ArrayList<>();
            // The pattern is the app's certificate date format followed by hours and minutes, in
            // the device locale. certifiedAt is read as epoch milliseconds.
            SimpleDateFormat format = new SimpleDateFormat(Format.certificate_api + " HH:mm", Locale.getDefault());
            for (int i = 0; history != null && i < history.length(); i++) {
                JSONObject certification = history.getJSONObject(i);
                // The count column holds a running number, so three certifications are numbered 1,
                // 2 and 3 in the order the server sent them.
                list.add(row(format.format(new Date(certification.getLong("certifiedAt"))), i + 1, false, false));
            }
            CertifiedDatesAdapter adapter = new CertifiedDatesAdapter(activity, list, context);
            fragment.lvCertifiedCount.setAdapter(adapter);
            // Sizes the list view to its rows, so it has to run after setAdapter.
            fragment.setLogListViewHeightBasedOnItems(fragment.lvCertifiedCount, adapter);
            fragment.tvResubmissionCount.setText(String.valueOf(list.size()));
        });
    }

    /**
     * Falls back to "0" when the driver details have no userId, so the request still goes out,
     * with userId=0.
     */
    private String userId() {
        try {
            return appController.getDriverDetails().getString("userId");
        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
            return "0";
        }
    }

    /**
     * Every row starts unchecked. Header rows are told apart by isHeader, not by their empty date.
     */
    private JSONObject row(String date, int count, boolean header, boolean carrierEdited) throws JSONException {
        JSONObject row = new JSONObject();
        row.put("dates", date);
        row.put("count", count);
        row.put("isChecked", false);
        row.put("isHeader", header);
        row.put("isCarrierEdited", carrierEdited);
        return row;
    }

    private void get(String path, final String methodName, final Answer answer) {
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + methodName);
        String url = Configurations.API_V11_PATH + path;
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null,
                response -> {
                    Log.d(Common.LOG_TAG, methodName + "-->Response: " + response);
                    try {
                        answer.onAnswer(response);
                    } catch (Exception e) {
                        ErrorLog.mErrorLog(e);
                    }
                    // Runs whether or not the handler threw.
                    done();
                },
                error -> {
                    if (error != null && error.networkResponse != null && error.networkResponse.statusCode == 401) {
                        CommonKt.showTokenExpiredDialog(appController);
                    }
                    ErrorLog.mErrorLog(error);
                    fragment.tvNoData.setVisibility(View.VISIBLE);
                    done();
                }) {
            @Override
            public Map<String, String> getHeaders() {
                return CommonKt.getHeaders(appController);
            }
        };
        // When the request is not queued no callback will come, so the failure view and done() are
        // applied here instead.
        if (!appController.addToRequestQueue(request, methodName)) {
            fragment.tvNoData.setVisibility(View.VISIBLE);
            done();
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + methodName);
    }

    private void done() {
        fragment.btnPending.setEnabled(true);
        fragment.btnCertified.setEnabled(true);
        fragment.hideProgressBar();
    }
}
