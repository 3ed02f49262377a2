package com.pt.sdk.request;

import com.pt.sdk.BaseRequest;


/* Stand-in for the PacificTrack SDK (com.pt.sdk), which no registry serves: only the members its own classes and the app call. */
public class FileTransferStart extends BaseRequest {
    public FileTransferStart(String uid, String fileName, int size) {
        super(Type.FT_START);
        mParams.put(Key.UNIQUE_ID.value(), uid);
        mParams.put(Key.FN.value(), fileName);
        mParams.put(Key.SIZE.value(), Integer.toString(size));
    }
}
