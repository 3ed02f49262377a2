package com.pt.sdk.status;

import com.pt.sdk.BaseStatus;


/* Stand-in for the PacificTrack SDK (com.pt.sdk), which no registry serves: only the members its own classes and the app call. */
public class AckDiagDump extends BaseStatus {
    public AckDiagDump(int status, String seq) {
        super(Type.DIAG_DUMP, status);
        mParams.put(Key.SEQ.value(), seq);
    }
}
