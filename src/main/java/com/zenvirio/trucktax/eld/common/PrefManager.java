/*
 * Reads and writes the app's settings in one private SharedPreferences file named by PREFS_NAME,
 * through typed get and update overloads keyed by the string constants declared here. Every write
 * uses apply, so it takes effect in memory at once and reaches disk in the background. Writing a
 * string under UUID or authToken also hands the value to HeaderInterceptor's setMAC or setAUTH.
 * Per-driver keys are built by appending the stored driver id to a base key, and a few helpers
 * wrap common reads with fixed defaults.
 */
package com.zenvirio.trucktax.eld.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenvirio.trucktax.eld.plus.legacyApi.HeaderInterceptor;

import java.util.Set;

public class PrefManager {
    /**
     * The context is used only to open the preferences file and is held for the object's lifetime.
     */
    private Context context;

    public static final String isDbMigratedForAnnotation = "IS_DB_MIGRATED_FOR_ANNOTATION";
    public static final String IS_BREAK = "isBreak";
    public static final String CO_DRIVER_RESET = "coDriverReset";
    public static final String TRACK_DURATION = "trackDuration";
    public static final String TRACK_SETTINGS = "trackSettings";
    public static final String AUTO_CONNECT = "autoConnect";
    public static final String CONNECTIVITY_USB = "connectivityUSB";
    public static final String UUID = "uuid";
    public static final String COUNTRY_CODE = "countryCode";
    public static final String COMPANY_ID = "companyId";
    public static final String SHOW_VIOLATION = "showViolation";
    public static final String CUSTOM_API = "customAPI";
    public static final String AUTO_IDLE = "autoIdle_";
    public static final String DEBUG_CACHE_RECORDS = "debugCacheRecords";
    public static final String REVERSE_CLOCK = "reverseClock";
    public static final String CACHE_RECORDS_TO_BE_DELETED = "cacheRecordsToBeDeleted";
    public static final String TEST_BORDER_CROSS = "testBorderCross";
    public static final String PREFERRED_ELD_TYPE = "preferredEld";
    public static final String PT30_DEFAULT_VIN = "PT30_DEFAULT_VIN";

    /**
     * Unlike the keys around it this one is not final, so it can be reassigned at runtime.
     */
    public static String OPEN_ON_RESTART = "openOnRestart";

    public static final String APP_VERSION = "appVersion";
    public static final String ELD_FIRMWARE = "eldFirmware";
    public static final String IS_FROM_LOGIN = "IS_FROM_LOGIN";
    public static final String TEST_BORDER_CROSS_INTERVAL = "testBorderCrossInterval";
    public static final String TEST_INTERMEDIATE = "testIntermediate";
    public static final String TEST_INTERMEDIATE_INTERVAL = "testIntermediateInterval";
    public static final String DRIVER_ID = "driver_id";
    public static final String ODOMETER_VALUE = "lastOdometer";
    public static final String ENGINE_HOURS = "lastVehicleHours";
    public static final String ENGINE_SPEED = "lastVehicleSpeed";
    public static final String UnidentifiedLogs_VALUE = "UnidentifiedCount";
    public static final String FAULT_CODE_LIST_COUNT = "0";
    public static final String AUTO_REMOVE_CODRIVER = "autoRemoveCoDriver";
    public static final String didWeUserLogout = "didWeUserLogout";
    public static final String VIN_TO_FLASH = "vinToFlash";
    public static final String PREF_FAULTCODE_VISIBLE = "fault_code_visibility";
    public static final String PREF_SCREEN_SAVER_INTERVAL = "screen_saver_interval";
    public static final String VIN = "vin";
    public static final String THEME = "theme";
    /**
     * Changing PREFS_NAME points every read and write at a different file, so previously saved
     * settings would no longer be found.
     */
    public static final String PREFS_NAME = "truck_tax_eld";

    //Preference Connection Status Types
    public static final String PREF_ELD_CONNECTION_DRIVING = "eld_connection_driving";
    public static final String PREF_ELD_CONNECTION_DEFAULT = "eld_connection_default";
    public static final String PREF_ELD_CONNECTION_SB = "eld_connection_sb";
    public static final String PREF_ELD_CONNECTION_PC = "eld_connection_pc";
    public static final String PREF_ELD_CONNECTION_ODND = "eld_connection_odnd";
    public static final String PREF_ELD_CONNECTION_YM = "eld_connection_ym";
    public static final String PREF_ELD_CONNECTION_DVIR = "eld_connection_dvir";
    public static final String PREF_ELD_CONNECTION_OFF_DUTY = "eld_connection_offduty";
    public static final String PREF_ELD_CONNECTION_BREAK = "eld_connection_break";
    public static final String USE_SAVED_VALUES ="USE_SAVED_VALUES";
    public static final String LAST_STORAGE_DIAGNOSIS_TIME_STAMP ="LAST_STORAGE_DIAGNOSIS_TIME_STAMP";

    public static final String LATITUDE = "LATITUDE";
    public static final String LONGITUDE = "LONGITUDE";

    public static final String SHOW_EVENTS_IN_LOG_REPORT = "showEventsInLogReport";
    public static final String DELETE_EXISTING_CACHE_RECORDS = "deleteExistingCacheRecords";
    public static final String USER_ID = "user_id";
    public static final String RUN_HOURLY_INTERMEDIATE_TIMER = "RUN_HOURLY_INTERMEDIATE_TIMER";
    public static final String SEND_INTERMEDIATE_LOG_TO_MIXPANEL = "send_intermediate_log_to_mixpanel";
    /**
     * This key ends with a space, as do several below. Saved values are found only under that
     * exact text, so trimming the key would lose them.
     */
    public static final String IS_LOCATION_SHOWING = "IS_LOCATION_SHOWING ";
    public static final String FIRMWARE_TIMESTAMP = "FIRMWARE_TIMESTAMP ";
    public static final String LAST_CONNECTION_TIME_STAMP = "LAST_CONNECTION_TIME_STAMP";
    public static final String ARRAY_INSTRUCTIONS = "ARRAY_INSTRUCTIONS ";
    public static final String IS_EVENT_LOGIN = "IsEventLoggedIn";

    public static final String IS_MIGRATED = "IS_MIGRATED";

    public static final String LANGUAGE_OPTION = "LANGUAGE_OPTION ";

    public static final String FORCE_UPDATE_APP_VERSION = "FORCE_UPDATE_APP_VERSION ";
    public static final String SHOW_FORCE_UPDATE = "SHOW_FORCE_UPDATE ";
    public static final String USER_MANUAL_URL = "USER_MANUAL_URL";

    public static final String SHOW_ODOMETER_FIELD_ON_ODOMETER_SCREEN = "SHOW_ODOMETER_FIELD_ON_ODOMETER_SCREEN ";
    public static final String LOCKED_SCREEN = "lockedScreen";

    public static final String SHOW_REPORT_ALERT = "SHOW_REPORT_ALERT";

    public static final String SHOW_REPORT_ALERT_MSG = "SHOW_REPORT_ALERT_MSG";

    public static final String NEW_APP_AVAILABLE = "NEW_APP_AVAILABLE";

    public static final String NEW_APP_ID = "NEW_APP_ID";

    public static final String USE_CHILD_ANNOTATION_FOR_HOS_CALCULATION = "USE_CHILD_ANNOTATION_FOR_HOS_CALCULATION";

    public static final String SAFETY_EVENT_TRACKING_TOGGLE = "SAFETY_EVENT_TRACKING_TOGGLE";

    public static final String SAFETY_EVENTS_TIMEINTERVAL = "SAFETY_EVENTS_TIMEINTERVAL";

    public static final String LAST_DRIVER_SAFETY_EVENT_SAVED = "LAST_DRIVER_SAFETY_EVENT_SAVED";

    public static final String LAST_FUEL_SAFETY_EVENT_SAVED = "LAST_FUEL_SAFETY_EVENT_SAVED";

    public static final String LAST_ILLEGAL_ODOMETER_VALUE_SAVED = "LAST_ILLEGAL_ODOMETER_VALUE_SAVED";

    public static final String LAST_ILLEGAL_ENGINE_HOURS_VALUE_SAVED = "LAST_ILLEGAL_ENGINE_HOURS_VALUE_SAVED";

    public static final String SAFETY_EVENTS_SYNC_MIXPANEL = "SAFETY_EVENTS_SYNC_MIXPANEL";

    public static final String UPDATE_EVENT_ERROR_160 = "updateEventError160";

    public static final String SKIP_FIRMWARE_VERSION = "skipFirmwareVersion";

    public static final String USER_LOGOUT_SKIP_COUNT = "USER_LOGOUT_SKIP_COUNT";

    public static final String SCREEN_SAVER_MODE = "SCREEN_SAVER_MODE";

    public static final String MIGRATED_LCT_JUNE23 = "MigratedLCTJune2023";

    public static final String SELECTED_LANGUAGE = "SELECTED_LANGUAGE";

    public static final String SSID = "ssid";

    public static final String SSID2 = "ssid2";

    public static final String SHOW_SPEED_BUBBLE = "showSpeedBubble";

    public static final String SHOW_V2_IN_HOME = "showV2InHome";

    public static final String MID_NIGHT_CAPTURE_DOS = "midNightCaptureDos";


    public enum LockScreenId {
        NULL, LOG_REPORT
    }


    public PrefManager(Context context) {
        this.context = context;
    }

    /**
     * PRIVATE_MODE 0 is Context.MODE_PRIVATE. Each call asks the context again, and Android
     * returns the same cached instance for the same name, so callers may call this freely.
     */
    public SharedPreferences get() {
        int PRIVATE_MODE = 0;
        return context.getSharedPreferences(PREFS_NAME, PRIVATE_MODE);
    }

    public void remove(String key) {
        get().edit().remove(key).apply();
    }

    /**
     * Reports a stored entry of any type, so it is true even for a stored boolean false or an
     * empty string.
     */
    public boolean has(String key) {
        return get().contains(key);
    }

    /**
     * Throws ClassCastException if the key holds a non-string value; unlike the long getter below,
     * it has no fallback.
     */
    public String get(String key, String defValue) {
        return get().getString(key, defValue);
    }

    /**
     * The HeaderInterceptor calls run before the write and receive the same value that is then
     * stored; any other key is only stored.
     */
    public void update(String key, String value) {
        if (key.equals(UUID)) {
            HeaderInterceptor.setMAC(value);
        }
        if (key.equals("authToken")) {
            HeaderInterceptor.setAUTH(value);
        }
        get().edit().putString(key, value).apply();
    }

    public boolean get(String key, boolean defValue) {
        return get().getBoolean(key, defValue);
    }

    public void update(String key, boolean value) {
        get().edit().putBoolean(key, value).apply();
    }

    /**
     * A value saved as int makes getLong throw ClassCastException. The fallback then reads it as
     * int, narrowing the default through parseInt, so a stored int 7 returns 7. A default outside
     * int range makes parseInt throw in that fallback.
     */
    public long get(String key, long defValue) {
        try {
            return get().getLong(key, defValue);
        } catch (ClassCastException ex) {
            return get().getInt(key, Integer.parseInt(String.valueOf(defValue)));
        }
    }

    public void update(String key, long value) {
        get().edit().putLong(key, value).apply();
    }

    public float get(String key, float defValue) {
        return get().getFloat(key, defValue);
    }

    public void update(String key, float value) {
        get().edit().putFloat(key, value).apply();
    }


    /**
     * Appends the saved driver id after an underscore, so driver id 42 gives lastOdometer_42. With
     * no driver id saved the key is lastOdometer_, which every driver-less read shares. The next
     * four methods build their keys the same way.
     */
    public String getOdometerKeyWithDriverId() {
        return ODOMETER_VALUE + "_" + get(DRIVER_ID, "");
    }

    public String getEngineHoursKeyWithDriverId() {
        return ENGINE_HOURS + "_" + get(DRIVER_ID, "");
    }

    public String getSpeedKeyWithDriverId() {
        return ENGINE_SPEED + "_" + get(DRIVER_ID, "");
    }

    public String getLatitudeKeyWithDriverId() {
        return LATITUDE + "_" + get(DRIVER_ID, "");
    }

    public String getLongitudeKeyWithDriverId() {
        return LONGITUDE + "_" + get(DRIVER_ID, "");
    }

    /**
     * Returns 0 when no user id is stored, and through the long getter also accepts an id saved as
     * int.
     */
    public long getUserId() {
        return get(USER_ID, (long) 0);
    }

    public long getCompanyId() {
        return get(COMPANY_ID, (long) 0);
    }


    public void setScreenSaverMode(boolean boolVal) {
        update(SCREEN_SAVER_MODE, boolVal);
    }

    public boolean isScreenSaverMode() {
        // Screen-saver mode counts as on until something stores false.
        return get(SCREEN_SAVER_MODE, Boolean.TRUE);
    }

    /**
     * Stores the set under whatever key the caller gives, not only SKIP_FIRMWARE_VERSION. The
     * paired getter returns defValue when the key is absent.
     */
    public void updateSkipFirmwareVersions(String key, Set<String> value) {
        SharedPreferences.Editor editor = get().edit();
        editor.putStringSet(key, value);
        editor.apply();
    }

    public Set<String> getSkipFirmwareVersions(String key, Set<String> defValue) {
        return get().getStringSet(key, defValue);
    }

    /**
     * Returns the key string UnidentifiedCount itself; no stored value is read.
     */
    public String getUnidentifiedCount() {
        return UnidentifiedLogs_VALUE;
    }
}
