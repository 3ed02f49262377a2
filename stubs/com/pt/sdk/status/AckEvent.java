package com.pt.sdk.status;

import com.pt.sdk.BaseStatus;


/* Stand-in for the PacificTrack SDK (com.pt.sdk), which no registry serves: only the members its own classes and the app call. */
public class AckEvent extends BaseStatus {
    public AckEvent(int status, String seq, String date) {
        super(Type.SEV, status);
        mParams.put(Key.SEQ.value(), seq);
        mParams.put(Key.DATE.value(), date);
    }
}
