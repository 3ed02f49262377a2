/*
 * Holds two one-shot timers that hide expanded dashboard views when they run out. One hides the
 * expanded driver name and the other hides the violation name. Each timer acts only if the app's
 * current activity is still a DashboardActivity when it finishes, so a timer that ends after the
 * driver has left the dashboard does nothing.
 */
package com.zenvirio.trucktax.eld.common.counters;

import android.os.CountDownTimer;
import android.view.View;

import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.activity.DashboardActivity;

public class DashboardCounter {
    private final String className = "DashboardCounter";
    public CountDownTimer showNameExpanded;
    public CountDownTimer showRuleExpanded;
    private AppController appController;
    private int duration = 3 * 1000; // 3 seconds

    public DashboardCounter(DashboardActivity dashboardActivity) {
        // The tick interval equals the total length, so with the default 3000 ms the timer gives
        // one onFinish and onTick has no work.
        showNameExpanded = new CountDownTimer(duration, duration) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();

                if (appController.getCurrentActivity() instanceof DashboardActivity) {
                    appController.getCurrentActivity().findViewById(R.id.dash_driver_name_expanded).setVisibility(View.GONE);
                }
            }
        };

        showRuleExpanded = new CountDownTimer(duration, duration) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();

                if (appController.getCurrentActivity() instanceof DashboardActivity) {
                    appController.getCurrentActivity().findViewById(R.id.dash_violation_name).setVisibility(View.GONE);
                }
            }
        };

        Thread.currentThread().getStackTrace()[2].getMethodName();
        // appController is set after the timers are built. This works because onFinish reads it
        // only when a timer runs out, which is after the constructor has returned.
        appController = (AppController) dashboardActivity.getApplication();
    }

    public void setDuration(int duration) {
        Thread.currentThread().getStackTrace()[2].getMethodName();
        // Only code that reads duration after this call sees the new value; the two timers
        // received 3000 ms when the constructor built them.
        this.duration = duration;
    }
}
