package com.pt.sdk.response;

import com.pt.sdk.BaseResponse;
import com.pt.sdk.VirtualDashboardParam;


/* Stand-in for the PacificTrack SDK (com.pt.sdk), which no registry serves: only the members its own classes and the app call. */
public class ConfigureVDashboardResponse extends BaseResponse {
    /** Null when the answer carries no engine data. */
    public final VirtualDashboardParam vParam;

    public ConfigureVDashboardResponse(BaseResponse response) {
        super(response);
        vParam = containsKey(Key.ENGINE_DATA) ? new VirtualDashboardParam(response) : null;
    }
}
