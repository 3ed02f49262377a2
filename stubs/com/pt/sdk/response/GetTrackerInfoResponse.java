package com.pt.sdk.response;

import com.pt.sdk.BaseResponse;
import com.pt.ws.TrackerInfo;
import com.pt.ws.VersionInfo;


/* Stand-in for the PacificTrack SDK (com.pt.sdk), which no registry serves: only the members its own classes and the app call. */
public class GetTrackerInfoResponse extends BaseResponse {
    public final TrackerInfo mTi;

    public GetTrackerInfoResponse(BaseResponse response) {
        super(response);
        mTi = new TrackerInfo(getValue(Key.PRODUCT), getValue(Key.SERIAL), new VersionInfo(String.valueOf(getValue(Key.MAIN_VI))),
                new VersionInfo(String.valueOf(getValue(Key.BLE_VI))), getValue(Key.IMEI));
    }
}
