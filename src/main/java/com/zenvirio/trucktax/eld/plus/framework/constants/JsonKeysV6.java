package com.zenvirio.trucktax.eld.plus.framework.constants;

import org.json.JSONObject;

/**
 * Thin alias over JsonKeys, so both names yield identical output and share the same code table.
 */
public class JsonKeysV6 {

    /**
     * Delegates to {@link JsonKeys#minimizeJsonKey(JSONObject)}.
     * @param json
     * @return
     */
    public static JSONObject minimizeJsonKey(JSONObject json){
        return JsonKeys.minimizeJsonKey(json);
    }

    /**
     * Delegates to {@link JsonKeys#reverseJsonKey(JSONObject)}.
     * @param json
     * @return
     */
    public static JSONObject reverseJsonKey(JSONObject json) {
     return   JsonKeys.reverseJsonKey(json);
    }

    /**
     * Delegates to {@link JsonKeys#getKey(String)}.
     * @param value
     * @return
     */
    private static String getKey(String value) {
        return  JsonKeys.getKey(value);
    }
}
