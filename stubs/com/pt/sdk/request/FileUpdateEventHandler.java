package com.pt.sdk.request;

import com.pt.sdk.BaseRequest;


/* Stand-in for the PacificTrack SDK (com.pt.sdk), which no registry serves: only the members its own classes and the app call. */
public class FileUpdateEventHandler extends BaseRequest {
    public FileUpdateEventHandler(BaseRequest request) {
        super(request);
    }

    public enum FUP_STATUS { FILE_OK, FILE_CRC_ERROR, FILE_SIZE_ERROR, FILE_WRITE_ERROR, FILE_UNKNOWN_ERROR }

    /** The fus parameter: 0 is a good file, other codes name the failure. */
    public FUP_STATUS getUpdateStatus() {
        String s = getValue(Key.fus);
        int code = s == null ? -1 : Integer.parseInt(s);
        return code >= 0 && code < FUP_STATUS.values().length ? FUP_STATUS.values()[code] : FUP_STATUS.FILE_UNKNOWN_ERROR;
    }
}
