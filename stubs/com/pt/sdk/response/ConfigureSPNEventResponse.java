package com.pt.sdk.response;

import com.pt.sdk.BaseResponse;


/* Stand-in for the PacificTrack SDK (com.pt.sdk), which no registry serves: only the members its own classes and the app call. */
public class ConfigureSPNEventResponse extends BaseResponse {
    public ConfigureSPNEventResponse(BaseResponse response) {
        super(response);
    }
}
