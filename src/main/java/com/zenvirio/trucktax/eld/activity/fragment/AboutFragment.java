/*
 * Builds the About screen from the application's state: app, firmware, Android, library and device
 * versions, Wi-Fi status and GPS duration. It also wires links to the app settings, the store page
 * and a user manual, and a firmware-update action. Everything is read once in onCreateView from
 * the AppController, the preference store, DeviceDetails and the support-details helper. The link
 * handlers share onLinkTap, which briefly highlights the tapped link through the app's Handler.
 * getInstance caches one fragment instance in a static field.
 */
package com.zenvirio.trucktax.eld.activity.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.activity.DashboardActivity;
import com.zenvirio.trucktax.eld.common.Calculation;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.Configurations;
import com.zenvirio.trucktax.eld.common.Constants;
import com.zenvirio.trucktax.eld.common.DeviceDetails;
import com.zenvirio.trucktax.eld.common.ErrorLog;
import com.zenvirio.trucktax.eld.dbHelper.SupportDetailsHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class AboutFragment extends Fragment {

    private static final String className = "AboutFragment";
    /**
     * Filled lazily by getInstance; later calls return the same fragment.
     */
    private static AboutFragment mInstance;
    private AppController appController;

    public static synchronized AboutFragment getInstance() {
        if (mInstance == null) {
            mInstance = AboutFragment.newInstance();
        }
        return mInstance;
    }

    public static AboutFragment newInstance() {
        // Index 0 of the stack trace is getStackTrace and index 1 is this method, so index 2 is
        // the caller, whose name is logged.
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, className + " - " + methodName);
        AboutFragment fragment = new AboutFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Taken from the host activity here, because every listener below uses it.
        appController = (AppController) requireActivity().getApplication();

        View view = inflater.inflate(R.layout.fragment_about, container, false);

        TextView appVersion = (TextView) view.findViewById(R.id.appVersion);
        TextView firmWareVersion = (TextView) view.findViewById(R.id.firmWareVersion);
        TextView androidVersion = (TextView) view.findViewById(R.id.androidVersion);
        TextView gpsdurationTextView = view.findViewById(R.id.gpsDuration);
        TextView otherVersions = (TextView) view.findViewById(R.id.otherVersions);
        TextView aboutText = view.findViewById(R.id.about_content);
        TextView make = view.findViewById(R.id.tv_make);
        TextView model = view.findViewById(R.id.tv_model);
        TextView con_status = view.findViewById(R.id.tv_con_status);
        TextView deletestatus = view.findViewById(R.id.tv_delete_status);
        TextView rate = view.findViewById(R.id.tv_settings);
        TextView playStoreLink = view.findViewById(R.id.tv_play_store);
        TextView manualTextView = view.findViewById(R.id.user_manual);
        LinearLayout manualLayout = view.findViewById(R.id.lyt_user_manual);

        appVersion.setText("" + DeviceDetails.getAppVersion());

        // Opens the system app-details settings page for this package, then flashes the link.
        rate.setOnClickListener(view1 -> {
            Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + appController.getPackageName()));
            startActivity(i);
            onLinkTap(rate);
        });

        playStoreLink.setOnClickListener(view12 -> {
            //Intent to start market app and if it was not installed, then choose browser
            //rate app with https://play.google.com/store/apps/details?id=
            String mApplicationId = appController.getPackageName();
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=" + mApplicationId));
                startActivity(intent);
            } catch (Exception e) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + mApplicationId));
                startActivity(intent);
            }
            onLinkTap(playStoreLink);
        });

        //Support - user manual if available
        SupportDetailsHelper supportSource = new SupportDetailsHelper(appController);
        JSONObject supportDetails = supportSource.getSupportDetails();
        // The manual row is shown only when the support details exist and contain a manualLink.
        if (supportDetails != null && supportDetails.has("manualLink"))
            manualLayout.setVisibility(View.VISIBLE);
        else manualLayout.setVisibility(View.GONE);

        manualTextView.setOnClickListener(view14 -> {
            Intent intent = null;
            try {
                intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(supportDetails != null ? supportDetails.getString("manualLink") : null));
                //TODO - Add some validation here if the link is correct or not
            } catch (JSONException e) {
                e.printStackTrace();
            }
            startActivity(intent);
            onLinkTap(manualTextView);
        });

        // A firmware version of "0" is treated as unavailable; then the "not available" text is
        // shown and the update image is hidden.
        if (!DeviceDetails.getFirmwareVersion(appController).equals("0")) {
            firmWareVersion.setText(DeviceDetails.getFirmwareVersion(appController));

            if (Configurations.flashAvailable) {
                view.findViewById(R.id.update_firmware_img).setVisibility(View.VISIBLE);
            } else
                view.findViewById(R.id.update_firmware_img).setVisibility(View.GONE);
        } else {
            firmWareVersion.setText(R.string.firmware_not_available);
            view.findViewById(R.id.update_firmware_img).setVisibility(View.GONE);
        }
        androidVersion.setText(Constants.osVersion);
        make.setText("" + DeviceDetails.getManufacturer());
        model.setText("" + DeviceDetails.getModel());

        //WiFi
        String ssid = appController.getPrefManager().get("ssid", "");
        // Wi-Fi shows as connected only when a saved SSID is non-empty and ssidStatus equals 3;
        // otherwise it reads "(Not Connected)".
        if (ssid == null || ssid.isEmpty() || appController.ssidStatus != 3) {
            con_status.setText(getString(R.string.con_wifi, "(Not Connected)"));
        } else {
            con_status.setText(getString(R.string.con_wifi, "Connected (" + ssid + ")"));
        }
        // gpsDuration is in milliseconds and is converted to words. A missing key is logged and
        // leaves the inflated text in place.
        if (appController.getDriverDetails() != null) {
            try {
                gpsdurationTextView.setText(Calculation.millisInWords(appController.getDriverDetails().getLong("gpsDuration")));
            } catch (JSONException e) {
                ErrorLog.mErrorLog(e);
            }
        }
        // Fills the format string with the violation, SollaRia and PacificTrack library versions,
        // plus an empty fourth argument.
        otherVersions.setText(getActivity().getString(R.string.other_versions_value, DeviceDetails.getViolationLibVersion(), DeviceDetails.getSollaRiaLibVersion(appController.getObdController()), DeviceDetails.getPacificTrackVersion(appController.getObdController()), ""));
        aboutText.setText(getActivity().getString(R.string.about_text));
        // Works only when flashing is available and an OBD controller exists. The update is posted
        // to run 5000 ms later, and the dashboard is started again in place of the host activity.
        view.findViewById(R.id.update_firmware).setOnClickListener(view15 -> {
            if (Configurations.flashAvailable && appController.getObdController() != null) {
                appController.getHandler().postDelayed(() -> appController.getObdController().updateFirmware(), 5000);
                getActivity().finish();
                getActivity().startActivity(new Intent(getActivity(), DashboardActivity.class));
            }
        });

        // This runs after the firmware check above, so the update image's visibility ends up
        // depending only on flashAvailable.
        if (Configurations.flashAvailable) {
            view.findViewById(R.id.update_firmware_img).setVisibility(View.VISIBLE);
        } else
            view.findViewById(R.id.update_firmware_img).setVisibility(View.GONE);
        return view;
    }

    /**
     * Tints the link text and its right-hand compound drawable (index 2 in left, top, right,
     * bottom order) with the header color. The handler restores the default colors 1000 ms later.
     */
    private void onLinkTap(TextView v) {
        v.setTextColor(Common.getColorFromAttr(getActivity(), R.attr.textHeaderColor));
        v.getCompoundDrawables()[2].setTint(Common.getColorFromAttr(getActivity(), R.attr.textHeaderColor));
        appController.getHandler().postDelayed(() -> {
            v.setTextColor(Common.getColorFromAttr(getActivity(), R.attr.textDefaultColor)); //background revert back to previous state after 1 sec
            v.getCompoundDrawables()[2].setTint(Common.getColorFromAttr(getActivity(), R.attr.tintDefaultColor));
        }, 1000);
    }
}
