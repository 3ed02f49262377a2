/*
 * Shared string labels for app events such as login, device connection, form submission, duty
 * status changes and Bluetooth state, plus two integer codes for the choice made in the duty-off
 * logout prompt.
 */
package com.zenvirio.trucktax.eld.mixpanel;

public class MixpanelConstants {

    /**
     * These are compile-time constants, so Java inlines their text into the classes that use them,
     * and a changed value only reaches those classes once they are recompiled.
     */
    public static final String LOGIN_SUCCESSFULLY = "Login Successfully";
    public static final String LOGIN_FAILED = "Login Failed";
    public static final String APP_OPEN_DID_FINISH_LAUNCH_CALLED = "App Open Did Finish Launch Called";
    public static final String ROAD_SIDE_INSPECTION_SUBMITTED = "Road Side Inspection Submitted";
    /**
     * The recorded label is the string value, not the constant name, so anything that matches
     * events by text must use the value.
     */
    public static final String ODOMETER_FORM_SUBMIT_BUTTON_CLICK = "Odometer Form Value Updated Click";
    public static final String ELD_CONNECTED = "ELD Connected";
    public static final String ELD_DISCONNECTED = "ELD Disconnected";
    public static final String SYNC_SERVER = "Synced To Server";
    public static final String DVIR_FORM_CREATE = "DVIR Form Created";
    public static final String DVIR_FORM_UPDATE = "DVIR Form Updated";
    public static final String LOAD_SHEET_CREATION = "Load Sheet Created";
    public static final String LOAD_SHEET_UPDATED = "Load Sheet Updated";
    public static final String SELF_CERTIFICATION = "Self Certification";
    public static final String MANUAL_DUTY_STATUS_CHANGED = "Manual Duty Status Changed";
    public static final String DRIVER_BEHAVIOUR = "Driver Behaviour";
    public static final String AUTOMATIC_DUTY_STATUS_CHANGED = "Automatic Duty Status Changed";
    public static final String LOGOUT_CLICK = "Logout Click";
    public static final String DUTY_OFF_LOGOUT = "Duty Day Off Logout Popup Click";
    public static final String FMCSA_SUBMITTED = "FMCSA Submitted";
    public static final String FUEL_DATA = "Fuel Data";
    public static final String DUTY_CYCLE_CHANGED = "Duty Cycle Changed";
    public static final String INTERMEDIATE_TIMER_COUNTER = "Intermediate timer counter";
    public static final String SCREEN_ORIENTATION = "Screen Orientation";
    public static final String BLUETOOTH_STATUS = "Bluetooth Status";

    /**
     * The two prompt codes are distinct so that a caller can tell which option was picked by
     * comparing against them.
     */
    public static final int DUTY_OFF_LOGOUT_SELECTION = 1;
    public static final int DUTY_OFF_SKIP_SELECTION = 2;
}
