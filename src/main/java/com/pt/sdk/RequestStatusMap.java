/*
 * Holds a fixed lookup from each request type's string value to the string value of the status
 * type that answers it. The table is filled once when the class loads. A request type with no
 * entry gets null from a lookup.
 */
package com.pt.sdk;

import java.util.HashMap;

/**
 * Maps each request type to the status type expected in response.
 */
public class RequestStatusMap {
    public static final HashMap<String, String> REQ_STATUS_MAP;
    static {
        REQ_STATUS_MAP = new HashMap<>();
        // Most entries pair request and status types of the same name, but device-info requests
        // are answered by the SIF status type and GET_DEVICE by DEVICE_ANS.
        REQ_STATUS_MAP.put(BaseRequest.Type.GET_DEV_INFO.value(), BaseStatus.Type.SIF.value());
        REQ_STATUS_MAP.put(BaseRequest.Type.GET_DEVICE.value(), BaseStatus.Type.DEVICE_ANS.value());
        REQ_STATUS_MAP.put(BaseRequest.Type.GET_SYS_VAR.value(), BaseStatus.Type.GET_SYS_VAR.value());
        REQ_STATUS_MAP.put(BaseRequest.Type.SET_SYS_VAR.value(), BaseStatus.Type.SET_SYS_VAR.value());
        REQ_STATUS_MAP.put(BaseRequest.Type.SET_SPN.value(), BaseStatus.Type.SET_SPN.value());
        REQ_STATUS_MAP.put(BaseRequest.Type.GET_DTC.value(), BaseStatus.Type.GET_DTC.value());
        REQ_STATUS_MAP.put(BaseRequest.Type.CLEAR_DTC.value(), BaseStatus.Type.CLEAR_DTC.value());
        REQ_STATUS_MAP.put(BaseRequest.Type.FT_START.value(), BaseStatus.Type.FT_START.value());
        REQ_STATUS_MAP.put(BaseRequest.Type.DIAGS_START.value(), BaseStatus.Type.DIAGS_START.value());
    }
}
