package com.pt.sdk.status;

import com.pt.sdk.BaseStatus;


/* Stand-in for the PacificTrack SDK (com.pt.sdk), which no registry serves: only the members its own classes and the app call. */
public class AckSPNEvent extends BaseStatus {
    public AckSPNEvent(int status, int sen) {
        super(Type.SPN_DATA_EVENT, status);
        mParams.put(Key.SPN_EVENT_NUM.value(), Integer.toString(sen));
    }
}
