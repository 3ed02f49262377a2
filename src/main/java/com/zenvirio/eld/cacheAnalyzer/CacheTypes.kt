package com.zenvirio.eld.cacheAnalyzer

// Enum for Cache event types
enum class CacheTypes {
    /**
     * Names must match the SOLLARIA cache prefix exactly, because they are looked up with valueOf.
     */
    Periodic,
    Poweron,
    Poweroff,
    Motionstart,
    Motionstop,
    Engineon,
    Engineon2,
    Engineoff,
    Engineoff2,
    IgnitionOn,
    IgnitionOff,
    BLEOn,
    BLEOff,
    BusOn,
    BusOff,
    MemsAcc,
    MemsBrk,
    MemsCor,
    Unknown
}
