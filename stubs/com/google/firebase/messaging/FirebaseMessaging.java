/*
 * Stand-in for Firebase Cloud Messaging's entry point. The served SDK needs the google-services
 * configuration and Google's servers, which can't be had here: push messaging is not rebuilt.
 * This one hands out an installation token made on this device and keeps the auto-init flag;
 * messages reach the app only when a caller builds a RemoteMessage and delivers it.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;
    /**
     * A new random UUID for each process here, whereas FCM's token comes from its servers and
     * persists across launches.
     */
    private final String token = UUID.randomUUID().toString();
    private boolean autoInitEnabled = true;

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) instance = new FirebaseMessaging();
        return instance;
    }

    public Task<String> getToken() {
        return Tasks.forResult(token);
    }

    public boolean isAutoInitEnabled() {
        return autoInitEnabled;
    }

    public void setAutoInitEnabled(boolean enabled) {
        autoInitEnabled = enabled;
    }
}
