/*
 * Holds the editable fields of one consignment on a load sheet, either blank or copied from a
 * stored ConsignmentDetails row. The copy constructor takes one of two paths: a row with a photo
 * path gives a form holding only its id and photo, and any other row fills the text, weight,
 * address and shipper-reference fields. getFullAddress and toString only format the current field
 * values.
 */
package com.zenvirio.trucktax.eld.form

import com.zenvirio.trucktax.eld.db.loadSheet.table.ConsignmentDetails

class ConsignmentForm {
    var consigneeId: Long = 0
    var consignmentDate: String? = null
    var bilOfLading: String? = null
    var poNumber: String? = null
    var commodity: String? = null
    var packingType: String? = null
    var packingTypePos: Int? = 0
    var weightInKg: Boolean = true
    var weight: Double? = 0.0
    var quantity: String? = null
    var deliveryNotes: String? = null
    var consigneeName: String? = null
    var address: String? = null
    var country: String? = ""
    var countryPos: Int = 0
    var state: String? = null
    var statePos: Int = -1
    var city: String? = ""
    var zipCode: String? = null
    var shipperPos: Int = 0
    var shipperRef: String? = null
    var shipper: ShipperForm? = null
    var photoPath: String? = null

    constructor()

    /**
     * Copies consignmentId in every case. When photoPath is non-null, the other fields keep their
     * declared defaults. This constructor never sets packingTypePos, shipper or shipperPos.
     */
    constructor(con: ConsignmentDetails) {
        consigneeId = con.consignmentId
        if (con.photoPath != null) {
            photoPath = con.photoPath
        } else {
            consignmentDate = con.consignmentDate
            bilOfLading = con.billOfLading
            poNumber = con.poNumber
            commodity = con.commodity
            packingType = con.packingType
            quantity = con.quantity
            // Only a weightType of 1 means kilograms; null or any other value gives false, e.g.
            // weightType 2 sets weightInKg to false.
            weightInKg = con.weightType?.toInt() == 1
            weight = con.weight
            deliveryNotes = con.deliveryNotes
            consigneeName = con.consigneeName
            address = con.address
            country = con.country
            // Loaded forms get -1 for both position fields, unlike the 0 default that countryPos
            // has on a blank form.
            countryPos = -1
            state = con.state
            statePos = -1
            city = con.city
            zipCode = con.zipCode
            shipperRef = con.shipperRef
        }
    }

    fun getFullAddress(): String {
        // Null parts print as the text null; e.g. address "1 Main", city "Austin", state "TX", zip
        // "78701", country "US" gives "1 Main, Austin, " then a line break and "TX - 78701, US".
        return "$address, $city, \n$state - $zipCode, $country"
    }

    override fun toString(): String {
        return "ConsignmentForm(consigneeId=$consigneeId, consignmentDate=$consignmentDate, bilOfLading=$bilOfLading, poNumber=$poNumber, commodity=$commodity, packingTypePos=$packingTypePos, packingType=$packingType, weightInKg=$weightInKg, weight=$weight, quantity=$quantity, deliveryNotes=$deliveryNotes, consigneeName=$consigneeName, address=$address, country=$country, countryPos=$countryPos, state=$state, statePos=$statePos, city=$city, zipCode=$zipCode, shipperPos=$shipperPos, shipperRef=$shipperRef, shipper=$shipper, photoPath=$photoPath)"
    }
}
