package com.pt.sdk;

import android.text.TextUtils;

public class VirtualDashboardParam {
    public final byte[] engReport;

    /**
     * Builds the parameter from the engine data of a request.
     *
     * @param request request carrying the engine data as a hex string
     */
    public VirtualDashboardParam(BaseRequest request) {
        String sEngData = request.getValue(BaseRequest.Key.ENGINE_DATA);
        // Null and empty strings are both rejected, so engReport is never built from no data.
        if (TextUtils.isEmpty(sEngData))
            throw new IllegalArgumentException("no engine data found!");
        engReport = hs2hb(sEngData);
    }

    /**
     * Builds the parameter from the engine data of a response.
     *
     * @param response response carrying the engine data as a hex string
     */
    public VirtualDashboardParam(BaseResponse response) {
        String sEngData = response.getValue(BaseResponse.Key.ENGINE_DATA);
        if (TextUtils.isEmpty(sEngData))
            throw new IllegalArgumentException("no engine data found!");
        engReport = hs2hb(sEngData);
    }


    /**
     * Converts a hex string to bytes.
     *
     * @param text hex string, two characters per byte
     * @return the decoded bytes
     */
    protected static byte[] hs2hb(String text) {
        // An odd-length string drops its last character from the array size, and the loop then
        // fails on substring past the end.
        byte[] data = new byte[text.length() / 2];
        for (int from = 0, to = 0; from < text.length(); from += 2, to++)
            data[to] = (byte) Integer.parseInt(text.substring(from, from + 2), 16);
        return data;
    }
}
