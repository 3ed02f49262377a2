package com.pt.sdk;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/* Stand-in for the PacificTrack SDK (com.pt.sdk), which no registry serves: only the members its own classes and the app call. */
/**
 * One control frame on the tracker link: "$" type, then ";key=value" pairs, then "\r".
 * Types starting with R are requests, with S responses/status.
 */
public class ControlFrame {
    public String mType;
    public Map<String, String> mParams = new LinkedHashMap<>();

    public ControlFrame(String type) {
        mType = type;
    }

    public ControlFrame(ControlFrame frame) {
        mType = frame.mType;
        mParams.putAll(frame.mParams);
    }

    /** Parses a framed text as cut by the framer ("$...\r"). */
    public ControlFrame(StringBuffer frame) {
        String text = frame.toString().trim();
        if (text.startsWith("$")) text = text.substring(1);
        String[] parts = text.split(";");
        mType = parts[0];
        for (int i = 1; i < parts.length; i++) {
            int eq = parts[i].indexOf('=');
            if (eq > 0) mParams.put(parts[i].substring(0, eq), parts[i].substring(eq + 1));
        }
    }

    public Map<String, String> getKV() {
        return mParams;
    }

    public byte[] toBytes() {
        return ("$" + toString() + "\r").getBytes(StandardCharsets.US_ASCII);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(mType);
        for (Map.Entry<String, String> e : mParams.entrySet()) {
            sb.append(';').append(e.getKey()).append('=').append(e.getValue());
        }
        return sb.toString();
    }
}
