package com.pt.ws;

/* Stand-in for the PacificTrack web-service client (com.pt.ws), which no registry serves: only the members the SDK and the app call. */
public class DeviceInfo {
    public final String product;
    public final String VIN;
    public final String SN;
    public final VersionInfo mvi;
    public final VersionInfo bvi;

    public DeviceInfo(String product, String VIN, String SN, VersionInfo mvi, VersionInfo bvi) {
        this.product = product;
        this.VIN = VIN;
        this.SN = SN;
        this.mvi = mvi;
        this.bvi = bvi;
    }
}
