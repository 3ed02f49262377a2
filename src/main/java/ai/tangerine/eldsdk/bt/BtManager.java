/*
 * Runs a BLE scan-and-connect cycle through the shared BLECentralHelper and reports each step to
 * one BtListener. startScan stores the target name and registers an adapter-state receiver. It
 * then either enables Bluetooth, so that init runs on the STATE_ON broadcast, or calls init
 * directly. init's success callback starts the scan and arms a 20-second timeout. A scan result
 * whose name matches btName stops the scan and connects after a 1.5 s delay, and incoming text
 * fragments are joined until "#e" and delivered as one message. The flags isConnected,
 * isConnecting and firstDeviceFound are shared by the callbacks, the receiver and the public
 * methods.
 */
package ai.tangerine.eldsdk.bt;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

public class BtManager implements IBtManager {

    private static final String TAG = "BtManager";
    /**
     * Lazily created singleton, built in sharedInstance while holding lockInstace.
     */
    private static BtManager instance = null;
    private static final Object lockInstace = new Object();

    private Context context;

    /**
     * Delay in milliseconds before timeoutRunnable runs; it is posted each time init succeeds.
     */
    private static final long SCAN_TIMEOUT = 20000; //20seconds
    private BluetoothAdapter mBluetoothAdapter = null;
    private String btName;
    private static final int DELAY = 3;
    private static String previousMsg = "";
    private final Object lock = new Object();

    private boolean isConnected;
    private boolean isConnecting;
    /**
     * Reset in onInitSuccess and set on the first matching scan result, so later results with the
     * same name do not trigger a second connect during that scan.
     */
    private boolean firstDeviceFound;

    /**
     * Every scan, connect, disconnect and send goes through this helper singleton.
     */
    BLECentralHelper mBleChat = BLECentralHelper.getInstance();

    private BtListener btListener;

    /**
     * Connection callbacks handed to mBleChat.connect; mLock makes listener notifications from
     * these callbacks run one at a time.
     */
    private BLECentralChatEvents bleCentralChatEvents = new BLECentralChatEvents() {

        private final Object mLock = new Object();
        @Override
        public void onConnect() {
            // Cancels the pending scan timeout once a link is up, so onDiscoveryTimeout is not
            // reported after a successful connect.
            if (timeoutHandler!= null && timeoutRunnable != null){
                timeoutHandler.removeCallbacks(timeoutRunnable);
            }
            synchronized (mLock) {
                Log.i(TAG, "BtManager onBTConnect: Device Connected");
                // Only the first onConnect after the flag was cleared (by startScan, onDisconnect,
                // stop or STATE_OFF) notifies the listener; repeats are only logged.
                if (!isConnected) {
                    Log.i(TAG, "BtManager onConnect:isConnected=false");
                    isConnected = true;
                    if (btListener != null) {
                        btListener.onConnected();
                        Log.i(TAG, "BtManager onConnect:onConnected()");
                    }
                }
            }
        }

        @Override
        public void onDisconnect() {
            // The flags are cleared before taking mLock, and the listener is told on every call,
            // even if no connect was reported before.
            isConnected = false;
            isConnecting = false;
            synchronized (mLock) {
                Log.i(TAG, "BtManager onDisconnect:Device Disconnected");
                if (btListener != null) {
                    btListener.onDisconnected();
                }
            }
        }

        @Override
        public void onVersion(String s) {
            synchronized (mLock) {
                Log.i(TAG, "BtManager Version: "+s);
            }
        }

        @Override
        public void onDescription(String s) {
            synchronized (mLock) {
                Log.i(TAG, "BtManager Description: "+s);
            }
        }

        @Override
        public void onRfcommConnect() {
            synchronized (mLock) {
                Log.i(TAG,"BtManager onRfcommConnect");
            }
        }

        @Override
        public void onMtuChanged(int i, int i1) {
            synchronized (mLock) {
                Log.i(TAG,"BtManager onMtuChanged: status: "+i +" newMtu: "+i1);
            }
        }

        @Override
        public void onMessage(String s) {
            synchronized (mLock) {
                Log.i(TAG,"BtManager onMessage: "+ s);
                // Each fragment is appended to completeMessage inside mLock, so fragments from
                // concurrent callbacks are not interleaved mid-append.
                processIncomingMsg(s);
            }
        }

        @Override
        public void onData(byte[] bytes) {
            synchronized (mLock) {
                Log.i(TAG,"BtManager onData: "+ bytes);
            }
        }

        @Override
        public void onDataStream(byte[] bytes) {
            synchronized (mLock) {
                Log.i(TAG,"BtManager onDataStream: "+ bytes);
            }
        }

        @Override
        public void onStreamSent(int i) {
            synchronized (mLock) {
                Log.i(TAG,"BtManager onStreamSent: "+i);
            }
        }

        @Override
        public void onInfo(String s) {
            synchronized (mLock) {
                Log.i(TAG,"BtManager onInfo: "+ s);
            }
        }

        @Override
        public void onConnectionError(String s) {
            synchronized (mLock) {
                Log.i(TAG,"BtManager onConnectionError: "+ s);
            }
        }

        @Override
        public void onSendFailed() {
            synchronized (mLock){
                Log.i(TAG,"BtManager onCommandNotSent: from Client to app");
                if(btListener!=null){
                    btListener.onCommandNotSent();
                }
            }
        }

        @Override
        public void doTryConnectingAgain() {

            // Forwarded without mLock, unlike the other callbacks.
            if(btListener!=null){
                btListener.doTryConnectingAgain();
            }
        }

    };
    /**
     * Discovery callbacks handed to mBleChat.init; init success is what starts scanning.
     */
    private BLEDiscoverCallback bleDiscoverCallback = new BLEDiscoverCallback() {

        @Override
        public void onInitSuccess() {
            Log.i(TAG, "BtManager onInitSuccess");
            // Cleared so the new scan can match a device again.
            firstDeviceFound = false;
            mBleChat.startScan();
            // Each init success posts another timeout, so enabling Bluetooth twice leaves two
            // pending runnables.
            timeoutHandler.postDelayed(timeoutRunnable, SCAN_TIMEOUT);
        }

        @Override
        public void onInitFailure(String s) {
            Log.i(TAG, "BtManager onInitFailure: "+s);
            if(btListener!=null){
                btListener.onInitFailed();
            }
        }

        @Override
        public void onScanResult(BluetoothDevice bluetoothDevice, int i) {
            Log.i(TAG, "BtManager onScanResult: "+bluetoothDevice);
            Log.i(TAG, "BtManager onScanResult: rssi"+i);

            if (btListener != null && bluetoothDevice!=null) {
                // With a null or empty btName, every scanned device goes to the listener and the
                // scan keeps running; no connect is started here.
                if(TextUtils.isEmpty(btName)) {
                    if (btListener != null) {
                        btListener.onDeviceFound(bluetoothDevice);
                        firstDeviceFound = true;
                        isConnecting = true;
                    }
                }else{
                    String devName = bluetoothDevice.getName();
                    // The match is an exact, case-sensitive name comparison; devices without a
                    // name never match.
                    if(!TextUtils.isEmpty(devName) && devName.equals(btName) && !firstDeviceFound) {
                        mBleChat.stopScan();
                        firstDeviceFound = true;
                        isConnecting = true;
                        Log.i("ELDSdk","BtManager onScanResult: matched connecting...");
                        connectBle(bluetoothDevice);
                    }
                }
            }
        }

        @Override
        public void onScanFailed(String s) {
            Log.i(TAG, "BtManager onScanFailed: "+s);
            // A scan failure is reported to the listener as onDiscoveryTimeout, after stopping the
            // scan and cancelling the timer.
            mBleChat.stopScan();
            if(timeoutHandler!= null && timeoutRunnable != null){
                timeoutHandler.removeCallbacks(timeoutRunnable);
            }
            if(btListener != null){
                btListener.onDiscoveryTimeout();
            }
        }
    };

    /**
     * Double-checked creation: the Context from the first call is kept, and contexts passed later
     * are ignored.
     */
    public static BtManager sharedInstance(Context context) {
        if (instance == null) {
            synchronized (lockInstace) {
                if (instance == null) {
                    instance = new BtManager(context);
                }
            }
        }

        return instance;
    }

    private BtManager(Context context) {
        this.context = context;
    }

    @Override
    public void setBtListener(BtListener btListener) {
        this.btListener = btListener;
    }

    @Override
    public void startScan(String btName) {
        isConnected = false;
        isConnecting = false;
        this.btName = btName;
        Log.i(TAG, "BtManager BT start");
        // A null default adapter means no Bluetooth on the device; the method returns without
        // telling the listener.
        if ((mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter()) == null) {
            Log.e(TAG, "BtManager NO BT");
            return;
        }
        // Registered before enable() so the STATE_ON broadcast that triggers init is received.
        registerBtChange();
        // When the adapter is off, enable() is requested and init() is not called here. The state
        // receiver calls init() on STATE_ON, which then starts the scan.
        if (!mBluetoothAdapter.isEnabled()) {
            mBluetoothAdapter.enable();
        } else {
            init();
        }
    }


    @Override
    public  void stop() {
        // Acts only while connected with a stored device; otherwise the state receiver stays
        // registered and the flags are left as they are.
        if (mBleChat != null && mBluetoothDevice!=null && isConnected) {
            mBleChat.disconnect(mBluetoothDevice);
            unregisterBtChange();
            isConnected = false;
            isConnecting = false;
        }
    }

    @Override
    public  void send(String msg) {
        Log.i(TAG,"BtManager Message Sent : "+msg);
        if(mBleChat != null){
            BLECentralHelper.getInstance().send(msg);
        }
    }
    /**
     * The no-argument Handler binds to the looper of the thread that constructs BtManager, which
     * is where the timeout runs.
     */
    private Handler timeoutHandler = new Handler();
    private Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            // Fires unless both flags are true; for example, after a name match sets isConnecting
            // but before onConnect, the scan still times out and the listener gets
            // onDiscoveryTimeout.
            if (!isConnecting || !isConnected) {
                Log.i(TAG, "BtManager scan timeout: ");
                mBleChat.stopScan();
                if (btListener != null) {
                    btListener.onDiscoveryTimeout();
                }
            }
        }
    };

    @Override
    public void stopDiscovery() {
        // Cancels the timeout first, so no onDiscoveryTimeout follows; the listener is not
        // notified.
        if (timeoutHandler != null && timeoutRunnable != null) {
            timeoutHandler.removeCallbacks(timeoutRunnable);
        }
        mBleChat.stopScan();
    }

    public boolean isConnected(){
        return isConnected;
    }

    public boolean isConnecting(){
        return isConnecting;
    }

    @Override
    public  void connectBle(BluetoothDevice bluetoothDevice) {
        Log.i(TAG, "BtManager Connecting to..."+ bluetoothDevice.getName()+": address:"+ bluetoothDevice.getAddress());
        // The field is read when the delayed task runs, so another connectBle within 1500 ms
        // changes which device is connected; stop() also uses this field.
        mBluetoothDevice = bluetoothDevice;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                mBleChat.connect(context, mBluetoothDevice, bleCentralChatEvents);
            }
        },1500);
    }

    @Override
    public  void disconnectBle(BluetoothDevice bluetoothDevice) {
        // Replaces the stored device, which stop() will later disconnect.
        mBluetoothDevice = bluetoothDevice;
        mBleChat.disconnect(bluetoothDevice);
    }

    /**
     * Reached from startScan when the adapter is already on, or from the STATE_ON broadcast; the
     * listener hears onBtEnabled before the helper is initialised.
     */
    private  void init() {
        if (btListener != null) {
            btListener.onBtEnabled();
        }
        Log.i(TAG, "BtManager BTManager init() triggered ");
        mBleChat.init(context, bleDiscoverCallback);
    }

    private void registerBtChange() {
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        context.registerReceiver(mBtStateReceiver, filter);
    }
    private void unregisterBtChange(){
        // Called only from stop(), after a successful disconnect.
        context.unregisterReceiver(mBtStateReceiver);
    }
    BluetoothDevice mBluetoothDevice;
    private final BroadcastReceiver mBtStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
                switch (state) {
                    // Each time Bluetooth turns on while the receiver is registered, init runs
                    // again and a new scan starts.
                    case BluetoothAdapter.STATE_ON:
                        init();
                        break;
                    // Bluetooth switched off: drop the connection state
                    case BluetoothAdapter.STATE_OFF:
                        isConnected = false;
                        isConnecting = false;
                        if (btListener != null) {
                            btListener.onDisconnected();
                        }
                        // Stops a pending scan timeout from reporting onDiscoveryTimeout after the
                        // disconnect.
                        if (timeoutHandler!= null && timeoutRunnable != null) {
                            timeoutHandler.removeCallbacks(timeoutRunnable);
                        }
                        break;
                }
            }
        }
    };

    /**
     * Buffer of fragments received since the last complete message.
     */
    private String completeMessage = "";

    // Collects message fragments until the "#e" terminator arrives
    private void processIncomingMsg(String message) {
            completeMessage = completeMessage.concat(message);
        // Example: "abc" then "d#lef#e" gives "abcd#lef#e"; the "#l" and "#u" markers are removed
        // to get "abcdef#e", and the last two characters are dropped, so the listener receives
        // "abcdef".
        if (completeMessage.contains("#e")) {
            Log.i("ELDSdk","BtManagerComplete Message " + completeMessage);
            completeMessage = completeMessage.replace("#l", "");
            completeMessage = completeMessage.replace("#u", "");
            // The "#e" still in the buffer keeps its length at least 2, so the end index cannot go
            // negative; any text after "#e" would remain, and the last two characters would be cut
            // instead.
            String tempMsg = completeMessage.substring(0, completeMessage.length() - 2);
            completeMessage = "";
            if(btListener!=null){
                btListener.onMessageReceived(tempMsg);
            }
        }
    }
}
