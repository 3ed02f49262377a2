/*
 * Runs a link to one tracker over BLE or USB serial: it turns incoming bytes into control frames,
 * dispatches them, and writes requests and responses back. Bytes from BLE notifications
 * (TrackerGattCallback) and from serial data (onSerialData) go into one shared Framer, which cuts
 * out "$...\r" frames. Frames whose type starts with "R" go to _onRxRequest and those starting
 * with "S" go to _onRxResponse; both build typed objects and pass them to the registered
 * TrackerManagerCallbacks. Firmware update progress is shared with a TrackerUpdater through its
 * state, file content and the fields wasUpdatePerformed and mLastEv. sendRequest and sendResponse
 * write over the serial socket in USB mode and over the GATT RX characteristic otherwise, and
 * SessionStats counts the traffic.
 */
package com.pt.sdk;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.pt.TLog;
import com.pt.sdk.request.ConfigureVDashboard;
import com.pt.sdk.request.GetTrackerInfo;
import com.pt.sdk.request.inbound.FileTransferResultRequest;
import com.pt.sdk.request.inbound.SPNEventRequest;
import com.pt.sdk.request.inbound.StoredTelemetryEventRequest;
import com.pt.sdk.request.inbound.TelemetryEventRequest;
import com.pt.sdk.request.inbound.VDashboardEventRequest;
import com.pt.sdk.response.ClearDiagTroubleCodesResponse;
import com.pt.sdk.response.ClearStoredEventsResponse;
import com.pt.sdk.response.ConfigureSPNEventResponse;
import com.pt.sdk.response.ConfigureVDashboardResponse;
import com.pt.sdk.response.GetDiagTroubleCodesResponse;
import com.pt.sdk.response.GetStoredEventsCountResponse;
import com.pt.sdk.response.GetSystemVarResponse;
import com.pt.sdk.response.GetTrackerInfoResponse;
import com.pt.sdk.response.GetVehicleInfoResponse;
import com.pt.sdk.response.RetrieveStoredEventsResponse;
import com.pt.sdk.response.SetSystemVarResponse;
import com.pt.sdk.response.outbound.AckVDashboardEvent;
import com.pt.sdk.response.outbound.CompleteFileTransfer;
import com.pt.ws.CHFirmwareMgt;
import com.pt.ws.Firmware;
import com.pt.ws.FirmwareMgt;
import com.pt.ws.PtError;
import com.pt.ws.TrackerInfo;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import no.nordicsemi.android.ble.BleManager;
import no.nordicsemi.android.ble.WriteRequest;

@SuppressWarnings("unused")
public class TrackerManager extends BleuManager {
    public static final String TAG = "PT";
    /**
     * mRXCharacteristic is the one written to and mTXCharacteristic the one whose notifications
     * are read; both are set when the service is discovered and nulled on disconnect.
     */
    private BluetoothGattCharacteristic mRXCharacteristic, mTXCharacteristic;
    protected BluetoothGattCharacteristic mRXBinCharacteristic, mTXBinCharacteristic;

    public static final int FT_CTRL = 0;
    public static final int FT_BLE = 1;

    /**
     * When false, outgoing writes are split into MTU-sized chunks; it is reset to false on
     * disconnect and whenever RX lacks plain write support.
     */
    protected boolean mUseLongWrite = false;
    protected TrackerInfo mTrackerInfo = null;

    /**
     * Indicates if an update was performed
     */
    boolean wasUpdatePerformed = false;

    /**
     * Required for updates.
     */
    TelemetryEvent mLastEv = null;

    /**
     * This class create and keep mapping of VDbD parameters with their associated value.
     */
    protected VirtualDashboard mVdbd;

    /** Session statistics counters */
    public SessionStats mStats;

    /**
     * The counters are public and increment separately on the USB and BLE paths; a frame counts as
     * received only after its handler returns without throwing.
     */
    public class SessionStats {
        /** Total number of request messages sent */
        public long requestTxCnt = 0;
        /** Total number of request messages received */
        public long requestRxCnt = 0;
        /** Total number of response messages sent */
        public long responseTxCnt = 0;
        /** Total number of response messages received */
        public long responseRxCnt = 0;
        /** Total number of dropped/errored frames */
        public long frameErrCnt = 0;

        protected void reset() {
            // Sets all five counters to zero; the constructor calls it once at creation.
            requestTxCnt = requestRxCnt = responseTxCnt = responseRxCnt = frameErrCnt = 0;
        }
    }

    /**
     * Update state machine shared with this manager; its state and file content are read here to
     * route transfer frames.
     */
    private final TrackerUpdater mUHT;
    /**
     * Stays null until setTrackerManagerCallbacks is called, and the receive handlers call it
     * without a null check, so it must be set before any frame arrives.
     */
    protected TrackerManagerCallbacks mCallbacks = null;

    /**
     * One buffer serves both transports, so bytes from USB and BLE end up in the same stream.
     */
    Framer framer = new Framer();

    /**
     * Configures the callbacks to be used by the manager.
     * @param callback must not be null
     */
    public void setTrackerManagerCallbacks(TrackerManagerCallbacks callback) {
        Objects.requireNonNull(callback, "callbacks can not be null");
        mCallbacks = callback;
    }

    public void setVirtualDashboard(boolean enable) {
        // The tracker's answer comes back as a CONFIG_VDASH response, which refreshes mVdbd and
        // reports changed indices through onVirtualDashboardUpdated rather than onResponse.
        sendRequest(new ConfigureVDashboard(enable), null, null);
    }

    public VirtualDashboard getVirtualDashboard() {
        return mVdbd;
    }

    /**
     * Returns the callbacks used by the manager
     */
    protected TrackerManagerCallbacks getTrackerManagerCallback() {
        return mCallbacks;
    }

    public TrackerManager(Context context) {
        super(context);
        // The updater gets this manager so it can send frames through it.
        mUHT = new TrackerUpdater(this);
        mVdbd = new VirtualDashboard();
        mStats = new SessionStats();
        mVdbd.reset();
        mStats.reset();
    }

    @Override
    protected BleManagerGattCallback getGattCallback() {
        // Each call returns a new callback instance bound to this manager's fields.
        return new TrackerGattCallback();
    }

    /**
     * Read a frame and parse as a request; forward as event
     * @param address
     * @param rf
     */
    void _onRxRequest(String address, BaseRequest rf) {
        if (rf.mType.equals(BaseRequest.Type.EVENT.value())) {
            TelemetryEventRequest ev = new TelemetryEventRequest(rf);
            // Kept for isUpdateAvailable and for the telemetry push after an update, both of which
            // need the tracker's latest position, time and odometer.
            mLastEv = ev.mTm;
            if ((ev.mTm.mEvent == EventParam.EV_BLE_ON) && wasUpdatePerformed) { // if just rebooted and update was attempted
                // The answer is handled by the SIF branch of _onRxResponse, which sees
                // wasUpdatePerformed still set and reports the finished update.
                sendRequest(new GetTrackerInfo(), null, null);
            }
            mCallbacks.onRequest(address, ev);
        }
        // This check is separate from the event check above, so the type comparisons are all made
        // even after a match.
        if (rf.mType.equals(BaseRequest.Type.STORED_EVENTS.value())) {
            StoredTelemetryEventRequest ev = new StoredTelemetryEventRequest(rf);
            mCallbacks.onRequest(address, ev);
        }
        if (rf.mType.equals(BaseRequest.Type.SPN_DATA_EVENT.value())) {
            SPNEventRequest ev = new SPNEventRequest(rf);
            mCallbacks.onRequest(address, ev);
        } else if (rf.mType.equals(BaseRequest.Type.FT_END.value())) {
            FileTransferResultRequest r = new FileTransferResultRequest(rf);

            FileTransferResultRequest.FUP_STATUS status = r.getUpdateStatus();
            TLog.i(TAG, "TM: RFE, status=" + rf.getValue(BaseRequest.Key.fus));

            // RFE is only expected while the updater waits for the transfer result (state 104)
            if (mUHT.mState != 104) {
                TLog.w(TAG, "TM: Ignoring unexpected RFE in state " + mUHT.mState);
                // Still send completion per protocol
                sendResponse(new CompleteFileTransfer(0), null, null);
            } else {
                if (status == FileTransferResultRequest.FUP_STATUS.FILE_OK) {
                    // 5: update completed
                    mUHT.mHandler.sendEmptyMessage(5);
                    // Set only on a successful transfer; it stays set until a tracker-info
                    // response after the tracker reports BLE on.
                    wasUpdatePerformed = true;
                } else {
                    // 6: update failed
                    mUHT.failed(6, "Tracker upgrade status: " + status);
                    mUHT.mIsAborted = true;
                }
                // Send completion per protocol
                sendResponse(new CompleteFileTransfer(0), null, null);
            }
        }

        if (rf.mType.equals(BaseRequest.Type.EVENT_VDASH.value())) {
            VDashboardEventRequest vdResp = new VDashboardEventRequest(rf);
            if (vdResp.vParam != null) {
                // pup writes the reported values into mVdbd and returns the list of indices that
                // callbacks should treat as updated.
                List<Integer> lIndex = VDbParser.pup(mVdbd, vdResp.vParam.engReport);
                // The acknowledgement, with status 0 and the event's mSen, is queued before the
                // app callback runs.
                BaseResponse resp = new AckVDashboardEvent(0, vdResp.mSen);
                sendResponse(resp, null, null);
                mCallbacks.onVirtualDashboardUpdated(address, lIndex);
            } else {
                // A report without parameters is still acknowledged, with status 1 and sequence 0,
                // so the tracker gets a reply.
                BaseResponse resp = new AckVDashboardEvent(1, 0);
                sendResponse(resp, null, null);
            }
        }
    }

    /**
     * Read a frame and parse as a response; call respective callbacks
     * @param address
     * @param rf
     */
    void _onRxResponse(String address, BaseResponse rf) {
        if (rf.mType.equals(BaseResponse.Type.SIF.value())) {
            GetTrackerInfoResponse resp = new GetTrackerInfoResponse(rf);
            // Cached for getTrackerInfo and isUpdateAvailable; it is cleared again on BLE
            // disconnect.
            mTrackerInfo = resp.mTi;

            if (wasUpdatePerformed && (mLastEv != null)) {
                // Runs on its own thread so this receive path is not held up by the push.
                new Thread(new PushTelemetry(address, mLastEv.mGeoloc, mLastEv.mDateTime, mLastEv.mOdometer, mTrackerInfo)).start();
                // Cleared before onFwUpdated is called, so a later SIF response does not report
                // the same update again.
                wasUpdatePerformed = false;

                mCallbacks.onFwUpdated(address, mTrackerInfo);
            }
            mCallbacks.onResponse(address, resp);
        } else if (rf.mType.equals(BaseResponse.Type.FT_START.value())) {
            // tracker is ready to get file content
            if ((mUHT.mFileContent != null) && (mUHT.mFileContent.length > 0)) {
                // The whole buffered image is handed to the updater only once the tracker answers
                // the transfer start.
                mUHT.pushContent(mUHT.mFileContent);
            } else {
                TLog.w(TAG, "TM: Ignoring SFS, no file to send !!!");
            }
        } else if (rf.mType.equals(BaseResponse.Type.GET_DTC.value())) {
            GetDiagTroubleCodesResponse resp = new GetDiagTroubleCodesResponse(rf);
            mCallbacks.onResponse(address, resp);
        } else if (rf.mType.equals(BaseResponse.Type.CLEAR_STORED_EVENTS.value())) {
            ClearStoredEventsResponse resp = new ClearStoredEventsResponse(rf);
            mCallbacks.onResponse(address, resp);
        } else if (rf.mType.equals(BaseResponse.Type.GET_STORED_EVENTS_COUNT.value())) {
            GetStoredEventsCountResponse resp = new GetStoredEventsCountResponse(rf);
            mCallbacks.onResponse(address, resp);
        } else if (rf.mType.equals(BaseResponse.Type.RETRIEVE_STORED_EVENTS.value())) {
            RetrieveStoredEventsResponse resp = new RetrieveStoredEventsResponse(rf);
            mCallbacks.onResponse(address, resp);
        } else if (rf.mType.equals(BaseResponse.Type.CLEAR_DTC.value())) {
            ClearDiagTroubleCodesResponse resp = new ClearDiagTroubleCodesResponse(rf);
            mCallbacks.onResponse(address, resp);
        } else if (rf.mType.equals(BaseResponse.Type.GET_SYS_VAR.value())) {
            GetSystemVarResponse resp = new GetSystemVarResponse(rf);
            mCallbacks.onResponse(address, resp);
        } else if (rf.mType.equals(BaseResponse.Type.SET_SYS_VAR.value())) {
            SetSystemVarResponse resp = new SetSystemVarResponse(rf);
            mCallbacks.onResponse(address, resp);
        } else if (rf.mType.equals(BaseResponse.Type.GET_VEH_INFO.value())) {
            GetVehicleInfoResponse resp = new GetVehicleInfoResponse(rf);
            mCallbacks.onResponse(address, resp);
        } else if (rf.mType.equals(BaseResponse.Type.SET_SPN.value())) {
            ConfigureSPNEventResponse resp = new ConfigureSPNEventResponse(rf);
            mCallbacks.onResponse(address, resp);
        } else if (rf.mType.equals(BaseResponse.Type.CONFIG_VDASH.value())) {
            ConfigureVDashboardResponse resp = new ConfigureVDashboardResponse(rf);
            // Without parameters nothing changes and no callback is made.
            if (resp.vParam != null) {
                List<Integer> lIndex = VDbParser.pup(mVdbd, resp.vParam.engReport);
                mCallbacks.onVirtualDashboardUpdated(address, lIndex);
            }
        }
    }

    /**
     * Treats data ending in CR LF as console text rather than protocol data. For {0x41, 0x0d,
     * 0x0a}, idx becomes 1 and both tests pass; for a one-byte array idx stays 0, so both tests
     * look at the same byte and the result is false.
     */
    boolean mayBeConsoleMsg(byte[] bs) {
        int idx = bs.length - 1;
        if (idx > 0)
            idx--;
        return ((bs[idx] == 0x0d) && (bs[bs.length - 1] == 0x0a));
    }

    @Override
    public void onSerialData(byte[] data) {
        TLog.v(TAG, "TM:onSerialData: " + XModem.toHexString(data));
        // For USB the device name stands in for the address given to callbacks.
        String strAddr = getUsbDevice().getDeviceName();
        if (mayBeConsoleMsg(data)) {
            // Console lines return here and never reach the Framer.
            TLog.v(TAG, "TM:Console: " + new String(data));
            return;
        }

        framer.append(data);
        try {
            ControlFrame rf = framer.getFrame();
            // One chunk of data may complete several frames, so extraction repeats until the
            // Framer has no complete frame left.
            while (rf != null) {
                if (rf.mType.startsWith("R")) {
                    BaseRequest r = new BaseRequest(rf);
                    _onRxRequest(strAddr, r);
                    mStats.requestRxCnt ++;
                } else if (rf.mType.startsWith("S")) {
                    BaseResponse r = new BaseResponse(rf);
                    _onRxResponse(strAddr, r);
                    mStats.responseRxCnt ++;
                } else {
                    TLog.w(TAG, "TM: USB Unexpected control frame: " + rf.mType);
                }

                rf = framer.getFrame();
            }
        } catch (Exception e) {
            mStats.frameErrCnt ++;
            TLog.e(TAG, "TM: USB Frame processing exception", e.fillInStackTrace());
            framer.reset();
        }
    }

    @Override
    public void onSerialIoError(Exception e) {
        super.onSerialIoError(e);
        TLog.e(TAG, "TM:Device disconnected!");
    }

    /**
     * Sends a response to the tracker
     */
    public void sendResponse(BaseResponse resp, final WriteSuccessCallback onS, final WriteFailCallback onF) {
        // In USB mode the serial socket writes the frame and the response is counted at once; the
        // BLE path counts it only when the library reports the write sent.
        Objects.requireNonNull(resp, "response can not be null");
        if (isModeUsb) {
            mSerialSocket.write(resp, onS, onF);
            mStats.responseTxCnt ++;
            return;
        }
        // Before service discovery or after disconnect this returns without calling onS or onF.
        if (mRXCharacteristic == null) { // not connected
            return;
        }
        if (resp != null) {
            // The with callback runs after the data is written, which is where the BLE path
            // increments responseTxCnt.
            WriteRequest r = writeCharacteristic(mRXCharacteristic, resp.toBytes())
                    .with((device, data) -> {
                        final String message = data.getStringValue(0);
                        log(10, "\"" + message + "\" sent");
                        mStats.responseTxCnt ++;
                    });
            if (onS != null) {
                r.done(onS);
            }
            if (onF != null) {
                r.fail(onF);
            }
            // Split the message into chunks fitting the MTU
            if (!mUseLongWrite)
                r.split();
            r.enqueue();
        }
    }

    /**
     * Mirrors sendResponse for requests; requestTxCnt goes up when the socket write is called in
     * USB mode or when the BLE write is reported sent.
     */
    public void sendRequest(BaseRequest req, final WriteSuccessCallback onS, final WriteFailCallback onF) {
        Objects.requireNonNull(req, "request can not be null");
        if (isModeUsb) {
            mSerialSocket.write(req, onS, onF);
            mStats.requestTxCnt ++;
            return;
        }
        // Requests go to the same RX characteristic as responses; the tracker tells them apart by
        // their frame type.
        WriteRequest r = writeCharacteristic(mRXCharacteristic, req.toBytes())
                .with((device, data) -> {
                    final String message = data.getStringValue(0);
                    log(10, "\"" + message + "\" sent");
                    mStats.requestTxCnt ++;
                });
        if (onS != null) {
            r.done(onS);
        }
        if (onF != null) {
            r.fail(onF);
        }
        // Split the message into chunks fitting the MTU
        if (!mUseLongWrite)
            r.split();
        r.enqueue();
    }

    @Override
    protected WriteRequest writeCharacteristic(BluetoothGattCharacteristic mTXCharacteristic, byte[] bytes) {
        return super.writeCharacteristic(mTXCharacteristic, bytes);
    }

    /**
     * GATT callback for the tracker UART service.
     * */
    @SuppressWarnings("RedundantThrows")
    private class TrackerGattCallback extends BleManager.BleManagerGattCallback {
        /**
         * Cleared on disconnect along with the rest of the per-connection state.
         */
        protected StringBuffer mCtrlBuffer = new StringBuffer();

        @Override
        protected boolean isRequiredServiceSupported(final BluetoothGatt gatt) {
            // When the service is missing, the characteristic fields keep their previous values,
            // which are null after a disconnect.
            final BluetoothGattService service = gatt.getService(Uart.RX_SERVICE_UUID);
            if (service != null) {
                mRXCharacteristic = service.getCharacteristic(Uart.RX_CHAR_UUID);
                mTXCharacteristic = service.getCharacteristic(Uart.TX_CHAR_UUID);
                mRXBinCharacteristic = service.getCharacteristic(Uart.RX_BIN_CHAR_UUID);
                mTXBinCharacteristic = service.getCharacteristic(Uart.TX_BIN_CHAR_UUID);
            }

            boolean writeRequest = false, writeCommand = false;
            if (mRXCharacteristic != null) {
                final int rxProperties = mRXCharacteristic.getProperties();
                writeRequest = (rxProperties & BluetoothGattCharacteristic.PROPERTY_WRITE) > 0;
                writeCommand = (rxProperties & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) > 0;

                // Set the WRITE REQUEST type when the characteristic supports it.
                if (writeRequest) {
                    mRXCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
                } else {
                    mUseLongWrite = false;
                }
            }
            // The link is accepted only if both UART characteristics exist and RX can be written
            // to, with or without response.
            return mRXCharacteristic != null && mTXCharacteristic != null && (writeRequest || writeCommand);
        }

        @Override
        protected void initialize() {
            // Registered before notifications are enabled, so the first notification already has a
            // handler.
            setNotificationCallback(mTXCharacteristic).with((device, data) -> {
                if (device == null) {
                    TLog.e(TAG, "A null device encountered, ignoring callback!");
                    return;
                }
                // Empty notifications are ignored so they never reach the Framer.
                if ((data == null) || (data.size() ==  0)) {
                    TLog.e(TAG, "No data encountered, ignoring callback!");
                    return;
                }
                final String message = data.getStringValue(0);
                log(10, "\"" + message + "\" received");
                framer.append(data.getValue());

                try {
                    ControlFrame rf = framer.getFrame();
                    while (rf != null) {
                        // Same dispatch as onSerialData, except the BLE device address becomes the
                        // source address through onRxRequest and onRxResponse.
                        if (rf.mType.startsWith("R")) {
                            BaseRequest r = new BaseRequest(rf);
                            onRxRequest(device, r);
                            mStats.requestRxCnt ++;
                        } else if (rf.mType.startsWith("S")) {
                            BaseResponse r = new BaseResponse(rf);
                            onRxResponse(device, r);
                            mStats.responseRxCnt ++;
                        } else {
                            TLog.w(TAG, "TM: Unexpected BLE control frame: " + rf.mType);
                        }

                        rf = framer.getFrame();
                    }
                } catch (Exception e) {
                    mStats.frameErrCnt ++;
                    TLog.e(TAG, "TM: BLE Frame processing exception", e.fillInStackTrace());
                    framer.reset();
                }
            });
            // Queued before notifications are enabled, so the MTU exchange runs first; a larger
            // MTU means fewer chunks when writes are split.
            requestMtu(260).enqueue();
            enableNotifications(mTXCharacteristic).enqueue();
            // A new connection starts with an empty framer, so bytes from an earlier link cannot
            // join a new frame. A pending update flag is kept for the reboot after an update.
            framer.reset();
        }

        @Override
        protected void onDeviceDisconnected() {
            // With these nulled, sendResponse returns without writing until the next service
            // discovery.
            mRXCharacteristic = null;
            mTXCharacteristic = null;
            mRXBinCharacteristic = null;
            mTXBinCharacteristic = null;
            mUseLongWrite = false;
            mCtrlBuffer.setLength(0);
            // Clearing the cached info and last event makes isUpdateAvailable return false until a
            // new telemetry event arrives.
            mTrackerInfo = null;
            mLastEv = null;
        }

        @Override
        protected void onServicesInvalidated() {

        }

        /**
         * Inbound callback
         */
        void onRxRequest(BluetoothDevice d, BaseRequest r) {
            // The device's MAC address is the address given to the shared handlers.
            String strAddr = d.getAddress();
            _onRxRequest(strAddr, r);
        }

        void onRxResponse(BluetoothDevice d, BaseResponse r) {
            String strAddr = d.getAddress();
            _onRxResponse(strAddr, r);
        }
    }

    public TrackerInfo getTrackerInfo() {
        return mTrackerInfo;
    }

    /**
     * Any updater state other than the idle value counts as updating, including failure or
     * completion states the updater has not yet left.
     */
    public boolean isUpdating() {
        // 100: updater idle
        return mUHT.mState != 100;
    }

    public void cancelUpdate() {
        // Does nothing when the updater is idle.
        if (isUpdating())
            mUHT.cancel();
    }

    /**
     * Returns 0 after starting a server-driven update and -1 if one is already running; a missing
     * API key or network throws before the running check.
     */
    public int update(Context context) {
        Objects.requireNonNull(context, "context can not be null");
        if (TextUtils.isEmpty(Sdk.getInstance().getApiKey())) {
            throw new IllegalArgumentException("API Key is not configured!");
        }
        ConnectivityManager cm =(ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isConnected = false;
        // A null active network means no connection and leads to the exception below.
        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni != null && ni.isConnected()) {
            isConnected = true;
        }
        if (!isConnected) {
            throw new IllegalStateException("TM: No network connectivity!");
        }

        if (isUpdating()) {
            return -1;
        }
        mUHT.init();
        return 0;
    }

    /**
     * Starts an update from a file the caller supplies, so no API key or network check is made; it
     * returns -1 if an update is already running, otherwise 0.
     */
    public int update(Context context, String fileName, Long fileCRC32, byte[] fileContent) {
        Objects.requireNonNull(context, "context can not be null");
        Objects.requireNonNull(fileName, "fileName can not be null");
        Objects.requireNonNull(fileContent, "content can not be null");

        if (isUpdating()) {
            return -1;
        }
        mUHT.init(fileName, fileCRC32, fileContent);
        return 0;
    }

    /**
     * Returns true while an update runs, false if no telemetry event or tracker info is known yet,
     * and otherwise whether the firmware service returned a non-empty list.
     */
    public boolean isUpdateAvailable(Context context) {
        Objects.requireNonNull(context, "context can not be null");
        if (TextUtils.isEmpty(Sdk.getInstance().getApiKey())) {
            throw new IllegalArgumentException("TM: API Key is not configured!");
        }
        ConnectivityManager cm =(ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isConnected = false;
        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni != null && ni.isConnected()) {
            isConnected = true;
        }
        if (!isConnected) {
            throw new IllegalStateException("TM: No network connectivity!");
        }
        if (isModeUsb) {
            if (getUsbDevice() == null) {
                throw new IllegalStateException("TM: No USB device available!");
            }
        } else {
            if (getBluetoothDevice() == null) {
                throw new IllegalStateException("TM: No BLE device available!");
            }
        }
        if (isUpdating()) {
            return true;
        }
        // With no event yet there is no position or odometer for the telemetry push, so the check
        // is not made.
        if (mLastEv == null) {
            return false;
        }
        if (mTrackerInfo == null) {
            // We should know the TrackerInfo before checking for update
            sendRequest(new GetTrackerInfo(), null, null);
            return false;
        }

        // In USB mode no address is sent, as TrackerUpdater does, and the name check below
        // applies to BLE devices only.
        String addr = isModeUsb ? "" : getBluetoothDevice().getAddress();
        TLog.d(TAG, "TM: Chk for update for device " + addr + " ...");

        final AtomicBoolean updateAvailable = new AtomicBoolean();
        updateAvailable.set(false);
        new Thread(new PushTelemetry(addr, mLastEv.mGeoloc, mLastEv.mDateTime, mLastEv.mOdometer, mTrackerInfo)).start();
        PtError error = new PtError();
        List<Firmware> lf;
        // BLE devices whose name starts with "HOS" are checked through CHFirmwareMgt with the
        // cached info as is.
        if (!isModeUsb && getBluetoothDevice().getName().startsWith("HOS")) {
            lf = CHFirmwareMgt.get(mTrackerInfo, error);
        } else {
            String product = mTrackerInfo.product;
            // A "PT40" product is queried as "PT40-C"; a new TrackerInfo carries the changed name,
            // so mTrackerInfo itself keeps "PT40".
            if (product.equals("PT40")) {
                product = "PT40-C";
            }
            TrackerInfo ti = new TrackerInfo(product, mTrackerInfo.SN, mTrackerInfo.mvi, mTrackerInfo.bvi, mTrackerInfo.imei);
            lf = FirmwareMgt.get(addr, ti, error);
        }

        // A null list means the service call failed; the error is logged and the method returns
        // false.
        if (lf != null) {
            if (!lf.isEmpty()) {
                updateAvailable.set(true);
            }
        } else {
            TLog.w(TAG, "TM: WS Error:" + error.toString());
        }
        TLog.d(TAG, "TM: Chk for update done.");

        return updateAvailable.get();
    }

    /**
     * Returns last tracked session statistics
     * @return session stat
     */
    public SessionStats getSessionStats() {
        return mStats;
    }

    /**
     * Extracts "$...\r" frames from buffered text. A frame runs from the last '$' before the first
     * following '\r' up to and including that '\r'.
     */
    protected static class Framer {

        boolean hasSof = false;

        int sof=0, eof=0;

        StringBuffer sb = new StringBuffer();

        public Framer() {
            reset();
        }

        /**
         * Bytes are decoded with the platform default charset before being added to the buffer.
         */
        public synchronized void append(byte[] data) {
            String t = new String(data);
            sb.append(t);
        }

        public synchronized ControlFrame getFrame() {
            StringBuffer res = null;
            boolean isFound = false;
            int i = 0;
            // Each scan starts from the beginning of the buffer, so the start marker is looked
            // for again on every call.
            hasSof = false;
            // For buffer "xx$AB\r$C" the scan finds sof=2 and eof=5, returns "$AB\r" and leaves
            // "$C". For "$A$B\r" the second '$' moves sof, so "$B\r" is returned.
            while (!isFound && ((sb.length() > 0)) ) {
                if (sb.charAt(i) == '$') {
                    sof = i;
                    hasSof = true;
                } else if ((sb.charAt(i) == '\r') && (hasSof)) {
                    eof = i;
                    isFound = true;
                }
                i++;
                // The last index is checked before this break, so a '\r' at the end of the buffer
                // still ends a frame.
                if (i > (sb.length() - 1)) {
                    break;
                }
            }
            if (isFound) {
                res = new StringBuffer(sb.substring(sof, eof+1));
                // Everything up to the frame end is deleted, including any junk before the '$';
                // when no frame is complete the buffer is left as is for the next append.
                sb.delete(0, eof + 1);
            }
            if (res != null) {
                return new ControlFrame(res);
            } else {
                return null;
            }
        }

        /**
         * Clears the buffered data and the frame markers.
         */
        void reset() {
            // Called from the constructor, after a parsing exception and at each new BLE
            // connection.
            hasSof = false;
            sof = 0;
            eof = 0;
            sb.setLength(0);
        }


    }

}
