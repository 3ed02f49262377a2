package com.pt.sdk.request.inbound;

import com.pt.sdk.BaseRequest;
import com.pt.sdk.VirtualDashboardParam;


/* Stand-in for the PacificTrack SDK (com.pt.sdk), which no registry serves: only the members its own classes and the app call. */
public class VDashboardEventRequest extends BaseRequest {
    /** Null when the event carries no engine data. */
    public final VirtualDashboardParam vParam;
    public final int mSen;

    public VDashboardEventRequest(BaseRequest request) {
        super(request);
        String sen = request.getValue(Key.SPN_EVENT_NUM);
        mSen = sen == null ? 0 : Integer.parseInt(sen);
        vParam = request.containsKey(Key.ENGINE_DATA) ? new VirtualDashboardParam(request) : null;
    }
}
