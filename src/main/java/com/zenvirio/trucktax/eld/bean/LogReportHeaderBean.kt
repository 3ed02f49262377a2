/*
 * Holds the header fields of one log report as mutable strings, each starting empty so a caller
 * can fill only the values it has and read the rest without null checks. Properties declared
 * without a type, such as trailerId or exemptStatus, are still String, because Kotlin infers the
 * type from the empty-string initializer.
 */
package com.zenvirio.trucktax.eld.bean

/**
 * this class is used for log report header bean.
 *
 * @constructor Create empty Log report header bean
 */
class LogReportHeaderBean {
    var recordedDate: String = "";
    var companyDOT: String = "";
    var licenseNumber: String = "";
    var licenseState: String = "";
    var eldID: String = "";
    var trailerId = "";
    var timeZone: String = "";
    var driverName: String = "";
    var coDriverName: String = "";
    var eldManufacturer: String = "";
    var shippingId: String = "";
    var ddIndicator = "";
    var startTime: String = "";
    var driverId: String = "";
    var coDriverId = "";
    var truckId: String = "";
    var unidentifiedRecords = "";
    var malfunctionIndicator: String = "";
    var carrier: String = "";
    var startEndOdometer: String = "";
    var driverDistance: String = "";
    var truckVIN: String = "";
    var exemptStatus = "";
    var startEndHours = "";
    var currentLocation: String = "";
    var homeTerminal: String = "";
    var printDate: String = "";
    var homeTerminalAddr: String = "";
    var carrierAddr: String = "";
    var ruleId: String = "";

}
