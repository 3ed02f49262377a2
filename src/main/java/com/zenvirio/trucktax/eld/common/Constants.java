/*
 * Gathers values shared across the app: millisecond intervals, request codes, file-name parts,
 * Volley retry policies and permission sets. It also holds resource-id tables for the duty-status,
 * mode and violation views, plus device and time-zone strings captured once at class load. The
 * mutable intervals, CHECK_VIN_DATA_TIMEOUT and SHOW_EVENT_IN_REPORT are reset by initialize(),
 * and SHOW_EVENT_IN_REPORT stays null until that call. A static block parses a built-in list of
 * driver instructions into DEFAULT_INSTRUCTION. isTimeEqual() compares two millisecond timestamps
 * by their formatted minute.
 */
package com.zenvirio.trucktax.eld.common;

import android.Manifest;
import android.os.Build;
import android.view.View;

import com.android.volley.DefaultRetryPolicy;
import com.google.android.gms.common.GoogleApiAvailability;
import com.zenvirio.trucktax.eld.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Definition of all common constants used in whole app
 */

public class Constants {
    // Length & regular constants Data
    public static final int MIN_GRAPH_HEIGHT = 250;
    public static final int CHECK_LOCATION_SERVICE = 6;
    public static final int CHECK_COUNTRY_CHANGE = 60; //Minutes, 60 Minutes
    public static final int UI_ANIMATION_DELAY = 100;
    public static final int LOCATION_DIAGNOSE_INTERVAL = 20000;
    public static final int SEND_FILE_MAX_RETRY = 2;
    public static final int EVENT_COMMENTS_MIN_CHARACTERS = 4;
    public static final int LOCATION_COMMENTS_MIN_CHARACTERS = 5;
    /**
     * Multiply a mile value by this to get kilometres, e.g. 10 miles × 1.609344 = 16.09344 km; it
     * is a boxed Double, so arithmetic unboxes it.
     */
    public static final Double MILES_TO_KM = 1.609344;
    public static final int THRESHOLD_SPEED = 8; // Mile or KM
    public static final String from = "from";

    // Time interval constants Data
    public static final long CHECK_VIN_INTERVAL = 1000; // One Seconds
    public static final long ONE_SECOND = 1000; // One Seconds
    public static final long CHECK_VIOLATION_INTERVAL = 60000; // One Minute
    public static final long CHECK_INTERNET = 10;
    public static final long GRAPH_REFRESH_INTERVAL = 60;
    /**
     * Written as minutes × seconds × milliseconds: 30 × 60 × 1000 = 1,800,000 ms.
     */
    public static final long HALF_HOUR = 30 * 60 * 1000;
    public static final long FIVE_MINUTE = 5 * 60 * 1000;
    public static final long BLE_FLASH_INTERVAL = 60; // 60 Seconds
    public static final long PUSH_LOG_INTERVAL = 1 * 60 * 1000; // 1 Mins
    public static final long POWER_COMPLIANCE_INTERVAL = 30 * 60 * 1000; // 30 Mins
    public static final long ALERT_THRESHOLD_TIME = 30 * 60 * 1000; // 30 Mins
    public static final long UDPF_CHECK_INTERVAL = 10000; // 10 Second


    // Code Constants Data
    public static final String EDIT_DS = "dutyStatus";
    public static final String EDIT_SPLIT = "split";
    public static final String EDIT_DELETE = "delete";
    public static final int DEFAULT_ERROR_CODE = 999;
    public static final int eldReconTry = 5;
    /**
     * 10 × 1000 = 10,000 ms.
     */
    public static final long eldRetryGap = 10 * 1000;
    public static final String BLE_KEY = "123456789A";
    /**
     * Six View system-UI bit flags are ORed into one int, so the single value carries all of them;
     * each flag is a separate bit, so their order does not matter.
     */
    public static final int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LOW_PROFILE
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    // Common strings Data
    public static String LOG_LIFECYCLE_ACCESS = "Lifecycle Accessing ";
    public static String LOG_LIFECYCLE_ENTER = "Lifecycle Entering ";
    public static String LOG_LIFECYCLE_EXIT = "Lifecycle Exiting ";
    // For DEBUG
    public static String LOG_ENTER = "Entering ";
    public static String LOG_EXIT = "Exiting ";
    public static final Character SEPARATOR = '`';

    public static final String ELD_Disconnected_Sound_URL = "\"android.resource://\" + context.packageName + \"/\" + R.raw.synthesis_female";

    // Files constants Data
    public static final String DVIR_SIGNATURE_FILE_PREFIX = "/Signature_";
    public static final String DVIR_SIGNATURE_FILE_SUFFIX = ".jpeg";
    public static final String DVIR_SIGNATURE_FOLDER = "/DVIR signature";
    public static final String CONSIGNMENT_FILE_PREFIX = "/Consignment_";
    public static final String CONSIGNMENT_FILE_SUFFIX = ".jpeg";
    public static final String CONSIGNMENT_FOLDER = "/Consignment";
    public static final String FUEL_PURCHASE_FILE_PREFIX = "/Bill_";
    public static final String FUEL_PURCHASE_FILE_SUFFIX = ".jpeg";
    public static final String FUEL_PURCHASE_FOLDER = "/Fuel Purchase Bills";
    public static final String CUSTOM_LOG_PREFIX = "log_";
    public static final String CUSTOM_LOG_FOLDER = "/log";
    public static final String CUSTOM_LOG_SUFFIX = ".txt";
    public static final String CACHE_IMAGE_EXTENSION = ".png";
    public static final String CACHE_COMPRESSED_IMAGE = "/Compressed Images";
    public static final String CACHE_PROCESSING_IMAGE = "/ImageProcessing";

    // Misc constants Data
    public static final int gAPI = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;
    /**
     * Read from android.os.Build once, when the class loads, so it describes the running device
     * and never changes afterwards.
     */
    public static final String modelAndMake = "Model (Make) " + Build.MODEL + " (" + Build.PRODUCT + ") " + "Manufacturer: " + Build.MANUFACTURER;
    public static final String osVersion = Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ")";
    /**
     * Captured at class load, so these two strings keep the zone that was current then even if the
     * device zone changes while the process lives. Locale.ENGLISH fixes the language of the
     * display name.
     */
    public static final String currentTimeZone = TimeZone.getDefault().getDisplayName(Locale.ENGLISH);
    public static final String currentTimeZoneId = TimeZone.getDefault().getID();

    public static final String CONNECTED_DEVICE_CHANNEL = "connected_device_channel";
    public static final String UPDATE_CHANNEL = "update_channel";

    public static final String DEFAULT_USER_MANUAL_URL = "https://www.fleetlogs.example/pdf/User_Manual_android.pdf";
    public static final String PLUS_AI_USER_MANUAL_URL = "https://files.fleetlogs.example/AI_MANUAL.pdf";

    // Cards Hmi
    public static final int[][] dataDOS = {
            // DUTY STATUS
            {R.string.of_sl, R.id.duty_status_off_duty, R.drawable.ic_off_duty_white, R.color.doff_color, R.string.ofs},
            {R.string.sb_sl, R.id.duty_status_sleeper_berth, R.drawable.ic_sleeper_white, R.color.dsb_color, R.string.sbs},
            {R.string.od_sl, R.id.duty_status_on_duty, R.drawable.ic_driving_white, R.color.dod_color, R.string.ods},
            {R.string.nd_sl, R.id.duty_status_on_duty_not_driving, R.drawable.ic_not_driving_white, R.color.dnd_color, R.string.nds},
            {R.string.wt_sl, R.id.duty_status_waiting, R.drawable.ic_waiting_white, R.color.dod_color, R.string.wts},
            {R.string.br_sl, R.id.duty_status_break, R.drawable.outline_free_breakfast_24, R.color.moff_color, R.string.br},
    };


    /**
     * Same five-column layout as dataDOS, except that column 1 holds the integers 1000 to 1003
     * rather than a view id.
     */
    public static final int[][] dataMOD = {
            // Modes of Operation
            {R.string.de_sl, 1000, R.drawable.ic_default_white, R.color.colordefaultIcon, R.string.de_s},
            {R.string.pc_sl, 1001, R.drawable.ic_pc_white, R.color.mpc_color, R.string.pc_s},
            {R.string.ym_sl, 1002, R.drawable.ic_ym_white, R.color.mym_color, R.string.ym_s},
            {R.string.ex_sl, 1003, R.drawable.ic_default_white, R.color.mym_color, R.string.ex_s}
    };

    // other
    public static final String CHART_X_LABELS[] = {" 1", " 2", " 3", " 4", " 5", " 6", " 7", " 8", " 9", "10", "11", "NOON", " 1", " 2", " 3", " 4", " 5", " 6", " 7", " 8", " 9", "10", "11", ""};
    /**
     * Index 0 is a prompt entry, so a real country is at index 1 or higher.
     */
    public static final String COUNTRIES[] = {"SELECT", "CANADA", "MEXICO", "USA"};
    /**
     * This list includes Driving; DS_EDIT_ELD below leaves it out and has three entries.
     */
    public static final String[] DS_EDIT_AOBRD = {"Off Duty", "Sleeper Berth", "Driving", "ODND"};
    public static final String[] DS_EDIT_ELD = {"Off Duty", "Sleeper Berth", "ODND"};
    public static final String[] ARR_ADMIN_EDIT = {"id", "orgEventId", "eventId", "userId", "date", "eventType", "eventCode", "eventDateTime", "homeTerminal", "odometerReading", "eventComments", "eventLocation", "isNewLog", "isLocation", "isComments", "isOdometer", "isDutyStatus", "isSplitHours", "isMultipleEdit", "isDelete", "editedBy", "editedByRole", "editedAt", "approvedBy", "approvedAt", "activeStatus", "isOrgLog", "approvalStatus", "syncStatus"};

    /**
     * Non-final because initialize() overwrites it.
     */
    public static long CHECK_VIN_DATA_TIMEOUT = 1000;

    // volley request time constants
    public static final DefaultRetryPolicy defaultRetryPolicy = new DefaultRetryPolicy(30000, 1, 1f);
    /**
     * Zero retries, so the request gets a single 10 s attempt.
     */
    public static final DefaultRetryPolicy defaultRetryPolicy0 = new DefaultRetryPolicy(10000, 0, 1f);

    /**
     * Same values as defaultRetryPolicy; the 0 variant below drops the retry but keeps the 30 s
     * timeout.
     */
    public static final DefaultRetryPolicy submissionRetryPolicy = new DefaultRetryPolicy(30000, 1, 1f);
    public static final DefaultRetryPolicy submissionRetryPolicy0 = new DefaultRetryPolicy(30000, 0, 1f);

    // Code constants Data
    public static final int REQUEST_PERMISSIONS = 1;
    public static final int REQUEST_CAMERA_PERMISSION = 2;
    public static final int REQUEST_EXTERNAL_STORAGE_PERMISSION = 3;
    public static final int REQUEST_WRITE_PERMISSION = 786;
    public static final int REQUEST_BLUETOOTH_ENABLE = 101;
    public static final int REQUEST_ACTIVITY_RECOGNITION = 102;
    public static final int REQUEST_BACKGROUND_RECOGNITION = 103;
    public static final int REQUEST_ACTIVITY_RECOGNITION_AND_BACKGROUND_RECOGNITION = 104;
    public static final int REQUEST_LOCATION_ENABLE = 105;

    // Long constants Data
    public static final long ONE_KB = 1024; // 1024 = 1KB
    public static final long ONE_MB = 1024 * 1024; // 1024 * 1024 = 1MB
    /**
     * 1024 × 1024 × 1024 = 1,073,741,824 still fits in an int, so no L suffix is needed here.
     */
    public static final long ONE_GB = 1024 * 1024 * 1024; //1024 * 1024 * 1024 = 1GB;
    /**
     * The L suffix forces long arithmetic; 1024 to the fourth power exceeds the int range and
     * would wrap without it. The next line relies on the same suffix.
     */
    public static final long ONE_TB = 1024L * 1024 * 1024 * 1024; //1024 * 1024 * 1024 * 1024 = 1TB;
    public static final long ONE_ZB = 1024L * 1024 * 1024 * 1024 * 1024; //1024 * 1024 * 1024 * 1024 * 1024
    public static final long ONE_MINUTE = 1000 * 60; // 60*1000
    /**
     * 60,000 × 2 × 60 = 7,200,000 ms.
     */
    public static final long TWO_HOUR = ONE_MINUTE * 2 * 60; // (60 * 1000) * 60 * 2
    public static final long ONE_HOUR = ONE_MINUTE * 60;
    /**
     * 3,600,000 × 24 = 86,400,000 ms.
     */
    public static final long ONE_DAY = ONE_HOUR * 24; // (60 * 1000) * 60 * 24

    // Integer constants Data
    public static long IDLE_INTERVAL = FIVE_MINUTE; // 5 Minute
    public static long PROMPT_DIALOG = ONE_MINUTE; // 1 Minute
    public static long INTERMEDIATE_INTERVAL = ONE_HOUR; // 1 Hour
    public static long THREE_MINUTES = 3 * ONE_MINUTE; //Three Minute
    /**
     * Counted in seconds, unlike the millisecond values around it: 3600 s is one hour.
     */
    public static long POSITION_MALFUNCTION_TIMING = 3600; // 1 Hour -> 3600
    public static long POSITION_MALFUNCTION_REPEAT = ONE_DAY; // 24 Hours
    public static long DEFAULT_GPS_TRACK_INTERVAL = HALF_HOUR; // 30 Minute
    /**
     * 5 × 1000 = 5,000 ms.
     */
    public static long DEFAULT_UNINTERRUPTED_GPS_TRACK_INTERVAL = ONE_SECOND * 5; // 5 seconds
    public static int OFF_DUTY_DEFAULT = 0;

    // Permission constants Data
    public static String[] PERMISSIONS = {Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.INTERNET, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.EXPAND_STATUS_BAR};
    public static String[] BLE_PERMISSIONS_S = {Manifest.permission.INTERNET, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.EXPAND_STATUS_BAR, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};
    public static String[] BLE_PERMISSIONS_TIRAMISU = {Manifest.permission.INTERNET, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.EXPAND_STATUS_BAR, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.POST_NOTIFICATIONS};
    public static String[] BLE_PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    public static String[] PERMISSIONS_EXTERNAL_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static String PERMISSIONS_CAMERA = Manifest.permission.CAMERA;
    public static String PERMISSIONS_ACTIVITY_RECOGNITION = Manifest.permission.ACTIVITY_RECOGNITION;

    // String constants Data
    public static String LOG_TAG = Common.LOG_TAG;
    public static String[] days = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};

    // boolean constants Data
    public static boolean isOdoFormShown = false;

    // Time interval constant Data
    public static long DEFAULT_SCREEN_SAVER_INTERVAL = ONE_SECOND * 30; // 30 seconds
    public static long FIVE_MINUTES = FIVE_MINUTE;
    public static long THIRTY_MINUTES = HALF_HOUR;
    public static long SIXTY_MINUTES = ONE_HOUR;
    public static long TWO_HOURS = TWO_HOUR;
    public static long THREE_SECONDS = 3000;

    public static String phoneNumber = "5550100123";

    // var data
    public static JSONArray DEFAULT_INSTRUCTION;

    static {
        // The text is a JSON array of 15 strings: section headings ending in a colon, each
        // followed by bullet lines. A JSONException is only printed and never rethrown, so class
        // loading still completes.
        try {
            DEFAULT_INSTRUCTION = new JSONArray("[\n" +
                    "      \"At the start of the duty day:\",\n" +
                    "      \"• Connect PT30/sollaRia to Truck & Mobile app.\",\n" +
                    "      \"• Start Engine, change duty status.\",\n" +
                    "      \"During Driving:\",\n" +
                    "      \"• Keep the app on screensaver.\",\n" +
                    "      \"• Remain connected to the mobile app for hourly logs.\",\n" +
                    "      \"End of the duty day:\",\n" +
                    "      \"• Change duty status to Off Duty/SB\",\n" +
                    "      \"• Turn off the Engine\",\n" +
                    "      \"• Disconnect PT30/sollaRia from app & truck.\",\n" +
                    "      \"• Logout.\",\n" +
                    "      \"General:\",\n" +
                    "      \"• Logout daily.\",\n" +
                    "      \"• Keep the app updated.\",\n" +
                    "      \"• Make sure to log out before uninstalling the app.\"\n" +
                    "    ]");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Data from Modes
    public static int[][] imageResId = {
            {R.drawable.ic_home_bottom, R.string.menu_home},
            {R.drawable.ic_self_inspection, R.string.menu_self_ins},
            {R.drawable.ic_certify, R.string.menu_inspection},
            {R.drawable.ic_report_bottom, R.string.menu_report}
    };

    public static final int pendingCertifyImageId = R.drawable.ic_pending_certify;

    /**
     * Each row holds an icon view id, its drawable and a tip view id for one of four violation
     * kinds; violationLayoutIds below also has four entries.
     */
    public static int[][] imageViolationResId = {
            {R.id.violation_continuous_icon, R.drawable.violation_continuous, R.id.violation_continuous_tip},
            {R.id.violation_driving_icon, R.drawable.violation_driving, R.id.violation_driving_tip},
            {R.id.violation_duty_icon, R.drawable.violation_duty, R.id.violation_duty_tip},
            {R.id.violation_weekly_icon, R.drawable.violation_week, R.id.violation_weekly_tip}
    };

    public static int[] violationLayoutIds = {R.id.violation_details_layout_1, R.id.violation_details_layout_2, R.id.violation_details_layout_3, R.id.violation_details_layout_4};

    /**
     * Null until initialize() assigns it. It is a separate list from
     * Configurations.SHOW_EVENT_IN_REPORT.
     */
    public static ArrayList<String> SHOW_EVENT_IN_REPORT;

    /**
     * Package-private. Each call builds a fresh, mutable SHOW_EVENT_IN_REPORT with codes 1 to 9,
     * replacing any list from an earlier call.
     */
    static void initialize() {
        IDLE_INTERVAL = FIVE_MINUTE;
        PROMPT_DIALOG = ONE_MINUTE;
        INTERMEDIATE_INTERVAL = ONE_HOUR;
        POSITION_MALFUNCTION_TIMING = 3600;
        POSITION_MALFUNCTION_REPEAT = ONE_DAY;
        // Raises the timeout from its declared 1,000 ms to 30,000 ms.
        CHECK_VIN_DATA_TIMEOUT = 30 * ONE_SECOND;
        SHOW_EVENT_IN_REPORT = new ArrayList<>(Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9"));
    }

    // Compares two epoch-millisecond strings at minute precision
    public static boolean isTimeEqual(String orgTime, String changedTime) {
        // Long.parseLong throws NumberFormatException on null or non-numeric input, so callers
        // must pass digit strings. The pattern has no seconds field, so 12:00:10 and 12:00:50
        // compare equal, while 12:00:59 and 12:01:00 do not, even though they are one second
        // apart.
        return Calculation.longToDate(Long.parseLong(orgTime), "MM/dd/yy HH:mm")
                .equalsIgnoreCase(Calculation.longToDate(Long.parseLong(changedTime), "MM/dd/yy HH:mm"));
    }
}
