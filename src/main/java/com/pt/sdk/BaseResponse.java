/*
 * Response frame that is either built to send to the device or parsed from one, keeping its fields
 * as string values in the inherited parameter map under one-letter keys. Status and version live
 * under the STATUS and RESP_VERSION keys and are read back as integers.
 */
package com.pt.sdk;

/**
 * Parent class for all responses to device
 */
public class BaseResponse extends ControlFrame {

    public static final int SC_OK = 0;
    public static final int SC_ERR = 1;

    /**
     * Builds an outgoing response: the Type's code goes to ControlFrame and status and version are
     * stored as decimal strings, so status 0 and version 2 give S="0" and Q="2". A null status or
     * version throws NullPointerException.
     */
    protected BaseResponse(Type t, Integer status, Integer version) {
        super(t.value());
        mParams.put(Key.STATUS.value(), status.toString());
        mParams.put(Key.RESP_VERSION.value(), version.toString());
    }

    /**
     * Constructor for inheritors,
     * Status key shall be defined
     *
     * @param frame control frame that holds base params
     */
    public BaseResponse(ControlFrame frame) {
        super(frame);
        final String status = frame.getKV().get(Key.STATUS.value());
        // A wrapped frame without an S entry is rejected here, so getStatus can rely on the key
        // being present.
        if (status == null) {
            throw new IllegalArgumentException("Status code not found!");
        }
    }

    public String getValue(Key key) {
        return mParams.get(key.value());
    }

    public Integer getStatus() {
        final String code = getValue(Key.STATUS);
        // Throws NumberFormatException if the stored status is not a decimal integer.
        return Integer.valueOf(code);
    }

    /**
     * Version of response.
     *
     * @return version integer, 0 if not present
     */
    public Integer getVersion() {
        // An absent version maps to 0 rather than failing, so frames that never carried a Q entry
        // read as version 0.
        if ((getKV().get(Key.RESP_VERSION.value())) != null) {
            return Integer.valueOf(getValue(Key.RESP_VERSION));
        } else {
            return 0;
        }
    }

    /**
     * Checks if response contains field
     *
     * @param key possible key
     * @return true if response contains key
     */
    public Boolean containsKey(Key key) {
        return mParams.containsKey(key.value());
    }

    /**
     * The wire keys are single characters and case-sensitive, so STATUS "S" and SIZE "Z" are
     * different keys from lower-case ones such as ENGINE_AGE "a".
     */
    public enum Key {

        BLE_VI("B"),
        DATE("D"),
        EVENT("E"),
        FN("F"),
        GEOLOC("G"),
        ENG_HOURS("H"),
        IMEI("I"),
        SERIAL("L"),
        MAIN_VI("M"),
        SEQ("N"),
        ODO("O"),
        PRODUCT("P"),
        RESP_VERSION("Q"),
        RPM("R"),
        STATUS("S"),
        TIME("T"),
        UNIQUE_ID("U"),
        VELO("V"),
        SV_TAG("X"),
        SV_VAL("Y"),
        SIZE("Z"),
        ENGINE_AGE("a"),
        VEHICLE_BUS("b"),
        DTC("e"),
        ENGINE_DATA("g"),
        EVENTS_COUNT("h"),
        LIVE_EVENT("l"),
        SPN_EVENT_NUM("n"),
        /**
         * Shares "n" with SPN_EVENT_NUM, so both keys read and write the same map entry.
         */
        EVENT_NUM("n"),
        OBD2("o"),
        VIN("v");

        String mVal;

        Key(String value) {
            mVal = value;
        }

        public String value() {
            return mVal;
        }

    }

    public enum Type {

        DIAGS_START("SDS"),
        DIAG_DUMP("SDD"),
        SIF("SIF"),
        GET_VEH_INFO("SVI"),
        EVENT_ACK("SEV"),
        STORED_EVENT_ACK("SES"),
        CLEAR_STORED_EVENTS("SEC"),
        GET_STORED_EVENTS_COUNT("SEN"),
        RETRIEVE_STORED_EVENTS("SER"),
        SGS("SGS"),
        DEVICE_ANS("SGD"),
        SET_SYS_VAR("SSV"),
        GET_SYS_VAR("SGV"),
        FT_END("SFE"),
        FT_START("SFS"),
        SET_SPN("SSS"),
        SPN_DATA_EVENT("SSD"),
        GET_DTC("SDG"),
        CLEAR_DTC("SDC"),
        CONFIG_VDASH("SVD"),
        EVENT_VDASH("SVE");

        String mVal;

        Type(String value) {
            mVal = value;
        }

        public String value() {
            return mVal;
        }
    }

}
