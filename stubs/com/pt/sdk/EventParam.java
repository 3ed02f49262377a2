package com.pt.sdk;

/* Stand-in for the PacificTrack SDK (com.pt.sdk), which no registry serves: only the members its own classes and the app call. */
public enum EventParam {
    EV_POWER_ON("PW1"), EV_POWER_OFF("PW0"), EV_IGNITION_ON("IG1"), EV_IGNITION_OFF("IG0"),
    EV_ENGINE_ON("EN1"), EV_ENGINE_OFF("EN0"), EV_TRIP_START("TR1"), EV_TRIP_END("TR0"),
    EV_PERIODIC("PER"), EV_BLE_ON("BL1"), EV_BLE_OFF("BL0"), EV_BUS_ON("BU1"), EV_BUS_OFF("BU0"),
    EV_MEMS_ACC("ACC"), EV_MEMS_BRK("BRK"), EV_MEMS_COR("COR"), EV_UNKNOWN("?");

    final String code;

    EventParam(String code) { this.code = code; }

    public static EventParam fromString(String code) {
        for (EventParam p : values()) {
            if (p.code.equalsIgnoreCase(code)) return p;
        }
        return EV_UNKNOWN;
    }

    @Override
    public String toString() { return code; }
}
