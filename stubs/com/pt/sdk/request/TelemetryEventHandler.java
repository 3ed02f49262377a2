package com.pt.sdk.request;

import com.pt.sdk.BaseRequest;
import com.pt.sdk.TelemetryEvent;


/* Stand-in for the PacificTrack SDK (com.pt.sdk), which no registry serves: only the members its own classes and the app call. */
public class TelemetryEventHandler extends BaseRequest {
    public final TelemetryEvent mTm;

    public TelemetryEventHandler(BaseRequest request) {
        super(request);
        mTm = new TelemetryEvent(request);
    }
}
