/*
 * Runs the driver's home screen: it builds the duty-status button strips, shows remaining hours of
 * service either as donut and progress clocks or as day and week text balances with a daily chart,
 * and shows the truck, trailer and co-driver on record. onAttach caches the host DashboardActivity
 * and its AppController. onCreateView binds views, creates HomeDialog and DosTouchListener and
 * then builds the strips. onResume refreshes the data and starts a handler loop that redraws the
 * donuts once a minute until onPause removes it. Hour values come from the object returned by
 * AppController.getVc() and are handled in milliseconds, and the showV2 flag picks which of the
 * two display styles is filled in. Duty-status changes made here are posted through
 * getStEventDutyStatusEds(), recorded with initEventEds() and followed by
 * updateLogSetForViolation(-1L, null).
 */
package com.zenvirio.trucktax.eld.activity.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import app.futured.donut.DonutProgressView;
import app.futured.donut.DonutSection;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.zenvirio.eld.violation.DriverRuleCANADA;
import com.zenvirio.eld.violation.DutyLogList;
import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.activity.DashboardActivity;
import com.zenvirio.trucktax.eld.activity.SettingsActivity;
import com.zenvirio.trucktax.eld.bean.enums.DutyStatus;
import com.zenvirio.trucktax.eld.bean.enums.EventType;
import com.zenvirio.trucktax.eld.bean.enums.VehicleType;
import com.zenvirio.trucktax.eld.common.Calculation;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.CommonKt;
import com.zenvirio.trucktax.eld.common.Configurations;
import com.zenvirio.trucktax.eld.common.Constants;
import com.zenvirio.trucktax.eld.common.ErrorLog;
import com.zenvirio.trucktax.eld.common.counters.ApplicationCounter;
import com.zenvirio.trucktax.eld.common.dialog.HomeDialog;
import com.zenvirio.trucktax.eld.common.listener.DosTouchListener;
import com.zenvirio.trucktax.eld.customResources.Utils;
import com.zenvirio.trucktax.eld.customResources.chart.StyledXyChartView;
import com.zenvirio.trucktax.eld.dbHelper.DbHelper;
import com.zenvirio.trucktax.eld.dbHelper.EventDbHandler;
import com.zenvirio.trucktax.eld.dbHelper.UserDbHelper;
import com.zenvirio.trucktax.eld.plus.framework.constants.Logger;
import com.zenvirio.trucktax.eld.plus.framework.db.db.DatabaseService;
import com.zenvirio.trucktax.eld.plus.modules.codriver.data.CoDriverDao;
import com.zenvirio.trucktax.eld.plus.modules.codriver.data.CoDriverEntity;
import com.zenvirio.trucktax.eld.plus.modules.codriver.data.CoDriverReq;
import com.zenvirio.trucktax.eld.plus.modules.codriver.data.DriverDao;
import com.zenvirio.trucktax.eld.plus.modules.codriver.data.DriverEntity;
import com.zenvirio.trucktax.eld.plus.modules.codriver.presenter.CodriverActivity;
import com.zenvirio.trucktax.eld.plus.modules.recap.RecapActivity;
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.TractorTrailerDao;
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.TractorTrailerEntity;
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.presenter.TractorTrailerActivity;
import com.zenvirio.trucktax.eld.service.retrofit.model.PendingDates;
import com.zenvirio.trucktax.eld.service.retrofit.model.SelfCertificateLogResponse;
import com.zenvirio.trucktax.violation.ViolationController;
import com.zenvirio.trucktax.violation.db.Rule;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home Screen
 *
 */
public class HomeFragment extends Fragment implements View.OnClickListener {
    /**
     * Click listener for the duty-status buttons built by formBtn. It must exist before
     * createViews runs, because formBtn hands it to each new button, and onResume recreates it if
     * it is null.
     */
    public DosTouchListener dosTouchListener;
    public TextView offDutyCount, offDutyCountdown;
    /**
     * showV2 selects the clock views when true and the chart with text balances when false;
     * onCreateView recomputes it from Configurations.SHOW_V2_HOME and the showV2InHome preference.
     * clockReverse makes setIndividualClockView show time left instead of time used.
     */
    public boolean showV2 = true, clockReverse = false;
    DonutProgressView dpDrive, dpShift, dpCycle, dpBreak;
    RelativeLayout rlDPBreak;
    CardView cvTruckInfo;
    TextView tvTimerDriver, tvTimerShift, tvTimerCycle, tvTimerBreak, tvDayLabel, tvWeekLabel;
    TextView ELDButton;
    private LinearLayout lytInfoBar;
    private TextView tvDayHour, tvDayMin, tvWeekHour, tvWeekMin;
    private HomeDialog homeDialog;
    private DashboardActivity activity;
    /**
     * Number of pending self-certification dates within one month, set by getPendingDatesV11 and
     * written into the certify dialog message.
     */
    private int logCount = 0;
    private View parentView;

    /**
     * Shared instance handed out by getInstance. onDetach and onDestroy reset it to null, so the
     * next getInstance call builds a new fragment instead of returning a detached one.
     */
    private static HomeFragment mInstance;
    /**
     * Daily driving limit in milliseconds. getUserRuleDetails sets it from the login user's
     * maxDrivingHours (stored as minutes), updateReadings overwrites it with
     * getViolationMax(1)[0], and the exemption dialog adds or subtracts the exempt hours.
     */
    private long DAY_MAX_DRIVING_HOURS;

    private static final String className = "HomeFragment";
    LinearLayout llCodriver, llRecap;
    private AppController appController;
    private TextView tvCoDriver;
    TextView tvTruckTitle, tvVinNum, tvTruckNo, tvTrailerNo;
    LinearLayout llPcymBar;
    /**
     * Day and week totals and balances in milliseconds, filled by updateReadings and the
     * updateBalanceDrivingHours methods and shown only in the non-V2 layout.
     */
    long DAY_DRIVEN_HOURS, DAY_BAL_HOURS, WEEK_START_TIME, WEEK_DRIVEN_HOURS, WEEK_BAL_HOURS;
    private long WEEK_MAX_DUTY_HOURS;
    /**
     * Week day count from the rule, and the exemption hours from the driver details;
     * I_EXEMPT_HOURS is a whole number of hours used by the exemption confirmation dialog.
     */
    int I_WEEK_DAYS, I_EXEMPT_HOURS;

    /**
     * Handler and runnable for the once-a-minute setNewHOS loop, created in onResume through
     * updateNewHosEveryMin and cancelled in onPause.
     */
    Handler handler;
    Runnable updater;
    EventDbHandler eventDbHandler;

    /**
     * Lazily creates the shared fragment; synchronized so that concurrent first calls still
     * produce a single instance.
     */
    public static synchronized HomeFragment getInstance() {
        if (mInstance == null) {
            mInstance = newInstance();
        }
        return mInstance;
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Log.i(Common.LOG_TAG, "Trans HomeFragment - onSaveInstanceState");
        super.onSaveInstanceState(outState);

        Log.d(Common.LOG_TAG, "Setting target fragment");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(Common.LOG_TAG, "Trans HomeFragment - " + Common.getMethodName(5));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(Common.LOG_TAG, "Trans HomeFragment " + Common.getMethodName(5));

        // parentView is the inner fragment_home view. formDosStrap, showClockViews, setRules and
        // the off-duty timers search from it, so it has to be set before createViews runs.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        parentView = view.findViewById(R.id.fragment_home);
        bindview(view);

        llCodriver = view.findViewById(R.id.ll_codriver);
        cvTruckInfo = view.findViewById(R.id.cv_truck);
        llRecap = view.findViewById(R.id.ll_recap);
        tvCoDriver = view.findViewById(R.id.tv_codriver);
        tvTruckTitle = view.findViewById(R.id.tv_truck_title);
        tvVinNum = view.findViewById(R.id.tv_truck_vin);
        tvTrailerNo = view.findViewById(R.id.tv_trailer_no);
        tvTruckNo = view.findViewById(R.id.tv_truck_no);
        ELDButton = view.findViewById(R.id.dash_con_eld);
        tvTruckNo = view.findViewById(R.id.tv_truck_no);

        // Read before createViews, because refreshClockNChart inside it picks chart or clock views
        // from showV2. The appController used here is the one cached in onAttach.
        showV2 = Configurations.SHOW_V2_HOME && (appController.getPrefManager().get("showV2InHome", true));
        // homeDialog is created first because DosTouchListener receives it, and the listener must
        // exist before createViews builds buttons that use it as their click handler.
        homeDialog = new HomeDialog(activity, HomeFragment.this);
        dosTouchListener = new DosTouchListener(activity, HomeFragment.this, homeDialog);

        llCodriver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), CodriverActivity.class);
                startActivity(i);
            }
        });

        llRecap.setOnClickListener(view1 -> {
            Intent intent = new Intent(getActivity(), RecapActivity.class);
            startActivity(intent);
        });

        cvTruckInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), TractorTrailerActivity.class);
                // The from extra tells TractorTrailerActivity which screen opened it.
                i.putExtra("from", "homefragment");
                startActivity(i);
            }
        });

        // Builds the two duty-status strips and the chart or clock views, then loads the user's
        // rule limits if a user is stored.
        createViews();
        checkValidUser();

        return view;
    }

    /**
     * Labels the connect button with the ELD device wording or AOBRD, depending on
     * AppController.IS_ELD, and hides the button while the OBD controller reports that it is
     * streaming.
     */
    private void setConnectionStatus() {
        final String OBDORELD = AppController.IS_ELD ? getString(R.string.eld_device) : "AOBRD";
        ELDButton.setText(getString(R.string.connect_to_eld, OBDORELD));
        if (appController.getObdController().getStreaming())
            ELDButton.setVisibility(View.GONE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // lytInfoBar is bound here, after onCreateView, so showOrHideAgExemptionComponent relies
        // on onViewCreated having run. The bar starts visible only when the event store reports an
        // active ag exemption.
        lytInfoBar = view.findViewById(R.id.lyt_info_bar);
        view.findViewById(R.id.btn_disable_info_bar).setOnClickListener(view1 -> disableAgExemption());
        showOrHideAgExemptionComponent(hasAgExemptionActive());

        llPcymBar = view.findViewById(R.id.pcym_bar);
        Button btnDisablePcymBar = view.findViewById(R.id.btn_pcym_disable);
        // The pcym disable button is null-checked, so a layout without it still loads and the bar
        // simply has no disable handler.
        if (btnDisablePcymBar != null)
            btnDisablePcymBar.setOnClickListener(view1 -> setDefaultWhenPersonalOrYardDisabled());
    }

    /**
     * Returns true when it has shown the connect-to-ELD dialog, telling the caller to stop. The
     * status checked is PC when modStatusFlag is 1 and dutyStatusFlag is 0, and YM otherwise; the
     * same choice fills the placeholder token in the description text. It returns false when no
     * disconnect alert is needed or when createConnectToEld declines to build the dialog.
     */
    private boolean pcymCheckEldConnectionRequire() {

        if (appController.getObdController().shouldShowDisconnectAlert(DosTouchListener.modStatusFlag == 1 && DosTouchListener.dutyStatusFlag == 0 ? DutyStatus.PC : DutyStatus.YM)) {
            String connectionNeeded = activity.getResources().getString(R.string.common_description_disable).replace("$@#$", DosTouchListener.modStatusFlag == 1 && DosTouchListener.dutyStatusFlag == 0 ? DutyStatus.PC.getRawValue() : DutyStatus.YM.getRawValue());
            if (homeDialog.createConnectToEld(connectionNeeded)) {
                homeDialog.showDialog(homeDialog.connectToEld);
                return true;
            }
        }
        return false;
    }

    /**
     * Ends PC or YM by posting events through the AppController handler. If an ELD connection is
     * required first, it stops after showing that dialog and records nothing.
     */
    public void setDefaultWhenPersonalOrYardDisabled() {
        if (pcymCheckEldConnectionRequire()) {
            return;
        }

        appController.getHandler().post(() -> {
            // Works on a JSON copy of the driver details, so the event times and comments put here
            // stay out of the object AppController returns. If parsing fails, the events are built
            // from an empty object.
            JSONObject objectOtherInfo = new JSONObject();
            Long currentTimeMillis = Calendar.getInstance().getTimeInMillis();

            try {
                objectOtherInfo = new JSONObject(appController.getDriverDetails().toString());
            } catch (JSONException e) {
                // ignore
            }

            // Sets the preference named by Common.getIsBreak to false before any of the new events
            // are written.
            appController.getPrefManager().update(Common.getIsBreak(appController), false);

            // PC case. A Default event stamped one millisecond before now carries the clearing
            // comment and is recorded by initEventEds. The next event is restamped one millisecond
            // after now, so the two never share a timestamp and keep their order; for example, at
            // 1,000,000 the clear is stamped 999,999 and the new status 1,000,001.
            if (DosTouchListener.modStatusFlag == 1 && DosTouchListener.dutyStatusFlag == 0) {
                try {
                    objectOtherInfo.put("eventDateTime", currentTimeMillis - 1);
                    objectOtherInfo.put("eventComments", "Driver cleared PC");
                    appController.getStEventDutyStatusEds().setOtherReadings(objectOtherInfo, EventType.Default);
                    appController.getStEventDutyStatusEds().initEventEds();

                    if (objectOtherInfo.has("eventDateTime")) {
                        objectOtherInfo.remove("eventDateTime");
                        objectOtherInfo.put("eventDateTime", currentTimeMillis + 1);
                    }

                    // The follow-up status is Driving while the vehicle is in motion and OffDuty
                    // otherwise. It is recorded by the initEventEds call that follows the
                    // if-chain.
                    appController.getStEventDutyStatusEds().setOtherReadings(objectOtherInfo, ApplicationCounter.vehicleInMotion ? EventType.Driving : EventType.OffDuty);
                } catch (JSONException e) {
                    // ignore
                }

            } else if (DosTouchListener.modStatusFlag == 2 && DosTouchListener.dutyStatusFlag == 3) {
                // YM case mirrors PC, but a stationary vehicle falls back to OdNotDriving instead
                // of OffDuty. Its setOtherReadings call sits outside the try, so it still runs
                // when building the JSON fails.
                try {
                    objectOtherInfo.put("eventDateTime", currentTimeMillis - 1);
                    objectOtherInfo.put("eventComments", "Driver cleared YM");
                    appController.getStEventDutyStatusEds().setOtherReadings(objectOtherInfo, EventType.Default);
                    appController.getStEventDutyStatusEds().initEventEds();

                    if (objectOtherInfo.has("eventDateTime")) {
                        objectOtherInfo.remove("eventDateTime");
                        objectOtherInfo.put("eventDateTime", currentTimeMillis + 1);
                    }
                } catch (JSONException e) {
                    // ignore
                }

                appController.getStEventDutyStatusEds().setOtherReadings(objectOtherInfo, ApplicationCounter.vehicleInMotion ? EventType.Driving : EventType.OdNotDriving);
            } else {
                // When neither PC nor YM is active, both events reuse the same details with no
                // adjusted timestamps.
                appController.getStEventDutyStatusEds().setOtherReadings(objectOtherInfo, EventType.Default);
                appController.getStEventDutyStatusEds().initEventEds();
                appController.getStEventDutyStatusEds().setOtherReadings(objectOtherInfo, ApplicationCounter.vehicleInMotion ? EventType.Driving : EventType.OffDuty);
            }
            // Records the last status set above. The violation data is then recomputed and the
            // pcym bar is hidden through the UI thread.
            appController.getStEventDutyStatusEds().initEventEds();
            appController.updateLogSetForViolation(-1L, null);
            showOrHidePcymBar(false);
        });
    }

    /**
     * Creates the EventDbHandler on first use, then asks it whether an event carrying the ag
     * exemption comment text is still active.
     */
    private boolean hasAgExemptionActive() {
        if (eventDbHandler == null) eventDbHandler = new EventDbHandler(appController);
        return eventDbHandler.hasAgExemptionActive(getString(R.string.ag_exemption_comments));
    }

    /**
     * Also writes the state to the static Configurations.hasAgExemptionActive flag, so code
     * outside this fragment reads the same value that the bar shows.
     */
    public void showOrHideAgExemptionComponent(boolean isShow) {
        Configurations.hasAgExemptionActive = isShow;
        lytInfoBar.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * previousMod 1001 selects the Personal Conveyance title and any other value selects Yard
     * Moves. The dialog cannot be closed by back or an outside touch, and its Disable button runs
     * setDefaultWhenPersonalOrYardDisabled before closing.
     */
    public void showDisablePersonalConveyanceDialog(int previousMod) {
        String title = "Yard Moves";
        if (previousMod == 1001) { // Personal Conveyance
            title = "Personal Conveyance";
        }

        Dialog popup_layout = appController.getCommon().createPopLayout("");
        ((TextView) popup_layout.findViewById(com.eldmandate.eld.R.id.pop_header_text)).setText("Disable " + title);
        ((ViewGroup) popup_layout.findViewById(com.eldmandate.eld.R.id.pop_body)).removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(appController.getCurrentActivity());
        View view = inflater.inflate(R.layout.dialog_logout, null);

        ((TextView) view.findViewById(R.id.logout_text)).setText("You have to disable the " + title.toLowerCase() + " before do any other action.");
        ((TextView) view.findViewById(R.id.logout_ok)).setText("Disable");
        view.findViewById(R.id.logout_ok).setOnClickListener(v -> {
            setDefaultWhenPersonalOrYardDisabled();
            popup_layout.dismiss();
        });

        ((TextView) view.findViewById(R.id.logout_cancel)).setText("Cancel");
        view.findViewById(R.id.logout_cancel).setOnClickListener(v -> popup_layout.dismiss());
        popup_layout.setCancelable(false);
        popup_layout.show();
        ((ViewGroup) popup_layout.findViewById(com.eldmandate.eld.R.id.pop_body)).addView(view);
        // The dialog is shown again only while the current activity has window focus, and
        // exceptions from that second show are swallowed.
        if (appController.getCurrentActivity().hasWindowFocus()) {
            try {
                popup_layout.show();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Visibility changes go through the current activity's UI thread because callers include the
     * runnable posted to AppController's handler.
     */
    public void showOrHidePcymBar(boolean isVisible) {
        appController.getCurrentActivity().runOnUiThread(() -> llPcymBar.setVisibility((isVisible ? View.VISIBLE : View.GONE)));
    }

    /**
     * Binds the four donuts, the break donut container and their timer labels, which setNewHOS and
     * setAllDonuts update, plus the co-driver and truck views.
     */
    private void bindview(View view) {
        llCodriver = view.findViewById(R.id.ll_codriver);
        cvTruckInfo = view.findViewById(R.id.cv_truck);

        dpDrive = view.findViewById(R.id.dp_drive);
        dpShift = view.findViewById(R.id.dp_shift);
        dpCycle = view.findViewById(R.id.dp_cycle);
        dpBreak = view.findViewById(R.id.dp_break);
        rlDPBreak = view.findViewById(R.id.rl_dp_break);

        tvTimerDriver = view.findViewById(R.id.tv_timer_drive);
        tvTimerShift = view.findViewById(R.id.tv_timer_shift);
        tvTimerCycle = view.findViewById(R.id.tv_timer_cycle);
        tvTimerBreak = view.findViewById(R.id.tv_timer_break);

        llCodriver = view.findViewById(R.id.ll_codriver);
        cvTruckInfo = view.findViewById(R.id.cv_truck);
        tvCoDriver = view.findViewById(R.id.tv_codriver);
        tvTruckTitle = view.findViewById(R.id.tv_truck_title);
        tvVinNum = view.findViewById(R.id.tv_truck_vin);
        tvTruckNo = view.findViewById(R.id.tv_truck_no);
    }

    /**
     * Caches the host activity, which must be a DashboardActivity, and its AppController.
     * onCreateView and the lifecycle methods after it depend on both being set here.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Log.i(Common.LOG_TAG, "Trans HomeFragment On Attach");
        if (activity == null) {
            this.activity = (DashboardActivity) getActivity();
        }

        if (appController == null) {
            appController = (AppController) activity.getApplication();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.i(Common.LOG_TAG, "Trans HomeFragment on start");
        // setRules runs on every start, after onCreateView has set parentView.
        setRules();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(Common.LOG_TAG, "Trans HomeFragment on resume");

        // Recreated only when null, reusing the homeDialog built in onCreateView.
        if (dosTouchListener == null) {
            dosTouchListener = new DosTouchListener(activity, HomeFragment.this, homeDialog);
        }

        // Refreshes the button state, reloads the rule limits and restyles the exemption button
        // before the chart is drawn and the minute loop starts.
        refreshButtons();
        checkValidUser();
        checkExemption();

        // Common.isLoginFromServer is a one-shot flag. Clearing it before the request means the
        // pending-certification check runs once per server login, not on every resume.
        if (Common.isLoginFromServer) {
            Common.isLoginFromServer = false;
            getPendingDatesV11();
        }
        getHOSReadings(false);

        // Starts a new minute loop. onPause removes its callbacks, so the donuts are redrawn only
        // while the fragment is resumed.
        updateNewHosEveryMin();
        setCodriver();
        setTruck();

        // The off-duty text views are looked up on each resume and cleared in onPause, so
        // updateOffDutyTimers skips writing to them while paused.
        offDutyCount = getParentView().findViewById(R.id.off_duty_hour);
        offDutyCountdown = getParentView().findViewById(R.id.off_duty_hour_countdown);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.i(Common.LOG_TAG, "Trans HomeFragment on Detach");
        // Clears the shared instance so that getInstance builds a new fragment next time.
        mInstance = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        offDutyCount = null;
        offDutyCountdown = null;
        // handler is created in onResume, which the fragment lifecycle runs before onPause.
        handler.removeCallbacks(updater);
        Log.i(Common.LOG_TAG, "Trans HomeFragment on Pause");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.i(Common.LOG_TAG, "Trans HomeFragment on Stop");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(Common.LOG_TAG, "Trans HomeFragment on Destroy");
        mInstance = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.i(Common.LOG_TAG, "Trans HomeFragment on Destroy View");
    }

    /**
     * Builds both button strips, reads the reverseClock preference, then fills the clock or chart
     * views. formDosStrap and formModStrap need parentView and dosTouchListener to be set already.
     */
    private void createViews() {
        Log.i(Common.LOG_TAG, "Trans HomeFragment createViews");
        formDosStrap();
        formModStrap();
        clockReverse = appController.getPrefManager().get("reverseClock", false);
        refreshClockNChart();
    }

    /**
     * Runs setNewHOS at once and then every 60,000 ms, each run reposting the same runnable. The
     * new Handler binds to the calling thread's looper, which is the UI thread when called from
     * onResume.
     */
    private void updateNewHosEveryMin() {
        handler = new Handler();
        updater = new Runnable() {
            @Override
            public void run() {
                setNewHOS();
                handler.postDelayed(updater, 1000 * 60);
            }
        };
        handler.post(updater);
    }

    /**
     * Redraws the donuts for indexes 0 to 3, which setAllDonuts maps to break, drive, shift and
     * cycle. For each index, getViolationMax and getViolationTotal return arrays whose first
     * elements are the limit and the time used in milliseconds. An index where either array is
     * empty is skipped, and for index 0 an empty limit array also hides the break donut container.
     */
    public void setNewHOS() {
        // Checks the co-driver auto-removal rule on each minute tick before the donuts are
        // redrawn.
        autoRemoveCoDriverIf34HourReset();
        Logger logger = new Logger();
        logger.log("setNewHOS: >>>>>>>>>");
        for (int i = 0; i < 4; i++) {
            Long[] max = appController.getVc().getViolationMax(i);
            Long[] spent = appController.getVc().getViolationTotal(i);
            List<Long> violated = new ArrayList<>();
            List<DonutSection> donutSections = new ArrayList();
            List<DonutSection> disabledSections = new ArrayList();

            if (i == 0) {
                if (max.length == 0) this.rlDPBreak.setVisibility(View.GONE);
                else this.rlDPBreak.setVisibility(View.VISIBLE);
            }

            logger.log("----------" + i + "------------");
            logger.log("Logged AT: " + System.currentTimeMillis());
            logger.log("MAX: " + Arrays.toString(max));
            logger.log("SPENT: " + Arrays.toString(spent));
            logger.log("VIOLATED: " + Arrays.toString(new List[]{violated}));
            logger.log("----------" + i + "------------");

            if (max.length > 0 && spent.length > 0) {
                violated.add(max[0] > spent[0] ? 0 : spent[0] - max[0]);
                // remain is the limit minus the time used and goes negative once the limit is
                // passed. It is clamped to zero only after the color is picked, so an overrun
                // still gets the not-positive color.
                long remain = max[0] - spent[0];
                long percentage = (remain * 100) / max[0];

                // If remain is not positive, it gets the same color as under one hour. Otherwise
                // Utils.miliToHour decides: under one hour, strictly between one and three hours,
                // or the base color when it returns exactly 1 or 3 or more. Each donut gets one
                // section weighted 100, so the whole ring takes that color and the timer text
                // carries the number.
                int progressColor = remain > 0 ? Utils.miliToHour(remain) < 3 && Utils.miliToHour(remain) > 1 ? Color.parseColor("#CD9E24") : Utils.miliToHour(remain) < 1 ? Color.parseColor("#ED8488") : Color.parseColor("#3B6064") : Color.parseColor("#ED8488");
                DonutSection donutSection = new DonutSection("progress", progressColor, 100);
                // The grey copy is used for the break donut while the driver is not driving.
                DonutSection disabledDonut = new DonutSection("disabled", Color.parseColor("#E3E3E3"), 100);
                disabledSections.add(disabledDonut);
                donutSections.add(donutSection);

                if (remain < 0)
                    remain = 0;

                setAllDonuts(i, remain, donutSections, disabledSections);
            }
        }
    }

    /**
     * Reads the rule's minimum rest for a week reset and the analysis' total break time, loads the
     * co-driver off the main thread, then decides on the UI thread. With autoRemoveCoDriver on,
     * the coDriverReset preference acts as a latch. When break time reaches the minimum, a
     * co-driver is present and the latch is clear, it sets the latch and calls removeCoDriver.
     * When break time drops below the minimum again, it clears the latch so a later reset can
     * remove a co-driver once more.
     */
    public void autoRemoveCoDriverIf34HourReset() {
        Long minutes = appController.getVc().getCurrentDriverRule().getMinRestForWeekReset();
        Long time = appController.getVc().getAnalysis().getTotalBreakHours();

        AsyncTask.execute(() -> {
            DriverDao driverDao = DatabaseService.Companion.getInstance(getActivity()).driverDao();
            DriverEntity coDriver = driverDao.getCoDriverJava();
            activity.runOnUiThread(() -> {
                if (appController.getPrefManager().get("autoRemoveCoDriver", false) == true) {
                    if ((time >= minutes) && (coDriver != null) && (appController.getPrefManager().get("coDriverReset", true) == false)) {
                        appController.getPrefManager().update("coDriverReset", true);
                        removeCoDriver();
                    } else if ((time < minutes) && (appController.getPrefManager().get("coDriverReset", true) == true)) {
                        appController.getPrefManager().update("coDriverReset", false);
                    }
                }
            });
        });
    }

    /**
     * Routes index 0 to the break donut, 1 to drive, 2 to shift and 3 to cycle; any other index
     * changes nothing.
     */
    private void setAllDonuts(int i, long remain, List<DonutSection> donutSections, List<DonutSection> disabledSections) {
        switch (i) {
            case 0:
                tvTimerBreak.setText(Utils.convertMiliSecondsToHHMM(remain));
                // break donut is colored only while driving, otherwise greyed out
                if (DosTouchListener.isDriving()) {
                    dpBreak.submitData(donutSections);
                    tvTimerBreak.setAlpha(1.0f);
                } else {
                    dpBreak.submitData(disabledSections);
                    tvTimerBreak.setAlpha(0.5f);
                }
                // A donut with no time left gets the fast blink animation, restarted on each
                // minute tick while remain stays zero.
                if (remain == 0) {
                    dpBreak.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.blink_fast));
                }
                break;
            case 1:
                setDataToHOSDonut(tvTimerDriver, dpDrive, remain, donutSections);
                break;
            case 2:
                setDataToHOSDonut(tvTimerShift, dpShift, remain, donutSections);
                break;
            case 3:
                setDataToHOSDonut(tvTimerCycle, dpCycle, remain, donutSections);
                break;
        }
    }

    /**
     * Writes remain as HH:MM, replaces the donut's sections, and blinks the donut when nothing is
     * left.
     */
    private void setDataToHOSDonut(TextView tvTimer, DonutProgressView dpv, long remain, List<DonutSection> donutSections) {
        Log.e("TAG", "setDataToHOSDonut: sections" + donutSections.size());
        tvTimer.setText(Utils.convertMiliSecondsToHHMM(remain));
        dpv.submitData(donutSections);
        if (remain == 0) {
            dpv.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.blink_fast));
        }
    }

    /**
     * Fills the V2 clocks or the V1 chart views, then redraws the chart's grid and status labels
     * whichever style is active.
     */
    public void refreshClockNChart() {
        if (!showV2) {
            showChartViews();
        } else {
            showClockViews();
        }
        formChartView();
    }

    public void refreshButtons() {
        dosTouchListener.onResume();
    }

    /**
     * Reads the selected co-driver on a background thread. After 500 ms on the UI thread, it shows
     * the name from the one-element array the background task fills, or the not-selected text when
     * that slot is still null.
     */
    public void setCodriver() {

        DriverDao driverDao = DatabaseService.Companion.getInstance(getActivity()).driverDao();
        final DriverEntity[] driverEntity = new DriverEntity[1];

        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                driverEntity[0] = driverDao.getCoDriverJava();
            }
        });

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (driverEntity[0] != null) {
                    tvCoDriver.setText(driverEntity[0].getDriverFirstName()+" "+driverEntity[0].getDriverLastName());
                }
                else {
                    tvCoDriver.setText(R.string.not_selected);
                }

            }
        }, 500);
    }

    /**
     * Saves a co-driver request with id 0, stamped with the last selection's start date plus the
     * minimum rest for a week reset, through the repository on the io scheduler. On success it
     * calls unSelectAllJAVA and writes the same end date to the last selection in the background,
     * then shows NOT SELECTED on the UI thread. A failure is only logged.
     */
    public void removeCoDriver() {
        DriverDao driverDao = DatabaseService.Companion.getInstance(getActivity()).driverDao();
        CoDriverReq request = new CoDriverReq();
        request.setId(0L);
        // Example for modifiedAt: a selection that started at 1,000,000 with a minimum rest of
        // 500,000 gets 1,500,000, the same value later written as the selection's end date.
        request.setModifiedAt(DatabaseService.Companion.getInstance(getActivity()).coDriverDao().getLastSelectionJava((int) appController.getPrefManager().getUserId()).getStartDate()
                + appController.getVc().getCurrentDriverRule().getMinRestForWeekReset());

        appController.compositeDisposable.add(appController
                .repository
                .saveCodriver(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    // A null response, or one without success, leaves the local selections
                    // unchanged.
                    if (response != null && response.getSuccess()) {
                        AsyncTask.execute(new Runnable() {
                            @Override
                            public void run() {
                                driverDao.unSelectAllJAVA();

                                CoDriverDao coDriverDao = DatabaseService.Companion.getInstance(getActivity()).coDriverDao();
                                CoDriverEntity coDriverEntity = coDriverDao.getLastSelectionJava((int) appController.getPrefManager().getUserId());
                                if (coDriverEntity != null) {
                                    // the selection ends once the minimum rest for a week reset has passed since its start
                                    Long endDate = coDriverEntity.getStartDate() + appController.getVc().getCurrentDriverRule().getMinRestForWeekReset();
                                    coDriverDao.updateEndDateJava(coDriverEntity.getUserId(), coDriverEntity.getCompanyId(), coDriverEntity.getPrimaryId(),endDate);
                                }
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        tvCoDriver.setText("NOT SELECTED");
                                    }
                                });
                            }
                        });
                    }
                }, throwable -> {
                    ErrorLog.mErrorLog((Throwable) throwable);
                })
        );
    }

    /**
     * After a one-second delay on the UI thread, looks up the Semi and Trailer records and fills
     * the truck title, VIN, truck number and trailer number, using placeholders when a record is
     * missing. The tractor's VIN is also copied into the static AppController.vehicleVIN.
     */
    public void setTruck() {
        TractorTrailerDao tractorTrailerDao = DatabaseService.Companion.getInstance(getActivity()).tractorTrailerDao();
        final TractorTrailerEntity[] tractorEntity = new TractorTrailerEntity[1];
        final TractorTrailerEntity[] trailerEntity = new TractorTrailerEntity[1];

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                tractorEntity[0] = tractorTrailerDao.getTractorTrailerJava(VehicleType.Semi.name());
                trailerEntity[0] = tractorTrailerDao.getTractorTrailerJava(VehicleType.Trailer.name());

                if (tractorEntity[0] != null) {
                    tvTruckTitle.setText(tractorEntity[0].getTruckNo());
                    tvVinNum.setText(tractorEntity[0].getVin());
                    AppController.vehicleVIN = tractorEntity[0].getVin();
                    tvTruckNo.setText(tractorEntity[0].getTruckNo());
                } else {
                    tvTruckTitle.setText(getString(R.string.truck_no));
                    tvVinNum.setText("-");
                    tvTruckNo.setText("-");
                }

                if (trailerEntity[0] != null) {
                    tvTrailerNo.setText(trailerEntity[0].getTruckNo());
                } else {
                    tvTrailerNo.setText("-");
                }
            }
        }, 1000);


    }

    /**
     * Under a DriverRuleCANADA rule it only logs and leaves the V1 and V2 containers as they are.
     * Otherwise it shows the V2 block and fills four bars. Cont appears only when index 0 has both
     * a limit and a total. Driving, Duty and Cycle read the first elements of indexes 1 to 3, so
     * those arrays must not be empty or the access throws.
     */
    private void showClockViews() {
        ViolationController vc = appController.getVc();
        if (vc.getCurrentDriverRule() instanceof DriverRuleCANADA) {
            Log.d(Common.LOG_TAG, "IS CA");
        } else {
            parentView.findViewById(R.id.time_estimate_v2).setVisibility(View.VISIBLE);
            parentView.findViewById(R.id.time_estimate_v1).setVisibility(View.GONE);


            ConstraintLayout contProgress = parentView.findViewById(R.id.cont_progress);
            ConstraintLayout drivingProgress = parentView.findViewById(R.id.driving_progress);
            ConstraintLayout dutyProgress = parentView.findViewById(R.id.duty_progress);
            ConstraintLayout cycleProgress = parentView.findViewById(R.id.cycle_progress);

            Long[] contMax = vc.getViolationMax(0);
            Long[] contSpent = vc.getViolationTotal(0);
            if (contMax.length > 0 && contSpent.length > 0) {
                contProgress.setVisibility(View.VISIBLE);
                setIndividualClockView(contProgress, contMax[0], contSpent[0], "Cont", false, true);
            } else {
                contProgress.setVisibility(View.GONE);
            }
            setIndividualClockView(drivingProgress, vc.getViolationMax(1)[0], vc.getViolationTotal(1)[0], "Driving", false, true);
            setIndividualClockView(dutyProgress, vc.getViolationMax(2)[0], vc.getViolationTotal(2)[0], "Duty", false, true);
            setIndividualClockView(cycleProgress, vc.getViolationMax(3)[0], vc.getViolationTotal(3)[0], "Cycle", false, true);
        }
    }

    /**
     * Draws one labelled progress bar from a limit and a time used, both in milliseconds and cast
     * to int, so values must stay below Integer.MAX_VALUE (about 596 hours). Time used is capped
     * at the limit, and with clockReverse the bar and text show time left instead. The bar, tint
     * and label are rewritten only when the formatted text changes, so repeat calls that produce
     * the same text leave them as they are.
     */
    private void setIndividualClockView(ConstraintLayout parentProgress, long max, long spent, String label, boolean showSeconds, boolean setColor) {
        int maxInt = (int) max;
        int spentInt = (int) spent;

        TextView tv = (TextView) parentProgress.getViewById(R.id.progressBarHr1);
        String oldValue = tv.getText().toString();
        spentInt = spentInt > maxInt ? maxInt : spentInt;
        int usedInt = spentInt;
        if (clockReverse) {
            spentInt = maxInt - (spentInt);
        }

        String newValue = Calculation.getDuration(spentInt, " : ", false, showSeconds ? 0 : 2, 2, showSeconds ? 2 : 0, true, true);

        if (!oldValue.equals(newValue)) {
            ProgressBar pb = (ProgressBar) parentProgress.getViewById(R.id.progressBar1);
            TextView tvLbl = (TextView) parentProgress.getViewById(R.id.progressBarTxt1);
            pb.setMax(maxInt);

            pb.setProgress(spentInt);

            if (setColor) {
                // Tint is red when time used equals the limit (including capped overruns),
                // orange-dark within the last 1,800,000 ms (30 minutes), and the theme accent
                // otherwise. Example: a limit of 39,600,000 (11 h) with 38,700,000 used (10 h 45
                // m) is above 37,800,000, so it turns orange-dark; with clockReverse the text
                // shows the 900,000 ms left.
                if (maxInt==usedInt) {
                    pb.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.colorRed)));
                } else if (usedInt > (maxInt - 1800000)) {
                    pb.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.colorOrangeDark)));
                } else {
                    pb.setProgressTintList(ColorStateList.valueOf(Common.getColorFromAttr(requireContext(), R.attr.colorAccent)));
                }
            }
            tvLbl.setText(label);
            tv.setText(newValue);
        }
    }

    /**
     * Shows the Break bar with cycleRemaining as the limit and the elapsed off-duty time as the
     * time used, without tinting; seconds are requested while the elapsed time is under 3,600,000
     * ms. Passing zero for both arguments hides the bar, which is how hideOffDutyTimers clears it.
     */
    public void updateOffDutyClock(long cycleRemaining, long offDutyStartTime) {
        ConstraintLayout cl = parentView.findViewById(R.id.break_progress);
        if (cycleRemaining == 0 && offDutyStartTime == 0) {
            cl.setVisibility(View.GONE);
        } else {
            cl.setVisibility(View.VISIBLE);
            setIndividualClockView(cl, cycleRemaining, offDutyStartTime, "Break", (offDutyStartTime < 3600000), false);
        }
    }

    /**
     * Hides the whole time-estimate block for the driver named Unidentified; otherwise it binds
     * the day and week hour and minute views and fills them. A JSON error on firstName is logged
     * and leaves the estimate block and balances as they were.
     */
    private void showChartViews() {
        parentView.findViewById(R.id.time_estimate_v1).setVisibility(View.VISIBLE);
        parentView.findViewById(R.id.time_estimate_v2).setVisibility(View.GONE);

        ViewGroup viewDay = parentView.findViewById(R.id.progress_bar_day_layout);
        ViewGroup viewWeek = parentView.findViewById(R.id.progress_bar_week_layout);
        try {
            if (appController.getDriverDetails() != null && appController.getDriverDetails().getString("firstName").equals("Unidentified"))
                parentView.findViewById(R.id.dash_time_estimate_layout).setVisibility(View.GONE);
            else {
                parentView.findViewById(R.id.dash_time_estimate_layout).setVisibility(View.VISIBLE);
                tvDayLabel = parentView.findViewById(R.id.progress_bar_day_label);
                tvWeekLabel = parentView.findViewById(R.id.progress_bar_week_label);
                if (viewDay != null) {
                    tvDayHour = viewDay.findViewById(R.id.progress_bar_hour);
                    tvDayMin = viewDay.findViewById(R.id.progress_bar_minutes);
                }

                if (viewWeek != null) {
                    tvWeekHour = viewWeek.findViewById(R.id.progress_bar_hour);
                    tvWeekMin = viewWeek.findViewById(R.id.progress_bar_minutes);
                }

                updateBalanceDrivingHoursDay();
                updateBalanceDrivingHoursWeek();
            }

        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
        }
    }

    /**
     * Rule limits are loaded only when the user table holds a user.
     */
    private void checkValidUser() {
        if (new UserDbHelper(appController).hasUsers()) {
            getUserRuleDetails();
        }
    }

    /**
     * Falls back to a default Rule when none is set. maxDrivingHours is stored as minutes and
     * converted to milliseconds, and a missing login user leaves DAY_MAX_DRIVING_HOURS untouched.
     * A JSON error stops the method where it occurs, so fields set before it keep their new values
     * and later ones keep their old ones.
     */
    private void getUserRuleDetails() {
        try {
            Rule rule = appController.getVc().getRule();
            if (rule == null) {
                rule = new Rule();
            }

            org.json.JSONObject UserDetail = getUserDbHelper().getLoginUser();
            if (UserDetail != null)
                DAY_MAX_DRIVING_HOURS = Calculation.minutesToMilliseconds(Long.parseLong(UserDetail.getString("maxDrivingHours")));

            WEEK_MAX_DUTY_HOURS = rule.getWeekHours();
            I_WEEK_DAYS = rule.getWeekDays();
            JSONObject details = appController.getDriverDetails();
            I_EXEMPT_HOURS = details.getInt("exemptionHours");
        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
        }
    }

    /**
     * Pulls fresh totals first, so the chart or clock redraw uses them.
     */
    public void refreshViolationData() {
        updateReadings();
        refreshClockNChart();
    }

    /**
     * Copies the driving limit (index 1), the cycle limit (index 3) and the day and week totals
     * from getVc(), and skips every copy when getVc() returns null.
     */
    public void updateReadings() {
        final String functionName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + "HomeFragment - " + functionName);

        if (appController.getVc() != null) {
            DAY_MAX_DRIVING_HOURS = appController.getVc().getViolationMax(1)[0];
            WEEK_MAX_DUTY_HOURS = appController.getVc().getViolationMax(3)[0];
            DAY_DRIVEN_HOURS = appController.getVc().getDrivingTotal();

            WEEK_DRIVEN_HOURS = appController.getVc().getWeekTotal();
        }

        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + "HomeFragment - " + functionName);
    }

    /**
     * Runs only for the V1 layout and while attached. With nothing driven, it shows the full
     * limit. With driving below the limit, it shows the difference, e.g. 39,600,000 − 28,800,000 =
     * 10,800,000 ms (3 h). At or over the limit, it shows the _00 string for both hours and
     * minutes.
     */
    public void updateBalanceDrivingHoursDay() {
        if (getActivity() != null && !showV2)
            getActivity().runOnUiThread(() -> {
                String dayHours = "", dayMinutes = "";

                if (DAY_DRIVEN_HOURS != 0 && DAY_DRIVEN_HOURS < DAY_MAX_DRIVING_HOURS) {
                    DAY_BAL_HOURS = DAY_MAX_DRIVING_HOURS - DAY_DRIVEN_HOURS;
                    dayHours = Calculation.getHoursDigit(DAY_BAL_HOURS);
                    dayMinutes = Calculation.getMinutesDigit(DAY_BAL_HOURS);
                } else if (DAY_DRIVEN_HOURS != 0) {
                    dayHours = activity.getString(R.string._00);
                    dayMinutes = dayHours;
                } else {
                    dayHours = Calculation.getHoursDigit(DAY_MAX_DRIVING_HOURS);
                    dayMinutes = Calculation.getMinutesDigit(DAY_MAX_DRIVING_HOURS);
                }
                tvDayHour.setText(dayHours);
                tvDayMin.setText(dayMinutes);
            });

    }

    /**
     * A week total that is zero or negative takes the outer else, since the '-' test on its text
     * catches negatives. There the full week limit is shown if WEEK_START_TIME or the week total
     * is zero, and _00 otherwise. A positive total below the limit shows the difference, e.g.
     * 252,000,000 − 216,000,000 = 36,000,000 ms (10 h), and one at or above the limit shows _00.
     */
    public void updateBalanceDrivingHoursWeek() {
        if (getActivity() != null && !showV2)
            getActivity().runOnUiThread(() -> {
                String weekHours = "", weekMinutes = "";
                if (WEEK_DRIVEN_HOURS != 0 && !String.valueOf(WEEK_DRIVEN_HOURS).contains("-")) {
                    if (WEEK_DRIVEN_HOURS < WEEK_MAX_DUTY_HOURS) {
                        WEEK_BAL_HOURS = WEEK_MAX_DUTY_HOURS - WEEK_DRIVEN_HOURS;
                        weekHours = Calculation.getHoursDigit(WEEK_BAL_HOURS);
                        weekMinutes = Calculation.getMinutesDigit(WEEK_BAL_HOURS);
                        Log.d(Common.LOG_TAG, "WeekBalHours: " + weekHours + "; WeekBalMin: " + weekMinutes);
                    } else {
                        Log.i(Common.LOG_TAG, "Entering --->WEEK_DRIVEN_HOURS >= WEEK_MAX_DUTY_HOURS");
                        weekHours = activity.getString(R.string._00);
                        weekMinutes = activity.getString(R.string._00);
                    }
                } else {
                    if (WEEK_START_TIME == 0 || WEEK_DRIVEN_HOURS == 0) {
                        weekHours = Calculation.getHoursDigit(WEEK_MAX_DUTY_HOURS);
                        weekMinutes = Calculation.getMinutesDigit(WEEK_MAX_DUTY_HOURS);
                    } else {
                        Log.i(Common.LOG_TAG, "Entering --->WEEK_DRIVEN_HOURS == 0");

                        weekHours = activity.getString(R.string._00);
                        weekMinutes = weekHours;
                    }
                }
                tvWeekHour.setText(weekHours);
                tvWeekMin.setText(weekMinutes);

            });
    }

    /**
     * For the driver named Unidentified, the driving-mode footer gets this fragment as its click
     * listener. The sync indicator shows when either events or edits are pending, and the event
     * and violation indicators follow their own Configurations flags. Any exception, including one
     * from a missing view, is logged and stops the remaining updates.
     */
    private void setRules() {
        Log.i(Common.LOG_TAG, "Trans HomeFragment setRules");
        try {
            if (appController.getDriverDetails().getString("firstName").equals("Unidentified")) {
                View searchBar = parentView.findViewById(R.id.footer_driving_mode_layout);
                if (searchBar != null)
                    searchBar.setOnClickListener(this);
            }

            parentView.findViewById(com.eldmandate.eld.R.id.hos_log_sync).setVisibility(Configurations.showEventPending || Configurations.showEditPending ? View.VISIBLE : View.GONE);
            parentView.findViewById(com.eldmandate.eld.R.id.hos_log_event).setVisibility(Configurations.showEventPending ? View.VISIBLE : View.GONE);
            parentView.findViewById(com.eldmandate.eld.R.id.hos_log_violation).setVisibility(Configurations.showViolation ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
    }

    /**
     * Sets up the chart's status rows: four, or five when DashboardActivity.oilRig is set,
     * labelled from column 4 of Constants.dataDOS in reverse row order. The day starts at
     * Calculation.getDayStartTime in the configured time zone, and calEnd is the last millisecond
     * of that 86,400,000 ms day.
     */
    public void formChartView() {
        Log.i(Common.LOG_TAG, "Trans HomeFragment formChartView");
        Calendar calStart = Calendar.getInstance(Calculation.getTimeZone(appController));
        calStart.setTimeInMillis(Calculation.getDayStartTime(appController));

        Calendar calEnd = Calendar.getInstance(Calculation.getTimeZone(appController));
        calEnd.setTimeInMillis((calStart.getTimeInMillis() + 86400000L) - 1);

        int i_grid = 4;
        if (DashboardActivity.oilRig) {
            i_grid = 5;
        }

        StyledXyChartView graphView = parentView.findViewById(R.id.hos_chart);
        graphView.setYGrid(i_grid, i_grid);
        graphView.setPadding(5, 5, 5, 5);

        ArrayList<String> hosList = new ArrayList<>();
        int len = 4;
        if (DashboardActivity.oilRig) {
            len = 5;
        }
        for (int lp = 0; lp < len; lp++) {
            hosList.add(getResources().getString(Constants.dataDOS[lp][4]));
        }
        Collections.reverse(hosList);
        graphView.drawHoursOfServiceLbl(hosList);
    }

    /**
     * Rebuilds the duty-status strip with one equal-weight button per Constants.dataDOS row, four
     * or five with oilRig. Column 4 supplies the label string, column 1 the view id, column 2 the
     * icon, and column 3 the color applied in SRC_IN mode, which keeps the icon's shape and
     * replaces its color. Nothing is built when the layout has no strip.
     */
    public void formDosStrap() {
        Log.i(Common.LOG_TAG, "Trans HomeFragment formDosStrap");

        LinearLayout layout = parentView.findViewById(R.id.duty_status_dos_layout);
        LinearLayout.LayoutParams linPar = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        linPar.setMargins(1, 1, 1, 1);
        linPar.weight = 1;

        if (layout != null) {
            layout.removeAllViews();
            Button btn;
            int len = 4;
            if (DashboardActivity.oilRig) {
                len = 5;
            }
            for (int lp = 0; lp < len; lp++) {
                btn = formBtn(getString(Constants.dataDOS[lp][4]), Constants.dataDOS[lp][1]);
                Drawable stateDrawable = ResourcesCompat.getDrawable(getResources(), Constants.dataDOS[lp][2], activity.getTheme());
                if (stateDrawable != null) {
                    stateDrawable.setColorFilter(new PorterDuffColorFilter(getResources().getColor(Constants.dataDOS[lp][3]), PorterDuff.Mode.SRC_IN));
                }
                btn.setCompoundDrawablesWithIntrinsicBounds(null, stateDrawable, null, null);
                layout.addView(btn, linPar);
            }
        }
    }

    /**
     * Builds the second strip: the dataDOS row 5 button first, then one button per
     * special-category row for the driver's modStatus, whose ids index Constants.dataMOD. A driver
     * without modStatus is looked up with "0". The strip starts hidden and is shown only when
     * there is more than a lone default row.
     */
    private void formModStrap() {
        Log.i(Common.LOG_TAG, "Trans HomeFragment formModStrap");
        LinearLayout layout = parentView.findViewById(R.id.duty_status_mod_layout);
        DbHelper dbHelper1 = new DbHelper(appController);
        JSONObject ud = appController.getDriverDetails();
        String totalValue = "";
        int continuousRule = 0;
        List<JSONObject> specialCategory = null;
        try {
            if (appController.getVc().getRule() != null) {
                Rule rule = appController.getVc().getRule();
                // A nonzero exempt continuous hours value on the rule adds one to len, which is
                // enough to show the strip even when the only category is default.
                continuousRule = (int) rule.getExcemptContinuousHours();
            }

            if (ud.has("modStatus")) {
                totalValue = ud.getString("modStatus");
            } else {
                totalValue = "0";
            }
        } catch (JSONException | NullPointerException e) {
            ErrorLog.mErrorLog(e);
        }

        specialCategory = dbHelper1.getSpecialCategory(totalValue);
        LinearLayout.LayoutParams linPar = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        linPar.setMargins(1, 1, 1, 1);
        linPar.weight = 1;

        boolean isShowDefaultOnly = false;

        try {
            layout.setVisibility(View.GONE);
            if (specialCategory != null && !specialCategory.isEmpty() && specialCategory.get(0) != null && specialCategory.get(0).has("value")) {
                // isShowDefaultOnly is true when the first category's value is default in any
                // letter case.
                isShowDefaultOnly = specialCategory.get(0).getString("value").toLowerCase().equals("default");
            }
        } catch (Exception e) {
            ErrorLog.mErrorLog(e);
        }
        int len = specialCategory.size();

        if (continuousRule != 0) {
            len += 1;
        }
        layout.removeAllViews();
        Button btn = formBtn(getString(Constants.dataDOS[5][4]), Constants.dataDOS[5][1]);
        Drawable stateDrawable = ResourcesCompat.getDrawable(getResources(), Constants.dataDOS[5][2], activity.getTheme());
        if (stateDrawable != null) {
            stateDrawable.setColorFilter(new PorterDuffColorFilter(getResources().getColor(Constants.dataDOS[5][3]), PorterDuff.Mode.SRC_IN));
        }
        btn.setCompoundDrawablesWithIntrinsicBounds(null, stateDrawable, null, null);
        layout.addView(btn, linPar);
        // Example: one default row with continuousRule 0 gives len 1 and isShowDefaultOnly true,
        // so the strip stays hidden. The same row with continuousRule set gives len 2, so the
        // default row's button is added and the strip shown. Loop passes beyond the list size add
        // nothing.
        if (len > 0 && (len > 1 || !isShowDefaultOnly)) {
            for (int lp = 0; lp < len; lp++) {

                try {
                    if (lp < specialCategory.size()) {
                        int id = specialCategory.get(lp).getInt("id");
                        btn = formBtn(getString(Constants.dataMOD[id][0]), Constants.dataMOD[id][1]);
                        stateDrawable = ResourcesCompat.getDrawable(getResources(), Constants.dataMOD[id][2], activity.getTheme());
                        if (stateDrawable != null) {
                            stateDrawable.setColorFilter(new PorterDuffColorFilter(getResources().getColor(Constants.dataMOD[id][3]), PorterDuff.Mode.SRC_IN));
                        }
                        btn.setCompoundDrawablesWithIntrinsicBounds(null, stateDrawable, null, null);
                        layout.addView(btn, linPar);
                    }
                } catch (JSONException e) {
                    ErrorLog.mErrorLog(e);
                }
            }
            layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Creates a styled strip button whose view id comes from the table, so it can be found later
     * by id, as checkExemption does. Buttons other than id 1003 share dosTouchListener as their
     * click handler, so it must exist before this runs.
     */
    private Button formBtn(String txt, final int id) {
        Log.i(Common.LOG_TAG, "Trans HomeFragment formBtn");
        Button btn = new Button(getActivity());
        btn.setText(txt);
        btn.setId(id);

        btn.setBackground(Common.getDrawableFromAttr(activity, R.attr.defaultButton));
        btn.setPressed(false);
        btn.setTextSize(12f);
        btn.setPaddingRelative(0, (int) Calculation.dpToPx(getResources(), 8), 0, (int) Calculation.dpToPx(getResources(), 8));
        btn.setAllCaps(false);
        // the exemption button asks for confirmation instead of changing duty status
        btn.setOnClickListener(id == 1003 ? v -> showConfirmationDialog(btn) : dosTouchListener);

        return btn;
    }

    /**
     * The text and the visible button depend on the login user's isExemptionEnabled. When enabled,
     * the dialog shows disable/removed and the Disable button; otherwise it shows enable/added and
     * the Enable button. Each of the three buttons, Cancel included, dismisses the dialog, but
     * only Enable and Disable change the limit.
     */
    public void showConfirmationDialog(final Button btn) {
        Dialog popup_layout = appController.getCommon().createPopLayout("");

        ((TextView) popup_layout.findViewById(com.eldmandate.eld.R.id.pop_header_text)).setText(R.string.ex_confirmation);
        ((ViewGroup) popup_layout.findViewById(com.eldmandate.eld.R.id.pop_body)).removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(appController.getCurrentActivity());

        View view = inflater.inflate(R.layout.dialog_exemption_confirmation, ((ViewGroup) popup_layout.findViewById(com.eldmandate.eld.R.id.pop_body)), false);
        ((ViewGroup) popup_layout.findViewById(com.eldmandate.eld.R.id.pop_body)).addView(view);

        try {
            boolean isEXenabled = getUserDbHelper().getLoginUser().getBoolean("isExemptionEnabled");
            String enable = "enable";
            String add = "added";
            if (isEXenabled) {
                enable = "disable";
                add = "removed";
            }
            ((TextView) view.findViewById(com.eldmandate.eld.R.id.tv_info)).setText(getString(R.string.ex_info, enable, add));
            long maxDrivingMinutes = appController.getVc().getRuleN().getDrivingHours();
            // The driving limit in minutes from getRuleN() is converted to milliseconds, formatted
            // as a whole hour count and parsed. Example: 660 minutes gives 11, and with 2 exempt
            // hours the total line shows 13 when enabling and 9 when disabling.
            int maxHours = Integer.parseInt(Calculation.getDuration(Calculation.minutesToMilliseconds(maxDrivingMinutes), null, false, 1, 0, 0, true, false));
            ((TextView) view.findViewById(R.id.tv_max_hours)).setText(getString(R.string.ex_max_driving, String.valueOf(maxHours)));
            ((TextView) view.findViewById(R.id.tv_exempt_hours)).setText(getString(R.string.ex_exempt_hours, String.valueOf(I_EXEMPT_HOURS)));
            maxHours = isEXenabled ? maxHours - I_EXEMPT_HOURS : maxHours + I_EXEMPT_HOURS;
            ((TextView) view.findViewById(R.id.tv_total_hours)).setText(getString(R.string.ex_total_hours, String.valueOf(maxHours)));

            View.OnClickListener clickListener = view1 -> {
                if (view1.getId() == R.id.btn_enable) {
                    try {
                        // Enable adds the exempt hours to DAY_MAX_DRIVING_HOURS and stores the new
                        // limit in minutes together with the flag; e.g. 39,600,000 + 7,200,000 =
                        // 46,800,000 ms, saved as 780. Disable subtracts the same amount and saves
                        // false. The tapped strip button's background then reflects the new state.
                        DAY_MAX_DRIVING_HOURS += Calculation.hoursToMilliseconds(I_EXEMPT_HOURS);
                        getUserDbHelper().updateExemptionByUser(appController.getDriverDetails().getString("userId"), true, String.valueOf(Calculation.millisecondsToMinutes(DAY_MAX_DRIVING_HOURS)));
                        btn.setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.rounded_button_selected, activity.getTheme()));
                    } catch (JSONException e) {
                        ErrorLog.mErrorLog(e);
                    }
                } else if (view1.getId() == R.id.btn_disable) {
                    try {
                        DAY_MAX_DRIVING_HOURS -= Calculation.hoursToMilliseconds(I_EXEMPT_HOURS);
                        getUserDbHelper().updateExemptionByUser(appController.getDriverDetails().getString("userId"), false, String.valueOf(Calculation.millisecondsToMinutes(DAY_MAX_DRIVING_HOURS)));
                        btn.setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.rounded_button, activity.getTheme()));
                    } catch (JSONException e) {
                        ErrorLog.mErrorLog(e);
                    }
                }

                if (popup_layout.isShowing()) popup_layout.dismiss();
            };

            view.findViewById(R.id.btn_disable).setOnClickListener(clickListener);
            view.findViewById(R.id.btn_cxl).setOnClickListener(clickListener);
            view.findViewById(R.id.btn_enable).setOnClickListener(clickListener);

            view.findViewById(R.id.btn_disable).setVisibility(isEXenabled ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.btn_enable).setVisibility(isEXenabled ? View.GONE : View.VISIBLE);

            // Shown only while the current activity has window focus, with exceptions from show
            // swallowed; without focus the dialog stays unshown.
            if (appController.getCurrentActivity().hasWindowFocus()) {
                try {
                    popup_layout.show();
                } catch (Exception ignored) {
                }
            }
        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
        }
    }

    /**
     * Does nothing when getVc() has no log data. Otherwise the chart's x-range becomes the
     * calendar day containing the start of the last duty log in the analysis, and
     * CommonKt.formGraphPoints draws the points. isRecursive only changes the log line.
     */
    public void getHOSReadings(boolean isRecursive) {
        Log.i(Common.LOG_TAG, "Trans HomeFragment getHOSReadings");
        Log.d(Common.LOG_TAG, "Refresh State: " + isRecursive);

        Calendar calStart = Calendar.getInstance(Calculation.getTimeZone(appController));
        calStart.setTimeInMillis(Calculation.getDayStartTime(appController));
        if (appController.getVc().getLogData() != null) {
            DutyLogList.DutyLog dl = appController.getVc().getAnalysis().getDutyLogList().getTail();
            if (dl != null) {
                long start = Calculation.getStartOfDay(appController, dl.getStartTime());
                long end = Calculation.getEndOfDay(appController, dl.getStartTime());
                StyledXyChartView graphView = parentView.findViewById(R.id.hos_chart);
                graphView.setXGrid(start , end);
            }
            CommonKt.formGraphPoints(appController, parentView.findViewById(R.id.hos_chart), appController.getVc().getLogData());
        }

    }

    /**
     * Redraws the chart data first, then the clock or chart views.
     */
    public void refreshHOSReadings() {
        getHOSReadings(true);
        refreshClockNChart();
    }

    /**
     * Handles the footer click registered in setRules and the malfunction cancel id, which closes
     * the malfunction dialog; other ids do nothing.
     */
    @Override
    public void onClick(View view) {
        appController.getDriverDetails();

        if (view.getId() == R.id.malfunction_cancel) {
            homeDialog.dismissDialog(homeDialog.ptcMalfunctionDialog);
        }

    }

    public HomeDialog getHomeDialog(){
        return homeDialog;
    }

    public DosTouchListener getDosTouchListener() {
        return dosTouchListener;
    }

    /**
     * When the login user has isExemptionEnabled set to true, the strip button with id
     * dataMOD[3][1] gets the selected background and the default text color. The view is looked up
     * in the activity, so the strip must already be built. A user without the key counts as not
     * exempt, and then nothing is restyled.
     */
    public void checkExemption() {
        try {
            boolean exemptEnabled = getUserDbHelper().getLoginUser() != null && getUserDbHelper().getLoginUser().has("isExemptionEnabled") && getUserDbHelper().getLoginUser().getBoolean("isExemptionEnabled");
            Log.d(Common.LOG_TAG, "isExemptionEnabled: " + exemptEnabled);
            if (exemptEnabled) {
                View v = activity.findViewById(Constants.dataMOD[3][1]);
                v.setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.rounded_button_selected, activity.getTheme()));
                ((TextView) v).setTextColor(Common.getColorFromAttr(activity, R.attr.textDefaultColor));
            }
        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
        }
    }

    /**
     * Builds a new helper on each call.
     */
    private UserDbHelper getUserDbHelper() {
        return new UserDbHelper(appController);
    }

    public View getParentView() {
        return parentView;
    }

    /**
     * Works only while off duty with a recorded lastOffDutyTime; otherwise the V1 timer layout is
     * hidden. Elapsed time since that record is capped just under 100 hours (359,999,999 ms). It
     * is then compared in whole minutes with the rule's break, off-duty and restart thresholds to
     * pick the next reset and its target.
     */
    public void updateOffDutyTimers() {

        long offDutyStartTime = 0;
        long cycleRemaining = 0;

        if (DosTouchListener.isOffDuty() && DosTouchListener.lastOffDutyTime != null) {
            offDutyStartTime = System.currentTimeMillis() - DosTouchListener.lastOffDutyTime.getStartTimeUTC();
            if (offDutyStartTime >= (100 * 60 * 60 * 1000))
                offDutyStartTime = (100 * 60 * 60 * 1000) - 1;

            long minutes = (offDutyStartTime / (60000));
            String lblText = "Time left to reset your ";
            cycleRemaining = offDutyStartTime;
            // Duty cycle changes stay disabled unless a branch below finds the reset reached.
            SettingsActivity.enableDutyCycleChange = false;
            // Example: with a minimum break of 30 and 20 minutes elapsed, the label names
            // Continuous Driving Hours, cycleRemaining becomes 1,800,000 and the countdown shows
            // 1,800,000 − 1,200,000 = 600,000. Past the restart threshold, or with a zero week
            // total, the reset string is shown and enableDutyCycleChange turns on. Without a rule,
            // cycleRemaining stays equal to the elapsed time.
            if (appController.getVc() != null && appController.getVc().getRule() != null) {
                if (appController.getVc().getWeekTotal() != 0) {
                    if (minutes < appController.getVc().getRule().getMinimumBreakHours()) {
                        lblText += "Continuous Driving Hours:";
                        cycleRemaining = appController.getVc().getRule().getMinimumBreakHours() * 60000L;
                    } else if (minutes < appController.getVc().getRule().getOffDutyHours()) {
                        lblText += "Day's Driving and Duty Hours:";
                        cycleRemaining = appController.getVc().getRule().getOffDutyHours() * 60000L;
                    } else if (minutes < appController.getVc().getRule().getRestartCycleHours()) {
                        lblText += "Week's Duty Hours:";
                        cycleRemaining = appController.getVc().getRule().getRestartCycleHours() * 60000L;
                    } else {
                        SettingsActivity.enableDutyCycleChange = true;
                        lblText = appController.getCurrentActivity().getResources().getString(R.string.violations_reset);
                    }
                } else {
                    SettingsActivity.enableDutyCycleChange = true;
                    lblText = appController.getCurrentActivity().getResources().getString(R.string.violations_reset);
                }
            }

            if (getParentView() != null) {
                // V1 writes the elapsed counter, the countdown and the label, hiding the countdown
                // and label when modStatusFlag is 1. V2 hands both values to the Break clock bar
                // instead.
                if (!showV2) {
                    View onTimerLayout = getParentView().findViewById(R.id.home_show_off_duty_timer_layout);
                    if (onTimerLayout != null)
                        onTimerLayout.setVisibility(View.VISIBLE);
                    if (offDutyCount != null) {
                        offDutyCount.setText(Calculation.getDuration(offDutyStartTime, " : ", false, 2, 2, 2, false, true));

                    }
                    if (offDutyCountdown != null && DosTouchListener.modStatusFlag != 1) {
                        offDutyCountdown.setVisibility(View.VISIBLE);
                        offDutyCountdown.setText(Calculation.getDuration((cycleRemaining - offDutyStartTime), null, true, 2, 2, 2, false, true));
                    } else if (offDutyCountdown != null)
                        offDutyCountdown.setVisibility(View.INVISIBLE);
                    TextView offDutyText = (TextView) getParentView().findViewById(R.id.off_duty_text);
                    if (offDutyText != null && DosTouchListener.modStatusFlag != 1) {
                        offDutyText.setVisibility(View.VISIBLE);
                        offDutyText.setText(lblText);
                    } else if (offDutyText != null)
                        offDutyText.setVisibility(View.INVISIBLE);
                } else {
                    updateOffDutyClock(cycleRemaining, offDutyStartTime);
                }
            }
        } else if (getParentView() != null) {
            View onTimerLayout = getParentView().findViewById(R.id.home_show_off_duty_timer_layout);
            if (onTimerLayout != null)
                onTimerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Hides both displays; the zero arguments make updateOffDutyClock hide the Break bar.
     */
    public void hideOffDutyTimers() {
        View onTimerLayout = getParentView().findViewById(R.id.home_show_off_duty_timer_layout);
        if (onTimerLayout != null)
            onTimerLayout.setVisibility(View.GONE);
        updateOffDutyClock(0, 0);
    }

    /**
     * Returns early when detached. The message carries the carrier-edited count from AppController
     * when isCarrierEditedLog is set, and logCount otherwise. OK moves the dashboard pager to page
     * index 2, while Cancel only closes the dialog.
     */
    private void certifyDialog(boolean isCarrierEditedLog) {
        if (getContext() == null) return;
        Dialog popup_layout = appController.getCommon().createPopLayout("info");
        ((TextView) popup_layout.findViewById(com.eldmandate.eld.R.id.pop_header_text)).setText(R.string.uncertified_msg);
        ((ViewGroup) popup_layout.findViewById(com.eldmandate.eld.R.id.pop_body)).removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(appController.getCurrentActivity());
        View view = inflater.inflate(R.layout.dialog_logout, null);
        TextView message = view.findViewById(R.id.logout_text);
        message.setText(getResources().getString(R.string.self_certification_pop_up_message).replace("$@#$", "" + logCount));

        if (isCarrierEditedLog) {
            message.setText(activity.getResources().getString(R.string.self_certification_carrier_edit_message).replace("$@#$", "" + appController.getCarrierEditedLog()));

        } else {
            message.setText(activity.getResources().getString(R.string.self_certification_pop_up_message).replace("$@#$", "" + logCount));
        }
        view.findViewById(R.id.logout_ok).setOnClickListener(v -> {
            popup_layout.dismiss();
            if (getActivity() != null) {
                ((DashboardActivity) getActivity()).mViewPager.setCurrentItem(2);
            }
        });

        view.findViewById(R.id.logout_cancel).setOnClickListener(v -> popup_layout.dismiss());
        popup_layout.setCancelable(false);
        popup_layout.show();
        ((ViewGroup) popup_layout.findViewById(com.eldmandate.eld.R.id.pop_body)).addView(view);
        if (appController.getCurrentActivity().hasWindowFocus()) {
            try {
                popup_layout.show();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Asks for confirmation. Disable calls setOffDutyStatusAgExemption and closes, Cancel only
     * closes, and back or an outside touch does not close the dialog.
     */
    public void disableAgExemption() {
        Dialog popup_layout = appController.getCommon().createPopLayout("info");
        ((TextView) popup_layout.findViewById(com.eldmandate.eld.R.id.pop_header_text)).setText(R.string.disable_ag_exemption_title);

        ((ViewGroup) popup_layout.findViewById(com.eldmandate.eld.R.id.pop_body)).removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(appController.getCurrentActivity());
        View view = inflater.inflate(R.layout.dialog_logout, null);
        ((TextView) view.findViewById(R.id.logout_text)).setText(getString(R.string.disable_ag_exemption_info));
        ((TextView) view.findViewById(R.id.logout_ok)).setText(getString(R.string.disable));
        view.findViewById(R.id.logout_ok).setOnClickListener(v -> {
            setOffDutyStatusAgExemption();
            popup_layout.dismiss();
        });

        ((TextView) view.findViewById(R.id.logout_cancel)).setText(getString(R.string.cancel));
        view.findViewById(R.id.logout_cancel).setOnClickListener(v -> popup_layout.dismiss());
        popup_layout.setCancelable(false);
        popup_layout.show();
        ((ViewGroup) popup_layout.findViewById(com.eldmandate.eld.R.id.pop_body)).addView(view);
        if (appController.getCurrentActivity().hasWindowFocus()) {
            try {
                popup_layout.show();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Hides the info bar at once. After 300 ms on the calling thread's looper, it records an
     * OffDuty event followed by a Default event from a copy of the driver details, each with its
     * own initEventEds, then recomputes violations. A JSON parse failure here is rethrown as a
     * RuntimeException rather than ignored.
     */
    private void setOffDutyStatusAgExemption() {
        showOrHideAgExemptionComponent(false);
        new Handler(Looper.myLooper()).postDelayed(() -> {
            JSONObject objectOtherInfo = new JSONObject();
            try {
                objectOtherInfo = new JSONObject(appController.getDriverDetails().toString());
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }

            appController.getPrefManager().update(Common.getIsBreak(appController), false);
            appController.getStEventDutyStatusEds().setOtherReadings(objectOtherInfo, EventType.OffDuty);
            appController.getStEventDutyStatusEds().initEventEds();
            appController.getStEventDutyStatusEds().setOtherReadings(objectOtherInfo, EventType.Default);
            appController.getStEventDutyStatusEds().initEventEds();
            appController.updateLogSetForViolation(-1L, null);
        }, 300);
    }

    /**
     * Asks the v11 submission API for this user's self-certification logs with countStat P, and
     * may prompt the driver to certify them.
     */
    public void getPendingDatesV11() {
        final String functionName = Thread.currentThread().getStackTrace()[2].getMethodName();
        String userId = null;
        JSONObject obj = appController.getDriverDetails();
        try {
            userId = obj.getString("userId");
        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
        }
        String COUNT_STAT_PENDING = "P";
        final String url = Configurations.API_V11_PATH + "v11/Submission/getSelfCertificationLogsByUser?userId=" + userId + "&countStat=" + COUNT_STAT_PENDING;
        Log.d(functionName, "Request URL: " + url);

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject returnedJSONObject) {
                        // Parsing and the dialogs run on the UI thread. Any exception, including
                        // one from a response without data, is logged and no dialog is shown.
                        activity.runOnUiThread(() -> {
                            try {
                                SelfCertificateLogResponse selfCertificateLogResponse = new Gson().fromJson(returnedJSONObject.toString(), SelfCertificateLogResponse.class);
                                Log.d(functionName, "Parsed Response: " + selfCertificateLogResponse.toString());
                                if (selfCertificateLogResponse != null && selfCertificateLogResponse.getSuccess() && selfCertificateLogResponse.getCode() == 200) {
                                    // Carrier-edited dates take priority. A non-empty list stores
                                    // its size in AppController, shows the carrier message and
                                    // skips the pending-date check.
                                    if ((selfCertificateLogResponse.getData().getCarrierEditedDates() != null) && (selfCertificateLogResponse.getData().getCarrierEditedDates().size() > 0)) {
                                        int carrierLogCount = selfCertificateLogResponse.getData().getCarrierEditedDates().size();
                                        if (carrierLogCount > 0) {
                                            if (appController != null) {
                                                appController.setCarrierEditedLog(carrierLogCount);
                                            }
                                            certifyDialog(true);
                                            return;
                                        }
                                    } else {
                                        if ((selfCertificateLogResponse.getData().getPendingDates() != null) && (selfCertificateLogResponse.getData().getPendingDates().size() > 0)) {
                                            List<PendingDates> pendingDatesList = selfCertificateLogResponse.getData().getPendingDates();
                                            List<PendingDates> filtered = new ArrayList<>();
                                            // Only certification dates that
                                            // Common.isDateWithinOneMonth accepts count toward
                                            // logCount.
                                            for (PendingDates selCertificate : pendingDatesList) {
                                                String certDate = selCertificate.getCertificationDate();
                                                if (Common.isDateWithinOneMonth(certDate)) {
                                                    filtered.add(selCertificate);
                                                }
                                            }
                                            logCount = filtered.size();
                                            if (logCount > 0) {
                                                String todayDate = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(new Date());
                                                // A lone pending date equal to today (MM/dd/yyyy,
                                                // default locale) raises no dialog. Example: [today]
                                                // shows nothing, while [today, yesterday] shows the
                                                // message with 2.
                                                if (!(logCount == 1 && filtered.get(0).getCertificationDate().equals(todayDate))) {
                                                    certifyDialog(false);
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (Exception ex) {
                                ErrorLog.mErrorLog(ex);
                            }
                        });
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ErrorLog.vErrorLog(error);
                String errorMessage = error.toString();
                if (errorMessage != null && errorMessage.contains("java.net.ConnectException")) {
                    activity.getString(R.string.net_not_avail);
                } else if (errorMessage != null && errorMessage.contains("UnknownHostException")) {
                    activity.getString(R.string.ser_not_reach);
                } else {
                    activity.getString(R.string.err_msg);
                }
            }
        }) {
            // Headers carry the stored uuid and auth token from preferences, each an empty string
            // when missing, plus a fixed tenant header.
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headerMap = new HashMap<>();
                headerMap.put("User-MAC", appController.getPrefManager().get("uuid", ""));
                headerMap.put("Auth_Token", appController.getPrefManager().get("authToken", ""));
                headerMap.put("TENANT_ID", "YOUR_TENANT_ID");
                return headerMap;
            }
        };
        // The request is queued with functionName as its tag.
        appController.addToRequestQueue(jsonObjectRequest, functionName);
    }
}
