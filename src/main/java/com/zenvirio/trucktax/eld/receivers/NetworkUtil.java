/*
 * Wraps the system ConnectivityManager for a context and classifies the active network as wifi
 * (status 1) or mobile data (status 2). It stores the wifi extra info in static fields shared by
 * all instances and raises the global AppController.DATA_ENABLED flag when the network is mobile.
 * doInBackground only logs the current and previous wifi values.
 */
package com.zenvirio.trucktax.eld.receivers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.zenvirio.trucktax.eld.AppController;
import com.zenvirio.trucktax.eld.common.Common;

class NetworkUtil {

    private static String currentWifi;
    private static String prevWifi;
    private Context context;
    private ConnectivityManager connectivityManager;
    // 1 = wifi, 2 = mobile data
    private int status;
    private String action;

    NetworkUtil(Context context, String action) {
        this.context = context;
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        this.action = action;
    }

    /**
     * status is never reset, so with no active network, or with another type, it returns the last
     * value it held, which is 0 for a new instance.
     */
    private int getConnectivityStatus() {
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (null != activeNetwork) {
            Log.i(Common.LOG_TAG, "=============================" + activeNetwork.getType());
            if (activeNetwork.getTypeName().equals("WIFI")) {
                Log.i(Common.LOG_TAG, "wifi" + activeNetwork.getTypeName());
                currentWifi = activeNetwork.getExtraInfo();
                status = 1;
            }
            if (activeNetwork.getTypeName().equals("MOBILE")) {
                Log.i(Common.LOG_TAG, "Data1" + activeNetwork.getTypeName());
                // Set to true here but never cleared by this class.
                AppController.DATA_ENABLED = true;
                status = 2;
            }
        }
        return status;
    }

    void getConnectivityStatusString() {}

    void doInBackground() {
        Log.d(Common.LOG_TAG + " Connectivity", currentWifi + ":" + prevWifi);
    }

    public void setContext(Context context) {
        this.context = context;
    }


}
