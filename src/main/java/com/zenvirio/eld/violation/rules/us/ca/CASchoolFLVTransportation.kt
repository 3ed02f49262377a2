/*
 * Inherits the passenger limits but puts maxDutyPerDay back to the CACommon figure.
 */
package com.zenvirio.eld.violation.rules.us.ca

open class CASchoolFLVTransportation : CAIntrastatePassenger() {
    init {
        maxDutyPerDay = 57600000
    }
}
