/*
 * Holds the string constants used as broadcast action names, plus one intent extra key, for
 * connection, sync, firmware-upload and diagnostic-dump events. It also holds the BLE packet
 * length used when uploads are split into chunks. getTrackerEventsIntentFilter bundles most of
 * these actions so that one receiver can be registered for all of them at once.
 */
package com.pt.sdk;

import android.content.IntentFilter;

public class TrackerModel {
    public static final String TAG = "PT";
    public static final String TAG_MSG = "PT.MSG";

    public final static String ACTION_GATT_SERVICES_DISCOVERED = "com.pt.UART.ACTION_GATT_SERVICES_DISCOVERED";

    public final static String ACTION_DATA_AVAILABLE = "com.pt.UART.ACTION_DATA_AVAILABLE";

    public final static String DEVICE_DOES_NOT_SUPPORT_UART = "com.pt.UART.DEVICE_DOES_NOT_SUPPORT_UART";
    public final static String EXTRA_DATA = "com.pt.UART.EXTRA_DATA";

    public final static String ACTION_GATT_CONNECTED = "com.pt.UART.ACTION_GATT_CONNECTED";
    public final static String ACTION_GATT_DISCONNECTED = "com.pt.UART.ACTION_GATT_DISCONNECTED";
    public final static String DEVICE_SYNC_OK = "com.pt.UART.DEVICE_SYNC_OK";
    public final static String DEVICE_SYNC_FAILURE = "com.pt.UART.DEVICE_SYNC_FAIL";

    // FUP specific broadcasts
    public final static String ACTION_UPLOAD_PROGRESS = "com.pt.FUP.ACTION_UPLOAD_PROGRESS";

    public final static String ACTION_UPLOAD_FAILED = "com.pt.FUP.ACTION_UPLOAD_FAILED";
    public final static String ACTION_UPLOAD_COMPLETED = "com.pt.FUP.ACTION_UPLOAD_COMPLETED";
    public final static String ACTION_UPGRADE_NOT_REQUIRED = "com.pt.FUP.ACTION_UPGRADE_NOT_REQUIRED";

    public final static String ACTION_DIAG_DUMP_COMPLETED = "com.pt.FUP.ACTION_DIAG_DUMP_COMPLETED";
    public final static String ACTION_DIAG_DUMP_FAILED = "com.pt.FUP.ACTION_DIAG_DUMP_FAILED";

    /**
     * The constructor is package-private, so code outside com.pt.sdk can't create an instance;
     * everything useful here is static.
     */
    TrackerModel() {}

    /**
     * Builds a new filter on every call, holding twelve actions. ACTION_DATA_AVAILABLE is not
     * added, so a receiver registered with this filter won't get it, and EXTRA_DATA is an extra
     * key rather than an action.
     */
    protected static IntentFilter getTrackerEventsIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_GATT_CONNECTED);
        intentFilter.addAction(ACTION_GATT_DISCONNECTED);
        intentFilter.addAction(ACTION_GATT_SERVICES_DISCOVERED);
        intentFilter.addAction(DEVICE_DOES_NOT_SUPPORT_UART);
        intentFilter.addAction(ACTION_UPLOAD_PROGRESS);
        intentFilter.addAction(ACTION_UPLOAD_FAILED);
        intentFilter.addAction(ACTION_UPLOAD_COMPLETED);
        intentFilter.addAction(ACTION_UPGRADE_NOT_REQUIRED);
        intentFilter.addAction(DEVICE_SYNC_OK);
        intentFilter.addAction(DEVICE_SYNC_FAILURE);
        intentFilter.addAction(ACTION_DIAG_DUMP_COMPLETED);
        intentFilter.addAction(ACTION_DIAG_DUMP_FAILED);
        return intentFilter;
    }

    /**
     * TrackerUpdater keeps one byte of this for the frame header, which leaves 19 payload bytes
     * per BLE packet.
     */
    public static final int BLE_NUS_MAX_DATA_LEN = 20;
}
