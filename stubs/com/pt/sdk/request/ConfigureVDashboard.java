package com.pt.sdk.request;

import com.pt.sdk.BaseRequest;


/* Stand-in for the PacificTrack SDK (com.pt.sdk), which no registry serves: only the members its own classes and the app call. */
public class ConfigureVDashboard extends BaseRequest {
    public ConfigureVDashboard(boolean enable) {
        super(Type.CONFIG_VDASH);
        mParams.put(Key.ENABLE.value(), enable ? "1" : "0");
    }
}
