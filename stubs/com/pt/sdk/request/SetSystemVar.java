package com.pt.sdk.request;

import com.pt.sdk.BaseRequest;
import com.pt.sdk.SystemVar;


/* Stand-in for the PacificTrack SDK (com.pt.sdk), which no registry serves: only the members its own classes and the app call. */
public class SetSystemVar extends BaseRequest {
    public SetSystemVar() {
        super(Type.SET_SYS_VAR);
    }

    public SetSystemVar setBoolean(SystemVar var, boolean value) {
        mParams.put(Key.SV_TAG.value(), var.name());
        mParams.put(Key.SV_VAL.value(), value ? "1" : "0");
        return this;
    }
}
