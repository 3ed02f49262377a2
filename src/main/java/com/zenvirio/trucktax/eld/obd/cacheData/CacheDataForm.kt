/*
 * Plain mutable holder for one cache record's attributes: company, device and event identifiers,
 * the cache type, engine, odometer and voltage readings, date and time, the GPS fix, sequence and
 * firmware. Numeric fields default to 0 and string fields to empty; the class itself never
 * validates or converts any value.
 */
package com.zenvirio.trucktax.eld.obd.cacheData

class CacheDataForm {
    var companyId: Int = 0
    var deviceType: String = ""
    var eventType: Int = 0
    var eventCode: Int = 0
    var cacheType: String = ""
    var ssid: String = ""
    var user: String = ""
    var engineState: String = ""
    var vin: String = ""
    var rpm: String = ""
    var speed: String = ""
    var odometer: String = ""
    var accumulatedEngineMiles: String = ""
    var vehicleHours: String = ""
    var accumulatedEngineHours: String = ""
    var voltage: String = ""
    var date: String = ""
    var time: String = ""
    var latitude: String = ""
    var longitude: String = ""
    var gpsSpeed: String = ""
    var gpsHeading: String = ""
    var gpsStat: String = ""
    var gpsAltitude: String = ""
    var gpsDop: String = ""
    var sequence: String = ""
    var firmware: String = ""
}
