package com.pt.ws;

import java.util.List;

/* Stand-in for the PacificTrack web-service client (com.pt.ws), which no registry serves: only the members the SDK and the app call. */
/** Firmware query for the HOS-branded trackers. */
public class CHFirmwareMgt {
    public static List<Firmware> get(TrackerInfo ti, PtError error) {
        return FirmwareMgt.query("/ch/firmware?product=" + ti.product + "&level=" + ti.mvi.level, error);
    }

    public static List<Firmware> get(DeviceInfo di, PtError error) {
        return FirmwareMgt.query("/ch/firmware?product=" + di.product + "&level=" + di.mvi.level, error);
    }
}
