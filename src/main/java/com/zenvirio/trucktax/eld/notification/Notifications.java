/*
 * Collects notification settings through setters, plays a bundled sound clip for a short time, and
 * builds a resource URI for the configured sound name. The constructor captures the activity that
 * AppController reports as current, and both playSound and showNotification use it, so that
 * activity must be non-null when they run.
 */
package com.zenvirio.trucktax.eld.notification;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.CountDownTimer;

import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.R;

public class Notifications {

    private final String className = "Notifications";
    /**
     * Static, so it is shared by every instance, and each playSound call replaces it with a new
     * player.
     */
    private static MediaPlayer soundButtonClick;
    private String title;
    private String msg;
    private String sound;
    private int pulseColor;
    private int onMs;
    private int offMs;
    private int smallIcon;
    private boolean autoCancel;
    /**
     * Milliseconds of playback before the player is stopped; setDuration and setTimer both write
     * it.
     */
    private int duration = 75;
    private Activity mActivity;

    public Notifications(AppController appController) {
        title = "";
        msg = "";
        sound = "avicii";
        pulseColor = Color.RED;
        onMs = 50;
        offMs = 50;
        smallIcon = R.mipmap.ic_launcher;
        autoCancel = false;
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        // Captured once, so later calls keep using this activity even if another becomes current.
        mActivity = appController.getCurrentActivity();
    }

    public void setAutoCancel(boolean cancel) {
        autoCancel = cancel;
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

    public void setIcon(int icon) {
        smallIcon = icon;
    }

    private void startTimer(final MediaPlayer sound) {
        // Duration serves as both the total time and the tick interval, so onFinish fires after
        // one period; the player is then stopped and released and cannot be reused.
        new CountDownTimer(duration, duration) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                sound.stop();
                sound.release();
            }
        }.start();
    }

    public void setTimer(int duration) {
        this.duration = duration;
    }

    public void playSound() {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        // Always plays the bundled avicii clip, whatever the sound field holds; MediaPlayer.create
        // returns null when it fails, and start would then throw.
        soundButtonClick = MediaPlayer.create(mActivity,
                R.raw.avicii
        );
        soundButtonClick.start();
        startTimer(soundButtonClick);
    }

    public void showNotification(String type) {
        NotificationManager mNotifyMgr = (NotificationManager) mActivity.getApplicationContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Uri soundPath;

        // A null type throws NullPointerException; both known types build the same URI from the
        // package name and sound field, and other types do nothing.
        switch (type) {
            case "info":
                soundPath = Uri.parse("android.resource://" + mActivity.getPackageName() + "/raw/" + sound);
                break;
            case "dosChange":
                soundPath = Uri.parse("android.resource://" + mActivity.getPackageName() + "/raw/" + sound);
                break;
        }
    }
}
