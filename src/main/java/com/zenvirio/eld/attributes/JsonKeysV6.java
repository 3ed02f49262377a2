/*
 * Passes both key translations and the reverse lookup unchanged to JsonKeys, so both classes share
 * one table.
 */
package com.zenvirio.eld.attributes;

import org.json.JSONObject;

public class JsonKeysV6 {
	
	public static JSONObject minimizeJsonKey(JSONObject jobj)
	{
		return JsonKeys.minimizeJsonKey(jobj);
	}
	
	public static JSONObject reverseJsonKey(JSONObject jobj)
	{
		return JsonKeys.reverseJsonKey(jobj);
	}
	
	private static String getKey(String value) {
		return JsonKeys.getKey(value);
	}

}
