/*
 * Downloads a file from a given URI through Android's DownloadManager and keeps a text description
 * of how that download ended. DownloadData has to run first: it stores the manager, registers
 * downloadReceiver for download-complete broadcasts and enqueues the request, keeping its id. When
 * a completion broadcast carrying that id arrives, the receiver reads the download's row and
 * writes a status and reason into lastDownloadStatus. CheckDownloadStatus returns that text, or a
 * placeholder while no matching broadcast has been handled.
 */
package com.sollaria.eldblelib;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

class EldFirmwareDownload {
    final String TAG = "ELD_FW_DOWNLOAD";
    EldManager eldInstance;
    /**
     * The id returned by enqueue, which the receiver compares against each broadcast so that
     * completions of other downloads are ignored; a second DownloadData call overwrites it, so
     * only the newest request is then matched.
     */
    long downloadId;
    /**
     * Stays empty until the receiver handles a matching broadcast, and CheckDownloadStatus relies
     * on that emptiness to report that no result is known yet.
     */
    String lastDownloadStatus = "";
    /**
     * The receiver is registered before the request is enqueued, so it is already listening when
     * the download finishes.
     */
    void DownloadData(Uri uri, EldManager mgr) {
        Log.i(TAG, uri.toString());
        // The manager is kept because both this method and the receiver reach the application
        // context through it.
        eldInstance = mgr;

        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);

        int receverFlags = 0;

        // The overload taking an export flag exists from API level 33 (TIRAMISU);
        // RECEIVER_EXPORTED lets broadcasts from outside the app, such as those from the system
        // download service, reach this receiver, while older versions use the two-argument
        // overload.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            receverFlags = Context.RECEIVER_EXPORTED;
            eldInstance.mAppContext.registerReceiver(downloadReceiver, filter, receverFlags);
        }
        else {
            eldInstance.mAppContext.registerReceiver(downloadReceiver, filter);
        }



        String tag2 = uri.toString();
        String filename = tag2.substring(tag2.lastIndexOf('/') + 1);
        // Create request for android download manager
        DownloadManager downloadManager = (DownloadManager) eldInstance.mAppContext.getSystemService
                (Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(uri);

        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        String destination = Environment.DIRECTORY_DOWNLOADS;
        // The file is written to the app-specific external files directory, in its Downloads
        // subfolder, under the derived filename.
        request.setDestinationInExternalFilesDir(eldInstance.mAppContext,destination,filename);
        //Setting title of request
        request.setTitle(filename);

        // enqueue returns at once with the id while the download runs in the background; its
        // result only comes back later through downloadReceiver.
        downloadId = downloadManager.enqueue(request);
        Log.d(TAG, "Download ID: " + downloadId);
    }


    /**
     * Receives every download-complete broadcast it is registered for, not just this class's,
     * which is why the id comparison comes first.
     */
    public BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // This local downloadId hides the field of the same name, so the comparison and the
            // query below reach the stored id through EldFirmwareDownload.this.
            long downloadId = intent.getLongExtra(DownloadManager
                    .EXTRA_DOWNLOAD_ID, -1);
            if (EldFirmwareDownload.this.downloadId == downloadId) {
                DownloadManager downloadManager = (DownloadManager)
                        (eldInstance.mAppContext.getSystemService
                                (Context.DOWNLOAD_SERVICE));
                DownloadManager.Query query = new DownloadManager
                        .Query();
                query.setFilterById(EldFirmwareDownload.this.downloadId);
                // The query is filtered by the stored id, so the cursor holds at most that
                // download's row; if moveToFirst finds no row, nothing is recorded and the
                // previous status stays.
                Cursor c = downloadManager.query(query);
                if (c.moveToFirst()) {
                    int columnIndex = c
                            .getColumnIndex(DownloadManager.COLUMN_STATUS);
                    // COLUMN_REASON holds an error code when the download failed and a pause code
                    // when it is paused, so it is only turned into text in those two branches
                    // below.
                    int reason = c
                            .getInt(c.getColumnIndex(DownloadManager.COLUMN_REASON));
                    String uriName = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                    String reasonStr = "";
                    String status = "";
                    // For example, a failed download with reason ERROR_INSUFFICIENT_SPACE becomes
                    // "STATUS_FAILED ERROR_INSUFFICIENT_SPACE" and a finished one becomes
                    // "STATUS_SUCCESSFUL Filename:" followed by the local URI; a reason not listed
                    // leaves reasonStr empty, giving "STATUS_FAILED ".
                    switch (c.getInt(columnIndex)) {
                        case DownloadManager.STATUS_SUCCESSFUL:
                            status = "STATUS_SUCCESSFUL";
                            reasonStr = "Filename:" + uriName;
                            break;
                        case DownloadManager.STATUS_FAILED:
                            status = "STATUS_FAILED";
                            switch (reason) {
                                case DownloadManager
                                        .ERROR_CANNOT_RESUME:
                                    reasonStr =
                                            "ERROR_CANNOT_RESUME";
                                    break;
                                case DownloadManager
                                        .ERROR_DEVICE_NOT_FOUND:
                                    reasonStr =
                                            "ERROR_DEVICE_NOT_FOUND";
                                    break;
                                case DownloadManager
                                        .ERROR_FILE_ALREADY_EXISTS:
                                    reasonStr =
                                            "ERROR_FILE_ALREADY_EXISTS";
                                    break;
                                case DownloadManager
                                        .ERROR_FILE_ERROR:
                                    reasonStr =
                                            "ERROR_FILE_ERROR";
                                    break;
                                case DownloadManager
                                        .ERROR_HTTP_DATA_ERROR:
                                    reasonStr =
                                            "ERROR_HTTP_DATA_ERROR";
                                    break;
                                case DownloadManager
                                        .ERROR_INSUFFICIENT_SPACE:
                                    reasonStr =
                                            "ERROR_INSUFFICIENT_SPACE";
                                    break;
                                case DownloadManager
                                        .ERROR_TOO_MANY_REDIRECTS:
                                    reasonStr =
                                            "ERROR_TOO_MANY_REDIRECTS";
                                    break;
                                case DownloadManager
                                        .ERROR_UNHANDLED_HTTP_CODE:
                                    reasonStr =
                                            "ERROR_UNHANDLED_HTTP_CODE";
                                    break;
                                case DownloadManager
                                        .ERROR_UNKNOWN:
                                    reasonStr =
                                            "ERROR_UNKNOWN";
                                    break;
                            }
                            break;
                        case DownloadManager.STATUS_PAUSED:
                            status = "STATUS_PAUSED";
                            switch (reason) {
                                case
                                        DownloadManager
                                                .PAUSED_QUEUED_FOR_WIFI:
                                    reasonStr =
                                            "PAUSED_QUEUED_FOR_WIFI";
                                    break;
                                case
                                        DownloadManager
                                                .PAUSED_UNKNOWN:
                                    reasonStr =
                                            "PAUSED_UNKNOWN";
                                    break;
                                case
                                        DownloadManager
                                                .PAUSED_WAITING_FOR_NETWORK:
                                    reasonStr =
                                            "PAUSED_WAITING_FOR_NETWORK";
                                    break;
                                case
                                        DownloadManager
                                                .PAUSED_WAITING_TO_RETRY:
                                    reasonStr =
                                            "PAUSED_WAITING_TO_RETRY";
                                    break;
                            }
                            break;
                        case DownloadManager.STATUS_PENDING:
                            status = "STATUS_PENDING";
                            break;
                        case DownloadManager.STATUS_RUNNING:
                            status = "STATUS_RUNNING";
                            break;
                    }
                    EldFirmwareDownload.this.lastDownloadStatus = status + " "+reasonStr;

                    Log.i(TAG, "onReceive: "+ lastDownloadStatus);
                }
            }

        }
    };

    /**
     * Meant to be polled after DownloadData; it returns "Status not available" until the receiver
     * has stored a result, and the last stored result after that.
     */
    String CheckDownloadStatus()
    {
        if(lastDownloadStatus.isEmpty()){
            return("Status not available");
        }
        else {
            return(lastDownloadStatus);
        }
    }
}
