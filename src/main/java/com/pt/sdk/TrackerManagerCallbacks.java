/*
 * Callback interface through which the SDK reports tracker events to the app, with each call keyed
 * by a device address string. TrackerUpdater drives the file-update group: started once a file is
 * downloaded, progress while it is pushed over BLE, then completed, failed or up to date.
 * Completed and up to date are not sent after a cancel. Java picks which onResponse or onRequest
 * overload runs from the static type of the response or inbound request object.
 */
package com.pt.sdk;

import com.pt.sdk.request.inbound.SPNEventRequest;
import com.pt.sdk.request.inbound.StoredTelemetryEventRequest;
import com.pt.sdk.request.inbound.TelemetryEventRequest;
import com.pt.sdk.response.ClearDiagTroubleCodesResponse;
import com.pt.sdk.response.ClearStoredEventsResponse;
import com.pt.sdk.response.ConfigureSPNEventResponse;
import com.pt.sdk.response.GetDiagTroubleCodesResponse;
import com.pt.sdk.response.GetStoredEventsCountResponse;
import com.pt.sdk.response.GetSystemVarResponse;
import com.pt.sdk.response.GetTrackerInfoResponse;
import com.pt.sdk.response.GetVehicleInfoResponse;
import com.pt.sdk.response.RetrieveStoredEventsResponse;
import com.pt.sdk.response.SetSystemVarResponse;
import com.pt.ws.TrackerInfo;

import java.util.List;

public interface TrackerManagerCallbacks {
    /**
     * progress is a percentage computed from the packets sent by the BLE splitter, and 100 is sent
     * once more when the whole write finishes.
     */
    void onFileUpdateProgress(String deviceAddress, int progress);

    void onFileUpdateStarted(String deviceAddress, String filename);

    void onFileUpdateCompleted(String deviceAddress);

    /**
     * error carries the code and cause text given to TrackerUpdater.failed, for example -8 when an
     * event arrives in the wrong state.
     */
    void onFileUpdateFailed(String deviceAddress, TSError error);

    void onFwUpdated(String deviceAddress, TrackerInfo tInfo);

    void onFwUptodate(String deviceAddress);

    void onVirtualDashboardUpdated(String deviceAddress, List<Integer> items);

    void onResponse(String deviceAddress, GetTrackerInfoResponse info);

    void onResponse(String deviceAddress, GetVehicleInfoResponse info);

    void onResponse(String deviceAddress, GetSystemVarResponse vi);

    void onResponse(String deviceAddress, SetSystemVarResponse vi);

    void onResponse(String deviceAddress, GetStoredEventsCountResponse vi);

    void onResponse(String deviceAddress, RetrieveStoredEventsResponse vi);

    void onResponse(String deviceAddress, ClearStoredEventsResponse vi);

    void onResponse(String deviceAddress, ConfigureSPNEventResponse vi);

    void onResponse(String deviceAddress, GetDiagTroubleCodesResponse vi);

    void onResponse(String deviceAddress, ClearDiagTroubleCodesResponse vi);


    void onRequest(String deviceAddress, SPNEventRequest data);

    void onRequest(String deviceAddress, TelemetryEventRequest data);

    void onRequest(String deviceAddress, StoredTelemetryEventRequest data);


}
