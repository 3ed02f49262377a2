/*
 * Shows an activity styled as a dialog that asks the driver to accept a co-driver's request to
 * re-assign a log event. The request's details come from the static AppController.editConfirmJson,
 * and requestId decides which case is shown. A non-zero requestId shows the request with OK and
 * Cancel; zero shows a "no longer valid" message with only a Close button. A one-second timer
 * counts down from 10 on screen and finishes the activity at zero. onPause cancels that timer and
 * onResume starts a new one. The button clicks are handed to MyOnClickListener.
 */
package com.zenvirio.trucktax.eld.activity.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.common.ErrorLog;
import com.zenvirio.trucktax.eld.common.listener.MyOnClickListener;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;

/**
 * Asks the driver to confirm a co-driver's request to re-assign a log event; closes itself after a countdown
 */
public class EditLogConfirmDialog extends AppCompatActivity {

    /**
     * Zero selects the "already responded" message in onResume; any other value shows the request
     * details.
     */
    public static long requestId;
    public static Timer showDialogTimer;
    private int countDown = 10;
    /**
     * Set in onCreate to the most recently created instance; getInstance returns null until an
     * instance has been created.
     */
    private static EditLogConfirmDialog mInstance;

    public static synchronized EditLogConfirmDialog getInstance() {
        return mInstance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_codriver_confirmation);
        mInstance = this;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the countdown while the dialog is off screen; onResume replaces the timer.
        if (showDialogTimer != null) {
            showDialogTimer.cancel();
        }
    }

    @Override
    public void onResume() {

        super.onResume();
        // A new timer is created on every resume; the earlier one is cancelled in onPause.
        showDialogTimer = new Timer();
        ((TextView) findViewById(R.id.dialog_edit_confirmation_countdown)).setText(String.valueOf(countDown));

        // The first tick runs at once and then every 1000 ms. Each tick posts its UI work through
        // the latest instance.
        showDialogTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Once countDown falls below zero, the ticks post nothing further.
                if (countDown >= 0) {
                    EditLogConfirmDialog.getInstance().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ((TextView) findViewById(R.id.dialog_edit_confirmation_countdown)).setText(String.valueOf(countDown--));
                            // countDown is shown and then lowered, so the ticks display 10 down to
                            // 1, and the tick that shows 1 leaves 0 and closes the dialog.
                            if (countDown == 0) {
                                try {
                                    AppController.editConfirmJson.has("fromFcmId");
                                } catch (Exception e) {
                                    ErrorLog.mErrorLog(e);
                                }
                                showDialogTimer.purge();
                                showDialogTimer.cancel();
                                // Leaves the counter at its start value in case this instance is
                                // resumed again.
                                countDown = 10;
                                EditLogConfirmDialog.getInstance().finish();
                            }
                        }
                    });
                }
            }
        }, 0, 1000);

        TextView textView = (TextView) findViewById(R.id.dialog_edit_confirmation_text);
        // getString throws JSONException when a key is missing. The exception is logged, and the
        // rest of the block is then skipped.
        try {
            if (requestId != 0) {
                textView.setText(AppController.editConfirmJson.getString("userName") + " (" + AppController.editConfirmJson.getString("driverId") + ")" + "  requests to re-assign to you a log event of the trip number " + AppController.editConfirmJson.getString("loadNumber") + ".");
                findViewById(R.id.dialog_edit_confirmation_ok).setOnClickListener(new MyOnClickListener());
                findViewById(R.id.dialog_edit_confirmation_cancel).setOnClickListener(new MyOnClickListener());
            } else {
                // The request was already handled, so the answer buttons are hidden and only a
                // Close button is offered.
                textView.setText("Request has already been responded. This request is no longer valid.");
                findViewById(R.id.dialog_edit_confirmation_ok).setVisibility(View.GONE);
                findViewById(R.id.dialog_edit_confirmation_cancel).setVisibility(View.GONE);
                findViewById(R.id.dialog_edit_confirmation_close).setVisibility(View.VISIBLE);
                findViewById(R.id.dialog_edit_confirmation_close).setOnClickListener(new MyOnClickListener());
            }
        } catch (JSONException e) {
            ErrorLog.mErrorLog(e);
        }
    }
}
