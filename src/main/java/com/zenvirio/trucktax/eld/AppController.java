package com.zenvirio.trucktax.eld;

import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.work.Configuration;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.cybenia.config.AppGeneratedDatabaseHolder;
import com.cybenia.config.FlowConfig;
import com.cybenia.config.FlowManager;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.JsonObject;
import com.zenvirio.trucktax.eld.activity.BaseFullActivity;
import com.zenvirio.trucktax.eld.activity.DashboardActivity;
import com.zenvirio.trucktax.eld.activity.DebugReportActivity;
import com.zenvirio.trucktax.eld.activity.InitialSplash;
import com.zenvirio.trucktax.eld.activity.ScreenSaverActivity;
import com.zenvirio.trucktax.eld.bean.StEventDutyStatusEds;
import com.zenvirio.trucktax.eld.bean.enums.EventType;
import com.zenvirio.trucktax.eld.bean.enums.VehicleType;
import com.zenvirio.trucktax.eld.cloudMessage.MyFirebaseMessagingService;
import com.zenvirio.trucktax.eld.common.Calculation;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.CommonKt;
import com.zenvirio.trucktax.eld.common.Configurations;
import com.zenvirio.trucktax.eld.common.Constants;
import com.zenvirio.trucktax.eld.common.ErrorLog;
import com.zenvirio.trucktax.eld.common.FusedLatLongConnect;
import com.zenvirio.trucktax.eld.common.PrefManager;
import com.zenvirio.trucktax.eld.common.ScreenSaverDialog;
import com.zenvirio.trucktax.eld.common.counters.ApplicationCounter;
import com.zenvirio.trucktax.eld.common.counters.ObdConnectCounter;
import com.zenvirio.trucktax.eld.common.dialog.DeviceTypeDialog;
import com.zenvirio.trucktax.eld.common.dialog.ELDNotConfiguredDialog;
import com.zenvirio.trucktax.eld.common.listener.DataSyncCallBack;
import com.zenvirio.trucktax.eld.common.listener.DataSyncTypes;
import com.zenvirio.trucktax.eld.common.listener.DosTouchListener;
import com.zenvirio.trucktax.eld.common.listener.SynchPendingCountListner;
import com.zenvirio.trucktax.eld.common.listener.ViolationPopupListner;
import com.zenvirio.trucktax.eld.db.loadSheet.handler.FleetHandler;
import com.zenvirio.trucktax.eld.db.loadSheet.handler.LoadSheetHandler;
import com.zenvirio.trucktax.eld.db.loadSheet.handler.ShipperHandler;
import com.zenvirio.trucktax.eld.dbHelper.DbHelper;
import com.zenvirio.trucktax.eld.dbHelper.AdminEventEditDbHelper;
import com.zenvirio.trucktax.eld.dbHelper.AuditDbHandler;
import com.zenvirio.trucktax.eld.dbHelper.DebugDbHelper;
import com.zenvirio.trucktax.eld.dbHelper.DeleteDbHelper;
import com.zenvirio.trucktax.eld.dbHelper.DvirDbHelper;
import com.zenvirio.trucktax.eld.dbHelper.EventDbHandler;
import com.zenvirio.trucktax.eld.dbHelper.FuelPurchaseDbHelper;
import com.zenvirio.trucktax.eld.dbHelper.GPSTrackingHelper;
import com.zenvirio.trucktax.eld.dbHelper.OtherAPIDbHelper;
import com.zenvirio.trucktax.eld.dbHelper.PushLogDbHelper;
import com.zenvirio.trucktax.eld.dbHelper.UserDbHelper;
import com.zenvirio.trucktax.eld.dbHelper.ViolationDbHelper;
import com.zenvirio.trucktax.eld.mixpanel.MixpanelEvents;
import com.zenvirio.trucktax.eld.obd.OBDController;
import com.zenvirio.trucktax.eld.plus.framework.db.db.DatabaseService;
import com.zenvirio.trucktax.eld.plus.legacyApi.HeaderInterceptor;
import com.zenvirio.trucktax.eld.plus.legacyApi.Repository;
import com.zenvirio.trucktax.eld.plus.legacyApi.RepositoryProvider;
import com.zenvirio.trucktax.eld.plus.modules.codriver.data.CoDriverDao;
import com.zenvirio.trucktax.eld.plus.modules.codriver.data.CoDriverEntity;
import com.zenvirio.trucktax.eld.plus.modules.extraevents.repository.DriverDataRepository;
import com.zenvirio.trucktax.eld.plus.modules.extraevents.repository.FuelDataRepository;
import com.zenvirio.trucktax.eld.plus.modules.loadsheet.data.LoadSheetDao;
import com.zenvirio.trucktax.eld.plus.modules.loadsheet.data.LoadSheetEntity;
import com.zenvirio.trucktax.eld.plus.modules.proactive.data.ProactiveViolation;
import com.zenvirio.trucktax.eld.plus.modules.proactive.data.ProactiveViolationDao;
import com.zenvirio.trucktax.eld.plus.modules.proactive.repository.ProActiveRepository;
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.SelectTractorTrailerDao;
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.SelectTractorTrailerEntity;
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.TractorTrailerDao;
import com.zenvirio.trucktax.eld.plus.modules.truckntrailer.data.TractorTrailerEntity;
import com.zenvirio.trucktax.eld.service.AppControllerApi;
import com.zenvirio.trucktax.eld.service.AuditApi;
import com.zenvirio.trucktax.eld.service.DebugApi;
import com.zenvirio.trucktax.eld.service.DetectAppCloseService;
import com.zenvirio.trucktax.eld.service.GPSTrackingApi;
import com.zenvirio.trucktax.eld.service.OtherAPIService;
import com.zenvirio.trucktax.eld.service.PushDeleteDataApi;
import com.zenvirio.trucktax.eld.service.PushDvirDataApi;
import com.zenvirio.trucktax.eld.service.PushEditEventLogHistoryApi;
import com.zenvirio.trucktax.eld.service.PushEventLogApi;
import com.zenvirio.trucktax.eld.service.PushFleetDataApi;
import com.zenvirio.trucktax.eld.service.PushFuelPurchaseDataApi;
import com.zenvirio.trucktax.eld.service.PushLoadSheetDataApi;
import com.zenvirio.trucktax.eld.service.ViolationApi;
import com.zenvirio.trucktax.eld.service.VolleyRequest;
import com.zenvirio.trucktax.violation.ViolationController;

import dagger.hilt.android.HiltAndroidApp;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.ConcurrentModificationException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import kotlin.Pair;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hilt generates Hilt_AppController as the base class, and that base does the field injection. The
 * class is also a Volley error listener, which reacts only to 401 responses, and a WorkManager
 * Configuration.Provider, so workers are built with the Hilt worker factory. Many fields are
 * public or static and are read or written by other classes as shared app state.
 */
@HiltAndroidApp(android.app.Application.class)
public class AppController extends Hilt_AppController implements Response.ErrorListener, Configuration.Provider  {

    public static boolean GET_SUPPORT_DETAILS = true;
    public static boolean IS_ELD = true;
    private final String className = "AppController";
    public static JSONObject editConfirmJson;
    public static String status;
    /**
     * Assigned in onCreate with a one-hour minimum fetch interval and XML defaults; it is static
     * so any class can read config values through it.
     */
    public static FirebaseRemoteConfig mFirebaseRemoteConfig;

    @Inject
    public DriverDataRepository driverDataRepository;

    @Inject
    public FuelDataRepository fuelDataRepository;

    @Inject
    public ProActiveRepository proActiveRepository;

    /**
     * Assigned in onCreate from the Room-style DatabaseService singleton and not reassigned in
     * this class.
     */
    public ProactiveViolationDao proactiveViolationDao;

    /**
     * Built in onCreate after the header interceptor has been given the stored uuid and auth
     * token.
     */
    public Repository repository;

    /**
     * Read inside updateSSIDStatus to find the selected Semi tractor, whose VIN is the fallback
     * shown when the device is disconnected or out of range.
     */
    public TractorTrailerDao tractorTrailerDao;

    /**
     * Last connection status code applied by updateSSIDStatus, in the range used by its switch (0
     * to 15). It is written inside the UI-thread runnable, so it changes only once that runnable
     * runs; code 6 stores 3 instead of 6.
     */
    public int ssidStatus = 0;
    public boolean vinUpdated = false;
    /**
     * Set by checkServiceConnection to true when the ping exits with a non-zero code; it keeps its
     * old value when the ping cannot be run.
     */
    public boolean checkInternet = false;
    /**
     * Counts out-of-range retries for status 5 when auto-connect is off; status 0 and 3 reset it,
     * and the fifth attempt drops the status to 0.
     */
    public int eldReconAttempt = 0;
    public Menu menu;
    /**
     * Sum of the pending entries across all local tables, rewritten once a second by
     * getPendingCount.
     */
    public static int countPending;
    /**
     * userId and companyId are static copies refreshed each time getDriverDetails finds a login
     * user; companyId is the long value cast to int.
     */
    public static String userId;
    public static int companyId;
    public static boolean IS_USER_DETAIL_CALLED;
    public CompositeDisposable compositeDisposable = new CompositeDisposable();    // For disposing all disposables
    public boolean lockPowerUpShutdownCheck = false;
    /**
     * Injected by Hilt and handed to WorkManager in getWorkManagerConfiguration.
     */
    @Inject
    HiltWorkerFactory workerFactory;
    public static boolean DATA_ENABLED;

    private PrefManager prefManager;
    private Common common;
    /**
     * Only set to activities that extend BaseFullActivity, and it keeps the previous value
     * otherwise. getVin, toggleConnectionText and the restart path call it without a null check,
     * so it must be set before they run.
     */
    private BaseFullActivity currentActivity;
    private VolleyRequest volleyRequest;
    /**
     * Each Timer runs a single TimerTask on its own background thread. A cancelled Timer cannot be
     * rescheduled and a TimerTask cannot be scheduled twice, so the initiate methods replace both
     * objects on every restart.
     */
    private Timer startSyncProcessTimer = new Timer();
    private TimerTask startSyncProcess = null;
    private TimerTask pendingCountTask = null;
    private Timer pendingCountTaskTimer = new Timer();
    /**
     * Cast from the current activity on each sync tick, so an activity that receives proactive
     * popups must implement ViolationPopupListner.
     */
    ViolationPopupListner violationPopupListner;
    private ViolationApi violationApi;
    private OBDController obdController;
    private StEventDutyStatusEds stEventDutyStatusEds;
    private JSONObject userDetails;
    private FusedLatLongConnect fusedLatLongConnect;
    private GPSTrackingHelper gpSTrackingHelper;
    private ApplicationCounter applicationCounter;
    private ViolationController vc;
    private LoadSheetHandler loadSheetHandler = null;
    private ObdConnectCounter obdConnectCounter;
    /**
     * Becomes true once a proactive warning has been shown, which blocks the other violation types
     * and later ticks. Only checkProActiveVoilation clears it, when the remaining time falls
     * inside one of CommonKt's getLessThan ranges.
     */
    private boolean isProactivePopUpShow;
    private AppControllerApi appControllerApi;
    private DebugApi debugApi;
    private GPSTrackingApi gpsTrackingApi;
    private Handler handler;
    /**
     * Keyed by DataSyncTypes.getValue(); each list holds the callbacks that
     * updateDataSyncCallBacks feeds with sync counts for that type.
     */
    private Map<String, ArrayList<DataSyncCallBack>> dataSyncCallBackMap = new HashMap<>();
    /**
     * Time in ms of the last VIN request sent to the OBD device; setVin sends at most one request
     * per 60000 ms.
     */
    private long lastVinFlash = 0;
    /**
     * Notified at the end of each UI-thread status update; addSSIDCallBack keeps entries unique.
     */
    private ArrayList<SSIDCallback> ssidCallbacks = new ArrayList<>();
    /**
     * When false, proactive warnings also post a system notification, because the in-app popup may
     * not be seen.
     */
    private boolean currentActivityRunning;
    /**
     * Taken from the current activity by cast on each pending-count run; it keeps the last value
     * while no activity is set.
     */
    SynchPendingCountListner synchPendingCountListner;

    public static String vehicleVIN = "";

    /**
     * Uses the applicationCounter field directly rather than getApplicationCounter(), so the
     * counter must already exist; stopELD then flags the OBD controller to cancel and clears the
     * status label.
     */
    public void stopELDData() {
        applicationCounter.stopVinCheck();
        stopELD();
    }

    /**
     * Plain holder for a count that other classes set and read; nothing here changes it.
     */
    private int carrierEditLogCount = 0;

    public void setCarrierEditedLog(int carrierEditLogCount) {
        this.carrierEditLogCount = carrierEditLogCount;
    }

    public int getCarrierEditedLog() {
        return carrierEditLogCount;
    }

    /**
     * Result of checkProActiveVoilation: the warning band the remaining time falls in, or
     * noViolation.
     */
    public enum ProactiveViolationType { fiveMinuteViolation, halfHourViolation, oneHourViolation, twoHourViolation, noViolation }
    /**
     * val is the index that ViolationController.getViolationMax and getViolationTotal take for
     * each limit.
     */
    public enum ViolationType {timeUntilBreak(0), dayDrive(1), dayDuty(2), cycle(3);
        int val;
        ViolationType(int val){
            this.val =  val;
        }
    }

    /**
     * val is the violation id stored with a saved proactive warning. The numbers differ from
     * ViolationType for the same name; for example dayDrive is 1 there and 2 here.
     */
    public enum ViolationAPIType {
        timeUntilBreak(4), dayDrive(2), dayDuty(1), cycle(3);

        int val;

        ViolationAPIType(int val) {
            this.val = val;
        }
    }

    /**
     * Order matters here: super.onCreate() runs Hilt injection, the database framework is
     * initialised before any DAO is used, and the repository is built only after the header values
     * are set.
     */
    @Override
    public void onCreate() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, "EnteringAppController - " + methodName);
        super.onCreate();
        getCommon();
        FlowManager.init(new FlowConfig.Builder(this)
                .addDatabaseHolder(AppGeneratedDatabaseHolder.class).build());
        MyFirebaseMessagingService.Companion.getInstance(AppController.this).refreshToken();
        // Opens a writable database through DbHelper and closes it straight away, so the helper's
        // setup runs at launch rather than on first use elsewhere.
        new DbHelper(this).getWritableDatabase().close();
        // Audit rows are written only once the "tablesAvailable" preference exists; the "openApp"
        // and "closeApp" entries are added together.
        if (getPrefManager().get("tablesAvailable", null) != null) {
            AuditDbHandler auditDbHandler = new AuditDbHandler(this);
            auditDbHandler.auditEntry("openApp", true);
            auditDbHandler.auditEntry("closeApp", true);
        }
        FirebaseCrashlytics.getInstance().checkForUnsentReports();
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + "AppController - " + methodName);
        MixpanelEvents.Companion.initAPIObj(AppController.this);

        // Both header values come from preferences; a missing key gives an empty string, so
        // requests made before login carry empty values.
        HeaderInterceptor.setMAC(getPrefManager().get("uuid", ""));
        HeaderInterceptor.setAUTH(getPrefManager().get("authToken", ""));
        repository = new RepositoryProvider().provideRepository(this);
        tractorTrailerDao = DatabaseService.Companion.getInstance(getApplicationContext()).tractorTrailerDao();
        proactiveViolationDao = DatabaseService.Companion.getInstance(getApplicationContext()).proActiveViolationDao();
        // Only the one-second pending-count timer starts at launch; the one-minute sync timer
        // waits for a call to initiateSyncProcess.
        initiatePendingCount();

        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // 3600 seconds means a cached config younger than one hour is reused; both setters are
        // asynchronous and are not awaited.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
    }

    /**
     * The old task is cancelled before it is replaced, so a timer that still holds it stops
     * running it.
     */
    private void createPendingCount() {
        if(pendingCountTask != null){
            pendingCountTask.cancel();
        }
        pendingCountTask = new TimerTask() {
            @Override
            public void run() {
                getPendingCount();
            }
        };
    }


    /**
     * The task runs on the Timer's background thread, which the blocking HTTP check in
     * isServerReachable needs. Data is pushed only when pushData is on, the server answers and an
     * auth token is stored. The proactive-violation check runs on every tick whether or not the
     * network is up.
     */
    private void createStartSyncProcess(){
        if (startSyncProcess != null) {
            startSyncProcess.cancel();
        }

        startSyncProcess = new TimerTask() {
            @Override
            public void run() {
                // Blocks for up to the 10 s connect timeout set in isServerReachable.
                boolean serverReachable = isServerReachable();
                Log.d(Common.LOG_TAG, "checkInternet calling from sync start " + Configurations.pushData + ":" + serverReachable + ":" + (getPrefManager().get("authToken",null) != null));
                if (Configurations.pushData && serverReachable && getPrefManager().get("authToken",null) != null) {
                    startPushLog();
                }
                checkingProActiveViolation();
            }
        };

    }


    /**
     * Each getCount result is a long array whose index 1 is the pending count. The other DAO
     * helpers produce arrays in the same layout. Any exception, including a failed listener cast,
     * is caught and logged, and the count is not published.
     */
    private void getPendingCount() {
        try {
            ArrayList<long[]> countList = new ArrayList<>();
            EventDbHandler eventDbHandler = new EventDbHandler(AppController.this);
            countList.add(eventDbHandler.getCount("st_event_log_el"));
            countList.add(eventDbHandler.getCount("event_log_edit_history"));
            countList.add(eventDbHandler.getCount("dvir_form"));

            LoadSheetDao loadSheetDao = DatabaseService.Companion.getInstance(getApplicationContext()).loadSheetDao();
            countList.add(LoadSheetEntity.Companion.getSyncCount(loadSheetDao.getAllLoadSheetsJava(getPrefManager().get("user_id", 0L))));

            CoDriverDao coDriverDao = DatabaseService.Companion.getInstance(getApplicationContext()).coDriverDao();
            countList.add(CoDriverEntity.Companion.getSyncCount(coDriverDao.getAllDriversJava((int) getPrefManager().getUserId())));

            SelectTractorTrailerDao selectTractorTrailerDao = DatabaseService.Companion.getInstance(getApplicationContext()).selectedTractorTrailerDao();
            countList.add(SelectTractorTrailerEntity.Companion.getSyncCount(selectTractorTrailerDao.getAllSelectedTractorTrailerJava()));
            countList.add(eventDbHandler.getCount("fuel_purchase"));
            // GPS rows can greatly outnumber other records, so their three counts are scaled to
            // total about 100 before they join the sum.
            long[] gpsPointCount = eventDbHandler.getCount("gps_tracking");
            long gpsTotal = gpsPointCount[0] + gpsPointCount[1] + gpsPointCount[2];
            if (gpsTotal > 100) {
                // Example: counts {300, 100, 100} give total 500 and factor 0.2, so {60, 20, 20},
                // and GPS adds 20 pending instead of 100. The cast truncates, so {1, 1, 99}
                // becomes {0, 0, 98}.
                double percent = 100D / gpsTotal;
                gpsPointCount[0] = (long) (gpsPointCount[0] * percent);
                gpsPointCount[1] = (long) (gpsPointCount[1] * percent);
                gpsPointCount[2] = (long) (gpsPointCount[2] * percent);
            }
            countList.add(gpsPointCount);
            // The compound += narrows each long to int, so the total is only exact while it fits
            // in an int.
            int count = 0;
            for (int listIndex = 0; listIndex < countList.size(); listIndex++) {
                // index 1 holds the pending count
                count += countList.get(listIndex)[1];
            }
            countPending = count;
            // This runs on the Timer thread, so pendingCount is called off the UI thread and the
            // activity must switch threads itself before touching views.
            if(getCurrentActivity() != null){
                synchPendingCountListner = (SynchPendingCountListner) getCurrentActivity();
            }
            if(synchPendingCountListner != null){
                synchPendingCountListner.pendingCount(countPending);
            }

        }catch (Exception e){
            ErrorLog.mErrorLog(e);
        }
    }

    /**
     * Runs only for a US rule set. The four limits are checked in a fixed priority order: break,
     * daily drive, daily duty, then cycle. The first one with a warning while the popup flag is
     * clear shows it, and setting the flag stops the later ones. Because checkProActiveVoilation
     * is called again in each condition and can clear the flag, a later check can still fire after
     * an earlier one in the same tick. A system notification is added for the five-minute band or
     * when the activity is not running; the popup and the saved record always follow.
     */
    private void checkingProActiveViolation(){
        if (getVc().getRule() != null && getVc().getRule().getRuleId().contains("US")) {
            if (getCurrentActivity() != null) {
                violationPopupListner = (ViolationPopupListner) getCurrentActivity();
            }
            if (checkProActiveVoilation(ViolationType.timeUntilBreak.val) != ProactiveViolationType.noViolation && violationPopupListner != null && !isProactivePopUpShow) {
                isProactivePopUpShow = true;
                if (checkProActiveVoilation(ViolationType.timeUntilBreak.val).equals(ProactiveViolationType.fiveMinuteViolation) || !isCurrentActivityRunning()) {
                    sendNotification(checkProActiveVoilation(ViolationType.timeUntilBreak.val), ViolationType.timeUntilBreak);
                }
                violationPopupListner.violationPopUp(checkProActiveVoilation(ViolationType.timeUntilBreak.val), ViolationType.timeUntilBreak);
                proactiveVioLationDBInsert(ViolationAPIType.timeUntilBreak.val, ViolationType.timeUntilBreak, checkProActiveVoilation(ViolationType.timeUntilBreak.val));
            }
            if (checkProActiveVoilation(ViolationType.dayDrive.val) != ProactiveViolationType.noViolation && violationPopupListner != null && !isProactivePopUpShow) {
                isProactivePopUpShow = true;
                if (checkProActiveVoilation(ViolationType.dayDrive.val).equals(ProactiveViolationType.fiveMinuteViolation) || !isCurrentActivityRunning()) {
                    sendNotification(checkProActiveVoilation(ViolationType.dayDrive.val), ViolationType.dayDrive);
                }
                violationPopupListner.violationPopUp(checkProActiveVoilation(ViolationType.dayDrive.val), ViolationType.dayDrive);
                proactiveVioLationDBInsert(ViolationAPIType.dayDrive.val, ViolationType.dayDrive, checkProActiveVoilation(ViolationType.dayDrive.val));
            }
            if (checkProActiveVoilation(ViolationType.dayDuty.val) != ProactiveViolationType.noViolation && violationPopupListner != null && !isProactivePopUpShow) {
                isProactivePopUpShow = true;
                if (checkProActiveVoilation(ViolationType.dayDuty.val).equals(ProactiveViolationType.fiveMinuteViolation) || !isCurrentActivityRunning()) {
                    sendNotification(checkProActiveVoilation(ViolationType.dayDuty.val), ViolationType.dayDuty);
                }
                violationPopupListner.violationPopUp(checkProActiveVoilation(ViolationType.dayDuty.val), ViolationType.dayDuty);
                proactiveVioLationDBInsert(ViolationAPIType.dayDuty.val, ViolationType.dayDuty, checkProActiveVoilation(ViolationType.dayDuty.val));
            }
            if (checkProActiveVoilation(ViolationType.cycle.val) != ProactiveViolationType.noViolation && violationPopupListner != null && !isProactivePopUpShow) {
                isProactivePopUpShow = true;
                if (checkProActiveVoilation(ViolationType.cycle.val).equals(ProactiveViolationType.fiveMinuteViolation) || !isCurrentActivityRunning()) {
                    sendNotification(checkProActiveVoilation(ViolationType.cycle.val), ViolationType.cycle);
                }
                violationPopupListner.violationPopUp(checkProActiveVoilation(ViolationType.cycle.val), ViolationType.cycle);
                proactiveVioLationDBInsert(ViolationAPIType.cycle.val, ViolationType.cycle, checkProActiveVoilation(ViolationType.cycle.val));
            }
        }

    }

    /**
     * Builds and saves one ProactiveViolation row; the message is the second element of the
     * title/message pair from CommonKt. A JSONException while reading userId leaves the row null,
     * so nothing is saved.
     */
    private void proactiveVioLationDBInsert(int violationId, ViolationType violationType, ProactiveViolationType proactiveViolationType){
        ProactiveViolation proactiveViolation = null;
        String alertMessage = "";
        Pair<String, String> getVioPair = CommonKt.getVoilationAlertTitleAndMessage(this,violationType, proactiveViolationType);
        alertMessage = getVioPair.component2();
        try {
                String lat = "";
                String lon = "";
                // Latitude and longitude come from the OBD stream while it is streaming, otherwise
                // from the fused location provider.
                lat = getObdController().getStreaming() ?
                        getObdController().getLat() : FusedLatLongConnect.getLatitude();
                lon = getObdController().getStreaming() ?
                        getObdController().getLon() : FusedLatLongConnect.getLongitude();

                String address = "";
                // The address lookup runs only when both coordinates parse as doubles.
                // Arrays.toString output has its brackets stripped, so a result of {"Main St",
                // "Town"} becomes "Main St, Town".
                if (Calculation.isDouble(lat) && Calculation.isDouble(lon)) {
                    address = Arrays.toString(Common
                            .getLocationAddress(AppController.this,
                                    Double.parseDouble(lat),
                                    Double.parseDouble(lon))).replace("[", "").replace("]", "");
                }

                // With no OBD stream, speed and the engine-hours reading are stored as 0.0 and the
                // miles fields as empty strings.
                Double speed = getObdController().getStreaming() ? Double.valueOf(getObdController().getSpeed()) : 0.0D;
                Double odoMeter = getObdController().getStreaming() ? Double.valueOf(getObdController().getEngineHours()) : 0.0D;
                String milage = getObdController().getStreaming() ? getObdController().getEngineMiles() : "";
                // kmMilage parses getEngineMiles as a double only when it is numeric; an empty or
                // non-numeric reading gives an empty string, as with no stream.
                String kmMilage = getObdController().getStreaming() && Calculation.isDouble(getObdController().getEngineMiles()) ? String.valueOf(Calculation
                        .mphToKph(Double.parseDouble(getObdController().getEngineMiles()))) : "";
                String userId = getDriverDetails().get("userId").toString();
                // userId is parsed to int and the current time in ms is recorded.
                proactiveViolation = new ProactiveViolation(0, Integer.parseInt(userId), System.currentTimeMillis(), violationId, alertMessage,lat,lon, address, String.valueOf(speed),
                        String.valueOf(odoMeter), milage, kmMilage, 0, 0);


        }catch (JSONException e){
            e.printStackTrace();
        }
        if(proactiveViolation != null)
            proActiveRepository.saveProactiveAlertNotification(proactiveViolation);
    }


    /**
     * Posts a heads-up notification that opens InitialSplash in a fresh task when tapped.
     */
    private void sendNotification(ProactiveViolationType proactiveViolationType, ViolationType violationType) {

        // Notification channels exist only from Android O on. Creating the "eld" channel again on
        // each call does not duplicate it; it only refreshes its name and description.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.app_name);
            String description = getString(R.string.app_name);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel("eld", name, importance);
            channel.setDescription(description);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }

        Intent intent = new Intent(this, InitialSplash.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // FLAG_IMMUTABLE is required for PendingIntents on recent Android versions; with request
        // code 0 every notification shares the same intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);

        String title = "";
        String message = "";
        Pair<String, String> getVioPair = CommonKt.getVoilationAlertTitleAndMessage(this,violationType, proactiveViolationType);
        title = getVioPair.component1();
        message = getVioPair.component2();

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "eld")
                .setSmallIcon(R.drawable.eld_mandate_plus_new)
                .setContentTitle(title)
                .setContentText(message)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);

        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(this);
        // The id is the current time in ms cast to int, so each warning gets a different id and
        // does not replace an earlier one.
        notificationManagerCompat.notify((int) System.currentTimeMillis(), builder.build());
    }

    /**
     * Gets the remaining time for a limit as max minus total, using element 0 of each controller
     * array. It then returns the band whose CommonKt range contains that value, checking from five
     * minutes upward, so the narrowest matching band wins. A missing controller or array gives
     * noViolation. As a side effect, a value inside any getLessThan range clears
     * isProactivePopUpShow.
     */
    private ProactiveViolationType checkProActiveVoilation(int val){
        if(getVc() != null && getVc().getViolationMax(val) != null && getVc().getViolationTotal(val) != null) {
            Long max = getVc().getViolationMax(val)[0];
            Long total = getVc().getViolationTotal(val)[0];
            Long diff = max - total;
            if (CommonKt.getLessThanFiveMinutes().contains(diff) || CommonKt.getLessThanHalfHour().contains(diff) || CommonKt.getLessThanOneHour().contains(diff) || CommonKt.getLessThanTwoHour().contains(diff)) {
                isProactivePopUpShow = false;
            }

            if (CommonKt.getRangeFiveMinutes().contains(diff) || CommonKt.getRangeHalfHour().contains(diff) || CommonKt.getRangeOneHour().contains(diff) || CommonKt.getRangeTwoHour().contains(diff)) {
                if (CommonKt.getRangeFiveMinutes().contains(diff)) {
                    return ProactiveViolationType.fiveMinuteViolation;
                } else if (CommonKt.getRangeHalfHour().contains(diff)) {
                    return ProactiveViolationType.halfHourViolation;
                } else if (CommonKt.getRangeOneHour().contains(diff)) {
                    return ProactiveViolationType.oneHourViolation;
                } else if (CommonKt.getRangeTwoHour().contains(diff)) {
                    return ProactiveViolationType.twoHourViolation;
                }
            }
        }
        return   ProactiveViolationType.noViolation;
    }


    /**
     * Restarts the pending count timer.
     */
    public void initiatePendingCount() {
        // Cancels and purges the old timer and drops it, then builds a new task and timer. The
        // first count runs at once (delay 0) and then every 1000 ms.
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG + " Sync", Constants.LOG_ENTER + "AppController - " + methodName);
        if (pendingCountTaskTimer != null){
            if(pendingCountTask != null){
                pendingCountTask.cancel();
            }
            pendingCountTask = null;
            pendingCountTaskTimer.purge();
            pendingCountTaskTimer.cancel();
            pendingCountTaskTimer = null;
        }
        createPendingCount();
        pendingCountTaskTimer = new Timer();
        pendingCountTaskTimer.schedule(pendingCountTask, 0, 1000);
    }

    /**
     * Restarts the periodic sync timer.
     */
    public void initiateSyncProcess() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG + " Sync", Constants.LOG_ENTER + "AppController - " + methodName);
        // When pushData is off, any timer already running is left as it is and no new one starts.
        if (Configurations.pushData) {
            if (startSyncProcessTimer != null){
                if(startSyncProcess != null){
                    startSyncProcess.cancel();
                }
                startSyncProcess = null;
                startSyncProcessTimer.purge();
                startSyncProcessTimer.cancel();
                startSyncProcessTimer = null;
            }
            createStartSyncProcess();
            startSyncProcessTimer = new Timer();
            // The first sync tick runs immediately, then every 60 * 1000 ms = one minute.
            startSyncProcessTimer.schedule(startSyncProcess, 0, 60 * 1000);
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + "AppController - " + methodName);
    }

    /**
     * companyId falls back to 0 on a JSONException or when there are no driver details, and then
     * nothing is pushed. Each push call checks only its own status string. Shipper checking can
     * also trigger the load-sheet check, so load sheets may be looked at twice in one tick.
     */
    private void startPushLog() {
        long companyId = 0;
        try {
            companyId = getDriverDetails().getLong("companyId");
        } catch (JSONException | NullPointerException e) {
        }
        if (companyId > 0) {
            pushNextDebugData();
            pushNextEventLog();
            checkNextGPSLog();
            pushNextViolationLog();
            checkNextFleetLog();
            pushNextDvirData();
            checkNextShipperLog();
            checkNextLoadSheet();
            pushNextFuelPurchaseData();
            pushNextEditedEventLog();
            pushNextAuditLog();
            pushNextDeleteData();
            pushNextOtherAPI();
        }


    }

    /**
     * This method would start the process to push next LoadSheet cycle if available
     */
    public void checkNextLoadSheet() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + "AppController - " + methodName);
        // isNextLoadSheetListAvailable has already updated the status; a status still exactly
        // "empty" is promoted so that pushNextLoadSheetList can start.
        if (isNextLoadSheetListAvailable()) {
            if (Common.pushLoadSheetListLog.equals("empty")) {
                Common.pushLoadSheetListLog = CommonKt.Companion.updateSyncStat(Common.pushLoadSheetListLog, "true");
            }
            pushNextLoadSheetList();
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + "AppController - " + methodName);
    }

    /**
     * This method would start the process to push next Fleet cycle if available
     */
    public void checkNextFleetLog() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + "AppController - " + methodName);
        // isNextFleetDataAvailable refreshes Common.pushFleetData first; a status ending in
        // "empty" is promoted before the push is tried.
        if (isNextFleetDataAvailable()) {
            if (Common.pushFleetData.endsWith("empty")) {
                Common.pushFleetData = CommonKt.Companion.updateSyncStat(Common.pushFleetData, "true");
            }
            pushNextFleetData();
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + "AppController - " + methodName);
    }

    /**
     * This method would start the process to push next Shipper cycle if available
     */
    public void checkNextShipperLog() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + "AppController - " + methodName);
        // Shippers are sent before load sheets. Only once none are pending does the code refresh
        // load-sheet sync flags and move on to load sheets.
        if (isNextShipperListAvailable()) {
            if (Common.pushShipperListLog.endsWith("empty")) {
                Common.pushShipperListLog = CommonKt.Companion.updateSyncStat(Common.pushShipperListLog, "true");
            }
            pushNextShipperList();
        } else {
            updateLoadSheet();
            checkNextLoadSheet();
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + "AppController - " + methodName);
    }

    /**
     * Runs LoadSheetHandler.refreshSyncStatus() on the cached handler before load-sheet
     * availability is checked.
     */
    private void updateLoadSheet() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + "AppController - " + methodName);
        getLoadSheetHandler().refreshSyncStatus();
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + "AppController - " + methodName);
    }

    /**
     * This method would start the process to push next SYNC cycle if available
     */
    public void checkNextGPSLog() {
        // Repeats the sync tick's pushData and auth-token checks, so a direct call from elsewhere
        // follows the same rule.
        if (Configurations.pushData && getPrefManager().get("authToken", null) != null) {
            if (isNextGPSTrackingLogAvailable()) {
                if (Common.pushGPSTrackingLog.endsWith("empty")) {
                    Common.pushGPSTrackingLog = CommonKt.Companion.updateSyncStat(Common.pushGPSTrackingLog, "true");
                }
                pushNextGPSLog();
            }
        }
    }

    /**
     * Shared pattern for the isNext*Available methods: no remaining rows marks the status "empty".
     * Rows that remain mark it "true" unless it ends with "false", which means an upload is in
     * flight and must not be restarted. Each call makes a new DB helper object.
     */
    public boolean isNextViolationLogAvailable() {
        boolean available = new ViolationDbHelper(this).getRemainingSyncCount() > 0;
        if (!available) {
            Common.pushViolationLog = CommonKt.Companion.updateSyncStat(Common.pushViolationLog, "empty");
        } else if (!Common.pushViolationLog.endsWith("false")) {
            Common.pushViolationLog = CommonKt.Companion.updateSyncStat(Common.pushViolationLog, "true");

        }

        return available;
    }

    /**
     * Replaces the cached gpSTrackingHelper with a new instance on every call. Unlike the other
     * methods it sets "pending" directly, even while an upload may be running.
     */
    public boolean isNextGPSTrackingLogAvailable() {
        gpSTrackingHelper = new GPSTrackingHelper(this);
        boolean available = gpSTrackingHelper.getRemainingSyncCount() > 0;

        if (!available) {
            Common.pushGPSTrackingLog = CommonKt.Companion.updateSyncStat(Common.pushGPSTrackingLog, "empty");
        } else {
            Common.pushGPSTrackingLog = "pending";

        }
        return available;
    }

    public boolean isNextDebugDataAvailable() {
        boolean available = new DebugDbHelper(this).getRemainingSyncCount() > 0;
        if (!available) {
            Common.pushDebugDataLog = CommonKt.Companion.updateSyncStat(Common.pushDebugDataLog, "empty");
        } else if (!Common.pushDebugDataLog.endsWith("false")) {
            Common.pushDebugDataLog = CommonKt.Companion.updateSyncStat(Common.pushDebugDataLog, "true");
        }

        return available;
    }

    public boolean isNextFleetDataAvailable() {

        boolean available = new FleetHandler(this).getRemainingSyncCount() > 0;

        if (!available) {
            Common.pushFleetData = CommonKt.Companion.updateSyncStat(Common.pushFleetData, "empty");
        } else if (!Common.pushFleetData.endsWith("false")) {
            Common.pushFleetData = CommonKt.Companion.updateSyncStat(Common.pushFleetData, "true");
        }

        return available;
    }

    public boolean isNextDvirDataAvailable() {
        boolean available = new DvirDbHelper(this).getRemainingSyncCount() > 0;
        if (!available) {
            Common.pushDvirData = CommonKt.Companion.updateSyncStat(Common.pushDvirData, "empty");
        } else if (!Common.pushDvirData.endsWith("false")) {
            Common.pushDvirData = CommonKt.Companion.updateSyncStat(Common.pushDvirData, "true");
        }

        return available;
    }

    /**
     * Same pattern as the others, with enter and exit logging around the shipper count.
     */
    public boolean isNextShipperListAvailable() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + "AppController - " + methodName);
        boolean available = new ShipperHandler(this).getRemainingSyncCount() > 0;
        if (!available) {
            Common.pushShipperListLog = CommonKt.Companion.updateSyncStat(Common.pushShipperListLog, "empty");
        } else if (!Common.pushShipperListLog.endsWith("false")) {
            Common.pushShipperListLog = CommonKt.Companion.updateSyncStat(Common.pushShipperListLog, "true");
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + "AppController - " + methodName);

        return available;
    }

    /**
     * Compares with equals("false") rather than endsWith, so only the exact "false" value counts
     * as in flight here.
     */
    public boolean isNextLoadSheetListAvailable() {

        boolean available = getLoadSheetHandler().getRemainingSyncCount() > 0;
        if (!available) {
            Common.pushLoadSheetListLog = CommonKt.Companion.updateSyncStat(Common.pushLoadSheetListLog, "empty");
        } else if (!Common.pushLoadSheetListLog.equals("false")) {
            Common.pushLoadSheetListLog = CommonKt.Companion.updateSyncStat(Common.pushLoadSheetListLog, "true");
        }
        return available;
    }

    public boolean isNextFuelPurchaseDataAvailable() {
        boolean available = new FuelPurchaseDbHelper(this).getRemainingSyncCount() > 0;
        if (!available) {
            Common.pushFuelPurchaseData = CommonKt.Companion.updateSyncStat(Common.pushFuelPurchaseData, "empty");
        } else if (!Common.pushFuelPurchaseData.endsWith("false")) {
            Common.pushFuelPurchaseData = CommonKt.Companion.updateSyncStat(Common.pushFuelPurchaseData, "true");

        }

        return available;
    }

    /**
     * Counts remaining geo-location rows through PushLogDbHelper and updates
     * Common.getGeoLocationData the same way.
     */
    public boolean isNextGeoLocationLogAvailable() {
        boolean available = new PushLogDbHelper(this).getRemainingGeoLocationCount() > 0;
        if (!available) {
            Common.getGeoLocationData = CommonKt.Companion.updateSyncStat(Common.getGeoLocationData, "empty");
        } else if (!Common.getGeoLocationData.endsWith("false")) {
            Common.getGeoLocationData = CommonKt.Companion.updateSyncStat(Common.getGeoLocationData, "true");
        }

        return available;
    }

    /**
     * Uses EventDbHandler's own remaining count to decide whether edited event logs are waiting.
     */
    public boolean isNextEditedEventLogAvailable() {
        boolean available = new EventDbHandler(this).getRemainingSyncCount() > 0;
        if (!available) {
            Common.pushEditedEventLog = CommonKt.Companion.updateSyncStat(Common.pushEditedEventLog, "empty");
        } else if (!Common.pushEditedEventLog.endsWith("false")) {
            Common.pushEditedEventLog = CommonKt.Companion.updateSyncStat(Common.pushEditedEventLog, "true");
        }

        return available;
    }

    public boolean isNextDeleteDataAvailable() {
        boolean available = new DeleteDbHelper(this).getRemainingSyncCount() > 0;
        if (!available) {
            Common.pushDeleteData = CommonKt.Companion.updateSyncStat(Common.pushDeleteData, "empty");
        } else if (!Common.pushDeleteData.endsWith("false")) {
            Common.pushDeleteData = CommonKt.Companion.updateSyncStat(Common.pushDeleteData, "true");
        }

        return available;
    }

    /**
     * Keeps Common.pushAdminEditData current; pushNextAdminEditData has an empty body, so nothing
     * here uploads these rows.
     */
    public boolean isNextAdminEditDataAvailable() {
        boolean available = new AdminEventEditDbHelper(this).getRemainingSyncCount() > 0;
        if (!available) {
            Common.pushAdminEditData = CommonKt.Companion.updateSyncStat(Common.pushAdminEditData, "empty");
        } else if (!Common.pushAdminEditData.endsWith("false")) {
            Common.pushAdminEditData = CommonKt.Companion.updateSyncStat(Common.pushAdminEditData, "true");
        }

        return available;
    }

    public boolean isNextAuditLogAvailable() {
        boolean available = new AuditDbHandler(this).getRemainingSyncCount() > 0;
        if (!available) {
            Common.pushAuditLog = CommonKt.Companion.updateSyncStat(Common.pushAuditLog, "empty");
        } else if (!Common.pushAuditLog.endsWith("false")) {
            Common.pushAuditLog = CommonKt.Companion.updateSyncStat(Common.pushAuditLog, "true");
        }

        return available;
    }

    public boolean isNextOtherAPIAvailable() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG + " Sync", Constants.LOG_ENTER + "AppController - " + methodName);
        boolean available = new OtherAPIDbHelper(this).getRemainingSyncCount() > 0;
        if (!available) {
            Common.pushOtherApi = CommonKt.Companion.updateSyncStat(Common.pushOtherApi, "empty");
        } else if (!Common.pushOtherApi.endsWith("false")) {
            Common.pushOtherApi = CommonKt.Companion.updateSyncStat(Common.pushOtherApi, "true");
        }
        Log.i(Common.LOG_TAG + " Sync", Constants.LOG_EXIT + "AppController - " + methodName);

        return available;
    }

    /**
     * Shared pattern for the push methods: re-check availability and promote a status still ending
     * in "empty", then start only from exactly "true". The status is set to "false" before the API
     * call, so calls made while it stays "false" do not start a second upload. A status of "empty"
     * only logs completion.
     */
    public void pushNextEditedEventLog() {
        Log.d(Common.LOG_TAG + " Sync", "Push status: " + Common.pushEditedEventLog);
        if (isNextEditedEventLogAvailable() && Common.pushEditedEventLog.endsWith("empty")) {
            Common.pushEditedEventLog = CommonKt.Companion.updateSyncStat(Common.pushEditedEventLog, "true");
        }
        if (Configurations.pushData && Common.pushEditedEventLog.equals("true")) {
            Log.i(Common.LOG_TAG + " Sync", "get edited event log start");
            Common.pushEditedEventLog = "false";
            PushEditEventLogHistoryApi pushEditEventLogHistoryApi = new PushEditEventLogHistoryApi(this);
            pushEditEventLogHistoryApi.sendLog();
        } else if (Common.pushEditedEventLog.equals("empty")) {
            Log.i(Common.LOG_TAG, "get edited event log Sync complete");
        }
    }

    public void pushNextAuditLog() {
        Log.d(Common.LOG_TAG + " Sync", "Push status: " + Common.pushAuditLog);
        if (isNextAuditLogAvailable() && Common.pushAuditLog.endsWith("empty")) {
            Common.pushAuditLog = CommonKt.Companion.updateSyncStat(Common.pushAuditLog, "true");
        }
        if (Configurations.pushData && Common.pushAuditLog.equals("true")) {
            Log.i(Common.LOG_TAG + " Sync", "get audit log start");
            Common.pushAuditLog = "false";
            AuditApi auditApi = new AuditApi(this);
            auditApi.sendLog();
        } else if (Common.pushAuditLog.equals("empty")) {
            Log.i(Common.LOG_TAG, "get audit log Sync complete");
        }
    }

    /**
     * Deleted-record uploads follow the same "true" to "false" gate through PushDeleteDataApi.
     */
    public void pushNextDeleteData() {
        Log.d(Common.LOG_TAG + " Sync", "Push status: " + Common.pushDeleteData);
        if (isNextDeleteDataAvailable() && Common.pushDeleteData.endsWith("empty")) {
            Common.pushDeleteData = CommonKt.Companion.updateSyncStat(Common.pushDeleteData, "true");
        }
        if (Configurations.pushData && Common.pushDeleteData.equals("true")) {
            Log.i(Common.LOG_TAG + " Sync", "get delete data start");
            Common.pushDeleteData = "false";
            PushDeleteDataApi pushDeleteDataApi = new PushDeleteDataApi(this);
            pushDeleteDataApi.sendLog();
        } else if (Common.pushDeleteData.equals("empty")) {
            Log.i(Common.LOG_TAG, "get delete data Sync complete");
        }
    }


    /**
     * This assist to call OtherAPI call
     */
    public void pushNextOtherAPI() {
        Log.d(Common.LOG_TAG + " Sync", "Push status: " + Common.pushAuditLog);
        if (isNextOtherAPIAvailable() && Common.pushOtherApi.endsWith("empty")) {
            Common.pushOtherApi = CommonKt.Companion.updateSyncStat(Common.pushOtherApi, "true");
        }
        if (Configurations.pushData && Common.pushOtherApi.equals("true")) {
            Log.i(Common.LOG_TAG + " Sync", "get OtherApi start");
            Common.pushOtherApi = "false";
            OtherAPIService otherAPIService = new OtherAPIService(this);
            otherAPIService.sendLogV11();
        } else if (Common.pushOtherApi.equals("empty")) {
            Log.i(Common.LOG_TAG, "get OtherApi Sync complete");
        }
    }

    public void pushNextFuelPurchaseData() {
        Log.d(Common.LOG_TAG + " Sync", "Push status: " + Common.pushFuelPurchaseData);
        if (isNextFuelPurchaseDataAvailable() && Common.pushFuelPurchaseData.endsWith("empty")) {
            Common.pushFuelPurchaseData = CommonKt.Companion.updateSyncStat(Common.pushFuelPurchaseData, "true");
        }
        if (Configurations.pushData && Common.pushFuelPurchaseData.equals("true")) {
            Log.i(Common.LOG_TAG + " Sync", "push fuel purchase data start");
            Common.pushFuelPurchaseData = "false";
            PushFuelPurchaseDataApi pushFuelPurchaseDataApi = new PushFuelPurchaseDataApi(this);
            pushFuelPurchaseDataApi.sendLog();
        } else if (Common.pushFuelPurchaseData.equals("empty")) {
            Log.i(Common.LOG_TAG, "fuel purchase data Sync complete");
        }
    }

    /**
     * Does not re-check availability; call it through checkNextShipperLog so the status is fresh.
     */
    public void pushNextShipperList() {
        Log.d(Common.LOG_TAG + " Sync", "Push status: " + Common.pushLoadSheetListLog);
        if (Configurations.pushData && Common.pushShipperListLog.equals("true")) {
            Log.i(Common.LOG_TAG + " Sync", "push load sheet data start");
            Common.pushShipperListLog = "false";
            PushLoadSheetDataApi pushLoadSheetDataApi = new PushLoadSheetDataApi(this);
            pushLoadSheetDataApi.sendShipperLog();
        } else if (Common.pushShipperListLog.equals("empty")) {
            Log.i(Common.LOG_TAG, "load sheet data Sync complete");
        }
    }

    /**
     * Like the shipper push, this relies on checkNextLoadSheet having refreshed
     * Common.pushLoadSheetListLog.
     */
    public void pushNextLoadSheetList() {
        Log.d(Common.LOG_TAG + " Sync", "Push status: " + Common.pushLoadSheetListLog);
        if (Configurations.pushData && Common.pushLoadSheetListLog.equals("true")) {
            Log.i(Common.LOG_TAG + " Sync", "push load sheet data start");
            Common.pushLoadSheetListLog = "false";
            PushLoadSheetDataApi pushLoadSheetDataApi = new PushLoadSheetDataApi(this);
            pushLoadSheetDataApi.sendLog();
        } else if (Common.pushLoadSheetListLog.equals("empty")) {
            Log.i(Common.LOG_TAG, "load sheet data Sync complete");
        }
    }

    /**
     * Relies on checkNextFleetLog for the availability refresh; an "empty" status only logs
     * completion.
     */
    public void pushNextFleetData() {
        Log.d(Common.LOG_TAG + " Sync", "Push status: " + Common.pushFleetData);
        if (Configurations.pushData && Common.pushFleetData.equals("true")) {
            Log.i(Common.LOG_TAG + " Sync", "push Fleet data start");
            Common.pushFleetData = "false";
            PushFleetDataApi pushFleetDataApi = new PushFleetDataApi(this);
            pushFleetDataApi.sendLog();
        } else if (Common.pushFleetData.endsWith("empty")) {
            Log.i(Common.LOG_TAG, "Fleet data Sync complete");
        }
    }

    /**
     * Uses the V11 DVIR send after the usual "true" to "false" gate.
     */
    public void pushNextDvirData() {
        Log.d(Common.LOG_TAG + " Sync", "Push status: " + Common.pushDvirData);
        if (isNextDvirDataAvailable() && Common.pushDvirData.endsWith("empty")) {
            Common.pushDvirData = CommonKt.Companion.updateSyncStat(Common.pushDvirData, "true");
        }
        if (Configurations.pushData && Common.pushDvirData.equals("true")) {
            Log.i(Common.LOG_TAG + " Sync", "push dvir data start");
            Common.pushDvirData = "false";
            PushDvirDataApi pushDvirDataApi = new PushDvirDataApi(this);
            pushDvirDataApi.sendLogV11();
        } else if (Common.pushDvirData.equals("empty")) {
            Log.i(Common.LOG_TAG, "Dvir data Sync complete");
        }
    }

    /**
     * Each call builds a new PushEventLogApi, so any sync state for event logs must live inside
     * that class or in shared statics.
     */
    public void pushNextEventLog() {
        new PushEventLogApi(AppController.this).pushNextEventLog();
    }

    public void pushNextUpdateEventLog() {
        new PushEventLogApi(AppController.this).pushNextUpdateEventLog();
    }

    /**
     * violationApi is created once and reused on later ticks, unlike the push classes that are
     * rebuilt per call.
     */
    public void pushNextViolationLog() {
        Log.d(Common.LOG_TAG + " Sync", "Push status: " + Common.pushViolationLog);
        if (isNextViolationLogAvailable() && Common.pushViolationLog.endsWith("empty")) {
            Common.pushViolationLog = CommonKt.Companion.updateSyncStat(Common.pushViolationLog, "true");
        }
        if (Configurations.pushData && Common.pushViolationLog.equals("true")) {
            Log.i(Common.LOG_TAG + " Sync", "push violation log start");
            Common.pushViolationLog = "false";

            if (violationApi == null)
                violationApi = new ViolationApi(this);

            violationApi.sendLog();
        } else if (Common.pushViolationLog.endsWith("empty")) {
            Log.i(Common.LOG_TAG, "Debug data Sync complete");
        }
    }

    /**
     * Sends only while the status is exactly "pending"; no "false" marker is set here, and every
     * send goes through the single cached GPSTrackingApi.
     */
    public void pushNextGPSLog() {
        Log.d(Common.LOG_TAG, "GPS log status: " + Common.pushGPSTrackingLog);
        if (Common.pushGPSTrackingLog.equals("pending")) {
            getGPSApi().sendLog();
        }
    }

    private GPSTrackingApi getGPSApi() {
        if (gpsTrackingApi == null)
            gpsTrackingApi = new GPSTrackingApi(this);
        return gpsTrackingApi;
    }

    /**
     * debugApi is cached the same way as violationApi and reused for each debug upload.
     */
    public void pushNextDebugData() {
        Log.d(Common.LOG_TAG + " Sync", "Push status: " + Common.pushDebugDataLog);
        if (isNextDebugDataAvailable() && Common.pushDebugDataLog.endsWith("empty")) {
            Common.pushDebugDataLog = CommonKt.Companion.updateSyncStat(Common.pushDebugDataLog, "true");
        }
        if (Configurations.pushData && Common.pushDebugDataLog.equals("true")) {
            Log.i(Common.LOG_TAG + " Sync", "push debug data start");
            Common.pushDebugDataLog = "false";

            if (debugApi == null)
                debugApi = new DebugApi(this);

            debugApi.sendLog();
        } else if (Common.pushDebugDataLog.equals("empty")) {
            Log.i(Common.LOG_TAG, "Debug data Sync complete");
        }
    }

    /**
     * Reads the VIN from the dashboard label; a missing view or text shorter than 17 characters,
     * the standard VIN length, gives null.
     */
    public String getVin() {
        TextView dashTv = getCurrentActivity().findViewById(R.id.dash_driver_vin);

        if (dashTv == null)
            return null;
        if (dashTv.getText().toString().length() < 17)
            return null;

        return dashTv.getText().toString();
    }

    /**
     * Picks and applies a VIN. While connected, a null or short value is replaced from the OBD
     * device, and only a value longer than 16 characters is applied. Callers pass a stored VIN
     * with a "-" prefix: a 17-character VIN becomes 18 characters and passes, while an empty one
     * becomes "-" and is either replaced from the device or dropped.
     */
    public void setVin(String newVin) {

        // 3: ELD connected
        if (getSsidStatus() == 3) {
            if (newVin == null || newVin.length() <= 16) {
                // When the stream's VIN is still short, a new device request is sent at most once
                // a minute: a request at t=0, none at t=30000, the next at t=61000. Between
                // requests newVin stays short and nothing is applied.
                if (getObdController().getStreaming()) {
                    if (obdController.getStreaming() && obdController.getVin().trim().length() < 17) {
                        if (lastVinFlash == 0 || (System.currentTimeMillis() - lastVinFlash) > 60000) {
                            lastVinFlash = System.currentTimeMillis();
                            newVin = obdController.setVin();
                        }
                    } else {
                        newVin = obdController.getVin();
                    }
                } else {
                    newVin = obdController.getVin();
                }
            }
        }
        // The dashboard gets the new VIN only when it is the current activity; the static
        // StEventDutyStatusEds.vin is updated in every case.
        if (newVin != null && newVin.length() > 16) {
            if (getCurrentActivity() instanceof DashboardActivity)
                ((DashboardActivity) getCurrentActivity()).updateVin(newVin);

            StEventDutyStatusEds.vin = newVin;
        }

    }

    public int getSsidStatus() {
        return ssidStatus;
    }

    /**
     * The overloads default the name to null and override to false.
     */
    public void updateSSIDStatus(int ssidIntStatus) {
        updateSSIDStatus(ssidIntStatus, null);
    }

    public void updateSSIDStatus(int ssidIntStatus, String ssidF) {
        updateSSIDStatus(ssidIntStatus, ssidF, false);
    }

    public void updateSSIDStatus(final int ssidIntStatus, boolean override) {
        updateSSIDStatus(ssidIntStatus, null, override);
    }

    /**
     * Connection state machine. Work happens only when the code changes, when it is 3 or 7, or
     * when override is set; this lets connected and countdown states repeat, for example on each
     * countdown tick. It also needs a current activity, or the status is not stored at all.
     * Several cases call back into this method, at once or after a delay, to move to the next
     * state.
     */
    public void updateSSIDStatus(final int ssidIntStatus, final String ssidF, final boolean override) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + "AppController - " + methodName);
        Log.d(Common.LOG_TAG, "Debug : Update SSID: " + ssidIntStatus + "\t" + ssidF);
        // Example: a repeated 2 without override is skipped, while each repeated 7 goes through to
        // update its countdown text.
        if (ssidStatus != ssidIntStatus || ssidIntStatus == 3 || ssidIntStatus == 7 || override) {
            // Clears the counter's ssidUpdated flag before any UI work, so the counter treats the
            // status as changed.
            getApplicationCounter().ssidUpdated = false;

            if (getCurrentActivity() != null) {
                toggleConnectionText(false);
                getCurrentActivity().runOnUiThread(() -> {
                    String ssidName = ssidF;
                    TextView ssidTv;
                    TextView connectionTV;
                    // Stored before the switch, so setVin inside case 3 already sees status 3 and
                    // can take the VIN from the device.
                    ssidStatus = ssidIntStatus;
                    // Only the dashboard and debug report show these labels. Other screens get
                    // throwaway TextViews so every case can run the same code without null checks.
                    if (!(getCurrentActivity() instanceof DashboardActivity) && !(getCurrentActivity() instanceof DebugReportActivity)) {
                        ssidTv = null;
                        connectionTV = null;
                    } else {
                        ssidTv = getCurrentActivity().findViewById(R.id.dash_driver_SSID_stat);
                        connectionTV = getCurrentActivity().findViewById(R.id.eld_connection_status);
                    }

                    if (ssidTv == null) ssidTv = new TextView(getCurrentActivity());
                    if (connectionTV == null) connectionTV = new TextView(getCurrentActivity());


                    ssidTv.setOnClickListener(null);
                    // The selected Semi tractor supplies the "-"-prefixed VIN shown in cases 2 and
                    // 5.
                    TractorTrailerEntity selectedTractor = tractorTrailerDao.getTractorTrailerJava(VehicleType.Semi.name());

                    switch (ssidIntStatus) {
                        case 0: // not connected
                            ssidTv.setText(R.string.eld_default_state);
                            connectionTV.setText(R.string.device_not_connected);
                            ssidTv.setTextColor(Common.getColorFromAttr(getCurrentActivity(), R.attr.validationTextColor));
                            toggleConnectionText(true);
                            getObdController().getSplashText().setVisibility(View.GONE);
                            // Returning to the idle state also clears the retry count, so the next
                            // out-of-range run starts again from attempt 1.
                            eldReconAttempt = 0;
                            break;
                        case 1: // connecting
                            ssidTv.setText(R.string.ssid_connecting);
                            ssidTv.setTextColor(getResources().getColor(R.color.colorInfoText));
                            // With override set, only the label changes; no connection is started.
                            if (!override) {

                                if (!getObdController().getDoInBackground()) {
                                    // With no preferred ELD type stored, the user is asked to pick
                                    // one and the status falls back to 0. The break leaves the
                                    // switch, so initializeObdLib is not scheduled.
                                    if (getPrefManager().get("preferredEld", null) == null) {
                                        DeviceTypeDialog deviceTypeDialog = new DeviceTypeDialog(AppController.this);
                                        deviceTypeDialog.showDialog();
                                        updateSSIDStatus(0);
                                        break;
                                    }
                                    // The OBD library starts 300 ms later from the main handler,
                                    // after this UI update has finished.
                                    getHandler().postDelayed(AppController.this::initializeObdLib, 300);
                                } else {
                                    // When the OBD controller is already working in the
                                    // background, the code jumps straight to connected, using the
                                    // saved SSID or " - ".
                                    updateSSIDStatus(3, getPrefManager().get("ssid", " - "));
                                }
                            }

                            break;
                        case 2: // disconnected
                            ssidTv.setText(R.string.disconnected);
                            connectionTV.setText(R.string.device_not_connected);
                            ssidTv.setTextColor(getResources().getColor(R.color.colorValidationText));
                            if (selectedTractor != null) {
                                setVin("-" + selectedTractor.toTractorTrailer().getVin());
                            }

                            // With auto-connect or override, a disconnect moves straight to
                            // scanning again; the "Auto Scan" text reaches only the callbacks.
                            if (override || Configurations.AUTO_CONNECT) {
                                updateSSIDStatus(1, "Auto Scan");
                                break;
                            }
                            // ssidF can be null on this path, for example from
                            // updateSSIDStatus(2), so it is checked before startsWith.
                            if (getObdController().getDisconnectRequested() || (ssidF != null && ssidF.startsWith("disconnected"))) {
                                updateSSIDStatus(0);
                                break;
                            }

                            // Otherwise a reconnect is tried after 2000 ms.
                            getHandler().postDelayed(() -> {
                                updateSSIDStatus(1);
                            }, 2000);
                            break;
                        case 3: // connected
                            // Records when streaming began and clears the retry count.
                            ApplicationCounter.streamStartTime = System.currentTimeMillis();
                            eldReconAttempt = 0;
                            // The label, preferences and VIN are refreshed only when a name is
                            // given and the label does not already start with it, so repeated
                            // status 3 updates skip this block.
                            if (ssidF != null && !ssidTv.getText().toString().startsWith(ssidF)) {

                                String newSsid = getPrefManager()
                                        .get("ssid2",null);
                                // The "ssid2" preference holds "<ssid>`<name>". For ssidF "ABC"
                                // and a stored "ABC`Truck 12", the label shows "Truck 12".
                                if (newSsid != null && newSsid.startsWith(ssidF + "`")) {
                                    ssidName = newSsid.split("`")[1];
                                }
                                connectionTV.setText(R.string.device_connected);
                                ssidTv.setText(ssidName);
                                ssidTv.setTextColor(getResources().getColor(R.color.colorValidationSuccessText));
                                getPrefManager().update("ssid", ssidName);
                                getObdController().getStreamBean().setSsid(ssidName);

                                String vin = getObdController().getEldConnection().getFleetId().getVin();

                                // A real VIN is prefixed with "-" before setVin, which makes a
                                // 17-character VIN long enough to apply. A null, empty or already
                                // prefixed value is passed unchanged.
                                if (vin != null && !vin.isEmpty() && !vin.startsWith("-")) {
                                    setVin("-" + vin);
                                } else {
                                    setVin(vin);
                                }
                                Log.d(Common.LOG_TAG, "SSID set");
                            }
                            // The splash text is hidden 3000 ms after connecting.
                            getHandler().postDelayed(() -> getObdController().getSplashText().setVisibility(View.GONE), 3000);
                            break;
                        case 4: // ELD not configured
                            ssidTv.setText(R.string.not_in_range);
                            ssidTv.setTextColor(getResources().getColor(R.color.colorValidationText));
                            // Shows the not-configured dialog, then returns to idle after 3000 ms.
                            ELDNotConfiguredDialog eldNotConfiguredDialog = new ELDNotConfiguredDialog(AppController.this);
                            eldNotConfiguredDialog.showDialog(getCurrentActivity());
                            getHandler().postDelayed(() -> {
                                updateSSIDStatus(0);
                            }, 3000);
                            break;
                        case 5: // out of range, retry
                            ssidTv.setText(R.string.not_in_range);
                            ssidTv.setTextColor(getResources().getColor(R.color.colorValidationText));
                            if (selectedTractor != null) {
                                setVin("-" + selectedTractor.toTractorTrailer().getVin());
                            }
                            // With auto-connect or override, retries continue without limit.
                            // Otherwise attempts 1 to 4 retry and the fifth call drops to status
                            // 0. Cache analysis starts on every call either way.
                            if (override || Configurations.AUTO_CONNECT) {
                                applicationCounter.getRetry().start();
                            } else if (++eldReconAttempt >= 5) {
                                updateSSIDStatus(0);
                            } else {
                                applicationCounter.getRetry().start();
                            }
                            getObdController().startCacheAnalysis();
                            break;
                        case 6: // show text, treated as connected
                            ssidTv.setText(ssidF);
                            ssidTv.setTextColor(getResources().getColor(R.color.colorValidationSuccessText));
                            // Shows the given text but stores 3, so getSsidStatus reports
                            // connected while case 3's SSID and VIN handling is skipped.
                            ssidStatus = 3;
                            break;
                        case 7: // reconnect countdown
                            if (ssidF != null) {
                                // Example: ssidF "5s" with retry count 2 shows "Reconnect attempt
                                // 2 in 5s"; with auto-connect the count is left out.
                                ssidTv.setText("Reconnect attempt" + (Configurations.AUTO_CONNECT ? "" : (" " + eldReconAttempt)) + " in " + ssidF);
                                ssidTv.setTextColor(getResources().getColor(R.color.colorInfoText));
                            }

                            break;
                        case 8: // status message
                            // A null ssidF, as sent by stopELD, leaves the label blank.
                            ssidTv.setText(ssidF);
                            ssidTv.setTextColor(getResources().getColor(R.color.colorInfoText));
                            break;
                        case 9:
                            Log.d(Common.LOG_TAG, "updateUI: " + override + ":SSID:" + ssidF);
                            // A null or "disconnected…" name, or override, shows the connect
                            // prompt, on the dashboard only unless override is set. Any other name
                            // starts a new connection through status 1.
                            if (override || ssidF == null || ssidF.startsWith("disconnected")) {
                                if (override || getCurrentActivity() instanceof DashboardActivity) {
                                    toggleConnectionText(true);
                                }
                            } else {
                                updateSSIDStatus(1);
                            }

                            break;
                        case 10: // firmware downloading
                            ssidTv.setText(getString(R.string.firmware_downloading));
                            ssidTv.setTextColor(getResources().getColor(R.color.colorInfoText));
                            getObdController().getSplashText().setVisibility(View.VISIBLE);
                            break;
                        case 11: // firmware downloaded
                            ssidTv.setText(getString(R.string.firmware_download_complete));
                            ssidTv.setTextColor(getResources().getColor(R.color.colorInfoText));
                            getObdController().getSplashText().setVisibility(View.VISIBLE);
                            break;
                        case 12: // firmware upload started
                            ssidTv.setText(getString(R.string.firmware_upload_started));
                            ssidTv.setTextColor(getResources().getColor(R.color.colorInfoText));
                            getObdController().getSplashText().setVisibility(View.VISIBLE);
                            break;
                        case 13: // firmware uploaded
                            ssidTv.setText(getString(R.string.firmware_upload_complete));
                            ssidTv.setTextColor(getResources().getColor(R.color.colorInfoText));
                            // Firmware steps chain on their own: 13 goes to 14 after 3 s, 14 to 15
                            // after 3 s, and 15 back to 1 after 5 s, about 11 s from upload
                            // complete to reconnect.
                            getHandler().postDelayed(() -> updateSSIDStatus(14), 3000);
                            getObdController().getSplashText().setVisibility(View.VISIBLE);
                            break;
                        case 14: // firmware flashing
                            ssidTv.setText(getString(R.string.firmware_flashing));
                            ssidTv.setTextColor(getResources().getColor(R.color.colorInfoText));
                            getHandler().postDelayed(() -> updateSSIDStatus(15), 3000);
                            getObdController().getSplashText().setVisibility(View.VISIBLE);
                            break;
                        case 15: // firmware done, reconnect
                            getHandler().postDelayed(() -> updateSSIDStatus(1), 5000);
                            getObdController().getSplashText().setVisibility(View.VISIBLE);
                            break;
                        default:
                            break;
                    }
                    // Callbacks run on the UI thread with the raw code, so they see 6 even though
                    // 3 was stored. The list is walked with for-each, so onUpdate must not add or
                    // remove SSIDCallbacks.
                    if (!ssidCallbacks.isEmpty()) {
                        for (SSIDCallback ssidCallback : ssidCallbacks) {
                            ssidCallback.onUpdate(ssidIntStatus, ssidF);
                        }
                    }

                });
            }
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + "AppController - " + methodName);
    }

    /**
     * Posted to the main handler. show=true shows the connect prompt and hides the VIN and SSID
     * rows; false does the reverse. Missing views are skipped, but currentActivity must be
     * non-null when the post runs.
     */
    private void toggleConnectionText(final boolean show) {
        getHandler().post(() -> {
            if(getCurrentActivity().findViewById(R.id.dash_con_eld) != null) {
                getCurrentActivity().findViewById(R.id.dash_con_eld).setVisibility((show ? View.VISIBLE : View.GONE));
            }
            if(getCurrentActivity().findViewById(R.id.dash_driver_vin_layout) != null) {
                getCurrentActivity().findViewById(R.id.dash_driver_vin_layout).setVisibility((show ? View.GONE : View.VISIBLE));
            }
            if(getCurrentActivity().findViewById(R.id.dash_driver_SSID_stat) != null) {
                getCurrentActivity().findViewById(R.id.dash_driver_SSID_stat).setVisibility((show ? View.GONE : View.VISIBLE));
            }
        });
    }
    /**
     * Only logs whether the OBD controller is streaming.
     */
    private void disconnectEld() {
        Log.d(Common.LOG_TAG, "obdIsStreaming:" + getObdController().getStreaming());
    }

    /**
     * Only a 401 response acts, showing the token-expired dialog through the current activity;
     * every other error is ignored here.
     */
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        if (volleyError != null && volleyError.networkResponse != null) {
            if (volleyError.networkResponse.statusCode == 401) {
                if(currentActivity != null) {
                    CommonKt.showTokenExpiredDialog(currentActivity.getAppController());
                }
            }
        }
    }

    /**
     * Runs one ping to the configured domain and blocks until it exits. If the process cannot run
     * or is interrupted, checkInternet keeps its old value, so the result repeats the last known
     * state.
     */
    public boolean checkServiceConnection() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, "checkInternet " + Constants.LOG_ENTER + "AppController - " + methodName);
        Runtime runtime = Runtime.getRuntime();
        try {
            String command = ("/system/bin/ping -c 1 " + Configurations.DOMAIN);
            Log.d(Common.LOG_TAG, "checkInternet command: " + command);
            Process processTwo = runtime.exec(command);
            int mPingResult = processTwo.waitFor();
            Log.d(Common.LOG_TAG, "checkInternet ping result " + mPingResult);
            checkInternet = mPingResult != 0;
        } catch (InterruptedException e) {
            Log.d(Common.LOG_TAG, "checkInternet ping Interrupted exception " + e.getLocalizedMessage());
        } catch (IOException e) {
            Log.d(Common.LOG_TAG, "checkInternet ping IO exception " + e.getLocalizedMessage());
        }
        return !checkInternet;
    }

    /**
     * Pings a fixed public IP once; it returns true only for exit code 0, and false on any
     * exception.
     */
    public boolean checkInternetConnection() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, "checkInternet " + Constants.LOG_ENTER + "AppController - " + methodName);
        Runtime runtime = Runtime.getRuntime();
        try {
            String command = ("/system/bin/ping -c 1 " + "8.8.8.8");
            Log.d(Common.LOG_TAG, "checkInternet command: " + command);
            Process processTwo = runtime.exec(command);
            int mPingResult = processTwo.waitFor();
            Log.d(Common.LOG_TAG, "checkInternet ping result " + mPingResult);
            return mPingResult == 0;
        } catch (InterruptedException e) {
            Log.d(Common.LOG_TAG, "checkInternet ping Interrupted exception " + e.getLocalizedMessage());
        } catch (IOException e) {
            Log.d(Common.LOG_TAG, "checkInternet ping IO exception " + e.getLocalizedMessage());
        }
        return false;
    }

    /**
     * Resolves the host and sends a reachability probe with a 2000 ms timeout; any exception,
     * including a failed lookup, gives false.
     */
    public boolean isServerReachable1() {
        try {
            InetAddress inetAddress = InetAddress.getByName(Configurations.API_PREFIX + Configurations.DOMAIN);
            return inetAddress.isReachable(2000);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Opens and closes a plain TCP socket to the URL's host and port; an IOException while
     * connecting gives false.
     */
    public boolean isServerReachable2() {
        URL url;
        Socket socket;
        try {
            url = new URL(Configurations.API_PREFIX + Configurations.DOMAIN);
            socket = new Socket(url.getHost(), url.getPort());
        } catch (IOException e) {
            return false;
        }
        try {
            socket.close();
        } catch (IOException ignored) {
        }
        return true;
    }


    public boolean isServerReachable3() {
        try {
            // setFollowRedirects is static, so it turns off redirects for every HttpURLConnection
            // created later in the process. A redirect reply is not 200, so it counts as
            // unreachable here.
            HttpURLConnection.setFollowRedirects(false);
            HttpURLConnection con =
                    (HttpURLConnection) new URL(Configurations.API_PREFIX + Configurations.DOMAIN).openConnection();
            con.setRequestMethod("HEAD");
            return (con.getResponseCode() == HttpURLConnection.HTTP_OK);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Used by the sync tick. It first needs an active connected network, then opens a GET
     * connection to the API base with a 10000 ms connect timeout. It is true only on a 200 reply,
     * and it must run off the main thread because it does blocking network I/O.
     */
    public boolean isServerReachable() {
        boolean state = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
        if (isConnected) {
            try {
                URL url = new URL(Configurations.API_PREFIX + Configurations.DOMAIN + Configurations.API_PORT);
                HttpURLConnection urlConn = (HttpURLConnection) url.openConnection();
                urlConn.setConnectTimeout(10000);
                urlConn.connect();
                if (urlConn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    state = true;
                }
            } catch (Exception ignored) {
            }
        }
        Log.i(Common.LOG_TAG, "Domain: " + Configurations.API_PREFIX + Configurations.DOMAIN + Configurations.API_PORT + " ->isServerReachable: " + state);
        return state;
    }

    /**
     * Checks only for an active connected network, without contacting the server.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        boolean state = activeNetwork != null && activeNetwork.isConnected();
        Log.i(Common.LOG_TAG, "Domain: " + Configurations.API_PREFIX + Configurations.DOMAIN + Configurations.API_PORT + " ->isServerReachable: " + state);
        return state;
    }

    /**
     * Both queue methods pass the request to the lazily built VolleyRequest, which owns the
     * queues.
     */
    public <T> boolean addToSubmissionQueue(Request<T> req, String tag) {
        return getVolleyRequest().addToSubmissionQueue(req, tag);
    }

    public <T> boolean addToRequestQueue(Request<T> req, String tag) {
        return getVolleyRequest().addToRequestQueue(req, tag);
    }

    /**
     * The controller is built only once driver details exist. Before login it stays null, which is
     * why stopELD and onDestroy check for null.
     */
    public OBDController getObdController() {
        if (obdController == null && getDriverDetails() != null)
            obdController = new OBDController(this);
        return obdController;
    }

    /**
     * Scheduled 300 ms after status 1 when a preferred ELD type is known.
     */
    public void initializeObdLib() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + "AppController - " + methodName);
        getObdController().onStart();
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + "AppController - " + methodName);
    }

    /**
     * Proxy to add debug data inside DB
     *
     * @param debugData to be added
     * @param status    is it command or response
     *                  command -> send
     *                  response -> received
     */
    public void addDebugData(ArrayList<String> debugData, String status) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + "AppController-" + methodName);
        new DebugDbHelper(this).addDebugData(debugData, status);
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + "AppController-" + methodName);
    }

    /**
     * Loads the login user once and caches it; a null result is retried on the next call. Each
     * call refreshes the static companyId and userId, and a missing key becomes a RuntimeException
     * thrown to the caller.
     */
    public JSONObject getDriverDetails() {
        if (userDetails == null)
            userDetails = new UserDbHelper(this).getLoginUser();
        try {
            if (userDetails != null) {
                companyId = (int) userDetails.getLong("companyId");
                userId = userDetails.getString("userId");
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return userDetails;
    }

    /**
     * Replacing the cache with null makes the next getDriverDetails reload from UserDbHelper.
     */
    public void setDriverDetails(JSONObject userDetails) {
        this.userDetails = userDetails;
    }

    public BaseFullActivity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * An activity that is not a BaseFullActivity leaves the previous one in place, but vinUpdated
     * is still reset. The app-close detection service starts if it is not running, and a failed
     * start is ignored.
     */
    public void setCurrentActivity(AppCompatActivity currentActivity) {
        this.vinUpdated = false;
        if (currentActivity instanceof BaseFullActivity)
            this.currentActivity = (BaseFullActivity) currentActivity;

        if (!DetectAppCloseService.Companion.getServiceStated()) {
            try {
                startService(new Intent(getBaseContext(), DetectAppCloseService.class));
            } catch (Exception e) {
            }
        }
    }

    public StEventDutyStatusEds getStEventDutyStatusEds() {
        if (stEventDutyStatusEds == null)
            stEventDutyStatusEds = new StEventDutyStatusEds(this);
        return stEventDutyStatusEds;
    }

    public ApplicationCounter getApplicationCounter() {
        if (applicationCounter == null)
            applicationCounter = new ApplicationCounter(AppController.this);
        return applicationCounter;
    }

    /**
     * Destroys the current controller's state and reloads its event list with dateF -1; vc must be
     * non-null here.
     */
    public void resetVC() {
        vc.onDestroy();
        updateLogSetForViolation(-1, null);
    }

    /**
     * Builds the controller on first use, and also re-applies rules when it has a rule set but no
     * active rule. A "ruleId" that is empty or starts with "CA" is not used as the US rule, and
     * "ruleIdCanada" is used only when it starts with "CA". A missing key builds a controller with
     * no rules.
     */
    public ViolationController getVc() {
        if (getDriverDetails() != null && (vc == null || vc.getRule() == null && vc.hasRuleSet())) {
            if (vc == null) {
                String us, canada = null;
                try {
                    us = getDriverDetails().getString("ruleId");
                    canada = getDriverDetails().getString("ruleIdCanada");
                    us = us.length() == 0 || us.startsWith("CA") ? null : us;
                    canada = canada.length() == 0 || !canada.startsWith("CA") ? null : canada;
                    vc = new ViolationController(AppController.this, us, canada);
                } catch (JSONException e) {
                    vc = new ViolationController(AppController.this, null, null);
                }
            }
            try {
                // The "Unidentified" driver skips country and rule detection.
                if (!getDriverDetails().getString("firstName").equals("Unidentified")) {
                    // The country comes from the saved preference, then the network country ISO,
                    // then the SIM country ISO; with no TelephonyManager it falls back to "US".
                    String country = getPrefManager().get("countryCode", null);

                    if (country == null) {
                        TelephonyManager telephonyManager = ((TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE));
                        if (telephonyManager != null) {
                            country = telephonyManager.getNetworkCountryIso();
                            if (country == null || country.isEmpty()) country = telephonyManager.getSimCountryIso();
                        } else country = getPrefManager().get("countryCode", "US");
                    }

                    ArrayList<Object> rule = Common.getRuleFromCountryCode(this, country);
                    // Index 1 of the list from getRuleFromCountryCode holds the rule id.
                    String ruleId = rule.get(1) != null ? String.valueOf(rule.get(1)) : null;

                    // When the country gives no rule, the driver's US rule is used with country
                    // "US", or the Canada rule with "CA" when the US one is empty, and
                    // requestRuleChange is flagged.
                    if (ruleId == null || ruleId.isEmpty()) {
                        String ruleID;
                        try {
                            ruleID = getDriverDetails().getString("ruleId");
                            country = "US";
                            if(ruleID.isEmpty()) {
                                ruleID = getDriverDetails().getString("ruleIdCanada");
                                country = "CA";
                            }

                            ruleId = ruleID;
                        } catch (JSONException e) {
                            ErrorLog.mErrorLog(e);
                        }

                        ApplicationCounter.requestRuleChange = true;
                    }
                    if (ruleId != null && !ruleId.isEmpty()) {
                        // A rule is set only when the controller has none, so an active rule is
                        // never replaced here.
                        if (vc.getRule() == null)
                            vc.setRuleDetails(ruleId);
                    }

                    // Whatever country was settled on is saved, so later calls skip the telephony
                    // lookup.
                    getPrefManager().update("countryCode", country);
                }
            } catch (JSONException e) {
                ErrorLog.mErrorLog(e);
            }
        }
        CommonKt.Companion.getCountryIdFromCode(getPrefManager().get("countryCode", "US"));
        return vc;
    }

    public void setVc(ViolationController vc) {
        this.vc = vc;
    }

    /**
     * Loads the events used for the violation check for dateF and puts beforeEvent, when given, at
     * the front. The controller's list is cleared before the new one is set, and then the
     * duty-status violation is recalculated.
     */
    public void updateLogSetForViolation(long dateF, String beforeEvent) {
        ArrayList<String> timeLine = new EventDbHandler(AppController.this).getEventLogForViolation(dateF);

        if (beforeEvent != null) {
            timeLine.add(0, beforeEvent);
        }

        getVc().resetLogList();
        getVc().setLogList(timeLine);
        getApplicationCounter().getDOSViolation();
    }

    /**
     * Built with whatever activity is current on the first call; later activity changes are not
     * passed on.
     */
    public ObdConnectCounter getObdConnectCounter() {
        if (obdConnectCounter == null) {
            obdConnectCounter = new ObdConnectCounter(getCurrentActivity());
        }
        return obdConnectCounter;
    }

    public FusedLatLongConnect getFusedLatLongConnect() {
        if (fusedLatLongConnect == null)
            fusedLatLongConnect = new FusedLatLongConnect();
        return fusedLatLongConnect;
    }

    /**
     * Drops the cached load-sheet handler so the next getLoadSheetHandler builds a fresh one after
     * login.
     */
    public void resetForLogin() {
        loadSheetHandler = null;
    }

    /**
     * moveTaskToBack(true) sends the whole task to the background whether or not this activity is
     * the root.
     */
    public void minimizeApp() {
        if (getCurrentActivity() != null)
            getCurrentActivity().moveTaskToBack(true);
    }

    public VolleyRequest getVolleyRequest() {
        if (volleyRequest == null)
            volleyRequest = new VolleyRequest(this);
        return volleyRequest;
    }

    /**
     * The deprecated methods below and saveNotifications have no effect when called.
     */
    @Deprecated
    public void resetObdController(){
    }

    @Deprecated
    public void syncPrevLogs() {
        Log.d(Common.LOG_TAG, "Getting previous records");
    }

    @Deprecated
    public void pushNextAdminEditData() {
    }

    public void saveNotifications(JsonObject response) {
    }

    public AppControllerApi getAppControllerApi() {
        if (appControllerApi == null) {
            appControllerApi = new AppControllerApi();
        }
        return appControllerApi;
    }

    /**
     * Bound to the main looper, so everything posted through it runs on the UI thread.
     */
    public Handler getHandler() {
        if (handler == null)
            handler = new Handler(Looper.getMainLooper());
        return handler;
    }

    public LoadSheetHandler getLoadSheetHandler() {
        if (loadSheetHandler == null)
            loadSheetHandler = new LoadSheetHandler(this);
        return loadSheetHandler;
    }

    public PrefManager getPrefManager() {
        if (prefManager == null)
            prefManager = new PrefManager(AppController.this);
        return prefManager;
    }

    public Common getCommon() {
        if (common == null)
            common = new Common(AppController.this, true);
        return common;
    }

    public void setMenu(Menu menu) {
        this.menu = menu;
    }

    public void setCurrentActivityRunning(boolean currentActivityRunning) {
        this.currentActivityRunning = currentActivityRunning;
    }

    public boolean isCurrentActivityRunning() {
        return this.currentActivityRunning;
    }


    /**
     * Fields in an interface are implicitly static and final, so lastUpdated is always the
     * constant 0L.
     */
    public interface SSIDCallback {
        long lastUpdated = 0L;

        void onUpdate(int ssidIntStatus, String ssidF);
    }


    /**
     * The list for a type is created on first use. Duplicates are not filtered, unlike SSID
     * callbacks, and the callback is returned so the caller can remove it later.
     */
    public DataSyncCallBack addDataSyncCallBack(DataSyncTypes type, DataSyncCallBack dataSyncCallBack) {
        Log.d(Common.LOG_TAG, "Callback Added: " + dataSyncCallBack);
        ArrayList<DataSyncCallBack> dataSyncCallBackArrayList = dataSyncCallBackMap.get(type.getValue());
        if (dataSyncCallBackArrayList == null)
            dataSyncCallBackArrayList = new ArrayList<>();

        dataSyncCallBackArrayList.add(dataSyncCallBack);
        dataSyncCallBackMap.put(type.getValue(), dataSyncCallBackArrayList);

        return dataSyncCallBack;
    }

    /**
     * Does nothing when the type has no list.
     */
    public void removeDataSyncCallBack(DataSyncTypes type, DataSyncCallBack dataSyncCallBack) {
        Log.d(Common.LOG_TAG, "Callback Removed: " + dataSyncCallBack);
        ArrayList<DataSyncCallBack> dataSyncCallBackArrayList = dataSyncCallBackMap.get(type.getValue());
        if (dataSyncCallBackArrayList != null)
            dataSyncCallBackArrayList.remove(dataSyncCallBack);
    }

    public void clearDataSyncCallBackQueue() {
        Log.d(Common.LOG_TAG, "Callback cleared");
        dataSyncCallBackMap.clear();
    }

    /**
     * First drops callbacks whose lastUpdated() is 0 or more than 60000 ms old, then works out
     * counts for the type and sends them to the remaining callbacks. Removing during the for-each
     * ends the pruning pass with a caught ConcurrentModificationException, so a call removes at
     * most one stale callback.
     */
    public void updateDataSyncCallBacks(DataSyncTypes type) {
        ArrayList<DataSyncCallBack> dataSyncCallBackArrayList = dataSyncCallBackMap.get(type.getValue());
        if (dataSyncCallBackArrayList != null && dataSyncCallBackArrayList.size() > 0) {
            try {
                    for (DataSyncCallBack dataSyncCallBack : dataSyncCallBackArrayList) {
                        if (dataSyncCallBack != null && (dataSyncCallBack.lastUpdated() == 0 || (System.currentTimeMillis() - dataSyncCallBack.lastUpdated()) > 60000))
                            removeDataSyncCallBack(type, dataSyncCallBack);
                    }
            } catch (ConcurrentModificationException ignored) {
            }
            EventDbHandler eventDbHandler = new EventDbHandler(AppController.this);
            LoadSheetDao loadSheetDao;
            CoDriverDao coDriverDao;
            SelectTractorTrailerDao selectTractorTrailerDao;

            ArrayList<long[]> dataCountList = new ArrayList<>();
            // Each case counts only its own tables. Truck and trailer filter the selected vehicles
            // by type, and GPS counts are scaled to about 100 the same way as in getPendingCount.
            switch (type) {
                case EVENT:
                    dataCountList.add(eventDbHandler.getCount("st_event_log_el"));
                    dataCountList.add(eventDbHandler.getCount("event_log_edit_history"));
                    break;
                case DVIR:
                    dataCountList.add(eventDbHandler.getCount("dvir_form"));
                    break;
                case LOAD_SHEET:
                    loadSheetDao = DatabaseService.Companion.getInstance(getApplicationContext()).loadSheetDao();
                    dataCountList.add(LoadSheetEntity.Companion.getSyncCount(loadSheetDao.getAllLoadSheetsJava(getPrefManager().get("user_id", 0L))));
                    break;
                case CO_DRIVER:
                    coDriverDao = DatabaseService.Companion.getInstance(getApplicationContext()).coDriverDao();
                    dataCountList.add(CoDriverEntity.Companion.getSyncCount(coDriverDao.getAllDriversJava((int) getPrefManager().getUserId())));
                    break;
                case TRUCK:
                    selectTractorTrailerDao = DatabaseService.Companion.getInstance(getApplicationContext()).selectedTractorTrailerDao();
                    dataCountList.add(SelectTractorTrailerEntity.Companion.getSyncCount(selectTractorTrailerDao.getAllSelectedByType(VehicleType.Semi.name())));
                    break;
                case TRAILER:
                    selectTractorTrailerDao = DatabaseService.Companion.getInstance(getApplicationContext()).selectedTractorTrailerDao();
                    dataCountList.add(SelectTractorTrailerEntity.Companion.getSyncCount(selectTractorTrailerDao.getAllSelectedByType(VehicleType.Trailer.name())));
                    break;
                case FUEL_PURCHASE:
                    dataCountList.add(eventDbHandler.getCount("fuel_purchase"));
                    break;
                case GPS:
                    long[] gpsPointCount = eventDbHandler.getCount("gps_tracking");
                    long gpsTotal = gpsPointCount[0] + gpsPointCount[1] + gpsPointCount[2];
                    if (gpsTotal > 100) {
                        double percent = 100D / gpsTotal;
                        gpsPointCount[0] = (long) (gpsPointCount[0] * percent);
                        gpsPointCount[1] = (long) (gpsPointCount[1] * percent);
                        gpsPointCount[2] = (long) (gpsPointCount[2] * percent);
                    }
                    dataCountList.add(gpsPointCount);
                    break;
            }

            Log.d(Common.LOG_TAG, "Data count ::-->>" + type.getValue() + " :-> " + dataCountList);

            // A callback that changes this list inside updateCount stops delivery to the callbacks
            // after it, through the caught exception.
            try {
                    for (DataSyncCallBack dataSyncCallBack : dataSyncCallBackArrayList)
                        dataSyncCallBack.updateCount(type, dataCountList);
            } catch (ConcurrentModificationException ignored) {
            }
        }
    }

    /**
     * Skips null and duplicate callbacks. A new callback is told the current status at once, with
     * a null name, on the caller's thread.
     */
    public void addSSIDCallBack(SSIDCallback ssidCallback) {
        if (ssidCallback != null && !ssidCallbacks.contains(ssidCallback)) {
            ssidCallbacks.add(ssidCallback);
            ssidCallback.onUpdate(getSsidStatus(), null);
        }
    }

    public void removeCallBack(SSIDCallback ssidCallback) {
        if (ssidCallback != null)
            ssidCallbacks.remove(ssidCallback);
    }

    /**
     * Lazily built, but isNextGPSTrackingLogAvailable replaces it with a new instance on each
     * call.
     */
    public GPSTrackingHelper getGpSTrackingHelper() {
        if (gpSTrackingHelper == null)
            gpSTrackingHelper = new GPSTrackingHelper(AppController.this);

        return gpSTrackingHelper;
    }


    private Handler engineEventHandler = new Handler(Looper.getMainLooper());
    private Runnable engineEventRunnable;
    private Dialog engineEventDialog;

    /**
     * Closes the dialog if it is showing and cancels any pending show.
     */
    public void stopEngineEventTimer() {
        if (engineEventDialog != null && engineEventDialog.isShowing()) {
            engineEventDialog.dismiss();
        }
        if (engineEventHandler != null && engineEventRunnable != null) {
            engineEventHandler.removeCallbacks(engineEventRunnable);
        }
    }

    private Handler inactivityHandler = new Handler(Looper.getMainLooper());
    private Runnable inactivityRunnable;
    /**
     * Delay in ms before the screen saver check; resetInactivityTimer reloads it from the
     * "screen_saver_interval" preference.
     */
    private long inactivityTimeout = Constants.DEFAULT_SCREEN_SAVER_INTERVAL;
    /**
     * The runnable runs once per scheduling, so resetInactivityTimer must be called again, for
     * example on user activity, to re-arm it. It does nothing on ScreenSaverActivity or when the
     * locked screen is LOG_REPORT. Otherwise it shows the screen saver while driving or for the
     * duty flag pairs (2, 3) and (1, 0). valueOf throws if the stored lock name is not a
     * LockScreenId.
     */
    public void setupInactivityTimer() {
        inactivityRunnable = () -> {
            // Show the screen saver when idle in a qualifying duty status
            PrefManager.LockScreenId lockedScreen = PrefManager.LockScreenId.valueOf(getPrefManager().get("lockedScreen", PrefManager.LockScreenId.NULL.toString()));
            if (currentActivity instanceof ScreenSaverActivity) {

            } else if (lockedScreen != PrefManager.LockScreenId.LOG_REPORT) {
                if(DosTouchListener.isDriving() || ((DosTouchListener.modStatusFlag == 2 && DosTouchListener.dutyStatusFlag == 3) || (DosTouchListener.modStatusFlag == 1 && DosTouchListener.dutyStatusFlag == 0))) {
                    new ScreenSaverDialog(currentActivity);
                }
            }
        };

        resetInactivityTimer();
    }

    /**
     * Creates a new main-thread handler and schedules showEngineEventDialog to run once after
     * delay ms.
     */
    public void setupEngineEventTimer(long delay) {
        engineEventHandler = new Handler(Looper.getMainLooper());
        engineEventRunnable = this::showEngineEventDialog;

        resetEngineEventTimer(delay);
    }

    /**
     * The dialog is created once from the common field and reused, and its body is rebuilt on each
     * show. It is not cancelable, so OK is the only way to close it. It shows only when the
     * activity has window focus, and a successful show clears "IS_FROM_LOGIN".
     */
    private void showEngineEventDialog() {
        if (engineEventDialog == null)
            engineEventDialog = common.createPopLayout("info");
        ((TextView) engineEventDialog.findViewById(com.eldmandate.eld.R.id.pop_header_text)).setText(R.string.engine_on_title_text);
        ((ViewGroup) engineEventDialog.findViewById(com.eldmandate.eld.R.id.pop_body)).removeAllViews();

        View layout = LayoutInflater.from(currentActivity).inflate(R.layout.dialog_simple_text_ok, null);
        ((TextView) layout.findViewById(R.id.dialog_text)).setText(R.string.engine_on_subtitle_text);
        ((TextView) layout.findViewById(R.id.dialog_ok)).setText(R.string.ok);
        layout.findViewById(R.id.dialog_ok).setOnClickListener(view -> engineEventDialog.dismiss());

        engineEventDialog.setCancelable(false);
        ((ViewGroup) engineEventDialog.findViewById(com.eldmandate.eld.R.id.pop_body)).addView(layout);
        if (currentActivity.hasWindowFocus()) {
            try {
                engineEventDialog.show();
                getPrefManager().update("IS_FROM_LOGIN", false);
            } catch (Exception ignored) {
            }
        }

    }

    /**
     * Hides the version labels and the skip button and makes the dialog non-cancelable, so only
     * the update button closes it. That button opens the app's store listing, and a missing
     * handler for the intent is only logged. The dialog shows only when the activity has focus.
     */
    public void showForceUpdateDialog(AppCompatActivity activity) {
        Dialog appUpdateAvailableDialog = getCommon().createPopLayout("info", activity);
        ((TextView) appUpdateAvailableDialog.findViewById(com.eldmandate.eld.R.id.pop_header_text)).setText(R.string.app_update_available);
        ((ViewGroup) appUpdateAvailableDialog.findViewById(com.eldmandate.eld.R.id.pop_body)).removeAllViews();

        View layout = LayoutInflater.from(activity).inflate(R.layout.dialog_app_version_check, null);

        ((ViewGroup) appUpdateAvailableDialog
                .findViewById(com.eldmandate.eld.R.id.pop_body)).addView(layout);

        Button skipBtnLayout = layout.findViewById(R.id.btn_skip);
        TextView tvAppCurrentVersionLabel = layout.findViewById(R.id.tv_app_current_version_lbl);
        tvAppCurrentVersionLabel.setVisibility(View.GONE);
        TextView tvAppNewVersionLabel = layout.findViewById(R.id.tv_app_new_version_lbl);
        tvAppNewVersionLabel.setVisibility(View.GONE);
        TextView tvAppCurrentVersion = layout.findViewById(R.id.tv_app_current_version);
        tvAppCurrentVersion.setVisibility(View.GONE);
        TextView tvAppNewVersion = layout.findViewById(R.id.tv_app_new_version);
        tvAppNewVersion.setVisibility(View.GONE);
        Button updateAppLayout = layout.findViewById(R.id.btn_update);

        skipBtnLayout.setVisibility(View.GONE);
        appUpdateAvailableDialog.setCancelable(false);
        skipBtnLayout.setOnClickListener(v -> appUpdateAvailableDialog.dismiss());

        updateAppLayout.setOnClickListener(view -> {
            appUpdateAvailableDialog.dismiss();
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "com.eldmandate.eld")));
            } catch (ActivityNotFoundException anfe) {
                Log.d("###Exception: ", "showForceUpdateDialog: " + anfe);
            }
        });
        if (activity != null && activity.hasWindowFocus() && !appUpdateAvailableDialog.isShowing()) {
            try {
                appUpdateAvailableDialog.show();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Cancels any pending show first, so only one engine-event dialog is ever scheduled;
     * setupEngineEventTimer must have set the runnable.
     */
    public void resetEngineEventTimer(long delay) {
        stopEngineEventTimer();
        engineEventHandler.postDelayed(engineEventRunnable, delay);
    }

    /**
     * Reading the interval on each reset means a changed preference takes effect at the next
     * reset.
     */
    public void resetInactivityTimer() {
        stopInactivityTimer();
        inactivityTimeout = getPrefManager().get("screen_saver_interval", Constants.DEFAULT_SCREEN_SAVER_INTERVAL);
        inactivityHandler.postDelayed(inactivityRunnable, inactivityTimeout);
    }

    public void stopInactivityTimer() {
        inactivityHandler.removeCallbacks(inactivityRunnable);
    }

    /**
     * WorkManager asks the Application for this configuration, so workers are created by the
     * Hilt-injected factory.
     */
    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder()
                .setWorkerFactory(workerFactory)
                .build();
    }

    /**
     * Copies the object and renames keys found in keyMap, keeping values as they are. Example:
     * {"a":1,"b":2} with {"a":"x"} gives {"x":1,"b":2}. If a new name matches another key,
     * whichever the iterator reaches last wins. Null inputs give an empty object, and a failing
     * key is logged and skipped.
     */
    public JSONObject updateKeyNames(JSONObject jsonObject, Map<String, String> keyMap) {
        JSONObject updatedJSON = new JSONObject();

        if (jsonObject == null || keyMap == null)
            return updatedJSON;

        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            try {
                String key = keys.next();
                Object value = jsonObject.opt(key);

                if (keyMap.containsKey(key))
                    key = keyMap.get(key);

                updatedJSON.put(key, value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return updatedJSON;
    }

    /**
     * Needs a saved connection time (-1 means none) and a true last-connection status from
     * EventDbHandler. It then records an automatic device-disconnected event at the saved time and
     * resets the intermediate count and the disconnect-notification flag.
     */
    public void setRemainingDisconnectionEntry() {
        long savedDate = getPrefManager().get("LAST_CONNECTION_TIME_STAMP", -1L);
        EventDbHandler eventDbHandler = new EventDbHandler(this);
        if (savedDate != -1 && eventDbHandler.getLastConnectionStatus()) {
            JSONObject disconnectObj = new JSONObject();
            try {
                disconnectObj.put("eventComments", "Device Disconnected");
                disconnectObj.put("eventDateTime", savedDate);
            } catch (Exception ignored) {
            }
            getStEventDutyStatusEds().setOtherReadings(disconnectObj, EventType.DeviceDisconnectedAutomatic);
            getStEventDutyStatusEds().initEventEds();
            getApplicationCounter().intermediateCount = 0;
            getApplicationCounter().isELDisconnectedNotificationShown = false;
            String val = "Device Disconnected at: " + savedDate;
            MixpanelEvents.Companion.setEldDisconnectedConnected(val);
        }
    }
    /**
     * Application has no onDestroy lifecycle callback, so this runs only when called directly. The
     * shutdown runs first, which schedules process exit after one second, and the inactivity and
     * engine-event timers are cancelled right after.
     */
    public void onDestroy(){
        onDestroy("appCloseProper");
        stopInactivityTimer();
        if (engineEventHandler != null && engineEventRunnable != null) {
            engineEventHandler.removeCallbacks(engineEventRunnable);
        }
    }
    public void onDestroy(String origin) {
        // When the exit comes from the service, a driver who is driving with modStatusFlag 0 gets
        // a high-priority spoken notification, and a pending disconnect event is recorded. Other
        // origins stop the ELD instead.
        if(origin.equals("exitFromService")){
            if (DosTouchListener.modStatusFlag == 0
            ) {
                if (DosTouchListener.isDriving())
                    MyFirebaseMessagingService.Companion.getInstance(AppController.this).createHighPriorityNotification(
                            AppController.this,
                            getString(R.string.eld_disconnected_notification_title),
                            getString(R.string.eld_disconnected_notification_description),
                            R.raw.synthesis_female
                    );
            }
            setRemainingDisconnectionEntry();
        }

        if(!origin.equals("exitFromService")){
            stopELD();
        }

        // After 1000 ms on the main thread, it waits up to 5000 ms in 200 ms sleeps while a
        // disconnect is still requested, which blocks the UI for that time. It then stops the
        // counters, drops the controller, deletes the log file, optionally relaunches
        // InitialSplash, finishes the activities and exits with status 0.
        getHandler().postDelayed(() -> {
            if (getObdController() != null) {
                long start = System.currentTimeMillis();
                while ((System.currentTimeMillis() - start) < 5000 && getObdController().getDisconnectRequested()) {
                    try {
                        Thread.sleep(200);
                    } catch (Exception e) {
                        ErrorLog.mErrorLog(e);
                    }
                }
            }
            if (applicationCounter != null) {
                applicationCounter.stopVinCheck();
                applicationCounter.stopHourlyIntermediateCheck();
            }
            setVc(null);
            CommonKt.Companion.deleteLogFile(AppController.this);
            // The restart path needs a current activity to start InitialSplash from.
            if (origin.equals("restart")) {
                Intent i = new Intent(getCurrentActivity(), InitialSplash.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getCurrentActivity().startActivity(i);
            }
            if (getCurrentActivity() != null) {
                getCurrentActivity().finishAffinity();
            }
            Runtime.getRuntime().exit(0);
        }, 1000);

        // Written at once rather than in the delayed task, so the audit row exists before the
        // process exits.
        new AuditDbHandler(this).auditEntry(origin, true);
    }

    public void restart() {
        onDestroy("restart");
    }

    /**
     * Status 8 with a null name blanks the SSID label after the OBD controller is told to cancel.
     */
    public void stopELD() {
        if (getObdController() != null) {
            getObdController().setForceCancel(true);
        }
        updateSSIDStatus(8);
    }

    /**
     * Posts userId and the current time in ms to getDOSViolation and only logs the reply. A
     * JSONException still sends the partial body, and a 401 shows the token-expired dialog.
     */
    @Deprecated
    private void getDOSViolation() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + "AppController - " + methodName);
        JSONObject request = new JSONObject();
        try {
            request.put("userId", getDriverDetails().get("userId"));
            request.put("logDate", (new Date().getTime()));

        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
        }

        String endPoint = Configurations.API_PATH + "getDOSViolation";
        Log.d(Common.LOG_TAG, "Request getDOSViolation: " + request.toString());

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, endPoint, request,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(Common.LOG_TAG, "Response getDOSViolation: " + response.toString());
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(Common.LOG_TAG, "Response Error getDOSViolation: " + error.toString());
                ErrorLog.vErrorLog(error);
                if (error != null && error.networkResponse != null
                        && error.networkResponse.statusCode == 401 && currentActivity!=null) {
                    CommonKt.showTokenExpiredDialog(currentActivity.getAppController());
                }
            }
        }
        );
        addToRequestQueue(jsonObjectRequest, methodName);
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + "AppController - " + methodName);
    }

    /**
     * Told every interval of a countDownTimer (the whole seconds left) and when it ends.
     */
    public interface CountDownCallback {
        void onTick(long remainingSeconds);

        void onFinished();
    }

    /**
     * Counts down millisInFuture on the main thread, calling back every countDownInterval and at
     * the end.
     */
    public void countDownTimer(long millisInFuture, long countDownInterval, CountDownCallback callback) {
        getHandler().post(() -> new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                callback.onTick(millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                callback.onFinished();
            }
        }.start());
    }
}
