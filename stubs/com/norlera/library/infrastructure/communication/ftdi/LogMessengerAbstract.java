package com.norlera.library.infrastructure.communication.ftdi;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/* Stand-in for the SunTech ST20 library (com.norlera.library), which no registry serves: only the members its own classes and the app call. */
/** Sends the library's log lines as local broadcasts "Action_Ftdi_Broadcast" (extra "log_message"). */
public abstract class LogMessengerAbstract {
    private Context logContext;

    protected void initialize(Context context) {
        logContext = context;
    }

    protected void logMessage(String tag, String message) {
        android.util.Log.d(tag, message);
        if (logContext != null) {
            LocalBroadcastManager.getInstance(logContext)
                    .sendBroadcast(new Intent("Action_Ftdi_Broadcast").putExtra("log_message", tag + ": " + message));
        }
    }
}
