/*
 * Stand-in for Firebase Crashlytics (firebase-crashlytics is not served here): a plain local
 * recorder with only the members the app calls. Recorded exceptions go to the log; nothing is
 * sent anywhere, so there are never unsent reports.
 */
package com.google.firebase.crashlytics;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseCrashlytics {

    private static FirebaseCrashlytics instance;

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) instance = new FirebaseCrashlytics();
        return instance;
    }

    /**
     * Only logs a warning, unlike Crashlytics, which keeps the exception as a non-fatal report and
     * uploads it.
     */
    public void recordException(Throwable throwable) {
        Log.w("FirebaseCrashlytics", "recorded", throwable);
    }

    public Task<Boolean> checkForUnsentReports() {
        return Tasks.forResult(false);
    }
}
