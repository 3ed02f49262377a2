package com.pt.sdk;

import android.app.Service;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.pt.TLog;

public class UartService extends Service {
    public static final String TAG = "PT";
    private final IBinder mBinder = new LocalBinder();

    public class LocalBinder extends Binder {
        public UartService getService() {
            // Return this instance of LocalService so clients can call public methods.
            return UartService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Every client gets the same binder, which returns this service instance.
        return mBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // All clients have unbound with unbindService().
        TLog.d(TAG, "US: onUnbind " + this);
        // Returns false, so a later bind does not get an onRebind callback.
        return super.onUnbind(intent);
    }

    /**
     * Logs the destruction of the service.
     */
    @Override
    public void onDestroy() {
        TLog.d(TAG, "US: onDestroy " + this);
    }

    /**
     * Auto-cleanup, frees User from close/disconnect calls. Prevents resource leak, cleans all.
     * This method is invoked when this app is swept-out away (with a fast swipe)
     * from <b>User's Recent</b>.
     * @param rootIntent - Activity intent of Appx
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        TLog.i(TAG, "US: onTaskRemoved");
        if(TrackerService.getInstance() == null) return;
        if(TrackerService.getInstance().mUart == null) return;

        TLog.i(TAG, "US: onTaskRemoved, killed from recents ");
        // Clean-up runs only if a connection is still open or in progress; after a clean
        // disconnect nothing is released.
        if(TrackerService.getInstance().mUart.mConnectionState != BluetoothProfile.STATE_DISCONNECTED) {
            TrackerService.getInstance().close();
            // close runs before destroy, because destroy sets mUartService to null and close
            // returns early once it is null.
            TrackerService.getInstance().destroy(this);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // We want this service to continue running until it is explicitly
        // stopped, so return sticky.
        return START_STICKY;
    }
}
