/*
 * Returns fixed strings for two support phone numbers and a build type label.
 */
package com.zenvirio.trucktax.eld.common;

public class SupportNumbers {
    public String getEnglishSupport() {
        return "555 010 0100";
    }

    public String getSpanishSupport() {
        return "555 010 0101";
    }

    public String getBuildType() {
        return "ELD Mandate";
    }
}
