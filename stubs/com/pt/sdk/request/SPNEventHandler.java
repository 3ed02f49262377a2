package com.pt.sdk.request;

import com.pt.sdk.BaseRequest;


/* Stand-in for the PacificTrack SDK (com.pt.sdk), which no registry serves: only the members its own classes and the app call. */
public class SPNEventHandler extends BaseRequest {
    public final int mSen;
    public final SPNEvent mSPNEv;

    public SPNEventHandler(BaseRequest request) {
        super(request);
        mSen = Integer.parseInt(request.getValue(Key.SPN_EVENT_NUM));
        mSPNEv = new SPNEvent(Integer.parseInt(request.getValue(Key.SPN)), Integer.parseInt(request.getValue(Key.SPN_ADDRESS)),
                Long.parseLong(request.getValue(Key.SPN_VALUE)));
    }

    /** One SPN value read from the vehicle bus at a source address. */
    public static class SPNEvent {
        public final int spn;
        public final int address;
        public final long value;

        public SPNEvent(int spn, int address, long value) {
            this.spn = spn;
            this.address = address;
            this.value = value;
        }
    }
}
