/*
 * Wraps a status control frame whose key-value parameters are read through the single-letter Key
 * codes. A status code stored under key "S" is required in every instance, and getCode parses it
 * as an integer.
 */
package com.pt.sdk;

/**
 * Base class for the status control frames.
 *
 */
public class BaseStatus extends ControlFrame
{
	/**
	 * Three-letter codes that the protected constructor passes to ControlFrame as the frame type.
	 */
	public enum Type {
		DIAGS_START("SDS"),
		DIAG_DUMP("SDD"),
		SIF("SIF"),
		SEV("SEV"),
		SGS("SGS"),
		DEVICE_ANS("SGD"),
		SET_SYS_VAR("SSV"),
		GET_SYS_VAR("SGV"),
		FT_END("SFE"),
		FT_START("SFS"),
		SET_SPN("SSS"),
		SPN_DATA_EVENT("SSD"),
		GET_DTC("SDG"),
		CLEAR_DTC("SDC");

		String mVal;
		Type(String val) { mVal = val; }
		public String value() { return mVal; }
	}
	public enum Key {
		BLE_VI("B"),
		DATE("D"),
		EVENT("E"),
		FN("F"),
		GEOLOC("G"),
		ENG_HOURS("H"),
		FID("I"),
		SERIAL("L"),
		MAIN_VI("M"),
		SEQ("N"),
		ODO("O"),
		PRODUCT("P"),
		RPM("R"),
		STATUS("S"),
		TIME("T"),
		UNIQUE_ID("U"),
		VELO("V"),
		SV_TAG("X"),
		SV_VAL("Y"),
		SIZE("Z"),
		ENGINE_AGE("a"),
		DTC("e"),
		LIVE_EVENT("l"),
		SPN_EVENT_NUM("n"),
		OBD2("o"),
		VIN("v");

		String mVal;
		Key(String val) { mVal = val; }
		public String value() { return mVal; }
	}
	
	/**
	 * The code is stored as its decimal string under "S"; for example, 0 becomes "0".
	 */
	protected BaseStatus(Type type, Integer code) {
		super(type.value());
		mParams.put(Key.STATUS.value(), code.toString());
	}
	
	/**
	 * Rejects a frame that has no "S" parameter with IllegalArgumentException.
	 */
	public BaseStatus(ControlFrame cf) {
		super(cf);
		if(cf.getKV().get(Key.STATUS.value()) == null)
			throw new IllegalArgumentException("Status code not found!");
	}
	public String getValue(Key key) {
		return mParams.get(key.value());
	}
	public Integer getCode() {
		// Throws NullPointerException when no status value is present; Integer.valueOf throws
		// NumberFormatException on text that is not a decimal integer.
		getValue(Key.STATUS).getBytes();
		return Integer.valueOf(getValue(Key.STATUS));
	}
	public Boolean containsKey(Key key) {
		return mParams.containsKey(key.value());
	}
}
