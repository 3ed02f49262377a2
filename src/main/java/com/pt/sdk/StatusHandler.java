/*
 * Callback pair for a sent request: the status received, or an error.
 */
package com.pt.sdk;

import android.content.Context;

/**
 * Status handler listener
 */
public interface StatusHandler {
    void onRecv(Context context, BaseStatus status);
    void onError(Context context);
}
