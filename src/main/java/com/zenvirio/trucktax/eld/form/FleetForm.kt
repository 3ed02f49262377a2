/*
 * Holds one truck or trailer record for forms, built from a fleet number alone, from a stored
 * FleetDetails row, or empty. The row constructor copies each column and falls back to empty
 * strings, zeros and false when the row or a column is null. Its results can therefore differ from
 * the declared defaults a blank form keeps: vehicleType "Semi", active true, syncStatus
 * "progress", action "save". show gives a short label for display.
 */
package com.zenvirio.trucktax.eld.form

import com.zenvirio.trucktax.eld.db.loadSheet.table.FleetDetails

class FleetForm {
    var selected = false
    var fleetId: Long = 0
    var companyId: Long = 0
    var countryCode = ""
    var plateNo = ""
    var modifiedAt: Long = 0
    var modifiedBy: Long = 0
    var createdAt: Long = 0
    var createdBy: Long = 0
    var stateName = ""
    var truckNo = ""
    var vehicleType = "Semi"
    var vin = ""
    var ssid = ""
    var active = true
    var syncStatus = "progress"
    var action = "save"

    /**
     * Used for trailers known only by number; a null number becomes an empty truckNo, and every
     * other field keeps its declared default.
     */
    constructor(fleetNumber: String?) {
        truckNo = fleetNumber ?: ""
    }

    constructor(form: FleetDetails?) {
        fleetId = form?.fleetId ?: 0
        companyId = form?.companyId ?: 0
        countryCode = form?.countryCode ?: ""
        plateNo = form?.plateNo ?: ""
        modifiedAt = form?.modifiedAt ?: 0
        modifiedBy = form?.modifiedBy ?: 0
        createdAt = form?.createdAt ?: 0
        createdBy = form?.createdBy ?: 0
        stateName = form?.stateName ?: ""
        truckNo = form?.truckNo ?: ""
        vehicleType = form?.vehicleType ?: ""
        vin = form?.vin ?: ""
        ssid = form?.ssid ?: ""
        active = form?.isActive() ?: false
        syncStatus = form?.syncStatus ?: ""
        action = form?.action ?: ""
    }

    constructor()

    override fun toString(): String {
        return "fleetId=$fleetId," +
                " companyId=$companyId," +
                " countryCode='$countryCode'," +
                " plateNo='$plateNo'," +
                " modifiedAt=$modifiedAt," +
                " modifiedBy=$modifiedBy," +
                " createdAt=$createdAt," +
                " createdBy=$createdBy," +
                " stateName='$stateName'," +
                " truckNo='$truckNo'," +
                " vehicleType='$vehicleType'," +
                " vin='$vin'," +
                " active=$active," +
                " syncStatus='$syncStatus'," +
                " action='$action'"
    }

    /**
     * Joins truck number, plate and VIN with slashes and always adds a space before suffix; e.g.
     * truckNo "T1", plateNo "AB12", vin "V9" and no suffix give "T1 / AB12 / V9 ".
     */
    fun show(suffix: String = ""): String {
        return "$truckNo / $plateNo / $vin $suffix"
    }
}
