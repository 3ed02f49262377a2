package com.pt.sdk;

/* Stand-in for the PacificTrack SDK (com.pt.sdk), which no registry serves: only the members its own classes and the app call. */
/** The log sink an SDK client hands to Sdk.setLogger. */
public interface Logger {
    void e(String tag, String msg);
    void e(String tag, String msg, Throwable tr);
    void w(String tag, String msg);
    void w(String tag, String msg, Throwable tr);
    void i(String tag, String msg);
    void i(String tag, String msg, Throwable tr);
    void d(String tag, String msg);
    void d(String tag, String msg, Throwable tr);
    void v(String tag, String msg);
    void v(String tag, String msg, Throwable tr);
}
