/*
 * Turns one raw cache entry from an ELD device into a flat record of vehicle and GPS readings. The
 * secondary constructor picks a parser by device type. SOLLARIA entries are comma text whose first
 * field names the event, while TANGERINE and PACIFICTRACK entries are JSON decoded with
 * kotlinx.serialization. A null or other device type leaves every reading at its default. When
 * PRINT_LOG is on, each record is printed as one comma-separated row.
 */
package com.zenvirio.eld.cacheAnalyzer

import com.soywiz.klock.DateFormat.Companion.FORMAT1
import com.soywiz.klock.DateTime
import com.zenvirio.eld.cacheAnalyzer.CacheAnalyzerConfigurations.PRINT_LOG
import com.zenvirio.eld.cacheAnalyzer.EventParam.*
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * The empty primary constructor runs the property initializers below first, so the secondary
 * constructor's assignments are not overwritten by those defaults.
 */
class CacheRecord () {
    constructor(cacheData: String, ssid: String, deviceType: ELDTypes?) : this () {
        this.rawData = cacheData
        // A null device type is stored as the text "null" and falls to the else branch.
        this.deviceType = deviceType.toString()
        this.ssid = ssid

        when (deviceType) {
            ELDTypes.SOLLARIA -> {
                // valueOf is case-sensitive and throws IllegalArgumentException when the first
                // comma field, e.g. "Periodic" in "Periodic,...", names no CacheTypes constant.
                val type = CacheTypes.valueOf(cacheData.split(",")[0])
                val sollaria = SollaRiaData.byCache(type, cacheData)

                seq = sollaria.sequenceNum
                vin = sollaria.vin

                rpm = sollaria.vehicleRPM
                speed = sollaria.vehicleSpeed
                odometer = sollaria.vehicleMiles
                engineHours = sollaria.vehicleHours

                timestamp = sollaria.timestamp
                latitude = sollaria.latitude
                longitude = sollaria.longitude

                heading = sollaria.courseDegree
                altitude = sollaria.altitude

                // Seconds become milliseconds, e.g. 1700000000 becomes 1700000000000, which is the
                // unit DateTime.fromUnix expects in the log line.
                timestamp *= 1000 // ms
                if (PRINT_LOG) println("CacheTimestamp: $timestamp ${DateTime.fromUnix(timestamp).format(FORMAT1)}")
                cacheType = type.toString()
            }
            ELDTypes.TANGERINE -> {
                val data = Json.decodeFromString<TangerineData>(cacheData)
                // Absent JSON fields fall back to sentinels: 0 or empty text for identity fields,
                // -1 for numeric readings, and "-1" or "-1.0" text for heading and altitude.
                seq = data.sequenceNum ?: 0

                vin = data.vin ?: ""

                rpm = data.vehicleRPM ?: -1
                speed = data.vehicleSpeed ?: -1
                odometer = data.vehicleMiles ?: -1
                engineHours = data.vehicleHours ?: -1.0
                // This timestamp is not scaled by 1000, unlike the SOLLARIA branch.
                timestamp = data.trackTimeUTC ?: 0

                latitude = data.latitude ?: ""
                longitude = data.longitude ?: ""

                heading = data.courseDegree ?: "-1"
                altitude = data.altitude ?: "-1.0"

                // Only event codes 0 to 4 are mapped, and any other code or a missing one becomes
                // Unknown.
                val type = when (data.eventType) {
                    0 -> CacheTypes.Periodic
                    1 -> CacheTypes.Engineon
                    2 -> CacheTypes.Engineoff
                    3 -> CacheTypes.Motionstart
                    4 -> CacheTypes.Motionstop
                    else -> CacheTypes.Unknown
                }
                cacheType = type.toString()
            }
            ELDTypes.PACIFICTRACK -> {
                val data = Json.decodeFromString<PacificTrackData>(cacheData)

                seq = data.mSeq.toLong()
                // The when lists every EventParam constant, so it needs no else branch, and adding
                // a constant to EventParam forces a new case here.
                val type = when (data.mEvent) {
                    EV_ENGINE_ON -> CacheTypes.Engineon
                    EV_ENGINE_OFF -> CacheTypes.Engineoff
                    EV_POWER_ON -> CacheTypes.Poweron
                    EV_POWER_OFF -> CacheTypes.Poweroff
                    EV_TRIP_START -> CacheTypes.Motionstart
                    EV_TRIP_END -> CacheTypes.Motionstop
                    EV_PERIODIC -> CacheTypes.Periodic
                    EV_IGNITION_ON -> CacheTypes.IgnitionOn
                    EV_IGNITION_OFF -> CacheTypes.IgnitionOff
                    EV_BLE_ON -> CacheTypes.BLEOn
                    EV_BLE_OFF -> CacheTypes.BLEOff
                    EV_BUS_ON -> CacheTypes.BusOn
                    EV_BUS_OFF -> CacheTypes.BusOff
                    EV_MEMS_ACC -> CacheTypes.MemsAcc
                    EV_MEMS_BRK -> CacheTypes.MemsBrk
                    EV_MEMS_COR -> CacheTypes.MemsCor
                    EV_UNKNOWN -> CacheTypes.Unknown
                }
                cacheType = type.toString()

                val date = data.mDateTime.date
                val time = data.mDateTime.time
                // The date and time are parsed in ISO form (e.g. 2024-01-02T03:04:05Z), as UTC.
                val dt = DateTime.fromString("${data.mDateTime}Z")
                timestamp = dt.local.unixMillisLong
                // rawData is overwritten with a JSON summary, e.g. date 20240102 and time 030405
                // give {"utcDate": "20240102", "utcTime": "030405", "time": ...}.
                rawData = "{\"utcDate\": \"$date\", \"utcTime\": \"$time\", \"time\": \"$dt\"}"

                latitude = data.mGeoloc.latitude.toString()
                longitude = data.mGeoloc.longitude.toString()

                heading = data.mGeoloc.heading.toString()
                odometer = data.mOdometer.toLong()
                speed = data.mVelocity.toInt()
                engineHours = data.mEngineHours
                rpm = data.mRpm
            }
            else -> {
                // Unsupported
            }
        }
        if (PRINT_LOG) println("Cache Record: ${tableView()}")
    }
    /**
     * The constructor never sets gpsSpeed, stat or dop, so they print empty unless assigned from
     * outside, and the private id always prints 0.
     */
    private fun tableView() =
            "$id, $ssid, $vin, $seq, $deviceType, $cacheType, $timestamp" +
                    ", $rpm, $speed, $odometer, $engineHours, $latitude, $longitude" +
                    ", $gpsSpeed, $heading, $stat, $altitude, $dop"


    private var id: Long = 0
    var ssid = ""
    var vin = ""                /* can be empty for pacific */
    var deviceType = ""
    var cacheType = ""
    var latitude = ""
    var longitude = ""
    var gpsSpeed = ""
    var heading = ""
    var stat = ""
    var altitude = ""
    var dop = ""
    private var rawData = ""    /* replaced by the date/time summary for pacific data */
    var seq: Long = 0
    var timestamp: Long = 0
    var odometer: Long = 0
    var speed: Int = 0
    var engineHours = .0
    var rpm: Int = 0
}
