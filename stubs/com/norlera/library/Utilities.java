package com.norlera.library;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/* Stand-in for the SunTech ST20 library (com.norlera.library), which no registry serves: only the members its own classes and the app call. */
public class Utilities {
    private static final String[] STATUS = {"None", "Checking", "Up to date", "Update available", "Downloading",
            "Download failed", "Flashing", "Downloaded", "Download error", "Download started", "Flash failed",
            "Result sent", "Result failed"};

    public static String getUpdateStatusText(int status) {
        return status >= 0 && status < STATUS.length ? STATUS[status] : "Unknown " + status;
    }

    public static String getTimeStamp() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
    }
}
