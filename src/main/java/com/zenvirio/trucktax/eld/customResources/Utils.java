/*
 * Static helpers for the HOS clocks and forms: milliseconds to fractional hours, milliseconds to
 * an hours-and-minutes string through Calculations, and a letters-and-digits check for typed text.
 */
package com.zenvirio.trucktax.eld.customResources;

import com.zenvirio.eld.util.Calculations;

/**
 * Time and text helpers for the HOS clocks and forms.
 */
public class Utils {

    /**
     * Hours in a duration, with the fraction: 5,400,000 ms gives 1.5.
     */
    public static double miliToHour(long millis) {
        // The 1000d makes the division floating point, so the fraction of an hour is kept.
        return millis / (1000d * 60 * 60);
    }

    /**
     * A duration as "HH : MM" (the engine's format).
     */
    public static String convertMiliSecondsToHHMM(long millis) {
        return Calculations.INSTANCE.millisToHHmm(millis);
    }

    /**
     * True when the text is letters and digits only, at least one.
     */
    public static boolean isAlphaNumeric(String text) {
        // The null test short-circuits to false, and matches must fit the whole string.
        return text != null && text.matches("[A-Za-z0-9]+");
    }
}
