package com.pt.sdk.response.outbound;

import com.pt.sdk.BaseResponse;


/* Stand-in for the PacificTrack SDK (com.pt.sdk), which no registry serves: only the members its own classes and the app call. */
public class AckStoredEvent extends BaseResponse {
    public AckStoredEvent(int status, String seq, String date) {
        super(Type.STORED_EVENT_ACK, status, 1);
        mParams.put(Key.SEQ.value(), seq);
        mParams.put(Key.DATE.value(), date);
    }
}
