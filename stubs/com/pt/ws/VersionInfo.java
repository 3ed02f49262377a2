package com.pt.ws;

/* Stand-in for the PacificTrack web-service client (com.pt.ws), which no registry serves: only the members the SDK and the app call. */
/** A firmware version as text ("1.2.3") and as a comparable level (1002003). */
public class VersionInfo {
    public final String text;
    public final int level;

    public VersionInfo(String text) {
        this.text = text;
        int lvl = 0;
        for (String part : text.split("\\.")) {
            try { lvl = lvl * 1000 + Integer.parseInt(part.trim()); } catch (NumberFormatException e) { lvl = lvl * 1000; }
        }
        this.level = lvl;
    }

    @Override
    public String toString() { return text; }
}
