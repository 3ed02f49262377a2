/*
 * Supplies the fixed address of the user manual document.
 */
package com.zenvirio.trucktax.eld.common;

public class UserManual {
    public static String getManualLink() {
        return "https://docs.example/manuals/APP-USER-MANUAL-V3.pdf";
    }
}
