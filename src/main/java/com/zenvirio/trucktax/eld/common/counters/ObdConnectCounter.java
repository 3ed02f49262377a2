/*
 * Builds Android CountDownTimers that watch vehicle and driver state read through AppController.
 * They cover an idle check while in driving status, an unidentified driver login check, an engine
 * sync check and two 30-minute power and data compliance checks. Each create method only builds
 * its timer and stores it; starting is a separate step, with startCounter as the null-safe helper.
 * Results reach the rest of the app through static flags such as checkIdleFor0, through counters
 * and descriptions on the duty status object, and through the dialogs and activities it opens.
 */
package com.zenvirio.trucktax.eld.common.counters;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;

import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.activity.DashboardActivity;
import com.zenvirio.trucktax.eld.activity.dialog.DutyStatusChangeDialog;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.Configurations;
import com.zenvirio.trucktax.eld.common.Constants;
import com.zenvirio.trucktax.eld.common.ErrorLog;
import com.zenvirio.trucktax.eld.common.dialog.ObdDialog;
import com.zenvirio.trucktax.eld.common.listener.DosTouchListener;
import com.zenvirio.trucktax.eld.notification.Notifications;

import org.json.JSONException;
import org.json.JSONObject;

public class ObdConnectCounter {
    /**
     * Static, so every instance of this class shares one idle timer reference.
     */
    static CountDownTimer checkDrivingIdleCount;
    static boolean unIdentifiedTimerOn;
    public static boolean checkSpeedIncrease = false;
    public static boolean checkIdleFor0 = true;
    private static boolean unidentifiedProfileDetected;
    private final String className = "ObdConnectCounter";
    private CountDownTimer udpfLogCheck = null;
    private CountDownTimer engineSyncCheckCount = null;
    private CountDownTimer powerComplainceInfoCheckCount = null;
    private Activity activity;
    private AppController appController;
    private ObdDialog obdDialog;

    public ObdConnectCounter(Activity act) {
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + "ObdConnectCounter constructor");
        this.activity = act;
        appController = (AppController) act.getApplication();
        Log.i(Common.LOG_TAG, Constants.LOG_EXIT + "ObdConnectCounter constructor");
    }

    void creteCheckDrivingIdleCount() {

        // Constants.IDLE_INTERVAL sets the whole idle window; the one-second ticks recheck whether
        // the vehicle is really idle in driving status.
        checkDrivingIdleCount = new CountDownTimer(Constants.IDLE_INTERVAL, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Any one of three conditions ends the idle watch early: speed above zero,
                // modStatusFlag not 0, or dutyStatusFlag not 2. For example, a speed of 5 on any
                // tick sets checkIdleFor0 to false and cancels, so onFinish never runs.
                if (appController.getObdController().getSpeed() > 0 || DosTouchListener.modStatusFlag != 0 || DosTouchListener.dutyStatusFlag != 2) {
                    checkIdleFor0 = false;
                    if (Configurations.testMode) {
                        DashboardActivity.addDashboardDebugText("Idle timer cancelled");
                    }
                    this.cancel();
                }
            }

            @Override
            public void onFinish() {
                Log.i("BG EVENTS", "Idle CMV in driving status and prompt driver to continue driving status");
                if (Configurations.testMode) {
                    DashboardActivity.addDashboardDebugText("Idle timer finished");
                }
                // Prompt driver for driving status
                // Check again if speed is zero and driver didn't changes status
                if (appController.getObdController().getSpeed() == 0 && DosTouchListener.isDriving()) {
                    Intent dumIntent = new Intent(
                            activity.getBaseContext(),
                            DutyStatusChangeDialog.class);
                    dumIntent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    dumIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(dumIntent);
                }
                this.cancel();
            }
        };
    }

    private void showNotification(String title, String msg) {
        Log.i(Common.LOG_TAG, Constants.LOG_ENTER + "ObdConnectCounter showNotification");
        Notifications notifications = new Notifications(appController);
    }

    void createUdpfLogCheck() {

        udpfLogCheck = new CountDownTimer(10000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

                // Each tick re-reads the driver details, so a login that changes during the 10
                // seconds is still caught. A missing loginId key throws JSONException, which is
                // logged, and that tick is skipped.
                JSONObject driverDetails = appController.getDriverDetails();
                if (driverDetails != null) {
                    try {
                        if (driverDetails.getString("loginId").equals("XXXX@gmail.com")) {
                            // Nothing in this timer clears the flag once it is set, so later runs
                            // of onFinish keep showing the warning.
                            unidentifiedProfileDetected = true;
                        }
                    } catch (JSONException e) {
                        ErrorLog.mErrorLog(e);
                    }
                }
            }

            @Override
            public void onFinish() {

                if(unidentifiedProfileDetected) {
                    // The warning appears only when obdDialog exists and createPromptWarningDialog
                    // reports success.
                    if (obdDialog != null && obdDialog.createPromptWarningDialog(activity, "Unidentified Driver")) {
                        obdDialog.showDialog(obdDialog.promptWarningDialog);
                    }
                }
            }
        };
    }

    void engineSyncCheck() {
        Log.d(Common.LOG_TAG, "Start engineSyncCheck");

        // A single 3-second wait. onFinish records one engine sync malfunction by raising the
        // counter by one and setting the description.
        engineSyncCheckCount = new CountDownTimer(3000, 3000) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {

                Log.i(Common.LOG_TAG, "==========================================Entered Engine Sync check compliance log");
                // Read, add one and write back on the shared counter: a value of 2 becomes 3.
                appController.getStEventDutyStatusEds().setMalFuncCounter(appController.getStEventDutyStatusEds().getMalFuncCounter() + 1);
                appController.getStEventDutyStatusEds().getDiagnose().malFuncDesc = "Engine Sync check compliance log";
                Log.i(Common.LOG_TAG, "Exited Engine Sync check compliance log========================================");
            }
        };
        Log.d(Common.LOG_TAG, "End engineSyncCheck");
    }

    public void powerComplainceCheck() {

        // 1800000 ms is 30 minutes. With the interval equal to the length, onTick does no work and
        // only onFinish matters.
        CountDownTimer powerComplainceCheckCount = new CountDownTimer(1800000, 1800000) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {

                // Sets the malfunction indicator before raising the counter and recording the
                // power compliance description.
                appController.getStEventDutyStatusEds().setMalFuncIndicator();
                appController.getStEventDutyStatusEds().setMalFuncCounter(appController.getStEventDutyStatusEds().getMalFuncCounter() + 1);
                appController.getStEventDutyStatusEds().getDiagnose().malFuncDesc = "Power compliance log";
            }
        };
    }


    public void powerComplainceInfoCheck() {

        powerComplainceInfoCheckCount = new CountDownTimer(1800000, 1800000) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {

                Log.i(Common.LOG_TAG + "entered-", "--->powerComplainceInfoCheck");
                // Raises the data diagnostic indicator counter instead of the malfunction counter.
                // It overwrites the same shared description field that the other checks write.
                appController.getStEventDutyStatusEds().setDdeIndicatorCounter(appController.getStEventDutyStatusEds().getDdeIndicatorCounter() + 1);
                appController.getStEventDutyStatusEds().getDiagnose().malFuncDesc = "Data Compliance log";
                Log.i(Common.LOG_TAG + "Ended-", "--->powerComplainceInfoCheck");
            }
        };
    }

    /*
    ******* Start/Stop counter common methods
     */
    boolean startCounter(CountDownTimer cdt) {
        Log.i(Common.LOG_TAG, "ObdConnectCounter Start Counter " + cdt);
        // A null timer is logged and skipped. The method returns true either way, so the result
        // does not show whether a timer started.
        if (cdt != null) {
            Log.d(Common.LOG_TAG, "Counter Started");
            cdt.start();
        } else {
            Log.d(Common.LOG_TAG, "Counter is null");
        }

        return true;
    }

    private boolean cancelCountdown(CountDownTimer cdt) {
        Log.i(Common.LOG_TAG, "ObdConnectCounter cancel Counter " + cdt);
        // Null-safe cancel that always returns true.
        if (cdt != null) {
            cdt.cancel();
        }
        return true;
    }
}
