/*
 * Assembles one log event at a time from driver details, OBD stream values and a location, and
 * hands it to EventDbHandler for insertion. Callers first pass an EventType to setOtherReadings.
 * That fills a JSON reading with ids from DbHelper.getEventIds and a snapshot of OBD controller
 * values, and keeps it as the pending reading. initEventEds then runs captureReadings on that
 * pending reading, which copies everything into this object's fields, and inserts the object.
 * captureReadings takes its location from the stream, from FusedLatLongConnect or from a
 * one-letter placeholder, and for event types 1 and 3 marks missing engine readings on the
 * instance's DiagnosticEvents. checkEngineUpOrShutDownEntry runs the same two steps by itself when
 * the RPM disagrees with the last recorded shutdown status, and the static vin, ssid, version and
 * vehicleMiles are shared by every instance.
 */
package com.zenvirio.trucktax.eld.bean;

import android.util.Log;

import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.activity.DashboardActivity;
import com.zenvirio.trucktax.eld.bean.enums.EventType;
import com.zenvirio.trucktax.eld.common.Calculation;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.Configurations;
import com.zenvirio.trucktax.eld.common.Constants;
import com.zenvirio.trucktax.eld.common.DiagnosticEvents;
import com.zenvirio.trucktax.eld.common.ErrorLog;
import com.zenvirio.trucktax.eld.common.FusedLatLongConnect;
import com.zenvirio.trucktax.eld.common.listener.DosTouchListener;
import com.zenvirio.trucktax.eld.db.gnis.handler.GNISDbHandler;
import com.zenvirio.trucktax.eld.db.loadSheet.table.LoadSheet;
import com.zenvirio.trucktax.eld.dbHelper.DbHelper;
import com.zenvirio.trucktax.eld.dbHelper.EventDbHandler;
import com.zenvirio.trucktax.eld.mixpanel.MixpanelEvents;
import com.zenvirio.trucktax.eld.obd.OBDController;
import com.zenvirio.trucktax.eld.obd.StreamData;
import com.zenvirio.trucktax.violation.db.Rule;

import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each field keeps whatever the last capture or setter wrote, and nothing clears the fields
 * between events. A value that one captureReadings call does not reach, for example after a
 * JSONException, still holds the previous event's value when the record is inserted. Every method
 * apart from the plain getters and setters dereferences appController, so the object expects the
 * non-null controller the constructor was given.
 */
public class StEventDutyStatusEds {

    /**
     * Event time in milliseconds as set by captureReadings: the reading's eventDateTime key if
     * present, otherwise the stream's UTC time when caching, otherwise the current clock.
     */
    private long eventDateTime;
    /**
     * eventDateTime plus the offset from Calculation.getHomeTerminalOffset; both are added as
     * milliseconds, so an offset of -3600000 puts this value one hour before eventDateTime.
     */
    private long homeTerminalTime;
    /**
     * Copied from the reading's edsEventType key and defaults to 0. The values 1 and 3 switch on
     * the missing-data check in captureReadings and the intermediate reset in initEventEds.
     */
    private int eventType;
    private int eventCode;
    private String modifiedAt;
    /**
     * Seeded from malFuncCounter at the start of a capture, then replaced by the reading's
     * malFuncIndicator key, which counts as false when absent.
     */
    private boolean malFuncIndicator = false;
    /**
     * Seeded from ddeIndicatorCounter and then replaced by the reading's ddeIndicator key. It is
     * forced true afterwards whenever the counter is positive on a live capture.
     */
    private boolean ddeIndicator = false;
    private String malFunctionDiagnoseStat;
    /**
     * Load id of the started trip as text, or "0" when no trip is started; a cached capture leaves
     * it unchanged.
     */
    private String shippingNumber;
    private String modifiedBy;
    private long recordOrigin;
    private long recordStatus;
    /**
     * Taken from the reading's edsEventSeqId key, or "0" when absent.
     */
    private String eventReSequenceId;
    private String checkSumValue;
    private String createdAt;
    /**
     * Set to 0 on every capture.
     */
    private long eventSeqId;
    private String locationDescription;
    private String geoLocation;
    private boolean activeStatus;
    private String vehicleHours;
    /**
     * Wall-clock seconds since the epoch at capture time, not a value read from the engine.
     */
    private long engineTime;
    private String createdBy;
    private String vehicleSpeed;
    private String distanceCoordinates;
    private int companyId;
    private String latitude;
    private String longitude;
    private String user;
    private String eventComments;
    private String time;
    private String date;
    private String accumulatedEngineHours;
    private String accumulatedEngineMiles;
    /**
     * Starts at 0 and becomes 1 in the constructor when a controller is given. Any nonzero value
     * makes captureReadings start with malFuncIndicator true.
     */
    private int malFuncCounter = 0;
    /**
     * Number of missing engine readings found by the last missing-data check. It is reset only
     * when that check runs, so its value carries over into later captures.
     */
    private int ddeIndicatorCounter = 0;
    private String certificationDate;
    private String distance;
    /**
     * Created once per instance. captureReadings sets its engineStat, motionStat, vehicleMiles,
     * engineHours, checkEngSync and malFuncDesc fields.
     */
    private DiagnosticEvents diagnose;
    /**
     * Written only by setOdometerReading from a non-empty odometerReading key. Otherwise it keeps
     * its last value, which is null before the first such key.
     */
    private String odometerReading;
    private AppController appController;
    /**
     * Used for the malfunction and shutdown-status lookups; initEventEds creates its own handler
     * for the insert itself.
     */
    private EventDbHandler eventDbHandler;
    /**
     * Pending reading stored by setOtherReadings and consumed by initEventEds; it is null until
     * the first reading without the unidentified key has been set.
     */
    private JSONObject readingDetails;
    /**
     * This field, timeStampUtc and eventSource default to -1. In this class they are touched only
     * through their accessors and toString.
     */
    private Integer sequenceNumber = -1;
    private Long timeStampUtc = -1L;
    private Integer eventSource = -1;
    private Integer annotateStatus = 0;
    /**
     * Static, so all instances share it. It holds the firmware text from the last capture with " -
     * 32" appended.
     */
    public static String version;
    /**
     * Static and recomputed on every getVehicleMiles call.
     */
    public static String vehicleMiles;
    /**
     * When true, captureReadings takes the stream's own UTC time, and uses its coordinates even
     * while not streaming. It also skips the trip, missing-data and user-reload steps.
     */
    protected boolean cacheData = false;
    /**
     * Static; holds the SSID from the last capture, or an empty string when the stream has none.
     */
    public static String ssid="";
    /**
     * Static VIN shared by all instances and stored with a leading "-". It starts empty so that
     * the constructor or captureReadings can fill it.
     */
    public static String vin = "";

    /**
     * Builds the per-instance helpers and loads the driver identity. With a null controller
     * nothing is initialised, and the object cannot capture events.
     */
    public StEventDutyStatusEds(AppController appController) {
        Log.i(Common.LOG_TAG, "StEventDutyStatusEds - start eld object");

        if (appController != null) {
            this.appController = appController;
            diagnose = new DiagnosticEvents(appController);
            eventDbHandler = new EventDbHandler(appController);

            userReading();
            // Fills the shared VIN only while it is still empty and an ELD connection exists, so
            // later instances keep the first VIN found. A fleet VIN "1ABC" is stored as "-1ABC",
            // one already starting with "-" is stored unchanged, and a null or empty value is
            // stored as it is.
            if((StEventDutyStatusEds.vin == null || StEventDutyStatusEds.vin.isEmpty())
                    && appController.getObdController() != null
                    && appController.getObdController().getEldConnection() != null){
                String vin = appController.getObdController().getEldConnection().getFleetId().getVin();
                if(vin != null && !vin.isEmpty() && !vin.startsWith("-"))
                    vin = "-" + vin;
                StEventDutyStatusEds.vin = vin;
            }

            // Raises the counter from 0 to 1, the value captureReadings reads to seed
            // malFuncIndicator.
            malFuncCounter++;

        }

    }

    /**
     * Fills companyId, user, createdBy and modifiedBy from the controller's driver details, and
     * changes nothing when there are no details.
     */
    private void userReading() {
        JSONObject readUser = appController.getDriverDetails();

        if (readUser != null) {
            Log.i(Common.LOG_TAG, "User Reading: " + readUser.toString());
            try {
                // The defaults differ: user falls back to an empty string, while createdBy and
                // modifiedBy fall back to "anonymous".
                companyId = readUser.has("companyId") ? readUser.getInt("companyId") : 0;
                user = readUser.has("loginId") ? readUser.getString("loginId") : "";
                createdBy = readUser.has("loginId") ? readUser.getString("loginId") : "anonymous";
                modifiedBy = readUser.has("loginId") ? readUser.getString("loginId") : "anonymous";

                //Check exemption status
                Rule rule = null;
                if (appController.getVc() != null) {
                    rule = appController.getVc().getRule();
                }

                // With a positive exempt continuous hours value on the rule, all three identity
                // fields become the company id followed by "D0". For example, companyId 42 gives
                // "42D0", and a missing company id gives "0D0".
                if (rule != null && rule.getExcemptContinuousHours() > 0) {
                    user = readUser.has("companyId") ? (readUser.getString("companyId") + "D0")
                            : ("0" + "D0");
                    createdBy = user;
                    modifiedBy = user;
                } else {
                    Log.d(Common.LOG_TAG, "exempt_continuous_hours: False");
                    user = readUser.has("loginId") ? readUser.getString("loginId") : "";
                    createdBy = readUser.has("loginId") ? readUser.getString("loginId") : "anonymous";
                    modifiedBy = readUser.has("loginId") ? readUser.getString("loginId") : "anonymous";
                }
            } catch (JSONException e) {
                ErrorLog.mErrorLog(e);
            }
        }

    }

    /**
     * Copies one reading plus the stream, location and driver data into this object's fields.
     * otherReading must be non-null because has() is called on it. A null streamData makes the
     * method use the controller's current stream bean.
     */
    protected void captureReadings(JSONObject otherReading, StreamData streamData) {

        // These counter-based values come first; inside the try below, the reading's own indicator
        // keys replace them.
        ddeIndicator = ddeIndicatorCounter != 0;
        malFuncIndicator = malFuncCounter != 0;
        // The pattern "###.##" rounds to at most two decimals without grouping, so 1234.567
        // becomes "1234.57" and 5.0 becomes "5". The decimal separator follows the default locale.
        DecimalFormat df = new DecimalFormat("###.##");
        activeStatus = true;

        StreamData streamBean = streamData;
        if (streamBean == null) {
            // Without an explicit stream, the shared VIN is not refreshed here.
            streamBean = appController.getObdController().getStreamBean();
        } else {
            // An explicitly passed stream refreshes the shared VIN, but only when the stored one
            // is empty or shorter than 17 characters. The OBD VIN gets a "-" prefix unless it
            // already has one.
            if(StEventDutyStatusEds.vin == null || StEventDutyStatusEds.vin.isEmpty() || StEventDutyStatusEds.vin.length() < 17) {
                String obdVin = appController.getObdController().getVin();
                if(obdVin.startsWith("-"))
                    StEventDutyStatusEds.vin = obdVin;
                else
                    StEventDutyStatusEds.vin = "-"+obdVin;
            }
        }
        // A null SSID becomes an empty string.
        ssid =  streamBean.getSsid() == null ? "" : streamBean.getSsid();
        version = streamBean.getFirmware() + " - 32";
        vehicleSpeed = String.valueOf(streamBean.getSpeed());
        // Engine hours, trip time and trip distance are all formatted with the pattern above.
        vehicleHours = df.format(streamBean.getEngineHours());
        accumulatedEngineHours = df.format(streamBean.getTripTime());
        accumulatedEngineMiles = df.format(streamBean.getTripDistance());
        engineTime = System.currentTimeMillis() / 1000;

        // Location precedence: the stream's coordinates when streaming or caching and both are
        // present and not "-". Failing that, FusedLatLongConnect's coordinates. Otherwise a
        // one-letter placeholder.
        if ((appController.getObdController().getStreaming() || cacheData) &&
        		streamBean.getLatitude() != null && !streamBean.getLatitude().isEmpty() && !streamBean.getLatitude().equals("-") &&
        		streamBean.getLongitude() != null && !streamBean.getLongitude().isEmpty() && !streamBean.getLongitude().equals("-")) {
            latitude = streamBean.getLatitude();
            longitude = streamBean.getLongitude();
        }
        else{
        	if(FusedLatLongConnect.isLocationAvailable() && !FusedLatLongConnect.getLatitude().equals("-") && !FusedLatLongConnect.getLongitude().equals("-")){
        		latitude = FusedLatLongConnect.getLatitude();
				longitude = FusedLatLongConnect.getLongitude();
        	} else if(!cacheData) {
        		// Reads the time of the last malfunction logged with code "L", and computes the
        		// start of the repeat window that ends now.
        		long lastRecordTimeStamp = eventDbHandler.getLastMalfunctionLogged(true, "L");
				long posMalfunctionTimeStamp = System.currentTimeMillis() - Constants.POSITION_MALFUNCTION_REPEAT;

				// Placeholder choice: "M" when the reading brings its own location description,
				// "X" when that malfunction is older than the window, otherwise "E". For example,
				// with a one-hour window and the last such record two hours old, both coordinates
				// become "X".
				if (otherReading.has("locationDescription"))
					latitude = longitude = "M";
				else if (lastRecordTimeStamp < posMalfunctionTimeStamp)
					latitude = longitude = "X";
				else
					latitude = longitude = "E";
        	} else {
                // A cached capture with no usable stream or fused coordinates always gets "X".
                latitude = longitude = "X";
            }


        }
        try {

            // This is the fallback event time, used only when the reading carries no eventDateTime
            // key.
            long eventDateTimeInMillis = (cacheData) ? streamBean.getUtcDateTime() : Calendar.getInstance().getTimeInMillis();

			eventSeqId = 0;
            // Numeric fields default to 0 when their key is absent; the text fields default to ""
            // or "0".
            recordStatus = otherReading.has("recordStatus") ? otherReading.getLong("recordStatus") : 0;
            recordOrigin = otherReading.has("recordOrigin") ? otherReading.getLong("recordOrigin") : 0;
            eventType = otherReading.has("edsEventType") ? otherReading.getInt("edsEventType") : 0;
            eventCode = otherReading.has("eventCode") ? otherReading.getInt("eventCode") : 0;

            // A missing key counts as false, so these lines overwrite the counter-based values set
            // at the top.
            malFuncIndicator = otherReading.has("malFuncIndicator") && otherReading.getBoolean("malFuncIndicator");
            malFunctionDiagnoseStat = otherReading.has("malFunctionDiagnoseStat") ? otherReading.getString("malFunctionDiagnoseStat") : "";
            ddeIndicator = otherReading.has("ddeIndicator") && otherReading.getBoolean("ddeIndicator");
            String eventSequenceId = otherReading.has("edsEventSeqId") ? otherReading.getString("edsEventSeqId") : "0";
            eventReSequenceId = eventSequenceId;
            // The chosen timestamp feeds eventDateTime, homeTerminalTime, createdAt, modifiedAt
            // and the default certificationDate, so all of them agree.
            long eventTimeStamp = otherReading.has("eventDateTime") ? otherReading.getLong("eventDateTime") : eventDateTimeInMillis;
            setEventDateTime(eventTimeStamp);
            setHomeTerminalTime(Calculation.getHomeTerminalOffset(appController, eventTimeStamp) + eventTimeStamp);

            eventComments = otherReading.has("eventComments") ?otherReading.getString("eventComments") :  "";
            // getLocationDesc reads the latitude and longitude chosen above, so this line must
            // stay after the location block. A placeholder letter produces an empty description.
            locationDescription = otherReading.has("locationDescription") ? otherReading.getString("locationDescription") : getLocationDesc();
            checkSumValue = otherReading.has("checkSumValue") ? otherReading.getString("checkSumValue") : "";

            // The trip, missing-data and user steps run only for live captures, not for cached
            // ones.
            if (!cacheData) {
                LoadSheet loadSheet = appController.getLoadSheetHandler().getStartedTrip();

                // For example, load id 1234 gives "1234", and no started trip gives "0".
                shippingNumber = String.valueOf(loadSheet != null ? loadSheet.getLoadId() : 0L);
                // Missing driver details or a missing exemptStatus key give an empty string, and
                // that skips the missing-data check below.
                String exemptStat = (appController.getDriverDetails() != null &&
                        appController.getDriverDetails().has("exemptStatus")) ?
                        appController.getDriverDetails().getString("exemptStatus") : "";
                Log.d("Exempt Stat", exemptStat);


                // missing data diagnosis checking for event types 1 and 3
                if (eventType == 1 || eventType == 3) {
                    // checkEngSync is cleared first, so it ends true only when the check runs and
                    // finds a gap.
                    diagnose.checkEngSync = false;
                    // The check runs only when exemptStatus is "false" in any letter case. Any
                    // other value skips it, which leaves ddeIndicatorCounter at its previous
                    // value.
                    if(exemptStat.equalsIgnoreCase("false")) {
                        StringBuilder missingDesc = new StringBuilder();
                        ddeIndicatorCounter = 0;
                        // Each of the four readings counts as missing when it is negative; a
                        // reading of 0 counts as present.
                        if (streamBean.getEngineStatus() < 0) {
                            missingDesc.append("engineStatus, ");
                            ddeIndicatorCounter++;
                            diagnose.engineStat = true;
                            diagnose.checkEngSync = true;
                        }
                        if (streamBean.getSpeed() < 0) {
                            missingDesc.append("motionStatus, ");
                            ddeIndicatorCounter++;
                            diagnose.motionStat = true;
                            diagnose.checkEngSync = true;
                        }
                        if (streamBean.getOdometer() < 0) {
                            missingDesc.append("vehicleMiles, ");
                            ddeIndicatorCounter++;
                            diagnose.vehicleMiles = true;
                            diagnose.checkEngSync = true;
                        }
                        if (streamBean.getEngineHours() < 0) {
                            missingDesc.append("engineHours");
                            ddeIndicatorCounter++;
                            diagnose.engineHours = true;
                            diagnose.checkEngSync = true;
                        }
                        // Built from the names of the negative readings. For example, a negative
                        // engine status and odometer give "Missing Data : engineStatus,
                        // vehicleMiles, " with a counter of 2. This code only sets the four flags
                        // to true and never clears them.
                        diagnose.malFuncDesc = "Missing Data : " + missingDesc.toString();
                    }
                    // Overrides the reading's ddeIndicator key whenever the counter, current or
                    // carried over, is positive.
                    if (ddeIndicatorCounter > 0) {
                        ddeIndicator = true;
                    }

                }

                Log.d(Common.LOG_TAG,"User: "+user);
                // Retries the driver lookup when no identity was loaded, such as when userReading
                // found no driver details earlier.
                if(user == null || user.length() == 0)
                    userReading();
            }

            createdAt = String.valueOf(eventTimeStamp);
            modifiedAt = String.valueOf(eventTimeStamp);
            certificationDate =
                    otherReading.has("certificationDate") ?
                            otherReading.getString("certificationDate") :
                            String.valueOf(eventTimeStamp);

        } catch (JSONException e) {
            // A JSONException, for example a non-numeric recordStatus, is logged and ends the
            // capture. Fields after the failing key keep the previous event's values.
            ErrorLog.mErrorLog(e);
        }
    }

    /**
     * Looks up a place description for the current latitude and longitude through a new
     * GNISDbHandler. It returns an empty string when either coordinate is not a number, such as
     * the placeholders "X", "E" or "M".
     */
    private String getLocationDesc() {
        GNISDbHandler gnisDbHandler = new GNISDbHandler(appController);
        // getVc() is null-checked here, as in userReading.
        if (appController.getVc() != null && appController.getVc().getRule() != null &&
                appController.getVc().getRule().getRuleId().startsWith("CA")) {
            if (Calculation.isDouble(latitude) && Calculation.isDouble(longitude)) {
                return gnisDbHandler.getGeoLocation(Double.parseDouble(latitude), Double.parseDouble(longitude));
            }
        } else {
            if (Calculation.isDouble(latitude) && Calculation.isDouble(longitude)) {
                return gnisDbHandler.getGeoLocation(Double.parseDouble(latitude), Double.parseDouble(longitude));
            }
        }
        return "";
    }

    /**
     * for the duty status change reading setup
     *
     * @param otherReading JSONObject type
     * @param eventType    the event to set the readings for
     * @return the readings with origin, event type and event code filled in
     */

    public synchronized JSONObject setOtherReadings(JSONObject otherReading, EventType eventType) {
        // "flag" marks unidentified records, which are not kept as the current readings
        boolean flag = otherReading == null || !otherReading.has("unidentified") ? false : true;
        // A null reading is replaced by a fresh object, so the method never returns null. A
        // non-null reading is filled in place and returned to the caller.
        if (otherReading == null) {
            otherReading = new JSONObject();
        }
        // getEventIds turns a short code and a category into the id stored in the reading; every
        // event type gets the "AC" status id.
        DbHelper dbHelper = new DbHelper(appController);
        try {
			otherReading.put("recordStatus", dbHelper.getEventIds("AC", "status"));
			// Adds the OBD snapshot before the switch, so every event type carries it, including
			// types the switch does not list.
			setStreamData(otherReading);
            // Manual entries take origin "ED" and report through setManualDutyStatusChange.
            // Automatic entries take "AE" and report through setAutomaticDutyStatusChange. Each
            // case then puts an event type id and, except Exception, an event code id.
            switch (eventType) {
                case Driving:
                    otherReading.put("recordOrigin", dbHelper.getEventIds("ED", "origin"));
                    otherReading.put("edsEventType", dbHelper.getEventIds("D", "eventType"));
                    otherReading.put("eventCode", dbHelper.getEventIds("DDR", "eventCode"));
                    // Only the manual duty-status cases, including the two annotated ones, take
                    // the caller's odometerReading. Login, logout, certification, exception and
                    // automatic cases leave odometerReading as it was.
                    setOdometerReading(otherReading);
                    MixpanelEvents.setManualDutyStatusChange(otherReading);
                    break;

                case OdNotDriving:
                    otherReading.put("recordOrigin", dbHelper.getEventIds("ED", "origin"));
                    otherReading.put("edsEventType", dbHelper.getEventIds("D", "eventType"));
                    otherReading.put("eventCode", dbHelper.getEventIds("DND", "eventCode"));
                    setOdometerReading(otherReading);
                    MixpanelEvents.setManualDutyStatusChange(otherReading);
                    break;

                case Waiting:
                    otherReading.put("recordOrigin", dbHelper.getEventIds("ED", "origin"));
                    otherReading.put("edsEventType", dbHelper.getEventIds("D", "eventType"));
                    otherReading.put("eventCode", dbHelper.getEventIds("DWT", "eventCode"));
                    setOdometerReading(otherReading);
                    MixpanelEvents.setManualDutyStatusChange(otherReading);
                    break;

                case YardMoves:
                    otherReading.put("recordOrigin", dbHelper.getEventIds("ED", "origin"));
                    otherReading.put("edsEventType", dbHelper.getEventIds("A", "eventType"));
                    otherReading.put("eventCode", dbHelper.getEventIds("AIY", "eventCode"));
                    setOdometerReading(otherReading);
                    MixpanelEvents.setManualDutyStatusChange(otherReading);
                    break;

                case PersonalUse:
                    otherReading.put("recordOrigin", dbHelper.getEventIds("ED", "origin"));
                    otherReading.put("edsEventType", dbHelper.getEventIds("A", "eventType"));
                    otherReading.put("eventCode", dbHelper.getEventIds("AIC", "eventCode"));
                    setOdometerReading(otherReading);
                    MixpanelEvents.setManualDutyStatusChange(otherReading);
                    break;

                case Default:
                    otherReading.put("recordOrigin", dbHelper.getEventIds("ED", "origin"));
                    otherReading.put("edsEventType", dbHelper.getEventIds("A", "eventType"));
                    otherReading.put("eventCode", dbHelper.getEventIds("AIP", "eventCode"));
                    setOdometerReading(otherReading);
                    MixpanelEvents.setManualDutyStatusChange(otherReading);
                    break;

                case SleeperBerth:
                    otherReading.put("recordOrigin", dbHelper.getEventIds("ED", "origin"));
                    otherReading.put("edsEventType", dbHelper.getEventIds("D", "eventType"));
                    otherReading.put("eventCode", dbHelper.getEventIds("DSB", "eventCode"));
                    setOdometerReading(otherReading);
                    MixpanelEvents.setManualDutyStatusChange(otherReading);
                    break;

                case OffDuty:
                    otherReading.put("recordOrigin", dbHelper.getEventIds("ED", "origin"));
                    otherReading.put("edsEventType", dbHelper.getEventIds("D", "eventType"));
                    otherReading.put("eventCode", dbHelper.getEventIds("DOD", "eventCode"));
                    setOdometerReading(otherReading);
                    MixpanelEvents.setManualDutyStatusChange(otherReading);
                    break;

                case Login:
                    otherReading.put("recordOrigin", dbHelper.getEventIds("ED", "origin"));
                    otherReading.put("edsEventType", dbHelper.getEventIds("L", "eventType"));
                    otherReading.put("eventCode", dbHelper.getEventIds("LIN", "eventCode"));
                    MixpanelEvents.setManualDutyStatusChange(otherReading);
                    break;

                case Logout:
                    otherReading.put("recordOrigin", dbHelper.getEventIds("ED", "origin"));
                    otherReading.put("edsEventType", dbHelper.getEventIds("L", "eventType"));
                    otherReading.put("eventCode", dbHelper.getEventIds("LOU", "eventCode"));
                    MixpanelEvents.setManualDutyStatusChange(otherReading);
                    break;

                case AnnotatedDriving:
                    // The annotated cases put the literal origin 5 instead of a looked-up id.
                    otherReading.put("recordOrigin", 5);
                    otherReading.put("edsEventType", dbHelper.getEventIds("D", "eventType"));
                    otherReading.put("eventCode", dbHelper.getEventIds("DDR", "eventCode"));
                    setOdometerReading(otherReading);
                    MixpanelEvents.setManualDutyStatusChange(otherReading);
                    break;

                case AnnotatedOffDuty:
                    otherReading.put("recordOrigin",5);
                    otherReading.put("edsEventType", dbHelper.getEventIds("D", "eventType"));
                    otherReading.put("eventCode", dbHelper.getEventIds("DOD", "eventCode"));
                    setOdometerReading(otherReading);
                    MixpanelEvents.setManualDutyStatusChange(otherReading);
                    break;

                // No eventCode is put here, so captureReadings uses the caller's eventCode key if
                // it is present and 0 otherwise.
                case Exception:
                    otherReading.put("recordOrigin", dbHelper.getEventIds("ED", "origin"));
                    otherReading.put("edsEventType", dbHelper.getEventIds("X", "eventType"));
                    MixpanelEvents.setManualDutyStatusChange(otherReading);
                    break;
                case DriverCertificationPending:
                    otherReading.put("recordOrigin", dbHelper.getEventIds("ED", "origin"));
                    otherReading.put("edsEventType", dbHelper.getEventIds("C", "eventType"));
                    otherReading.put("eventCode", dbHelper.getEventIds("C1C", "eventCode"));
                    MixpanelEvents.setManualDutyStatusChange(otherReading);
                    break;
                case DriverCertificationResubmit:
                    otherReading.put("recordOrigin", dbHelper.getEventIds("ED", "origin"));
                    otherReading.put("edsEventType", dbHelper.getEventIds("C", "eventType"));
                    otherReading.put("eventCode", dbHelper.getEventIds("CNC", "eventCode"));
                    MixpanelEvents.setManualDutyStatusChange(otherReading);
                    break;

                // Both location-typed cases share one mapping.
                case SpConventionalLocation:
                case SpUnidentified:
                    otherReading.put("recordOrigin", dbHelper.getEventIds("AE", "origin"));
                    otherReading.put("edsEventType", dbHelper.getEventIds("I", "eventType"));
                    otherReading.put("eventCode", dbHelper.getEventIds("ILC", "eventCode"));
                    MixpanelEvents.setAutomaticDutyStatusChange(otherReading);
                    break;

                case SpReducedLocation:
                    otherReading.put("recordOrigin", dbHelper.getEventIds("AE", "origin"));
                    otherReading.put("edsEventType", dbHelper.getEventIds("I", "eventType"));
                    otherReading.put("eventCode", dbHelper.getEventIds("ILR", "eventCode"));
                    MixpanelEvents.setAutomaticDutyStatusChange(otherReading);
                    break;

                case ShutDownConventionalLocation:
                    otherReading.put("recordOrigin", dbHelper.getEventIds("AE", "origin"));
                    otherReading.put("edsEventType", dbHelper.getEventIds("E", "eventType"));
                    otherReading.put("eventCode", dbHelper.getEventIds("ESC", "eventCode"));
                    MixpanelEvents.setAutomaticDutyStatusChange(otherReading);
                    break;

                case ShutDownReducedLocation:
                    otherReading.put("recordOrigin", dbHelper.getEventIds("AE", "origin"));
                    otherReading.put("edsEventType", dbHelper.getEventIds("E", "eventType"));
                    otherReading.put("eventCode", dbHelper.getEventIds("ESR", "eventCode"));
                    MixpanelEvents.setAutomaticDutyStatusChange(otherReading);
                    break;

                case PowerUpConventionalLocation:
                    otherReading.put("recordOrigin", dbHelper.getEventIds("AE", "origin"));
                    otherReading.put("edsEventType", dbHelper.getEventIds("E", "eventType"));
                    otherReading.put("eventCode", dbHelper.getEventIds("EPC", "eventCode"));
                    MixpanelEvents.setAutomaticDutyStatusChange(otherReading);
                    break;

                case PowerUpReducedLocation:
                    otherReading.put("recordOrigin", dbHelper.getEventIds("AE", "origin"));
                    otherReading.put("edsEventType", dbHelper.getEventIds("E", "eventType"));
                    otherReading.put("eventCode", dbHelper.getEventIds("EPR", "eventCode"));
                    MixpanelEvents.setAutomaticDutyStatusChange(otherReading);
                    break;

                case MalfunctionLogged:
                    otherReading.put("recordOrigin", dbHelper.getEventIds("AE", "origin"));
                    otherReading.put("edsEventType", dbHelper.getEventIds("M", "eventType"));
                    otherReading.put("eventCode", dbHelper.getEventIds("MEL", "eventCode"));
                    // Adds a diagnoseEvent id looked up from the reading's malfunctionDiagnoseStat
                    // key, or from an empty code when that key is absent. The other three
                    // malfunction and diagnostic cases do the same.
                    otherReading.put("malfunctionDiagnostic",
                            dbHelper.getEventIds(
                                    otherReading.has("malfunctionDiagnoseStat") ?
                                            otherReading.getString("malfunctionDiagnoseStat") : "", "diagnoseEvent"));
                    MixpanelEvents.setAutomaticDutyStatusChange(otherReading);
                    break;

                case MalfunctionCleared:
                    otherReading.put("recordOrigin", dbHelper.getEventIds("AE", "origin"));
                    otherReading.put("edsEventType", dbHelper.getEventIds("M", "eventType"));
                    otherReading.put("eventCode", dbHelper.getEventIds("MEC", "eventCode"));
                    otherReading.put("malfunctionDiagnostic",
                            dbHelper.getEventIds(
                                    otherReading.has("malfunctionDiagnoseStat") ?
                                            otherReading.getString("malfunctionDiagnoseStat") : "", "diagnoseEvent"));
                    MixpanelEvents.setAutomaticDutyStatusChange(otherReading);
                    break;

                case DataDiagnosticLogged:
                    Log.i("CASE", "DataDiagnosticLogged");
                    otherReading.put("recordOrigin", dbHelper.getEventIds("AE", "origin"));
                    otherReading.put("edsEventType", dbHelper.getEventIds("M", "eventType"));
                    otherReading.put("eventCode", dbHelper.getEventIds("MDL", "eventCode"));
                    otherReading.put("malfunctionDiagnostic",
                            dbHelper.getEventIds(
                                    otherReading.has("malfunctionDiagnoseStat") ?
                                            otherReading.getString("malfunctionDiagnoseStat") : "", "diagnoseEvent"));
                    MixpanelEvents.setAutomaticDutyStatusChange(otherReading);
                    break;

                case DataDiagnosticCleared:
                    otherReading.put("recordOrigin", dbHelper.getEventIds("AE", "origin"));
                    otherReading.put("edsEventType", dbHelper.getEventIds("M", "eventType"));
                    otherReading.put("eventCode", dbHelper.getEventIds("MDC", "eventCode"));
                    otherReading.put("malfunctionDiagnostic",
                            dbHelper.getEventIds(
                                    otherReading.has("malfunctionDiagnoseStat") ?
                                            otherReading.getString("malfunctionDiagnoseStat") : "", "diagnoseEvent"));
                    MixpanelEvents.setAutomaticDutyStatusChange(otherReading);
                    break;

                case LoginAutomatic:
                    otherReading.put("recordOrigin", dbHelper.getEventIds("AE", "origin"));
                    otherReading.put("edsEventType", dbHelper.getEventIds("L", "eventType"));
                    otherReading.put("eventCode", dbHelper.getEventIds("LIN", "eventCode"));
                    MixpanelEvents.setAutomaticDutyStatusChange(otherReading);
                    break;

                case LogoutAutomatic:
                    otherReading.put("recordOrigin", dbHelper.getEventIds("AE", "origin"));
                    otherReading.put("edsEventType", dbHelper.getEventIds("L", "eventType"));
                    otherReading.put("eventCode", dbHelper.getEventIds("LOU", "eventCode"));
                    MixpanelEvents.setAutomaticDutyStatusChange(otherReading);
                    break;

                case BorderCrossingAutomatic:
                    otherReading.put("recordOrigin", dbHelper.getEventIds("AE", "origin"));
                    otherReading.put("edsEventType", dbHelper.getEventIds("U", "eventType"));
                    otherReading.put("eventCode", dbHelper.getEventIds("UBC", "eventCode"));
                    MixpanelEvents.setAutomaticDutyStatusChange(otherReading);
                    break;
                case DrivingAutomatic:
                    otherReading.put("recordOrigin", dbHelper.getEventIds("AE", "origin"));
                    otherReading.put("edsEventType", dbHelper.getEventIds("D", "eventType"));
                    otherReading.put("eventCode", dbHelper.getEventIds("DDR", "eventCode"));
                    MixpanelEvents.setAutomaticDutyStatusChange(otherReading);
                    break;

                case OdNotDrivingAutomatic:
                    otherReading.put("recordOrigin", dbHelper.getEventIds("AE", "origin"));
                    otherReading.put("edsEventType", dbHelper.getEventIds("D", "eventType"));
                    otherReading.put("eventCode", dbHelper.getEventIds("DND", "eventCode"));
                    MixpanelEvents.setAutomaticDutyStatusChange(otherReading);
                    break;

                case YardMovesAutomatic:
                    otherReading.put("recordOrigin", dbHelper.getEventIds("AE", "origin"));
                    otherReading.put("edsEventType", dbHelper.getEventIds("A", "eventType"));
                    otherReading.put("eventCode", dbHelper.getEventIds("AIY", "eventCode"));
                    MixpanelEvents.setAutomaticDutyStatusChange(otherReading);
                    break;

                case PersonalAutomatic:
                    otherReading.put("recordOrigin", dbHelper.getEventIds("AE", "origin"));
                    otherReading.put("edsEventType", dbHelper.getEventIds("A", "eventType"));
                    otherReading.put("eventCode", dbHelper.getEventIds("AIC", "eventCode"));
                    MixpanelEvents.setAutomaticDutyStatusChange(otherReading);
                    break;

                case DefaultAutomatic:
                    otherReading.put("recordOrigin", dbHelper.getEventIds("AE", "origin"));
                    otherReading.put("edsEventType", dbHelper.getEventIds("A", "eventType"));
                    otherReading.put("eventCode", dbHelper.getEventIds("AIP", "eventCode"));
                    MixpanelEvents.setAutomaticDutyStatusChange(otherReading);
                    break;

                case DevicePowerUpAutomatic:
                    otherReading.put("recordOrigin", dbHelper.getEventIds("AE", "origin"));
                    otherReading.put("edsEventType", dbHelper.getEventIds("V", "eventType"));
                    otherReading.put("eventCode", dbHelper.getEventIds("DEN", "eventCode"));
                    MixpanelEvents.setAutomaticDutyStatusChange(otherReading);
                    break;

                case DeviceShutdownAutomatic:
                    otherReading.put("recordOrigin", dbHelper.getEventIds("AE", "origin"));
                    otherReading.put("edsEventType", dbHelper.getEventIds("V", "eventType"));
                    otherReading.put("eventCode", dbHelper.getEventIds("DEO", "eventCode"));
                    MixpanelEvents.setAutomaticDutyStatusChange(otherReading);
                    break;

                case DeviceConnectedAutomatic:
                    otherReading.put("recordOrigin", dbHelper.getEventIds("AE", "origin"));
                    otherReading.put("edsEventType", dbHelper.getEventIds("V", "eventType"));
                    otherReading.put("eventCode", dbHelper.getEventIds("DEC", "eventCode"));
                    MixpanelEvents.setAutomaticDutyStatusChange(otherReading);
                    break;

                case DeviceDisconnectedAutomatic:
                    otherReading.put("recordOrigin", dbHelper.getEventIds("AE", "origin"));
                    otherReading.put("edsEventType", dbHelper.getEventIds("V", "eventType"));
                    otherReading.put("eventCode", dbHelper.getEventIds("DED", "eventCode"));
                    MixpanelEvents.setAutomaticDutyStatusChange(otherReading);
                    break;

                case SleeperBerthAutomatic:
                    otherReading.put("recordOrigin", dbHelper.getEventIds("AE", "origin"));
                    otherReading.put("edsEventType", dbHelper.getEventIds("D", "eventType"));
                    otherReading.put("eventCode", dbHelper.getEventIds("DSB", "eventCode"));
                    MixpanelEvents.setAutomaticDutyStatusChange(otherReading);
                    break;

                // Both midnight event types map to the same origin, type and code.
                case MidNightLast:
                case MidNightFirst:
                    otherReading.put("recordOrigin", dbHelper.getEventIds("AE", "origin"));
                    otherReading.put("edsEventType", dbHelper.getEventIds("U", "eventType"));
                    otherReading.put("eventCode", dbHelper.getEventIds("UDR", "eventCode"));
                    MixpanelEvents.setAutomaticDutyStatusChange(otherReading);
                    break;



                // Unlisted event types leave only recordStatus and the OBD snapshot in the
                // reading.
                default:
                    break;
            }
        } catch (JSONException e) {
            // A JSONException leaves the reading partly filled; it is still stored and returned.
            ErrorLog.mErrorLog(e);
        }

        // A reading with the unidentified key is returned without replacing readingDetails, so the
        // next initEventEds captures the reading stored before it.
        if (flag == false) {
            this.readingDetails = otherReading;
        }
        return otherReading;

    }

    /**
     * Captures the pending reading and inserts this object as one event. It returns the insert's
     * two-flag result, or {false, false} when the insert throws JSONException. setOtherReadings
     * must have stored a reading first, because captureReadings needs a non-null one.
     */
    public boolean[] initEventEds() {
        // Passing null makes captureReadings read the controller's current stream bean.
        captureReadings(readingDetails, null);

        boolean[] response = new boolean[]{false, false};
        // The insert goes through a new handler rather than the instance field.
        EventDbHandler eventDbHandler = new EventDbHandler(appController);
        try {

            Log.d(Common.LOG_TAG, "Other events");
            // The handler receives this object after the capture above has filled its fields.
            response = eventDbHandler.insertEventDutyStatusEds(this);

        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
        }

        /* Resetting intermediate logs if duty status changed */
        if (response[1]) {
            // intermediateReset is set only for event types 1 and 3, and only when the insert's
            // second flag is true.
            if (eventType == 1 || eventType == 3) {
                appController.getApplicationCounter().intermediateReset = true;
            }
        }
        // Cleared after every insert attempt that returns normally, which also ends the lock taken
        // by checkEngineUpOrShutDownEntry.
        appController.lockPowerUpShutdownCheck = false;
        return response;
    }


    /**
     * Logs a power-up or shutdown event when the RPM disagrees with the last recorded shutdown
     * status. It does nothing while not streaming, while lockPowerUpShutdownCheck is held, or when
     * the RPM is negative.
     */
    public void checkEngineUpOrShutDownEntry() {
        if(appController.getObdController().getStreaming()) {
            // A positive RPM with a last shutdown status of 1 writes a power-up event. A positive
            // RPM with any other status only takes and releases the lock.
            if (!appController.lockPowerUpShutdownCheck && appController.getObdController().getRpm() > 0) {
                appController.lockPowerUpShutdownCheck = true;
                if (eventDbHandler.getLastEngineShutdownStatus() == 1) {
                    JSONObject otherReading = new JSONObject();
                    // A modStatusFlag of 1 selects the reduced-location variant; any other value
                    // selects the conventional one.
                    if (DosTouchListener.modStatusFlag == 1) {
                        // The event goes through the controller's shared instance, which need not
                        // be this object. That instance's readingDetails and fields are the ones
                        // overwritten.
                        appController.getStEventDutyStatusEds().setOtherReadings(otherReading, EventType.PowerUpReducedLocation);
                    } else {
                        appController.getStEventDutyStatusEds().setOtherReadings(otherReading, EventType.PowerUpConventionalLocation);
                    }
                    // Event for EPC or EPR eventCode
                    Log.d(Common.LOG_TAG, "insert log power up event  before any duty status change");
                    // initEventEds clears lockPowerUpShutdownCheck once its insert returns.
                    appController.getStEventDutyStatusEds().initEventEds();
                }
                if(Configurations.testMode)
                    DashboardActivity.addDashboardDebugText("\nEngine Power on "+new Timestamp(System.currentTimeMillis()));
                // Released again here, which also covers the case where no event was needed.
                appController.lockPowerUpShutdownCheck = false;
            } else if (!appController.lockPowerUpShutdownCheck && appController.getObdController().getRpm() == 0) {
                // RPM 0 with a last shutdown status of 0 writes a shutdown event; RPM 0 with any
                // other status only takes and releases the lock.
                appController.lockPowerUpShutdownCheck = true;
                if (eventDbHandler.getLastEngineShutdownStatus() == 0) {
                    JSONObject otherReading = new JSONObject();
                    if (DosTouchListener.modStatusFlag == 1) {
                        appController.getStEventDutyStatusEds().setOtherReadings(otherReading, EventType.ShutDownReducedLocation);
                    } else {
                        appController.getStEventDutyStatusEds().setOtherReadings(otherReading, EventType.ShutDownConventionalLocation);
                    }
                    // Event for ESC or ESR eventCode
                    Log.d(Common.LOG_TAG, "insert log shutdown event before any duty status change");
                    appController.getStEventDutyStatusEds().initEventEds();


                }
                // In test mode, the dashboard debug text records the check time even when no event
                // was written.
                if(Configurations.testMode)
                    DashboardActivity.addDashboardDebugText("\nEngine Power off "+new Timestamp(System.currentTimeMillis()));
                appController.lockPowerUpShutdownCheck = false;

            }
        }
    }

    /**
     * Returns false when the controller has no OBD controller; otherwise
     * OBDController.hasAllFourParameters decides.
     */
    private boolean hasAllFourParameters(){
        if(appController.getObdController()!=null){
            return appController.getObdController().hasAllFourParameters();
        }
        return false;
    }

    /**
     * Set odometer reading
     *
     * @param otherReading JSONObject type
     */
    private void setOdometerReading(JSONObject otherReading) {
        // An absent or empty odometerReading key keeps the previous value. A JSONException is only
        // printed.
        try {
            if (otherReading.has("odometerReading") && !otherReading.getString("odometerReading").isEmpty()) {
                odometerReading = otherReading.getString("odometerReading");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Copies the VIN, engine miles, speed, engine hours, engine status and connection state from
     * the OBD controller into the reading. The controller must be non-null, and a JSONException
     * stops the copy at the failing key and is only printed.
     */
    private void setStreamData(JSONObject otherReading) {
        try {
            OBDController oc = appController.getObdController();
            otherReading.put("vinNo",oc.getVin());
            otherReading.put("odometer",oc.getEngineMiles());
            otherReading.put("speed",oc.getSpeed());
            otherReading.put("engineHours",oc.getEngineHours());
            otherReading.put("engineStatus",oc.getEngineStat());
            otherReading.put("eldConnection",oc.getConnected());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public String getModifiedAt() {
        return modifiedAt;
    }

    public void setModifiedAt(String modifiedAt) {
        this.modifiedAt = modifiedAt;
    }

    public long getEventDateTime() {
        return eventDateTime;
    }

    protected void setEventDateTime(long eventDateTime) {
        this.eventDateTime = eventDateTime;
    }

    public long getHomeTerminalTime() {
        return homeTerminalTime;
    }

    protected void setHomeTerminalTime(long homeTerminalTime) {
        this.homeTerminalTime = homeTerminalTime;
    }

    public String getLocationDescription() {
        return locationDescription;
    }

    public void setLocationDescription(String locationDescription) {
        this.locationDescription = locationDescription;
    }

    public boolean isMalFuncIndicator() {
        return malFuncIndicator;
    }

    public String getShippingNumber() {
        return shippingNumber;
    }

    public void setShippingNumber(String shippingNumber) {
        this.shippingNumber = shippingNumber;
    }

    public long getRecordOrigin() {
        return recordOrigin;
    }

    public void setRecordOrigin(long recordOrigin) {
        this.recordOrigin = recordOrigin;
    }

    public boolean isActiveStatus() {
        return activeStatus;
    }

    public void setActiveStatus(boolean activeStatus) {
        this.activeStatus = activeStatus;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public String getVehicleHours() {
        return vehicleHours;
    }

    public void setVehicleHours(String vehicleHours) {
        this.vehicleHours = vehicleHours;
    }

    public long getRecordStatus() {
        return recordStatus;
    }

    public void setRecordStatus(long recordStatus) {
        this.recordStatus = recordStatus;
    }

    public String getEventReSequenceId() {
        return eventReSequenceId;
    }

    public void setEventReSequenceId(String eventReSequenceId) {
        this.eventReSequenceId = eventReSequenceId;
    }

    public boolean isDdeIndicator() {
        return ddeIndicator;
    }

    public void setDdeIndicator(boolean ddeIndicator) {
        this.ddeIndicator = ddeIndicator;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * Recomputes the shared static vehicleMiles from the OBD controller's engine miles on each
     * call. For example, "12345.678" gives "12345.68", and a non-numeric value such as "-" gives
     * "0".
     */
    public String getVehicleMiles() {
        DecimalFormat df = new DecimalFormat("###.##");
        String engineMiles = appController.getObdController().getEngineMiles();
        vehicleMiles = df.format(Calculation.isDouble(engineMiles) ? Double.parseDouble(engineMiles) : 0);
        return vehicleMiles;
    }

    public int getEventCode() {
        return eventCode;
    }

    public void setEventCode(int eventCode) {
        this.eventCode = eventCode;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getDistanceCoordinates() {
        return distanceCoordinates;
    }

    public void setDistanceCoordinates(String distanceCoordinates) {
        this.distanceCoordinates = distanceCoordinates;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getUser() {
        return user;
    }

    public long getEventSeqId() {
        return eventSeqId;
    }

    public void setEventSeqId(long eventSeqId) {
        this.eventSeqId = eventSeqId;
    }

    public String getEventComments() {
        return eventComments;
    }

    public void setEventComments(String eventComments) {
        this.eventComments = eventComments;
    }

    public String getCheckSumValue() {
        return checkSumValue;
    }

    public void setCheckSumValue(String checkSumValue) {
        this.checkSumValue = checkSumValue;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public String getVehicleSpeed() {
        return vehicleSpeed;
    }

    public void setVehicleSpeed(String vehicleSpeed) {
        this.vehicleSpeed = vehicleSpeed;
    }

    /**
     * Returns the stored seconds value boxed as a Long.
     */
    public Long getEngineTime() {
        return engineTime;
    }

    public void setEngineTime(long engineTime) {
        this.engineTime = engineTime;
    }

    public String getMalFunctionDiagnoseStat() {
        return malFunctionDiagnoseStat;
    }

    public void setMalFunctionDiagnoseStat(String malFunctionDiagnoseStat) {
        this.malFunctionDiagnoseStat = malFunctionDiagnoseStat;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAccumulatedEngineHours() {
        return accumulatedEngineHours;
    }

    public void setAccumulatedEngineHours(String accumulatedEngineHours) {
        this.accumulatedEngineHours = accumulatedEngineHours;
    }

    public String getAccumulatedEngineMiles() {
        return accumulatedEngineMiles;
    }

    public void setAccumulatedEngineMiles(String accumulatedEngineMiles) {
        this.accumulatedEngineMiles = accumulatedEngineMiles;
    }

    /**
     * Sets the flag without taking a parameter; the next captureReadings recomputes it from
     * malFuncCounter and the reading.
     */
    public void setMalFuncIndicator() {
        this.malFuncIndicator = true;
    }


    public int getMalFuncCounter() {
        return malFuncCounter;
    }

    /**
     * captureReadings reads this counter at its start. Zero leaves malFuncIndicator false unless
     * the reading's key sets it.
     */
    public void setMalFuncCounter(int malFuncCounter) {
        this.malFuncCounter = malFuncCounter;
    }

    public int getDdeIndicatorCounter() {
        return ddeIndicatorCounter;
    }

    /**
     * The missing-data check replaces this value whenever it runs.
     */
    public void setDdeIndicatorCounter(int ddeIndicatorCounter) {
        this.ddeIndicatorCounter = ddeIndicatorCounter;
    }

    public String getCertificationDate() {
        return certificationDate;
    }

    public void setCertificationDate(String certificationDate) {
        this.certificationDate = certificationDate;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public DiagnosticEvents getDiagnose() {
        return diagnose;
    }

    public void setDiagnose(DiagnosticEvents diagnose) {
        this.diagnose = diagnose;
    }

    /**
     * Reloads only the driver identity and company id; event data and counters are untouched.
     */
    public void reset() {
        userReading();
    }

    public boolean isCacheData() {
        return cacheData;
    }

    /**
     * Takes effect on the next captureReadings, switching its time source, its location rule and
     * the live-only steps.
     */
    public void setCacheData(boolean cacheData) {
        this.cacheData = cacheData;
    }

    /**
     * Leaves out the controller, the database handler, readingDetails, cacheData and the static
     * fields; diagnose appears through its own toString.
     */
    @Override
    public String toString() {
        return "StEventDutyStatusEds{" +
                ", eventDateTime=" + eventDateTime +
                ", homeTerminalTime=" + homeTerminalTime +
                ", eventType=" + eventType +
                ", eventCode=" + eventCode +
                ", modifiedAt='" + modifiedAt + '\'' +
                ", malFuncIndicator=" + malFuncIndicator +
                ", ddeIndicator=" + ddeIndicator +
                ", malFunctionDiagnoseStat='" + malFunctionDiagnoseStat + '\'' +
                ", shippingNumber='" + shippingNumber + '\'' +
                ", modifiedBy='" + modifiedBy + '\'' +
                ", recordOrigin=" + recordOrigin +
                ", recordStatus=" + recordStatus +
                ", eventReSequenceId='" + eventReSequenceId + '\'' +
                ", checkSumValue='" + checkSumValue + '\'' +
                ", createdAt='" + createdAt + '\'' +
                ", eventSeqId=" + eventSeqId +
                ", locationDescription='" + locationDescription + '\'' +
                ", geoLocation='" + geoLocation + '\'' +
                ", activeStatus=" + activeStatus +
                ", vehicleHours='" + vehicleHours + '\'' +
                ", engineTime=" + engineTime +
                ", createdBy='" + createdBy + '\'' +
                ", vehicleSpeed='" + vehicleSpeed + '\'' +
                ", distanceCoordinates='" + distanceCoordinates + '\'' +
                ", companyId=" + companyId +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", user='" + user + '\'' +
                ", eventComments='" + eventComments + '\'' +
                ", time='" + time + '\'' +
                ", date='" + date + '\'' +
                ", accumulatedEngineHours='" + accumulatedEngineHours + '\'' +
                ", accumulatedEngineMiles='" + accumulatedEngineMiles + '\'' +
                ", malFuncCounter=" + malFuncCounter +
                ", ddeIndicatorCounter=" + ddeIndicatorCounter +
                ", certificationDate='" + certificationDate + '\'' +
                ", distance='" + distance + '\'' +
                ", diagnose=" + diagnose +
                ", odometerReading='" + odometerReading + '\'' +
                ", sequenceNumber=" + sequenceNumber + '\'' +
                ", timeStampUtc=" + timeStampUtc +
                ", eventSource=" + eventSource +
                ", annotateStatus=" + annotateStatus +
                '}';
    }

    public Integer getSequenceNumber() {
        return sequenceNumber;
    }

    public void setSequenceNumber(Integer sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public Long getTimeStampUtc() {
        return timeStampUtc;
    }

    public void setTimeStampUtc(Long timeStampUtc) {
        this.timeStampUtc = timeStampUtc;
    }

    public Integer getEventSource() {
        return eventSource;
    }

    public void setEventSource(Integer eventSource) {
        this.eventSource = eventSource;
    }


}
