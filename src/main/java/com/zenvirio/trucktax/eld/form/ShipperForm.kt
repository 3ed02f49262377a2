/*
 * Holds one shipper's identity and address as mutable fields that default to 0 and empty strings.
 * It can be filled field by field through the no-argument constructor, or copied in one step from
 * a ShipperDetails record. getFullAddress joins the five address parts into one display string.
 */
package com.zenvirio.trucktax.eld.form

import com.zenvirio.trucktax.eld.db.loadSheet.table.ShipperDetails

class ShipperForm() {
    var shipperId: Long = 0
    var shipperReference: String = ""
    var shipperName: String = ""
    var address   : String = ""
    var city      : String = ""
    var state     : String = ""
    var country   : String = ""
    var zipCode   : String = ""

    /**
     * Copies every field from a ShipperDetails row. Each `!!` throws NullPointerException if that
     * column is null, so a row with any missing text field cannot be converted.
     */
    constructor(shipperDetails: ShipperDetails) : this() {
        this.shipperId = shipperDetails.shipperId
        this.shipperReference = shipperDetails.referenceCode!!
        this.shipperName      = shipperDetails.shipperName!!
        this.address          = shipperDetails.address!!
        this.city             = shipperDetails.city!!
        this.state            = shipperDetails.state!!
        this.country          = shipperDetails.country!!
        this.zipCode          = shipperDetails.zipCode!!
    }

    fun getFullAddress(): String {
        // Splits the address over two lines. For example, address A, city C, state S, zip Z and
        // country N give "A, C, \nS - Z, N".
        return  "$address, $city, \n$state - $zipCode, $country"
    }

    override fun toString(): String {
        return "ShipperForm(shipperId=$shipperId, shipperReference='$shipperReference', shipperName='$shipperName', " +
                "address='$address', city='$city', state='$state', country='$country', zipCode='$zipCode')"
    }

}
