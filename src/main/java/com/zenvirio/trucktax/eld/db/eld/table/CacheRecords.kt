/*
 * Stores one telemetry cache event from a logging device as a row in the Eld database, using the
 * BaseModel table annotations. One constructor rebuilds a record from an array of column strings.
 * The other turns raw device input into uniform fields: a TelemetryEvent for PACIFICTRACK, or a
 * comma-separated text line for SOLLARIA. In both branches the timestamp ends up in UTC epoch
 * milliseconds. Location values are kept as strings and counters as numbers, and tableView and
 * toString only format the fields for logs.
 */
package com.zenvirio.trucktax.eld.db.eld.table

import android.util.Log
import com.cybenia.annotation.Column
import com.cybenia.annotation.PrimaryKey
import com.cybenia.annotation.Table
import com.cybenia.structure.BaseModel
import com.zenvirio.trucktax.eld.db.eld.Eld
import com.pt.sdk.EventParam
import com.pt.sdk.TelemetryEvent
import com.zenvirio.trucktax.eld.common.Common
import com.zenvirio.trucktax.eld.obd.enums.CacheTypes
import com.zenvirio.trucktax.eld.obd.enums.ELDTypes
import java.util.Calendar
import java.util.TimeZone

@Table(database = Eld::class)
class CacheRecords() : BaseModel() {
    var ssid: String = ""

    /**
     * Only the array constructor sets id. The device constructor leaves it at 0 and puts its id
     * argument into seq instead.
     */
    @PrimaryKey(autoincrement = true)
    var id: Long = 0

    var vin: String = ""

    @Column
    var seq: Long = 0

    @Column
    var deviceType: String = ""

    @Column
    var cacheType: String = ""

    @Column
    var timestamp: Long = 0

    @Column
    var odometer: Long = 0

    @Column
    var speed: Int = 0

    @Column
    var engineHours: Double = 0.0

    @Column
    var rpm: Int = 0

    @Column
    var latitude: String = ""

    @Column
    var longitude: String = ""

    @Column
    var gpsSpeed: String = ""

    @Column
    var heading: String = ""

    @Column
    var stat: String = ""

    @Column
    var altitude: String = ""

    @Column
    var dop: String = ""

    @Column
    var rawData: String = ""

    /**
     * Comma-joined dump of the fields, used in the device constructor's log line; rawData is left
     * out.
     */
    fun tableView(): String = "$id, $ssid, $vin, $seq, $deviceType, $cacheType, $timestamp, $rpm, $speed, $odometer, $engineHours, $latitude, $longitude, $gpsSpeed, $heading, $stat, $altitude, $dop"

    /**
     * Builds a record from an array of column values
     */
    constructor(data: Array<String>) : this() {
        // Needs at least 10 entries, and any numeric entry that doesn't parse throws
        // NumberFormatException. vin and rawData are not read here.
        this.id = data[0].toLong()
        this.ssid = data[1]
        this.seq = data[2].toLong()
        this.deviceType = data[3]
        this.cacheType = data[4]
        this.timestamp = data[5].toLong()
        this.rpm = data[6].toInt()
        this.speed = data[7].toInt()
        this.odometer = data[8].toLong()
        this.engineHours = data[9].toDouble()
        // Any array longer than 10 must hold all 17 entries, because indices 10 through 16 are
        // read unconditionally; for example, 12 entries throw on data[12].
        if (data.size > 10) {
            this.latitude = data[10]
            this.longitude = data[11]
            this.gpsSpeed = data[12]
            this.heading = data[13]
            this.stat = data[14]
            this.altitude = data[15]
            this.dop = data[16]
        }
    }

    /**
     * Builds a record from a device's cache data
     * (an SOLLARIA text line or a PacificTrack telemetry event)
     */
    constructor(id: Long, cacheData: Any, ssid: String, deviceType: ELDTypes?) : this() {
        // Overwritten below for PacificTrack events; kept as the raw line for SOLLARIA and other
        // device types.
        this.rawData = cacheData.toString()
        this.seq = id
        // A null deviceType is stored as the text "null". Like any other unmatched type, it falls
        // to the else branch, which sets only rawData, seq, deviceType and ssid.
        this.deviceType = deviceType.toString()
        when (deviceType) {
            ELDTypes.PACIFICTRACK -> {
                // Throws ClassCastException if a PACIFICTRACK caller passes anything other than a
                // TelemetryEvent.
                val mEvent = (cacheData as TelemetryEvent)
                var cType: CacheTypes = CacheTypes.Unknown
                // Maps each SDK event code one to one onto a CacheTypes constant; both a null code
                // and EV_UNKNOWN give Unknown.
                when (mEvent.mEvent) {
                    EventParam.EV_UNKNOWN -> {
                        cType = CacheTypes.Unknown
                    }
                    EventParam.EV_ENGINE_ON -> {
                        cType = CacheTypes.Engineon
                    }
                    EventParam.EV_ENGINE_OFF -> {
                        cType = CacheTypes.Engineoff
                    }
                    EventParam.EV_IGNITION_ON -> {
                        cType = CacheTypes.IgnitionOn
                    }
                    EventParam.EV_IGNITION_OFF -> {
                        cType = CacheTypes.IgnitionOff
                    }
                    EventParam.EV_BLE_ON -> {
                        cType = CacheTypes.BLEOn
                    }
                    EventParam.EV_BLE_OFF -> {
                        cType = CacheTypes.BLEOff
                    }
                    EventParam.EV_BUS_ON -> {
                        cType = CacheTypes.BusOn
                    }
                    EventParam.EV_BUS_OFF -> {
                        cType = CacheTypes.BusOff
                    }
                    EventParam.EV_MEMS_ACC -> {
                        cType = CacheTypes.MemsAcc
                    }
                    EventParam.EV_MEMS_BRK -> {
                        cType = CacheTypes.MemsBrk
                    }
                    EventParam.EV_MEMS_COR -> {
                        cType = CacheTypes.MemsCor
                    }
                    EventParam.EV_POWER_ON -> {
                        cType = CacheTypes.Poweron
                    }
                    EventParam.EV_POWER_OFF -> {
                        cType  = CacheTypes.Poweroff
                    }
                    EventParam.EV_TRIP_START -> {
                        cType = CacheTypes.Motionstart
                    }
                    EventParam.EV_TRIP_END -> {
                        cType = CacheTypes.Motionstop
                    }
                    EventParam.EV_PERIODIC -> {
                        cType = CacheTypes.Periodic
                    }
                    null -> {
                        cType = CacheTypes.Unknown
                    }
                }
                cacheType = cType.toString()

                val dateString = mEvent.mDateTime.date
                val timeString = mEvent.mDateTime.time
                // Date and time arrive as digit strings in yyyyMMdd and HHmmss order and are read
                // as UTC. Calendar months are zero-based, so month digits "03" become 2, and time
                // "134502" sets 13:45:02. set() leaves the millisecond field from getInstance
                // untouched, so the result carries the current moment's milliseconds.
                val dateTime = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                dateTime.set(
                    dateString.substring(0,4).toInt(),
                    dateString.substring(4,6).toInt() - 1,
                    dateString.substring(6,8).toInt(),
                    timeString.substring(0,2).toInt(),
                    timeString.substring(2,4).toInt(),
                    timeString.substring(4,6).toInt()
                )
                timestamp = dateTime.timeInMillis
                // The time entry is Calendar's own toString output, not a formatted timestamp.
                this.rawData = "{\"utcDate\": \"$dateString\", \"utcTime\": \"$timeString\", \"time\": \"$dateTime\"}"
                val geoloc = mEvent.mGeoloc
                this.latitude = geoloc.latitude.toString()
                this.longitude = geoloc.longitude.toString()
                // Heading is cut to a whole number before it is stored, so 271.8 becomes "271".
                this.heading = geoloc.heading.toInt().toString()
                // A missing odometer is stored as -1; otherwise the fraction is dropped, so 1500.7
                // becomes 1500.
                this.odometer = mEvent.mOdometer?.toDouble()?.toLong() ?: -1
                this.speed = mEvent.mVelocity.toInt()
                this.engineHours = mEvent.mEngineHours.toDouble()
                this.rpm = mEvent.mRpm.toInt()
            }
            ELDTypes.SOLLARIA -> {
                // Throws ClassCastException unless cacheData is a String.
                val dataString = cacheData as String
                val dataList = dataString.split(",")
                // type,rpm,speed,odometer,engineHours,latitude,longitude,gpsSpeed,heading,stat,altitude,dop,timestamp
                val cType = enumValueOf<CacheTypes>(dataList[0])
                when (cType) {
                    // Engine on/off lines use a shorter layout than the one noted above:
                    // type,vin,odometer,engineHours,timestamp. For example,
                    // "Engineon,VIN1,1500.7,88.25,1700000000" gives vin VIN1, odometer 1500,
                    // engineHours 88.25 and timestamp 1700000000 before scaling.
                    CacheTypes.Engineon, CacheTypes.Engineoff -> {
                        vin = dataList[1]
                        odometer = dataList[2].toDouble().toLong()
                        engineHours = dataList[3].toDouble()
                        timestamp = dataList[4].toLong()
                    }
                    CacheTypes.Engineon2, CacheTypes.Engineoff2 -> {
                        vin = dataList[1]
                        odometer = dataList[2].toDouble().toLong()
                        engineHours = dataList[3].toDouble()
                        timestamp = dataList[4].toLong()
                    }
                    // These lines need all 13 fields, and fewer throws IndexOutOfBoundsException.
                    // Location values are stored as the raw text, without parsing.
                    CacheTypes.Periodic, CacheTypes.Motionstart, CacheTypes.Motionstop -> {
                        rpm = dataList[1].toInt()
                        speed = dataList[2].toInt()
                        odometer = dataList[3].toDouble().toLong()
                        engineHours = dataList[4].toDouble()
                        latitude = dataList[5]
                        longitude = dataList[6]
                        gpsSpeed = dataList[7]
                        heading = dataList[8]
                        stat = dataList[9]
                        altitude = dataList[10]
                        dop = dataList[11]
                        timestamp = dataList[12].toLong()
                    }
                    CacheTypes.IgnitionOn -> {
                        TODO()
                    }
                    CacheTypes.IgnitionOff -> {
                        TODO()
                    }
                    CacheTypes.BLEOn -> {
                        TODO()
                    }
                    CacheTypes.BLEOff -> {
                        TODO()
                    }
                    CacheTypes.BusOn -> {
                        TODO()
                    }
                    CacheTypes.BusOff -> {
                        TODO()
                    }
                    CacheTypes.MemsAcc -> {
                        TODO()
                    }
                    CacheTypes.MemsBrk -> {
                        TODO()
                    }
                    CacheTypes.MemsCor -> {
                        TODO()
                    }
                    CacheTypes.Unknown -> {
                        TODO()
                    }
                    else -> {}
                }
                // SOLLARIA timestamps arrive in seconds and are stored in milliseconds, e.g.
                // 1700000000 becomes 1700000000000. Types that set no timestamp stay at 0.
                timestamp *= 1000
                // java.sql.Timestamp shows the value in the device's default time zone; this
                // affects only the log.
                Log.d(Common.LOG_TAG,"CacheTimestamp: $timestamp ${java.sql.Timestamp(timestamp)}")
                cacheType = cType.toString()
            }
            else -> {}
        }
        // ssid is assigned after parsing for every device type, so the log line below includes it.
        this.ssid = ssid
        Log.d(Common.LOG_TAG, "Cache Record: ${this.tableView()}")
    }

    override fun toString(): String {
        // Prints the timestamp twice, raw and through java.sql.Timestamp in the default zone.
        return "CacheRecords2(id=$id, ssid=$ssid, vin=$vin, seq=$seq, deviceType='$deviceType', cacheType='$cacheType', timestamp=$timestamp(${java.sql.Timestamp(timestamp)}), rpm=$rpm, speed=$speed, odometer=$odometer, engineHours=$engineHours, latitude='$latitude', longitude='$longitude', gpsSpeed='$gpsSpeed', heading='$heading', stat='$stat', altitude='$altitude', dop='$dop')"
    }
}
