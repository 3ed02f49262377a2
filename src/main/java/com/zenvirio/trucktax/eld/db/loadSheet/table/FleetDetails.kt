/*
 * Maps one vehicle record to a row in the loadSheet database. The same fields are read from JSON
 * through Gson, where several of them use different server key names. A record can be built empty,
 * copied field by field from a FleetForm, or started from a vehicle number alone. Unset records
 * default to vehicle type "Semi", active true, syncStatus "progress" and action "save".
 */
package com.zenvirio.trucktax.eld.db.loadSheet.table

import com.cybenia.annotation.Column
import com.cybenia.annotation.PrimaryKey
import com.cybenia.annotation.Table
import com.cybenia.structure.BaseModel
import com.zenvirio.trucktax.eld.db.loadSheet.loadSheet
import com.google.gson.annotations.SerializedName
import com.zenvirio.trucktax.eld.form.FleetForm

@Table(database = loadSheet::class)
open class FleetDetails : BaseModel {
    /**
     * Gson reads the JSON key "id" into this field. Being an autoincrement key, a value of 0 lets
     * the database assign the id on insert.
     */
    @Column
    @SerializedName("id")
    @PrimaryKey(autoincrement = true)
    var fleetId: Long = 0

    @Column
    var companyId: Long = 0

    @Column
    @SerializedName("country")
    var countryCode: String? = ""

    @Column
    @SerializedName("plateNumber")
    var plateNo: String? = ""

    /**
     * This defaults to the moment the object is created, not when it is saved, unless JSON or a
     * form replaces it.
     */
    @Column
    @SerializedName("modifiedAt")
    var modifiedAt: Long = System.currentTimeMillis()

    @Column
    @SerializedName("modifiedBy")
    var modifiedBy: Long = 0

    @Column
    var createdAt : Long = 0

    @Column
    @SerializedName("createdBy")
    var createdBy: Long = 0

    @Column
    @SerializedName("state")
    var stateName: String? = ""

    @Column
    @SerializedName("truckNo")
    var truckNo: String? = ""

    @Column
    @SerializedName("vehicleType")
    var vehicleType: String? = "Semi"

    @Column
    @SerializedName("vin")
    var vin: String? = ""

    /**
     * The JSON key "eldId" is stored in this field.
     */
    @Column
    @SerializedName("eldId")
    var ssid: String? = ""

    @Column
    var active: Boolean = true

    /**
     * New records start with syncStatus "progress" and action "save" unless a form or JSON
     * supplies other values.
     */
    @Column
    var syncStatus: String? = "progress"

    @Column
    var action: String? = "save"
    constructor() : super()

    /**
     * Every persisted field is copied from the form, so the form's values replace all of the
     * defaults above, including the fleetId key.
     */
    constructor(form: FleetForm) {
        this.fleetId = form.fleetId
        this.companyId = form.companyId
        this.countryCode = form.countryCode
        this.plateNo = form.plateNo
        this.modifiedAt = form.modifiedAt
        this.modifiedBy = form.modifiedBy
        this.createdAt = form.createdAt
        this.createdBy = form.createdBy
        this.stateName = form.stateName
        this.truckNo = form.truckNo
        this.vehicleType = form.vehicleType
        this.vin = form.vin
        this.ssid = form.ssid
        this.active = form.active
        this.syncStatus = form.syncStatus
        this.action = form.action
    }

    /**
     * Only the truck number is set, and every other field keeps its default; for example, fleetId
     * stays 0 and active stays true.
     */
    constructor(vehicleNo: String) {
        this.truckNo = vehicleNo
    }

    fun isActive(): Boolean = active

    override fun toString(): String {
        return "FleetDetails(fleetId=$fleetId, companyId=$companyId, countryCode=$countryCode, plateNo=$plateNo, modifiedAt=$modifiedAt, modifiedBy=$modifiedBy, createdAt=$createdAt, createdBy=$createdBy, stateName=$stateName, truckNo=$truckNo, vehicleType=$vehicleType, vin=$vin, active=$active, syncStatus=$syncStatus, action=$action)"
    }


}
