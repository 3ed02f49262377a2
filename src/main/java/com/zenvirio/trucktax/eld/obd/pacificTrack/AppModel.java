/*
 * Holds the tracker data the service received last, partly in one eagerly created instance and
 * partly in static fields. Both kinds are reset by clear, which must run before another device's
 * data arrives, or the old device's values would still be read.
 */
package com.zenvirio.trucktax.eld.obd.pacificTrack;

import com.pt.sdk.TelemetryEvent;
import com.pt.sdk.VirtualDashboard;
import com.pt.sdk.request.inbound.SPNEventRequest;
import com.pt.sdk.response.GetDiagTroubleCodesResponse;
import com.pt.sdk.response.GetVehicleInfoResponse;
import com.pt.ws.TrackerInfo;

import java.util.Collection;
import java.util.HashSet;

/**
 * What the tracker service last received from the PacificTrack device, read by the controller
 * when a local broadcast tells it that something changed.
 */
public class AppModel {
    /** The tracker is on USB serial (else Bluetooth LE). */
    public static boolean MODE_USB = false;
    /** The last telemetry event (live or stored). */
    public static PacificTrackController.TelemetryEvent2 mLastEvent;
    /** The last safety (MEMS acceleration, braking, cornering) event. */
    public static TelemetryEvent mLastSEvent;

    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static final AppModel instance = new AppModel();

    public TrackerInfo mTrackerInfo;
    public GetVehicleInfoResponse.VehicleInfo mVehicleInfo;
    public GetDiagTroubleCodesResponse mLastDTC;
    public SPNEventRequest.SPNEvent mLastSPNEv;
    public VirtualDashboard.Snapshot dashboard;
    /**
     * Starts and resets as "" rather than null, so readers can test it with isEmpty.
     */
    public String mPT30Vin = "";
    /** Virtual dashboard parameters the vehicle has reported. */
    public final Collection<Integer> vdbParams = new HashSet<>();

    public static AppModel getInstance() {
        return instance;
    }

    /** Forgets the previous device's data. */
    public void clear() {
        mTrackerInfo = null;
        mVehicleInfo = null;
        mLastDTC = null;
        mLastSPNEv = null;
        dashboard = null;
        mPT30Vin = "";
        // The set is final, so it is emptied in place, and holders of a reference see it cleared.
        vdbParams.clear();
        // The static fields are reset too, although they do not belong to the instance.
        mLastEvent = null;
        mLastSEvent = null;
    }
}
