/*
 * Names driver and device event categories as plain constants.
 */
package com.zenvirio.eld.cacheAnalyzer

enum class EventType {
    Driving,
    NotDriving,
    Default,
    DevicePowerUp,
    DevicePowerDown,
    Intermediate,
    EnginePowerUp,
    EngineShutDown
}
