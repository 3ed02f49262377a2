/*
 * Orders objects by their toString text so that digit runs compare by numeric value, putting "a2"
 * before "a10". compare walks both strings with two markers, skips spaces and zeros before each
 * step, and passes aligned digit runs to compareRight.
 */
package com.cybenia.config;

import java.util.Comparator;

public class NaturalOrderComparator implements Comparator<Object> {
    /**
     * Returns char 0 past the end, which is neither digit nor space, so every loop stops there
     * instead of throwing.
     */
    static char charAt(String toCompare, int index) {
        if (index >= toCompare.length()) {
            return (char) 0;
        }
        return toCompare.charAt(index);
    }

    @Override // java.util.Comparator
    public int compare(Object o1, Object o2) {
        String s1 = o1.toString();
        String s2 = o2.toString();
        int thisMarker = 0;
        int thatMarker = 0;
        while (true) {
            char thisCharacter = charAt(s1, thisMarker);
            char thatCharacter = charAt(s2, thatMarker);
            // Counts the zeros just skipped; a space resets it, so only zeros after the last space
            // count.
            int thisZeroCount = 0;
            while (true) {
                if (!Character.isSpaceChar(thisCharacter) && thisCharacter != '0') {
                    break;
                }
                if (thisCharacter == '0') {
                    thisZeroCount++;
                } else {
                    thisZeroCount = 0;
                }
                thisMarker++;
                thisCharacter = charAt(s1, thisMarker);
            }
            int thatZeroCount = 0;
            while (true) {
                if (!Character.isSpaceChar(thatCharacter) && thatCharacter != '0') {
                    break;
                }
                if (thatCharacter == '0') {
                    thatZeroCount++;
                } else {
                    thatZeroCount = 0;
                }
                thatMarker++;
                thatCharacter = charAt(s2, thatMarker);
            }
            // The numeric compare runs only when both sides start a digit run; a 0 result falls
            // through to the character compare.
            if (Character.isDigit(thisCharacter) && Character.isDigit(thatCharacter)) {
                int result = compareRight(s1.substring(thisMarker), s2.substring(thatMarker));
                if (result != 0) {
                    return result;
                }
            }
            // Both strings ended: ties go to the zero counts, so "a" sorts before "a0" (0 - 1 =
            // -1).
            if (thisCharacter == 0 && thatCharacter == 0) {
                return thisZeroCount - thatZeroCount;
            }
            // Raw char codes decide, so case matters: 'B' sorts before 'a'.
            if (thisCharacter < thatCharacter) {
                return -1;
            }
            if (thisCharacter > thatCharacter) {
                return 1;
            }
            thisMarker++;
            thatMarker++;
        }
    }

    /**
     * The longer digit run wins; for equal lengths the first differing digit sets bias. For "25"
     * against "31", '2' < '3' sets -1, both end, -1 is returned.
     */
    int compareRight(String a, String b) {
        int bias = 0;
        int aMarker = 0;
        int bMarker = 0;
        while (true) {
            char ca = charAt(a, aMarker);
            char cb = charAt(b, bMarker);
            if (!Character.isDigit(ca) && !Character.isDigit(cb)) {
                return bias;
            }
            // a's run ended first, so its number has fewer digits and is smaller.
            if (!Character.isDigit(ca)) {
                return -1;
            }
            if (!Character.isDigit(cb)) {
                return 1;
            }
            if (ca < cb) {
                if (bias == 0) {
                    bias = -1;
                }
            } else if (ca > cb) {
                if (bias == 0) {
                    bias = 1;
                }
            } else if (ca == 0 && cb == 0) {
                return bias;
            }
            aMarker++;
            bMarker++;
        }
    }
}
