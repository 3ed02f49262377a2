package com.norlera.library;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/* Stand-in for the SunTech ST20 library (com.norlera.library), which no registry serves: only the members its own classes and the app call. */
/** A receiver of the library's local broadcasts that remembers whether it is registered. */
public abstract class SmartBroadcastReceiver extends BroadcastReceiver {
    private boolean registered;

    public void register(Context context, IntentFilter filter) {
        if (registered) return;
        LocalBroadcastManager.getInstance(context).registerReceiver(this, filter);
        registered = true;
    }

    public void unregister(Context context) {
        if (!registered) return;
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
        registered = false;
    }
}
