package com.pt.ws;

import com.pt.sdk.BaseStatus;

/* Stand-in for the PacificTrack web-service client (com.pt.ws), which no registry serves: only the members the SDK and the app call. */
public class TelemeteryMgt {
    /** Posts a tracker status frame for a device; returns the error holder. */
    public static PtError post(String address, BaseStatus status, DeviceInfo info) {
        PtError error = new PtError();
        WsClient.call("POST", "/telemetry?addr=" + address + "&sn=" + (info == null ? "" : info.SN), status.toString(), error);
        return error;
    }
}
