package com.pt.ws;

/* Stand-in for the PacificTrack web-service client (com.pt.ws), which no registry serves: only the members the SDK and the app call. */
public class TrackerInfo {
    public final String product;
    public final String SN;
    public final VersionInfo mvi;
    public final VersionInfo bvi;
    public final String imei;

    public TrackerInfo(String product, String SN, VersionInfo mvi, VersionInfo bvi, String imei) {
        this.product = product;
        this.SN = SN;
        this.mvi = mvi;
        this.bvi = bvi;
        this.imei = imei;
    }
}
