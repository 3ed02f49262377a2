package com.pt.sdk;

/* Stand-in for the PacificTrack SDK (com.pt.sdk), which no registry serves: only the members its own classes and the app call. */
/** Parent of all requests, both those the tracker sends (events) and those sent to it. */
public class BaseRequest extends ControlFrame {

    protected BaseRequest(Type type) {
        super(type.value());
    }

    public BaseRequest(ControlFrame frame) {
        super(frame);
    }

    public String getValue(Key key) {
        return mParams.get(key.value());
    }

    public boolean containsKey(Key key) {
        return mParams.containsKey(key.value());
    }

    public enum Key {
        DATE("D"), EVENT("E"), GEOLOC("G"), ENG_HOURS("H"), SEQ("N"), ODO("O"), RPM("R"), TIME("T"),
        VELO("V"), SV_TAG("X"), SV_VAL("Y"), SIZE("Z"), FN("F"), UNIQUE_ID("U"), ENGINE_AGE("a"),
        ENGINE_DATA("g"), LIVE_EVENT("l"), SPN_EVENT_NUM("n"), OBD2("o"), PAYLOAD("p"), fus("s"),
        SPN("x"), SPN_ADDRESS("y"), SPN_VALUE("z"), ENABLE("e");

        final String mVal;

        Key(String value) { mVal = value; }

        public String value() { return mVal; }
    }

    public enum Type {
        EVENT("REV"), STORED_EVENTS("RES"), SPN_DATA_EVENT("RSD"), FT_END("RFE"), FT_START("RFS"),
        EVENT_VDASH("RVE"), GET_DEV_INFO("RIF"), GET_DEVICE("RGD"), GET_SYS_VAR("RGV"),
        SET_SYS_VAR("RSV"), SET_SPN("RSS"), GET_DTC("RDG"), CLEAR_DTC("RDC"), DIAGS_START("RDS"),
        DIAGS_DUMP("RDD"), GET_STORED_EVENTS_COUNT("REN"), CONFIG_VDASH("RVD");

        final String mVal;

        Type(String value) { mVal = value; }

        public String value() { return mVal; }
    }
}
