package com.pt.sdk.request;

import com.pt.sdk.BaseRequest;


/* Stand-in for the PacificTrack SDK (com.pt.sdk), which no registry serves: only the members its own classes and the app call. */
public class GetDeviceStatus extends BaseRequest {
    public GetDeviceStatus() {
        super(Type.GET_DEVICE);
    }
}
