/*
 * Holds app-wide switches, endpoint strings and device-type tables as mutable static fields, whose
 * declared defaults initialize() then overwrites in one pass. initialize() sets logging flags here
 * and in Common and ConfigData, reorders the device table and derives DEFAULT_BLE from it. It ends
 * by calling updateAPIPath(), so the URL strings reflect the host parts it just set. Code that
 * reads these fields before initialize() runs sees the declared values instead. Any later change
 * to DOMAIN, API_PREFIX or API_PORT needs another updateAPIPath() call.
 */
package com.zenvirio.trucktax.eld.common;

import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.activity.SettingsActivity;
import com.zenvirio.trucktax.eld.common.listener.DataSyncTypes;
import com.zenvirio.trucktax.eld.obd.enums.ELDTypes;
import com.zenvirio.trucktax.violation.common.ConfigData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class Configurations {
    public static boolean ANALYZE_UNIDENTIFIED_LOGS;
    public static boolean TEST_INTERMEDIATE_LOGS;
    public static boolean SHOW_LOGCAT_BUFFER_DATA;

    public static boolean SHOW_LOGCAT_CACHE_DATA;

    public static boolean SHOW_LOGCAT_ELD_CONNECTION;

    public static boolean SHOW_LOGCAT_GPS_SYNC;

    /**
     * Declared true, but initialize() sets it to false, so true only holds until that call.
     */
    public static boolean SHOW_LOGCAT_STREAM = true;


    public static boolean DELETE_CACHE_RECORDS;
    private static final String API_SUFFIX = "/app/";

    public static boolean SHOW_V2_HOME;
    /**
     * Package-private, so only classes in this package can call it. Several fields end up with
     * values different from their declarations once it runs, among them SHOW_LOGCAT_STREAM,
     * SHOW_EVENT_IN_REPORT, ELD_TYPES and DEFAULT_BLE.
     */
    static void initialize() {
        Common.LOG_TAG = "-ELD-";
        API_PORT = "";
        API_PREFIX = "https://";
        DOMAIN = "app.fleetlogs.example";
        iftaAvailable = true;
        testMode = false;
        needDummyData = false;
        connectToELD = true;
        pushData = true;
        showLocationToast = false;
        Configurations.flashBle = true;
        sendDebug = false;
        autoIdle = true;
        showEventPending = true;
        showEditPending = false;
        show24HrStartTime = false;
        checkForGPSPrevData = true;
        testGPSDuration = false;
        Configurations.allowDrivingEdit = false;
        Configurations.allowViolationClick = false;
        // Collections.singletonList is immutable, so the codes are copied into a new ArrayList
        // that callers can add to or remove from.
        CAPTURE_MIDNIGHT_EVENT = new ArrayList<>(Collections.singletonList("2"));
        // Narrower than the declared default, which lists 1 through 9; codes 4, 7, 8 and 9 are
        // dropped.
        SHOW_EVENT_IN_REPORT = new ArrayList<>(Arrays.asList("1", "2", "3", "5", "6"));

        SIMULATE_STREAM_DATA = false;

        DELETE_CACHE_RECORDS = true;
        USE_DUMMY_CACHE_RECORDS = false;
        ANALYZE_UNIDENTIFIED_LOGS = true;

        SHOW_LOGCAT_GPS_SYNC = false;
        SHOW_LOGCAT_STREAM = false;
        SHOW_LOGCAT_BUFFER_DATA = false;
        SHOW_LOGCAT_CACHE_DATA = false;
        SHOW_LOGCAT_ELD_CONNECTION = false;
        // The violation module's logging switches live in ConfigData's Kotlin companion object, so
        // they are set through its generated setters.
        ConfigData.Companion.setSHOW_LOGCAT_LOG(false);
        ConfigData.Companion.setSHOW_LOGCAT_RECALCULATE(false);
        ConfigData.Companion.setSHOW_LOGCAT_ADD_LOG(false);

        AUTO_CONNECT = false;
        SHOW_AUTO_CONNECT = false;
        TEST_MISSING_EVENT_DATA = false;
        TEST_INTERMEDIATE_LOGS = false;
        SETTINGS_DATA_LIST = new DataSyncTypes[]{DataSyncTypes.EVENT, DataSyncTypes.DVIR, DataSyncTypes.LOAD_SHEET, DataSyncTypes.CO_DRIVER, DataSyncTypes.TRUCK, DataSyncTypes.TRAILER, DataSyncTypes.GPS, DataSyncTypes.FUEL_PURCHASE};

        SHOW_V2_HOME = false;

        Common.LOG_TAG = "-ELD-LOGS";
        API_PREFIX = "https://";
        DOMAIN = "app.fleetlogs.example";
        Configurations.allowDrivingEdit = false;
        AUTO_CONNECT = false;
        SHOW_AUTO_CONNECT = false;

        // Reversed order so that the second ELD type becomes the default
        ELD_TYPES = new Object[][]{
                ALL_ELD_TYPES[1],
                ALL_ELD_TYPES[0],
        };

        DEFAULT_THEME = SettingsActivity.Themes.LIGHT;
        // Must follow the ELD_TYPES reassignment. It reads row 0, column 0 of the reordered table,
        // so DEFAULT_BLE becomes ALL_ELD_TYPES[1][0]. The cast throws ClassCastException if that
        // cell ever holds something other than an ELDTypes.
        Configurations.DEFAULT_BLE = (ELDTypes) ELD_TYPES[0][0];

        // Runs last so the URL strings are rebuilt from the DOMAIN and API_PREFIX just set; the
        // field initializers computed them from the initial DOMAIN "-".
        updateAPIPath();
    }

    /**
     * Concatenates without adding separators, so a non-empty API_PORT must carry its own leading
     * colon and DOMAIN must not end in a slash. With the empty port set in initialize(), API_PATH
     * is the prefix, then the host, then /app/. DOWNLOAD_API uses DOWNLOAD_PORT "/" instead,
     * giving the host followed by /simpletruck/. API_V11_PATH is not recomputed here.
     */
    public static void updateAPIPath() {
        API_PATH = API_PREFIX + DOMAIN + API_PORT + API_SUFFIX;
        DOWNLOAD_API = API_PREFIX + DOMAIN + DOWNLOAD_PORT + "simpletruck/";
    }

    public static SettingsActivity.Themes DEFAULT_THEME;

    public static ELDTypes DEFAULT_BLE = ELDTypes.SOLLARIA;

    /**
     * Each row pairs an ELDTypes value in column 0 with a drawable resource id in column 1, inside
     * untyped Object arrays, so readers must cast. It must stay declared above ELD_TYPES, whose
     * initializer reads it.
     */
    public static Object[][] ALL_ELD_TYPES = new Object[][]{
            {ELDTypes.SOLLARIA, R.drawable.sollaria},
            {ELDTypes.PACIFICTRACK, R.drawable.pt_30},
    };

    /**
     * These rows are the same array objects held in ALL_ELD_TYPES, not copies, so changing a cell
     * here changes both tables.
     */
    public static Object[][] ELD_TYPES = new Object[][]{
            ALL_ELD_TYPES[0],
            ALL_ELD_TYPES[1],
    };

    public static boolean trackSetting = false;
    public static boolean autoIdle = true;
    public static boolean iftaAvailable = true;
    public static boolean flashAvailable;
    public static boolean SHOW_LOGCAT_AUDIT_SYNC = false;

    //TESTING PURPOSE OBD BLE
    public static boolean AUTO_CONNECT = false;
    public static boolean SHOW_AUTO_CONNECT = false;
    public static boolean USE_ELD_SETUP = false;

    //TESTING CASES
    public static boolean connectToELD = true;
    public static boolean testMode;
    public static boolean pushData = true;
    public static boolean flashBle = true;
    public static boolean sendDebug;
    public static boolean showLocationToast;
    public static final String dummyUser = "test.driver@mail.example";
    public static final String dummyUserPassword = "PASSWORD_PLACEHOLDER";
    public static boolean needDummyData;
    public static int dummyDays = 14;
    public static boolean showViolation = true;

    public static boolean testGPSDuration;

    public static final boolean useViolationLibrary = true;
    public static final boolean checkViolation = true;

    public static boolean TEST_MISSING_EVENT_DATA = false;

    public static long currentLogId;
    public static boolean SHOW_SPEED_BUBBLE = false;

    public static boolean TEST_BORDER_CROSSING = false;
    public static int TEST_BORDER_CROSSING_INTERVAL = 20;
    public static boolean permissionRequested;

    public static String DOMAIN = "-";
    public static String API_PORT = "";
    public static String API_PREFIX = "https://";
    /**
     * Computed once at class setup from the fields above it, so it starts out with DOMAIN "-";
     * only updateAPIPath() recomputes it.
     */
    public static String API_PATH = API_PREFIX + DOMAIN + API_PORT + API_SUFFIX;
    private static String DOWNLOAD_PORT = "/";
    public static String DOWNLOAD_API = API_PREFIX + DOMAIN + DOWNLOAD_PORT + "simpletruck/";
    public static String API_V11_PATH = "https://api-v11.fleetlogs.example" + DOWNLOAD_PORT;

    public static String MEASURE_TYPE = "imperial";

    public static boolean CONNECTIVITY_USB = true;
    public static boolean CONNECT_TO_ELD_ON_LAUNCH = false;

    public static boolean showEventPending = true;
    public static boolean showEditPending = false;
    public static boolean allowDrivingEdit;
    public static boolean allowViolationClick;
    public static boolean hasAgExemptionActive;

    public static ArrayList<String> CAPTURE_MIDNIGHT_EVENT = new ArrayList<>(Collections.singletonList("2"));
    public static ArrayList<String> SHOW_EVENT_IN_REPORT = new ArrayList<>(Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9"));
    public static boolean checkForGPSPrevData = true;

    public static boolean show24HrStartTime;

    public static boolean SIMULATE_STREAM_DATA;
    public static boolean USE_DUMMY_CACHE_RECORDS;

    //SSID Prefix
    public static String ssidPrefix = "SollaRia ELD";
    public static String ssidSuffix = "";

    public static DataSyncTypes[] SETTINGS_DATA_LIST = new DataSyncTypes[]{DataSyncTypes.EVENT, DataSyncTypes.DVIR, DataSyncTypes.LOAD_SHEET, DataSyncTypes.CO_DRIVER, DataSyncTypes.TRUCK, DataSyncTypes.TRAILER, DataSyncTypes.GPS, DataSyncTypes.FUEL_PURCHASE};

    public static boolean uninterruptedGPSSync;

}
