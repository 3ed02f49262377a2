/*
 * Shows an activity styled as a dialog that counts down and, unless the driver picks an option
 * first, records an automatic "not driving" duty-status event when the count reaches zero.
 * onResume starts a one-second Timer held in a static field, and the field being non-null keeps a
 * later resume from starting a second countdown. The timer thread and the two buttons both lead to
 * changeDos and closeDialog. closeDialog cancels the timer and clears the static field, so the
 * next dialog starts a fresh countdown. changeDos and the "continue" button set the
 * ObdConnectCounter flags to opposite values.
 */
package com.zenvirio.trucktax.eld.activity.dialog;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.activity.DashboardActivity;
import com.zenvirio.trucktax.eld.bean.enums.EventType;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.Constants;
import com.zenvirio.trucktax.eld.common.counters.ObdConnectCounter;
import com.zenvirio.trucktax.eld.common.listener.DosTouchListener;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * Displays the UI to change the duty status for automatic events
 */
public class DutyStatusChangeDialog extends AppCompatActivity implements View.OnClickListener {

    /**
     * Seconds left before the automatic change. onResume resets it from Constants.PROMPT_DIALOG,
     * and each timer tick lowers it by one.
     */
    private int countDown = 10;
    /**
     * Static, so it is shared by every instance of the dialog. While it is non-null a countdown is
     * running, and closeDialog sets it back to null.
     */
    public static Timer showDialogTimer;
    private AppController appController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_auto_dos_change);
        appController = ((AppController) getApplication());
    }

    @Override
    public void onResume() {

        super.onResume();
        if (showDialogTimer == null) {
            showDialogTimer = new Timer();
            // PROMPT_DIALOG is in milliseconds, so it is divided into whole seconds; a value of
            // 10000 would give 10 ticks before the change.
            countDown = (int) (Constants.PROMPT_DIALOG / 1000);
            // The first tick runs at once and the rest follow every 1000 ms on the Timer's own
            // thread, not the UI thread.
            showDialogTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // The TextView may only be touched on the UI thread, so the label update is
                    // posted there.
                    runOnUiThread(() -> {
                        if (countDown > 0) {
                            ((TextView) findViewById(R.id.dialog_auto_dos_change_count_text)).setText(getString(R.string.cmv_not_in_motion_text) + " " + String.valueOf(countDown) + " seconds");
                        }
                    });
                    // Starting from 10, the ticks show 10 down to 1, and the eleventh tick finds 0
                    // and applies the change. The null check keeps a tick that runs after
                    // closeDialog from applying it a second time.
                    if (showDialogTimer != null && countDown == 0) {
                        changeDos();
                        closeDialog();
                    }
                    countDown--;
                }
            }, 0, 1000);
        }
        findViewById(R.id.dialog_auto_dos_change_change).setOnClickListener(this);
        findViewById(R.id.dialog_auto_dos_change_continue).setOnClickListener(this);
    }

    /**
     * Purges and cancels the shared timer, then clears it so the next onResume can create a new
     * one. It then finishes the activity.
     */
    private void closeDialog() {
        if (showDialogTimer != null) {
            showDialogTimer.purge();
            showDialogTimer.cancel();
            showDialogTimer = null;
        }
        finish();
    }

    /**
     * Records an automatic not-driving event through the app's duty-status event object, with an
     * empty JSON object as the other readings. It then refreshes violations, updates the shared
     * status flags and redraws the dashboard log.
     */
    private void changeDos() {
        JSONObject jsonObjectForEventUpdate = new JSONObject();
        appController.getStEventDutyStatusEds().setOtherReadings(jsonObjectForEventUpdate, EventType.OdNotDrivingAutomatic);
        Log.d(Common.LOG_TAG, "insert log nd automatic");
        appController.getStEventDutyStatusEds().initEventEds();

        appController.updateLogSetForViolation(-1, null);

        DosTouchListener.dutyStatusFlag = 3;
        ObdConnectCounter.checkIdleFor0 = false;
        ObdConnectCounter.checkSpeedIncrease = true;
        // The log is redrawn only when the dashboard is the current activity; for any other screen
        // the cast would fail.
        if (appController.getCurrentActivity() instanceof DashboardActivity) {
            ((DashboardActivity) appController.getCurrentActivity()).refreshLogUI();
        }
    }

    @Override
    public void onClick(View view) {
        // The driving and "continue" ids keep the driver in driving. The not-driving and "change"
        // ids apply the change. Any other id only closes the dialog.
        switch (view.getId()) {
            case R.id.iv_driving:
            case R.id.dialog_auto_dos_change_continue:
                ObdConnectCounter.checkIdleFor0 = true;
                ObdConnectCounter.checkSpeedIncrease = false;
                break;
            case R.id.iv_odnd:
            case R.id.dialog_auto_dos_change_change:
                changeDos();
                break;

        }
        // Every click closes the dialog and stops the timer, so the countdown cannot also fire
        // after a manual choice.
        closeDialog();
    }

}
