/*
 * Plays a short alert sound for the dashboard screen and holds notification settings given through
 * its setters. playSound creates a fresh MediaPlayer for the bundled sound and starts it. A
 * CountDownTimer then stops and releases that player after duration milliseconds, 75 by default,
 * cutting playback off at that length unless setDuration or setTimer changes it.
 */
package com.zenvirio.trucktax.eld.common;

import android.media.MediaPlayer;
import android.os.CountDownTimer;

import com.zenvirio.trucktax.eld.R;
import com.zenvirio.trucktax.eld.activity.DashboardActivity;

public class Notifications {
    private final String className = "Notifications";
    /**
     * Static; playSound creates a new player for each sound, and the timer releases it.
     */
    private static MediaPlayer soundButtonClick;
    private DashboardActivity activity;
    private int duration = 75;
    private String title = "", msg = "", sound = "avicii";
    private int pulseColor = -65536, onMs = 50, offMs = 50, smallIcon = R.mipmap.ic_launcher;
    private boolean autoCancel = false;

    public Notifications(DashboardActivity activity) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        this.activity = activity;
    }

    public void setAutoCancel(boolean autoCancel) {
        this.autoCancel = autoCancel;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setContentTitle(String title) {
        this.title = title;
    }

    public void setContentText(String msg) {
        this.msg = msg;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public void setLights(int pulseColor, int onMs, int offMs) {
        this.onMs = onMs;
        this.offMs = offMs;
        this.pulseColor = pulseColor;
    }

    public void setIcon(int smallIcon) {
        this.smallIcon = smallIcon;
    }

    /**
     * The timer's interval equals its total length, so only onFinish acts. The player stopped is
     * the one captured here, even if a newer call has since replaced soundButtonClick.
     */
    private void startTimer(final MediaPlayer sound) {
        CountDownTimer countDownTimer = new CountDownTimer(duration, duration) {

            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                sound.stop();
                sound.release();
            }
        };

        countDownTimer.start();
    }

    /**
     * Sets the same duration field as setDuration, so whichever runs last decides the playback
     * length.
     */
    public void setTimer(int duration) {
        this.duration = duration;
    }

    public void playSound(String soundDir) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();

        // Every sound type currently plays the button click
        switch (soundDir) {
            case "button":
            default:
                // soundDir is not consulted: the same bundled resource plays for every value, and
                // each call overwrites the static field with its new player.
                soundButtonClick = MediaPlayer.create(activity, R.raw.avicii);
                soundButtonClick.start();
                startTimer(soundButtonClick);
                break;
        }
    }

    public void showNotification(String type) {
    }

}
