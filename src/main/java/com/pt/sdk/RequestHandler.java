package com.pt.sdk;

import android.content.Context;

/**
 * Request handler listener
 */
public interface RequestHandler {
    /**
     * Data received from over the air.
     * @param context Application or Service context.
     * @param request Typed request containing the data.
     */
    void onRecv(Context context, BaseRequest request);
}
