package com.pt.sdk.response.outbound;

import com.pt.sdk.BaseResponse;


/* Stand-in for the PacificTrack SDK (com.pt.sdk), which no registry serves: only the members its own classes and the app call. */
public class AckVDashboardEvent extends BaseResponse {
    public AckVDashboardEvent(int status, int sen) {
        super(Type.EVENT_VDASH, status, 1);
        mParams.put(Key.SPN_EVENT_NUM.value(), Integer.toString(sen));
    }
}
