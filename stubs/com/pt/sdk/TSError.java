package com.pt.sdk;

/* Stand-in for the PacificTrack SDK (com.pt.sdk), which no registry serves: only the members its own classes and the app call. */
public class TSError {
    public int mCode;
    public String mCause;

    public TSError() {
        this(-1, "unknown");
    }

    public TSError(int code, String cause) {
        mCode = code;
        mCause = cause;
    }

    @Override
    public String toString() { return mCode + ": " + mCause; }
}
