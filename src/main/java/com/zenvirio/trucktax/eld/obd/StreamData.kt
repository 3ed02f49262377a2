/*
 * Holds one reading from the ELD device: OBD engine values, GPS fixes and a connection sequence.
 * Numeric fields default to -1 (or 0 for the timestamp) to mark values not received. An instance
 * can start empty, be filled from a cached database record, be flattened into a pipe-grouped text
 * line by toRawData, and be reset with clear for reuse on the next entry.
 */
package com.zenvirio.trucktax.eld.obd

import com.zenvirio.trucktax.eld.common.Calculation
import com.zenvirio.trucktax.eld.db.eld.table.CacheRecords
import com.zenvirio.trucktax.eld.obd.enums.ELDTypes
import java.sql.Timestamp

class StreamData {
    constructor()

    /**
     * deviceType!! and ELDTypes.valueOf throw if the cached type is null or not an enum name.
     */
    constructor(cacheRecord: CacheRecords) {
        deviceType = ELDTypes.valueOf(cacheRecord.deviceType!!)
        ssid = cacheRecord.ssid
        vin = cacheRecord.vin
        rpm = cacheRecord.rpm
        speed = cacheRecord.speed
        odometer = cacheRecord.odometer
        engineHours = cacheRecord.engineHours
        utcDateTime = cacheRecord.timestamp
        // Both branches multiply by 1, so the cached timestamp is kept unchanged for every device
        // type.
        utcDateTime *= when (deviceType) {
            ELDTypes.SOLLARIA -> 1
            else -> 1
        }
        sequence = cacheRecord.seq

        // Each GPS string that fails its Calculation check becomes -1 (or -1.0 for doubles), so
        // the !! conversion runs only after the check passes.
        gpsSpeed =
            if (Calculation.isInteger(cacheRecord.gpsSpeed)) cacheRecord.gpsSpeed!!.toInt() else -1
        gpsHeading =
            if (Calculation.isInteger(cacheRecord.heading)) cacheRecord.heading!!.toInt() else -1
        gpsStat = if (Calculation.isInteger(cacheRecord.stat)) cacheRecord.stat!!.toInt() else -1
        gpsDOP = if (Calculation.isDouble(cacheRecord.dop)) cacheRecord.dop!!.toDouble() else -1.0
        gpsAltitude =
            if (Calculation.isDouble(cacheRecord.altitude)) cacheRecord.altitude!!.toDouble() else -1.0

        latitude = cacheRecord.latitude
        longitude = cacheRecord.longitude

    }

    var utcDate: String? = null
    var utcTime: String? = null


    /**
     * Keeps only ASCII letters and digits; a result shorter than 17 or longer than 20
     * characters is stored as an empty string.
     */

    var vin: String? = null
        set(input) {
            // The field is rebuilt from empty, and null input is treated as no characters. Setting
            // null therefore stores "" rather than null.
            field = ""
            (input?.toCharArray() ?: CharArray(0)).forEach { s ->
                if (s in '0'..'9' || s in 'A'..'Z' || s in 'a'..'z') field =  field + s
            }
            // For example, "1HGCM-82633A004352" loses the hyphen and keeps 17 characters, while a
            // 16-character result becomes "".
            if (field!!.length < 17 || field!!.length > 20) {
                field = ""
            }
        }



    var volt: String? = null
    var deviceType = ELDTypes.SOLLARIA
    var ssid: String? = null
    var firmware: String? = null
    /**
     * -1 means no engine status reported.
     */
    var engineStatus = -1
        get() = field


    // OBD Data
    var rpm = -1
    var speed = -1
    var odometer = -1L
    var engineHours = -1.0

    var tripDistance = -1.0
        get() = field
        set(tripDistance) {
            field = tripDistance
        }

    var tripTime = -1.0
        get() = field
        set(tripTime) {
            field = tripTime
        }


    // GPS Data

    var utcDateTime: Long = 0

    var latitude: String? = null


    var longitude: String? = null


    var gpsSpeed = -1

    var gpsHeading = -1

    var gpsStat = -1


    var gpsAltitude = -1.0


    var gpsDOP = -1.0

    // Connection sequence

    var sequence = -1L


    /**
     * Produces "|" followed by five groups joined by "| |": identity, OBD, time, GPS, then
     * volt/sequence/firmware. Null fields print as "null".
     */
    fun toRawData(): String {
        return "|" + deviceType + "," + ssid + "," + engineStatus + "," + vin + "| |" + rpm +
                "," + speed + "," + odometer + "," + engineHours + "," + tripDistance + "," + tripTime +
                "| |" + utcDate + "," + utcTime + "," + utcDateTime + "| |" + latitude + "," + longitude + "," + gpsSpeed + "," +
                gpsHeading + "," + gpsStat + "," + gpsAltitude + "," + gpsDOP + "| |" + volt + "," + sequence + "," + firmware
    }

    override fun toString(): String {
        // Shows the epoch milliseconds and their java.sql.Timestamp form in the JVM's default time
        // zone.
        return "$utcDateTime ${Timestamp(utcDateTime)}"
    }

    /**
     * Initialize the object for the next entry.
     */
    fun clear() {
        deviceType = ELDTypes.SOLLARIA
        ssid = null
        engineStatus = -1
        // Because of the vin setter, this leaves vin as "" rather than null.
        vin = null
        rpm = -1
        speed = -1
        odometer = -1L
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
        sequence = -1L
        firmware = null
    }


}
