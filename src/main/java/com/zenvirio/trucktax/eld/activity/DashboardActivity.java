/*
 * Runs the main dashboard of the ELD driver app: it builds a ViewPager2 with custom tab views,
 * shows driver, load, VIN and violation state, and redraws four hours-of-service donuts once a
 * minute through a Handler loop. onCreate stamps the login event and builds the views.
 * onPostCreate requests user details, answered in onResponse or onFailure, and onStart connects to
 * the ELD. onResume registers the cache-analyser callback that onPause removes, and each
 * window-focus gain reapplies rules and refreshes page 0, reached through getHomeFragment. After
 * enough rest the screen can end vehicle selections and offer logout.
 */
package com.zenvirio.trucktax.eld.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.futured.donut.DonutProgressView;
import app.futured.donut.DonutSection;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zenvirio.eld.violation.DutyLogList;
import com.zenvirio.eld.violation.DutyViolation;
import com.zenvirio.eld.violation.ViolationTypeEnum;
import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.activity.fragment.DatePickerFragment;
import com.zenvirio.trucktax.eld.activity.fragment.HomeFragment;
import com.zenvirio.trucktax.eld.adapters.SectionsPagerAdapter;
import com.zenvirio.trucktax.eld.bean.EventLogs;
import com.zenvirio.trucktax.eld.bean.StEventDutyStatusEds;
import com.zenvirio.trucktax.eld.bean.enums.BuildVariants;
import com.zenvirio.trucktax.eld.bean.enums.VehicleType;
import com.zenvirio.trucktax.eld.common.Calculation;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.Configurations;
import com.zenvirio.trucktax.eld.common.Constants;
import com.zenvirio.trucktax.eld.common.ErrorLog;
import com.zenvirio.trucktax.eld.common.Format;
import com.zenvirio.trucktax.eld.common.PrefManager;
import com.zenvirio.trucktax.eld.common.counters.DashboardCounter;
import com.zenvirio.trucktax.eld.common.dialog.DashboardDialog;
import com.zenvirio.trucktax.eld.common.dialog.HOSUpgradeDialog;
import com.zenvirio.trucktax.eld.common.dialog.ProgressDialog;
import com.zenvirio.trucktax.eld.common.dialog.RefreshandSyncCallBack;
import com.zenvirio.trucktax.eld.common.dialog.UnidentifiedFoundAlertDialog;
import com.zenvirio.trucktax.eld.common.dialog.UnidentifiedFoundAlertListener;
import com.zenvirio.trucktax.eld.common.dialog.YardPersonalUseDialog;
import com.zenvirio.trucktax.eld.common.listener.DosTouchListener;
import com.zenvirio.trucktax.eld.common.listener.NavigationItemSelectedListener;
import com.zenvirio.trucktax.eld.customResources.Utils;
import com.zenvirio.trucktax.eld.db.eld.table.CacheRecords;
import com.zenvirio.trucktax.eld.db.loadSheet.table.LoadSheet;
import com.zenvirio.trucktax.eld.dbHelper.DeleteDbHelper;
import com.zenvirio.trucktax.eld.dbHelper.EventDbHandler;
import com.zenvirio.trucktax.eld.dbHelper.PushLogDbHelper;
import com.zenvirio.trucktax.eld.dbHelper.SupportDetailsHelper;
import com.zenvirio.trucktax.eld.dbHelper.UnidentifiedHandler;
import com.zenvirio.trucktax.eld.dbHelper.UserDbHelper;
import com.zenvirio.trucktax.eld.mixpanel.MixpanelEvents;
import com.zenvirio.trucktax.eld.obd.cacheData.CacheAnalyser;
import com.zenvirio.trucktax.eld.obd.enums.ELDTypes;
import com.zenvirio.trucktax.eld.plus.framework.constants.Logger;
import com.zenvirio.trucktax.eld.plus.framework.db.db.DatabaseService;
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.SelectTractorTrailer;
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.SelectTractorTrailerDao;
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.TractorTrailer;
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.TractorTrailerEntity;
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.presenter.TractorTrailerActivity;
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.repository.select.SelectedTractorTrailerRepository;
import com.zenvirio.trucktax.eld.service.DashboardApi;
import com.zenvirio.trucktax.eld.service.DataRefreshManager;
import com.zenvirio.trucktax.eld.service.LoginApiNew;
import com.zenvirio.trucktax.eld.service.SupportDetailsApi;
import com.zenvirio.trucktax.eld.service.retrofit.ApiClient;
import com.zenvirio.trucktax.eld.service.retrofit.api.RestClient;
import com.zenvirio.trucktax.eld.service.retrofit.model.LoginAndUserDetailPojo;
import com.zenvirio.trucktax.violation.ViolationController;
import com.zenvirio.trucktax.violation.db.Rule;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static com.zenvirio.trucktax.eld.common.Common.LOAD_NUMBER;
import static com.zenvirio.trucktax.eld.common.Common.LOG_TAG;
import static com.zenvirio.trucktax.eld.common.Common.isUserComeAfterLogin;
import static com.zenvirio.trucktax.eld.common.Common.yardPersonalUseStatus;
import static com.zenvirio.trucktax.eld.common.Configurations.MEASURE_TYPE;
import static com.zenvirio.trucktax.eld.common.Configurations.SHOW_V2_HOME;
import static com.zenvirio.trucktax.eld.common.Constants.LOG_ENTER;
import static com.zenvirio.trucktax.eld.common.Constants.LOG_EXIT;
import static com.zenvirio.trucktax.eld.common.Constants.LOG_LIFECYCLE_ENTER;
import static com.zenvirio.trucktax.eld.common.Constants.LOG_LIFECYCLE_EXIT;
import static com.zenvirio.trucktax.eld.common.Constants.imageResId;
import static com.zenvirio.trucktax.eld.common.Constants.imageViolationResId;
import static com.zenvirio.trucktax.eld.common.Constants.violationLayoutIds;
import static com.zenvirio.trucktax.eld.common.listener.DosTouchListener.isDriving;
import static com.zenvirio.trucktax.eld.customResources.Utils.convertMiliSecondsToHHMM;

/**
 * Hilt generates Hilt_DashboardActivity as the superclass and injects
 * selectedTractorTrailerRepository during super.onCreate. The class also serves as click listener,
 * permission-result callback, Retrofit callback for the user-detail request, refresh-and-sync
 * callback and listener for the unidentified-driving alert.
 */
@dagger.hilt.android.AndroidEntryPoint(BaseFullActivity.class)
public class DashboardActivity extends Hilt_DashboardActivity implements View.OnClickListener,
        ActivityCompat.OnRequestPermissionsResultCallback, Callback<LoginAndUserDetailPojo>, RefreshandSyncCallBack , UnidentifiedFoundAlertListener {
    private final String className = DashboardActivity.class.getSimpleName();

    public ViewPager2 mViewPager;
    private DashboardCounter dashboardCounter;
    private DashboardDialog dialog;
    /**
     * Index 0 to 3 of the violation detail panel that is currently expanded, or -1 when none is.
     * showViolation toggles it, closeViolation hides the matching marker, and updateViolationBar
     * redraws detail rows only for this index.
     */
    int prevViolationOpen = -1;
    /**
     * Donut views and timer labels for the break, drive, shift and cycle limits. updateHOSInfo
     * looks them up, and setNewHOS fills them once a minute through setAllDonuts, so they must be
     * bound before the first post.
     */
    DonutProgressView dpDrive, dpShift, dpCycle, dpBreak;
    RelativeLayout rlDPBreak;
    TextView tvTimerDriver, tvTimerShift, tvTimerCycle, tvTimerBreak;
    public TextView ruleName;
    private TextView ruleFullName;
    /**
     * handler and updater together form the once-a-minute HOS refresh loop. updateNewHosEveryMin
     * replaces both, and onDestroy removes the pending post.
     */
    Handler handler;
    Runnable updater;

    /**
     * Flipped by toggleDashboardDebug and read by refreshDashboardDebugLayout to show or hide the
     * debug layout.
     */
    private boolean showDashboardDebug = false;
    private static String dashboardDebugText = "";

    /**
     * Static flags shared by every instance of the activity; onYesClicked sets
     * isDashboardInBackStack back to false after opening the unidentified-log screen.
     */
    public static boolean isDashboardInBackStack=false;
     public static boolean oilRig = false;
    private RestClient restClient = null;
    /**
     * The last user-detail request. This activity is its callback, so onResponse or onFailure runs
     * when it completes.
     */
    private Call<LoginAndUserDetailPojo> call = null;
    private ArrayList<EventLogs> eventList = new ArrayList<>();
    /**
     * Users of the unidentified-driving records whose login ends with "D0", filled by
     * updateUnidentifiedMenuCounter; only the size of this list is stored.
     */
    private ArrayList<String> eventListwithDO = new ArrayList<>();
    NavigationItemSelectedListener navigationItemSelectedListener = null;
    private HOSUpgradeDialog hosUpgradeDialog;

    @Inject
    public SelectedTractorTrailerRepository selectedTractorTrailerRepository;

    /**
     * Shared by the cache callback so that at most one progress dialog is created at a time; a
     * null getDialog() means none is showing.
     */
    private ProgressDialog progressDialogHelper = new ProgressDialog();
    private UnidentifiedFoundAlertDialog unidentifiedFoundAlertDialog;
    private UnidentifiedHandler unidentifiedHandler;

    public DashboardActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first because the generated Hilt base injects the repository field
        // there, before any code below uses it.
        super.onCreate(savedInstanceState);
        // On Android, element 2 of the stack trace is the method that calls getStackTrace, so
        // methodName holds the current method's name for the enter and exit log lines. The same
        // pattern repeats throughout the class.
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(LOG_TAG, LOG_LIFECYCLE_ENTER + className + " - " + methodName);

        setContentView(R.layout.activity_dashboard);
        setTitle(R.string.title_activity_dashboard);

        // Registers this instance as the current activity (onRestart does it again), so later
        // lookups of the current activity find the dashboard.
        setCurrentActivity(DashboardActivity.this);

        Intent intent = getIntent();
        // The pager must be bound before createViews, which attaches the adapter and the tab
        // mediator to it.
        mViewPager = (ViewPager2) findViewById(R.id.container);

        // Stamps odometer and engine hours onto the last login event, at most once per login; see
        // updateLoginEvent.
        updateLoginEvent();
        try {
            getAppController().getDriverDetails();
            JSONObject jsonObject = getAppController().getDriverDetails();
            // Driver details can be null before a user is stored, and then no summary extra is
            // added. A missing loginId or companyName throws before putExtra runs, so the
            // exception is logged and the intent stays unchanged.
            if (jsonObject != null) {
                intent.putExtra("intentString", "App version: 32" + "\n" + "User: " + jsonObject.getString("loginId") + "\n" + "Company Name: " + jsonObject.getString("companyName"));
            }
        } catch (JSONException je) {
            ErrorLog.mErrorLog(je);
        }

        // Stores the changed intent so later getIntent calls see the summary extra.
        setIntent(intent);
        createViews();


    }

    /**
     * Listener registered with the CacheAnalyser singleton from onResume until onPause. UI work
     * goes through runOnUiThread, so it runs on the main thread whichever thread calls the
     * listener. onUpdate and analyzing do nothing here.
     */
    private final CacheAnalyser.CacheCallback cacheCallbackDialog = new CacheAnalyser.CacheCallback() {
        @Override
        public void onUpdate(int count) {
        }

        @Override
        public void inProgress(boolean isInProgress) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // While analysis runs, one progress dialog is shown. If none exists, one is
                    // created and a 60,000 ms (one minute) dismissal is posted, so the dialog
                    // closes even if the false call never arrives. Repeated true calls while it
                    // shows create no second dialog and post no second timer.
                    if (isInProgress) {
                        if (progressDialogHelper.getDialog() == null) {
                            progressDialogHelper.setProgressDialog(DashboardActivity.this);
                            if (null != appController) {
                                appController.getHandler()
                                        .postDelayed(() -> progressDialogHelper.dismissProgressDialog(), 60000);
                            }
                        }
                    } else {
                        progressDialogHelper.dismissProgressDialog();
                    }
                }
            });

        }

        @Override
        public void analyzing(CacheRecords record) {

        }

        // Builds the unidentified-driving alert only once per activity instance. Passing this
        // activity as listener routes the alert's Yes action to onYesClicked.
        public void newUnidentified() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (unidentifiedFoundAlertDialog == null) {
                        unidentifiedFoundAlertDialog = new UnidentifiedFoundAlertDialog(DashboardActivity.this, DashboardActivity.this);
                    }
                }
            });
        }
    };

    /**
     * Paired with removeCallBack: onResume adds the listener and onPause removes it, so the
     * analyser only reports while the dashboard is in the foreground.
     */
    private void addCallBack() {
        CacheAnalyser.INSTANCE.addCallback(cacheCallbackDialog);
    }

    private void removeCallBack() {
        CacheAnalyser.INSTANCE.removeCallback(cacheCallbackDialog);
    }

    /**
     * Writes odometer and engine hours into the most recent login event for the current loginId,
     * then starts a sync.
     */
    public void updateLoginEvent() {

        // The IsEventLoggedIn preference guards the stamp. It becomes true only when the update
        // changes at least one row, so a run that updates nothing is tried again on the next call.
        if (!appController.getPrefManager().get("IsEventLoggedIn", false)) {
            // Fallbacks when neither live data nor recent saved values apply: odometer "0" and
            // engine hours 0.
            String odometer = "0";
            double engineHours = 0;
            long disconnectedTime = System.currentTimeMillis();
            // Time of the last ELD connection, or -1 when none has been saved.
            long eldDisconnectedTime = appController.getPrefManager().get("LAST_CONNECTION_TIME_STAMP", -1L);

            // Live stream values come first. Otherwise saved values are used only if now is within
            // Constants.FIVE_MINUTES of the last connection and USE_SAVED_VALUES is not turned
            // off. Saved values default to "-1" when never stored, and a non-numeric engine-hours
            // value is logged and leaves 0.
            if (appController.getObdController().getStreaming()) {
                odometer = appController.getObdController().getEngineMiles();
                engineHours = appController.getObdController().getStreamBean().getEngineHours();
            } else if (disconnectedTime <= eldDisconnectedTime + Constants.FIVE_MINUTES && appController.getPrefManager().get("USE_SAVED_VALUES", true)) {
                odometer = appController.getPrefManager().get(appController.getPrefManager().getOdometerKeyWithDriverId(), "-1");
                try {
                    engineHours = Double.parseDouble(appController.getPrefManager().get(appController.getPrefManager().getEngineHoursKeyWithDriverId(), "-1"));
                } catch (Exception e) {
                    ErrorLog.mErrorLog(e);
                }
            }
            try {
                PushLogDbHelper pushDependent = new PushLogDbHelper(appController);
                // getDriverDetails may be null here or lack loginId. Either throws, and the catch
                // below logs it, so the flag stays false and no sync is started.
                int count = pushDependent.updateOdoToLastLoginEvent(odometer, Double.toString(engineHours), appController.getDriverDetails().getString("loginId"));
                if (count > 0) {
                    appController.getPrefManager().update("IsEventLoggedIn", true);
                }
                // The sync starts whether or not a row was updated.
                appController.initiateSyncProcess();
            } catch (Exception e) {
                ErrorLog.mErrorLog(e);
            }
        }
    }

    /**
     * The REST client is built once with a 30,000 ms timeout and then reused. Credentials come
     * from the stored uuid and authToken preferences, which are empty strings when absent. The
     * request runs asynchronously, and the result arrives in onResponse or onFailure.
     */
    private void getUserDetail() {
        if (restClient == null) {
            restClient = ApiClient.getV11Client(30000L, appController.getApplicationContext()).create(RestClient.class);
        }
        String uuid = appController.getPrefManager().get("uuid", "");
        String token = appController.getPrefManager().get("authToken", "");
        String key = "YOUR_API_KEY";
        call = restClient.getUserDetail(uuid, token, key);
        call.enqueue(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(LOG_TAG, LOG_LIFECYCLE_ENTER + className + " - " + methodName);
        super.onPostCreate(savedInstanceState);
        try {
            // Fetches the company's unidentified-driver profile only when the local user table
            // lacks it.
            if (appController.getDriverDetails() != null) {
                if (!new UserDbHelper(appController).hasUnIdentifiedUser(appController.getDriverDetails().getString("companyId"))) {
                    new LoginApiNew(appController).getUnIdentifiedProfile();
                }
            }
            // Requests user details only until onResponse sets IS_USER_DETAIL_CALLED, so after one
            // successful reply later creations skip the call.
            if(!appController.IS_USER_DETAIL_CALLED)
            {
                getUserDetail();
            }

        } catch (JSONException e) {
            ErrorLog.jErrorLog(e);
        }
        Log.i(LOG_TAG, LOG_LIFECYCLE_EXIT + className + " - " + methodName);
    }



    /**
     * One-time home-terminal correction. It runs when the home terminal contains "/" and the
     * logsTimeZoneCorrected preference is not yet "Corrected". Data pushing is turned off, and
     * after a 1000 ms delay the event table is corrected, the preference is marked and pushing is
     * turned back on. Configurations.pushData stays false for that whole second.
     */
    private void updateLogs() {
        try {
            String companyTimeZone = getAppController().getDriverDetails().getString("homeTerminal");
            String logTimeZoneCoreected = getAppController().getPrefManager().get("logsTimeZoneCorrected", "");
            if (companyTimeZone.contains("/") && !logTimeZoneCoreected.equals("Corrected")) {
                Configurations.pushData = false;
                getAppController().getHandler().postDelayed(() -> {
                    EventDbHandler eventDbHandler = new EventDbHandler(getAppController());
                    eventDbHandler.correctHomeTerminal();
                    getAppController().getPrefManager().update("logsTimeZoneCorrected", "Corrected");
                    Configurations.pushData = true;
                }, 1000);
            }
        } catch (JSONException je) {
            ErrorLog.mErrorLog(je);
        }
    }

    /**
     * Asks DashboardApi, given this activity, for the current app version; entry and exit are
     * logged around the request.
     */
    private void checkAppVersion() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(LOG_TAG, LOG_ENTER + className + " - " + methodName);
        new DashboardApi(this).getAppVersion();
        Log.i(LOG_TAG, LOG_EXIT + className + " - " + methodName);
    }

    @SuppressLint("RestrictedApi")
    private void createViews() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(LOG_TAG, LOG_ENTER + className + " - " + methodName);

        // Builds the pager, the tabs and the HOS loop. onConfigurationChanged calls it again, so
        // every step must be safe to repeat: the adapter is replaced, the mediator is attached
        // again and the minute loop restarts without duplicating.
        setMContentView(findViewById(R.id.dash_fullscreen_content));
        SectionsPagerAdapter sectionsPagerAdapter =
                new SectionsPagerAdapter(DashboardActivity.this);

        mViewPager.setAdapter(sectionsPagerAdapter);
        TabLayout tabs = (TabLayout) findViewById(R.id.tabs);
        // The mediator's configure callback sets nothing. The tab visuals come from the custom
        // views set just below, which must come after attach() because attach creates the tabs
        // from the adapter.
        new TabLayoutMediator(tabs, mViewPager, (tab, position) -> {

        }).attach();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            if (null != tab) {
                tab.setCustomView(getTabView(i));
            }
        }
        // The rule label views must be found before updateRuleNameInUI writes to ruleName.
        ruleName = (TextView) findViewById(R.id.dash_violation_rule);
        ruleFullName = (TextView) findViewById(R.id.dash_violation_name);
        updateRuleNameInUI();
        // updateHOSInfo binds the donut views before updateNewHosEveryMin posts its first
        // setNewHOS, which uses them at once.
        updateHOSInfo();
        updateNewHosEveryMin();
        updateUnidentifiedMenuCounter();
        Log.i(LOG_TAG, LOG_EXIT + className + " - " + methodName);
    }

    @Override
    public void onStart() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(LOG_TAG, LOG_LIFECYCLE_ENTER + className + " - " + methodName);
        super.onStart();
        // Runs each time the activity becomes visible, so the ELD connection state is applied
        // again after returning from other screens.
        connectToEld();
        Log.i(LOG_TAG, LOG_LIFECYCLE_EXIT + className + " - " + methodName);
    }

    /**
     * Picks one connection action. When ELD connection is turned off in Configurations, the status
     * is set to 6 with an empty name and nothing else happens. A positive existing status is
     * applied again with the saved ssid. Otherwise auto-connect sets status 1 only when the
     * OPEN_ON_RESTART preference is absent, and failing that a launch-time connection may start.
     */
    public void connectToEld() {
        Log.d(LOG_TAG, "Debug : ConnectToELD " + Configurations.connectToELD);
        if (!Configurations.connectToELD) {
            getAppController().updateSSIDStatus(6, "");
            return;
        }
        Log.d(LOG_TAG, "Debug : SSID Status: " + getAppController().getSsidStatus());
        Log.d(LOG_TAG, "Debug : AUTO_CONNECT: " + Configurations.AUTO_CONNECT);
        String autoconnect = appController.getPrefManager().get(PrefManager.OPEN_ON_RESTART, null);
        if (getAppController().getSsidStatus() > 0) {
            int status = getAppController().getSsidStatus();
            Log.d(LOG_TAG, "Debug : updating exiting status from dashboard");
            getAppController().updateSSIDStatus(status, getAppController().getPrefManager().get("ssid", ""), true);
        } else if (Configurations.AUTO_CONNECT && autoconnect == null) {
            getAppController().updateSSIDStatus(1, "Auto connect");
        } else if (Configurations.CONNECT_TO_ELD_ON_LAUNCH) {
            connectToELDOnLaunch();
        }
    }

    @Override
    protected void onPause() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(LOG_TAG, LOG_LIFECYCLE_ENTER + className + " - " + methodName);
        super.onPause();
        // Removes the listener that onResume added, so progress and unidentified alerts are not
        // raised for a paused dashboard.
        removeCallBack();
        Log.i(LOG_TAG, LOG_LIFECYCLE_EXIT + className + " - " + methodName);
    }

    @Override
    public void onResume() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(LOG_TAG, LOG_LIFECYCLE_ENTER + className + " - " + methodName);
        super.onResume();
        try {
            // The violation bar is refreshed only for a named driver; the unidentified profile has
            // firstName "Unidentified", and null driver details skip the refresh.
            if (appController.getDriverDetails() != null && !appController.getDriverDetails().getString("firstName").equals("Unidentified")) {
                updateViolationBar();
            }
        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
        }
        addCallBack();
        // With a network, carrier data is fetched, and its result sets the icon of the tab at
        // index 2 through updateCertifyTabViewIconForCarrierLog.
        if (appController.isNetworkAvailable()) {
            runOnUiThread(() -> new DataRefreshManager(appController).fetchCarrierData(this::updateCertifyTabViewIconForCarrierLog));
        }

        Log.i(LOG_TAG, LOG_LIFECYCLE_EXIT + className + " - " + methodName);
    }

    @Override
    protected void onRestart() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(LOG_TAG, LOG_LIFECYCLE_ENTER + className + " - " + methodName);
        super.onRestart();
        // Registers the dashboard again as the current activity, since another screen may have
        // taken that place while this one was stopped.
        setCurrentActivity(DashboardActivity.this);
        Log.i(LOG_TAG, LOG_LIFECYCLE_EXIT + className + " - " + methodName);
    }


    @Override
    public void onAttachedToWindow() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(LOG_TAG, LOG_LIFECYCLE_ENTER + className + " - " + methodName);
        super.onAttachedToWindow();
        Log.i(LOG_TAG, LOG_LIFECYCLE_EXIT + className + " - " + methodName);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(LOG_TAG, LOG_LIFECYCLE_ENTER + className + " - " + methodName);
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus gain while a driver is logged in. The purge block runs only on the
        // first gain after firstLaunch is set; rules, the log UI and support details are handled
        // every time.
        if (hasFocus && appController.getDriverDetails() != null) {
            boolean appVersionFlag = getAppController().getPrefManager().get("firstLaunch", false);
            Log.d(LOG_TAG, "appVersionFlag: " + appVersionFlag);
            if (appVersionFlag) {
                getAppController().getPrefManager().update("firstLaunch", false);
                Rule rule = null;
                if (getAppController().getVc() != null) {
                    rule = getAppController().getVc().getRule();
                }
                // The purge window covers the rule's week days, or 7 without a rule. For 7 days,
                // weekBack is midnight minus 6 × 86,400,000 = 518,400,000 ms, which keeps today
                // plus the six days before it.
                int weekDays = rule != null ? rule.getWeekDays() : 7;
                Calendar currentMidnight = Calendar.getInstance(Calculation.getTimeZone(getAppController()));
                currentMidnight.setTimeInMillis(Calculation.getDayStartTime(getAppController()));
                long weekBack = currentMidnight.getTimeInMillis() - (weekDays - 1) * 86400000L;
                // The routine is saved before the four table deletions. Each deletion result is
                // recorded with updateDeleteStatus, and only the last one passes true.
                DeleteDbHelper deleteDbHelper = new DeleteDbHelper(getAppController(), currentMidnight.getTimeInMillis(), weekBack);
                if (!deleteDbHelper.checkDeleteRoutine()) {
                    deleteDbHelper.saveDeleteRoutine();
                    deleteDbHelper.updateDeleteStatus("event_log", deleteDbHelper.deleteEventLogs(), false);
                    deleteDbHelper.updateDeleteStatus("load_sheet", deleteDbHelper.deleteLoadSheet(), false);
                    deleteDbHelper.updateDeleteStatus("dvir", deleteDbHelper.deleteDvir(), false);
                    deleteDbHelper.updateDeleteStatus("fuel_purchase", deleteDbHelper.deleteFuelPurchase(), true);
                }
            }
            setRules();
            refreshLogUI();
            SupportDetailsHelper supportDetailsHelper = new SupportDetailsHelper(appController);
            SupportDetailsApi supportDetailsApi = new SupportDetailsApi(appController);
            // With stored support info, details are fetched again with the stored version only
            // while the static GET_SUPPORT_DETAILS switch is on. Without stored info they are
            // fetched with false and the version text "32".
            if(supportDetailsHelper.hasSupportInfo()){
                if(AppController.GET_SUPPORT_DETAILS){
                    supportDetailsApi.getSupportDetailsV11(true,supportDetailsHelper.getVersion());
                }
            }
            else{
                supportDetailsApi.getSupportDetailsV11(false,"32");
            }

        }
        // Static flag set after login. It is cleared first, so the yard or personal-use prompt
        // shows at most once per login, and it is checked even when focus was lost.
        if (isUserComeAfterLogin) {
            try {
                isUserComeAfterLogin = false;
                if (Common.isLastStatusYardPersonalUse()) {
                    new YardPersonalUseDialog(appController, yardPersonalUseStatus(this)).showDialog(DashboardActivity.this);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Fills the driver and company labels, wires the violation buttons, starts the violation check
     * for identified drivers, sets the ELD connect and device labels, shows the load, and falls
     * back to the selected tractor's VIN.
     */
    private void setRules() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(LOG_TAG, LOG_ENTER + className + " - " + methodName);
        // If a key is missing, the JSONException keeps "N/A" for whatever was not read yet. For
        // example, a missing companyName keeps the driver name already read and shows "N/A" for
        // the company.
        String driverName = "N/A";
        String companyName = "N/A";
        try {
            JSONObject jsonObject = getAppController().getDriverDetails();
            driverName = jsonObject.getString("firstName");
            companyName = jsonObject.getString("companyName");
        } catch (JSONException je) {
            ErrorLog.mErrorLog(je);
        }
        findViewById(R.id.dash_driver_name).setOnClickListener(this);
        ((TextView) findViewById(R.id.dash_driver_name)).setText(driverName);
        ((TextView) findViewById(R.id.dash_driver_company)).setText(companyName);

        View.OnClickListener violationListener = view -> showViolationDetails(view);
        ViolationController vc = getAppController().getVc();
        if (vc != null) {
            ArrayList<ViolationTypeEnum[]> viotypeenum = vc.getViolationDetailList();
            // When the detail list has entries, exactly the four button slots of
            // imageViolationResId are visited and get(i) is read for each. A null entry disables
            // its button, and the others open details through showViolationDetails.
            for (int i = 0; i < (viotypeenum.size() > 0 ? 4 : 0); i++) {
                View violation_button = findViewById(imageViolationResId[i][0]);
                if (null != violation_button) {
                    if (viotypeenum.get(i) == null) {
                        violation_button.setEnabled(false);
                    } else {
                        violation_button.setOnClickListener(violationListener);
                    }
                }
            }
        }


        JSONObject user = getAppController().getDriverDetails();
        try {
            String loginId = user.getString("loginId");
            String companyId = user.getString("companyId");
            // Unidentified login ids are the company id followed by "D0", e.g. company 415 gives
            // "415D0". Only other logins start the periodic violation check.
            String unidentifiedLogin = companyId + "D0";
            if (user.has("loginId")) {
                if (!loginId.equals(unidentifiedLogin)) {
                    getAppController().getApplicationCounter().startCheckViolation();
                }
            }
        } catch (JSONException je) {
            ErrorLog.mErrorLog(je);
        }


        TextView connect = (TextView) findViewById(R.id.dash_con_eld);
        TextView deviceCode = (TextView) findViewById(R.id.device_code);

        connect.setText(getString(R.string.connect));


        // While streaming, the Connect label is hidden and the device code shows the enum name of
        // the current OBD type (one of two ELDTypes values). Otherwise it shows the ELD link text.
        if (getAppController().getObdController().getStreaming()) {
            connect.setVisibility(View.GONE);
            if (appController.getObdController().getCurrentOBD() == ELDTypes.SOLLARIA) {
                deviceCode.setText(ELDTypes.SOLLARIA.name().toString());
            } else {
                deviceCode.setText(ELDTypes.PACIFICTRACK.name().toString());
            }
        } else {
            deviceCode.setText(R.string.eld_link);
        }
        updateLoadInfo();


        // The app-level VIN is cleared. If a Semi tractor is selected, its VIN with a leading "-"
        // is shown when there is no connection or stream, or when the duty-status VIN is empty,
        // "-" or "Not Available". An empty tractor VIN yields just "-", which updateVin treats as
        // a placeholder.
        appController.setVin(null);
        TractorTrailerEntity tractor = appController.tractorTrailerDao.getTractorTrailerJava(VehicleType.Semi.name());
        String vin = StEventDutyStatusEds.vin;
        if (tractor != null) {
            TractorTrailer tTractor = tractor.toTractorTrailer();

            // Without a live VIN from the ELD, show the selected tractor's VIN
            if ((!appController.getObdController().getConnected() && !appController.getObdController().getStreaming())
                    || vin.isEmpty() || vin.equals("-") || vin.equalsIgnoreCase("Not Available")) {
                String customVin = "-" + tTractor.getVin();
                updateVin(customVin);
            }
        }
        Log.i(LOG_TAG, LOG_EXIT + className + " - " + methodName);
    }

    /**
     * Opens the violation detail for the tapped icon unless the login id equals the company id
     * followed by "unidentified"; JSON errors are logged and open nothing.
     */
    public void showViolationDetails(View v) {
        JSONObject user = getAppController().getDriverDetails();
        String loginId = null;
        String companyId = null;
        try {
            loginId = user.getString("loginId");
            companyId = user.getString("companyId");
            String unidentifiedLogin = companyId + "unidentified";
            if (user.has("loginId")) {
                if (!loginId.equals(unidentifiedLogin)) {
                    showViolation(v);
                }
            }

        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
        }
    }

    /**
     * Only a started trip updates the load labels; with none, they keep whatever they showed
     * before.
     */
    public void updateLoadInfo() {

        LoadSheet loadInfo = getAppController().getLoadSheetHandler().getStartedTrip();
        if (loadInfo != null) {
            updateTripDetails(loadInfo);
        }

    }

    private void updateTripDetails(LoadSheet loadInfo) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(LOG_TAG, LOG_ENTER + className + " - " + methodName);
        TextView loadNumber = (TextView) findViewById(R.id.dash_load_no);
        TextView originState = (TextView) findViewById(R.id.dash_load_origin);
        TextView destinationState = (TextView) findViewById(R.id.dash_load_destination);

        // The load number is also written to the static Common.LOAD_NUMBER, which is shared state
        // outside this activity.
        LOAD_NUMBER = loadInfo.getLoadNumber();
        loadNumber.setText(LOAD_NUMBER);
        loadNumber.setTextColor(getResources().getColor(R.color.colorGreen));
        findViewById(R.id.dash_trip_origin_lbl).setVisibility(View.VISIBLE);
        findViewById(R.id.dash_trip_destination_lbl).setVisibility(View.VISIBLE);
        originState.setVisibility(View.VISIBLE);
        destinationState.setVisibility(View.VISIBLE);
        originState.setText(loadInfo.getOriginState());
        originState.setTextColor(getResources().getColor(R.color.colorGreen));
        destinationState.setText(loadInfo.getDestinationState());
        destinationState.setTextColor(getResources().getColor(R.color.colorGreen));
    }

    /**
     * Sets the icon of the tab at index 2. On API 23 and later, a pending certification shows the
     * pending icon and otherwise the tab's default icon; older APIs always get the default. Any
     * failure, such as a missing tab or custom view, is swallowed and leaves the icon unchanged.
     */
    public void updateCertifyTabViewIconForCarrierLog(boolean isCertificationPending) {
        try {
            TabLayout tabs = (TabLayout) findViewById(R.id.tabs);
            View certifyTabView = tabs.getTabAt(2).getCustomView();
            ImageView imageView = certifyTabView.findViewById(R.id.footer_tab_logo);
            imageView.setImageDrawable(Build.VERSION.SDK_INT >= 23 ?
                    ResourcesCompat.getDrawable(getResources(), isCertificationPending ? R.drawable.ic_pending_certify : imageResId[2][0], getTheme())
                    : AppCompatResources.getDrawable(this, imageResId[2][0]));
        } catch (Exception e) {

        }


    }

    /**
     * imageResId[position] holds the icon resource at [0] and the label resource at [1]. The icon
     * is tinted with the theme's tintDefaultColor. Inflating without a parent works here because
     * TabLayout adds the custom view itself.
     */
    public View getTabView(int position) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(LOG_TAG, LOG_ENTER + className + " - " + methodName);
        @SuppressLint("InflateParams") View view = LayoutInflater.from(this).inflate(R.layout.tab_view, null);

        ImageView tabLogo = (ImageView) view.findViewById(R.id.footer_tab_logo);
        Drawable drawable = Build.VERSION.SDK_INT >= 23 ? ResourcesCompat.getDrawable(getResources(), imageResId[position][0], getTheme()) : AppCompatResources.getDrawable(this, imageResId[position][0]);
        if (drawable != null) {
            drawable.setTint(Common.getColorFromAttr(DashboardActivity.this, R.attr.tintDefaultColor));
        }
        tabLogo.setImageDrawable(drawable);
        TextView footer_tab_text = (TextView) view.findViewById(R.id.footer_tab_text);
        footer_tab_text.setText(imageResId[position][1]);
        Log.i(LOG_TAG, LOG_LIFECYCLE_EXIT + className + " - " + methodName);
        return view;
    }

    @Override
    public void onClick(View v) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(LOG_TAG, LOG_ENTER + className + " - " + methodName);

        // getCounter creates the DashboardCounter on first use. Its duration is reset to 3000 on
        // each click before the matching expand timer starts, so the name and rule expansions
        // share one setting.
        getCounter().setDuration(3000);
        if (v.getId() == R.id.dash_driver_name) {
            findViewById(R.id.dash_driver_name_expanded).setVisibility(View.VISIBLE);
            getCounter().showNameExpanded.start();
        } else if (v.getId() == R.id.dash_violation_rule) {
            ruleFullName.setVisibility(View.VISIBLE);
            getCounter().showRuleExpanded.start();
        }
        Log.i(LOG_TAG, LOG_LIFECYCLE_EXIT + className + " - " + methodName);
    }

    /**
     * Takes a View so it can serve as a layout click handler. It dismisses only a dialog that
     * getDialog has already created.
     */
    public void closeDialog(View v) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(LOG_TAG, LOG_LIFECYCLE_ENTER + className + " - " + methodName);

        if (dialog != null) {
            dialog.dismissDialog();
        }
        Log.i(LOG_TAG, LOG_LIFECYCLE_EXIT + className + " - " + methodName);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(LOG_TAG, LOG_LIFECYCLE_ENTER + className + " - " + methodName);
        super.onConfigurationChanged(newConfig);
        // onConfigurationChanged runs only when the activity handles configuration changes itself,
        // so createViews rebuilds the pager, tabs and HOS loop for the new layout.
        createViews();
        Log.i(LOG_TAG, LOG_LIFECYCLE_EXIT + className + " - " + methodName);
        // Logs the auto-rotate setting (0 when unreadable) together with the new orientation.
        MixpanelEvents.logOrientationEvent(android.provider.Settings.System.getInt(getContentResolver(),
                Settings.System.ACCELEROMETER_ROTATION, 0), getResources().getConfiguration().orientation);
    }

    /**
     * Shows a modal date picker bound to the tapped TextView. Its arguments carry the view id, the
     * min and max flags set false for the licence-expiry field, and the current field text.
     */
    public void showDatePickerDialog(View v) {
        DatePickerFragment newFragment = new DatePickerFragment();
        AppController appController = getAppController();
        TextView text = (TextView) v;
        newFragment.setAppController(appController, DashboardActivity.this, text);
        newFragment.setCancelable(false);
        newFragment.show(getSupportFragmentManager(), "datePicker");
        Bundle args = new Bundle();
        args.putInt("viewId", v.getId());
        if (v.getId() == R.id.forgot_pass_lis_expiry_date) {
            args.putBoolean("setMinDate", false);
            args.putBoolean("setMaxDate", false);
        }

        // An empty field and the literal "MM/dd/yyyy" placeholder both send an empty currentDate.
        if (text.getText().length() > 0 && !text.getText().equals("MM/dd/yyyy")) {
            args.putString("currentDate", text.getText().toString());
        } else {
            args.putString("currentDate", "");
        }
        newFragment.setArguments(args);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d("ELD- OBD", "log with text On request permission result with code: " + requestCode);
        // 2: permission request for the ELD connection
        if (requestCode == 2) {
            if (appController.getObdController().getSplashAdapter() != null) {
                appController.getObdController().getSplashAdapter().add(new Timestamp(System.currentTimeMillis()) + ": BLE Permission granted");
            }
            getAppController().initializeObdLib();
        } else if (requestCode == hosUpgradeDialog.REQUEST_CALL_PHONE) {
            hosUpgradeDialog.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Created on first use so click handling can reuse one counter.
     */
    private DashboardCounter getCounter() {
        if (dashboardCounter == null) {
            dashboardCounter = new DashboardCounter(this);
        }
        return dashboardCounter;
    }

    /**
     * Created on first use; closeDialog only dismisses a dialog that exists.
     */
    public DashboardDialog getDialog() {
        if (dialog == null) {
            dialog = new DashboardDialog(this);
        }
        return dialog;
    }

    /**
     * Maps the four icons to indices 0 to 3. Tapping a new icon hides the previous marker and
     * opens the new panel; tapping the open one closes it. For example, with panel 1 open, tapping
     * icon 1 closes everything and sets -1, while tapping icon 2 hides marker 1 and shows panel 2.
     */
    private void showViolation(View v) {
        int selected = -1;
        if (v.getId() == R.id.violation_continuous_icon) {
            selected = 0;
        } else if (v.getId() == R.id.violation_driving_icon) {
            selected = 1;
        } else if (v.getId() == R.id.violation_duty_icon) {
            selected = 2;
        } else if (v.getId() == R.id.violation_weekly_icon) {
            selected = 3;
        }
        if (prevViolationOpen != -1) {
            findViewById(imageViolationResId[prevViolationOpen][2]).setVisibility(View.GONE);
        }
        if (selected != prevViolationOpen) {
            findViewById(R.id.dash_violation_description).setVisibility(View.VISIBLE);
            findViewById(imageViolationResId[selected][2]).setVisibility(View.VISIBLE);
            updateViolation(selected, true);
            prevViolationOpen = selected;
        } else {
            closeViolation(null);
            prevViolationOpen = -1;
        }
    }


    public void updateViolationBar() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(LOG_TAG, LOG_ENTER + className + " - " + methodName);
        // Posted to the UI thread so callers on any thread can use it. The bar layout is hidden in
        // both branches. Without the V2 home, the rule name and every non-null violation type are
        // still worked out, so icon tints stay current, and only the open panel's rows are
        // redrawn. The home fragment then refreshes its own data, and any exception, such as a
        // null controller, is swallowed.
        runOnUiThread(() -> {
            try {
                if (!SHOW_V2_HOME) {
                    findViewById(R.id.dash_violation_layout).setVisibility(View.GONE);
                    updateRuleNameInUI();
                    for (int i = 0; i < getAppController().getVc().getViolationDetailList().size(); i++) {
                        if (getAppController().getVc().getViolationDetailList().get(i) != null) {
                            updateViolation(i, i == prevViolationOpen);
                        }
                    }
                } else {
                    findViewById(R.id.dash_violation_layout).setVisibility(View.GONE);
                }
                HomeFragment homeFragment = getHomeFragment(0);
                if (homeFragment != null) homeFragment.refreshViolationData();
            } catch (Exception ignore) {

            }
        });
        Log.i(LOG_TAG, LOG_EXIT + className + " - " + methodName);
    }


    /**
     * max and total are parallel arrays of milliseconds, one entry per rule item of the type.
     * violated[j] is the amount over the limit: max 39,600,000 (11 h) and total 41,400,000 (11.5
     * h) give 1,800,000 (30 min), and any total under max gives 0.
     */
    private void updateViolation(int violationType, boolean update) {
        ViolationController vc = getAppController().getVc();
        if (null != vc) {
            Long[] max = vc.getViolationMax(violationType);
            Long[] total = vc.getViolationTotal(violationType);
            Long[] violated = new Long[max.length];
            for (int j = 0; j < max.length; j++) {
                violated[j] = max[j] > total[j] ? 0 : total[j] - max[j];
            }
            ConstraintLayout descriptionLayout = (ConstraintLayout) findViewById(R.id.dash_violation_description);
            // Overall stage drives the bar icon, the item stage drives each detail row
            int curViolationStage = 0;
            if (max.length > 0) {
                ViolationTypeEnum[] vio_types = vc.getViolationDetailList().get(violationType);
                // With update set, all four detail rows are hidden first, so a type with fewer
                // items leaves no stale rows visible.
                if (update) {
                    for (int j = 0; j < 4; j++) {
                        descriptionLayout.findViewById(violationLayoutIds[j]).setVisibility(View.GONE);
                    }
                }
                for (int j = 0; j < max.length; j++) {
                    ViolationTypeEnum curVio = vio_types[j];
                    int itemViolationStage;
                    if (max[j] > 0) {
                        // Warning window is the last 1,800,000 ms (30 min) before the limit. With
                        // max 39,600,000 and total 38,400,000, total is at least 37,800,000 and
                        // below max, so the item gets stage 2 if its state is 'V' and 1 otherwise.
                        // Here the overall stage only rises and stays put at 2 or more.
                        if (total[j] >= (max[j] - 1800000) && total[j] < max[j]) {
                            curViolationStage = curViolationStage < 2 ? (curVio.getViolationState() == 'V' ? 2 : 1) : curViolationStage;
                            itemViolationStage = curVio.getViolationState() == 'V' ? 2 : 1;
                        } else if (total[j] >= max[j]) {
                            itemViolationStage = curVio.getViolationState() == 'V' ? 4 : 1;
                            curViolationStage = itemViolationStage;
                        } else {
                            // Under the limit, an active violation with the same type code still
                            // counts as violated: the item gets 4 (or 1), and the overall stage
                            // takes it unless it is already 4.
                            ArrayList<DutyViolation> activeViolations = appController.getVc().getActiveViolationList();
                            if (activeViolations.size() > 0) {
                                boolean alreadyViolated = false;
                                for (DutyViolation violation : activeViolations) {
                                    if (violation.getVType().getViolationType() == curVio.getViolationType()) {
                                        alreadyViolated = true;
                                        break;
                                    }
                                }
                                if (alreadyViolated) {
                                    itemViolationStage = curVio.getViolationState() == 'V' ? 4 : 1;
                                    curViolationStage = curViolationStage < 4 ? itemViolationStage : curViolationStage;
                                } else {
                                    curViolationStage = curViolationStage < 2 ? 1 : curViolationStage;
                                    itemViolationStage = 1;
                                }
                            } else {
                                curViolationStage = curViolationStage < 2 ? 1 : curViolationStage;
                                itemViolationStage = 1;
                            }
                        }
                    } else {
                        // A zero max means the item has no limit, so both the item and the overall
                        // stage drop to 0 (greyed), which also clears stages set by earlier items.
                        itemViolationStage = 0;
                        curViolationStage = 0;
                    }
                    DutyLogList.DutyLog timeDutyLog = vc.getViolationStartTime(curVio.getViolationType());
                    String violationDescription = curVio.getViolationDescription();
                    // A "%" in the description is replaced by the rule's week days; with 7 days,
                    // each "%" reads "7".
                    if (violationDescription.contains("%") && vc.getRule() != null) {
                        violationDescription = violationDescription.replace("%", vc.getRule().getWeekDays() + "");
                    }
                    if (update) {
                        // Detail rows are written only while the description panel is visible.
                        if (descriptionLayout.getVisibility() == View.VISIBLE) {
                            View violationLayout = descriptionLayout.findViewById(violationLayoutIds[j]);
                            violationLayout.setVisibility(View.VISIBLE);
                            violationLayout.findViewById(R.id.violation_details_hours_group).setVisibility(max[j] == 0 ? View.GONE : View.VISIBLE);

                            TextView headerTextView = (TextView) violationLayout.findViewById(R.id.violation_description_header);
                            // Header text is chosen by type index: 0 time until break, 1 on-duty
                            // hours, 2 shift, 3 duty cycle.
                            if (violationType == 0) {
                                headerTextView.setText(getString(R.string.time_until_break));
                            } else if (violationType == 1) {
                                headerTextView.setText(getString(R.string.on_duty_hours));
                            } else if (violationType == 2) {
                                headerTextView.setText(getString(R.string.shift));
                            } else if (violationType == 3) {
                                headerTextView.setText(getString(R.string.duty_cycle));
                            }
                            // Start time defaults to now in the company time zone. With a duty-log
                            // start, it becomes that start plus the offset worked out from its UTC
                            // start.
                            Calendar startTime = Calendar.getInstance(Calculation.getTimeZone(getAppController()));
                            if (timeDutyLog != null) {
                                startTime.setTimeInMillis((timeDutyLog.getStartTime() + Calculation.getOffSet(timeDutyLog.getStartTimeUTC())));
                            }
                            ImageView headerIcon = (ImageView) violationLayout.findViewById(R.id.violation_description_header_icon);
                            if (violationType < imageViolationResId.length) {
                                headerIcon.setImageResource(imageViolationResId[violationType][1]);
                            }
                            TextView continuousTextView = (TextView) violationLayout.findViewById(R.id.violation_details_continuous);
                            // Durations are formatted by Calculation.getDuration, and an empty
                            // result shows as "0M".
                            String violationTotal = Calculation.getDuration(total[j], null, true, 2, 2, 0, false, false);
                            continuousTextView.setText(violationTotal.isEmpty() ? "0M" : violationTotal);

                            StringBuilder violationMsg = new StringBuilder(getString(R.string.not_available_short));
                            // With overall stage 0, the start text and the max and violated fields
                            // show the short N/A. Otherwise zero spent time prompts a status
                            // change (Driving if the description mentions it), and other values
                            // show "Calculated from" a start time, using the two-item format when
                            // max has two entries.
                            if (curViolationStage != 0) {
                                violationMsg = new StringBuilder();
                                if (total[j] == 0) {
                                    violationMsg.append("Change your duty status to ");
                                    if (violationDescription.contains("Driving")) {
                                        violationMsg.append("Driving");
                                    } else {
                                        violationMsg.append("either of the Duty status");
                                    }
                                    violationMsg.append(" to start with.");
                                } else {
                                    if (timeDutyLog != null) {
                                        violationMsg.append("Calculated from ");
                                        violationMsg.append(Calculation.millisToString(startTime.getTimeInMillis(), max.length == 2 ? Format.violationTime2 : Format.violationTime));
                                    }
                                }
                                TextView maxTextView = (TextView) violationLayout.findViewById(R.id.violation_details_max);
                                String violatedMax = Calculation.getDuration(max[j], null, true, 2, 2, 0, false, false);
                                maxTextView.setText(violatedMax);
                                TextView violatedTextView = (TextView) violationLayout.findViewById(R.id.violation_details_violated);
                                String violate = Calculation.getDuration(violated[j], null, true, 2, 2, 0, false, false);
                                violatedTextView.setText(violate.isEmpty() ? "0M" : violate);
                            } else {
                                ((TextView) violationLayout.findViewById(R.id.violation_details_max)).setText(R.string.not_available_short);
                                ((TextView) violationLayout.findViewById(R.id.violation_details_violated)).setText(R.string.not_available_short);
                            }
                            ((TextView) violationLayout.findViewById(R.id.tv_start_date)).setText(violationMsg);
                            // The row icon is tinted by its own item stage without blinking, and
                            // the extra text uses the same stage.
                            changeViolationIconTint(headerIcon, itemViolationStage, false);
                            addExtraViolationText(violationLayout, vio_types[j], max[j], total[j], itemViolationStage);
                        }
                    }
                }
            }
            // The bar icon gets the overall stage with blinking. This also runs when max is empty,
            // which leaves stage 0.
            if (violationType < imageViolationResId.length) {
                changeViolationIconTint((ImageView) findViewById(imageViolationResId[violationType][0]), curViolationStage, true);
            }
        }
    }

    /**
     * Chooses one extra line. Type codes come first: 2.6 shows time spent, 2.7 the off-duty
     * deferral, 2.8 the time left (max minus total), and 2.9 the driving deferral. Other types
     * show the violation message at stage 4, or at stage 3 with state 'W', and the warning message
     * at any other stage above 1. At stages 0 and 1 the text is cleared.
     */
    private void addExtraViolationText(View violationLayout, ViolationTypeEnum violation, Long max, Long total, int curViolationStage) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(LOG_TAG, LOG_ENTER + className + " - " + methodName);
        TextView extraText = (TextView) violationLayout.findViewById(R.id.violation_details_extra);
        StringBuilder extraTextMessage = new StringBuilder();
        if (violation.getViolationType() == 2.6) {
            extraTextMessage.append("Spent: ");
            extraTextMessage.append(Calculation.getDuration(total, null, true, 2, 2, 0, false, false));
        } else if (violation.getViolationType() == 2.7) {
            boolean isDeferral = appController.getVc().isOffDutyDeferring();
            extraTextMessage.append("Deferred Off Duty: ");
            if (isDeferral) {
                extraTextMessage.append(Calculation.getDuration(appController.getVc().getOffDutyDeferral(), null, true, 2, 2, 0, false, false));
            } else {
                extraTextMessage.append("Yet to get into Deferral state.");
            }
        } else if (violation.getViolationType() == 2.8) {
            extraTextMessage.append(Calculation.getDuration(max - total, null, true, 2, 2, 0, false, false));
        } else if (violation.getViolationType() == 2.9) {
            extraTextMessage.append("Deferred Driving: ");
            if (appController.getVc().isDrivingDeferring()) {
                extraTextMessage.append(Calculation.getDuration(appController.getVc().getDrivingDeferral(), null, true, 2, 2, 0, false, false));
            } else {
                extraTextMessage.append("Yet to get into Deferral state.");
            }
        } else if (curViolationStage == 4 || curViolationStage == 3 && violation.getViolationState() == 'W') {
            extraTextMessage.append(violation.getViolationMessage());
        } else if (curViolationStage > 1) {
            extraTextMessage.append(violation.getWarningMessage());
        }

        extraText.setText(extraTextMessage);
        Log.i(LOG_TAG, LOG_EXIT + className + " - " + methodName);
    }

    /**
     * Maps stage to a MULTIPLY colour filter: 0 disabled, 1 green, 2 and 3 dark orange, 4 red;
     * other values leave the filter as it was. Only bar icons (isIcon) animate: stage 2 blinks
     * slowly, stage 3 blinks fast, and any other stage clears a running animation.
     */
    private void changeViolationIconTint(ImageView headerIcon, int curViolationStage, boolean isIcon) {
        switch (curViolationStage) {
            case 0:
                headerIcon.setColorFilter(ContextCompat.getColor(DashboardActivity.this, R.color.colorDisabled), android.graphics.PorterDuff.Mode.MULTIPLY);
                break;
            case 1:
                headerIcon.setColorFilter(ContextCompat.getColor(DashboardActivity.this, R.color.colorGreen), android.graphics.PorterDuff.Mode.MULTIPLY);
                break;
            case 2:
            case 3:
                headerIcon.setColorFilter(ContextCompat.getColor(DashboardActivity.this, R.color.colorOrangeDark), android.graphics.PorterDuff.Mode.MULTIPLY);
                break;
            case 4:
                headerIcon.setColorFilter(ContextCompat.getColor(DashboardActivity.this, R.color.colorRed), android.graphics.PorterDuff.Mode.MULTIPLY);
                break;
        }
        if (isIcon) {
            if (curViolationStage == 2) {
                Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink_slow);
                headerIcon.startAnimation(anim);
            } else if (curViolationStage == 3) {
                Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
                headerIcon.startAnimation(anim);
            } else {
                if (headerIcon.getAnimation() != null) {
                    headerIcon.clearAnimation();
                }
            }
        }
    }

    /**
     * Shows the current rule id only when a stored login user exists and is neither blank nor
     * "Unidentified", and "N/A" when the controller has no rule. A null controller or user raises
     * a NullPointerException, which is logged and leaves the label unchanged.
     */
    private void updateRuleNameInUI() {

        UserDbHelper dbHelper = new UserDbHelper(getAppController());
        if (dbHelper.hasUsers()) {
            JSONObject unidentifiedObj = dbHelper.getLoginUser();
            try {
                if (!unidentifiedObj.getString("firstName").isEmpty() && !unidentifiedObj.getString("firstName").equals("Unidentified")) {
                    Rule vRule = getAppController().getVc().getRule();
                    ruleName.setText(vRule != null ? vRule.getRuleId() : "N/A");
                }
            } catch (JSONException | NullPointerException ex) {
                ErrorLog.mErrorLog(ex);
            }
        }

    }

    public void closeViolation(View v) {
        // Accepts null, as passed by showViolation, or a tap on the description panel itself; taps
        // on any other view do nothing.
        if (v == null || v.getId() == R.id.dash_violation_description) {
            if (prevViolationOpen != -1) {
                findViewById(imageViolationResId[prevViolationOpen][2]).setVisibility(View.GONE);
            }
            findViewById(R.id.dash_violation_description).setVisibility(View.GONE);
        }
    }

    /**
     * Only flips the flag; the layout changes when refreshDashboardDebugLayout runs.
     */
    public void toggleDashboardDebug(View v) {

        showDashboardDebug = !showDashboardDebug;
    }

    /**
     * Each view is checked with findViewById first, so layouts without the debug views are left
     * alone.
     */
    private void refreshDashboardDebugLayout() {
        if (findViewById(R.id.dashboard_debug_info_layout) != null) {
            if (showDashboardDebug) {
                findViewById(R.id.dashboard_debug_info_layout).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.dashboard_debug_info_layout).setVisibility(View.GONE);
            }

        }
        if (findViewById(R.id.dashboard_debug_additional_text) != null) {
            ((TextView) findViewById(R.id.dashboard_debug_additional_text)).setText(dashboardDebugText);
        }
    }

    /**
     * Hides the debug layout on the UI thread when the current layout contains it.
     */
    public void showDashboardDebug() {
        runOnUiThread(() -> {
            if (findViewById(R.id.dashboard_debug_info_layout) != null) {
                findViewById(R.id.dashboard_debug_info_layout).setVisibility(View.GONE);
            }
        });
    }


    public static void addDashboardDebugText(String text) {
        dashboardDebugText = null;
    }

    /**
     * The violation bar is refreshed first. Then on the UI thread, page 0 updates its readings,
     * the daily and weekly balances, the HOS graph and its buttons; nothing happens if that page
     * has no view yet.
     */
    public void refreshLogUI() {
        updateViolationBar();
        runOnUiThread(() -> {
            HomeFragment homeFragment = getHomeFragment(0);
            if (homeFragment != null) {
                homeFragment.updateReadings();
                homeFragment.updateBalanceDrivingHoursDay();
                homeFragment.updateBalanceDrivingHoursWeek();
                homeFragment.getHOSReadings(false);
                homeFragment.refreshButtons();
            }
        });
    }

    /**
     * ViewPager2's FragmentStateAdapter tags attached pages "f" followed by the item id, which is
     * the position unless the adapter overrides getItemId. When no page is attached, a new
     * instance comes from createFragment. It is returned only if its parent view is already set,
     * so callers get null rather than a page without views.
     */
    public HomeFragment getHomeFragment(int pos) {
        ViewPager2 viewPager = (ViewPager2) findViewById(R.id.container);
        SectionsPagerAdapter adapter = (SectionsPagerAdapter) viewPager.getAdapter();
        if (adapter != null) {
            Fragment f = getSupportFragmentManager().findFragmentByTag("f" + pos);
            if (null == f) {
                f = adapter.createFragment(pos);
            }
            if (null != f && f instanceof HomeFragment) {
                HomeFragment homeFragment = (HomeFragment) f;
                if (homeFragment.getParentView() != null) {
                    return homeFragment;
                }
            }
        }
        return null;
    }


    /**
     * While off duty, the last off-duty start is read from the controller only while the counter's
     * updateBreakTime flag is set. The flag stays set until a non-null start is found, so later
     * calls keep trying until then. Off duty shows page 0's timers, any other status hides them,
     * and with no controller nothing happens.
     */
    public void updateOffDutyTimer() {
        runOnUiThread(() -> {
            if (null != appController.getVc()) {
                if (DosTouchListener.isOffDuty()) {
                    if (appController.getApplicationCounter().updateBreakTime) {
                        DosTouchListener.lastOffDutyTime = appController.getVc().getOffDutyStart();
                        appController.getApplicationCounter().updateBreakTime = DosTouchListener.lastOffDutyTime == null;
                    }
                    HomeFragment homeFragment = getHomeFragment(0);
                    if (homeFragment != null) {
                        homeFragment.updateOffDutyTimers();
                    }
                } else {
                    HomeFragment homeFragment = getHomeFragment(0);
                    if (homeFragment != null) {
                        homeFragment.hideOffDutyTimers();
                    }
                }
            }
        });
    }

    /**
     * Compares the break time gathered so far with the rule's minimum rest for a day reset, both
     * turned into hours by Utils.miliToHour. Enough rest on a migrated account whose variant check
     * passes opens the HOS upgrade dialog. Enough rest otherwise, once per rest period, ends the
     * vehicle selections and offers logout. Less rest clears didWeUserLogout so the next
     * qualifying rest prompts again; without a current rule nothing happens.
     */
    public void autoLogoutAfterDutyLogOff() {
        ViolationController violationController = appController.getVc();
        long totalBreakTimer = violationController.getAnalysis().getTotalBreakHours();
        if (violationController.getCurrentDriverRule() != null) {
            long day_break_hours_reset_timer = violationController.getCurrentDriverRule().getMinRestForDayReset();
            // The variant test compares the literal "eldmandate" with the names of two
            // BuildVariants constants, so this branch depends on those enum names as well as the
            // rest and migration checks.
            if (Utils.miliToHour(totalBreakTimer) >= Utils.miliToHour(day_break_hours_reset_timer) && appController.getPrefManager().get("IS_MIGRATED", false)
                    && ("eldmandate".equals(BuildVariants.eldmandate.name()) || "eldmandate".equals(BuildVariants.devEldmandate.name()))) {
                hosUpgradeDialog = new HOSUpgradeDialog(appController);
                hosUpgradeDialog.showDialog(DashboardActivity.this);
            } else if (Utils.miliToHour(totalBreakTimer) >= Utils.miliToHour(day_break_hours_reset_timer) && !appController.getPrefManager().get("didWeUserLogout", false)) {
                removeTruckTrailer();
                // Recorded before the dialog shows, so later calls during the same rest skip this
                // branch whether the driver logs out or skips.
                appController.getPrefManager().update("didWeUserLogout", true);
                showLogoutDialog();
            } else if (Utils.miliToHour(totalBreakTimer) < Utils.miliToHour(day_break_hours_reset_timer)) {
                Log.e("AutoDutyOffLogoutFalse", "\n" + Utils.miliToHour(totalBreakTimer) + "\n" + Utils.miliToHour(day_break_hours_reset_timer));
                if (appController.getPrefManager().get("didWeUserLogout", false)) {
                    appController.getPrefManager().update("didWeUserLogout", false);
                }
            }

        }
    }


    /**
     * Ends the user's last Semi and Trailer selections. Each open record gets an end date of now,
     * and a new record that copies id, company, user, modification time and vehicle type, with the
     * current time in two fields and zeros in the rest, is added through the repository. A missing
     * companyId throws a RuntimeException before anything changes.
     */
    private void removeTruckTrailer() {

        int userId = (int) appController.getPrefManager().getUserId();
        long companyId = 0;
        try {
            companyId = appController.getDriverDetails().getLong("companyId");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        SelectTractorTrailer truckSelection = null;
        SelectTractorTrailer trailerSelection = null;
        Long currentTime = System.currentTimeMillis();

        SelectTractorTrailerDao tractorTrailerDao = DatabaseService.Companion.getInstance(this).selectedTractorTrailerDao();

        // The last selection is queried twice per type, once to test for null and once to convert,
        // so both reads must return the same row.
        if (tractorTrailerDao.getLastSelectionJava(userId, VehicleType.Semi.name()) != null) {
            truckSelection = tractorTrailerDao.getLastSelectionJava(userId, VehicleType.Semi.name()).toSelectedTractorTrailer();
        }
        if (tractorTrailerDao.getLastSelectionJava(userId, "Trailer") != null) {
            trailerSelection = tractorTrailerDao.getLastSelectionJava(userId, "Trailer").toSelectedTractorTrailer();
        }

        if (truckSelection != null) {
            tractorTrailerDao.updateEndDateJava(userId, companyId, truckSelection.getPrimaryId(), currentTime);
            SelectTractorTrailer newTruckSelection = new SelectTractorTrailer(truckSelection.getId(), truckSelection.getCompanyId(), truckSelection.getUserId(), truckSelection.getModifiedAt(), System.currentTimeMillis(), 0L, truckSelection.getVehicleType(),
                    0, 0, 0L, System.currentTimeMillis());
            selectedTractorTrailerRepository.addSelectTractorTrailerJava(newTruckSelection);
        }

        if (trailerSelection != null) {
            tractorTrailerDao.updateEndDateJava(userId, companyId, trailerSelection.getPrimaryId(), currentTime);
            SelectTractorTrailer newTrailerSelection = new SelectTractorTrailer(trailerSelection.getId(), trailerSelection.getCompanyId(), trailerSelection.getUserId(), trailerSelection.getModifiedAt(), System.currentTimeMillis(), 0L, trailerSelection.getVehicleType(),
                    0, 0, 0L, System.currentTimeMillis());
            selectedTractorTrailerRepository.addSelectTractorTrailerJava(newTrailerSelection);
        }

    }

    /**
     * Builds a non-cancelable info popup from the shared layout. Logout records the event,
     * dismisses the popup and logs out through the navigation listener, which is created on first
     * use. Skip raises a stored skip count and opens the tractor and trailer setup screen.
     */
    private void showLogoutDialog() {
        Dialog dialog = appController.getCommon().createPopLayout("info");
        TextView pop_header_text = (TextView) dialog.findViewById(com.eldmandate.eld.R.id.pop_header_text);
        pop_header_text.setText(R.string.logout_application);
        ((ViewGroup) dialog.findViewById(com.eldmandate.eld.R.id.pop_body)).removeAllViews();
        View item = LayoutInflater.from(appController.getCurrentActivity()).inflate(R.layout.dialog_logout, null);
        ((TextView) item.findViewById(R.id.logout_text)).setText(getResources().getString(R.string.exit_app_DutyOff_logout));
        ((TextView) item.findViewById(R.id.logout_ok)).setText(getResources().getString(R.string.menu_logout));
        item.findViewById(R.id.logout_ok).setOnClickListener(v -> {
            MixpanelEvents.dutyOffLogoutEvent(1);
            if (navigationItemSelectedListener == null) {
                navigationItemSelectedListener = new NavigationItemSelectedListener(DashboardActivity.this);

            }
            dialog.dismiss();
            navigationItemSelectedListener.logout(true, false);
            Log.e("LogoutSuccess", "\n" + appController.getPrefManager().get("didWeUserLogout", false) + "\n" + Common.isLogout);

        });

        ((TextView) item.findViewById(R.id.logout_cancel)).setText(getResources().getString(R.string.skip));
        item.findViewById(R.id.logout_cancel).setOnClickListener(v -> {
            // The skip count is read with a default of 0 and stored incremented, so the first skip
            // stores 1.
            appController.getPrefManager().update("USER_LOGOUT_SKIP_COUNT", appController.getPrefManager().get("USER_LOGOUT_SKIP_COUNT", 0L) + 1);
            MixpanelEvents.dutyOffLogoutEvent(2);
            dialog.dismiss();

            Intent intent = new Intent(DashboardActivity.this, TractorTrailerActivity.class);
            intent.putExtra("from", "setup");
            startActivity(intent);

        });
        // Once the stored skip count reaches 5, Skip is hidden and only Logout remains; at 4 skips
        // the button still shows.
        if (appController.getPrefManager().get("USER_LOGOUT_SKIP_COUNT", 0L) >= 5) {
            item.findViewById(R.id.logout_cancel).setVisibility(View.GONE);
        } else {
            item.findViewById(R.id.logout_cancel).setVisibility(View.VISIBLE);
        }
        dialog.setCancelable(false);
        ((ViewGroup) dialog.findViewById(com.eldmandate.eld.R.id.pop_body)).addView(item);
        // The popup shows only if the current activity has window focus; errors thrown by show are
        // swallowed.
        if (appController.getCurrentActivity().hasWindowFocus()) {
            try {
                dialog.show();
            } catch (Exception e) {

            }
        }
    }

    /**
     * Runs on the UI thread and writes both page 0's VIN label and the expanded label. Values
     * containing "Reconnect" show as given in yellow. Other values are trimmed and matched, with
     * fixed wording and colours for Disconnected, Missing and Conn. Disabled. Any value without a
     * case counts as a real VIN and sets vinUpdated.
     */
    public void updateVin(String vinString) {
        runOnUiThread(() -> {

            HomeFragment homeFragment = getHomeFragment(0);
            String vin = vinString;
            if (homeFragment == null) {
                Log.e(LOG_TAG, "Home fragment at index 0 is null.");
                return;
            }

            if (homeFragment.getParentView() == null) {
                Log.e(LOG_TAG, "Parent view of the home fragment is null.");
                return;
            }

            TextView tv = (TextView) getHomeFragment(0).getParentView().findViewById(R.id.dash_driver_vin);
            TextView tv2 = (TextView) findViewById(R.id.dash_driver_vin_expanded);

            if (vin != null && vin.contains("Reconnect")) {
                tv.setText(vin);
                tv2.setText(vin);
                tv.setTextColor(getResources().getColor(R.color.colorYellow));
                tv2.setTextColor(getResources().getColor(R.color.colorYellow));

            } else {
                // Prepending "" turns a null VIN into the string "null", so the switch never
                // receives null.
                switch (("" + vin).trim()) {
                    case "Disconnected":
                        tv.setText(R.string.disconnected);
                        tv2.setText(R.string.disconnected_ext);
                        tv.setTextColor(getResources().getColor(R.color.colorYellow));
                        tv2.setTextColor(getResources().getColor(R.color.colorYellowDark));
                        break;
                    case "Missing":
                        tv.setText(vin);
                        tv2.setText(vin);
                        tv.setTextColor(getResources().getColor(R.color.conn_disabled));
                        tv2.setTextColor(getResources().getColor(R.color.conn_disabled_dark));
                        break;
                    case "Conn. Disabled":
                        tv.setText(getString(R.string.conn_disabled));
                        tv2.setText(getString(R.string.conn_disabled));
                        tv.setTextColor(getResources().getColor(R.color.conn_disabled));
                        tv2.setTextColor(getResources().getColor(R.color.conn_disabled_dark));
                        break;
                    case "-":
                    case "":
                    case "null":
                    case "Not Available":
                        // Placeholder values become the connected device's VIN prefixed with "-",
                        // or "Not Available" with no connection. The result is saved into the
                        // static StEventDutyStatusEds.vin, which setRules reads.
                        if (appController.getObdController().getEldConnection() != null) {
                            vin = appController.getObdController().getEldConnection().getFleetId().getVin();
                            if (!vin.startsWith("-")) {
                                vin = "-" + vin;
                            }
                        } else {
                            vin = "Not Available";
                        }
                        StEventDutyStatusEds.vin = vin;
                        tv.setText(vin);
                        tv2.setText(vin);
                        tv.setTextColor(getResources().getColor(R.color.colorGreen));
                        tv2.setTextColor(getResources().getColor(R.color.conn_disabled_dark));
                        break;
                    default:
                        appController.vinUpdated = true;
                        tv2.setText(vinString);
                        tv.setText(vinString);
                        tv.setTextColor(getResources().getColor(R.color.colorGreenDark2));
                        tv2.setTextColor(getResources().getColor(R.color.colorGreen));
                }
            }
        });
    }

    /**
     * Redraws page 0's HOS graph when that page has a view.
     */
    public void updateGraph() {
        HomeFragment homeFragment = getHomeFragment(0);
        if (homeFragment != null) {
            homeFragment.getHOSReadings(false);

        }
    }

    /**
     * Refreshes the co-driver display on page 0; onResponse calls it after saving user details.
     */
    public void updateCoDriver() {
        HomeFragment homeFragment = getHomeFragment(0);
        if (homeFragment != null) {
            homeFragment.setCodriver();
        }
    }

    /**
     * Refreshes the truck display on page 0 after user details are saved.
     */
    public void updateFleet() {
        HomeFragment homeFragment = getHomeFragment(0);
        if (homeFragment != null) {
            homeFragment.setTruck();
        }
    }

    /**
     * Binds the donut views and timer labels used by setNewHOS; it must run before the first
     * minute update.
     */
    private void updateHOSInfo() {
        dpDrive = findViewById(R.id.dp_drive);
        dpShift = findViewById(R.id.dp_shift);
        dpCycle = findViewById(R.id.dp_cycle);
        dpBreak = findViewById(R.id.dp_break);
        rlDPBreak = findViewById(R.id.rl_dp_break);
        tvTimerDriver = findViewById(R.id.tv_timer_drive);
        tvTimerShift = findViewById(R.id.tv_timer_shift);
        tvTimerCycle = findViewById(R.id.tv_timer_cycle);
        tvTimerBreak = findViewById(R.id.tv_timer_break);
    }

    /**
     * Removes any earlier runnable before creating a new one, so repeated createViews calls never
     * run two loops. The first update posts at once, and each run posts the next 60,000 ms later,
     * until onDestroy removes it.
     */
    private void updateNewHosEveryMin() {
        if (handler != null && updater != null) {
            handler.removeCallbacks(updater);
        }
        handler = new Handler();
        updater = new Runnable() {
            @Override
            public void run() {
                setNewHOS();
                handler.postDelayed(updater, 60000L);
            }
        };
        handler.post(updater);
    }

    /**
     * For indices 0 to 3 (break, drive, shift, cycle), reads the first item of each type's max and
     * total arrays and draws a one-section donut. diff is the time left: max 28,800,000 (8 h) and
     * total 21,600,000 (6 h) give 7,200,000 (2 h), and a negative diff is shown as 0. Types with
     * empty arrays are skipped, and an empty break type also hides the break donut.
     */
    public void setNewHOS() {
        new Logger().log("setNewHOS: >>>>>>>>>");
        for (int i = 0; i < 4; i++) {
            Long[] max = appController.getVc().getViolationMax(i);
            Long[] total = appController.getVc().getViolationTotal(i);
            ArrayList<Long> violated = new ArrayList<>();

            int j = 0;
            if (i == 0) {
                rlDPBreak.setVisibility(max.length == 0 ? View.GONE : View.VISIBLE);
            }

            new Logger().log("----------" + i + "------------");
            new Logger().log("Logged AT: " +System.currentTimeMillis());
            new Logger().log("MAX: " + Arrays.toString(max));
            new Logger().log("SPENT: " + Arrays.toString(total));
            new Logger().log("VIOLATED: " + Arrays.toString(new ArrayList[]{violated}));
            new Logger().log("----------" + i + "------------");

            List<DonutSection> list = new ArrayList<>();
            List<DonutSection> listBreak = new ArrayList<>();
            if (max.length > 0 && total.length > 0) {
                violated.add(max[j] > total[j] ? 0 : total[j] - max[j]);
                long diff = max[j] - total[j];
                long percentageUsed = max[j] == 0 ? 0 : ((100 * diff) / max[j]);
                // Picks one of three fixed colours from the hour value of Utils.miliToHour.
                // Strictly between 1 and 3 gives the first, below 1 the second, and anything else
                // the third, so exactly 1 gets the third. No time left (diff ≤ 0) uses the same
                // colour as below 1.
                int color = diff > 0 ? (Utils.miliToHour(diff) < 3 && Utils.miliToHour(diff) > 1 ? Color.parseColor("#CD9E24") : Utils.miliToHour(diff) < 1 ? Color.parseColor("#ED8488") : Color.parseColor("#3B6064")) : Color.parseColor("#ED8488");
                // Each list holds a single section of weight 100, so it fills the ring. listBreak
                // holds a grey disabled section used when not driving.
                DonutSection sectionNew = new DonutSection("progress", color, 100);
                DonutSection sectionBreak = new DonutSection("disabled", Color.parseColor("#E3E3E3"), 100);
                listBreak.add(sectionBreak);
                list.add(sectionNew);
                if (diff < 0)
                    diff = 0;
                setAllDonuts(i, diff, list, listBreak);
            }
        }
    }

    /**
     * Sends each index to its donut. The break label always shows the time left, but the break
     * ring shows progress only while driving and is greyed with a half-opacity label otherwise.
     * Any donut with zero time left starts a fast blink.
     */
    private void setAllDonuts(int i, long diff, List<DonutSection> list, List<DonutSection> listBreak) {
        switch (i) {
            case 0:
                tvTimerBreak.setText(convertMiliSecondsToHHMM(diff));
                if (isDriving()) {
                    dpBreak.submitData(list);
                    tvTimerBreak.setAlpha(1f);
                } else {
                    dpBreak.submitData(listBreak);
                    tvTimerBreak.setAlpha(.5f);
                }
                if (diff == 0)
                    dpBreak.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink_fast));
                break;
            case 1:
                setDataToHOSDonut(tvTimerDriver, dpDrive, diff, list);
                break;
            case 2:
                setDataToHOSDonut(tvTimerShift, dpShift, diff, list);
                break;
            case 3:
                setDataToHOSDonut(tvTimerCycle, dpCycle, diff, list);
                break;
        }
    }

    /**
     * Sets the label to the remaining time as hours and minutes and submits the section list; zero
     * time left starts a fast blink.
     */
    private void setDataToHOSDonut(TextView tvTimerDriver, DonutProgressView dpDrive, long diff, List<DonutSection> list) {
        Log.e("TAG", "setDataToHOSDonut: sections" + list.size());

        tvTimerDriver.setText(convertMiliSecondsToHHMM(diff));
        dpDrive.submitData(list);
        if (diff == 0)
            dpDrive.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink_fast));
    }

    /**
     * Reloads the unidentified records shown in the UI and counts those whose user ends with "D0".
     * Every match counts, duplicates included. The count is stored as the string preference
     * UnidentifiedCount, e.g. three such records store "3".
     */
    private void updateUnidentifiedMenuCounter() {

        eventList = new ArrayList<>();
        eventListwithDO = new ArrayList<>();
        unidentifiedHandler = new UnidentifiedHandler(appController);
        eventList = unidentifiedHandler.getRecordsForUI();
        for (EventLogs eventLogs : eventList) {
            if (eventLogs.getUser().endsWith("D0")) {
                eventListwithDO.add(eventLogs.getUser().toString());
            }
        }
        appController.getPrefManager().update("UnidentifiedCount", String.valueOf(eventListwithDO.size()));
    }

    @Override
    public void onResponse(Call<LoginAndUserDetailPojo> call, Response<LoginAndUserDetailPojo> response) {

        // Only HTTP 200 with a body is handled; other codes and failures leave
        // IS_USER_DETAIL_CALLED false, so onPostCreate asks again later.
        if (response.code() == 200) {
            try {
                LoginAndUserDetailPojo loginAndUserDetailPojo = response.body();
                if (loginAndUserDetailPojo != null) {
                    // Set as soon as a body arrives, so later onPostCreate calls skip the request
                    // even if saving below fails.
                    appController.IS_USER_DETAIL_CALLED = true;
                    UserDbHelper dbHelper = new UserDbHelper(appController);
                    if (loginAndUserDetailPojo.getData() != null) {

                        String forceUpdateFlag = loginAndUserDetailPojo.getData().getForce_update_app_version_android();
                        // A forced version above 32 shows the force-update dialog and returns
                        // before anything is saved. A non-numeric value throws
                        // NumberFormatException, which the outer catch prints, and that also skips
                        // the save.
                        if (Integer.parseInt(forceUpdateFlag) > Integer.parseInt("32")) {
                            appController.showForceUpdateDialog(appController.getCurrentActivity());
                            return;
                        }
                        // The server's unit of measure and mode are replaced with "Miles" and
                        // "online" before the user row is written.
                        loginAndUserDetailPojo.getData().setUnitOfMeasure("Miles");
                        loginAndUserDetailPojo.getData().setMode("online");
                        appController.getPrefManager().update("IS_MIGRATED", loginAndUserDetailPojo.getData().is_migrated());

                    }
                    // The user row is written, the co-driver and truck views refresh, and
                    // MEASURE_TYPE is reloaded from the database when driver details exist.
                    dbHelper.updateUser(loginAndUserDetailPojo.getData(), "userdetail");
                    updateCoDriver();
                    updateFleet();
                    if (appController.getDriverDetails() != null) {
                        MEASURE_TYPE = dbHelper.getUnitOfMeasure();
                    }
                    MixpanelEvents.logOrientationEvent(android.provider.Settings.System.getInt(getContentResolver(),
                            Settings.System.ACCELEROMETER_ROTATION, 0), getResources().getConfiguration().orientation);

                }
            } catch (Exception exp) {
                exp.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call<LoginAndUserDetailPojo> call, Throwable t) {
        // Failures are only logged with the request URL; the flag stays false so a later
        // onPostCreate retries.
        Log.i(LOG_TAG, LOG_EXIT + className + " - onFailure of api " + call.request().url());
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Removes the pending minute update so the runnable stops redrawing views after the
        // activity is destroyed.
        if (handler != null && updater != null) {
            handler.removeCallbacks(updater);
        }
        super.onDestroy();
    }

    @Override
    public void onYesClicked() {
        // Yes on the unidentified-driving alert opens the unidentified log screen and clears the
        // static back-stack flag.
        startActivity(new Intent(this, UnidentifiedLogActivity.class));
        isDashboardInBackStack = false;
    }
}
