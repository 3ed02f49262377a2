/*
 * Turns one comma-separated SOLLARIA cache line into a record. byCache splits the line and fills
 * only the fields that its CacheTypes value carries. Engine on and off types give VIN, odometer,
 * engine hours and time; periodic and motion types give readings, position, heading, altitude and
 * time.
 */
package com.zenvirio.eld.cacheAnalyzer

/**
 * One SOLLARIA cache line, parsed by byCache. Fields the line's type does not carry keep their
 * defaults: -1 for readings, 0 for seq and timestamp, and an empty string for text.
 */
data class SollaRiaData(
    var sequenceNum: Long = 0,
    var vin: String = "",
    var vehicleRPM: Int = -1,
    var vehicleSpeed: Int = -1,
    var vehicleMiles: Long = -1,
    var vehicleHours: Double = -1.0,
    var timestamp: Long = 0,            // seconds
    var latitude: String = "",
    var longitude: String = "",
    var courseDegree: String = "-1",
    var altitude: String = "-1.0"
) {
    companion object {
        /**
         * Engine lines are type,vin,odometer,engineHours,timestamp; periodic and motion lines are
         * type,rpm,speed,odometer,engineHours,latitude,longitude,gpsSpeed,heading,stat,altitude,dop,timestamp.
         */
        fun byCache(type: CacheTypes, cacheData: String): SollaRiaData {
            // split keeps empty fields, so ",," yields an empty item and the numeric parse throws
            // NumberFormatException. A line shorter than its type's highest index throws
            // IndexOutOfBoundsException.
            val items = cacheData.split(",")
            val data = SollaRiaData()
            when (type) {
                CacheTypes.Engineon, CacheTypes.Engineoff, CacheTypes.Engineon2, CacheTypes.Engineoff2 -> {
                    data.vin = items[1]
                    data.vehicleMiles = items[2].toDouble().toLong()
                    data.vehicleHours = items[3].toDouble()
                    // trim removes trailing whitespace such as a line end, which toLong would
                    // reject.
                    data.timestamp = items[4].trim().toLong()
                }
                CacheTypes.Periodic, CacheTypes.Motionstart, CacheTypes.Motionstop -> {
                    data.vehicleRPM = items[1].toInt()
                    data.vehicleSpeed = items[2].toInt()
                    data.vehicleMiles = items[3].toDouble().toLong()
                    data.vehicleHours = items[4].toDouble()
                    data.latitude = items[5]
                    data.longitude = items[6]
                    // Indexes 7 (gpsSpeed), 9 (stat) and 11 (dop) are read past and not kept.
                    data.courseDegree = items[8]
                    data.altitude = items[10]
                    data.timestamp = items[12].trim().toLong()
                }
                else -> {
                }
            }
            // Types that fall in neither group come back with every field at its default.
            return data
        }
    }
}
