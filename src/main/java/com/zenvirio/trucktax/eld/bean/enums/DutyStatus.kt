/*
 * Pairs each duty status constant with a readable label in rawValue, for example SB with "Sleeper
 * Berth" and ODND with "On Duty Not Driving".
 */
package com.zenvirio.trucktax.eld.bean.enums

enum class DutyStatus(val rawValue: String) {
    OFFDUTY("Off duty"),
    DRIVING("Driving"),
    SB("Sleeper Berth"),
    ODND("On Duty Not Driving"),
    BREAK("30 min Break"),
    DEFAULT("Default"),
    PC("Personal Conveyance"),
    YM("Yard Moves"),
    DVIR("DVIR")


}
