/*
 * Declares a USB link to the device: setup, connection, command sending, firmware updates and
 * message receiving, with outcomes reported through the nested MessageListener callbacks.
 */
package com.norlera.library.infrastructure.communication.ftdi;

import android.content.Context;
import android.os.Handler;

import com.norlera.library.infrastructure.models.IStMessage;
import com.norlera.library.infrastructure.models.UpdateProgressMessage;

/* Stand-in for the SunTech ST20 library (com.norlera.library), which no registry serves: only the members its own classes and the app call. */
public interface IUsbConnection {
    void initialize(Context context, boolean isMicroSd);
    boolean IsDeviceConnected();
    void enableLogger(boolean enable);
    void setMessageListener(MessageListener listener);
    void setUpdateHandler(Handler handler);
    void requestConnection();
    void closeConnection(boolean isMicroSd);
    void setLastSentCommand(String command);
    String getLastSentCommand();
    void sendStCommand(String command);
    boolean isInNormalMode();
    void updateFirmware(int rawResource);
    void updateFirmware(String filePath);
    void startReceivingMessages();
    void stopReceivingMessages();
    void unRegisterReceivers();
    void resetResendCommandCount();

    interface MessageListener {
        void onConnectionSuccess();
        void onConnectionFailure();
        void onConnectionClosed(boolean isMicroSd);
        void onReportMessageErrorReceived();
        void onException(Exception e);
        void onStatusMessageReceived(IStMessage message);
        void onFirmwareUpgradeStatusChange(int status);
        void onBootloaderMessageReceived(String message);
        void onResendMaximumAttemptExceeded();
        void onFirmwareUpdateProgress(UpdateProgressMessage message);
    }
}
