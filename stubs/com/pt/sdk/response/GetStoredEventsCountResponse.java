package com.pt.sdk.response;

import com.pt.sdk.BaseResponse;


/* Stand-in for the PacificTrack SDK (com.pt.sdk), which no registry serves: only the members its own classes and the app call. */
public class GetStoredEventsCountResponse extends BaseResponse {
    public final int count;

    public GetStoredEventsCountResponse(BaseResponse response) {
        super(response);
        String n = getValue(Key.EVENTS_COUNT);
        count = n == null ? 0 : Integer.parseInt(n);
    }
}
