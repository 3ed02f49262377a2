package com.pt.sdk;

import com.pt.TLog;
import com.pt.ws.DeviceInfo;
import com.pt.ws.PtError;
import com.pt.ws.TelemeteryMgt;
import com.pt.ws.TrackerInfo;
import com.pt.ws.VersionInfo;

import java.math.BigDecimal;

/* Stand-in for the PacificTrack SDK (com.pt.sdk), which no registry serves: only the members its own classes and the app call. */
/** Posts the tracker's last position, time and odometer to the telemetry service (off the caller's thread). */
public class PushTelemetry implements Runnable {
    private final String address;
    private final BaseStatus status;
    private final DeviceInfo info;

    public PushTelemetry(String address, GeolocParam geoloc, DateTimeParam dateTime, BigDecimal odometer, TrackerInfo ti) {
        this(address, geoloc, dateTime, odometer == null ? "" : odometer.toPlainString(),
                ti == null ? null : new DeviceInfo(ti.product, "", ti.SN, ti.mvi, ti.bvi));
    }

    public PushTelemetry(String address, GeolocParam geoloc, DateTimeParam dateTime, String odometer, DeviceInfo info) {
        this.address = address;
        this.info = info;
        this.status = new BaseStatus(BaseStatus.Type.SEV, 0) { };
        status.mParams.put(BaseStatus.Key.GEOLOC.value(), String.valueOf(geoloc));
        status.mParams.put(BaseStatus.Key.DATE.value(), dateTime == null ? "" : dateTime.date);
        status.mParams.put(BaseStatus.Key.TIME.value(), dateTime == null ? "" : dateTime.time);
        status.mParams.put(BaseStatus.Key.ODO.value(), odometer);
    }

    @Override
    public void run() {
        PtError error = TelemeteryMgt.post(address, status, info);
        TLog.d(BleuManager.TAG, "PushTelemetry: " + error);
    }
}
