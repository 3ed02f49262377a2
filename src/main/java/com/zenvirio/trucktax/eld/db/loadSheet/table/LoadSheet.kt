/*
 * Maps one load (trip) record to a row in the loadSheet database, keyed by loadId, with origin,
 * destination, truck, trailer, driver and timing fields. Gson fills it from server JSON, and
 * several fields read keys with other names, such as "source" for originState and "loadDate" for
 * pickupTime. Two computed properties build one-line origin and destination addresses from the
 * city, state and country fields. hasCoDrivers inspects the drivers string to tell whether more
 * than one driver is listed.
 */
package com.zenvirio.trucktax.eld.db.loadSheet.table

import com.cybenia.annotation.Column
import com.cybenia.annotation.PrimaryKey
import com.cybenia.annotation.Table
import com.cybenia.structure.BaseModel
import com.zenvirio.trucktax.eld.db.loadSheet.loadSheet
import com.google.gson.annotations.SerializedName

@Table(database = loadSheet::class)
open class LoadSheet : BaseModel() {

	@PrimaryKey
	@SerializedName("loadId")
	var loadId: Long = 0

	@Column
	var formType: Long? = 0

	@Column
	@SerializedName("loadNumber")
	var loadNumber: String? = ""

	@Column
	@SerializedName("companyId")
	var companyId: Long? = 0

	@Column
	@SerializedName("")
	var userId: Long? = 0

	@Column
	@SerializedName("loadOdometerReading")
	var odometer: Double? = 0.0

	/**
	 * Read from the JSON key "driversUserIdList" and stored as one string; hasCoDrivers treats a
	 * comma in it as a sign that more than one id is listed.
	 */
	@Column
	@SerializedName("driversUserIdList")
	var drivers: String? = ""

	@Column
	@SerializedName("consigmentBl")
	var consignmentId: String? = ""

	@Column
	@SerializedName("sourceCountry")
	var originCountry: String? = ""

	@Column
	@SerializedName("source")
	var originState: String? = ""

	@Column
	@SerializedName("originCity")
	var originCity: String? = ""

	@Column
	@SerializedName("destinationCountry")
	var destinationCountry: String? = ""

	@Column
	@SerializedName("destination")
	var destinationState: String? = ""

	@Column
	@SerializedName("destinationCity")
	var destinationCity: String? = ""

	/**
	 * The JSON key "loadDate" is read into this field.
	 */
	@Column
	@SerializedName("loadDate")
	var pickupTime: Long? = 0

	@Column
	var dropTime: Long? = 0

	@Column
	var tripState: String? = ""

	/**
	 * The JSON key "truckNo" is read into this numeric field.
	 */
	@Column
	@SerializedName("truckNo")
	var truckId: Long? = 0

	@Column
	var trailerId: Long? = 0

	@Column
	@SerializedName("trailerNumber")
	var trailerNumber: String? = null

	@Column
	@SerializedName("tripStartDate")
	var startDate: Long? = 0

	@Column
	@SerializedName("tripEndDate")
	var endDate: Long? = 0

	@Column
	@SerializedName("createdBy")
	var createdBy: Long? = 0

	@Column
	@SerializedName("createdAt")
	var createdAt: Long? = 0

	@Column
	@SerializedName("modifiedBy")
	var modifiedBy: Long? = 0

	@Column
	@SerializedName("modifiedAt")
	var modifiedAt: Long? = 0

	@Column
	var active: Boolean = false

	@Column
	var syncStatus: String? = "progress"

	@Column
	var tripStatus: String? = ""

	fun isActive(): Boolean = active

	/**
	 * For example, city "Austin", state "TX" and country "US" give "Austin, TX, US". A null, empty
	 * or "-" city is left out, giving "TX, US". A null state or country is printed as the text
	 * "null" by the string template.
	 */
	val originAddress: String
        get() {
            var address = ""
            if (!originCity.isNullOrEmpty() && originCity != "-") {
                address = "$originCity, "
            }
            address += "$originState, $originCountry"
            return address
        }

    /**
     * Follows the same rules as originAddress, using the destination city, state and country.
     */
    val destinationAddress: String
        get() {
            var address = ""
            if (!destinationCity.isNullOrEmpty() && destinationCity != "-") {
                address = "$destinationCity, "
            }
            address += "$destinationState, $destinationCountry"
            return address
        }

    override fun toString(): String {
        // The string does not include userId, truckId, trailerNumber or tripStatus.
        return "LoadSheet(loadId=$loadId, formType=$formType, loadNumber='$loadNumber', companyId=$companyId," +
                " odometer=$odometer, " +
                "drivers='$drivers', consignmentId='$consignmentId', originCountry='$originCountry'," +
                " originState='$originState', originCity='$originCity', destinationCountry='$destinationCountry', " +
                "destinationState='$destinationState', destinationCity='$destinationCity', pickupTime='$pickupTime'," +
                " dropTime='$dropTime', tripState='$tripState', trailerId='$trailerId', startDate=$startDate," +
                " endDate=$endDate," +
                " createdBy=$createdBy, createdAt=$createdAt, modifiedBy=$modifiedBy, modifiedAt=$modifiedAt," +
                " active=$active, syncStatus='$syncStatus')"
    }

    /**
     * For example, "12,34" gives true, while "12", an empty string or null gives false.
     */
    fun hasCoDrivers() : Boolean {
        return drivers != null && (drivers!!.contains(","))
	}
}
