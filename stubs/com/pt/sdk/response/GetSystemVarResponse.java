package com.pt.sdk.response;

import com.pt.sdk.BaseResponse;


/* Stand-in for the PacificTrack SDK (com.pt.sdk), which no registry serves: only the members its own classes and the app call. */
public class GetSystemVarResponse extends BaseResponse {
    public final String tag;
    public final String value;

    public GetSystemVarResponse(BaseResponse response) {
        super(response);
        tag = getValue(Key.SV_TAG);
        value = getValue(Key.SV_VAL);
    }
}
