/*
 * Handles taps on the dashboard's duty status and mode buttons. A chosen status is confirmed
 * through a comments dialog, the matching duty event is recorded, and the button highlights and
 * the personal conveyance / yard moves bar are kept in step with the current state. onResume
 * rebuilds the static dutyStatusFlag and modStatusFlag from the tail of the duty log list, and
 * onStop clears them to -1. A status tap first reaches the default branch of onClick, which
 * remembers the button in actionId and may open the comments dialog; the dialog's skip or submit
 * button then re-enters onClick, which sets the flags, prepares event readings and calls
 * insertLog. insertLog posts the insert to the current looper, and the posted work calls
 * notifyDOSChanged, which redraws the selection from the flags, so the flags must be set before
 * that work runs.
 */
package com.zenvirio.trucktax.eld.common.listener;

import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvirio.eld.violation.DutyLogList;
import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.activity.DashboardActivity;
import com.zenvirio.trucktax.eld.activity.fragment.HomeFragment;
import com.zenvirio.trucktax.eld.bean.enums.DutyStatus;
import com.zenvirio.trucktax.eld.bean.enums.EventType;
import com.zenvirio.trucktax.eld.common.Calculation;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.CommonKt;
import com.zenvirio.trucktax.eld.common.Configurations;
import com.zenvirio.trucktax.eld.common.Constants;
import com.zenvirio.trucktax.eld.common.ErrorLog;
import com.zenvirio.trucktax.eld.common.counters.ApplicationCounter;
import com.zenvirio.trucktax.eld.common.counters.ObdConnectCounter;
import com.zenvirio.trucktax.eld.common.dialog.HomeDialog;
import com.zenvirio.trucktax.eld.dbHelper.EventDbHandler;
import com.zenvirio.trucktax.eld.mixpanel.MixpanelEvents;
import com.zenvirio.trucktax.eld.notification.Notifications;

import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class will handle all the events when duty status is selected
 *
 */
public class DosTouchListener implements View.OnTouchListener, View.OnClickListener {

    /**
     * Row index into Constants.dataDOS for the current duty status, shared by every instance and
     * read through isOffDuty and isDriving. onClick sets 0 for off duty and break, 1 for sleeper
     * berth, 2 for driving, 3 for on duty not driving and 4 for waiting. The value -1 means not
     * yet known: onStop sets it, onResume can produce it, and notifyDOSChanged turns it into 0
     * before using it as an index.
     */
    public static int dutyStatusFlag = -1;
    /**
     * Row index into Constants.dataMOD for the current mode. onClick sets 0 for the default mode
     * (button 1000), 1 for personal conveyance (1001) and 2 for yard moves (1002). After onStop it
     * stays at -1 until onResume or notifyDOSChanged sets it again.
     */
    public static int modStatusFlag = -1;
    /**
     * Simple class name used in insertLog's enter and exit log lines; it is static and is assigned
     * in the constructor.
     */
    private static String className;
    public static boolean drivingManual = true ;
    /**
     * View id of the duty status button treated as selected; being static, it outlives a single
     * listener. notifyDOSChanged recomputes it from dutyStatusFlag, and onClick and disableDos
     * overwrite it. A tapped id equal to it makes getStatusFromViewId return null.
     */
    private static int previousDos = 0;
    /**
     * View id of the selected mode button. Throughout onClick, ids below 2000 are mode ids (1000,
     * 1001, 1002), and actionId is compared against this field to decide whether a mode tap is a
     * real change.
     */
    private int previousMod = 0;
    /**
     * Id of the duty status or mode button whose change is being confirmed
     */
    private int actionId = 0;
    /**
     * Readings returned by the setOtherReadings call of a status change. onClick resets it to null
     * on each click and, when it is still set after the switch, passes it to MixpanelEvents.
     */
    JSONObject eventJsonObj = null;
    public static DutyLogList.DutyLog lastOffDutyTime;
    /**
     * Working copy of the driver details as JSON. onClick rebuilds it on each click and adds
     * locationDescription, eventComments or eventDateTime to it before passing it to
     * setOtherReadings.
     */
    JSONObject json = new JSONObject();
    private DashboardActivity activity;
    private final HomeFragment fragment;
    private HomeDialog homeDialog;
    private AppController appController;
    private EventDbHandler eventDbHandler;

    /**
     * Keeps the dashboard, fragment and dialog helper for later UI work. It also opens an
     * EventDbHandler on the application, which onClick uses to read the last duty status before
     * personal conveyance or yard moves.
     */
    public DosTouchListener(DashboardActivity activity, HomeFragment fragment, HomeDialog dialog) {
        this.activity = activity;
        this.fragment = fragment;
        this.homeDialog = dialog;
        appController = (AppController) activity.getApplication();
        eventDbHandler = new EventDbHandler(appController);
        className = getClass().getSimpleName();
    }

    /**
     * Counts every flag value except 2 (driving) and 3 (on duty not driving) as off duty, so
     * sleeper berth (1), waiting (4) and the unset value -1 all return true. notifyDOSChanged
     * copies the result into the application counter's updateBreakTime.
     */
    public static boolean isOffDuty() {
        return dutyStatusFlag != 2 && dutyStatusFlag != 3;
    }
    /**
     * True only while dutyStatusFlag is 2. onClick sets that value when driving is accepted with
     * the OBD stream running, and onResume derives it in the default mode from a tail event code
     * of 3.
     */
    public static boolean isDriving(){
       return dutyStatusFlag == 2;
    }

    /**
     * Consumes every touch event by returning true. Each event is routed to the click handling
     * through performClick and counts as user activity.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Any event on screen helps in resetting in activity timer countdown
        view.performClick();
        activity.appController.resetInactivityTimer();
        return true;
    }


    /**
     * Runs after off duty, break, sleeper berth and waiting are recorded. When the OBD controller
     * is streaming and the coDriver preference holds the text true, it sets the controller's force
     * cancel flag and shows the common info dialog created for id 0. If either condition is false,
     * it only logs.
     */
    private void checkCoDriver() {
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + getClass().getSimpleName()
                + " checkCoDriver");
        // parseBoolean returns false for anything other than a case-insensitive true, so a missing
        // preference falls back to the default string false.
        if (appController.getObdController().getStreaming()
                && Boolean.parseBoolean(appController.getPrefManager().get("coDriver", "false"))) {
            appController.getObdController().setForceCancel(true);
            if (homeDialog.createCommonInfoDialog(0)) homeDialog.showDialog(homeDialog.commonInfoDialog);
        }
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + getClass().getSimpleName()
                + " checkCoDriver");
    }

    /**
     * Restores the screen state when the dashboard resumes. It derives modStatusFlag and
     * dutyStatusFlag from the duty log list, sets the ObdConnectCounter checks to match, and
     * clears two one-time preference keys. It then reselects the buttons through notifyDOSChanged
     * and locks or unlocks the duty buttons through disableDos.
     */
    public void onResume() {
        Log.i(Common.LOG_TAG, "DOSTouchListener onResume");

        String mod;
        int dos;
        // Tail is the newest entry of the duty log; its event code gives the duty status, and an
        // empty list yields 0.
        DutyLogList.DutyLog appStatus = appController.getVc().getAnalysis().getDutyLogList().getTail();
        if (appStatus != null) dos = appStatus.getEventCode(); else dos = 0;
        // Walks backward through getPreviousNode until it finds an entry of event type 3, whose
        // event code is taken as the mode. Reaching the start of the list without such an entry
        // leaves the mode as 0.
        while (true) {
            if (appStatus != null) {
                if (appStatus.getEventType() == 3) {
                    mod = String.valueOf(appStatus.getEventCode());
                    break;
                }
                appStatus = appStatus.getPreviousNode();
            } else {
                mod = "0";
                break;
            }
        }
        // mod here only comes from String.valueOf of an int or the literal 0; a value that
        // isInteger rejects would fall back to 0.
        modStatusFlag = Calculation.isInteger(mod) ? Integer.parseInt(mod) : 0;
        // Mode 1 forces off duty (row 0) and mode 2 forces on duty not driving (row 3), the same
        // pairs onClick uses for personal conveyance and yard moves. Only the default mode 0 takes
        // the duty status from the tail event, and any other mode value leaves dutyStatusFlag as
        // it was.
        switch (mod) {
            case  "1":
                dutyStatusFlag = 0;
                break;
            case "2":
                dutyStatusFlag = 3;
                break;
            case "0":
                // Event codes are one higher than the dataDOS row. A tail code of 3 gives row 2
                // (driving) and a code of 1 gives row 0 (off duty). An empty log gives -1, which
                // notifyDOSChanged later turns into 0.
                dutyStatusFlag = dos - 1;
                break;
            default:
        }
        Log.d(Common.LOG_TAG, "DOSTouchListener DOS/MOD: "+dutyStatusFlag+"/" +modStatusFlag);
        // The ObdConnectCounter checks are reset here only in the default mode, and exactly one of
        // the two is turned on: the idle check while driving, the speed increase check otherwise.
        // In personal conveyance or yard moves, both flags keep the values they already had.
        if (modStatusFlag == 0) {
            if (dutyStatusFlag == 2) {
                ObdConnectCounter.checkIdleFor0 = true;
                ObdConnectCounter.checkSpeedIncrease = false;
            } else {
                ObdConnectCounter.checkIdleFor0 = false;
                ObdConnectCounter.checkSpeedIncrease = true;
            }
        }
        // Clears the isLoginActivityCalled and firstLoad keys each time the screen resumes.
        appController.getPrefManager().remove("isLoginActivityCalled");
        appController.getPrefManager().remove("firstLoad");
        // Passing false skips the sound, the notification and the HOS reload, so only the button
        // highlights and the PC/YM bar are rebuilt.
        notifyDOSChanged(false);
        // Any mode above 0 locks the duty buttons, leaving just the row forced by that mode
        // usable; the default mode unlocks all of them.
        disableDos((modStatusFlag > 0));


    }

    /**
     * Resets both static flags to -1 while the screen is stopped, so isOffDuty returns true and
     * isDriving false until onResume runs again.
     */
    public void onStop(){
        dutyStatusFlag = -1;
        modStatusFlag = -1;
    }


    /**
     * Rebuilds the selected duty and mode buttons from dutyStatusFlag and modStatusFlag and
     * updates the application counter's updateBreakTime. With loadGraph true, it also plays the
     * default notification sound, posts a dosChange notification naming the status from dataDOS
     * column 0, and reloads the HOS readings through the fragment.
     */
    private void notifyDOSChanged(final boolean loadGraph) {
        Notifications notifications;
        String contentTitle;
        String contentText;
        String smallIconColor;
        if (loadGraph) {
            Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone rt = RingtoneManager.getRingtone(activity.getApplicationContext(), uri);
            rt.play();
            notifications = new Notifications(appController);
            notifications.setAutoCancel(false);
            notifications.setDuration(100);
            contentTitle = activity.getResources().getString(R.string.app_name);
            contentText = "Duty Status Changed to " + activity.getResources().getString(Constants.dataDOS[dutyStatusFlag][0]);
            smallIconColor = "-65536";
            notifications.setContentTitle(contentTitle);
            notifications.setContentText(contentText);
            notifications.setLights(Integer.parseInt(smallIconColor), 1000, 1000);
            notifications.showNotification("dosChange");
        }
        Log.i(Common.LOG_TAG, "DOSTouchListener notifyDOSChange");
        // Button work is sent to the current activity's UI thread. runOnUiThread runs it at once
        // when already on that thread and queues it otherwise, so in the queued case
        // updateBreakTime below is set before the selection is redrawn.
        appController.getCurrentActivity().runOnUiThread(() -> {

            // deselect current dos and duty
            View v1 = activity.findViewById(previousDos);
            // Clears the old duty highlight, together with the break button (row 5), only when the
            // old duty view exists on this screen.
            if (v1 != null) {
                Common.setButtonSelection(activity, v1, false);
                v1 = activity.findViewById(Constants.dataDOS[5][1]);
                Common.setButtonSelection(activity, v1, false);
            }
            // When no view is found for the old mode id, every mode button listed in dataMOD is
            // cleared instead.
            View v2 = activity.findViewById(previousMod);
            if(v2!=null) {
                Common.setButtonSelection(activity, v2, false);
            }
            else
            {
                for(int i = 0;i<Constants.dataMOD.length;i++)
                {
                    v2 = activity.findViewById(Constants.dataMOD[i][1]);
                    if(v2!=null)
                        Common.setButtonSelection(activity,v2,false);
                }
            }



            // Turns the unset value -1 into 0 so both flags can index dataDOS and dataMOD; this is
            // why an empty log in onResume ends with off duty and the default mode selected.
            if (dutyStatusFlag == -1)
                dutyStatusFlag = 0;
            if (modStatusFlag == -1)
                modStatusFlag = 0;

            // Column 1 of each table holds the button's view id. These become the new previous
            // selections that onClick compares later taps against.
            previousDos = Constants.dataDOS[dutyStatusFlag][1];
            previousMod = Constants.dataMOD[modStatusFlag][1];
            // updateOffDuty selects the duty button, swapping off duty for the break button when
            // the break preference is set.
            if(activity.findViewById(previousDos)!=null) {
                updateOffDuty();
            }
            if(activity.findViewById(previousMod)!=null) {
                Common.setButtonSelection(activity, activity.findViewById(previousMod), true);
                // Row 1 of dataMOD shows the bar titled Personal Conveyance, row 2 shows the bar
                // titled Yard Moves, and row 0 hides it.
                if(previousMod == Constants.dataMOD[1][1])
                {
                    togglePCYMBar(true);
                    setPCYMTitle(true);
                }
                else if(previousMod == Constants.dataMOD[2][1])
                {
                    togglePCYMBar(true);
                    setPCYMTitle(false);
                }
                else if(previousMod == Constants.dataMOD[0][1])
                {
                    togglePCYMBar(false);
                }
            }
        });
        // HOS readings are reloaded only for loadGraph calls, after the button work has been
        // handed to the UI thread.
        if (loadGraph) {
            // Calculate HoursWorked
            Log.d(Common.LOG_TAG, "getHOSReadings from dos touch listener");
            fragment.getHOSReadings(false);
        }
        // Break time counting follows isOffDuty, so it is on for off duty, sleeper berth and
        // waiting, and off for driving and on duty not driving.
        Log.d(Common.LOG_TAG, "OffDuty updateBreakTime: " + isOffDuty());
        ((AppController) activity.getApplication()).getApplicationCounter().updateBreakTime = isOffDuty();
    }


    /**
     * Handles taps on the duty and mode buttons as well as the comments dialog's skip, cancel and
     * submit buttons. A status tap lands in the default branch, which only remembers the id and
     * picks a dialog; skip or a valid submit then applies the remembered actionId. After the
     * switch, the highlights are updated from hasEventChange, unless errorFlag is set, in which
     * case the tapped view is enabled again.
     */
    @Override
    public void onClick(View v) {
        // While the agricultural exemption is active, other selections ask to turn it off
        if (fragment != null && Configurations.hasAgExemptionActive) {
            // While the agricultural exemption is active, taps on off duty and on the default mode
            // (1000) are ignored. Any other tap asks the fragment to disable the exemption and
            // goes no further.
            if (v != null && (v.getId() == R.id.duty_status_off_duty || v.getId() == 1000)) return;
            fragment.disableAgExemption();
            return;
        }
        // Null when the tapped id is the current selection or not a status button, so re-tapping
        // the selected status or tapping a dialog button never triggers the ELD alert.
        DutyStatus connectEldFor = getStatusFromViewId(v.getId());
        // Ask the user to connect to the ELD when the selected status needs it
        if (connectEldFor != null && fragment != null && appController.getObdController().shouldShowDisconnectAlert(connectEldFor)) {
            // The $@#$ placeholder in the common description string is replaced by the status's
            // raw value. When the connect dialog cannot be created, the tap carries on as usual.
            String template = activity.getResources().getString(R.string.common_description);
            String description = template.replace("$@#$", connectEldFor.getRawValue());
            if (homeDialog.createConnectToEld(description)) {
                homeDialog.showDialog(homeDialog.connectToEld);
                return;
            }
        }
        // Moves between personal conveyance, yard moves and the default mode that need the
        // fragment's confirmation dialog stop here.
        if (handleStatusChange(v)) return;
        // Disable duty button after DOS/MOD selection
        v.setEnabled(false);
        // Starts from an empty object so json is usable even if parsing fails; the parsed driver
        // details replace it when toString gives valid JSON.
        json = new JSONObject();
        try {
            json = new JSONObject(appController.getDriverDetails().toString());
        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
        }

        String locationDescription;
        String eventComments;
        // Set by skip or a valid submit when the remembered button differs from the current
        // selection, and cleared when driving is refused for lack of an OBD stream. It decides
        // whether the highlights move to the new button.
        boolean hasEventChange = false;
        // A true value skips the highlight update and re-enables the tapped view. The default
        // branch sets it, so a first tap does not update the selection directly.
        boolean errorFlag = false;
        eventJsonObj = null;
        switch (v.getId()) {
            // Skip applies the remembered status without comments or location; json then holds
            // only the driver details and any timestamps added below.
            case R.id.spl_category_skip:
                homeDialog.dismissDialog(homeDialog.promptSplCategoryComments);
                // Ids below 2000 are the mode buttons (1000 to 1002) and are compared with
                // previousMod; all other ids are duty buttons and are compared with previousDos.
                // Example: tapping sleeper berth while off duty is selected gives true.
                hasEventChange = (actionId < 2000) ?
                        (actionId != previousMod) : (actionId != previousDos);
                // Reset idle count
                ((AppController) activity.getApplication()).getApplicationCounter().checkIdleFor0Count = 0;
                // Every case except waiting runs checkEngineUpOrShutDownEntry. Duty cases store
                // the break preference, and each case sets the flags, prepares readings with
                // setOtherReadings and queues the insert. Flags assigned right after insertLog are
                // still in place before the queued work calls notifyDOSChanged, because that work
                // runs only after onClick returns.
                switch (actionId) {
                    // Break is stored as off duty (row 0) with the break preference set to true,
                    // which is what lets updateOffDuty and disableDos show the break button
                    // instead of off duty.
                    case R.id.duty_status_break:
                        // Duty
                        Log.i(Common.LOG_TAG, "Duty changed : Break");
                        appController.getStEventDutyStatusEds().checkEngineUpOrShutDownEntry();
                        appController.getPrefManager().update(Common.getIsBreak(appController), true);
                        dutyStatusFlag = 0;
                        eventJsonObj = appController.getStEventDutyStatusEds().setOtherReadings(json, EventType.OffDuty);
                        Log.d(Common.LOG_TAG, "insert log off duty on tap");
                        insertLog();
                        checkCoDriver();
                        ObdConnectCounter.checkIdleFor0 = false;
                        ObdConnectCounter.checkSpeedIncrease = true;
                        break;
                    // Same off duty event as break, but with the break preference cleared so the
                    // off duty button stays highlighted.
                    case R.id.duty_status_off_duty:
                        // Duty
                        appController.getStEventDutyStatusEds().checkEngineUpOrShutDownEntry();
                        Log.i(Common.LOG_TAG, "Duty changed :Off Duty");
                        appController.getPrefManager().update(Common.getIsBreak(appController), false);
                        dutyStatusFlag = 0;
                        eventJsonObj = appController.getStEventDutyStatusEds().setOtherReadings(json, EventType.OffDuty);
                        Log.d(Common.LOG_TAG, "insert log off duty on tap");
                        insertLog();
                        checkCoDriver();
                        ObdConnectCounter.checkIdleFor0 = false;
                        ObdConnectCounter.checkSpeedIncrease = true;
                        break;
                    // Sleeper berth maps to row 1 and, like off duty, break and waiting, also runs
                    // the co-driver check.
                    case R.id.duty_status_sleeper_berth:
                        // Duty
                        Log.i(Common.LOG_TAG, "Duty changed :Sleeper berth");
                        appController.getStEventDutyStatusEds().checkEngineUpOrShutDownEntry();
                        appController.getPrefManager().update(Common.getIsBreak(appController), false);
                        dutyStatusFlag = 1;
                        eventJsonObj = appController.getStEventDutyStatusEds().setOtherReadings(json, EventType.SleeperBerth);
                        Log.d(Common.LOG_TAG, "insert log sb on tap");
                        insertLog();
                        checkCoDriver();
                        ObdConnectCounter.checkSpeedIncrease = true;
                        ObdConnectCounter.checkIdleFor0 = false;
                        break;
                    // On duty not driving maps to row 3 and resets the OBD speed check timer
                    // instead of running the co-driver check.
                    case R.id.duty_status_on_duty_not_driving:
                        // Duty
                        appController.getStEventDutyStatusEds().checkEngineUpOrShutDownEntry();
                        appController.getPrefManager().update(Common.getIsBreak(appController), false);
                        Log.i(Common.LOG_TAG, "Duty changed :On-Duty Not driving");
                        dutyStatusFlag = 3;
                        eventJsonObj = appController.getStEventDutyStatusEds().setOtherReadings(json, EventType.OdNotDriving);
                        Log.d(Common.LOG_TAG, "insert log nd on tap");
                        insertLog();
                        ((AppController) activity.getApplication()).getApplicationCounter().resetObdSpeedCheckTimer();
                        ObdConnectCounter.checkIdleFor0 = false;
                        ObdConnectCounter.checkSpeedIncrease = true;
                        break;
                    // Waiting maps to row 4 and is the only case in this switch that skips
                    // checkEngineUpOrShutDownEntry.
                    case R.id.duty_status_waiting:
                        // Duty
                        Log.i(Common.LOG_TAG, "Duty changed :Waiting");
                        appController.getPrefManager().update(Common.getIsBreak(appController), false);
                        dutyStatusFlag = 4;
                        eventJsonObj = appController.getStEventDutyStatusEds().setOtherReadings(json, EventType.Waiting);
                        Log.d(Common.LOG_TAG, "insert log Waiting on tap");
                        insertLog();
                        checkCoDriver();
                        ObdConnectCounter.checkIdleFor0 = false;
                        ObdConnectCounter.checkSpeedIncrease = true;
                        break;
                    // Driving (row 2) is recorded only while the OBD controller is streaming.
                    // Otherwise the connect-to-ELD dialog is shown and, when it was created,
                    // hasEventChange is cleared so the highlights do not move.
                    case R.id.duty_status_on_duty:
                        // Duty
                        appController.getStEventDutyStatusEds().checkEngineUpOrShutDownEntry();
                        appController.getPrefManager().update(Common.getIsBreak(appController), false);
                        if (appController.getObdController().getStreaming()) {
                            Log.i(Common.LOG_TAG, "Duty changed :Driving");
                            dutyStatusFlag = 2;
                            eventJsonObj = appController.getStEventDutyStatusEds().setOtherReadings(json, EventType.Driving);
                            insertLog();
                            Log.d(Common.LOG_TAG, "insert log dr on tap");
                            ((AppController) activity.getApplication()).getApplicationCounter().resetObdSpeedCheckTimer();

                        } else {
                            if (homeDialog.createConnectToEld(null)) {
                                homeDialog.showDialog(homeDialog.connectToEld);
                                hasEventChange = false;
                            }
                        }
                        // The idle check is turned on and the speed increase check off even when
                        // driving was refused for lack of a stream.
                        ObdConnectCounter.checkIdleFor0 = true;
                        ObdConnectCounter.checkSpeedIncrease = false;
                        break;
                    // Default mode records a Default event and sets modStatusFlag to 0 without
                    // touching dutyStatusFlag.
                    case 1000:
                        //MOD
                        appController.getStEventDutyStatusEds().checkEngineUpOrShutDownEntry();
                        Log.i(Common.LOG_TAG, "Mode changed :Default");
                        eventJsonObj = appController.getStEventDutyStatusEds().setOtherReadings(json, EventType.Default);
                        Log.d(Common.LOG_TAG, "insert log default on tap");
                        insertLog();
                        modStatusFlag = 0;
                        ObdConnectCounter.checkIdleFor0 = false;
                        ObdConnectCounter.checkSpeedIncrease = true;
                        break;
                    // Personal conveyance may involve two events. When the last stored duty status
                    // is not 1 (the code onResume maps to row 0, off duty), off duty readings
                    // timed one millisecond before now are prepared and inserted at once through
                    // initEventEds. The PersonalUse readings, timed one millisecond after now, go
                    // to the queued insert. With eventTime 5000, the events get 4999 and 5001,
                    // keeping their order.
                    case 1001:
                        //MOD
                        Log.i(Common.LOG_TAG, "Mode changed :Personal");
                        appController.getStEventDutyStatusEds().checkEngineUpOrShutDownEntry();
                        long eventTime = Calendar.getInstance().getTimeInMillis();
                        try {
                            json.put("eventDateTime", eventTime - 1);

                            if(eventDbHandler.getLastDutyStatus()[0] != 1) {
                                appController.getStEventDutyStatusEds().setOtherReadings(json, EventType.OffDuty);
                                Log.d(Common.LOG_TAG, "insert log pu on tap");
                                appController.getStEventDutyStatusEds().initEventEds();
                            }
                            if(json.has("eventDateTime")){json.remove("eventDateTime");
                                json.put("eventDateTime",  eventTime + 1);}
                            eventJsonObj = appController.getStEventDutyStatusEds().setOtherReadings(json, EventType.PersonalUse);
                            Log.d(Common.LOG_TAG, "insert log pu off on tap");
                        } catch (Exception e) {
                        }
                        insertLog();
                        // Personal conveyance forces off duty (row 0) and turns both
                        // ObdConnectCounter checks off.
                        modStatusFlag = 1;
                        dutyStatusFlag = 0;
                        ObdConnectCounter.checkIdleFor0 = false;
                        ObdConnectCounter.checkSpeedIncrease = false;
                        break;
                    // Yard moves follows the same pattern as personal conveyance. When the last
                    // stored duty status is not 4 (row 3 by onResume's mapping), an on duty not
                    // driving event is inserted at eventTime - 1, and the YardMoves event follows
                    // at eventTime + 1. dutyStatusFlag is forced to 3 and both ObdConnectCounter
                    // checks are turned off.
                    case 1002:
                        //MOD
                        appController.getStEventDutyStatusEds().checkEngineUpOrShutDownEntry();
                        Log.i(Common.LOG_TAG, "Mode changed :Yard");
                        eventTime = Calendar.getInstance().getTimeInMillis();
                        try {
                            json.put("eventDateTime", eventTime - 1);

                            if(eventDbHandler.getLastDutyStatus()[0] != 4) {
                                appController.getStEventDutyStatusEds().setOtherReadings(json, EventType.OdNotDriving);
                                Log.d(Common.LOG_TAG, "insert log ym on tap");
                                appController.getStEventDutyStatusEds().initEventEds();
                            }
                            if(json.has("eventDateTime")) {
                                json.remove("eventDateTime");
                                json.put("eventDateTime", eventTime + 1);
                            }
                            eventJsonObj = appController.getStEventDutyStatusEds().setOtherReadings(json, EventType.YardMoves);
                            Log.d(Common.LOG_TAG, "insert log ym nd on tap");
                        } catch (Exception e) {
                        }
                        insertLog();
                        modStatusFlag = 2;
                        dutyStatusFlag = 3;
                        ObdConnectCounter.checkIdleFor0 = false;
                        ObdConnectCounter.checkSpeedIncrease = false;
                        break;
                    default:
                        // Do nothing
                }
                break;
            // Cancel only closes the dialog. errorFlag stays false, so the highlight update below
            // still runs with hasEventChange false, restoring the previous selection and clearing
            // the view for actionId.
            case R.id.spl_category_cancel:
                homeDialog.dismissDialog(homeDialog.promptSplCategoryComments);
                break;
            // Submit validates the dialog before applying the remembered status. Any failed check
            // sets errorFlag, which leaves the dialog open and re-enables the submit button at the
            // end.
            case R.id.spl_category_submit:
                // The location field is checked only when its layout is visible: it must have no
                // special characters and at least 5 characters after trimming. Only a valid value
                // is added to json.
                if (homeDialog.promptSplCategoryComments.findViewById(R.id.spl_category_location_comment_layout)
                        .getVisibility() == View.VISIBLE) {
                    EditText editText = (EditText) homeDialog.promptSplCategoryComments.findViewById(R.id.spl_category_location_comment);
                    locationDescription = CommonKt.Companion.removeEditTextSpaces(editText);
                    if (CommonKt.Companion.hasEditFieldSpecialChar(locationDescription)) {
                        editText.setError(activity.getString(R.string.special_char_exception));

                        errorFlag = true;
                    } else {
                        editText.setError(null);
                    }
                    // Example: "Yard" has 4 characters and fails, turning its label to the
                    // validation color, while "Depot 7" passes.
                    if (locationDescription.trim().length() < 5) {
                        errorFlag = true;
                        ((TextView) homeDialog.promptSplCategoryComments.findViewById(R.id.spl_category_location_comment_text))
                                .setTextColor(Common.getColorFromAttr(activity, R.attr.validationTextColor));
                    } else {
                        ((TextView) homeDialog.promptSplCategoryComments.findViewById(R.id.spl_category_location_comment_text))
                                .setTextColor(activity.getResources().getColor(R.color.colorValidationSuccessText));
                        try {
                            json.put("locationDescription", locationDescription);
                        } catch (JSONException e) {
                            ErrorLog.mErrorLog(e);
                        }

                    }
                }

                // The comment field is checked on every submit: it must have no special characters
                // and at least 4 characters after trimming, so "abc" fails and "Fuel" passes. The
                // two length tests together amount to fewer than 4.
                AutoCompleteTextView editText = (AutoCompleteTextView) homeDialog.promptSplCategoryComments.findViewById(R.id.spl_category_status);
                eventComments = CommonKt.Companion.removeEditTextSpaces(editText);
                if (CommonKt.Companion.hasEditFieldSpecialChar(eventComments)) {
                    editText.setError(activity.getString(R.string.special_char_exception));
                    errorFlag = true;
                } else {
                    editText.setError(null);
                }
                if (eventComments.trim().length() == 0 || (eventComments.trim().length() > 0 && eventComments.trim().length() < 4)) {
                    errorFlag = true;
                    ((TextView) homeDialog.promptSplCategoryComments.findViewById(R.id.spl_category_status_text))
                            .setTextColor(Common.getColorFromAttr(activity, R.attr.validationTextColor));
                } else {
                    ((TextView) homeDialog.promptSplCategoryComments.findViewById(R.id.spl_category_status_text))
                            .setTextColor(activity.getResources().getColor(R.color.colorValidationSuccessText));
                    try {
                        json.put("eventComments", eventComments);
                    } catch (JSONException e) {
                        ErrorLog.mErrorLog(e);
                    }
                }
                // Only after both fields pass is the dialog closed and the status applied. The
                // cases below repeat the skip branch, now with the comment and location in json,
                // and must be kept in step with it.
                if (!errorFlag) {
                    // Continue to spl category dos
                    homeDialog.dismissDialog(homeDialog.promptSplCategoryComments);

                    hasEventChange = (actionId < 2000) ?
                            (actionId != previousMod) : (actionId != previousDos);

                    // Reset idle count
                    ((AppController) activity.getApplication()).getApplicationCounter().checkIdleFor0Count = 0;

                    switch (actionId) {
                        case R.id.duty_status_break:
                            // Duty
                            Log.i(Common.LOG_TAG, "Duty changed : Break");
                            appController.getStEventDutyStatusEds().checkEngineUpOrShutDownEntry();
                            appController.getPrefManager().update(Common.getIsBreak(appController), true);
                            dutyStatusFlag = 0;
                            eventJsonObj = appController.getStEventDutyStatusEds().setOtherReadings(json, EventType.OffDuty);
                            Log.d(Common.LOG_TAG, "insert log off duty on tap");
                            insertLog();
                            checkCoDriver();
                            ObdConnectCounter.checkIdleFor0 = false;
                            ObdConnectCounter.checkSpeedIncrease = true;
                            break;
                        case R.id.duty_status_off_duty:
                            // Duty
                            appController.getStEventDutyStatusEds().checkEngineUpOrShutDownEntry();
                            Log.i(Common.LOG_TAG, "Duty changed :Off Duty");
                            appController.getPrefManager().update(Common.getIsBreak(appController), false);
                            dutyStatusFlag = 0;
                            eventJsonObj = appController.getStEventDutyStatusEds().setOtherReadings(json, EventType.OffDuty);
                            Log.d(Common.LOG_TAG, "insert log off duty on tap");
                            insertLog();
                            checkCoDriver();
                            ObdConnectCounter.checkIdleFor0 = false;
                            ObdConnectCounter.checkSpeedIncrease = true;
                            break;
                        case R.id.duty_status_sleeper_berth:
                            // Duty
                            Log.i(Common.LOG_TAG, "Duty changed :Sleeper berth");
                            appController.getStEventDutyStatusEds().checkEngineUpOrShutDownEntry();
                            appController.getPrefManager().update(Common.getIsBreak(appController), false);
                            dutyStatusFlag = 1;
                            eventJsonObj = appController.getStEventDutyStatusEds().setOtherReadings(json, EventType.SleeperBerth);
                            Log.d(Common.LOG_TAG, "insert log sb on tap");
                            insertLog();
                            checkCoDriver();
                            ObdConnectCounter.checkSpeedIncrease = true;
                            ObdConnectCounter.checkIdleFor0 = false;
                            break;
                        case R.id.duty_status_on_duty_not_driving:
                            // Duty
                            appController.getStEventDutyStatusEds().checkEngineUpOrShutDownEntry();
                            appController.getPrefManager().update(Common.getIsBreak(appController), false);
                            Log.i(Common.LOG_TAG, "Duty changed :On-Duty Not driving");
                            dutyStatusFlag = 3;
                            eventJsonObj = appController.getStEventDutyStatusEds().setOtherReadings(json, EventType.OdNotDriving);
                            Log.d(Common.LOG_TAG, "insert log nd on tap");
                            insertLog();
                            ((AppController) activity.getApplication()).getApplicationCounter().resetObdSpeedCheckTimer();
                            ObdConnectCounter.checkIdleFor0 = false;
                            ObdConnectCounter.checkSpeedIncrease = true;

                            break;
                        case R.id.duty_status_waiting:
                            // Duty
                            Log.i(Common.LOG_TAG, "Duty changed :Waiting");
                            appController.getPrefManager().update(Common.getIsBreak(appController), false);
                            dutyStatusFlag = 4;
                            eventJsonObj = appController.getStEventDutyStatusEds().setOtherReadings(json, EventType.Waiting);
                            Log.d(Common.LOG_TAG, "insert log Waiting on tap");
                            insertLog();
                            checkCoDriver();
                            ObdConnectCounter.checkIdleFor0 = false;
                            ObdConnectCounter.checkSpeedIncrease = true;
                            break;
                        // As in the skip branch, driving needs a live OBD stream; otherwise the
                        // connect dialog is offered and hasEventChange is cleared.
                        case R.id.duty_status_on_duty:
                            // Duty
                            appController.getStEventDutyStatusEds().checkEngineUpOrShutDownEntry();
                            appController.getPrefManager().update(Common.getIsBreak(appController), false);
                            if (appController.getObdController().getStreaming()) {
                                Log.i(Common.LOG_TAG, "Duty changed :Driving");
                                dutyStatusFlag = 2;
                                eventJsonObj = appController.getStEventDutyStatusEds().setOtherReadings(json, EventType.Driving);
                                insertLog();
                                Log.d(Common.LOG_TAG, "insert log dr on tap");
                                ((AppController) activity.getApplication()).getApplicationCounter().resetObdSpeedCheckTimer();

                            } else {
                                if (homeDialog.createConnectToEld(null)) {
                                    homeDialog.showDialog(homeDialog.connectToEld);
                                    hasEventChange = false;
                                }
                            }
                            ObdConnectCounter.checkIdleFor0 = true;
                            ObdConnectCounter.checkSpeedIncrease = false;
                            break;
                        case 1000:
                            //MOD
                            appController.getStEventDutyStatusEds().checkEngineUpOrShutDownEntry();
                            Log.i(Common.LOG_TAG, "Mode changed :Default");
                            eventJsonObj = appController.getStEventDutyStatusEds().setOtherReadings(json, EventType.Default);
                            Log.d(Common.LOG_TAG, "insert log default on tap");
                            insertLog();
                            modStatusFlag = 0;
                            ObdConnectCounter.checkIdleFor0 = false;
                            ObdConnectCounter.checkSpeedIncrease = true;
                            break;
                        case 1001:
                            //MOD
                            Log.i(Common.LOG_TAG, "Mode changed :Personal");
                            appController.getStEventDutyStatusEds().checkEngineUpOrShutDownEntry();
                            long eventTime = Calendar.getInstance().getTimeInMillis();
                            try {
                                json.put("eventDateTime", eventTime - 1);

                                if(eventDbHandler.getLastDutyStatus()[0] != 1) {
                                    appController.getStEventDutyStatusEds().setOtherReadings(json, EventType.OffDuty);
                                    Log.d(Common.LOG_TAG, "insert log pu on tap");
                                    appController.getStEventDutyStatusEds().initEventEds();
                                }
                                if(json.has("eventDateTime")){json.remove("eventDateTime");
                                    json.put("eventDateTime",  eventTime + 1);}
                                eventJsonObj = appController.getStEventDutyStatusEds().setOtherReadings(json, EventType.PersonalUse);
                                Log.d(Common.LOG_TAG, "insert log pu off on tap");
                            } catch (Exception e) {
                            }
                            insertLog();
                            modStatusFlag = 1;
                            dutyStatusFlag = 0;
                            ObdConnectCounter.checkIdleFor0 = false;
                            ObdConnectCounter.checkSpeedIncrease = false;
                            break;
                        case 1002:
                            //MOD
                            appController.getStEventDutyStatusEds().checkEngineUpOrShutDownEntry();
                            Log.i(Common.LOG_TAG, "Mode changed :Yard");
                            eventTime = Calendar.getInstance().getTimeInMillis();
                            try {
                                json.put("eventDateTime", eventTime - 1);

                                if(eventDbHandler.getLastDutyStatus()[0] != 4) {
                                    appController.getStEventDutyStatusEds().setOtherReadings(json, EventType.OdNotDriving);
                                    Log.d(Common.LOG_TAG, "insert log ym on tap");
                                    appController.getStEventDutyStatusEds().initEventEds();
                                }
                                if(json.has("eventDateTime")) {
                                    json.remove("eventDateTime");
                                    json.put("eventDateTime", eventTime + 1);
                                }
                                eventJsonObj = appController.getStEventDutyStatusEds().setOtherReadings(json, EventType.YardMoves);
                                Log.d(Common.LOG_TAG, "insert log ym nd on tap");
                            } catch (Exception e) {
                            }
                            insertLog();
                            modStatusFlag = 2;
                            dutyStatusFlag = 3;
                            ObdConnectCounter.checkIdleFor0 = false;
                            ObdConnectCounter.checkSpeedIncrease = false;
                            break;
                        default:
                            // Do nothing
                            break;
                    }
                }
                break;
            // A first tap on a status or mode button lands here. Only the id is remembered and a
            // dialog chosen; no event is written in this branch.
            default:
                this.actionId = v.getId();
                // While ApplicationCounter reports the vehicle in motion, any button other than
                // driving opens the common info dialog for that id, and the tapped button is
                // deselected.
                if (ApplicationCounter.vehicleInMotion && this.actionId != R.id.duty_status_on_duty) {
                    // Show the dialog when the vehicle is moving and the user is trying to change his duty status, if not on duty
                    if (homeDialog.createCommonInfoDialog(this.actionId)) {
                        homeDialog.showDialog(homeDialog.commonInfoDialog);
                        Common.setButtonSelection(activity, v, false);
                    }
                } else {
                    // Generate Special Category for valid dos change i.e. should be not be same as previous one
                    boolean isEventChange;
                    // A mode counts as a change when it differs from the selected mode. Driving
                    // counts only while the OBD stream runs, even if driving is already selected.
                    // Other duty buttons count when they differ from the selected one, except the
                    // break button while the break preference is set. Example: tapping break with
                    // the preference set gives false.
                    if (actionId < 2000) {
                        isEventChange = actionId != previousMod;
                    } else if (actionId == Constants.dataDOS[2][1]) {
                        isEventChange = appController.getObdController().getStreaming();
                    } else {
                        isEventChange = actionId != previousDos;
                        boolean isBreak = appController.getPrefManager().get(Common.getIsBreak(appController), false);
                        if (actionId == Constants.dataDOS[5][1] && isBreak) {
                            isEventChange = false;
                        }
                    }
                    // The comments dialog opens only for a change and only when it can be created.
                    // Otherwise the driving button is deselected and the connect dialog offered,
                    // while any other button is left highlighted.
                    if (isEventChange && homeDialog.createPromptSplCategoryComments(actionId)) {

                        homeDialog.showDialog(homeDialog.promptSplCategoryComments);
                    } else {
                        if (actionId == Constants.dataDOS[2][1]) {
                            Common.setButtonSelection(activity, v, false);
                            if (homeDialog.createConnectToEld(null)) homeDialog.showDialog(homeDialog.connectToEld);
                        } else {
                            Common.setButtonSelection(activity, v, true);
                        }
                    }
                }
                // The button is enabled again; the change is completed from the comments dialog
                errorFlag = true;
        }

        // Readings of an accepted change are reported once per click, after the switch; clicks
        // that prepared no readings leave eventJsonObj null.
        if (eventJsonObj != null) {
            MixpanelEvents.setManualDutyStatusChange(eventJsonObj);
        }

        boolean exitOnError = (errorFlag);
        // Update the selection of the DOS/MOD buttons
        if (!exitOnError) {
            // vNew starts as the previously selected view of the same kind as actionId (mode or
            // duty), and vOld is the view of actionId itself.
            View vNew;
            if (this.actionId < 2000) {
                vNew = activity.findViewById(previousMod);
            } else {
                vNew = activity.findViewById(previousDos);
            }
            View vOld = activity.findViewById(this.actionId);
            // On a change, the previous view is cleared, the remembered button selected and the
            // matching previous id updated. The queued insert later redraws these highlights from
            // the flags through notifyDOSChanged.
            if (hasEventChange) {
                // Dos/Mod has changed
                // If prev view is not null means some previous selection is present
                if (vNew != null) {
                    // unselect previous and select new
                    Common.setButtonSelection(activity, vNew, false);
                }
                Common.setButtonSelection(activity, vOld, true);
                // Update previous dos status
                if(this.actionId<2000){
                    previousMod = this.actionId;
                    // Returning to the default mode re-enables the duty buttons (5 rows with
                    // DashboardActivity.oilRig, 4 otherwise), clears them and highlights
                    // previousDos again.
                    if (this.actionId == 1000) {
                        for (int i = 0; i < (DashboardActivity.oilRig ? 5 : 4); i++) {
                            vNew = activity.findViewById(Constants.dataDOS[i][1]);
                            vNew.setEnabled(true);
                            Common.setButtonSelection(activity, vNew, false);
                        }
                        vOld = activity.findViewById(previousDos);
                        Common.setButtonSelection(activity, vOld, true);
                    } else {
                        // Personal conveyance or yard moves disables the same duty rows and forces
                        // the highlight to row 0 (off duty) for 1001 or row 3 (on duty not
                        // driving) for 1002, matching the dutyStatusFlag set above.
                        for (int i = 0; i < (DashboardActivity.oilRig ? 5 : 4); i++) {
                            vNew = activity.findViewById(Constants.dataDOS[i][1]);
                            Common.setButtonSelection(activity, vNew, false);
                            vNew.setEnabled(false);
                        }
                        if (this.actionId == 1001) {
                            vNew = activity.findViewById(Constants.dataDOS[0][1]);
                            Common.setButtonSelection(activity, vNew, true);
                            previousDos = vNew.getId();
                        } else if (this.actionId == 1002) {
                            vNew = activity.findViewById(Constants.dataDOS[3][1]);
                            Common.setButtonSelection(activity, vNew, true);
                            previousDos = vNew.getId();
                        }
                    }
                }else
                {
                 // For a duty change, the remembered id becomes the selected duty button.
                 previousDos = actionId;
                }
            } else {
                // Dos/Mod has not changed
                // If prev view is not null means some previous selection is present
                if (vNew != null) {
                    // select both previous and current
                    Common.setButtonSelection(activity, vNew, true);
                }
                // Without a change, the previous selection is restored and the view of actionId is
                // cleared, undoing the highlight from the first tap.
                Common.setButtonSelection(activity, vOld, false);
            }
        } else {
            // Errors and first taps land here: the tapped view, disabled near the top of onClick,
            // is enabled again.
            v.setEnabled(true);
        }
    }

    /**
     * Logs entry and exit with the caller's name, taken from index 2 of the current stack trace.
     * The actual work is posted, so it runs after the current onClick has finished.
     */
    private void insertLog() {
        String METHOD_NAME = Thread.currentThread().getStackTrace()[2].getMethodName();
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + className + " - " + METHOD_NAME);
        // The Handler is bound to the calling thread's looper; from onClick that is the UI thread,
        // so the posted work runs after the flag assignments that follow insertLog in each case.
        Handler mHandler = new Handler(Looper.myLooper());
        mHandler.post(() -> {
            Log.d(Common.LOG_TAG, "TrackTime: " + new Date() + "| Start Inserting");
            // initEventEds is called between the TrackTime log lines; then notifyDOSChanged
            // redraws from the flags, and updateLogSetForViolation is called with -1 and null.
            appController.getStEventDutyStatusEds().initEventEds();
            Log.d(Common.LOG_TAG, "TrackTime: " + new Date() + "| Insert completed ");
            // redraw graph and notify
            notifyDOSChanged(false);
            appController.updateLogSetForViolation(-1L, null);
        });
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + className + " - " + METHOD_NAME);
    }

    /**
     * Locks or unlocks the duty buttons according to the mode; onResume passes true when
     * modStatusFlag is above 0. It handles duty rows 0 to 3, plus row 4 when
     * DashboardActivity.oilRig is set, and the break button at row 5.
     */
    private void disableDos(final boolean hasOBDConnection) {
            // When unlocking, each duty row found is enabled with the default text color and
            // cleared. The break button is selected when the break preference is set, and
            // previousDos is selected again.
            if (!hasOBDConnection) {
                for (int i = 0; i < (DashboardActivity.oilRig ? 5 : 4); i++) {
                    View v = activity.findViewById(Constants.dataDOS[i][1]);
                    if (v != null) {
                        v.setEnabled(true);
                        ((TextView) v).setTextColor(Common.getColorFromAttr(activity, R.attr.textDefaultColor));
                        Common.setButtonSelection(activity, v, false);
                    }
                }
                TextView break_ = (TextView) activity.findViewById(Constants.dataDOS[5][1]);
                if (break_ != null) {
                    break_.setEnabled(true);
                    break_.setTextColor(Common.getColorFromAttr(activity, R.attr.textDefaultColor));
                    if (appController.getPrefManager().get(Common.getIsBreak(appController), false))
                        Common.setButtonSelection(activity, break_, true);
                }
                Button button = (Button) activity.findViewById(previousDos);
                Common.setButtonSelection(activity, button, true);
            } else {
                // When locking, each duty row and the break button are disabled and given the
                // dosTextColor. One row is then re-enabled, selected and stored as previousDos:
                // row 3 for yard moves (mode 2), row 0 for any other mode. Example: modStatusFlag
                // 1 selects row 0.
                for (int i = 0; i < (DashboardActivity.oilRig ? 5 : 4); i++) {
                    View v = activity.findViewById(Constants.dataDOS[i][1]);
                    if (v != null) {
                        v.setEnabled(false);
                        ((TextView) v).setTextColor(Common.getColorFromAttr(activity, R.attr.dosTextColor));

                    }
                }
                TextView break_ = (TextView) activity.findViewById(Constants.dataDOS[5][1]);
                if (break_ != null) {
                    break_.setEnabled(false);
                    break_.setTextColor(Common.getColorFromAttr(activity, R.attr.dosTextColor));
                }
                View v = activity.findViewById(Constants.dataDOS[(modStatusFlag == 2) ? 3 : 0][1]);
                if (v != null) {
                    v.setEnabled(true);
                    Common.setButtonSelection(activity, v, true);
                    ((TextView) v).setTextColor(Common.getColorFromAttr(activity, R.attr.textDefaultColor));
                    previousDos = v.getId();
                }
            }
    }

    /**
     * Selects the duty button for previousDos, except that off duty in the default mode with the
     * break preference set shows the break button (row 5) instead. previousDos itself is not
     * changed.
     */
    private void updateOffDuty() {
        int dos = DosTouchListener.previousDos;
        boolean isBreak = appController.getPrefManager().get(Common.getIsBreak(appController), false);
        if (dos == Constants.dataDOS[0][1] && previousMod == Constants.dataMOD[0][1] && isBreak) {
            dos = Constants.dataDOS[5][1];
        }
        Common.setButtonSelection(activity, activity.findViewById(dos), true);

    }

    /**
     * Shows or hides the fragment's personal conveyance / yard moves bar.
     */
    private void togglePCYMBar(boolean show){
        fragment.showOrHidePcymBar(show);
    }

    /**
     * Sets the bar text found in the fragment's view: Personal Conveyance when isPC is true, Yard
     * Moves otherwise.
     */
    private void setPCYMTitle(boolean isPC){
        TextView bar = (TextView) fragment.getView().findViewById(R.id.tv_pcym_alert);
        bar.setText(isPC?"Personal Conveyance":"Yard Moves");
    }

    /**
     * Returns true, after asking the fragment to show its disable dialog for the current mode,
     * when the tap would go from personal conveyance (1001) or yard moves (1002) back to the
     * default mode (1000), or straight from one of the two to the other. onClick stops on true;
     * any other tap returns false.
     */
    private boolean handleStatusChange(View v){
        if (v != null && v.getId() == 1000 && (previousMod==1001||previousMod==1002)) {
            fragment.showDisablePersonalConveyanceDialog(previousMod);
            return true;
        }
        if((v.getId()==1001 && previousMod==1002) || (v.getId() == 1002 && previousMod == 1001)){
            fragment.showDisablePersonalConveyanceDialog(previousMod);
            return true;
        }
        return false;
    }

    /**
     * Maps a button id to the DutyStatus used for the ELD connection alert. The current duty or
     * mode selection, and ids without a case here such as the dialog buttons, give null.
     */
    public DutyStatus getStatusFromViewId(int viewId){
        if (previousDos == viewId) return null;
        if (previousMod == viewId) return null;
        switch (viewId){
            case 1000:
                return DutyStatus.DEFAULT;
            case 1001:
                return DutyStatus.PC;
            case 1002:
                return DutyStatus.YM;
            case R.id.duty_status_break:
                return DutyStatus.BREAK;
            case R.id.duty_status_off_duty:
                return DutyStatus.OFFDUTY;
            case R.id.duty_status_on_duty:
                return DutyStatus.DRIVING;
            case R.id.duty_status_on_duty_not_driving:
                return DutyStatus.ODND;
            case R.id.duty_status_sleeper_berth:
                return DutyStatus.SB;
        }
        return null;
    }
}
