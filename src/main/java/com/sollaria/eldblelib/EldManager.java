/*
 * Runs one Bluetooth LE link to an ELD device. It scans for the device, connects, writes text
 * commands, turns notification packets back into records, and runs background jobs that post data
 * over HTTPS or flash new firmware. GetEldManager creates a single shared instance, and the scan
 * and GATT callbacks reach state through mInstance, so that instance must exist before any
 * callback fires. Outgoing commands pass through bleWrite, which adds a one-byte sequence number,
 * and then sendPacket, which waits on writeSucceededQ for the token left by the previous write.
 * Incoming packets are checked against rxSeqNo, joined in partialString, split on CRLF and routed
 * by eldBleState to the data callback, the firmware queue or the debug queue. Scan and connect
 * calls need managerState MANAGER_DISCONNECTED, and device commands need MANAGER_CONNECTED plus a
 * discovered notify characteristic.
 */
package com.sollaria.eldblelib;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanFilter;
import no.nordicsemi.android.support.v18.scanner.ScanResult;
import no.nordicsemi.android.support.v18.scanner.ScanSettings;

/**
 * The constructor is private, so the only instance comes from GetEldManager and is kept in
 * mInstance; instance methods and callbacks mix direct field access with mInstance access, and
 * both refer to the same object.
 */
public class EldManager {
    /**
     * Assigned only by GetEldManager and never cleared in this class, so the Context passed on the
     * first call is the one used from then on.
     */
    private static EldManager mInstance;
    /**
     * startScan uses this shared scanner, while stopScan fetches the scanner again; both pass the
     * same mLeScanCallback so the stop matches the running scan.
     */
    private static final BluetoothLeScannerCompat bluetoothLeScanner = BluetoothLeScannerCompat.getScanner();
    private BluetoothAdapter btAdapter;
    private BluetoothDevice mEldDevice;
    private EldBleDataCallback mEldBleDataCallback;
    private EldBleScanCallback mEldBleScanCallback;
    private EldFirmwareUpdateCallback mEldFirmwareUpdateCallback;
    private EldDtcCallback mDtcCallback;
    private static final String apiVersion = "2.0.1";
    /**
     * Gates every public call: the scan methods set MANAGER_SCANNING or MANAGER_SCANNING_LIST, the
     * scan callbacks and closeBle return it to MANAGER_DISCONNECTED, and onConnectionStateChange
     * sets MANAGER_CONNECTED.
     */
    private EldManagerStates managerState= EldManagerStates.MANAGER_DISCONNECTED;
    /**
     * Set in onServicesDiscovered to the last characteristic that supports notify, and used both
     * to receive notifications and as the write target in sendPacket; null means commands return
     * ELD_NOT_CONNECTED.
     */
    private BluetoothGattCharacteristic mNotifyCharacteristic;
    /**
     * Created by ConnectToEld and set to null by closeBle, so a null value means no open GATT
     * client.
     */
    private BluetoothGatt mEldGatt;
    /**
     * Written as the first byte of every outgoing packet by bleWrite and by the firmware sender;
     * as a signed byte it wraps from 127 to -128, so the device sees 0 to 255 in order.
     */
    private byte txSeqNo;
    // record types the caller wishes to receive through the data callback
    private Set<EldBroadcastTypes> subscribedRecordTypes;

    /**
     * Called with the raw newState from onConnectionStateChange, and also with STATE_DISCONNECTED
     * by the adapter-off receiver.
     */
    private EldBleConnectionStateChangeCallback mEldBleStateChangeCallback= null;

    // a command that causes a large result will come back in parts, need to store and join them before processing
    private String partialString = "";

    // increment on each received packet and verify that no packets are missed
    private int rxSeqNo = 0;

    // queue to for update thread to get data when receiving update messages
    private final BlockingQueue<String> updateMessageQ = new LinkedBlockingQueue<>(100);

    // queue for status of ble writes
    private final BlockingQueue<String> writeSucceededQ = new LinkedBlockingQueue<>(10);

    // queue to for debug thread to get data when receiving debugincoming data
    private final BlockingQueue<String> debugDataQ = new LinkedBlockingQueue<>(20);

    /**
     * Created by StartUpdate and polled once a second by the updater thread in CHECK_DOWNLOAD.
     */
    private EldFirmwareDownload firmwareDownloadManager = null;
    /**
     * Taken from available() on the opened download stream, then sent in the STARTFLASH command
     * and reported in the start notification.
     */
    private int downloadFilesize = 0;
    /**
     * Written by the version checker thread and read by CheckFirmwareUpdate after join; because
     * the checker's catch is empty, any failure leaves the previous value in place.
     */
    private String firmwareAvailable = "";
    /**
     * Holds the last diagnostic message so a repeated identical message is skipped; the DTC upload
     * clears it on HTTP failure so the next copy of the same message is handled again.
     */
    private String dtcString;
    Context mAppContext;
    /**
     * Set by the GATT disconnect path and cleared by StartUpdate, so the updater thread can tell a
     * disconnect apart from a device refusal when it words its error.
     */
    private boolean disconnectDetected = false;
    /**
     * Time in milliseconds of the last accepted debug request; 0 means no request has been made
     * yet.
     */
    private long DebugTimer;

    /**
     * Filled by a list scan and searched by ConnectToEld(String); it stays null until ScanForElds
     * is first called.
     */
    private ArrayList<EldScanObject> deviceList = null;

    /**
     * Chooses where each incoming message goes; any message containing "Flash" switches it to
     * ELD_FIRMWARE_UPDATE, RequestDebugData switches it to ELD_DEBUG, and the worker threads set
     * it back to ELD_NORMAL.
     */
    private EldBleStates eldBleState = EldBleStates.ELD_NORMAL;

    /**
     * Kept so the disconnect path can interrupt the updater, which aborts its blocking take()
     * calls on updateMessageQ.
     */
    private Thread updateThread = null;

    private enum EldManagerStates {
        MANAGER_CONNECTED,
        MANAGER_DISCONNECTED,
        MANAGER_ERROR,
        MANAGER_SCANNING,
        MANAGER_SCANNING_LIST
    }

    private enum EldBleStates {
        ELD_NORMAL,
        ELD_DEBUG,
        ELD_FIRMWARE_UPDATE,
        ELD_UNKNOWN
    }

    /**
     * A labelRes of 0 means the label is not a string resource, so the non-localized label is
     * used; otherwise the resource is resolved in the current locale.
     */
    private static String getApplicationName(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        int stringId = applicationInfo.labelRes;
        return stringId == 0 ? applicationInfo.nonLocalizedLabel.toString() : context.getString(stringId);
    }

    /**
     * The only Context use here is registering the adapter-state receiver; registration errors are
     * logged and ignored, so construction never fails because of it.
     */
    private EldManager(Context context,String logFilePath){
        this.mAppContext = context;
        mNotifyCharacteristic = null;
        txSeqNo = 0;
        // Starts empty, so no record reaches the data callback until ConnectToEld or
        // UpdateSubscribedRecordTypes supplies a set.
        subscribedRecordTypes = EnumSet.noneOf(EldBroadcastTypes.class);
        dtcString = "";
        mDtcCallback = null;
        DebugTimer = 0;

        try {
            IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
            // From API 33 a receiver for this broadcast must be registered with an export flag,
            // and RECEIVER_NOT_EXPORTED is used; older releases use the two-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                mAppContext.registerReceiver(bluetoothStateReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                mAppContext.registerReceiver(bluetoothStateReceiver, filter);
            }
            Log.d("BLECONNECTION", "Bluetooth state receiver registered");
        } catch (Exception e) {
            Log.w("BLECONNECTION", "Bluetooth state receiver already registered");
        }
    }

    /**
     * Posts one diagnostic message with the device serial to a server on a new thread and reports
     * the outcome through mDtcCallback. It is reached only from the diagnostic branch of
     * onCharacteristicChanged when the caller has not subscribed to raw diagnostic records.
     */
    private void ProcessDTCString(final EldManager eldInstance,final String dtcStr) {
        class EldDiagnosticSender implements Runnable {
            private final EldManager eldInstance;
            private final String dtcStr;

            EldDiagnosticSender(final EldManager eldInstance,final String dtcStr) {
                this.eldInstance = eldInstance;
                this.dtcStr = dtcStr;
            }

            /**
             * Reads the response line by line and adds "\n" after each line, including the last;
             * on an IOException it returns whatever was read so far, and it always closes the
             * stream.
             */
            private String convertStreamToString(InputStream inputStream) {
                BufferedReader bufferedReader = null;
                StringBuilder stringBuilder = new StringBuilder();
                try {
                    bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                    String line;
                    while ((line = bufferedReader.readLine()) != null) {
                        stringBuilder.append(line).append("\n");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                return stringBuilder.toString();
            }

            @Override
            public void run() {
                try {
                    // With a null message the thread ends at once, without a request or a
                    // callback.
                    if (dtcStr != null) {
                        URL url = new URL("https://fleet.vendor.example/eld/dtcs.php");
                        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                        urlConnection.setReadTimeout(10000);
                        urlConnection.setConnectTimeout(15000);
                        urlConnection.setRequestMethod("POST");
                        urlConnection.setDoInput(true);
                        urlConnection.setDoOutput(true);
                        urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

                        try {
                            // Builds a form body with the serial as "source" and the message as
                            // "diagnostics"; both values are percent-encoded by the builder.
                            Uri.Builder builder = new Uri.Builder()
                                    .appendQueryParameter("source", eldInstance.EldGetSerial())
                                    .appendQueryParameter("diagnostics", dtcStr);
                            String query = builder.build().getEncodedQuery();
                            // Fixed-length streaming needs the exact body length in bytes; the
                            // encoded query is percent-encoded ASCII, so its byte count equals its
                            // character count.
                            urlConnection.setFixedLengthStreamingMode(query.getBytes().length);
                            PrintWriter out = new PrintWriter(urlConnection.getOutputStream());
                            out.print(query);
                            out.close();
                            urlConnection.connect();

                            int status = urlConnection.getResponseCode();
                            // Only status 200 counts as success, and the response text goes to the
                            // callback as the second argument; any other status clears dtcString
                            // and reports an HTTP error with an empty body.
                            if (status == 200) {
                                InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                                String dtcStatus = convertStreamToString(in);
                                if (eldInstance.mDtcCallback != null) {
                                    eldInstance.mDtcCallback.onDtcDetected("Status: OK", dtcStatus);
                                }
                            } else {
                                eldInstance.dtcString = "";
                                if (eldInstance.mDtcCallback != null) {
                                    eldInstance.mDtcCallback.onDtcDetected("Status: Http error", "");
                                }
                            }
                        } finally {
                            urlConnection.disconnect();
                        }
                    }
                } catch (Exception e) {
                    // Exceptions from the connection or the callback end up here, clear the stored
                    // message and report the same HTTP error as a bad status.
                    eldInstance.dtcString = "";
                    if (eldInstance.mDtcCallback != null) {
                        eldInstance.mDtcCallback.onDtcDetected("Status: Http error", "");
                    }
                }
            }
        }

        // A failure to start the thread reports "Http error" without the "Status: " prefix that
        // the thread's own reports carry.
        Thread dtcThread = new Thread(new EldDiagnosticSender(eldInstance,dtcStr));
        try {
            dtcThread.start();
        } catch (Exception e) {
            eldInstance.dtcString = "";
            if (eldInstance.mDtcCallback != null) {
                eldInstance.mDtcCallback.onDtcDetected("Http error", "");
            }
        }
    }

    /**
     * Acts only when the adapter turns off while connected and a state callback is set. closeBle
     * runs first, so managerState is already MANAGER_DISCONNECTED when the callback fires and the
     * callback may start a new scan or connection. The receiver then reports STATE_DISCONNECTED
     * itself, because the GATT client was closed before any such event could come through it.
     */
    private final BroadcastReceiver bluetoothStateReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                // An intent without the extra yields BluetoothAdapter.ERROR, which matches neither
                // case and is ignored.
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                switch (state) {
                    case BluetoothAdapter.STATE_OFF:
                        Log.d("BLECONNECTION", "Bluetooth disabled");
                        if (mEldBleStateChangeCallback != null && managerState == EldManagerStates.MANAGER_CONNECTED) {
                            // Bluetooth turned off - manually call the callback and discard the connection
                            Log.d("BLECONNECTION", "Manually calling mEldBleStateChangeCallback and discarding connection");
                            closeBle();
                            mEldBleStateChangeCallback.onConnectionStateChange(BluetoothProfile.STATE_DISCONNECTED);
                        }
                        break;
                    case BluetoothAdapter.STATE_ON:
                        Log.d("BLECONNECTION", "Bluetooth enabled");
                        break;
                }
            }
        }
    };

    /**
     * startScan sets a report delay, so results normally arrive through onBatchScanResults;
     * onScanResult covers single reports and leaves the scan callback without calling
     * mEldBleScanCallback.
     */
    private final ScanCallback mLeScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            Log.d("BLECONNECTION", "onScanResult (" + result.toString() + ") [" + mInstance.managerState + "]");
            // The device is kept only when its advertisement carries a name, but the scan stops
            // and the state resets in every case.
            if (result.getScanRecord().getDeviceName() != null) {
                mInstance.mEldDevice = result.getDevice();
            }
            stopScan();
            mInstance.managerState = EldManagerStates.MANAGER_DISCONNECTED;
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            Log.d("BLECONNECTION", "onBatchScanResults (empty = " + results.isEmpty() + ") [" + mInstance.managerState + "]");
            // A non-empty batch finishes whichever scan mode is active: list mode reports every
            // device, and single mode reports the first one.
            if (!results.isEmpty()) {
                if (mInstance.managerState == EldManagerStates.MANAGER_SCANNING_LIST) {
                    mInstance.deviceList = new ArrayList<EldScanObject>();
                    for (ScanResult result : results) {
                        // The device id is the MAC address with colons removed, e.g.
                        // "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF", which is the form
                        // ConnectToEld(String) compares against.
                        mInstance.deviceList.add(new EldScanObject(result.getDevice().getAddress().replaceAll(":", ""), result.getRssi(), result.getDevice()));
                    }

                    // Sort descending
                    Collections.sort(mInstance.deviceList, Collections.reverseOrder());

                    // The stop is posted 100 ms later, but the state reset and the callback happen
                    // at once, so the caller may connect before the scan has stopped.
                    delayedStopScan();
                    mInstance.managerState = EldManagerStates.MANAGER_DISCONNECTED;
                    mInstance.mEldBleScanCallback.onScanResult(mInstance.deviceList);
                } else if (mInstance.managerState == EldManagerStates.MANAGER_SCANNING) {
                    // The first result in the batch is used, not the one with the strongest
                    // signal.
                    ScanResult result = results.get(0); // get the first result
                    mInstance.mEldDevice = result.getDevice();
                    delayedStopScan();
                    EldScanObject esoResult = new EldScanObject(result.getDevice().getAddress().replaceAll(":", ""), result.getRssi(), result.getDevice());
                    mInstance.managerState = EldManagerStates.MANAGER_DISCONNECTED;
                    mInstance.mEldBleScanCallback.onScanResult(esoResult);
                }
            } else {
                // An empty batch ends the scan with a null result, cast so the matching callback
                // overload is chosen.
                if (mInstance.managerState == EldManagerStates.MANAGER_SCANNING_LIST) {
                    mInstance.managerState = EldManagerStates.MANAGER_DISCONNECTED;
                    mInstance.mEldBleScanCallback.onScanResult((ArrayList<EldScanObject>)null);
                } else if (mInstance.managerState == EldManagerStates.MANAGER_SCANNING) {
                    mInstance.managerState = EldManagerStates.MANAGER_DISCONNECTED;
                    mInstance.mEldBleScanCallback.onScanResult((EldScanObject) null);
                }
                // The stop is queued even when the state is no longer a scanning state, so a late
                // empty batch also ends the scan.
                delayedStopScan();
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            // Failures are reported only while a scan this class started is active; otherwise they
            // are ignored.
            if (mInstance.managerState == EldManagerStates.MANAGER_SCANNING_LIST || mInstance.managerState == EldManagerStates.MANAGER_SCANNING) {
                if (mInstance.managerState == EldManagerStates.MANAGER_SCANNING_LIST) {
                    mInstance.mEldBleScanCallback.onScanResult((ArrayList<EldScanObject>) null);
                } else {
                    mInstance.mEldBleScanCallback.onScanResult((EldScanObject) null);
                }
                delayedStopScan();
                mInstance.managerState = EldManagerStates.MANAGER_DISCONNECTED;
            }
        }

        // new Handler() binds to the Looper of the calling thread, and the stop runs on that
        // thread after 100 ms.
        private void delayedStopScan() {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    stopScan(); // delay for good measure
                }
            }, 100);
        }
    };

    /**
     * Settings use a 5000 ms report delay, so results come in batches about every five seconds;
     * software batching is forced by turning off hardware batching. The filter limits results to
     * devices that advertise one fixed name.
     */
    private void startScan() {
        Log.d("BLECONNECTION", "startscan");
        int mScanMode = 2;
        int mBatchSize = 5000;
        ScanSettings scanSettings = new ScanSettings.Builder()
                .setScanMode(mScanMode)
                .setReportDelay(mBatchSize)
                .setUseHardwareBatchingIfSupported(false)
                .build();
        List<ScanFilter> filters = new ArrayList<ScanFilter>();
        ScanFilter scanFilter = new ScanFilter.Builder().setDeviceName("SollaRia ELD").build();
        filters.add(scanFilter);

        // The same callback object is passed here and to stopScan; the scanner matches a stop
        // request to its scan by that object.
        bluetoothLeScanner.startScan(filters, scanSettings, mInstance.mLeScanCallback);
    }

    /**
     * Any exception from the stop is logged and ignored, so callers such as DisconnectEld can call
     * it whether or not a scan is running.
     */
    private void stopScan() {
        Log.d("BLECONNECTION", "stopScan");
        try {
            BluetoothLeScannerCompat.getScanner().stopScan(mInstance.mLeScanCallback);
        } catch (Exception e) {
            Log.e("BLECONNECTION", "stopScan exception");
            e.printStackTrace();
        }
    }

    /**
     * A single callback object serves every connection, and its methods run on Binder threads
     * while the public methods run on the caller's thread.
     */
    private final BluetoothGattCallback btleGattCallback = new BluetoothGattCallback() {
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            if (!permissionsGranted()) {
                Log.e("sendPacket", "onCharacteristicWrite: permission denied");
                return;
            }

            try {
                if (eldBleState == EldBleStates.ELD_FIRMWARE_UPDATE) {
                    if (status == BluetoothGatt.GATT_SUCCESS) {
                        // add throws when the queue already holds 10 tokens; the catch below logs
                        // it and the token is lost.
                        writeSucceededQ.add("Success");
                    } else {
                        writeSucceededQ.add("Failed");
                    }
                } else if (eldBleState == EldBleStates.ELD_NORMAL) {
                    if (status == BluetoothGatt.GATT_SUCCESS) {
                        writeSucceededQ.add("Success");
                    } else {
                        Log.d("sendPacket", "writeCharacteristic failed, trying again");
                        mInstance.mEldGatt.writeCharacteristic(characteristic);
                    }
                }
            } catch (Exception e) {
                Log.i("", e.getMessage());
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            if (mInstance.mNotifyCharacteristic != null && mInstance.mNotifyCharacteristic == characteristic) {
                byte[] packet =  characteristic.getValue();
                int packetSeqNo = packet[0] & 0xff;
                // The expected number is the previous one plus one, modulo 256; after 255 it
                // expects 0. On a gap the buffered text is dropped, but the new fragment is still
                // kept as the start of a new message. rxSeqNo starts at 0 and closeBle does not
                // reset it, so the first packet of a later session may drop a partial message.
                if (((mInstance.rxSeqNo + 1) % 256) != packetSeqNo) {
                    Log.e("BLEINPUT", "discarding partial: [" + mInstance.partialString + "]"); // missed a packet, start over
                    mInstance.partialString = "";
                }
                mInstance.rxSeqNo = packetSeqNo;
                // Decoding uses the platform default charset, so a multibyte character split
                // across two packets does not decode correctly in either fragment.
                String msgFragment = new String(Arrays.copyOfRange(packet, 1, packet.length));
                mInstance.partialString += msgFragment;
                String msgStr;

                // Each loop pass takes one message, with its CRLF, from the front of the buffer.
                // For example "A\r\nB\r\nC" yields "A\r\n" and then "B\r\n", and leaves "C" for
                // the next packet.
                while (mInstance.partialString.contains("\r\n")) {
                    // multiple messages could arrive at once, split them apart
                    msgStr = mInstance.partialString.substring(0, mInstance.partialString.indexOf("\r\n") + 2);
                    try {
                        // Taking the substring at exactly the buffer length gives "", so a buffer
                        // that ends in CRLF becomes empty; the catch is a fallback.
                        mInstance.partialString = mInstance.partialString.substring(mInstance.partialString.indexOf("\r\n") + 2);
                    } catch (Exception e) {
                        mInstance.partialString = "";
                    }
                    // The check runs before routing, so the message that contains "Flash" is
                    // itself sent to updateMessageQ, and every later message goes there too until
                    // a worker sets the state back.
                    if (msgStr.contains("Flash")) {
                        mInstance.eldBleState = EldBleStates.ELD_FIRMWARE_UPDATE;
                    }

                    switch (mInstance.eldBleState) {
                        case ELD_NORMAL:
                            // The callbacks below read the record back from EldLatestRecords, so
                            // each one hands out whatever that store holds after this call.
                            EldBroadcastTypes messageType = ProcessEldData.IdentifyBroadcastType(msgStr);

                            switch (messageType) {
                                case ELD_DATA_RECORD:
                                    // a data record was received
                                    if (mInstance.subscribedRecordTypes.contains(EldBroadcastTypes.ELD_DATA_RECORD)) {
                                        mInstance.mEldBleDataCallback.OnDataRecord(EldLatestRecords.getInstance().getLastDataRecord(), EldBroadcastTypes.ELD_DATA_RECORD);
                                    }
                                    break;
                                case ELD_BUFFER_RECORD:
                                    // a buffer record was received
                                    if (mInstance.subscribedRecordTypes.contains(EldBroadcastTypes.ELD_BUFFER_RECORD)) {
                                        mInstance.mEldBleDataCallback.OnDataRecord(EldLatestRecords.getInstance().getLastBufferRecord(), EldBroadcastTypes.ELD_BUFFER_RECORD);
                                    }
                                    break;
                                case ELD_ASSIST_RECORD:
                                    // an assist record was received
                                    if (mInstance.subscribedRecordTypes.contains(EldBroadcastTypes.ELD_ASSIST_RECORD)) {
                                        mInstance.mEldBleDataCallback.OnDataRecord(EldLatestRecords.getInstance().getLatestAssistRecord(), EldBroadcastTypes.ELD_ASSIST_RECORD);
                                    }
                                    break;
                                case ELD_DRIVER_BEHAVIOR_RECORD:
                                    // a driver behavior record was received
                                    if (mInstance.subscribedRecordTypes.contains(EldBroadcastTypes.ELD_DRIVER_BEHAVIOR_RECORD)) {
                                        mInstance.mEldBleDataCallback.OnDataRecord(EldLatestRecords.getInstance().getLatestDriverBehaviorRec(), EldBroadcastTypes.ELD_DRIVER_BEHAVIOR_RECORD);
                                    }
                                    break;
                                case ELD_FUEL_RECORD:
                                    // a fuel record was received
                                    if (mInstance.subscribedRecordTypes.contains(EldBroadcastTypes.ELD_FUEL_RECORD)) {
                                        mInstance.mEldBleDataCallback.OnDataRecord(EldLatestRecords.getInstance().getLatestFuelDataRec(), EldBroadcastTypes.ELD_FUEL_RECORD);
                                    }
                                    break;
                                case ELD_ENGINE_RECORD:
                                    // an engine record was received
                                    if (mInstance.subscribedRecordTypes.contains(EldBroadcastTypes.ELD_ENGINE_RECORD)) {
                                        mInstance.mEldBleDataCallback.OnDataRecord(EldLatestRecords.getInstance().getLatestEngineRec(), EldBroadcastTypes.ELD_ENGINE_RECORD);
                                    }
                                    break;
                                case ELD_EMISSIONS_RECORD:
                                    // an emissions record was received
                                    if (mInstance.subscribedRecordTypes.contains(EldBroadcastTypes.ELD_EMISSIONS_RECORD)) {
                                        mInstance.mEldBleDataCallback.OnDataRecord(EldLatestRecords.getInstance().getLatestEmissionsRec(), EldBroadcastTypes.ELD_EMISSIONS_RECORD);
                                    }
                                    break;
                                case ELD_TRANSMISSION_RECORD:
                                    // a transmission record was received
                                    if (mInstance.subscribedRecordTypes.contains(EldBroadcastTypes.ELD_TRANSMISSION_RECORD)) {
                                        mInstance.mEldBleDataCallback.OnDataRecord(EldLatestRecords.getInstance().getLatestTransmissionRec(), EldBroadcastTypes.ELD_TRANSMISSION_RECORD);
                                    }
                                    break;
                                case ELD_DIAGNOSTIC_RECORD:
                                    // a diagnostic record was received
                                    if (!msgStr.equals(mInstance.dtcString)) {
                                        mInstance.dtcString = msgStr;
                                        // Raw subscribers get the parsed record; otherwise the
                                        // message is uploaded and the result comes back through
                                        // mDtcCallback. Subscribing to ELD_DIAGNOSTIC_RECORD alone
                                        // has no effect here.
                                        if (mInstance.subscribedRecordTypes.contains(EldBroadcastTypes.ELD_RAW_DIAGNOSTIC_RECORD)) {
                                            mInstance.mEldBleDataCallback.OnDataRecord(EldLatestRecords.getInstance().getLatestRawDiagnosticRecord(), EldBroadcastTypes.ELD_RAW_DIAGNOSTIC_RECORD);
                                        } else {
                                            mInstance.ProcessDTCString(mInstance, msgStr);
                                        }
                                    }
                                    break;
                                case ELD_CACHED_RECORD:
                                    // a cached record was received
                                    if (mInstance.subscribedRecordTypes.contains(EldBroadcastTypes.ELD_CACHED_RECORD)) {
                                        mInstance.mEldBleDataCallback.OnDataRecord(EldLatestRecords.getInstance().getLastCachedDataRec(), EldBroadcastTypes.ELD_CACHED_RECORD);
                                    }
                                    break;
                                case ELD_UNKNOWN:
                                    // a malformed record was received, or the record type doesn't exist
                                    Log.w("BLEINPUT", "malformed or unknown record type: [" + msgStr.trim() + "]");
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case ELD_FIRMWARE_UPDATE:
                            // received a firmware update response, add to updateMessageQ and let the update thread handle it
                            try {
                                // updateMessageQ holds at most 100 messages; when it is full add
                                // throws and the message is dropped after a warning.
                                updateMessageQ.add(msgStr);
                            } catch (Exception e) {
                                Log.w("ELD_FW_UPDATE", e.getMessage());
                            }
                            break;
                        case ELD_DEBUG:
                            try {
                                // debugDataQ holds at most 20 lines, so a burst larger than that
                                // before EldDebugSender polls loses the extra lines.
                                debugDataQ.add(msgStr);
                            } catch (Exception e) {
                                Log.w("DEBUG", e.getMessage());
                            }
                            break;
                        case ELD_UNKNOWN:
                            Log.w("DATA", "unknown state");
                            break;
                    }
                }
            }
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            boolean forceDisconnect = false;
            if (!permissionsGranted()) {
                forceDisconnect = true;
                Log.d("BLECONNECTION", "onConnectionStateChange forcing disconnect");
            }
            if (newState == BluetoothGatt.STATE_DISCONNECTED || forceDisconnect) {
                disconnectDetected = true;
                Log.d("BLECONNECTION", "onConnectionStateChange disconnect");
                if (updateThread != null) {
                    updateThread.interrupt();
                }
                if (mNotifyCharacteristic != null) {
                    mEldGatt.setCharacteristicNotification(mNotifyCharacteristic, false);
                }
                closeBle();
            } else if (newState == BluetoothGatt.STATE_CONNECTED) {
                mInstance.managerState = EldManagerStates.MANAGER_CONNECTED;
                // Service discovery is started here, and its result arrives in
                // onServicesDiscovered, which finds the notify characteristic that later commands
                // need.
                mInstance.mEldGatt.discoverServices();
                // Clearing the queue and adding one token lets the first sendPacket on this
                // connection proceed without waiting for a previous write.
                writeSucceededQ.clear();
                writeSucceededQ.add("dummy");
                Log.d("BLECONNECTION", "onConnectionStateChange connect");
            } else {
                Log.d("BLECONNECTION", "onConnectionStateChange other: " + newState);
            }
            if (mEldBleStateChangeCallback != null) {
                mEldBleStateChangeCallback.onConnectionStateChange(newState);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if (!permissionsGranted()) {
                Log.d("BLECONNECTION", "onServicesDiscovered forcing disconnect");
                // Clearing the characteristic makes the command methods return ELD_NOT_CONNECTED
                // after the forced close.
                mInstance.mNotifyCharacteristic = null;
                closeBle();
                return;
            }

            List<BluetoothGattService> gattServices = mInstance.mEldGatt.getServices();
            for (BluetoothGattService gattService : gattServices) {
                List<BluetoothGattCharacteristic> gattCharacteristics = gattService.getCharacteristics();
                for (final BluetoothGattCharacteristic gattCharacteristic : gattCharacteristics) {
                    if ((gattCharacteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                        mInstance.mNotifyCharacteristic = gattCharacteristic;
                        List<BluetoothGattDescriptor> descriptors = gattCharacteristic.getDescriptors();
                        for ( BluetoothGattDescriptor descriptor : descriptors ) {
                            mInstance.mEldGatt.setCharacteristicNotification(gattCharacteristic, true);
                            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                            boolean result = mInstance.mEldGatt.writeDescriptor(descriptor);
                            if (!result) {
                                //Try one more time
                                result = mInstance.mEldGatt.writeDescriptor(descriptor);
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            Log.d("BLECONNECTION","onMtuChanged - " + mtu + " (" + status +")");
        }
    };

    /**
     * Asks for a 256-byte MTU and logs whether the request was accepted; the result arrives in
     * onMtuChanged.
     */
    private void udpatemtu(){
        Log.d("BLECONNECTION","MTU request - " + mInstance.mEldGatt.requestMtu(256));
    }

    /**
     * Sends one raw packet after the previous write has completed. It waits up to 1000 ms for a
     * token in writeSucceededQ; on timeout it goes ahead anyway. A "Failed" token puts a fresh
     * token back and returns BLE_WRITE_ERROR without writing. String literals are interned, so the
     * reference comparison matches the token added in onCharacteristicWrite.
     */
    private EldBleError sendPacket(byte[] data, int delay) {
        if (mInstance.mEldGatt == null || mInstance.mNotifyCharacteristic == null) {
            return EldBleError.ELD_NOT_CONNECTED;
        }
        try {
            if (writeSucceededQ.isEmpty()) {
                Log.v("sendPacket", "Write in progress, blocking until previous writeCharacteristic() succeeds");
            }
            if (writeSucceededQ.poll(1000, TimeUnit.MILLISECONDS) == "Failed") {
                Log.e("sendPacket","Previous write failed");
                writeSucceededQ.add("dummy");
                return EldBleError.BLE_WRITE_ERROR;
            }
        } catch (InterruptedException e) {
            Log.e("sendPacket", "writeSucceededQ.poll() fail");
            e.printStackTrace();
        }
        // The optional delay comes after the token is taken and before the write; bleWrite passes
        // 5 ms, and the firmware sender passes 0.
        if (delay > 0) {
            try {
                Thread.sleep(delay);
            } catch (InterruptedException e) {
                Log.e("sendPacket", "Sleep exception");
                e.printStackTrace();
            }
        }
        try {
            // Commands are written to the same characteristic that delivers notifications.
            mInstance.mNotifyCharacteristic.setValue(data);
            if (!mInstance.mEldGatt.writeCharacteristic(mInstance.mNotifyCharacteristic)) {
                Log.w("sendPacket","Write fail");
                // A write that never started gets no onCharacteristicWrite, so a token is put back
                // here to keep the next sendPacket from waiting its full timeout.
                writeSucceededQ.add("dummy");
                return EldBleError.BLE_WRITE_ERROR;
            }
            return EldBleError.SUCCESS;
        } catch (SecurityException e) {
            Log.e("Permission", "sendPacket: permission denied");
            Log.w("sendPacket","Write fail");
            writeSucceededQ.add("dummy");
            return EldBleError.PERMISSIONS_DISABLED;
        } catch (Exception e) {
            // Any other exception closes the link and returns ELD_NOT_CONNECTED, so the caller
            // must scan and connect again.
            Log.e("sendPacket", "characteristic write failed " + e);
            e.printStackTrace();
            closeBle();
            return EldBleError.ELD_NOT_CONNECTED;
        }
    }

    /**
     * Builds a packet of the sequence byte followed by the command text in the default charset.
     * For example "W" with txSeqNo 5 becomes bytes [5, 'W'], and txSeqNo moves on to 6.
     */
    private EldBleError bleWrite(String message) {
        Log.i("bleWrite", "sending [" + message + "]");
        byte[] tempData = message.getBytes();
        byte[] data = new byte[tempData.length + 1];
        System.arraycopy(tempData, 0, data, 1, tempData.length);
        data[0] = txSeqNo++;
        return sendPacket(data, 5);
    }

    /**
     * The close runs 100 ms later on the calling thread's Looper, after the disconnect request has
     * been given time to go out.
     */
    private void delayedCloseBle() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                closeBle();
            }
        }, 100);
    }

    /**
     * Can be called more than once. Even when there is no GATT, or closing it throws, it leaves
     * managerState at MANAGER_DISCONNECTED and mEldGatt at null. It is called from Binder callback
     * threads, the broadcast receiver and the caller's thread.
     */
    private void closeBle() {
        if (mEldGatt != null) {
            try {
                mEldGatt.close();
                Log.d("BLECONNECTION","gatt closed");
            } catch (SecurityException e) {
                Log.e("Permission", "closeBle: permission denied");
                Log.e("BLECONNECTION","gatt close failed");
                Log.e("BLECONNECTION","exception",e);
                e.printStackTrace();
            } catch (Exception e) {
                Log.e("BLECONNECTION","gatt close failed");
                Log.e("BLECONNECTION","exception",e);
                e.printStackTrace();
            }
            mNotifyCharacteristic = null;
        } else {
            Log.d("BLECONNECTION","no gatt to close");
        }
        mInstance.managerState = EldManagerStates.MANAGER_DISCONNECTED;
        mInstance.mEldGatt = null;
    }

    /**
     * Lazy creation with no locking; arguments passed after the first call are ignored.
     */
    public static EldManager GetEldManager(Context context,String logFileLocation){
        if (mInstance==null){
            mInstance=new EldManager(context,logFileLocation);
        }
        return mInstance;
    }

    /**
     * From API 31 it needs fine location plus BLUETOOTH_CONNECT and BLUETOOTH_SCAN; from API 23 to
     * 30 it needs only fine location; below API 23 it always returns true.
     */
    private Boolean permissionsGranted() {
        boolean granted = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            granted = (ContextCompat.checkSelfPermission(mInstance.mAppContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) &&
                    (ContextCompat.checkSelfPermission(mInstance.mAppContext, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) &&
                    (ContextCompat.checkSelfPermission(mInstance.mAppContext, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            granted = (ContextCompat.checkSelfPermission(mInstance.mAppContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);
        }
        if (!granted) {
            Log.e("PERMISSIONS","permissions not granted");
        }
        return granted;
    }

    @SuppressLint("MissingPermission")
    public EldBleError ScanForElds(EldBleScanCallback callback) {
        Log.d("BLECONNECTION","ScanForElds [" + mInstance.managerState + "]");
        if (!permissionsGranted()) {
            return EldBleError.PERMISSIONS_DISABLED;
        }
        if (mInstance.managerState == EldManagerStates.MANAGER_DISCONNECTED) {
            // initialize and check for bt adapter
            BluetoothManager bluetoothManager = (BluetoothManager) mInstance.mAppContext.getSystemService(Context.BLUETOOTH_SERVICE);
            mInstance.btAdapter = bluetoothManager.getAdapter();
            if (mInstance.btAdapter != null && !mInstance.btAdapter.isEnabled()) {
                return EldBleError.BLUETOOTH_NOT_ENABLED;
            }

            mInstance.mEldBleScanCallback = callback;
            mInstance.managerState = EldManagerStates.MANAGER_SCANNING_LIST;
            // The list is replaced with an empty one, so MAC lookups by ConnectToEld(String) fail
            // until the batch arrives.
            mInstance.deviceList = new ArrayList<EldScanObject>();
            startScan();
            return EldBleError.SUCCESS;
        } else {
            return EldBleError.ELD_CONNECTED;
        }
    }

    @SuppressLint("MissingPermission")
    public EldBleError ScanForEld(EldBleScanCallback callback) {
        Log.d("BLECONNECTION","ScanForEld [" + mInstance.managerState + "]");
        if (!permissionsGranted()) {
            return EldBleError.PERMISSIONS_DISABLED;
        }
        if (mInstance.managerState == EldManagerStates.MANAGER_DISCONNECTED) {
            // initialize and check for bt adapter
            BluetoothManager bluetoothManager = (BluetoothManager) mInstance.mAppContext.getSystemService(Context.BLUETOOTH_SERVICE);
            mInstance.btAdapter = bluetoothManager.getAdapter();
            if (mInstance.btAdapter != null && !mInstance.btAdapter.isEnabled()) {
                return EldBleError.BLUETOOTH_NOT_ENABLED;
            }

            mInstance.mEldBleScanCallback = callback;
            mInstance.managerState = EldManagerStates.MANAGER_SCANNING;
            startScan();
            return EldBleError.SUCCESS;
        } else {
            return EldBleError.ELD_CONNECTED;
        }
    }

    /**
     * Opens a GATT connection to the given device, and SUCCESS only means the attempt started. The
     * callbacks and subscriptions are stored before the null-device check, so even INVALID_VALUE
     * replaces them. EnumSet.copyOf throws IllegalArgumentException for an empty collection that
     * is not an EnumSet.
     */
    public EldBleError ConnectToEld(EldBleDataCallback dataCallback, Set<EldBroadcastTypes> desiredBroadcastTypes, EldBleConnectionStateChangeCallback connectionCallback, BluetoothDevice device) {
        Log.d("BLECONNECTION","ConnectToEld (0) [" + mInstance.managerState + "]");
        if (!permissionsGranted()) {
            return EldBleError.PERMISSIONS_DISABLED;
        }
        if (mInstance.managerState == EldManagerStates.MANAGER_DISCONNECTED) {
            mInstance.mEldBleStateChangeCallback = connectionCallback;
            mInstance.mEldBleDataCallback = dataCallback;
            mInstance.subscribedRecordTypes = EnumSet.copyOf(desiredBroadcastTypes);
            if( device == null) {
                return EldBleError.INVALID_VALUE;
            }
            mInstance.mEldDevice = device;
            // autoConnect is false, so this is a single direct attempt; from API 23 the LE
            // transport is requested explicitly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mInstance.mEldGatt = mInstance.mEldDevice.connectGatt(mInstance.mAppContext, false, btleGattCallback, BluetoothDevice.TRANSPORT_LE);
            } else {
                mInstance.mEldGatt = mInstance.mEldDevice.connectGatt(mInstance.mAppContext, false, btleGattCallback);
            }
            // managerState stays MANAGER_DISCONNECTED until onConnectionStateChange reports a
            // connection, so the state check does not block another call before then.
            return EldBleError.SUCCESS;
        } else {
            return EldBleError.ELD_CONNECTED;
        }
    }

    /**
     * Looks up the device in the list from the last ScanForElds by its colon-free MAC, e.g.
     * "AABBCCDDEEFF", with a case-sensitive match; an address that is not listed returns
     * INVALID_VALUE.
     */
    public EldBleError ConnectToEld(EldBleDataCallback dataCallback, Set<EldBroadcastTypes> desiredBroadcastTypes, EldBleConnectionStateChangeCallback connectionCallback, String macAddress) {
        Log.d("BLECONNECTION","ConnectToEld (1) [" + mInstance.managerState + "]");
        if (!permissionsGranted()) {
            return EldBleError.PERMISSIONS_DISABLED;
        }
        if (mInstance.managerState == EldManagerStates.MANAGER_DISCONNECTED) {
            mInstance.mEldBleStateChangeCallback = connectionCallback;
            mInstance.mEldBleDataCallback = dataCallback;
            mInstance.subscribedRecordTypes = EnumSet.copyOf(desiredBroadcastTypes);
            EldScanObject selectedElement = null;
            for (EldScanObject element : mInstance.deviceList) {
                if (element.getDeviceId().equals(macAddress)) {
                    selectedElement = element;
                    break;
                }
            }
            if (selectedElement == null) {
                return EldBleError.INVALID_VALUE;
            }
            mInstance.mEldDevice = selectedElement.getDevice();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mInstance.mEldGatt = mInstance.mEldDevice.connectGatt(mInstance.mAppContext, false, btleGattCallback, BluetoothDevice.TRANSPORT_LE);
            } else {
                mInstance.mEldGatt = mInstance.mEldDevice.connectGatt(mInstance.mAppContext, false, btleGattCallback);
            }
            return EldBleError.SUCCESS;
        } else {
            return EldBleError.ELD_CONNECTED;
        }
    }

    /**
     * Connects to mEldDevice as left by ScanForEld or an earlier connection, so one of those must
     * have run first.
     */
    public EldBleError ConnectToEld(EldBleDataCallback dataCallback, Set<EldBroadcastTypes> desiredBroadcastTypes, EldBleConnectionStateChangeCallback connectionCallback) {
        Log.d("BLECONNECTION","ConnectToEld (2) [" + mInstance.managerState + "]");
        if (!permissionsGranted()) {
            return EldBleError.PERMISSIONS_DISABLED;
        }
        if (mInstance.managerState == EldManagerStates.MANAGER_DISCONNECTED) {
            mInstance.mEldBleStateChangeCallback = connectionCallback;
            mInstance.mEldBleDataCallback = dataCallback;
            mInstance.subscribedRecordTypes = EnumSet.copyOf(desiredBroadcastTypes);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mInstance.mEldGatt = mInstance.mEldDevice.connectGatt(mInstance.mAppContext, false, btleGattCallback, BluetoothDevice.TRANSPORT_LE);
            } else {
                mInstance.mEldGatt = mInstance.mEldDevice.connectGatt(mInstance.mAppContext, false, btleGattCallback);
            }
            return EldBleError.SUCCESS;
        } else {
            return EldBleError.ELD_CONNECTED;
        }
    }

    @SuppressLint("MissingPermission")
    public EldBleError DisconnectEld() {
        Log.d("BLECONNECTION","DisconnectEld [" + mInstance.managerState + "]");
        if (!permissionsGranted()) {
            closeBle(); // cleanup just in case
            return EldBleError.PERMISSIONS_DISABLED;
        }
        try {
            if (mNotifyCharacteristic != null && mEldGatt != null) {
                Log.d("BLECONNECTION","mNotifyCharacteristic != null && mEldGatt != null");
                mEldGatt.setCharacteristicNotification(mNotifyCharacteristic, false);
                try {
                    // removeBond is not part of the public API, so it is found by reflection; if
                    // the lookup or call fails it is logged and the disconnect still goes ahead.
                    Method m = mEldGatt.getDevice().getClass().getMethod("removeBond", (Class[]) null);
                    m.invoke(mEldGatt.getDevice(), (Object[]) null);
                } catch (Exception e) {
                    Log.e("BLECONNECTION","Remove bond failed");
                    Log.e("BLECONNECTION","exception",e);
                    e.printStackTrace();
                }
                mEldGatt.disconnect();
            } else if (mEldGatt != null) {
                Log.d("BLECONNECTION","mEldGatt != null");
                mEldGatt.disconnect();
            } else {
                Log.d("BLECONNECTION","mNotifyCharacteristic == NULL mEldGatt == NULL (" + (mNotifyCharacteristic == null) + " " + (mEldGatt == null) + ")");
                stopScan(); // just in case we are scanning
                closeBle();
                if (mInstance.managerState == EldManagerStates.MANAGER_DISCONNECTED) {
                    return EldBleError.ELD_NOT_CONNECTED;
                } else {
                    return EldBleError.OTHER_ERROR;
                }
            }
        } catch (SecurityException e) {
            Log.e("BLECONNECTION", "Disconnection failed, resetting internal state");
            Log.e("BLECONNECTION", "exception", e);
            e.printStackTrace();
            closeBle();
            return EldBleError.PERMISSIONS_DISABLED;
        } catch (Exception e) {
            Log.e("BLECONNECTION", "Disconnection failed, resetting internal state");
            Log.e("BLECONNECTION", "exception", e);
            e.printStackTrace();
            closeBle();
            return EldBleError.OTHER_ERROR;
        }

        delayedCloseBle(); // close the connection after a delay
        return EldBleError.SUCCESS;
    }

    /**
     * Returns the device MAC with colons removed; mEldDevice must already be set by a scan or
     * connect.
     */
    public String EldGetSerial() { return mEldDevice.getAddress().replace(":", ""); }

    /**
     * Reads the version from the last data record in EldLatestRecords, so a data record must have
     * arrived before callers such as StartUpdate and RequestRecord use it.
     */
    public String GetFirmwareVersion() { return EldLatestRecords.getInstance().getLastDataRecord().getFirmwareVersion(); }

    /**
     * Sends "DEBUG" at most once every 15 seconds; for example, after a request accepted at
     * t=100000 ms the next one is accepted only when t exceeds 115000. The timer restarts before
     * the write, so a failed write still uses up the window. After a successful write it clears
     * old debug lines, switches routing to ELD_DEBUG and starts the collector thread.
     */
    public EldBleError RequestDebugData() {
        Log.i("DEBUG", "Request Debug Data");
        if (!permissionsGranted()) {
            return EldBleError.PERMISSIONS_DISABLED;
        }
        if (mInstance.managerState == EldManagerStates.MANAGER_CONNECTED && mNotifyCharacteristic != null) {
            if (DebugTimer == 0 || System.currentTimeMillis() > (DebugTimer + 15000)) { /* only allow every 15 seconds */
                DebugTimer = System.currentTimeMillis();//Restart the timer
                EldBleError result = bleWrite("DEBUG");
                if (result == EldBleError.SUCCESS) {
                    debugDataQ.clear();
                    eldBleState = EldBleStates.ELD_DEBUG;

                    Thread debugUpdater = new Thread(new EldDebugSender(mInstance));
                    try
                    {
                        debugUpdater.start();
                    }
                    catch(Exception e)
                    {
                        Log.e("DEBUG","debugUpdater.start() failed");
                    }
                }
                return result;
            }
            else
            {
                Log.i("DEBUG", "Wait to request debug data");
                return EldBleError.OTHER_ERROR;
            }
            
        } else {
            return EldBleError.ELD_NOT_CONNECTED;
        }
    }

    /**
     * Collects debug lines from debugDataQ until one contains "DEBUG: output completed" or ten
     * one-second polls in a row return nothing. It then uploads the text with a short header. It
     * always sets the state back to ELD_NORMAL and puts back a write token, because
     * onCharacteristicWrite queues none while in debug state.
     */
    private class EldDebugSender implements Runnable {
        EldManager eldInstance;
        String msgStr;
        int timeout = 0;
        boolean foundEnd = false; 

        EldDebugSender(EldManager instance) {
            eldInstance = instance;
        }

        @Override
        public void run() {
            Log.d("DEBUG", "Collecting Debug Data");
            try {
                StringBuilder stringBuilder = new StringBuilder();
                // A line containing "DEBUG:" resets the idle count, but other lines do not. If the
                // device sends nothing at all, collection ends after about ten seconds.
                while (!foundEnd && timeout < 10) {
                    msgStr = null;
                    msgStr = debugDataQ.poll(1000, TimeUnit.MILLISECONDS);
                    if (msgStr != null) {
                        stringBuilder.append(msgStr);
                        if (msgStr.contains("DEBUG: output completed")) {
                            foundEnd = true;
                        }
                        if (msgStr.contains("DEBUG:")) {
                            timeout = 0;
                        }
                    } else {
                        timeout++;
                    }
                }
                if (timeout >= 10) {
                    Log.d("DEBUG", "Debug receive timed out");
                }

                // An empty collection skips the upload, but the state is still set back to normal
                // below.
                if (!stringBuilder.toString().isEmpty()) {
                    Log.d("DEBUG", "Preparing to send debug report");
                    URL url = new URL("https://fleet.vendor.example/eld/debug.php");
                    HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                    urlConnection.setReadTimeout(10000);
                    urlConnection.setConnectTimeout(15000);
                    urlConnection.setRequestMethod("POST");
                    urlConnection.setDoInput(true);
                    urlConnection.setDoOutput(true);
                    urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

                    try {
                        // Each header line is inserted at position 0, so the final order is
                        // reversed from the code: Android SDK, then API Version, then App Name,
                        // then the device lines.
                        stringBuilder.insert(0, "App Name: " + getApplicationName(mAppContext) + "\r\n");
                        stringBuilder.insert(0, "API Version: " + GetApiVersion() + "\r\n");
                        stringBuilder.insert(0, "Android SDK: " + android.os.Build.VERSION.SDK_INT + "\r\n");
                        
                        // The form has three fields: the device serial, the whole report and a
                        // fixed action value; its encoded length sets the fixed-length stream
                        // below.
                        Uri.Builder builder = new Uri.Builder()
                                .appendQueryParameter("source", eldInstance.EldGetSerial())
                                .appendQueryParameter("data", stringBuilder.toString())
                                .appendQueryParameter("action", "upload");
                        String query = builder.build().getEncodedQuery();
                        urlConnection.setFixedLengthStreamingMode(query.getBytes().length);
                        PrintWriter out = new PrintWriter(urlConnection.getOutputStream());
                        out.print(query);
                        out.close();
                        Log.d("DEBUG", "Sending debug report");
                        urlConnection.connect();

                        int status = urlConnection.getResponseCode();
                        if (status == 200) {
                            Log.d("DEBUG", "Debug report logged successfully");
                        } else {
                            Log.d("DEBUG", "Error sending debug report" + status);
                        }
                    } finally {
                        urlConnection.disconnect();
                    }
                } else {
                    Log.d("DEBUG", "No data to send");
                }
                // Setting the state back and putting back one token lets sendPacket and the normal
                // message routing work again after the debug session.
                eldBleState = EldBleStates.ELD_NORMAL;
                writeSucceededQ.clear();
                writeSucceededQ.add("dummy");
            } catch (Exception e) {
                Log.e("DEBUG", "Debug Exception " + e);
                e.printStackTrace();
                eldBleState = EldBleStates.ELD_NORMAL;
                writeSucceededQ.clear();
                writeSucceededQ.add("dummy");
            }
        }
    }
    
    public String GetApiVersion() {
        return apiVersion;
    }

    /**
     * Asks the server whether firmware is available, with a query that includes the check flag. It
     * reads up to 10 bytes in a single read: a first byte of '0' gives "0", and anything else
     * gives the bytes read as UTF-8 text. An empty body makes read return -1, the String
     * constructor throws, and the empty catch leaves firmwareAvailable unchanged.
     */
    private class EldFirmwareVersionChecker implements Runnable {
        EldManager eldInstance;

        EldFirmwareVersionChecker(EldManager instance) {
            eldInstance = instance;
        }

        @Override
        public void run() {
            // The buffer has 20 bytes, but at most 10 are read, and a single read may return fewer
            // than the server sent.
            byte[] data = new byte[20];

            try {
                Uri.Builder uriBuilder = new Uri.Builder()
                        .scheme("https")
                        .authority("fleet.vendor.example")
                        .appendPath("eld")
                        .appendPath("get.php")
                        .appendQueryParameter("mac", mEldDevice.getAddress().replace(":", ""))
                        .appendQueryParameter("firmware", GetFirmwareVersion())
                        .appendQueryParameter("apiversion", GetApiVersion())
                        .appendQueryParameter("appname", getApplicationName(eldInstance.mAppContext))
                        .appendQueryParameter("os", "android")
                        .appendQueryParameter("check", "1");
                String fileUri = uriBuilder.build().toString();

                URL url = new URL(fileUri);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                try {
                    BufferedInputStream bis = new BufferedInputStream(urlConnection.getInputStream());
                    int len = bis.read(data, 0, 10);
                    if (data[0] == '0') {
                        firmwareAvailable = "0";
                    } else {
                        String dftStr = new String(data, 0, len, StandardCharsets.UTF_8);
                        firmwareAvailable = dftStr;
                    }
                } finally{
                    urlConnection.disconnect();
                }
            } catch (Exception e) { }
        }
    }

    /**
     * Runs a firmware update as a state machine: CHECK_DOWNLOAD waits for the file, INIT_UPDATE
     * sends STARTFLASH and waits for "Flash: Ready", SEND_FILE_BYTES sends one block per pass,
     * FINALIZE_UPDATE sends ENDFLASH, and EXIT_UPDATE cleans up. Device replies come from
     * updateMessageQ. A "Flash: Error n" reply rewinds the file to block n through mark and reset.
     */
    private class EldFirmwareUpdater implements Runnable {
        EldManager eldInstance;
        BufferedInputStream bufferedInputStream = null;
        InputStream fileInputStream = null;
        EldFirmwareUpdateStates curState;

        // packet: sequence number, transmit size marker, block address (2 bytes), file bytes
        byte[] data;
        /**
         * Incremented as each packet is built, so after a send it equals the number of blocks sent
         * so far.
         */
        int addressWord = 0; /* index of the block whose bytes are in data[4] onwards */
        /**
         * Only 16 is assigned in this class, and every stream offset is computed as transmitSize
         * times a block index.
         */
        int transmitSize = 16; /* bytes per packet, 16 or 64 */
        String fileUri;
        /**
         * Counts one-second download polls; more than 100 gives up, roughly 100 seconds plus the
         * sleeps.
         */
        int timeDelay = 0;
        String msgStr;
        long updateStartTime = 0;
        int updateErrorCount = 0;

        EldFirmwareUpdater(EldManager instance) {
            eldInstance = instance;
            curState = EldFirmwareUpdateStates.CHECK_DOWNLOAD;
            // 20 bytes is 4 header bytes (sequence, size marker, two address bytes) plus 16
            // payload bytes.
            data = new byte[20];
        }

        /**
         * Parses the block number that follows the 13-character prefix "Flash: Error ", rewinds
         * the stream to the mark set at the file start and skips to that block. For example
         * "Flash: Error 40" skips 640 bytes and resends block 40. Text after the number makes
         * parseInt throw, and run's catch ends the update.
         */
        void processFirmwareFlashError(String errMessage) throws IOException, InterruptedException {
            if (errMessage.contains("Flash: Error ")) {
                // flash write failed, get the address of the failed write, modify the address, and try again
                updateErrorCount++;
                int failedAddr = Integer.parseInt(errMessage.substring(13));
                bufferedInputStream.reset();
                bufferedInputStream.skip(transmitSize * failedAddr);
                addressWord = failedAddr;
                // empty the message queue
                while (errMessage != null) {
                    errMessage = eldInstance.updateMessageQ.poll(0, TimeUnit.MILLISECONDS);
                }
                curState = EldFirmwareUpdateStates.SEND_FILE_BYTES;
            }
        }

        /**
         * Closes both streams, where a null stream throws and the catch logs it. It puts back the
         * default write type set aside in INIT_UPDATE and returns message routing to normal.
         */
        void updateCleanup() {
            try {
                bufferedInputStream.close();
                fileInputStream.close();
            } catch (Exception e) {
                Log.i("ELD_FW_UPDATE", e.getMessage());
            }
            if (mNotifyCharacteristic != null) {
                mNotifyCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
            }
            eldBleState = EldBleStates.ELD_NORMAL;
        }

        @Override
        public void run() {
            try {
                while (true) {
                    switch (curState) {
                        case CHECK_DOWNLOAD:
                            // Polls the download status once a second; an error text or more than
                            // 100 polls ends the update with an error notification.
                            Thread.sleep(1000);
                            String result = firmwareDownloadManager.CheckDownloadStatus();
                            Log.i("ELD_FW_UPDATE", "download status: " + result);
                            if (result.contains("ERROR") || timeDelay > 100) {
                                mEldFirmwareUpdateCallback.onUpdateNotification("Status: Error downloading " + result);
                                Log.w("ELD_FW_UPDATE", "file download failed, returning to normal operation");
                                eldBleState = EldBleStates.ELD_NORMAL;
                                return;
                            } else if (result.contains("STATUS_SUCCESSFUL")) {
                                // The text after the success prefix is taken as a content URI and
                                // opened through the ContentResolver.
                                fileUri = result.replace("STATUS_SUCCESSFUL Filename:", "");
                                curState = EldFirmwareUpdateStates.INIT_UPDATE;
                                try {
                                    fileInputStream = eldInstance.mAppContext.getContentResolver().openInputStream(Uri.parse(fileUri));
                                    bufferedInputStream = new BufferedInputStream(fileInputStream);
                                    downloadFilesize = bufferedInputStream.available();
                                    // available() on the fresh stream is taken as the file size,
                                    // and 0 is reported as already being on the latest release.
                                    if (downloadFilesize == 0) {
                                        mEldFirmwareUpdateCallback.onUpdateNotification("Status: Already on latest release");
                                        eldBleState = EldBleStates.ELD_NORMAL;
                                        return;
                                    }
                                    // The mark limit is larger than the file, so reset() still
                                    // works after the whole file has been read, which the retry
                                    // and error paths depend on.
                                    bufferedInputStream.mark(downloadFilesize + transmitSize);
                                    Thread.sleep(3000); // wait 3 seconds
                                } catch (Exception e) {
                                    Log.w("ELD_FW_UPDATE", e.getMessage());
                                    mEldFirmwareUpdateCallback.onUpdateNotification("Status: Error processing downloaded file");
                                    eldBleState = EldBleStates.ELD_NORMAL;
                                    return;
                                }
                            }
                            timeDelay++;
                            break;
                        case INIT_UPDATE:
                            mEldFirmwareUpdateCallback.onUpdateNotification("Status: Initiating firmware update " + downloadFilesize);
                            updateStartTime = System.currentTimeMillis();
                            updateErrorCount = 0;
                            Log.d("ELD_FW_UPDATE", "firmware size = " + downloadFilesize);
                            // Old messages are cleared first so the reply to STARTFLASH is the
                            // first one taken; take() then waits with no timeout, and only the
                            // interrupt from the disconnect path ends the wait early.
                            updateMessageQ.clear();
                            bleWrite("STARTFLASH," + downloadFilesize);
                            if (mNotifyCharacteristic != null) {
                                // No-response writes are used for the block stream;
                                // onCharacteristicWrite still queues a token for each one while in
                                // firmware state.
                                mNotifyCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
                                try {
                                    msgStr = updateMessageQ.take().trim();
                                    Log.i("ELD_FW_MSG", "[" + msgStr + "]");
                                    if (msgStr.contains("Flash: Ready")) {
                                        // After "Flash: Ready" the thread waits five seconds
                                        // before the first block is sent.
                                        Thread.sleep(5000);
                                        curState = EldFirmwareUpdateStates.SEND_FILE_BYTES;
                                    } else {
                                        curState = EldFirmwareUpdateStates.EXIT_UPDATE;
                                        if (disconnectDetected) {
                                            mEldFirmwareUpdateCallback.onUpdateNotification("Status: Error disconnect detected 1");
                                        } else {
                                            mEldFirmwareUpdateCallback.onUpdateNotification("Status: Update failed to start");
                                        }
                                    }
                                } catch (Exception e) {
                                    Log.w("ELD_FW_UPDATE", e.getMessage());
                                }
                            } else {
                                curState = EldFirmwareUpdateStates.EXIT_UPDATE;
                            }
                            break;
                        case SEND_FILE_BYTES:
                            // Header example for addressWord 300: data[2] is 0x01 and data[3] is
                            // 0x2C (the low byte of 300), and addressWord becomes 301. 0xFE marks
                            // 16-byte blocks and 0xFD marks 64-byte blocks.
                            data[0] = txSeqNo++;
                            if (transmitSize == 16) {
                                data[1] = (byte) 0xFE;
                            } else if (transmitSize == 64) {
                                data[1] = (byte) 0xFD;
                            } else {
                                Log.e("ELD_FW_UPDATE", "invalid transmit size");
                            }
                            data[2] = (byte) (addressWord >> 8);
                            data[3] = (byte) (addressWord++);
                            // Payload goes into data[4] onward; the return value of read is not
                            // checked.
                            bufferedInputStream.read(data, 4, transmitSize);
                            {
                                StringBuilder tempStr = new StringBuilder();
                                tempStr.append(String.format("%02x", data[0]) + " " + String.format("%02x", data[1]) + " " + String.format("%02x", data[2]) + String.format("%02x", data[3]) + " ");
                                // Logs the payload in hex in groups of eight bytes, starting at
                                // index 4 and stopping before index transmitSize.
                                for (int i = 4; i < transmitSize; i += 8) {
                                    tempStr.append(String.format("%02x", data[i]) + String.format("%02x", data[i+1]) + String.format("%02x", data[i+2]) + String.format("%02x", data[i+3]) + String.format("%02x", data[i+4]) + String.format("%02x", data[i+5]) + String.format("%02x", data[i+6]) + String.format("%02x", data[i+7]) + " ");
                                }
                                Log.i("ELD_FW_UPDATE", "SENDING: 0x" + tempStr);
                            }
                            // A failed send while disconnected ends the update. Otherwise the
                            // sequence number and block index are stepped back, the stream is
                            // rewound to the same block, and the same block is sent again after 50
                            // ms.
                            if (sendPacket(data, 0) != EldBleError.SUCCESS) {
                                if (disconnectDetected) {
                                    mEldFirmwareUpdateCallback.onUpdateNotification("Status: Error disconnect detected 2");
                                    curState = EldFirmwareUpdateStates.EXIT_UPDATE;
                                } else {
                                    txSeqNo--;
                                    addressWord--;
                                    Log.d("ELD_FW_UPDATE", "transmit failed - retrying packet " + (txSeqNo + 128) + " block " + addressWord);
                                    bufferedInputStream.reset();
                                    bufferedInputStream.skip(transmitSize * addressWord);
                                    Thread.sleep(50);
                                }
                            } else {
                                try {
                                    // Checks for a device error without waiting, so blocks keep
                                    // flowing until an error reply shows up.
                                    msgStr = updateMessageQ.poll(0, TimeUnit.MILLISECONDS);
                                    if (msgStr != null) {
                                        msgStr = msgStr.trim();
                                        Log.i("ELD_FW_MSG", "[" + msgStr + "]");
                                        if (msgStr.contains("Flash: Error ")) {
                                            processFirmwareFlashError(msgStr);
                                            break;
                                        }
                                    }
                                } catch (Exception e) {
                                    Log.w("ELD_FW_UPDATE", e.getMessage());
                                }

                                // Reports progress about every 1024 bytes: with 16-byte blocks it
                                // fires when addressWord reaches 63, 127 and so on, reporting
                                // (addressWord + 1) * 16, e.g. 1024 or 2048.
                                if ((addressWord + 1) % (1024 / transmitSize) == 0) {
                                    mEldFirmwareUpdateCallback.onUpdateNotification("Status: Bytes Uploaded: " + Integer.toString((addressWord + 1) * transmitSize, 10));
                                }
                                try {
                                    // When the stream has no bytes left the next pass finalizes;
                                    // otherwise it sends the next block.
                                    if (bufferedInputStream.available() > 0) {
                                        curState = EldFirmwareUpdateStates.SEND_FILE_BYTES;
                                    } else {
                                        curState = EldFirmwareUpdateStates.FINALIZE_UPDATE;
                                    }
                                } catch (Exception e) {
                                    Log.w("ELD_FW_UPDATE", e.getMessage());
                                }
                            }
                            break;
                        case FINALIZE_UPDATE:
                            Log.i("ELD_FW_UPDATE", "FINALIZE_UPDATE");
                            try {
                                // Waits up to five seconds for a late error on the last blocks; an
                                // error sends the machine back to SEND_FILE_BYTES instead of
                                // finalizing.
                                msgStr = updateMessageQ.poll(5, TimeUnit.SECONDS);
                                if (msgStr != null) {
                                    msgStr = msgStr.trim();
                                    Log.i("ELD_FW_MSG", "[" + msgStr + "]");
                                    if (msgStr.contains("Flash: Error ")) {
                                        processFirmwareFlashError(msgStr);
                                        break;
                                    }
                                }
                            } catch (Exception e) {
                                Log.w("ELD_FW_UPDATE", e.getMessage());
                            }

                            // ENDFLASH is sent, and the next reply decides the result; a reply
                            // with neither success nor error text sends no notification but still
                            // exits.
                            bleWrite("ENDFLASH");
                            try {
                                msgStr = updateMessageQ.take().trim();
                                Log.i("ELD_FW_MSG", "[" + msgStr + "]");
                            } catch (Exception e) {
                                Log.w("ELD_FW_UPDATE", e.getMessage());
                            }

                            if (msgStr.contains("Flash: Success")) {
                                mEldFirmwareUpdateCallback.onUpdateNotification("Status: Update successful");
                            } else if (msgStr.contains("Flash: Error")) {
                                mEldFirmwareUpdateCallback.onUpdateNotification("Status: Update failed");
                            }
                            Log.d("ELD_FW_UPDATE", "Update completed in " + ((System.currentTimeMillis() - updateStartTime) / 1000) + " seconds with " + updateErrorCount + " errors\r\n");
                            curState = EldFirmwareUpdateStates.EXIT_UPDATE;
                            break;
                        case EXIT_UPDATE:
                            Log.i("ELD_FW_UPDATE", "EXIT_UPDATE");
                            updateCleanup();
                            return;
                    }
                }
            } catch (Exception e) {
                Log.w("ELD_FW_UPDATE", "Firmware update interrupted: " + e.getMessage());
                updateCleanup();
                curState = EldFirmwareUpdateStates.EXIT_UPDATE;
                mEldFirmwareUpdateCallback.onUpdateNotification("Status: Error disconnect detected 3");
                eldBleState = EldBleStates.ELD_NORMAL;
            }
        }
    }

    /**
     * Runs the version check on a new thread and then joins it, so the calling thread is blocked
     * for the whole request.
     */
    public String CheckFirmwareUpdate() {
        Thread fwCheckThread = new Thread(new EldFirmwareVersionChecker(mInstance));
        fwCheckThread.start();
        try {
            fwCheckThread.join();
        } catch (Exception e) {
            Log.e("ELD_FW_UPDATE","fwCheckThread.join() failed");
        }
        return firmwareAvailable;
    }

    /**
     * Starts the firmware download and the updater thread, and returns SUCCESS before either one
     * finishes. A non-empty version is sent as the requested release; otherwise the server
     * chooses. A last data record must exist, because its firmware version is part of the query.
     */
    public EldBleError StartUpdate(EldFirmwareUpdateCallback updateCallback, String version) {
        if (!permissionsGranted()) {
            return EldBleError.PERMISSIONS_DISABLED;
        }
        if (mInstance.managerState == EldManagerStates.MANAGER_CONNECTED && mNotifyCharacteristic != null) {
            disconnectDetected = false;
            mEldFirmwareUpdateCallback = updateCallback;
            Uri.Builder uriBuilder = new Uri.Builder()
                    .scheme("https")
                    .authority("fleet.vendor.example")
                    .appendPath("eld")
                    .appendPath("get.php")
                    .appendQueryParameter("mac", mEldDevice.getAddress().replace(":", ""))
                    .appendQueryParameter("firmware", GetFirmwareVersion())
                    .appendQueryParameter("apiversion", GetApiVersion())
                    .appendQueryParameter("appname", getApplicationName(mAppContext))
                    .appendQueryParameter("os", "android");
            if (version != null && !version.isEmpty()) {
                uriBuilder.appendQueryParameter("reqversion", version);
            }
            String fileUri = uriBuilder.build().toString();

            firmwareDownloadManager = new EldFirmwareDownload();
            firmwareDownloadManager.DownloadData(Uri.parse(fileUri), mInstance);

            mEldFirmwareUpdateCallback.onUpdateNotification("Status: Downloading firmware update file from server");
            // The thread is saved in updateThread so the GATT disconnect path can interrupt it.
            updateThread = new Thread(new EldFirmwareUpdater(mInstance));
            updateThread.start();

            return EldBleError.SUCCESS;
        } else {
            return EldBleError.ELD_NOT_CONNECTED;
        }
    }

    /**
     * Replaces the whole subscription set; EnumSet.copyOf throws for an empty collection that is
     * not an EnumSet.
     */
    public void UpdateSubscribedRecordTypes(Set<EldBroadcastTypes> newTypes) {
        subscribedRecordTypes = EnumSet.copyOf(newTypes);
    }

    /**
     * Sends RESET and, only if the write succeeds, runs the normal disconnect, so the caller must
     * connect again afterward.
     */
    public EldBleError ResetEld() {
        if (!permissionsGranted()) {
            return EldBleError.PERMISSIONS_DISABLED;
        }
        if (mInstance.managerState == EldManagerStates.MANAGER_CONNECTED && mNotifyCharacteristic != null) {
            EldBleError result = bleWrite("RESET");
            if (result == EldBleError.SUCCESS) {
                DisconnectEld();
            }
            return result;
        } else {
            return EldBleError.ELD_NOT_CONNECTED;
        }
    }

    /**
     * The callback is stored before the command is sent and is later used by ProcessDTCString to
     * report upload results.
     */
    public EldBleError EnableDTCData(EldDtcCallback dtcCallback) {
        if (!permissionsGranted()) {
            return EldBleError.PERMISSIONS_DISABLED;
        }
        if (mInstance.managerState == EldManagerStates.MANAGER_CONNECTED && mNotifyCharacteristic != null) {
            mDtcCallback = dtcCallback;
            return bleWrite("ENABLE,1");
        } else {
            return EldBleError.ELD_NOT_CONNECTED;
        }
    }

    public EldBleError EnableFuelData() {
        if (!permissionsGranted()) {
            return EldBleError.PERMISSIONS_DISABLED;
        }
        if (mInstance.managerState == EldManagerStates.MANAGER_CONNECTED && mNotifyCharacteristic != null) {
            return bleWrite("ENABLE,0");
        } else {
            return EldBleError.ELD_NOT_CONNECTED;
        }
    }

    public EldBleError EnableWiFi() {
        if (!permissionsGranted()) {
            return EldBleError.PERMISSIONS_DISABLED;
        }
        if (mInstance.managerState == EldManagerStates.MANAGER_CONNECTED && mNotifyCharacteristic != null) {
            return bleWrite("ENABLE,2");
        } else {
            return EldBleError.ELD_NOT_CONNECTED;
        }
    }

    public EldBleError DisableWiFi() {
        if (!permissionsGranted()) {
            return EldBleError.PERMISSIONS_DISABLED;
        }
        if (mInstance.managerState == EldManagerStates.MANAGER_CONNECTED && mNotifyCharacteristic != null) {
            return bleWrite("DISABLE,2");
        } else {
            return EldBleError.ELD_NOT_CONNECTED;
        }
    }

    public EldBleError EnableAdditionalParameters(EldParameterTypes type) {
        if (!permissionsGranted()) {
            return EldBleError.PERMISSIONS_DISABLED;
        }
        if (mInstance.managerState == EldManagerStates.MANAGER_CONNECTED && mNotifyCharacteristic != null) {
            return bleWrite("ENABLE," + type.getValue());
        } else {
            return EldBleError.ELD_NOT_CONNECTED;
        }
    }

    /**
     * Unlike the other commands there is no permission check here; a SecurityException during the
     * write still comes back as PERMISSIONS_DISABLED from sendPacket.
     */
    public EldBleError DisableAdditionalParameters(EldParameterTypes type) {
        if (mInstance.managerState == EldManagerStates.MANAGER_CONNECTED && mNotifyCharacteristic != null) {
            return bleWrite("DISABLE," + type.getValue());
        } else {
            return EldBleError.ELD_NOT_CONNECTED;
        }
    }

    public EldBleError SetVin(String vin) {
        if (!permissionsGranted()) {
            return EldBleError.PERMISSIONS_DISABLED;
        }
        if (mInstance.managerState == EldManagerStates.MANAGER_CONNECTED && mNotifyCharacteristic != null) {
            // Values up to 17 characters are accepted, and shorter ones are sent unchanged.
            if (vin.length() > 17) {
                return EldBleError.INVALID_LENGTH;
            }
            return bleWrite("S," + vin);
        } else {
            return EldBleError.ELD_NOT_CONNECTED;
        }
    }

    public EldBleError SetRecordingInterval(int milliseconds) {
        if (!permissionsGranted()) {
            return EldBleError.PERMISSIONS_DISABLED;
        }
        if (mInstance.managerState == EldManagerStates.MANAGER_CONNECTED && mNotifyCharacteristic != null) {
            // The accepted range is 15000 to 3600000 ms inclusive, i.e. 15 seconds to one hour.
            if (milliseconds < 15000 || milliseconds > 3600000) {
                return EldBleError.INVALID_VALUE;
            } else {
                return bleWrite("INTERVAL," + milliseconds);
            }
        } else {
            return EldBleError.ELD_NOT_CONNECTED;
        }
    }

    public EldBleError SetOdometer(int miles) {
        if (!permissionsGranted()) {
            return EldBleError.PERMISSIONS_DISABLED;
        }
        if (mInstance.managerState == EldManagerStates.MANAGER_CONNECTED && mNotifyCharacteristic != null) {
            if (miles < 0) {
                return EldBleError.INVALID_VALUE;
            } else {
                return bleWrite("SETODO," + miles);
            }
        } else {
            return EldBleError.ELD_NOT_CONNECTED;
        }
    }

    public EldBleError SetEngineHours(int hours) {
        if (!permissionsGranted()) {
            return EldBleError.PERMISSIONS_DISABLED;
        }
        if (mInstance.managerState == EldManagerStates.MANAGER_CONNECTED && mNotifyCharacteristic != null) {
            if (hours < 0) {
                return EldBleError.INVALID_VALUE;
            } else {
                return bleWrite("SETHOURS," + hours);
            }
        } else {
            return EldBleError.ELD_NOT_CONNECTED;
        }
    }

    public EldBleError SetTime(long milliseconds) {
        if (!permissionsGranted()) {
            return EldBleError.PERMISSIONS_DISABLED;
        }
        if (mInstance.managerState == EldManagerStates.MANAGER_CONNECTED && mNotifyCharacteristic != null) {
            if (milliseconds < 0) {
                return EldBleError.INVALID_VALUE;
            } else {
                return bleWrite("SETTIME," + milliseconds);
            }
        } else {
            return EldBleError.ELD_NOT_CONNECTED;
        }
    }

    public EldBleError RequestRecord() {
        // Asks for the oldest record in the buffer window reported by the last buffer record.
        int sequenceNo = EldLatestRecords.getInstance().getLastBufferRecord().getStartSeqNo();
        return RequestRecord(sequenceNo);
    }

    public EldBleError RequestRecord(int sequenceNo) {
        return RequestRecord(sequenceNo,sequenceNo);
    }

    /**
     * Checks the range against the buffer window from the last buffer record, where -1 means no
     * window is known. When start <= end, both numbers must lie in start..end, e.g. 10..50. When
     * start > end the window wraps, e.g. start 900 and end 100 accept 950 and 50 but reject 500.
     * Older firmware, below 390 for versions containing "B" and below 330 otherwise, gets one
     * request per record.
     */
    public EldBleError RequestRecord(int sequenceNo1,int sequenceNo2) {
        if (!permissionsGranted()) {
            return EldBleError.PERMISSIONS_DISABLED;
        }
        if (mInstance.managerState == EldManagerStates.MANAGER_CONNECTED && mNotifyCharacteristic != null) {
            EldLatestRecords eldLatestRecords = EldLatestRecords.getInstance();
            int startSeq = eldLatestRecords.getLastBufferRecord().getStartSeqNo();
            int endSeq = eldLatestRecords.getLastBufferRecord().getEndSeqNo();

            if (startSeq == -1 || endSeq == -1) {
                return EldBleError.RECORD_OUT_OF_RANGE;
            }
            if ( (startSeq <= endSeq) && ((sequenceNo1 < startSeq) || (sequenceNo1 > endSeq) || (sequenceNo2 < startSeq) || (sequenceNo2 > endSeq)) ) {
                return EldBleError.RECORD_OUT_OF_RANGE;
            }
            if ( (startSeq > endSeq) && ((sequenceNo1 > endSeq && sequenceNo1 < startSeq) || (sequenceNo2 > endSeq && sequenceNo2 < startSeq)) ) {
                return EldBleError.RECORD_OUT_OF_RANGE;
            }

            String firmwareVersion = GetFirmwareVersion();
            // Keeps only the digits of the version, e.g. "B385" becomes 385, which is below 390,
            // so single requests are used.
            int versionNumber = Integer.parseInt(firmwareVersion.replaceAll("[^0-9]", ""));
            boolean isRunningSingleRequests = false;
            if ((firmwareVersion.contains("B") && versionNumber < 390) || (!firmwareVersion.contains("B") && versionNumber < 330)) {
                isRunningSingleRequests = true;
            }
            if (isRunningSingleRequests) {
                EldBleError result = EldBleError.SUCCESS;
                // Stops at the first failed write and returns that error; when sequenceNo1 is
                // greater than sequenceNo2 nothing is sent and SUCCESS is returned.
                for (int i = sequenceNo1; i <= sequenceNo2; i++) {
                    result = bleWrite("REQUEST," + i + "," + i);
                    if (result != EldBleError.SUCCESS) {
                        Log.d("REQUEST", "Single request for sequence " + i + " failed (" + result + ")");
                        break;
                    }
                }
                return result;
            } else {
                return bleWrite("REQUEST," + sequenceNo1 + "," + sequenceNo2);
            }
        } else {
            return EldBleError.ELD_NOT_CONNECTED;
        }
    }

    /**
     * Negative numbers are rejected, but only sequenceNo2 is checked against the buffer window.
     * With start 10 and end 50, a sequenceNo2 of 51 is rejected while a sequenceNo1 of 5 is
     * allowed.
     */
    public EldBleError DeleteRecord(int sequenceNo1,int sequenceNo2) {
        if (!permissionsGranted()) {
            return EldBleError.PERMISSIONS_DISABLED;
        }
        if (mInstance.managerState == EldManagerStates.MANAGER_CONNECTED && mNotifyCharacteristic != null) {
            if (sequenceNo1<0||sequenceNo2<0){
                return  EldBleError.RECORD_OUT_OF_RANGE;
            }
            EldLatestRecords eldLatestRecords = EldLatestRecords.getInstance();
            int startSeq = eldLatestRecords.getLastBufferRecord().getStartSeqNo();
            int endSeq = eldLatestRecords.getLastBufferRecord().getEndSeqNo();

            if ( (startSeq <= endSeq) && (sequenceNo2 > endSeq)) {
                return EldBleError.RECORD_OUT_OF_RANGE;
            }
            if ( (startSeq > endSeq) && (sequenceNo2 < startSeq && sequenceNo2 > endSeq) ) {
                return EldBleError.RECORD_OUT_OF_RANGE;
            }

            return bleWrite("DELETE," + sequenceNo1 + "," + sequenceNo2);
        } else {
            return EldBleError.ELD_NOT_CONNECTED;
        }
    }

    /**
     * Sends the single-character "W" command; it needs the same connected state as the other
     * commands.
     */
    public EldBleError ResetBleWatchdog() {
        Log.d("BLECONNECTION","Reset watchdog [" + mInstance.managerState + "]");
        if (!permissionsGranted()) {
                return EldBleError.PERMISSIONS_DISABLED;
        }
        if (mInstance.managerState == EldManagerStates.MANAGER_CONNECTED && mNotifyCharacteristic != null) {
            return bleWrite("W");
        } else {
            return EldBleError.ELD_NOT_CONNECTED;
        }
    }

    public EldBleError SendSpecialString(String specialString) {
        if (!permissionsGranted()) {
            return EldBleError.PERMISSIONS_DISABLED;
        }
        if (mInstance.managerState == EldManagerStates.MANAGER_CONNECTED && mNotifyCharacteristic != null) {
            // Strings up to 15 characters are accepted and sent after the "SPECIAL," prefix.
            if (specialString.length() > 15) {
                return EldBleError.INVALID_LENGTH;
            } else {
                return bleWrite("SPECIAL," + specialString);
            }
        } else {
            return EldBleError.ELD_NOT_CONNECTED;
        }
    }
}
