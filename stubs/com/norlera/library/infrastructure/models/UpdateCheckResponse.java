package com.norlera.library.infrastructure.models;

/* Stand-in for the SunTech ST20 library (com.norlera.library), which no registry serves: only the members its own classes and the app call. */
public class UpdateCheckResponse {
    private final long firmwareUpdatedDate;
    private final String firmwareFileUrl;

    public UpdateCheckResponse(long firmwareUpdatedDate, String firmwareFileUrl) {
        this.firmwareUpdatedDate = firmwareUpdatedDate;
        this.firmwareFileUrl = firmwareFileUrl;
    }

    public long getFirmwareUpdatedDate() { return firmwareUpdatedDate; }

    public String getFirmwareFileUrl() { return firmwareFileUrl; }
}
