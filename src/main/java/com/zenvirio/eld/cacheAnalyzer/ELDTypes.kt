package com.zenvirio.eld.cacheAnalyzer

// Enum for ELD device types
enum class ELDTypes(type: Long) {
    /**
     * The numeric code is only a constructor parameter and is not kept as a property.
     */
    SOLLARIA(1),
    PACIFICTRACK(4),
    TANGERINE(5),
    ANDROID(2)
}
