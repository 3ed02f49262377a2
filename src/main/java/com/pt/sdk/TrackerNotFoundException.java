/*
 * Checked exception whose message is only the tracker address given.
 */
package com.pt.sdk;

public class TrackerNotFoundException extends Exception {

    public TrackerNotFoundException(final String address) {
        super(address);
    }
}
