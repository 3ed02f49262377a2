package com.pt.sdk;

/* Stand-in for the PacificTrack SDK (com.pt.sdk), which no registry serves: only the members its own classes and the app call. */
/** Tracker system variables that SetSystemVar can write. */
public enum SystemVar {
    EVENT("EV");

    final String tag;

    SystemVar(String tag) { this.tag = tag; }
}
