/*
 * Holds the same kind of settings as Notifications, but for a notification kind from
 * NotificationConfig that is fixed at construction, with "violation_warning" as the default sound
 * name. playSound(boolean) only records a flag. showNotification builds a raw-resource URI only
 * for the warning and alert kinds, then resets and releases any media player held in the field.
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

public class ViolationNotification {

    private final String className = "ViolationNotification";
    /**
     * Per instance here, unlike the static player in Notifications.
     */
    private MediaPlayer mediaPlayer;
    private String title;
    private String msg;
    private String sound;
    private int pulseColor;
    private int onMs;
    private int offMs;
    private int smallIcon;
    private boolean autoCancel;
    private int duration = 75;
    private Activity mActivity;
    /**
     * The constructor always overwrites this default with its type argument.
     */
    private int notificationType = NotificationConfig.NOTIFICATION_DUTY_STATUS_CHANGE;
    private boolean playSound = true;

    public ViolationNotification(AppController appController, int type) {
        title = "";
        msg = "";
        sound = "violation_warning";
        pulseColor = Color.RED;
        onMs = 50;
        offMs = 50;
        smallIcon = R.mipmap.ic_launcher;
        autoCancel = false;
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        // Captured once at construction; showNotification dereferences it, so it must be non-null
        // by then.
        mActivity = appController.getCurrentActivity();
        notificationType = type;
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

    private void startTimer(final MediaPlayer sound) {
        // Fires onFinish after one period of duration milliseconds, then stops and releases the
        // given player.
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

    /**
     * Only stores the flag; nothing is played here.
     */
    public void playSound(boolean playSound) {
        String methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        this.playSound = playSound;
    }

    public void showNotification() {
        NotificationManager mNotifyMgr = (NotificationManager) mActivity.getApplicationContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Uri soundPath;

        // Only the warning (1) and alert (2) codes build a URI; the duty-status, viewed, cleared
        // and disabled codes skip it.
        switch (notificationType) {
            case NotificationConfig.NOTIFICATION_VIOLATION_WARNING:
                soundPath = Uri.parse("android.resource://" + mActivity.getPackageName() + "/raw/" + sound);
                break;
            case NotificationConfig.NOTIFICATION_VIOLATION_ALERT:
                soundPath = Uri.parse("android.resource://" + mActivity.getPackageName() + "/raw/" + sound);
                break;
        }

        // The null check covers the case where no player exists; reset runs before release so that
        // any playback is halted first.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
        }

    }

}
