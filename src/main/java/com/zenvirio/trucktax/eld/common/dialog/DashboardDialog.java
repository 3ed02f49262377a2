/*
 * Builds the dashboard's pop-ups: duty status choice, truck type choice, unidentified log notice,
 * flash success, app update and ELD disconnect. All instances share one static Dialog. Each create
 * method first calls dismissDialog, reuses the dialog if it is still non-null, clears its pop-up
 * body and adds its own layout. Building and showing are separate steps: a create method only
 * fills the dialog, and showDialog must be called afterwards to display it.
 */
package com.zenvirio.trucktax.eld.common.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.activity.DashboardActivity;
import com.zenvirio.trucktax.eld.adapters.DutyOfStatusAdapter;
import com.zenvirio.trucktax.eld.adapters.TruckTypeAdapter;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.Constants;
import com.zenvirio.trucktax.eld.form.FleetForm;

import java.util.ArrayList;

public class DashboardDialog {
    /**
     * Static, so every instance builds into and dismisses the same dialog; dismissDialog resets it
     * to null only when it was showing.
     */
    private static Dialog dialog;
    private DashboardActivity activity;
    private AppController appController;

    public DashboardDialog(DashboardActivity activity) {
        this.activity = activity;
        this.appController = (AppController) activity.getApplication();
    }
    public boolean showDialog() {
        // Showing needs window focus and a built dialog, otherwise nothing happens; true is still
        // returned, as every create method also returns.
        if (activity != null && activity.hasWindowFocus()) {
            if (dialog != null && !dialog.isShowing()) {
                try {
                    dialog.show();
                } catch (Exception e) {

                }
            }
        }
        return true;
    }

    public void dismissDialog() {
        Log.d(Common.LOG_TAG, "dismissDialog");
        // A dialog that was built but never shown is not cleared here, so the next create method
        // reuses it with whatever settings it carries, such as its theme or cancelable flag.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        Log.d(Common.LOG_TAG, "dismissDialog end");
    }

    public boolean createDutyStatusChange() {
        int dataDOS[][] = Constants.dataDOS;
        dismissDialog();
        if (dialog == null) {
            dialog = this.appController.getCommon().createPopLayout("");
        }
        ((TextView) dialog.findViewById(com.eldmandate.eld.R.id.pop_header_text)).setText(R.string.duty_of_status);
        ((ViewGroup) dialog.findViewById(com.eldmandate.eld.R.id.pop_body)).removeAllViews();
        View child = LayoutInflater.from(activity).inflate(R.layout.dialog_duty_status_change, null);

        ArrayList<String> dutyOfStatusList = new ArrayList<>();
        // The list has four rows, or five when oilRig is set. Each row is the second column of
        // dataDOS, then the separator, then the string resource named by the first column.
        for (int i = 0; i < (DashboardActivity.oilRig ? 5 : 4); i++) {
            dutyOfStatusList.add(dataDOS[i][1] + Constants.SEPARATOR.toString() + activity.getResources().getString(dataDOS[i][0]));
        }
        if (!AppController.IS_ELD) {
            // Outside ELD mode the third row is dropped, leaving three rows, or four with oilRig.
            dutyOfStatusList.remove(2);
        }
        DutyOfStatusAdapter dosAdapter = new DutyOfStatusAdapter(this.activity.getApplicationContext(), dutyOfStatusList);
        ListView listView = (ListView) child.findViewById(R.id.duty_status_list);
        listView.setAdapter(dosAdapter);
        ((ViewGroup) dialog.findViewById(com.eldmandate.eld.R.id.pop_body)).addView(child);

        return true;
    }

    public boolean createTruckType(ArrayList<String> truckTypes) {
        dismissDialog();
        if (dialog == null) {
            dialog = this.appController.getCommon().createPopLayout("");
        }
        ((TextView) dialog.findViewById(com.eldmandate.eld.R.id.pop_header_text)).setText(R.string.dialog_truck_type_heading);
        ((ViewGroup) dialog.findViewById(com.eldmandate.eld.R.id.pop_body)).removeAllViews();
        View child = LayoutInflater.from(activity).inflate(R.layout.dialog_truck_type, null);
        ListView listView = (ListView) child.findViewById(R.id.dialog_truck_type_list);
        listView.setAdapter(new TruckTypeAdapter(this.activity, truckTypes));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                appController.getPrefManager().update("truckType", truckTypes.get(position));
                // Each entry must carry a number after the separator, which split treats as a
                // regular expression: "name<sep>3" gives apiVersion 3. A missing or non-numeric
                // part throws here, after truckType is saved but before the dialog closes.
                long version = Long.parseLong(truckTypes.get(position).split(Constants.SEPARATOR.toString())[1]);
                appController.getPrefManager().update("apiVersion", version);
                dismissDialog();
                // The dialog is closed before connecting, so the connection step starts with no
                // pop-up on screen.
                activity.connectToEld();
            }
        });
        ((ViewGroup) dialog.findViewById(com.eldmandate.eld.R.id.pop_body)).addView(child);
        return true;
    }

    /**
     * Shows the unidentified-log layout with no listeners attached; the header reuses the truck
     * type heading.
     */
    public boolean createUnidentifiedLog() {
        dismissDialog();
        if (dialog == null) {
            dialog = this.appController.getCommon().createPopLayout("");
        }
        ((TextView) dialog.findViewById(com.eldmandate.eld.R.id.pop_header_text)).setText(R.string.dialog_truck_type_heading);
        ((ViewGroup) dialog.findViewById(com.eldmandate.eld.R.id.pop_body)).removeAllViews();
        View child = LayoutInflater.from(activity).inflate(R.layout.dialog_unidetifiedpf_detect, null);
        ((ViewGroup) dialog.findViewById(com.eldmandate.eld.R.id.pop_body)).addView(child);
        return true;
    }

    @Deprecated
    private boolean createVinDialog() {

        return true;
    }

    public boolean createFlashSuccessDialog() {
        dismissDialog();
        if (dialog == null) {
            dialog = this.appController.getCommon().createPopLayout("");
        }
        ((TextView) dialog.findViewById(com.eldmandate.eld.R.id.pop_header_text)).setText("BLE Flash Success");
        // The cancelable flag stays on the shared dialog, so only the OK button closes it.
        dialog.setCancelable(false);
        ((ViewGroup) dialog.findViewById(com.eldmandate.eld.R.id.pop_body)).removeAllViews();
        View child = LayoutInflater.from(activity).inflate(R.layout.dialog_ble_flash_success, null);
        child.findViewById(R.id.ble_flash_success_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                // Closes every activity in the task and then tears down the application
                // controller.
                activity.finishAffinity();
                appController.onDestroy();
                appController.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 1000);
            }
        });
        ((ViewGroup) dialog.findViewById(com.eldmandate.eld.R.id.pop_body)).addView(child);
        return true;
    }

    /**
     * Inflates the layout and starts the store intent with the activity passed in, not with the
     * field.
     */
    public boolean openAppUpdateDialog(DashboardActivity activity, int newCode, String versionName) {
        dismissDialog();
        String theme = "";
        // Difference between the available version code and the installed one (290)
        int diff = newCode - 290;
        // diff picks the severity: newCode 296 gives 6 and the warning theme, 293 gives 3 and
        // info, and 292 or lower gives the default theme. The theme is applied only when a new
        // dialog is created.
        if (diff > 5) {
            theme = "warning";
        } else if (diff > 2) {
            theme = "info";
        }
        if (dialog == null) {
            dialog = this.appController.getCommon().createPopLayout(theme);
        }
        ((TextView) dialog.findViewById(com.eldmandate.eld.R.id.pop_header_text)).setText(R.string.app_update_available);
        ((ViewGroup) dialog.findViewById(com.eldmandate.eld.R.id.pop_body)).removeAllViews();
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_app_version_check, null);
        ((ViewGroup) dialog.findViewById(com.eldmandate.eld.R.id.pop_body)).addView(view);
        Button btnSkip = (Button) view.findViewById(R.id.btn_skip);
        ((TextView) view.findViewById(R.id.tv_app_current_version)).setText("32");
        ((TextView) view.findViewById(R.id.tv_app_new_version)).setText(versionName);

        Button btnUpdate = (Button) view.findViewById(R.id.btn_update);
        // Above a difference of 5 the update is forced: Skip is hidden and a back press cannot
        // close the pop-up.
        if (diff > 5) {
            btnSkip.setVisibility(View.GONE);
            dialog.setCancelable(false);
        }
        btnSkip.setOnClickListener((v) -> {
            dismissDialog();
        });
        btnUpdate.setOnClickListener((v) -> {
            dismissDialog();
            try {
                // Tries the Play Store app first, and falls back to the store web page in a
                // browser when no app handles the market link.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.eldmandate.eld")));
            } catch (ActivityNotFoundException anfe) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.eldmandate.eld")));
            }
        });
        return true;
    }

    @Deprecated
    public boolean createEldDisconnect() {
        dismissDialog();
        if (dialog == null) {
            dialog = this.appController.getCommon().createPopLayout("");
        }
        ((TextView) dialog.findViewById(com.eldmandate.eld.R.id.pop_header_text)).setText("Server not reachable");
        View child = LayoutInflater.from(activity).inflate(R.layout.dialog_eld_disconnected, null);
        // Both buttons only dismiss the dialog.
        child.findViewById(R.id.eld_disconnect_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        child.findViewById(R.id.eld_disconnect_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        ((ViewGroup) dialog.findViewById(com.eldmandate.eld.R.id.pop_body)).addView(child);
        return true;
    }

    @Deprecated
    public void setVinList(ArrayList<FleetForm> listData) {

    }

    @Deprecated
    public void getVinList() {

    }
}
