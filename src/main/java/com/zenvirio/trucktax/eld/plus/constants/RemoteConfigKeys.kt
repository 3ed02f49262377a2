/*
 * Gathers the string keys under which remote configuration values are read, as compile-time
 * constants in one singleton object, so every caller uses the same spelling of each key. The
 * values are only key names; the type each lookup returns and how it is parsed are decided where
 * the key is used.
 */
package com.zenvirio.trucktax.eld.plus.constants

object RemoteConfigKeys {

    const val USE_CHILD_ANNOTATION_FOR_HOS_CALCULATION = "use_child_annotation_for_hos_calculation"
    //For Forced Update
    const val SHOW_FORCE_UPDATE = "show_force_update"
    const val FORCE_UPDATE_APP_VERSION = "force_update_app_version"

    const val NEW_APP_AVAILABLE = "newAppAvailable"
    /**
     * Key strings mix snake_case and camelCase. Each must match its remote entry character for
     * character, so changing a string here makes that lookup miss its remote value while the code
     * still compiles.
     */
    const val Parent_Key = "remoteConfigSettings"
    const val Report_Alert_Key = "reportAlert"
    const val Array_Languages = "languages"
    const val Android_Key = "android"
    const val Toggle_Use_StoredValue = "useStoredValueForEventsProduction"
    const val Toggle_LanguageFeature = "languageSettingProduction"
    const val USER_MANUAL_URL = "userManualUrl"
    const val SCREEN_SAVER_INTERVAL_RC_KEY = "screensaver_timeinterval"
    const val SAFETY_EVENTS_SYNC_MIXPANEL = "safety_events_sync_mixpanel"
    const val SAFETY_EVENTS_TIMEINTERVAL = "safety_events_timeinterval"

    //For Fault Code
    const val FAULTCODE_VISIBILITY_RC_KEY = "fault_code_visibility"

    //ELD connection per duty status
    const val ELD_CONNECTION_DRIVING_RC_KEY = "eld_connection_driving"
    /**
     * There is one key per duty status, from driving through the default key below, so the ELD
     * connection setting can be read separately for each status.
     */
    const val ELD_CONNECTION_PC_RC_KEY = "eld_connection_pc"
    const val ELD_CONNECTION_YM_RC_KEY = "eld_connection_ym"
    const val ELD_CONNECTION_OFF_DUTY_RC_KEY = "eld_connection_offduty"
    const val ELD_CONNECTION_SB_RC_KEY = "eld_connection_sb"
    const val ELD_CONNECTION_DVIR_RC_KEY = "eld_connection_dvir"
    const val ELD_CONNECTION_BREAK_RC_KEY = "eld_connection_break"
    const val ELD_CONNECTION_ODND_RC_KEY = "eld_connection_odnd"
    const val ELD_CONNECTION_DEFAULT_RC_KEY = "eld_connection_default"

    //For Report Alert
    const val SHOW_REPORT_ALERT = "showReportAlert"
    const val SHOW_REPORT_ALERT_MSG = "reportAlertMsg"

    //Firmware versions to skip
    const val SKIP_FIRMWARE_VERSIONS = "skipFirmwareVersions"

    // For PT30 Default Vin
    const val PT30_DEFAULT_VIN = "pt30_default_vin"

    const val SHOW_ODOMETER_FIELD_ON_ODOMETER_SCREEN = "show_odometer_field_on_odometer_screen"

    const val NEW_APP_ID = "newAppIdAndroid"

    const val RUN_HOURLY_INTERMEDIATE_TIMER = "run_hourly_intermediate_timer"
    const val SEND_INTERMEDIATE_LOG_TO_MIXPANEL = "send_intermediate_log_to_mixpanel"
    const val SAFETY_EVENT_TRACKING_TOGGLE = "safety_event_tracking_toggle"

    const val ARRAY_INSTRUCTIONS = "instructions"


}
