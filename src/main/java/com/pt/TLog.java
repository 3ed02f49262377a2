/*
 * Routes SDK log calls to whatever Logger is installed on the Sdk singleton, and does nothing
 * while none is set. The overloads that take a Throwable also put the SDK version label in front
 * of the message.
 */
package com.pt;

import com.pt.sdk.Sdk;

/**
 * Logger wrapper
 */
public class TLog {

    /**
     * Each level follows the same pattern. The logger is looked up on every call, so a logger set
     * or cleared later takes effect at once, and the call is skipped silently when it is null.
     */
    public static void e(String tag, String msg) {
        if (Sdk.getInstance().getLogger() != null) {
            Sdk.getInstance().getLogger().e(tag, msg);
        }
    }

    /**
     * The text gets the version label and a comma in front, so with label 6.8.0 the message "scan
     * failed" is logged as "6.8.0,scan failed"; the two-argument form passes msg unchanged.
     */
    public static void e(String tag, String msg, Throwable tr) {
        if (Sdk.getInstance().getLogger() != null) {
            Sdk.getInstance().getLogger().e(tag, Sdk.API_VERSION_LABEL + "," + msg, tr);
        }
    }

    public static void w(String tag, String msg) {
        if (Sdk.getInstance().getLogger() != null) {
            Sdk.getInstance().getLogger().w(tag, msg);
        }
    }

    public static void w(String tag, String msg, Throwable tr) {
        if (Sdk.getInstance().getLogger() != null) {
            Sdk.getInstance().getLogger().w(tag, Sdk.API_VERSION_LABEL + "," + msg, tr);
        }
    }

    public static void i(String tag, String msg) {
        if (Sdk.getInstance().getLogger() != null) {
            Sdk.getInstance().getLogger().i(tag, msg);
        }
    }

    public static void i(String tag, String msg, Throwable tr) {
        if (Sdk.getInstance().getLogger() != null) {
            Sdk.getInstance().getLogger().i(tag, Sdk.API_VERSION_LABEL + "," + msg, tr);
        }
    }

    public static void d(String tag, String msg) {
        if (Sdk.getInstance().getLogger() != null) {
            Sdk.getInstance().getLogger().d(tag, msg);
        }
    }

    public static void d(String tag, String msg, Throwable tr) {
        if (Sdk.getInstance().getLogger() != null) {
            Sdk.getInstance().getLogger().d(tag, Sdk.API_VERSION_LABEL + "," + msg, tr);
        }
    }

    public static void v(String tag, String msg) {
        if (Sdk.getInstance().getLogger() != null) {
            Sdk.getInstance().getLogger().v(tag, msg);
        }
    }

    public static void v(String tag, String msg, Throwable tr) {
        if (Sdk.getInstance().getLogger() != null) {
            Sdk.getInstance().getLogger().v(tag, Sdk.API_VERSION_LABEL + "," + msg, tr);
        }
    }

}
