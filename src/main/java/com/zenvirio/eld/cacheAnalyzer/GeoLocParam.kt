package com.zenvirio.eld.cacheAnalyzer

/**
 * GPS part of a PacificTrack reading (the library's counterpart of the SDK's geolocation
 * parameter); CacheRecord reads latitude, longitude and heading as text.
 */
data class GeoLocParam(
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var heading: Int = -1
)
