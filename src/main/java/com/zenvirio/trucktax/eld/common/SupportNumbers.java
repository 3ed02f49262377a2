package com.zenvirio.trucktax.eld.common;

/**
 * Returns fixed support numbers and build label; nothing here is configurable at runtime.
 */
public class SupportNumbers {
    public String getEnglishSupport() {
        String englishSupport = "555 010 0100";
        return englishSupport;
    }

    public String getSpanishSupport() {
        String spanishSupport = "555 010 0101";
        return spanishSupport;
    }

    public String getBuildType() {
        return "ELD Mandate";
    }
}
