package com.norlera.library.infrastructure.models;

/* Stand-in for the SunTech ST20 library (com.norlera.library), which no registry serves: only the members its own classes and the app call. */
public class UpdateCheckRequest {
    private final String query;

    public UpdateCheckRequest(String esn, String imei, int firmware, long lastUpdated, String vin, long now,
                              String company, String appVersion, String stApiVersion) {
        query = "esn=" + esn + "&imei=" + imei + "&fw=" + firmware + "&last=" + lastUpdated + "&vin=" + vin + "&now=" + now
                + "&company=" + company + "&app=" + appVersion + "&api=" + stApiVersion;
    }

    public String toQuery() { return query; }
}
