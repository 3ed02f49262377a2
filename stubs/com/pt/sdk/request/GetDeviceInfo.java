package com.pt.sdk.request;

import com.pt.sdk.BaseRequest;


/* Stand-in for the PacificTrack SDK (com.pt.sdk), which no registry serves: only the members its own classes and the app call. */
public class GetDeviceInfo extends BaseRequest {
    public GetDeviceInfo() {
        super(Type.GET_DEV_INFO);
    }
}
