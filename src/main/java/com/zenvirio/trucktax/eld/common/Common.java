/*
 * Holds process-wide static state (sync and log ids, per-category push flags and timestamps,
 * session booleans) together with shared helpers for the rest of the app: dialog and button
 * styling, theme attribute lookups, code-to-label tables for duty events and records, geocoded
 * address text, unit conversion and time-offset arithmetic. Static helpers take everything they
 * need as arguments, while the instance methods read the current activity, preferences and driver
 * details from the AppController passed to the two-argument constructor. Time helpers build on
 * Calculation's home-terminal offset and its separate offset, and unit helpers switch on
 * Configurations.MEASURE_TYPE, so Configurations must be initialized before those are called.
 */
package com.zenvirio.trucktax.eld.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.bean.enums.EventType;
import com.zenvirio.trucktax.eld.cloudMessage.MyFirebaseMessagingService;
import com.zenvirio.trucktax.eld.common.listener.DosTouchListener;
import com.zenvirio.trucktax.eld.customResources.chart.StyledChartPointSeries2;
import com.zenvirio.trucktax.eld.customResources.chart.StyledXyChartView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All calculations and commonly used method can be placed here
 *
 */
public class Common {

  public static String LOG_TAG = "-lELD-";
  /**
   * Both ids are mutable statics shared by the whole process and start at 0 until something
   * assigns them.
   */
  public static long currentSyncId = 0;
  public static long currentLogId = 0;

  /**
   * Declared without initializers, so each of these longs starts at 0 and is shared, like every
   * static here, across all Common instances.
   */
  public static long pushLastLoadSheetListLog
          ,pushLastAdminEditData
          ,pushLastAuditLog
          ,pushLastDvirData
          ,pushLastFleetData
          ,pushLastGPSTrackingLog
          ,pushLastUpdateEventLog
          ,pushLastEventLog
          ,pushLastShipperListLog
          ,pushLastViolationLog
          ,pushLastProActiveNotificationLog
          ,pushLastFuelPurchaseData
          ,pushLastOtherApi
          ,pushLastEditedEventLog
          ,pushLastDebugDataLog
          ,pushLastDeleteData
          ;
  /**
   * Paired by name with the pushLast fields above; all start at 0.
   */
  public static long pushedLoadSheetListLogTime
          ,pushedAdminEditTime
          ,pushedAuditLogTime
          ,pushedDvirDataLogTime
          ,pushedFleetDataLogTime
          ,pushedGPSTrackingLogTime
          ,pushedUpdateEventLogTime
          ,pushedEventLogTime
          ,pushedShipperListLogTime
          ,pushedViolationLogTime
          ,pushedProActiveNotificationLogTime
          ,pushedFuelPurchaseDataTime
          ,pushedEditedEventLogTime
          ,pushedDebugDataLogTime
          ,pushedDeleteDataTime
          ;
  /**
   * String flags rather than booleans, so callers compare against text; all but the GPS tracking
   * flag start as "true".
   */
  public static String pushLoadSheetListLog = "true"
          ,pushAdminEditData = "true"
          ,pushAuditLog = "true"
          ,pushDvirData = "true"
          ,pushFleetData = "true"
          ,pushUpdateEventLog = "true"
          ,pushEventLog = "true"
          ,pushShipperListLog = "true"
          ,pushViolationLog = "true"
          ,pushProActiveNotificationLog = "true"
          ,pushFuelPurchaseData = "true"
          ,pushOtherApi = "true"
          ,pushEditedEventLog = "true"
          ,pushDebugDataLog = "true"
          ,pushDeleteData = "true"
          ;
  /**
   * The only push flag that starts as "pending" instead of "true".
   */
  public static String pushGPSTrackingLog = "pending";

  public static String getGeoLocationData = "true";
  public static long getLastGeoLocationData, gottenGeoLocationDataTime;
  public static boolean isLogout = false;
  public static boolean isTripStarted = false;
  public static boolean isUser = true;
  public static boolean isUnidentified = true;
  public static boolean isUserComeAfterLogin = false;
  public static boolean isLoginFromServer = false;

  public static String LOAD_NUMBER="";
  /**
   * Set only by the two-argument constructor; with the no-argument constructor it stays null, and
   * the instance methods that read it (createPopLayout(type), hideNavBar, both formLoginJson
   * variants that take no uuid) then cannot reach an activity or preferences.
   */
  private AppController appController;


  public Common() {

  }

  /**
   * Initializes constants and configurations when requested
   *
   */
  public Common(AppController appController, boolean fromMainAct) {
    this.appController = appController;

    // Without the flag only the controller is stored, so Constants and Configurations keep
    // whatever state they already had.
    if (fromMainAct) {
      Constants.initialize();
      Configurations.initialize();
      // Assigned after both initialize calls, so whatever they set, Constants.LOG_TAG ends up
      // equal to Common.LOG_TAG.
      Constants.LOG_TAG=LOG_TAG;
    }
  }

  /**
   * To remove prefixes and succeeding double quotes
   */
  public static String trimQuotes(String str) {
    // Strips any run of leading and any run of trailing double quotes but keeps inner ones:
    // "\"\"ab\"c\"" becomes ab"c. Null and empty strings are returned unchanged, because
    // replaceAll would throw on null.
    return (TextUtils.isEmpty(str)) ? str : str.replaceAll("^\"*", "").replaceAll("\"*$", "");
  }

  /**
   * Hide keyboard based on the activity
   */
  public static void hideKeyboard(AppCompatActivity appCompatActivity) {

    try {
      InputMethodManager inputMethodManager = (InputMethodManager) appCompatActivity.getSystemService(
          Activity.INPUT_METHOD_SERVICE);
      // With no focused view there is no window token to hide from, so the call is skipped; a
      // NullPointerException on the way is logged rather than thrown.
      if (inputMethodManager != null && appCompatActivity.getCurrentFocus() != null) {
        inputMethodManager.hideSoftInputFromWindow(
            appCompatActivity.getCurrentFocus().getWindowToken(), 0);
      }
    } catch (NullPointerException e) {
      ErrorLog.mErrorLog(e);
    }
  }

  /**
   * Manages selection/deselection of buttons and their text color
   *
   * @param view       object of the view
   * @param selection  boolean value to determine if button is being selected or deselected
   */
  public static void setButtonSelection(Context context
      , View view, boolean selection) {
    // The view must be a TextView (or subclass) or the cast throws ClassCastException; selected
    // views take the buttonTextColor theme attribute and deselected ones textDefaultColor.
    if (view != null) {
      view.setSelected(selection);
      ((TextView) view).setTextColor(selection ?
          getColorFromAttr(context, R.attr.buttonTextColor) :
          getColorFromAttr(context, R.attr.textDefaultColor));
    }
  }


  /**
   * Same as setButtonSelection except that deselected text uses the popupStaticText theme colour.
   */
  public static void setButtonSelectionV2(Context context
      , View view, boolean selection) {
    if (view != null) {
      view.setSelected(selection);
      ((TextView) view).setTextColor(selection ?
          getColorFromAttr(context, R.attr.buttonTextColor) :
          getColorFromAttr(context, R.attr.popupStaticText));
    }
  }

  /**
   * The selected flag still changes, but the text colour is buttonTextColor in both states.
   */
  public static void setButtonSelectionDisabled(Context context
      , View view, boolean selection) {
    if (view != null) {
      view.setSelected(selection);
      ((TextView) view).setTextColor(getColorFromAttr(context, R.attr.buttonTextColor));
    }
  }


  /**
   * Returns the elements of array1 that equal some element of array2, keeping array1's order and
   * duplicates, or null when either list is null. Example: array1 [a, b, b, c], array2 [b, c, d]
   * gives differences [a] and then matched [b, b, c].
   */
  public ArrayList<Object> returnMatchedElements(ArrayList<Object> array1
      , ArrayList<Object> array2) {
    if (array1 != null && array2 != null) {
      // Copies are made so neither input list is modified by removeAll.
      ArrayList<Object> differences = new ArrayList<Object>(array1);
      differences.removeAll(array2);
      ArrayList<Object> matched = new ArrayList<Object>(array1);
      matched.removeAll(differences);
      return matched;
    } else {
      return null;
    }
  }

  /**
   * Creates a popup dialog on the current activity.
   */
  public Dialog createPopLayout(String type) {
    // Uses whichever activity the controller reports as current, so it must be called while an
    // activity is registered there.
    return createPopLayout(type, appController.getCurrentActivity());
  }

  /**
   * Generates custom popup dialogs that have a body and a header section
   * (with predefined formatting)
   *
   * @param type : "info" or "warning"
   * @return the generated Dialog object, which should be displayed by the caller
   */
  public Dialog createPopLayout(String type, AppCompatActivity activity) {

    // The dialog is returned unshown; the caller fills the header and body and calls show().
    Dialog pop = new Dialog(activity);
    pop.requestWindowFeature(Window.FEATURE_NO_TITLE);
    if (pop.getWindow() != null) {
      pop.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      // The same immersive flag set as hideNavBar, applied to the dialog's own window so opening
      // it does not bring the system bars back.
      pop.getWindow().getDecorView().setSystemUiVisibility(
          View.SYSTEM_UI_FLAG_LOW_PROFILE |
              View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
              View.SYSTEM_UI_FLAG_FULLSCREEN |
              View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
              View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
              View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
    pop.setContentView(R.layout.dialog_layout);

    ((TextView) pop.findViewById(com.eldmandate.eld.R.id.pop_header_text)).setText("");
    ((ViewGroup) pop.findViewById(com.eldmandate.eld.R.id.pop_body)).removeAllViews();

    // The type string is stored on the root layout's content description so later code can read
    // which style the dialog was built with.
    pop.findViewById(R.id.pop_layout).setContentDescription(type);
    // Both headers are hidden first so exactly one is visible for "info" or "warning", and none
    // for any other type.
    pop.findViewById(R.id.pop_header_info).setVisibility(View.GONE);
    pop.findViewById(R.id.pop_header_warning).setVisibility(View.GONE);

    // Matching is exact and case-sensitive, and a null type throws NullPointerException from the
    // string switch.
    switch (type) {

      case "info":
        pop.findViewById(R.id.pop_header_info).setVisibility(View.VISIBLE);
        pop.findViewById(R.id.pop_layout).setBackgroundResource(R.drawable.pop_border_info);
        pop.findViewById(R.id.pop_separator).setBackgroundColor(
            activity.getResources().getColor(R.color.colorPrimary));
        break;

      case "warning":
        pop.findViewById(R.id.pop_header_warning).setVisibility(View.VISIBLE);
        pop.findViewById(R.id.pop_layout).setBackgroundResource(R.drawable.pop_border_warning);
        pop.findViewById(R.id.pop_separator).setBackgroundColor(
            activity.getResources().getColor(R.color.colorPrimary));
        break;

      // Unknown types keep the layout's default background and show no header.
      default:
    }

    return pop;
  }

  /**
   * Method called to hide navigation bar when in immersive mode
   */
  public void hideNavBar() {
    // A NullPointerException, for example when no activity is current, is swallowed and the bars
    // stay as they are.
    try {
      appController.getCurrentActivity().getWindow().getDecorView().setSystemUiVisibility(
          View.SYSTEM_UI_FLAG_LOW_PROFILE |
          View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
          View.SYSTEM_UI_FLAG_FULLSCREEN |
          View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
          View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
          View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    } catch (NullPointerException npe) {
      // do nothing
    }
  }

  /**
   * Method used to generate <code>JSONObject</code> data that can be sent as parameter
   * to the HTTP connection agent in communication with ELD REST API
   *
   * @param uuid (device identifier)
   * @return formed JSONObject
   */
  public JSONObject formLoginJson(String userName, String uuid) {

    // Builds the login payload; if a put fails the JSONException is logged and the object is
    // returned holding only the keys added before the failure.
    JSONObject object = new JSONObject();

    try {
      // The key is userIp but its value is the device uuid passed in.
      object.put("userIp", uuid);
      object.put("userName", userName);
      object.put("timeZone", Constants.currentTimeZone);
      object.put("timeZoneName", Constants.currentTimeZoneId);
      // Sent as a single "latitude,longitude" string built from FusedLatLongConnect's last values.
      object.put("userLocation", FusedLatLongConnect.getLatitude()
          + "," + FusedLatLongConnect.getLongitude());

    } catch (JSONException e) {
      ErrorLog.mErrorLog(e);
    }
    return object;
  }

  /**
   * Overloading Method used to generate <code>JSONObject</code> data that can be sent as parameter
   * to the HTTP connection agent in communication with ELD REST API
   *
   * @return formed JSONObject
   */
  public JSONObject formLoginJson(String userName) {
    // Reads the uuid from preferences; if none is stored the payload carries an empty string.
    return formLoginJson(userName, appController.getPrefManager().get("uuid", ""));
  }

  /**
   * Overloading Method used to generate <code>JSONObject</code> data that can be sent as parameter
   * to the HTTP connection agent in communication with ELD REST API
   *
   * @return formed JSONObject
   */
  public JSONObject formLoginJsonWithForceLogin(String userName,Boolean forcedLogin) {
    // The same uuid fills userIp, deviceId and the tail of makeModel.
    String uuid = appController.getPrefManager().get("uuid", "");
    JSONObject object = new JSONObject();

    try {
      object.put("userIp", uuid);
      object.put("userName", userName);
      object.put("timeZone", Constants.currentTimeZone);
      object.put("timeZoneName", Constants.currentTimeZoneId);
      object.put("userLocation", FusedLatLongConnect.getLatitude()
          + "," + FusedLatLongConnect.getLongitude());

      object.put("appPlatform", "android");
      object.put("appVersion", DeviceDetails.getAppVersion());
      object.put("osVersion", Constants.osVersion);
      object.put("makeModel", Constants.modelAndMake+" Uuid: "+uuid);
      // With org.json, putting a null value removes the key, so a null forcedLogin leaves
      // forcedLogin out of the payload instead of sending false.
      object.put("forcedLogin", forcedLogin);
      object.put("deviceId", uuid);
      object.put("deviceFirebaseToken", MyFirebaseMessagingService.Companion.getToken());
      object.put("deviceFirebaseTokenExpiry", "");
    } catch (JSONException e) {
      ErrorLog.mErrorLog(e);
    }

    return object;
  }

  /**
   * @deprecated
   * @return an empty list
   */
  @Deprecated
  public ArrayList<Long> formGraphPoints(StyledXyChartView vChart,
      ArrayList<String> eventListObtained) {
    // Both arguments are ignored; each call returns a new empty list.
    ArrayList<Long> points = new ArrayList<>();
    return points;
  }

  /**
   * Obtains an event based on the type taken as parameter
   *
   * @param type
   * @param code(Integer or String) code
   * @return event obtained based on the parameters passed
   */
  public static String getEvent(String type, int code) {
    // The int overloads only convert to String and defer to getEvent(String, String).
    return getEvent(type, String.valueOf(code));
  }

  public static String getEvent(int type, String code) {
    return getEvent(String.valueOf(type), code);
  }

  public static String getEvent(int type, int code) {
    return getEvent(String.valueOf(type), String.valueOf(code));
  }

  public static String getEvent(String type, String code) {
    String event;
    // The lookup key is type and code concatenated, so type 1 with code 3 gives "13" and
    // "Driving"; any key not listed, including codes 15, 41 and 42 produced by
    // getEventTypeAndCode, maps to "-".
    switch (type + code) {

      case "11":
        event = "Off Duty";
        break;
      case "12":
        event = "SB";
        break;
      case "13":
        event = "Driving";
        break;
      case "14":
        event = "ODND";
        break;

      case "21":
        event = "Intermediate Conventional";
        break;
      case "22":
        event = "Intermediate Reduced";
        break;

      case "30":
        event = "Default";
        break;
      case "31":
        event = "Personal Use";
        break;
      case "32":
        event = "Yard Moves";
        break;

      case "51":
        event = "Driver Login";
        break;
      case "52":
        event = "Driver Logout";
        break;

      case "61":
        event = "EnginePowerUp Conventional";
        break;
      case "62":
        event = "EnginePowerUp Reduced";
        break;
      case "63":
        event = "EngineShutDown Conventional";
        break;
      case "64":
        event = "EngineShutDown Reduced";
        break;

      case "71":
        event = "Malfunction Logged";
        break;
      case "72":
        event = "Malfunction Cleared";
        break;
      case "73":
        event = "Diagnostic Logged";
        break;
      case "74":
        event = "Diagnostic Cleared";
        break;

      case "83":
        event = "Custom Event";
        break;
      case "91":
        event = "Relief from driving rules for state of emergency - 390.23";
        break;
      case "92":
        event = "2 Hour driving extension for adverse driving conditions - 395.1(b)(1)";
        break;
      case "93":
        event = "Relief from all driving uses for emergency conditions - 395.1(b)(2)";
        break;
      case "94":
        event = "30 minute break exemption for short-haul drivers(14 hour shift) - 395.1(e)(1)";
        break;
      case "95":
        event = "30 Minute in-attendance break for HazMat drivers - 395.1(q) - HazMat In-attendance break";
        break;
      case "96":
        event = "30 Minute Break Exemption for Oversize/Overweight Loads - 395.3(a)(3)(ii) - Oversize/Overweight loads";
        break;

      default:
        event = "-";
        break;
    }
    return event;
  }

  /**
   * @return the short name of the Event enum provided as input parameter
   */
  public static String getEventTypeAndCode(EventType eventType) {
    String eventCode;
    // Manual and automatic variants of a status share one code, for example OffDuty and
    // OffDutyAutomatic both give "11"; a null eventType throws NullPointerException from the
    // switch.
    switch (eventType) {

      case OffDutyAutomatic:
      case OffDuty:
        eventCode = "11";
        break;

      case SleeperBerthAutomatic:
      case SleeperBerth:
        eventCode = "12";
        break;

      case DrivingAutomatic:
      case Driving:
        eventCode = "13";
        break;

      case OdNotDrivingAutomatic:
      case OdNotDriving:
        eventCode = "14";
        break;

      // Waiting, and the certification codes 41 and 42 below, have no label in getEvent, which
      // shows them as "-".
      case Waiting:
        eventCode = "15";
        break;

      case SpUnidentified:
      case SpConventionalLocation:
        eventCode = "21";
        break;

      case SpReducedLocation:
        eventCode = "22";
        break;

      case Default:
      case DefaultAutomatic: eventCode = "30";
        break;

      case PersonalUse: eventCode = "31";
        break;

      case YardMoves:
        eventCode = "32";
        break;

      case DriverCertificationPending:
        eventCode = "41";
        break;
      case DriverCertificationResubmit:
        eventCode = "42";
        break;

      case Login:
      case LoginAutomatic:
        eventCode = "51";
        break;

      case Logout:
      case LogoutAutomatic:
        eventCode = "52";
        break;

      case PowerUpConventionalLocation:
        eventCode = "61";
        break;

      case PowerUpReducedLocation:
        eventCode = "62";
        break;

      case ShutDownConventionalLocation:
        eventCode = "63";
        break;

      case ShutDownReducedLocation:
        eventCode = "64";
        break;

      case MalfunctionLogged:
        eventCode = "71";
        break;

      case MalfunctionCleared:
        eventCode = "72";
        break;

      case DataDiagnosticLogged:
        eventCode = "73";
        break;

      case DataDiagnosticCleared:
        eventCode = "74";
        break;

      case MidNightLast:
      case MidNightFirst:
        eventCode = "83";
        break;

      // Any enum value not listed above falls back to "00", which getEvent also renders as "-".
      default: eventCode = "00";
    }

    return eventCode;
  }

  /**
   * Maps single-digit origin codes "1" to "5" to labels; anything else gives "-", and null throws
   * from the string switch.
   */
  public static String getRecordOrigin(String type) {
    String recordOrigin;

    switch (type) {
      case "1":
        recordOrigin = "Automatic";
        break;
      case "2":
        recordOrigin = "Manual";
        break;
      case "3":
        recordOrigin = "Edited";
        break;
      case "4":
        recordOrigin = "Unidentified";
        break;
      case "5":
        recordOrigin = "Annotated";
        break;
      default:
        recordOrigin = "-";
        break;
    }

    return recordOrigin;
  }

  /**
   * Instance method, unlike getRecordOrigin, though it uses no instance state; codes "1" to "4"
   * map to labels and anything else to "-".
   */
  public String getRecordStatus(String type) {
    String recordStatus;

    switch (type) {
      case "1":
        recordStatus = "Active";
        break;
      case "2":
        recordStatus = "Changed";
        break;
      case "3":
        recordStatus = "Change Requested";
        break;
      case "4":
        recordStatus = "Change Rejected";
        break;
      default:
        recordStatus = "-";
        break;
    }

    return recordStatus;
  }

  /**
   * Indexes the current thread's stack trace by depth counted from the top; a depth beyond the
   * stack length throws ArrayIndexOutOfBoundsException.
   */
  public static String getMethodName(final int depth) {
    final StackTraceElement[] ste = Thread.currentThread().getStackTrace();
    return ste[depth].getMethodName();
  }

  /**
   * Device clock plus the home-terminal offset Calculation derives from the controller.
   */
  public static long getCurrentHTTime(AppController appController) {
    return (Calendar.getInstance().getTimeInMillis() + Calculation.getHomeTerminalOffset(
        appController));
  }

  /**
   * Adds Calculation.getOffSet() on top of the home-terminal time, so the result equals the device
   * clock plus getCompleteOffSet.
   */
  public static long getCurrentTime(AppController appController) {
    return (getCurrentHTTime(appController) + Calculation.getOffSet());
  }

  public static long getCompleteOffSet(AppController appController) {
    return Calculation.getHomeTerminalOffset(appController) + Calculation.getOffSet();
  }

  /**
   * Floors a millisecond timestamp to the start of its day counted from the epoch: with 86,400,000
   * ms per day, 90,000,000 gives 1 whole day and returns 86,400,000. No time zone is applied here,
   * so callers pass values already shifted by the offsets above.
   */
  public static long getDayStartTime(long dateMN) {
    return ((int) (dateMN / (1000 * 3600 * 24))) * 24L * 3600 * 1000;
  }

  /**
   * The last millisecond of the same day: 86,400,000 maps to 172,799,999.
   */
  public static long getDayEndTime(long dateMx) {
    return getDayStartTime(dateMx) + (24 * 3600 * 1000) - 1;
  }

  /**
   * Reads state and city from the end of the geocoded address line. For "1 Main St, Springfield,
   * IL 62701, USA" the split gives four parts, state is part 2 trimmed to "IL 62701" and cut at
   * its last space to "IL", city is part 1 untrimmed, giving " Springfield, IL".
   */
  public static String getCityStateFromLocation(Context context, double latitude, double longitude) {

    String City = "";
    String State = "";

    // Null when geocoding fails, in which case both parts stay empty and the result is ", ".
    String[] addressArray = getLocationAddress(context, latitude, longitude);
    if (addressArray != null && addressArray.length > 2) {
      State = addressArray[addressArray.length - 2].trim();
    }
    // Drops the last space-separated word of the state part, such as a postal code.
    State = State.contains(" ") ? State.substring(0, State.lastIndexOf(" ")) : State;
    if (addressArray != null && addressArray.length > 3) {
      City = addressArray[addressArray.length - 3];
    }
    return City + ", " + State;
  }

  public static String[] getLocationAddress(Context context, double lat, double lng) {
    Geocoder geocoder = new Geocoder(context, Locale.getDefault());
    String[] addressInfo = null;
    try {
      // Asks for at most one result; an empty list makes get(0) throw, which the catch logs,
      // leaving the method to return null.
      List<Address> addressList = geocoder.getFromLocation(lat, lng, 1);
      // Only the first address line is used, split on commas with the spaces after each comma
      // kept.
      addressInfo = addressList.get(0).getAddressLine(0).split(",");
    } catch (Exception e) {
      ErrorLog.mErrorLog(e);
    }
    return addressInfo;
  }

  /**
   * Builds an address for the location description field, which accepts at most 60 characters.
   *
   * @return Full address upto 60 characters long
   */
  public static String getLocationAddressForLocDesc(Context context, double lat, double lng) {
    // Any exception, including an empty geocoder result, is logged and leaves locDesc as the empty
    // string.
    String locDesc = "";
    Geocoder geocoder = new Geocoder(context, Locale.getDefault());
    try {
      List<Address> addressList = geocoder.getFromLocation(lat, lng, 1);
      String addressInfo[] = addressList.get(0).getAddressLine(0).split(",");
      // Measures the bracketed Arrays.toString form, so brackets and the ", " separators count
      // towards the 60-character limit.
      if (Arrays.toString(addressInfo).length() > 60) {
        if (addressInfo[0] != null && addressList.get(0).getLocality() != null
            && addressList.get(0).getAdminArea() != null
            && addressList.get(0).getCountryCode() != null) {
          // When the line is too long and the structured fields exist, rebuilds a shorter
          // description from the first two comma parts plus locality, admin area and country code,
          // then cuts it to 60 characters.
          locDesc = addressInfo[0] + " " + addressInfo[1] + " " + addressList.get(0).getLocality()
              + " " + addressList.get(0).getAdminArea() + " "
              + addressList.get(0).getCountryCode();
          if (locDesc.length() > 60) {
            locDesc = locDesc.substring(0, 60);
          }
        } else {
          locDesc = Arrays.toString(addressInfo).replaceAll(",", "-").replaceAll("\\[", "")
              .replaceAll("]", "").substring(0, 60);
        }
      } else {
        // Short enough as is: commas become dashes and the brackets are removed, so "[A,  B]"
        // becomes "A-  B".
        locDesc = Arrays.toString(addressInfo).replaceAll(",", "-").replaceAll("\\[", "")
            .replaceAll("]", "");
      }
    } catch (Exception e) {
      ErrorLog.mErrorLog(e);
    }
    return locDesc;
  }

  /**
   * Returns a two-element list: index 0 is the rule number as an Integer and index 1 the rule id
   * string or null. "CA" gives 2 with ruleIdCanada, "MX" gives 3 with null, anything else gives 1
   * with ruleId; a null code throws from the switch.
   */
  public static ArrayList<Object> getRuleFromCountryCode(AppController appController,
      String countryCode) {

    int ruleNum = 0;

    String rule = null;

    try {
      // When getString throws, the catch runs before ruleNum is assigned, so a missing key yields
      // [0, null].
      switch (countryCode) {
        case "CA":
          rule = appController.getDriverDetails().getString("ruleIdCanada");
          ruleNum = 2;
          break;
        case "MX":
          ruleNum = 3;
          rule = null;
          break;
        default:
          rule = appController.getDriverDetails().getString("ruleId");
          ruleNum = 1;
          break;
      }
    } catch (JSONException e) {
      ErrorLog.mErrorLog(e);
    }

    ArrayList<Object> rules = new ArrayList<>();
    rules.add(ruleNum);
    rules.add(rule);
    return rules;
  }

  /**
   * Matches upper-case names only, so "Canada" or an empty name falls through to "US"; null throws
   * from the switch.
   */
  public static String getCountryCode(String countryName) {
    switch (countryName) {
      case "MEXICO":
        return "MX";
      case "CANADA":
        return "CA";
      default:
    }

    return "US";
  }


  /**
   * Resolves the attribute to a colour resource id and loads it, returning 0 when the theme does
   * not define the attribute.
   */
  public static int themeAttributeToColor(Context context, int attr) {
    TypedValue typedValue = new TypedValue();
    if (context.getTheme().resolveAttribute(attr, typedValue, true)) {
      return ContextCompat.getColor(context, typedValue.resourceId);
    }
    return 0;
  }

  /**
   * Returns the raw resolved data without checking the resolve result, which is the colour itself
   * when the attribute points directly at a colour value.
   */
  public static int getColorFromAttr(Context context, int attr) {
    TypedValue a = new TypedValue();
    context.getTheme().resolveAttribute(attr, a, true);
    return a.data;
  }

  /**
   * drawableColor is a theme attribute id resolved through getColorFromAttr, not a colour value; a
   * null item or icon leaves nothing changed.
   */
  public static void setMenuIconTint(Context context, MenuItem item, int drawableColor) {
    int color = getColorFromAttr(context, drawableColor);
    if (item != null) {
      Drawable drawable = item.getIcon();
      if (drawable != null) {
        Drawable wrapped = drawable;
        // mutate() gives this icon its own drawable state so the colour filter does not spread to
        // other users of the same resource.
        wrapped = wrapped.mutate();
        wrapped.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
      }
    }
  }

  /**
   * Resolves a drawable from the activity's theme by attribute id; the result may be null if the
   * attribute has no drawable.
   */
  public static Drawable getDrawableFromAttr(AppCompatActivity context, int attr) {
    int[] attrs = new int[]{attr};
    TypedArray ta = context.getTheme().obtainStyledAttributes(attrs);
    return ta.getDrawable(0);
  }

  /** Increments the pull count and records the date of the second pull */
  public static void updatePullCount(AppController appController) {
    // The counter is pre-incremented and then saved; going from 1 to 2 also stores the current
    // time as pullDate, and later increments leave that date alone.
    long pullCount = appController.getPrefManager().get("pullCount", 0L);
    appController.getPrefManager().update("pullCount", ++pullCount);
    if (pullCount == 2) {
      appController.getPrefManager().update("pullDate", System.currentTimeMillis());
    }
  }

  /**
   * Metric configuration returns the value unchanged; any other MEASURE_TYPE converts km/h to mph
   * through Calculation.
   */
  public static double imperialOrMetric(double SpeedInKph) {
    if (Configurations.MEASURE_TYPE.equalsIgnoreCase("metric")) {
      return SpeedInKph;
    }
    return Calculation.kphToMph(SpeedInKph);
  }

  /**
   * Formats after unit conversion using Format.defaultDecimal.
   */
  public static String imperialOrMetricFormatted(double SpeedInKph) {
    double unitConvertedSpeed = imperialOrMetric(SpeedInKph);
    return (Format.defaultDecimal.format(unitConvertedSpeed));
  }

  /**
   * Reorders a dash-separated mm-dd-yyyy string into yyyy-mm-dd; a string with a dash but fewer
   * than three parts throws ArrayIndexOutOfBoundsException, and null or dashless input is returned
   * as is.
   */
  public static String sqliteDateFormat(String date) {
    if (date != null && date.contains("-")) {
      String[] temp = date.split("-");
      date = temp[2] + "-" + temp[0] + "-" + temp[1];
    }
    return date;
  }

  /**
   * Inverse of sqliteDateFormat: yyyy-mm-dd becomes mm-dd-yyyy under the same input rules.
   */
  public static String reverseSqliteDateFormat(String date) {
    if (date != null && date.contains("-")) {
      String[] temp = date.split("-");
      date = temp[1] + "-" + temp[2] + "-" + temp[0];
    }
    return date;
  }

  /**
   * Removes at most one trailing comma, so "a,b,," becomes "a,b,".
   */
  public static String removeTrailingComma(String provDetList) {
    if (provDetList != null && provDetList.endsWith(",")) {
      provDetList = provDetList.substring(0, provDetList.length() - 1);
    }
    return provDetList;
  }

  /**
   * Removes at most one trailing "\n"; null is returned unchanged.
   */
  public static String removeTrailingNewLine(String provDetList) {
    if (provDetList != null && provDetList.endsWith("\n")) {
      provDetList = provDetList.substring(0, provDetList.length() - 1);
    }
    return provDetList;
  }

  public static boolean isTimestampToday(final long timeInMillis) {
    Calendar today = Calendar.getInstance();
    // Only "now" is shifted by Calculation.getOffSet(); the input timestamp is compared as given,
    // so callers pass a value in the same shifted frame, and both are read as calendar fields in
    // the device default zone.
    today.setTimeInMillis(System.currentTimeMillis() + Calculation.getOffSet());
    Calendar comaCal = Calendar.getInstance();
    comaCal.setTimeInMillis(timeInMillis);
    return today.get(Calendar.YEAR) == comaCal.get(Calendar.YEAR)
        && today.get(Calendar.MONTH) == comaCal.get(Calendar.MONTH)
        && today.get(Calendar.DAY_OF_MONTH) == comaCal.get(Calendar.DAY_OF_MONTH);
  }

  public static boolean isColumnExists(SQLiteDatabase db, String table, String columnToFind) {
    // Try-with-resources closes the cursor on the early return as well as at the end of the loop.
    try (Cursor cursor = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
      int nameColumnIndex = cursor.getColumnIndexOrThrow("name");
      while (cursor.moveToNext()) {
        String name = cursor.getString(nameColumnIndex);
        if (name.equals(columnToFind)) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Metric configuration returns the text unchanged; otherwise the value is treated as miles and
   * converted to kilometres, with non-numeric text counted as 0.
   */
  public static String getOdoMeter(String odoStr) {
    if (Configurations.MEASURE_TYPE.equalsIgnoreCase("metric")) {
      return odoStr;
    }

    double odo = Calculation.isDouble(odoStr) ? Double.parseDouble(odoStr) : 0;
    return String.valueOf(Calculation.mphToKph(odo));
  }

  /**
   * Reverse direction of getOdoMeter: in non-metric mode the stored kilometre value is shown in
   * miles, non-numeric text again counting as 0.
   */
  public static String showOdoMeter(String odoStr) {
    if (Configurations.MEASURE_TYPE.equalsIgnoreCase("metric")) {
      return odoStr;
    }

    double odo = Calculation.isDouble(odoStr) ? Double.parseDouble(odoStr) : 0;
    return String.valueOf(Calculation.kphToMph(odo));
  }

  /**
   * Appends "D0" to the driver's companyId, so "42" gives "42D0"; if companyId cannot be read the
   * result is just "D0".
   */
  public static String getUiDriverId(AppController appController) {
    String companyId = "D0";
    try {
      companyId = appController.getDriverDetails().getString("companyId") + "D" + 0;
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return companyId;
  }

  /**
   * Builds a per-user key such as "isBreak_7" for userId 7; if userId cannot be read it returns
   * the empty string.
   */
  public static String getIsBreak(AppController appController) {
    String isBreak = "";
    try {
      isBreak = "isBreak" + "_" + appController.getDriverDetails().getString("userId");
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return isBreak;
  }

  /**
   * True for two flag pairs in DosTouchListener: dutyStatusFlag 3 with modStatusFlag 2, or
   * dutyStatusFlag 0 with modStatusFlag 1.
   */
  public static Boolean isLastStatusYardPersonalUse() {
    return (DosTouchListener.dutyStatusFlag == 3 && DosTouchListener.modStatusFlag == 2)
        || (DosTouchListener.dutyStatusFlag == 0 && DosTouchListener.modStatusFlag == 1);
  }

  /**
   * Only the 3/2 pair selects R.string.ym_sl; every other state, including the 0/1 pair, gets
   * R.string.pc_sl.
   */
  public static String yardPersonalUseStatus(Activity applicationContext) {
    return ((DosTouchListener.dutyStatusFlag == 3 && DosTouchListener.modStatusFlag == 2)) ?
        applicationContext.getResources().getString(R.string.ym_sl) :
        applicationContext.getResources().getString(R.string.pc_sl);
  }

  /**
   * Parses MM/dd/yyyy in the default locale and compares it with the current moment minus one
   * calendar month; unparseable text returns false, and null throws.
   */
  public static boolean isDateWithinOneMonth(String inputDate) {
    // Define the date format
    SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");

    try {
      // Parse the input date
      Date inputDateObj = sdf.parse(inputDate);

      // Get the date 1 month ago from today
      Calendar calendar = Calendar.getInstance();
      calendar.add(Calendar.MONTH, -1);
      Date oneMonthAgo = calendar.getTime();

      // Check if input date is on or after the date one month ago
      return (inputDateObj.after(oneMonthAgo) || inputDateObj.equals(oneMonthAgo));

    } catch (ParseException e) {
      e.printStackTrace();
      return false;
    }
  }


  private void markEndOfViolation(StyledChartPointSeries2 seriesToPlotV,
      ArrayList<StyledChartPointSeries2> seriesToPlotVArray
      , long currentNodeTime) throws CloneNotSupportedException {
  }
}
