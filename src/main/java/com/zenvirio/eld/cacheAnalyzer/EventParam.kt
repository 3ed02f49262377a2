package com.zenvirio.eld.cacheAnalyzer

/**
 * Each constant carries the device's three-letter event code, which toString returns.
 */
enum class EventParam(val event: String) {
    EV_POWER_ON("PW1"),        // device power-up
    EV_POWER_OFF("PW0"),       // device power-down
    EV_IGNITION_ON("IG1"),     // ignition is turned on
    EV_IGNITION_OFF("IG0"),    // ignition is turned off
    EV_ENGINE_ON("EN1"),       // engine power-up
    EV_ENGINE_OFF("EN0"),      // engine shut-down
    EV_TRIP_START("TR1"),      // trip start
    EV_TRIP_END("TR0"),        // trip end
    EV_PERIODIC("PER"),        // periodic event
    EV_BLE_ON("BL1"),          // BLE is on
    EV_BLE_OFF("BL0"),         // BLE is off
    EV_BUS_ON("BU1"),          // Databus is on
    EV_BUS_OFF("BU0"),         // Databus is off
    EV_MEMS_ACC("ACC"),        // MEMS acceleration event
    EV_MEMS_BRK("BRK"),        // MEMS braking event
    EV_MEMS_COR("COR"),        // MEMS cornering event
    EV_UNKNOWN("?");           // unsupported event

    override fun toString(): String {
        return event
    }
    companion object {
        /**
         * Matches codes ignoring case, so "en1" gives EV_ENGINE_ON. Any unmatched code gives
         * EV_UNKNOWN instead of throwing.
         */
        fun fromString(event: String): EventParam {
            EventParam.values().forEach {
                if (event.equals (it.event, ignoreCase = true))
                    return it
            }
            return EV_UNKNOWN
        }
    }

}
