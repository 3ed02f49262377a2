/*
 * Finds an St6000 on USB, trying a micro USB connection and then a full USB one, and relays its
 * messages and firmware update events through a handler on a dedicated updater thread. Incoming
 * report and command messages fill the shared DeviceInfo with ESN, VIN and firmware version before
 * they are forwarded to the listener. Firmware updating is a chain of background tasks:
 * checkForUpdate stores a download URL, downloadUpdate saves the file and stores its path, and
 * startFirmwareUpdate() installs from that path, so the calls only work in that order. Every step
 * reports through setLastFirmwareUpdateStatus, which is called both from task callbacks on the
 * main thread and from the handler on the updater thread.
 */
package com.norlera.library.infrastructure.communication.ftdi;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.norlera.library.Commands;
import com.norlera.library.Utilities;
import com.norlera.library.infrastructure.communication.web.IWebProvider;
import com.norlera.library.infrastructure.communication.web.ScutiWebProvider;
import com.norlera.library.infrastructure.models.CommandMessage;
import com.norlera.library.infrastructure.models.DeviceInfo;
import com.norlera.library.infrastructure.models.IStMessage;
import com.norlera.library.infrastructure.models.ReportMessage;
import com.norlera.library.infrastructure.models.UpdateCheckRequest;
import com.norlera.library.infrastructure.models.UpdateCheckResponse;
import com.norlera.library.infrastructure.models.UpdateProgressMessage;
import com.norlera.library.infrastructure.models.exceptions.NoEsnException;
import com.norlera.library.tools.PreferenceHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Response;

/**
 * Manages the connection between the St6000 and the device.  Initiates and coordinates finding
 * and connecting to the St6000 as well as sending and receiving messages, committing firmware
 * updates, and conveying downloaded updates to the St6000
 */
public class StConnection extends LogMessengerAbstract {

    private static final String TAG = "StConnection";
    /**
     * Name of the HandlerThread started for each connection that finds a device; its looper runs
     * StHandlerHandler.
     */
    private static final String UPDATER_THREAD_NAME = "UpdaterThread";

    /**
     * Null until a connection finds a device; the connection posts progress, status and St6000
     * messages to it, and firmware installs are posted to it as runnables.
     */
    private StHandlerHandler mStHandler;

    private Context mContext;
    /**
     * The connection that reported a device, or null before connecting and after closeConnection;
     * most public methods check for null first.
     */
    private IUsbConnection mUsbConnection;
    private IUsbConnection.MessageListener mMessageListener;
    /**
     * Holds app company, app version, API version and IMEI from the constructor, plus ESN, VIN and
     * firmware version learned from messages; the update check and the update result both send it.
     */
    private final DeviceInfo mDeviceInfo = new DeviceInfo();

    /**
     * Last value given to setLastFirmwareUpdateStatus, starting at 0 before any update step has
     * run.
     */
    private int mLastFirmwareUpdateStatus = 0;
    /**
     * Set only when an update check returns a nonzero updated date, so downloadUpdate() passes
     * null if no such check has finished.
     */
    private String mDownloadFileUrl;
    /**
     * Full path of the last successfully downloaded firmware file, read by startFirmwareUpdate().
     */
    private String mUpdateFileName;
    private PreferenceHelper mPreferenceHelper;
    /**
     * Read by each background task when its work starts, so setEnvironment also affects a task
     * that is already queued but not yet running.
     */
    private int mEnvironment = 2;

    public StConnection(Context context,
                        IUsbConnection.MessageListener messageListener,
                        String eldAppCompany, String eldAppVersion,
                        String imei, boolean isMicroSd, int environment) {
        // Base-class setup runs first, before any field of this class is assigned.
        initialize(context);

        mContext = context;
        mMessageListener = messageListener;
        mDeviceInfo.setEldAppCompany(eldAppCompany);
        mDeviceInfo.setEldAppVersion(eldAppVersion);
        mPreferenceHelper = new PreferenceHelper(context);
        mEnvironment = environment;

        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // The version name of this app's own package becomes the API version.
            mDeviceInfo.setStApiVersion(packageInfo.versionName);
            // The IMEI is set inside the try, so a failed package lookup leaves it unset as well.
            mDeviceInfo.setImei(imei);
        } catch (PackageManager.NameNotFoundException e) {
            // The failure is only logged; construction goes on and still tries to connect.
            Log.e(TAG, "Package Name not found, " + context.getPackageName(), e);
        }

        // Attempt to connect to the St6000 via USB
        getConnection(messageListener, isMicroSd);
    }

    /**
     * Attempt to connect to the St6000 via USB.  Tries the micro USB connection first, followed
     * by the full USB connection
     * @param messageListener Message listener to receive status and exception messages
     * @param isMicroSD flag passed on to the connection when it is initialized
     */
    public void getConnection(IUsbConnection.MessageListener messageListener, boolean isMicroSD) {
        // Each candidate is initialized even when it ends up unused, because getUsbConnection
        // initializes before checking for a device.
        IUsbConnection connection = new MicroUsbConnection();
        boolean connected = getUsbConnection(connection, messageListener, isMicroSD);

        // The full USB connection is tried only if the micro one found no device.
        if (!connected) {
            connection = new FullUsbConnection();
            connected = getUsbConnection(connection, messageListener, isMicroSD);
        }

        if (!connected) {
            // Reported only when both connection types fail; mUsbConnection and mStHandler then
            // keep whatever values they had.
            messageListener.onConnectionFailure();
        }
    }

    /**
     * Performs message listener setup, thread and handler creation, etc... for the connection.
     * Requests a connection using the passed in IUsbConnection
     * @param usbConnection mUsbConnection object to use for communications
     * @param messageListener Message listener to receive status and exception messages
     * @param isMicroSD flag passed on to the connection when it is initialized
     * @return true if mUsbConnection succeeded, false otherwise
     */
    private boolean getUsbConnection(IUsbConnection usbConnection,
                                     IUsbConnection.MessageListener messageListener,
                                     boolean isMicroSD) {

        // The connection must be initialized before it is asked whether a device is present.
        usbConnection.initialize(mContext, isMicroSD);

        if (usbConnection.IsDeviceConnected()) {
            // Each successful call starts its own thread and replaces mStHandler; getLooper waits
            // until that thread's looper exists.
            HandlerThread updatingHandlerThread = new HandlerThread(UPDATER_THREAD_NAME);
            updatingHandlerThread.start();

            mStHandler = new StHandlerHandler(updatingHandlerThread.getLooper());

            mUsbConnection = usbConnection;
            mUsbConnection.enableLogger(true);
            mUsbConnection.setMessageListener(messageListener);
            mUsbConnection.setUpdateHandler(mStHandler);
            // The connection is requested last, after logging, the listener and the update handler
            // are attached.
            mUsbConnection.requestConnection();

            return true;
        }

        return false;
    }

    /**
     * Closes the USB connection to the St6000
     * @param isMicroSd flag passed on to the connection when it is closed
     */
    public void closeConnection(boolean isMicroSd) {
        if (mUsbConnection != null) {
            mUsbConnection.closeConnection(isMicroSd);
            // Clearing the field makes isDeviceNotConnected and every null check treat this object
            // as disconnected, so a second call only clears DeviceInfo again.
            mUsbConnection = null;
        }

        // DeviceInfo is cleared even when there was no connection to close.
        mDeviceInfo.clear();
    }

    /**
     * Sends command to the St6000.  Will not continue if the device is not connected
     * @param command St6000 command to send.  See com.norlera.library.Commands for
     *                a list of commands
     */
    public void sendCommand(String command) {
        if (isDeviceNotConnected()) {
            // Nothing is sent; the caller learns of it only through the listener.
            mMessageListener.onException(new Exception("Device not detected."));
            return;
        }

        // Remember the sent command so it can be resent if needed, except for the
        // download mode, VIN and date/time commands, which are never remembered
        if (!Commands.getGoDownloadCommand().contentEquals(command) &&
            !command.contains("VIN=") &&
            !command.contains("DATETIME=")) {
            // The download command is excluded only on an exact match, while VIN= and DATETIME=
            // exclude any command that contains them.
            mUsbConnection.setLastSentCommand(command);
        }

        // The command is sent whether or not it was remembered.
        mUsbConnection.sendStCommand(command);
    }

    /**
     * Determines if the mUsbConnection is connected and the St6000 is in normal operation mode.
     * @return true if device is in normal operation mode, false otherwise
     */
    private boolean isInNormalMode() {
        // No connection counts as not being in normal mode.
        if (mUsbConnection == null) {
            return false;
        }

        boolean isInNormalMode = mUsbConnection.isInNormalMode();
        Log.d(TAG, "isInNormalMode = " + isInNormalMode);
        return isInNormalMode;
    }

    public void startFirmwareUpdate(final int firmwareResource) {
        // prepareForInstallation returns false when installing may go on, so the update is posted
        // only in that case.
        if (!prepareForInstallation()) {

            // Posting runs updateFirmware on the updater thread, after the download-mode command
            // has already been sent from the caller's thread, and in turn with the handler's own
            // messages.
            mStHandler.post(new Runnable() {
                @Override
                public void run() {
                    mUsbConnection.updateFirmware(firmwareResource);
                }
            });
        }
    }

    public void startFirmwareUpdate() {
        // Uses the path from the last successful download; it is null if none has succeeded yet.
        startFirmwareUpdate(mUpdateFileName);
    }

    private void startFirmwareUpdate(final String filePath) {
        // Same flow as the resource version, but installs from a file path.
        if (!prepareForInstallation()) {

            mStHandler.post(new Runnable() {
                @Override
                public void run() {
                    mUsbConnection.updateFirmware(filePath);
                }
            });
        }
    }

    /**
     * Verifies that a connection exists before attempting a firmware update.  If the ST6000 is
     * in normal operation mode, it is told to switch to download mode first.
     * @return true if the device is not connected and the update must not proceed, false otherwise
     */
    private boolean prepareForInstallation() {
        // The return value is inverted: true means stop, not success.
        if (isDeviceNotConnected()) {
            mMessageListener.onException(new Exception("Device not detected."));
            return true;
        }

        if (isInNormalMode()) {
            logMessage(TAG, "In Normal Mode");
            // Going through sendCommand means the download command is never stored as the last
            // sent command.
            sendCommand(Commands.getGoDownloadCommand());
        } else {
            logMessage(TAG, "In Bootloader Mode");
        }

        // Both normal and bootloader mode let the update go on.
        return false;
    }

    /**
     * Enables the receiving of messages from the ST6000.
     */
    public void startReceivingMessages() {
        // Does nothing when there is no connection.
        if (mUsbConnection != null) {
            mUsbConnection.startReceivingMessages();
        }
    }

    /**
     * Disables the receiving of messages from the ST6000.
     */
    public void stopReceivingMessages() {
        if (mUsbConnection != null) {
            mUsbConnection.stopReceivingMessages();
        }
    }

    public void unregisterReceivers() {
        if (mUsbConnection != null) {
            // Does nothing when there is no connection.
            mUsbConnection.unRegisterReceivers();
        }
    }

    /**
     * Asks the web provider whether a firmware update is available.  The result is reported
     * through the firmware update status.
     */
    public void checkForUpdate() {
        if (mDeviceInfo != null) {
            // The task reads the shared DeviceInfo in the background, so it sends whatever ESN,
            // VIN and firmware version messages have filled in by then.
            new CheckForUpdateAsyncTask(this).execute(mDeviceInfo);
        } else {
            mMessageListener.onException(new NoEsnException());
        }
    }

    /**
     * @return ESN (Electronic Serial Number) of St6000.
     */
    public String getEsn() {
        if (mDeviceInfo == null) {
            return "";
        }

        return mDeviceInfo.getEsn();
    }

    public void downloadUpdate() {
        // Uses the URL from the last check that found an update.
        downloadUpdate(mDownloadFileUrl);
    }

    private void downloadUpdate(String fileUrl) {
        new DownloadUpdateAsyncTask(this).execute(fileUrl);
    }

    public void sendUpdateResult(int updateStatus) {
        // The result is reported in the background; the timestamp below is saved at once, whatever
        // the report's outcome.
        new UpdateResultAsyncTask(this).execute(updateStatus);

        if (updateStatus == 2) {
            // Status 2 stores the current time, which the next update check sends as its
            // last-updated timestamp.
            mPreferenceHelper.setLongPreference("last_updated_timestamp",
                    Calendar.getInstance().getTimeInMillis());
        }
    }

    private void setDeviceInfoEsn(String esn) {
        if (mDeviceInfo != null) {
            mDeviceInfo.setEsn(esn);
        }
    }

    private void setDeviceInfoVin(String vin) {
        if (mDeviceInfo != null) {
            mDeviceInfo.setVin(vin);
        }
    }

    private void setDeviceInfoFwVersion(String stMessage) {
        // Finds an underscore followed by three digits; for a message containing "V_045" the match
        // is "_045", and for "_1234" it is "_123".
        Pattern r = Pattern.compile("\\_\\d{3}");
        Matcher matcher = r.matcher(stMessage);

        if (matcher.find()) {
            String fwVer = matcher.group();

            if (mDeviceInfo != null) {
                // The match is always an underscore and three ASCII digits, so substring(1) yields
                // a value parseInt accepts, such as 45 from "_045".
                mDeviceInfo.setCurrentFirmwareVersion(Integer.parseInt(fwVer.substring(1)));
            }
        }
    }

    public int getLastFirmwareUpdateStatus() {
        return mLastFirmwareUpdateStatus;
    }

    private void setLastFirmwareUpdateStatus(int updateStatus) {
        // Called from task callbacks on the main thread and from the handler on the updater
        // thread; the listener is notified on whichever thread called.
        mLastFirmwareUpdateStatus = updateStatus;

        if (mMessageListener != null) {
            mMessageListener.onFirmwareUpgradeStatusChange(updateStatus);
        }

        Log.d(TAG, "Setting last update status to, " + Utilities.getUpdateStatusText(updateStatus));
    }

    /**
     * Handles a message from the ST6000, delivered on the updater thread.  Report messages update
     * the ESN and VIN, command messages update the firmware version.  The message is then passed
     * on to the listener.
     * @param stMessage received message
     */
    private void stMessageReceived(IStMessage stMessage) {
        if (stMessage instanceof ReportMessage) {
            ReportMessage reportMessage = (ReportMessage)stMessage;
            // Report messages supply the device ID, stored as the ESN, and the VIN.
            setDeviceInfoEsn(reportMessage.getDeviceId());
            setDeviceInfoVin(reportMessage.getVin());
        } else if (stMessage instanceof CommandMessage) {
            // The firmware version is parsed from the command message's text, and the reply resets
            // the connection's resend counter.
            setDeviceInfoFwVersion(stMessage.toString());
            mUsbConnection.resetResendCommandCount();
        }

        if (mMessageListener != null) {
            // Every message, including null, is forwarded after DeviceInfo is updated.
            mMessageListener.onStatusMessageReceived(stMessage);
        }
    }

    private boolean isDeviceNotConnected() {
        // True when there is no connection or the connection reports no device.
        return (mUsbConnection == null || !mUsbConnection.IsDeviceConnected());
    }

    public void setEnvironment(int environment) {
        mEnvironment = environment;
    }

    /**
     * Last command sent out by IUsbConnection.  This is kept track of in case
     * a command failed and needs to be resent
     * @return the last sent command
     */
    public String getLastSentCommand() {
        if (mUsbConnection != null) {
            return mUsbConnection.getLastSentCommand();
        }

        // Returns null when there is no connection.
        return null;
    }

    public void setLastSentCommand(String command) {
        if (mUsbConnection != null) {
            mUsbConnection.setLastSentCommand(command);
        }
    }

    /**
     * Holds StConnection through a weak reference, so the task does not keep it alive; every
     * callback checks that it still exists.
     */
    private static class CheckForUpdateAsyncTask extends AsyncTask<DeviceInfo, Void, UpdateCheckResponse> {

        private WeakReference<StConnection> mStConnectionWeakReference;

        CheckForUpdateAsyncTask(StConnection stConnection) {
            mStConnectionWeakReference = new WeakReference<>(stConnection);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            if (mStConnectionWeakReference != null && mStConnectionWeakReference.get() != null) {
                // Status 4 is set on the main thread before the background check starts.
                mStConnectionWeakReference.get().setLastFirmwareUpdateStatus(4);
            }
        }

        @Override
        protected UpdateCheckResponse doInBackground(DeviceInfo... deviceInfos) {
            UpdateCheckResponse response = null;

            DeviceInfo deviceInfo = deviceInfos[0];

            if (mStConnectionWeakReference != null && mStConnectionWeakReference.get() != null) {
                if (deviceInfo != null) {
                    ScutiWebProvider webProvider = new ScutiWebProvider(mStConnectionWeakReference.get().mEnvironment);
                    // The request combines DeviceInfo with the stored last-updated timestamp, 0 if
                    // none was ever saved, and the current time.
                    response = webProvider.checkForUpdate(new UpdateCheckRequest(deviceInfo.getEsn(),
                            deviceInfo.getImei(), deviceInfo.getCurrentFirmwareVersion(),
                            mStConnectionWeakReference.get().mPreferenceHelper
                            .getLongPreference("last_updated_timestamp", 0L),
                            deviceInfo.getVin(), System.currentTimeMillis(),
                            deviceInfo.getEldAppCompany(), deviceInfo.getEldAppVersion(),
                            deviceInfo.getStApiVersion()));
                }
            }

            // Null when StConnection is gone or no DeviceInfo was given; otherwise whatever the
            // provider returned.
            return response;
        }

        @Override
        protected void onPostExecute(UpdateCheckResponse updateCheckResponse) {
            super.onPostExecute(updateCheckResponse);

            if (mStConnectionWeakReference != null &&
                mStConnectionWeakReference.get() != null &&
                mStConnectionWeakReference.get().mMessageListener != null) {
                if (updateCheckResponse == null) {
                    // A null response gives status 10; a nonzero updated date gives status 5 and
                    // saves the URL; a zero date gives status 6 and leaves any earlier URL in
                    // place.
                    mStConnectionWeakReference.get().setLastFirmwareUpdateStatus(10);
                } else {
                    if (updateCheckResponse.getFirmwareUpdatedDate() != 0) {
                        mStConnectionWeakReference.get().setLastFirmwareUpdateStatus(5);
                        mStConnectionWeakReference.get().mDownloadFileUrl = updateCheckResponse.getFirmwareFileUrl();
                    } else {
                        mStConnectionWeakReference.get().setLastFirmwareUpdateStatus(6);
                    }
                }
            }
        }
    }

    /**
     * Downloads the firmware file, saves it and returns its path, or null on any failure.
     */
    private static class DownloadUpdateAsyncTask extends AsyncTask<String, Void, String> {

        WeakReference<StConnection> mStConnectionWeakReference;

        DownloadUpdateAsyncTask(StConnection connection) {
            mStConnectionWeakReference = new WeakReference<>(connection);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (mStConnectionWeakReference != null && mStConnectionWeakReference.get() != null) {
                // Status 9 is set on the main thread before the download starts.
                mStConnectionWeakReference.get().setLastFirmwareUpdateStatus(9);
            }
        }

        @Override
        protected String doInBackground(String... params) {
            String deviceResponse = null;

            String fileUrl = params[0];

            IWebProvider stWebProvider = new ScutiWebProvider(mStConnectionWeakReference.get().mEnvironment);

            try {
                byte[] file = stWebProvider.downloadUpdateFile(fileUrl);

                if (file != null) {
                    // The file name is the text after the last slash, so ".../fw/st_123.bin" gives
                    // "st_123.bin"; a URL with no slash is used whole.
                    String fileName = fileUrl.substring(fileUrl.lastIndexOf('/') + 1);
                    String filePath =  (mStConnectionWeakReference.get().mContext
                            .getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)) + "/" + fileName;

                    File firmwareFile = new File(filePath);

                    // An existing file with that name is overwritten, because a FileOutputStream
                    // opened this way truncates it.
                    if (firmwareFile.exists() || firmwareFile.createNewFile()) {
                        FileOutputStream outputStream = new FileOutputStream(firmwareFile);
                        outputStream.write(file);
                        outputStream.close();
                        // The path is returned only after the whole file is written and closed; if
                        // the file neither exists nor can be created, the result stays null.
                        deviceResponse = filePath;
                    }
                } else {
                    // The web download failed, so null is returned
                    throw new Exception();
                }
            } catch (Exception e) {
                // Any exception, including the one thrown for a null download, ends in a null
                // result.
                Log.e(TAG, "Error downloading file.  " + e.getMessage());
                deviceResponse = null;
            }

            return deviceResponse;
        }

        @Override
        protected void onPostExecute(String updateFileLocation) {
            super.onPostExecute(updateFileLocation);

            if (mStConnectionWeakReference != null &&
                mStConnectionWeakReference.get() != null) {
                if (updateFileLocation != null) {
                    // A path gives status 7 and is stored for startFirmwareUpdate(); null gives
                    // status 8.
                    mStConnectionWeakReference.get().setLastFirmwareUpdateStatus(7);
                    mStConnectionWeakReference.get().mUpdateFileName = updateFileLocation;
                } else {
                    mStConnectionWeakReference.get().setLastFirmwareUpdateStatus(8);
                }
            }
        }
    }

    /**
     * Sends an update status and the device info to the web provider and reports whether the
     * server accepted it.
     */
    private static class UpdateResultAsyncTask extends AsyncTask<Integer, Void, Response> {

        private WeakReference<StConnection> mStConnectionWeakReference;

        UpdateResultAsyncTask(StConnection connection) {
            mStConnectionWeakReference = new WeakReference<>(connection);
        }

        @Override
        protected Response doInBackground(Integer... ints) {

            Integer updateStatus = ints[0];

            Response response = null;

            IWebProvider webProvider = new ScutiWebProvider(mStConnectionWeakReference.get().mEnvironment);

            try {
                response = webProvider.sendUpdateResult(updateStatus, mStConnectionWeakReference.get().mDeviceInfo, "");
            } catch (IOException e) {
                // An IOException is only logged, leaving the response null.
                Log.e(TAG, "Error sending update result.  ", e);
            }

            if (response != null) {
                Log.d(TAG, "Update Check Response = " + response.toString());
            }

            return response;
        }

        @Override
        protected void onPostExecute(Response response) {
            super.onPostExecute(response);

            if (mStConnectionWeakReference != null && mStConnectionWeakReference.get() != null &&
                mStConnectionWeakReference.get().mMessageListener != null) {
                // Only HTTP 200 gives status 11; any other code, or no response, gives status 12.
                if (response != null && response.code() == HttpURLConnection.HTTP_OK) {
                    mStConnectionWeakReference.get().setLastFirmwareUpdateStatus(11);
                } else {
                    mStConnectionWeakReference.get().setLastFirmwareUpdateStatus(12);
                }
            }
        }
    }

    /**
     * An inner class so it can reach the listener and the status setter; all its work runs on the
     * updater thread.
     */
    private class StHandlerHandler extends Handler {
        private StHandlerHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message inputMessage) {
            switch (inputMessage.what) {
                case 1:
                    // Firmware update progress
                    Bundle progressBundle = inputMessage.getData();
                    // Missing keys fall back to an empty description and 0 percent.
                    UpdateProgressMessage updateProgressMessage =
                            new UpdateProgressMessage(progressBundle.getString("ProgressDescription", ""),
                            progressBundle.getInt("ProgressPercentage", 0));
                    mMessageListener.onFirmwareUpdateProgress(updateProgressMessage);
                    break;
                case 3:
                    // Message received from the St6000
                    Bundle charBundle = inputMessage.getData();
                    // Whatever is stored under StMessage must be an IStMessage or the cast throws;
                    // a missing entry passes null on.
                    stMessageReceived((IStMessage)charBundle.getSerializable("StMessage"));
                    break;
                case 2:
                    // Firmware update status change
                    setLastFirmwareUpdateStatus(inputMessage.getData().getInt("FirmwareUpdateStatus",
                            0));
                    break;
                // Other message codes are ignored.
                default:
                    break;
            }
        }
    }
}
