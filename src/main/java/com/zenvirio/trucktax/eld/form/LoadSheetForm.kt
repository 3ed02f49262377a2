/*
 * Turns a stored LoadSheet and, optionally, its consignment rows into a form object for editing
 * and display. The main constructor looks up the truck and trailer through FleetHandler and the
 * co-driver through DriverHandler. It also copies the route, times and status, and requires those
 * columns to be non-null. The three-argument constructor runs it first and then rebuilds
 * consignmentList from the given rows. The address helpers format origin and destination for
 * display.
 */
package com.zenvirio.trucktax.eld.form

import com.zenvirio.trucktax.eld.AppController
import com.zenvirio.trucktax.eld.db.loadSheet.handler.DriverHandler
import com.zenvirio.trucktax.eld.db.loadSheet.handler.FleetHandler
import com.zenvirio.trucktax.eld.db.loadSheet.table.ConsignmentDetails
import com.zenvirio.trucktax.eld.db.loadSheet.table.LoadSheet

import java.util.ArrayList

class LoadSheetForm {
    var loadId: Long = 0
    var loadNumber: String? = null
    var truckDetails: FleetForm? = null
    var trailerDetails: FleetForm? = null
    var originCountry: String = ""
    var originCountryPos: Int = 0
    var originState: String? = null
    var originStatePos: Int = -1
    var originCity: String = ""
    var destinationCountry: String = ""
    var destinationCountryPos: Int = 0
    var destinationState: String? = null
    var destinationStatePos: Int = -1
    var destinationCity: String = ""
    var pickupTime: Long = 0
    var dropTime: Long = 0
    var syncStatus: String = ""
    var consignmentId: String? = ""
    var consignmentList: ArrayList<ConsignmentForm> = ArrayList()
    var odometer: String? = ""
    var coDriver: String = ""
    var coDriverPos: Int = 0
    var tripState: String = ""
    var formType: Int? = 0

    constructor()

    /**
     * Throws NullPointerException if tripState, any origin or destination name, pickupTime,
     * dropTime, syncStatus or drivers is null on the row, since each is read with !!.
     */
    constructor(appController: AppController?, loadSheet: LoadSheet) {
        val fleetHandler = FleetHandler(appController)
        loadId = loadSheet.loadId
        formType = loadSheet.formType?.toInt()
        tripState = loadSheet.tripState!!
        loadNumber = loadSheet.loadNumber
        truckDetails = FleetForm(
            fleetHandler.getFleetDataById(
                loadSheet.truckId ?: 0
            )
        )
        // A trailerId of null or 0 means there is no stored trailer row, so the trailer is built
        // from trailerNumber alone; otherwise the trailer, like the truck, comes from
        // getFleetDataById.
        trailerDetails = if ((loadSheet.trailerId ?: 0) == 0L)
            FleetForm(
                loadSheet.trailerNumber
            )
        else FleetForm(
            fleetHandler.getFleetDataById(
                loadSheet.trailerId ?: 0
            )
        )
        consignmentId = loadSheet.consignmentId
        odometer = loadSheet.odometer.toString()
        // Loaded forms set every position field to -1, whereas a blank form starts the country
        // positions at 0.
        originCountryPos = -1
        originCountry = loadSheet.originCountry!!
        originStatePos = -1
        originState = loadSheet.originState!!
        originCity = loadSheet.originCity!!
        destinationCountryPos = -1
        destinationCountry = loadSheet.destinationCountry!!
        destinationStatePos = -1
        destinationState = loadSheet.destinationState!!
        destinationCity = loadSheet.destinationCity!!
        pickupTime = loadSheet.pickupTime!!
        dropTime = loadSheet.dropTime!!
        coDriverPos = -1

        syncStatus = loadSheet.syncStatus!!

        // drivers holds comma-separated ids; the co-driver is the one that is not the current user
        coDriver = if (loadSheet.drivers!!.contains(",")) {
            // Example: drivers "12,34" with current userId 34 gives codriverId "12", and userId 12
            // gives "34". Without driver details currentId is 0, so the first id is chosen unless
            // it is 0. Ids that are not numbers make toLong throw NumberFormatException.
            val currentId = appController?.driverDetails?.getLong("userId") ?: 0L
            val codriverF = loadSheet.drivers!!.split(",")
            val codriverId = if (currentId == codriverF[0].toLong()) codriverF[1] else codriverF[0]
            val driver = DriverHandler(appController).getDriverByIdN(codriverId.toLong())
            driver.fullName + " - " + driver.driverLogin
        } else ""
    }

    constructor(
        appController: AppController?,
        loadSheet: LoadSheet,
        consignmentList: ArrayList<ConsignmentDetails>?
    ) : this(appController, loadSheet) {

        // A null list leaves consignmentList empty; otherwise each row becomes a ConsignmentForm,
        // in the same order.
        if (consignmentList != null) {
            this.consignmentList.clear()
            for (item in consignmentList) {
                this.consignmentList.add(ConsignmentForm(item))
            }
        }
    }

    fun getOriginAddress(): String {
        // A city that is empty or "-" is left out; e.g. city "-", state "Ontario", country
        // "Canada" gives "Ontario, Canada", while a null state prints as null.
        return (if (originCity.isNotEmpty() && originCity != "-") "$originCity, " else "") +
                "$originState, $originCountry"
    }

    fun getDestinationAddress(): String {
        // Follows the same rule as getOriginAddress, so a destination city of "" or "-" drops out
        // and the result starts at the state.
        return (if (destinationCity.isNotEmpty() && destinationCity != "-") "$destinationCity, " else "") +
                "$destinationState, $destinationCountry"
    }
}
