/*
 * Sets up an activity's navigation drawer and handles everything started from it: page routing,
 * language change, fault-code and unidentified-log counters, and the sign-out and exit flows. The
 * constructor only stores the activity and the AppController; initiate must run before any menu
 * work, because it assigns the drawer, navigation view and progress bar and registers this object
 * as the item listener. Sign-out and exit go through checkForExit, which reads the last duty
 * status and then shows a pending-actions dialog, asks for log certification (possibly after a
 * server lookup of pending dates), or confirms logout or exit. Logout stops ELD data, records a
 * logout event, clears stored login data and tables, and after a delay either shuts the app down
 * or returns to InitialSplash. requestDb and requestSp upload the database file and then the app's
 * SharedPreferences, one after the other.
 */
package com.zenvirio.trucktax.eld.common.listener;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.eldmandate.eld.R;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.zenvirio.eld.attributes.JsonKeysV6;
import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.activity.AboutActivity;
import com.zenvirio.trucktax.eld.activity.DashboardActivity;
import com.zenvirio.trucktax.eld.activity.DebugReportActivity;
import com.zenvirio.trucktax.eld.activity.DownloadActivity;
import com.zenvirio.trucktax.eld.activity.DvirActivity;
import com.zenvirio.trucktax.eld.activity.ExceptionActivity;
import com.zenvirio.trucktax.eld.activity.FuelPurchaseActivity;
import com.zenvirio.trucktax.eld.activity.InitialSplash;
import com.zenvirio.trucktax.eld.activity.LoadSheetActivity;
import com.zenvirio.trucktax.eld.activity.LogReportActivity;
import com.zenvirio.trucktax.eld.activity.SendAnalysisDataActivity;
import com.zenvirio.trucktax.eld.activity.SettingsActivity;
import com.zenvirio.trucktax.eld.activity.UnidentifiedLogActivity;
import com.zenvirio.trucktax.eld.activity.UserManualActivity;
import com.zenvirio.trucktax.eld.activity.ViewDataActivity;
import com.zenvirio.trucktax.eld.bean.enums.EventType;
import com.zenvirio.trucktax.eld.common.Calculation;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.CommonKt;
import com.zenvirio.trucktax.eld.common.Configurations;
import com.zenvirio.trucktax.eld.common.Constants;
import com.zenvirio.trucktax.eld.common.ErrorLog;
import com.zenvirio.trucktax.eld.common.Format;
import com.zenvirio.trucktax.eld.common.dialog.ELDConnectionDialog;
import com.zenvirio.trucktax.eld.customResources.BottomSheetFragment;
import com.zenvirio.trucktax.eld.dbHelper.EventDbHandler;
import com.zenvirio.trucktax.eld.dbHelper.UserDbHelper;
import com.zenvirio.trucktax.eld.plus.framework.db.db.DatabaseService;
import com.zenvirio.trucktax.eld.plus.localisation.DefaultLocaleHelper;
import com.zenvirio.trucktax.eld.plus.modules.faultcode.FaultCodeActivity;
import com.zenvirio.trucktax.eld.service.retrofit.api.RestClient;
import com.zenvirio.trucktax.eld.service.retrofit.model.LogoutPojo;
import com.zenvirio.trucktax.eld.service.retrofit.model.PendingDates;
import com.zenvirio.trucktax.eld.service.retrofit.model.SelfCertificateLogResponse;
import com.zenvirio.trucktax.violation.db.Rule;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * One instance serves one activity. It acts as the drawer's item listener, as the language
 * callback for the bottom sheet, and as a Retrofit callback type. Most methods reach shared state
 * through appController, such as the preference manager, driver details, the OBD controller and
 * the current activity.
 */
public class NavigationItemSelectedListener implements NavigationView.OnNavigationItemSelectedListener, LanguageChangeListner, Callback<LogoutPojo> {

    private final String className = "NavigationItemSelectedListener";
    /**
     * Progress overlay in the current layout. initiate looks it up, and logout looks it up again
     * if it is still null. Logout and the exit dialog show it.
     */
    private RelativeLayout prgBar;
    private AppController appController;
    private AppCompatActivity activity;
    private DrawerLayout drawer;
    private NavigationView nNavigationView;
    /**
     * Counts successful uploads from requestDb and requestSp for the toast text. It only ever
     * increases for the life of this instance.
     */
    private int analysisCount = 0;
    private TextView counterView;
    /**
     * Counter badge inside the action view of the unidentified-log menu item.
     * setUnidentifiedMenuCounter assigns it.
     */
    private TextView UnidentifiedcounterView;
    private int drawerState;
    /**
     * Number of pending certification dates from the last pending-dates response.
     * certifyDialog(false) puts it into its message.
     */
    private int pendingLogCount = 0;

    private RestClient restClient = null;
    private Call<LogoutPojo> call = null;

    /**
     * Maps the display name chosen in the bottom sheet to a locale code, and any unmatched name
     * falls back to "en". For example, "Spanish" gives "es" and "French" gives "en". The
     * preference keeps the display name, not the code. The controller restart comes last, after
     * the locale has been set.
     */
    @Override
    public void languageChange(String languageSelected) {
        String languageCode;
        if (languageSelected.equals("English"))
            languageCode = "en";
        else if (languageSelected.equals("Punjabi"))
            languageCode = "pa";
        else if (languageSelected.equals("Spanish"))
            languageCode = "es";
        else
            languageCode = "en";
        appController.getPrefManager().update("SELECTED_LANGUAGE", languageSelected);
        DefaultLocaleHelper defaultLocaleHelper = new DefaultLocaleHelper(activity);
        defaultLocaleHelper.setCurrentLocale(languageCode);
        appController.restart();
    }

    /**
     * Stores the activity and casts its Application to AppController, so the activity must belong
     * to that application or the cast throws ClassCastException. No views are touched here; drawer
     * setup waits for initiate.
     */
    public NavigationItemSelectedListener(AppCompatActivity activity) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        this.activity = activity;
        appController = ((AppController) activity.getApplication());
    }

    /**
     * Does nothing when the layout has no R.id.toolbar, and then drawer and nNavigationView stay
     * null. In that case isDrawerOpen returns false and closeDrawer does nothing, but
     * onNavigationItemSelected is never registered. When a toolbar exists, the layout must also
     * hold the activity_dashboard drawer and nav_view, or the calls below throw
     * NullPointerException.
     */
    public void initiate() throws IllegalStateException {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        if (toolbar != null) {
            drawer = activity.findViewById(R.id.activity_dashboard);
            drawer.addDrawerListener(new DrawerLayout.DrawerListener() {
                @Override
                public void onDrawerSlide(View drawerView, float slideOffset) {
                }

                @Override
                public void onDrawerOpened(View drawerView) {
                }

                @Override
                public void onDrawerClosed(View drawerView) {
                }

                // Runs whenever the drawer starts settling, whether it is opening or closing. If
                // the current activity is a locked LogReportActivity, the drawer is pushed closed
                // and the password prompt is shown, so the drawer can't be used to leave that
                // screen while it is locked.
                @Override
                public void onDrawerStateChanged(int newState) {
                    Log.d(Common.LOG_TAG, "Drawer State: " + newState + ":" + drawerState);
                    if (newState == DrawerLayout.STATE_SETTLING) {
                        if (appController.getCurrentActivity() instanceof LogReportActivity) {
                            LogReportActivity logReportActivity = (LogReportActivity) appController.getCurrentActivity();
                            if (logReportActivity.isLocked()) {
                                closeDrawer();
                                logReportActivity.showPasswordPrompt();
                            }
                        }
                    }
                }
            });
            toolbar.setLogo(Common.getDrawableFromAttr(activity, R.attr.icLauncher));
            // The title margin is 32dp converted to pixels for this device's density, which leaves
            // room for the logo set just above.
            toolbar.setTitleMargin((int) Calculation.dpToPx(activity.getResources(), 32), 0, 0, 0);
            activity.setSupportActionBar(toolbar);
            // The toggle links the toolbar's hamburger button to the drawer.
            // DrawerLayout.setDrawerListener replaces only a listener that was set the same way,
            // so the settling listener added with addDrawerListener above stays registered next to
            // the toggle.
            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                    activity, drawer, toolbar, R.string.navigation_drawer_open,
                    R.string.navigation_drawer_close);
            drawer.setDrawerListener(toggle);
            toggle.syncState();
            // Screens that report a parent swap the hamburger for an up arrow, and the arrow calls
            // onBackPressed on the current activity instead of opening the drawer.
            if (appController.getCurrentActivity().getHasParent()) {
                toggle.setDrawerIndicatorEnabled(false);
                if (appController.getCurrentActivity().getSupportActionBar() != null)
                    appController.getCurrentActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                toggle.setToolbarNavigationClickListener(view -> appController.getCurrentActivity().onBackPressed());
            }
            prgBar = activity.findViewById(R.id.prg_bar_dashboard);
            // nNavigationView has to be assigned before the four helpers below, since each of them
            // reads its menu or header.
            nNavigationView = activity.findViewById(R.id.nav_view);
            nNavigationView.setNavigationItemSelectedListener(this);
            updateMenuVisibility();
            updateDriverDetails();
            setUnidentifiedMenuCounter();
            setFaultCodeMenuCounter();
        }
    }

    /**
     * set fault code menu counter
     */
    private void setFaultCodeMenuCounter() {
        // The preference defaults to false, so the fault-code item stays hidden until that flag is
        // stored as true. When it is shown, the badge in the item's action view gets its text.
        if (appController.getPrefManager().get("fault_code_visibility", false)) {
            nNavigationView.getMenu().findItem(R.id.nav_fault_code).setVisible(true);
            counterView = (TextView) nNavigationView.getMenu().findItem(R.id.nav_fault_code).getActionView().findViewById(R.id.counter);
            counterView.setText("13");
        } else nNavigationView.getMenu().findItem(R.id.nav_fault_code).setVisible(false);
    }

    /**
     * Update hide menu item visible status
     */
    private void updateMenuVisibility() {
        // The debug and fuel items are checked for null first, because a menu may lack them.
        // nav_choose_language is not checked, so the menu must contain it.
        if (nNavigationView.getMenu().findItem(R.id.dash_draw_debug_g) != null)
            nNavigationView.getMenu().findItem(R.id.dash_draw_debug_g).setVisible(false);
        if (nNavigationView.getMenu().findItem(R.id.nav_fuel) != null)
            nNavigationView.getMenu().findItem(R.id.nav_fuel).setVisible(Configurations.iftaAvailable);
        // The key is used exactly as written here, trailing space included. Reading with default
        // false and writing the result back stores false on first run, so the flag exists from
        // then on. The language item's visibility follows it.
        boolean isShow = appController.getPrefManager().get("IS_LOCATION_SHOWING ", false);
        appController.getPrefManager().update("IS_LOCATION_SHOWING ", isShow);
        nNavigationView.getMenu().findItem(R.id.nav_choose_language).setVisible(isShow);
    }

    /**
     * Every branch ends by closing the drawer, and the method returns true so the item counts as
     * handled. Most routes finish the current activity before starting the target, skip the start
     * when the current activity already is the target, and clear
     * DashboardActivity.isDashboardInBackStack, because no dashboard is left underneath.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        // Handle navigation view item clicks here.
        Intent intent;
        switch (item.getItemId()) {
            // Unlike the other routes, this one finishes and restarts even when the current
            // activity is already a LogReportActivity. It passes comingFrom=NavigationItem to the
            // new activity.
            case R.id.nav_log_report:
                activity.finish();
                intent = new Intent(activity, LogReportActivity.class);
                intent.putExtra("comingFrom", "NavigationItem");
                activity.startActivity(intent);
                DashboardActivity.isDashboardInBackStack = false;
                break;
            case R.id.nav_download_data:
                // The current activity is not finished here, so it stays on the back stack under
                // DownloadActivity. The unidentified-log route below behaves the same way.
                if (!(activity instanceof DownloadActivity)) {
                    intent = new Intent(activity, DownloadActivity.class);
                    activity.startActivity(intent);
                    DashboardActivity.isDashboardInBackStack = false;
                }
                break;
            case R.id.nav_exception:
                if (!(activity instanceof ExceptionActivity)) {
                    activity.finish();
                    intent = new Intent(activity, ExceptionActivity.class);
                    activity.startActivity(intent);
                    DashboardActivity.isDashboardInBackStack = false;
                }
                break;
            case R.id.nav_user_guide:
                if (!(activity instanceof UserManualActivity)) {
                    activity.finish();
                    intent = new Intent(activity, UserManualActivity.class);
                    intent.putExtra("showToolbar", true);
                    intent.putExtra("from", "DashboardActivity");
                    activity.startActivity(intent);
                    DashboardActivity.isDashboardInBackStack = false;
                }
                break;
            case R.id.nav_settings:
                if (!(activity instanceof SettingsActivity)) {
                    activity.finish();
                    intent = new Intent(activity, SettingsActivity.class);
                    activity.startActivity(intent);
                    DashboardActivity.isDashboardInBackStack = false;
                }
                break;
            case R.id.nav_about:
                if (!(activity instanceof AboutActivity)) {
                    activity.finish();
                    intent = new Intent(activity, AboutActivity.class);
                    activity.startActivity(intent);
                    DashboardActivity.isDashboardInBackStack = false;
                }
                break;
            case R.id.nav_debug_report:
                if (!(activity instanceof DebugReportActivity)) {
                    activity.finish();
                    intent = new Intent(activity, DebugReportActivity.class);
                    activity.startActivity(intent);
                    DashboardActivity.isDashboardInBackStack = false;
                }
                break;
            case R.id.nav_data_analysis:
                if (!(activity instanceof SendAnalysisDataActivity)) {
                    activity.finish();
                    intent = new Intent(activity, SendAnalysisDataActivity.class);
                    activity.startActivity(intent);
                    DashboardActivity.isDashboardInBackStack = false;
                }
                break;
            // If a dashboard is still on the back stack, finishing the current activity brings it
            // back and the flag is cleared. Otherwise a new DashboardActivity is started. Nothing
            // happens when the current activity is already the dashboard.
            case R.id.nav_dashboard:
                //Restart/Start Dashboard Activity
                if (DashboardActivity.isDashboardInBackStack) {
                    if (!(activity instanceof DashboardActivity)) {
                        activity.finish();
                        DashboardActivity.isDashboardInBackStack = false;
                    }
                } else {
                    if (!(activity instanceof DashboardActivity)) {
                        activity.finish();
                        intent = new Intent(activity, DashboardActivity.class);
                        activity.startActivity(intent);
                    }
                }
                break;
            // Sign-out closes the drawer first and calls checkForExit with false. Exit passes
            // true, and the same path is used by onBackPressed.
            case R.id.nav_sign_out:
                closeDrawer();
                checkForExit(false);
                break;
            case R.id.nav_exit:
                checkForExit(true);
                break;
            case R.id.nav_load_sheet:
                if (!(activity instanceof LoadSheetActivity)) {
                    activity.finish();
                    activity.startActivity(new Intent(activity, LoadSheetActivity.class));
                    DashboardActivity.isDashboardInBackStack = false;
                }
                break;
            case R.id.nav_fuel:
                if (!(activity instanceof FuelPurchaseActivity)) {
                    activity.finish();
                    activity.startActivity(new Intent(activity, FuelPurchaseActivity.class));
                    DashboardActivity.isDashboardInBackStack = false;
                }
                break;
            case R.id.nav_dvir:
                if (!(activity instanceof DvirActivity)) {
                    activity.finish();
                    activity.startActivity(new Intent(activity, DvirActivity.class));
                    DashboardActivity.isDashboardInBackStack = false;
                }
                break;
            case R.id.nav_unidentified:
                if (!(activity instanceof UnidentifiedLogActivity)) {
                    intent = new Intent(activity, UnidentifiedLogActivity.class);
                    activity.startActivity(intent);
                    DashboardActivity.isDashboardInBackStack = false;
                }
                break;
            case R.id.nav_view_data:
                if (!(activity instanceof ViewDataActivity)) {
                    activity.finish();
                    intent = new Intent(activity, ViewDataActivity.class);
                    activity.startActivity(intent);
                    DashboardActivity.isDashboardInBackStack = false;
                }
                break;
            case R.id.nav_fault_code:
                // Fault codes open only while the OBD controller reports streaming. Otherwise the
                // flag is set and an ELD connection prompt is shown with the fault-code message
                // instead.
                if (appController.getObdController().getStreaming()) {
                    if (!(activity instanceof FaultCodeActivity)) {
                        activity.finish();
                        intent = new Intent(activity, FaultCodeActivity.class);
                        activity.startActivity(intent);
                        DashboardActivity.isDashboardInBackStack = false;
                    }
                } else {
                    isFaultCode = true;
                    EldConnectionAlert(activity.getResources().getString(R.string.connect_to_eld_fault_code));

                }
                break;
            case R.id.nav_choose_language:
                // The bottom sheet gets this object as its language listener, and a selection
                // there comes back through languageChange.
                BottomSheetFragment bottomSheetFragment = new BottomSheetFragment(this);
                bottomSheetFragment.show(activity.getSupportFragmentManager(), "BSDialogFragment");
                break;
        }
        closeDrawer();
        return true;
    }

    /**
     * To request database file
     */
    private void requestDb() {

        // When the database file is missing, nothing is sent, so requestSp is not reached either.
        // When it exists, the whole file is Base64-encoded and posted as "data" with requestType
        // "requestDb". Both the success and the error callback then call requestSp, so the
        // preferences upload follows whatever the database upload's outcome.
        File file = appController.getDatabasePath("truckTaxEld");

        // If either read path throws IOException, this stays an empty array, and an empty Base64
        // string is still sent.
        byte[] encodedImage = new byte[0];
        if (file != null && file.exists()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    encodedImage = Files.readAllBytes(file.toPath());
                } catch (IOException e) {
                    ErrorLog.mErrorLog(e);
                }
            } else {
                try {
                    InputStream inputStream = new FileInputStream(file);//You can get an inputStream using any IO API
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    // The buffer is sized to the whole file, cast to int, so most files take one
                    // read. The loop keeps going until read returns -1 in case a read returns
                    // fewer bytes.
                    byte[] buffer = new byte[(int) file.length()];
                    int len;
                    while ((len = inputStream.read(buffer)) != -1) {
                        bos.write(buffer, 0, len);
                    }
                    encodedImage = bos.toByteArray();
                } catch (IOException e) {
                    ErrorLog.mErrorLog(e);
                }
            }

            String encoded = Base64.encodeToString(encodedImage, Base64.DEFAULT);
            JSONObject obj = new JSONObject();
            // If driverDetails lacks loginId, the JSONException is logged and the request is still
            // queued with only the keys put before the failure.
            try {
                JSONObject driverDetails = appController.getDriverDetails();
                obj.put("driverId", driverDetails.get("loginId"));
                obj.put("data", encoded);
                obj.put("requestType", "requestDb");
            } catch (JSONException e) {
                ErrorLog.mErrorLog(e);
            }
            String gFileServicesUrl = Configurations.API_PATH + "getMobileDatasInformation";

            Log.d(Common.LOG_TAG, "Request : " + obj.toString());
            JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, gFileServicesUrl, obj, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.d(Common.LOG_TAG, "Response : " + response.toString());
                    // The database and preferences responses share this counter. For example, if
                    // both succeed, the toasts read "Analysis sent 1" and then "Analysis sent 2".
                    analysisCount++;
                    try {
                        Toast.makeText(appController, "Analysis sent " + analysisCount, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                    }
                    requestSp();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ErrorLog.vErrorLog(error);
                    // An HTTP 401 means the token has expired, and the dialog for that is shown
                    // only while a current activity exists. Every other error is just logged
                    // before the chain moves on.
                    if (error != null && error.networkResponse != null && error.networkResponse.statusCode == 401) {
                        if (appController != null && appController.getCurrentActivity() != null) {
                            CommonKt.showTokenExpiredDialog(appController);
                        }
                    }
                    requestSp();
                }
            });

            // Adding a request to the queue
            appController.addToRequestQueue(postRequest, "getMobileDatasInformation");
        }
    }

    /**
     * To request database file's sharedPreferences
     */
    private void requestSp() {

        // Mode 0 is Context.MODE_PRIVATE. Every entry of the truck_tax_eld preferences is copied
        // key for key into one JSON object, and a key that JSONObject rejects is logged and
        // skipped.
        SharedPreferences pref = appController.getSharedPreferences("truck_tax_eld", 0); // 0 - for private mode
        Map<String, ?> allEntries = pref.getAll();

        JSONObject obj = new JSONObject();
        for (String key : allEntries.keySet()) {
            try {
                obj.put(key, allEntries.get(key));
            } catch (JSONException e) {
                ErrorLog.mErrorLog(e);
            }
        }

        JSONObject data = new JSONObject();
        try {
            // getString throws if loginId is missing, and then the request goes out without
            // driverId, data or requestType.
            data.put("driverId", appController.getDriverDetails().getString("loginId"));
            data.put("data", obj);
            data.put("requestType", "requestSp");
        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
        }

        String gFileServicesUrl = Configurations.API_PATH + "getMobileDatasInformation";

        Log.d(Common.LOG_TAG, "Request: " + data.toString());
        JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, gFileServicesUrl, data, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(Common.LOG_TAG, "Response: " + response.toString());
                analysisCount++;
                try {
                    Toast.makeText(appController, "Analysis sent " + analysisCount, Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ErrorLog.vErrorLog(error);
                if (error != null && error.networkResponse != null && error.networkResponse.statusCode == 401) {
                    if (appController != null && appController.getCurrentActivity() != null)
                        CommonKt.showTokenExpiredDialog(appController);
                }
            }
        });
        appController.addToRequestQueue(postRequest, "uploadSp");
    }

    /**
     * To display driver information in navigation drawer
     */
    private void updateDriverDetails() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        try {
            String fullName = appController.getDriverDetails().getString("firstName") + " " + appController.getDriverDetails().getString("lastName");
            ((TextView) nNavigationView.getHeaderView(0).findViewById(R.id.nav_profile)).setText(fullName);
            ((TextView) nNavigationView.getHeaderView(0).findViewById(R.id.nav_profile_email)).setText(appController.getDriverDetails().getString("loginId"));
            ((TextView) nNavigationView.getHeaderView(0).findViewById(R.id.nav_profile_company)).setText(appController.getDriverDetails().getString("companyName"));
            Rule rule = appController.getVc().getRule();
            if (rule != null)
                ((TextView) nNavigationView.getHeaderView(0).findViewById(R.id.nav_profile_cycle)).setText("DUTY CYCLE  "+rule.getRuleId());
            else
                ((TextView) nNavigationView.getHeaderView(0).findViewById(R.id.nav_profile_cycle)).setText("N/A");
            // The expanded name view exists only on some layouts. A blank or whitespace last name
            // shows the first name alone. For example, firstName "A" with lastName " " gives "A",
            // and with lastName "B" it gives "A B".
            String driverFN = appController.getDriverDetails().getString("firstName");
            String driverLN = appController.getDriverDetails().getString("lastName");
            TextView fullNa = activity.findViewById(R.id.dash_driver_name_expanded);
            if (fullNa != null)
                fullNa.setText(driverLN != null && driverLN.trim().length() > 0 ? driverFN + " " + driverLN : driverFN);
        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
        }
    }


    /*
        Function to set the Menu counter in Navigation drawer

     */
    private void setUnidentifiedMenuCounter() {
        // The preference key itself comes from getUnidentifiedCount(). The stored value is text
        // and must be empty, a single space, or a parseable integer, because Integer.parseInt
        // throws on anything else. For example, "" or "0" hide the badge, and "5" shows "5".
        UnidentifiedcounterView = (TextView) nNavigationView.getMenu().findItem(R.id.nav_unidentified).getActionView().findViewById(R.id.counter);
        String count = appController.getPrefManager().get(appController.getPrefManager().getUnidentifiedCount(), "");
        if ((!count.equalsIgnoreCase("") && !count.equals(" ") && Integer.parseInt(count) != 0)) {
            UnidentifiedcounterView.setVisibility(View.VISIBLE);
            UnidentifiedcounterView.setText(count);
        } else {
            UnidentifiedcounterView.setVisibility(View.GONE);
        }
    }

    /**
     * To check navigation drawer status.
     * return true If navigation drawer is open.
     */
    public boolean isDrawerOpen() {
        return drawer != null && drawer.isDrawerOpen(GravityCompat.START);
    }

    /**
     * To close Navigation Drawer
     */
    public void closeDrawer() {
        if (drawer != null)
            drawer.closeDrawer(GravityCompat.START);
    }

    /**
     * Creates popup menu for Logout.
     */
    private void createPopupExit() {
        final Dialog dialog = appController.getCommon().createPopLayout("info");
        TextView tv = dialog.findViewById(R.id.pop_header_text);
        tv.setText(R.string.logout_application);
        ((ViewGroup) dialog.findViewById(R.id.pop_body)).removeAllViews();
        LayoutInflater factory = LayoutInflater.from(appController.getCurrentActivity());
        @SuppressLint("InflateParams") View contentView = factory.inflate(R.layout.dialog_logout, null);
        TextView txt = contentView.findViewById(R.id.logout_text);

        if (appController.getObdController().getDoInBackground())
            txt.setText(activity.getResources().getString(R.string.exit_app_text));
        else
            txt.setText(activity.getResources().getString(R.string.exit_app_text_disconnected));

        contentView.findViewById(R.id.logout_ok).setOnClickListener(ex -> {
            dialog.dismiss();
            logout(true, false);
        });
        contentView.findViewById(R.id.logout_cancel).setOnClickListener(ex -> dialog.dismiss());
        dialog.setCancelable(false);
        ((ViewGroup) dialog.findViewById(R.id.pop_body)).addView(contentView);
        dialog.show();
        if (appController.getCurrentActivity().hasWindowFocus()) {
            try {
                dialog.show();
            } catch (Exception err) {
            }
        }
    }

    /**
     * Cancelable warning dialog whose OK button only dismisses it. An exception thrown while
     * showing it is swallowed.
     */
    private void createEldSetupWarning() {
        final Dialog dialog = appController.getCommon().createPopLayout("warning");
        TextView textView = dialog.findViewById(R.id.pop_header_text);
        textView.setText(R.string.menu_eld_setup);
        ((ViewGroup) dialog.findViewById(R.id.pop_body)).removeAllViews();
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        // Inflating against pop_body with attachToRoot false gives the content that container's
        // layout params, and the addView call below attaches it.
        View contentView = layoutInflater.inflate(R.layout.dialog_eld_setup_warnings, ((ViewGroup) dialog.findViewById(R.id.pop_body)), false);
        contentView.findViewById(R.id.warning_ok).setOnClickListener(view -> dialog.dismiss());
        dialog.setCancelable(true);
        ((ViewGroup) dialog.findViewById(R.id.pop_body)).addView(contentView);
        try {
            dialog.show();
        } catch (Exception ex) {
        }
    }

    /**
     * Erase all stored data.
     * For Logout
     */
    public void logout(final boolean closeApp, boolean isForcedLogin) {

        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        appController.stopELDData();
        if (prgBar == null)
            prgBar = activity.findViewById(R.id.prg_bar_dashboard);
        prgBar.setVisibility(View.VISIBLE);
        logoutReset(isForcedLogin);
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + "NavigationItemSelectedListener - " + methodName);
        logoutSuccess(closeApp);
    }

    /**
     * Request For Logout
     *
     * @param closeApp : To close Application If true
     */
    private void v1Logout(final boolean closeApp) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        prgBar.setVisibility(View.VISIBLE);
        JSONObject logout = new JSONObject();
        try {

            JSONObject driverDetails = appController.getDriverDetails();
            logout = appController.getCommon().formLoginJson(driverDetails.get("loginId").toString());
            logout.put("userId", driverDetails.get("userId").toString());
            logout.put("unIdentifiedStatus", false);
            logout.put("companyId", driverDetails.get("companyId").toString());
        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
        }
        String gFileServicesUrl = Configurations.API_PATH + "v1/applogout";

        Log.d(Common.LOG_TAG, "App Logout Request: " + logout.toString());
        JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST, gFileServicesUrl, logout, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                prgBar.setVisibility(View.GONE);
                try {
                    if (response.has("logoutStatus") && response.getBoolean("logoutStatus")) {
                        logoutSuccess(closeApp);
                    }
                } catch (JSONException e) {
                    ErrorLog.mErrorLog(e);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                boolean showError;
                prgBar.setVisibility(View.GONE);
                ErrorLog.vErrorLog(error);
                if (error != null && error.networkResponse != null && error.networkResponse.statusCode == 401) {
                    if (appController != null && appController.getCurrentActivity() != null)
                        CommonKt.showTokenExpiredDialog(appController);
                }
                String err = null;

                if (error != null)
                    err = error.toString();

                // An error whose text contains "failed to connect to /" plus the configured
                // domain, or UnknownHostException, counts as offline: the local logout runs and no
                // error is shown. A ConnectException shows the no-network message, and anything
                // else shows the unknown-error message.
                if (err != null
                        && (err.toLowerCase().contains("failed to connect to /" + Configurations.DOMAIN.toLowerCase())
                        || err.contains("UnknownHostException"))) {
                    logoutSuccess(closeApp);
                    showError = false;
                } else {
                    if (err != null && err.contains("java.net.ConnectException")) {
                        err = activity.getString(R.string.net_not_avail);
                    } else {
                        err = activity.getString(R.string.un_kwn_err);
                    }
                    showError = true;
                }
                if (showError)
                    showServerError(err);
            }
        });
        appController.addToRequestQueue(postRequest, methodName);
    }

    /**
     * To erase all stored objects.
     * For Log out Request Success.
     */
    private void logoutSuccess(boolean closeApp) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        UserDbHelper userDbHelper = new UserDbHelper(appController);
        userDbHelper.updateDeviceType(new UserDbHelper(appController).getDeviceType(), Common.getUiDriverId(appController));
        userDbHelper.logout();
        appController.getPrefManager().remove("authToken");
        appController.getPrefManager().remove("logsTimeZoneCorrected");

        appController.getPrefManager().remove("loginStatus");
        Log.d(Common.LOG_TAG, "Unidentified User updated");

        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                DatabaseService.Companion.getInstance(appController.getApplicationContext()).tractorTrailerDao().nukeTable();
                DatabaseService.Companion.getInstance(appController.getApplicationContext()).driverDao().cleanJava();
            }
        });

        // 4 * 1000 is 4000 ms on the controller's handler. With closeApp true the controller is
        // destroyed. Otherwise InitialSplash is started from the current activity and this
        // listener's activity finishes.
        appController.getHandler().postDelayed(() -> {
            if (closeApp)
                appController.onDestroy();
            else {
                appController.getCurrentActivity().startActivity(new Intent(activity, InitialSplash.class));
                activity.finish();
            }
        }, 4 * 1000);
    }

    /**
     * To reset all data on logout
     */
    private void logoutReset(boolean isForcedLogin) {
        if (!isForcedLogin) {
            JSONObject otherReadings = new JSONObject();
            appController.getStEventDutyStatusEds().setOtherReadings(otherReadings, EventType.Logout);
            appController.getStEventDutyStatusEds().initEventEds();
        }
        appController.initiateSyncProcess();
    }

    /**
     * Closes the navigation drawer if it is open, otherwise starts the exit check.
     */
    public void onBackPressed() {
        if (isDrawerOpen()) {
            closeDrawer();
        } else
            checkForExit(true);
    }

    /**
     * To Check exit or Logout process is possible
     *
     * @param isExit : True if exit is pending.
     */
    private void checkForExit(final boolean isExit) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();

        int dutyStatusCode = new EventDbHandler(appController).getLastDutyStatus()[0];
        boolean hasUnSendEvents = (dutyStatusCode != 3) && (dutyStatusCode != 4);

        if (hasUnSendEvents) {
            if (isExit)
                createExitApplication();
            else {
                if (appController.getCarrierEditedLog() > 0)
                    certifyDialog(true);
                else getPendingDatesV11();
            }
        } else {
            final Dialog dialog = appController.getCommon().createPopLayout("warning");
            TextView textView = dialog.findViewById(R.id.pop_header_text);
            textView.setText(R.string.pending_actions);
            ((ViewGroup) dialog.findViewById(R.id.pop_body)).removeAllViews();
            LayoutInflater layoutInflater = LayoutInflater.from(activity);
            View contentView = layoutInflater.inflate(R.layout.dialog_exit_pending_actions, ((ViewGroup) dialog.findViewById(R.id.pop_body)), false);

            String stringToSet = "Change your status to either of the off duty status";

            ((TextView) contentView.findViewById(R.id.pending_action_list)).setText(stringToSet);

            //To set text View visibility
            contentView.findViewById(R.id.co_driver_info).setVisibility((dutyStatusCode == 3) ? View.GONE : View.VISIBLE);

            String coDriverInfo = "If you are a co-driver please proceed with" + (isExit ? " Continue Exit" : " Continue Logout");

            if (contentView.findViewById(R.id.co_driver_info).getVisibility() == View.VISIBLE) {
                ((TextView) contentView.findViewById(R.id.co_driver_info)).setText(coDriverInfo);
            }

            //OK button dismisses the dialog
            contentView.findViewById(R.id.pending_action_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            Button btnContinueExit = contentView.findViewById(R.id.continue_exit);
            btnContinueExit.setVisibility((dutyStatusCode == 3) ? View.GONE : View.VISIBLE);
            // The label is "continue exit" only for exit with code 4. For example, sign-out with
            // code 4 shows "continue sign out", and its click runs logout(true, false).
            btnContinueExit.setText((isExit && dutyStatusCode == 4) ? R.string.continue_exit : R.string.continue_sign_out);
            if (dutyStatusCode == 4) {
                btnContinueExit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isExit) {
                            dialog.dismiss();
                            // finishAffinity closes every activity in this task before the
                            // controller is destroyed.
                            activity.finishAffinity();
                            appController.onDestroy();
                        } else {
                            dialog.dismiss();
                            logout(true, false);
                        }
                    }
                });
            }
            ((ViewGroup) dialog.findViewById(R.id.pop_body)).addView(contentView);
            // The dialog is shown only while the current activity has window focus. Without focus
            // it is never shown, and any exception from show is swallowed.
            if (appController.getCurrentActivity().hasWindowFocus()) {
                try {
                    dialog.show();
                } catch (Exception ex) {
                }
            }
        }
    }

    /**
     * Creates popup for closing the application.
     */
    private void createExitApplication() {
        final Dialog dialog = appController.getCommon().createPopLayout("info");
        TextView tv = dialog.findViewById(R.id.pop_header_text);
        tv.setText(R.string.close_application);
        ((ViewGroup) dialog.findViewById(R.id.pop_body)).removeAllViews();
        LayoutInflater factory = LayoutInflater.from(activity);
        View contentView = factory.inflate(R.layout.dialog_logout, ((ViewGroup) dialog.findViewById(R.id.pop_body)), false);
        TextView tvLogoutText = contentView.findViewById(R.id.logout_text);
        tvLogoutText.setText(R.string.exit_txt);
        if (prgBar != null) {
            prgBar.setVisibility(View.VISIBLE);
        }

        contentView.findViewById(R.id.logout_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (prgBar != null)
                    prgBar.setVisibility(View.VISIBLE);
                appController.onDestroy();
            }
        });
        contentView.findViewById(R.id.logout_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (prgBar != null)
                    prgBar.setVisibility(View.GONE);
                dialog.dismiss();
            }
        });
        dialog.setCancelable(false);
        ((ViewGroup) dialog.findViewById(R.id.pop_body)).addView(contentView);
        if (appController.getCurrentActivity().hasWindowFocus()) {
            try {
                dialog.show();
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Generic error dialog with the given text and an OK button that dismisses it. Like the other
     * dialogs here, it is shown only while the current activity has window focus.
     */
    public void showServerError(String err) {
        final Dialog dialog = appController.getCommon().createPopLayout("info");
        TextView tv = dialog.findViewById(R.id.pop_header_text);
        tv.setText(R.string.error);

        ((ViewGroup) dialog.findViewById(R.id.pop_body)).removeAllViews();
        LayoutInflater factory = LayoutInflater.from(activity);
        View contentView = factory.inflate(R.layout.dialog_server_error, null);
        ((ViewGroup) dialog.findViewById(R.id.pop_body)).addView(contentView);
        TextView txtServerErrText = (TextView) contentView.findViewById(R.id.tv_server_err_txt);
        txtServerErrText.setText(err);

        Button button = contentView.findViewById(R.id.btn_server_err_ok);
        button.setText(activity.getString(R.string.ok));
        button.setOnClickListener(view -> dialog.dismiss());
        if (appController.getCurrentActivity().hasWindowFocus()) {
            try {
                dialog.show();
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Logs must be certified before logout. With isCarrierEditedLog true, the carrier-edit message
     * gets the carrier-edited log count at its "$@#$" marker. Otherwise the self-certification
     * message gets pendingLogCount. For example, pendingLogCount 3 puts "3" in place of the
     * marker.
     */
    private void certifyDialog(boolean isCarrierEditedLog) {
        final Dialog dialog = appController.getCommon().createPopLayout("info");
        TextView tv = dialog.findViewById(R.id.pop_header_text);
        tv.setText(R.string.uncertified_msg);
        ((ViewGroup) dialog.findViewById(R.id.pop_body)).removeAllViews();
        LayoutInflater factory = LayoutInflater.from(appController.getCurrentActivity());
        @SuppressLint("InflateParams") View contentView = factory.inflate(R.layout.dialog_logout, null);
        TextView txt = contentView.findViewById(R.id.logout_text);
        if (isCarrierEditedLog)
            txt.setText(activity.getResources().getString(R.string.self_certification_carrier_edit_message).replace("$@#$",
                    "" + appController.getCarrierEditedLog()));
        else
            txt.setText(activity.getResources().getString(R.string.self_certification_pop_up_message).replace("$@#$",
                    "" + pendingLogCount));

        // OK sets Common.isLogout and, on the dashboard, moves its view pager to page index 2. On
        // any other screen it shows a one-line snackbar telling the driver to certify from the
        // dashboard.
        contentView.findViewById(R.id.logout_ok).setOnClickListener(ex -> {
            dialog.dismiss();
            Common.isLogout = true;
            if (appController.getCurrentActivity() instanceof DashboardActivity)
                ((DashboardActivity) appController.getCurrentActivity()).mViewPager.setCurrentItem(2);
            else {
                Snackbar snackbar = Snackbar.make(appController.getCurrentActivity().findViewById(android.R.id.content)
                        , "Please go to Dashboard and certify logs...", Snackbar.LENGTH_SHORT);
                TextView tv1 = snackbar.getView().findViewById(R.id.snackbar_text);
                tv1.setMaxLines(1);
                snackbar.show();
            }
        });
        // Cancel goes on to the logout confirmation, so the driver can still log out without
        // certifying.
        contentView.findViewById(R.id.logout_cancel).setOnClickListener(ex -> {
            dialog.dismiss();
            createPopupExit();
        });
        dialog.setCancelable(false);
        ((ViewGroup) dialog.findViewById(R.id.pop_body)).addView(contentView);
        if (appController.getCurrentActivity().hasWindowFocus()) {
            try {
                dialog.show();
            } catch (Exception ex) {
            }
        }
    }

    /**
     * To get count of pending dates to certify
     */

    private void getPendingDates() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();

        JSONObject userDetails = new JSONObject();
        JSONObject driverDetails = appController.getDriverDetails();
        try {
            userDetails.put("userId", driverDetails.getString("userId"));
            userDetails.put("countStat", "P");
        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
        }


        JSONObject jsonObject = JsonKeysV6.minimizeJsonKey(userDetails);


        String getPendingDatesUrl = Configurations.API_PATH + "v5/getDriverSelfCertificationPendingLogs";

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, getPendingDatesUrl,
                jsonObject, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                JSONObject jsonObject = JsonKeysV6.reverseJsonKey(response);
                activity.runOnUiThread(() -> {
                    try {
                        // pendingDates arrives as text. An empty string or the text "null" goes
                        // straight to the logout confirmation. Otherwise it is parsed as an array
                        // whose first entry is itself an array holding a date string at index 0.
                        if (!jsonObject.getString("pendingDates").equals("null") && jsonObject.getString("pendingDates").length() > 0) {
                            JSONArray pendingDates = new JSONArray(jsonObject.getString("pendingDates"));
                            pendingLogCount = pendingDates.length();
                            if (pendingLogCount > 0) {
                                String dateToCheck = new SimpleDateFormat(Format.certificate_api, Locale.getDefault()).format(new Date());
                                JSONArray firstObject = new JSONArray(pendingDates.get(0).toString());
                                // A single pending date that equals today, formatted with
                                // Format.certificate_api in the default locale, goes to the logout
                                // confirmation. Any other non-empty set asks for certification.
                                // For example, one entry dated today goes to logout, and two
                                // entries show the certify dialog with count 2.
                                if (pendingLogCount == 1 && firstObject.get(0).toString().equals(dateToCheck)) {
                                    createPopupExit();
                                } else {
                                    certifyDialog(false);
                                }
                            }
                        } else {
                            createPopupExit();
                        }
                    } catch (JSONException e) {
                        ErrorLog.mErrorLog(e);
                        createPopupExit();
                    }
                });
            }
        }, new Response.ErrorListener() {

            // Every failure, including a 401 after its token dialog, ends in the logout
            // confirmation, and no error dialog is shown.
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null && error.networkResponse != null && error.networkResponse.statusCode == 401) {
                    if (appController != null && appController.getCurrentActivity() != null)
                        CommonKt.showTokenExpiredDialog(appController);
                }
                ErrorLog.vErrorLog(error);
                String err = error.toString();
                if (err != null && err.contains("java.net.ConnectException")) {
                    err = activity.getString(R.string.net_not_avail);
                } else if (err != null && err.contains("UnknownHostException")) {
                    activity.getString(R.string.ser_not_reach);
                } else {
                    activity.getString(R.string.err_msg);
                }
                createPopupExit();
            }

        }) {
            @SuppressWarnings({"ConstantConditions", "unchecked"})
            @Override
            public java.util.Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("User-MAC", appController.getPrefManager().get("uuid", ""));
                headers.put("Auth_Token", appController.getPrefManager().get("authToken", ""));
                headers.put("TENANT_ID", "YOUR_TENANT_ID");
                return headers;
            }
        };
        appController.addToRequestQueue(jsonObjectRequest, methodName);

    }

    /**
     * GET form used by sign-out. userId and countStat=P go in the query string, and if userId
     * can't be read the query carries the text "null". The response is mapped with Gson onto
     * SelfCertificateLogResponse.
     */
    private void getPendingDatesV11() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();

        JSONObject userDetails = appController.getDriverDetails();
        String userId = null;
        try {
            userId = userDetails.getString("userId");
        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
        }

        String getPendingDatesUrl = Configurations.API_V11_PATH + "v11/Submission/getSelfCertificationLogsByUser?" + "userId" + "=" + userId +
                "&" + "countStat" + "=" + "P";
        Log.d(methodName, "Request URL: " + getPendingDatesUrl);

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, getPendingDatesUrl,
                null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                activity.runOnUiThread(() -> {
                    try {
                        Gson gson = new Gson();
                        SelfCertificateLogResponse certificateResponse = gson.fromJson(response.toString(), SelfCertificateLogResponse.class);
                        Log.d(methodName, "Parsed Response: " + certificateResponse.toString());

                        // A null or empty pendingDates list leads to the logout confirmation. A
                        // missing data object throws, and the catch below does the same.
                        if (certificateResponse.getData().getPendingDates() != null && certificateResponse.getData().getPendingDates().size() > 0) {

                            pendingLogCount = certificateResponse.getData().getPendingDates().size();
                            if (pendingLogCount > 0) {
                                String dateToCheck = new SimpleDateFormat(Format.certificate_api, Locale.getDefault()).format(new Date());
                                PendingDates firstObject = certificateResponse.getData().getPendingDates().get(0);
                                // Same rule as the POST form: exactly one pending entry whose
                                // certification date equals today's formatted date goes to logout,
                                // and anything else shows the certify dialog with pendingLogCount.
                                if (pendingLogCount == 1 && firstObject.getCertificationDate().equals(dateToCheck)) {
                                    createPopupExit();
                                } else {
                                    certifyDialog(false);
                                }
                            }
                        } else {
                            createPopupExit();
                        }
                    } catch (Exception e) {
                        ErrorLog.mErrorLog(e);
                        createPopupExit();
                    }
                });
            }
        }, new Response.ErrorListener() {

            // As in the POST form, every error path ends in the logout confirmation after logging,
            // with a token dialog first on HTTP 401.
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null && error.networkResponse != null && error.networkResponse.statusCode == 401) {
                    if (appController != null && appController.getCurrentActivity() != null)
                        CommonKt.showTokenExpiredDialog(appController);
                }
                ErrorLog.vErrorLog(error);
                String err = error.toString();
                if (err != null && err.contains("java.net.ConnectException")) {
                    err = activity.getString(R.string.net_not_avail);
                } else if (err != null && err.contains("UnknownHostException")) {
                    activity.getString(R.string.ser_not_reach);
                } else {
                    activity.getString(R.string.err_msg);
                }
                createPopupExit();
            }

        }) {
            @SuppressWarnings({"ConstantConditions", "unchecked"})
            @Override
            public java.util.Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("User-MAC", appController.getPrefManager().get("uuid", ""));
                headers.put("Auth_Token", appController.getPrefManager().get("authToken", ""));
                headers.put("TENANT_ID", "YOUR_TENANT_ID");
                return headers;
            }
        };
        appController.addToRequestQueue(jsonObjectRequest, methodName);

    }

    /**
     * FAULT CODE
     */
    private Boolean isFaultCode;

    /**
     * Passes the activity and the message to a new ELDConnectionDialog. The instance is not used
     * afterwards in this method.
     */
    public void EldConnectionAlert(String commonDescription) {
        final ELDConnectionDialog connectionPopup = new ELDConnectionDialog(activity, commonDescription);
    }

    @Override
    public void onFailure(Call<LogoutPojo> call, Throwable t) {
        System.out.println();
    }

    @Override
    public void onResponse(Call<LogoutPojo> call, retrofit2.Response<LogoutPojo> response) {

    }
}
