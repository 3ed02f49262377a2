package com.pt.sdk.response.outbound;

import com.pt.sdk.BaseResponse;


/* Stand-in for the PacificTrack SDK (com.pt.sdk), which no registry serves: only the members its own classes and the app call. */
public class CompleteFileTransfer extends BaseResponse {
    public CompleteFileTransfer(int status) {
        super(Type.FT_END, status, 1);
    }
}
