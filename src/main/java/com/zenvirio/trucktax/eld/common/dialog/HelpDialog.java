/*
 * Shows a technical support popup that lists helpline numbers taken from a JSON object passed in
 * at construction. showDialog builds the shared pop layout and swaps its body for the help layout.
 * It then calls declareViews to look up the header and error views before defineViews fills them,
 * so that order is required. Each number becomes one row of a ListView, and an error text is shown
 * instead when no row is produced. A separate helper opens the phone dialer for a number once the
 * SIM reports ready.
 */
package com.zenvirio.trucktax.eld.common.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.eldmandate.eld.R;
import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.activity.DashboardActivity;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Creates the technical support dialog listing the helpline numbers
 */
public class HelpDialog {

    private AppController appController;
    private JSONObject supportDetails;
    private TextView tvHeading, tvError;

    /**
     * supportDetails may hold comma-separated number lists under the keys english, spanish, hindi
     * and others; any other key is ignored by defineViews.
     */
    public HelpDialog(AppController appController, JSONObject supportDetails) {
        this.appController = appController;
        this.supportDetails = supportDetails;

    }

    public void showDialog() {

        Dialog popUpDialog = appController.getCommon().createPopLayout("");
        popUpDialog.setCancelable(true);

        ViewGroup dialogLayout = popUpDialog.findViewById(R.id.pop_body);
        // The pop body is cleared first so the help layout is the only content inside it.
        dialogLayout.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(appController.getCurrentActivity());
        // Inflated with the pop body as parent only for layout parameters (attach is false), then
        // added explicitly on the next lines.
        View dialogView = inflater.inflate(com.zenvirio.trucktax.eld.R.layout.dialog_help, popUpDialog.findViewById(R.id.pop_body), false);
        ViewGroup viewGroup2 = popUpDialog.findViewById(R.id.pop_body);
        viewGroup2.addView(dialogView);

        declareViews(popUpDialog, dialogView);
        defineViews(popUpDialog);

        // Any exception from show is swallowed, so a failed show leaves no dialog and reports
        // nothing.
        try {
            popUpDialog.show();
        } catch (Exception ignored) {

        }

    }

    private void declareViews(final Dialog popUpDialog, View dialogView) {

        // The header belongs to the pop frame, while the error text is looked up in the inflated
        // help view.
        tvHeading = popUpDialog.findViewById(R.id.pop_header_text);
        tvError = dialogView.findViewById(R.id.tv_error);
    }

    private void defineViews(final Dialog popUpDialog) {

        tvHeading.setText(appController.getString(com.zenvirio.trucktax.eld.R.string.tech_support, "ELD"));

        // Rows are added in a fixed order: English, Spanish, Hindi, then others. Each value is
        // split on commas and trimmed, so "A, B" under english gives two rows, each formatted
        // through eng_support with "A" and "B". Others rows are the trimmed text with no format.
        // An empty value still splits into one empty entry and so yields one row.
        ArrayList<String> helpList = new ArrayList<>();
        try {
            if (supportDetails.has("english")) {
                String mSupportEnglish = supportDetails.getString("english");
                String[] english = mSupportEnglish.split(",");
                for (String strEnglish : english)
                    helpList.add(popUpDialog.getContext().getString(com.zenvirio.trucktax.eld.R.string.eng_support, strEnglish.trim()));
            }
            if (supportDetails.has("spanish")) {
                String mSupportSpanish = supportDetails.getString("spanish");
                String[] spanish = mSupportSpanish.split(",");
                for (String strSpanish : spanish)
                    helpList.add(popUpDialog.getContext().getString(com.zenvirio.trucktax.eld.R.string.spanish_support, strSpanish.trim()));
            }
            if (supportDetails.has("hindi")) {
                String mSupportHindi = supportDetails.getString("hindi");
                String[] hindi = mSupportHindi.split(",");
                for (String strHindi : hindi)
                    helpList.add(popUpDialog.getContext().getString(com.zenvirio.trucktax.eld.R.string.hindi_support, strHindi.trim()));
            }
            if (supportDetails.has("others")) {
                String mSupportOthers = supportDetails.getString("others");
                String[] other = mSupportOthers.split(",");
                for (String strOthers : other)
                    helpList.add(strOthers.trim());
            }
        } catch (Exception e) {
            // A failure while reading a key stops further parsing, but rows already added stay in
            // the list and are shown.
            e.printStackTrace();
        }

        DashboardActivity.addDashboardDebugText("\n");
        DashboardActivity.addDashboardDebugText(helpList.toString());
        DashboardActivity.addDashboardDebugText("\n");

        // With no rows the list gets no adapter and the error text is made visible instead.
        if (!helpList.isEmpty()) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(popUpDialog.getContext(), com.zenvirio.trucktax.eld.R.layout.spinner_text_phone, helpList);
            ListView lvPhone = popUpDialog.findViewById(com.zenvirio.trucktax.eld.R.id.lv_phone_no);
            lvPhone.setAdapter(adapter);
            DashboardActivity.addDashboardDebugText("Adapter set for Helpline.\n");
        } else {
            tvError.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The help popup is dismissed before the dialer opens. FLAG_ACTIVITY_NEW_TASK is needed
     * because the activity is started from the application context, not from an activity.
     */
    private void openPhoneCall(Dialog dialog, String phoneNo) {
        dialog.dismiss();
        Intent dialPhone = new Intent(Intent.ACTION_DIAL);
        dialPhone.setData(Uri.parse("tel:" + phoneNo));
        dialPhone.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // The dialer is started only when the SIM state is READY; otherwise, or when no activity
        // handles ACTION_DIAL, a no-SIM toast is shown.
        boolean simExists = isTelephonyEnabled(dialPhone);
        try {
            if (simExists) {
                try {
                    appController.startActivity(dialPhone);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(appController, "There is no SIM Card in your device!", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(appController, "There is no SIM Card in your device!", Toast.LENGTH_LONG).show();
            }
        } catch (Exception ignored) {

        }
    }

    private boolean isTelephonyEnabled(Intent dialPhone) {
        TelephonyManager tm = (TelephonyManager) appController.getCurrentActivity().getSystemService(Context.TELEPHONY_SERVICE);
        // True only when the telephony service exists and reports SIM_STATE_READY.
        return tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

}
