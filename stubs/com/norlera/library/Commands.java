package com.norlera.library;

/* Stand-in for the SunTech ST20 library (com.norlera.library), which no registry serves: only the members its own classes and the app call. */
public class Commands {
    public static String getGoDownloadCommand() { return "GODOWNLOAD"; }

    public static String getSetVinCommand(String vin) { return "VIN=" + vin; }
}
