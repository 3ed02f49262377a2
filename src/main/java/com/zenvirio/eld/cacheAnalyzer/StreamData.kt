/*
 * StreamData holds one snapshot of an ELD device's engine and GPS readings, built either from a
 * cached record or from a comma-separated text frame. Both secondary constructors start from the
 * all-default primary constructor and overwrite only the fields their source supplies. Missing
 * numbers are marked by -1 or -1.0, missing strings by null, and utcDateTime by 0. clear() puts
 * those markers back so one instance can be refilled.
 */
package com.zenvirio.eld.cacheAnalyzer

import com.zenvirio.eld.util.Calculations

data class StreamData(
    ///////////////////////////////////////////////////////////////////////////
    // Data
    ///////////////////////////////////////////////////////////////////////////

    var deviceType: ELDTypes = ELDTypes.SOLLARIA,
    var ssid: String? = null,

    var eventType: Int = 0,
    var eventCode: Int = 0,
    var engineStatus: Int = -1,
    var vin: String? = null,
    var rpm: Int = -1,
    var speed: Int = -1,
    var odometer: Long = -1,
    var engineHours: Double = -1.0,
    var tripDistance: Double = -1.0,
    var tripTime: Double = -1.0,
    var utcTime: String? = null,
    var utcDate: String? = null,
    var utcDateTime: Long = 0,

    var latitude: String? = null,
    var longitude: String? = null,
    var gpsSpeed: Int = -1,
    var gpsHeading: Int = -1,
    var gpsStat: Int = -1,
    var gpsAltitude: Double = -1.0,
    var gpsDOP: Double = -1.0,
    var volt: String? = null,
    var sequence: Long = -1,
    var firmware: String? = null
) {

    ///////////////////////////////////////////////////////////////////////////
    // Functions
    ///////////////////////////////////////////////////////////////////////////

    constructor(cacheRecord: CacheRecord) : this() {
        // valueOf needs an exact enum constant name, such as "SOLLARIA", and throws
        // IllegalArgumentException for any other string.
        deviceType = ELDTypes.valueOf(cacheRecord.deviceType)
        ssid = cacheRecord.ssid
        vin = cacheRecord.vin
        rpm = cacheRecord.rpm
        speed = cacheRecord.speed
        odometer = cacheRecord.odometer
        engineHours = cacheRecord.engineHours.toDouble()
        // The when is an expression with no else, so it must cover every ELDTypes constant, and
        // adding a type forces a choice of scale here. Each branch multiplies by 1, so a timestamp
        // of 1700 becomes a utcDateTime of 1700.
        utcDateTime = (cacheRecord.timestamp * when (deviceType) {
            ELDTypes.SOLLARIA -> 1
            ELDTypes.ANDROID -> 1
            ELDTypes.PACIFICTRACK -> 1
            ELDTypes.TANGERINE -> 1
        })
        sequence = cacheRecord.seq
        gpsSpeed = if (Calculations.isInteger(cacheRecord.gpsSpeed)) cacheRecord.gpsSpeed.toInt() else -1
        gpsHeading = if (Calculations.isInteger(cacheRecord.heading)) cacheRecord.heading.toInt() else -1
        gpsStat = if (Calculations.isInteger(cacheRecord.stat)) cacheRecord.stat.toInt() else -1
        gpsDOP = if (Calculations.isDouble(cacheRecord.dop)) cacheRecord.dop.toDouble() else -1.0
        gpsAltitude = if (Calculations.isDouble(cacheRecord.altitude)) cacheRecord.altitude.toDouble() else -1.0
        latitude = cacheRecord.latitude
        longitude = cacheRecord.longitude
    }

    /**
     * Only SOLLARIA text is parsed; any other type leaves every field at its default.
     */
    constructor(dataObj: Any, type: ELDTypes) : this() {
        when (type) {
            ELDTypes.SOLLARIA -> {
                // The cast throws ClassCastException for a non-String. Every "Data: " and every
                // "]" is removed, so "Data: 1,VIN,...,fw]" becomes "1,VIN,...,fw".
                val strData = (dataObj as String).replace("Data: ", "").replace("]", "")
                // The split must give at least 20 items, because indexes 0 to 19 are read below
                // and a shorter frame throws IndexOutOfBoundsException.
                val items = strData.trim().split(",")

                engineStatus = if (Calculations.isInteger(items[0])) items[0].toInt() else -1
                vin = items[1]
                // Parsing as a double first lets decimal text through, and toInt then truncates
                // it, so "1500.7" becomes 1500. Unparseable text becomes -1.
                rpm = items[2].toDoubleOrNull()?.toInt() ?: -1
                speed = items[3].toDoubleOrNull()?.toInt() ?: -1
                odometer = items[4].toDoubleOrNull()?.toLong() ?: -1
                tripDistance = items[5].toDoubleOrNull() ?: -1.0
                engineHours = items[6].toDoubleOrNull() ?: -1.0
                tripTime = items[7].toDoubleOrNull() ?: -1.0
                // Volt, date, time, coordinates, VIN and firmware are kept as raw substrings with
                // no parsing or checks.
                volt = items[8]
                utcDate = items[9]
                utcTime = items[10]
                latitude = items[11]
                longitude = items[12]
                gpsSpeed = items[13].toDoubleOrNull()?.toInt() ?: -1
                gpsHeading = items[14].toDoubleOrNull()?.toInt() ?: -1
                gpsStat = items[15].toDoubleOrNull()?.toInt() ?: -1
                gpsAltitude = items[16].toDoubleOrNull() ?: -1.0
                gpsDOP = items[17].toDoubleOrNull() ?: -1.0
                sequence = items[18].toDoubleOrNull()?.toLong() ?: -1
                firmware = items[19]
            }
            else -> {

            }
        }
    }

    override fun toString(): String {
        return "StreamData(deviceType=$deviceType, ssid=$ssid, engineStatus=$engineStatus, vin=$vin, rpm=$rpm, " +
                "speed=$speed, odometer=$odometer, engineHours=$engineHours, tripDistance=$tripDistance, " +
                "tripTime=$tripTime, utcDate=$utcDate, utcTime=$utcTime, utcDateTime=$utcDateTime, " +
                "latitude=$latitude, longitude=$longitude, gpsSpeed=$gpsSpeed, gpsHeading=$gpsHeading, " +
                "gpsStat=$gpsStat, gpsAltitude=$gpsAltitude, gpsDOP=$gpsDOP, volt=$volt, sequence=$sequence, " +
                "firmware=$firmware)"
    }

    /**
     * These are the primary constructor's defaults, so a cleared instance matches a fresh one in
     * the fields set here. eventType and eventCode keep their current values.
     */
    fun clear() {
        deviceType = ELDTypes.SOLLARIA
        ssid = null

        engineStatus = -1
        vin = null
        rpm = -1
        speed = -1
        odometer = -1
        engineHours = -1.0
        tripDistance = -1.0
        tripTime = -1.0
        utcTime = null
        utcDate = null
        utcDateTime = 0
        latitude = null
        longitude = null
        gpsSpeed = -1
        gpsHeading = -1
        gpsStat = -1
        gpsAltitude = -1.0
        gpsDOP = -1.0
        volt = null
        sequence = -1
        firmware = null
    }

}
