/*
 * Builds two warning pop-ups and a duty-status change prompt, and runs a countdown that acts on
 * that prompt. createModChangeDialog fills the prompt, showDialog shows it and also raises a
 * high-priority notification, and startModChangeDialogCountdown arms a timer. If the prompt is
 * still open when the timer fires, modChanged records a default event and an off-duty automatic
 * event and resets shared duty and speed-check flags, the same as pressing the change button;
 * pressing continue only closes it. The timer and task belong to each instance, but the scheduled
 * and cancelled flags are static and so shared by all instances.
 */
package com.zenvirio.trucktax.eld.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.activity.BaseFullActivity;
import com.zenvirio.trucktax.eld.activity.DashboardActivity;
import com.zenvirio.trucktax.eld.bean.enums.EventType;
import com.zenvirio.trucktax.eld.cloudMessage.MyFirebaseMessagingService;
import com.zenvirio.trucktax.eld.common.Common;
import com.zenvirio.trucktax.eld.common.counters.ObdConnectCounter;
import com.zenvirio.trucktax.eld.common.listener.DosTouchListener;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class ObdDialog implements OnClickListener {

    public Dialog modChangeDialog, promptWarningDialog;
    private Dialog udpfWarningDialog;
    private Timer modChangeDialogTimer;
    private TimerTask modChangeDialogTimerTask;
    /**
     * Set when the countdown is stopped, and cleared when a new task is made or a scheduled
     * countdown is started again.
     */
    private static boolean modChangeDialogCancelled;
    /**
     * True from the first start call until the countdown is stopped, which keeps the same task
     * from being scheduled twice.
     */
    private static boolean modChangeDialogScheduled;
    private BaseFullActivity activity;
    private AppController appController;

    public ObdDialog(BaseFullActivity activity) {
        this.activity = activity;
        appController = (AppController) activity.getApplication();
    }

    /**
     * Builds a new warning dialog on each call, replacing any previous one in the field, and shows
     * warningcode as its message text. The activity parameter, not the field, supplies the
     * inflater.
     */
    public boolean createPromptWarningDialog(Activity activity, String warningcode) {

        promptWarningDialog = appController.getCommon().createPopLayout("warning");
        TextView headerText = (TextView) promptWarningDialog.findViewById(com.eldmandate.eld.R.id.pop_header_text);
        headerText.setText(R.string.warning);
        View commonView = LayoutInflater.from(activity).inflate(R.layout.dialog_warning_driving, null);
        TextView warningText = commonView.findViewById(R.id.idle_driving_warning_text);
        warningText.setText(warningcode);
        ViewGroup prompWarningBody = promptWarningDialog.findViewById(com.eldmandate.eld.R.id.pop_body);
        prompWarningBody.addView(commonView);

        return true;
    }

    /**
     * Works like the warning above but with a fixed layout and no text to fill, and keeps the
     * dialog in a private field.
     */
    public boolean createPromptUDPFWarningDialog(Activity activity) {

        udpfWarningDialog = appController.getCommon().createPopLayout("warning");
        TextView headerText = (TextView) udpfWarningDialog.findViewById(com.eldmandate.eld.R.id.pop_header_text);
        headerText.setText(R.string.warning);
        View commonView = LayoutInflater.from(activity).inflate(R.layout.dialog_unidetifiedpf_detect, null);
        ViewGroup prompWarningBody = udpfWarningDialog.findViewById(com.eldmandate.eld.R.id.pop_body);
        prompWarningBody.addView(commonView);

        return true;
    }

    /**
     * The prompt is not cancelable, so it closes only through its two buttons or the countdown;
     * both buttons route to onClick in this class.
     */
    public boolean createModChangeDialog() {

        if (modChangeDialog == null) {
            modChangeDialog = appController.getCommon().createPopLayout("");
        }
        modChangeDialog.setCancelable(false);
        TextView headerText = (TextView) modChangeDialog.findViewById(com.eldmandate.eld.R.id.pop_header_text);
        headerText.setText(R.string.eld_duty_status_change_request_txt);

        View commonView = LayoutInflater.from(activity).inflate(R.layout.dialog_mod_change, null);
        commonView.findViewById(R.id.mod_change).setOnClickListener(this);
        commonView.findViewById(R.id.mod_continue).setOnClickListener(this);

        ((ViewGroup) modChangeDialog.findViewById(com.eldmandate.eld.R.id.pop_body)).addView(commonView);
        return true;
    }

    public boolean showDialog(Dialog dialog) {
        // The notification is raised on every call, even when the dialog is null or ends up not
        // shown.
        MyFirebaseMessagingService.Companion.getInstance(appController).createHighPriorityNotification(appController, appController.getString(R.string.power_cycle_detected_notification_title), appController.getString(R.string.power_cycle_detected_notification_title_description), R.raw.power_cycle_female);
        // Showing needs the activity window to have focus; an exception from show is caught and
        // ignored, and the result is always true.
        if ((dialog != null) && activity.hasWindowFocus() && (!dialog.isShowing())) {
            try {
                dialog.show();
            } catch (Exception e) {

            }
        }
        return true;
    }

    public boolean dismissDialog(Dialog dialog) {

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        return true;
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.mod_change) {
            Log.d(Common.LOG_TAG, "Test mod_change clicked");
            modChanged();
        } else if (id == R.id.mod_continue) {
            dismissDialog(modChangeDialog);
        }
    }

    /**
     * Applies the change: the driver details are copied into a new JSON object and given an event
     * comment. That object is set as the readings before each of two events is initialised, first
     * default automatic and then off-duty automatic. JSON errors are rethrown unchecked.
     */
    public void modChanged() {

        Log.d(Common.LOG_TAG, "Test log mod changing to default");
        JSONObject readingsJson = new JSONObject();
        try {
            readingsJson = new JSONObject(appController.getDriverDetails().toString());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        try {
            readingsJson.put("eventComments", "ELD detected power-off cycle moved to default none");
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        // The engine up or shut-down check runs before the new events are recorded.
        appController.getStEventDutyStatusEds().checkEngineUpOrShutDownEntry();
        appController.getStEventDutyStatusEds().setOtherReadings(readingsJson, EventType.DefaultAutomatic);
        appController.getStEventDutyStatusEds().initEventEds();

        appController.getStEventDutyStatusEds().setOtherReadings(readingsJson, EventType.OffDutyAutomatic);
        appController.getStEventDutyStatusEds().initEventEds();

        // Resets the shared touch and counter flags so the duty and mode checks start from zero
        // and speed-increase watching resumes.
        DosTouchListener.modStatusFlag = 0;
        DosTouchListener.dutyStatusFlag = 0;
        ObdConnectCounter.checkIdleFor0 = false;
        ObdConnectCounter.checkSpeedIncrease = true;
        appController.updateLogSetForViolation(-1L, null);
        // Only the dashboard has its log view refreshed; other screens are left as they are.
        if (appController.getCurrentActivity() instanceof DashboardActivity) {
            ((DashboardActivity) appController.getCurrentActivity()).refreshLogUI();
        }
        Log.d(Common.LOG_TAG, "Test log mod changed to default");
        dismissDialog(modChangeDialog);
        Log.d(Common.LOG_TAG, "Test log mod change dialog closed");
    }

    /**
     * Arms a one-minute countdown for the prompt. Example from a fresh or stopped state: a new
     * Timer and task are made, cancelled is cleared, and the task is scheduled to run 60000 ms
     * later with a 1000 ms period. A second call while scheduled finds scheduled true and does not
     * schedule again.
     */
    public void startModChangeDialogCountdown() {

        if (modChangeDialogTimer == null) {
            modChangeDialogTimer = new Timer();
        }
        if (modChangeDialogTimerTask != null) {
            if (modChangeDialogScheduled) {
                modChangeDialogCancelled = false;
            }
            // If the countdown was cancelled and not scheduled again, the old timer and task are
            // discarded so that a new task is built below.
            if (modChangeDialogCancelled) {
                stopModChangeDialogCountdown();
            }

        }

        if (modChangeDialogTimerTask == null) {
            modChangeDialogCancelled = false;
            modChangeDialogTimerTask = new TimerTask() {
                @Override
                public void run() {

                    Log.d(Common.LOG_TAG, "Test log countdown");
                    if (modChangeDialog != null && modChangeDialog.isShowing()) {
                        // A prompt still open after a minute is treated like a press of the change
                        // button.
                        modChanged();
                        stopModChangeDialogCountdown();
                    } else {
                        Log.d(Common.LOG_TAG, "Test log countdown stopping");
                        stopModChangeDialogCountdown();
                        dismissDialog(modChangeDialog);
                    }

                }
            };
        }

        if (!modChangeDialogScheduled && !modChangeDialogCancelled) {
            modChangeDialogTimer.schedule(modChangeDialogTimerTask, 60000, 1000);
        }
        modChangeDialogScheduled = true;
    }

    /**
     * Purges and cancels the timer and cancels the task, then clears both so the next start builds
     * new ones. cancelled becomes true and scheduled false, which lets the next start schedule
     * again.
     */
    private void stopModChangeDialogCountdown() {

        if (modChangeDialogTimer != null) {
            modChangeDialogTimer.purge();
            modChangeDialogTimer.cancel();
            modChangeDialogTimer = null;
        }
        if (modChangeDialogTimerTask != null) {
            modChangeDialogTimerTask.cancel();
            modChangeDialogCancelled = true;
            modChangeDialogTimerTask = null;
            modChangeDialogScheduled = false;
        }
    }
}
