/*
 * Enumerates nineteen cache type constants, the last of which is Unknown.
 */
package com.zenvirio.trucktax.eld.obd.enums

enum class CacheTypes {
    Periodic, Poweron, Poweroff, Motionstart, Motionstop, Engineon, Engineon2, Engineoff, Engineoff2, IgnitionOn, IgnitionOff, BLEOn, BLEOff, BusOn, BusOff, MemsAcc, MemsBrk, MemsCor, Unknown
}
