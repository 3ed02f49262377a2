/*
 * Runs a low-latency BLE scan that reports only devices advertising the UART RX service. Results
 * are delivered in batches once per interval. Each batch is turned into a list of Tracker objects
 * and passed to the listener. The same list is cleared right after the listener returns, so the
 * listener must copy it if the trackers are needed later. Start and stop both use the single
 * scanCallback instance, which lets stop cancel the scan that start began.
 */
package com.pt.sdk;

import android.os.ParcelUuid;

import com.pt.TLog;

import java.util.ArrayList;
import java.util.List;

import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanFilter;
import no.nordicsemi.android.support.v18.scanner.ScanResult;
import no.nordicsemi.android.support.v18.scanner.ScanSettings;

/**
 * Scans for trackers in a defined interval and uses the
 * {@link ScanResultListener} callback for the results.
 */
public class TrackerScanner {
    public static final String TAG = "PT";
    // call back for scan results
    private ScanResultListener mListener;
    // Stores trackers temporarily
    private List<Tracker> mTrackers = new ArrayList<>();

    public TrackerScanner(final ScanResultListener listener) {
        mListener = listener;
    }

    /**
     * Starts the scan
     */
    public void start(long interval) {
        TLog.d(TAG, "Scan Started ...");

        // The report delay set from interval (in ms) makes results arrive through
        // onBatchScanResults, once per interval, rather than one by one.
        final BluetoothLeScannerCompat scanner = BluetoothLeScannerCompat.getScanner();
        // Settings for the scan.
        final ScanSettings settings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .setReportDelay(interval)
                .setUseHardwareBatchingIfSupported(false) // no-batching
                .setUseHardwareFilteringIfSupported(false) // software filtering
                .build();

        // Set filtering on only for specific service.
        final List<ScanFilter> filters = new ArrayList<>();
        // Builds the filter from the UART RX service UUID, so devices without that service are
        // dropped in software.
        final ParcelUuid serviceUuid = ParcelUuid.fromString(Uart.RX_SERVICE_UUID.toString());
        filters.add(new ScanFilter.Builder().setServiceUuid(serviceUuid).build());

        scanner.startScan(filters, settings, scanCallback);
    }

    /**
     * Stops the scan
     */
    public void stop() {
        // stopScan needs the same callback instance that was given to startScan.
        BluetoothLeScannerCompat.getScanner().stopScan(scanCallback);
        TLog.d(TAG, "Scan stopped.");
    }

    /**
     * Callback when scanning is complete.
     */
    public interface ScanResultListener {
        void onScanCompleted(final List<Tracker> trackers);
    }

    // The listeners
    private ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            //not used
            TLog.w(TAG, "onScanResult: Result" + result.getDevice().getAddress());
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            TLog.d(TAG, "onBatchScanResults " + results.size());
            for(ScanResult result: results) {
                TLog.d(TAG, "onBatchScanResults: Result " + result.getDevice().getAddress());
                // Stores the device and its RSSI as read in this batch. A device seen again in a
                // later batch is added again as a new Tracker.
                mTrackers.add(new Tracker(result.getDevice(), result.getRssi()));
            }

            if(mListener != null) {
                // The list is shared and is cleared after this call, so listeners must not keep a
                // reference to it.
                mListener.onScanCompleted(mTrackers);
            }

            // Reset.
            mTrackers.clear();
        }

        @Override
        public void onScanFailed(int errorCode) {
            // Failures are only logged. The listener gets no callback, so it simply stops
            // receiving batches.
            TLog.e(TAG, "onScanFailed: " + errorCode);
        }
    };
}
