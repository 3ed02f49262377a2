package com.pt.sdk;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.pt.TLog;
import com.pt.sdk.request.GetDeviceStatus;
import com.pt.ws.CHFirmwareMgt;
import com.pt.ws.DeviceInfo;
import com.pt.ws.Firmware;
import com.pt.ws.FirmwareMgt;
import com.pt.ws.PtError;
import com.pt.ws.TelemeteryMgt;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * App tracker functions
 */
public class TrackerService {
    /**
     * Used as the timeout for the blocking update check in isUpgradeAvailable.
     */
    public static final int DEFAULT_REQ_TIME_OUT = 2000; // in ms
    public static final String TAG = "PT";
    private static final int UART_NOTI_ID = 11;

    /**
     * Process-wide singleton; all state below is shared by every caller.
     */
    private static TrackerService ourInstance = new TrackerService();

    public static TrackerService getInstance() {
        return ourInstance;
    }

    /**
     * Set message handler listener
     * @param type Request type
     * @param handler Request handler
     */
    public void setReqHandler(BaseRequest.Type type, RequestHandler handler) {
        mMHT.setReqHandler(type.value(), handler);
    }

    /**
     * Below is the lifecycle and must be done in the following order.
     *  1) Constructor
     *  2) initialize()
     *  3) connect()
     *  4) disconnect()
     *  5) close()
     *  6) destroy()
     */
    protected Service mUartService = null;
    protected TrackerModel mModel = new TrackerModel();
    private boolean mSvcBound = false;

    protected Uart mUart = new Uart();
    /**
     * Code to manage Service lifecycle.
     */
    protected ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            // Only valid for a binder from the same process, because LocalBinder is an in-process
            // binder.
            mUartService = ((UartService.LocalBinder) service).getService();
            mSvcBound = true;
            mUart.init(getInstance(), mUartService);
            TLog.i(TAG, "TS: onServiceConnected mUartService = " + mUartService + " initialized.");
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            TLog.w(TAG, "TS: onServiceDisconnected; Cleanup not performed");
            // mUartService and mUart are left as they are, so isInitialized still returns true
            // after an unexpected disconnect.
            mSvcBound = false;
        }
    };

    protected MsgHandlerThread mMHT = null;
    protected UpgradeHandlerThread mUHT = null;
    protected DiagsHandlerThread mDHT = null;

    /**
     * Initializes standalone service. SDK registers service.
     * @param context Client's application context.
     */
    public void initialize(Context context) {
        if(!Sdk.getInstance().isInitialized()) {
            throw new IllegalStateException("Sdk is not initialized.");
        }
        // mUartService is set asynchronously in onServiceConnected, so a second call made before
        // binding completes is not rejected.
        if(mUartService != null) {
            throw new IllegalStateException("Service already initialized.");
        }

        Intent bindIntent = new Intent(context.getApplicationContext(), UartService.class);
        // Binding and also starting the service keeps it alive past unbind until stopSelf in
        // destroy.
        context.getApplicationContext().bindService(bindIntent, mServiceConnection, Context.BIND_AUTO_CREATE);
        context.getApplicationContext().startService(bindIntent);
        // Created right away, before the service is bound; sendRequest works only after this.
        mMHT = new MsgHandlerThread(context.getApplicationContext(), this);

        TLog.d(TAG, "TS: initialize");
    }

    /**
     * Initializes service. Client is responsible to make sure UartService is declared
     * in AndroidManifest.xml
     * @param service UartService instance
     */
    public void initialize(Service service) {
        if(!Sdk.getInstance().isInitialized()) {
            throw new IllegalStateException("Sdk is not initialized.");
        }

        // The caller's service is used directly with no binding, so mSvcBound stays false.
        // runInForeground, runInForegroundCancel and the unbind in destroy therefore do nothing in
        // this mode.
        mUartService = service;
        mUart.init(this, mUartService);
        mMHT = new MsgHandlerThread(mUartService.getApplicationContext(), this);

        TLog.d(TAG, "TS: initialize, with client Service");
    }

    /**
     * Connect to the device
     * @param address - unique device address
     * @return - operation status
     * @throws TrackerAlreadyConnectedException
     * @throws TrackerNotFoundException
     */
    public boolean connect(String address)
            throws TrackerAlreadyConnectedException, TrackerNotFoundException {
        TLog.d(TAG, "TS: connecting ..." + address);
        if(!Sdk.getInstance().isInitialized()) {
            throw new IllegalStateException("Sdk is not initialized.");
        }
        if(mUartService == null) {
            throw new IllegalStateException("Service not initialized");
        }
        if(TextUtils.isEmpty(address)) {
            throw new IllegalArgumentException("unspecified address.");
        }

        return mUart.connect(address);
    }

    /**
     * Disconnect the device, enough to be called once, returning free for
     * reconnect.
     */
    public void disconnect() {
        TLog.d(TAG, "TS: disconnect");
        if(mUartService == null) {
            throw new IllegalStateException("Service not initialized");
        }

        if(mUart != null)
            mUart.disconnect();

        // A disconnect also aborts any firmware upgrade in progress.
        cancelUpgrade();
    }

    /**
     * Close the device, then free for reconnect.
     */
    public void close() {
        TLog.d(TAG, "TS: close");
        // Method might be called from onTaskRemoved
        if(mUartService == null) {
            return;
        }
        if(mUart != null) {
            mUart.close();
        }

        cancelUpgrade();
    }

    /**
     * @return - the connection status of current connected device
     */
    public boolean isConnected() {
        if(mUartService != null) {
            return mUart.isConnected();
        }
        return false;
    }

    /**
     * @return - the synch status of current connected device
     */
    public boolean isSynched() {
        // Synced means connected and mModel.isSynched is true; a stale sync flag is ignored once
        // the connection drops.
        return mUartService != null && mUart.isConnected() && mModel.isSynched;
    }

    /**
     * @return - true is service is initialized otherwise false.
     */
    public boolean isInitialized() {
        return mUartService != null;
    }

    /**
     * Purges all operations: stops the message handler, unbinds and stops
     * the bound service and clears the recent devices.
     */
    public void destroy(Context context) {
        TLog.i(TAG, "TS: destroy ...");
        // Notifications and foreground state are cleared while the service reference is still set,
        // because both methods return early once mUartService is null.
        setTXNotification(false);
        runInForegroundCancel();
        cancelUpgrade();

        if(mMHT != null) {
            // The handler is reset before interrupt and quit, so pending work is dropped rather
            // than finished.
            mMHT.reset();
            mMHT.interrupt();
            mMHT.quit();
        }

        if(mSvcBound) {
            TLog.i(TAG, "TS: unbinding mUartService = " + mUartService);
            context.getApplicationContext().unbindService(mServiceConnection);
            // Unbinding alone would not end the service, because initialize also started it.
            mUartService.stopSelf();
            mSvcBound = false;
            mUartService = null;
        }

        if(mUart != null) {
            mUart.mRecentDevices.clear();
        }

        TLog.d(TAG, "TS: destroyed.");
    }

    /**
     * Shuts down the connection and the message handler thread.
     * After shutdown, re-initialization should be called.
     */
    protected void shutdown(Context context) {
        setTXNotification(false);
        runInForegroundCancel();
        // disconnect throws if the service is not initialized, unlike close.
        disconnect();
        close();

        if(mMHT != null) {
            mMHT.interrupt();
            mMHT.quit();
        }

        TLog.d(TAG, "TS: shutdown.");
    }

    /**
     * Enables or disables TX notifications on the connected device.
     * @param enabled - true for enabling
     */
    protected void setTXNotification(Boolean enabled) {
        if(mUartService == null) return;
        // Only applies while connected; otherwise the call is silently ignored.
        if(mUart.isConnected()) mMHT.setNotification(enabled);
    }

    /**
     * @return - device information with parameters. Note: This call requires
     * initialization via @see {@link TrackerService#connect(String)}
     */
    public DeviceInfo getDeviceInfo() {
        // Null until the device has synced; the upgrade methods use null to mean "not synched".
        return mModel.mDevInfo;
    }

    protected TrackerModel getModel() {
        return mModel;
    }

    /**
     * Runs the UART service in the foreground with an ongoing notification,
     * while a device is connected.
     * @param pendingIntent - intent launched when the notification is tapped
     */
    public void runInForeground(final Context ctx, final PendingIntent pendingIntent) {
        // Every guard returns quietly, so nothing happens unless the service is bound and a device
        // is connected.
        if(mUartService == null) return;
        if(!mUart.isConnected()) return;
        if(!mSvcBound) return;

        TLog.d(TAG, "TS: US in f/g");
        // Notification channels exist only from API 26 (O) on, so older releases use the
        // channel-less compat builder.
        if(isPreO()){
            PreO_Notification.create(mUartService, pendingIntent);
        } else {
            O_Notification.create(mUartService, pendingIntent);
        }
    }

    public void runInForegroundCancel() {
        if(mUartService == null) return;
        if(!mSvcBound) return;

        TLog.d(TAG, "TS: US f/g cancel");
        mUartService.stopForeground(true);
    }

    /**
     * Auto-starts the upgrade-procedure.
     * @return 0 - if successful, -1 if it is already running
     */
    public int upgrade() {
        if(mUartService == null) {
            throw new IllegalStateException("Service not initialized");
        }
        if(TextUtils.isEmpty(Sdk.getInstance().getApiKey())) {
            throw new IllegalArgumentException("API Key is not configured!");
        }
        // Obtain network info
        ConnectivityManager cm = (ConnectivityManager) mUartService.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A null active network means there is no connection at all.
        if(!((info != null) && (info.isConnected())))
            throw new IllegalStateException("No network connectivity!");
        if(!mUart.isConnected()) {
            throw new IllegalStateException("Device is disconnected!");
        }
        if(getDeviceInfo() == null) {
            throw new IllegalStateException("Device is not synched!");
        }
        // Returns after all the checks above, so a running upgrade still needs network, connection
        // and sync for the call not to throw.
        if(isUpgrading()) {
            return -1;
        }

        // The previous finished thread, if any, is replaced.
        mUHT = new UpgradeHandlerThread(this);
        mUHT.init();

        return 0;
    }

    /**
     * Auto-starts the upgrade-procedure with the given firmware.
     * @param version - firmware version
     * @param timestamp - update release timestamp
     * @param data - update data
     * @return - 0 if successful, -1 is it is already running
     */
    public int upgrade(String version, Long timestamp, byte[] data) {
        if (mUartService == null) {
            throw new IllegalStateException("Service not initialized");
        }
        if (!mUart.isConnected()) {
            throw new IllegalStateException("Device is disconnected!");
        }
        if (getDeviceInfo() == null) {
            throw new IllegalStateException("Device is not synched!");
        }
        if (isUpgrading()) {
            return -1;
        }

        mUHT = new UpgradeHandlerThread(this);
        mUHT.init(version, timestamp, data);

        return 0;
    }

    /**
     * @return - true: upgrade-procedure is running, otherwise false.
     */
    public boolean isUpgrading() {
        // State 100 means the upgrade thread is no longer running.
        return mUHT != null && (mUHT.mState != 100);
    }

    /**
     * Cancels all upgrade operations.
     */
    public void cancelUpgrade() {
        if(isUpgrading()) {
            mUHT.cancel();
            // Cleared only if it was running; a finished thread is left in place.
            mUHT = null;
        }
    }

    /**
     * Reports device status and queries the firmware service for an available update.
     * @return - true: an update is available otherwise false. returns false if failed.
     */
    public boolean isUpgradeAvailable() {
        if(mUartService == null) {
            throw new IllegalStateException("Service not initialized");
        }
        if(TextUtils.isEmpty(Sdk.getInstance().getApiKey())) {
            throw new IllegalArgumentException("API Key is not configured!");
        }
        // App internet connection should be enabled to perform this operation.
        ConnectivityManager cm = (ConnectivityManager) mUartService.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if(!((info != null) && (info.isConnected()))) {
            throw new IllegalStateException("No network connectivity!");
        }
        if(!mUart.isConnected()) {
            throw new IllegalStateException("Device is disconnected!");
        }
        if(!TrackerService.getInstance().isSynched()) {
            throw new IllegalStateException("Device is not synched!");
        }
        // If already running, there must be an update.
        if(isUpgrading()) {
            return true;
        }
        // Sync the request.
        TLog.d(TAG, "Chk for upgrade ...");
        // Turns the asynchronous request into a blocking call. It must not run on the message
        // handler thread that delivers the status, or it would wait forever.
        final CountDownLatch latch = new CountDownLatch(1);
        final AtomicBoolean isAvailable = new AtomicBoolean();
        isAvailable.set(false);

        GetDeviceStatus request = new GetDeviceStatus();
        sendRequest(request, new StatusHandler() {
            @Override
            public void onRecv(Context context, BaseStatus status) {
                // getDevice returns null without a GATT connection, so the isConnected check has
                // to short-circuit first.
                if(!isConnected() || TextUtils.isEmpty(getInstance().getDevice().getName())) {
                    TLog.w(TAG, "Device disconnected or missing name!");
                } else {
                    TelemeteryMgt.post(mUart.mBluetoothDeviceAddress, status, mModel.mDevInfo);
                    PtError error = new PtError();
                    List<Firmware> firmwares;

                    // The device name prefix chooses which firmware service to query.
                    if(getInstance().getDevice().getName().startsWith("HOS")){
                        // Call CH service.
                        firmwares = CHFirmwareMgt.get(getInstance().getDeviceInfo(), error);
                    } else {
                        // Call PT service.
                        firmwares = FirmwareMgt.get(
                                getInstance().mUart.mBluetoothDeviceAddress, getInstance().getDeviceInfo(), error);
                    }

                    // Null means the web service call failed and the details are in error; an
                    // empty list means no update.
                    if (firmwares != null) {
                        if (!firmwares.isEmpty()) {
                            isAvailable.set(true);
                        }
                    } else {
                        TLog.w(TAG, "PT WS Error:" + error.toString());
                    }
                }
                // Both callbacks count down, so await returns on reply or error. A timeout is
                // expected to come back through onError.
                latch.countDown();
            }

            @Override
            public void onError(Context context) {
                latch.countDown();
            }
        }, DEFAULT_REQ_TIME_OUT);
        // Await for the response.
        try { latch.await(); } catch (InterruptedException ignored) {}

        TLog.d(TAG, "Chk for upgrade done.");
        return isAvailable.get();
    }

    /**
     * Runs the diagnostics procedure.
     * Note: There are no callbacks.
     */
    public void runDiags() {
        if(mUartService == null) {
            throw new IllegalStateException("Service not initialized");
        }
        // App needs to enable its network connection in order to perform this operation.
        ConnectivityManager cm = (ConnectivityManager) mUartService.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if(!((info != null) && (info.isConnected()))) {
            throw new IllegalStateException("No network connectivity!");
        }
        if(!mUart.isConnected()) {
            throw new IllegalStateException("Device is disconnected!");
        }
        // Diags operation is valid before synchronization.
        TLog.i(TAG, "Run diags ...");

        // No running check is made, so repeated calls start further diags threads.
        mDHT = new DiagsHandlerThread(this);
        mDHT.init();
    }

    /**
     * Send request to ble device.
     *
     * @param request   Request data object.
     * @param handler   Request handler.
     * @param timeoutMs Time out in milliseconds.
     */
    public void sendRequest(BaseRequest request, StatusHandler handler, int timeoutMs) {
        // toBytes is called here only to check the length; the request itself is sent as is.
        // Throws if initialize has not created mMHT.
        if (request.toBytes().length == 0) {
            throw new IllegalArgumentException("payload length is zero!");
        }

        mMHT.sendRequest(request, handler, timeoutMs);
    }

    /**
     * Send status to ble device from application.
     *
     * @param status object.
     */
    public void sendStatus(BaseStatus status) {
        if (status.toBytes().length == 0) {
            throw new IllegalArgumentException("payload length is zero!");
        }

        mMHT.sendStatus(status);
    }

    /**
     * @return - bluetooth device
     */
    public BluetoothDevice getDevice() {
        BluetoothDevice device = null;
        // Null when no GATT connection has been made.
        if(mUart.mBluetoothGatt != null) {
            device = mUart.mBluetoothGatt.getDevice();
        }
        return device;
    }

    /**
     * Characteristic read operation for specific bluetooth GATT characteristic.
     *
     * @param serviceUUID Service UUID in value object.
     * @param charactUUID Characteristic UUID in value object.
     */
    protected void readCharacteristics(UUID serviceUUID, UUID charactUUID) {
        if (mUart.mBluetoothGatt == null) {
            TLog.w(TAG, "BluetoothAdapter not initialized");
            return;
        }
        mUart.readCharacteristic(serviceUUID, charactUUID);
    }

    /**
     * Sets Dev-Mode configuration. TRUE: developer mode is activated.
     * @param enabled true/false
     */
    public void setDevMode(boolean enabled) {
        mModel.mDevMode = enabled;
    }

    /**
     * @return - true: if configured DevMode.
     */
    public boolean isDevMode() {
        return mModel.mDevMode;
    }

    /**
     * Set String type property which takes effect application-wide.
     * @param key String value
     * @param value String value
     */
    public void setProp(String key, String value) {
        Configuration.mStringProps.put(key, value);
    }

    /**
     * Set Integer type property which takes effect application-wide.
     * @param key String value
     * @param value Integer value
     */
    public void setProp(String key, Integer value) {
        Configuration.mIntProps.put(key, value);
    }

    /**
     * Set Boolean type property which takes effect application-wide.
     * @param key String value
     * @param value Boolean value
     */
    public void setProp(String key, Boolean value) {
        Configuration.mBoolProps.put(key, value);
    }

    protected static boolean isPreO() {
        // API 25 and below.
        return (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1);
    }

    public void setLogger(Logger logger) {
        mModel.logger = logger;
    }

    public Logger getLogger() {
        return mModel.logger;
    }

    protected static class O_Notification {
        final static public String CHANNEL_ID = "Uart"; // Channel ID for api O >>

        public static void create(Service svc, PendingIntent pendingIntent) {
            // Creating a channel with an existing ID just updates it, so calling this each time is
            // allowed.
            String NOTIFICATION_CHANNEL_ID = channelCreate(svc, "Default");
            Notification notification = buildNotification(svc, NOTIFICATION_CHANNEL_ID, pendingIntent);
            // The same notification ID is used in both branches, so a later call replaces the
            // earlier notification.
            svc.startForeground(UART_NOTI_ID, notification);
        }

        public static Notification.Builder getBuilder(Service svc, String channelId) {
            return new Notification.Builder(svc, channelId);
        }

        private static Notification buildNotification(Service svc, String channelId, PendingIntent pendingIntent) {
            return new Notification.Builder(svc, channelId)
                    .setContentTitle(svc.getResources().getString(R.string.app_name))
                    .setContentText(svc.getResources().getString(R.string.tracker_running))
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentIntent(pendingIntent)
                    .setWhen(System.currentTimeMillis())
                    .setOngoing(true)
                    .build();
        }

        public static String channelCreate(Service svc, CharSequence name) {
            NotificationManager notificationManager = (NotificationManager) svc.getSystemService(Context.NOTIFICATION_SERVICE);
            // Low importance shows the notification without sound.
            int importance = NotificationManager.IMPORTANCE_LOW; //Set the importance level
            NotificationChannel notificationChannel = new NotificationChannel(
                    CHANNEL_ID,
                    name,
                    importance
            );
            notificationManager.createNotificationChannel(notificationChannel);
            return CHANNEL_ID;
        }
    }

    protected static class PreO_Notification {
        public static void create(Service svc, PendingIntent pendingIntent) {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(svc)
                    .setContentTitle(svc.getResources().getString(R.string.app_name))
                    .setContentText(svc.getResources().getString(R.string.tracker_running))
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentIntent(pendingIntent)
                    .setWhen(System.currentTimeMillis())
                    .setOngoing(true);
            Notification notification = builder.build();

            svc.startForeground(UART_NOTI_ID, notification);
        }

        public static Notification.Builder getBuilder(Service svc) {
            return new Notification.Builder(svc);
        }
    }
}
