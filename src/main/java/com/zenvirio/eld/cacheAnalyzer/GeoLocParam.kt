package com.zenvirio.eld.cacheAnalyzer

import kotlinx.serialization.Serializable

/**
 * GPS part of a PacificTrack reading (the library's counterpart of the SDK's geolocation
 * parameter); CacheRecord reads latitude, longitude and heading as text.
 */
@Serializable
data class GeoLocParam(
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var heading: Int = -1
)
