package com.pt.sdk;

import java.util.HashMap;
import java.util.Map;

/* Stand-in for the PacificTrack SDK (com.pt.sdk), which no registry serves: only the members its own classes and the app call. */
/** Properties set through Sdk.setProp. */
public class Configuration {
    public static final Map<String, String> mStringProps = new HashMap<>();
    public static final Map<String, Integer> mIntProps = new HashMap<>();
    public static final Map<String, Boolean> mBoolProps = new HashMap<>();
}
