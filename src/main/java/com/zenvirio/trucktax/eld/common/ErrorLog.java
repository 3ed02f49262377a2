/*
 * Central error reporting. Each method logs the exception's localized message under a tag naming
 * the error kind and prints the stack trace. Every method except vErrorLog also records the
 * exception in Firebase Crashlytics as a non-fatal report. The overload is chosen by the
 * exception's static type at the call site.
 */
package com.zenvirio.trucktax.eld.common;

import android.database.SQLException;
import android.util.Log;

import com.android.volley.VolleyError;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.json.JSONException;

public class ErrorLog {
    public static void mErrorLog(Exception exception) {
        String errorTxt = exception.getLocalizedMessage();
        // Prefixing an empty string turns a null message into the text null rather than handing
        // null to Log.
        Log.i(Common.LOG_TAG + "Unknown Error-", "" + errorTxt);
        exception.printStackTrace();
        FirebaseCrashlytics.getInstance().recordException(exception);
    }

    public static void mErrorLog(Throwable throwable) {
        String errorTxt = throwable.getLocalizedMessage();
        Log.i(Common.LOG_TAG + "Unknown Error-", "" + errorTxt);
        throwable.printStackTrace();
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    public static void vErrorLog(VolleyError exception) {
        String errorTxt = exception.getLocalizedMessage();
        Log.i(Common.LOG_TAG + "Volley Error-", "" + errorTxt);
        // Volley errors are never sent to Crashlytics. The stack trace is skipped when the message
        // mentions UnknownHostException or ConnectException, and printed when the message is null
        // or mentions neither.
        if (exception.getLocalizedMessage() == null
                || !(exception.getLocalizedMessage().contains("UnknownHostException")
                || exception.getLocalizedMessage().contains("ConnectException"))) {
            exception.printStackTrace();
        }
    }

    public static void sErrorLog(SQLException exception) {
        String errorTxt = exception.getLocalizedMessage();
        Log.i(Common.LOG_TAG + "SQL Error-", "" + errorTxt);
        exception.printStackTrace();
        FirebaseCrashlytics.getInstance().recordException(exception);
    }

    public static void jErrorLog(JSONException exception) {
        String errorTxt = exception.getLocalizedMessage();
        Log.i(Common.LOG_TAG + "JSON Error-", "" + errorTxt);
        exception.printStackTrace();
        FirebaseCrashlytics.getInstance().recordException(exception);
    }

    /**
     * This overload takes the SQLiteException from the com.cybenia.database package, which is a
     * separate type from android.database.SQLException above.
     */
    public static void sErrorLog(com.cybenia.database.SQLiteException exception) {
        String errorTxt = exception.getLocalizedMessage();
        Log.i(Common.LOG_TAG + "SQL Error-", "" + errorTxt);
        exception.printStackTrace();
        FirebaseCrashlytics.getInstance().recordException(exception);
    }
}
