/*
 * Watches for a loss of GPS connection and raises a positioning malfunction popup through a
 * HomeDialog. Shared static flags carry the state: the 20-second timer reads isConnected and
 * isCounterOn, and shows the popup at the end only if GPS is still down and no tick has switched
 * the counter off. After the popup is shown, a second 10-second timer dismisses it. getInstance
 * keeps one instance per process.
 */
package com.zenvirio.trucktax.eld.common.counters;

import android.os.CountDownTimer;
import android.util.Log;

import com.zenvirio.trucktax.eld.common.dialog.HomeDialog;

public class GpsConnectCounter {
    public static CountDownTimer checkGPSConnectivity;
    public static boolean isConnected = true;
    public static boolean isCounterOn = false;
    public static boolean isProviderEnabled = false;
    public static boolean isProviderDisabled = false;
    public static double lastVehicleMiles = 0.0;
    public CountDownTimer exitMalfunctionDialog = null;
    private static GpsConnectCounter mInstance = null;
    private HomeDialog hd;
    private Double diffMiles = 0.0;

    private GpsConnectCounter(HomeDialog hd) {
        mInstance = this;
        this.hd = hd;
    }

    /**
     * Only the first call's HomeDialog is kept; later calls return the same instance and ignore
     * their argument, and synchronized stops two threads from each creating one.
     */
    public static synchronized GpsConnectCounter getInstance(HomeDialog homeDialog) {
        if (mInstance == null) {
            mInstance = new GpsConnectCounter(homeDialog);

        }
        return mInstance;
    }

    public void createCheckGPSConnectivity() {
        checkGPSConnectivity = new CountDownTimer(20000, 1000) {


            @Override
            public void onTick(long millisUntilFinished) {

                // A single connected tick clears isCounterOn. If GPS returns at, say, second 5 of
                // the 20, onFinish skips the popup even if the connection drops again afterwards.
                if (isConnected) {
                    Log.i(" GPS Diagnostic counter", "canceled since GPS is enabled");
                    isCounterOn = false;

                }
            }

            @Override
            public void onFinish() {
                if (!isConnected && isCounterOn) {
                    Log.i("Malfunction event", "Positioning compliance malfunction");
                    // The popup is shown, and its 10-second auto-close timer started, only when
                    // createPopupPtcMalfunction returns true.
                    if (hd.createPopupPtcMalfunction()) {
                        hd.showDialog(hd.ptcMalfunctionDialog);
                        createExitMalfunctionDialog();
                        exitMalfunctionDialog.start();
                    }
                }
                isCounterOn = false;
            }
        };

    }

    public void createExitMalfunctionDialog() {
        exitMalfunctionDialog = new CountDownTimer(10000, 10000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                hd.dismissDialog(hd.ptcMalfunctionDialog);
            }
        };
    }

    /**
     * Null-safe, and returns true whether or not a timer was given.
     */
    public boolean cancelCountdown(CountDownTimer ctd) {

        if (ctd != null) {
            ctd.cancel();
        }
        return true;
    }

}
