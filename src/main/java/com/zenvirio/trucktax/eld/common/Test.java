/*
 * A standalone main that prints the first six characters of a fixed string.
 */
package com.zenvirio.trucktax.eld.common;

public class Test {
    public static void main(String[] args) {
        String longitude="fhsdfg~";
        String substring = longitude.substring(0,6);
        System.out.println(substring);
    }
}
