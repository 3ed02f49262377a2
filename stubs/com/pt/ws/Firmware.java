package com.pt.ws;

/* Stand-in for the PacificTrack web-service client (com.pt.ws), which no registry serves: only the members the SDK and the app call. */
public class Firmware {
    public long type;
    public String url;
    public String model;
    public String versionLabel;
    public int versionLevel;
}
